/*
 * Keeps third-party device product data in a SQLite file in the plug-in folder, in four tables:
 * PRODUCT_INFO, MIB_OIDMAP, CNV_PRODUCT_MACHINE and PRODUCT_UPDATE_TIME. The constructor fixes the
 * database path, and each create method builds its table and index only when the table is missing.
 * setThirdDeviceProductInfo writes a product list through three private delete-then-insert helpers
 * that share one statement and one connection, then records a new update time. Every public method
 * holds one static lock, opens its own connection, retries once after 100 ms on a busy error, and
 * reports failure through getErrorInfo instead of throwing.
 */
package kmbt.DCA.SQLite.ThirdDeviceProductInfo;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumOIDDataType;

/**
 * Each instance keeps its own last error, but all instances share the database path and the lock.
 * Calls from every instance therefore run one at a time, and the path set by the most recent
 * constructor applies to all of them.
 */
public class SQLite_ThirdDeviceProductInfoSettingManager 
{
	/**
	 * Matches only messages that begin with the literal text [SQLITE_BUSY]. A matching exception
	 * gets the single retry; every other SQLException is rethrown at once.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	/**
	 * Static, so one monitor guards every instance. The private UpdateProductInfoUpdateDate takes
	 * it again while setThirdDeviceProductInfo already holds it. Java monitors are reentrant, so
	 * this does not block.
	 */
	private static final Object m_Lock = new Object();
	
	// Private members
	private static String m_sThirdDeviceProductInfoDBPath;
	/**
	 * Holds the last recorded failure. Methods set it on failure and never reset it on success, so
	 * read it only after a false or null return.
	 */
	private ErrorInfo m_objErrorInfo;
	
	/**
	 * Get error information
	 * 
	 * @return ErrorInfo 
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
	
	/**
	 * Constructor.
	 *  - Initializes attributes
	 */
	public SQLite_ThirdDeviceProductInfoSettingManager() throws Exception
	{
		// Builds the database path from the plug-in folder. If the folder is null or empty, the
		// constructor throws. The catch then replaces whatever error the utility reported with
		// code 23803 before rethrowing, so callers always see that code.
		try
		{
			DCAUtility objUtil = null;
	    		
			objUtil = new DCAUtility();
			// The folder comes from DCAUtility. An empty string is treated the same as null.
			String sDBPath = objUtil.getThirdDeviceProductPluginsFolderPath();
			if ((sDBPath == null) || (sDBPath.isEmpty()))
			{
				m_objErrorInfo = objUtil.getErrorInfo();
				throw new Exception(m_objErrorInfo.getException());
			}
			// For a folder value F, the path becomes F + separator + ThirdDeviceProductInfo.db.
			// The static field is rewritten each time an instance is constructed.
			synchronized (m_Lock)
			{
				m_sThirdDeviceProductInfoDBPath = sDBPath + File.separator + "ThirdDeviceProductInfo.db";
			}
		}
		catch (Exception ex) 
		{
			// Set error information
			m_objErrorInfo = new ErrorInfo(23803, ex);
			throw ex;
		}
	}
	
	/**
	 * Creates PRODUCT_INFO and its index when the table is missing. Returns true both when the
	 * table already exists and when both statements succeed. A false return leaves the reason in
	 * getErrorInfo.
	 */
	public boolean createProductInfoTable()
	{
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			String sCreateIndexQuery = "";
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null; 
			// Attempts are counted from 1. A busy error on attempt 1 raises the count to 2 and
			// loops. A busy error on attempt 2 fails the 2 < 2 test and is rethrown, so at most
			// two attempts run.
			int nRetryCount = 1;
			
			try 
			{
				objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
				
				// One utility object serves the whole loop. Its getErrorInfo is read right after a
				// failing call, so the reason belongs to that call.
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				while(true)
				{				
					try
					{
						// Get SQLite Connection Object
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceProductInfoDBPath);
						
						// When no connection can be opened, the utility's error is copied and
						// false is returned. The finally block then has nothing to commit or
						// close.
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
			
						// Check table exists
						if(objDCASQLiteUtility.isTableExist(objConnect, "PRODUCT_INFO"))
							return true;
						else
						{
							// A false from isTableExist is ambiguous. A non-null error on the
							// utility means the check itself failed, so the method stops instead
							// of trying to create the table.
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								// Error occurred
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}
						
						// Generate query for creating table on a SQLite database 
						sQuery = objSQliteCreator.createProductInfoTableQuery();
			
						// The query builder signals failure by returning null and keeps the reason
						// on itself, which is why its getErrorInfo is copied here.
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-createProductInfoTable()-createProductInfoTableQuery: Query: " + sQuery);
						
						// Generate query for creating table's index on a SQLite database 
						sCreateIndexQuery = objSQliteCreator.createProductInfoIndexQuery();
						
						if(sCreateIndexQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-createProductInfoTable()-createProductInfoIndexQuery: Query: " + sCreateIndexQuery);
						
						// Create table on the SQLite database				
						if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
			
						// Create index on the SQLite database
						if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						
						// Returning from inside the try still runs finally, which commits and
						// closes the connection. The table and index become durable there.
						return true;
					}
					catch (SQLException ex) 
					{
						// Code 27950 is only logged. The error the caller later reads is set by
						// the outer catch.
						ErrorInfo objErroInfo = new ErrorInfo(27950, ex);
						DCALogManager.Error("SQLITE\tcreateProductInfoTable()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// Both conditions must hold for a retry: this is the first attempt, and
						// the message starts with the busy marker.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) 
						{
							if(objConnect != null) 
							{ 
								// The connection is rolled back and closed, so the next pass asks
								// the utility for a fresh one.
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}

							nRetryCount++;
							// Waits 100 ms before the second and last attempt. The monitor stays
							// held during the wait, so other callers stay blocked.
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						
						// Non-busy errors, and a busy error on the second attempt, leave the loop
						// here. The outer catch records code 23804.
						throw ex;
					}
				}				
			} 
			catch (Exception ex) 
			{
				// Set error information
				m_objErrorInfo = new ErrorInfo(23804, ex);
				// Setting the connection to null after the rollback stops the finally block from
				// committing it.
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e)
				{
				}
			} 
			finally 
			{
				// Close resources
				if(objStmt != null) 
				{ 
					try
					{
						objStmt.close(); 
						objStmt = null;
					}
					catch (SQLException e)
					{
					}
				}

				// Every path that still holds a connection commits and closes it here, including
				// the table-exists and success returns. Any SQLException from commit or close is
				// ignored.
				if(objConnect != null) 
				{
					try
					{
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e)
					{
					}
				}
			}
			
			// Reached only through the outer catch, that is, after an exception that was not
			// retried.
			return false;
		}
	}
	
