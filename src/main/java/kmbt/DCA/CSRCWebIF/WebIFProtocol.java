package kmbt.DCA.CSRCWebIF;

import java.util.List;

import kmbt.DCA.Common.DCAInitialSetupInfo;
import kmbt.DCA.File.AppSetting.Customer;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.SendHistory.EnCommType;
import kmbt.DCA.Task.CSRCCommCheck.EnCommChkType;
import kmbt.DCA.TcpIpComm.EnJobResult;
import kmbt.DCA.TcpIpComm.EnLoginResult;

/***************************************************************************
 * <PRE>
 * Project Name	: DCA
 *
 * Package Name	: kmbt.DCA.CSRCWebIF
 * 
 * File Name    : WebIFProtocol.java
 * </PRE>
 ***************************************************************************/

/*****************************************************************************************
 *
 * @Note : Interface methods
 *
 *******************************************************************************************/

public interface WebIFProtocol {

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method Name : public void initialize()<BR>
	 * <p>
	 * Description : This method is used to initialize all members.
	 *               Get the saved CSRC connection information. 
	 *               Create the service end point and stub object.
	 * </p>
	 * <BR>.
	 *
	 * @param None
	 *            .
	 * @exception WebIFException
	 * @return None.
	 */

	public void initialize() throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name      : public void connectionSettingChanged()<BR>
     * <p>
     * 
     * Description      : This method is used to recreate the stub object when 
     *                    the connection settings are changed.
     *                   
     * </p>
     * <BR>.
     * 
     * @param None.
     * @return None.
     * @exception WebIFException.
     */
	public void connectionSettingChanged() throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
     * Method Name   : public List<String> setDCADeviceData(EnCommType enCommType,byte []AsyncEncryptedCompressDevicelist
     *                  ,byte []syncCompressDevicelist,byte []periodicCompressDevicelist)
     * <p>
     * Description   : This method is used to Send the output of the Paper Counter Job Data to WebServer
     *                  along with supervision data.
     * @param           EnCommType enCommType                          Communication Type
     * @param           byte []AsyncEncryptedCompressDevicelist        Async device data
     * @param           byte []syncCompressDevicelist                  Sync device data
     * @param           byte []periodicCompressDevicelist              Periodic device data
     *                                                     
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return 
     */

	public List<String> setDCADeviceData( EnCommType enCommType,byte []AsyncEncryptedCompressDevicelist
	                                        ,byte []syncCompressDevicelist,byte []periodicCompressDevicelist)throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public byte[] getDCADeviceData(EDCARecvDataType enDCARecvDataType,boolean bIncludeThirdDevice)
     * <p>
     * Description   : This method is used to Get Device Information 
     * @Param       : EDCARecvDataType enDCARecvDataType
     * @Param       : boolean
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return 
     */

	public byte[] getDCADeviceData(ServiceStub.EDCARecvDataType enDCARecvDataType, boolean bIncludeThirdDevice) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
     * Method Name   : public byte[] getDCADeviceData(EDCARecvDataType enDCARecvDataType,List<String> deviceId,boolean bIncludeThirdDevice)
     * <p>
     * Description   : This method is used to Get Device Information 
     * @Param       : EDCARecvDataType enDCARecvDataType
     * @Param       : List<String> deviceId
     * @Param       : boolean
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return 
     */

	public byte[] getDCADeviceData(ServiceStub.EDCARecvDataType enDCARecvDataType, List<String> deviceId, boolean bIncludeThirdDevice) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public byte[] getDefaultDCADeviceData(EDCARecvDataType enDCARecvDataType,List<String> deviceId,boolean bIncludeThirdDevice)
     * <p>
     * Description   : This method is used to Get Device Information 
     * @Param       : EDCARecvDataType enDCARecvDataType
     * @Param       : List<String> deviceId
     * @Param       : boolean
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return 
     */

	public byte[] getDefaultDCADeviceData(ServiceStub.EDCARecvDataType enDCARecvDataType, List<String> deviceId, boolean bIncludeThirdDevice) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public void setDCABackupConfig(String backupConfig)
     * <p>
     * Description   : This method is used to Send Backup Config 
     * @Param       : backupConfig
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return 
     */

	public void setDCABackupConfig(String backupConfig) throws WebIFException;

	
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
     * Method Name   : public String getDCABackupConfig()
     * <p>
     * Description   : This method is used to Receive Backup Config
     * @Param       : None
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Backup Config
     */
	
