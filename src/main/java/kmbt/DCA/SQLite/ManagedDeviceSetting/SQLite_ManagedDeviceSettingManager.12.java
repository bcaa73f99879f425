/*
 * Reads and updates rows of the SQLite table MANAGED_DEVICE_INFO, using connections from
 * DCASQLiteUtility and SQL text built by SQLite_MANAGEDDEVICE, with the database path taken from
 * the static field m_sManagedDeviceSettingDBPath. Both public methods hold one static lock, open a
 * new connection for each attempt, check that the table exists, run their queries, then commit and
 * close. An SQLException whose message starts with [SQLITE_BUSY] leads to a rollback, a 100 ms
 * pause and one more attempt. Any other failure is stored in m_objErrorInfo and reported to the
 * caller as false or null. The private helpers parse date strings, parse counter-type lists and
 * count rows.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

/**
 * This class is SQLite Managed device setting manager.
 * 
 */
public class SQLite_ManagedDeviceSettingManager
{
	/************************************************************************************************************************************************/
	/**                                                   Private members                                                                          **/
	/************************************************************************************************************************************************/
	private static String m_sManagedDeviceSettingDBPath ;
	
	/**
	 * Holds the details of the most recent failure. Each failing call overwrites it and success
	 * never clears it, so read it only after a call has returned false, null or -1.
	 */
	private ErrorInfo m_objErrorInfo ;
	/**
	 * Static, so it is shared by every instance: only one thread in the JVM can run either public
	 * method at a time, even across separate manager objects.
	 */
	private static final Object m_Lock = new Object();
	
