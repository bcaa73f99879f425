/*
 * Reads managed-device records from a SQLite database file and turns each row into a DeviceInfo
 * with nested SNMP v1 and v3 settings. The constructor picks the database location for the
 * detected OS and stores it in a static path that every instance shares. getDeviceList opens a
 * connection, gets its query from SQLite_MANAGEDDEVICE, maps the rows, and retries once on a busy
 * error. It reports failure through getErrorInfo and a null return instead of throwing, and
 * returns an empty list when the table does not exist yet. One static lock serializes all reads
 * across instances.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.Utility.WindowsEnvironment;
import kmbt.DCA.TcpIpComm.DataType;
import java.sql.DatabaseMetaData;
import java.util.HashMap;
import java.util.Map;
import java.text.SimpleDateFormat;
import java.util.EnumSet;
import java.util.TimeZone;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;


/**
 * Class Name : SQLite_ManagedDeviceSettingManager
 * This class is for accessing the information of the managed device using SQLite Database.
 */

public class SQLite_ManagedDeviceSettingManager {

	/**
	 * Anchored at the start, so it matches only messages that begin with "[SQLITE_BUSY]";
	 * getDeviceList uses it to choose between retrying and failing.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	
	/***
	* For Managed Device Information file.
	* This value changes with the OS.
	*/
	private static String m_sManagedDeviceSettingDBPath;
	
	//To store the Error Information.
	private ErrorInfo m_objErrorInfo;
	
	// To store OS Type information
	private EnOSType m_enOSType;

	//To synchronize methods
	private static final Object m_Lock = new Object();
		
	//Constructor of SQLite_ManagedDeviceSettingManager
	public SQLite_ManagedDeviceSettingManager() throws Exception
	{
		// Any failure here, including an unsupported OS, is recorded as error 23088 and then
		// rethrown. Because the path field is static, each new instance overwrites the path for
		// all existing instances.
		try
		{
			DCAUtility objUtil = null;
			// Set before detection so the field holds NOTSUPPORTED if getOSType throws.
			m_enOSType = EnOSType.NOTSUPPORTED;
			String sCommEnvPath = "";

			//Check for Environment Path.
			objUtil = new DCAUtility();
			m_enOSType = objUtil.getOSType();
			switch (m_enOSType)
			{
			case WINDOWS:
				//35: common application data folder
				sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
				// The database file always sits directly in the common application setting
				// directory, named ManagedDeviceInfo.db after the platform separator.
				m_sManagedDeviceSettingDBPath = objUtil.getCommonAppSettingPath(sCommEnvPath) +
							File.separator + "ManagedDeviceInfo.db";
				break;
			case LINUX:
				m_sManagedDeviceSettingDBPath = objUtil.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) +
						File.separator + "ManagedDeviceInfo.db";
				break;
			default:
				// Every OS type other than WINDOWS or LINUX ends here and reaches the catch below,
				// so no instance is created with an unset path.
				throw new Exception("This OS is not supported");

			}//End of switch(m_enOSType)
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(23088, ex);
			throw ex;
		}
	}
