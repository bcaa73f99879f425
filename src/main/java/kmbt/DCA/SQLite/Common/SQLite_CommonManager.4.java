/*
 * Loads and saves the abnormal-notification state and reads the device-not-found history, both
 * stored in the SQLite database at the static common path. The notification state is a start,
 * last-notified and end time plus a list of failure times, held as key/value rows of
 * ABNORMAL_NOTIFY_INFO. SQLite_COMMON builds every SQL string and DCASQLiteUtility opens
 * connections and checks tables. Each public method opens its own connection, commits and closes
 * it, and holds one static lock shared by all instances. Failure shows as null or false, with
 * details in m_objErrorInfo, which this class overwrites on failure and never clears.
 */
package kmbt.DCA.SQLite.Common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AbnormalNotifySetting.AbnormalFailInfo;
import kmbt.DCA.File.AbnormalNotifySetting.AbnormalNotifyInterval;
import kmbt.DCA.File.AbnormalNotifySetting.DCAServiceAbnormalNotifyInfo;
import kmbt.DCA.File.AbnormalNotifySetting.FailureInfo;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

/**
 * Reads and writes the abnormal-notification data and the device-not-found history
 * in the common SQLite database, with retry handling for busy database errors.
 */
public class SQLite_CommonManager {

	/** Pattern to check exception message of database busy. */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]"); //$NON-NLS-1$

	/** Path of the common database. */
	private static String m_sCommonDBPath;

	/** Error info of the last failed operation. */
	private ErrorInfo m_objErrorInfo;

	/** Lock object to be used in synchronized block. */
	private static final Object m_Lock = new Object();

	/**
	 * Returns the stored notification info, an empty object when the table is absent, or null on
	 * failure with m_objErrorInfo set. START_TIME, LAST_NOTIFIED_TIME and ENDTIME rows fill one
	 * shared interval object. Every key containing FAILURE_TIME_ appends one FailureInfo in
	 * result-set order. A null or empty VALUE stores a null date rather than skipping the row.
	 */
	public DCAServiceAbnormalNotifyInfo readFileData() {

		// The lock is static, so a read on one instance also waits for a write or read on any
		// other instance of this class.
		synchronized (m_Lock) {

			DCAServiceAbnormalNotifyInfo objDCAServiceAbnormalNotifyInfo = null;
			AbnormalNotifyInterval objAbnormalNotifyInterval = null;
			UTCDateTimeAdapter objUTCDateTimeAdapter = null;
			AbnormalFailInfo objAbnormalFailInfo = null;
			List<FailureInfo> objFailureInfoList = null;

			Connection objConnect = null;
			Statement objStatement = null;
			ResultSet objResultSet = null;
			String sDBQuery = ""; //$NON-NLS-1$
			SQLite_COMMON objSQLite = null;

			// nCnt counts attempts. It starts at 1 and becomes 2 after one busy failure, so the
			// loop runs at most twice.
			int nCnt = 1;
			try {
				// The loop repeats only through the busy branch of the catch below; every other
				// path returns or throws out of it.
				do {
					try {
						objSQLite = new SQLite_COMMON();

						DCASQLiteUtility objSqliteUtil = new DCASQLiteUtility();
						objConnect = objSqliteUtil.getSQliteConnection(m_sCommonDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objSqliteUtil.getErrorInfo();
							return null;
						}

						// Before read, check table exist in DB or not
						boolean isTableExist = objSqliteUtil.isTableExist(objConnect, "ABNORMAL_NOTIFY_INFO"); //$NON-NLS-1$
						if (!isTableExist) {
							// isTableExist returns false both for a missing table and for a failed
							// check, so the utility's error info decides which case applies.
							if (null != objSqliteUtil.getErrorInfo()) {
								m_objErrorInfo = objSqliteUtil.getErrorInfo();
								return null;
							}
							// Table does not exist return blank object.
							return new DCAServiceAbnormalNotifyInfo();
						}

						// Get Query to read abnormal notify info data
						sDBQuery = objSQLite.getDCAServiceAbnormalNotifyInfoQuery();
						if (sDBQuery == null) {
							m_objErrorInfo = objSQLite.getErrorInfo();
							return null;
						}

						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-readFileData()-getDCAServiceAbnormalNotifyInfoQuery: Query: " //$NON-NLS-1$
								+ sDBQuery);
						objStatement = objConnect.createStatement();
						objResultSet = objStatement.executeQuery(sDBQuery);
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23508, "readFileData(): Invalid result set. (objResultSet == null)"); //$NON-NLS-1$
							return null;
						}

						// The result objects are created only after the query succeeds, so a
						// retried attempt starts from fresh ones and carries nothing over from the
						// failed try.
						objDCAServiceAbnormalNotifyInfo = new DCAServiceAbnormalNotifyInfo();
						objAbnormalNotifyInterval = new AbnormalNotifyInterval();
						objUTCDateTimeAdapter = new UTCDateTimeAdapter();
						objAbnormalFailInfo = new AbnormalFailInfo();
						objFailureInfoList = new ArrayList<FailureInfo>();

						String sKey = ""; //$NON-NLS-1$
						while (objResultSet.next()) {
							String sValue = ""; //$NON-NLS-1$
							sKey = objResultSet.getString("KEY"); //$NON-NLS-1$
							sValue = objResultSet.getString("VALUE"); //$NON-NLS-1$
							// A null KEY makes this string switch throw NullPointerException,
							// which is not retried and ends in the outer catch with error 23484.
							switch (sKey) {
							case "START_TIME": //$NON-NLS-1$
								if (sValue != null && !sValue.isEmpty()) {
									Date dtStartTimeInterval = objUTCDateTimeAdapter.unmarshal(sValue);
									objAbnormalNotifyInterval.setStartTime(dtStartTimeInterval);
								} else {
									objAbnormalNotifyInterval.setStartTime(null);
								}
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								break;

							case "LAST_NOTIFIED_TIME": //$NON-NLS-1$
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								if (sValue != null && !sValue.isEmpty()) {
									Date dtLastMailnotifyTime = objUTCDateTimeAdapter.unmarshal(sValue);
									objAbnormalNotifyInterval.setLastNotifiedTime(dtLastMailnotifyTime);
								} else {
									objAbnormalNotifyInterval.setLastNotifiedTime(null);
								}
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								break;

							case "ENDTIME": //$NON-NLS-1$
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								if (sValue != null && !sValue.isEmpty()) {
									Date dtEndTimeInterval = objUTCDateTimeAdapter.unmarshal(sValue);
									objAbnormalNotifyInterval.setEndTime(dtEndTimeInterval);
								} else {
									objAbnormalNotifyInterval.setEndTime(null);
								}
								objDCAServiceAbnormalNotifyInfo.setAbnormalNotifyInterval(objAbnormalNotifyInterval);
								break;

							default:
								break;
							}

							// Failure keys are matched by substring, apart from the switch. For
							// example, a FAILURE_TIME_ row with an empty value still adds a
							// FailureInfo, with a null time, so the list length equals the number
							// of such rows.
							if (sKey != null && sKey.contains("FAILURE_TIME_")) { //$NON-NLS-1$
								FailureInfo objFailureInfo = new FailureInfo();
								if (sValue != null && !sValue.isEmpty()) {
									Date dtFailureTime = objUTCDateTimeAdapter.unmarshal(sValue);
									objFailureInfo.setFailureTime(dtFailureTime);
								} else {
									objFailureInfo.setFailureTime(null);
								}
								objFailureInfoList.add(objFailureInfo);
								// The same list and AbnormalFailInfo are set again on every match;
								// with no failure rows, setAbnormalFailInfo is never called on the
								// returned object.
								objAbnormalFailInfo.setFailureInfoList(objFailureInfoList);
								objDCAServiceAbnormalNotifyInfo.setAbnormalFailInfo(objAbnormalFailInfo);
							}
						}

						// Closing and nulling here tells the finally block that nothing is left to
						// commit or close.
						objStatement.close();
						objStatement = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return objDCAServiceAbnormalNotifyInfo;
					} catch (SQLException objEx) {
						// Get log details
						ErrorInfo objExLog = new ErrorInfo(27754, objEx);
						DCALogManager.Error("SQLITE\treadFileData()-[SQLITE] SQL Exception occured. RetryCount:" + nCnt + " (MAX Retry: 2)", objExLog.getDetailErrorCode(), objExLog.getException()); //$NON-NLS-1$  //$NON-NLS-2$
						// Retry happens only on the first attempt and only when the message starts
						// with [SQLITE_BUSY]. Example: busy on try 1 rolls back, sets nCnt to 2,
						// waits 100 ms and loops; busy again on try 2 fails nCnt < 2 and is
						// rethrown. A null message makes matcher throw, which also reaches the
						// outer catch.
						if (((nCnt < 2) && BUSY_EXCEPTION_PATTERN.matcher(objEx.getMessage()).find())) {
							// On exception only, Rollback the uncommitted SQL
							// operations
							if (null != objConnect) {
								// The reference is dropped without closing; the next pass opens a
								// new connection.
								objConnect.rollback();
								objConnect = null;
							}
							nCnt++;
							Thread.sleep(100L);
						} else {
							throw objEx;
						}
					}
				} while (true);
			} catch (Exception objEx) {
				// A rethrown SQLException, an InterruptedException from the sleep or any runtime
				// exception lands here. The error is recorded and control falls through to return
				// null.
				m_objErrorInfo = new ErrorInfo(23484, objEx);
				try {
					// Rollback the uncommitted SQL operations on exception
					if (null != objConnect) {
						objConnect.rollback();
						objConnect = null;
					}
				} catch (SQLException objSQLException) {
				}
			} finally {
				// Close statement object if it is not null
				if (null != objStatement) {
					try {
						objStatement.close();
						objStatement = null;
					} catch (SQLException objSQLException) {
					}
				}

				// Commit and close the connection if it is not null and not closed
				if (null != objConnect) {
					// Reached only when an early return left the connection open, because the
					// success path and the rollback above both null it. Commit and close errors
					// are ignored.
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException objSQLException) {
					}
				}
			}
		}
		// Reached only after the outer catch has handled an exception.
		return null;
	}

	/**
	 * Writes the notification info and returns true on success, or false with m_objErrorInfo set.
	 * The table is created on first use. When isReset is true, the reset query runs first on the
	 * same statement. Then the write query runs, followed by one value query per failure entry,
	 * each keyed by that entry's list index. Everything shares one connection and is committed
	 * before close.
	 */
	public boolean writeFileData(DCAServiceAbnormalNotifyInfo objDCAServiceAbnormalNotifyInfo, boolean isReset) {

		synchronized (m_Lock) {

			Connection objConnect = null;
			Statement objStatement = null;
			String sDBQry = ""; //$NON-NLS-1$

			SQLite_COMMON objSQLite = null;
			DCASQLiteUtility objSqliteUtility = null;

			int nCnt = 1;
			try {
				objSqliteUtility = new DCASQLiteUtility();
				do {
					try {
						// The null check sits inside the loop but fails on the first pass, before
						// any connection is opened.
						if (objDCAServiceAbnormalNotifyInfo == null) {
							m_objErrorInfo = new ErrorInfo(23517, "writeFileData(): Invalid input param (objDCAServiceAbnormalNotifyInfo)"); //$NON-NLS-1$
							return false;
						}

						objSQLite = new SQLite_COMMON();
						objConnect = objSqliteUtility.getSQliteConnection(m_sCommonDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objSqliteUtility.getErrorInfo();
							return false;
						}

						// Create table first, if table is not present
						boolean isAbnormalNotifyTblExist = objSqliteUtility.isTableExist(objConnect, "ABNORMAL_NOTIFY_INFO"); //$NON-NLS-1$
						// A false result with a utility error means the check itself failed.
						// Without one, the table is created from SQLite_COMMON's create query
						// before anything is written.
						if (!isAbnormalNotifyTblExist) {
							if (null != objSqliteUtility.getErrorInfo()) {
								m_objErrorInfo = objSqliteUtility.getErrorInfo();
								return false;
							}

							sDBQry = objSQLite.createAbnormalNotifyInfoTableQurey();
							if (null == sDBQry) {
								m_objErrorInfo = objSQLite.getErrorInfo();
								return false;

							}

							DCALogManager.Trace("SQLITE\tSQLite_CommonManager-writeFileData()-createAbnormalNotifyInfoTableQurey: Query: " //$NON-NLS-1$
									+ sDBQry);

							boolean isTableCreated = objSqliteUtility.createTable(objConnect, sDBQry);
							if (!isTableCreated) {
								m_objErrorInfo = objSqliteUtility.getErrorInfo();
								return false;
							}
						}

						objStatement = objConnect.createStatement();

						// The reset must run before the write query so the new values are stored
						// after the reset.
						if (isReset == true) {
							sDBQry = objSQLite.getDCAServiceAbnormalNotifyResetQuery();
							objStatement.executeUpdate(sDBQry);
							sDBQry = ""; //$NON-NLS-1$
						}

						sDBQry = objSQLite.getDCAServiceAbnormalNotifyWriteInfoQuery(objDCAServiceAbnormalNotifyInfo);
						if (sDBQry == null) {
							m_objErrorInfo = objSQLite.getErrorInfo();
							return false;
						}

						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-writeFileData()-getDCAServiceAbnormalNotifyWriteInfoQuery: Query: " //$NON-NLS-1$
								+ sDBQry);
						objStatement.executeUpdate(sDBQry);

						if ((objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo() != null) && (objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList() != null)) {
							for (int i = 0; i < objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList().size(); i++) {

								// Entries with a null time are skipped, but i still advances, so
								// indices match list positions. For [t0, null, t2], value queries
								// are built for indices 0 and 2 only.
								if (objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList().get(i).getFailureTime() != null) {
									Date dtFailureTime = objDCAServiceAbnormalNotifyInfo.getAbnormalFailInfo().getFailureInfoList().get(i).getFailureTime();
									sDBQry = objSQLite.getDCAServiceAbnormalNotifyValueQuery(dtFailureTime, i);
									// A null value query records the error but does not stop the
									// loop, so the method can still return true while
									// m_objErrorInfo holds that error.
									if (sDBQry == null) {
										m_objErrorInfo = objSQLite.getErrorInfo();
									} else {
										DCALogManager.Trace("SQLITE\tSQLite_CommonManager-writeFileData()-getDCAServiceAbnormalNotifyValueQuery: Query: " //$NON-NLS-1$
												+ sDBQry);
										objStatement.executeUpdate(sDBQry);
									}
								}
							}
						}

						// Close Statement, Connection and set to null
						objStatement.close();
						objStatement = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return true;
					} catch (SQLException objEx) {
						// Get log details
						ErrorInfo objExLog = new ErrorInfo(27755, objEx);
						DCALogManager.Error("SQLITE\twriteFileData()-[SQLITE] SQL Exception occured. RetryCount:" + nCnt + " (MAX Retry: 2)", objExLog.getDetailErrorCode(), objExLog.getException()); //$NON-NLS-1$  //$NON-NLS-2$

						// Same single busy retry as readFileData. The rollback discards the failed
						// attempt's uncommitted statements, and the next pass re-runs the table
						// check, the reset and every write from the start.
						if ((nCnt < 2) && BUSY_EXCEPTION_PATTERN.matcher(objEx.getMessage()).find()) {
							// On exception only, Rollback the uncommitted SQL
							// operations
							if (null != objConnect) {
								objConnect.rollback();
								objConnect = null;
							}
							nCnt++;
							Thread.sleep(100L);
						} else {
							throw objEx;
						}
					}
				} while (true);
			} catch (Exception objEx) {
				// Reaching here means the write failed; the method returns false below.
				m_objErrorInfo = new ErrorInfo(23485, objEx);
				try {
					// Rollback the uncommitted SQL operations on exception
					if (null != objConnect) {
						objConnect.rollback();
						objConnect = null;
					}
				} catch (SQLException objSQLException) {
				}
			} finally {
				// Close statement object if it is not null
				if (null != objStatement) {
					try {
						objStatement.close();
						objStatement = null;
					} catch (SQLException objSQLException) {
					}
				}

				// Commit and close the connection if it is not null and not closed
				if (null != objConnect) {
					try {
						// Commits work on a connection that an early return left open. For
						// example, when the table was just created but the write query came back
						// null, the new table is still committed here.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException objSQLException) {
					}
				}
			}
		}
		// Reached only after the outer catch has handled an exception.
		return false;
	}

	/**
	 * Reports whether ABNORMAL_NOTIFY_INFO exists, opening a connection only for the check. A
	 * false result has three causes, told apart by m_objErrorInfo: a utility error from connecting
	 * or checking, error 23505 when the table is simply absent, or error 23486 after an exception
	 * or a second busy failure.
	 */
	public boolean isAbnormalNootifyTableExist() {

		synchronized (m_Lock) {

			Connection objConnect = null;
			Statement objStatement = null;

			int nCnt = 1;
			try {
				DCASQLiteUtility objSqliteUtil = new DCASQLiteUtility();
				do {
					try {
						// Get a Connection object
						objConnect = objSqliteUtil.getSQliteConnection(m_sCommonDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objSqliteUtil.getErrorInfo();
							return false;
						}

						// Exists the ABNORMAL_NOTIFY_INFO table?
						boolean isTableExist = objSqliteUtil.isTableExist(objConnect, "ABNORMAL_NOTIFY_INFO"); //$NON-NLS-1$
						// With no utility error recorded, false here means only that the table is
						// absent.
						if (false == isTableExist) {
							if (null != objSqliteUtil.getErrorInfo()) {
								m_objErrorInfo = objSqliteUtil.getErrorInfo();
								return false;
							}
							// Set the error info
							m_objErrorInfo = new ErrorInfo(23505, "getDevice(): ABNORMAL_NOTIFY_INFO table is not exist"); //$NON-NLS-1$
							//	Return false ( table does not exist )
							return false;
						}
						// The connection is still open here; the finally block commits and closes
						// it after the return value is fixed.
						return true;
					} catch (SQLException objEx) {
						// Get log details
						ErrorInfo objExLog = new ErrorInfo(27756, objEx);
						DCALogManager.Error(
								"SQLITE\tisAbnormalNootifyTableExist()-[SQLITE] SQL Exception occured. RetryCount:" + nCnt + " (MAX Retry: 2)", objExLog.getDetailErrorCode(), objExLog.getException()); //$NON-NLS-1$  //$NON-NLS-2$

						// Same single busy retry: at most two attempts with a 100 ms pause between
						// them.
						if ((nCnt < 2) && BUSY_EXCEPTION_PATTERN.matcher(objEx.getMessage()).find()) {
							// On exception only, Rollback the uncommitted SQL
							// operations
							if (null != objConnect) {
								objConnect.rollback();
								objConnect = null;
							}
							nCnt++;
							Thread.sleep(100L);
						} else {
							throw objEx;
						}
					}
				} while (true);
			} catch (Exception objEx) {
				// Reaching here means the check failed; the method returns false below.
				m_objErrorInfo = new ErrorInfo(23486, objEx);
				try {
					// Rollback the uncommitted SQL operations on exception
					if (null != objConnect) {
						objConnect.rollback();
						objConnect = null;
					}
				} catch (SQLException objSQLException) {
					//Ignore
				}
			} finally {
				// Close statement object if it is not null
				if (null != objStatement) {
					try {
						objStatement.close();
						objStatement = null;
					} catch (SQLException objSQLException) {
					}
				}

				// Commit and close the connection if it is not null and not closed
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException objSQLException) {
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns one DCADeviceInfo per DEV_NOT_FOUND_HIST row that has both a MAC address and a
	 * not-found-since time. It returns an empty list when the table is absent, or null on failure
	 * with m_objErrorInfo set. The list keeps result-set order.
	 */
	public List<DCADeviceInfo> getDeviceNotFoundHistInfo() {

		synchronized (m_Lock) {

			List<DCADeviceInfo> lstDCADeviceInfo = null;
			UTCDateTimeAdapter objUTCDateTimeAdapter = null;

			Connection objConnect = null;
			Statement objStatement = null;
			ResultSet objResultSet = null;
			String sDBStr = ""; //$NON-NLS-1$

			SQLite_COMMON objSQLite = null;

			int nCnt = 1;
			try {
				DCASQLiteUtility objSqliteUtil = new DCASQLiteUtility();
				do {
					try {
						objSQLite = new SQLite_COMMON();

						objConnect = objSqliteUtil.getSQliteConnection(m_sCommonDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objSqliteUtil.getErrorInfo();
							return null;
						}

						// Before read, check table exist in DB or not
						boolean isTableExist = objSqliteUtil.isTableExist(objConnect, "DEV_NOT_FOUND_HIST"); //$NON-NLS-1$
						// As in readFileData, a false result with no utility error means only that
						// the table is missing, so an empty list is returned and the finally block
						// commits and closes the connection.
						if (!isTableExist) {
							if (null != objSqliteUtil.getErrorInfo()) {
								m_objErrorInfo = objSqliteUtil.getErrorInfo();
								return null;
							}
							// Table does not exist return new object.
							return new ArrayList<DCADeviceInfo>();
						}

						// Get Query to read DCA Device Info List Data
						sDBStr = objSQLite.getDeviceNotFoundHistInfoQuery();
						if (sDBStr == null) {
							m_objErrorInfo = objSQLite.getErrorInfo();
							return null;
						}

						DCALogManager.Trace("SQLITE\tSQLite_CommonManager-getDeviceNotFoundHistInfo()-getDeviceNotFoundHistInfoQuery: Query: " //$NON-NLS-1$
								+ sDBStr);
						objStatement = objConnect.createStatement();
						objResultSet = objStatement.executeQuery(sDBStr);

						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23509, "getDeviceNotFoundHistInfo(): Invalid result set. (objResultSet == null)"); //$NON-NLS-1$
							return null;
						}

						// The list is created only after a successful query, so a retried attempt
						// never returns rows gathered before the failure.
						lstDCADeviceInfo = new ArrayList<DCADeviceInfo>();
						objUTCDateTimeAdapter = new UTCDateTimeAdapter();

						while (objResultSet.next()) {
							DCADeviceInfo objDCADeviceInfo = new DCADeviceInfo();
							String sMacAddress = ""; //$NON-NLS-1$
							String sDevNotFoundSience = ""; //$NON-NLS-1$

							sMacAddress = objResultSet.getString("MAC_ADDRESS"); //$NON-NLS-1$
							// Rows with a null, empty or whitespace-only MAC, such as "  ", are
							// skipped without any log or error.
							if ((sMacAddress == null) || sMacAddress.isEmpty() || sMacAddress.trim().isEmpty()) {
								continue;
							}
							objDCADeviceInfo.setMacAddress(sMacAddress);

							sDevNotFoundSience = objResultSet.getString("DEV_NOT_FOUND_SINCE"); //$NON-NLS-1$
							// A row with a blank time is dropped entirely, even though the MAC was
							// already set on the discarded object.
							if ((sDevNotFoundSience == null) || sDevNotFoundSience.isEmpty() || sDevNotFoundSience.trim().isEmpty()) {
								continue;
							}
							// The time is parsed with the same UTC adapter used for the
							// notification times. Any exception from parsing is not an
							// SQLException, so it skips the retry and makes the method return
							// null.
							objDCADeviceInfo.setNotFoundSince(objUTCDateTimeAdapter.unmarshal(sDevNotFoundSience));

							lstDCADeviceInfo.add(objDCADeviceInfo);
						}

						// Close Statement, Connection and set to null
						objStatement.close();
						objStatement = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return lstDCADeviceInfo;
					} catch (SQLException objEx) {
						// Get log details
						ErrorInfo objExLog = new ErrorInfo(27757, objEx);
						DCALogManager.Error(
								"SQLITE\tgetDeviceNotFoundHistInfo()-[SQLITE] SQL Exception occured. RetryCount:" + nCnt + " (MAX Retry: 2)", objExLog.getDetailErrorCode(), objExLog.getException()); //$NON-NLS-1$  //$NON-NLS-2$

						// Same single busy retry; any other SQLException, or a second busy
						// failure, is rethrown to the outer catch.
						if ((nCnt < 2) && BUSY_EXCEPTION_PATTERN.matcher(objEx.getMessage()).find()) {
							// On exception only, Rollback the uncommitted SQL
							// operations
							if (null != objConnect) {
								objConnect.rollback();
								objConnect = null;
							}
							nCnt++;
							Thread.sleep(100L);
						} else {
							throw objEx;
						}
					}
				} while (true);
			} catch (Exception objEx) {
				// Reaching here means the read failed; the method returns null below.
				m_objErrorInfo = new ErrorInfo(23487, objEx);
				try {
					// Rollback the uncommitted SQL operations on exception
					if (null != objConnect) {
						objConnect.rollback();
						objConnect = null;
					}
				} catch (SQLException objSQLException) {
					//Ignore
				}
			} finally {
				// Close statement object if it is not null
				if (null != objStatement) {
					try {
						objStatement.close();
						objStatement = null;
					} catch (SQLException objSQLException) {
					}
				}

				// Commit and close the connection if it is not null and not closed
				if (null != objConnect) {
					try {
						// Commits and closes a connection that an early return left open, such as
						// after the table-missing or null-query returns.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException objSQLException) {
					}
				}
			}
		}
		return null;
	}

}
