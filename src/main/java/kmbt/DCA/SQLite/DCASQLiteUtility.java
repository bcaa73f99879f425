/*
 * Opens SQLite databases through the JDBC driver manager and runs schema statements on a
 * connection the caller holds. getSQliteConnection creates the database file's parent folder if it
 * is missing, connects, switches the journal to write-ahead logging and turns auto-commit off.
 * Because auto-commit is off, DDL run through createTable, alterTable or createTableIndex on such
 * a connection stays pending until the caller commits. Every method splits failures in two: an
 * SQLException is rethrown to the caller, while bad input or any other exception is stored in the
 * shared error field and reported as false or null.
 */
package kmbt.DCA.SQLite;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import kmbt.DCA.Common.ErrorInfo;

public class DCASQLiteUtility {
    /**
     * Holds the error from the most recent failing call on this instance; a successful call leaves
     * it unchanged, so read it through getErrorInfo right after a false or null result.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Sent once on each new connection by getSQliteConnection; write-ahead logging lets readers
     * keep reading while one writer writes.
     */
    public final static String JOURNAL_MODE_PRAGMA = "PRAGMA journal_mode=WAL;";// WAL MODE
    public final static int MAX_RETRYC_COUNT = 2;
    public final static int SLEEP_INTERVAL = 100;
    public final static String DEF_JDBC_CLASS_NAME = "org.sqlite.JDBC";
    /**
     * Prefixed to the database path to form the JDBC URL, so "data/app.db" becomes
     * "jdbc:sqlite:data/app.db".
     */
    public final static String DEF_SQLITE_CONNECTION_BASE = "jdbc:sqlite:";

    public ErrorInfo getErrorInfo() {
        return m_objErrorInfo;
    }

