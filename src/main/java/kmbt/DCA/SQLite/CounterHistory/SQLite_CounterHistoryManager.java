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
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.File.CounterHistory.EC;
import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.Alert;
import kmbt.DCA.File.CounterHistory.DeviceStatus;
import kmbt.DCA.File.CounterHistory.Option;
import kmbt.DCA.File.CounterHistory.ROMVersion;
import java.sql.DatabaseMetaData;
import kmbt.DCA.File.CounterHistory.TCKIP;
import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;
import java.io.File;
import java.util.TimeZone;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Utility.WindowsEnvironment;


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

						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& BUSY_EXCEPTION_PATTERN.matcher(
										ex.getMessage()).find()) {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							// Waiting to retry
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
										&& objDeviceInfo.getDevStatusHistory() == null
										&& objDeviceInfo.getDevROMHistoryPeriod() == null
										&& objDeviceInfo.getDevOptionHistoryPeriod() == null) {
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
								objConnect.rollback();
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

						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& BUSY_EXCEPTION_PATTERN.matcher(
										ex.getMessage()).find()) {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							// Waiting to retry
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
	
	/**
	 * Inserts one supply record and links it to the device's counter history through
	 * addDeviceCntrData, which receives dtLastUpdate, nTC and nTCUnit unchanged. Returns true only
	 * after both writes are committed on the same connection. A null or empty sDeviceID or a null
	 * objSupplyData is rejected before the database is touched.
	 */
	public boolean writeCntrSupplyData(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, Supply objSupplyData)
	{
		synchronized (m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			String sCreateIndexQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			CounterData objCntrData = null;
			// Counts attempts. It starts at 1 and becomes 2 after one busy failure, so the loop
			// body runs at most twice.
			int nRetryCount = 1;
			
			try
			{
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				if ((sDeviceID == null)||(sDeviceID.isEmpty()))
				{
					m_objErrorInfo = new ErrorInfo(23359, "writeCntrSupplyData - Invalid Function Argument(sDeviceID)");
					return false;
				}
				
				if (objSupplyData == null)
				{
					m_objErrorInfo = new ErrorInfo(23341, "writeCntrSupplyData - Invalid Function Argument(objSupplyData)");
					return false;
				}
				
				// A null or empty path returns false without this method assigning m_objErrorInfo.
				sDBPath = getCounterDataSQLiteDBPath();
				if (sDBPath == null || sDBPath.isEmpty())
				{
					return false;
				}
				
				// Each pass opens a new connection. Every path returns or throws, and only a busy
				// SQLException on the first attempt leads to a second pass.
				while (true)
				{
					try
					{
						objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
						if (objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						// A false result means either that the table is missing or that the check
						// itself failed. The utility's error info tells the two apart, and only
						// the missing-table case goes on to create the table.
						if (!objDCASQLiteUtility.isTableExist(objConnect, "SUPPLY_COUNTER_INFO"))
						{
							if (objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							// The table and index statements are both built before either is run,
							// so a failure to build the index query returns before any DDL has
							// been executed.
							sQuery = objSQliteCreator.createSupplyDataTableQuery();
							if (sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrSupplyData()-createSupplyDataTableQuery: " + "Query: " + sQuery);
							
							sCreateIndexQuery = objSQliteCreator.createSupplyIndexQuery();
							if (sCreateIndexQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrSupplyData()-createSupplyIndexQuery: " + "Query: " + sCreateIndexQuery);
							
							
							if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							
							if (objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
						}
						
						// The table is known to exist at this point, so the insert can run
						// directly.
						sQuery = objSQliteCreator.getCounterSupplyDataWriteQuery(sDeviceID, objSupplyData);
						if (sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrSupplyData()-getCounterSupplyDataWriteQuery: " + "Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);
						
						// Add
						objCntrData = new CounterData();
						// The record is tagged as Supply before it goes to addDeviceCntrData. That
						// call uses the same connection, so the insert and the device update share
						// one commit.
						objCntrData.setCntrData(objSupplyData);
						objCntrData.setCntrType(EnClassification.Supply);
						
						// On a false result the insert above is rolled back, so no supply row is
						// committed by this call without its device entry.
						if (addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData) == false)
						{
							objConnect.rollback();
							return false;
						}
						
						// The connection is committed and closed here, then set to null so the
						// finally block skips it.
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					}
					catch (SQLException ex)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27602, ex);
						DCALogManager.Error("SQLITE\tWRITECNTRSUPPLYDATA()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						
						// The retry happens only on the first attempt and only for a busy
						// database. For example, a busy error at nRetryCount 1 rolls back, sleeps
						// 100 ms and loops again with nRetryCount 2. A second busy error, or any
						// other SQL error, is rethrown to the outer handler.
						if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && 
								(BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
								objConnect = null;
							}
							
							nRetryCount++;
							// Thread.sleep can throw InterruptedException, which the outer catch
							// turns into a false return with error 23298.
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
				// Catches rethrown SQL errors as well as every other exception. Rollback failures
				// are swallowed, so m_objErrorInfo keeps the original cause.
				m_objErrorInfo = new ErrorInfo(23298, ex);
				try
				{
					if (objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException sex)
				{
					// IGNORE
				}
				return false;
			}
			finally
			{
				// Runs on every exit and closes a statement that an early return or an exception
				// left open.
				if (objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException sex)
					{
						// IGNORE
					}
				}
				
				// A connection that is still set here comes from an early return inside the loop.
				// It is committed and closed, and any errors are ignored.
				if (objConnect != null)
				{
					try
					{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException sex)
					{
						// IGNORE
					}
				}
			}
		}
	}
	
	/**
	 * Deletes the device's SIZE_COUNTER_INFO rows dated before a cutoff of nSaveTerm days, which
	 * must be positive, then aligns its SizeCounter history period with the rows that remain.
	 * bNoCntrData is set to true only when no rows remain and the device is left with no history
	 * period of any kind. In every other case it keeps the value it was passed with. Unlike the
	 * write methods, this method fails with 23289 when the table does not exist.
	 */
	public boolean deleteCntrSCData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData)
	{
		synchronized (m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sDBPath = "";
			String sQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			DeviceCnterInfo objDevInfo = null;
			int nRetryCount = 1;
			HistoryPeriodData objHistPerData = null;
			Calendar dtTimeLine = null;
			Date dtMinStart = null;
			Date dtMaxEnd = null;
			Date dtDateLine = null;
			DeviceCnterInfo objDeviceInfo = null;
			
			try
			{
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				
				objHistPerData = new HistoryPeriodData();
				
				dtTimeLine = new GregorianCalendar();
				
				dtDateLine = new java.util.Date();
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				if ((sDeviceID == null)||(sDeviceID.isEmpty()))
				{
					m_objErrorInfo = new ErrorInfo(23360, "deleteCntrSCData - Invalid Function Argument(sDeviceID)");
					return false;
				}
				
				if (nSaveTerm <= 0)
				{
					m_objErrorInfo = new ErrorInfo(23342, "deleteCntrSCData - Invalid Function Argument(nSaveTerm)");
					return false;
				}
				
				sDBPath = getCounterDataSQLiteDBPath();
				if (sDBPath == null || sDBPath.isEmpty())
				{
					return false;
				}
				
				// The cutoff is the current local time minus nSaveTerm calendar days. For example,
				// nSaveTerm 30 gives the moment exactly 30 days before now.
				dtTimeLine.add(Calendar.DATE, -nSaveTerm);
				dtDateLine = dtTimeLine.getTime();
				
				while (true)
				{
					try
					{
						objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
						if (objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						objStmt = objConnect.createStatement();
						
						if (objDCASQLiteUtility.isTableExist(objConnect, "SIZE_COUNTER_INFO") == false)
						{
							if (objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							m_objErrorInfo = new ErrorInfo(23289, "deleteDeviceInfo(): SIZE_COUNTER_INFO table is not exist");
							return false;
						}
						
						// The delete query is built from the device id and the cutoff. It runs
						// before the min and max lookups, so those lookups see only the surviving
						// rows.
						sQuery = objSQliteCreator.getCounterSCDataDeleteQuery(sDeviceID, dtDateLine);
						if (sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrSCData()-getCounterSCDataDeleteQuery: " + "Query: " + sQuery);
						
						objStmt.executeUpdate(sQuery);
						
						sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "SIZE_COUNTER_INFO", "DEVICE_ID");
						if (sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrSCData()-getMinDCADateTimeQuery: " + "Query: " + sQuery);
						
						// If no row is returned, dtMinStart stays null. If several rows are
						// returned, the last one wins.
						objResultSet = objStmt.executeQuery(sQuery);
						if (objResultSet == null)
						{
							m_objErrorInfo = new ErrorInfo(23325, "Invalid result set. ((objResultSet == null)");
							return false;
						}
						
						while (objResultSet.next())
						{
							String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
							dtMinStart = convertStringToDate(sMinDate);
						}
						
						sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "SIZE_COUNTER_INFO", "DEVICE_ID");
						if (sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrSCData()-getMaxDCADateTimeQuery: " + "Query: " + sQuery);
						
						// Running a new query on objStmt implicitly closes the previous result
						// set, as JDBC requires.
						objResultSet = objStmt.executeQuery(sQuery);
						if (objResultSet == null)
						{
							m_objErrorInfo = new ErrorInfo(23326, "Invalid result set. ((objResultSet == null)");
							return false;
						}
						
						while (objResultSet.next())
						{
							String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
							dtMaxEnd = convertStringToDate(sMaxDate);
						}
						
						// Update
						if ((dtMinStart == null) && (dtMaxEnd == null))
						{
							// When both bounds are null, no rows are left for the device, so its
							// SizeCounter history is removed through deleteDevCntrData, with
							// bDeleteFile passed straight through.
							objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.SizeCounter, bDeleteFile);
							
							// A null result counts as success when no error is recorded. In that
							// case the method returns true straight away and the finally block
							// commits and closes the connection.
							if (objDeviceInfo == null)
							{
								if (m_objErrorInfo == null)
									return true;
								else
								{
									objConnect.rollback();
									return false;
								}
							}
							
							// When all seven history periods are null, the device keeps no counter
							// or status history at all. The caller learns this through
							// bNoCntrData.
							if ((objDeviceInfo.getTotalCntrHistPeriod() == null) && 
								(objDeviceInfo.getSizeCntrHistPeriod() == null) &&
								(objDeviceInfo.getSupplyCntrHistoryPeriod() == null) &&
								(objDeviceInfo.getEcoCntrHistoryPeriod() == null) &&
								(objDeviceInfo.getDevStatusHistory() == null) &&
								(objDeviceInfo.getDevROMHistoryPeriod() == null) &&
								(objDeviceInfo.getDevOptionHistoryPeriod() == null))
								bNoCntrData.setValue(true);
						}
						else
						{
							// When exactly one bound is null the range is inconsistent and the
							// method fails with 23343. When both are present, the period becomes
							// the surviving span: rows dated from the 3rd to the 20th give a start
							// of the 3rd and an end of the 20th.
							if ((dtMinStart != null) && (dtMaxEnd != null))
							{
								objHistPerData.setStartDate(dtMinStart);
								objHistPerData.setEndDate(dtMaxEnd);
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23343, "deleteCntrSCData - Invalid counter history data range");
								return false;
							}
							
							// A null result returns false, and this method does not assign
							// m_objErrorInfo on that path.
							objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.SizeCounter, objHistPerData);
							if (objDevInfo == null)
							{
								objConnect.rollback();
								return false;
							}
						}
						
						objStmt.close();
						objStmt = null;
						
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					}
					catch (SQLException ex)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27603, ex);
						DCALogManager.Error("SQLITE\tdeleteCntrSCData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						
						// Uses the same single busy retry as the write methods: roll back, pause
						// 100 ms, then rerun the whole delete, lookup and update sequence on a new
						// connection.
						if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && 
								(BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
				// Error 23299 covers any failure that escapes the loop, including a second busy
				// error and an interrupted sleep.
				m_objErrorInfo = new ErrorInfo(23299, ex);
				try
				{
					if (objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException sex)
				{
					// IGNORE
				}
				return false;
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
					catch (SQLException sex)
					{
						// IGNORE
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
					catch (SQLException sex)
					{
						// IGNORE
					}
				}
			}
		}
	}
	
	/**
	 * Inserts one SC record and links it to the device through addDeviceCntrData under the
	 * SizeCounter classification, creating SIZE_COUNTER_INFO and its index on first use.
	 * Validation, the single busy retry and the commit flow match writeCntrSupplyData, with this
	 * method's own error codes.
	 */
	public boolean writeCntrSCData(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, SC objSCData)
	{
		synchronized (m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			String sCreateIndexQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			CounterData objCntrData = null;
			int nRetryCount = 1;
			
			try
			{
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				if ((sDeviceID == null)||(sDeviceID.isEmpty()))
				{
					m_objErrorInfo = new ErrorInfo(23361, "writeCntrSCData - Invalid Function Argument(sDeviceID)");
					return false;
				}
				
				if (objSCData == null)
				{
					m_objErrorInfo = new ErrorInfo(23344, "writeCntrSCData - Invalid Function Argument(objSCData)");
					return false;
				}
				
				sDBPath = getCounterDataSQLiteDBPath();
				if (sDBPath == null || sDBPath.isEmpty())
				{
					return false;
				}
				
				while (true)
				{
					try
					{
						objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
						if (objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						// Unlike the supply path, a failed existence check here also rolls back
						// before returning.
						if (objDCASQLiteUtility.isTableExist(objConnect, "SIZE_COUNTER_INFO") == false)
						{
							if (objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							// SC Table does not exist.
							// Create Table
							sQuery = objSQliteCreator.createSCDataTableQuery();
							if (sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrSCData()-createSCDataTableQuery: " + "Query: " + sQuery);
							
							// The index query is built before any DDL runs, so a failure to build
							// it returns before the table has been created.
							sCreateIndexQuery = objSQliteCreator.createSCIndexQuery();
							if (sCreateIndexQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrSCData()-createSCIndexQuery: " + "Query: " + sCreateIndexQuery);
							
							if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							
							if (objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
						}
							
						// SIZE_COUNTER_INFO is guaranteed to exist here, whether it was found or
						// just created.
						sQuery = objSQliteCreator.getCounterSCDataWriteQuery(sDeviceID, objSCData);
						if (sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrSCData()-getCounterSCDataWriteQuery: " + "Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);
						
						// Add
						objCntrData = new CounterData();
						objCntrData.setCntrData(objSCData);
						// The SizeCounter tag is what addDeviceCntrData receives with this record.
						// deleteCntrSCData uses the same tag when it updates or removes this
						// history.
						objCntrData.setCntrType(EnClassification.SizeCounter);
						
						// A false result rolls back the insert, so the SC row and the device entry
						// are committed together or not at all by this call.
						if (addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData) == false)
						{
							objConnect.rollback();
							return false;
						}
						
						
						// The statement and connection are released here and set to null, so the
						// finally block has nothing left to commit.
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					}
					catch (SQLException ex)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27604, ex);
						DCALogManager.Error("SQLITE\tWRITECNTRSCDATA()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						
						// A busy error on the first attempt rolls back, waits 100 ms and retries
						// with a new connection. Any other case is rethrown and ends as error
						// 23300.
						if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && 
								(BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}
							
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
				// Covers rethrown SQL errors, an interrupted sleep and any runtime exception, all
				// of which become a false return.
				m_objErrorInfo = new ErrorInfo(23300, ex);
				try
				{
					if (objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException sex)
				{
					// IGNORE
				}
				return false;
			}
			finally
			{
				// Closes a statement left open by an early return or by an exception.
				if (objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException sex)
					{
						// IGNORE
					}
				}
				
				// Commits and closes a connection that an early return inside the loop left open,
				// ignoring any errors.
				if (objConnect != null)
				{
					try
					{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException sex)
					{
						// IGNORE
					}
				}
			}
		}
	} 
    /**
     * To delete history of Supply counter data of specified device ID.
     * 
     * @param sDeviceID Specifies the Device ID
     * @param nSaveTerm Number that specifies the number of days to store the counter data are wrriten to SQLite DB. If counter data are more than nSaveTerm days old, delete them.
     * @param bDeleteFile Count history file delete flag.
     * @param bNoCntrData Set to true when the device has no counter history left. 
     * @return Returns true on success, false if failure.
     */
    public boolean deleteCntrSupplyData(String sDeviceID, int nSaveTerm, boolean bDeleteFile,
            DataType<Boolean> bNoCntrData) { 
        // The whole read-modify-write sequence (delete, re-read the date range, update the history
        // period) runs under the shared lock so no other call of this class can change the same
        // tables in between.
        synchronized (m_Lock) 
        { 
            Connection objConnect = null; 
            Statement objStmt = null; 
            ResultSet objResultSet = null; 

            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            DeviceCnterInfo objDevInfo = null;
            // Counts attempts, starting at 1; the catch below allows a second attempt only while
            // the count is below 2, so the body runs at most twice.
            int nRetryCount = 1;
            HistoryPeriodData objHistPerData = null;
            Calendar dtTimeLine = null;
            Date dtMinStart= null;
            Date dtMaxEnd = null;
            Date dtDateLine = null;
            DeviceCnterInfo objDeviceInfo = null;

            try 
            { 
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                objHistPerData = new HistoryPeriodData();
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility(); 

                // Argument checks run before any database access, so a bad argument never opens a
                // connection.
                if(sDeviceID == null || sDeviceID.isEmpty())
                {
                    m_objErrorInfo = new ErrorInfo(23362,
                            "deleteCntrSupplyData - Invalid Function Argument(sDeviceID)");
                    return false;
                }

                // A save term of zero or less is rejected because the cutoff below would then be
                // now or in the future, which would delete current data.
                if(nSaveTerm <= 0)
                {
                    m_objErrorInfo = new ErrorInfo(23345,
                            "deleteCntrSupplyData - Invalid Function Argument(nSaveTerm)");
                    return false;
                }

                // An empty or null path ends the call with false without a new error being set
                // here; the helper that computes the path is expected to record its own error.
                sDBPath = getCounterDataSQLiteDBPath();
                if(sDBPath == null || sDBPath.isEmpty())
                    return false;

                /*Calculate the date "nSaveTerm" days before now(current date)*/
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                // The cutoff is the current moment moved back nSaveTerm calendar days, keeping the
                // time of day; for example, with nSaveTerm of 30 every supply row stamped more
                // than 30 days before the call is targeted by the delete query.
                dtDateLine = dtTimeLine.getTime();

                // Loops only to retry: every path inside either returns or throws, except the busy
                // branch of the catch, which falls through to a fresh attempt with a new
                // connection.
                while (true) { 
                    try
                    { 
                        // A new connection is opened on every attempt because the busy branch
                        // drops the previous one.
                        objConnect  = objDCASQLiteUtility.getSQliteConnection(sDBPath); 

                        if (objConnect == null) 
                        { 
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo(); 
                            return false; 
                        } 

                        objStmt = objConnect.createStatement(); 

                        // Pruning never creates the table; a missing SUPPLY_COUNTER_INFO is
                        // reported as error 23290 unless the existence check itself recorded an
                        // error, which then takes precedence.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "SUPPLY_COUNTER_INFO"))
                        {
                            if(objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            m_objErrorInfo = new ErrorInfo(23290, "deleteDeviceInfo(): SUPPLY_COUNTER_INFO table is not exist");
                            return false;
                        }

                        /*Create query to delete the counter data that over supply counter save term of specific device.*/
                        sQuery = objSQliteCreator.getCounterSupplyDataDeleteQuery(sDeviceID, dtDateLine);
                        // The query builder returns null on failure and keeps its own error, which
                        // is copied here so the caller sees the builder's reason.
                        if (sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            // Undoes the work of this attempt so that a half-finished prune is not
                            // kept.
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrSupplyData()-getCounterSupplyDataDeleteQuery: Query: " +
                                sQuery);

                        /*Execute counter data delete query.*/
                        objStmt.executeUpdate(sQuery);

                        /*After the delete, the remaining min and max date of the device's
                         * counter data are read again to update its history period.*/

                        /*Get the Minimum DCA Date Time from SQLite.*/
                        sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID,
                                "DCA_DATETIME", "SUPPLY_COUNTER_INFO", "DEVICE_ID");
                        if(sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrSupplyData()-getMinDCADateTimeQuery: Query: " +
                                sQuery);

                        // Aggregate query; the loop below keeps the value of the last row
                        // returned, and if no row comes back dtMinStart stays null.
                        objResultSet = objStmt.executeQuery(sQuery);

                        // Guards the result of executeQuery with its own error code; the maximum
                        // query below repeats the check with code 23328.
                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23327, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // Column name MIN_DCA_DATETIME must match the alias produced by
                        // getMinDCADateTimeQuery, otherwise getString throws an SQLException that
                        // falls into the catch below.
                        while(objResultSet.next())
                        {
                            String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
                            dtMinStart = convertStringToDate(sMinDate);
                        }

                        /*Get the Maximum DCA Date Time from SQLite.*/
                        sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID,
                                "DCA_DATETIME", "SUPPLY_COUNTER_INFO", "DEVICE_ID");
                        // Same pattern as the minimum query, now for the newest remaining
                        // DCA_DATETIME of the device.
                        if(sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrSupplyData()-getMaxDCADateTimeQuery: Query: " +
                                sQuery);

                        // Reusing objStmt for a second query means the previous result set is no
                        // longer usable, which is why the minimum value was read out fully before
                        // this line.
                        objResultSet = objStmt.executeQuery(sQuery);

                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23328, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // As with the minimum, only the last row counts and no row leaves dtMaxEnd
                        // null.
                        while(objResultSet.next())
                        {
                            String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
                            dtMaxEnd = convertStringToDate(sMaxDate);
                        }

                        /* if dtMinStart is null and dtMaxEnd is null, it means to delete all info of 
                         * corresponding device*/
                        if(dtMinStart == null && dtMaxEnd == null)
                        {
                            // Both dates null means the device has no supply rows left after the
                            // delete, so its supply counter data is removed on the same
                            // connection; bDeleteFile is passed through to govern deletion of the
                            // device's count history file.
                            objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.Supply, bDeleteFile);

                            /*No device counter info and no error: nothing left to update.*/
                            if(objDeviceInfo == null && m_objErrorInfo == null)
                                return true;

                            // A null result together with a recorded error means the removal
                            // failed, so this attempt is rolled back.
                            if(objDeviceInfo == null)
                            {
                                objConnect.rollback();
                                return false;
                            }
                            else if((objDeviceInfo.getTotalCntrHistPeriod() == null) && 
                                    (objDeviceInfo.getSizeCntrHistPeriod() == null) &&
                                    (objDeviceInfo.getSupplyCntrHistoryPeriod() == null) &&
                                    (objDeviceInfo.getEcoCntrHistoryPeriod() == null) &&
                                    (objDeviceInfo.getDevStatusHistory() == null) &&
                                    (objDeviceInfo.getDevROMHistoryPeriod() == null) &&
                                    (objDeviceInfo.getDevOptionHistoryPeriod() == null))
                            {
                                // Only set to true, never to false, so the caller must initialize
                                // it; it becomes true when none of the seven history periods of the
                                // device remains after the removal.
                                bNoCntrData.setValue(true);
                            }
                        }
                        else if(dtMinStart != null && dtMaxEnd != null)
                        {
                            /*Set the StartDate to minStart.*/
                            objHistPerData.setStartDate(dtMinStart);
                            /*Set the EndDate to maxEnd.*/
                            objHistPerData.setEndDate(dtMaxEnd);
                            /*update the counter date range for specific device.*/
                            objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.Supply, objHistPerData);
                            // A null return from the period update is taken as failure; the error,
                            // if any, is expected to have been recorded by updateDevCntrData.
                            if(objDevInfo == null)
                            {
                                objConnect.rollback();
                                return false;
                            }
                        }
                        else
                        {
                            // Reached when exactly one of the two dates is null, an inconsistent
                            // range that is reported without changing the history period.
                            m_objErrorInfo = new ErrorInfo(23346,
                                    "deleteCntrTCData - Invalid counter history data range");
                            return false;
                        }

                        // Closing and nulling both objects before returning means the finally
                        // block finds nothing to close and does not commit a second time.
                        objStmt.close(); 
                        objStmt =  null; 
                        // Single commit for the delete and the history period update, so both take
                        // effect together.
                        objConnect.commit();                              
                        objConnect.close(); 
                        objConnect = null; 

                        return true;
                    }
                    catch (SQLException ex)
                    {
                        // Error code 27605 is used only for the log entry; the error kept for the
                        // caller is set in the outer catch if the exception is rethrown.
                        ErrorInfo objErroInfo = new ErrorInfo(27605, ex);
                        DCALogManager.Error("SQLITE\tDELETECNTRSUPPLYDATA()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        // Trace of the retry rule: first failure has nRetryCount 1, so a busy
                        // error rolls back and retries; on the second failure the count is 2 and
                        // the exception is rethrown regardless of its message.
                        if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) &&
                                (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                        {
                            // Rollback clears this attempt's partial delete before the next
                            // attempt reopens a connection from scratch.
                            if (objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }

                            nRetryCount++;
                            // Short pause to give the other SQLite writer time to release its
                            // lock; an interruption here is an Exception and lands in the outer
                            // catch.
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                        }
                        else
                        {
                            // Non-busy errors, and busy errors on the second attempt, leave the
                            // loop and are turned into error 23301 below.
                            throw ex;
                        }
                    } 
                } 
            } 
            catch (Exception ex) 
            { 
                // Catches argument-independent failures of any kind, including the rethrown
                // SQLException, and records them for the caller.
                m_objErrorInfo = new ErrorInfo(23301, ex); 
                try 
                { 
                    // Nulling the reference after rollback keeps the finally block from committing
                    // it.
                    if (objConnect != null) 
                    { 
                        objConnect.rollback(); 
                        objConnect.close();
                        objConnect = null; 
                    } 
                } 
                catch (SQLException e) 
                { 
                    return false; 
                } 

                return false; 
            } 
            finally 
            { 
                // Runs on every exit path; close failures are ignored so they cannot replace the
                // method's return value.
                if (objStmt != null)
                { 
                    try 
                    { 
                        objStmt.close(); 
                        objStmt = null; 
                    } 
                    catch (SQLException ex){} 
                } 
                // A connection still held here belongs to an early-return path; it is committed
                // and closed, and on paths that rolled back first there is nothing pending left to
                // commit.
                if (objConnect != null) 
                { 
                    try 
                    { 
                        objConnect.commit(); 
                        objConnect.close(); 
                        objConnect = null; 
                    } 
                    catch (SQLException ex) {} 
                } 
            } 
        } 
    } 
    /**
     * To store ECO counter data of specified device ID.
     * 
     * @param sDeviceID Specifies the Device ID
     * @param dtLastUpdate Specifies the date and time last updated.
     * @param nTC Total counter.
     * @param nTCUnit Total counter unit.
     * @param objECData Counter EC data class object 
     * @return Returns true on success; otherwise returns false. 
     */
    public boolean writeCntrECData(String sDeviceID, Date dtLastUpdate,
            Long nTC, int nTCUnit, EC objECData)
    { 
        // Holds the shared lock for table creation, the insert and the history period update, so
        // concurrent writers through this class cannot interleave.
        synchronized (m_Lock) 
        { 
            Connection objConnect = null; 
            Statement objStmt = null; 

            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            CounterData objCntrData = null;
            // Same two-attempt retry budget as the pruning methods.
            int nRetryCount = 1;

            try 
            { 
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility(); 

                if(sDeviceID == null || sDeviceID.isEmpty())
                {
                    m_objErrorInfo = new ErrorInfo(23363,
                            "writeCntrECData - Invalid Function Argument(sDeviceID)");
                    return false;
                }

                // Only the device ID and the EC record are checked; dtLastUpdate, nTC and nTCUnit
                // are passed to addDeviceCntrData unchecked.
                if (objECData == null)
                {
                    m_objErrorInfo = new ErrorInfo(23347,
                            "writeCntrECData - Invalid Function Argument(objECData)");
                    return false;
                }

                // Path failure returns false with no error set by this method.
                sDBPath = getCounterDataSQLiteDBPath();
                if(sDBPath == null || sDBPath.isEmpty())
                    return false;

                // Retry loop: only a busy error on the first attempt causes another pass.
                while (true) { 
                    try
                    { 
                        objConnect  = objDCASQLiteUtility.getSQliteConnection(sDBPath); 

                        if (objConnect == null) 
                        { 
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo(); 
                            return false; 
                        } 

                        // Unlike pruning, writing creates ECO_COUNTER_INFO and its index on first
                        // use, so the first eco record for a fresh database sets up the table.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "ECO_COUNTER_INFO"))
                        {
                            // If the existence check itself failed, its error wins and no table is
                            // created.
                            if(objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            // Both the table query and the index query are built before anything
                            // is executed, so a builder failure leaves the database untouched.
                            sQuery = objSQliteCreator.createEcoDataTableQuery();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrECData()-createEcoDataTableQuery: Query: " +
                                    sQuery);

                            /*Create the index for Counter History eco data table.*/
                            sCreateIndexQuery = objSQliteCreator.createEcoIndexQuery();
                            // Failure of the index query builder aborts before the table is
                            // created.
                            if (sCreateIndexQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrECData()-createEcoIndexQuery: Query: " +
                                    sCreateIndexQuery);

                            /*Create table of Eco counter data.*/
                            if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
                            {
                                // Table creation must come before the index, since the index
                                // refers to the table.
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }

                            /*Create Index for above created table.*/
                            if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
                            {
                                // A failed index creation rolls back, so the table is not kept
                                // without its index.
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }

                        /*Create query to write the eco counter data of the device into SQLITE*/
                        sQuery = objSQliteCreator.getCounterEcoDataWriteQuery(sDeviceID, objECData);
                        // Builds the insert text from the device ID and the EC record; a null
                        // return means the builder rejected the data and its error is passed on.
                        if (sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrECData()-getCounterEcoDataWriteQuery: Query: " +
                                sQuery);

                        // The statement is created only now because the table-creation path above
                        // works through the utility's own calls on the connection.
                        objStmt = objConnect.createStatement(); 

                        objStmt.executeUpdate(sQuery);

                        /* History period writing corresponding to eco counter value */
                        objCntrData = new CounterData();
                        // Wraps the EC record so addDeviceCntrData can extend the device's eco
                        // history period, with nTC and nTCUnit stored alongside it.
                        objCntrData.setCntrData(objECData);
                        // The classification tells addDeviceCntrData which of the device's history
                        // periods to update.
                        objCntrData.setCntrType(EnClassification.EcoCounter);

                        // Runs on the same connection before the single commit below, so an eco
                        // row is never committed without its history period update; on failure the
                        // insert is rolled back too.
                        if(!addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC,nTCUnit, objCntrData))
                        {
                            objConnect.rollback();
                            return false;
                        }

                        // Closing and nulling before return keeps the finally block from
                        // committing again.
                        objStmt.close(); 
                        objStmt =  null; 
                        objConnect.commit();                              
                        objConnect.close(); 
                        objConnect = null; 

                        return true;
                    }
                    catch (SQLException ex)
                    {
                        // Logged under code 27606; the caller's error becomes 23302 if the
                        // exception is finally rethrown.
                        ErrorInfo objErroInfo = new ErrorInfo(27606, ex);
                        DCALogManager.Error("SQLITE\tWRITECNTRECDATA()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        // One retry only when the message starts with [SQLITE_BUSY]; the rollback
                        // discards the insert and any table created in this attempt.
                        if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) &&
                                (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                        {
                            if (objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }

                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                        }
                        else
                        {
                            // Any other SQLException, or a busy error on the second attempt, ends
                            // the call through the outer catch.
                            throw ex;
                        }
                    }
                } 
            } 
            catch (Exception ex) 
            { 
                // Records the failure, rolls back what is still open and nulls the connection so
                // the finally block does not commit it.
                m_objErrorInfo = new ErrorInfo(23302, ex); 
                try 
                { 
                    if (objConnect != null) 
                    { 
                        objConnect.rollback(); 
                        objConnect.close();
                        objConnect = null; 
                    } 
                } 
                catch (SQLException e) 
                { 
                    return false; 
                } 

                return false; 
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
                    catch (SQLException ex){} 
                } 
                // Commits and closes a connection left open by an early return; closing errors are
                // swallowed so the return value is unchanged.
                if (objConnect != null) 
                { 
                    try 
                    { 
                        objConnect.commit(); 
                        objConnect.close(); 
                        objConnect = null; 
                    } 
                    catch (SQLException ex) {} 
                } 
            } 
        } 
    } 

    /**
     * To delete history of ECO counter data of specified device ID.
     * 
     * @param sDeviceID Specifies the Device ID
     * @param nSaveTerm Number that specifies the number of days to store the counter data are wrriten to SQLite DB. If counter data are more than nSaveTerm days old, delete them.
     * @param bDeleteFile Count history file delete flag.
     * @param bNoCntrData Set to true when the device has no counter history left. 
     * @return Returns true on success, false if failure.
     */
    public boolean deleteCntrECData(String sDeviceID, int nSaveTerm, boolean bDeleteFile,
            DataType<Boolean> bNoCntrData)
    { 
        // Same pruning sequence as deleteCntrSupplyData, applied to ECO_COUNTER_INFO and the
        // device's eco history period, under the same shared lock.
        synchronized (m_Lock) 
        { 
            Connection objConnect = null; 
            Statement objStmt = null; 
            ResultSet objResultSet = null; 

            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            DeviceCnterInfo objDevInfo = null;
            int nRetryCount = 1;
            HistoryPeriodData objHistPerData = null;
            Calendar dtTimeLine = null;
            Date dtMinStart= null;
            Date dtMaxEnd = null;
            Date dtDateLine = null;
            DeviceCnterInfo objDeviceInfo = null;

            try 
            { 
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                objHistPerData = new HistoryPeriodData();
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility(); 

                if(sDeviceID == null || sDeviceID.isEmpty())
                {
                    m_objErrorInfo = new ErrorInfo(23364,
                            "deleteCntrECData - Invalid Function Argument(sDeviceID)");
                    return false;
                }

                // Zero or negative save terms are rejected before the cutoff is computed.
                if(nSaveTerm <= 0)
                {
                    m_objErrorInfo = new ErrorInfo(23348,
                            "deleteCntrECData - Invalid Function Argument(nSaveTerm)");
                    return false;
                }

                sDBPath = getCounterDataSQLiteDBPath();
                if(sDBPath == null || sDBPath.isEmpty())
                    return false;

                /*Calculate the date "nSaveTerm" days before now(current date)*/
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                // Cutoff example: with nSaveTerm of 7, eco rows older than the current moment
                // minus seven calendar days are deleted.
                dtDateLine = dtTimeLine.getTime();

                while (true) { 
                    try
                    { 
                        objConnect  = objDCASQLiteUtility.getSQliteConnection(sDBPath); 

                        if (objConnect == null) 
                        { 
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo(); 
                            return false; 
                        } 

                        objStmt = objConnect.createStatement(); 

                        // No table is created here; a missing ECO_COUNTER_INFO fails with error
                        // 23291 unless the existence check recorded its own error.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "ECO_COUNTER_INFO"))
                        {
                            if(objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            m_objErrorInfo = new ErrorInfo(23291, "deleteDeviceInfo(): ECO_COUNTER_INFO table is not exist");
                            return false;
                        }

                        /*Create query to delete the counter data that over eco counter save term of specific device.*/
                        sQuery = objSQliteCreator.getCounterEcoDataDeleteQuery(sDeviceID, dtDateLine);
                        // Null from the builder means no delete query could be formed; its error
                        // is passed on and the attempt is rolled back.
                        if (sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrECData()-getCounterEcoDataDeleteQuery: Query: " +
                                sQuery);

                        /*Execute counter data delete query.*/
                        objStmt.executeUpdate(sQuery);

                        /*After the delete, the remaining min and max date of the device's
                         * counter data are read again to update its history period.*/

                        /*Get the Minimum DCA Date Time from SQLite.*/
                        sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID,
                                "DCA_DATETIME", "ECO_COUNTER_INFO", "DEVICE_ID");
                        if(sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrECData()-getMinDCADateTimeQuery: Query: " +
                                sQuery);

                        // Must run after the delete so the minimum reflects only the eco rows that
                        // survived; no row leaves dtMinStart null.
                        objResultSet = objStmt.executeQuery(sQuery);

                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23329, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // Keeps the last row's value; MIN_DCA_DATETIME must match the alias the
                        // query builder produces.
                        while(objResultSet.next())
                        {
                            String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
                            dtMinStart = convertStringToDate(sMinDate);
                        }

                        /*Get the Maximum DCA Date Time from SQLite.*/
                        sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID,
                                "DCA_DATETIME", "ECO_COUNTER_INFO", "DEVICE_ID");
                        if(sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrECData()-getMaxDCADateTimeQuery: Query: " +
                                sQuery);

                        objResultSet = objStmt.executeQuery(sQuery);

                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23330, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        // Same for the newest remaining eco timestamp; a missing MAX_DCA_DATETIME
                        // column throws into the catch.
                        while(objResultSet.next())
                        {
                            String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
                            dtMaxEnd = convertStringToDate(sMaxDate);
                        }

                        /* if dtMinStart is null and dtMaxEnd is null, it means to delete all info of 
                         * corresponding device*/
                        if(dtMinStart == null && dtMaxEnd == null)
                        {
                            // No eco rows left for the device, so its eco counter data is removed;
                            // a null result with no recorded error ends the call successfully.
                            objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.EcoCounter, bDeleteFile);

                            /*No device counter info and no error: nothing left to update.*/
                            if(objDeviceInfo == null && m_objErrorInfo == null)
                                return true;

                            if(objDeviceInfo == null)
                            {
                                objConnect.rollback();
                                return false;
                            }
                            else if((objDeviceInfo.getTotalCntrHistPeriod() == null) && 
                                    (objDeviceInfo.getSizeCntrHistPeriod() == null) &&
                                    (objDeviceInfo.getSupplyCntrHistoryPeriod() == null) &&
                                    (objDeviceInfo.getEcoCntrHistoryPeriod() == null) &&
                                    (objDeviceInfo.getDevStatusHistory() == null) &&
                                    (objDeviceInfo.getDevROMHistoryPeriod() == null) &&
                                    (objDeviceInfo.getDevOptionHistoryPeriod() == null))
                            {
                                // Set only when every history period of the device is gone after
                                // the removal; otherwise the caller's value is left as it was.
                                bNoCntrData.setValue(true);
                            }
                        }
                        else if(dtMinStart != null && dtMaxEnd != null)
                        {
                            /*Set the StartDate to minStart.*/
                            objHistPerData.setStartDate(dtMinStart);
                            /*Set the EndDate to maxEnd.*/
                            objHistPerData.setEndDate(dtMaxEnd);
                            /*update the counter date range for specific device.*/
                            objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.EcoCounter, objHistPerData);
                            // Both dates present: the eco history period is narrowed to the
                            // remaining range, and a null result rolls back and fails the call.
                            if(objDevInfo == null)
                            {
                                objConnect.rollback();
                                return false;
                            }
                        }
                        else
                        {
                            // Exactly one date null is treated as an inconsistent range and
                            // reported as error 23349.
                            m_objErrorInfo = new ErrorInfo(23349,
                                    "deleteCntrECData - Invalid counter history data range");
                            return false;
                        }

                        objStmt.close(); 
                        objStmt =  null; 
                        objConnect.commit();                              
                        objConnect.close(); 
                        objConnect = null; 

                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27607, ex);
                        DCALogManager.Error("SQLITE\tdeleteCntrECData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        // Retry rule identical to the supply pruning: one retry after 100 ms on a
                        // busy error, then rethrow.
                        if ((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) &&
                                (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())).find())
                        {
                            if (objConnect != null)
                            {
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }

                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
                // Any failure, including the rethrown SQLException or an interrupted sleep,
                // becomes error 23303 with the connection rolled back.
                m_objErrorInfo = new ErrorInfo(23303, ex); 
                try 
                { 
                    if (objConnect != null) 
                    { 
                        objConnect.rollback(); 
                        objConnect.close();
                        objConnect = null; 
                    } 
                } 
                catch (SQLException e) 
                { 
                    return false; 
                } 

                return false; 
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
                    catch (SQLException ex){} 
                } 
                // Commits and closes a connection left open by an early return; the success path
                // has already nulled it.
                if (objConnect != null) 
                { 
                    try 
                    { 
                        objConnect.commit(); 
                        objConnect.close(); 
                        objConnect = null; 
                    } 
                    catch (SQLException ex) {} 
                } 
            } 
        } 
    }
	public boolean writeDSToDSHistory(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, DS objDSData){
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			String sCreateIndexQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			CounterData objCntrData = null;
			ResultSet objResultSet = null;
			int nID = -1;
			int nRetryCount = 1;
			try
			{
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				if(sDeviceID != null && !sDeviceID.isEmpty())
				{
					if(objDSData == null)
					{
						m_objErrorInfo = new ErrorInfo(23350 , "writeDSToDSHistory - Invalid Function Argument(objDSData)");
						return false;
					}
					sDBPath = getCounterDataSQLiteDBPath();
					if(sDBPath != null && !sDBPath.isEmpty())
					{
						while (true) {
							try {
								objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
								if(objConnect == null)
								{
									m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
									return false;
								}
								//Creates STATUS Table
								if(!objDCASQLiteUtility.isTableExist(objConnect, "STATUS_INFO"))
								{
									if(objDCASQLiteUtility.getErrorInfo() != null)
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										return false;
									}
									sQuery = objSQliteCreator.createStatusInfoDataTableQuery();
									if(sQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-createStatusInfoDataTableQuery: Query: " + sQuery);
									sCreateIndexQuery = objSQliteCreator.createStatusIndexQuery();
									if(sCreateIndexQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}	
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-createStatusIndexQuery: Query: " + sCreateIndexQuery);
									if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
								}
	
								//Creates ALERT Table
								if(!objDCASQLiteUtility.isTableExist(objConnect, "ALERT_INFO"))
								{
									if(objDCASQLiteUtility.getErrorInfo() != null)
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										return false;
									}
									sQuery = objSQliteCreator.createAlertDataTableQuery();
									if(sQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-createAlertDataTableQuery: Query: " + sQuery);
									sCreateIndexQuery = objSQliteCreator.createAlertIndexQuery();
									if(sCreateIndexQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-createAlertIndexQuery: Query: " + sCreateIndexQuery);
									if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
								}
	
								sQuery = objSQliteCreator.getCounterStatusDataWriteQuery(sDeviceID, objDSData);
								if(sQuery == null)
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									objConnect.rollback();
									return false;
								}	
								DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-getCounterStatusDataWriteQuery: Query: " + sQuery);
								objStmt = objConnect.createStatement();
								objStmt.executeUpdate(sQuery);
								
								if(objDSData.m_lstAlertInfo != null && objDSData.m_lstAlertInfo.size() > 0)
								{
									sQuery = objSQliteCreator.getStatusHistoryLatestIDQuery();
									if(sQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-getStatusHistoryLatestIDQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);
									if(objResultSet.next())
									{
										nID = objResultSet.getInt("ALERT_ID");
									}
									if(nID < 0)
									{
										m_objErrorInfo = new ErrorInfo(23351 , "writeDSToDSHistory - Invalid ID	retrived");
										objConnect.rollback();
										return false;
									}
									for(int nAlertCnt = 0; nAlertCnt < objDSData.m_lstAlertInfo.size(); nAlertCnt++)
									{
										sQuery = objSQliteCreator.getCounterAlertDataWriteQuery(nID, objDSData.m_lstAlertInfo.get(nAlertCnt));
										if(sQuery == null)
										{
											m_objErrorInfo = objSQliteCreator.getErrorInfo();
											objConnect.rollback();
											return false;
										}
										DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-getCounterAlertDataWriteQuery: Query: " + sQuery);
										objStmt.executeUpdate(sQuery);
									}
								}
								objCntrData = new CounterData();
								objCntrData.setCntrData(objDSData);
								objCntrData.setCntrType(EnClassification.Alert);
	
								if(!addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData))
								{
									objConnect.rollback();
									return false;
								}
								objStmt.close();
								objStmt = null;
								objConnect.commit();
								objConnect.close();
								objConnect = null;
								return true;
							}
							catch (SQLException ex){
								ErrorInfo objErroInfo = new ErrorInfo(27608, ex);
								DCALogManager.Error("SQLITE\tWRITEDSTODSHISTORY()-[SQLITE] SQL Exception occured. RetryCount:"+ nRetryCount + " (MAX Retry: "+ DCASQLiteUtility.MAX_RETRYC_COUNT +")",objErroInfo.getDetailErrorCode(), objErroInfo.getException());
								if(nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
								{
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
									throw ex;
								}
							}
						}
					}
					return false;
				}
				else
				{
					m_objErrorInfo = new ErrorInfo(23365 , "writeDSToDSHistory - Invalid Function Argument(sDeviceID)");
					return false;
				}
			}
			catch (Exception ex)
			{
				m_objErrorInfo = new ErrorInfo(23304 , ex);
				try {
					if (objConnect != null) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
					return false;
				} catch (SQLException e) {
					return false;
				}
			}
			finally
			{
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
	public boolean deleteCntrDSDataToHistory(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData){
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sDBPath = "";
			String sQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			DeviceCnterInfo objDevInfo = null;
			int nRetryCount = 1;
			HistoryPeriodData objHistPerData = null;
			Calendar dtTimeLine =null;
			Date dtMinStart =null;
			Date dtMaxEnd = null;
			Date dtDateLine = null;
			DeviceCnterInfo objDeviceInfo = null;
			List<Integer> lstDeleteID = null;
			try
			{
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				objHistPerData = new HistoryPeriodData();
				dtTimeLine = new GregorianCalendar();
				dtDateLine = new Date();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				if(sDeviceID != null && !sDeviceID.isEmpty())
				{
					if(nSaveTerm <= 0)
					{
						m_objErrorInfo = new ErrorInfo(23352 , "deleteCntrDSDataToHistory - Invalid Function Argument(nSaveTerm)");
						return false;
					}
					sDBPath = getCounterDataSQLiteDBPath();
					if(sDBPath != null && !sDBPath.isEmpty())
					{
						dtTimeLine.add(Calendar.DATE, - nSaveTerm);
						dtDateLine = dtTimeLine.getTime();
						while (true) {
							try {
								objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
								if(objConnect == null)
								{
									m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
									return false;
								}
								objStmt = objConnect.createStatement();
								if(!objDCASQLiteUtility.isTableExist(objConnect, "STATUS_INFO"))
								{
									if(objDCASQLiteUtility.getErrorInfo() != null)
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										return false;
									}
									m_objErrorInfo = new ErrorInfo(23292, "deleteDeviceInfo(): STATUS_INFO table is not exist");
									return false;
								}
								sQuery = objSQliteCreator.getDeleteAlertIDQuery(sDeviceID, dtDateLine);
								if(sQuery == null)
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									return false;
								}
								DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getDeleteAlertIDQuery: Query: " + sQuery);
								objResultSet = objStmt.executeQuery(sQuery);
								if (objResultSet == null){
									m_objErrorInfo = new ErrorInfo(23331, "Invalid result set. ((objResultSet == null)");
									return false;
								}
								lstDeleteID = new ArrayList<Integer>();
								while(objResultSet.next())
								{
									Integer nDleteID = objResultSet.getInt("ALERT_ID");
									lstDeleteID.add(nDleteID);
								}

								sQuery = objSQliteCreator.getCounterStatusDataDeleteQuery(sDeviceID, dtDateLine);
								if(sQuery == null)
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									return false;
								}
								DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getCounterStatusDataDeleteQuery: Query: " + sQuery);
								objStmt.executeUpdate(sQuery);
								if(lstDeleteID != null && lstDeleteID.size() > 0)
								{
									for(int nDeletCnt = 0; nDeletCnt < lstDeleteID.size(); nDeletCnt++)
									{
										sQuery = objSQliteCreator.getCounterAlertDataDeleteQuery(lstDeleteID.get(nDeletCnt));
										if(sQuery == null)
										{
											m_objErrorInfo = objSQliteCreator.getErrorInfo();
											objConnect.rollback();
											return false;
										}
										DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getCounterAlertDataDeleteQuery: Query: " + sQuery);
										objStmt.executeUpdate(sQuery);
									}
								}
								sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "STATUS_INFO", "DEVICE_ID");
								if(sQuery == null)
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									return false;
								}
								DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getMinDCADateTimeQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);
									if (objResultSet == null){
										m_objErrorInfo = new ErrorInfo(23332, "Invalid result set. ((objResultSet == null)");
										return false;
									}
									while(objResultSet.next())
									{
										String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
										dtMinStart = convertStringToDate(sMinDate);
									}
									sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "STATUS_INFO", "DEVICE_ID");
									if(sQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getMaxDCADateTimeQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);   
									if (objResultSet == null){
										m_objErrorInfo = new ErrorInfo(23333, "Invalid result set. ((objResultSet == null)");
										return false;
									}
									while(objResultSet.next())
									{
										String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
										dtMaxEnd =  convertStringToDate(sMaxDate);
									}
									if(dtMinStart == null && dtMaxEnd == null)
									{
										objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.Alert, bDeleteFile);
										if(objDeviceInfo == null)
										{
											if(m_objErrorInfo != null)
											{
												objConnect.rollback();
												return false;
											}
											else
											{
												return true;
											}
										}
										if(objDeviceInfo.getTotalCntrHistPeriod() == null && objDeviceInfo.getSizeCntrHistPeriod() == null
												&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null && objDeviceInfo.getEcoCntrHistoryPeriod() == null && objDeviceInfo.getDevStatusHistory() == null
												&& objDeviceInfo.getDevROMHistoryPeriod() == null && objDeviceInfo.getDevOptionHistoryPeriod() == null)
										{
											bNoCntrData.setValue(true);
										}
									}
									else if(dtMinStart != null && dtMaxEnd != null)
									{
										objHistPerData.setStartDate(dtMinStart);
										objHistPerData.setEndDate(dtMaxEnd);
										objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.Alert, objHistPerData);
										if(objDevInfo == null)
										{
											objConnect.rollback();
											return false;
										}
									}
									else
									{
										m_objErrorInfo = new ErrorInfo(23382, "deleteCntrDSDataToHistory - Invalid counter history data range");
										return false;
									}
								objStmt.close();
								objStmt = null;
								objConnect.commit();
								objConnect.close();
								objConnect = null;
								return true;
							} catch (SQLException ex) {
								ErrorInfo objErroInfo = new ErrorInfo(27609, ex);
								DCALogManager.Error("SQLITE\tdeleteCntrDSDataToHistory()-[SQLITE] SQL Exception occured. RetryCount:"+ nRetryCount + " (MAX Retry: "+ DCASQLiteUtility.MAX_RETRYC_COUNT +")",objErroInfo.getDetailErrorCode(), objErroInfo.getException());
								if(nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
								{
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
									throw ex;
								}
							}									
						}
					}
					return false;
				}
				else
				{
					m_objErrorInfo = new ErrorInfo(23366 , "deleteCntrDSDataToHistory - Invalid Function Argument(sDeviceID)");
					return false;
				}			
			}
			catch (Exception ex)
			{
				m_objErrorInfo = new ErrorInfo(23305 , ex);
				try {
					if (objConnect != null) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
					return false;
				} catch (SQLException e) {
					return false;
				}
			}
			finally
			{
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
								if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
										&& BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())
																  .find()) {
									if (objConnect != null) {
										objConnect.rollback();
										objConnect.close();
										objConnect = null;
									}
									
									nRetryCount++;
									Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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
								if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
										&& BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())
																  .find()) {
									if (objConnect != null) {
										objConnect.rollback();
										objConnect.close();
										objConnect = null;
									}
									
									nRetryCount++;
									Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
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
						objConnect.close();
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

    /**
     * Method       : writeROMVersionData
     * Description  : Will store the all the data for ROM version
     * Return Value : true/false (Sucess / On Error).
     *
     * @param	   sDeviceID - Device Serial Number.
     * @param	   dtLastUpdate - Last Update time.
     * @param	   objROMVersion - ROM Version Object
     * @return     boolean.
     */
    public boolean writeROMVersionData(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, ROMVersion objROMVersion) {
        synchronized(m_Lock){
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

                // Argument validation
                if ((sDeviceID == null) || sDeviceID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23654, "writeROMVersionCData - Invalid Function Argument(sDeviceID)");
                    return false;
                }
                if (objROMVersion == null) {
                    m_objErrorInfo = new ErrorInfo(23655, "writeROMVersionCData - Invalid Function Argument(objTROMVersion)");
                    return false;
                }
                if (objROMVersion.getROMVersion() == null) {
                    m_objErrorInfo = new ErrorInfo(23656, "writeROMVersionCData - Invalid Function Argument(objTROMVersion.getROMVersion())");
                    return false;
                }

                sDBPath = getCounterDataSQLiteDBPath();
                if ((sDBPath == null) || sDBPath.isEmpty()) {
                    // Will maintain the objError
                    return false;
                }

              /*
               * Retry once when SQLite reports 'SQLITE_BUSY'
               */
                while (true)
                {
                    try {
           /*
            * Connect to the data base.
            */
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null) {
                            // Will maintain the objError
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
            /*
             * 	Check the ROMVERSION_INFO table is exist or not
             */
                        if (objDCASQLiteUtility.isTableExist(objConnect, "ROMVERSION_INFO") == false) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                // Will maintain the objError
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            else { // ROMVERSION_INFO table does not exist
                                // Get Query for create table ROMVERSION_INFO
                                sQuery = objSQliteCreator.createROMVersionDataTableQuery();
                                if (sQuery == null) {
                                    // Will maintain the objError
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeROMVersionCData()-createROMVersionDataTableQuery: Query: " + sQuery);
                                // Get Query for creating the index of the table ROMVERSION_INFO
                                sCreateIndexQuery = objSQliteCreator.createROMVersionIndexQuery();
                                if (sCreateIndexQuery == null) {
                                    // Will maintain the objError
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }

                                DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeROMVersionCData()-createROMVersionIndexQuery: Query: " + sCreateIndexQuery);

                                // create the table ROMVERSION_INFO
                                if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
                                    // Will Maintain the objError
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                if (objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false) {
                                    // Will Maintain the objError
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                            }
                        }

                        for (int nIndex = 0; nIndex < objROMVersion.getROMVersion().size(); nIndex++) {
                            sQuery = objSQliteCreator.getROMVersionDataWriteQuery(sDeviceID, objROMVersion.getERPID(),
                                    objROMVersion.getFormattedDCADateTime(), objROMVersion.getFormattedDeviceDateTime(), objROMVersion.getROMVersion().get(nIndex));
                            if (sQuery == null) {
                                // Will maintain the objError
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }

                            DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeROMVersionCData()-getROMVersionDataWriteQuery: Query" + nIndex + ": " + sQuery);

                            objStmt = objConnect.createStatement();
                            objStmt.executeUpdate(sQuery);
                        }


          /*
           * Update the device counter info
           */
                        objCntrData = new CounterData();
                        objCntrData.setCntrData(objROMVersion);
                        objCntrData.setCntrType(EnClassification.ROMVersion);
                        if (!addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData)) {
                            objConnect.rollback();
                            return false;
                        }

                        if (objStmt != null) {
                            objStmt.close();
                            objStmt = null;
                        }

                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;

                        return true;
                    }catch (SQLException ex) {
                        ErrorInfo objErroInfo = new ErrorInfo(27617, ex);
                        DCALogManager.Error("SQLITE\t" + "writeROMVersionCData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())){
                            if (objConnect != null){
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }
                        else{
                            throw ex;
                        }
                    }
                }
            }
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23657, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                }catch (SQLException e) {
                    // No Need to handle Exceptions in Rollback.
                    return false;
                }
            }finally {
                if (objStmt != null) {
                    try	{
                        objStmt.close();
                        objStmt = null;
                    }catch (SQLException ex) {
                        // No Need to handle Exceptions in closing the objStmt.
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }catch (SQLException sqle) {
                        // No Need to handle Exceptions in closing the objConnect
                    }
                }
            }
        }
    }

    /**
     * Method       : deleteROMVersionData
     * Description  : Will remove ROM version data by the date line (current date - save term in days)
     *                and update the device counter info.
     * Return Value : true/false (Sucess / On Error).
     *
     * @param	    sDeviceID - Device Serial Number.
     * @param	    nSaveTerm - Save term in days
     * @param	    bDeleteFile - Delete the empty device node
     * @param	    bNoCntrData - Set to true when no counter history is left
     * @return     boolean.
     */
    public boolean deleteROMVersionData(String sDeviceID,int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData) {
        synchronized(m_Lock){
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator =null;
            DeviceCnterInfo objDevInfo = null;
            int nRetryCount = 1;
            HistoryPeriodData objHistPerData = null;
            Calendar dtTimeLine = null;
            Date dtMinStart = null;
            Date dtMaxEnd = null;
            Date dtDateLine = null;
            DeviceCnterInfo objDeviceInfo = null;

            try {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                objHistPerData = new HistoryPeriodData();
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();

                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                // Argument validation
                if((sDeviceID == null) || sDeviceID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23658, "deleteROMVersionData - Invalid Function Argument(sDeviceID)");
                    return false;
                }
                if(nSaveTerm <= 0) {
                    m_objErrorInfo = new ErrorInfo(23659, "deleteROMVersionData - Invalid Function Argument(nSaveTerm)");
                    return false;
                }
                sDBPath = getCounterDataSQLiteDBPath();
                if ((sDBPath == null) || sDBPath.isEmpty()) {
                    // Will maintain the objError
                    return false;
                }

                // Date line = current date - save term (days)
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                dtDateLine = dtTimeLine.getTime();
                while (true)
                {
                    try {
              /*
               * Get Database connection
               */
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if(objConnect == null) {
                            // Will maintain the objError
                            m_objErrorInfo=objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }

                        objStmt = objConnect.createStatement();
              /*
               * 	Check the ROMVERSION_INFO table is exist or not
               */
                        if(objDCASQLiteUtility.isTableExist(objConnect, "ROMVERSION_INFO") == false){
                            if(objDCASQLiteUtility.getErrorInfo() != null) {
                                // Will maintain the objError
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }else {
                                m_objErrorInfo = new ErrorInfo(23660, "deleteROMVersionData(): ROMVERSION_INFO table is not exist");
                                return false;
                            }
                        }
                        sQuery = objSQliteCreator.getROMVersionDataDeleteQuery(sDeviceID, dtDateLine);
                        if(sQuery == null){
                            // Will maintain the objError
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-deleteROMVersionData()-getROMVersionDataDeleteQuery: Query: " +sQuery);
                        objStmt.executeUpdate(sQuery);

             /*
              * Get minimum DCA_DATETIME from ROMVERSION_INFO for DCA History
              */
                        sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "ROMVERSION_INFO", "DEVICE_ID");
                        if(sQuery == null){
                            // Will maintain the objError
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-deleteROMVersionData()-getMinDCADateTimeQuery: Query: " + sQuery);
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            m_objErrorInfo = new ErrorInfo(23661, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }
                        while(objResultSet.next()) {
                            String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
                            dtMinStart = convertStringToDate(sMinDate);
                        }

              /*
               * Get maximum DCA_DATETIME from ROMVERSION_INFO for DCA History
               */
                        sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "ROMVERSION_INFO", "DEVICE_ID");
                        if(sQuery == null){
                            // Will maintain the objError
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-deleteROMVersionData()-getMaxDCADateTimeQuery: Query: " + sQuery);
                        objResultSet = objStmt.executeQuery(sQuery);
                        if(objResultSet == null){
                            m_objErrorInfo =  new ErrorInfo(23662, "Invalid result set. ((objResultSet == null)");
                            return false;
                        }
                        while(objResultSet.next()) {
                            String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
                            dtMaxEnd = convertStringToDate(sMaxDate);
                        }
             /*
              * Update Device info
              */
                        if( (dtMinStart == null) && (dtMaxEnd == null) ) {
                            objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.ROMVersion , bDeleteFile);
                            if(objDeviceInfo == null){
                                if(m_objErrorInfo == null){
                                    return true;
                                }else{
                                    objConnect.rollback();
                                    return false;
                                }
                            }
                            if(objDeviceInfo.getTotalCntrHistPeriod() == null &&
                                    objDeviceInfo.getSizeCntrHistPeriod() == null &&
                                    objDeviceInfo.getSupplyCntrHistoryPeriod() == null &&
                                    objDeviceInfo.getEcoCntrHistoryPeriod() == null &&
                                    objDeviceInfo.getDevStatusHistory()  == null &&
                                    objDeviceInfo.getDevROMHistoryPeriod() == null &&
                                    objDeviceInfo.getDevOptionHistoryPeriod() == null ){

                                bNoCntrData.setValue(true);
                            }
                        }else {
                            // If any one is null return false
                            if( (dtMinStart == null) || (dtMaxEnd == null) ) {
                                m_objErrorInfo =  new ErrorInfo(23663, "deleteROMVersionData - Invalid counter history data range");
                                return false;
                            }
                            objHistPerData.setStartDate(dtMinStart);
                            objHistPerData.setEndDate(dtMaxEnd);
                            objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.ROMVersion, objHistPerData);
                            if(objDevInfo == null){
                                // Will maintain the objError
                                objConnect.rollback();
                                return false;
                            }
                        }
                        if(objStmt != null) {
                            objStmt.close();
                            objStmt = null;
                        }
                        if(objConnect != null) {
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                        }
                        return true;
                    }catch (SQLException ex) {
                        ErrorInfo objErroInfo = new ErrorInfo(27618, ex);
                        DCALogManager.Error("SQLITE\t" + "deleteROMVersionData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())){
                            if (objConnect != null){
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }
                        else{
                            throw ex;
                        }
                    }
                }
            }catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23664, ex);
                try {
                    if(objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                }catch (SQLException e) {
                    return false;
                }
            }finally {
                if(objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }catch (SQLException exsql) {
                        // No Need to handle Exception in closing the objStmt
                    }
                }
                if(objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }catch (SQLException exsql) {
                        // No Need to handle Exception in closing the objConnect
                    }
                }
            }
        }
    }

    /**
     * Method       : writeOptionData
     * Description  : Will store the all the data for Option History.
     * Return Value : true/false (Sucess / On Error).
     *
     * @param	   sDeviceID - Device Serial Number.
     * @param	   dtLastUpdate - Last Update time.
     * @param	   nTC - Total count.
     * @param	   nTCUnit - Total count unit.
     * @param	   objOption - Option class object.
     * @return     boolean.
     */

    public boolean writeOptionData(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, Option objOption) {
        synchronized(m_Lock){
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

                if ((sDeviceID == null) || sDeviceID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23665, "writeOptionData - Invalid Function Argument(sDeviceID)");
                    return false;
                }
                if (objOption == null) {
                    m_objErrorInfo = new ErrorInfo(23666, "writeOptionData - Invalid Function Argument(objOption)");
                    return false;
                }
                if (objOption.getOptionData() == null) {
                    m_objErrorInfo = new ErrorInfo(23667, "writeOptionData - Invalid Function Argument(objOption.getOptionData())");
                    return false;
                }
                sDBPath = getCounterDataSQLiteDBPath();
                if ((sDBPath == null) || sDBPath.isEmpty()) {
                    // Will maintain the objError
                    return false;
                }
              /*
               * Retry once when SQLite reports 'SQLITE_BUSY'
               */
                while (true)
                {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null) {
                            // Will maintain the objError
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
            /*
             * 	Check the OPTION_INFO table is exist or not
             */
                        if (objDCASQLiteUtility.isTableExist(objConnect, "OPTION_INFO") == false) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                // Will maintain the objError
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            else { // OPTION_INFO table does not exist
                                // Get Query for create table OPTION_INFO
                                sQuery = objSQliteCreator.createOptionDataTableQuery();
                                if (sQuery == null) {
                                    // Will maintain the objError
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeOptionData()-createOptionDataTableQuery: Query: " + sQuery);

                                // Get Query for creating the index of the table OPTION_INFO
                                sCreateIndexQuery = objSQliteCreator.createOptionIndexQuery();
                                if (sCreateIndexQuery == null) {
                                    // Will maintain the objError
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeOptionData()-createOptionIndexQuery: Query: " + sCreateIndexQuery);
                                // create the table OPTION_INFO
                                if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
                                    // Will Maintain the objError
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                if (objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false) {
                                    // Will Maintain the objError
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                            }
                        }
                        for (int nIndex = 0; nIndex < objOption.getOptionData().size(); nIndex++) {
                            sQuery = objSQliteCreator.getOptionDataWriteQuery(sDeviceID, objOption.getERPID(),
                                    objOption.getFormattedDCADateTime(), objOption.getFormattedDeviceDateTime(), objOption.getOptionData().get(nIndex));
                            if (sQuery == null) {
                                // Will maintain the objError
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\t" + "SQLite_CounterHistoryManager-writeOptionData()-getOptionDataWriteQuery: Query" + nIndex + ": " + sQuery);

                            objStmt = objConnect.createStatement();
                            objStmt.executeUpdate(sQuery);
                        }

              /*
               * Update the device counter info
               */
                        objCntrData = new CounterData();
                        objCntrData.setCntrData(objOption);
                        objCntrData.setCntrType(EnClassification.Option);
                        if(!addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData)) {
                            objConnect.rollback();
                            return false;
                        }
                        if (objStmt != null) {
                            objStmt.close();
                            objStmt = null;
                        }
                        if (objConnect != null) {
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                        }
                        return true;
                    }catch (SQLException ex) {
                        ErrorInfo objErroInfo = new ErrorInfo(27619, ex);
                        DCALogManager.Error("SQLITE\t" + "writeOptionData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if((nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT) && (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())){
                            if (objConnect != null){
                                objConnect.rollback();
                                objConnect.close();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            continue;
                        }
                        else{
                            throw ex;
                        }
                    }
                }
            }catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23668, ex);
                try	{
                    if (objConnect != null)	{
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                }catch (SQLException e) {
                    // No Need to handle Exceptions in Rollback.
                    return false;
                }
            }finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    }catch (SQLException ex) {
                        // No Need to handle Exceptions in closing the objStmt.
                    }
                }
                if (objConnect != null) {
                    try	{
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }catch (SQLException sqle)	{
                        // No Need to handle Exceptions in closing the objConnect
                    }
                }
            }
        }
    }

    /**
     * This method deletes option data older than the save term and updates the option history period of the device.
     * 
     * @param sDeviceID
     *            DeviceID.
     * @param nSaveTerm
     *            Save term(days).
     * @param bDeleteFile
     *            Passed to deleteDevCntrData() as bDelEmptyNode when no option data is left.
     * @param bNoCntrData
     *            Set to <code>true</code> when the device has no counter history data left.
     * @return if success, return <code>true</code>; Otherwise <code>false</code>.
     */
    public boolean deleteOptionData(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData) {

        // Argument checks, the retry loop and all cleanup run under the shared lock.
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            DeviceCnterInfo objDevInfo = null;
            // Attempts are counted from 1 and the catch below retries only while the count is
            // below 2, so the body runs at most twice.
            int nRetryCount = 1;
            HistoryPeriodData objHistPerData = null;
            Calendar dtTimeLine = null;
            Date dtMinStart = null;
            Date dtMaxEnd = null;
            Date dtDateLine = null;
            DeviceCnterInfo objDeviceInfo = null;

            try {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                objHistPerData = new HistoryPeriodData();
                dtTimeLine = new GregorianCalendar();
                dtDateLine = new Date();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // Checking argument for object status.
                if (sDeviceID == null || sDeviceID.isEmpty()) {
                    // Validation failures set m_objErrorInfo and return before any connection
                    // exists, so nothing has to be rolled back.
                    m_objErrorInfo = new ErrorInfo(23669,
                            "deleteOptionData - Invalid Function Argument(sDeviceID)");

                    return false;
                }

                // Zero or a negative term is rejected, so the cutoff computed below always lies in
                // the past.
                if (nSaveTerm <= 0) {
                    m_objErrorInfo = new ErrorInfo(23670,
                            "deleteOptionData - Invalid Function Argument(nSaveTerm)");

                    return false;
                }

                // A null or empty path returns false without setting m_objErrorInfo here; any
                // error detail has to come from getCounterDataSQLiteDBPath itself.
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty()) {
                    return false;
                }

                // The cutoff is the current moment minus nSaveTerm days with the time of day kept;
                // a term of 30 used at noon gives noon thirty days earlier, and this value
                // replaces the dtDateLine set above.
                dtTimeLine.add(Calendar.DATE, -nSaveTerm);
                dtDateLine = dtTimeLine.getTime();

                // Each pass opens its own connection and ends by returning, by rethrowing a
                // non-busy or second SQLException, or by looping once more after a busy error.
                while (true) {
                    try {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

                            return false;
                        }

                        // One Statement serves the delete and both aggregate queries; running the
                        // second query closes the first ResultSet under JDBC rules, which does no
                        // harm because it has been fully read by then.
                        objStmt = objConnect.createStatement();

                        // A false from isTableExist can mean either a missing table or a failed
                        // check, so the utility's own error is preferred when it set one and 23671
                        // is used otherwise.
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "OPTION_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            } else {
                                m_objErrorInfo = new ErrorInfo(23671, "deleteOptionData(): OPTION_INFO table is not exist");
                                return false;
                            }
                        }

                        // Delete option data.
                        sQuery = objSQliteCreator.getOptionDataDeleteQuery(sDeviceID, dtDateLine);
                        // A null query means the query builder failed; its error is copied and the
                        // connection rolled back before returning.
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteOptionData()-getOptionDataDeleteQuery: Query: " + sQuery);

                        // Old rows go first so that the minimum and maximum read next describe
                        // only the data that survives the cutoff.
                        objStmt.executeUpdate(sQuery);

                        // Get Min DCA DateTime.
                        sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "OPTION_INFO", "DEVICE_ID");
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteOptionData()-getMinDCADateTimeQuery: Query: " + sQuery);

                        // Reads the earliest remaining option timestamp for this device.
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23672,
                                    "Invalid result set. ((objResultSet == null)");

                            return false;
                        }

                        // If the query yields no row dtMinStart stays null; if it yields several,
                        // the last one read wins.
                        while (objResultSet.next()) {
                            String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
                            dtMinStart = convertStringToDate(sMinDate);
                        }

                        // Get Max DCA DateTime.
                        sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "OPTION_INFO", "DEVICE_ID");
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteOptionData()-getMaxDCADateTimeQuery: Query: " + sQuery);

                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23673,
                                    "Invalid result set. ((objResultSet == null)");

                            return false;
                        }

                        // Same pattern for the latest remaining timestamp; together the two dates
                        // become the new option history period.
                        while (objResultSet.next()) {
                            String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
                            dtMaxEnd = convertStringToDate(sMaxDate);
                        }

                        // Both dates null means no option rows remain for the device, so its
                        // option period is removed instead of updated, with bDeleteFile passed on
                        // as bDelEmptyNode.
                        if (dtMinStart == null && dtMaxEnd == null) {
                            objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.Option, bDeleteFile);
                            // A null result counts as success only while m_objErrorInfo is null;
                            // with an error present the work is rolled back and false returned.
                            if (objDeviceInfo == null) {
                                if (m_objErrorInfo == null) {
                                    return true;
                                }
                                objConnect.rollback();
                                return false;
                            } else if (objDeviceInfo.getTotalCntrHistPeriod() == null && objDeviceInfo.getSizeCntrHistPeriod() == null
                                            && objDeviceInfo.getSupplyCntrHistoryPeriod() == null && objDeviceInfo.getEcoCntrHistoryPeriod() == null
                                            && objDeviceInfo.getDevStatusHistory() == null && objDeviceInfo.getDevROMHistoryPeriod() == null
                                            && objDeviceInfo.getDevOptionHistoryPeriod() == null) {
                                // The flag is set only when all seven history periods are gone,
                                // meaning the device has no history of any kind left; otherwise
                                // bNoCntrData is left as it was, not set to false.
                                bNoCntrData.setValue(true);
                            }
                        } else if (dtMinStart != null && dtMaxEnd != null) {
                            // Example: rows stamped on the 3rd, 10th and 20th with a cutoff on the
                            // 5th lose the 3rd in the delete above, so the option period becomes
                            // the 10th to the 20th.
                            objHistPerData.setStartDate(dtMinStart);
                            objHistPerData.setEndDate(dtMaxEnd);
                            objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.Option, objHistPerData);
                            if (objDevInfo == null) {
                                objConnect.rollback();
                                return false;
                            }
                        } else {
                            // Exactly one null date cannot form a period, so the pair is reported
                            // as an invalid range with 23674.
                            m_objErrorInfo = new ErrorInfo(23674,
                                            "deleteOptionData - Invalid counter history data range");
                            return false;
                        }
                        // Close Statement.
                        objStmt.close();
                        // Nulling each reference right after closing it keeps the finally block
                        // from committing or closing it a second time.
                        objStmt = null;

                        // Commit transaction.
                        objConnect.commit();

                        // Close the connection obtained.
                        objConnect.close();
                        objConnect = null;

                        return true;
                    } catch (SQLException ex) {
                        // Every SQLException is logged with its attempt number before deciding
                        // whether to retry.
                        ErrorInfo objErroInfo = new ErrorInfo(27620, ex);

                        DCALogManager.Error(
                                        "SQLITE\tdeleteOptionData()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                        objErroInfo.getDetailErrorCode(),
                                        objErroInfo.getException());

                        // Only a SQLITE_BUSY error is retried, and not more than twice in total.
                        if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT
                                        || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {

                            // A non-busy error, or any error on the second attempt, goes to the
                            // outer catch, which records 23675, rolls back and returns false.
                            throw ex;
                        }

                        // Before retry, rollback this transaction.
                        if (objConnect != null) {
                            // The failed attempt's work is rolled back and the reference cleared
                            // so that the next pass obtains a new connection.
                            objConnect.rollback();
                            objConnect.close();
                            objConnect = null;
                        }

                        // If not reach MAX_RETRY, try one more
                        nRetryCount++;
                        // An interrupt during this pause throws InterruptedException, which the
                        // outer catch turns into a 23675 failure.
                        Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                    }
                }
            } catch (Exception ex) {
                // Catches rethrown SQL errors, an interrupted sleep and any runtime exception, and
                // turns each into error 23675 and a false return.
                m_objErrorInfo = new ErrorInfo(23675, ex);

                try {
                    // Rollback failures are swallowed because the original error has already been
                    // recorded in m_objErrorInfo.
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException exSql) {
                    ;
                } // Ignore.

                // The finally block still runs after this return, but it finds objConnect null
                // once the rollback above succeeded.
                return false;

            } finally {
                // Closing the Statement.
                if (objStmt != null) {
                    // Closes any Statement left open by an early return or a failure; close errors
                    // are ignored.
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException sqle) {
                        ;
                    } // Ignore.
                }

                // Committing transaction and Closing the connection.
                if (objConnect != null) {
                    // A connection still open here, for example after an early return inside the
                    // loop, is committed and then closed; errors from either call are ignored so
                    // they cannot change the method's return value.
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException sqle) {
                        ;
                    } // Ignore.
                }
            }
        }
    }

    /**
     * This method deletes the counter data of a device when its history period has not changed.
     * 
     * @param objDevInfo
     *            DeviceCnterInfo instance.
     * @param enCntrType
     *            EnClassification.
     * @param bNoCntrData
     *            Set to <code>true</code> when the device has no counter history data left.
     * @return if success, return <code>true</code>; Otherwise <code>false</code>.
     */
    public boolean deleteCounterDataFile(DeviceCnterInfo objDevInfo, EnClassification enCntrType, DataType<Boolean> bNoCntrData) {

        // Same lock as deleteOptionData, so option pruning and counter deletion never interleave.
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            // Same two-attempt retry budget as deleteOptionData.
            int nRetryCount = 1;
            DeviceCnterInfo objDeviceInfo = null;
            DeviceCnterInfo objLatestDevInfo = null;
            DataType<Boolean> bDevExist = null;
            HistoryPeriodData objOldDataRange = null;
            HistoryPeriodData objLatestDataRange = null;
            String sTableName = "";

            try {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                // Checking argument for object status.
                if (objDevInfo == null) {
                    m_objErrorInfo = new ErrorInfo(23385,
                                    "deleteCounterDataFile - Invalid Function Argument(objDevInfo)");

                    return false;
                }

                if (enCntrType == null) {
                    m_objErrorInfo = new ErrorInfo(23386,
                                    "deleteCounterDataFile - Invalid Function Argument(enCntrType)");

                    return false;
                }

                // bNoCntrData must be non-null because the method may write through it after the
                // deletes.
                if (bNoCntrData == null) {
                    m_objErrorInfo = new ErrorInfo(23387,
                                    "deleteCounterDataFile - Invalid Function Argument(bNoCntrData)");

                    return false;
                }

                // As in deleteOptionData, a missing path returns false with no error set here.
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty()) {
                    return false;
                }

                while (true) {
                    try {
                        // Get SQLite connection and delete data.
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

                            return false;
                        }

                        // Get DeviceCounterInfo from SQLite DB.
                        bDevExist = new DataType<Boolean>();
                        // The device's current record is read on the same connection that will do
                        // the deletes; a null return is a failure carrying whatever error
                        // getDeviceInfo left.
                        objLatestDevInfo = getDeviceInfo(objConnect, objDevInfo.getDeviceID(), bDevExist);
                        if (objLatestDevInfo == null) {
                            return false;
                        }

                        // Compare date range.
                        switch (enCntrType) {
                            // Each case picks the caller's period, the stored period and the table
                            // holding that type's rows; a type without a case fails with 23388.
                            case TotalCounter:
                                objOldDataRange = objDevInfo.getTotalCntrHistPeriod();
                                objLatestDataRange = objLatestDevInfo.getTotalCntrHistPeriod();
                                sTableName = "TOTAL_COUNTER_INFO";
                                break;

                            case SizeCounter:
                                objOldDataRange = objDevInfo.getSizeCntrHistPeriod();
                                objLatestDataRange = objLatestDevInfo.getSizeCntrHistPeriod();
                                sTableName = "SIZE_COUNTER_INFO";
                                break;

                            case EcoCounter:
                                objOldDataRange = objDevInfo.getEcoCntrHistoryPeriod();
                                objLatestDataRange = objLatestDevInfo.getEcoCntrHistoryPeriod();
                                sTableName = "ECO_COUNTER_INFO";
                                break;

                            case Alert:
                                objOldDataRange = objDevInfo.getDevStatusHistory();
                                objLatestDataRange = objLatestDevInfo.getDevStatusHistory();
                                sTableName = "STATUS_INFO";
                                break;

                            case Supply:
                                objOldDataRange = objDevInfo.getSupplyCntrHistoryPeriod();
                                objLatestDataRange = objLatestDevInfo.getSupplyCntrHistoryPeriod();
                                sTableName = "SUPPLY_COUNTER_INFO";
                                break;

                            case ROMVersion:
                                objOldDataRange = objDevInfo.getDevROMHistoryPeriod();
                                objLatestDataRange = objLatestDevInfo.getDevROMHistoryPeriod();
                                sTableName = "ROMVERSION_INFO";
                                break;

                            case Option:
                                objOldDataRange = objDevInfo.getDevOptionHistoryPeriod();
                                objLatestDataRange = objLatestDevInfo.getDevOptionHistoryPeriod();
                                sTableName = "OPTION_INFO";
                                break;

                            default:
                                m_objErrorInfo = new ErrorInfo(23388,
                                                "deleteCounterDataFile - Invalid counter type");
                                return false;
                        }
                        // A null period or null date on either side makes the comparison below
                        // throw, which the outer catch reports as 23308.
                        Date dtStart = objOldDataRange.getStartDate();
                        Date dtLatestStart = objLatestDataRange.getStartDate();

                        Date dtEnd = objOldDataRange.getEndDate();
                        Date dtLatestEnd = objLatestDataRange.getEndDate();

                        // Rows are deleted only when both start and end match exactly; if the
                        // stored period changed since the caller read it, for example the caller
                        // saw the 1st to the 20th and the store now holds the 1st to the 21st, the
                        // else branch runs and the data stays.
                        if (dtStart.compareTo(dtLatestStart) == 0 && dtEnd.compareTo(dtLatestEnd) == 0) {

                            // The Statement is created only on this path, which is why the else
                            // branch checks it for null.
                            objStmt = objConnect.createStatement();

                            // As in deleteOptionData, the utility's own error is preferred;
                            // otherwise the missing table is reported with 23293.
                            if (!objDCASQLiteUtility.isTableExist(objConnect, sTableName)) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                } else {
                                    m_objErrorInfo = new ErrorInfo(23293, "deleteDeviceInfo(): " + sTableName
                                                    + " is not exist");
                                    return false;
                                }
                            }

                            // Delete old data.
                            sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(objDevInfo.getDeviceID(), sTableName);
                            // The query removes every row of this table for the device, not only
                            // rows older than some date.
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }

                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCounterDataFile()-getDeleteCounterDataFromDeviceIDQuery: Query: "
                                                            + sQuery);
                            objStmt.executeUpdate(sQuery);

                            // TotalCounterInfoKIP should be deleted when deleting total counter.
                            if ((enCntrType == EnClassification.TotalCounter)
                                            && objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO_KIP")) {
                                // For TotalCounter the TOTAL_COUNTER_INFO_KIP rows are removed as
                                // well, but only when that table exists; a false from isTableExist
                                // here, whether from a missing table or a failed check, just skips
                                // this step.
                                sQuery = "";
                                sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(objDevInfo.getDeviceID(), "TOTAL_COUNTER_INFO_KIP");
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCounterDataFile()-getDeleteCounterDataFromDeviceIDQuery: Query: "
                                                                + sQuery);

                                objStmt.executeUpdate(sQuery);
                            }
                            // After the rows are gone the device's period for this counter type is
                            // dropped, with bDelEmptyNode true, on the same connection as the
                            // deletes.
                            objDeviceInfo = deleteDevCntrData(objConnect, objDevInfo.getDeviceID(), enCntrType, true);
                            // Same rule as in deleteOptionData: a null result is success only
                            // while m_objErrorInfo is null, otherwise the deletes are rolled back.
                            if (objDeviceInfo == null) {
                                if (m_objErrorInfo == null) {
                                    return true;
                                }
                                objConnect.rollback();
                                return false;
                            } else if (objDeviceInfo.getTotalCntrHistPeriod() == null && objDeviceInfo.getSizeCntrHistPeriod() == null
                                            && objDeviceInfo.getSupplyCntrHistoryPeriod() == null && objDeviceInfo.getEcoCntrHistoryPeriod() == null
                                            && objDeviceInfo.getDevStatusHistory() == null && objDeviceInfo.getDevROMHistoryPeriod() == null
                                            && objDeviceInfo.getDevOptionHistoryPeriod() == null) {
                                // Set only when all seven periods are gone; otherwise bNoCntrData
                                // is left unchanged.
                                bNoCntrData.setValue(true);
                            }

                            // Close Statement.
                            objStmt.close();
                            objStmt = null;

                            // Commit transaction.
                            objConnect.commit();

                            // Close the connection obtained.
                            objConnect.close();
                            objConnect = null;
                        } else {
                            // Close Statement, if one was created.
                            if (objStmt != null) {
                                // Nothing was deleted on this path; the connection is still
                                // committed and closed so the finally block has nothing left to
                                // handle.
                                objStmt.close();
                                objStmt = null;
                            }

                            // Commit transaction.
                            objConnect.commit();

                            // Close the connection obtained.
                            objConnect.close();
                            objConnect = null;
                        }
                        // Reached on both paths, so true means either the rows were removed or
                        // they were left because the stored period differed.
                        return true;
                    } catch (SQLException ex) {
                        // Every SQLException is logged with its attempt number before deciding
                        // whether to retry.
                        ErrorInfo objErroInfo = new ErrorInfo(27612, ex);

                        DCALogManager.Error(
                                        "SQLITE\tDELETECOUNTERDATAFILE()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                        objErroInfo.getDetailErrorCode(),
                                        objErroInfo.getException());

                        // Only a SQLITE_BUSY error is retried, and not more than twice in total.
                        if (nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT
                                        || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {

                            // Goes to the outer catch, which records 23308, rolls back and returns
                            // false.
                            throw ex;
                        }

                        // Before retry, rollback this transaction.
                        if (objConnect != null) {
                            // Rolls back the failed attempt and clears the reference so the next
                            // pass opens a new connection.
                            objConnect.rollback();
                            objConnect.close();
                            objConnect = null;
                        }

                        // If not reach MAX_RETRY, try one more
                        nRetryCount++;
                        // An interrupt during this pause ends in the outer catch as a 23308
                        // failure.
                        Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                    }
                }

            } catch (Exception ex) {
                // Any failure, including a null period in the comparison, a rethrown SQL error or
                // an interrupted sleep, becomes error 23308 and a false return after a best-effort
                // rollback.
                m_objErrorInfo = new ErrorInfo(23308, ex);

                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                } catch (SQLException exSql) {
                    ;
                } // Ignore.

                // The finally block still runs after this return, finding objConnect null once the
                // rollback succeeded.
                return false;

            } finally {
                // Closing the Statement.
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException sqle) {
                        ;
                    } // Ignore.
                }

                // Committing transaction and Closing the connection.
                if (objConnect != null) {
                    // A connection still open here is committed and then closed, with errors
                    // ignored so they cannot change the return value.
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException sqle) {
                        ;
                    } // Ignore.
                }
            }
        }
    }    

    /**
     * Returns true when all deletes are committed, or when the first deleteDevCntrData call
     * returns null with no error recorded. Returns false for an empty id, a missing DB path, no
     * connection, a query-build failure or a failed deletion step, with the cause in
     * m_objErrorInfo where one was set.
     */
    public boolean deleteCntrData(String sDeviceID, EnProductVendor enVendor)
	{
    	synchronized(m_Lock)
    	{
            Connection objConnect = null;
            Statement objStmt = null;
    		String sDBPath = "";
    		String sQuery = "";
			// Attempt counter starting at 1; with the limit of 2 in the busy check, the loop body
			// runs at most twice.
			int nRetryCount = 1;
			DeviceCnterInfo objDeviceInfo = null;
			DataType<Boolean> bNoCntrData = null;
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			// Stays -1 unless the latest-status lookup returns a row, so the latest-status and
			// alert deletes are skipped when nothing is found.
			int nDelID = -1;
			ResultSet objResultSet = null;
			List<Integer> lstDeleteID = null;
			
	        try
	        {
	        	if(sDeviceID == null || sDeviceID.isEmpty() == true)
	        	{
					this.m_objErrorInfo = new ErrorInfo(23369, "deleteCntrData - Invalid Function Argument(sDeviceID)");
					
					return false;
	        	}
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				// A null or empty path returns false without setting m_objErrorInfo here.
				sDBPath = getCounterDataSQLiteDBPath();
				
				if(sDBPath == null || sDBPath.isEmpty() == true)
				{
					return false;
				}
				
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				
				// Each pass opens its own connection; only a busy SQLException loops back, and
				// every other exit returns or breaks.
				while(true)
				{
					try
					{
                        // Reset on every attempt so a retried pass walks the full table sequence
                        // again instead of skipping tables because of a flag set before the
                        // rollback.
                        bNoCntrData = new DataType<Boolean>(false);
                        
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        
                        if(objConnect == null)
                        {
                            this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            
                            return false;
                        }
                        
						objStmt = objConnect.createStatement();
						
						// Only KIP selects the _KIP total table; any other vendor, including null,
						// uses TOTAL_COUNTER_INFO. A missing table only skips the delete, and
						// deleteDevCntrData still runs afterwards.
						if(enVendor == EnProductVendor.KIP)
	        			{
							if(objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO_KIP") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "TOTAL_COUNTER_INFO_KIP");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				// The rollback undoes the deletes made on this connection; the
			        				// finally block then still calls commit, with nothing pending,
			        				// and closes the connection.
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
	        			}
	        			else
	        			{
							if(objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "TOTAL_COUNTER_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
	        			}
						
						// The returned device info is used to judge what history remains after
						// this classification. A null result with no error recorded returns true,
						// and the finally block then commits the total-table delete.
						objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.TotalCounter, true);
						
						if(objDeviceInfo == null)
						{
							if(this.m_objErrorInfo == null)
							{
								return true;
							}
							else
							{
								objConnect.rollback();
								
			        			return false;
							}
						}
						
						// If all seven history periods are null, the device has no history left,
						// and the flag stops the remaining per-table blocks; for example, if this
						// holds after the total step, size, eco, supply, status, ROM and option
						// are all skipped and only the latest-status step runs.
						if(objDeviceInfo.getTotalCntrHistPeriod() == null
								&& objDeviceInfo.getSizeCntrHistPeriod() == null
								&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
								&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
								&& objDeviceInfo.getDevStatusHistory() == null
								&& objDeviceInfo.getDevROMHistoryPeriod() == null
								&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
						{
							bNoCntrData.setValue(true);
						}
						
						// Each following block repeats the same pattern for one table and
						// classification, but here a null result from deleteDevCntrData always
						// counts as failure and rolls back.
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "SIZE_COUNTER_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "SIZE_COUNTER_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.SizeCounter, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "ECO_COUNTER_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "ECO_COUNTER_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.EcoCounter, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "SUPPLY_COUNTER_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "SUPPLY_COUNTER_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.Supply, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "STATUS_INFO") == true)
		        			{
								// The ALERT_ID values linked to the device are collected before
								// its STATUS_INFO rows are deleted, so the matching alert rows can
								// still be removed afterwards.
								sQuery = objSQliteCreator.getDeleteAlertIDFromDeviceIDQuery(sDeviceID);
				        		
				        		if(sQuery == null)
				    			{
				        			this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
				    				
				        			objConnect.rollback();
				        			
				    				return false;
				    			}
				        		
				        		DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteAlertIDFromDeviceIDQuery: Query: " + sQuery);
				        		
				        		objResultSet = objStmt.executeQuery(sQuery);
				    			
				    			if(objResultSet == null)
				    			{
				    				this.m_objErrorInfo = new ErrorInfo(23567, "deleteCntrData-Invalid result set. ((objResultSet == null)");
									
						    		return false;
				    			}
				    			
				    			lstDeleteID = new ArrayList<Integer>();
				    			
				    			// All rows are copied into the list first because running another
				    			// statement on objStmt closes this ResultSet under JDBC rules.
				    			while(objResultSet.next() == true)
				    			{
				    				Integer nDleteID = objResultSet.getInt("ALERT_ID");
				    				lstDeleteID.add(nDleteID);
				    				
				    			}
								
								sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "STATUS_INFO");
				    			
				    			if(sQuery == null)
				    			{
				    				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
				    				
				    				objConnect.rollback();
				    				
				    				return false;
				    			}
				    			
				    			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
				    			
				    			objStmt.executeUpdate(sQuery);
				    			
				    			// Issues one delete per collected id; for example, ids 7 and 9
				    			// give two separate delete queries, and an empty list deletes
				    			// nothing.
				    			if(lstDeleteID != null && lstDeleteID.size() > 0)
			    				{
			    					for(int nDeletCnt = 0; nDeletCnt < lstDeleteID.size(); nDeletCnt++)
			    					{
			    						sQuery = objSQliteCreator.getCounterAlertDataDeleteQuery(lstDeleteID.get(nDeletCnt));
			    						
			    						if(sQuery == null)
			    						{
			    							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    							
			    							objConnect.rollback();
			    							
			    							return false;
			    						}
			    						
			    						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getCounterAlertDataDeleteQuery: Query: " + sQuery);
			    						
			    						objStmt.executeUpdate(sQuery);
			    					}
			    				}
		        			}
							
							// Called even when STATUS_INFO does not exist, as with the other
							// classifications.
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.Alert, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "ROMVERSION_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "ROMVERSION_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.ROMVersion, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
							&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "OPTION_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "OPTION_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.Option, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						// Runs whatever the value of bNoCntrData, so latest status is cleared even
						// when earlier tables were skipped.
						if(objDCASQLiteUtility.isTableExist(objConnect, "LATEST_STATUS_INFO") == true)
	        			{
							sQuery = objSQliteCreator.getCounterLatestStatusIDFromDeviceID(sDeviceID);    				
		        			
		        			if(sQuery == null)
		    				{
		        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
		    					
		        				objConnect.rollback();
		        				
		    					return false;
		    				}
		        			
		        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-SQLite_CounterHistoryManager()-getCounterLatestStatusIDFromDeviceID: Query: " + sQuery);
		        			
		        			objResultSet = objStmt.executeQuery(sQuery);
		        			
		        			if (objResultSet != null)
		        			{
		        				// Only the first row's ALERT_ID is used; getInt gives 0 for SQL
		        				// NULL, and both 0 and no row lead to no delete because of the
		        				// greater-than-zero test.
		        				if(objResultSet.next() == true)
			        			{
			        				nDelID = objResultSet.getInt("ALERT_ID");
			        			}
		        			}
		        			
		        			if(nDelID > 0)
		        			{
		        				// The same id drives both deletes, the latest-status row first and
		        				// then the latest alert.
		        				sQuery = objSQliteCreator.getCounterLatestStatusDeleteQuery(nDelID);
		        				
		        				if(sQuery == null)
		        				{
		        					this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
		        					
		        					objConnect.rollback();
		        					
		        					return false;
		        				}
		        				
		        				DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-SQLite_CounterHistoryManager()-getCounterLatestStatusDeleteQuery: Query: " + sQuery);
		        				
		        				objStmt.executeUpdate(sQuery);
		        				
		        				sQuery = objSQliteCreator.getCounterLatestAlertDeleteQuery(nDelID);
		        				
		        				if(sQuery == null)
		        				{
		        					this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
		        					
		        					objConnect.rollback();
		        					
		        					return false;
		        				}
		        				
		        				DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-SQLite_CounterHistoryManager()-getCounterLatestAlertDeleteQuery: Query: " + sQuery);
		        				
		        				objStmt.executeUpdate(sQuery);
		        			}
	        			}
						
						// The statement is closed before committing, and nulling both references
						// stops the finally block from closing or committing them again.
						objStmt.close();
						objStmt = null;
						
						objConnect.commit();
						objConnect.close();
						
						objConnect = null;
						
						// Leaves the retry loop; the method then returns true from its last
						// statement.
						break;
					}
					catch(SQLException exception)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27613, exception);
						DCALogManager.Error("SQLITE\t" + "DELETECOUNTERDATAFILE()-" + "[" + "SQLITE" + "]" + " SQL Exception occured."
	                        + " RetryCount:" + nRetryCount + " (MAX Retry: 2)",
	                        objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						
						// Retries only on the first attempt and only for a busy error. Attempt 1
						// busy: the count becomes 2, the thread sleeps 100 ms and loops. Attempt 2
						// busy: 2 < 2 is false, so the exception is rethrown to the outer catch.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
	                            && BUSY_EXCEPTION_PATTERN.matcher(exception.getMessage()).find() == true) // Database busy: retry
	                    {
							if(objConnect != null)
		            		{
		            			// Undoes this attempt's partial deletes before the next pass opens
		            			// a new connection.
		            			objConnect.rollback();
		            			objConnect.close();
		            			objConnect = null;
		            		}
		            		
	                        nRetryCount++;
	                        
	                        // An interruption here throws InterruptedException, which the outer
	                        // catch turns into a false result.
	                        Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
	                    }
	                    else
	                    {
	                        throw exception;
	                    }
					}
				}
	        }
	        catch(Exception exception)
	        {
	        	// Every exception that escapes, including a rethrown SQLException, is recorded
	        	// under code 23309, replacing any error set inside the loop.
	        	this.m_objErrorInfo = new ErrorInfo(23309, exception);
	        	
	        	try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						// Clearing the reference stops the finally block from committing after
						// this rollback.
						objConnect = null;
					}
				}
	        	catch(SQLException sqlException)
				{
				}
	            
	        	return false;
	        }
	        finally
	        {
	        	// Runs on every exit, including the early returns inside the loop, and closes
	        	// whatever is still open; failures while closing are ignored so they cannot
	        	// replace the method's result.
	        	try
				{
	        		if(objStmt!= null)
					{
	        			objStmt.close();
	        			
	        			objStmt = null;
					}
				} 
	        	catch (SQLException exception)
				{
				}
				
	        	try
				{
		        	if(objConnect != null)
					{
		        		// Reached on the early returns that kept the connection, so an early true
		        		// return commits its deletes here.
		        		objConnect.commit();
		        		objConnect.close();
		        		
		        		objConnect = null;
					}
				} 
	        	catch (SQLException exception)
				{
				}
	        }
	        
	        // Reached only through the break after a successful commit.
	        return true;
    	}
	}

  public boolean AlterCounterHistoryRangeInfoTable()
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            ResultSet objResultSet = null;
            int nRetryCount = 1;
            boolean bColumExist = false;

            try
            {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty())
                {
                    return false;
                }

                while (true)
                {
                    try
                    {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        boolean isTableExists = objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO");
                        if (!isTableExists)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            sQuery = objSQliteCreator.createCounterHistoryRangeTableQurey();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "AlterCounterHistoryRangeInfoTable()-createCounterHistoryRangeTableQurey: Query: " + sQuery);
                            sCreateIndexQuery = objSQliteCreator.createCounterHistoryRangeIndexQuery();
                            if (sCreateIndexQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "AlterCounterHistoryRangeInfoTable()-createCounterHistoryRangeIndexQuery: Query: " + sCreateIndexQuery);
                            boolean bCreateTable = objDCASQLiteUtility.createTable(objConnect, sQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            bCreateTable = objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Debug("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "AlterCounterHistoryRangeInfoTable()- Table created with new columns.");

                        }
                        else
                        {
                            objStmt = objConnect.createStatement();
                            DatabaseMetaData objTblMetaData = objConnect.getMetaData();

                            //Check Column Is already exists or not.
                            objResultSet = objTblMetaData.getColumns(null, null,
                                    "COUNTER_HISTORY_RANGE_INFO", "ROM_VERSION_END_DATE");

                            if (objResultSet.next()) {
                                bColumExist = true;
                            }
                            if (!bColumExist) {
                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN ROM_VERSION_START_DATE TEXT  ";
                                boolean bAlterTable = objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }

                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN ROM_VERSION_END_DATE TEXT  ";
                                bAlterTable = objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN OPTION_INFO_START_DATE TEXT  ";
                                bAlterTable = objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }

                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN OPTION_INFO_END_DATE TEXT  ";
                                bAlterTable = objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }

                            }

                            bColumExist = false;

                            objStmt = objConnect.createStatement();
                            objTblMetaData = objConnect.getMetaData();
                            objResultSet = objTblMetaData.getColumns(null, null,
                                    "COUNTER_HISTORY_RANGE_INFO", "TC_UNIT");

                            if (objResultSet.next()) {
                                bColumExist = true;
                            }
                            // Alter the table only if the column "TC_UNIT" does not exist
                            if (!bColumExist) {
                                sQuery = "ALTER TABLE COUNTER_HISTORY_RANGE_INFO "
                                        + "ADD COLUMN TC_UNIT INTEGER  ";
                                boolean bAlterTable =objDCASQLiteUtility.alterTable(objConnect, sQuery);
                                if (!bAlterTable)
                                {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    objConnect.rollback();
                                    return false;
                                }
                            }

                        }


                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27621, ex);

                        DCALogManager.Error("SQLITE\tAlterCounterHistoryRangeInfoTable()-[SQLITE] SQL Exception occured. "
                                + "RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT)
                        {
                            if (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                            {
                                if (objConnect != null)
                                {
                                    objConnect.rollback();
                                    objConnect.close();
                                    objConnect = null;
                                }
                                // SQLITE BUSY EXCEPTION, RETRY ONE MORE TIME
                                ++nRetryCount;
                                Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            }
                            else
                            {
                                // OTHER SQL EXCEPTION, THROW EXCEPTION IMMEDIATELY
                                throw ex;
                            }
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
                m_objErrorInfo = new ErrorInfo(23676, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                }
                catch (SQLException e1)
                {
                    return false;
                }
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
                    catch (SQLException ex)
                    {
                        // NO OPERATION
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
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
            }
        }
    }


   public boolean CreateROMVersionInfoTable()
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            int nRetryCount = 1;
            try
            {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty())
                {
                    return false;
                }

                while (true)
                {
                    try
                    {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        boolean isTableExists = objDCASQLiteUtility.isTableExist(objConnect, "ROMVERSION_INFO");
                        if (!isTableExists)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            sQuery = objSQliteCreator.createROMVersionDataTableQuery();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "CreateROMVersionInfoTable()-createROMVersionDataTableQuery: Query: " + sQuery);
                            sCreateIndexQuery = objSQliteCreator.createROMVersionIndexQuery();
                            if (sCreateIndexQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "CreateROMVersionInfoTable()-createROMVersionIndexQuery: Query: " + sCreateIndexQuery);
                            boolean bCreateTable = objDCASQLiteUtility.createTable(objConnect, sQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            bCreateTable = objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }
                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27622, ex);

                        DCALogManager.Error("SQLITE\tCreateROMVersionInfoTable()-[SQLITE] SQL Exception occured. "
                                + "RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT)
                        {
                            if (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                            {
                                if (objConnect != null)
                                {
                                    objConnect.rollback();
                                    objConnect.close();
                                    objConnect = null;
                                }
                                // SQLITE BUSY EXCEPTION, RETRY ONE MORE TIME
                                ++nRetryCount;
                                Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            }
                            else
                            {
                                // OTHER SQL EXCEPTION, THROW EXCEPTION IMMEDIATELY
                                throw ex;
                            }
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
                m_objErrorInfo = new ErrorInfo(23677, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                }
                catch (SQLException e1)
                {
                    return false;
                }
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
                    catch (SQLException ex)
                    {
                        // NO OPERATION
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
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
            }
        }
    }


       public boolean CreateOptionInfoTable()
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            String sDBPath = "";
            String sQuery = "";
            String sCreateIndexQuery = "";
            SQLite_COUNTERHISTORY objSQliteCreator = null;
            int nRetryCount = 1;
            try
            {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty())
                {
                    return false;
                }

                while (true)
                {
                    try
                    {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }
                        boolean isTableExists = objDCASQLiteUtility.isTableExist(objConnect, "OPTION_INFO");
                        if (!isTableExists)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            sQuery = objSQliteCreator.createOptionDataTableQuery();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "CreateOptionInfoTable()-createROMVersionDataTableQuery: Query: " + sQuery);

                            sCreateIndexQuery = objSQliteCreator.createOptionIndexQuery();
                            if (sCreateIndexQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "CreateOptionInfoTable()-createOptionIndexQuery: Query: " + sCreateIndexQuery);

                            boolean bCreateTable = objDCASQLiteUtility.createTable(objConnect, sQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }

                            bCreateTable = objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery);
                            if (!bCreateTable)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                objConnect.rollback();
                                return false;
                            }
                        }
                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27623, ex);

                        DCALogManager.Error("SQLITE\tCreateROMVersionInfoTable()-[SQLITE] SQL Exception occured. "
                                + "RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT)
                        {
                            if (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                            {
                                if (objConnect != null)
                                {
                                    objConnect.rollback();
                                    objConnect.close();
                                    objConnect = null;
                                }
                                // SQLITE BUSY EXCEPTION, RETRY ONE MORE TIME
                                ++nRetryCount;
                                Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            }
                            else
                            {
                                // OTHER SQL EXCEPTION, THROW EXCEPTION IMMEDIATELY
                                throw ex;
                            }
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
                m_objErrorInfo = new ErrorInfo(23678, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                }
                catch (SQLException e1)
                {
                    return false;
                }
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
                    catch (SQLException ex)
                    {
                        // NO OPERATION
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
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
            }
        }
    }


    public boolean IsDevCntrDataExist(String sDeviceID, EnClassification enCntrType, EnProductVendor enProdVendor)
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sDBPath = "";
            String sQuery = "";

            SQLite_COUNTERHISTORY objSQliteCreator = null;
            int nRetryCount = 1;
            String sTableName = "";

            DataType<Boolean> bDevExist = null;
            String sDeviceIDLocal = "";
            DeviceCnterInfo objLatestDevInfo = null;
            String sKey = "";

            try
            {
                objSQliteCreator = new SQLite_COUNTERHISTORY();
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

                if (sDeviceID == null || sDeviceID.isEmpty())
                {
                    m_objErrorInfo = new ErrorInfo(23370, "IsDevCntrDataExist - Invalid Function Argument(sDeviceID)");
                    return false;
                }
                sDBPath = getCounterDataSQLiteDBPath();
                if (sDBPath == null || sDBPath.isEmpty())
                {
                    return false;
                }

                switch (enCntrType)
                {
                    case TotalCounter:
                        if (enProdVendor == EnProductVendor.KIP)
                        {
                            sTableName = "TOTAL_COUNTER_INFO_KIP";
                            sKey = "DEVICE_ID";
                        }
                        else
                        {
                            sTableName = "TOTAL_COUNTER_INFO";
                            sKey = "DEVICE_ID";
                        }
                        break;
                    case SizeCounter:
                        sTableName = "SIZE_COUNTER_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case EcoCounter:
                        sTableName = "ECO_COUNTER_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case Alert:
                        sTableName = "STATUS_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case Supply:
                        sTableName = "SUPPLY_COUNTER_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case DeviceStatus:
                        sTableName = "LATEST_STATUS_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case ROMVersion:
                        sTableName = "ROMVERSION_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case Option:
                        sTableName = "OPTION_INFO";
                        sKey = "DEVICE_ID";
                        break;
                    case None:
                        m_objErrorInfo = new ErrorInfo(23389, "IsDevCntrDataExist(): Invalid Funtion Input: Counter Type Not Exists");
                        return false;
                    default:
                        break;
                }

                while (true)
                {
                    try
                    {
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }

                        objStmt = objConnect.createStatement();

                        boolean isTableExist = objDCASQLiteUtility.isTableExist(objConnect, sTableName);
                        if (!isTableExist)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Warn("SQLITE\tSQLite_CounterHistoryManager-"
                                    + "IsDevCntrDataExist(): " + sTableName + " table does not exist");
                            return false;
                        }

                        sQuery = objSQliteCreator.getIsCounterExistQuery(sDeviceID, sTableName, sKey);
                        if (sQuery == null)
                        {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-"
                                + "IsDevCntrDataExist()-getIsCounterExistQuery: Query: " + sQuery);
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null)
                        {
                            m_objErrorInfo = new ErrorInfo(23335, "IsDevCntrDataExist(): Invalid result set. ((objResultSet == null)");
                            return false;
                        }
                        if (objResultSet.next())
                        {
                            sDeviceIDLocal = objResultSet.getString(sKey);
                        }
                        if (sDeviceIDLocal == null || !sDeviceIDLocal.equalsIgnoreCase(sDeviceID))
                        {
                            bDevExist = new DataType<Boolean>();
                            objLatestDevInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                            if (objLatestDevInfo == null && (bDevExist != null && !bDevExist.getValue()))
                            {
                                return true;
                            }
                            if (objLatestDevInfo == null)
                            {
                                if (m_objErrorInfo == null)
                                {
                                    m_objErrorInfo = new ErrorInfo(23390, "IsDevCntrDataExist(): latest device info is null");
                                }
                                return false;
                            }
                        }
                        objStmt.close();
                        objStmt = null;
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return true;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27614, ex);

                        DCALogManager.Error("SQLITE\tISDEVCNTRDATAEXIST()-[SQLITE] SQL Exception occured. "
                                + "RetryCount:" + nRetryCount + " (MAX Retry: 2)",
                                objErroInfo.getDetailErrorCode(), objErroInfo.getException());

                        if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT)
                        {
                            if (BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                            {
                                if (objConnect != null)
                                {
                                    objConnect.rollback();
                                    objConnect.close();
                                    objConnect = null;
                                }
                                // SQLITE BUSY EXCEPTION, RETRY ONE MORE TIME
                                ++nRetryCount;
                                Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
                            }
                            else
                            {
                                // OTHER SQL EXCEPTION, THROW EXCEPTION IMMEDIATELY
                                throw ex;
                            }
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
                m_objErrorInfo = new ErrorInfo(23310, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect.close();
                        objConnect = null;
                    }
                    return false;
                }
                catch (SQLException e1)
                {
                    return false;
                }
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
                    catch (SQLException ex)
                    {
                        // NO OPERATION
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
                    catch (SQLException ex)
                    {
                        // NO OPERATION
                    }
                }
            }
        }
    }

    
    
    /***Define public method Begin***/
    public List<DeviceCnterInfo> getDeviceList() {
    	synchronized(m_Lock){
	        Connection objConnect = null;
	        List<DeviceCnterInfo> lstDeviceCounterInfo = null;
	        String sFilePath = "";
	        int nRetryCount = 1;
	        try{
	        	
	        	//Get SQLite DB file path
		        sFilePath = getCounterDataSQLiteDBPath();
		        
		        //Check Path
		        if(sFilePath == null)
		        {
		        	return null;
		        }
		        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
		        
		        //Start retry: Ex: Database lock
		        while(true)
		        {
		        	//Try to Connect SQLite DB
		        	try
		        	{	        
		        		objConnect = objDCASQLiteUtility.getSQliteConnection(sFilePath);
				        
		        		//Check result
				        if(objConnect == null)
				        {
				        	m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        	return null;
				        }
				        
				        //Create result list
				        lstDeviceCounterInfo = getDeviceList(objConnect);
				        objConnect.commit();
				        
				        //Close connection
				        objConnect.close();
				        objConnect = null;	        
				        break;
		        	}
		        	catch(SQLException ex)
		        	{
		        		ErrorInfo objErroInfo = new ErrorInfo(27615, ex);
		        		DCALogManager.Error("SQLITE\tGETDEVICELIST()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		        		
		        		//Check not SQL busy error
			            if(nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT || BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == false)
			            {
			            	throw ex;
			            }
			            
			            if(objConnect != null)
			    		{
			    		    objConnect.rollback();
			    		    objConnect.close();
			    		    objConnect = null;
			    		}
			            
			            //Will retry
			            nRetryCount += 1;
			            
			            //Wait to retry several MS
			            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
		        	}
		        }
			}
			catch(Exception ex)
			{       	
			    m_objErrorInfo = new ErrorInfo(23311, ex);
			    
			    try
			    {
			        if(objConnect != null)
			        {
			            objConnect.rollback();
			            objConnect.close();
			            objConnect = null;
			        }
			    }
			    catch(SQLException ex2)
			    {
			    	//Nothing here
			    }
			    return null;
			}
			finally
			{
			    if(objConnect != null)
			    {
			        try
			        {
			            objConnect.commit();
			            objConnect.close();
			            objConnect = null;
			        }
			        catch(SQLException ex)
			        {
			        	//Nothing here
			        }
			    }
			}
	        return lstDeviceCounterInfo;
    	}
    }
    
    public boolean setDeviceCounterRangeList(List<DeviceCnterInfo> lstDevCntrInfo) {
    	synchronized(m_Lock){
	        Connection objConnect = null;
	        Statement objStmt = null;
	        String sFilePath = "";
	        int nRetryCount = 1;
	        String sQuery = "";
	        String sCreateIndexQuery = "";
	        SQLite_COUNTERHISTORY objSQliteCreator = null;
	        
	        try
	        {
	        	//Get SQLite DB file path
		        sFilePath = getCounterDataSQLiteDBPath();
		        
		        //Check Path
		        if(sFilePath == null)
		        {
		        	return false;
		        }
		        
		        objSQliteCreator = new SQLite_COUNTERHISTORY();
	        	DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	        	
		        //Start retry: Ex: Database lock
		        while(true)
		        {
		        	//Try to Connect SQLite DB
		        	try
		        	{		        			        		
		        		objConnect = objDCASQLiteUtility.getSQliteConnection(sFilePath);
				        
		        		//Check result
				        if(objConnect == null)
				        {
				        	m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        	return false;
				        }
				        
				        //Check COUNTER_HISTORY_RANGE_INFO table exist
				        if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO"))
				        {
				        	//Check whether is there any error
				        	if(objDCASQLiteUtility.getErrorInfo() != null)
				        	{
				        		m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        		return false;
				        	}
				        	
				        	sQuery = objSQliteCreator.createCounterHistoryRangeTableQurey();
				        	
				        	//Check result
				        	if(sQuery == null)
				        	{
				        		m_objErrorInfo = objSQliteCreator.getErrorInfo();
				        		objConnect.rollback();
				        		return false;
				        	}
				        	
				        	//Write log
				        	DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-setDeviceCounterRangeList()-createCounterHistoryRangeTableQurey: Query: " + sQuery);
				        					        	
				        	//Get Index Query
				        	sCreateIndexQuery = objSQliteCreator.createCounterHistoryRangeIndexQuery();
				        	
				        	//Check result
				        	if(sCreateIndexQuery == null)
				        	{
				        		m_objErrorInfo = objSQliteCreator.getErrorInfo();
				        		objConnect.rollback();
				        		return false;
				        	}
				        	
				        	//Write log
				        	DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-setDeviceCounterRangeList()-createCounterHistoryRangeIndexQuery: Query: " + sCreateIndexQuery);
				        	
				        	
				        	//Create Table
				        	if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
				        	{
				        		m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        		objConnect.rollback();
				        		return false;
				        	}
				        	
				        	//Create Index
				        	if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
				        	{
				        		m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        		objConnect.rollback();
				        		return false;
				        	}
				        }
				        
				        //Check input list is empty
				        if(lstDevCntrInfo == null || lstDevCntrInfo.size() <= 0)
				        {
				        	return true;
				        }
				        
				        //Get statement
				        objStmt = objConnect.createStatement();
				        
				        //Run update query for each one
				        for(int nIndex = 0; nIndex < lstDevCntrInfo.size(); nIndex++)
				        {
				        	if(lstDevCntrInfo.get(nIndex) == null)
				        	{
				        		continue;
				        	}
				        	sQuery = objSQliteCreator.getCounterHistDeviceAddUpdateQuery(lstDevCntrInfo.get(nIndex));
				        	if(sQuery == null)
				        	{
				        		continue;
				        	}
				        	//Write log
				        	DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-setDeviceCounterRangeList()-getCounterHistDeviceAddUpdateQuery: Query: " + sQuery);
				        	
				        	//Run 
				        	objStmt.executeUpdate(sQuery);
				        }
				        objConnect.commit();
				        
				        //Close
				        objConnect.close();
				        objConnect = null;	        
				        break;
		        	}
		        	catch(SQLException ex)
		        	{
		        		ErrorInfo objErroInfo = new ErrorInfo(27616, ex);
		        		DCALogManager.Error("SQLITE\tSETDEVICECOUNTERRANGELIST()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		        		
		        		//Check not SQL busy error
			            if(nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT || BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == false)
			            {
			            	throw ex;
			            }
			            
			            if(objConnect != null)
			    		{
			    		    objConnect.rollback();
			    		    objConnect.close();
			    		    objConnect = null;
			    		}
			            
			            //Will retry
			            nRetryCount += 1;
			            
			            //Wait to retry several MS
			            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
		        	}
		        }
			}
			catch(Exception ex)
			{       	
			    m_objErrorInfo = new ErrorInfo(23312, ex);
			    
			    try
			    {
			        if(objConnect != null)
			        {
			            objConnect.rollback();
			            objConnect.close();
			            objConnect = null;
			        }
			    }
			    catch(SQLException ex2)
			    {
			    	//Nothing here
			    }
			    return false;        	
			}
			finally
			{
			    if(objConnect != null)
			    {
			        try
			        {
			            objConnect.commit();
			            objConnect.close();
			            objConnect = null;
			        }
			        catch(SQLException ex)
			        {
			        	//Nothing here
			        }
			    }
			}  	
	        return true;
    	}
    }
    
    //Write KIP total counter data
    public boolean writeCntrTCDataKIP(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, TCKIP objTCDataKIP){
        synchronized(m_Lock){
		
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

				//Check Input argument
				if (sDeviceID == null || sDeviceID.isEmpty() == true) {
					m_objErrorInfo = new ErrorInfo(23723, "writeCntrTCDataKIP - Invalid Function Argument(sDeviceID)");
					return false;
				}
				if (objTCDataKIP == null) {
					m_objErrorInfo = new ErrorInfo(23724, "writeCntrTCDataKIP - Invalid Function Argument(objTCDataKIP)");
					return false;
				}

				//Get SQL Lite db file path
				sDBPath = getCounterDataSQLiteDBPath();
				if (sDBPath == null || sDBPath.isEmpty() == true) {
					return false;
				}

				
				//Start retry: Ex: Database lock
		        while(true)
		        {
		        	//Try to Connect SQLite DB
		        	try
		        	{
						//Get SQL Lite db Connection
						objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						//Check TOTAL_COUNTER_INFO_KIP table exist
						if (objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO_KIP") == false) {
							//Check whether is there any error
							if (objDCASQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							sQuery = objSQliteCreator.createTCDataTableQueryKIP();

							//Check result
							if (sQuery == null) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								objConnect.rollback();
								return false;
							}

							//Write log
							DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrTCDataKIP()-createTCDataTableQuery: Query: " + sQuery);

							//Get Index Query
							sCreateIndexQuery = objSQliteCreator.createTCIndexQueryKIP();

							//Check result
							if (sCreateIndexQuery == null) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								objConnect.rollback();
								return false;
							}

							//Write log
							DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrTCDataKIP()-createTCIndexQuery: Query: " + sCreateIndexQuery);


							//Create Table
							if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}

							//Create Index
							if (objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
						}


						sQuery = objSQliteCreator.getCounterTCDataWriteQueryKIP(sDeviceID, objTCDataKIP);
						//Check result
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}

						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrTCDataKIP()-getCounterTCDataWriteQuery: Query: " + sQuery);

						//Get statement
						objStmt = objConnect.createStatement();

						//Run 
						objStmt.executeUpdate(sQuery);


						//Set Counter type
						objCntrData = new CounterData();
						objCntrData.setCntrData(objTCDataKIP);
						objCntrData.setCntrType(EnClassification.TotalCounter);

						//Add Device Counter Data 
						if (addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData) == false) {
							objConnect.rollback();
							return false;
						}

						objStmt.close();
						objStmt = null;

						objConnect.commit();

						//Close
						objConnect.close();
						objConnect = null;
						break;
		        	}
		        	catch(SQLException ex)
		        	{
		        		ErrorInfo objErroInfo = new ErrorInfo(27625, ex);
		        		DCALogManager.Error("SQLITE\twriteCntrTCDataKIP()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		        		
		        		//Check not SQL busy error
			            if(nRetryCount >= DCASQLiteUtility.MAX_RETRYC_COUNT || BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == false)
			            {
			            	throw ex;
			            }
			            
			            if(objConnect != null)
			    		{
			    		    objConnect.rollback();
			    		    objConnect.close();
			    		    objConnect = null;
			    		}
			            
			            //Will retry
			            nRetryCount += 1;
			            
			            //Wait to retry several MS
			            Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
		        	}
		        }
			}
			catch(Exception ex)
			{       	
			    m_objErrorInfo = new ErrorInfo(23731, ex);
			    
			    try
			    {
			        if(objConnect != null)
			        {
			            objConnect.rollback();
			            objConnect.close();
			            objConnect = null;
			        }
			    }
			    catch(SQLException ex2)
			    {
			    	//Nothing here
			    }
			    return false;        	
			}
			finally
			{
				//Close statement
				if (objStmt != null)
				{
					try 
					{
						objStmt.close();
                        objStmt = null;
                    }
					catch (SQLException ex2) 
					{
                        //Nothing here
                    }
				}
				
			    if(objConnect != null)
			    {
			        try
			        {
			            objConnect.commit();
			            objConnect.close();
			            objConnect = null;
			        }
			        catch(SQLException ex)
			        {
			        	//Nothing here
			        }
			    }
			}  	
	        return true;
        }
	}


	
	
	//Create LATEST_STATUS_INFO, or add its missing columns
	public boolean AlterLatestStatusInfoTable(){
		synchronized(m_Lock){
		
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			DatabaseMetaData MetaData=null;  
			ResultSet objResultSet = null;
			
			try{	    		
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				try{
		    		//Get SQL Lite db file path
		    		sDBPath = getCounterDataSQLiteDBPath();
		    		
		    		//Check the path
		    		if(sDBPath == null || sDBPath.isEmpty() == true)
		    		{
		    			return false;
		    		}
		    		
		    		//Get SQL Lite db Connection
		    		objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
		    		
		    		//Check result
					if(objConnect == null)
					{
						m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
						return false;
					}


					
					//Check LATEST_STATUS_INFO table exist
					if(objDCASQLiteUtility.isTableExist(objConnect, "LATEST_STATUS_INFO") == false)
					{
						//Check whether is there any error
			    		if(objDCASQLiteUtility.getErrorInfo() != null)
			    		{
			    			m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
			    			return false;
			    		}
		    			
			    		//If not exist, create table
			    		sQuery = objSQliteCreator.createLatestStatusDataTableQuery();
						
			    		//Check result
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						
						
						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterLatestStatusInfoTable()-createLatestStatusDataTableQuery: Query: " + sQuery);
												
						//Create Table
						if(objDCASQLiteUtility.createTable(objConnect, sQuery) == false)
						{	
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();									
							return false;
						}

						//Commit and close connection
						objConnect.commit();
						objConnect.close();
						objConnect = null;	
						
						return true;
					}
					
				          			                                       
		            MetaData = objConnect.getMetaData();  
		            
		            objResultSet = MetaData.getColumns(null, null, "LATEST_STATUS_INFO", "LATEST_TOTAL_UNIT");    
				          	   
		            if(!objResultSet.next()){
		            	
		            	sQuery = objSQliteCreator.alterLatestStatusInfoTableQurey();
				    	//Check result
						if(sQuery == null || sQuery == ""){
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}

						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterLatestStatusInfoTable()-alterLatestStatusInfoTableQurey: Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						
						objStmt.executeUpdate(sQuery);
						
						objStmt.close();
						objStmt = null;
		            }
		            
		            objResultSet = MetaData.getColumns(null, null, "LATEST_STATUS_INFO", "LATEST_COLOR_TOTAL");
		            
		            if(!objResultSet.next()){
		            	sQuery = objSQliteCreator.getAddLatestColorTotalColumnQuery();
		            	//Check result
						if(sQuery == null || sQuery == ""){
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
								
						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterLatestStatusInfoTable()-getAddLatestColorTotalColumnQuery: Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
		            }
		            
		            objResultSet = MetaData.getColumns(null, null, "LATEST_STATUS_INFO", "LATEST_BLACK_TOTAL");
		            
                    if(!objResultSet.next()){
                    	sQuery = objSQliteCreator.getAddLatestBlackTotalColumnQuery();
		            	//Check result
						if(sQuery == null || sQuery == ""){
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
								
						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterLatestStatusInfoTable()-getAddLatestBlackTotalColumnQuery: Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
                    }
                    
                    return true;
				}
				catch(SQLException ex)
				{
					m_objErrorInfo = new ErrorInfo(27626, ex);
					return false;  		
				}
				
			}catch(Exception ex){ 
				m_objErrorInfo = new ErrorInfo(23736, ex);
				
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch(SQLException ex2)
				{
					return false;
				}
			}
			finally
			{
				//Close statement
				if (objStmt != null)
				{
					try 
					{
						objStmt.close();
                        objStmt = null;
                    }
					catch (SQLException ex2) 
					{
                        //Nothing here
                    }
				}
				
				if(objConnect != null)
				{
					try {
						objConnect.commit();
						//Close connection
						objConnect.close();
						objConnect = null;	  
					} catch (SQLException ex) {
						//Nothing here
					}		
				}
			}
			
			return false;
		}
	}

	/**
	 * Makes sure STATUS_INFO exists and has LATEST_TOTAL_UNIT, LATEST_COLOR_TOTAL and
	 * LATEST_BLACK_TOTAL. It returns true when nothing is missing, when the table was created, or
	 * when the needed ALTERs ran.
	 */
	public boolean AlterStatusInfoTable() {
		
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			DatabaseMetaData MetaData = null;
			ResultSet objResultSet = null;
	
			try {		
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				try	{
					// An empty path is treated like null and ends the call before any connection
					// is opened.
					sDBPath = getCounterDataSQLiteDBPath();
					if (sDBPath == null || sDBPath.isEmpty())
					return false;
					
					objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
					if (objConnect == null) {
						this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
						return false;	
					}
					
					// A missing table is created with the current layout; no columns need adding then
					if (!objDCASQLiteUtility.isTableExist(objConnect, "STATUS_INFO")) {
						// When the existence check returns false but the utility also reports an
						// error, the check itself failed rather than the table being absent, so
						// the method stops instead of trying to create the table.
						if (objDCASQLiteUtility.getErrorInfo() != null) {
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;	
						}

						sQuery = objSQliteCreator.createStatusInfoDataTableQuery();
						if (sQuery == null) {
							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterStatusInfoTable()-createLatestStatusDataTableQuery: Query: " + sQuery);
						if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						// The connection is committed and closed here and then nulled, so the
						// finally block does not commit or close it a second time.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					}
	
					// The metadata object is fetched once and reused for all three column lookups
					// below.
					MetaData = objConnect.getMetaData();
					objResultSet = MetaData.getColumns(null, null, "STATUS_INFO", "LATEST_TOTAL_UNIT");
					// next() is false when the lookup matched no column, which means the column is
					// absent. For example, if STATUS_INFO already has LATEST_TOTAL_UNIT but lacks
					// both colour columns, only the second and third ALTER statements run.
					if (!objResultSet.next()) {				

						sQuery = objSQliteCreator.alterStatusInfoTableQurey();
						if (sQuery == null || sQuery == "") {
							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterStatusInfoTable()-alterStatusInfoTableQurey: Query: " + sQuery);
						// A fresh Statement is made for each ALTER and closed right after it, so
						// the finally block only has one to close if executeUpdate throws.
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
					}
	
					objResultSet = MetaData.getColumns(null, null, "STATUS_INFO", "LATEST_COLOR_TOTAL");
					if (!objResultSet.next()) {				

						sQuery = objSQliteCreator.getAddLatestColorTotalColumnInStatusInfoQuery();
						if (sQuery == null || sQuery == "") {
							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterStatusInfoTable()-getAddColorTotalColumnInStatusInfoQuery: Query: " + sQuery);
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
					}

					objResultSet = MetaData.getColumns(null, null, "STATUS_INFO", "LATEST_BLACK_TOTAL");
					if (!objResultSet.next()) {				

						sQuery = objSQliteCreator.getAddLatestBlackTotalColumnInStatusInfoQuery();
						if (sQuery == null || sQuery == "") {
							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterStatusInfoTable()-getAddLatestBlackTotalColumnInStatusInfoQuery: Query: " + sQuery);
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
					}
					
				} catch (SQLException ex) {
					// An SQL failure at any step returns false without an explicit rollback. The
					// finally block then commits and closes the connection.
					this.m_objErrorInfo = new ErrorInfo(27627, ex);
					return false;
				}

				// Reached only when every missing column was added without an exception; the
				// connection is committed and closed in finally.
				return true;
			} catch(Exception ex) {
				// Catches failures other than SQLException, such as an exception thrown while
				// building the helper objects or the query text.
				this.m_objErrorInfo = new ErrorInfo(23737, ex);
				try {
					if (objConnect != null) {
						// Nulling the reference after the rollback stops the finally block from
						// committing this connection.
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				} catch (SQLException ex1) {
					return false;
				}
			} finally {
				// Closing errors are swallowed here so they can't replace the boolean result
				// already chosen.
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
					} catch (SQLException ex) {
					}
				}
			}
			// Reached only after the general catch block rolled back, or after it found no
			// connection to roll back.
			return false;
		}
	}	
	
	/**
	 * Runs the option-status UPDATE on OPTION_INFO. A database with no such table counts as
	 * success, because there is nothing to update.
	 */
	public boolean setOptionStatusInfo() {
		
		synchronized (m_Lock) {

			Connection objConnect = null;
			Statement objStmt = null;
			int nResult = 0;
			String sQuery = "";
			String sFilePath = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
	
			try {
				sFilePath = getCounterDataSQLiteDBPath();
	
				// Only null is rejected here; an empty path still goes on to getSQliteConnection,
				// unlike in the Alter methods.
				if (sFilePath == null)
					return false;
	
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				try {
	
					objConnect = objDCASQLiteUtility.getSQliteConnection(sFilePath);
					if (objConnect == null) {
						this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
						return false;	
					}
					
					// Nothing to update when the table does not exist yet
					if (!objDCASQLiteUtility.isTableExist(objConnect, "OPTION_INFO")) {
						// The same distinction as in the Alter methods: a false result with an
						// error from the utility is a failed check, not a missing table.
						if (objDCASQLiteUtility.getErrorInfo() != null) {
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;	
						}
						return true;
					}
	
					objStmt = objConnect.createStatement();
	
					// The Statement is already open when the query is built; if the query is null,
					// the finally block closes it.
					sQuery = objSQliteCreator.getOptionStatusUpdateQuery();
					if (sQuery == null) {
						this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
						return false;
					}
	
					// The row count is only traced when it is negative. It never changes the
					// result, so updating zero rows still returns true.
					nResult = objStmt.executeUpdate(sQuery);
					if (nResult < 0) {
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-setOptionStatusInfo()-getOptionStatusUpdateQuery() : Fail to update Option Status");
					}
	
					// The connection is committed and closed in the success path and then nulled,
					// so the finally block skips it.
					objConnect.commit();
					objConnect.close();
					objConnect = null;
				} catch (SQLException ex) {
					// Unlike the Alter methods, an SQL failure here rolls back explicitly before
					// returning false.
					this.m_objErrorInfo = new ErrorInfo(27624, ex);
	
					// After a successful rollback the reference is nulled, so the finally block
					// does not commit the rolled-back work.
					if (objConnect != null) {
						try {
							objConnect.rollback();
							objConnect.close();
							objConnect = null;
						} catch (SQLException ex1) {
						}
					}
					return false;
				}
			} catch (Exception ex) {
				// Non-SQL failures roll back any open connection and always return false, whether
				// or not the rollback itself throws.
				this.m_objErrorInfo = new ErrorInfo(23718, ex);
				try {
					if (objConnect != null)
						objConnect.rollback();
					return false;
				} catch (SQLException ex1) {
					return false;
				}
			} finally {
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException ex) {
					}
				}
	
				// Only reached with a live connection on an early return, such as a null query;
				// that connection is committed and closed here.
				if (objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException ex) {
					}
				}
			}
	
			// Reached only after the UPDATE ran and was committed.
			return true;
		}
	}	

	/**
	 * Runs the query that fills the 2C colour total in TOTAL_COUNTER_INFO. It has the same steps
	 * and error handling as setOptionStatusInfo, with its own error codes.
	 */
	public boolean set2CColorTotal() {
		
		synchronized (m_Lock) {

			Connection objConnect = null;
			Statement objStmt = null;
			int nResult = 0;
			String sQuery = "";
			String sFilePath = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
	
			try {
				sFilePath = getCounterDataSQLiteDBPath();
	
				// As in setOptionStatusInfo, only a null path is rejected.
				if (sFilePath == null)
					return false;
	
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				try {
	
					objConnect = objDCASQLiteUtility.getSQliteConnection(sFilePath);
					if (objConnect == null) {
						this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
						return false;	
					}
					
					// Nothing to update when the table does not exist yet
					if (!objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO")) {
						if (objDCASQLiteUtility.getErrorInfo() != null) {
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;	
						}
						return true;
					}
	
					objStmt = objConnect.createStatement();
	
					// The UPDATE text comes entirely from SQLite_COUNTERHISTORY; a null result
					// means that builder failed, and its error is copied.
					sQuery = objSQliteCreator.getQueryToSet2CColorTotal();
					if (sQuery == null) {
						this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
						return false;
					}
	
					// A negative count is only logged; the method still commits and returns true.
					nResult = objStmt.executeUpdate(sQuery);
					if (nResult < 0) {
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-set2CColorTotal()-getQueryToSet2CColorTotal() : Fail to set 2C color total");
					}
	
					objConnect.commit();
					objConnect.close();
					objConnect = null;
				} catch (SQLException ex) {
					// The SQL error code differs from setOptionStatusInfo, so a recorded error
					// shows which update failed.
					this.m_objErrorInfo = new ErrorInfo(27629, ex);
	
					if (objConnect != null) {
						try {
							objConnect.rollback();
							objConnect.close();
							objConnect = null;
						} catch (SQLException ex1) {
						}
					}
					return false;
				}
			} catch (Exception ex) {
				this.m_objErrorInfo = new ErrorInfo(23752, ex);
				try {
					if (objConnect != null)
						objConnect.rollback();
					return false;
				} catch (SQLException ex1) {
					return false;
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
					} catch (SQLException ex) {
					}
				}
			}
	
			// True either after a committed update or earlier, when TOTAL_COUNTER_INFO does not
			// exist.
			return true;
		}		
	}

	/**
	 * Makes sure SUPPLY_COUNTER_INFO exists and has CYCLONE_BOX, TONER_CARTRIDGE_SPECIAL and
	 * SPECIAL_COLOR. CYCLONE_BOX is added with a prepared ALTER query, and the other two with
	 * makeAddColumnQuery through the utility's alterTable.
	 */
	public boolean AlterSupplyCounterInfoTable() {
		
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			DatabaseMetaData MetaData = null;
			ResultSet objResultSet = null;
	
			try {		
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				try	{
					sDBPath = getCounterDataSQLiteDBPath();
					if (sDBPath == null || sDBPath.isEmpty())
					return false;
					
					objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
					if (objConnect == null) {
						this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
						return false;	
					}
					
					// A missing table is created with the current layout; no columns need adding then
					if (!objDCASQLiteUtility.isTableExist(objConnect, "SUPPLY_COUNTER_INFO")) {
						if (objDCASQLiteUtility.getErrorInfo() != null) {
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;	
						}

						sQuery = objSQliteCreator.createSupplyDataTableQuery();
						if (sQuery == null) {
							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-AlterSupplyCounterInfoTable()-createSupplyDataTableQuery: Query: " + sQuery);
						if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					}
	
					MetaData = objConnect.getMetaData();
					// A missing CYCLONE_BOX is added with the builder's fixed ALTER statement, run
					// directly on a Statement.
					objResultSet = MetaData.getColumns(null, null, "SUPPLY_COUNTER_INFO", "CYCLONE_BOX");
					if (!objResultSet.next()) {				

						sQuery = objSQliteCreator.alterSupplyCounterInfoTableQurey();
						if (sQuery == null || sQuery == "") {
							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-AlterSupplyCounterInfoTable()-alterSupplyCounterInfoTableQurey: Query: " + sQuery);
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
					}
	
					// The metadata is fetched again after the CYCLONE_BOX change, and that copy is
					// used for the two remaining column lookups.
					MetaData = objConnect.getMetaData();
					objResultSet = MetaData.getColumns(null, null, "SUPPLY_COUNTER_INFO", "TONER_CARTRIDGE_SPECIAL");
					if (!objResultSet.next()) {				
						// The two empty trailing arguments are passed as they stand for both added
						// columns; the column types are INTEGER here and TEXT for SPECIAL_COLOR.
						sQuery = objSQliteCreator.makeAddColumnQuery("SUPPLY_COUNTER_INFO", "TONER_CARTRIDGE_SPECIAL", "INTEGER", "", "");
						
						// alterTable reports failure by returning false, not by throwing, so its
						// error info is copied before the method returns.
						if (!objDCASQLiteUtility.alterTable(objConnect, sQuery)) 
						{
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							// The rollback discards this call's pending work. The connection stays
							// non-null, so the finally block still commits and closes it.
							objConnect.rollback();
							return false;
						}	
					}

					// The lookup reuses the metadata fetched before TONER_CARTRIDGE_SPECIAL was
					// added.
					objResultSet = MetaData.getColumns(null, null, "SUPPLY_COUNTER_INFO", "SPECIAL_COLOR");
					if (!objResultSet.next()) {				
						sQuery = objSQliteCreator.makeAddColumnQuery("SUPPLY_COUNTER_INFO", "SPECIAL_COLOR", "TEXT", "", "");
						
						if (!objDCASQLiteUtility.alterTable(objConnect, sQuery)) 
						{
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							objConnect.rollback();
							return false;
						}	
					}
					
				} catch (SQLException ex) {
					// Uses the same SQL error code as AlterStatusInfoTable, so the code alone
					// can't tell these two methods apart.
					this.m_objErrorInfo = new ErrorInfo(27627, ex);
					return false;
				}

				return true;
			} catch(Exception ex) {
				// The general failure code is specific to this method.
				this.m_objErrorInfo = new ErrorInfo(23743, ex);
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
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException ex) {
					}
				}
				// Commits and closes any connection left open by an early return or a thrown
				// SQLException.
				if (objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException ex) {
					}
				}
			}
			// Reached only through the general catch block; every successful path returns true
			// earlier.
			return false;
		}
	}	
	
	/**
	 * Makes sure TOTAL_COUNTER_INFO exists and has TWO_COLOR_TOTAL. If the table is missing, it is
	 * created with the builder's TC table query and no ALTER is run.
	 */
	public boolean AlterTCInfoTableToAddTwoColorTotalColumn() {
		
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			DatabaseMetaData MetaData = null;
			ResultSet objResultSet = null;
	
			try {		
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				try	{
					sDBPath = getCounterDataSQLiteDBPath();
					if (sDBPath == null || sDBPath.isEmpty())
					return false;
					
					objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
					if (objConnect == null) {
						this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
						return false;	
					}
					
					// A missing table is created with the current layout; no columns need adding then
					if (!objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO")) {
						if (objDCASQLiteUtility.getErrorInfo() != null) {
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;	
						}

						// Creating the table with the full layout is why the column check below is
						// skipped after creation.
						sQuery = objSQliteCreator.createTCDataTableQuery();
						if (sQuery == null) {
							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-AlterTCInfoTableToAddTwoColorTotalColumn()-createTCDataTableQuery: Query: " + sQuery);
						if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
							this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					}
	
					MetaData = objConnect.getMetaData();
					// Only a single column is checked; if it is present, the method changes
					// nothing and returns true.
					objResultSet = MetaData.getColumns(null, null, "TOTAL_COUNTER_INFO", "TWO_COLOR_TOTAL");
					if (!objResultSet.next()) {				

						sQuery = objSQliteCreator.getAlterTCInfoTableToAddTwoColorTotalColumnQuery();
						if (sQuery == null || sQuery == "") {
							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-AlterTCInfoTableToAddTwoColorTotalColumn()-getAlterTCInfoTableToAddTwoColorTotalColumnQuery: Query: " + sQuery);
						objStmt = objConnect.createStatement();
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
					}
					
				} catch (SQLException ex) {
					// Records its own SQL error code; the connection is then committed and closed
					// in finally.
					this.m_objErrorInfo = new ErrorInfo(27628, ex);
					return false;
				}

				return true;
			} catch(Exception ex) {
				this.m_objErrorInfo = new ErrorInfo(23750, ex);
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
					} catch (SQLException ex) {
					}
				}
			}
			return false;
		}
	}	
	
	/**
	 * Adds SPECIAL_TOTAL, C_SPECIAL, P_SPECIAL, SPECIAL_COLOR and TOTAL_UNITS_OUTPUT to
	 * TOTAL_COUNTER_INFO wherever they are absent. It uses a single try block, so one SQLException
	 * catch covers every step.
	 */
	public boolean AlterTotalCounterInfoTable() {

		synchronized (m_Lock) {
			Connection connection = null;
			String dbPath = "";
			String query = "";

			try {
				SQLite_COUNTERHISTORY sqliteCounterHistory = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility dcaSQLiteUtility = new DCASQLiteUtility();

				// The helper objects are built before the path check, and inside the try, so a
				// failure while building them lands in the general catch.
				dbPath = getCounterDataSQLiteDBPath();
				if (dbPath == null || dbPath.isEmpty()) {
					return false;
				}

				// A null connection means the utility failed to open the database, and its error
				// info is kept.
				connection = dcaSQLiteUtility.getSQliteConnection(dbPath);
				if (connection == null) {
					this.m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
					return false;
				}
				// A single metadata object serves all five lookups, so each lookup sees the
				// columns as they were read from this object.
				DatabaseMetaData metaData = connection.getMetaData();

				// Add each column that the existing table does not have yet
				ResultSet resultSet = metaData.getColumns(null, null, "TOTAL_COUNTER_INFO", "SPECIAL_TOTAL");
				// Each column is checked and added on its own. For example, if only
				// TOTAL_UNITS_OUTPUT is missing, the first four lookups find their columns and
				// only the last ALTER runs.
				if (!resultSet.next()) {
					query = sqliteCounterHistory.makeAddColumnQuery("TOTAL_COUNTER_INFO", "SPECIAL_TOTAL", "INTEGER", "", "");
					// If any addition fails, the call rolls back and returns false at once, and
					// later columns are not attempted. The finally block then commits and closes
					// the connection.
					if (!dcaSQLiteUtility.alterTable(connection, query)) {
						this.m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
						connection.rollback();
						return false;
					}
				}

				resultSet = metaData.getColumns(null, null, "TOTAL_COUNTER_INFO", "C_SPECIAL");
				if (!resultSet.next()) {
					query = sqliteCounterHistory.makeAddColumnQuery("TOTAL_COUNTER_INFO", "C_SPECIAL", "INTEGER", "", "");
					if (!dcaSQLiteUtility.alterTable(connection, query)) {
						this.m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
						connection.rollback();
						return false;
					}
				}

				resultSet = metaData.getColumns(null, null, "TOTAL_COUNTER_INFO", "P_SPECIAL");
				if (!resultSet.next()) {
					query = sqliteCounterHistory.makeAddColumnQuery("TOTAL_COUNTER_INFO", "P_SPECIAL", "INTEGER", "", "");
					if (!dcaSQLiteUtility.alterTable(connection, query)) {
						this.m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
						connection.rollback();
						return false;
					}
				}

				resultSet = metaData.getColumns(null, null, "TOTAL_COUNTER_INFO", "SPECIAL_COLOR");
				if (!resultSet.next()) {
					query = sqliteCounterHistory.makeAddColumnQuery("TOTAL_COUNTER_INFO", "SPECIAL_COLOR", "TEXT", "", "");
					if (!dcaSQLiteUtility.alterTable(connection, query)) {
						this.m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
						connection.rollback();
						return false;
					}
				}

				resultSet = metaData.getColumns(null, null, "TOTAL_COUNTER_INFO", "TOTAL_UNITS_OUTPUT");
				if (!resultSet.next()) {
					query = sqliteCounterHistory.makeAddColumnQuery("TOTAL_COUNTER_INFO", "TOTAL_UNITS_OUTPUT", "INTEGER", "", "");
					if (!dcaSQLiteUtility.alterTable(connection, query)) {
						this.m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
						connection.rollback();
						return false;
					}
				}
				// True both when columns were added and when all five were already present; the
				// finally block commits and closes the connection.
				return true;

			} catch (SQLException ex) {
				// An SQLException from any step returns false with no explicit rollback, and the
				// finally block commits and closes the connection.
				this.m_objErrorInfo = new ErrorInfo(27630, ex);
				return false;
			} catch (Exception ex) {
				// Non-SQL failures roll back and null the connection, so the finally block skips
				// it, and the method then falls through to return false.
				this.m_objErrorInfo = new ErrorInfo(23897, ex);
				try {
					if (connection != null) {
						connection.rollback();
						connection.close();
						connection = null;
					}
				} catch (SQLException sqlex) {
					return false;
				}
			} finally {
				// This is the only commit in this method; every path that leaves the connection
				// non-null passes through here.
				if (connection != null) {
					try {
						connection.commit();
						connection.close();
						connection = null;
					} catch (SQLException sqlex) {
					}
				}
			}
			// Reached only after the general catch block; every other path returns earlier.
			return false;
		}
	}

    /**
    Name: getDeviceList
    Description: This function is used to get the all device information from the
                COUNTER_HISTORY_RANGE_INFO table.
    Parameter(s)
       objConnect: Holds database connection object.(Input Parameter)
    Return Value:
       Returns list of DeviceCnterInfo (empty if the table does not exist), or null on error.
    */
    private List<DeviceCnterInfo> getDeviceList(Connection objConnect) throws SQLException {
        // The statement is declared outside both try blocks so the finally clause can close it on
        // every exit path. Closing the statement also closes the ResultSet it produced, which is
        // why the ResultSet is never closed on its own.
        Statement objStmt = null;
        ResultSet objResultSet;
        String sQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCntrInfo;
        List<DeviceCnterInfo> lstDeviceCounterInfo;
        String sDeviceID;
        String sTCCntrStartDate, sTCCntrEndDate;
        String sSizeCntrStartDate, sLastUpdateDate, sSizeCntrEndDate;
        String sEcoCntrStartDate, sEcoCntrEndDate;
        String sSupplyCntrStartDate, sSupplyCntrEndDate;
        String sDevStatusCntrStartDate, sDevStatusCntrEndDate;
        String sROMVersionStartDate, sROMVersionEndDate;
        String sOptionStartDate, sOptionEndDate;

        HistoryPeriodData objHistoryPeriodData;
        HistoryPeriodData objSizePeriodData;
        HistoryPeriodData objEcoCntrHistoryPeriod;
        HistoryPeriodData objSupplyCntrHistoryPeriod;
        HistoryPeriodData objDevStatusHistory;
        HistoryPeriodData objROMVersionData;
        HistoryPeriodData objOptionData;

        UTCDateTimeAdapter objTimeAdapter = null;
        
        try
        {            
            // These helpers are created before the connection is checked, so a null connection
            // still costs three allocations before the method returns with error 23377.
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            
            objTimeAdapter = new UTCDateTimeAdapter();
            
            DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
            
            // A null connection is reported through m_objErrorInfo with code 23377 instead of an
            // exception, and the caller sees only a null return.
            if(objConnect == null)
            {
                m_objErrorInfo = new ErrorInfo(23377, "getDeviceList - Invalid Function Argument(objConnect)");
                return null;
            }
            
            try{
                
                // isTableExist returns false both when the table is absent and when the check
                // itself failed. The helper's error info tells the two apart: when it is set, the
                // call is a failure and returns null. When it is not set, the table simply has no
                // data yet and the method returns an empty list, so callers can tell "no devices"
                // (empty) from "error" (null).
                if(objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO") == false) {
                    
                    if(objDCASQLiteUtility.getErrorInfo() != null) {
                        
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        return null;
                    }
                    else {
                        // No need to proceed further. This function is get list
                        return new ArrayList<DeviceCnterInfo>();
                    }
                }
                
                // The select statement comes from SQLite_COUNTERHISTORY and reads the whole range
                // table. A null return means the builder failed, and its own error info is copied
                // here.
                sQuery = objSQliteCreator.getCounterHistDeviceRangeQuery();
                
                if(sQuery == null) {

                    // The rollback discards any work the caller has pending on this connection. If
                    // the connection is in auto-commit mode, JDBC's rollback throws SQLException,
                    // and the outer catch then records it as error 23313.
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    
                    // Rollback the transaction
                    objConnect.rollback();
                    return null;
                }

                // The full query text is traced under the SQLITE tag before it runs, so a failing
                // statement can be matched to its log entry.
                DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-getDeviceList()-getCounterHistDeviceRangeQuery: Query: " + sQuery);
                
                objStmt = objConnect.createStatement();
                
                objResultSet = objStmt.executeQuery(sQuery);
                
                // This null check is a guard that sets error 23336; executeQuery normally throws
                // rather than returning null.
                if(objResultSet == null) {
                    
                    m_objErrorInfo = new ErrorInfo(23336, "Invalid result set. ((objResultSet == null)");
                    return null;
                }
                
                // The list is created only after the query succeeded, so every row in the result
                // becomes exactly one entry in the same order, with no de-duplication by
                // DEVICE_ID.
                lstDeviceCounterInfo =  new ArrayList<DeviceCnterInfo>() ;
                while(objResultSet.next()){
                    
                    objDeviceCntrInfo = new DeviceCnterInfo();

                    // Get Device ID
                    sDeviceID = objResultSet.getString("DEVICE_ID");
                    objDeviceCntrInfo.setDeviceID(sDeviceID);
                    
                    // JDBC getLong returns 0 for an SQL NULL, so TC is never null here. A row with
                    // no counter value reads as 0, not as missing.
                    Long nTC = objResultSet.getLong("TC");
                    objDeviceCntrInfo.setTC(nTC);
                    
                    // TC_UNIT is read as a generic object and parsed from its text, so it works
                    // whether SQLite stored it as an integer or as text. For example, a stored 3
                    // or "3" gives 3. A null or empty value leaves the unit unset. Text such as
                    // "3.0" makes parseInt throw NumberFormatException, which the outer catch
                    // turns into error 23313 and a null list for the whole call.
                    Object objValue= objResultSet.getObject("TC_UNIT");
                    if(objValue != null && !objValue.toString().isEmpty()){
                        objDeviceCntrInfo.setTCUnit(Integer.parseInt(objValue.toString()));
                    }
                    
                    // LAST_UPDATE_DATE
                    sLastUpdateDate = objResultSet.getString("LAST_UPDATE_DATE");
                    // Dates are stored as text and converted by UTCDateTimeAdapter.unmarshal. A
                    // null or empty column leaves the date unset instead of being parsed. Any
                    // parse failure escapes to the outer catch and aborts the whole list, not just
                    // this row.
                    if(sLastUpdateDate != null && !sLastUpdateDate.isEmpty()) {
                        
                        objDeviceCntrInfo.setLastUpdateDate(objTimeAdapter.unmarshal(sLastUpdateDate));
                    }
                    
                    // Get Total Counter History Start Date
                    objHistoryPeriodData = new HistoryPeriodData();
                    
                    // In this method the total counter period is always attached to the device,
                    // even when both dates are missing. In that case it is an empty
                    // HistoryPeriodData, not null. getDeviceInfo instead stores null unless both
                    // dates are present.
                    sTCCntrStartDate = objResultSet.getString("TOTAL_COUNTER_START_TIME");
                    if(sTCCntrStartDate != null && !sTCCntrStartDate.isEmpty()) {

                        objHistoryPeriodData.setStartDate(objTimeAdapter.unmarshal(sTCCntrStartDate));	
                    }
                    
                    // Get Total Counter History End Date
                    sTCCntrEndDate = objResultSet.getString("TOTAL_COUNTER_END_TIME");
                    if(sTCCntrEndDate != null && !sTCCntrEndDate.isEmpty()) {
                        
                        objHistoryPeriodData.setEndDate(objTimeAdapter.unmarshal(sTCCntrEndDate));		
                    }
                    
                    // Set Total Counter History Period
                    objDeviceCntrInfo.setTotalCntrHistPeriod(objHistoryPeriodData);
                    
                    // Get Size Counter History Start Date
                    objSizePeriodData = new HistoryPeriodData();
                    
                    // The size period follows the same rule as the total period: it is always
                    // attached, and each missing date stays unset on the object.
                    sSizeCntrStartDate = objResultSet.getString("SIZE_COUNTER_START_TIME");
                    if(sSizeCntrStartDate != null && !sSizeCntrStartDate.isEmpty()) {
                            
                        objSizePeriodData.setStartDate(objTimeAdapter.unmarshal(sSizeCntrStartDate));	
                    }

                    sSizeCntrEndDate =objResultSet.getString("SIZE_COUNTER_END_TIME");
                    if(sSizeCntrEndDate != null && !sSizeCntrEndDate.isEmpty()) {

                        objSizePeriodData.setEndDate(objTimeAdapter.unmarshal(sSizeCntrEndDate));		
                    }
                    
                    // Set Size Counter History Period
                    objDeviceCntrInfo.setSizeCntrHistPeriod(objSizePeriodData);
                    
                    // Get Eco Counter History Start Date
                    objEcoCntrHistoryPeriod = new HistoryPeriodData();
                    
                    // The eco period is always attached here as well, even when neither date
                    // column has a value.
                    sEcoCntrStartDate = objResultSet.getString("ECO_COUNTER_START_TIME");
                    if(sEcoCntrStartDate != null && !sEcoCntrStartDate.isEmpty()) {
                            
                        objEcoCntrHistoryPeriod.setStartDate(objTimeAdapter.unmarshal(sEcoCntrStartDate));
                    }
                    
                    // Get Eco Counter History End Date
                    sEcoCntrEndDate = objResultSet.getString("ECO_COUNTER_END_TIME");
                    if(sEcoCntrEndDate != null && !sEcoCntrEndDate.isEmpty()) {

                        objEcoCntrHistoryPeriod.setEndDate(objTimeAdapter.unmarshal(sEcoCntrEndDate));
                    }
                    
                    // Set Eco Counter History Period
                    objDeviceCntrInfo.setEcoCntrHistoryPeriod(objEcoCntrHistoryPeriod);
                    
                    // Get Supply Counter History Start Date
                    objSupplyCntrHistoryPeriod = new HistoryPeriodData();
                    
                    // The supply period is always attached, with only the dates that are present
                    // filled in.
                    sSupplyCntrStartDate = objResultSet.getString("SUPPLY_COUNTER_START_TIME");
                    if(sSupplyCntrStartDate != null && !sSupplyCntrStartDate.isEmpty()) {
                            
                        objSupplyCntrHistoryPeriod.setStartDate(objTimeAdapter.unmarshal(sSupplyCntrStartDate));
                    }
                    
                    // Get Supply Counter History End Date
                    sSupplyCntrEndDate = objResultSet.getString("SUPPLY_COUNTER_END_TIME");
                    if(sSupplyCntrEndDate != null && !sSupplyCntrEndDate.isEmpty()) {

                        objSupplyCntrHistoryPeriod.setEndDate(objTimeAdapter.unmarshal(sSupplyCntrEndDate));
                    }
                    
                    // Set Supply Counter History Period
                    objDeviceCntrInfo.setSupplyCntrHistoryPeriod(objSupplyCntrHistoryPeriod);
                    
                    // Get Device Status History Start Date
                    objDevStatusHistory = new HistoryPeriodData();
                    
                    // The device status alert period is always attached in this method.
                    // getDeviceInfo replaces it with null when either date is absent.
                    sDevStatusCntrStartDate = objResultSet.getString("DEVICE_STATUS_ALERT_START_TIME");
                    if(sDevStatusCntrStartDate != null && !sDevStatusCntrStartDate.isEmpty()) {
                            
                        objDevStatusHistory.setStartDate(objTimeAdapter.unmarshal(sDevStatusCntrStartDate));
                    }
                    
                    // Get Device Status History End Date
                    sDevStatusCntrEndDate = objResultSet.getString("DEVICE_STATUS_ALERT_END_TIME");
                    if(sDevStatusCntrEndDate != null && !sDevStatusCntrEndDate.isEmpty()) {

                        objDevStatusHistory.setEndDate(objTimeAdapter.unmarshal(sDevStatusCntrEndDate));
                    }
                    
                    // Set Device Status History Period
                    objDeviceCntrInfo.setDevStatusHistory(objDevStatusHistory);
                    
                    // Get Device ROM Version History Start Date
                    objROMVersionData = new HistoryPeriodData();
                    
                    sROMVersionStartDate = objResultSet.getString("ROM_VERSION_START_DATE");
                    if(sROMVersionStartDate != null && !sROMVersionStartDate.isEmpty()) {
                            
                        objROMVersionData.setStartDate(objTimeAdapter.unmarshal(sROMVersionStartDate));
                    }
                    
                    // Get Device ROM Version History End Date
                    sROMVersionEndDate = objResultSet.getString("ROM_VERSION_END_DATE");
                    if(sROMVersionEndDate != null && !sROMVersionEndDate.isEmpty()) {

                        objROMVersionData.setEndDate(objTimeAdapter.unmarshal(sROMVersionEndDate));
                    }
                    
                    // Unlike the five periods above, the ROM version period is kept only when both
                    // dates parsed. For example, a start date with an empty ROM_VERSION_END_DATE
                    // gives a null ROM period, not a half-filled one.
                    if(objROMVersionData.getStartDate() != null && objROMVersionData.getEndDate() != null) {
                        // Set Device ROM Version History Period
                        objDeviceCntrInfo.setDevROMHistoryPeriod(objROMVersionData);
                    }
                    else {
                        objDeviceCntrInfo.setDevROMHistoryPeriod(null);
                    }
                    
                     // Get Option History Start Date
                    objOptionData = new HistoryPeriodData();
                    
                    sOptionStartDate = objResultSet.getString("OPTION_INFO_START_DATE");
                    if(sOptionStartDate != null && !sOptionStartDate.isEmpty()) {
                            
                        objOptionData.setStartDate(objTimeAdapter.unmarshal(sOptionStartDate));
                    }
                    
                    // Get Option History End Date
                    sOptionEndDate = objResultSet.getString("OPTION_INFO_END_DATE");
                    if(sOptionEndDate != null && !sOptionEndDate.isEmpty()) {

                        objOptionData.setEndDate(objTimeAdapter.unmarshal(sOptionEndDate));
                    }				
                    
                    // The option period uses the same rule as the ROM period: both dates must be
                    // present, or the device gets null.
                    if(objOptionData.getStartDate() != null && objOptionData.getEndDate() != null) {
                        // Set Option History Period
                        objDeviceCntrInfo.setDevOptionHistoryPeriod(objOptionData);
                    }
                    else {
                        objDeviceCntrInfo.setDevOptionHistoryPeriod(null);
                    }
                    
                    // Each device object is new per row, so list entries never share period
                    // objects. They do share the single objTimeAdapter used for parsing.
                    lstDeviceCounterInfo.add(objDeviceCntrInfo);
                }
                
                // Close the statement
                objStmt.close();
                // Clearing the reference after an explicit close stops the finally clause from
                // closing the statement a second time.
                objStmt = null;
                
                return lstDeviceCounterInfo;
            }
            catch(SQLException ex){
                
                // Re throw
                throw ex;
            }	
        }
        catch (Exception ex) {

            // This handler also catches the SQLException rethrown by the inner catch, as well as
            // parse and unmarshal failures. So in practice every failure inside the try reaches
            // the caller as a null return with error 23313, not as a thrown exception.
            m_objErrorInfo = new ErrorInfo(23313, ex);
            return null;
        }
        finally {

            // The statement is still open here only on paths that returned early after it was
            // created, such as a null ResultSet, or on paths that threw. A failure while closing
            // it is ignored so that it cannot replace the result or error already decided.
            if(objStmt != null) {
                // Release the statement
                try {
                    objStmt.close();
                    objStmt = null;
                }
                catch(SQLException ex)
                {	
                }
            }
        }
    }
    
     /**
    Name: getDeviceInfo
    Description: This function is used to get the device record from the
                COUNTER_HISTORY_RANGE_INFO table.
    Parameter(s)
       objConnect: Holds database connection object.(Input Parameter)
       sDeviceID: Holds device ID(Input Parameter).
       bDevExist: To hold whether the device already exists in the table or not (output Parameter)
    Return Value:
       Returns DeviceCnterInfo if given device already there otherwise returns null.
    */
    private DeviceCnterInfo getDeviceInfo(Connection objConnect, String sDeviceID,DataType<Boolean>bDevExist) throws SQLException {
        // The statement is kept outside the try blocks for the same reason as in getDeviceList:
        // the finally clause must be able to close it.
        Statement objStmt = null;
        ResultSet objResultSet;
        String sQuery = "", sDeviceLocalID = "";
        String sCreateIndexQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        Object objValue;
        String sTCCntrStartDate, sTCCntrEndDate;
        String sSizeCntrStartDate, sSizeCntrEndDate, sLastUpdateDate;
        String sEcoCntrStartDate, sEcoCntrEndDate;
        String sSupplyCntrStartDate, sSupplyCntrEndDate;
        String sDevStatusCntrStartDate, sDevStatusCntrEndDate;
        String sROMVersionStartDate, sROMVersionEndDate;
        String sOptionStartDate, sOptionEndDate;

        HistoryPeriodData objHistoryPeriodData;
        HistoryPeriodData objSizePeriodData;
        HistoryPeriodData objEcoCntrHistoryPeriod;
        HistoryPeriodData objSupplyCntrHistoryPeriod;
        HistoryPeriodData objDevStatusHistory;
        HistoryPeriodData objROMVersionData;
        HistoryPeriodData objOptionData;

        UTCDateTimeAdapter objTimeAdapter = null;
        
        // bDevExist is set to false first, so the caller's holder reads false on every path that
        // does not find a row, including all error paths. A null bDevExist makes this first call
        // throw NullPointerException, which the outer catch records as error 23314.
        try
        {
            // Set the Default value
            bDevExist.setValue(false);
            
            // The device ID is checked before the connection, so when both are invalid the
            // recorded code is 23371.
            if((sDeviceID == null) || (sDeviceID.isEmpty() == true))
            {
                m_objErrorInfo = new ErrorInfo(23371, "getDeviceInfo - Invalid Function Argument(sDeviceID)");
                // Setting the parameter to null only changes this method's local reference. The
                // caller's holder keeps the false value set on entry, so callers must tell an
                // error apart from "not found" through m_objErrorInfo.
                bDevExist=null;
                return null;
            }
            
            if(objConnect == null)
            {
                m_objErrorInfo = new ErrorInfo(23378, "getDeviceInfo - Invalid Function Argument(objConnect)");
                bDevExist=null;
                return null;
            }
            
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            
            objTimeAdapter = new UTCDateTimeAdapter();
            
            DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
            
            try {

                // In contrast to getDeviceList, a missing table is created here, together with its
                // index, so a lookup on a fresh database leaves the table in place. The query then
                // finds no row and returns null with bDevExist false.
                if(objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO") == false) {
                    
                    if(objDCASQLiteUtility.getErrorInfo() != null) {
                        
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        bDevExist=null;
                        return null;
                    }
                    else {
                        // Create Table
                        sQuery = objSQliteCreator.createCounterHistoryRangeTableQurey();
                        
                        // Both the table and the index statements are built before either one
                        // runs. A failure to build either statement therefore returns before
                        // anything is created in the database.
                        if(sQuery == null){
                        
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            bDevExist=null;
                            return null;
                        }

                        DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-getDeviceInfo()-createCounterHistoryRangeTableQurey: Query: " + sQuery);
                        
                        // Create Table Index
                        sCreateIndexQuery = objSQliteCreator.createCounterHistoryRangeIndexQuery();
                        
                        if(sCreateIndexQuery == null) {

                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            objConnect.rollback();
                            bDevExist=null;
                            return null;
                        }

                        DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-getDeviceInfo()-createCounterHistoryRangeIndexQuery: Query: " + sCreateIndexQuery);
                        
                        // Create the table in the database
                        if(objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {

                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            
                            // Rollback the transaction
                            objConnect.rollback();
                            bDevExist=null;
                            return null;
                        }
                        
                        // Create the index
                        if(objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false) {

                            // If the index creation fails, the table created just before it is
                            // part of the same rollback. Whether it is really undone depends on
                            // the connection's transaction mode and on how createTable executes
                            // its statement.
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            
                            // Rollback the transaction
                            objConnect.rollback();
                            bDevExist=null;
                            return null;
                        }				
                    }
                }

                // The device ID goes to the query builder, and the builder alone decides how it is
                // placed into the SQL text. A null query means the builder failed.
                sQuery = objSQliteCreator.getCounterHistDeviceFromDeviceIDQuery(sDeviceID);
                
                if(sQuery == null){
                    
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    
                    // Rollback the transaction
                    objConnect.rollback();
                    bDevExist=null;
                    return null;
                }

                DCALogManager.Trace("SQLITE	SQLite_CounterHistoryManager-getDeviceInfo()-getCounterHistDeviceFromDeviceIDQuery: Query: " + sQuery);

                objStmt = objConnect.createStatement();
                
                objResultSet = objStmt.executeQuery(sQuery);
                
                if(objResultSet == null){
                    // This guard sets error 23337 and mirrors the null-ResultSet check in
                    // getDeviceList.
                    m_objErrorInfo = new ErrorInfo(23337, "Invalid result set. ((objResultSet == null)");
                    bDevExist=null;
                    return null;       
                }
                
                // Only the first matching row is read. If several rows share a DEVICE_ID, the rest
                // are ignored, and their order depends on the query.
                if(objResultSet.next()){
                    
                    objDeviceCnterInfo = new DeviceCnterInfo();
                    
                    // Get Device ID
                    sDeviceLocalID = objResultSet.getString("DEVICE_ID");
                    objDeviceCnterInfo.setDeviceID(sDeviceLocalID);
                    
                    // As in getDeviceList, an SQL NULL in TC reads as 0, and a TC_UNIT value that
                    // cannot be parsed aborts the lookup with error 23314.
                    Long nTC = objResultSet.getLong("TC");
                    objDeviceCnterInfo.setTC(nTC);
                    
                    objValue= objResultSet.getObject("TC_UNIT");
                    if(objValue != null && !objValue.toString().isEmpty()){
                        objDeviceCnterInfo.setTCUnit(Integer.parseInt(objValue.toString()));
                    }
                    
                    // LAST_UPDATE_DATE
                    sLastUpdateDate = objResultSet.getString("LAST_UPDATE_DATE");
                    if(sLastUpdateDate != null && !sLastUpdateDate.isEmpty()) {
                        
                        objDeviceCnterInfo.setLastUpdateDate(objTimeAdapter.unmarshal(sLastUpdateDate));
                    }
                    
                    // Get Total Counter History Start Date
                    objHistoryPeriodData = new HistoryPeriodData();
                    
                    sTCCntrStartDate = objResultSet.getString("TOTAL_COUNTER_START_TIME");
                    if(sTCCntrStartDate != null && !sTCCntrStartDate.isEmpty()) {

                        objHistoryPeriodData.setStartDate(objTimeAdapter.unmarshal(sTCCntrStartDate));	
                    }
                    
                    // Get Total Counter History End Date
                    sTCCntrEndDate = objResultSet.getString("TOTAL_COUNTER_END_TIME");
                    if(sTCCntrEndDate != null && !sTCCntrEndDate.isEmpty()) {
                        
                        objHistoryPeriodData.setEndDate(objTimeAdapter.unmarshal(sTCCntrEndDate));		
                    }
                    
                    // In this method every period is stored only when both its start and end dates
                    // parsed, and otherwise it is null. For example, a TOTAL_COUNTER_START_TIME
                    // with an empty end time gives a null total period here, while getDeviceList
                    // would attach a period with only the start date set.
                    if(objHistoryPeriodData.getStartDate() != null && objHistoryPeriodData.getEndDate() != null) {
                        // Set Total Counter History Period
                        objDeviceCnterInfo.setTotalCntrHistPeriod(objHistoryPeriodData);
                    }
                    else {
                        objDeviceCnterInfo.setTotalCntrHistPeriod(null);
                    }
                    
                    // Get Size Counter History Start Date
                    objSizePeriodData = new HistoryPeriodData();
                    
                    sSizeCntrStartDate = objResultSet.getString("SIZE_COUNTER_START_TIME");
                    if(sSizeCntrStartDate != null && !sSizeCntrStartDate.isEmpty()) {
                            
                        objSizePeriodData.setStartDate(objTimeAdapter.unmarshal(sSizeCntrStartDate));	
                    }

                    sSizeCntrEndDate =objResultSet.getString("SIZE_COUNTER_END_TIME");
                    if(sSizeCntrEndDate != null && !sSizeCntrEndDate.isEmpty()) {

                        objSizePeriodData.setEndDate(objTimeAdapter.unmarshal(sSizeCntrEndDate));		
                    }
                    
                    // The size period is dropped to null unless both SIZE_COUNTER dates are
                    // present.
                    if(objSizePeriodData.getStartDate() != null && objSizePeriodData.getEndDate() != null) {
                        // Set Size Counter History Period
                        objDeviceCnterInfo.setSizeCntrHistPeriod(objSizePeriodData);
                    }
                    else {
                        objDeviceCnterInfo.setSizeCntrHistPeriod(null);
                    }
                    
                    // Get Eco Counter History Start Date
                    objEcoCntrHistoryPeriod = new HistoryPeriodData();
                    
                    sEcoCntrStartDate = objResultSet.getString("ECO_COUNTER_START_TIME");
                    if(sEcoCntrStartDate != null && !sEcoCntrStartDate.isEmpty()) {
                            
                        objEcoCntrHistoryPeriod.setStartDate(objTimeAdapter.unmarshal(sEcoCntrStartDate));
                    }
                    
                    // Get Eco Counter History End Date
                    sEcoCntrEndDate = objResultSet.getString("ECO_COUNTER_END_TIME");
                    if(sEcoCntrEndDate != null && !sEcoCntrEndDate.isEmpty()) {

                        objEcoCntrHistoryPeriod.setEndDate(objTimeAdapter.unmarshal(sEcoCntrEndDate));
                    }

                    // The eco period follows the same both-dates-or-null rule.
                    if(objEcoCntrHistoryPeriod.getStartDate() != null && objEcoCntrHistoryPeriod.getEndDate() != null) {
                        // Set Eco Counter History Period
                        objDeviceCnterInfo.setEcoCntrHistoryPeriod(objEcoCntrHistoryPeriod);
                    }
                    else {
                        objDeviceCnterInfo.setEcoCntrHistoryPeriod(null);
                    }
                    
                    // Get Supply Counter History Start Date
                    objSupplyCntrHistoryPeriod = new HistoryPeriodData();
                    
                    sSupplyCntrStartDate = objResultSet.getString("SUPPLY_COUNTER_START_TIME");
                    if(sSupplyCntrStartDate != null && !sSupplyCntrStartDate.isEmpty()) {
                            
                        objSupplyCntrHistoryPeriod.setStartDate(objTimeAdapter.unmarshal(sSupplyCntrStartDate));
                    }
                    
                    // Get Supply Counter History End Date
                    sSupplyCntrEndDate = objResultSet.getString("SUPPLY_COUNTER_END_TIME");
                    if(sSupplyCntrEndDate != null && !sSupplyCntrEndDate.isEmpty()) {

                        objSupplyCntrHistoryPeriod.setEndDate(objTimeAdapter.unmarshal(sSupplyCntrEndDate));
                    }
                    
                    // The supply period is null unless both supply dates parsed.
                    if(objSupplyCntrHistoryPeriod.getStartDate() != null && objSupplyCntrHistoryPeriod.getEndDate() != null) {
                        // Set Supply Counter History Period
                        objDeviceCnterInfo.setSupplyCntrHistoryPeriod(objSupplyCntrHistoryPeriod);
                    }
                    else {
                        objDeviceCnterInfo.setSupplyCntrHistoryPeriod(null);
                    }
                    
                    // Get Device Status History Start Date
                    objDevStatusHistory = new HistoryPeriodData();
                    
                    sDevStatusCntrStartDate = objResultSet.getString("DEVICE_STATUS_ALERT_START_TIME");
                    if(sDevStatusCntrStartDate != null && !sDevStatusCntrStartDate.isEmpty()) {
                            
                        objDevStatusHistory.setStartDate(objTimeAdapter.unmarshal(sDevStatusCntrStartDate));
                    }
                    
                    // Get Device Status History End Date
                    sDevStatusCntrEndDate = objResultSet.getString("DEVICE_STATUS_ALERT_END_TIME");
                    if(sDevStatusCntrEndDate != null && !sDevStatusCntrEndDate.isEmpty()) {

                        objDevStatusHistory.setEndDate(objTimeAdapter.unmarshal(sDevStatusCntrEndDate));
                    }
                    
                    // Set Device Status History Period
                    objDeviceCnterInfo.setDevStatusHistory(objDevStatusHistory);
                    
                     // The status period was already attached just above. This check then replaces
                     // it with null when either alert date is missing, so its final value follows
                     // the same both-dates rule as the other periods.
                     if(objDevStatusHistory.getStartDate() != null && objDevStatusHistory.getEndDate() != null) {
                        // Set Device Status History Period
                        objDeviceCnterInfo.setDevStatusHistory(objDevStatusHistory);
                    }
                    else {
                        objDeviceCnterInfo.setDevStatusHistory(null);
                    }
                     
                    // Get Device ROM Version History Start Date
                    objROMVersionData = new HistoryPeriodData();
                    
                    sROMVersionStartDate = objResultSet.getString("ROM_VERSION_START_DATE");
                    if(sROMVersionStartDate != null && !sROMVersionStartDate.isEmpty()) {
                            
                        objROMVersionData.setStartDate(objTimeAdapter.unmarshal(sROMVersionStartDate));
                    }
                    
                    // Get Device ROM Version History End Date
                    sROMVersionEndDate = objResultSet.getString("ROM_VERSION_END_DATE");
                    if(sROMVersionEndDate != null && !sROMVersionEndDate.isEmpty()) {

                        objROMVersionData.setEndDate(objTimeAdapter.unmarshal(sROMVersionEndDate));
                    }
                    
                    // The ROM version period is kept only with both dates, as in getDeviceList.
                    if(objROMVersionData.getStartDate() != null && objROMVersionData.getEndDate() != null) {
                        // Set Device ROM Version History Period
                        objDeviceCnterInfo.setDevROMHistoryPeriod(objROMVersionData);
                    }
                    else {
                        objDeviceCnterInfo.setDevROMHistoryPeriod(null);
                    }
                    
                    // Get Option History Start Date
                    objOptionData = new HistoryPeriodData();
                    
                    sOptionStartDate = objResultSet.getString("OPTION_INFO_START_DATE");
                    if(sOptionStartDate != null && !sOptionStartDate.isEmpty()) {
                            
                        objOptionData.setStartDate(objTimeAdapter.unmarshal(sOptionStartDate));
                    }
                    
                    // Get Option History End Date
                    sOptionEndDate = objResultSet.getString("OPTION_INFO_END_DATE");
                    if(sOptionEndDate != null && !sOptionEndDate.isEmpty()) {

                        objOptionData.setEndDate(objTimeAdapter.unmarshal(sOptionEndDate));
                    }				
                    
                    // The option period is kept only with both dates, as in getDeviceList.
                    if(objOptionData.getStartDate() != null && objOptionData.getEndDate() != null) {
                        // Set Option History Period
                        objDeviceCnterInfo.setDevOptionHistoryPeriod(objOptionData);
                    }
                    else {
                        objDeviceCnterInfo.setDevOptionHistoryPeriod(null);
                    }
                    
                    // The flag becomes true only after a row has been fully mapped. A parse
                    // failure part-way through the row leaves it false and returns null through
                    // the outer catch.
                    bDevExist.setValue(true);
                }
                
                // Close the statement
                objStmt.close();
                // The explicit close on the normal path is followed by clearing the reference, so
                // the finally clause skips this statement.
                objStmt = null;
                
                // The result is null both when no row matched and on every error. The combination
                // of bDevExist and m_objErrorInfo is the only way to tell those cases apart.
                return objDeviceCnterInfo;
            }
            catch(SQLException ex){
                // The SQLException rethrown here is caught by the enclosing catch(Exception), so
                // it is recorded as error 23314 and never leaves the method.
                bDevExist=null;
                
                // Re throw
                throw ex;
            }	
        }
        catch (Exception ex) {

            // This handler receives rethrown SQL errors, date unmarshal failures, TC_UNIT parse
            // failures and a NullPointerException from a null bDevExist. All of them are reported
            // as code 23314 with a null return.
            m_objErrorInfo = new ErrorInfo(23314, ex);
            bDevExist=null;
            return null;
        }
        finally {

            // This cleanup runs only when an early return or an exception left the statement open.
            // A failure while closing it is ignored so that it cannot replace the result already
            // decided.
            if(objStmt != null) {
                // Release the statement
                try {
                    objStmt.close();
                    objStmt = null;
                }
                catch(SQLException ex)
                {	
                }
            }
        }
    }
    /**
     * Lookup array indexed by EnClassification ordinal that gives the case numbers used by every
     * switch below. It is reached through the like-named method call, not read directly.
     */
    private static volatile int[] m_arrClassificationSwitchTable;

	// Maps an EnClassification ordinal to its 1-based position in the enum's declaration, the case
	// index used by the switches on this table.
	private static int[] getClassificationSwitchTable() {
		if (m_arrClassificationSwitchTable == null) {
			int[] arTable = new int[EnClassification.values().length];
			for (EnClassification en : EnClassification.values())
				arTable[en.ordinal()] = en.ordinal() + 1;
			m_arrClassificationSwitchTable = arTable;
		}
		return m_arrClassificationSwitchTable;
	}

    /**
     * Returns true once the new or merged record has been written. Arguments are checked in this
     * order: connection, device ID, date, counter data. Each check has its own error code, and
     * nothing touches the database before all of them pass.
     */
    private boolean addDeviceCntrData(Connection objConnect, String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, CounterData objCntrData) throws SQLException
    {
        // Declared outside the try so the finally block can still close it when executeUpdate
        // throws.
        Statement objStmt = null;
        String sQuery = "";
        String sCreateIndexQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        // Tells updateDeviceInfo whether the stored record already has a period for the incoming
        // counter type. It stays false for a brand-new device and for any classification without a
        // case in the switch below.
        boolean bCounterTypeNodeExists = false;
        
        try
        {
            if (objConnect == null) 
            {
                m_objErrorInfo = new ErrorInfo(23379,
                                               "addDeviceCntrData - Invalid Function Argument(objConnect)");
                return false;
            }
                
            if((sDeviceID == null) || (sDeviceID.isEmpty()))
            {
                m_objErrorInfo = new ErrorInfo(23372,
                        "addDeviceCntrData - Invalid Function Argument(sDeviceID)");
                return false;
            }
            
            if (dtLastUpdate == null) 
            {
                m_objErrorInfo = new ErrorInfo(23391,
                                               "addDeviceCntrData - Invalid Function Argument(dtLastUpdate)");
                return false;
            }
            
            if (objCntrData == null) 
            {
                m_objErrorInfo = new ErrorInfo(23392,
                                               "addDeviceCntrData - Invalid Function Argument(objCntrData)");
                return false;
            }
                
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            
            try 
            {
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                //Check and create database schema required
                if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO"))
                {
                    // A false result together with a recorded error means the existence check
                    // itself failed, so no table is created and that error is passed on.
                    if(objDCASQLiteUtility.getErrorInfo() != null)
                    {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        return false;
                    }
                    
                    //Create Counter History Table
                    //------------------------------------------------------------------------------------
                    // 1. Create COUNTER_HISTORY_RANGE_INFO table
                    //------------------------------------------------------------------------------------
                    sQuery = objSQliteCreator.createCounterHistoryRangeTableQurey();
                    // A null query means the builder failed and holds its own error. That error is
                    // copied so the caller sees the builder's reason, and the connection's open
                    // transaction is rolled back.
                    if(sQuery == null)
                    {
                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return false;
                    }
                    
                    DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-addDeviceCntrData()-createCounterHistoryRangeTableQurey: Query: " + sQuery);
                    
                    //Create Counter history Index table query
                    sCreateIndexQuery = objSQliteCreator.createCounterHistoryRangeIndexQuery();
                    if(sCreateIndexQuery == null)
                    {
                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return false;
                    }
                    DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-addDeviceCntrData()-createCounterHistoryRangeIndexQuery: Query: " + sCreateIndexQuery);
                    
                    
                    //Create the table and its index
                    if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
                    {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return false;
                    }
                    
                    if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
                    {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return false;
                    }
                }
                
                DataType<Boolean> bDevExist = new DataType<Boolean>();
                //check for device counter info exist or not
                ErrorInfo objPrevError = m_objErrorInfo;
                objDeviceCnterInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                // A null from getDeviceInfo that records no new error means the device has no
                // stored row, so a fresh record is built. A null with a new error is a failure.
                // Otherwise the stored record is merged with the new data.
                if (objDeviceCnterInfo == null && m_objErrorInfo != objPrevError) return false;
                if(objDeviceCnterInfo == null)
                {
                    objDeviceCnterInfo = createNewDeviceInfo(sDeviceID, 
                                                             dtLastUpdate, 
                                                             nTC, 
                                                             nTCUnit, 
                                                             objCntrData);
                    // createNewDeviceInfo has already recorded its own error for the switch and
                    // exception cases, so none is set here.
                    if (objDeviceCnterInfo == null) return false;
                }
                else
                {
                    // -1 means keep the stored value. For example, nTC = -1 with a stored TC of
                    // 5000 becomes 5000 before updateDeviceInfo, so the write does not lose it.
                    // nTCUnit follows the same rule.
                    if (nTC != null && nTC == -1)               nTC = objDeviceCnterInfo.getTC();
                    if (nTCUnit == -1)                          nTCUnit = objDeviceCnterInfo.getTCUnit();
                    // Case numbers come from the EnClassification switch table
                    switch (getClassificationSwitchTable()[objCntrData.getCounterType().ordinal()])
                    {
                        case 1:
                            if (objDeviceCnterInfo.getTotalCntrHistPeriod() != null)    bCounterTypeNodeExists = true;
                            break;
                        case 2:
                            if (objDeviceCnterInfo.getSizeCntrHistPeriod() != null)         bCounterTypeNodeExists = true;
                            break;
                        case 3:
                            if (objDeviceCnterInfo.getEcoCntrHistoryPeriod() != null)       bCounterTypeNodeExists = true;
                            break;
                        case 4:
                            if (objDeviceCnterInfo.getDevStatusHistory() != null)       bCounterTypeNodeExists = true;
                            break;
                        case 5:
                            if (objDeviceCnterInfo.getSupplyCntrHistoryPeriod() != null)    bCounterTypeNodeExists = true;
                            break;
                        case 7:
                            if (objDeviceCnterInfo.getDevROMHistoryPeriod() != null)        bCounterTypeNodeExists = true;
                            break;
                        case 8:
                            if (objDeviceCnterInfo.getDevOptionHistoryPeriod() != null)     bCounterTypeNodeExists = true;
                            break;
                        default:
                            break;
                    }
                    //update device counter information
                    objDeviceCnterInfo = updateDeviceInfo(sDeviceID, 
                                                          dtLastUpdate,
                                                          nTC,
                                                          nTCUnit,
                                                          objCntrData,
                                                          objDeviceCnterInfo,
                                                          bCounterTypeNodeExists);
                    if (objDeviceCnterInfo == null) return false;
                }

                // The same add/update query builder serves both the freshly built record and the
                // merged one.
                sQuery = objSQliteCreator.getCounterHistDeviceAddUpdateQuery(objDeviceCnterInfo);
                if (sQuery == null) 
                {
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    //Rollback the transaction
                    objConnect.rollback();
                    return false;
                }
                
                DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-addDeviceCntrData()-getCounterHistDeviceAddUpdateQuery: Query: " + sQuery);
                
                // A new Statement is used for each write. It is closed and nulled straight away,
                // so the finally block only closes it when executeUpdate threw.
                objStmt = objConnect.createStatement();
                objStmt.executeUpdate(sQuery);
                objStmt.close();
                objStmt = null;  
            } 
            catch (SQLException ex) 
            {
                // The outer catch still catches this rethrown SQLException, so any SQL failure
                // ends as error 23315 and a false result instead of leaving the method.
                throw ex;
            } 
        }
        catch (Exception ex) 
        {
            // Records the error and returns false without calling rollback.
            m_objErrorInfo = new ErrorInfo(23315, ex);
            return false;
        }
        finally
        {
            //Release the statement
            if(objStmt != null)
            {
                try
                {
                    // Close errors during cleanup are swallowed so they cannot replace the
                    // method's own result.
                    objStmt.close();
                    objStmt = null;       
                }
                catch(SQLException ex)
                {

                }
            }
        }

        return true;
    }
    
    /**
     * Deletes the device's row and returns the record read just before the delete. The result is
     * null on bad arguments or failure, and also when the device has no stored row; in that case
     * no delete query is run.
     */
    private DeviceCnterInfo deleteDevice(Connection objConnect, String sDeviceID) throws SQLException
    {
        Statement objStmt = null;
        String sQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        
        try
        {
            if (objConnect == null) 
            {
                m_objErrorInfo = new ErrorInfo(23380,
                                               "deleteDevice - Invalid Function Argument(objConnect)");
                return null;
            }
            
            if((sDeviceID == null) || (sDeviceID.isEmpty()))
            {
                m_objErrorInfo = new ErrorInfo(23373,
                        "deleteDevice - Invalid Function Argument(sDeviceID)");
                return null;
            }
                
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            
            try 
            {
                DataType<Boolean> bDevExist = new DataType<Boolean>();
                objDeviceCnterInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                // The device must exist before its delete query is built. A missing row returns
                // null here without setting a new error.
                if (objDeviceCnterInfo == null) return null;
                
                sQuery = objSQliteCreator.getCounterHistDeviceDeleteQuery(sDeviceID);
                if (sQuery == null) 
                {
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    //Rollback the transaction
                    objConnect.rollback();
                    return null;
                }

                DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteDevice()-getCounterHistDeviceDeleteQuery: Query: " + sQuery);
                
                objStmt = objConnect.createStatement();
                objStmt.executeUpdate(sQuery);
                objStmt.close();
                objStmt = null;  
            } 
            catch (SQLException ex) 
            {
                // As in addDeviceCntrData, the outer catch turns this SQLException into error
                // 23316 and a null result.
                throw ex;
            } 
        }
        catch (Exception ex) 
        {
            m_objErrorInfo = new ErrorInfo(23316, ex);
            return null;
        }
        finally
        {
            //Release the statement
            if(objStmt != null)
            {
                try
                {
                    objStmt.close();
                    objStmt = null;       
                }
                catch(SQLException ex)
                {

                }
            }       
        }
        
        return objDeviceCnterInfo;        
    }
    
    /**
     * Replaces the period of one classification on the stored record and writes the whole record
     * back. A null objDateRange clears that period, which is how deleteDevCntrData removes one.
     * Returns the record as written, or null on failure.
     */
    private DeviceCnterInfo updateDevCntrData(Connection objConnect, String sDeviceID, EnClassification enCntType, 
                                              HistoryPeriodData objDateRange) throws SQLException
    {
        Statement objStmt = null;
        String sQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        
        try
        {
            if (objConnect == null) 
            {
                m_objErrorInfo = new ErrorInfo(23381,
                                               "updateDevCntrData - Invalid Function Argument(objConnect)");
                return null;
            }
            
            if((sDeviceID == null) || (sDeviceID.isEmpty()))
            {
                m_objErrorInfo = new ErrorInfo(23374,
                        "updateDevCntrData - Invalid Function Argument(sDeviceID)");
                return null;
            }
                
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
            // Unlike addDeviceCntrData, this path never creates the schema. A missing range table
            // is an error (23295) unless the existence check itself failed.
            try 
            {
                //Check that the range table exists
                if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO"))
                {
                    if(objDCASQLiteUtility.getErrorInfo() != null)
                    {
                        m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                        return null;
                    }
                    
                    m_objErrorInfo = new ErrorInfo(23295, "deleteDeviceInfo(): COUNTER_HISTORY_RANGE_INFO table is not exist");
                    return null;
                }
                
                DataType<Boolean> bDevExist = new DataType<Boolean>();
                objDeviceCnterInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                // A device without a stored row cannot be updated, so the method returns null
                // without writing.
                if (objDeviceCnterInfo == null) return null;
                
                // Case numbers come from the EnClassification switch table
                switch (getClassificationSwitchTable()[enCntType.ordinal()])
                {
                    case 1:
                        objDeviceCnterInfo.setTotalCntrHistPeriod(objDateRange);
                        break;
                    case 2:
                        objDeviceCnterInfo.setSizeCntrHistPeriod(objDateRange);
                        break;
                    case 3:
                        objDeviceCnterInfo.setEcoCntrHistoryPeriod(objDateRange);
                        break;
                    case 4:
                        objDeviceCnterInfo.setDevStatusHistory(objDateRange);
                        break;
                    case 5:
                        objDeviceCnterInfo.setSupplyCntrHistoryPeriod(objDateRange);
                        break;
                    case 7:
                        objDeviceCnterInfo.setDevROMHistoryPeriod(objDateRange);
                        break;
                    case 8:
                        objDeviceCnterInfo.setDevOptionHistoryPeriod(objDateRange);
                        break;
                    default:
                        m_objErrorInfo = new ErrorInfo(23394,
                                                       "updateDevCntrData - Invalid input parameter(Countert type)");
                        return null;
                }
                // The full record is written, not just the changed period, so the query always
                // reflects every slot of objDeviceCnterInfo.
                sQuery = objSQliteCreator.getCounterHistDeviceAddUpdateQuery(objDeviceCnterInfo);
                if (sQuery == null) 
                {
                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                    //Rollback the transaction
                    objConnect.rollback();
                    return null;
                }

                DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-updateDevCntrData()-getCounterHistDeviceAddUpdateQuery: Query: " + sQuery);
                
                objStmt = objConnect.createStatement();
                objStmt.executeUpdate(sQuery);
                objStmt.close();
                objStmt = null;  
            } 
            catch (SQLException ex) 
            {
                throw ex;
            } 
        }
        catch (Exception ex) 
        {
            m_objErrorInfo = new ErrorInfo(23317, ex);
            return null;
        }
        finally
        {
            //Release the statement
            if(objStmt != null)
            {
                try
                {
                    objStmt.close();
                    objStmt = null;       
                }
                catch(SQLException ex)
                {

                }
            }      
        }
        
        return objDeviceCnterInfo;        
    }
    
    /**
     * Clears one classification's period and, when bDelEmptyNode is true and no period remains,
     * deletes the whole device row. Returns the locally updated record, or null on failure. It
     * also returns null when the device has no stored row, in which case nothing is changed.
     */
    private DeviceCnterInfo deleteDevCntrData(Connection objConnect, 
                                              String sDeviceID, 
                                              EnClassification enCntrType, 
                                              boolean bDelEmptyNode) throws SQLException
    {
        Statement objStmt = null;
        String sQuery = "";
        SQLite_COUNTERHISTORY objSQliteCreator = null;
        DeviceCnterInfo objDeviceCnterInfo = null;
        
        try
        {
            // Here the device ID is checked before the connection (23375, then 23376), the reverse
            // of the other methods.
            if((sDeviceID == null) || (sDeviceID.isEmpty()))
            {
                m_objErrorInfo = new ErrorInfo(23375,
                        "deleteDevCntrData - Invalid Function Argument(sDeviceID)");
                 return null;
            }
                
            if (objConnect == null) 
            {
                m_objErrorInfo = new ErrorInfo(23376,
                                               "deleteDevCntrData - Invalid Function Argument(objConnect)");
                return null;
            }
            
            objSQliteCreator = new SQLite_COUNTERHISTORY();
            try 
            {
                DataType<Boolean> bDevExist = new DataType<Boolean>();
                // A null record does not end the method at once: the statement is still created
                // and closed, and the method falls through to return null.
                objDeviceCnterInfo = getDeviceInfo(objConnect, sDeviceID, bDevExist);
                
                objStmt = objConnect.createStatement();
                //delete an counter data node
                if (objDeviceCnterInfo != null)
                {
                    // Case numbers come from the EnClassification switch table
                    switch (getClassificationSwitchTable()[enCntrType.ordinal()])
                {
                    // Clearing the slot on this local copy only drives the emptiness check below.
                    // The database row is changed by the updateDevCntrData call, which reads the
                    // record again and writes null for the same type.
                    case 1:
                        objDeviceCnterInfo.setTotalCntrHistPeriod(null);
                        break;
                    case 2:
                        objDeviceCnterInfo.setSizeCntrHistPeriod(null);
                        break;
                    case 3:
                        objDeviceCnterInfo.setEcoCntrHistoryPeriod(null);
                        break;
                    case 4:
                        objDeviceCnterInfo.setDevStatusHistory( null);
                        break;
                    case 5:
                        objDeviceCnterInfo.setSupplyCntrHistoryPeriod(null);
                        break;
                    case 7:
                        objDeviceCnterInfo.setDevROMHistoryPeriod(null);
                        break;
                    case 8:
                        objDeviceCnterInfo.setDevOptionHistoryPeriod(null);
                        break;
                    // An unmapped type records 23395 and returns before anything is written, so
                    // the row-deletion check is never reached.
                    default:
                        m_objErrorInfo = new ErrorInfo(23395,
                                                       "deleteDevCntrData - Invalid Function Argument(enCntrType)");
                        return null;
                }
                    // Passing null as the range is what clears the period in the database. A
                    // failure there leaves updateDevCntrData's own error in m_objErrorInfo.
                    if (updateDevCntrData(objConnect, sDeviceID, enCntrType, null) == null) return null;
                }
                //Check that Counter history node required to delete or not.
                if (objDeviceCnterInfo != null && bDelEmptyNode && objDeviceCnterInfo.getTotalCntrHistPeriod() == null &&
                    objDeviceCnterInfo.getSizeCntrHistPeriod() == null && 
                    objDeviceCnterInfo.getSupplyCntrHistoryPeriod() == null &&
                    objDeviceCnterInfo.getEcoCntrHistoryPeriod() == null &&
                    objDeviceCnterInfo.getDevStatusHistory() == null &&
                    objDeviceCnterInfo.getDevROMHistoryPeriod() == null &&
                    objDeviceCnterInfo.getDevOptionHistoryPeriod() == null)
                {
                    // The builder receives only the device ID. The decision to remove the row is
                    // made here from the local emptiness check.
                    sQuery = objSQliteCreator.getCounterHistDeviceDeleteWithAllEmptyPeriodQuery(sDeviceID);
                    if (sQuery == null) 
                    {
                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                        //Rollback the transaction
                        objConnect.rollback();
                        return null;
                    }
                    
                    DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteDevCntrData()-getCounterHistDeviceDeleteWithAllEmptyPeriodQuery: Query: " + sQuery);
                    
                    // Reuses the statement created before the switch, which is then closed below
                    // on the normal path.
                    objStmt.executeUpdate(sQuery);
                }
                
                objStmt.close();
                objStmt = null;  
            } 
            catch (SQLException ex) 
            {
                throw ex;
            } 
        }
        catch (Exception ex) 
        {
            // Reached for runtime failures and for SQL errors rethrown above. As in the other
            // paths, no rollback is called here.
            m_objErrorInfo = new ErrorInfo(23318, ex);
            return null;
        }
        finally
        {
            //Release the statement
            if(objStmt != null)
            {
                try
                {
                    objStmt.close();
                    objStmt = null;       
                }
                catch(SQLException ex)
                {

                }
            }        
        }

        return objDeviceCnterInfo;
    }
    
    /**
     * Builds a new record in memory only; nothing is written to the database here. TC and TC unit
     * are skipped when they are -1, so nTCUnit = -1 leaves the unit as a new DeviceCnterInfo has
     * it. The counter type's period comes from getDevCntrDataRangeDate and goes into the single
     * slot chosen by the switch, and every other slot stays unset.
     */
    private DeviceCnterInfo createNewDeviceInfo(String sDevID,
                                                Date dtLastUpdate, 
                                                Long nTC,
                                                int nTCUnit,
                                                CounterData objCntrData)
    {
        DeviceCnterInfo objDeviceInfo = null;
        HistoryPeriodData objHistPeriodData = null;

        try 
        {
            objDeviceInfo = new DeviceCnterInfo();

            objDeviceInfo.setDeviceID(sDevID);
            if (nTC != -1) objDeviceInfo.setTC(nTC);
            if (nTCUnit != -1) objDeviceInfo.setTCUnit(nTCUnit);
            objDeviceInfo.setLastUpdateDate(dtLastUpdate);
            objHistPeriodData = getDevCntrDataRangeDate(objCntrData);
            // A null period aborts before any slot is set. No error is recorded at this point.
            if (objHistPeriodData == null) return null;

            // Case numbers come from the EnClassification switch table
            switch (getClassificationSwitchTable()[objCntrData.getCounterType().ordinal()])
            {
                case 1:
                    objDeviceInfo.setTotalCntrHistPeriod(objHistPeriodData);
                    break;
                case 2:
                    objDeviceInfo.setSizeCntrHistPeriod(objHistPeriodData);
                    break;
                case 3:
                    objDeviceInfo.setEcoCntrHistoryPeriod(objHistPeriodData);
                    break;
                case 4:
                    objDeviceInfo.setDevStatusHistory(objHistPeriodData);
                    break;
                case 5:
                    objDeviceInfo.setSupplyCntrHistoryPeriod(objHistPeriodData);
                    break;
                case 7:
                    objDeviceInfo.setDevROMHistoryPeriod(objHistPeriodData);
                    break;
                case 8:
                    objDeviceInfo.setDevOptionHistoryPeriod(objHistPeriodData);
                    break;
                // An unmapped classification records 23396, so addDeviceCntrData returns false
                // without writing a row for an unknown counter type.
                default:
                    m_objErrorInfo = new ErrorInfo(23396,
                                                   "createNewDeviceInfo - Invalid Function Argument(enCntrType)");
                    return null;
            }
        }
        catch (Exception ex)
        {
            // Any exception thrown while building the record, including one from
            // getDevCntrDataRangeDate, becomes error 23319 and a null result.
            m_objErrorInfo = new ErrorInfo(23319, ex);
            return null;
        }
        
        return objDeviceInfo;
    }
	

	/**
	 * Returns a single-instant period, start equal to end, taken from the record's DCA_DATETIME,
	 * or null when the counter type is None, unlisted, or the payload cannot be cast.
	 */
	private HistoryPeriodData getDevCntrDataRangeDate(CounterData objCounterData) {
		EnClassification enCntrType = EnClassification.None;
		HistoryPeriodData objHistoryPeriodData = null;
		try {
			if (objCounterData == null) {
				this.m_objErrorInfo = new ErrorInfo(23397,"getDevCntrDataRangeDate - Invalid Function Argument(objCounterData)");
				return null;
			}
			enCntrType = objCounterData.getCounterType();
			objHistoryPeriodData = new HistoryPeriodData();
			switch (enCntrType) {
			case TotalCounter:
				// Total counters accept two payload classes; a payload that is neither leaves the
				// period's dates unset here, yet the non-null period is still returned.
				if (objCounterData.getCntrData() instanceof TC) {
					// we consider DCA_DATETIME for total counter details
					TC objTC = (TC) objCounterData.getCntrData();
					objHistoryPeriodData.setStartDate(objTC.DCA_DATETIME);
					objHistoryPeriodData.setEndDate(objTC.DCA_DATETIME);
				} else if (objCounterData.getCntrData() instanceof TCKIP) {
					// we consider DCA_DATETIME for TCKIP details
					TCKIP objTCKIP = (TCKIP) objCounterData.getCntrData();
					objHistoryPeriodData.setStartDate(objTCKIP.DCA_DATETIME);
					objHistoryPeriodData.setEndDate(objTCKIP.DCA_DATETIME);
				}
				break;
			case SizeCounter:
				// we consider DCA_DATETIME for Size counter details
				SC objSC = (SC) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(objSC.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(objSC.DCA_DATETIME);
				break;
			case EcoCounter:
				// we consider DCA_DATETIME for EC counter details
				EC objEC = (EC) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(objEC.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(objEC.DCA_DATETIME);
				break;
			case Alert:
				// we consider DCA_DATETIME for Alert details
				DS objDS = (DS) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(objDS.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(objDS.DCA_DATETIME);
				break;
			case Supply:
				// we consider DCA_DATETIME for Supply details
				Supply objSupply = (Supply) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(objSupply.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(objSupply.DCA_DATETIME);
				break;
			case ROMVersion:
				// we consider DCA_DATETIME for ROM version details
				ROMVersion obROMInfo = (ROMVersion) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(obROMInfo.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(obROMInfo.DCA_DATETIME);
				break;
			case Option:
				// we consider DCA_DATETIME for Option details
				Option obOptionInfo = (Option) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(obOptionInfo.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(obOptionInfo.DCA_DATETIME);
				break;
			case None:
				this.m_objErrorInfo = new ErrorInfo(23398,"getDevCntrDataRangeDate - Invalid CounterType(None)");
				objHistoryPeriodData = null;
				break;
			default:
				this.m_objErrorInfo = new ErrorInfo(23399,"getDevCntrDataRangeDate - Invalid CounterType(default)");
				objHistoryPeriodData = null;
				break;
			}
		} catch (Exception ex) {
			this.m_objErrorInfo = new ErrorInfo(23320,ex);
			objHistoryPeriodData = null;
		}
		return objHistoryPeriodData;
	}

	/**
	 * Produces a new DeviceCnterInfo instead of editing objDeviceInfo: all seven history periods
	 * are carried over, then only the slot for the record's counter type is replaced by the merged
	 * period. When bCounterTypeNodeExists is true, that slot in objDeviceInfo must already hold
	 * non-null dates, or the resulting NullPointerException becomes error 23321.
	 */
	private DeviceCnterInfo updateDeviceInfo(String sDevID, Date dtLastUpdate, Long nTC, int nTCUnit, CounterData objCntrData, DeviceCnterInfo objDeviceInfo, boolean bCounterTypeNodeExists) {

		DeviceCnterInfo objUpdatedDeviceInfo = null;
		HistoryPeriodData objHistPeriodData = null;
		Date dtFileStartDate = null;
		Date dtFileEndDate = null;
		Date dtInputStartDate = null;
		Date dtInputEndDate = null;
		try {
			objUpdatedDeviceInfo = new DeviceCnterInfo();
			objUpdatedDeviceInfo.setDeviceID(sDevID);
			// Both null and -1 become -1L; any other value, including other negatives, is stored
			// unchanged.
			if (nTC == null || nTC == -1)
				objUpdatedDeviceInfo.setTC(-1L);
			else
				objUpdatedDeviceInfo.setTC(nTC);

			// Any negative unit collapses to -1, so -5 is stored as -1.
			if (nTCUnit > -1)
				objUpdatedDeviceInfo.setTCUnit(nTCUnit);
			else
				objUpdatedDeviceInfo.setTCUnit(-1);

			objUpdatedDeviceInfo.setLastUpdateDate(dtLastUpdate);

			objHistPeriodData = getDevCntrDataRangeDate(objCntrData);
			// m_objErrorInfo has already been set by getDevCntrDataRangeDate, so nothing is added
			// here.
			if (objHistPeriodData == null)
				return null;

			// by default assign all history periods from the existing
			// data store. Inside the switch statement we override the same
			// for that type from the db and update it with the new counter
				objUpdatedDeviceInfo.setDevStatusHistory(objDeviceInfo.getDevStatusHistory());
				// A null objDeviceInfo fails on these getters and ends in error 23321 through the
				// catch.
				objUpdatedDeviceInfo.setEcoCntrHistoryPeriod(objDeviceInfo.getEcoCntrHistoryPeriod());
				objUpdatedDeviceInfo.setSizeCntrHistPeriod(objDeviceInfo.getSizeCntrHistPeriod());
				objUpdatedDeviceInfo.setSupplyCntrHistoryPeriod(objDeviceInfo.getSupplyCntrHistoryPeriod());
				objUpdatedDeviceInfo.setTotalCntrHistPeriod(objDeviceInfo.getTotalCntrHistPeriod());
				objUpdatedDeviceInfo.setDevROMHistoryPeriod(objDeviceInfo.getDevROMHistoryPeriod());
				objUpdatedDeviceInfo.setDevOptionHistoryPeriod(objDeviceInfo.getDevOptionHistoryPeriod());
			

			dtInputStartDate = objHistPeriodData.getStartDate();
			dtInputEndDate = objHistPeriodData.getEndDate();
			// objCntrData is known to be non-null here because a null argument already made the
			// range lookup return null.
			switch (objCntrData.getCounterType()) {
			case TotalCounter:
				// The merge keeps the earlier start and the later end. Example: stored period from
				// day 3 to day 9 and an input instant on day 12 gives day 3 to day 12; an input on
				// day 5 leaves day 3 to day 9. With no existing node, the single-instant input
				// period is stored as is.
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getTotalCntrHistPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getTotalCntrHistPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				// The period object returned by getDevCntrDataRangeDate is modified in place and
				// stored directly.
				objUpdatedDeviceInfo.setTotalCntrHistPeriod(objHistPeriodData);
				break;
			case SizeCounter:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getSizeCntrHistPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getSizeCntrHistPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setSizeCntrHistPeriod(objHistPeriodData);
				break;
			case EcoCounter:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getEcoCntrHistoryPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getEcoCntrHistoryPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setEcoCntrHistoryPeriod(objHistPeriodData);
				break;
			case Alert:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getDevStatusHistory().getStartDate();
					dtFileEndDate = objDeviceInfo.getDevStatusHistory().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setDevStatusHistory(objHistPeriodData);
				break;
			case Supply:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getSupplyCntrHistoryPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getSupplyCntrHistoryPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setSupplyCntrHistoryPeriod(objHistPeriodData);
				break;
			case ROMVersion:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getDevROMHistoryPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getDevROMHistoryPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setDevROMHistoryPeriod(objHistPeriodData);
				break;
			case Option:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getDevOptionHistoryPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getDevOptionHistoryPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setDevOptionHistoryPeriod(objHistPeriodData);
				break;
			// None cannot reach here, since getDevCntrDataRangeDate already returned null for it;
			// only enum values not listed above land here.
			default:
				this.m_objErrorInfo = new ErrorInfo(23400,"updateDeviceInfo - Invalid CounterType(default)");
				objUpdatedDeviceInfo = null;
				break;
			}
			return objUpdatedDeviceInfo;
		} catch (Exception ex) {
			this.m_objErrorInfo = new ErrorInfo(23321,ex);
			objUpdatedDeviceInfo = null;
		}

		return objUpdatedDeviceInfo;

	}


	/**
	 * Returns the full path to CounterHistory.db inside the counter history folder under the
	 * OS-wide data directory, or null with error 23401 for an unsupported OS and 23322 on any
	 * exception.
	 */
	private String getCounterDataSQLiteDBPath() {
		DCAUtility objUtil = null;
		EnOSType enOsType = EnOSType.NOTSUPPORTED;
		String sCommEnvPath = "";
		String sFilePath = "";
		try {
			objUtil = new DCAUtility();
			enOsType = objUtil.getOSType();

			switch (enOsType) {
			case WINDOWS:
				// 35 is the common application data folder (CSIDL_COMMON_APPDATA)
				sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
				// File.separator keeps the joined path valid on either supported OS.
				sFilePath = objUtil.getCounterHistFolderPath(sCommEnvPath) + File.separator + "CounterHistory.db";
				break;
			case LINUX:
				sFilePath = objUtil.getCounterHistFolderPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator
						+ "CounterHistory.db";
				break;
			default:
				this.m_objErrorInfo = new ErrorInfo(23401,"getCounterDataSQLiteDBPath : This OS is not supported");
				sFilePath = null;
				break;
			}
		} catch (Exception ex) {
			this.m_objErrorInfo = new ErrorInfo(23322,ex);
			sFilePath = null;
		}

		return sFilePath;
	}


	/**
	 * Parses text in the "yyyy/MM/dd HH:mm:ss" pattern as UTC, returning null on any exception
	 * such as unparseable or null input, without recording an ErrorInfo, so callers see only the
	 * null.
	 */
	private Date convertStringToDate(String sDate) {
		Date dt = null;
		try {

			// The zone is set on every call because the formatter is shared; the effect persists
			// for any later use of dateFormat.
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

			// DateFormat.parse(String) reads from the start of the text and need not consume all
			// of it, so trailing characters after a valid timestamp are ignored.
			dt = dateFormat.parse(sDate);

		} catch (Exception e) {
			dt = null;
		}

		return dt;
	}
}