	/**
	 * Follows the same flow as createProductInfoTable, for MIB_OIDMAP and its index. It logs code
	 * 27951 on SQL errors and records 23805 when it gives up.
	 */
	public boolean createMibOIDMapTable()
	{
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			String sCreateIndexQuery = "";
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null; 
			// Allows two attempts in all, the same as the other methods: the second busy error is
			// rethrown.
			int nRetryCount = 1;
			
			try 
			{
				objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				while(true)
				{				
					try
					{
						// Get SQLite Connection Object
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceProductInfoDBPath);
						
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
			
						// Check table exists
						if(objDCASQLiteUtility.isTableExist(objConnect, "MIB_OIDMAP"))
							return true;
						else
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								// Error occurred
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}
						
						// Generate query for creating table on a SQLite database 
						sQuery = objSQliteCreator.createMibOIDMapTableQuery();
			
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-createMibOIDMapTable()-createMibOIDMapTableQuery: Query: " + sQuery);
						
						// Generate query for creating table's index on a SQLite database 
						sCreateIndexQuery = objSQliteCreator.createMibOIDMapIndexQuery();
						
						if(sCreateIndexQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-createMibOIDMapTable()-createMibOIDMapIndexQuery: Query: " + sCreateIndexQuery);
						
						// Create table on the SQLite database				
						if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
			
						// Create index on the SQLite database
						if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						
						return true;
					}
					catch (SQLException ex) 
					{
						ErrorInfo objErroInfo = new ErrorInfo(27951, ex);
						DCALogManager.Error("SQLITE\tcreateMibOIDMapTable()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// Retries only the first busy failure. Anything else goes to the outer
						// catch, which records code 23805.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) 
						{
							if(objConnect != null) 
							{ 
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}

							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						
						throw ex;
					}
				}				
			} 
			catch (Exception ex) 
			{
				// Set error information
				m_objErrorInfo = new ErrorInfo(23805, ex);
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e)
				{
				}
			} 
			finally 
			{
				// Close resources
				if(objStmt != null) 
				{ 
					try
					{
						objStmt.close(); 
						objStmt = null;
					}
					catch (SQLException e)
					{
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
					catch (SQLException e)
					{
					}
				}
			}
			
			return false;
		}
	}
	