    /**
     * Check for table existence.
     *
     * @param objConnect DB connection object.
     * @param sTableName Table name for which it needs to check table existence.
     * @return True if table exist otherwise False.
     * @throws java.sql.SQLException SQL Exception
     */
    public boolean isTableExist(Connection objConnect, String sTableName) throws SQLException {
        boolean bTableExists = false;

        try {
            if (objConnect == null) {
                m_objErrorInfo = new ErrorInfo(23203,
                        "isTableExist(objConnect, sTableName): Invalid input parameter(objConnect == null)");
                return false;
            }

            if (sTableName == null || sTableName.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(23204,
                        "isTableExist(objConnect, sTableName): Invalid input parameter(sTableName == null OR EMpty)");
                return false;
            }

            DatabaseMetaData objMetaData = objConnect.getMetaData();

            // Catalog, schema and type are passed as null so only the name filters; the name is a
            // JDBC pattern in which '_' and '%' act as wildcards, so "A_B" also matches a table
            // named "AXB".
            ResultSet tables = objMetaData.getTables(null, null, sTableName, null);// extract the
            // table information
            // whose name matches
            // sTableName

            try {
                if (tables.next()) {
                    // One matching row is enough to decide; the result set is not read any further.
                    bTableExists = true;
                }
            }
            finally {
                tables.close();
            }

            return bTableExists;
        }
        catch (SQLException ex) {
            // Driver errors reach the caller unchanged; only non-SQL exceptions are turned into
            // error info.
            throw ex;
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23200, ex);
            return false;
        }
    }

    /**
     * Return SQLite DB Connection object for passed DB path.
     *
     * @param sDataBasePath DB path.
     * @return SQLite DB connection object.
     * @throws java.sql.SQLException SQL Exception.
     */
    public Connection getSQliteConnection(String sDataBasePath) throws SQLException {
        Connection objConnection = null;
        Statement objStmt = null;
        File objFile = null;
        String sParentFolder = null;
        File objParentFolder = null;

        try {
            if (sDataBasePath == null || sDataBasePath.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(23205,
                        "getSQliteConnection(sDataBasePath): Invalid input parameter(sDataBasePath == null OR EMpty)");
                return null;
            }

            // 1. check for directory existance
            objFile = new File(sDataBasePath);

            // getParent returns null for a bare name such as "app.db", in which case no folder is
            // made and the file is opened relative to the working directory.
            sParentFolder = objFile.getParent();

            // 2. if not create.
            if (sParentFolder != null) {
                objParentFolder = new File(sParentFolder);

                if (!objParentFolder.exists()) {
                    // Missing parent folders are made too, so a first start finds its folder. The
                    // result is not checked; if the folder cannot be made, the failure surfaces as
                    // an SQLException from the connect below.
                    objParentFolder.mkdirs();
                }
            }

            // 3. connect with SQLite DB and create DB

            Class.forName("org.sqlite.JDBC");// Load SQLite JDBC Class
            // The driver opens the file and creates an empty database if none exists yet.
            objConnection = DriverManager.getConnection(DEF_SQLITE_CONNECTION_BASE + sDataBasePath);
            if (objConnection == null) {
                m_objErrorInfo = new ErrorInfo(23206,
                        "getSQliteConnection(sDataBasePath): Connection object is null.");
                return null;
            }

            objStmt = objConnection.createStatement();
            // The journal mode is set before auto-commit is turned off, because SQLite refuses to
            // change into WAL mode while a transaction is open.
            objStmt.executeUpdate(JOURNAL_MODE_PRAGMA);
            objStmt.close();
            // Clearing the reference keeps the finally block from closing the statement a second
            // time.
            objStmt = null;

            // From here on every statement on this connection joins an open transaction, so
            // callers must commit or roll back.
            objConnection.setAutoCommit(false);

            return objConnection;

        }
        catch (SQLException ex) {
            if (objConnection != null) {
                try {
                    objConnection.close();
                }
                catch (SQLException e) {

                }
            }
            throw ex;
        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23201, ex);
            return null;
        }
        finally {
            if (objStmt != null) {
                objStmt.close();
                objStmt = null;
            }
        }
    }

    /**
     * Runs any non-empty statement text, not only CREATE TABLE, and returns true only when
     * executeUpdate completes; on a connection from getSQliteConnection the change still needs a
     * commit.
     */
    public boolean createTable(Connection objConnect, String sQuery) throws SQLException {
        Statement objStmt = null;

        try {
            if (objConnect == null) {
                m_objErrorInfo = new ErrorInfo(23207,
                        "createTable(objConnect): Invalid input parameter(objConnect == null)");
                return false;
            }

            if (sQuery == null || sQuery.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(23208,
                        "createTable(objConnect): Invalid input parameter(sQuery == null OR empty)");
                return false;
            }

            objStmt = objConnect.createStatement();
            objStmt.executeUpdate(sQuery);
            objStmt.close();
            objStmt = null;

        }
        catch (SQLException ex) {
            throw ex;

        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23202, ex);
            return false;
        }
        finally {
            // Errors while closing are swallowed so they cannot replace the SQLException already
            // propagating or the result being returned.
            try {
                if (objStmt != null) {
                    objStmt.close();
                }
            }
            catch (SQLException e) {

            }
        }

        // Reached only after the statement ran without any exception.
        return true;
    }

    /**
     * execute the alter table query
     *
     * @param objConnect DB connection object.
     * @param sQuery Alter table query to execute.
     * @return True on success otherwise False.
     * @throws SQLException SQL Exception.
     */
    public boolean alterTable(Connection objConnect, String sQuery) throws SQLException {

        Statement objStmt = null;

        try {
            if (objConnect == null) {
                m_objErrorInfo = new ErrorInfo(23679,
                        "alterTable(objConnect): Invalid input parameter(objConnect == null)");
                return false;
            }

            if (sQuery == null || sQuery.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(23680,
                        "alterTable(objConnect): Invalid input parameter(sQuery == null OR empty)");
                return false;
            }

            // Same sequence as createTable: create a statement, run it, close it, and clear the
            // reference so the finally block skips it.
            objStmt = objConnect.createStatement();
            objStmt.executeUpdate(sQuery);
            objStmt.close();
            objStmt = null;

        }
        catch (SQLException ex) {

            throw ex;

        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23681, ex);
            return false;
        }
        finally {
            try {
                if (objStmt != null) {
                    objStmt.close();
                }
            }
            catch (SQLException e) {

            }
        }

        return true;
    }

    /**
     * Unlike createTable, only null text is rejected here; an empty string is passed on to
     * executeUpdate.
     */
    public boolean createTableIndex(Connection objConnect, String sCreateIndexQuery) throws SQLException {
        Statement objStmt = null;

        try {
            if (objConnect == null) {
                m_objErrorInfo = new ErrorInfo(23594,
                        "createTable(objConnect, sCreateIndexQuery): Invalid input parameter(objConnect == null)");
                return false;
            }

            if (sCreateIndexQuery == null) {
                m_objErrorInfo = new ErrorInfo(23595,
                        "createTable(objConnect, sCreateIndexQuery): Invalid input parameter(sCreateIndexQuery == null)");
                return false;
            }

            objStmt = objConnect.createStatement();
            objStmt.executeUpdate(sCreateIndexQuery);
            objStmt.close();
            objStmt = null;

        }
        catch (SQLException ex) {
            throw ex;

        }
        catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(23596, ex);
            return false;
        }
        finally {
            try {
                if (objStmt != null) {
                    objStmt.close();
                }
            }
            catch (SQLException e) {

            }
        }

        return true;
    }
}