//End of constructor
	
	/**
	 * Function Name: getErrorInfo
	 * @return ErrorInfo
	 */
	public ErrorInfo getErrorInfo()
	{
		// The error is never cleared by a later successful call, so it can still hold an earlier
		// failure.
		return m_objErrorInfo;
	}
	

	/**
	 * Function Name: getDeviceList
	 * This function is used to get the Device List filtered by the Status .
	 * @param enDeviceType
	 * @return lstManagedDevInfo
	 */	
	public List<DeviceInfo> getDeviceList(EnDevStatus enDeviceType)
	{
		// The lock is static, like the database path, so calls from different instances never
		// query the file at the same time.
		synchronized (m_Lock)
		{
			List<DeviceInfo> lstManagedDevInfo = null;
			PasswordAdapter objPasswordAdapter = null;
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			// Counts attempts from 1; the retry test allows a second attempt only while the count
			// is below 2, so there are at most two tries.
			int nRetryCount = 1;
			
			try
			{
				// The loop ends only through a return or a throw; a retry just falls through to
				// the next pass with a fresh connection.
				do{
					try{		
						//To create SQLite object.
						objSQliteCreator = new SQLite_MANAGEDDEVICE();
						//Creating object for PasswordAdpater
						objPasswordAdapter = new PasswordAdapter();
						
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						// A null connection returns null with the utility's error; the finally
						// block has nothing to close in that case.
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
						if (objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}
						
						// A missing table means no device has been stored yet, so the result is an
						// empty list rather than null.
						if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO") == false)
						{
							return new ArrayList<DeviceInfo>();
						}
						
						//To get the query to be executed.
						sQuery = objSQliteCreator.getManagedDeviceInfoFromDevStatus(enDeviceType);
						// A null query means the creator could not build one for this status, and
						// its error is passed on to the caller.
						if (sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null;
						}
						
						DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-getDeviceList()-getManagedDeviceInfoFromDevStatus(enDeviceType): Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						
						//Execute the query
						objResultSet = objStmt.executeQuery(sQuery);
						if (objResultSet == null)
						{
							m_objErrorInfo = new ErrorInfo(23105, 
									"Invalid result set. ((objResultSet == null)");
							return null;
						}
						
						lstManagedDevInfo = new ArrayList<DeviceInfo>();
						
						DeviceInfo objDeviceInfo = null;
						while (objResultSet.next())
						{
			
							objDeviceInfo = new DeviceInfo();
							String sMacAddress = objResultSet.getString("MAC_ADDRESS");
							// Rows whose MAC address is null, empty or only whitespace are skipped
							// entirely; for example "  " trims to "" and the row is not added.
							if ((sMacAddress != null) && (!sMacAddress.isEmpty()) && (!sMacAddress.trim().isEmpty()))
							{
								objDeviceInfo.setMacAddress(sMacAddress);
								
								String sDeviceID = objResultSet.getString("DEVICE_ID");
								objDeviceInfo.setDeviceID(sDeviceID);
								
								String sDeviceName = objResultSet.getString("DEVICE_NAME");
								objDeviceInfo.setDeviceName(sDeviceName);
								
								/***
								 * The column in SQLite table contains value of enum.
								 * <br><b>Format of the content</b>: "EnDevStatus" enum value.
								 */
								Integer nStatus = objResultSet.getInt("STATUS");
								// The status column holds an integer that is mapped back through
								// EnDevStatus.valueOf. JDBC getInt yields 0 for SQL NULL, so a
								// missing status is looked up as 0.
								EnDevStatus enStatus = EnDevStatus.valueOf(nStatus);
								objDeviceInfo.setStatus(enStatus);

								String sDevConnectTime = objResultSet.getString("DEV_CONNECT_TIME");
								Date dtDevInitConnectedTime = null;
								// The connect time is read twice: the UTC column goes through the
								// UTC converter and the local column goes through the plain
								// converter.
								dtDevInitConnectedTime = convertUTCStringToDate(sDevConnectTime);
								objDeviceInfo.setDevInitConnectedTime(dtDevInitConnectedTime);
								
								String sDevConnectTimeLocal = objResultSet.getString("DEV_CONNECT_TIME_LOCAL");
								Date dtDevInitConnectedTimeLocal = null;
								dtDevInitConnectedTimeLocal = convertStringToDate(sDevConnectTimeLocal);
								objDeviceInfo.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);

								String sProductID = objResultSet.getString("PRODUCT_ID");
								objDeviceInfo.setProductID(sProductID);

								// getInt turns a NULL count into 0, so a missing count cannot be
								// told apart from a real zero.
								Integer nLatestTotalCount = objResultSet.getInt("TOTAL_COUNT");
								objDeviceInfo.setLatestTotalCount(nLatestTotalCount);

								//The unit column holds an integer value and may be empty
								Object objUnit = objResultSet.getObject("TOTAL_COUNT_UNIT");
								// getObject is used so that NULL leaves the unit unset instead of
								// becoming 0. Empty text is also skipped, but non-numeric text
								// throws NumberFormatException, which fails the whole call with a
								// null result.
								if(objUnit != null)
								{
									if(!objUnit.toString().isEmpty())
									{
										objDeviceInfo.setLatestTotalCountUnit(Integer.parseInt(objUnit.toString()));
									}
								}
								
								Integer nLatestTotalPrintCount = objResultSet.getInt("PRINT_COUNT");
								objDeviceInfo.setLatestPrintCount(nLatestTotalPrintCount);

								int nComType = objResultSet.getInt("COM_TYPE");
								objDeviceInfo.setCommunicationType(nComType);

								String sSerialNumber = objResultSet.getString("SERIAL_NUMBER");
								objDeviceInfo.setSerialNumber(sSerialNumber);
								
								String sDeviceAddress = objResultSet.getString("DEVICE_ADDRESS");
								objDeviceInfo.setDeviceAddress(sDeviceAddress);
								String sERPID = objResultSet.getString("ERP_ID");
								objDeviceInfo.setERPID(sERPID);								
								String sSysObjectID = objResultSet.getString("SYS_OBJ_ID");
								objDeviceInfo.setSysObjectID(sSysObjectID);
								String sProduct = objResultSet.getString("PRODUCT");
								objDeviceInfo.setProduct(sProduct);
								String sSupportCounterList = objResultSet.getString("SUPPORT_COUNTER_TYPE");

								//This method will return a SupportCounterHistory object
								//based on the stored support counter type value
								SupportCounterHistory objSuppCnterHist = getSuppoertCounterType(sSupportCounterList);
								// A null support-counter history is only logged; it is still
								// stored on the device and the row is kept.
								if(objSuppCnterHist == null)
								{
									DCALogManager.Info("SQLITE\tSQLite_ManagedDeviceSettingManager-getSuppoertCounterType()-function failed");
								}
								
								//This method will add the counter type to the DeviceInfo object
								objDeviceInfo.setSupportCounterHistory(objSuppCnterHist);
								
								String sComSrvRegist = objResultSet.getString("COM_SERVER_REGIST");
								boolean bComSrvRegist = false;
								// The registration flag is stored as text, and any positive number
								// counts as registered: "1" gives true, while "0" or "-1" give
								// false. A NULL or non-numeric value throws and makes the whole
								// call return null.
								int nValue = Integer.parseInt(sComSrvRegist);
								if(nValue > 0)
								{
									bComSrvRegist = true;
								}
								objDeviceInfo.setCommSerRegist(bComSrvRegist);
								
								//Building the SNMPSettingInfo information
								SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
								int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
								objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);
								
								int nSNMPComType = objResultSet.getInt("SNMP_COMM_TYPE");
								// The SNMP communication type is stored as an integer and mapped
								// through EnSnmpSetting.valueOf, like the other enum columns
								// below.
								EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(nSNMPComType);
								objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);
								
								SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
								String sSNMPV1CommName = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
								objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
								objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
								
								SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
								String sSNMPV3UserName = objResultSet.getString("SNMPV3_USER_NAME");
								objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);
								
								String sSNMPV3ContextName = objResultSet.getString("SNMPV3_CONTEXT_NAME");
								objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);
	
								Integer nSNMPV3SecurityLevel = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
								EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3SecurityLevel);
								objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);
								
								Integer nSNMPV3AuthProtocol = objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
								EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol.valueOf(nSNMPV3AuthProtocol);
								objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);
								
								String sSNMPV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
								// Both SNMPv3 passwords go through the same
								// PasswordAdapter.unmarshal before they are stored on the setting,
								// so the DeviceInfo holds the unmarshalled form.
								sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
								objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);
	
								int nSNMPV3PrivacyProtocol = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
								EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol.valueOf(nSNMPV3PrivacyProtocol);
								objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);
								
								String sSNMPV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
								sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
								objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);
								
								objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
								objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);
								
								String sDeviceHostName = objResultSet.getString("DEVICE_HOST_NAME");
								objDeviceInfo.setDeviceHostName(sDeviceHostName);
								String sDeviceLocation = objResultSet.getString("DEVICE_LOCATION");
								objDeviceInfo.setDeviceLocation(sDeviceLocation);
								
								String sManufacture =objResultSet.getString("MANUFACTURE");
								
								// A NULL manufacturer is normalized to an empty string, so callers
								// always get a non-null value.
								if(sManufacture !=null){
									objDeviceInfo.setManufacture(sManufacture);
								}else{
									objDeviceInfo.setManufacture("");
								}
								
								
								/***
								 * The column in SQLite table contains value of 
								 * The enum value of enum EnProductVendor
								 */								
								try
								{

									// Only the vendor mapping has its own catch: a failed read or
									// lookup falls back to EnProductVendor.None instead of
									// aborting the whole list.
									Integer nProdVendor = objResultSet.getInt("VENDOR");
									//Retrieve the EnProductVenor corresponding to Int value
									EnProductVendor enProdVendor = EnProductVendor.valueOf(nProdVendor); 
									objDeviceInfo.setVendor(enProdVendor);
								}
								catch(Exception ex)
								{
									//Setting default as None if the vendor value cannot be read
									objDeviceInfo.setVendor(EnProductVendor.None);
								}							
							
								lstManagedDevInfo.add(objDeviceInfo);
							}
						}	//End of While Loop
						
						//To close Statement and Connection with database and to set created object to null.
						objStmt.close();
						objStmt = null;
						
						// The statement and connection are nulled after closing, so the finally
						// block skips them on this successful path.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
				
						return lstManagedDevInfo;
					}
					catch(SQLException ex)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27150, ex);
						DCALogManager.Error("SQLITE\tgetDeviceList()-[SQLITE] SQL Exception occured. " +
								"RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// A retry needs both the first attempt and a busy message. The connection
						// is rolled back and dropped, the thread waits 100 ms, and the loop opens
						// a new connection.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && SQLite_ManagedDeviceSettingManager.BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
						{
							if (objStmt != null) {
								objStmt.close();
								objStmt = null;
							}
							if (objConnect != null) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
						}
						else
						{
							// Other SQL errors, or a second busy error, go to the outer catch and
							// become a null result.
							throw ex;
						}
					}					
				}while (true);				
			}// End of try
			catch(Exception ex)
			{
				// Every failure ends here as error 23089: rethrown SQL errors, number parsing
				// errors, and an interrupt during the retry sleep. A rollback is attempted, and
				// null is returned whether or not the rollback succeeds.
				m_objErrorInfo = new ErrorInfo(23089, ex);
				try
				{
					if(objConnect!=null)
					{
						objConnect.rollback();
					}
				}
				catch(SQLException e)
				{
					return null;
				}
				return null;
			}
			finally
			{
				//Closing the Connection and Statement
				if(objStmt!=null)
				{
					// The finally block runs after every return, including the early ones, and
					// closes whatever is still open. Close errors are ignored so they cannot
					// replace the value already being returned.
					try
					{
						objStmt.close();
						objStmt=null;
					}
					catch(SQLException ex)
					{
						//Simply Ignoring the exception
					}
				}
				
				if(objConnect!=null)
				{
					try
					{
						// A leftover connection, such as one opened just before the missing-table
						// return, is committed and then closed here.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch(SQLException ex)
					{
						//Simply Ignoring the exception
					}
				}
				
			}
		}
	}

    /**
     * This method gets the managed device list.
     * 
     * @param lstMACAddress
     * @return List<DeviceInfo>
     */
    public List<DeviceInfo> getManagedDeviceList(List<String> lstMACAddress)
    {

        // m_Lock is static, so this block excludes concurrent reads from every instance of the
        // manager, not just from this one.
        synchronized (m_Lock)
        {
            List<DeviceInfo> lstManagedDevInfo = null;
            PasswordAdapter objPasswordAdapter = null;

            String sQuery = "";
            Statement objStmt = null;
            Connection objConnect = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            ResultSet objResultSet = null;
            // Counts attempts from 1. Because retry requires nRetryCount < 2, there are at most
            // two attempts: the first, and one retry after a busy error.
            int nRetryCount = 1;

            try
            {
                // The loop is left only by a return or a thrown exception; a busy error on the
                // first attempt falls through to the next iteration with fresh objects.
                while (true) // Retry loop
                {
                    try
                    {
                        // Open the Managed Device Setting DB
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        // Creating the adapter and query builder inside the loop gives each
                        // attempt new instances.
                        objPasswordAdapter = new PasswordAdapter();

                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect =
                                objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        // A failed connection is not retried. The utility's error info is copied
                        // to m_objErrorInfo and null is returned; the finally block then has
                        // nothing to close.
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }

                        // A missing table is not treated as an error, so the caller gets an empty
                        // list. objConnect is still open here, so the finally block commits and
                        // closes it.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
                        {
                            lstManagedDevInfo = new ArrayList<DeviceInfo>();
                            return lstManagedDevInfo;

                        }

                        lstManagedDevInfo = new ArrayList<DeviceInfo>();

                        // A null lstMACAddress throws NullPointerException here, which the outer
                        // catch turns into error 23748 and a null result.
                        for (String strMacAddress : lstMACAddress)
                        {
                            // Null or empty entries are skipped. Duplicate entries are not merged,
                            // so a MAC address listed twice contributes its rows twice.
                            if (null == strMacAddress || strMacAddress.isEmpty())
                                continue;

                            // A null query means the builder failed for this MAC. Its error is
                            // recorded and logged and the MAC is skipped, so m_objErrorInfo can be
                            // set even when a list is returned.
                            sQuery = objSQliteCreator.getManagedDeviceInfo(strMacAddress);

                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                DCALogManager.Error(
                                        "SQLITE" + "	"
                                                + "getManagedDeviceList()-[SQLITE] SQL query is null.",
                                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                continue;
                            }

                            DCALogManager.Trace("SQLITE" + "	"
                                    + "SQLite_ManagedDeviceSettingManager-getDeviceList()-getManagedDeviceInfoFromDevStatus(enDeviceType)"
                                    + ": Query: " + sQuery);

                            // A new statement is created for each MAC and closed at the end of
                            // that MAC's rows. If an exception interrupts the rows, the finally
                            // block closes the last statement.
                            objStmt = objConnect.createStatement();
                            objResultSet = objStmt.executeQuery(sQuery);

                            // A null result set records error 23747 and skips this MAC without
                            // failing the whole call.
                            if (objResultSet == null)
                            {
                                // Error occured while retreiving the data from the DB
                                m_objErrorInfo =
                                        new ErrorInfo(
                                                23747,
                                                "Invalid result set. ((objResultSet == null)");
                                DCALogManager.Error(
                                        "SQLITE" + "	"
                                                + "getManagedDeviceList()-[SQLITE] SQL Exception occured.",
                                        m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
                                continue;
                            }


                            // get the Managed Device Informations
                            while (objResultSet.next())
                            {
                                // get the Managed Device Information and assign it to the device
                                // information object variable
                                DeviceInfo objDeviceInfo = new DeviceInfo();
                                String sMacAddress =
                                        objResultSet.getString("MAC_ADDRESS");
                                // Rows without a usable MAC address are dropped entirely; a value
                                // of only spaces counts as empty.
                                if (sMacAddress == null || sMacAddress.trim().isEmpty())
                                {
                                    continue;
                                }

                                objDeviceInfo.setMacAddress(sMacAddress);

                                String sDeviceID =
                                        objResultSet.getString("DEVICE_ID");
                                objDeviceInfo.setDeviceID(sDeviceID);

                                String sDeviceName =
                                        objResultSet.getString("DEVICE_NAME");
                                objDeviceInfo.setDeviceName(sDeviceName);

                                // By JDBC rules getInt returns 0 for an SQL NULL, so a missing
                                // STATUS reaches valueOf as 0 rather than failing.
                                Integer nStatus =
                                        objResultSet.getInt("STATUS");
                                EnDevStatus enStatus = EnDevStatus.valueOf(nStatus.intValue());
                                objDeviceInfo.setStatus(enStatus);

                                String sDevConnectTime =
                                        objResultSet.getString("DEV_CONNECT_TIME");

                                /* set the device initial connected time & date */
                                Date dtDevInitConnectedTime = convertUTCStringToDate(sDevConnectTime);

                                objDeviceInfo.setDevInitConnectedTime(dtDevInitConnectedTime);

                                String sDevConnectTimeLocal =
                                        objResultSet.getString("DEV_CONNECT_TIME_LOCAL");

                                /* set the device initial connected local time & date */
                                Date dtDevInitConnectedTimeLocal =
                                        convertStringToDate(sDevConnectTimeLocal);

                                objDeviceInfo.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);

                                String sProductID =
                                        objResultSet.getString("PRODUCT_ID");
                                objDeviceInfo.setProductID(sProductID);

                                Integer nLatestTotalCount =
                                        objResultSet.getInt("TOTAL_COUNT");
                                objDeviceInfo.setLatestTotalCount(nLatestTotalCount);

                                // The unit is read as an Object so that NULL or an empty value
                                // leaves the unit unset instead of becoming 0. Non-numeric text
                                // throws NumberFormatException, which fails the whole call with a
                                // null result.
                                Object objUnit = objResultSet.getObject("TOTAL_COUNT_UNIT");
                                if (objUnit != null && !objUnit.toString().isEmpty())
                                {
                                    objDeviceInfo.setLatestTotalCountUnit(Integer.parseInt(objUnit.toString()));
                                }

                                Integer nLatestTotalPrintCount =
                                        objResultSet.getInt("PRINT_COUNT");
                                objDeviceInfo.setLatestPrintCount(nLatestTotalPrintCount);

                                int nComType =
                                        objResultSet.getInt("COM_TYPE");
                                objDeviceInfo.setCommunicationType(nComType);

                                String sSerialNumber =
                                        objResultSet.getString("SERIAL_NUMBER");
                                objDeviceInfo.setSerialNumber(sSerialNumber);

                                String sDeviceAddress =
                                        objResultSet.getString("DEVICE_ADDRESS");
                                objDeviceInfo.setDeviceAddress(sDeviceAddress);

                                String sERPID =
                                        objResultSet.getString("ERP_ID");
                                objDeviceInfo.setERPID(sERPID);

                                String sSysObjectID =
                                        objResultSet.getString("SYS_OBJ_ID");
                                objDeviceInfo.setSysObjectID(sSysObjectID);

                                String sProduct =
                                        objResultSet.getString("PRODUCT");
                                objDeviceInfo.setProduct(sProduct);

                                /*get the supported counter list*/
                                String sSupportCounterList =
                                        objResultSet.getString("SUPPORT_COUNTER_TYPE");

                                SupportCounterHistory objSuppCnterHist =
                                        getSuppoertCounterType(sSupportCounterList);
                                // A null counter history is only logged; it is still stored on the
                                // device, so callers must accept null here.
                                if (objSuppCnterHist == null)
                                {
                                    DCALogManager.Info("SQLITE" + "	"
                                            + "SQLite_ManagedDeviceSettingManager-getSuppoertCounterType()-function failed");
                                }
                                objDeviceInfo.setSupportCounterHistory(objSuppCnterHist);

                                String sComSrvRegist =
                                        objResultSet.getString("COM_SERVER_REGIST");
                                // COM_SERVER_REGIST is read as text and parsed. Any positive
                                // number means registered, so "1" gives true while "0" or "-1"
                                // gives false. NULL or non-numeric text throws
                                // NumberFormatException, which reaches the outer catch and makes
                                // the whole call return null.
                                int nValue = Integer.parseInt(sComSrvRegist);
                                boolean bComSrvRegist;
                                if (nValue > 0)
                                    bComSrvRegist = true;
                                else
                                    bComSrvRegist = false;

                                objDeviceInfo.setCommSerRegist(bComSrvRegist);

                                // get Snmp Setting Info
                                SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();

                                // The SNMP settings are built as a separate object: port and
                                // communication type first, then the v1 community name and the v3
                                // user, context, levels, protocols and passwords.
                                int nSNMPPortNo =
                                        objResultSet.getInt("SNMP_PORT_NO");
                                objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);

                                int nSNMPComType =
                                        objResultSet.getInt("SNMP_COMM_TYPE");
                                // Unlike the vendor below, this enum conversion and the SNMPv3
                                // ones are not guarded, so an exception from them fails the whole
                                // call.
                                EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(nSNMPComType);
                                objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);

                                // get SNMP V1 Setting Info
                                SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
                                String sSNMPV1CommName =
                                        objResultSet.getString("SNMPV1_COMMUNITY_NAME");
                                objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);

                                objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);

                                // get SNMP V3 Setting Info
                                SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
                                String sSNMPV3UserName =
                                        objResultSet.getString("SNMPV3_USER_NAME");
                                objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);

                                String sSNMPV3ContextName =
                                        objResultSet.getString("SNMPV3_CONTEXT_NAME");
                                objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);

                                Integer nSNMPV3SecurityLevel =
                                        objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
                                EnSecurityLevel enSNMPV3SecurityLevel =
                                        EnSecurityLevel.valueOf(nSNMPV3SecurityLevel.intValue());
                                objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);

                                Integer nSNMPV3AuthProtocol =
                                        objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
                                EnAuthProtocol enSNMPV3AuthProtocol =
                                        EnAuthProtocol.valueOf(nSNMPV3AuthProtocol.intValue());
                                objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);

                                String sSNMPV3AuthPassword =
                                        objResultSet.getString("SNMPV3_AUTH_PASSWORD");
                                // The stored auth password goes through PasswordAdapter.unmarshal
                                // before it is set. The privacy password below is handled the same
                                // way.
                                sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
                                objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);

                                int nSNMPV3PrivacyProtocol =
                                        objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
                                EnPrivacyProtocol enSNMPV3PrivacyControl =
                                        EnPrivacyProtocol.valueOf(nSNMPV3PrivacyProtocol);
                                objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);

                                String sSNMPV3PrivacyPassword =
                                        objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
                                sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
                                objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);

                                objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);

                                // Add the SNMP setting info to the Device object
                                objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);

                                // Set the deviceHostName object
                                String sDeviceHostName =
                                        objResultSet.getString("DEVICE_HOST_NAME");
                                objDeviceInfo.setDeviceHostName(sDeviceHostName);

                                // Set the Device Location to device object
                                String sDeviceLocation =
                                        objResultSet.getString("DEVICE_LOCATION");

                                objDeviceInfo.setDeviceLocation(sDeviceLocation);

                                // Set the Manufacture to device object
                                String sManufacture =
                                        objResultSet.getString("MANUFACTURE");
                                // A NULL MANUFACTURE is stored as an empty string, so callers
                                // never see null for this field.
                                if (sManufacture != null)
                                    objDeviceInfo.setManufacture(sManufacture);
                                else
                                    objDeviceInfo.setManufacture("");

                                // The vendor lookup has its own catch. Any failure reading or
                                // converting VENDOR falls back to EnProductVendor.None, so a bad
                                // vendor value keeps the row instead of failing the call.
                                try
                                {

                                    // Set the Vendor to device object
                                    Integer nProdVendor =
                                            objResultSet.getInt("VENDOR");
                                    EnProductVendor enProdVendor =
                                            EnProductVendor.valueOf(nProdVendor.intValue());
                                    objDeviceInfo.setVendor(enProdVendor);
                                }
                                catch (Exception ex)
                                {
                                    objDeviceInfo.setVendor(EnProductVendor.None);
                                }

                                // Add the Device object to the Managed Device Information List object
                                lstManagedDevInfo.add(objDeviceInfo);
                            }
                            // Setting objStmt to null after closing stops the finally block from
                            // closing the same statement again.
                            objStmt.close();
                            objStmt = null;
                        }


                        // The commit and close run only after every MAC has been processed.
                        // Clearing objConnect keeps the finally block from committing and closing
                        // a second time.
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return lstManagedDevInfo; // return the device informations
                    }
                    catch (SQLException ex)
                    {
                        // This ErrorInfo is only logged. m_objErrorInfo is set only if the
                        // exception is rethrown, and then it holds code 23748 from the outer
                        // catch.
                        ErrorInfo objErroInfo = new ErrorInfo(27172, ex);
                        DCALogManager.Error(
                                "SQLITE" + "	" + "getDeviceList()-[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        // A retry needs both conditions: this is the first attempt, and the
                        // message begins with "[SQLITE_BUSY]". Any other SQLException, or a busy
                        // error on the second attempt, is rethrown to the outer catch.
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            // Any rows gathered before the busy error are discarded, so the retry
                            // rebuilds the list from the start.
                            if (lstManagedDevInfo != null)
                                lstManagedDevInfo = null;
                            if (objConnect != null)
                            {
                                // The partial work is rolled back and the reference is cleared;
                                // the next iteration opens a fresh connection.
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            // A 100 ms pause comes before the single retry. An
                            // InterruptedException from this sleep reaches the outer catch and
                            // makes the call return null.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                        }
                        else
                            throw ex;
                    }
                }

            }
            catch (Exception ex)
            {
                // Set the Error info
                m_objErrorInfo =
                        new ErrorInfo(23748, ex);
                // Every failure ends here, including rethrown SQLExceptions, NumberFormatException
                // from parsing, and interruption. The error is stored as code 23748 and the open
                // connection is rolled back before null is returned.
                try
                {
                    if (lstManagedDevInfo != null)
                        lstManagedDevInfo = null;

                    if (objConnect != null)
                        objConnect.rollback();

                    return null; // return null indiacates the Error
                }
                catch (SQLException e)
                {
                    // A rollback that itself fails still yields null; the original error already
                    // stored in m_objErrorInfo is kept.
                    return null; // return null indiacates the Error
                }
            }
            finally
            {
                // The finally block runs after every return above. On the success path both
                // references are already null, so it only does work after an early return or an
                // error.
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e)
                    {
                    }
                }
                // This closes a connection that is still open, such as after the missing-table
                // return or after an error rollback, by committing it first. Exceptions here are
                // swallowed so they cannot replace the method's result.
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException e)
                    {
                    }
                }
            }
        }
    }

	/**
	 * Reads the managed devices whose status is in the given list and rebuilds
	 * each row as a DeviceInfo with its SNMP settings. Retries once when the
	 * database is busy. Returns null on failure, with the error kept in
	 * m_objErrorInfo.
	 */
	public List<DeviceInfo> getDeviceListByDeviceTypeList(
			List<EnDevStatus> lstDeviceType) {
		synchronized (m_Lock) {
			List<DeviceInfo> lstManagedDevInfo = null;
			PasswordAdapter objPasswordAdapter = null;
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			// Counts attempts, starting at 1: a busy failure on attempt 1 is retried and a failure
			// on attempt 2 is rethrown, so at most two attempts run.
			int nRetryCount = 1;

			try {
				// Each pass is one full attempt with fresh helper objects and a new connection;
				// the loop is left only by a return or by a thrown exception.
				while (true) {
					try {
						objSQliteCreator = new SQLite_MANAGEDDEVICE();
						objPasswordAdapter = new PasswordAdapter();
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null; // Internal function failed. and ErroInfo
							// would have been taken care of.
						}
						boolean bTableExist = objDCASQLiteUtility.isTableExist(
								objConnect, "MANAGED_DEVICE_INFO");
						// A missing table yields an empty list rather than null, so callers can
						// tell an empty store from a failure; the finally block still commits and
						// closes the connection.
						if (!bTableExist) {
							return new ArrayList<DeviceInfo>();
						}
						sQuery = objSQliteCreator
								.getManagedDeviceInfoFromDevListStatus(lstDeviceType);
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null; // Internal function failed. and ErroInfo
							// would have been taken care of.
						}

						DCALogManager
								.Trace("SQLITE	SQLite_ManagedDeviceSettingManager-getDeviceListByDeviceTypeList()-"
										+ "getManagedDeviceInfoFromDevStatus(lstDeviceType): "
										+ "Query: "
										+ sQuery);

						objStmt = objConnect.createStatement();
						objResultSet = objStmt.executeQuery(sQuery);
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(
									23685,
									"Invalid result set. ((objResultSet == null)");
							return null;
						}

						lstManagedDevInfo = new ArrayList<DeviceInfo>();
						while (objResultSet.next()) {
							DeviceInfo objDeviceInfo = new DeviceInfo();

							String sMacAddress = objResultSet
									.getString("MAC_ADDRESS");
							// Rows without a usable MAC address (null, empty or only whitespace)
							// are dropped without error, so the returned list can be shorter than
							// the row count.
							if (sMacAddress == null || sMacAddress.isEmpty()
									|| sMacAddress.trim().isEmpty()) {
								continue;
							}
							objDeviceInfo.setMacAddress(sMacAddress);

							String sDeviceID = objResultSet
									.getString("DEVICE_ID");
							objDeviceInfo.setDeviceID(sDeviceID);

							String sDeviceName = objResultSet
									.getString("DEVICE_NAME");
							objDeviceInfo.setDeviceName(sDeviceName);

							// getInt returns 0 for SQL NULL, so a missing status is mapped through
							// valueOf(0).
							Integer nStatus = objResultSet.getInt("STATUS");
							EnDevStatus enStatus = EnDevStatus
									.valueOf(nStatus);
							objDeviceInfo.setStatus(enStatus);

							String sDevConnectTime = objResultSet
									.getString("DEV_CONNECT_TIME");
							Date dtDevInitConnectedTime = convertUTCStringToDate(sDevConnectTime);
							objDeviceInfo
									.setDevInitConnectedTime(dtDevInitConnectedTime);

							String sDevConnectTimeLocal = objResultSet
									.getString("DEV_CONNECT_TIME_LOCAL");
							Date dtDevInitConnectedTimeLocal = convertStringToDate(sDevConnectTimeLocal);
							objDeviceInfo
									.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);

							String sProductID = objResultSet
									.getString("PRODUCT_ID");
							objDeviceInfo.setProductID(sProductID);

							Integer nLatestTotalCount = objResultSet
									.getInt("TOTAL_COUNT");
							objDeviceInfo.setLatestTotalCount(nLatestTotalCount);

							// Read as an object so that SQL NULL and empty text leave the unit
							// unset; any other value must parse as an integer, or the
							// NumberFormatException ends the whole call with null.
							Object objValue = objResultSet.getObject("TOTAL_COUNT_UNIT");
							if (objValue != null && !objValue.toString().isEmpty()) {
								objDeviceInfo.setLatestTotalCountUnit(Integer.parseInt(objValue.toString()));
							}
							Integer nLatestTotalPrintCount = objResultSet
									.getInt("PRINT_COUNT");
							objDeviceInfo
									.setLatestPrintCount(nLatestTotalPrintCount);

							int nComType = objResultSet.getInt("COM_TYPE");
							objDeviceInfo.setCommunicationType(nComType);

							String sSerialNumber = objResultSet
									.getString("SERIAL_NUMBER");
							objDeviceInfo.setSerialNumber(sSerialNumber);

							String sDeviceAddress = objResultSet
									.getString("DEVICE_ADDRESS");
							objDeviceInfo.setDeviceAddress(sDeviceAddress);

							String sERPID = objResultSet.getString("ERP_ID");
							objDeviceInfo.setERPID(sERPID);

							String sSysObjectID = objResultSet
									.getString("SYS_OBJ_ID");
							objDeviceInfo.setSysObjectID(sSysObjectID);

							String sProduct = objResultSet
									.getString("PRODUCT");
							objDeviceInfo.setProduct(sProduct);

							String sSupportCounterList = objResultSet
									.getString("SUPPORT_COUNTER_TYPE");
							// A null history is only logged; the row is still kept and stores a
							// null history.
							SupportCounterHistory objSuppCnterHist = getSuppoertCounterType(sSupportCounterList);
							if (objSuppCnterHist == null) {
								DCALogManager
										.Info("SQLITE	SQLite_ManagedDeviceSettingManager-getSuppoertCounterType()-function failed");
							}
							objDeviceInfo
									.setSupportCounterHistory(objSuppCnterHist);

							String sComSrvRegist = objResultSet
									.getString("COM_SERVER_REGIST");
							// Any value above zero means registered, e.g. "1" gives true and "0"
							// gives false; null or non-numeric text throws and makes the whole
							// read return null.
							int nValue = Integer.parseInt(sComSrvRegist);
							boolean bComSrvRegist = (nValue > 0) ? true : false;
							objDeviceInfo.setCommSerRegist(bComSrvRegist);

							SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
							int nSNMPPortNo = objResultSet
									.getInt("SNMP_PORT_NO");
							objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);

							int nSNMPComType = objResultSet
									.getInt("SNMP_COMM_TYPE");
							EnSnmpSetting enSNMPCommType = EnSnmpSetting
									.valueOf(nSNMPComType);
							objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);

							SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
							String sSNMPV1CommName = objResultSet
									.getString("SNMPV1_COMMUNITY_NAME");
							objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
							objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);

							SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
							String sSNMPV3UserName = objResultSet
									.getString("SNMPV3_USER_NAME");
							objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);
							String sSNMPV3ContextName = objResultSet
									.getString("SNMPV3_CONTEXT_NAME");
							objSNMPV3Setting
							.setSNMPV3ContextName(sSNMPV3ContextName);
							Integer nSNMPV3SecurityLevel = objResultSet
									.getInt("SNMPV3_SECURITY_LEVEL");
							EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel
									.valueOf(nSNMPV3SecurityLevel);
							objSNMPV3Setting
							.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);
							Integer nSNMPV3AuthProtocol = objResultSet
									.getInt("SNMPV3_AUTH_PROTOCOL");
							EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol
									.valueOf(nSNMPV3AuthProtocol);
							objSNMPV3Setting
							.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);
							String sSNMPV3AuthPassword = objResultSet
									.getString("SNMPV3_AUTH_PASSWORD");
							// Both SNMPv3 passwords are passed through PasswordAdapter.unmarshal
							// before being set, so the DeviceInfo holds the adapter's output
							// rather than the raw column text.
							sSNMPV3AuthPassword = objPasswordAdapter
									.unmarshal(sSNMPV3AuthPassword);
							objSNMPV3Setting
							.setSNMPV3AuthPassword(sSNMPV3AuthPassword);
							int nSNMPV3PrivacyProtocol = objResultSet
									.getInt("SNMPV3_PRIVACY_PROTOCOL");
							EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol
									.valueOf(nSNMPV3PrivacyProtocol);
							objSNMPV3Setting
							.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);
							String sSNMPV3PrivacyPassword = objResultSet
									.getString("SNMPV3_PRIVACY_PASSWORD");
							sSNMPV3PrivacyPassword = objPasswordAdapter
									.unmarshal(sSNMPV3PrivacyPassword);
							objSNMPV3Setting
							.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);
							objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
							objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);

							String sDeviceHostName = objResultSet
									.getString("DEVICE_HOST_NAME");
							objDeviceInfo.setDeviceHostName(sDeviceHostName);

							String sDeviceLocation = objResultSet
									.getString("DEVICE_LOCATION");
							objDeviceInfo.setDeviceLocation(sDeviceLocation);

							String sManufacture = objResultSet
									.getString("MANUFACTURE");
							// A null manufacturer is stored as an empty string.
							if (sManufacture != null) {
								objDeviceInfo.setManufacture(sManufacture);
							} else {
								objDeviceInfo.setManufacture("");
							}
							// Any exception while reading or mapping the vendor falls back to
							// EnProductVendor.None instead of failing the whole read.
							try {
								Integer nProdVendor = objResultSet.getInt("VENDOR");
								EnProductVendor enProdVendor = EnProductVendor.valueOf(nProdVendor);
								objDeviceInfo.setVendor(enProdVendor);
							}catch(Exception ex) {
								objDeviceInfo.setVendor(EnProductVendor.None);
							}
							lstManagedDevInfo.add(objDeviceInfo);
						}
						// On success the statement and connection are closed and nulled here, so
						// the finally block finds nothing left to close.
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return lstManagedDevInfo;
					} catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(
								27167, ex);
						DCALogManager
						.Error("SQLITE	getDeviceListByDeviceTypeList()-[SQLITE] SQL Exception occured. "
								+ "RetryCount:"
								+ nRetryCount
								+ " (MAX Retry: "
								+ DCASQLiteUtility.MAX_RETRYC_COUNT
								+ ")",
								objErroInfo.getDetailErrorCode(),
								objErroInfo.getException());
						// Trace: the first attempt fails with a message starting [SQLITE_BUSY] and
						// the count is 1 < 2, so the connection is rolled back, the count becomes
						// 2, the thread sleeps 100 ms and the loop reruns. A second failure, or
						// any non-busy message, is rethrown to the outer catch.
						if ((nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT)
								|| !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())
								.find()) {
							throw ex;
						} else {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
						}
					}
				}
			} catch (Exception ex) {
				// Reached by rethrown SQL errors, parse failures and an interrupted sleep. The
				// connection, if still held, is rolled back and null is returned.
				m_objErrorInfo = new ErrorInfo(23686, ex);
				try {
					if (objConnect != null) {
						objConnect.rollback();
					}
					return null;
				} catch (SQLException e) {
					return null;
				}
			} finally {
				// Runs on every exit, including the early returns after the connection opened;
				// close and commit errors are swallowed so they never replace the method's result.
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException sqle) {
					}
				}
				if (objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException sqle) {
					}
				}
			}
		}
	}
    /*
     * This method retrieves device details and updates the device setting info provided by the Parameter
     * @param sDeviceID             [in]:String type device id information
     * @param objDeviceInfo         [out]:DeviceInfo type output parameter which contains the details of specified Device
     *                                    (null if no device was found)
     * @return returns true: If the device information was queried from the DB.
     *                 false: Upon fail.
     */
    public boolean getDevice(String sDeviceID, DataType<DeviceInfo> objDeviceInfo) {
        // thread lock object
        synchronized (m_Lock) {
            final String DEV_CONNECT_TIME = "DEV_CONNECT_TIME";
            final String DEV_CONNECT_TIME_LOCAL = "DEV_CONNECT_TIME_LOCAL";
            // Created anew on each attempt inside the retry loop. Both stored SNMPv3 passwords
            // pass through its unmarshal before they are placed in the result.
            PasswordAdapter objPasswordAdapter = null;
            // Connection object
            Connection objConnect = null;
            // Statement object
            Statement objStmt = null;
            // Resultset object
            ResultSet objResultSet = null;
            // Contain SQLite query
            String sQuery = "";
            // create object
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            // retry count
            int nRetryCount = 1;
            // The outer try catches everything the inner loop lets escape. That includes non-busy
            // SQLExceptions, a second busy failure, number parsing failures and an interrupted
            // sleep, and each becomes error 23636 with a false return.
            try {
                // Init to null
                objDeviceInfo.setValue(null);
                // SQLite utility for internal function
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                // Check device ID
                if (sDeviceID != null && !sDeviceID.isEmpty()) {
                    // Each pass is one full attempt on a fresh connection. It ends with a return
                    // on success or on a handled failure, a continue for a busy retry, or a throw.
                    // nRetryCount starts at 1 and a retry is allowed only while it is below 2, so
                    // there are at most two attempts.
                    while (true) {
                        // Only SQLException is caught here; any other exception skips the retry
                        // logic and goes straight to the outer handler.
                        try {
                            // Creating SQLite query object
                            objSQliteCreator = new SQLite_MANAGEDDEVICE();
                            // Creating PasswordAdapter  object
                            objPasswordAdapter = new PasswordAdapter();
                            // Creating SQLite connection to SQLite database
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                            // Check DB connection
                            if (objConnect == null) {
                                // A null connection means the utility recorded the cause, so its
                                // error info is copied for the caller. The finally block then has
                                // nothing to close.
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                // Failed to DB connection
                                return false;
                            }

                            // To check the table is available or not.
                            boolean bTableExist = objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO");
                            // Unlike addDeviceInfo, a missing table is not created here; it is
                            // reported as a failure.
                            if (!bTableExist) {
                                //Check result code
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    // Error info present after isTableExist returned false means
                                    // the check itself failed. That error is reported in
                                    // preference to the generic 23112 "table does not exist"
                                    // error.
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                } else {
                                    // Error:MANAGED_DEVICE_INFO table is not exist
                                    m_objErrorInfo = new ErrorInfo(23112, "getDevice(): MANAGED_DEVICE_INFO table is not exist");
                                    // Reaching here means the check worked and the table is
                                    // absent; code 23112 tells this apart from a failed check. The
                                    // finally block still commits and closes the open connection.
                                    return false;
                                }
                            }
                            // Get query for the device ID
                            sQuery = objSQliteCreator.getManagedDeviceInfoFromDeviceID(sDeviceID);
                            // Check result code
                            if (sQuery == null) {
                                // A null query means the builder rejected the device ID, and its
                                // own error info is passed on.
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            //Trace log
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-getDevice()-getManagedDeviceInfoFromDeviceID: Query: " + sQuery);
                            // Statement object
                            objStmt = objConnect.createStatement();
                            // Create  ResultSet object
                            // Executing query
                            objResultSet = objStmt.executeQuery(sQuery);
                            // ResultSet object
                            if (objResultSet == null) {
                                // Indicate the result set is invalid
                                m_objErrorInfo = new ErrorInfo(23106, "Invalid result set. ((objResultSet == null)");
                                // Returning here still runs the finally block, which closes the
                                // statement and commits and closes the connection.
                                return false;
                            }
                            // Rows are scanned until one has a non-empty MAC_ADDRESS. That row
                            // alone is mapped, and the loop is left with break; rows without a MAC
                            // address are skipped. If no row qualifies, the method still returns
                            // true with the output left null, meaning the query ran but found no
                            // usable device.
                            while (objResultSet.next()) {
                                // Create DeviceInfo object
                                DeviceInfo objDeviceInfoLocal = new DeviceInfo();
                                // Get MacAddress
                                String sMacAddress = objResultSet.getString("MAC_ADDRESS");
                                // Check macAddress
                                if (sMacAddress != null && !sMacAddress.isEmpty()) {
                                    // From here the row is accepted and its columns are copied
                                    // into a local DeviceInfo. The caller's output is set only
                                    // after every field succeeds, so a failure midway leaves the
                                    // output null.
                                    objDeviceInfoLocal.setMacAddress(sMacAddress);
                                    // Get DeviceID
                                    String sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
                                    // Set DeviceID
                                    objDeviceInfoLocal.setDeviceID(sDeviceIDLocal);
                                    // Get DeviceName
                                    String sDeviceName = objResultSet.getString("DEVICE_NAME");
                                    // set DeviceName
                                    objDeviceInfoLocal.setDeviceName(sDeviceName);
                                    // Get Status
                                    Integer nStatus = objResultSet.getInt("STATUS");
                                    // getInt returns 0 for an SQL NULL, so a NULL STATUS reaches
                                    // EnDevStatus.valueOf as 0.
                                    EnDevStatus enStatus = EnDevStatus.valueOf(nStatus);
                                    objDeviceInfoLocal.setStatus(enStatus);
                                    // Get DevConnectTime
                                    String sDevConnectTime = objResultSet.getString(DEV_CONNECT_TIME);
                                    // DEV_CONNECT_TIME is converted with convertUTCStringToDate,
                                    // while DEV_CONNECT_TIME_LOCAL below goes through
                                    // convertStringToDate. The two columns therefore cannot share
                                    // a converter.
                                    Date dtDevInitConnectedTime = convertUTCStringToDate(sDevConnectTime);
                                    objDeviceInfoLocal.setDevInitConnectedTime(dtDevInitConnectedTime);
                                    // Get DevConnectTime (Localtime)
                                    String sDevConnectTimeLocal = objResultSet.getString(DEV_CONNECT_TIME_LOCAL);
                                    Date dtDevInitConnectedTimeLocal = convertStringToDate(sDevConnectTimeLocal);
                                    objDeviceInfoLocal.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);
                                    // Get ProductID
                                    String sProductID = objResultSet.getString("PRODUCT_ID");
                                    //Set ProductID
                                    objDeviceInfoLocal.setProductID(sProductID);
                                    // Get TotalCount
                                    Integer nLatestTotalCount = objResultSet.getInt("TOTAL_COUNT");
                                    // A NULL TOTAL_COUNT becomes 0 through getInt, so an unset
                                    // count and a zero count look the same to callers.
                                    objDeviceInfoLocal.setLatestTotalCount(nLatestTotalCount);
                                    // Get TotalCountUnit
                                    Object objValue = objResultSet.getObject("TOTAL_COUNT_UNIT");
                                    // TOTAL_COUNT_UNIT is read as an Object so that NULL and empty
                                    // values can be told apart from a number. In those cases the
                                    // setter is not called and the DeviceInfo keeps its default. A
                                    // non-numeric value makes parseInt throw
                                    // NumberFormatException, which is not an SQLException, so the
                                    // whole lookup fails with 23636 and no retry.
                                    if (objValue != null && !objValue.toString().isEmpty()) {
                                        objDeviceInfoLocal.setLatestTotalCountUnit(Integer.parseInt(objValue.toString()));
                                    }
                                    // Get PrintCount
                                    Integer nLatestTotalPrintCount = objResultSet.getInt("PRINT_COUNT");
                                    // Like TOTAL_COUNT, a NULL PRINT_COUNT arrives here as 0.
                                    objDeviceInfoLocal.setLatestPrintCount(nLatestTotalPrintCount);
                                    // Get Communication type
                                    int nComType = objResultSet.getInt("COM_TYPE");
                                    // Set communication type
                                    objDeviceInfoLocal.setCommunicationType(nComType);
                                    // Get SerialNumber
                                    String sSerialNumber = objResultSet.getString("SERIAL_NUMBER");
                                    // Set SerialNumber
                                    objDeviceInfoLocal.setSerialNumber(sSerialNumber);
                                    // Get device address
                                    String sDeviceAddress = objResultSet.getString("DEVICE_ADDRESS");
                                    // Set device address
                                    objDeviceInfoLocal.setDeviceAddress(sDeviceAddress);
                                    // Get ERP ID
                                    String sERPID = objResultSet.getString("ERP_ID");
                                    // Set ERP ID
                                    objDeviceInfoLocal.setERPID(sERPID);
                                    // Get system object ID
                                    String sSysObjectID = objResultSet.getString("SYS_OBJ_ID");
                                    // Set system object ID
                                    objDeviceInfoLocal.setSysObjectID(sSysObjectID);
                                    // Get Product
                                    String sProduct = objResultSet.getString("PRODUCT");
                                    // Set Product
                                    objDeviceInfoLocal.setProduct(sProduct);
                                    // Get supported counter type list
                                    String sSupportCounterList = objResultSet.getString("SUPPORT_COUNTER_TYPE");
                                    // Get Supported Counter Type from sSupportCounterList
                                    SupportCounterHistory objSuppCnterHist = getSuppoertCounterType(sSupportCounterList);
                                    // Set supported counter type
                                    objDeviceInfoLocal.setSupportCounterHistory(objSuppCnterHist);
                                    // Get comm server regist
                                    String sComSrvRegist = objResultSet.getString("COM_SERVER_REGIST");
                                    // COM_SERVER_REGIST is parsed from its string form. A NULL or
                                    // non-numeric value throws NumberFormatException, which fails
                                    // the lookup through the outer handler without a retry.
                                    int nValue = Integer.parseInt(sComSrvRegist);
                                    // Any positive number counts as registered: "1" or "2" give
                                    // true, while "0" or "-1" give false.
                                    boolean bComSrvRegist = (nValue > 0) ? true : false;
                                    objDeviceInfoLocal.setCommSerRegist(bComSrvRegist);
                                    // Create SNMPSettingInfo object
                                    SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
                                    // Get snmp port no
                                    int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
                                    // Set SNMP port no
                                    objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);
                                    // Get comm type
                                    int nSNMPComType = objResultSet.getInt("SNMP_COMM_TYPE");
                                    // As with STATUS, a NULL SNMP_COMM_TYPE reaches
                                    // EnSnmpSetting.valueOf as 0.
                                    EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(nSNMPComType);
                                    // Set SNMP comm type
                                    objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);
                                    // Create SNMPV1Setting object
                                    SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
                                    // Get comm name
                                    String sSNMPV1CommName = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
                                    // Set community name
                                    objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
                                    // Set SNMPV1Setting
                                    objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
                                    // Create SNMPV3Setting
                                    SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
                                    // Get v3 username
                                    String sSNMPV3UserName = objResultSet.getString("SNMPV3_USER_NAME");
                                    // Set username
                                    objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);
                                    // Get v3 context name
                                    String sSNMPV3ContextName = objResultSet.getString("SNMPV3_CONTEXT_NAME");
                                    // Set context name
                                    objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);
                                    // Get v3 security level
                                    Integer nSNMPV3SecurityLevel = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
                                    // nSNMPV3SecurityLevel holds the SNMPV3_SECURITY_LEVEL column,
                                    // not the context name read above.
                                    EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3SecurityLevel);
                                    // Set security level
                                    objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);
                                    // Get Auth protocol
                                    Integer nSNMPV3AuthProtocol = objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
                                    EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol.valueOf(nSNMPV3AuthProtocol);
                                    //Set auth protocol
                                    objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);
                                    // Get auth password
                                    String sSNMPV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
                                    // unmarshal the password
                                    sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
                                    // Set auth password
                                    objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);
                                    // Get privacy protocol
                                    int nSNMPV3PrivacyProtocol = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
                                    // nSNMPV3PrivacyProtocol holds the integer from
                                    // SNMPV3_PRIVACY_PROTOCOL, which selects the
                                    // EnPrivacyProtocol. The privacy password itself is read in
                                    // the next step.
                                    EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol.valueOf(nSNMPV3PrivacyProtocol);
                                    // Set privacy protocol
                                    objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);
                                    // Get privacy password
                                    String sSNMPV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
                                    // unmarshal the privacy password
                                    sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
                                    // Set privacy password
                                    objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);
                                    // Set SNMPV3Setting
                                    objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
                                    // Set SNMPSettingInfo
                                    objDeviceInfoLocal.setSNMPSettingInfo(objSNMPSettingInfo);
                                    // Get device host name
                                    String sDeviceHostName = objResultSet.getString("DEVICE_HOST_NAME");
                                    // Set device host name
                                    objDeviceInfoLocal.setDeviceHostName(sDeviceHostName);
                                    // Get device location
                                    String sDeviceLocation = objResultSet.getString("DEVICE_LOCATION");
                                    // Set device location
                                    objDeviceInfoLocal.setDeviceLocation(sDeviceLocation);
                                    // Get Manufacture
                                    String sManufacture = objResultSet.getString("MANUFACTURE");
                                    // A NULL MANUFACTURE is stored as an empty string, so from
                                    // this path the DeviceInfo gets "" rather than null for this
                                    // field.
                                    if (sManufacture != null) {
                                        objDeviceInfoLocal.setManufacture(sManufacture);
                                    } else {
                                        objDeviceInfoLocal.setManufacture("");
                                    }
                                    // Vendor mapping is the only step with its own handler. Any
                                    // exception from reading VENDOR or from
                                    // EnProductVendor.valueOf falls back to EnProductVendor.None
                                    // instead of failing the lookup. Because this catch also
                                    // absorbs an SQLException, a failure here never triggers the
                                    // busy retry.
                                    try {
                                        //Get Vendor
                                        Integer nProdVendor = objResultSet.getInt("VENDOR");
                                        EnProductVendor enProdVendor = EnProductVendor.valueOf(nProdVendor);
                                        objDeviceInfoLocal.setVendor(enProdVendor);
                                    } catch (Exception ex) {
                                        // Fall back to no vendor when the vendor cannot be read
                                        objDeviceInfoLocal.setVendor(EnProductVendor.None);
                                    }
                                    // Check and set
                                    objDeviceInfo.setValue(objDeviceInfoLocal);
                                    // exit from while loop
                                    break;
                                }
                            }
                            // Closing the statement also closes the ResultSet it produced, so the
                            // result set needs no separate close.
                            objStmt.close();
                            objStmt = null;
                            // Commit
                            objConnect.commit();
                            // Close DB connection
                            objConnect.close();
                            // The statement and connection references are nulled after closing, so
                            // the finally block does not close them again or commit on a closed
                            // connection.
                            objConnect = null;
                            // True covers both outcomes of a query that ran: the output holds the
                            // device, or it stays null when no row with a MAC address matched.
                            return true;
                        } catch (SQLException ex) {
                            // Assign output parameter to null
                            objDeviceInfo.setValue(null);
                            //Fill error information.
                            ErrorInfo objErroInfo = new ErrorInfo(27152, ex);
                            // Every SQL failure is logged with its attempt number, including a
                            // busy one that is about to be retried. The 27152 code is only logged
                            // here; it is not stored in m_objErrorInfo.
                            DCALogManager.Error("SQLITE\tgetDevice()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                            // Check for SQLITE_BUSY Exception
                            if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                                //Increment the retryCount
                                nRetryCount = nRetryCount + 1;
                                // close DB Connection
                                if (objConnect != null) {
                                    // Before a retry, pending work on the failed connection is
                                    // rolled back and the reference is dropped. The next attempt
                                    // opens a new connection, and the finally block will not
                                    // commit the failed one. If rollback itself throws, that
                                    // exception leaves the loop and is handled by the outer catch.
                                    objConnect.rollback();
                                    objConnect.close();
                                    objConnect = null;
                                }
                                // break the current cycle , it wait for 100 ms then retry
                                Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                                /*Executing same code once again */
                                continue;
                            }
                            // A second busy failure, or any other SQL error, leaves the loop here.
                            // The outer handler records it as 23636.
                            throw ex;
                        }
                    }
                } else {
                    // A null or empty device ID is rejected without touching the database.
                    // Execution falls through to the end, which clears the output and returns
                    // false.
                    m_objErrorInfo = new ErrorInfo(23111, "getDevice(): Invalid device ID");
                }
            } catch (Exception ex) {
                // Fill error information
                m_objErrorInfo = new ErrorInfo(23636, ex);
                // After an error the connection is rolled back and dropped, so the finally block
                // does not commit partial work. A failure during rollback is swallowed so the
                // original error stays in m_objErrorInfo. In that case the reference stays set,
                // and finally still commits and closes it.
                try {
                    // close DB Connection
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException objException) {
                    // ignored
                }
            } finally {
                // close
                if (objStmt != null) {
                    // Each cleanup step has its own try, so a failure closing the statement does
                    // not stop the connection from being closed.
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException objException) {
                        // ignored
                    }
                }
                // Check connection
                if (objConnect != null) {
                    // Reached when a path returned or failed with the connection still open, such
                    // as the early returns for a missing table or an unbuildable query. The
                    // connection is committed before close, as on the success path.
                    try {
                        // commit changes
                        objConnect.commit();
                        // DB connection close
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException objException) {
                        // ignored
                    }
                }
            }
            // Init to null
            objDeviceInfo.setValue(null);
            // Invalid input or exception case.
            return false;
        }
    }

    /*
     * This method add	or update device settings in managed device db
     * @param objDeviceInfo          [in]:DeviceInfo type input parameter which contains device details
     * @param bOverWrite             [in]:Boolean type input parameter,if the device Information is already exist inside the DB.This
     *                                     flag will indicate whether overwrite the device details or not
     * @return returns true :Upon success
     *                 false:Upon fail
     */
    public boolean addDeviceInfo(DeviceInfo objDeviceInfo, boolean bOverWrite) {
        // thread lock object
        synchronized (m_Lock) {
            // Connection object
            Connection objConnect = null;
            // Statement object
            Statement objStmt = null;
            // Resultset object
            ResultSet objResultSet = null;
            // Contain SQLite query
            String sQuery = "";
            // create object
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            // retry count
            int nRetryCount = 1;
            // local
            String sDeviceIDLocal = "";
            // Same structure as getDevice: an outer try turns any escaping exception into error
            // 23091, an inner loop retries once on SQLITE_BUSY, and finally closes whatever is
            // still open.
            try {
                // Check input parameters
                if (objDeviceInfo == null) {
                    // A null DeviceInfo is rejected before any connection is opened.
                    m_objErrorInfo = new ErrorInfo(23113, "addDeviceInfo(): Invalid input paramater(objDeviceInfo == null)");
                    return false;
                }
                // At most two passes: nRetryCount starts at 1, and a busy failure is retried only
                // while it is below 2.
                while (true) {
                    // The query builder, utility and connection are created anew for each attempt,
                    // so error info from a failed attempt does not carry over.
                    try {
                        // Creating SQLite query object
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        // SQLite utility for internal function
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        // Creating SQLite connection to SQLite database
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        // Check DB connection
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            // Failed to DB connection
                            return false;
                        }
                        // To check the table is available or not.
                        boolean bTableExist = objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO");
                        // A missing table is created here, so adding the first device to an empty
                        // database works. A failed existence check, signalled by error info being
                        // present, is still reported as an error.
                        if (!bTableExist) {
                            //Check result code
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            } else {
                                // Get create table query
                                sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
                                // Check result code
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                //Trace log
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-createManagedDeviceInfoTableQurey: Query: " + sQuery);
                                // To create table
                                boolean bCreateTableResult = objDCASQLiteUtility.createTable(objConnect, sQuery);
                                // Check create table performed correctly or not
                                if (!bCreateTableResult) {
                                    // createTable reports failure through the utility's error
                                    // info, which is passed on unchanged.
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                            }
                        }
                        // Statement object
                        objStmt = objConnect.createStatement();
                        // Get query for the device ID
                        sQuery = objSQliteCreator.getManagedDeviceIDQuery(objDeviceInfo.getDeviceID());
                        // check whether query is available or not
                        if (sQuery == null) {
                            // Set error info
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            // Early returns like this still pass through finally, which closes the
                            // statement and commits and closes the connection.
                            return false;
                        }
                        //Trace log
                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceIDQuery: Query: " + sQuery);
                        // Create local result set
                        objResultSet = objStmt.executeQuery(sQuery);
                        // ResultSet object
                        if (objResultSet == null) {
                            // Append log detail as error
                            m_objErrorInfo = new ErrorInfo(23107, "Invalid result set. ((objResultSet == null)");
                            // Failed to execute the query
                            return false;
                        }
                        // If several rows come back, the loop keeps the DEVICE_ID of the last one.
                        // If none come back, the value held before the loop is kept.
                        while (objResultSet.next()) {
                            sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
                        }
                        // The ID match below ignores case, so a stored "ABC123" and an incoming
                        // "abc123" count as the same device. bExecuteQuery stays false only when
                        // the device exists and bOverWrite is false. The method then commits
                        // without writing and still returns true, so leaving an existing device
                        // unchanged counts as success.
                        boolean bExecuteQuery = false;
                        // Check if same Device ID is available or not.
                        if (sDeviceIDLocal != null && sDeviceIDLocal.equalsIgnoreCase(objDeviceInfo.getDeviceID())) {
                            // check for overwrite
                            if (bOverWrite) {
                                // To indicate query is available
                                bExecuteQuery = true;
                                // Get update query for the device ID
                                sQuery = objSQliteCreator.getManagedDeviceUpdateFromDeviceIDQuery(objDeviceInfo);
                                //check for getManagedDeviceUpdateFromDeviceIDQuery
                                if (sQuery == null) {
                                    // Fill error info
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    // Query formation failed
                                    return false;
                                }
                                //Trace log
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceUpdateFromDeviceIDQuery: Query: " + sQuery);
                            }
                        } else {
                            // Get insert query for the device
                            sQuery = objSQliteCreator.getManagedDeviceAddInfoQuery(objDeviceInfo);
                            // check for get managed device add info query
                            if (sQuery == null) {
                                // Fill error info
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                // Query formation failed
                                return false;
                            }
                            // A device not found in the table is always inserted, whatever
                            // bOverWrite says.
                            bExecuteQuery = true;
                        }
                        // Check the query is available or not.
                        if (bExecuteQuery) {
                            // Execute the query
                            objStmt.executeUpdate(sQuery);
                        }
                        // close
                        objStmt.close();
                        // As in getDevice, the statement is closed and nulled, then the connection
                        // is committed, closed and nulled, so on success the finally block finds
                        // nothing left to close.
                        objStmt = null;
                        // Commit the transaction
                        objConnect.commit();
                        // close DB connection
                        objConnect.close();
                        objConnect = null;
                        // QUERY EXECUTED SUCCESSFULLY.
                        return true;
                    } catch (SQLException ex) {
                        //Fill error information.
                        ErrorInfo objErroInfo = new ErrorInfo(27153, ex);
                        // Logged with code 27153 and the attempt number. If the error is later
                        // rethrown, the code stored for callers is 23091.
                        DCALogManager.Error("SQLITE\taddDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        // Check for SQLITE_BUSY Exception
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            //Increment the retryCount
                            nRetryCount = nRetryCount + 1;
                            // close DB Connection
                            if (objConnect != null) {
                                // Rollback discards any partial insert or update from the failed
                                // attempt before the 100 ms wait and the retry on a new
                                // connection.
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            // break the current cycle , it wait for 100 ms then retry
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            /*Executing same code once again */
                            continue;
                        }
                        // Non-busy errors and a second busy failure are rethrown to the outer
                        // handler, which records them as 23091.
                        throw ex;
                    }
                }
            } catch (Exception ex) {
                // Fill error information
                m_objErrorInfo = new ErrorInfo(23091, ex);
                // If rollback fails here, objConnect stays set, and the finally block still
                // commits and closes it.
                try {
                    // close DB Connection
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException objException) {
                    // ignored
                }
            } finally {
                // close
                if (objStmt != null) {
                    // The statement is closed in its own try, so a failure here does not keep the
                    // connection below from being committed and closed.
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException objException) {
                        // ignored
                    }
                }
                // Check connection
                if (objConnect != null) {
                    // Reached on early returns with the connection still open, for example when a
                    // query could not be built after the table was created. The connection is
                    // committed before closing, as on the success path.
                    try {
                        // commit changes
                        objConnect.commit();
                        // DB connection close
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException objException) {
                        // ignored
                    }
                }
            }
            // Reached only after the outer catch has recorded the error; every other path returns
            // from inside the loop or before it.
            return false;
        }
    }

	/**
	 * This function is responsible to insert OR update Managed device information.
	 * @param lstDeviceInfo		List of type DeviceInfo which contains device info to be added or Updated.
	 * @param bOverWrite True to Update existing data, FALSE Only insert new data.
	 * @return List of type String. Return device ID of successfully added or updated devices.
	 * On error return NULL and m_objErrorInfo contains error information.
	 */
	public List<String> addDeviceInfo(List<DeviceInfo>lstDeviceInfo,boolean bOverWrite)
	{
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			int nRetryCount = 1; 
			String sDeviceIDLocal = "";
			List<DeviceInfo> lstDeviceInfoAdd= null;
			List<DeviceInfo> lstDeviceInfoUpdate= null;
			List<String> lstResult = null;

			try {
				if(lstDeviceInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(23114,
							"addDeviceInfo(lstDeviceInfo, bOverWrite): Invalid input parameter(lstDeviceInfo == null)");
					return null;
				}
				while(true)
				{
					try
					{
						objSQliteCreator  = new SQLite_MANAGEDDEVICE();
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}
						// create MANAGED_DEVICE_INFO table if not exist.
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return null;
							}
							sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
							if(sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return null;
							}
							DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-createManagedDeviceInfoTableQurey: Query: " + sQuery);
							if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return null;
							}
						}
						objStmt = objConnect.createStatement();
						lstDeviceInfoAdd= new ArrayList<DeviceInfo>();
						lstDeviceInfoUpdate= new ArrayList<DeviceInfo>();
						lstResult = new ArrayList<String>();
						for(int nIndex = 0;nIndex < lstDeviceInfo.size();nIndex++)
						{
							sDeviceIDLocal="";
							DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);
							if(objDevInfo != null)
							{
								sQuery = objSQliteCreator.getManagedDeviceIDQuery(objDevInfo.getDeviceID()); 
								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceIDQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);
									if(objResultSet != null)
									{
										if(objResultSet.next())
										{
											sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
										}
										if(sDeviceIDLocal != null && sDeviceIDLocal.equalsIgnoreCase(objDevInfo.getDeviceID()))
										{
											if(bOverWrite == true)
											{
												lstDeviceInfoUpdate.add(objDevInfo);
											}
										}
										else
										{
											lstDeviceInfoAdd.add(objDevInfo);
										}
									}
								}
							}
						}
						for(int nIndex = 0;nIndex < lstDeviceInfoUpdate.size();nIndex++)
						{
							DeviceInfo objInfo = lstDeviceInfoUpdate.get(nIndex);
							if(objInfo != null)
							{
								sQuery = objSQliteCreator.getManagedDeviceUpdateFromDeviceIDQuery(objInfo); 
								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceUpdateFromDeviceIDQuery: Query: " + sQuery);
									int nRes = objStmt.executeUpdate(sQuery);
									if(nRes == 1)
									{
										lstResult.add(objInfo.getDeviceID());
									}
								}
							}
						}
						for(int nIndex = 0;nIndex < lstDeviceInfoAdd.size();nIndex++)
						{
							DeviceInfo objInfo = lstDeviceInfoAdd.get(nIndex);
							if(objInfo != null)
							{
								sQuery = objSQliteCreator.getManagedDeviceAddInfoQuery(objInfo); 
								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceAddInfoQuery: Query: " + sQuery);
									int nRes = objStmt.executeUpdate(sQuery);
									if(nRes == 1)
									{
										lstResult.add(objInfo.getDeviceID());
									}
								}
							}
						}
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return lstResult;
					}
					catch (SQLException ex)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27154, ex);
						DCALogManager.Error("SQLITE\taddDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {// SQLite Error: database is locked (SQLITE_BUSY), retry once
							if(objConnect != null)
							{
								// rollback existing operation to release lock on SQLite DB
								objConnect.rollback();
								objConnect.close();
								objConnect = null; // connection is already rolled back 
							}
							++nRetryCount;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						throw ex;				
					}
				}
			}
			catch(Exception ex)
			{
				m_objErrorInfo = new ErrorInfo(23092, ex);
				try {
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				} catch ( SQLException ex2 ) {
					// ignore rollback failure
				}
			}
			finally{
				try {
					if(objStmt != null)
					{
						objStmt.close();
						objStmt = null;
					}
				} catch (SQLException e) {
					// Ignore closing exception
				}
				try {
					if(objConnect != null)
					{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
				} catch (SQLException e) {
					// Ignore closing exception
				}
			}
			return null;
		}
	}

	/**
	 * This function is responsible to insert or update Managed device information.
	 * @param lstDeviceInfo		List of type DeviceInfo which contains device info to be added or Updated.
	 * @param bOverWrite True to Update existing data, FALSE Only insert new data.
	 * @param nMaxDeviceCnt maximum device count limit.
	 * @return List of type String. Return device MAC Address of successfully added or updated devices.
	 * On error return NULL and m_objErrorInfo contains error information.
	 */
	public List<String> addDeviceInfoFromMacAddress(List<DeviceInfo>lstDeviceInfo,boolean bOverWrite,int nMaxDeviceCnt)
	{
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			int nRetryCount = 1; 
			String sMACAddressLocal = "";
			List<DeviceInfo> lstDeviceInfoAdd= null;
			List<DeviceInfo> lstDeviceInfoUpdate= null;
			List<String> lstResult = null;
			int nDeviceCount = 0;
			int nRemoveDevCnt = -1;
			try {
				if(lstDeviceInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(23115,
							"addDeviceInfoFromMacAddress(lstDeviceInfo, bOverWrite): Invalid input parameter(lstDeviceInfo == null)");
					return null;
				}
				while(true)
				{
					try
					{
						objSQliteCreator  = new SQLite_MANAGEDDEVICE();
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						// get SQLite DB connection object.
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}
						// create MANAGED_DEVICE_INFO table if not exist.
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return null;
							}
							sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
							if(sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return null;
							}
							DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfoFromMacAddress()-createManagedDeviceInfoTableQurey: Query: " + sQuery);
							if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return null;
							}
						}
						objStmt = objConnect.createStatement();
						lstDeviceInfoAdd= new ArrayList<DeviceInfo>();
						lstDeviceInfoUpdate= new ArrayList<DeviceInfo>();
						lstResult = new ArrayList<String>();
						sQuery = objSQliteCreator.getManagedDeviceCountQuery(); 
						// get managed device count from already added device information on SQLite DB.
						nDeviceCount = getMangedDeviceCount(objConnect,"MANAGED_DEVICE_INFO");
						if(nDeviceCount < 0)
						{
							nDeviceCount = 0;
						}
						for(int nIndex = 0;nIndex < lstDeviceInfo.size();nIndex++)
						{
							sMACAddressLocal="";
							DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);
							if(objDevInfo != null)
							{
								sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(objDevInfo.getMacAddress()); 
								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfoFromMacAddress()-getManagedDeviceMacAddressQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);
									if(objResultSet != null)
									{
										if(objResultSet.next())
										{
											// read Managed Device MAC ADDRESS from SQLite DB to avoid duplication.
											sMACAddressLocal = objResultSet.getString("MAC_ADDRESS");
										}
										if((sMACAddressLocal != null) && (sMACAddressLocal.equalsIgnoreCase(objDevInfo.getMacAddress())))
										{
											if(bOverWrite == true)
											{
												// if same device data present on SQLite DB and overwrite flag is set to TRUE then update device data on DB.
												lstDeviceInfoUpdate.add(objDevInfo);
											}
										}
										// if same device not present on DB then add to List.
										else
										{
											lstDeviceInfoAdd.add(objDevInfo);
										}
									}
								}
							}
						}
						// -1 means no device limit
						nRemoveDevCnt = -1;
						if((nMaxDeviceCnt != -1) && ((nDeviceCount + lstDeviceInfoAdd.size()) > nMaxDeviceCnt))
						{
							// number of new devices that exceed the limit
							nRemoveDevCnt = ((nDeviceCount + lstDeviceInfoAdd.size()) - (nMaxDeviceCnt));
						}
						// Remove the devices over the limit from the end of the add list
						for(int nIndex = 0;(nIndex < nRemoveDevCnt) && (lstDeviceInfoAdd.size() > 0) ;nIndex++)
						{
							DeviceInfo objDevInfo = lstDeviceInfoAdd.remove(lstDeviceInfoAdd.size() - 1);
							if(objDevInfo != null)
							{
								DCALogManager.Info("Device Search Periodic Task\tDevice is not added because of Device Max Limit("+ nMaxDeviceCnt +") Reach. Device Info: MacAdd: " + objDevInfo.getMacAddress() + " DeviceID: " + objDevInfo.getDeviceID() + " DeviceAddress: " + objDevInfo.getDeviceAddress() + " Devicename: " + objDevInfo.getDeviceName() + " ERPID: " + objDevInfo.getERPID());
							}
						}
						for(int nIndex = 0;nIndex < lstDeviceInfoUpdate.size();nIndex++)
						{
							DeviceInfo objInfo = lstDeviceInfoUpdate.get(nIndex);
							if(objInfo != null)
							{
								sQuery = objSQliteCreator.getUpdateManagedDeviceInfoFromMACAddressQuery(objInfo); 
								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfoFromMacAddress()-getUpdateManagedDeviceInfoFromMACAddressQuery: Query: " + sQuery);
									int nRes = objStmt.executeUpdate(sQuery);
									if(nRes == 1)
									{
										lstResult.add(objInfo.getMacAddress());
									}
								}
							}
						}
						for(int nIndex = 0;nIndex < lstDeviceInfoAdd.size();nIndex++)
						{
							DeviceInfo objInfo = lstDeviceInfoAdd.get(nIndex);
							if(objInfo != null)
							{
								sQuery = objSQliteCreator.getManagedDeviceAddInfoQuery(objInfo); 
								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfoFromMacAddress()-getManagedDeviceAddInfoQuery: Query: " + sQuery);
									int nRes = objStmt.executeUpdate(sQuery);
									if(nRes == 1)
									{
										lstResult.add(objInfo.getMacAddress());
									}
								}
							}
						}
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return lstResult;
					}
					catch (SQLException ex)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27155, ex);
						DCALogManager.Error("SQLITE\taddDeviceInfoFromMacAddress()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {// SQLite Error: database is locked (SQLITE_BUSY), retry once
							if(objConnect != null)
							{
								// rollback existing operation to release lock on SQLite DB
								objConnect.rollback();
								objConnect.close();
								objConnect = null; // connection is already rolled back 
							}
							++nRetryCount;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						throw ex;		
					}
				}
			}
			catch(Exception ex)
			{
				m_objErrorInfo = new ErrorInfo(23093, ex);
				try {
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				} catch ( SQLException ex1 ) {
					// ignore rollback failure
				}
			}
			finally{
				try {
					if(objStmt != null)
					{
						objStmt.close();
						objStmt = null;
					}
				} catch (SQLException e) {
					// Ignore closing exception
				}
				try {
					if(objConnect != null)
					{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
				} catch (SQLException e) {
					// Ignore closing exception
				}
			}
			return null;
		}
	}

	/**
	 * This function is responsible to delete Managed device information according to provided device ID from SQLite DB MANAGED_DEVICE_INFO Table.
	 * @param sDeviceID Device ID which is used to select records which is to delete.
	 * @return boolean value representing result of operation.
	 * On error return NULL or FALSE and m_objErrorInfo contains error information.
	 */
	public Boolean deleteDeviceInfo(String sDeviceID) 
	{
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			int nRetryCount = 1; 
			try {
                if ((sDeviceID != null) && (!sDeviceID.isEmpty())) {
                    while (true) {
						try {
							objSQliteCreator = new SQLite_MANAGEDDEVICE();
							DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
							objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
							if (objConnect == null) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return null;
							}
							// MANAGED_DEVICE_INFO table must already exist.
							if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {
                                objStmt = objConnect.createStatement();
                                sQuery = objSQliteCreator.getManagedDeviceDeleteFromDeviceIDQuery(sDeviceID);
								if (sQuery == null) {
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									return false;
								}
								DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-deleteDeviceInfo()-getManagedDeviceDeleteFromDeviceIDQuery: Query: " + sQuery);
								objStmt.executeUpdate(sQuery);
								objStmt.close();
								objStmt = null;
								//Commit changes and close opened connection.
								objConnect.commit();
								objConnect.close();
								objConnect = null;
							} else {
								if (objDCASQLiteUtility.getErrorInfo() != null) {
									m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
									return null;
								} else {
									m_objErrorInfo = new ErrorInfo(23117,
											"deleteDeviceInfo(): MANAGED_DEVICE_INFO table is not exist");
									return null;
								}
							}
						} catch (SQLException ex) {
                            ErrorInfo objErroInfo = new ErrorInfo(27156, ex);
                            DCALogManager.Error(
									"SQLITE\tdeleteDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:"
											+ nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(),
									objErroInfo.getException());
							if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) { // SQLite Error: database is locked (SQLITE_BUSY), retry once
								if (objConnect != null) {
									// rollback existing operation to release lock on SQLite DB
									objConnect.rollback();
									objConnect.close();
									objConnect = null; // connection is already rolled back                             
                                }
								++nRetryCount;
                                Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
								continue;
                            }
							throw ex;
                        }
						break;
                    }
                    return true;
				} else {
					m_objErrorInfo = new ErrorInfo(23116,
							"deleteDeviceInfo(sDeviceID): Invalid input parameter(sDeviceID)");
					return null;
				}
            } catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23094, ex);
				try {
					if (objConnect != null) {
						objConnect.rollback();
						objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException ex2) {
					// ignore rollback failure
                }
			} finally {
				try {
					if (objStmt != null) {
						objStmt.close();
                        objStmt = null;
                    }
				} catch (SQLException e) {
					// Ignore closing exception
                }
				try {
					if (objConnect != null) {
						objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
				} catch (SQLException e) {
					// Ignore closing exception
                }
            }
            return false;
        }
    }

	/**
	 * @param [in] lstDeviceID
	 * The above parameter contains a list of device ID
	 * @return List<String>
	 * 		If successful it will return the list of deleted device IDs
	 * 		If failed returns null and m_objErrorInfo will have the error info.
	 * @remarks This function will delete the device information which contains the device ID passed as method argument.
     */
    public List<String> deleteDeviceInfo(List<String> lstDeviceID) {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;	// 1:MAX 2SQL(New + Retry) execution.
            List<String> lstResult = null;
            try {
                if (lstDeviceID == null) {
                    m_objErrorInfo = new ErrorInfo(23118,
                            "deleteDeviceInfo(lstDeviceID): Invalid input parameter(lstDeviceID == null)");
                    return null;
                }

                while (true) {
                    try {
                        /** Get managed device query for the table MANAGED_DEVICE_INFO */
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();

                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }


                        /** Fail if the MANAGED_DEVICE_INFO table does not exist */
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {

                            if (null != objDCASQLiteUtility.getErrorInfo()) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            } else {
                                m_objErrorInfo = new ErrorInfo(23119,
                                        "deleteDeviceInfo(): MANAGED_DEVICE_INFO table is not exist");
                            }
                            return null;
                        }


                        objStmt = objConnect.createStatement();
                        lstResult = new ArrayList<String>();
                        for (int nIndex = 0; nIndex < lstDeviceID.size(); nIndex++) {
                            String sQuery = objSQliteCreator.getManagedDeviceDeleteFromDeviceIDQuery(lstDeviceID.get(nIndex));
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }

                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-deleteDeviceInfo()-getManagedDeviceDeleteFromDeviceIDQuery: Query: " + sQuery);
                            int nRes = objStmt.executeUpdate(sQuery);
                            if (nRes == 1) {
                                lstResult.add(lstDeviceID.get(nIndex));
                            }
                        }

                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();

                        objConnect.close();
                        objConnect = null;

                        return lstResult;
                    }catch (SQLException ex) {
                        ErrorInfo erroInfo = new ErrorInfo(27157, ex);

                        DCALogManager.Error("SQLITE\tdeleteDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)", erroInfo.getDetailErrorCode(),
                                erroInfo.getException());

                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
// Roll back to avoid Database Lock
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
//Sleep for 100 milli second.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }

                        throw ex;
                    }
                }
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23095, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException exp) {
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex) {
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();

                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException exce) {
                    }
                }
            }

        }
        return null;

    }


	/**
	 * @param [in] lstMacAddress
	 * The above parameter contains a list of MAC Address.
	 * @return List<String>
	 * 		If successful it will return the list of MAC Addresses whose device was deleted
	 * 		If failed returns null and m_objErrorInfo will have the error info.
	 * @remarks This function will delete the device information which contains the MAC Address passed as method argument.
     */
    public List<String> deleteDevInfoFromMacAddress(List<String> lstMacAddress) {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;	// 1:MAX 2SQL(New + Retry) execution.
            List<String> lstResult = null;

            try {
                if (lstMacAddress == null) {

                    m_objErrorInfo = new ErrorInfo(23120,
                            "deleteDevInfoFromMacAddress(lstMacAddress): Invalid input parameter(lstMacAddress == null)");

                    return null;

                }

                while (true) {
                    try {
                    /** Get managed device query for the table MANAGED_DEVICE_INFO */
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();

                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }


                    /** Fail if the MANAGED_DEVICE_INFO table does not exist */
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {

                            if (null != objDCASQLiteUtility.getErrorInfo()) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            } else {
                                m_objErrorInfo = new ErrorInfo(23121,
                                        "deleteDevInfoFromMacAddress(): MANAGED_DEVICE_INFO table is not exist");
                            }

                            return null;

                        }


                        objStmt = objConnect.createStatement();
                        lstResult = new ArrayList<String>();
                        int nIndex = 0;
                        for (nIndex = 0; nIndex < lstMacAddress.size(); nIndex++) {
                            String sQuery = objSQliteCreator.getManagedDeviceDeleteFromMACAddressQuery(lstMacAddress.get(nIndex));
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-deleteDevInfoFromMacAddress()-getManagedDeviceDeleteFromMACAddressQuery: Query: " + sQuery);

                            int nRes = objStmt.executeUpdate(sQuery);
                            if (nRes == 1) {
                                lstResult.add(lstMacAddress.get(nIndex));
                            }
                        }

                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();

                        objConnect.close();
                        objConnect = null;

                        return lstResult;
                    } catch (SQLException ex) {
                        ErrorInfo erroInfo = new ErrorInfo(27158, ex);

                        DCALogManager.Error("SQLITE\tdeleteDevInfoFromMacAddress()-[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)", erroInfo.getDetailErrorCode(),
                                erroInfo.getException());

                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
// Roll back to avoid Database Lock
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
//Sleep for 100 milli second.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }

                        throw ex;
                    }
                }

            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23096, ex);

                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException exp) {
                }
            } finally {
                if (objStmt != null) {

                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex) {
                    }

                }

                if (objConnect != null) {
                    try {
                        objConnect.commit();

                        objConnect.close();

                        objConnect = null;
                    } catch (SQLException exce) {
                    }
                }
            }

        }

        return null;
    }


    /**
    @param [in] objDeviceInfo
    The above parameter is a collection/structure of Device information variables
    which will have values to be updated in the Data Base.
    @return Boolean
    If successful it will return TRUE
If failed returns FALSE or null and m_objErrorInfo will have the error info.
    @remarks This function will edit the device with its Device ID
    */

    public Boolean editDeviceInfo(DeviceInfo objDeviceInfo) {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;    // 1:MAX 2SQL(New + Retry) execution.
            String sDeviceIDLocal = "";

            try {
                if (objDeviceInfo == null) {
                    m_objErrorInfo = new ErrorInfo(23122,
                            "editDeviceInfo(objDeviceInfo): Invalid input parameter" + "(objDeviceInfo == null)");
                    return false;
                }

                while (true) {
                    try {
                        /** Get managed device query for the table MANAGED_DEVICE_INFO */
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }


                        /** Fail if the MANAGED_DEVICE_INFO table does not exist */
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {

                            if (null != objDCASQLiteUtility.getErrorInfo()) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            } else {
                                m_objErrorInfo = new ErrorInfo(23123,
                                        "editDeviceInfo(): MANAGED_DEVICE_INFO table is not exist");
                            }
                            return false;
                        }

                        /** get Device ID query of requested device */
                        String sQuery = objSQliteCreator.getManagedDeviceIDQuery(objDeviceInfo.getDeviceID());

                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-editDeviceInfo()-getManagedDeviceIDQuery: Query: " + sQuery);

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23108,
                                    "Invalid result set. ((objResultSet == null)");
                            return null;
                        }

                        while (objResultSet.next()) {
                            sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
                        }

                        if ((null == sDeviceIDLocal) || (!(sDeviceIDLocal.equalsIgnoreCase(objDeviceInfo.getDeviceID())))) {

                            m_objErrorInfo = new ErrorInfo(23124,
                                    "editDeviceInfo(objDeviceInfo): Device ID not retrived from database" + " : DeviceID = " + objDeviceInfo.getDeviceID());
                            return false;
                        }

                        /** Edit the device information*/
                        sQuery = objSQliteCreator.getManagedDeviceUpdateFromDeviceIDQuery(objDeviceInfo);
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-editDeviceInfo()-getManagedDeviceUpdateFromDeviceIDQuery: Query: " + sQuery);
                        objStmt.executeUpdate(sQuery);


                        objStmt.close();

                        objStmt = null;

                        objConnect.commit();

                        objConnect.close();

                        objConnect = null;
                       break;
                    } catch (SQLException ex) {
                        ErrorInfo erroInfo = new ErrorInfo(27159, ex);

                        DCALogManager.Error("SQLITE\teditDeviceInfo()--[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)", erroInfo.getDetailErrorCode(),
                                erroInfo.getException());

                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
// Roll back to avoid Database Lock
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
//Sleep for 100 milli second.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }

                        throw ex;
                    }
                }
            }
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23097, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException exp) {
                }
                return null;
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex) {
                    }
                }

                if (objConnect != null) {
                    try {
                        objConnect.commit();

                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException exce) {

                    }
                }
            }

        }

        return true;

    }

    /**
     * @param [in] objDeviceInfo
     * The above parameter is a collection/structure of Device information variables
     * which will have values to be updated in the Data Base.
     * @return Boolean
     * 		If successful it will return TRUE
     *			   If failed returns FALSE or null and m_objErrorInfo will have the error info.
     * @remarks This function will edit the device with its serial number
     */

    public Boolean editDeviceInfoFromSerialNumber(DeviceInfo objDeviceInfo) {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;    // 1:MAX 2SQL(New + Retry) execution.
            String sSerialNum = "";

            try {
                if (objDeviceInfo == null) {
                    m_objErrorInfo = new ErrorInfo(23125,
                            "editDeviceInfoFromSerialNumber(objDeviceInfo): Invalid input parameter" + "(objDeviceInfo == null)");
                    return false;
                }

                while (true) {
                    try {

                        /** Get managed device query for the table MANAGED_DEVICE_INFO */
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }


                        /** Fail if the MANAGED_DEVICE_INFO table does not exist */
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {

                            if (null != objDCASQLiteUtility.getErrorInfo()) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            } else {
                                m_objErrorInfo = new ErrorInfo(23126,
                                        "editDeviceInfoFromSerialNumber(): MANAGED_DEVICE_INFO table is not exist");
                            }
                            return false;
                        }

                        /** get serial Number query of requested device */
                        String sQuery = objSQliteCreator.getManagedDeviceSerailNumberQuery(objDeviceInfo.getSerialNumber());
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-editDeviceInfoFromSerialNumber()-getManagedDeviceSerailNumberQuery: Query: " + sQuery);

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23109,
                                    "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        while (objResultSet.next()) {
                            sSerialNum = objResultSet.getString("SERIAL_NUMBER");
                        }

                        if ((null == sSerialNum) || (!(sSerialNum.equalsIgnoreCase(objDeviceInfo.getSerialNumber())))) {
                            m_objErrorInfo = new ErrorInfo(23127,
                                    "editDeviceInfoFromSerialNumber(objDeviceInfo): Device ID not retrived from database" + " : DeviceID = " + objDeviceInfo.getDeviceID());
                            return false;
                        }

                        /** Edit the device information using serial number*/
                        sQuery = objSQliteCreator.getManagedDeviceUpdateFromSerialNumberQuery(objDeviceInfo);
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-editDeviceInfoFromSerialNumber()-getManagedDeviceUpdateFromSerialNumberQuery: Query: " + sQuery);
                        objStmt.executeUpdate(sQuery);


                        objStmt.close();

                        objStmt = null;

                        objConnect.commit();

                        objConnect.close();

                        objConnect = null;
                    break;
                    } catch (SQLException ex) {
                        ErrorInfo erroInfo = new ErrorInfo(27160, ex);

                        DCALogManager.Error("SQLITE\teditDeviceInfoFromSerialNumber()-[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)", erroInfo.getDetailErrorCode(),
                                erroInfo.getException());

                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
// Roll back to avoid Database Lock
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
//Sleep for 100 milli second.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }
                        throw ex;
                    }
                }
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23098, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException exp) {
                }
                return null;
            } finally {
                if (objStmt != null) {

                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex) {
                    }

                }

                if (objConnect != null) {
                    try {
                        objConnect.commit();

                        objConnect.close();

                        objConnect = null;
                    } catch (SQLException exce) {
                    }
                }
            }

        }
        return true;
    }

	/**
	 * [Method]:editDeviceInfo
	 * [Methods Input parameters]
	 * 1.lstDeviceInfo - List of Device infomration(Use OnnectionType device ID to update the device Info)
	 * 
	 * [Description]
	 * Following are the tasks are perfoemed ,
	 * 1.1 Call the getManagedDeviceIDQuery to get the Device ID
	 * 1.2 Call the getManagedDeviceUpdateFromDeviceIDQuery to edit Device info.
	 * @return List<String> - List of Device IDs which are edited.
	 */
	public List<String> editDeviceInfo(List<DeviceInfo> lstDeviceInfo)
	{
		// The lock is held for the whole method, including the retry sleep, so a second caller
		// stays blocked during the 100 ms pause as well.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			// Counts attempts starting at 1. The catch below allows a retry only while the count
			// is below 2, so there are at most two attempts in total.
			int nRetryCount = 1;
			String sDeviceIDLocal = "";
			List<String> lstResult = null;
			try
			{
				// A null list is rejected before any connection is opened, so nothing needs
				// closing. An empty list still opens a connection, checks the table and returns an
				// empty list.
				if(lstDeviceInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(23128, "editDeviceInfo(lstDeviceInfo): Invalid input parameter(lstDeviceInfo == null)");
					return null;
				}

				// Each pass builds a fresh query builder, utility and connection. A pass leaves
				// the loop by returning, by throwing a non-retryable SQLException, or by continue
				// after a busy error.
				while (true) {
					try {

						objSQliteCreator = new SQLite_MANAGEDDEVICE();

						//Get SQLite connection
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						// The path comes from the static m_sManagedDeviceSettingDBPath, so all
						// instances target the same database file.
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						//Check for connection, return in case of error
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

							return null;
						}

						//Check table MANAGED_DEVICE_INFO is exist or not, If table is not exist return error
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							// The connection is open at this point, and the returns in this branch
							// leave closing it to the finally block. The utility's own error info
							// is preferred when the table check itself failed; only a plain "table
							// not found" result gets the local code 23129.
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

								return null;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23129, "editDeviceInfo(): MANAGED_DEVICE_INFO table is not exist");

								return null;
							}
						}

						// Created on each pass, so IDs collected during a failed busy attempt are
						// dropped and the retry rebuilds the list from the first device.
						lstResult = new ArrayList<>();

						for(int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++)
						{
							// Close the statement of the previous device before the next lookup
							if(objStmt != null)
							{
								objStmt.close();
								objStmt = null;
							}
							// Reset for each device, so a match found for the previous device
							// cannot satisfy this device's comparison.
							sDeviceIDLocal = "";

							DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);

							if(objDevInfo != null)
							{
								//Get Query to check the Device ID exist or noe.
								sQuery = objSQliteCreator.getManagedDeviceIDQuery(objDevInfo.getDeviceID());

								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfo()-getManagedDeviceIDQuery: Query: "+sQuery);

									//Create statement
									objStmt = objConnect.createStatement();

									objResultSet = objStmt.executeQuery(sQuery);

									if(objResultSet != null)
									{
										// If several rows come back, only the last DEVICE_ID is
										// kept. With no rows the value stays as reset above, the
										// comparison below fails, and the device is skipped with a
										// trace.
										while(objResultSet.next())
										{
											sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
										}

										//If Device ID is already exist, Update the device info or else dont update the device
										if(sDeviceIDLocal != null && sDeviceIDLocal.equalsIgnoreCase(objDevInfo.getDeviceID()))
										{
											// The SELECT result has been fully read, so the same
											// statement can be reused for the update. Under JDBC,
											// running another statement on it closes the open
											// result set.
											sQuery = objSQliteCreator.getManagedDeviceUpdateFromDeviceIDQuery(objDevInfo);

											if(sQuery != null)
											{
												DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfo()-getManagedDeviceUpdateFromDeviceIDQuery: Query: "+sQuery);
												int nRes = objStmt.executeUpdate(sQuery);
												// Only an update that changed exactly one row counts
												// as edited. If it reports 0 rows, or 2 rows for a
												// duplicated ID, the ID is left out of the result
												// even though the UPDATE still ran.
												if(nRes == 1)
												{
													lstResult.add(objDevInfo.getDeviceID());
												}
											}
										}
										else
										{
											//If no Device ID found, just Log trace, dont do anything
											DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfo()-No Device found DeviceID: "+objDevInfo.getDeviceID());
										}
									}
								}
							}
						}

						//No statement is created when no device was queried
						if(objStmt != null)
						{
							objStmt.close();
							objStmt = null;
						}

						// The commit comes after the statement is closed and before the connection
						// is closed. The reference is then nulled so the finally block does not
						// commit or close the connection a second time.
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return lstResult;
					} catch (SQLException ex) {
						// Every SQLException is logged, including one that will be retried, so a
						// successful busy retry still leaves an error entry showing RetryCount 1.
						ErrorInfo objErroInfo = new ErrorInfo(27161, ex);
						DCALogManager.Error
						("SQLITE\t" + "editDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:"+
								nRetryCount +" (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo
								.getException());
						//localize the error: Ex: [SQLITE_BUSY]
						if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT
								|| !(BUSY_EXCEPTION_PATTERN
										.matcher(ex.getMessage()).find())) {
							// Rethrown to the outer catch when the count has reached 2 or the
							// message lacks the busy prefix. There it is recorded and null is
							// returned.
							throw ex;
						} else {
							// Rolling back before the retry discards what the failed attempt ran
							// on this connection. The whole list is then processed again from its
							// first device on a new connection.
							if (objConnect != null) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							// For example, a first busy error sees count 1, which passes the
							// check; the count becomes 2, the thread sleeps 100 ms and the loop
							// repeats. A second busy error sees 2 >= 2 and is rethrown. An
							// InterruptedException from the sleep also lands in the outer catch.
							nRetryCount = nRetryCount + 1;
							//Sleep to let other SQLITe operations to complete
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
					}
				}	 
			}
			catch(Exception ex)
			{
				// Any exception ends here, including rethrown SQL errors, runtime errors from the
				// builders and an interrupted sleep. The caller sees only null; the cause is kept
				// in m_objErrorInfo.
				m_objErrorInfo = new ErrorInfo(23099, ex);

				try
				{
					// Rolled back and nulled so the finally block cannot commit the partial work
					// of the failed attempt.
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}catch(SQLException ex1){}

				return null;
			}
			finally
			{
				// Both resources are closed quietly, and their exceptions are swallowed so they
				// cannot replace the method's return value.
				if(objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}catch(SQLException ex){}
				}
				// An open connection reaches this point only through the early returns inside the
				// try, such as a missing table. Those paths are committed and closed here.
				if(objConnect != null)
				{
					try{
						objConnect.commit();
						objConnect.close();
						objConnect = null;

					} catch(SQLException ex){}
				}
			}
		}
	}

	/**
	 * [Method]:editDeviceInfoFromMacAddress
	 * [Methods Input parameters]
	 * 1.lstDeviceInfo - List of Device infomration(Use Mac Address device ID to update the device Info)
	 * 
	 * [Description]
	 * Following are the tasks are perfoemed ,
	 * 1.1 Based on the MAC Adderss, get the Managed Device information from database
	 * 1.2 If MAC Address is found, Edit Device info.
	 * 1.3 Else ignore it
	 * @return List<String> - List of MAC Addresses which are edited.
	 */
	public List<String> editDeviceInfoFromMacAddress(List<DeviceInfo> lstDeviceInfo)
	{
		// Uses the same lock, retry and cleanup scheme as editDeviceInfo, but devices are matched
		// on MAC address and the result lists the edited MAC addresses.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			int nRetryCount = 1;
			String sMACAddress = "";
			List<String> lstResult = null;
			try
			{
				// As in editDeviceInfo, a null list fails before any connection opens, while an
				// empty list returns an empty result.
				if(lstDeviceInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(23130, "editDeviceInfoFromMacAddress(lstDeviceInfo): Invalid input parameter(lstDeviceInfo == null)");
					return null;
				}

				while (true) {
					try {

						objSQliteCreator = new SQLite_MANAGEDDEVICE();

						//Get SQLite connection
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						//Check for connection, return in case of error
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

							return null;
						}

						//Check table MANAGED_DEVICE_INFO is exist or not, If table is not exist return error
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

								return null;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23131, "editDeviceInfoFromMacAddress(): MANAGED_DEVICE_INFO table is not exist");

								return null;
							}
						}

						// Rebuilt on each pass, so a busy retry does not report addresses twice.
						lstResult = new ArrayList<>();

						for(int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++)
						{
							DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);

							if(objDevInfo != null)
							{
								//Get Query To get the Managed Device information from Mac Address
								sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(objDevInfo.getMacAddress());

								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfoFromMacAddress()-getManagedDeviceMacAddressQuery: Query: "+sQuery);

									//Create statement
									objStmt = objConnect.createStatement();

									objResultSet = objStmt.executeQuery(sQuery);
									if(objResultSet != null)
									{
										// The last MAC_ADDRESS row wins. The comparison below
										// ignores case, so a stored address that differs from the
										// input only in letter case still matches.
										while(objResultSet.next())
										{
											sMACAddress = objResultSet.getString("MAC_ADDRESS");
										}

										//If Mac address is found, then Update the device info, else ignore this Mac address
										if(sMACAddress != null && sMACAddress.equalsIgnoreCase(objDevInfo.getMacAddress()))
										{
											//Get Query to Update Device information from Mac Address
											sQuery = objSQliteCreator.getUpdateManagedDeviceInfoFromMACAddressQuery(objDevInfo);

											// A null update query aborts the whole call with the
											// builder's error info instead of skipping this
											// device. The still-open connection is then finished
											// by the finally block.
											if(sQuery == null)
											{
												m_objErrorInfo = objSQliteCreator.getErrorInfo();

												return null;
											}
											else
											{
												DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfoFromMacAddress()-getUpdateManagedDeviceInfoFromMACAddressQuery: Query: "+sQuery);

												int nRes = objStmt.executeUpdate(sQuery);

												// As with device IDs, only a one-row update is
												// reported. Other row counts leave the address out
												// of the returned list without setting an error.
												if(nRes == 1)
												{
													lstResult.add(objDevInfo.getMacAddress());
												}
											}
										}
										else
										{
											// An unmatched address is not an error. The loop moves
											// on and the address is simply absent from the result.
											DCALogManager.Debug("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfoFromMacAddress()-No Mac Address found. MAC Address: "+objDevInfo.getMacAddress());
										}
									}
								}
							}
						}

						//No statement is created when no device was queried
						if(objStmt != null)
						{
							objStmt.close();
							objStmt = null;
						}

						// Reached only after every listed device was looked up. The nulled
						// references keep the finally block from repeating the commit and close.
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return lstResult;
					} catch (SQLException ex) {
						// Each method logs with its own detail code, so busy failures can be
						// traced back to the method that hit them.
						ErrorInfo objErroInfo = new ErrorInfo(27162, ex);
						DCALogManager.Error
						("SQLITE\t" + "editDeviceInfoFromMacAddress()-[SQLITE] SQL Exception occured. RetryCount:"+
								nRetryCount +" (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo
								.getException());
						//localize the error: Ex: [SQLITE_BUSY]
						if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT
								|| !(BUSY_EXCEPTION_PATTERN
										.matcher(ex.getMessage()).find())) {
							throw ex;
						} else {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							//Sleep to let other SQLITe operations to complete
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
					}
				}				
			}
			catch(Exception ex)
			{
				// The stored error info holds the cause, since the returned null cannot tell a
				// connection failure from a database error.
				m_objErrorInfo = new ErrorInfo(23100, ex);

				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}catch(SQLException ex1){}

				return null;
			}
			finally
			{
				if(objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}catch(SQLException ex){}
				}
				if(objConnect != null)
				{
					try{
						objConnect.commit();
						objConnect.close();
						objConnect = null;

					} catch(SQLException ex){}
				}
			}
		}
	}

	/**
	 * [Method]: editDeviceStatus
	 * [Methods Input parameters]
	 * 1.sDeviceID - Device ID of Managed device
	 * 2.enStatus - Flag to describe present or absent of Device
	 * 
	 * [Description]
	 * 1.1 Get the Managed Device information based on the Device ID
	 * 1.2 If Device information is present then update the DEvice info
	 * 1.3 Else ignore the update
	 * @param sDeviceID
	 * @param enStatus
	 * @return true - If update is success
	 * @return false - If no update performed
	 * @return null - If error occured
	 */
	public Boolean editDeviceStatus(String sDeviceID, EnDevStatus enStatus)
	{
		// Returns a Boolean so three outcomes can be told apart: null for any error, false when
		// the ID is not in the table, and true once the status update has run and the connection
		// has been committed.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			int nRetryCount = 1;
			String sDeviceIDLocal = "";
			try
			{

				// An empty ID is rejected like a null one, with the same code, before any
				// connection is opened.
				if(sDeviceID == null || sDeviceID.isEmpty())
				{
					m_objErrorInfo = new ErrorInfo(23132, "editDeviceStatus(sDeviceID, enStatus): Invalid input parameter(sDeviceID == null)");
					return null;
				}

				if(enStatus == null)
				{
					m_objErrorInfo = new ErrorInfo(23133, "editDeviceStatus(sDeviceID, enStatus): Invalid input parameter(enStatus == null)");
					return null;
				}

				// The success path has no return inside the try; after the commit it falls through
				// to the return true below. On a busy error, continue skips that return.
				while (true) {
					try {
						objSQliteCreator = new SQLite_MANAGEDDEVICE();

						//Get SQLite connection
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						//Check for connection, return in case of error
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

							return null;
						}

						//Check table MANAGED_DEVICE_INFO is exist or not, If table is not exist return error
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

								return null;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23134, "editDeviceStatus(): MANAGED_DEVICE_INFO table is not exist");

								return null;
							}
						}

						//Get Query to Get Device ID informations
						sQuery = objSQliteCreator.getManagedDeviceIDQuery(sDeviceID);

						// A null lookup query ends the call with the builder's error info rather
						// than reporting the device as absent.
						if(sQuery != null)
						{
							DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-getManagedDeviceIDQuery: Query: "+sQuery);

							//Create statement
							objStmt = objConnect.createStatement();

							objResultSet = objStmt.executeQuery(sQuery);

							// Unlike the list version of this method, a null result set here is
							// treated as an error rather than a skipped device.
							if(objResultSet == null)
							{
								m_objErrorInfo = new ErrorInfo(23110, "Invalid result set. ((objResultSet == null)");

								return null;
							}

							// The last matching row's DEVICE_ID is kept. With no rows the value
							// stays at its initial setting, so the comparison below fails and
							// false is returned.
							while(objResultSet.next())
							{
								sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
							}

							//If Device information is found then edit the device information else ignore
							if(sDeviceIDLocal != null && sDeviceIDLocal.equalsIgnoreCase(sDeviceID))
							{
								//Get Query to edit Device Status information
								sQuery = objSQliteCreator.getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery(sDeviceID, enStatus);

								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery: Query: "+sQuery);

									// The row count is not checked, so true is reported whenever
									// the UPDATE ran without an exception.
									objStmt.executeUpdate(sQuery);
								}
								else
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();

									return null;
								}

							}
							else if(sDeviceID != null && !sDeviceID.isEmpty())
							{
								//If no Device information found, ignore the edit operation
								return false;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23135, "editDeviceStatus(sDeviceID, enStatus): No Device found. DeviceID: "+sDeviceID);

								return null;
							}
						}
						else
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();

							return null;
						}

						// objStmt is always non-null here, because every path that reaches this
						// line created it.
						objStmt.close();
						objStmt = null;

						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27163, ex);
						DCALogManager.Error
						("SQLITE\t" + "editDeviceStatus()-[SQLITE] SQL Exception occured. RetryCount:"+
								nRetryCount +" (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo
								.getException());
						//localize the error: Ex: [SQLITE_BUSY]
						if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT
								|| !(BUSY_EXCEPTION_PATTERN
										.matcher(ex.getMessage()).find())) {
							throw ex;
						} else {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							//Sleep to let other SQLITe operations to complete
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
					}
					// Reached only after the commit and close in the try succeeded.
					return true;
				}			
			}
			catch(Exception ex)
			{
				// All exceptions, including a second busy error, end as null with the cause
				// stored.
				m_objErrorInfo = new ErrorInfo(23101, ex);

				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}catch(SQLException ex1){}

				return null;
			}
			finally
			{
				if(objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}catch(SQLException ex){}
				}
				if(objConnect != null)
				{
					try{
						objConnect.commit();
						objConnect.close();
						objConnect = null;

					} catch(SQLException ex){}
				}
			}
		}
	}

	/**
	 * [Method]: editDeviceStatus
	 * [Methods Input parameters]
	 * 1.lstDeviceID - List of Device ID whose status need to be updated
	 * 2.enumDevStatus - Flag to describe present or absent of Device
	 * 
	 * [Description]
	 * 1.1 Get the Managed Device information based on the Device ID
	 * 1.2 If Device information is present then update the DEvice info
	 * 1.3 Else ignore the update
	 * @param lstDeviceID
	 * @param enumDevStatus
	 * @return true - If the operation completed, false - If error occured
	 */
	public boolean editDeviceStatus(List<String> lstDeviceID, EnDevStatus enumDevStatus) 
	{
		// Returns a primitive boolean: false for invalid input, connection or table problems and
		// any exception. It returns true once the whole list has been processed, even if some IDs
		// were skipped or not found.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			int nRetryCount = 1;
			String sDeviceIDLocal = "";
			try
			{

				// A null list or status fails fast with its own code; an empty list opens a
				// connection and returns true.
				if(lstDeviceID == null)
				{
					m_objErrorInfo = new ErrorInfo(23136, "editDeviceStatus(lstDeviceID, enumDevStatus): Invalid input parameter(lstDeviceID == null)");
					return false;
				}

				if(enumDevStatus == null)
				{
					m_objErrorInfo = new ErrorInfo(23137, "editDeviceStatus(sDeviceID, enumDevStatus): Invalid input parameter(enumDevStatus == null)");
					return false;
				}

				while (true) {
					try {
						objSQliteCreator = new SQLite_MANAGEDDEVICE();

						//Get SQLite connection
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						//Check for connection, return in case of error
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

							return false;
						}

						//Check table MANAGED_DEVICE_INFO is exist or not, If table is not exist return error
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

								return false;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23138, "editDeviceStatus(): MANAGED_DEVICE_INFO table is not exist");

								return false;
							}
						}

						// One statement is created before the loop and reused for every lookup and
						// update. Each new executeQuery or executeUpdate on it closes the previous
						// result set.
						objStmt = objConnect.createStatement();

						for(int nIndex = 0; nIndex < lstDeviceID.size(); nIndex++)
						{
							sDeviceIDLocal = "";
							String sDevID = lstDeviceID.get(nIndex);

							// Null or empty entries are skipped silently, without a trace line.
							if(sDevID != null && !sDevID.isEmpty())
							{
								//Get Query to Get Device ID informations
								sQuery = objSQliteCreator.getManagedDeviceIDQuery(sDevID);

								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-getManagedDeviceIDQuery: Query: "+sQuery);

									objResultSet = objStmt.executeQuery(sQuery);

									// A null result set skips just this device. Its reset
									// sDeviceIDLocal means nothing from it carries over to the
									// next one.
									if(objResultSet == null)
									{
										continue;
									}

									while(objResultSet.next())
									{
										sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
									}

									//If Device information is found then edit the device information else ignore
									if(sDeviceIDLocal != null && sDeviceIDLocal.equalsIgnoreCase(sDevID))
									{
										//Get Query to edit Device Status information
										sQuery = objSQliteCreator.getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery(sDevID, enumDevStatus);

										if(sQuery != null)
										{
											DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery: Query: "+sQuery);

											// As in the single-ID version, the row count is
											// ignored and a missing update query skips the device
											// without an error.
											objStmt.executeUpdate(sQuery);
										}
									}
									else
									{
										//If device is not exist , Trace error information and continue the next set
										DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-No device found. DeviceID: "+sDevID);
									}

								}
							}
						}

						// Closed unconditionally, because the statement was created before the
						// loop even for an empty list.
						objStmt.close();
						objStmt = null;

						objConnect.commit();
						objConnect.close();
						objConnect = null;

						// true means only that the pass finished and committed; it says nothing
						// about how many devices matched.
						return true;
					} catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27151, ex);
						DCALogManager.Error
						("SQLITE\t" + "editDeviceStatus()-[SQLITE] SQL Exception occured. RetryCount:"+
								nRetryCount +" (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo
								.getException());
						//localize the error: Ex: [SQLITE_BUSY]
						if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT
								|| !(BUSY_EXCEPTION_PATTERN
										.matcher(ex.getMessage()).find())) {
							// A non-busy error, or a second busy error, goes to the outer catch,
							// which returns false.
							throw ex;
						} else {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							//Sleep to let other SQLITe operations to complete
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
					}
				}
			}
			catch(Exception ex)
			{
				// The stored error info is the only way to tell this failure apart from the
				// invalid-input and missing-table cases, since all of them return false.
				m_objErrorInfo = new ErrorInfo(23102, ex);

				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}catch(SQLException ex1){}

				return false;
			}
			finally
			{
				if(objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}catch(SQLException ex){}
				}
				if(objConnect != null)
				{
					try{
						// Commits here only for connections still held after an early return; the
						// success path and the catch block have already nulled theirs.
						objConnect.commit();
						objConnect.close();
						objConnect = null;

					} catch(SQLException ex){}
				}
			}
		}
	}

    public List<String> restoreManagedList(List<DeviceInfo> lstDeviceInfo)
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            DCASQLiteUtility objDCASQLiteUtility = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;
            List<String> lstResult = null;

            try
            {
                if (lstDeviceInfo == null)
                {
                    m_objErrorInfo = new ErrorInfo(23576, "restoreManagedList(lstDeviceInfo, bOverWrite): Invalid input parameter(lstDeviceInfo == null)");
                    return null;
                }
                while (true)
                {
                    try
                    {
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }
                        objStmt = objConnect.createStatement();
                        if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO") == false)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                            sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-restoreManagedList()-createManagedDeviceInfoTableQurey: Query: " + sQuery);
                            if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                        }
                        else
                        {
                            sQuery = objSQliteCreator.getDeleteAllDeviceQuery();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-restoreManagedList()-getDeleteAllDeviceQuery: Query: " + sQuery);
                            objStmt.executeUpdate(sQuery);
                        }

                        lstResult = new ArrayList<String>();
                        for (int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++)
                        {
                            int nRes = 0;
                            DeviceInfo objInfo = lstDeviceInfo.get(nIndex);
                            if (objInfo == null)
                            {
                                continue;
                            }
                            sQuery = objSQliteCreator.getManagedDeviceAddOrReplaceInfoQuery(objInfo);
                            if (sQuery == null)
                            {
                                continue;
                            }
                            else
                            {
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-restoreManagedList()-getManagedDeviceAddInfoQuery: Query: " + sQuery);
                                nRes = objStmt.executeUpdate(sQuery);
                                if (nRes == 1)
                                {
                                    lstResult.add(objInfo.getDeviceID());
                                }
                            }
                        }
                        objStmt.close();
                        objStmt = null;
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return lstResult;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27164, ex);
                        DCALogManager.Error("SQLITE\trestoreManagedList()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",objErroInfo.getDetailErrorCode(),objErroInfo.getException());
                        // Retry once only when the database is busy
                        if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT
                            || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            throw ex;
                        }
                        if (objConnect != null)
                        {
                            objConnect.rollback();
                            objConnect.close();
                            objConnect = null;
                        }
                        nRetryCount++;
                        Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                    }
                }
            }
            catch (Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(23577, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                }
                catch (SQLException sqlEx)
                {
                }
                return null;
            }
            finally
            {
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException sqlEx)
                    {
                    }
                }
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException sqlEx)
                    {
                    }
                }
            }
        }
    }

    public List<String> addDeviceInfo(List<DeviceInfo> lstDeviceInfo, boolean bSerchByMacID, boolean bOverWrite)
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            DCASQLiteUtility objDCASQLiteUtility = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;
            String sChkID = "";
            List<DeviceInfo> lstDeviceInfoAdd = null;
            List<DeviceInfo> lstDeviceInfoUpdate = null;
            List<String> lstResult = null;

            try
            {
                if (lstDeviceInfo == null)
                {
                    m_objErrorInfo = new ErrorInfo(23578, "addDeviceInfo(lstDeviceInfo, bSerchByMacID, bOverWrite): Invalid input parameter(lstDeviceInfo == null)");
                    return null;
                }
                while (true)
                {
                    try
                    {
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }
                        if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO") == false)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                            sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-createManagedDeviceInfoTableQurey: Query: " + sQuery);
                            if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                        }

                        objStmt = objConnect.createStatement();
                        lstDeviceInfoAdd = new ArrayList<DeviceInfo>();
                        lstDeviceInfoUpdate = new ArrayList<DeviceInfo>();
                        lstResult = new ArrayList<String>();

                        for (int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++)
                        {
                            String sRetriveKey = "";
                            String sRefCheckID = "";
                            sChkID = "";
                            DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);
                            if (objDevInfo == null)
                            {
                                continue;
                            }
                            if (bSerchByMacID)
                            {
                                sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(objDevInfo.getMacAddress());
                                if (sQuery == null)
                                {
                                    continue;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceMacAddressQuery: Query: " + sQuery);
                                sRetriveKey = "MAC_ADDRESS";
                                sRefCheckID = objDevInfo.getMacAddress();
                            }
                            else
                            {
                                sQuery = objSQliteCreator.getManagedDeviceIDQuery(objDevInfo.getDeviceID());
                                if (sQuery == null)
                                {
                                    continue;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceIDQuery: Query: " + sQuery);
                                sRetriveKey = "DEVICE_ID";
                                sRefCheckID = objDevInfo.getDeviceID();
                            }
                            objResultSet = objStmt.executeQuery(sQuery);
                            if (objResultSet == null)
                            {
                                continue;
                            }
                            if (objResultSet.next())
                            {
                                sChkID = objResultSet.getString(sRetriveKey);
                            }
                            if (sChkID == null || !sChkID.equalsIgnoreCase(sRefCheckID))
                            {
                                lstDeviceInfoAdd.add(objDevInfo);
                            }
                            else
                            {
                                if (bOverWrite)
                                {
                                    lstDeviceInfoUpdate.add(objDevInfo);
                                }
                            }
                        }
                        for (int nIndex = 0; nIndex < lstDeviceInfoUpdate.size(); nIndex++)
                        {
                            int nRes = 0;
                            DeviceInfo objInfo = lstDeviceInfoUpdate.get(nIndex);
                            if (objInfo == null)
                            {
                                continue;
                            }
                            if (bSerchByMacID)
                            {
                                sQuery = objSQliteCreator.getUpdateManagedDeviceInfoFromMACAddressQuery(objInfo);
                            }
                            else
                            {
                                sQuery = objSQliteCreator.getManagedDeviceUpdateFromDeviceIDQuery(objInfo);
                            }
                            if (sQuery == null)
                            {
                                continue;
                            }
                            else
                            {
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getUpdateManagedDeviceInfoFromMACAddressQuery: Query: " + sQuery);
                                nRes = objStmt.executeUpdate(sQuery);
                                if (nRes == 1)
                                {
                                    lstResult.add(objInfo.getDeviceID());
                                }
                            }
                        }
                        for (int nIndex = 0; nIndex < lstDeviceInfoAdd.size(); nIndex++)
                        {
                            int nRes = 0;
                            DeviceInfo objInfo = lstDeviceInfoAdd.get(nIndex);
                            if (objInfo == null)
                            {
                                continue;
                            }
                            sQuery = objSQliteCreator.getManagedDeviceAddInfoQuery(objInfo);
                            if (sQuery == null)
                            {
                                continue;
                            }
                            else
                            {
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceAddInfoQuery: Query: " + sQuery);
                                nRes = objStmt.executeUpdate(sQuery);
                                if (nRes == 1)
                                {
                                    lstResult.add(objInfo.getDeviceID());
                                }
                            }
                        }
                        objStmt.close();
                        objStmt = null;
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return lstResult;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27165, ex);
                        DCALogManager.Error("SQLITE\taddDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",objErroInfo.getDetailErrorCode(),objErroInfo.getException());
                        // Retry once only when the database is busy
                        if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT
                            || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            throw ex;
                        }
                        if (objConnect != null)
                        {
                            objConnect.rollback();
                            objConnect.close();
                            objConnect = null;
                        }
                        nRetryCount++;
                        Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                    }
                }
            }
            catch (Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(23579, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                }
                catch (SQLException sqlEx)
                {
                }
                return null;
            }
            finally
            {
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException sqlEx)
                    {
                    }
                }
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException sqlEx)
                    {
                    }
                }
            }
        }
    }

    //************************************************************
    // Method:			getDevice
    // Description:	Get device.
    // Parameters:	sID
    // Parameters:	bByMACAddress
    // Parameters:	objDeviceInfo
    //************************************************************
    public boolean getDevice(String sID, boolean bByMACAddress, DataType<DeviceInfo> objDeviceInfo) {

        // Holding the class-wide lock for the whole lookup serializes it with
        // AlterManagedDeviceInfoTable and with lookups from other instances. As a result, no
        // lookup through this class runs while the table is being altered through it.
        synchronized (SQLite_ManagedDeviceSettingManager.m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            // Counts attempts starting at 1. The busy check allows another pass only while the
            // count is below 2, so the query runs at most twice.
            int nRetryCount = 1;

            // The output holder is cleared first, so every failing return, including the
            // invalid-ID check, leaves it null rather than holding an earlier DeviceInfo.
            try {
                // Initialize
                objDeviceInfo.setValue(null);
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // Check input parameters
                if (sID == null || sID.isEmpty() == true) {
                    // A null or empty ID fails before any connection is opened, so no database
                    // work is done for it.
                    m_objErrorInfo = new ErrorInfo(23580, "getDevice(sID, bByMACAddress, out objDeviceInfo): Invalid device ID");
                    return false;
                }

                // Each pass opens a fresh connection and rebuilds the query. A pass ends in one of
                // three ways: a break on success, a return on a setup failure, or the catch below,
                // which either schedules one more pass or rethrows.
                while (true) {
                    try {
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        PasswordAdapter objPasswordAdapter = new PasswordAdapter();

                        // Get Connection
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        // A null connection means the utility recorded why, and its ErrorInfo
                        // becomes this call's error. Returning from inside the try still runs the
                        // finally block, which closes anything that was opened.
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }

                        // Chek Table existance
                        if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO") == false) {
                            // A false from isTableExist is ambiguous. If the utility recorded an
                            // error, the check itself failed; otherwise the table really is
                            // missing and a separate error is raised. Either way the lookup does
                            // not create the table, which is AlterManagedDeviceInfoTable's work.
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            } else {
                                m_objErrorInfo = new ErrorInfo(23112, "getDevice(sID, bByMACAddress, out objDeviceInfo): MANAGED_DEVICE_INFO table is not exist");
                                return false;
                            }
                        }

                        // The flag only chooses which builder of SQLite_MANAGEDDEVICE turns sID
                        // into SQL text. Both queries lead to the same row parsing below, so both
                        // must return every column read there.
                        if (bByMACAddress == true) {
                            // Get query string when search by mac address
                            sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(sID);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            // The full query text is traced before execution, so a failing
                            // statement can be matched to its SQL in the log.
                            DCALogManager.Trace("SQLITE\t" +
                                                "SQLite_ManagedDeviceSettingManager-getDevice(sID, bByMACAddress, out objDeviceInfo)-getManagedDeviceMacAddressQuery: Query: " + sQuery);
                        } else {
                            // Get query string when search by device ID
                            sQuery = objSQliteCreator.getManagedDeviceInfoFromDeviceID(sID);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\t" +
                                                "SQLite_ManagedDeviceSettingManager-getDevice(sID, bByMACAddress, out objDeviceInfo)-getManagedDeviceInfoFromDeviceID: Query: " + sQuery);
                        }

                        // Executing the query statement
                        objStmt = objConnect.createStatement();
                        // A null result set is a failure with its own error code, separate from
                        // the no-row case that is handled after the retry loop.
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23581, "SQLite_ManagedDeviceSettingManager-getDevice(sID, bByMACAddress, out objDeviceInfo): Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // Parse result data
                        while (objResultSet.next()) {
                            // Rows are read until one has a usable MAC address. That row alone
                            // fills the output and the loop breaks, so when several rows match,
                            // only the first qualifying one in result order is returned.
                            DeviceInfo objDeviceInfoLocal = new DeviceInfo();

                            // Get MAC Address
                            String sMacAddress = objResultSet.getString("MAC_ADDRESS");
                            if (sMacAddress != null && sMacAddress.isEmpty() == false) {
                                objDeviceInfoLocal.setMacAddress(sMacAddress);
                            } else {
                                // A row whose MAC_ADDRESS is null or empty is skipped entirely. If
                                // every row is like this, the output stays null and the call ends
                                // with the device-not-found error.
                                continue;
                            }

                            // Get Device ID
                            String sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
                            objDeviceInfoLocal.setDeviceID(sDeviceIDLocal);

                            // Get Device Name
                            String sDeviceName = objResultSet.getString("DEVICE_NAME");
                            objDeviceInfoLocal.setDeviceName(sDeviceName);

                            // Get Status
                            Integer nStatus = objResultSet.getInt("STATUS");
                            // getInt yields 0 for a SQL NULL, so a missing status reaches
                            // EnDevStatus.valueOf as 0. The same holds for every column read with
                            // getInt below.
                            EnDevStatus enStatus = EnDevStatus.valueOf(nStatus);
                            objDeviceInfoLocal.setStatus(enStatus);

                            // Get first connected time UTC
                            String sDevConnectTime = objResultSet.getString("DEV_CONNECT_TIME");
                            // The two connect times come from separate columns and use different
                            // converters of this class. The UTC column goes through
                            // convertUTCStringToDate and the local column through
                            // convertStringToDate, so the two must not be swapped.
                            Date dtDevInitConnectedTime = this.convertUTCStringToDate(sDevConnectTime);
                            objDeviceInfoLocal.setDevInitConnectedTime(dtDevInitConnectedTime);

                            // Get first connected time Local
                            String sDevConnectTimeLocal = objResultSet.getString("DEV_CONNECT_TIME_LOCAL");
                            Date dtDevInitConnectedTimeLocal = this.convertStringToDate(sDevConnectTimeLocal);
                            objDeviceInfoLocal.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);

                            // Get Product ID
                            String sProductID = objResultSet.getString("PRODUCT_ID");
                            objDeviceInfoLocal.setProductID(sProductID);

                            // Get Latest Total Count
                            Integer nLatestTotalCount = objResultSet.getInt("TOTAL_COUNT");
                            objDeviceInfoLocal.setLatestTotalCount(nLatestTotalCount);

                            // Get Latest Total Count Unit
                            Object objValue = objResultSet.getObject("TOTAL_COUNT_UNIT");
                            // This column is read with getObject rather than getInt so that NULL
                            // or an empty string can be told apart from 0; in that case the setter
                            // is skipped and the DeviceInfo keeps its own default. A non-numeric
                            // value makes parseInt throw, which is not an SQLException, so it
                            // bypasses the retry and fails the whole call through the outer catch.
                            if (objValue != null && objValue.toString().isEmpty() == false) {
                                objDeviceInfoLocal.setLatestTotalCountUnit(Integer.parseInt(objValue.toString()));
                            }

                            // Get Latest Total Print Count
                            Integer nLatestTotalPrintCount = objResultSet.getInt("PRINT_COUNT");
                            objDeviceInfoLocal.setLatestPrintCount(nLatestTotalPrintCount);

                            // Get Communication Type
                            int nComType = objResultSet.getInt("COM_TYPE");
                            objDeviceInfoLocal.setCommunicationType(nComType);

                            // Get SerialNumber
                            String sSerialNumber = objResultSet.getString("SERIAL_NUMBER");
                            objDeviceInfoLocal.setSerialNumber(sSerialNumber);

                            // Get Device Address
                            String sDeviceAddress = objResultSet.getString("DEVICE_ADDRESS");
                            objDeviceInfoLocal.setDeviceAddress(sDeviceAddress);

                            // Get ERP ID
                            String sERPID = objResultSet.getString("ERP_ID");
                            objDeviceInfoLocal.setERPID(sERPID);

                            // Get System Object ID
                            String sSysObjectID = objResultSet.getString("SYS_OBJ_ID");
                            objDeviceInfoLocal.setSysObjectID(sSysObjectID);

                            // Get Product Name
                            String sProduct = objResultSet.getString("PRODUCT");
                            objDeviceInfoLocal.setProduct(sProduct);

                            // Get Support Counter Type
                            String sSupportCounterList = objResultSet.getString("SUPPORT_COUNTER_TYPE");

                            // The raw SUPPORT_COUNTER_TYPE text is handed to this class's
                            // getSuppoertCounterType, and its result is stored unchanged as the
                            // device's counter history.
                            SupportCounterHistory objSuppCnterHist = this.getSuppoertCounterType(sSupportCounterList);
                            objDeviceInfoLocal.setSupportCounterHistory(objSuppCnterHist);

                            // Get Communication Server Registration
                            String sComSrvRegist = objResultSet.getString("COM_SERVER_REGIST");
                            // Any integer above zero counts as registered: 1 or 5 give true, while
                            // 0 or -1 give false. A NULL or non-numeric value makes parseInt throw
                            // a NumberFormatException, which fails the whole lookup through the
                            // outer catch without a retry.
                            int nValue = Integer.parseInt(sComSrvRegist);
                            boolean bComSrvRegist = (nValue > 0);
                            objDeviceInfoLocal.setCommSerRegist(bComSrvRegist);

                            // Get SNMP Setting
                            SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();

                            // Get SNMP Port Number
                            int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
                            objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);

                            // Get SNMP Communication Type
                            int nSNMPComType = objResultSet.getInt("SNMP_COMM_TYPE");
                            // The SNMP communication type is mapped through EnSnmpSetting.valueOf.
                            // Both the v1 and v3 blocks below are filled whatever type it names,
                            // so the returned setting always carries both.
                            EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf((nSNMPComType));
                            objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);

                            // Get SNMP V1 Setting
                            SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
                            // Only the community name is read for SNMP v1, and the v1 object is
                            // attached to the setting before any v3 field is read.
                            String sSNMPV1CommName = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
                            objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);

                            objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);

                            // Get SNMP V3 Setting
                            SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();

                            // Get SNMP V3 User Name
                            String sSNMPV3UserName = objResultSet.getString("SNMPV3_USER_NAME");
                            objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);

                            // Get SNMP V3 Context Name
                            String sSNMPV3ContextName = objResultSet.getString("SNMPV3_CONTEXT_NAME");
                            objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);

                            // Get SNMP V3 Security Level
                            Integer nSNMPV3SecurityLevel = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
                            // Security level, authentication protocol and privacy protocol are all
                            // stored as integers and turned into enums through each enum's
                            // valueOf, with a NULL column arriving as 0.
                            EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3SecurityLevel);
                            objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);

                            // Get SNMP V3 Authetication Protocol
                            Integer nSNMPV3AuthProtocol = objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
                            EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol.valueOf(nSNMPV3AuthProtocol);
                            objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);

                            // Get SNMP V3 Authetication Password
                            String sSNMPV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
                            // Both SNMP v3 password columns pass through PasswordAdapter.unmarshal
                            // before being set, so DeviceInfo receives the adapter's output rather
                            // than the raw column text. One adapter instance, created per pass,
                            // serves both calls.
                            sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
                            objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);

                            // Get SNMP V3 Privacy Protocol
                            int nSNMPV3PrivacyProtocol = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
                            EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol.valueOf(nSNMPV3PrivacyProtocol);
                            objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);

                            // Get SNMP V3 Privacy Password
                            String sSNMPV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
                            sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
                            objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);

                            objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
                            objDeviceInfoLocal.setSNMPSettingInfo(objSNMPSettingInfo);

                            // Get DeviceHostName
                            String sDeviceHostName = objResultSet.getString("DEVICE_HOST_NAME");
                            objDeviceInfoLocal.setDeviceHostName(sDeviceHostName);

                            String sDeviceLocation = objResultSet.getString("DEVICE_LOCATION");
                            objDeviceInfoLocal.setDeviceLocation(sDeviceLocation);

                            String sManufacture = objResultSet.getString("MANUFACTURE");
                            // A NULL manufacturer is normalized to an empty string, so a returned
                            // device always has a non-null manufacturer.
                            if (sManufacture != null) {
                                objDeviceInfoLocal.setManufacture(sManufacture);
                            } else {
                                objDeviceInfoLocal.setManufacture("");
                            }

                            // VENDOR is the only column read inside its own try. Any exception,
                            // whether from getInt on a table that lacks the column or from
                            // EnProductVendor.valueOf, falls back to EnProductVendor.None instead
                            // of failing the lookup.
                            try {
                                Integer nProdVendor = objResultSet.getInt("VENDOR");
                                EnProductVendor enProdVendor = EnProductVendor.valueOf(nProdVendor);
                                objDeviceInfoLocal.setVendor(enProdVendor);
                            } catch (Exception ex) {
                                objDeviceInfoLocal.setVendor(EnProductVendor.None);
                            }

                            // Storing the device and breaking here ends the row loop, leaving the
                            // rest of the result set unread.
                            objDeviceInfo.setValue(objDeviceInfoLocal);
                            break;
                        }

                        // Close statement (and its result set)
                        objStmt.close();
                        // Closing the statement also closes its result set under JDBC. Nulling the
                        // reference tells the finally block there is nothing left to close.
                        objStmt = null;

                        // On the success path the connection is committed, closed and nulled here.
                        // Because the finally block commits and closes only a connection that is
                        // still set, it does nothing more.
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        // This break is the only way a pass ends without a return or an exception.
                        // Whether a device was found is decided after the loop.
                        break;
                    } catch (java.sql.SQLException ex) {
                        // A pass can fail after a device was already stored, for example in close
                        // or commit, so the output is cleared before deciding whether to retry.
                        objDeviceInfo.setValue(null);

                        ErrorInfo objErroInfo = new ErrorInfo(27166, ex);
                        DCALogManager.Error("SQLITE\t" +
                                            "getDevice(sID, bByMACAddress, out objDeviceInfo)-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                            objErroInfo.getDetailErrorCode(),
                                            objErroInfo.getException());
                        // Retry once when the database is busy
                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT &&
                            SQLite_ManagedDeviceSettingManager.BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == true) {
                            // Worked example: the first attempt fails with a message starting
                            // [SQLITE_BUSY] while nRetryCount is 1. The connection is rolled back
                            // and dropped, the count becomes 2, and the thread sleeps 100 ms while
                            // still holding m_Lock. The second pass then opens a new connection.
                            // If that pass fails the same way, 2 < 2 is false and the exception is
                            // rethrown.
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                        } else {
                            // Rethrowing sends non-busy errors, and a second busy error, to the
                            // outer catch, which records them as this call's error.
                            throw ex;
                        }
                    }
                }

                // This point is reached only after a pass ended with break. A null value here
                // means the query ran but no row had a non-empty MAC address, which is reported
                // under its own error code.
                if (objDeviceInfo.getValue() == null) {
                    m_objErrorInfo = new ErrorInfo(23582, "Device not found. ((objDeviceInfo.getValue(sID, bByMACAddress, out objDeviceInfo) == null)");
                    return false;
                }
                return true;
            } catch (Exception ex) {
                // Every exception from the try lands here and becomes the recorded error. That
                // includes a rethrown SQLException, a NumberFormatException from parsing, and
                // anything thrown by the enum, converter or adapter calls.
                m_objErrorInfo = new ErrorInfo(23090, ex);
                try {
                    // The connection is rolled back and nulled so the finally block will not
                    // commit it. A failure of the rollback itself is ignored, and the recorded
                    // error keeps the original exception.
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException ex1) {
                }
            } finally {
                // The finally block runs on every exit, including the early returns inside the
                // loop, and closes a statement that is still open.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex1) {
                    }
                }
                // A connection still set at this point came from an early return and is committed
                // before closing. The lookup only runs a query, so this commit carries no change
                // made by this method.
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException ex) {
                    }
                }
            }

            // Return fail
            objDeviceInfo.setValue(null);
            // Reached only after the outer catch, since every path through the try returns. The
            // output is cleared again so that a device stored before the failure is not handed
            // back.
            return false;
        }
    }

    //************************************************************
    // Method:			AlterManagedDeviceInfoTable
    // Description:	alter 'MANAGED_DEVICE_INFO' Table
    //************************************************************
    public boolean AlterManagedDeviceInfoTable() {

        // Uses the same class-wide lock as getDevice, so no lookup through this class overlaps a
        // schema change made here.
        synchronized (SQLite_ManagedDeviceSettingManager.m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            DatabaseMetaData MetaData = null;
            ResultSet objResultSet = null;
            try {
                objSQliteCreator = new SQLite_MANAGEDDEVICE();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // The inner try records SQL failures under one error code. Every other exception
                // reaches the outer catch and is recorded under another.
                try {
                    objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                    // A null connection carries the utility's recorded error. The early return
                    // still passes through the finally block.
                    if (objConnect == null) {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        return false;
                    }

                    // ************************************************************
                    // 1. Chek managed_devices table & Crate table if not existing
                    // ************************************************************
                    if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO") == false) {
                        // As in getDevice, a false from isTableExist means failure only when the
                        // utility recorded an error. With no error the table is missing and is
                        // created from scratch.
                        if (objDCASQLiteUtility.getErrorInfo() != null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        } else {
                            // Get query string
                            sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            DCALogManager.Trace("SQLITE\t" +
                                                "SQLite_ManagedDeviceSettingManager-alterManagedDeviceInfoTable()-createManagedDeviceInfoTableQurey: Query: " + sQuery);

                            if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            // A freshly created table needs no column upgrades, so the connection
                            // is committed, closed and nulled here and true is returned without
                            // reaching the column checks. The null keeps the finally block from
                            // committing a second time.
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                            return true;
                        }
                    } else {   // Managed_device_info is exist, need to check column change
                        // getColumns with a null catalog and schema pattern returns one row per
                        // matching column, so next() returning false means the column is absent
                        // and must be added. Every check below follows this test-then-add pattern,
                        // so calling the method again on an up-to-date table runs no statement.
                        MetaData = objConnect.getMetaData();
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "TOTAL_COUNT_UNIT");

                        // TOTAL_COUNT_UNIT is added with a plain Statement.executeUpdate, unlike
                        // the later columns, which go through the utility's alterTable. An
                        // SQLException from this update goes to the inner catch.
                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.alterManagedDeviceInfoTableQurey();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            DCALogManager.Trace("SQLITE\t" +
                                                "SQLite_ManagedDeviceSettingManager-alterManagedDeviceInfoTable()-alterManagedDeviceInfoTableQurey: Query: " + sQuery);
                            objStmt = objConnect.createStatement();
                            objStmt.executeUpdate(sQuery);

                            objStmt.close();
                            objStmt = null;
                        }

                        // Check Device Host Name & Device Location
                        MetaData = objConnect.getMetaData();
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "DEVICE_HOST_NAME");

                        // DEVICE_HOST_NAME and DEVICE_LOCATION are checked and added
                        // independently, so a table that already has one of them gets only the
                        // other.
                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.getAlterManageDeviceInfoTableToAddDeviceHostNameColumnQuery();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            // If alterTable fails, the utility's error is taken and the connection
                            // is rolled back before false is returned. The finally block then
                            // commits and closes the connection.
                            if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }

                        MetaData = objConnect.getMetaData();
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "DEVICE_LOCATION");

                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.getAlterManageDeviceInfoTableToAddDeviceLocationColumnQuery();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }

                        // Check Manufacture Column
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "MANUFACTURE");
                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.getAlterManageDeviceInfoTableToAddManufactureColumnQuery();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }
                        
                        // Check Vendor Column
                        objResultSet = MetaData.getColumns(null, null, "MANAGED_DEVICE_INFO", "VENDOR");
                        if (objResultSet.next() == false) {
                            // Get query string
                            sQuery = objSQliteCreator.getAlterManageDeviceInfoTableToAddVendorColumnQuery();
                            if (sQuery == null || sQuery == "") {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }

                            if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }
                    }

                    // Success with the connection still set leaves its commit and close to the
                    // finally block. A table that already had every column reaches this point
                    // without running any statement.
                    return true;

                } catch (java.sql.SQLException ex) {
                    // SQL errors inside the upgrade are recorded under their own code and reported
                    // as false. The connection is left set, so the finally block commits and
                    // closes it.
                    m_objErrorInfo = new ErrorInfo(27171, ex);
                    return false;
                }
            } catch (Exception ex) {
                // Any exception other than SQLException is recorded under a separate code. The
                // connection is rolled back and nulled so the finally block skips its commit. If
                // the rollback itself throws, the method returns false at once; otherwise it falls
                // through to the final return false.
                m_objErrorInfo = new ErrorInfo(23739, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException ex1) {
                    return false;
                }
            } finally {
                // The finally block closes a statement left open when the TOTAL_COUNT_UNIT update
                // threw. It also commits and closes any connection still set, which covers every
                // return made inside the inner try.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException ex1) {
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException ex) {
                    }
                }
            }

            // Return fail
            return false;
        }
    }
    
    /**
     * <dd>
     * 
     * <dt>Method Name :
     * 
     * <dd>getMACAddressAndSysOID <dl>
     * 
     * <dt>Purpose : <dd> This method reads the Mac address and system OID of
     * the managed devices selected for the given general data types.
     * 
     * <dt>Pre-Condition :
     * 
     * <dt>Post-Condition :
     * 
     * @param lstGeneralDataType
     *            : The list contains {@link java.lang.String}.
     * 
     * @return {@link java.util.HashMap} mapping information
     * 
     *         </dl>
     */
    public HashMap<String, String> getMACAddressAndSysOID(List<String> lstGeneralDataType) {
        // The lock is static, so only one of these three methods runs at a time across all
        // instances in this process. A busy error can still come from connections that do not take
        // this lock.
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            
            ResultSet objResultSet = null;
            
            String sQuery = "";
            
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            
            // Hash map to store MAC address and Sys OID
            HashMap<String, String> objMacAddandSysOID = null;
            // Clears any error left by an earlier call, so a successful map is never returned next
            // to a stale error.
            m_objErrorInfo = null;
            // Attempts are counted from 1, and the check nRetryCount < 2 allows at most two
            // attempts. The first busy failure raises the count to 2 and retries; a second busy
            // failure is rethrown.
            int nRetryCount = 1;
            
            try {
                // Precondition: a null or empty list returns null with error 23688, and the
                // database is never opened.
                if (lstGeneralDataType != null && !lstGeneralDataType.isEmpty()) {
                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    // The loop exists only to retry. It ends through a return, through the break
                    // after a successful pass, or through a rethrow. A busy failure continues it,
                    // and each pass builds a new query creator and a new connection.
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_MANAGEDDEVICE();
                            
                            // Returning from inside this try still runs the finally block below.
                            // That block commits and closes any connection that is still
                            // referenced, so early returns do not leave it open.
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                            
                            // If the table is missing, the method returns null. The error field is
                            // set only when the utility reported an error, so a null result with
                            // no error means the table does not exist.
                            boolean bIsTableExist = objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO");
                            if (!bIsTableExist) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                }
                                return null;
                            }
                            
                            // Get query for selection of MAC address and Sys OID
                            sQuery = objSQliteCreator.getDeviceMacAddressandSysOIDSelectQuery(lstGeneralDataType);
                            // The list is handed to SQLite_MANAGEDDEVICE to build the SELECT. A
                            // null query means it could not be built, and the creator's own error
                            // is passed up.
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE" + "\t" + "SQLite_ManagedDeviceSettingManager-getSysOIDAndSupportCounter()-getDeviceSysOIDAndSupportCounterSelectQuery: Query: " + sQuery);
                           
                            
                            objStmt = objConnect.createStatement();
                            
                            objResultSet = objStmt.executeQuery(sQuery);
                            
                            // A null result set is treated as a failure: error 23693 is recorded
                            // and null is returned.
                            if (objResultSet != null) {
                                
                                // Map keyed by MAC address. A query with no rows gives an empty
                                // map, not null. When two rows share a MAC address, put replaces
                                // the earlier value, so rows (M1, O1) then (M1, O2) leave M1
                                // mapped to O2.
                                objMacAddandSysOID = new HashMap<String, String>();
                                String sMacAdd = "";
                                String sSysOID = "";
                                while (objResultSet.next()) {
                                    
                                    sMacAdd = objResultSet.getString("MAC_ADDRESS");
                                    sSysOID = objResultSet.getString("SYS_OBJ_ID");
                                    objMacAddandSysOID.put(sMacAdd, sSysOID);
                                }
                            }
                            else {
                                m_objErrorInfo =
                                                 new ErrorInfo(
                                                               23693,
                                                               "SQLite_ManagedDeviceSettingManager-getSysOIDAndSupportCounter(bIsOnlyEmptySupportCounter): Invalid result set. ((objResultSet == null)");
                                return null;
                            }
                            
                            // Statement and connection are released here and set to null so the
                            // finally block finds nothing left to close or commit twice.
                            objStmt.close();
                            objStmt = null;
                            
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                        }
                        catch (SQLException ex) {
                            // Any partial map from the failed attempt is dropped, so data from an
                            // incomplete read is never returned.
                            objMacAddandSysOID = null;
                            ErrorInfo objErroInfo =
                                                    new ErrorInfo(
                                                                  27168,
                                                                  ex);
                            DCALogManager.Error("SQLITE" + "\t"
                                        + "getSysOIDAndSupportCounter(bIsOnlyEmptySupportCounter)"
                                        + "-" + "[SQLITE] SQL Exception occured. RetryCount:"
                                        + (nRetryCount) + " (MAX Retry: "
                                        + DCASQLiteUtility.MAX_RETRYC_COUNT + ")",
                                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                            
                            // Retries only while this is the first attempt and the message marks a
                            // busy database. With two busy failures in a row, the second reaches
                            // the else branch.
                            if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT)
                                    && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                                // The failed attempt's connection is rolled back and the reference
                                // cleared, so the next pass opens a new one.
                                if (objConnect != null) {
                                    objConnect.rollback();
                                    objConnect.close();
                                    objConnect = null;
                                }
                                nRetryCount++;
                                
                                // The pause can throw InterruptedException. That is not an
                                // SQLException, so it goes to the outer catch and the call returns
                                // null with error 23690.
                                Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                                continue;
                            }
                            else {
                                // The rethrown exception reaches the outer catch, which records
                                // 23690 in place of the 27168 that was only logged.
                                throw ex;
                            }
                        }
                        
                        if (objMacAddandSysOID == null) {
                            m_objErrorInfo =
                                             new ErrorInfo(
                                                           23689,
                                                           "Sys OID not found. (((lstSysOIDAndSupportCounter == null)");
                        }
                        
                        // Leaves the retry loop after a successful pass. The map is returned after
                        // the finally block has run.
                        break;
                    }
                }
                else {
                    m_objErrorInfo =
                                     new ErrorInfo(
                                                   23688,
                                                   "getSysOIDAndMACAddress(lstGeneralDataType): lstGeneralDataType is empty or null");
                    return null;
                }
            }
            catch (Exception ex) {
                // Handles SQL errors rethrown from the loop and any other failure. It discards the
                // map so the method returns null, rolls back, and clears the reference so the
                // finally block does not commit that connection. A failing rollback is ignored.
                objMacAddandSysOID = null;
                m_objErrorInfo =
                                 new ErrorInfo(
                                               23690,
                                               ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                }
                catch (SQLException e) {
                }
            }
            finally {
                // Runs on every exit, including early returns inside the loop. Errors while
                // closing are swallowed so they cannot replace the method's result.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e) {
                    }
                }
                
                // Commits and closes only a connection that is still referenced. After normal
                // completion there is none. After an early return, such as a missing table or a
                // null query, it is the connection opened by that attempt.
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException e) {
                    }
                }
            }
            
            // On success this is a map, possibly empty. It is null after any failure, and
            // m_objErrorInfo then holds the reason, except when the table was missing with no
            // utility error.
            return objMacAddandSysOID;
        }
    }
    
    /**
     * <dd>
     * 
     * <dt>Method Name :
     * 
     * <dd>setSupportCounter <dl>
     * 
     * <dt>Purpose : <dd> This method set Support counter data of device in
     * managed device table.
     * 
     * <dt>Pre-Condition :
     * 
     * <dt>Post-Condition :
     * 
     * @param objMACAddAndSysOID
     *            :MAC address mapped to Sys OID of the devices to update
     * @param objSysOIDAndSupportCounter
     *            :Sys OID mapped to the support counter value to set.
     * 
     * @return either true in case of success or false in case of error.
     * 
     *         </dl>
     */
    public boolean setSupportCounter(HashMap<String, String> objMACAddAndSysOID,
                                     HashMap<String, String> objSysOIDAndSupportCounter) {
        // Takes the same static lock as the read methods, so no listing or read of this class can
        // interleave with these updates.
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;
            m_objErrorInfo = null;
            
            try {
                // Both maps must be non-null and non-empty; otherwise the method returns false
                // with error 23694 and does not touch the database.
                if (objMACAddAndSysOID != null && !objMACAddAndSysOID.isEmpty()
                        && objSysOIDAndSupportCounter != null && !objSysOIDAndSupportCounter.isEmpty()) {
                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_MANAGEDDEVICE();
                            
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            
                            boolean bIsTableExist = objDCASQLiteUtility.isTableExist(objConnect,
                                                                        "MANAGED_DEVICE_INFO");
                            // Unlike getMACAddressAndSysOID, a missing table always produces an
                            // error here. The utility's error is used if it has one, and 23695
                            // otherwise.
                            if (!bIsTableExist) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                                else {
                                    m_objErrorInfo =
                                                     new ErrorInfo(
                                                                   23695,
                                                                   "SetSupportCounter(bIsOnlyEmptySupportCounter, objSysOIDAndSupportCounter): MANAGED_DEVICE_INFO table is not exist");
                                    return false;
                                }
                            }
                            
                            String sSupportCounter = "";
                            // One statement is created per attempt and reused for every update in
                            // the loop below.
                            objStmt = objConnect.createStatement();
                            
                            int nResult = -1;
                            
                            // Looks up each device's counter by its system OID. Example: the MAC
                            // map {A: X, B: Y} and the counter map {X: "5"} update only device A,
                            // with "5". B is skipped because Y has no counter, and the method
                            // still returns true even if no device matched.
                            for (Map.Entry<String, String> entry : objMACAddAndSysOID.entrySet()) {
                                
                                sSupportCounter = objSysOIDAndSupportCounter.get(entry.getValue());
                                
                                // A null or empty counter skips the device, so this method never
                                // writes an empty counter.
                                if (sSupportCounter != null && !sSupportCounter.isEmpty()) {
                                    // Get query for update support counter of
                                    // managed device
                                    sQuery =
                                             objSQliteCreator.getDeviceSupportCounterUpdateQuery(sSupportCounter,
                                                                                                 entry.getKey());
                                    
                                    // A null query ends the method with false. Devices updated in
                                    // earlier iterations stay changed, because each update is
                                    // committed on its own.
                                    if (sQuery == null) {
                                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                        
                                        return false;
                                    }
                                    // executeUpdate returns the number of rows changed, so 0 means
                                    // no row had this MAC address. Only a negative count is
                                    // traced, and neither case stops the loop or changes the
                                    // return value.
                                    nResult = objStmt.executeUpdate(sQuery);
                                    if (nResult < 0) {
                                        DCALogManager.Trace("SQLITE"
                                            + "\t"
                                            + "SQLite_ManagedDeviceSettingManager-SetSupportCounter()"
                                            + "-getDeviceSupportCounterUpdateQuery() : Fail to update MAC address : "
                                            + entry.getKey());
                                    }
                                    // Committing after each device makes every update durable at
                                    // once. After a busy failure the retry restarts from the first
                                    // entry and writes the already-committed values again.
                                    objConnect.commit();
                                }
                            }
                            objStmt.close();
                            objStmt = null;
                            
                            objConnect.close();
                            objConnect = null;
                            // The connection was closed and cleared just above, so the finally
                            // block has nothing left to commit.
                            return true;
                        }
                        catch (SQLException ex) {
                            ErrorInfo objErroInfo =
                                                    new ErrorInfo(
                                                                  27169,
                                                                  ex);
                            DCALogManager.Error("SQLITE"
                                                        + "\t"
                                                        + "SetSupportCounter(bIsOnlyEmptySupportCounter)"
                                                        + "-"
                                                        + "[SQLITE] SQL Exception occured. RetryCount:"
                                                        + (nRetryCount)
                                                        + " (MAX Retry: "
                                                        + DCASQLiteUtility.MAX_RETRYC_COUNT
                                                        + ")",
                                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                            
                            // Same retry rule as the read method: one extra attempt, and only for
                            // a busy message. There is no continue here, but the loop still
                            // repeats because a successful pass can only leave by returning.
                            if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT)
                                    && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                                if (objConnect != null) {
                                    objConnect.rollback();
                                    objConnect.close();
                                    objConnect = null;
                                }
                                nRetryCount++;
                                
                                // After the pause the while loop reopens the connection and starts
                                // the updates again. An interrupt during the sleep goes to the
                                // outer catch.
                                Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            }
                            else {
                                // A non-busy error, or a second busy error, goes to the outer
                                // catch and ends the call with false.
                                throw ex;
                            }
                        }
                    }
                    
                }
                else {
                    m_objErrorInfo =
                                     new ErrorInfo(
                                                   23694,
                                                   "SetSupportCounter(bIsOnlyEmptySupportCounter, objSysOIDAndSupportCounter): objSysOIDAndSupportCounter is empty or null");
                    return false;
                }
            }
            catch (Exception ex) {
                // Every exception that leaves the loop is recorded as 23696, replacing the 27169
                // that was only logged. The method then falls through to return false.
                m_objErrorInfo =
                                 new ErrorInfo(
                                               23696,
                                               ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                }
                catch (SQLException e) {
                }
            }
            finally {
                // Runs on every exit. It closes only what a failed or early-returning path left
                // open and ignores errors while closing.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e) {
                    }
                }
                
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException e) {
                    }
                }
            }
            // Reached only after the outer catch, because every successful or validating path
            // returns inside the try.
            return false;
        }
    }
    
    /**
     * <dd>
     * 
     * <dt>Method Name :
     * 
     * <dd>getMngDevListToUpdateDevHostNameAndDevLocation <dl>
     * 
     * <dt>Purpose : <dd> This method is used to get the Managed device list to
     * update the Devive hostname and device location ID column.
     * 
     * <dt>Pre-Condition :
     * 
     * <dt>Post-Condition :
     * 
     * @return <code>List<DeviceInfo></code>.
     * 
     *         </dl>
     */
    public List<DeviceInfo> getMngDevListToUpdateDevHostNameAndDevLocation() {
        // Serialized with the other methods through the shared static lock. This method starts
        // without clearing m_objErrorInfo.
        synchronized (m_Lock) {
            List<DeviceInfo> lstManagedDevInfo = null;
            PasswordAdapter objPasswordAdapter = null;
            
            Connection objConnect = null;
            Statement objStmt = null;
            
            ResultSet objResultSet = null;
            
            String sQuery = "";
            
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;
            
            try {
                while (true) {
                    try {
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        
                        // A single adapter instance handles both SNMPv3 password columns of every
                        // row.
                        objPasswordAdapter = new PasswordAdapter();
                        
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }
                        
                        boolean bIsTableExist = objDCASQLiteUtility.isTableExist(objConnect,
                                                            "MANAGED_DEVICE_INFO");
                        // A missing table is not treated as an error here. An empty list is
                        // returned and the error field is not written, so only a null return
                        // signals failure.
                        if (!bIsTableExist) {
                        	return new ArrayList<DeviceInfo>();
                        }
                        // query to select the managed devices
                        sQuery = objSQliteCreator.getMngDevListToUpdateDevHostNameAndDevLocationSelectQuery();
                        // A null query means SQLite_MANAGEDDEVICE could not build the SELECT. Its
                        // error is passed up and null is returned.
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }
                        DCALogManager.Trace("SQLITE"
                                + "\t"
                                + "SQLite_ManagedDeviceSettingManager-getMngDevListToUpdateDevHostNameAndDevLocation()-getMngDevListToUpdateDevHostNameAndDevLocationSelectQuery(): Query: "
                                + sQuery);

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        
                        if (objResultSet != null) {
                            // The list is created fresh on each attempt, so rows read by an
                            // attempt that failed as busy are discarded.
                            lstManagedDevInfo = new ArrayList<DeviceInfo>();
                            
                            while (objResultSet.next()) {
                                // Device information
                                DeviceInfo objDeviceInfo = new DeviceInfo();
                                
                                // Mac Address
                                String sMacAddress =
                                                     objResultSet.getString("MAC_ADDRESS");
                                // Rows whose MAC address is null, empty or only whitespace reach
                                // the continue below and never enter the list. The stored MAC
                                // keeps any surrounding spaces, because the trimmed form is used
                                // only for this test.
                                if (sMacAddress != null && !sMacAddress.isEmpty() && !sMacAddress.trim().isEmpty()) {
                                    objDeviceInfo.setMacAddress(sMacAddress);
                                    
                                    // Device id
                                    String sDeviceID =
                                                       objResultSet.getString("DEVICE_ID");
                                    objDeviceInfo.setDeviceID(sDeviceID);
                                    
                                    // Device name
                                    String sDeviceName =
                                                         objResultSet.getString("DEVICE_NAME");
                                    objDeviceInfo.setDeviceName(sDeviceName);
                                    
                                    // Status
                                    Integer nStatus = objResultSet.getInt("STATUS");
                                    // getInt returns 0 for an SQL NULL, so a missing status
                                    // reaches EnDevStatus.valueOf as 0.
                                    EnDevStatus enStatus = EnDevStatus.valueOf(nStatus.intValue());
                                    objDeviceInfo.setStatus(enStatus);
                                    
                                    // Initial connected time
                                    String sDevConnectTime =
                                                             objResultSet.getString("DEV_CONNECT_TIME");
                                    // The two connect times are parsed by different helpers:
                                    // DEV_CONNECT_TIME by convertUTCStringToDate and
                                    // DEV_CONNECT_TIME_LOCAL by convertStringToDate.
                                    Date dtDevInitConnectedTime = convertUTCStringToDate(sDevConnectTime);
                                    objDeviceInfo.setDevInitConnectedTime(dtDevInitConnectedTime);
                                    
                                    // Initial connected local time
                                    String sDevConnectTimeLocal =
                                                                  objResultSet.getString("DEV_CONNECT_TIME_LOCAL");
                                    Date dtDevInitConnectedTimeLocal = convertStringToDate(sDevConnectTimeLocal);
                                    objDeviceInfo.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);
                                    
                                    // Product ID
                                    String sProductID =
                                                        objResultSet.getString("PRODUCT_ID");
                                    objDeviceInfo.setProductID(sProductID);
                                    
                                    // Latest total count
                                    Integer nLatestTotalCount =
                                                                objResultSet.getInt("TOTAL_COUNT");
                                    // TOTAL_COUNT and PRINT_COUNT are read with getInt and
                                    // autoboxed, so a NULL column becomes 0, not a null Integer.
                                    objDeviceInfo.setLatestTotalCount(nLatestTotalCount);
                                    
                                    // Latest total print count
                                    Integer nLatestTotalPrintCount =
                                                                     objResultSet.getInt("PRINT_COUNT");
                                    objDeviceInfo.setLatestPrintCount(nLatestTotalPrintCount);
                                    
                                    // communication type
                                    int nComType = objResultSet.getInt("COM_TYPE");
                                    objDeviceInfo.setCommunicationType(nComType);
                                    
                                    // Serial number
                                    String sSerialNumber =
                                                           objResultSet.getString("SERIAL_NUMBER");
                                    objDeviceInfo.setSerialNumber(sSerialNumber);
                                    
                                    // Device address
                                    String sDeviceAddress =
                                                            objResultSet.getString("DEVICE_ADDRESS");
                                    objDeviceInfo.setDeviceAddress(sDeviceAddress);
                                    
                                    // ERP ID
                                    String sERPID = objResultSet.getString("ERP_ID");
                                    objDeviceInfo.setERPID(sERPID);
                                    
                                    // Sys object ID
                                    String sSysObjectID =
                                                          objResultSet.getString("SYS_OBJ_ID");
                                    objDeviceInfo.setSysObjectID(sSysObjectID);
                                    
                                    // Product
                                    String sProduct = objResultSet.getString("PRODUCT");
                                    objDeviceInfo.setProduct(sProduct);
                                    
                                    // Support counter history
                                    String sSupportCounterList = objResultSet.getString("SUPPORT_COUNTER_TYPE");
                                    
                                    // convert the stored support counter list to its object
                                    SupportCounterHistory objSuppCnterHist = getSuppoertCounterType(sSupportCounterList);
                                    
                                    // The SUPPORT_COUNTER_TYPE text is converted into a
                                    // SupportCounterHistory by getSuppoertCounterType before it is
                                    // stored on the device.
                                    objDeviceInfo.setSupportCounterHistory(objSuppCnterHist);
                                    
                                    // Communication server registration
                                    String sComSrvRegist = objResultSet.getString("COM_SERVER_REGIST");
                                    // The registration flag is stored as text and parsed. "1" or
                                    // any positive number gives true, and "0" or a negative number
                                    // gives false. A null or non-numeric value throws
                                    // NumberFormatException, which is not an SQLException, so the
                                    // whole call ends with null and error 23758 rather than only
                                    // this row being skipped.
                                    int nValue = Integer.parseInt(sComSrvRegist);
                                    boolean bComSrvRegist = false;
                                    if (nValue > 0){
                                        bComSrvRegist = true;
                                    }
                                    objDeviceInfo.setCommSerRegist(bComSrvRegist);
                                    
                                    // Device host name
                                    String sDeviceHostName = objResultSet.getString("DEVICE_HOST_NAME");
                                    objDeviceInfo.setDeviceHostName(sDeviceHostName);
                                    
                                    // Device Location
                                    String sDeviceLocation = objResultSet.getString("DEVICE_LOCATION");
                                    objDeviceInfo.setDeviceLocation(sDeviceLocation);

                                    // SNMP setting information
                                    SNMPSettingInfo objSNMPSettingInfo  = new  SNMPSettingInfo();
                                    
                                    //set SNMP Port number
                                    int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
                                    // A new SNMPSettingInfo is built for every row. It holds the
                                    // port, the communication type, and one SNMPV1Setting and one
                                    // SNMPV3Setting.
                                    objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);
                                    
                                    //set SNMP Comm type
                                    int nSNMPComType = objResultSet.getInt("SNMP_COMM_TYPE");
                                    // SNMP_COMM_TYPE is stored as an integer and mapped through
                                    // EnSnmpSetting.valueOf. A NULL column arrives as 0.
                                    EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(nSNMPComType);
                                    objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);
                                    
                                    // SNMPV1 Setting object
                                    SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
                                    
                                    //set SNMP v1 community name
                                    String sSNMPV1CommName = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
                                    objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
                                    
                                    // The v1 setting carries only the community name and is
                                    // attached before the v3 fields are read.
                                    objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
                                    
                                    // SNMPV3 Setting object
                                    SNMPV3Setting objSNMPV3Setting = new  SNMPV3Setting();
                                    
                                    //set SNMP V3 user name
                                    String sSNMPV3UserName = objResultSet.getString("SNMPV3_USER_NAME");
                                    objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);
                                    
                                    //set SMNP V3 context name
                                    String sSNMPV3ContextName = objResultSet.getString("SNMPV3_CONTEXT_NAME");
                                    objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);
                                    
                                    //set SNMP V3 security level
                                    Integer nSNMPV3SecurityLevel = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
                                    // The security level, authentication protocol and privacy
                                    // protocol columns are integers. Each is mapped through the
                                    // valueOf(int) of EnSecurityLevel, EnAuthProtocol and
                                    // EnPrivacyProtocol respectively.
                                    EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3SecurityLevel.intValue());
                                    objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);
                                    
                                    //set SMNP V3 authentication protocol
                                    Integer nSNMPV3AuthProtocol = objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
                                    EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol.valueOf(nSNMPV3AuthProtocol.intValue());
                                    objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);
                                    
                                    //set SMNP V3 authentication password
                                    String sSNMPV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
                                    // Both SNMPv3 passwords are read in their stored form and
                                    // passed through PasswordAdapter.unmarshal before being set,
                                    // so the DeviceInfo holds the unmarshalled value. Any
                                    // exception from unmarshal goes to the outer catch.
                                    sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
                                    objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);
                                    
                                    //set SNMP V3 privacy protocol
                                    int nSNMPV3PrivacyProtocol = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
                                    EnPrivacyProtocol enSNMPV3PrivacyControl =  EnPrivacyProtocol.valueOf(nSNMPV3PrivacyProtocol);
                                    objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);
                                    
                                    //set SNMP V3 privacy password
                                    String sSNMPV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
                                    sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
                                    objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);
                                    
                                    // The v3 setting is attached last, and the complete
                                    // SNMPSettingInfo is then set on the device.
                                    objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
                                    
                                    objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);
                                }
                                else {
                                    // Skips the add below, so a row without a usable MAC address
                                    // leaves no trace in the result.
                                    continue;
                                }
                                lstManagedDevInfo.add(objDeviceInfo);
                            }
                        }
                        else {
                            // A null result set is treated as a failure with error 23757.
                            m_objErrorInfo =
                                             new ErrorInfo(
                                                           23757,
                                                           "Invalid result set. ((objResultSet == null)");
                            return null;
                        }
                        
                        // On success the statement and connection are released and cleared before
                        // the return, so the finally block has nothing left to commit or close.
                        objStmt.close();
                        objStmt = null;
                        
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return lstManagedDevInfo;
                    }//try
                    catch (SQLException ex) {
                        // The SQL error is logged as 27174 with the current attempt number. Only
                        // an error that leaves the loop is stored in the error field.
                        ErrorInfo objErroInfo =
                                                new ErrorInfo(
                                                              27174,
                                                              ex);
                        DCALogManager.Error("SQLITE"
                                                    + "\t"
                                                    + "getMngDevListToUpadateDevHostNameAndDevLocation()"
                                                    + "-"
                                                    + "[SQLITE] SQL Exception occured. RetryCount:"
                                                    + (nRetryCount)
                                                    + " (MAX Retry: "
                                                    + DCASQLiteUtility.MAX_RETRYC_COUNT
                                                    + ")", objErroInfo.getDetailErrorCode(),
                                            objErroInfo.getException());
                        
                        // Same single-retry rule for busy messages as the other methods. Without
                        // continue, the loop repeats because the try block can only leave by
                        // returning.
                        if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT)
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            
                            // After the pause the loop reopens the connection, rebuilds the query
                            // and reads every row again.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                        }
                        else {
                            throw ex;
                        }
                    }
                }//while
            }//try
            catch (Exception ex) {
                // Records 23758 for any failure that leaves the loop. The connection is rolled
                // back, but unlike the other two methods the reference is kept, so the finally
                // block still commits and closes it.
                m_objErrorInfo =
                                 new ErrorInfo(
                                               23758,
                                               ex);
                
                try {
                    if (null != objConnect) {
                        objConnect.rollback();
                    }
                }
                catch (SQLException e) {
                }
            }
            finally {
                // Runs on every exit and ignores errors while closing, so the return value decided
                // above is kept.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException e) {
                    }
                }
                
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException e) {
                    }
                }
            }
            
            // Reached only after the outer catch, so a null from this line always comes with error
            // 23758 set.
            return null;
        }
    }	
	
	 /**
     * API for update device host name and device location
     * @param lstDeviceInfo
     * @return boolean
     */
	public boolean UpdateDeviceHostNameAndDeviceLocation(List<DeviceInfo> lstDeviceInfo) {
        synchronized (m_Lock) {
	        Connection objConnect = null;
	        Statement objStmt = null;
	        ResultSet objResultSet = null;
	        String sQuery = "";
	        SQLite_MANAGEDDEVICE objSQliteCreator = null;
	        // Counts attempts, starting at 1. The catch below allows a retry only while the count
	        // is below 2, so the loop runs at most twice. Example: a first busy error rolls back,
	        // raises the count to 2, sleeps and retries; a second busy error fails the test and is
	        // rethrown to the outer catch, which returns false with code 23767.
	        int nRetryCount = 1;
	        // Holds the MAC_ADDRESS read by a lookup, which is compared below with the device's
	        // own address.
	        String sMACAddress = "";
	
	        try {
	
	            // A null list is rejected before any connection is opened, so there is nothing to
	            // clean up.
	            if (lstDeviceInfo == null) {
	                this.m_objErrorInfo = new ErrorInfo(
	                        23765,
	                        "UpdateDeviceHostNameAndDeviceLocation(lstDeviceInfo): "
	                                + "Invalid input parameter(lstDeviceInfo == null)");
	                return false;
	            }
	
	            // Each pass builds a fresh SQLite_MANAGEDDEVICE and a fresh connection. The loop
	            // is left only by a return or by an exception rethrown from the catch.
	            while (true) {
	                try {
	                    objSQliteCreator = new SQLite_MANAGEDDEVICE();
	
	                    // get the sqlite connection
	                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	                    objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
	
	                    if (objConnect == null) {
	                        this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
	                        return false;
	                    }
	
	                    // if table does not exist, fail
	                    if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {
	
	                        // isTableExist returns false both for an absent table and for a failed
	                        // check. A non-null error info from the utility marks the failed
	                        // check, and that error is passed on instead of the 23766 error. Both
	                        // early returns leave objConnect set, so the finally block commits and
	                        // closes it.
	                        if (objDCASQLiteUtility.getErrorInfo() != null) {
	                            this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
	                            return false;
	                        }
	
	                        this.m_objErrorInfo = new ErrorInfo(
	                                23766,
	                                "UpdateDeviceHostNameAndDeviceLocation(): " + "MANAGED_DEVICE_INFO"
	                                        + " table is not exist");
	                        return false;
	                    }
	
	                    // Devices are handled one at a time. Null entries, and entries whose
	                    // lookup query comes back null, are skipped without an error. The whole
	                    // list shares one transaction, which is committed only after the loop.
	                    for (int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++) {
	
	                        DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);
	
	                        if (objDevInfo != null) {
	
	                            sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(objDevInfo.getMacAddress());
	                            if (sQuery != null) {
	
	                                // Trace the query
	                                DCALogManager.Trace("SQLITE\t" + "SQLite_ManagedDeviceSettingManager" + "-"
	                                        + "UpdateDeviceHostNameAndDeviceLocation()" + "-"
	                                        + "getManagedDeviceMacAddressQuery: " + "Query: " + sQuery);
	                                objStmt = objConnect.createStatement();
	                                objResultSet = objStmt.executeQuery(sQuery);
	
	                                if (objResultSet != null) {
	
	                                    // If the lookup returns several rows, only the last row's
	                                    // MAC_ADDRESS remains in sMACAddress.
	                                    while (objResultSet.next()) {
	                                        sMACAddress = objResultSet.getString("MAC_ADDRESS");
	                                    }
	                                    // The compare ignores case, so a stored 00:1A:2B:3C:4D:5E
	                                    // matches an input of 00:1a:2b:3c:4d:5e. Only a match
	                                    // leads to the update query; otherwise the device is just
	                                    // logged at debug level.
	                                    if (sMACAddress != null
	                                            && sMACAddress.equalsIgnoreCase(objDevInfo.getMacAddress())) {
	
	                                        sQuery = objSQliteCreator
	                                                .getUpdateDeviceHostNameAndDeviceLocationFromMACAddressQuery(objDevInfo);
	
	                                        // A null update query records the builder's error and
	                                        // moves on to the next device with continue. The
	                                        // method can still reach the final return true, so
	                                        // m_objErrorInfo may be set even when the result is
	                                        // true.
	                                        if (sQuery == null) {
	                                            this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
	                                            DCALogManager.Error(
	                                                    "SQLITE\t"
	                                                            + "UpdateDeviceHostNameAndDeviceLocation()"
	                                                            + "- Update device info query is null for device MAC address : "
	                                                            + objDevInfo.getMacAddress(),
	                                                    this.m_objErrorInfo.getDetailErrorCode(),
	                                                    this.m_objErrorInfo.getException());
	                                            continue;
	                                        }
	
	                                        // Trace the query
	                                        DCALogManager.Trace("SQLITE\t" + "SQLite_ManagedDeviceSettingManager" + "-"
	                                                + "UpdateDeviceHostNameAndDeviceLocation()" + "-"
	                                                + "getUpdateDeciceHostNameAndDeviceLocationFromMACAddressQuery: "
	                                                + "Query: " + sQuery);
	                                        // Runs on the same Statement used for the lookup. The
	                                        // change becomes permanent only with the commit after
	                                        // the loop.
	                                        objStmt.executeUpdate(sQuery);
	                                    } else {
	                                        DCALogManager.Debug("SQLITE\t" + "SQLite_ManagedDeviceSettingManager" + "-"
	                                                + "UpdateDeviceHostNameAndDeviceLocation()" + "-"
	                                                + "No MAC Address found. MAC Address: " + objDevInfo.getMacAddress());
	                                    }
	                                }
	                            }
	                        }
	                    }
	
	                    // After all record updation is done, SQL connection
	                    // should be closed.
	                    if (objStmt != null) {
	                        objStmt.close();
	                        objStmt = null;
	                    }
	                    // Committing before close saves all updates from the loop together. The
	                    // fields are nulled afterwards so the finally block does not commit or
	                    // close them a second time.
	                    objConnect.commit();
	                    objConnect.close();
	                    objConnect = null;
	
	                    return true;
	                   
	                } catch (SQLException ex) {// retried when [SQLITE_BUSY]
	               
	                    ErrorInfo objErroInfo = new ErrorInfo(
	                        27173, ex);
	                    DCALogManager.Error("SQLITE\t"
	                                     + "editDeviceInfoFromMacAddress()"
	                                     + "-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount 
	                                     + " (MAX Retry: " + DCASQLiteUtility.MAX_RETRYC_COUNT + ")", 
	                        objErroInfo.getDetailErrorCode(),
	                        objErroInfo.getException());               
	                              
	    			// A retry happens only on the first attempt and only for a busy error. The
	    			// rollback undoes any updates already run in this attempt, so the retry starts
	    			// the whole list again from the first device. Any other SQLException, or a
	    			// busy error on the second attempt, is rethrown to the outer catch.
	    			if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT &&
	    			        BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
	    				
	    				if (objConnect != null) {
	    					objConnect.rollback();
	    					objConnect.close();
	    					objConnect = null;
	    				}
	    				
	                    nRetryCount++;
	                    // Pauses 100 ms before reopening. An interrupt here throws
	                    // InterruptedException, which the outer catch turns into error 23767 and a
	                    // false result.
	                    Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
	    				
	    			} else {
	    				throw ex;
	    			}
	                }
	            }
	        } catch (Exception ex) {
	
	            // Reached for a rethrown SQLException and for any other exception, including
	            // runtime ones from the query builder or DeviceInfo. The rollback discards the
	            // uncommitted updates of the current attempt, and a failing rollback is ignored
	            // because false is returned either way.
	            this.m_objErrorInfo = new ErrorInfo(
	                    23767, ex);
	
	            try {
	
	                if (objConnect != null) {
	                    objConnect.rollback();
	                    objConnect.close();
	                    objConnect = null;
	                }
	                return false;
	
	            } catch (SQLException exSql) {
	            }
	            return false;
	
	        } finally {
	
	            // Runs after every return, including the early ones. It commits and closes
	            // whatever the body left open, and it swallows errors so that cleanup cannot
	            // change the method's result.
	            if (objStmt != null) {
	
	                try {
	                    objStmt.close();
	                    objStmt = null;
	                } catch (SQLException ex) {
	                }
	            }
	            if (objConnect != null) {
	                try {
	                    objConnect.commit();
	                    objConnect.close();
	                    objConnect = null;
	                } catch (SQLException e) {
	                }
	            }           
	        }
	    }
	}
	
 /** 
 * get Mng Dev List To Update Manufacture And Vendor
 * @return list of managed devices, or null on error
 */
    public List<DeviceInfo> getMngDevListToUpdateManufactureAndVendor() {
    	synchronized (m_Lock) {
	        List<DeviceInfo> lstManagedDevInfo = null;
	        PasswordAdapter objPasswordAdapter = null;
	        Connection objConnect = null;
	        Statement objStmt = null;
	        ResultSet objResultSet = null;
	        String sQuery = "";
	        SQLite_MANAGEDDEVICE objSQliteCreator = null;
	        // The same two-attempt limit as the update method applies. A busy error on attempt 1
	        // causes a retry; anything else, or a second busy error, ends in the outer catch with
	        // code 23780 and a null result.
	        int nRetryCount = 1;
	        try {		
	            while (true) {
	                try {
	                    objSQliteCreator = new SQLite_MANAGEDDEVICE();
	                    objPasswordAdapter = new PasswordAdapter();
	
	                    // get the sqlite connection
	                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	                    objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
	
	                    if (objConnect == null) {
	                        this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
	                        return null;
	                    }
	
	                    // if table is not exists, return empty list
	                    if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {
	                        // A missing table yields an empty list rather than null, so callers
	                        // can tell "no devices yet" apart from a failure, which always returns
	                        // null. The connection stays open here and is committed and closed by
	                        // the finally block.
	                        return new ArrayList<DeviceInfo>();
	                    }
	
	                    // get query for select
	                    sQuery = objSQliteCreator.getMngDevListToUpdateManufactureAndVendorSelectQuery();
	
	                    // A null select query means the builder failed. Its error is kept and null
	                    // is returned, and the open connection is closed in finally.
	                    if (sQuery == null) {
	                        this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
	                        return null;
	                    }
	
	                    // Trace the query
	                    DCALogManager.Trace("SQLITE\t" + "SQLite_ManagedDeviceSettingManager" + "-"
	                        + "getMngDevListToUpdateManufactureAndVendor()" + "-"
	                            + "getMngDevListToUpdateManufactureAndVendorSelectQuery(): " + "Query: " + sQuery);
	                    // Execute the query
	                    objStmt = objConnect.createStatement();
	                    objResultSet = objStmt.executeQuery(sQuery);
	
	                    if (objResultSet == null) {
	                        this.m_objErrorInfo = new ErrorInfo(
	                                23779,
	                                "Invalid result set. ((objResultSet == null)");
	                        return null;
	                    }
	
	                    // The list is created only after the query has run, so a failure before
	                    // this point never returns a partly filled list.
	                    lstManagedDevInfo = new ArrayList<DeviceInfo>();
	                    while (objResultSet.next()) {
	                        DeviceInfo objDeviceInfo = new DeviceInfo();
	
	                        String sMacAddress = objResultSet.getString("MAC_ADDRESS");
	                        // Rows without a usable MAC address, whether null or only whitespace,
	                        // are skipped entirely and never reach the result.
	                        if (sMacAddress == null || sMacAddress.trim().isEmpty()) {
	                            continue;
	                        }
	                        objDeviceInfo.setMacAddress(sMacAddress);
	
	                        String sDeviceID = objResultSet.getString("DEVICE_ID");
	                        objDeviceInfo.setDeviceID(sDeviceID);
	
	                        String sDeviceName = objResultSet.getString("DEVICE_NAME");
	                        objDeviceInfo.setDeviceName(sDeviceName);
	
	                        // getInt returns 0 for an SQL NULL, so a missing STATUS is passed to
	                        // EnDevStatus.valueOf as 0. The same holds for the other getInt
	                        // columns below.
	                        Integer nStatus = objResultSet.getInt("STATUS");
	                        EnDevStatus enStatus = EnDevStatus.valueOf(nStatus.intValue());
	                        objDeviceInfo.setStatus(enStatus);
	
	                        String sDevConnectTime = objResultSet.getString("DEV_CONNECT_TIME"); 
	                        // The two connect times are read as text and parsed by different
	                        // helpers: the UTC column by convertUTCStringToDate and the local
	                        // column by convertStringToDate.
	                        Date dtDevInitConnectedTime = this.convertUTCStringToDate(sDevConnectTime);
	                        objDeviceInfo.setDevInitConnectedTime(dtDevInitConnectedTime);
	
	                        String sDevConnectTimeLocal = objResultSet.getString("DEV_CONNECT_TIME_LOCAL"); 
	                        Date dtDevInitConnectedTimeLocal = this.convertStringToDate(sDevConnectTimeLocal);
	                        objDeviceInfo.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);
	
	                        String sProductID = objResultSet.getString("PRODUCT_ID");
	                        objDeviceInfo.setProductID(sProductID);
	
	                        // Boxing the getInt result never yields null here; a NULL count
	                        // arrives as 0.
	                        Integer nLatestTotalCount = objResultSet.getInt("TOTAL_COUNT");
	                        objDeviceInfo.setLatestTotalCount(nLatestTotalCount);
	
	                        Integer nLatestTotalPrintCount = objResultSet.getInt("PRINT_COUNT");
	                        objDeviceInfo.setLatestPrintCount(nLatestTotalPrintCount);
	
	                        int nComType = objResultSet.getInt("COM_TYPE");
	                        objDeviceInfo.setCommunicationType(nComType);
	
	                        String sSerialNumber = objResultSet.getString("SERIAL_NUMBER");
	                        objDeviceInfo.setSerialNumber(sSerialNumber);
	                        
	                        String sDeviceAddress = objResultSet.getString("DEVICE_ADDRESS");
	                        objDeviceInfo.setDeviceAddress(sDeviceAddress);
	
	                        String sERPID = objResultSet.getString("ERP_ID");
	                        objDeviceInfo.setERPID(sERPID);
	
	                        String sSysObjectID = objResultSet.getString("SYS_OBJ_ID");
	                        objDeviceInfo.setSysObjectID(sSysObjectID);
	
	                        String sProduct = objResultSet.getString("PRODUCT");
	                        objDeviceInfo.setProduct(sProduct);
	
	                        String sSupportCounterList = objResultSet.getString("SUPPORT_COUNTER_TYPE");
	                        SupportCounterHistory objSuppCnterHist = this.getSuppoertCounterType(sSupportCounterList);
	                        objDeviceInfo.setSupportCounterHistory(objSuppCnterHist);
	
	                        String sComSrvRegist = objResultSet.getString("COM_SERVER_REGIST");
	                        // COM_SERVER_REGIST is stored as text and parsed as an int, and any
	                        // value above zero counts as registered: "1" gives true, while "0" or
	                        // "-1" give false. Non-numeric or NULL text throws
	                        // NumberFormatException, which is not a SQLException, so it skips the
	                        // retry and goes straight to the outer catch, returning null for the
	                        // whole list.
	                        int nValue = Integer.parseInt(sComSrvRegist);
	                        boolean bComSrvRegist = nValue > 0;
	                        objDeviceInfo.setCommSerRegist(bComSrvRegist);
	
	                        // The SNMP settings are built as a nested object: port and
	                        // communication type, a v1 part with the community name, and a v3 part
	                        // with user, context, security level, protocols and passwords.
	                        SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
	
	                        int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
	                        objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);
	
	                        int nSNMPComType = objResultSet.getInt("SNMP_COMM_TYPE");
	                        EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(nSNMPComType);
	                        objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);
	
	                        SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
	
	                        String sSNMPV1CommName = objResultSet.getString("SNMPV1_COMMUNITY_NAME");
	                        objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
	
	                        objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);
	
	                        SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
	
	                        String sSNMPV3UserName = objResultSet.getString("SNMPV3_USER_NAME");
	                        objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);
	
	                        String sSNMPV3ContextName = objResultSet.getString("SNMPV3_CONTEXT_NAME");
	                        objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);
	
	                        Integer nSNMPV3SecurityLevel = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
	                        EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3SecurityLevel.intValue());
	                        objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);
	
	                        Integer nSNMPV3AuthProtocol = objResultSet.getInt("SNMPV3_AUTH_PROTOCOL");
	                        EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol.valueOf(nSNMPV3AuthProtocol.intValue());
	                        objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);
	
	                        String sSNMPV3AuthPassword = objResultSet.getString("SNMPV3_AUTH_PASSWORD");
	                        // Both stored passwords pass through PasswordAdapter.unmarshal before
	                        // being set, so the DeviceInfo carries the adapter's output rather
	                        // than the raw column text. An exception from it aborts the whole
	                        // read.
	                        sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
	                        objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);
	
	                        int nSNMPV3PrivacyProtocol = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
	                        EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol.valueOf(nSNMPV3PrivacyProtocol);
	                        objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);
	
	                        String sSNMPV3PrivacyPassword = objResultSet.getString("SNMPV3_PRIVACY_PASSWORD");
	                        sSNMPV3PrivacyPassword = objPasswordAdapter.unmarshal(sSNMPV3PrivacyPassword);
	                        objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);
	
	                        objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
	                        objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);
	
	                        String sDeviceHostName = objResultSet.getString("DEVICE_HOST_NAME");
	                        objDeviceInfo.setDeviceHostName(sDeviceHostName);
	
	                        String sDeviceLocation = objResultSet.getString("DEVICE_LOCATION");
	                        objDeviceInfo.setDeviceLocation(sDeviceLocation);
	                        
	    					String sManufacture = objResultSet.getString("MANUFACTURE");
	    					// A NULL MANUFACTURE becomes an empty string, so callers never see
	    					// null for this field.
	    					if (sManufacture != null) objDeviceInfo.setManufacture(sManufacture);
	    					else objDeviceInfo.setManufacture("");
	    					
	    					// Any exception while reading or converting VENDOR, including a
	    					// SQLException for a missing column, is caught here and falls back to
	    					// EnProductVendor.None. As a result, the vendor never makes the read
	    					// fail or trigger a retry.
	    					try{
	    						Integer nProdVendor = objResultSet.getInt("VENDOR");
	    						EnProductVendor enProdVendor = EnProductVendor.valueOf(nProdVendor.intValue());
	    						objDeviceInfo.setVendor(enProdVendor);
	    					}catch(Exception ex){
	    						objDeviceInfo.setVendor(EnProductVendor.None);
	    					}
	    					
	                        lstManagedDevInfo.add(objDeviceInfo);
	                    }
	
	                    // After all records are read, SQL connection
	                    // should be closed.
	                    objStmt.close();
	                    objStmt = null;
	                    // The commit ends the read's transaction before the close. Nulling the
	                    // fields keeps the finally block from touching them again.
	                    objConnect.commit();
	                    objConnect.close();
	                    objConnect = null;
	
	                    return lstManagedDevInfo;
	                } catch (SQLException ex) {// retried when [SQLITE_BUSY]
	                    
	                    ErrorInfo objErroInfo = new ErrorInfo(27175, ex);
	                    DCALogManager.Error("SQLITE\t"
	                        + "getMngDevListToUpdateManufactureAndVendor()" + "-" + "[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount 
	                        + " (MAX Retry: " + DCASQLiteUtility.MAX_RETRYC_COUNT + ")", objErroInfo.getDetailErrorCode(),
	                        objErroInfo.getException()); 
	                    
	    			// On a busy error during the first attempt, the connection is rolled back and
	    			// dropped and the whole query is rerun. The list built so far is replaced by a
	    			// new one on the next pass.
	    			if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT &&
	    			        BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {     				
	    				if (objConnect != null) {
	    					objConnect.rollback();
	    					objConnect.close();
	    					objConnect = null;
	    				}                   
	                    nRetryCount++;
	                    Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);    				
	    			} else {
	    				throw ex;
	    			}
	                }
	            }
	        } catch (Exception ex) {
	            // Any failure, including a rethrown SQLException or a parse error, discards the
	            // partial list and returns null. objConnect is not cleared after the rollback, so
	            // the finally block still commits and closes it.
	            this.m_objErrorInfo = new ErrorInfo(
	                    23780, ex);
	            try {
	                if (objConnect != null) {
	                    objConnect.rollback();
	                }
	                return null;
	            } catch (SQLException exSql) {
	            }
	            return null;
	        } finally {
	            // Closes whatever the body left open, including after the early returns for a null
	            // query, a null result set or a missing table. Close errors are ignored so the
	            // chosen return value stands.
	            if (objStmt != null) {
	                try {
	                    objStmt.close();
	                    objStmt = null;
	                } catch (SQLException ex) {
	                }
	            }
	            if (objConnect != null) {
	                try {
	                    objConnect.commit();
	                    objConnect.close();
	                    objConnect = null;
	                } catch (SQLException e) {
	                }
	            }          
	        }
	    }
    }
	
	/**
	 * To update the manufacture and vendor of the managed devices in data base
	 * @param lstDeviceInfo -List of info update in managed device table
	 * @return Return true/false based on the operation result
	 */
	public boolean UpdateManufactureAndVendor(List<DeviceInfo> lstDeviceInfo)
	{
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null ;
			ResultSet objResultSet = null ;
			String sQuery = "";
			String sMACAddress = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null ;
			// Counts attempts starting at 1, and a retry happens only while the count is below 2.
			// Example: the first busy failure sees 1 < 2, so it retries with the count set to 2; a
			// second busy failure sees 2, so it is rethrown.
			int nRetryCount = 1;
			
			try
			{
				// A null list is rejected with code 23781 before any connection is opened. An
				// empty list still connects, checks the table, commits and returns true.
				if(lstDeviceInfo == null)
				{
					// Invalid parameter
					m_objErrorInfo =new ErrorInfo(
							23781,"UpdateManufactureAndVendor(lstDeviceInfo): Invalid input parameter(lstDeviceInfo == null)");
					return false;
				}
								
				// The loop ends only through a return or a throw; a busy retry restarts it with a
				// new connection.
				while (true)
				{
					try
					{
						objSQliteCreator = new SQLite_MANAGEDDEVICE() ;
						
						DCASQLiteUtility objDCASQLiteUtility=new DCASQLiteUtility();
						
						
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
						if(objConnect == null)
						{
							m_objErrorInfo=objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						// Check for database table exist or not
						if(!objDCASQLiteUtility.isTableExist(objConnect,"MANAGED_DEVICE_INFO"))
						{
							// isTableExist returning false has two meanings. If the utility
							// recorded an error, the check itself failed and that error is kept;
							// otherwise the table is absent and code 23782 is set.
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23782, "UpdateManufactureAndVendor(): MANAGED_DEVICE_INFO table is not exist") ;
								return false;
							}
						}
						
						// Check for each device info s being updated or not
						for(int i=0; i<lstDeviceInfo.size();i++)
						{
							
							DeviceInfo objDevInfo = lstDeviceInfo.get(i);
							// Null entries, and devices for which no lookup query can be built,
							// are skipped quietly and do not fail the rest of the batch.
							if(objDevInfo == null)
							{
								continue ;
							}
							
							// Get the DB query for checking where the given MAC address exist or not
							sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(objDevInfo.getMacAddress());
							if(sQuery == null)
							{
								continue ;
							}
							else
							{
								DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-UpdateManufactureAndVendor()-getManagedDeviceMacAddressQuery: Query: " + sQuery);
								objStmt = objConnect.createStatement();
								
								// Execute the query
								objResultSet = objStmt.executeQuery(sQuery);
								if(objResultSet != null)
								{
									// When several rows come back, the MAC_ADDRESS of the last row
									// is the one used.
									while(objResultSet.next())
									{
										sMACAddress = objResultSet.getString("MAC_ADDRESS");
									}
									
									// The comparison ignores case, so a stored "AA:BB" matches an
									// input of "aa:bb". Only a match leads to the manufacture and
									// vendor update.
									if(sMACAddress != null && sMACAddress.equalsIgnoreCase(objDevInfo.getMacAddress()))
									{
										// If MAC address is found get the update query for Manufacture and Vendor 
										sQuery = objSQliteCreator.getUpdateManufactureAndVendorFromMACAddressQuery(objDevInfo);
										// If the update query cannot be built, the error is logged
										// and that device is skipped. m_objErrorInfo is set, but
										// the method can still return true when the loop
										// completes.
										if(sQuery == null)
										{
											m_objErrorInfo = objSQliteCreator.getErrorInfo() ;									
											DCALogManager.Error("SQLITE\tUpdateManufactureAndVendor()- Update device info query is null for device MAC address : " +objDevInfo.getMacAddress(),
													     m_objErrorInfo.getDetailErrorCode(),
													     m_objErrorInfo.getException());						
											
											continue;
										}
										else
										{
											DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-UpdateManufactureAndVendor()-getUpdateManufactureAndVendorFromMACAddressQuery: Query: " + sQuery);
											
											// Execute update query
											objStmt.executeUpdate(sQuery);
										}
									}
									else
									{
										DCALogManager.Debug("SQLITE\tSQLite_ManagedDeviceSettingManager-UpdateManufactureAndVendor()-No MAC Address found. MAC Address: " + objDevInfo.getMacAddress());
									}
								}
							}
						}
						
						// No statement is created when no device query was run
						if (objStmt != null)
						{
							objStmt.close();
							objStmt = null;
						}
						
						// A single commit follows the loop, so all updates from this attempt are
						// committed together.
						objConnect.commit();
						
						objConnect.close();
						objConnect = null;
						
						return true ;
					}
					catch (SQLException ex)
					{
						// Code 27176 is logged for every failed attempt, the busy ones included.
						ErrorInfo objErroInfo = new ErrorInfo(27176, ex);
						DCALogManager.Error("SQLITE\tUpdateManufactureAndVendor()-[SQLITE] SQL Exception occured. RetryCount:"+ nRetryCount +" (MAX Retry: 2)",objErroInfo.getDetailErrorCode(),objErroInfo.getException());
						
						// Retry once when the database is busy
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
						{
							if (objConnect != null)
							{
								// Rolling back undoes this attempt's updates before the retry. The
								// reference is then cleared, and the next pass opens a new
								// connection.
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount++ ;
							// An interruption during this sleep is caught by the outer handler,
							// which gives code 23783 and a return of false.
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						else
						{
							// A failure that is not busy, or a second busy failure, goes to the
							// outer handler.
							throw ex;
						}
					}
				}
				
								
			}
			catch (Exception ex)
			{
				// Any failure that escapes the loop is recorded as 23783, followed by a
				// best-effort rollback and a return of false.
				m_objErrorInfo = new ErrorInfo(23783, ex) ;
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException ex1) 
				{
					
				}
				return false;
			}
			finally
			{ 
				// The finally block also runs after each return. On the success path both
				// references are already null, so it does nothing; after an error, any connection
				// still held is committed and closed, and exceptions from that are ignored.
				try 
				{
					if (objStmt != null) 
					{
						objStmt.close();
						objStmt = null;
					}
				}
				catch (SQLException exp) 
				{

				}
				
				try 
				{
					if (objConnect != null) 
					{
						objConnect.commit();
						objConnect.close();
						objConnect= null;
					}
														
				}
				catch (SQLException exp) 
				{

				}
			}
		}// synchronized
	}
	
	
	/**
	 * Convert the UTC date string to date object
	 * @param sDate - date string to convert
	 * @return Return the converted date 
	 */
	private Date convertUTCStringToDate(String sDate)
	{
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
		// text is read as year/month/day with 24-hour time in UTC, and unparsable or null input
		// gives null instead of an exception.
		SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;

		try
		{
			// Set the UTC time zone in date format
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			// Parse the UTC date string
			dt = dateFormatUTC.parse(sDate);
		}
		catch (Exception exp)
		{
			dt = null;
		}

		return dt;
	}
	
	/**
	 * Convert the date string to date object
	 * @param sDate - date string to convert
	 * @return Return the converted date 
	 */
	private Date convertStringToDate(String sDate)
	{
		// Uses the same pattern as convertUTCStringToDate but parses in the JVM's default time
		// zone. The same text therefore gives a different instant unless that zone is UTC.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;

		try
		{
			// Convert the string to Date format
			dt = dateFormat.parse(sDate);

		
		}
		catch (Exception exp)
		{
			dt = null;
		}

		return dt;
	}
	
	/**
	 * Convert the string delimiter to array of counter type enum object
	 * @param sSupportCounterList - string of comma seperated string for getting counter classification 
	 * @return Return the counter classification list 
	 */
	private SupportCounterHistory getSuppoertCounterType(
			String sSupportCounterList)
	{
		// Example: "1, 3" splits into "1" and " 3", which are trimmed, parsed and mapped through
		// EnCntrType.valueOf to two classifications. A token that is not a number, such as the
		// empty token in " ,1", records code 23103 and returns null.
		try
		{
			SupportCounterHistory objSuppCnterHist = new SupportCounterHistory() ;
			String sSeparator = ",";
			
			if(sSupportCounterList != null && !sSupportCounterList.isEmpty())
			{
				// Get comma seperated value string
				String[] strArray = sSupportCounterList.split(sSeparator);
				// Splitting a string made only of commas, such as ",,", gives an empty array, so
				// that input returns an empty SupportCounterHistory.
				if(strArray != null && strArray.length>0)
				{
					EnCntrType[] arEnClassification = new EnCntrType[strArray.length];
					for(int i=0;i<strArray.length;i++)
					{
						// Convert each string token as Integer
						Integer intValue = Integer.parseInt(strArray[i].trim());
						
						// Enum value
						arEnClassification[i] = EnCntrType.valueOf(intValue.intValue());
					}
					
					objSuppCnterHist.setCounterClassification(arEnClassification);
				}
				else
				{
					return new SupportCounterHistory() ;
				}
			}
			else
			{
				return new SupportCounterHistory() ;
			}
		
			return objSuppCnterHist ;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(23103, ex) ;
			return null ;
		}
	}
	
	/**
	 * Get the MangedDevice Count
	 * @param objConnect - DB table connection
	 * @param sTableName - Managed Device table name
	 * @return Return the managed device count, or -1 on error
	 */
	private int getMangedDeviceCount(Connection objConnect,String sTableName) throws SQLException
	{
		String sQuery = "";
		// -1 marks an invalid argument or a non-SQL failure, which keeps it separate from a real
		// count of zero.
		int nCount = -1 ;
		Statement objStmt = null;
		SQLite_MANAGEDDEVICE objSQliteCreator = null ;
		ResultSet objResult = null;
		
		try
		{
			// Check for Connection is null
			if(objConnect == null)
			{
				m_objErrorInfo = new ErrorInfo(23139,"getMangedDeviceCount(objConnect, sTableName): Invalid input parameter(objConnect == null)");
				return -1 ;
			}
			
			// Check for Managed device table name
			if(sTableName == null || sTableName == "")
			{
				m_objErrorInfo = new ErrorInfo(23140,"getMangedDeviceCount(objConnect, sTableName): Invalid input parameter(sTableName)");
				return -1 ;
			}
						
			objSQliteCreator = new SQLite_MANAGEDDEVICE() ;
			
			// Get the DB Query
			sQuery = objSQliteCreator.getManagedDeviceCountQuery();
			
			objStmt = objConnect.createStatement();
			
			// Execute the query
			objResult = objStmt.executeQuery(sQuery);
			
			// Get the count value 
			objResult.next();
			nCount = objResult.getInt(1);
		
			
			return nCount ;
		}
		catch (SQLException ex)
		{
			// SQLExceptions are passed on unchanged so that a caller's busy check can inspect the
			// message. Other exceptions are recorded as 23104 and give -1.
			throw ex ;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(23104, ex) ;
			return -1 ;
		}
		finally
		{
			// Closing the statement also closes its result set
			if(objStmt != null)
			{
				try
				{
					objStmt.close();
				}
				catch (SQLException ex)
				{
					// Ignore closing exception
				}
			}
		}
	}
	

	/**
	 * To get the all monitored IPAddress from data base
	 * @param devStatus status of devices to monitored or not monitored
	 * @return List of IPAddress based on the Status
	 */
	public List<String> getManagedDeviceIPList(EnumSet<EnDevStatus> devStatus)
	{
		
		synchronized (m_Lock)
		{
			List<String> IPlist = null;
			Connection connection = null;
			Statement statement = null;
			// This works the same way as nRetryCount in UpdateManufactureAndVendor: at most two
			// attempts, and only a busy failure on the first one leads to a retry.
			int retryCount = 1;

			try
			{
				while (true)
				{
					try
					{
						SQLite_MANAGEDDEVICE sqliteManagedDevice = new SQLite_MANAGEDDEVICE();

						DCASQLiteUtility dcaSQLiteUtility = new DCASQLiteUtility();

						// Get the DB connection
						connection = dcaSQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
						if (connection == null)
						{
							m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
							return null;
						}

						// Check for database table exist or not
						if (!dcaSQLiteUtility.isTableExist(connection,"MANAGED_DEVICE_INFO"))
						{
							// A missing table gives an empty list, not null, so callers can tell
							// "no devices" apart from an error. No error info is set in this case.
							return new ArrayList<String>();
						}

						// Get the DB query
						String query = sqliteManagedDevice.getManagedDeviceIPListQuery(devStatus);
						// If the query builder cannot produce SQL for the given status set, its
						// error is copied and null is returned.
						if (query == null)
						{
							m_objErrorInfo = sqliteManagedDevice.getErrorInfo();
							return null;
						}
						else
						{
							DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-getManagedDeviceIPList()-getManagedDeviceIPListQuery(): Query: " + query);

							// Create statement
							statement = connection.createStatement();

							// Execute the query
							ResultSet resultSet = statement.executeQuery(query);
							if (resultSet == null)
							{
								m_objErrorInfo = new ErrorInfo(23877, "Invalid result set. ((objResultSet == null)");
								return null;
							}

							// The list keeps the order the query returns and keeps duplicate
							// addresses.
							IPlist = new ArrayList<String>();
							while (resultSet.next())
							{
								// Add get all Monitored device IP 
								String ipAddress = resultSet.getString("DEVICE_ADDRESS");
								// Rows with a null or empty DEVICE_ADDRESS are left out of the
								// list.
								if (ipAddress != null && !ipAddress.isEmpty() && !ipAddress.trim().isEmpty())
								{
									IPlist.add(ipAddress);
								}
							}

							statement.close();
							statement = null;

							connection.commit();

							connection.close();
							connection = null;

							return IPlist;
						}
					}
					catch (SQLException ex)
					{
						ErrorInfo erroInfo = new ErrorInfo(27177, ex);
						DCALogManager.Error("SQLITE\tgetManagedDeviceIPList()-[SQLITE] SQL Exception occured. RetryCount:" + retryCount + " (MAX Retry: 2)",erroInfo.getDetailErrorCode(),erroInfo.getException());

						// Retry once when the database is busy
						if (retryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
						{
							if (connection != null)
							{
								connection.rollback();
								connection.close();
								connection = null;
							}
							retryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						else
						{
							throw ex;
						}
					}
				}
			}

			catch (Exception ex)
			{
				// Recorded as 23873. The connection is rolled back but not cleared here, so the
				// finally block then commits and closes it, and the method returns null.
				m_objErrorInfo = new ErrorInfo(23873, ex);
				try
				{
					if (connection != null)
					{
						connection.rollback();
					}
					return null;
				}
				catch (SQLException ex1)
				{
					return null;
				}
			}

			finally
			{
				try
				{
					if (statement != null)
					{
						statement.close();
						statement = null;
					}
				}
				catch (SQLException exp)
				{

				}

				try
				{
					if (connection != null)
					{
						connection.commit();
						connection.close();
						connection = null;
					}

				}
				catch (SQLException exp)
				{

				}
			}
		}// synchronized
		
	}//End of getDeviceList
	
}//End of Class SQLite_ManagedDeviceSettingManager
