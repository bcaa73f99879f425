/*
 * Persists counter history into a SQLite database. writeCntrSupplyData and writeCntrSCData each
 * insert one record into their own table, creating the table and its index on first use, and then
 * register the record for the device through addDeviceCntrData. deleteCntrSCData removes
 * SIZE_COUNTER_INFO rows older than a retention window, then either removes the device's recorded
 * history entry or narrows it. SQL text comes from SQLite_COUNTERHISTORY, and connections, table
 * checks and DDL come from DCASQLiteUtility. Every public method runs under one static lock, uses
 * explicit commit and rollback, retries once after 100 ms when SQLite reports a busy database, and
 * reports failure by returning false with the cause in m_objErrorInfo.
 */
package kmbt.DCA.SQLite.CounterHistory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.CounterData;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;

public class SQLite_CounterHistoryManager 
{
	/**
	 * Holds the cause of the most recent false return. Methods overwrite it on failure, either
	 * with their own code or with the error info copied from the helper that failed.
	 */
	private ErrorInfo m_objErrorInfo;
	
	/**
	 * Only exceptions whose message starts with the [SQLITE_BUSY] tag are retried. The ^ anchor
	 * means find() succeeds only when the tag is at the very start of the message.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile(
			"^\\[SQLITE_BUSY\\]");
	
	/**
	 * The lock is static, so calls on every instance in the process are serialized, not only calls
	 * on the same object. Each method holds it for the whole connection lifetime, including the
	 * retry sleep.
	 */
	private static final Object m_Lock = new Object();
	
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
						if ((nRetryCount < 2) && 
								(BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								objConnect.rollback();
								objConnect = null;
								objConnect = null;
							}
							
							nRetryCount++;
							// Thread.sleep can throw InterruptedException, which the outer catch
							// turns into a false return with error 23298.
							Thread.sleep(100);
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
							
							// When all five history periods are null, the device keeps no counter
							// or status history at all. The caller learns this through
							// bNoCntrData.
							if ((objDeviceInfo.getTotalCntrHistPeriod() == null) && 
								(objDeviceInfo.getSizeCntrHistPeriod() == null) &&
								(objDeviceInfo.getSupplyCntrHistoryPeriod() == null) &&
								(objDeviceInfo.getEcoCntrHistoryPeriod() == null) &&
								(objDeviceInfo.getDevStatusHistory() == null))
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
								return false;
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
						if ((nRetryCount < 2) && 
								(BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								objConnect.rollback();
								objConnect = null;
							}
							
							nRetryCount++;
							Thread.sleep(100);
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
						if ((nRetryCount < 2) && 
								(BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()))
						{
							if (objConnect != null)
							{
								objConnect.rollback();
								objConnect = null;
							}
							
							nRetryCount++;
							Thread.sleep(100);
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
}