	/**
	 * The ^ anchor means a message counts as busy only when it begins with [SQLITE_BUSY]; the tag
	 * appearing later in the text does not match.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN=Pattern.compile("^\\[SQLITE_BUSY\\]");
	
	/**
	 * To update the manufacture and vendor of the managed devices in data base
	 * @param lstDeviceInfo -List of info update in managed device table
	 * @return Return true/false based on the operation result
	 */
	public boolean UpdateManufactureAndVendor(List<DeviceInfo> lstDeviceInfo)
	{
		synchronized (m_Lock) 
		{
			Connection objConnect = null;
			Statement objStmt = null ;
			ResultSet objResultSet = null ;
			String sQuery = "";
			String sMACAddress = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null ;
			// Counts attempts starting at 1, and a retry happens only while the count is below 2.
			// Example: the first busy failure sees 1 < 2, so it retries with the count set to 2; a
			// second busy failure sees 2, so it is rethrown.
			int nRetryCount = 1;
			
			try
			{
				// A null list is rejected with code 23781 before any connection is opened. An
				// empty list still connects, checks the table, commits and returns true.
				if(lstDeviceInfo == null)
				{
					// Invalid parameter
					m_objErrorInfo =new ErrorInfo(
							23781,"UpdateManufactureAndVendor(lstDeviceInfo): Invalid input parameter(lstDeviceInfo == null)");
					return false;
				}
								
				// The loop ends only through a return or a throw; a busy retry restarts it with a
				// new connection.
				while (true)
				{
					try
					{
						objSQliteCreator = new SQLite_MANAGEDDEVICE() ;
						
						DCASQLiteUtility objDCASQLiteUtility=new DCASQLiteUtility();
						
						
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
						if(objConnect == null)
						{
							m_objErrorInfo=objDCASQLiteUtility.getErrorInfo();
							return false;
						}
						
						// Check for database table exist or not
						if(!objDCASQLiteUtility.isTableExist(objConnect,"MANAGED_DEVICE_INFO"))
						{
							// isTableExist returning false has two meanings. If the utility
							// recorded an error, the check itself failed and that error is kept;
							// otherwise the table is absent and code 23782 is set.
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23782, "UpdateManufactureAndVendor(): MANAGED_DEVICE_INFO table is not exist") ;
								return false;
							}
						}
						
						// Check for each device info s being updated or not
						for(int i=0; i<lstDeviceInfo.size();i++)
						{
							
							DeviceInfo objDevInfo = lstDeviceInfo.get(i);
							// Null entries, and devices for which no lookup query can be built,
							// are skipped quietly and do not fail the rest of the batch.
							if(objDevInfo == null)
							{
								continue ;
							}
							
							// Get the DB query for checking where the given MAC address exist or not
							sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(objDevInfo.getMacAddress());
							if(sQuery == null)
							{
								continue ;
							}
							else
							{
								DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-UpdateManufactureAndVendor()-getManagedDeviceMacAddressQuery: Query: " + sQuery);
								objStmt = objConnect.createStatement();
								
								// Execute the query
								objResultSet = objStmt.executeQuery(sQuery);
								if(objResultSet != null)
								{
									// When several rows come back, the MAC_ADDRESS of the last row
									// is the one used.
									while(objResultSet.next())
									{
										sMACAddress = objResultSet.getString("MAC_ADDRESS");
									}
									
									// The comparison ignores case, so a stored "AA:BB" matches an
									// input of "aa:bb". Only a match leads to the manufacture and
									// vendor update.
									if(sMACAddress != null && sMACAddress.equalsIgnoreCase(objDevInfo.getMacAddress()))
									{
										// If MAC address is found get the update query for Manufacture and Vendor 
										sQuery = objSQliteCreator.getUpdateManufactureAndVendorFromMACAddressQuery(objDevInfo);
										// If the update query cannot be built, the error is logged
										// and that device is skipped. m_objErrorInfo is set, but
										// the method can still return true when the loop
										// completes.
										if(sQuery == null)
										{
											m_objErrorInfo = objSQliteCreator.getErrorInfo() ;									
											DCALogManager.Error("SQLITE\tUpdateManufactureAndVendor()- Update device info query is null for device MAC address : " +objDevInfo.getMacAddress(),
													     m_objErrorInfo.getDetailErrorCode(),
													     m_objErrorInfo.getException());						
											
											continue;
										}
										else
										{
											DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-UpdateManufactureAndVendor()-getUpdateManufactureAndVendorFromMACAddressQuery: Query: " + sQuery);
											
											// Execute update query
											objStmt.executeUpdate(sQuery);
										}
									}
									else
									{
										DCALogManager.Debug("SQLITE\tSQLite_ManagedDeviceSettingManager-UpdateManufactureAndVendor()-No MAC Address found. MAC Address: " + objDevInfo.getMacAddress());
									}
								}
							}
						}
						
						// No statement is created when no device query was run
						if (objStmt != null)
						{
							objStmt.close();
							objStmt = null;
						}
						
						// A single commit follows the loop, so all updates from this attempt are
						// committed together.
						objConnect.commit();
						
						objConnect.close();
						objConnect = null;
						
						return true ;
					}
					catch (SQLException ex)
					{
						// Code 27176 is logged for every failed attempt, the busy ones included.
						ErrorInfo objErroInfo = new ErrorInfo(27176, ex);
						DCALogManager.Error("SQLITE\tUpdateManufactureAndVendor()-[SQLITE] SQL Exception occured. RetryCount:"+ nRetryCount +" (MAX Retry: 2)",objErroInfo.getDetailErrorCode(),objErroInfo.getException());
						
						// Retry once when the database is busy
						if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
						{
							if (objConnect != null)
							{
								// Rolling back undoes this attempt's updates before the retry. The
								// reference is then cleared, and the next pass opens a new
								// connection.
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount++ ;
							// An interruption during this sleep is caught by the outer handler,
							// which gives code 23783 and a return of false.
							Thread.sleep(100L);
							continue;
						}
						else
						{
							// A failure that is not busy, or a second busy failure, goes to the
							// outer handler.
							throw ex;
						}
					}
				}
				
								
			}
			catch (Exception ex)
			{
				// Any failure that escapes the loop is recorded as 23783, followed by a
				// best-effort rollback and a return of false.
				m_objErrorInfo = new ErrorInfo(23783, ex) ;
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect = null;
					}
				}
				catch (SQLException ex1) 
				{
					
				}
				return false;
			}
			finally
			{ 
				// The finally block also runs after each return. On the success path both
				// references are already null, so it does nothing; after an error, any connection
				// still held is committed and closed, and exceptions from that are ignored.
				try 
				{
					if (objStmt != null) 
					{
						objStmt.close();
						objStmt = null;
					}
				}
				catch (SQLException exp) 
				{

				}
				
				try 
				{
					if (objConnect != null) 
					{
						objConnect.commit();
						objConnect.close();
						objConnect= null;
					}
														
				}
				catch (SQLException exp) 
				{

				}
			}
		}// synchronized
	}
	
	
	/**
	 * Convert the UTC date string to date object
	 * @param sDate - date string to convert
	 * @return Return the converted date 
	 */
	private Date convertUTCStringToDate(String sDate)
	{
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
		// text is read as year/month/day with 24-hour time in UTC, and unparsable or null input
		// gives null instead of an exception.
		SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;

		try
		{
			// Set the UTC time zone in date format
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			// Parse the UTC date string
			dt = dateFormatUTC.parse(sDate);
		}
		catch (Exception exp)
		{
			dt = null;
		}

		return dt;
	}
	
	/**
	 * Convert the date string to date object
	 * @param sDate - date string to convert
	 * @return Return the converted date 
	 */
	private Date convertStringToDate(String sDate)
	{
		// Uses the same pattern as convertUTCStringToDate but parses in the JVM's default time
		// zone. The same text therefore gives a different instant unless that zone is UTC.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;

		try
		{
			// Convert the string to Date format
			dt = dateFormat.parse(sDate);

		
		}
		catch (Exception exp)
		{
			dt = null;
		}

		return dt;
	}
	
	/**
	 * Convert the string delimiter to array of counter type enum object
	 * @param sSupportCounterList - string of comma seperated string for getting counter classification 
	 * @return Return the counter classification list 
	 */
	private SupportCounterHistory getSuppoertCounterType(
			String sSupportCounterList)
	{
		// Example: "1, 3" splits into "1" and " 3", which are trimmed, parsed and mapped through
		// EnCntrType.valueOf to two classifications. A token that is not a number, such as the
		// empty token in " ,1", records code 23103 and returns null.
		try
		{
			SupportCounterHistory objSuppCnterHist = new SupportCounterHistory() ;
			String sSeparator = ",";
			
			if(sSupportCounterList != null && !sSupportCounterList.isEmpty())
			{
				// Get comma seperated value string
				String[] strArray = sSupportCounterList.split(sSeparator);
				// Splitting a string made only of commas, such as ",,", gives an empty array, so
				// that input returns an empty SupportCounterHistory.
				if(strArray != null && strArray.length>0)
				{
					EnCntrType[] arEnClassification = new EnCntrType[strArray.length];
					for(int i=0;i<strArray.length;i++)
					{
						// Convert each string token as Integer
						Integer intValue = Integer.parseInt(strArray[i].trim());
						
						// Enum value
						arEnClassification[i] = EnCntrType.valueOf(intValue.intValue());
					}
					
					objSuppCnterHist.setCounterClassification(arEnClassification);
				}
				else
				{
					return new SupportCounterHistory() ;
				}
			}
			else
			{
				return new SupportCounterHistory() ;
			}
		
			return objSuppCnterHist ;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(23103, ex) ;
			return null ;
		}
	}
	
	/**
	 * Get the MangedDevice Count
	 * @param objConnect - DB table connection
	 * @param sTableName - Managed Device table name
	 * @return Return the managed device count, or -1 on error
	 */
	private int getMangedDeviceCount(Connection objConnect,String sTableName) throws SQLException
	{
		String sQuery = "";
		// -1 marks an invalid argument or a non-SQL failure, which keeps it separate from a real
		// count of zero.
		int nCount = -1 ;
		Statement objStmt = null;
		SQLite_MANAGEDDEVICE objSQliteCreator = null ;
		ResultSet objResult = null;
		
		try
		{
			// Check for Connection is null
			if(objConnect == null)
			{
				m_objErrorInfo = new ErrorInfo(23139,"getMangedDeviceCount(objConnect, sTableName): Invalid input parameter(objConnect == null)");
				return -1 ;
			}
			
			// Check for Managed device table name
			if(sTableName == null || sTableName == "")
			{
				m_objErrorInfo = new ErrorInfo(23140,"getMangedDeviceCount(objConnect, sTableName): Invalid input parameter(sTableName)");
				return -1 ;
			}
						
			objSQliteCreator = new SQLite_MANAGEDDEVICE() ;
			
			// Get the DB Query
			sQuery = objSQliteCreator.getManagedDeviceCountQuery();
			
			objStmt = objConnect.createStatement();
			
			// Execute the query
			objResult = objStmt.executeQuery(sQuery);
			
			// Get the count value 
			objResult.next();
			nCount = objResult.getInt(1);
		
			
			return nCount ;
		}
		catch (SQLException ex)
		{
			// SQLExceptions are passed on unchanged so that a caller's busy check can inspect the
			// message. Other exceptions are recorded as 23104 and give -1.
			throw ex ;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(23104, ex) ;
			return -1 ;
		}
	}
	

	/**
	 * To get the all monitored IPAddress from data base
	 * @param devStatus status of devices to monitored or not monitored
	 * @return List of IPAddress based on the Status
	 */
	public List<String> getManagedDeviceIPList(EnumSet<EnDevStatus> devStatus)
	{
		
		synchronized (m_Lock)
		{
			List<String> IPlist = null;
			Connection connection = null;
			Statement statement = null;
			// This works the same way as nRetryCount in UpdateManufactureAndVendor: at most two
			// attempts, and only a busy failure on the first one leads to a retry.
			int retryCount = 1;

			try
			{
				while (true)
				{
					try
					{
						SQLite_MANAGEDDEVICE sqliteManagedDevice = new SQLite_MANAGEDDEVICE();

						DCASQLiteUtility dcaSQLiteUtility = new DCASQLiteUtility();

						// Get the DB connection
						connection = dcaSQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
						if (connection == null)
						{
							m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
							return null;
						}

						// Check for database table exist or not
						if (!dcaSQLiteUtility.isTableExist(connection,"MANAGED_DEVICE_INFO"))
						{
							// A missing table gives an empty list, not null, so callers can tell
							// "no devices" apart from an error. No error info is set in this case.
							return new ArrayList<String>();
						}

						// Get the DB query
						String query = sqliteManagedDevice.getManagedDeviceIPListQuery(devStatus);
						// If the query builder cannot produce SQL for the given status set, its
						// error is copied and null is returned.
						if (query == null)
						{
							m_objErrorInfo = sqliteManagedDevice.getErrorInfo();
							return null;
						}
						else
						{
							DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-getManagedDeviceIPList()-getManagedDeviceIPListQuery(): Query: " + query);

							// Create statement
							statement = connection.createStatement();

							// Execute the query
							ResultSet resultSet = statement.executeQuery(query);
							if (resultSet == null)
							{
								m_objErrorInfo = new ErrorInfo(23877, "Invalid result set. ((objResultSet == null)");
								return null;
							}

							// The list keeps the order the query returns and keeps duplicate
							// addresses.
							IPlist = new ArrayList<String>();
							while (resultSet.next())
							{
								// Add get all Monitored device IP 
								String ipAddress = resultSet.getString("DEVICE_ADDRESS");
								// Rows with a null or empty DEVICE_ADDRESS are left out of the
								// list.
								if (ipAddress != null && !ipAddress.isEmpty() && ipAddress.trim() != "")
								{
									IPlist.add(ipAddress);
								}
							}

							statement.close();
							statement = null;

							connection.commit();

							connection.close();
							connection = null;

							return IPlist;
						}
					}
					catch (SQLException ex)
					{
						ErrorInfo erroInfo = new ErrorInfo(27177, ex);
						DCALogManager.Error("SQLITE\tgetManagedDeviceIPList()-[SQLITE] SQL Exception occured. RetryCount:" + retryCount + " (MAX Retry: 2)",erroInfo.getDetailErrorCode(),erroInfo.getException());

						// Retry once when the database is busy
						if (retryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
						{
							if (connection != null)
							{
								connection.rollback();
								connection = null;
							}
							retryCount++;
							Thread.sleep(100L);
							continue;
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
				// Recorded as 23873. The connection is rolled back but not cleared here, so the
				// finally block then commits and closes it, and the method returns null.
				m_objErrorInfo = new ErrorInfo(23873, ex);
				try
				{
					if (connection != null)
					{
						connection.rollback();
					}
					return null;
				}
				catch (SQLException ex1)
				{
					return null;
				}
			}

			finally
			{
				try
				{
					if (statement != null)
					{
						statement.close();
						statement = null;
					}
				}
				catch (SQLException exp)
				{

				}

				try
				{
					if (connection != null)
					{
						connection.commit();
						connection.close();
						connection = null;
					}

				}
				catch (SQLException exp)
				{

				}
			}
		}// synchronized
		
	}

}
