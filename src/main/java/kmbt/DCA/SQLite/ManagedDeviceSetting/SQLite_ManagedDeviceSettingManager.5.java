package kmbt.DCA.SQLite.ManagedDeviceSetting;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

/**
 *The SQLite_ManagedDeviceSettingManager class is responsible for Managed Device setting table operation on SQLite DB. 
 *It provides functionality to traverse, Insert, update, delete on MANAGED_DEVICE_INFO table on SQLite DB.
 *This Manager class also responsible for Creation and Deletions of these tables on SQLite DB.  
 *
 */
public class SQLite_ManagedDeviceSettingManager {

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
						if ((nRetryCount < 2) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {// SQLite Error: database is locked (SQLITE_BUSY), retry once
							if(objConnect != null)
							{
								// rollback existing operation to release lock on SQLite DB
								objConnect.rollback();
								objConnect = null; // connection is already rolled back 
							}
							++nRetryCount;
							Thread.sleep(100L);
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
						if ((nRetryCount < 2) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {// SQLite Error: database is locked (SQLITE_BUSY), retry once
							if(objConnect != null)
							{
								// rollback existing operation to release lock on SQLite DB
								objConnect.rollback();
								objConnect = null; // connection is already rolled back 
							}
							++nRetryCount;
							Thread.sleep(100L);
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
							if ((nRetryCount < 2) && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) { // SQLite Error: database is locked (SQLITE_BUSY), retry once
								if (objConnect != null) {
									// rollback existing operation to release lock on SQLite DB
									objConnect.rollback();
									objConnect = null; // connection is already rolled back                             
                                }
								++nRetryCount;
                                Thread.sleep(100L);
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

    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	
	//Member variables
	private ErrorInfo m_objErrorInfo;
	private static String m_sManagedDeviceSettingDBPath;
	private static final Object m_Lock = new Object();
}