	/**
	 * Follows the same flow for CNV_PRODUCT_MACHINE and its index. It logs code 27952 on SQL
	 * errors and records 23806 when it gives up.
	 */
	public boolean createCnvProductMachineTable()
	{
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			String sCreateIndexQuery = "";
			int nRetryCount = 1;
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null; 
			
			try 
			{
				objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				while(true)
				{				
					try
					{
						// Get SQLite Connection Object
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceProductInfoDBPath);
						
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
			
						// Check table exists
						if(objDCASQLiteUtility.isTableExist(objConnect, "CNV_PRODUCT_MACHINE"))
							return true;
						else
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								// Error occurred
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}
						
						// Generate query for creating table on a SQLite database 
						sQuery = objSQliteCreator.createCnvProductMachineTableQuery();
			
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-createCnvProductMachineTable()-createCnvProductMachineTableQuery: Query: " + sQuery);
						
						// Generate query for creating table's index on a SQLite database 
						sCreateIndexQuery = objSQliteCreator.createCnvProductMachineIndexQuery();
			
						if(sCreateIndexQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-createCnvProductMachineTable()-createMibOIDMapIndexQuery: Query: " + sCreateIndexQuery);
						
						// Create table on the SQLite database				
						if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
			
						// Create index on the SQLite database
						if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						
						return true;
					}
					catch (SQLException ex) 
					{
						ErrorInfo objErroInfo = new ErrorInfo(27952, ex);
						DCALogManager.Error("SQLITE\tcreateCnvProductMachineTable()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// Retries only the first busy failure. The next failure is rethrown and
						// recorded as 23806.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) 
						{
							if(objConnect != null) 
							{ 
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}

							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						
						throw ex;
					}
				}			
			} 
			catch (Exception ex) 
			{
				// Set error information
				m_objErrorInfo = new ErrorInfo(23806, ex);
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e)
				{
				}
			} 
			finally 
			{
				// Close resources
				if(objStmt != null) 
				{ 
					try
					{
						objStmt.close(); 
						objStmt = null;
					}
					catch (SQLException e)
					{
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
					catch (SQLException e)
					{
					}
				}
			}
			
			return false;
		}
	}
	
