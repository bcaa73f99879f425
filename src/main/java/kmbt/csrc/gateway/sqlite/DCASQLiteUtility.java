/*
 * Opens SQLite databases through JDBC and runs checks and statements on an open connection.
 * getSQliteConnection creates the parent folder if it is missing, loads the driver, switches the
 * journal to WAL and turns auto-commit off, so callers must commit their own work. isTableExist
 * and createTable take such a connection, report every failure through DCALogManager with a
 * numeric code, and return false instead of throwing; getSQliteConnection likewise returns null on
 * failure.
 */
package kmbt.csrc.gateway.sqlite;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import kmbt.csrc.gateway.log.DCALogManager;

/**
 * Utility Class use for creating connection with SQLite.
 *
 */
public class DCASQLiteUtility
{
    public static final String JOURNAL_MODE_PRAGMA = "PRAGMA journal_mode=WAL;";
	public static final int MAX_RETRYC_COUNT	= 2;
	public static final int SLEEP_INTERVAL = 100;
	// JDBC driver class name.
	public static final String DEF_JDBC_CLASS_NAME = "org.sqlite.JDBC";
	// The connection string base;
	public static final String DEF_SQLITE_CONNECTION_BASE = "jdbc:sqlite:";
	
    /**
     * Method of checking the existence of a table into a database
     * @param objConnect	: SQlite connection object
     * @param sTableName	: Table name to be check
     * @return bit Flag	: true if table name found in database else false
     * @throws SQLException
     */
    public boolean isTableExist(Connection objConnect, String sTableName) throws SQLException
    {
        boolean bTableExists = false;

        try
        {
			//Check null pointer
			if(objConnect == null)
			{
				DCALogManager.Error("20019:SQlite connection object is null!", 20019);
				return false;
			}

			//Check null or empty table name
			if(sTableName==null || sTableName.isEmpty())
			{
				DCALogManager.Error("20020:Table name is null or empty!", 20020);

				return false;
			}

            DatabaseMetaData objMetaData = objConnect.getMetaData();
            // getTables treats sTableName as a JDBC name pattern, so '_' and '%' in it match any
            // character or characters; the first row found is enough.
            ResultSet tables = objMetaData .getTables(null, null, sTableName, null);
            
			while (tables.next()) 
			{
				bTableExists = true;
				break;
			}
            tables.close();
            return bTableExists;
        }
        catch( SQLException ex )
        {
            // Errors and a missing table both yield false, so callers cannot tell them apart from
            // the result.
            DCALogManager.Error("20022:SQlite exception occured!", 20022, ex);
            return false;
        }
        catch( Exception ex )
        {
            DCALogManager.Error("20021:Exception occured!", 20021, ex);
            return false;
        }

    }

	/**
	 * Function to create a SQLITE database connection Object
	 * @param sDataBasePath	: SQlite Database path
	 * @return objConnection: SQlite connection object reference
	 *
	 * @throws SQLException
	 */
	public  Connection getSQliteConnection(String sDataBasePath) throws SQLException
	{
		Connection objConnection = null;
		Statement objStmt = null;

		File objFile = null;
		String sParentFolder = null;
		File objParentFolder = null ;

		try
		{
			//Check null pointer
			if(sDataBasePath == null || sDataBasePath.isEmpty())
			{
				DCALogManager.Error("20004:Database path is null or empty!", 20004);
				return null;
			}
			

			objFile = new File(sDataBasePath);
			sParentFolder = objFile.getParent();
			if( sParentFolder != null )
			{
				objParentFolder = new File(sParentFolder);
				if( !objParentFolder.exists() )
				{
					// mkdir creates one level only; if a higher folder is also missing it creates
					// nothing, and the open below then fails with code 20006.
					objParentFolder.mkdir();
				}
			}
			// Loads and registers the driver class; if the library is absent, the
			// ClassNotFoundException lands in the generic catch with code 20007.
			Class.forName(DEF_JDBC_CLASS_NAME);

			// For "data/gw.db" the URL becomes "jdbc:sqlite:data/gw.db"; SQLite creates the file
			// if it does not exist.
			objConnection = DriverManager.getConnection(DEF_SQLITE_CONNECTION_BASE + sDataBasePath);

			//Check null pointer
			if(objConnection == null)
			{
				DCALogManager.Error("20005:SQlite connection object is null!", 20005);
				return null;
			}

            objStmt = objConnection.createStatement();
            // Set the journal mode to WAL.
            objStmt.executeUpdate(JOURNAL_MODE_PRAGMA);
            
            objStmt.close();
            objStmt = null;

			objConnection.setAutoCommit(false);
		}
		catch(SQLException ex)
		{
			DCALogManager.Error("20006:SQlite exception occured!", 20006, ex);
			closeConnection(objConnection);
			return null;
		}
		catch(Exception ex)
		{
			DCALogManager.Error("20007:Exception occured!", 20007, ex);
			closeConnection(objConnection);
			return null;
		}

		finally 
		{
			// Non-null only if an exception hit between createStatement and close; a failure to
			// close here escapes as the declared SQLException.
			if(objStmt != null)
			{
				objStmt.close();
				objStmt = null;
			}
		}
		
		return objConnection;
	}

	private void closeConnection(Connection objConnection)
	{
		if(objConnection != null)
		{
			try
			{
				objConnection.close();
			}
			catch(SQLException localException) { }
		}
	}


	/**
	 * Method to create Table in database
	 * @param objConnect		: SQlite connection object
	 * @param sQuery			: Query to be execute
	 * @return boolean flag		: true if query execution successful else false
	 * @throws SQLException
	 */
	public boolean createTable(Connection objConnect, String sQuery) throws SQLException
	{
		Statement objStmt = null;

		try
		{
			//Check null pointer
			if(objConnect == null)
			{
				DCALogManager.Error("20008:SQlite connection object is null!", 20008);
				return false;
			}

			//Check null or empty query
			if(sQuery == null || sQuery.isEmpty())
			{
				DCALogManager.Error("20009:Query string is null!", 20009);
				return false;
			}

			// Any statement text is executed as given, not only CREATE TABLE; if the connection
			// came from getSQliteConnection, the caller still has to commit.
			objStmt = objConnect.createStatement();
			objStmt.executeUpdate(sQuery);
			objStmt.close();
			objStmt = null;
		}
		catch(SQLException ex)
		{
			DCALogManager.Error("20010:SQlite exception occured!", 20010, ex); 
			return false;
		}
		catch(Exception ex)
		{
			DCALogManager.Error("20011:Exception occured!", 20011, ex);
			return false;
		}

		finally
		{
			try
			{
				// A statement is still open here only after an exception; close errors are ignored
				// so that the false result already returned stands.
				if(objStmt != null)
				{
					objStmt.close();
				}
			}
			catch(SQLException localException) { }
		}

		return true;
	}

}
