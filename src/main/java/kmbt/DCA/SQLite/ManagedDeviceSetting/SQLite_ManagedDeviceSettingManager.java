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
				sCommEnvPath = WindowsEnvironment.getPath(35);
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
	}//End of constructor
	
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
	
								Integer nSNMPV3ContextName = objResultSet.getInt("SNMPV3_SECURITY_LEVEL");
								EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel.valueOf(nSNMPV3ContextName);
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
	
								int nSNMPV3PrivacyPassword = objResultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
								EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol.valueOf(nSNMPV3PrivacyPassword);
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
						if (nRetryCount < 2 && SQLite_ManagedDeviceSettingManager.BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
						{
							if (objConnect != null) {
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount++;
							Thread.sleep(100);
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
	}//End of getDeviceList
	
}//End of Class SQLite_ManagedDeviceSettingManager
