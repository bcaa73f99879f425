/*
 * Builds the full path of ManagedDeviceSetting.xml from a per-OS common application settings
 * folder when an instance is constructed. Every device-list operation then opens a new
 * ManagedDeviceListXmlSetting on that path and passes the call to it: listing, lookup, add,
 * delete, edit, status change, raw data read, file existence check and file deletion. Each
 * operation follows one pattern: check the OS type recorded by the constructor, delegate, and on a
 * null or false result copy the delegate's ErrorInfo into m_objErrorInfo. Exceptions are caught,
 * stored as an ErrorInfo with an operation-specific code, and turned into a null or false return.
 * Callers are expected to read getErrorInfo right after a failed call.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import java.io.File;
import java.util.List;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.WindowsEnvironment;

public class ManagedDeviceListSetting 
{
	/** 
     * <p>ManagedDeviceSetting.xmlファイルのパス定義<br>
	 */
	private static String m_sMgdDeviceSettingFilePath;
	/** 
     * <p>OS Type<br>
	 */
	private EnOSType	 m_enOSType;
	/** 
     * <p>エラー情報:ErrorInfoクラスで定義<br>
	 */
	private ErrorInfo	 m_objErrorInfo;
	/** 
     * <p>コンストラクタ<br>
     * <p>OS Typeと管理デバイス一覧設定ファイルのパス（フルパス）を設定する</p>
	 * @throws Exception OSが未対応の場合、またはパスの取得に失敗した場合
	 */
	public ManagedDeviceListSetting() throws Exception
	{
		try
		{
			//OS判断
            DCAUtility objUtil = null;
            // Preset so the field holds a defined value before getOSType runs, in case DCAUtility
            // construction throws first.
            m_enOSType = EnOSType.NOTSUPPORTED;
            String sCommEnvPath = "";
            String sCommAppSettingPath = "";

            objUtil = new DCAUtility();
            m_enOSType = objUtil.getOSType();

		    // Only WINDOWS and LINUX produce a path; any other value reaches the default branch
		    // and throws, so a constructed instance always has one of these two OS types and a
		    // non-null path.
		    switch (m_enOSType)
		    {
	            case WINDOWS:
	                //共通アプリケーションデータフォルダ (CSIDL_COMMON_APPDATA)
	                sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
	                // On Windows the base folder comes from the OS environment and is then
	                // resolved into the application's settings folder by DCAUtility.
	                sCommAppSettingPath = objUtil.getCommonAppSettingPath(sCommEnvPath);
	                // The path is the settings folder, the platform separator and the fixed file
	                // name. For example, a settings folder "S" on Windows gives
	                // "S\ManagedDeviceSetting.xml".
	                m_sMgdDeviceSettingFilePath = sCommAppSettingPath + File.separator + "ManagedDeviceSetting.xml";
	                break;
		    	case LINUX: 
		    		// Linux uses a fixed base path constant from DCAUtility instead of querying
		    		// the environment.
		    		sCommAppSettingPath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
                    m_sMgdDeviceSettingFilePath = sCommAppSettingPath + File.separator + "ManagedDeviceSetting.xml";
		    		break;

		    	default:
		    		throw new Exception("This OS is not supported");
		    }
		}
		catch (Exception ex)
		{
			// Records error code 15335 with the cause, then rethrows the same exception so the
			// caller of new sees the original failure.
			m_objErrorInfo = new ErrorInfo(15335, ex);

			throw ex;
		}
	}
	/** 
     * <p>エラー情報の所得<br>
     * <p>エラー情報を返す</p>
	 * @return ErrorInfo  エラー情報:ErrorInfoクラスで定義
	 */
	public ErrorInfo getErrorInfo()
	{
		// Returns the error from the most recent failed operation, or null if none has failed on
		// this instance.
		return m_objErrorInfo;
	}
	/** 
	 * @caption デバイス一覧所得
     * <p>管理デバイスリスト一覧の所得<br>
	 * @param enDeviceType    デバイス種別:EnDevStatusクラスの値
	 * @return List<DeviceInfo>  DeviceInfo型一覧
	 */
	public List<DeviceInfo> getDeviceList(EnDevStatus enDeviceType) 
	{
        // A new ManagedDeviceListXmlSetting is created per call below, so this class keeps no
        // parsed data between operations; only the path and the last error persist.
        ManagedDeviceListXmlSetting objXmlSetting = null;
       
        List<DeviceInfo> lstManagedDevInfo = null;
        
        try
        {

        	//OSタイプ判定
        	switch (m_enOSType)
        	{
        		case WINDOWS:
        		case LINUX:
                    //デバイス一覧取得処理を実装(xmlから取得)
                    //XMLより取得した値を入れる
        			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
                    //管理デバイス一覧情報(デバイス一覧設定xml)より情報取得
        			lstManagedDevInfo = objXmlSetting.getDeviceList(enDeviceType);
        			
        			//returnが無い場合にはerrorinfoが存在する時の判定。

        			if (lstManagedDevInfo == null)
        			{
        				m_objErrorInfo = objXmlSetting.getErrorInfo();
        			}
        			return lstManagedDevInfo;

                default:

                	// The break leads to the final return null, so an unsupported OS yields null
                	// with error 15139.
                	m_objErrorInfo = new ErrorInfo(15139, "This OS is Not Supported...");
                	break;
        	}
		}
		catch (Exception ex) 
		{
			// Any exception from opening or reading the XML is stored as code 15140, and the
			// method returns null instead of throwing.
			m_objErrorInfo = new ErrorInfo(15140, ex);
		}
        return null;
    }
	
	
	 /**
	  * Returns success as a boolean and the found DeviceInfo through the caller-supplied DataType
	  * holder, which must not be null because setValue is called on it before any other step.
	  */
	 public boolean getDevice(String sDeviceID, DataType<DeviceInfo> objDeviceInfo) 
    {
		ManagedDeviceListXmlSetting objXmlSetting = null;

        DeviceInfo objManagedDevInfo = null;
        
        try
        {

        	//入力チェック
        	if ((sDeviceID == null)||(sDeviceID.isEmpty()))
        	{
        		m_objErrorInfo = new ErrorInfo(17334, "getDevice() : Invalid Input : sDeviceID = " + sDeviceID);
        		objDeviceInfo.setValue(null);
        		return false;
        	}
        	// Clears the holder first so the caller never sees a value left from an earlier call,
        	// even if the code below throws.
        	objDeviceInfo.setValue(null);
            //OSタイプ判定
        	switch (m_enOSType)
        	{
	    		case WINDOWS:
	    		case LINUX:
	                //管理デバイス一覧設定xmlオープン
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	                //引数のDeviceIDでデバイス情報を取得
	    			objManagedDevInfo = objXmlSetting.getDevice(sDeviceID);
	    			// The holder is set before the null check, so a not-found result leaves it
	    			// null and returns false.
	    			objDeviceInfo.setValue(objManagedDevInfo);
	    			//returnが無い場合にはerrorinfoが存在する時の判定。
	    			if (objManagedDevInfo == null)
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    				return false;
	    			}
	    			return true;
	            default:
	            	// There is no break here; control falls out of the switch to the shared
	            	// failure exit below.
	            	m_objErrorInfo = new ErrorInfo(17332, "getDevice() : This OS is Not Supported...");
        	}
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(17333, ex );
		}
        // Every failure path (unsupported OS or exception) ends here with the holder reset to null
        // and false returned.
        objDeviceInfo.setValue(null);
        return false;

    }
	/** 
	 * @caption デバイス追加処理
     * <p>デバイス情報の登録処理<br>
	 * @param objDeviceInfo    登録デバイス情報
     * @param bOverWrite OverWriteFlag
	 * @return Boolean  デバイス登録結果
	 */
	public boolean addDeviceInfo(DeviceInfo objDeviceInfo, boolean bOverWrite)
	{
        ManagedDeviceListXmlSetting objXmlSetting = null;

        boolean bAddResult = false;

		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	                //管理デバイス一覧設定xmlオープン

	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	                //デバイス追加のxml上の処理
	    			bAddResult = objXmlSetting.addDeviceInfo(objDeviceInfo, bOverWrite);
	    			//returnが無い場合にはerrorinfoが存在する時の判定。
	    			if (!bAddResult)
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return bAddResult;
		        default:
		            m_objErrorInfo = new ErrorInfo(15141, "This OS is Not Supported...");
	    	}   
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15142, ex );
		}
    	return false;
	}

	
    /**
     * Batch form of addDeviceInfo. It returns the list of device IDs the delegate reports as
     * added, or null on failure, with the error in getErrorInfo.
     */
    public List<String> addDeviceInfo(List<DeviceInfo> lstDeviceInfo, boolean bOverWrite) 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        List<String> lstAddedDeviceIds = null;
        

		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//デバイス追加処理
                    lstAddedDeviceIds = objXmlSetting.addDeviceInfo(lstDeviceInfo, bOverWrite);
	    			// Only null counts as failure. An empty list is returned as-is, with no error
	    			// recorded.
	    			if (lstAddedDeviceIds == null)
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return lstAddedDeviceIds;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(16365, "This OS is Not Supported...");
	    	}   
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16366, ex);
			
		}
    	return null;
    }
    /**
     * Same flow as the batch add, but it calls the delegate's MAC-address variant and passes
     * nMaxDeviceCnt through unchanged. The result lists the delegate's returned identifiers.
     */
    public List<String> addDeviceInfoFromMacAddress(List<DeviceInfo> lstDeviceInfo, boolean bOverWrite, int nMaxDeviceCnt) 
    {
        
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        List<String> rAddedDeviceMacIds = null;
        

		
		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//デバイス追加処理
                    rAddedDeviceMacIds = objXmlSetting.addDeviceInfoFromMacAddress(lstDeviceInfo, bOverWrite, nMaxDeviceCnt);
	    			if (rAddedDeviceMacIds == null)
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return rAddedDeviceMacIds;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(16327, "This OS is Not Supported...");
	    	}   
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16326, ex);
		}
    	// Reached after an unsupported OS (error 16327) or an exception (error 16326).
    	return null;
    	
    	
    }
	/** 
	 * @caption デバイス情報削除
     * <p>指定したIDのデバイスの削除を行う<br>
	 * @param sDeviceID    削除対象デバイスID
	 * @return Boolean  デバイス削除結果:true:デバイス削除に成功 、false:デバイス削除に失敗
	 */
    public Boolean deleteDeviceInfo(String sDeviceID) 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        // Uses the wrapper type Boolean, so the delegate may return null. This method then returns
        // that null rather than false.
        Boolean bDeleteResult = false;

		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:

	    			
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//デバイス削除処理
                    bDeleteResult = objXmlSetting.deleteDeviceInfo(sDeviceID);
	    			
	    			//returnが無い場合にはerrorinfoが存在する時の判定。
	    			if ((bDeleteResult == null) || (!bDeleteResult))
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    				
	    			}
	    			// Passes the delegate's value through unchanged. For example, null from the
	    			// delegate returns null here, while the catch and unsupported-OS paths return
	    			// false.
	    			return bDeleteResult;
	            default:
                    m_objErrorInfo = new ErrorInfo(15143, "This OS is Not Supported...");
	    	}  
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15144, ex);
		}
    	return false;
    }
    
    /** 
	 * @caption デバイスリスト削除
     * <p>deleteDeviceInfoの複数形。<br>
	 * @param lstDeviceID    削除対象デバイスIDリスト
	 * @return List<String>  削除されたデバイスIDリスト
	 */
    public List<String> deleteDeviceInfo(List<String> lstDeviceID) 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;

        List<String> rlstDeletedDeviceIds = null;
        

		
		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//削除処理
                    rlstDeletedDeviceIds = objXmlSetting.deleteDeviceInfo(lstDeviceID);
	    			// Only null is treated as failure. A partial deletion shows up as a shorter
	    			// returned list, not as an error.
	    			if (rlstDeletedDeviceIds == null)
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return rlstDeletedDeviceIds;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(16367, "This OS is Not Supported...");
	    	}   
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16368, ex);
		}
    	return null;
    }
    /** 
	 * @caption デバイスリスト削除
     * <p>管理デバイス情報からMacAddressをもとに情報の削除を行う<br>
	 * @param lstMacAddress    MacAddressリスト
	 * @return List<String>  削除されたMacAddressリスト
	 */
    public List<String> deleteDevInfoFromMacAddress(List<String> lstMacAddress) 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        List<String> rlstDeletedMacAddrs = null;
        
		
		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//デバイス削除処理
                    rlstDeletedMacAddrs = objXmlSetting.deleteDevInfoFromMacAddress(lstMacAddress);
	    			if (rlstDeletedMacAddrs == null)
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return rlstDeletedMacAddrs;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(18880, "This OS is Not Supported...");
	    	}   
		}
		catch (Exception ex)
		{
            m_objErrorInfo = new ErrorInfo(18881, ex);
		}
    	return null;
    }
	/** 
	 * @caption デバイス編集処理
     * <p>デバイス一覧に登録されているDevice情報の編集を行う<br>
	 * @param objDeviceInfo    デバイス情報
	 * @return Boolean  true:デバイス編集に成功、false:デバイス編集に失敗
	 */
   
    public Boolean editDeviceInfo(DeviceInfo objDeviceInfo) 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        Boolean bEditResult = false;


		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//デバイス編集処理
                    bEditResult = objXmlSetting.editDeviceInfo(objDeviceInfo);
	    			//returnが無い場合にはerrorinfoが存在する時の判定。
	    			if ((bEditResult == null) || (!bEditResult))
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return bEditResult;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(15145, "This OS is Not Supported...");
	    	}  
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15146, ex);
		}
    	return false;
    }
    /** 
	 * @caption デバイス編集処理
	 * <p>シリアル番号をもとにデバイス情報の編集を行う
	 */
    public Boolean editDeviceInfoFromSerialNumber(DeviceInfo objDeviceInfo) 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        Boolean bEditResult = false;

		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//デバイス編集処理
                    bEditResult = objXmlSetting.editDeviceInfoFromSerialNumber(objDeviceInfo);
	    			//returnが無い場合にはerrorinfoが存在する時の判定。
	    			if ((bEditResult == null) || (!bEditResult))
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return bEditResult;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(15145, "This OS is Not Supported...");
	    	}  
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15146, ex);
		}
    	return false;
    }

    /**
     * デバイス一覧編集処理
     * @param lstDeviceInfo 編集するデバイス情報リスト
     * @return 編集されたデバイスIDリスト
     */
    public List<String> editDeviceInfo(List<DeviceInfo> lstDeviceInfo) 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        List<String> rlstEditedDeviceIds = null;
        

		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//デバイス編集処理
                    rlstEditedDeviceIds = objXmlSetting.editDeviceInfo(lstDeviceInfo);
	    			// Null from the delegate means the batch edit failed. Otherwise the list of
	    			// edited device IDs is returned.
	    			if (rlstEditedDeviceIds == null)
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return rlstEditedDeviceIds;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(16369, "This OS is Not Supported...");
	    	}   
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16370, ex);
		}
    	return null;
    }

    /**
     * MacAddressをもとにしたデバイス一覧編集処理
     * @param lstDeviceInfo 編集するデバイス情報リスト
     * @return 編集されたMacAddressリスト
     */
    public List<String> editDeviceInfoFromMacAddress(List<DeviceInfo> lstDeviceInfo) 
    {
        
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        List<String> macAddress = null;
        
		
		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//デバイス編集処理
                    macAddress = objXmlSetting.editDeviceInfoFromMacAddress(lstDeviceInfo);
	    			if (macAddress == null)
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return macAddress;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(18874, "This OS is Not Supported...");
	    	}   
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18875, ex);
		}
    	return null;
    }
	/** 
    * @caption デバイス登録状態設定
    * <p>指定したIDのデバイスの登録状態設定を行う<br>
	 * @param sDeviceID    管理デバイスID
	 * @param enStatus    編集後のデバイス登録ステータス
	 * @return Boolean  処理成功結果
	 */
    public Boolean editDeviceStatus(String sDeviceID, EnDevStatus enStatus) 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
		Boolean bEditResult = false;

		try
		{
			 //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//登録状態編集処理
                    bEditResult = objXmlSetting.editDeviceStatus(sDeviceID, enStatus);
	    			//returnが無い場合にはerrorinfoが存在する時の判定。
	    			if ((bEditResult == null) || (!bEditResult))
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			
	    			return bEditResult;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(15147, "This OS is Not Supported...");
	    	}  
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15148, ex);
		}
    	return false;
    }

    /**
     * デバイス一覧の登録状態変更処理
     * @param lstDeviceID 管理デバイスIDリスト
     * @param enumDevStatus 編集後のデバイス登録ステータス
     * @return 処理成功結果
     */
    public boolean editDeviceStatus(List<String> lstDeviceID, EnDevStatus enumDevStatus) 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        Boolean bEditResult = false;
        
		
		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
	    		case WINDOWS:
	    		case LINUX:
	    		{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//登録状態編集処理
                    bEditResult = objXmlSetting.editDeviceStatus(lstDeviceID, enumDevStatus);
	    			// Negating the Boolean unboxes it. A null from the delegate throws here, and
	    			// the catch turns that into error 17792 and a false return.
	    			if (!bEditResult)
	    			{
	    				m_objErrorInfo = objXmlSetting.getErrorInfo();
	    			}
	    			return bEditResult;
	    		}
		        default:
		            m_objErrorInfo = new ErrorInfo(17791, "This OS is Not Supported...");
	    	}   
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17792, ex);
		}
    	return false;
    }
    /**
     * 管理デバイス一覧設定上ファイルデータ所得
     */
    public byte[] getData()
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        byte[] arBytes = null;
        

		try
		{
	        //OSタイプ判定
	    	switch (m_enOSType)
	    	{
		    	case WINDOWS:
		    	case LINUX:
		    	{
	    			//管理デバイス一覧設定xml定義
	    			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
	    			//データ取得処理
                    arBytes = objXmlSetting.getData();
    				//returnが無い場合にはerrorinfoが存在する時の判定。
    				if (arBytes == null)
    				{
    					m_objErrorInfo = objXmlSetting.getErrorInfo();
    				}
    				return arBytes;
				}
				default:
				    m_objErrorInfo = new ErrorInfo(15149, "This OS is Not Supported...");
			}
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15150, ex);
		}
		return null;
    }
    
    /**
     * 機器管理デバイス一覧設定ファイル存在チェック
     */
    
    public boolean isManagedDeviceSettingFileExist() 
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        boolean bFileExist = false;
        
		try
		{
			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
			bFileExist = objXmlSetting.isManagedDeviceSettingFileExist();
			//returnが無い場合にはerrorinfoが存在する時の判定。

			if (!bFileExist)
			{
				// When the file is absent, the delegate's error is copied even though absence may
				// be an expected result. Callers should check the boolean before reading
				// getErrorInfo.
				m_objErrorInfo = objXmlSetting.getErrorInfo();
			}
			
			return bFileExist;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15205, ex);
		}
		return false;
    }
    
    /**
     * 機器管理デバイス一覧設定ファイル削除
     */
    public boolean deleteManagedDeviceSettingFile()
    {
        ManagedDeviceListXmlSetting objXmlSetting = null;
        
        boolean bResult = false;
        

		
		try
		{
			objXmlSetting = new ManagedDeviceListXmlSetting(m_sMgdDeviceSettingFilePath);
			bResult = objXmlSetting.deleteManagedDeviceSettingFile();
			//returnが無い場合にはerrorinfoが存在する時の判定。

			if (!bResult)
			{
				m_objErrorInfo = objXmlSetting.getErrorInfo();
			}
			return bResult;
		}
		
		catch (Exception ex)
		{
			// An exception while creating the delegate or deleting the file is stored as code
			// 15424, and false is returned.
			m_objErrorInfo = new ErrorInfo(15424, ex);
		}
		return false;
	
    }
}
