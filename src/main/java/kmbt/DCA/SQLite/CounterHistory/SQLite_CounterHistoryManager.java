package kmbt.DCA.SQLite.CounterHistory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.CounterData;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;

public class SQLite_CounterHistoryManager {

	/* Pattern That Indicates As BUSY Exception */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern
			.compile("^\\[SQLITE_BUSY\\]");
	
	private static final Object m_Lock = new Object();

	private ErrorInfo m_objErrorInfo;

	public ErrorInfo getErrorInfo() {
		return m_objErrorInfo;
	}

	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

	public boolean writeCntrTCData(String sDeviceID, Date dtLastUpdate,
			Long nTC, int nTCUnit, TC objTCData) {
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			String sCreateIndexQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			CounterData objCntrData = null;
			int nRetryCount = 1;

			try {
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				// Check Start parameters if null or empty then return
				if (sDeviceID == null || sDeviceID.isEmpty()) {
					m_objErrorInfo = new ErrorInfo(
							23357,
							"writeCntrTCData - Invalid Function Argument(sDeviceID)");
					return false;
				}
				if (objTCData == null) {
					m_objErrorInfo = new ErrorInfo(
							23338,
							"writeCntrTCData - Invalid Function Argument(objTCData)");
					return false;
				}

				// check db_path for SQliteDB if not valid then return false
				sDBPath = this.getCounterDataSQLiteDBPath();

				if (sDBPath == null || sDBPath.isEmpty()) {
					return false;
				}

				while (true) {
					try {
						// get SQliteConnection
						objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						// Check if TOTAL_COUNTER_INFO table exists, if not
						// then create a new table
						if (objDCASQLiteUtility.isTableExist(objConnect,
								"TOTAL_COUNTER_INFO") == false) {
							if (objDCASQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = objDCASQLiteUtility
										.getErrorInfo();
								return false;
							}

							sQuery = objSQliteCreator.createTCDataTableQuery();
							// check if query is null then return false
							if (sQuery == null) {
								m_objErrorInfo = objSQliteCreator
										.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							DCALogManager
									.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrTCData()-createTCDataTableQuery: Query: "
											+ sQuery);
							sCreateIndexQuery = objSQliteCreator
									.createTCIndexQuery();
							if (sCreateIndexQuery == null) {
								m_objErrorInfo = objSQliteCreator
										.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							DCALogManager
									.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrTCData()-createTCIndexQuery: Query: "
											+ sCreateIndexQuery);
							// Create Table_Name = "TOTAL_COUNTER_INFO"
							if (objDCASQLiteUtility.createTable(objConnect,
									sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility
										.getErrorInfo();
								objConnect.rollback();
								return false;
							}

							if (objDCASQLiteUtility.createTableIndex(
									objConnect, sCreateIndexQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility
										.getErrorInfo();
								objConnect.rollback();
								return false;
							}

						}

						sQuery = objSQliteCreator.getCounterTCDataWriteQuery(
								sDeviceID, objTCData);

						// check if query is null then return false
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}
						DCALogManager
								.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrTCData()-getCounterTCDataWriteQuery: Query: "
										+ sQuery);
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);
						
						// write the counter data type object
						objCntrData = new CounterData();
						objCntrData.setCntrData(objTCData);
						objCntrData.setCntrType(EnClassification.TotalCounter);

						if (addDeviceCntrData(objConnect, sDeviceID,
								dtLastUpdate, nTC, nTCUnit, objCntrData) == false) {
							objConnect.rollback();
							return false;
						}

						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return true;
					} catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(
								27600,
								ex);
						DCALogManager
								.Error("SQLITE\tWRITECNTRTCDATA()-[SQLITE] SQL Exception occured. RetryCount:"
										+ nRetryCount + " (MAX Retry: 2)",
										objErroInfo.getDetailErrorCode(),
										objErroInfo.getException());

						if (nRetryCount < 2
								&& BUSY_EXCEPTION_PATTERN.matcher(
										ex.getMessage()).find()) {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							// Waiting to retry
							Thread.sleep(100L);
						} else {
							throw ex;
						}
					}		
				}

			} catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(
						23296, ex);
				try {
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect = null;
					}
					return false;
				} catch (SQLException e) {
					return false;
				}
			} finally {
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException e) {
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

	public boolean deleteCntrTCData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData, EnProductVendor enProdVendor) {
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sDBPath = "";
			String sQuery = "";
			String sQuery_KIP  = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			DeviceCnterInfo objDevInfo = null;
			int nRetryCount = 1;
			HistoryPeriodData objHistPerData = null;
			Calendar dtTimeLine = null;
			Date dtMinStart = null;
			Date dtMaxEnd = null;
			Date dtDateLine = null;
			
			DeviceCnterInfo objDeviceInfo = null;
			Boolean bKIPDevice = false;

			try {
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				objHistPerData  = new HistoryPeriodData(); 
				dtTimeLine = new GregorianCalendar();
				dtDateLine = new Date();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				// Check Start parameters if null or empty then return
				if (sDeviceID == null || sDeviceID.isEmpty()) {
					m_objErrorInfo = new ErrorInfo(
							23358,
							"deleteCntrTCData - Invalid Function Argument(sDeviceID)");
					return false;
				}
				if (nSaveTerm <= 0) {
					m_objErrorInfo = new ErrorInfo(
							23339,
							"deleteCntrTCData - Invalid Function Argument(nSaveTerm)");
					return false;
				}
				
				// check db_path for SQliteDB if not valid then return false
				sDBPath = this.getCounterDataSQLiteDBPath();

				if (sDBPath == null || sDBPath.isEmpty()) {
					return false;
				}

				dtTimeLine.add(Calendar.DAY_OF_MONTH, (0 - nSaveTerm));
				dtDateLine = dtTimeLine.getTime();
				
				while (true) {
					try {
						// get SQliteConnection
						objConnect = objDCASQLiteUtility
								.getSQliteConnection(sDBPath);
						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility
									.getErrorInfo();
							return false;
						}
						objStmt = objConnect.createStatement();

						// Check if it is valid table name TOTAL_COUNTER_INFO
						if (objDCASQLiteUtility.isTableExist(objConnect,
								"TOTAL_COUNTER_INFO") == false) {
							if (objDCASQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = objDCASQLiteUtility
										.getErrorInfo();
								return false;
							}
							m_objErrorInfo = new ErrorInfo(
									23288,
									"deleteDeviceInfo(): " + "TOTAL_COUNTER_INFO" + " table is not exist");
							return false;
						}
						
						// Check whether is KIP device or not.
						if(enProdVendor == EnProductVendor.KIP){
							bKIPDevice = true;
						}
						
						if(bKIPDevice){
							if (objDCASQLiteUtility.isTableExist(objConnect,
									"TOTAL_COUNTER_INFO_KIP") == false) {
								if (objDCASQLiteUtility.getErrorInfo() != null) {
									m_objErrorInfo = objDCASQLiteUtility
											.getErrorInfo();
									return false;
								}
								m_objErrorInfo = new ErrorInfo(
										23730,
										"deleteDeviceInfo(): " + "TOTAL_COUNTER_INFO_KIP" + " table is not exist");
								return false;
							}					
							
							sQuery = objSQliteCreator.getCounterTCDataDeleteQueryKIP(sDeviceID, dtDateLine);
						} else {			
							if (objDCASQLiteUtility.isTableExist(objConnect,
									"TOTAL_COUNTER_INFO") == false) {
								if (objDCASQLiteUtility.getErrorInfo() != null) {
									m_objErrorInfo = objDCASQLiteUtility
											.getErrorInfo();
									return false;
								}
								m_objErrorInfo = new ErrorInfo(
										23288,
										"deleteDeviceInfo(): " + "TOTAL_COUNTER_INFO" + " table is not exist");
								return false;
							}
							sQuery = objSQliteCreator.getCounterTCDataDeleteQuery(sDeviceID, dtDateLine);							
							
							// If TOTAL_COUNTER_INFO_KIP exists, also build its delete query
							if (objDCASQLiteUtility.isTableExist(objConnect,
									"TOTAL_COUNTER_INFO_KIP") == true) {
								sQuery_KIP = objSQliteCreator.getCounterTCDataDeleteQueryKIP(sDeviceID, dtDateLine);
							} 
						}
						// check if query is null then return false
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}
						DCALogManager
								.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrTCData()-getCounterTCDataDeleteQuery: Query: "
										+ sQuery);
						int nResult = objStmt.executeUpdate(sQuery);
						// execute delete query for kip database
						if (sQuery_KIP == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}
						if(!sQuery_KIP.isEmpty()){
							DCALogManager
							.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrTCData()-getCounterTCDataDeleteQueryKIP: Query: "
									+ sQuery_KIP);
							int nResult_KIP = objStmt.executeUpdate(sQuery_KIP);
							// Unknown vendor: treat as KIP if only KIP rows were deleted
							if(enProdVendor == EnProductVendor.None && nResult_KIP > 0 && nResult<=0){
								bKIPDevice = true;
							}
						} 
			
						
						// Based on the kip/not kip change query and get the counter for min(DCA_DATE_TIME)from respective table 
						if (bKIPDevice) {
							 sQuery =  objSQliteCreator.getMinDCADateTimeQuery(sDeviceID ,"DCA_DATETIME","TOTAL_COUNTER_INFO_KIP","DEVICE_ID");
						} else {
							 sQuery =  objSQliteCreator.getMinDCADateTimeQuery(sDeviceID ,"DCA_DATETIME","TOTAL_COUNTER_INFO","DEVICE_ID");
						}					
						
						// check if query is null then return false
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}
						DCALogManager
						.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrTCData()-getMinDCADateTimeQuery: Query: "
								+ sQuery);
						// Execute Query
						objResultSet = objStmt.executeQuery(sQuery);
						

						// check resultSet, if null then return
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(
									23323,
									"Invalid result set. ((objResultSet == null)");
							return false;
						}

						// get min date from result set
						while (objResultSet.next()) {
							String sMinDate = objResultSet
									.getString("MIN_DCA_DATETIME");
							
							dtMinStart = convertStringToDate(sMinDate);
						}
						
						// Based on the kip/not kip change query and get the counter for max(DCA_DATE_TIME)from respective table 
						if (bKIPDevice) {
							 sQuery =  objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID ,"DCA_DATETIME","TOTAL_COUNTER_INFO_KIP","DEVICE_ID");
						} else {
							 sQuery =  objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID ,"DCA_DATETIME","TOTAL_COUNTER_INFO","DEVICE_ID");
						}
						
						// check if query is null then return false
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}
						DCALogManager
						.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrTCData()-getMaxDCADateTimeQuery: Query: "
								+ sQuery);
						// Execute Query
						objResultSet = objStmt.executeQuery(sQuery);

						// check resultSet, if null then return
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(
									23324,
									"Invalid result set. ((objResultSet == null)");
							return false;
						}

						// get max date from result set
						while (objResultSet.next()) {
							String sMaxDate = objResultSet
									.getString("MAX_DCA_DATETIME");

							dtMaxEnd = convertStringToDate(sMaxDate);
						}

						if (dtMinStart == null && dtMaxEnd == null) {
							// DCA Case for  TOTAL_COUNTER_INFO table NULL
							objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.TotalCounter, bDeleteFile);
							if (objDeviceInfo == null) {
								if (m_objErrorInfo == null) {
									return true;
								} else {
									objConnect.rollback();
									return false;
								}
							} else {
								if (objDeviceInfo.getTotalCntrHistPeriod() == null
										&& objDeviceInfo.getSizeCntrHistPeriod() == null
										&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
										&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
										&& objDeviceInfo.getDevStatusHistory() == null) {
									bNoCntrData.setValue(true);
								}
							}
							
						} else if (dtMinStart != null && dtMaxEnd != null) {
							// UPDATE CASE (TOTAL_COUNTER_INFO table NOT NULL)
							// FILL MIN DATE Value from TOTAL_COUNTER_INFO with Value startDate
							objHistPerData.setStartDate(dtMinStart);
							
							// FILL MAX DATE Value from TOTAL_COUNTER_INFO with Value EndDate
							objHistPerData.setEndDate(dtMaxEnd);		
							
							// Fill Date Range to UpdatePeriodData function			
							objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.TotalCounter, objHistPerData);

							if (objDevInfo == null) {
								return false;
							}

						} else {
							m_objErrorInfo = new ErrorInfo(
									23340,
									"deleteCntrTCData - Invalid counter history data range");
							return false;
						}

						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return true;
					} catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(
								27601,
								ex);
						DCALogManager
								.Error("SQLITE\tDELETECNTRTCDATA()-[SQLITE] SQL Exception occured. RetryCount:"
										+ nRetryCount + " (MAX Retry: 2)",
										objErroInfo.getDetailErrorCode(),
										objErroInfo.getException());

						if (nRetryCount < 2
								&& BUSY_EXCEPTION_PATTERN.matcher(
										ex.getMessage()).find()) {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							// Waiting to retry
							Thread.sleep(100L);
						} else {
							throw ex;
						}
					}
				}
			} catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(
						23297, ex);
				try {
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect = null;
					}
					return false;
				} catch (SQLException e) {
					return false;
				}
			} finally {
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException e) {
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
}
