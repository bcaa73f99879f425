/*
 * Chooses where the abnormal-failure history XML file lives for the current OS. It forwards reads,
 * writes, existence checks and deletes on that path to DCAServiceXMLAbnormalNotifySetting,
 * creating a new helper on each call. The constructor fixes the OS type and path once, and every
 * later method switches on that OS type. Failures are reported as null or false, and the matching
 * ErrorInfo is kept in m_objErrorInfo. That field is copied from the helper when the helper fails
 * and is never cleared on success, so getErrorInfo describes the last failure.
 */
package kmbt.DCA.File.AbnormalNotifySetting;

import java.io.File;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Utility.WindowsEnvironment;

/****************************************************************
* Name		: DCAServiceAbnormalNotifySetting
* Description	: manage mail notification information
* 
****************************************************************/
public class DCAServiceAbnormalNotifySetting 
{
	private String 	m_sAbnormalNotifySettingFilePath;
	private EnOSType				m_enOSType;
	private ErrorInfo			m_objErrorInfo;
	/**
	 * Any failure, including an unsupported OS, records error 15180 and rethrows, so no instance
	 * is returned. A constructed object therefore always holds LINUX or WINDOWS and a non-null
	 * path.
	 */
	public DCAServiceAbnormalNotifySetting() throws Exception{
		try{
			DCAUtility		objUtil = null;
			m_enOSType = EnOSType.NOTSUPPORTED;
			String sCommEnvPath = "";
			objUtil = new DCAUtility();
			m_enOSType = objUtil.getOSType();
			
			switch( m_enOSType )
			{
			case LINUX:
				// The file name AbnormalFailHistory.xml is appended to the common settings
				// directory that DCAUtility returns for the fixed Linux base path.
				m_sAbnormalNotifySettingFilePath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator + "AbnormalFailHistory.xml";
				break;
			case WINDOWS:
				// 35: CSIDL_COMMON_APPDATA
				sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
				// Same file name, but the base comes from the Windows common application data
				// folder.
				m_sAbnormalNotifySettingFilePath = objUtil.getCommonAppSettingPath(sCommEnvPath) + File.separator + "AbnormalFailHistory.xml";
				break;
			default:
				throw new Exception("This OS is not supported");
			}
		}catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(15180, ex);	
			throw ex;
		}
	}
	public ErrorInfo getErrorInfo(){
		return m_objErrorInfo;
	}
	
	/**
	 * Returns the parsed file contents or null. On null, the helper's ErrorInfo (for example, its
	 * missing-file code) is copied here, and any exception thrown while building or calling the
	 * helper becomes 15182.
	 */
	public DCAServiceAbnormalNotifyInfo readFileData()
	{
		DCAServiceAbnormalNotifyInfo	objDCAServiceAbnInfo = null;
		DCAServiceXMLAbnormalNotifySetting objXMLSetting = null;
		try{
			switch( m_enOSType )
			{
			case LINUX:
				objXMLSetting = new DCAServiceXMLAbnormalNotifySetting(m_sAbnormalNotifySettingFilePath);
				objDCAServiceAbnInfo = objXMLSetting.readFileData();
				if(objDCAServiceAbnInfo == null){
					m_objErrorInfo = objXMLSetting.getErrorInfo();
				}
				return objDCAServiceAbnInfo;
			case WINDOWS:
				objXMLSetting = new DCAServiceXMLAbnormalNotifySetting(m_sAbnormalNotifySettingFilePath);
				objDCAServiceAbnInfo = objXMLSetting.readFileData();
				if(objDCAServiceAbnInfo == null){
					m_objErrorInfo = objXMLSetting.getErrorInfo();
				}
				return objDCAServiceAbnInfo;
			default:
				m_objErrorInfo = new ErrorInfo(15181, "This OS is Not Supported...");
				break;
			}
		}
		catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(15182, ex);
		}
		return null;
	}
	
	/**
	 * Returns the helper's result. False copies the helper's ErrorInfo, and exceptions become
	 * 15184; a null argument is rejected by the helper, not here.
	 */
	public boolean writeFileData(DCAServiceAbnormalNotifyInfo objDCAServiceAbnormalNotifyInfo)
	{
		DCAServiceXMLAbnormalNotifySetting objXMLSetting = null;
		boolean bResult = false;
		try{
			switch( m_enOSType )
			{
			case LINUX:
				objXMLSetting = new DCAServiceXMLAbnormalNotifySetting(m_sAbnormalNotifySettingFilePath);
				bResult =  objXMLSetting.writeFileData(objDCAServiceAbnormalNotifyInfo);
				if (!bResult) {
					 m_objErrorInfo = objXMLSetting.getErrorInfo();
				}
				return bResult;
			case WINDOWS:
				objXMLSetting = new DCAServiceXMLAbnormalNotifySetting(m_sAbnormalNotifySettingFilePath);
				bResult =  objXMLSetting.writeFileData(objDCAServiceAbnormalNotifyInfo);
				if (!bResult) {
					m_objErrorInfo = objXMLSetting.getErrorInfo();
				}
				return bResult;
			default:
				m_objErrorInfo = new ErrorInfo(15183,"This OS is Not Supported...");
				break;
			}
		}
		catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(15184, ex);
		}
		return false;
	}
	
	/**
	 * Plain existence check on the resolved path; a SecurityException from File.exists records
	 * 11807 and yields false.
	 */
	public boolean isFileExist(){
		
		File objFile = null;
		
		try{
			objFile = new File(m_sAbnormalNotifySettingFilePath);
			switch( m_enOSType ){
			case WINDOWS:
				if( !objFile.exists() ){
					return false;
				}
				return true;
				
			case LINUX:
				if( !objFile.exists() ){
					return false;
				}
				return true;
				
			default:
				m_objErrorInfo = new ErrorInfo(15185, "This OS is Not Supported...");
				return true;
			}
		}catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(15186, ex);
		}catch(SecurityException ex ){
			m_objErrorInfo = new ErrorInfo(11807,   ex);
		}catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15187, ex);
		}
		return false;
	}
	
	/**
	 * Delegates to the helper, which treats an already missing file as success, so true means the
	 * file is gone, not that this call deleted it.
	 */
	public boolean deleteFile(){
		DCAServiceXMLAbnormalNotifySetting objXMLSetting = null;
		boolean bResult = false;
		try {
			switch( m_enOSType ) {
			case WINDOWS:
				objXMLSetting = new DCAServiceXMLAbnormalNotifySetting(m_sAbnormalNotifySettingFilePath);
				bResult = objXMLSetting.deleteFile();
				if (!bResult) {
					m_objErrorInfo = objXMLSetting.getErrorInfo();
				}
				return bResult;
			case LINUX:
				objXMLSetting = new DCAServiceXMLAbnormalNotifySetting(m_sAbnormalNotifySettingFilePath);
				bResult = objXMLSetting.deleteFile();
				if (!bResult) {
					m_objErrorInfo = objXMLSetting.getErrorInfo();
				}
				return bResult;
			default:
				m_objErrorInfo = new ErrorInfo(15904, "This OS is Not Supported...");
				break;
			}
		}
		catch (Exception ex) {	
			m_objErrorInfo = new ErrorInfo(15950, ex);
		}
		return false;
	}
}