	public String getDCABackupConfig() throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public void setDCAJobStatus(List<CDCAJobStatus> jobStatuslist)
     * <p>
     * Description   : This method is used to Send the information related to the job transmission result 
     * @Param       : jobStatuslist
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return 
     */
	
	
	public void setDCAJobStatus(List<ServiceStub.CDCAJobStatus> jobStatuslist) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public CDCAJobInfo[] getDCAJob(EEventJobStatus enumEventJobStatus)
     * <p>
     * Description   : This method is used to Receive Job information 
     * @Param       : enumEventJobStatus
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Job information
     */
	
	
	public ServiceStub.CDCAJobInfo[] getDCAJob(ServiceStub.EEventJobStatus enumEventJobStatus) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public List<String> createDCACoreJob(List<CDCACoreJob> coreJobList)
     * <p>
     * Description   : This method is used to create core jobs
     * @Param       : coreJobList
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return 
     */

	public List<String> createDCACoreJob(List<ServiceStub.CDCACoreJob> coreJobList) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public List<String> setDCACoreJob(List<CDCACoreJob> coreJobList)
     * <p>
     * Description   : This method is used to update core jobs
     * @Param       : coreJobList
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return 
     */

	public List<String> setDCACoreJob(List<ServiceStub.CDCACoreJob> coreJobList) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public List<String> deleteDCACoreJob(List<String> coreJobIdList)
     * <p>
     * Description   : This method is used to delete core jobs
     * @Param       : coreJobIdList
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return 
     */

	public List<String> deleteDCACoreJob(List<String> coreJobIdList) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public void setDCAStatus(EDCAStatus enumDeviceStatus) throws WebIFException
     * <p>
     * Description   : This method is used to Send information of State 
     * @Param       : enumDeviceStatus
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return None
     */
	
	public void setDCAStatus(ServiceStub.EDCAStatus enumDeviceStatus) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public Customer getCustomerInfo() throws WebIFException
     * <p>
     * Description   : This method is used to Receive the information to be authenticated and customer information 
     * @Param       : None
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Customer information
     */
	
	public Customer getCustomerInfo() throws WebIFException;
	
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public void setDCAInitialStartupInfo(DCAInitialSetupInfo objDCAInitialSetupInfo)
     * <p>
     * Description   : This method is used to Send the information related to the Initialize Information
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return None
     */
	
	public void setDCAInitialStartupInfo(DCAInitialSetupInfo objDCAInitialSetupInfo) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : KmDownloadGeneralResponse downloadGeneral(KmDownloadGeneral param)
     * <p>
     * Description   : Download general information to proceed and service file
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Download response
     */
	
	public ServiceStub.KmDownloadGeneralResponse downloadGeneral(
			ServiceStub.KmDownloadGeneral param) throws WebIFException  ;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
     * Method Name   : public void sendEmail(CEmailData param)
     * <p>
     * Description   : This method is used to Execute the operation corresponding
     *                 to the-to-mail request on the CSRC side
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return None
     */
	
	
	public void sendEmail(ServiceStub.CEmailData param) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public void logout()
     * <p>
     * Description   : This method is used to Execute the operation corresponding
     *                 to session logout request transmitted by the CSRC interface
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return None
     */
	

	public void logout() throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
     * Method Name   : public boolean csrcCommCheck(EnCommChkType enCommChkType)
     * <p>
     * Description   : This method is used to check the communication with CSRC
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Check result
     */

	public boolean csrcCommCheck(EnCommChkType enCommChkType) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	/**
     * Method Name   : public EnLoginResult csrcLogin()
     * <p>
     * Description   : This method is used to log in to CSRC
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Login result
     */
	
	public EnLoginResult csrcLogin() throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	
	/**
     * Method Name   : public EnJobResult csrcLogout()
     * <p>
     * Description   : This method is used to log out from CSRC
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Logout result
     */
	
	
	
	public EnJobResult csrcLogout() throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
     * Method Name   : public String getSEMailID(final String sAddress)
     * <p>
     * Description   : This method is used to get the e-mail ID of the given address
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return E-mail ID
     */
	
	public String getSEMailID(final String sAddress) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
     * Method Name   : public void checkURL(String sAddress)
     * <p>
     * Description   : This method is used to check the given URL
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return None
     */
	
	public void checkURL(String sAddress) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	
	/**
     * Method Name    : public void uploadFile(String sFileName,byte[] compressBinarydata)
     * <p>
     * Description    : This method is used to upload files
     * </p>
     * <BR>.
     * @param String       sFileName              File Name
     * @param byte []      compressBinarydata     binary data
     * @exception WebIFException
     * @return None
     */
	public void uploadFile(String sFileName,byte[] compressBinarydata) throws WebIFException;
	
	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	
	/**
     * Method Name    : getPluginFileList(String sPluginName)
     * <p>
     * Description    : This method is used to get the file list of the Plugin
     * </p>
     * <BR>.
     * @param String   sPluginName             Plugin Name
     * @exception WebIFException
     * @return         A string array with the plugin file names.
     */
	public String[] getPluginFileList(String sPluginName) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
     * Method Name   : public KmDownloadFileGeneralResponse downloadPluginFile(KmDownloadFileGeneral param)
     * <p>
     * Description   : This method is used to download a plugin file from CSRC
     * </p>
     * <BR>
     * .
     * 
     * @exception WebIFException
     * @return Download response.
     */