	/**
	 * Creates PRODUCT_UPDATE_TIME when it is missing. This table has no index, so there is only
	 * one statement to run. It logs 27953 on SQL errors and records 23807 when it gives up.
	 */
	public boolean createProductUpdateTimeTable()
	{
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			int nRetryCount = 1;
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null; 
			
			try 
			{
				objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				// The path is static and is set only by the constructor. When it is empty or
				// unset, the method returns false without recording any error.
				if ((m_sThirdDeviceProductInfoDBPath == null) || (m_sThirdDeviceProductInfoDBPath.isEmpty()))
					return false;
				
				while(true)
				{				
					try
					{
						// Get SQLite Connection Object
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceProductInfoDBPath);
						
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
			
						// Check table exists
						if(objDCASQLiteUtility.isTableExist(objConnect, "PRODUCT_UPDATE_TIME"))
							return true;
						else
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								// Error occurred
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}
						
						// Generate query for creating table on a SQLite database 
						sQuery = objSQliteCreator.createProductUpdateTimeTableQuery();
			
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-createProductUpdateTimeTable()-createProductUpdateTimeTableQuery: Query: " + sQuery);
									
						// Create table on the SQLite database				
						if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						
						return true;
					}
					catch (SQLException ex) 
					{
						ErrorInfo objErroInfo = new ErrorInfo(27953, ex);
						DCALogManager.Error("SQLITE\tcreateProductUpdateTimeTable()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// Retry rule as elsewhere: one extra attempt, and only for a busy message.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) 
						{
							if(objConnect != null) 
							{ 
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}

							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						
						throw ex;
					}
				}			
			} 
			catch (Exception ex) 
			{
				// Set error information
				m_objErrorInfo = new ErrorInfo(23807, ex);
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e)
				{
				}
			} 
			finally 
			{
				// Close resources
				if(objStmt != null) 
				{ 
					try
					{
						objStmt.close(); 
						objStmt = null;
					}
					catch (SQLException e)
					{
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
					catch (SQLException e)
					{
					}
				}
			}
			
			return false;
		}
	}
	
	/**
	 * Reads the stored update time. Returns null when the connection fails, when the table is
	 * missing, when the query cannot be built, when there is no row, or when the stored text does
	 * not parse. A missing table returns null without recording an error here.
	 */
	public Date getProductInfoUpdateDate()
	{
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null; 
			int nRetryCount = 1;
			Date dtUpdateDate = null;
			
			try 
			{
				while(true)
				{				
					try
					{
						// The builder and utility are created again on each pass of the retry
						// loop, so a retry starts from fresh objects.
						objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						
						// Get SQLite Connection Object
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceProductInfoDBPath);
						
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}
			
						// Check table exists
						if(objDCASQLiteUtility.isTableExist(objConnect, "PRODUCT_UPDATE_TIME") == false)
							return null;
						
						// Generate query for reading the update date
						sQuery = objSQliteCreator.getProductInfoUpdateDateQuery();
			
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null;
						}
						
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-GetProductInfoUpdateDate()-getProductInfoUpdateDateQuery(): Query: " + sQuery);
						// This statement is closed in this block on success, or in finally on any
						// other exit.
						objStmt = objConnect.createStatement();
						objResultSet = objStmt.executeQuery(sQuery);
						
						if(objResultSet == null)
						{
							m_objErrorInfo = new ErrorInfo(23808, "Invalid result set. ((objResultSet == null)");
							return null;
						}
			
						// Query result set
						while (objResultSet.next() ) 
						{
							// When several rows exist, the last one read wins. Text that does not
							// fit yyyy/MM/dd HH:mm:ss, or a null column, leaves dtUpdateDate null
							// for that row.
							String sUpdateDate = objResultSet.getString("UPDATE_DATE");	
							dtUpdateDate = convertStringToDate(sUpdateDate);
						}
						
						// Closes the statement and commits the connection explicitly, then sets
						// both to null so finally finds nothing left to do.
						objStmt.close();
						objStmt = null;
			
						// Commit and close the connection
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return dtUpdateDate;
					}
					catch (SQLException ex) 
					{
						ErrorInfo objErroInfo = new ErrorInfo(27954, ex);
						DCALogManager.Error("SQLITE\tGetProductInfoUpdateDate()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// A busy error on the first read is retried once after 100 ms; any other
						// SQL error is rethrown.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) 
						{
							if(objStmt != null)
							{
								objStmt.close();
								objStmt = null;
							}
							if(objConnect != null) 
							{ 
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}

							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						
						throw ex;
					}
				}	
			} 
			catch (Exception ex) 
			{
				// Set error information
				m_objErrorInfo = new ErrorInfo(23809, ex);
				try
				{
					// Unlike the create methods, this path rolls back but leaves the connection
					// set. The finally block therefore still commits and closes it.
					if(objConnect != null)
						objConnect.rollback();
				}
				catch (SQLException e)
				{
				}
			} 
			finally 
			{
				// Close resources
				if(objStmt != null) 
				{ 
					try
					{
						objStmt.close(); 
						objStmt = null;
					}
					catch (SQLException e)
					{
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
					catch (SQLException e)
					{
					}
				}
			}
			
			// Reached only after the outer catch has recorded code 23809.
			return null;
		}
	}
	
	/**
	 * Replaces the stored update time with dtUpdate in its own transaction. It creates
	 * PRODUCT_UPDATE_TIME if missing, deletes the existing value, inserts the new one, and commits
	 * once at the end. A null date fails with code 23811 before any connection is opened.
	 */
	public boolean UpdateProductInfoUpdateDate(Date dtUpdate)
	{
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
			int nRetryCount = 1;
			
			try
			{
				objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				if(dtUpdate == null)
				{				
					m_objErrorInfo = new ErrorInfo(23811,
							"UpdateProductInfoUpdateDate - Invalid Function Argument(sDeviceID)");
					return false;
				}
				
				while(true)
				{
					try
					{		
						// Get SQLite Connection Object
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceProductInfoDBPath);
						
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						// Check table exists
						if(objDCASQLiteUtility.isTableExist(objConnect, "PRODUCT_UPDATE_TIME"))
						{
							// Nothing to do
						}
						else
						{
							// The table may be missing because the check failed rather than
							// because it does not exist. In that case the method stops instead of
							// creating the table.
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								// Error occurred
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							
							// Generate query for creating table on a SQLite database 
							sQuery = objSQliteCreator.createProductUpdateTimeTableQuery();
				
							if(sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								if(objConnect != null)
									objConnect.rollback();
								return false;
							}
							DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-UpdateProductInfoUpdateDate()-createProductUpdateTimeTableQuery: Query: " + sQuery);
										
							// Create table on the SQLite database				
							if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								if(objConnect != null)
									objConnect.rollback();
								return false;
							}	
						}

						// One statement runs both the delete and the insert in the same
						// transaction. The old value is removed before the new one is written, and
						// a failure between them is rolled back.
						objStmt = objConnect.createStatement();
						
						// Generate query for deleting the stored update date
						sQuery = objSQliteCreator.getDeleteProductInfoUpdateDateQuery();
			
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-UpdateProductInfoUpdateDate()-getDeleteProductInfoUpdateDateQuery: Query: " + sQuery);
						// The delete must run before the insert so that a later read does not find
						// an older row after the new one.
						objStmt.executeUpdate(sQuery);
						
						// Generate query for inserting the new update date
						sQuery = objSQliteCreator.getInsertProductInfoUpdateDateQuery(dtUpdate);
			
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							if(objConnect != null)
								objConnect.rollback();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-UpdateProductInfoUpdateDate()-getInsertProductInfoUpdateDateQuery: Query: " + sQuery);
						objStmt.executeUpdate(sQuery);
						
						// Close
						objStmt.close();
						objStmt = null;
			
						// Commit and close the connection
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						
						return true;
					}
					catch (SQLException ex) 
					{
						ErrorInfo objErroInfo = new ErrorInfo(27955, ex);
						DCALogManager.Error("SQLITE\tUpdateProductInfoUpdateDate()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// A busy failure rolls back the partial delete before the single retry.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) 
						{
							if(objConnect != null) 
							{ 
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}

							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						
						throw ex;
					}
				}	
			}			
			catch (Exception ex) 
			{
				// Set error information
				m_objErrorInfo = new ErrorInfo(23812, ex);
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e)
				{
				}
			} 
			finally 
			{
				// Close resources
				if(objStmt != null) 
				{ 
					try
					{
						objStmt.close(); 
						objStmt = null;
					}
					catch (SQLException e)
					{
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
					catch (SQLException e)
					{
					}
				}
			}
			
			return false;
		}
	}
	
	/**
	 * Writes a batch of product records as one transaction. It either clears all three product
	 * tables first or replaces each product's rows individually, then stores dtUpdate, or the
	 * current time when dtUpdate is null, as the update time. Returns false on any failure, with
	 * the whole batch rolled back.
	 */
	public boolean setThirdDeviceProductInfo(List<ServiceStub.CThirdProductInfo> lstThirdDeviceProductInfo, boolean bClearAllData, Date dtUpdate)
	{
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null; 
			int nRetryCount = 1;
			// Set on every failure after the connection is open, so that finally rolls back
			// instead of committing. A true return leaves it false, and the whole batch commits at
			// once.
			boolean bRollback = false;
			
			try 
			{
				while(true)
				{
					// These argument checks sit inside the loop, but they return before any retry
					// can happen.
					if (lstThirdDeviceProductInfo == null)
					{
						m_objErrorInfo = new ErrorInfo(23835,
								"setThirdDeviceProductInfo - Invalid Function Argument(lstThirdDeviceProductInfo)");
						return false;
					}
					
					// An empty list returns true without opening the database, so the stored
					// update time is not changed either.
					if (lstThirdDeviceProductInfo.size() <= 0)
						return true;
					
					try
					{
						objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						
						// Get SQLite Connection Object
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sThirdDeviceProductInfoDBPath);
						
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						objStmt = objConnect.createStatement();
						
						// Full replace: all three tables are emptied first. The per-product
						// helpers are then called with their delete flag off (!bClearAllData)
						// because no old rows remain.
						if (bClearAllData)
						{
							sQuery = objSQliteCreator.getDeleteProductInfoQuery();
							if (sQuery == null)
							{
								bRollback = true;
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}

							DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-setThirdDeviceProductInfo()-getDeleteProductInfoQuery: Query: " + sQuery);	
							objStmt.executeUpdate(sQuery);
							
							sQuery = objSQliteCreator.getDeleteMibOidDataQuery();
							if (sQuery == null)
							{
								bRollback = true;
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}

							DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-setThirdDeviceProductInfo()-getDeleteMibOidDataQuery: Query: " + sQuery);	
							objStmt.executeUpdate(sQuery);
							
							sQuery = objSQliteCreator.getDeleteCnvProductMachineQuery();
							if (sQuery == null)
							{
								bRollback = true;
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}

							DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-setThirdDeviceProductInfo()-getDeleteCnvProductMachineQuery: Query: " + sQuery);	
							objStmt.executeUpdate(sQuery);
						}
						
						// Example: with bClearAllData false and two products, each product's old
						// rows are deleted and its new rows inserted in turn. Every change shares
						// the one open transaction.
						for(int nIndex = 0; nIndex < lstThirdDeviceProductInfo.size(); nIndex++)
						{
							if (lstThirdDeviceProductInfo.get(nIndex) == null)
								continue;
							
							// Insert product info. data
							ServiceStub.CThirdProductInfo objProdInfo = lstThirdDeviceProductInfo.get(nIndex);

							// Null entries and products with a null or empty ID are skipped
							// without failing the batch.
							if (objProdInfo == null ||
									objProdInfo.getProductID() == null ||
									objProdInfo.getProductID().isEmpty())
								continue;
							
							// Writes the PRODUCT_INFO row, after first deleting the product's old
							// row when bClearAllData is false.
							if (!deleteInsertProductInfo(objStmt, objProdInfo, !bClearAllData))
							{
								bRollback = true;
								DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-setThirdDeviceProductInfo()-deleteInsertProductInfo function failed.");	
								return false;
							}
							
							// Insert MIB OID Map data
							if (objProdInfo.getCustomOID() != null)
							{
								// A product without CustomOID skips this helper and its delete.
								// When bClearAllData is false, its existing MIB_OIDMAP rows are
								// kept.
								if (!deleteInsertMibOIDMapProductInfo(objStmt, objProdInfo.getProductID(), 
										objProdInfo.getCustomOID(), !bClearAllData))
								{
									bRollback = true;
									DCALogManager.Trace("SQLITE\tSQLite_ThirdPartyProductInfoSettingManager-setThirdPartyProductInfo()-deleteInsertMibOIDMapProductInfo function failed.");	
									return false;
								}
							}
							
							// special handling of machine code of 100000
							if (objProdInfo.getMachineCode() == null && objProdInfo.getProductID().compareTo("100000") == 0)
							{
								// machine code for 100000
								ServiceStub.ArrayOfString objArray = new ServiceStub.ArrayOfString();
								// Product 100000 with no machine code gets a one-element array
								// holding an empty string. One CNV_PRODUCT_MACHINE row with an
								// empty machine code is then written for it. The change is made on
								// the caller's object.
								objArray.addString("");
								objProdInfo.setMachineCode(objArray);
							}
							
							// Insert CNV Machine Product Info
							if (objProdInfo.getMachineCode() != null)
							{
								// As with the OID map, a product without machine codes keeps its
								// existing CNV rows unless all data was cleared.
								if (!deleteInsertCnvMachineProductInfo(objStmt, objProdInfo.getProductID(), 
										objProdInfo.getMachineCode(), !bClearAllData))
								{
									bRollback = true;
									DCALogManager.Trace("SQLITE\tSQLite_ThirdPartyProductInfoSettingManager-setThirdPartyProductInfo()-deleteInsertCnvMachineProductInfo function failed.");	
									return false;
								}
							}
						}
						
						// Update Update Date
						if (dtUpdate == null)
							dtUpdate = new Date();
						
						// Writes the update time on the same statement and transaction. An
						// SQLException or a false result from this call fails the batch. The
						// helper closes objStmt, so nothing may run on it afterwards.
						if (!UpdateProductInfoUpdateDate(objStmt, dtUpdate))
						{
							bRollback = true;
							return false;
						}
						
						// finally commits everything written above and closes the connection.
						return true;
					}
					catch (SQLException ex) 
					{
						ErrorInfo objErroInfo = new ErrorInfo(27956, ex);
						DCALogManager.Error("SQLITE\tsetThirdDeviceProductInfo()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",
								objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) 
						{
							if(objConnect != null) 
							{ 
								// On a busy error this method also closes the connection before
								// retrying. The retry repeats the whole batch on a fresh
								// connection, including the clear-all deletes.
								objConnect.rollback();
								objConnect.close();
								objConnect = null;
							}

							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}
						
						throw ex;
					}
				}
			}	
			catch (Exception ex) {
				// Set error information
				m_objErrorInfo = new ErrorInfo(23824, ex);
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e)
				{
				}
			} 
			finally 
			{
				// Close resources
				if(objStmt != null) 
				{ 
					try
					{
						objStmt.close(); 
						objStmt = null;
					}
					catch (SQLException e)
					{
					}
				}

				if(objConnect != null) 
				{
					try
					{
						// Chooses rollback or commit from the flag set by the failure paths. The
						// outer catch has already rolled back and set the connection to null.
						if (bRollback)
							objConnect.rollback();
						else
							objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e)
					{
					}
				}
			}
			
			return false;
		}
	}
	
	/**
	 * Parses yyyy/MM/dd HH:mm:ss as UTC rather than in the JVM's zone. The same text therefore
	 * gives an instant offset by the local zone difference compared with convertStringToDate. Null
	 * or unparsable input returns null.
	 */
	private Date convertUTCStringToDate(String sDate)
	{
		// A new formatter is made on each call, which also avoids sharing a SimpleDateFormat
		// between threads.
		SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;
		
		try
		{
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt = dateFormatUTC.parse(sDate);
		}
		catch(Exception ex)
		{
			dt = null;
		}
		
		return dt;
	}
	
	/**
	 * Parses yyyy/MM/dd HH:mm:ss in the JVM's default time zone with the formatter's default
	 * lenient rules. Null input makes parse throw, and that exception, like any parse failure,
	 * returns null.
	 */
	private Date convertStringToDate(String sDate)
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;
		
		try
		{
			dt = dateFormat.parse(sDate);
		}
		catch(Exception ex)
		{
			dt = null;
		}
		
		return dt;
	}
	
	/**
	 * Writes the update time on the caller's statement, inside the caller's transaction, and does
	 * not commit. An SQLException is rethrown so that the caller's busy retry and rollback apply.
	 * Any other failure records 23843 and returns false.
	 */
	private boolean UpdateProductInfoUpdateDate(Statement objStmt, Date dtUpdate) throws SQLException 
	{
		synchronized (m_Lock) 
		{
			String sQuery = "";
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
			
			try
			{
				objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
				
				// A null statement or date is reported as a false return with its own code, not as
				// an exception.
				if (objStmt == null)
				{
					m_objErrorInfo = new ErrorInfo(23841, 
							"deleteInsertProductInfo-> Invalid statement object(objStmt = null)");
					return false;
				}
				
				if(dtUpdate == null)
				{				
					m_objErrorInfo = new ErrorInfo(23842,
							"UpdateProductInfoUpdateDate - Invalid Function Argument(sDeviceID)");
					return false;
				}
				
				// Generate query for deleting the stored update date
				sQuery = objSQliteCreator.getDeleteProductInfoUpdateDateQuery();
	
				if(sQuery == null)
				{
					m_objErrorInfo = objSQliteCreator.getErrorInfo();
					return false;
				}
				DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-UpdateProductInfoUpdateDate()-getDeleteProductInfoUpdateDateQuery: Query: " + sQuery);
				// Runs the delete before the insert, matching the public overload, so that only
				// the new value remains after the caller commits.
				objStmt.executeUpdate(sQuery);
				
				// Generate query for inserting the new update date
				sQuery = objSQliteCreator.getInsertProductInfoUpdateDateQuery(dtUpdate);
	
				if(sQuery == null)
				{
					m_objErrorInfo = objSQliteCreator.getErrorInfo();
					return false;
				}
				DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-UpdateProductInfoUpdateDate()-getInsertProductInfoUpdateDateQuery: Query: " + sQuery);
				objStmt.executeUpdate(sQuery);
				
				// Close
				objStmt.close();
				// The caller's statement is now closed. Setting the parameter to null does not
				// change the caller's variable, which still refers to the closed statement.
				objStmt = null;
				
				return true;	
			}
			catch (SQLException ex) 
        	{
				throw ex;
        	}
			catch (Exception ex) 
			{
				// Set error information
				m_objErrorInfo = new ErrorInfo(23843, ex);
			}
			
			return false;
		}
	}
	
	/**
	 * Writes one PRODUCT_INFO row on the caller's statement. When bDeleteData is true, it first
	 * deletes that product's existing row, which makes the write a replace. An SQLException is
	 * rethrown to the caller's retry handling; any other failure records 23827 and returns false.
	 */
	private boolean deleteInsertProductInfo(Statement objStmt, ServiceStub.CThirdProductInfo objProductInfo, boolean bDeleteData) throws SQLException 
	{
		try
		{
			String sQuery = "";
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
			
			if (objStmt == null)
			{
				m_objErrorInfo = new ErrorInfo(23826, 
						"deleteInsertProductInfo-> Invalid statement object(objStmt = null)");
				return false;
			}
			objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
			
			if (bDeleteData)
			{
				sQuery = objSQliteCreator.getDeleteProductInfoQuery(objProductInfo.getProductID());
				
				if(sQuery == null)
				{
					m_objErrorInfo = objSQliteCreator.getErrorInfo();
					return false;
				}
				DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-deleteInsertProductInfo()-getDeleteProductInfoQuery(sProductID): Query: " + sQuery);
				
				// The delete runs before the add, so the product never ends up with both its old
				// and new rows.
				objStmt.executeUpdate(sQuery);
			}
			
			sQuery = objSQliteCreator.getAddProductInfoQuery(objProductInfo);
			
			if(sQuery == null)
			{
				m_objErrorInfo = objSQliteCreator.getErrorInfo();
				return false;
			}
			DCALogManager.Trace("SQLITE\tSQLite_ThirdDeviceProductInfoSettingManager-deleteInsertProductInfo()-getAddProductInfoQuery(sProductID): Query: " + sQuery);
			
			objStmt.executeUpdate(sQuery);
			
			return true;
		}
		catch (SQLException ex) 
    	{
			throw ex;
    	}
		catch (Exception ex) 
		{
			// Set error information
			m_objErrorInfo = new ErrorInfo(23827, ex);
		}
		
		return false;
	}
	
	/**
	 * Writes a product's OID map rows on the caller's statement. It optionally deletes the old
	 * rows, then inserts one row per COIDItem for each of the Device, TotalCounter and Supply
	 * groups, tagged with the matching enumOIDDataType.
	 */
	private boolean deleteInsertMibOIDMapProductInfo(Statement objStmt, String sProductID, ServiceStub.CProductOIDInfo cProductOIDInfo, boolean bbDeleteData) throws SQLException 
	{
		try
		{
			String sQuery = "";
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
			
			if (objStmt == null)
			{
				m_objErrorInfo = new ErrorInfo(23828, 
						"deleteInsertMibOIDMapProductInfo-> Invalid statement object(objStmt = null)");
				return false;
			}
			objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
			
			// Initialize mib oid mapping table data
			if (bbDeleteData)
			{
				sQuery = objSQliteCreator.getDeleteMibOidDataQuery(sProductID);
				
				if(sQuery == null)
				{
					m_objErrorInfo = objSQliteCreator.getErrorInfo();
					return false;
				}
				DCALogManager.Trace("SQLITE\tSQLite_ThirdPartyProductInfoSettingManager-deleteInsertMibOIDMapProductInfo()-getDeleteMibOidDataQuery(sProductID): Query: " + sQuery);
				
				objStmt.executeUpdate(sQuery);
			}
			
			// With a null OID set, the method still succeeds after the optional delete, which
			// leaves the product with no OID rows.
			if (cProductOIDInfo == null)
				return true;
			
			// device data mapping
			if (cProductOIDInfo.isDeviceSpecified())
			{
				// A group is used only when it is flagged as specified, is non-null and has at
				// least one item. Example: 2 Device items, an unspecified TotalCounter and 3
				// Supply items give 5 inserts.
				if (cProductOIDInfo.getDevice() != null)
				{
					if (cProductOIDInfo.getDevice().getCOIDItem() != null &&
							cProductOIDInfo.getDevice().getCOIDItem().length > 0)
					{
						for (int nCnt = 0; nCnt < cProductOIDInfo.getDevice().getCOIDItem().length; nCnt++)
						{
							sQuery = objSQliteCreator.getAddMibOIDMapProductInfoQuery(sProductID, 
									enumOIDDataType.Device, cProductOIDInfo.getDevice().getCOIDItem()[nCnt]);
							
							// The first item whose query cannot be built stops the loop and
							// returns false. The caller then rolls back the rows already inserted.
							if(sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE\tSQLite_ThirdPartyProductInfoSettingManager-deleteInsertMibOIDMapProductInfo()-getAddMibOidDataQuery(Device): Query: " + sQuery);
							
							objStmt.executeUpdate(sQuery);
						}
					}
				}
			}
				
			// total counter data mapping
			if (cProductOIDInfo.isTotalCounterSpecified())
			{
				// TotalCounter items are handled the same way and tagged TotalCounter.
				if (cProductOIDInfo.getTotalCounter() != null)
				{
					if (cProductOIDInfo.getTotalCounter().getCOIDItem() != null &&
							cProductOIDInfo.getTotalCounter().getCOIDItem().length > 0)
					{
						for (int nCnt = 0; nCnt < cProductOIDInfo.getTotalCounter().getCOIDItem().length; nCnt++)
						{
							sQuery = objSQliteCreator.getAddMibOIDMapProductInfoQuery(sProductID, 
									enumOIDDataType.TotalCounter, cProductOIDInfo.getTotalCounter().getCOIDItem()[nCnt]);
							
							if(sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE\tSQLite_ThirdPartyProductInfoSettingManager-deleteInsertMibOIDMapProductInfo()-getAddMibOidDataQuery(TotalCounter): Query: " + sQuery);
							
							objStmt.executeUpdate(sQuery);
						}
					}
				}
			}
				
			// supply data mapping
			if (cProductOIDInfo.isSupplySpecified())
			{
				// Supply items are handled the same way and tagged Supply.
				if (cProductOIDInfo.getSupply() != null)
				{
					if (cProductOIDInfo.getSupply().getCOIDItem() != null &&
							cProductOIDInfo.getSupply().getCOIDItem().length > 0)
					{
						for (int nCnt = 0; nCnt < cProductOIDInfo.getSupply().getCOIDItem().length; nCnt++)
						{
							sQuery = objSQliteCreator.getAddMibOIDMapProductInfoQuery(sProductID, 
									enumOIDDataType.Supply, cProductOIDInfo.getSupply().getCOIDItem()[nCnt]);
							
							if(sQuery == null)
							{
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE\tSQLite_ThirdPartyProductInfoSettingManager-deleteInsertMibOIDMapProductInfo()-getAddMibOidDataQuery(Supply): Query: " + sQuery);
							
							objStmt.executeUpdate(sQuery);
						}
					}
				}
			}
			
			return true;
		}
		catch (SQLException ex) 
    	{
			throw ex;
    	}
		catch (Exception e) 
		{
			// Set error information
			m_objErrorInfo = new ErrorInfo(23829, e);
		}
		
		return false;
	}
	
	/**
	 * Writes a product's CNV_PRODUCT_MACHINE rows on the caller's statement, optionally deleting
	 * the old ones first. An SQLException is rethrown; any other failure records 23831 and returns
	 * false.
	 */
	private boolean deleteInsertCnvMachineProductInfo(Statement objStmt, String sProductID, ServiceStub.ArrayOfString aryMachineCode, boolean bDeleteData) throws SQLException 
	{
		try
		{
			String sQuery = "";
			SQLite_THIRD_DEVICE_PRODUCT_INFO objSQliteCreator = null;
			
			if (objStmt == null)
			{
				m_objErrorInfo = new ErrorInfo(23830, 
						"deleteInsertCnvMachineProductInfo-> Invalid statement object(objStmt = null)");
				return false;
			}
			objSQliteCreator = new SQLite_THIRD_DEVICE_PRODUCT_INFO();
			
			if (bDeleteData)
			{
				sQuery = objSQliteCreator.getDeleteCnvProductMachineQuery(sProductID);
				
				if(sQuery == null)
				{
					m_objErrorInfo = objSQliteCreator.getErrorInfo();
					return false;
				}
				DCALogManager.Trace("SQLITE\tSQLite_ThirdPartyProductInfoSettingManager-deleteInsertCnvMachineProductInfo()-getDeleteCnvProductMachineQuery(sProductID): Query: " + sQuery);	
				objStmt.executeUpdate(sQuery);
			}
				
			// machine code mapping
			if (aryMachineCode == null)
				return true;
			
			if (aryMachineCode.isStringSpecified())
			{
				if (aryMachineCode.getString() != null)
				{
					// Inserts one row per machine string. For product 100000's fallback array,
					// this is a single row with an empty string.
					for (int nCNVCnt = 0; nCNVCnt < aryMachineCode.getString().length; nCNVCnt++)
					{
						sQuery = objSQliteCreator.getAddCnvProductMachineInfoQuery(sProductID, aryMachineCode.getString()[nCNVCnt]);
						
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE\tSQLite_ThirdPartyProductInfoSettingManager-deleteInsertCnvMachineProductInfo()-getAddCnvProductMachineQuery(sProductID, machine code): Query: " + sQuery);
						objStmt.executeUpdate(sQuery);
					}
				}
			}
			
			return true;
		}
		catch (SQLException ex) 
    	{
			throw ex;
    	}
		catch (Exception e) 
		{
			// Set error information
			m_objErrorInfo = new ErrorInfo(23831, e);
		}
		
		return false;
	}
}
