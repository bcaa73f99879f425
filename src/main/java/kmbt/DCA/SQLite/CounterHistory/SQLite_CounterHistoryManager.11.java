/*
 * Brings the tables of an SQLite counter-history database up to the expected layout and fills
 * derived values, using one short-lived connection per call. Each public method gets the database
 * path from getCounterDataSQLiteDBPath, opens a connection through DCASQLiteUtility, and takes its
 * SQL text from SQLite_COUNTERHISTORY. Missing tables are created, and missing columns are found
 * with DatabaseMetaData.getColumns and added one at a time. Every method holds the same static
 * lock, so no two of them run at once in this JVM, even on different instances. Each method
 * returns a boolean and records the cause of a failure in m_objErrorInfo under a numeric code.
 */
package kmbt.DCA.SQLite.CounterHistory;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

/**
 * Holds no connection between calls; every method opens, commits and closes its own connection, so
 * the methods can be called in any order.
 */
public class SQLite_CounterHistoryManager {

	/**
	 * Written only on failure paths and never cleared by these methods, so after a later success
	 * it may still describe an earlier failure.
	 */
	private ErrorInfo 	m_objErrorInfo;

	/**
	 * Static, so it is shared by every instance; this serializes all schema changes and updates
	 * made through this class.
	 */
	private static final Object m_Lock = new Object();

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
	
}