	public ServiceStub.KmDownloadFileGeneralResponse downloadPluginFile(ServiceStub.KmDownloadFileGeneral param) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
     * Method Name   : public byte[] getDCAPluginFiles(KmGetDCAPluginFiles param)
     * <p>
     * Description   : Get plug-in master data from CSRC
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Plug-in data.
     */
	public byte[] getDCAPluginFiles(ServiceStub.KmGetDCAPluginFiles param) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
     * Method Name   : public Boolean getUpdateFile(KmGetUpdateFile param)
     * <p>
     * Description   : Get update file information from CSRC
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Result.
     */

	public Boolean getUpdateFile(ServiceStub.KmGetUpdateFile param) throws WebIFException;


	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	/**
     * Method Name   : public List<DeviceInfo> getRegisterdDevice
     *              ()
     * <p>
     * Description   : This method is used to get the registered devices
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Registered devices.
     */
	public List<DeviceInfo> getRegisterdDevice() throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
     * Method Name   : public List<DeviceInfo> getRegisteredDeviceByErpId(List<String> lstErpID, boolean bDefaultDCA)
     * <p>
     * Description   : This method is used to getRegisered Device by ERP ID.
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Registered devices.
     */
	public List<DeviceInfo> getRegisteredDeviceByErpId(List<String> lstErpID, boolean bDefaultDCA) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
     * Method Name   : public byte[] getDCADeviceData (EDCARecvDataType enDCARecvDataType, EDeviceField enumField,
     *                 List<String> deviceIdList, boolean bDefaultDCA, boolean bIncludeThirdDevice)
     * <p>
     * Description   : This method is used to get supervison data from CSRC
     * </p>
     * <BR>.
     * @exception WebIFException
     * @return Device data.
     */
	
	public byte[] getDCADeviceData(ServiceStub.EDCARecvDataType enDCARecvDataType, ServiceStub.EDeviceField enumField, List<String> deviceIdList, boolean bDefaultDCA, boolean bIncludeThirdDevice) throws WebIFException; 
		
	/**
     * Method Name : public List<DeviceInfo> getActualRegisteredDevice(boolean bIncludeThirdDevice)
     * <p>
     * Description : This method is used to read fetch actual registered device information
     * </p>
     * <BR>. 
     * @param bIncludeThirdDevice
     * @return actual regsitered device.
     * @exception WebIFException
     */
	public List<DeviceInfo> getActualRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException;
	
    
	/**
     * Method Name : public List<DeviceInfo> getTemporaryRegisteredDevice(boolean bIncludeThirdDevice)
     * <p>
     * Description : This method is used to read fetch Temporary registered device information
     * </p>
     * <BR>. 
     * @param bIncludeThirdDevice
     * @return Temporary regsitered device.
     * @exception WebIFException
     */
	public List<DeviceInfo> getTemporaryRegisteredDevice(boolean bIncludeThirdDevice) throws WebIFException;


	/**
     * Method Name : public List<CounterJobSetupInfo> getDCAPeriodicJob()
     * <p>
     * Description : This method is used to fetch the periodic jobs
     * </p>
     * <BR>. 
     * @param None
     * @return Periodic jobs.
     * @exception WebIFException
     */
	public List<CounterJobSetupInfo> getDCAPeriodicJob() throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
     * Method Name : public List<CThirdProductInfo> getThirdDeviceProductInfoList(KmGetThirdProductInfoList objKmGetThirdProductInfoList)
     * <p>
     * Description : This method is used to fetch third party Product Information
     * </p>
     * <BR>. 
     * @param objKmGetThirdProductInfoList
     * @return ThirdProductInfo.
     * @exception WebIFException
     */
	
	List<ServiceStub.CThirdProductInfo>
			getThirdDeviceProductInfoList(ServiceStub.KmGetThirdProductInfoList objKmGetThirdProductInfoList) throws WebIFException;

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
     * Method Name : public void SetEmailAttachmentSetting(String sPassword)
     * <p>
     * Description : This method is used to send the e-mail attachment setting
     * </p>
     * <BR>. 
     * @param sPassword Attachment password
     * @return None.
     * @exception WebIFException
     */
	public void SetEmailAttachmentSetting(String sPassword) throws WebIFException;

}
