package kmbt.DCA.SQLite.CounterHistory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.Alert;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.DeviceStatus;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

public class SQLite_CounterHistoryManager {
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	private static final Object m_Lock = new Object();
	private ErrorInfo m_objErrorInfo;
	
	public boolean writeDSData(String sDeviceID, DS objDSData) {
		synchronized (m_Lock) {
			
			boolean bRet = false;
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			String sCreateIndexQuery = "";
			ResultSet objResultSet = null;
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			int nID = -1;
			int nDelID = -1;
			int nRetryCount = 1;
			
			try {
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				
				DCASQLiteUtility objDCASQLiteUtility = null;
				objDCASQLiteUtility = new DCASQLiteUtility();
						
				if(sDeviceID != null && !sDeviceID.isEmpty()) {				
					if(objDSData == null) {
						m_objErrorInfo = new ErrorInfo(23383, "writeDSData - Invalid Function Argument(objDSData)");
						return bRet;
					}
							
					sDBPath = getCounterDataSQLiteDBPath();
					if(sDBPath != null && !sDBPath.isEmpty()) {
						while (true) {
							try {
								objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
								if(objConnect == null) {
									m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				 					return false;
				 				}
									
								//Create first table if not already exist
								if(!objDCASQLiteUtility.isTableExist(objConnect, "LATEST_STATUS_INFO")) {
									if(objDCASQLiteUtility.getErrorInfo() != null) {
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										return false;
									}
									
									sQuery = objSQliteCreator.createLatestStatusDataTableQuery();
									if(sQuery == null) {
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									
									DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-createLatestStatusDataTableQuery: Query: " + sQuery);
									sCreateIndexQuery = objSQliteCreator.createLatestStatusIndexQuery();
									if(sCreateIndexQuery == null) {
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									
									DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-createLatestStatusIndexQuery: Query: " + sCreateIndexQuery);
									if(!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									
									if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery)) {
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
								}
								
								//Create second table if not already exist
								if(!objDCASQLiteUtility.isTableExist(objConnect, "LATEST_ALERT_INFO")) {
									if(objDCASQLiteUtility.getErrorInfo() != null) {
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										return false;
									}
									
									sQuery = objSQliteCreator.createLatestAlertDataTableQuery();
									if(sQuery == null) {
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									
									DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-createLatestAlertDataTableQuery: Query: " + sQuery);
									sCreateIndexQuery = objSQliteCreator.createLatestAlertIndexQuery();
									if(sCreateIndexQuery == null) {
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										return false;
									}
									
									DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-createLatestAlertIndexQuery: Query: " + sCreateIndexQuery);
									if(!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									
									if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery)) {
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
								}
								
								objStmt = objConnect.createStatement();
								sQuery = objSQliteCreator.getCounterLatestStatusIDFromDeviceID(sDeviceID);
								if(sQuery == null) {
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									return false;
								}
								
								DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-getCounterLatestStatusIDFromDeviceID: Query: " + sQuery);
								objResultSet = objStmt.executeQuery(sQuery);
												
								if(objResultSet != null) {
									if(objResultSet.next()) {
										nDelID = objResultSet.getInt("ALERT_ID");
									}
								}
								
								//Clears previous status related data based on alert_id to refresh
								//with most recent data.
								if(nDelID > 0) {
									sQuery = objSQliteCreator.getCounterLatestStatusDeleteQuery(nDelID);
									if(sQuery == null) {
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									
									DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-getCounterLatestStatusDeleteQuery: Query: " + sQuery);
									objStmt.executeUpdate(sQuery);
									//Removes the related alert data from the second table
									sQuery = objSQliteCreator.getCounterLatestAlertDeleteQuery(nDelID);
									if(sQuery == null) {
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									
									DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-getCounterLatestAlertDeleteQuery: Query: " + sQuery);
									objStmt.executeUpdate(sQuery);
								}
								
								sQuery = objSQliteCreator.getCounterLatestStatusDataWriteQuery(sDeviceID, objDSData);
								if(sQuery == null) {
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									return false;
								}
								
								DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-getCounterLatestStatusDataWriteQuery: Query: " + sQuery);
								objStmt.executeUpdate(sQuery);
								
								//Writes alert related data into second latest table based
								//primary key from the first latest table.
								if(objDSData.m_lstAlertInfo != null && objDSData.m_lstAlertInfo.size() > 0) {
									sQuery =  objSQliteCreator.getLatestStatusHistoryLatestIDQuery();
									if(sQuery == null) {
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									
									DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-getLatestStatusHistoryLatestIDQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);
									
									if(objResultSet.next()) {
										nID = objResultSet.getInt("ALERT_ID");
									}
									
									if(nID < 0) {
										m_objErrorInfo = new ErrorInfo(23384, "writeDSData - Invalid id retrived");
										objConnect.rollback();
										return false;
									}
									else {
										for(int nAlertCnt = 0; nAlertCnt < objDSData.m_lstAlertInfo.size(); nAlertCnt++) {			
											sQuery = objSQliteCreator.getCounterLatestAlertDataWriteQuery(nID, objDSData.m_lstAlertInfo.get(nAlertCnt));
											if(sQuery == null) {
												m_objErrorInfo = objSQliteCreator.getErrorInfo();
												objConnect.rollback();
												return false;
											}
											
											DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-writeDSData()-getCounterLatestAlertDataWriteQuery: Query: " + sQuery);
											objStmt.executeUpdate(sQuery);
										}
									}
								}
								objStmt.close();
								objStmt = null;
								objConnect.commit();
								objConnect.close();
								objConnect = null;
								
								bRet = true;
								return bRet;
							}
							catch (SQLException ex) {
								ErrorInfo objErroInfo = new ErrorInfo(27610, ex);
								DCALogManager.Error("SQLITE	WRITEDSDATA()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
										   objErroInfo.getDetailErrorCode(),
										   objErroInfo.getException());
								
								// Retry once when the database reports it is busy
								if (nRetryCount < 2
										&& BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())
																  .find()) {
									if (objConnect != null) {
										objConnect.rollback();
										objConnect = null;
									}
									
									nRetryCount++;
									Thread.sleep(100L);
								} 
								else {
									throw ex;
								}
								
							}
						}
					}
				}
				else {
					m_objErrorInfo = new ErrorInfo(23367, "writeDSData - Invalid Function Argument(sDeviceID)");
					return bRet;
				}
			}

			catch(Exception ex) {
				m_objErrorInfo = new ErrorInfo(23306, ex);
				try {
					if(objConnect != null) {
						objConnect.rollback();
						objConnect = null;
					}
				}
				catch(SQLException ex1) {
					
				}
			}	
			finally {
				if(objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch(SQLException ex) {
						
					}
				}
				
				if(objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch(SQLException ex) {
						
					}
				}
			}
			return bRet;
		}
	}
	
	public DeviceStatus readDSData(String sDeviceID) {
		synchronized (m_Lock) {
			DeviceStatus objDeviceStatus = null;
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sDBPath = "";
			String sQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			Integer nID = -1;
			int nRetryCount = 1;
			boolean bDevFound = false;
			
			try {
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = null;
				
				objDCASQLiteUtility = new DCASQLiteUtility();
						
				if(sDeviceID != null && !sDeviceID.isEmpty()) {				
					sDBPath = getCounterDataSQLiteDBPath();
					if(sDBPath != null && !sDBPath.isEmpty()) {
						while (true) {
							try{
								objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
								if(objConnect == null) {
									m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
					 				return null;
					 			}
								
								objStmt = objConnect.createStatement();
								if(!objDCASQLiteUtility.isTableExist(objConnect, "LATEST_STATUS_INFO")) {
									if(objDCASQLiteUtility.getErrorInfo() != null) {
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										return null;
									}
						
									return  new DeviceStatus();
								}
												
								sQuery = objSQliteCreator.getLatestStatusDataQuery(sDeviceID);
								if(sQuery == null) {
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									return null;
								}
								
								DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-readDSData()-getLatestStatusDataQuery: Query: " + sQuery);
								objResultSet = objStmt.executeQuery(sQuery);
												
								if(objResultSet == null) {
									m_objErrorInfo = new ErrorInfo(23334, "Invalid result set for getLatestStatusDataQuery. (objResultSet == null)");
									return null;
								}
				
								Long lLatestTotal = 0L;
								Long lLatestPrint = 0L;
								Integer nPrinterStatus = 0;
								Integer nScannerStatus = 0;
								Long latestColorTotal = 0L;
								Long latestBlackTotal = 0L;
									
								if(objResultSet.next()) {		
									bDevFound = true;
									objDeviceStatus = new DeviceStatus();
									DS objDS = new DS();
														
									//Assign from first table based on table column Name
									nID = objResultSet.getInt("ALERT_ID");	
									objDS.setDeviceID(sDeviceID);
									String sERPID = objResultSet.getString("ERP_ID");
									objDS.setERPID(sERPID);
									String sDCADateTime = objResultSet.getString("DCA_DATETIME");
									objDS.setFormattedDCADateTime(sDCADateTime);							
									String sDeviceDateTime = objResultSet.getString("DEVICE_DATETIME");
									objDS.setFormattedDeviceDateTime(sDeviceDateTime);
									
									lLatestTotal = objResultSet.getLong("LATEST_TOTAL");
									if(lLatestTotal != null) {
										objDS.LATEST_TOTAL = lLatestTotal;
									}
									
									Object objValue = objResultSet.getObject("LATEST_TOTAL_UNIT");
									if(objValue != null && !objValue.toString().isEmpty())
										objDS.LATEST_TOTAL_UNIT = Integer.parseInt(objValue.toString());
					
									lLatestPrint = objResultSet.getLong("LATEST_PRINT");
									if(lLatestPrint != null) {
										objDS.LATEST_PRINT = lLatestPrint;
									}
									
									nPrinterStatus = objResultSet.getInt("PRINTER_STATUS");
									if(nPrinterStatus != null) {
										objDS.PRINTER_STATUS = nPrinterStatus;
									}
									
									nScannerStatus = objResultSet.getInt("SCANNER_STATUS");
									if(nScannerStatus != null) {
										objDS.SCANNER_STATUS = nScannerStatus;
									}
									
									latestColorTotal = objResultSet.getLong("LATEST_COLOR_TOTAL");
									if(latestColorTotal != null) {
										objDS.LATEST_COLOR_TOTAL = latestColorTotal;
									}
									
									latestBlackTotal = objResultSet.getLong("LATEST_BLACK_TOTAL");
									if(latestBlackTotal != null) {
										objDS.LATEST_BLACK_TOTAL = latestBlackTotal;
									}
									
									objDS.m_lstAlertInfo = new ArrayList<Alert>();
									objDeviceStatus.setDS(objDS);
								}
								
								
								if(objDeviceStatus != null && objDeviceStatus.getDS() != null) {
									sQuery = objSQliteCreator.getLatestAlertDataQuery(nID);
									if(sQuery == null) {
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return null;
									}
									
									DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-readDSData()-getLatestAlertDataQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);
													
									if(objResultSet == null) {
										m_objErrorInfo = new ErrorInfo(23559, "Invalid result set for getLatestAlertDataQuery. (objResultSet == null)");
										return null;
									}
					
									Integer nTypeMajor = 0;
									Integer nTypeMinor = 0;
									Long lACode = 0l;
									String sADesc = "";
									String sALocation = "";
									Integer nIsolation = 0;
									
									while(objResultSet.next()) {
										Alert objAlert = new Alert();
							
										//Assign from second table based on table column Name
										nTypeMajor = objResultSet.getInt("A_TYPE_MAJOR");	
										if(nTypeMajor != null) {
											objAlert.A_TYPE_MAJOR = nTypeMajor;
										}
					
										nTypeMinor = objResultSet.getInt("A_TYPE_MINOR");	
										if(nTypeMinor != null) {
											objAlert.A_TYPE_MINOR = nTypeMinor;
										}
										
										lACode = objResultSet.getLong("A_CODE");	
										if(lACode != null) {
											objAlert.A_CODE = lACode;
										}
					
										sADesc = objResultSet.getString("A_DESC");
										objAlert.A_DESC = sADesc;
										
										nIsolation = objResultSet.getInt("ISLOCATION");
										if(nIsolation != null) {
											if(nIsolation == 1) {
												objAlert.ISLOCATION = true;
											}
											else {
												objAlert.ISLOCATION = false;
											}
										}
										
										sALocation = objResultSet.getString("A_LOCATION");
										objAlert.A_LOCATION = sALocation;	
										
										//Add the alert to the alert list of the status data
										objDeviceStatus.getDS().m_lstAlertInfo.add(objAlert);
									}
								}
							
								if(!bDevFound || objDeviceStatus == null || objDeviceStatus.getDS() == null) {
									objDeviceStatus = new DeviceStatus();
								}
								objStmt.close();
								objStmt = null;
								objConnect.commit();
								objConnect.close();
								objConnect = null;
							
								return objDeviceStatus;
							}
							catch (SQLException ex) {
								ErrorInfo objErroInfo = new ErrorInfo(27611, ex);
								DCALogManager.Error("SQLITE	READDSDATA()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
										   objErroInfo.getDetailErrorCode(),
										   objErroInfo.getException());
								
								// Retry once when the database reports it is busy
								if (nRetryCount < 2
										&& BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())
																  .find()) {
									if (objConnect != null) {
										objConnect.rollback();
										objConnect = null;
									}
									
									nRetryCount++;
									Thread.sleep(100L);
								} 
								else {
									throw ex;
								}
								
							}
						}
					}
				}
				else {
					m_objErrorInfo = new ErrorInfo(23368, "readDSData - Invalid Function Argument(sDeviceID)");
					return null;
				}
			}

			catch(Exception ex) {
				m_objErrorInfo = new ErrorInfo(23307, ex);
				try {
					if(objConnect != null) {
						objConnect.rollback();
						objConnect = null;
					}
				}
				catch(SQLException sqlEx) {
					
				}
			}	
			finally {
				if(objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch(SQLException ex) {
						
					}
				}
				
				if(objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch(SQLException ex) {
						
					}
				}
			}
			return null;
		}
	}
	
}
