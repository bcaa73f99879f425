/*
 * Updates rows of the MANAGED_DEVICE_INFO table in a SQLite database: full device records matched
 * by device ID or by MAC address, and the presence status of one device or a list of devices.
 * Every public method follows the same pattern under one class-wide lock. It opens a connection to
 * the stored database path, confirms the table exists, looks each key up with a SELECT before
 * running the UPDATE, then commits and closes. SQL text comes from the SQLite_MANAGEDDEVICE query
 * builders and connections come from DCASQLiteUtility. An SQLException whose message starts with
 * the busy marker triggers a rollback, a 100 ms pause and one retry; any other failure is stored
 * in m_objErrorInfo and reported as a null or false result instead of being thrown.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

// Edits managed device records and device status in the SQLite database,
// with retry handling for busy database errors.
public class SQLite_ManagedDeviceSettingManager
{

	/**
	 * Anchored at the start, so find() succeeds only when the exception message begins with
	 * "[SQLITE_BUSY]". A message that carries that text further in is not treated as busy and is
	 * not retried.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");

	//Path of DCA SQLite DB
	private static String m_sManagedDeviceSettingDBPath;

	//Error info object to store last error info occured in get/set
	private  ErrorInfo m_objErrorInfo;

	/**
	 * Static, so every instance of this class shares one lock and only one of the four edit
	 * methods runs at a time in the process. Busy errors raised outside this lock are handled by
	 * the retry loop in each method instead.
	 */
	private static final Object m_Lock = new Object();

	/**
	 * [Method]:editDeviceInfo
	 * [Methods Input parameters]
	 * 1.lstDeviceInfo - List of Device infomration(Use OnnectionType device ID to update the device Info)
	 * 
	 * [Description]
	 * Following are the tasks are perfoemed ,
	 * 1.1 Call the getManagedDeviceIDQuery to get the Device ID
	 * 1.2 Call the getManagedDeviceUpdateFromDeviceIDQuery to edit Device info.
	 * @return List<String> - List of Device IDs which are edited.
	 */
	public List<String> editDeviceInfo(List<DeviceInfo> lstDeviceInfo)
	{
		// The lock is held for the whole method, including the retry sleep, so a second caller
		// stays blocked during the 100 ms pause as well.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			// Counts attempts starting at 1. The catch below allows a retry only while the count
			// is below 2, so there are at most two attempts in total.
			int nRetryCount = 1;
			String sDeviceIDLocal = "";
			List<String> lstResult = null;
			try
			{
				// A null list is rejected before any connection is opened, so nothing needs
				// closing. An empty list still opens a connection, checks the table and returns an
				// empty list.
				if(lstDeviceInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(23128, "editDeviceInfo(lstDeviceInfo): Invalid input parameter(lstDeviceInfo == null)");
					return null;
				}

				// Each pass builds a fresh query builder, utility and connection. A pass leaves
				// the loop by returning, by throwing a non-retryable SQLException, or by continue
				// after a busy error.
				while (true) {
					try {

						objSQliteCreator = new SQLite_MANAGEDDEVICE();

						//Get SQLite connection
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						// The path comes from the static m_sManagedDeviceSettingDBPath, so all
						// instances target the same database file.
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						//Check for connection, return in case of error
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

							return null;
						}

						//Check table MANAGED_DEVICE_INFO is exist or not, If table is not exist return error
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							// The connection is open at this point, and the returns in this branch
							// leave closing it to the finally block. The utility's own error info
							// is preferred when the table check itself failed; only a plain "table
							// not found" result gets the local code 23129.
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

								return null;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23129, "editDeviceInfo(): MANAGED_DEVICE_INFO table is not exist");

								return null;
							}
						}

						// Created on each pass, so IDs collected during a failed busy attempt are
						// dropped and the retry rebuilds the list from the first device.
						lstResult = new ArrayList<>();

						for(int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++)
						{
							// Reset for each device, so a match found for the previous device
							// cannot satisfy this device's comparison.
							sDeviceIDLocal = "";

							DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);

							if(objDevInfo != null)
							{
								//Get Query to check the Device ID exist or noe.
								sQuery = objSQliteCreator.getManagedDeviceIDQuery(objDevInfo.getDeviceID());

								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfo()-getManagedDeviceIDQuery: Query: "+sQuery);

									//Create statement
									objStmt = objConnect.createStatement();

									objResultSet = objStmt.executeQuery(sQuery);

									if(objResultSet != null)
									{
										// If several rows come back, only the last DEVICE_ID is
										// kept. With no rows the value stays as reset above, the
										// comparison below fails, and the device is skipped with a
										// trace.
										while(objResultSet.next())
										{
											sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
										}

										//If Device ID is already exist, Update the device info or else dont update the device
										if(sDeviceIDLocal != null && sDeviceIDLocal.equalsIgnoreCase(objDevInfo.getDeviceID()))
										{
											// The SELECT result has been fully read, so the same
											// statement can be reused for the update. Under JDBC,
											// running another statement on it closes the open
											// result set.
											sQuery = objSQliteCreator.getManagedDeviceUpdateFromDeviceIDQuery(objDevInfo);

											if(sQuery != null)
											{
												DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfo()-getManagedDeviceUpdateFromDeviceIDQuery: Query: "+sQuery);
												int nRes = objStmt.executeUpdate(sQuery);
												// Only an update that changed exactly one row counts
												// as edited. If it reports 0 rows, or 2 rows for a
												// duplicated ID, the ID is left out of the result
												// even though the UPDATE still ran.
												if(nRes == 1)
												{
													lstResult.add(objDevInfo.getDeviceID());
												}
											}
										}
										else
										{
											//If no Device ID found, just Log trace, dont do anything
											DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfo()-No Device found DeviceID: "+objDevInfo.getDeviceID());
										}
									}
								}
							}
						}

						//No statement is created when no device was queried
						if(objStmt != null)
						{
							objStmt.close();
							objStmt = null;
						}

						// The commit comes after the statement is closed and before the connection
						// is closed. The reference is then nulled so the finally block does not
						// commit or close the connection a second time.
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return lstResult;
					} catch (SQLException ex) {
						// Every SQLException is logged, including one that will be retried, so a
						// successful busy retry still leaves an error entry showing RetryCount 1.
						ErrorInfo objErroInfo = new ErrorInfo(27161, ex);
						DCALogManager.Error
						("SQLITE\t" + "editDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:"+
								nRetryCount +" (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo
								.getException());
						//localize the error: Ex: [SQLITE_BUSY]
						if (nRetryCount >= 2
								|| !(BUSY_EXCEPTION_PATTERN
										.matcher(ex.getMessage()).find())) {
							// Rethrown to the outer catch when the count has reached 2 or the
							// message lacks the busy prefix. There it is recorded and null is
							// returned.
							throw ex;
						} else {
							// Rolling back before the retry discards what the failed attempt ran
							// on this connection. The whole list is then processed again from its
							// first device on a new connection.
							if (objConnect != null) {
								objConnect.rollback();
								objConnect = null;
							}
							// For example, a first busy error sees count 1, which passes the
							// check; the count becomes 2, the thread sleeps 100 ms and the loop
							// repeats. A second busy error sees 2 >= 2 and is rethrown. An
							// InterruptedException from the sleep also lands in the outer catch.
							nRetryCount = nRetryCount + 1;
							//Sleep to let other SQLITe operations to complete
							Thread.sleep(100);
							continue;
						}
					}
				}	 
			}
			catch(Exception ex)
			{
				// Any exception ends here, including rethrown SQL errors, runtime errors from the
				// builders and an interrupted sleep. The caller sees only null; the cause is kept
				// in m_objErrorInfo.
				m_objErrorInfo = new ErrorInfo(23099, ex);

				try
				{
					// Rolled back and nulled so the finally block cannot commit the partial work
					// of the failed attempt.
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect = null;
					}
				}catch(SQLException ex1){}

				return null;
			}
			finally
			{
				// Both resources are closed quietly, and their exceptions are swallowed so they
				// cannot replace the method's return value.
				if(objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}catch(SQLException ex){}
				}
				// An open connection reaches this point only through the early returns inside the
				// try, such as a missing table. Those paths are committed and closed here.
				if(objConnect != null)
				{
					try{
						objConnect.commit();
						objConnect.close();
						objConnect = null;

					} catch(SQLException ex){}
				}
			}
		}
	}

	/**
	 * [Method]:editDeviceInfoFromMacAddress
	 * [Methods Input parameters]
	 * 1.lstDeviceInfo - List of Device infomration(Use Mac Address device ID to update the device Info)
	 * 
	 * [Description]
	 * Following are the tasks are perfoemed ,
	 * 1.1 Based on the MAC Adderss, get the Managed Device information from database
	 * 1.2 If MAC Address is found, Edit Device info.
	 * 1.3 Else ignore it
	 * @return List<String> - List of MAC Addresses which are edited.
	 */
	public List<String> editDeviceInfoFromMacAddress(List<DeviceInfo> lstDeviceInfo)
	{
		// Uses the same lock, retry and cleanup scheme as editDeviceInfo, but devices are matched
		// on MAC address and the result lists the edited MAC addresses.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			int nRetryCount = 1;
			String sMACAddress = "";
			List<String> lstResult = null;
			try
			{
				// As in editDeviceInfo, a null list fails before any connection opens, while an
				// empty list returns an empty result.
				if(lstDeviceInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(23130, "editDeviceInfoFromMacAddress(lstDeviceInfo): Invalid input parameter(lstDeviceInfo == null)");
					return null;
				}

				while (true) {
					try {

						objSQliteCreator = new SQLite_MANAGEDDEVICE();

						//Get SQLite connection
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						//Check for connection, return in case of error
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

							return null;
						}

						//Check table MANAGED_DEVICE_INFO is exist or not, If table is not exist return error
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

								return null;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23131, "editDeviceInfoFromMacAddress(): MANAGED_DEVICE_INFO table is not exist");

								return null;
							}
						}

						// Rebuilt on each pass, so a busy retry does not report addresses twice.
						lstResult = new ArrayList<>();

						for(int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++)
						{
							DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);

							if(objDevInfo != null)
							{
								//Get Query To get the Managed Device information from Mac Address
								sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(objDevInfo.getMacAddress());

								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfoFromMacAddress()-getManagedDeviceMacAddressQuery: Query: "+sQuery);

									//Create statement
									objStmt = objConnect.createStatement();

									objResultSet = objStmt.executeQuery(sQuery);
									if(objResultSet != null)
									{
										// The last MAC_ADDRESS row wins. The comparison below
										// ignores case, so a stored address that differs from the
										// input only in letter case still matches.
										while(objResultSet.next())
										{
											sMACAddress = objResultSet.getString("MAC_ADDRESS");
										}

										//If Mac address is found, then Update the device info, else ignore this Mac address
										if(sMACAddress != null && sMACAddress.equalsIgnoreCase(objDevInfo.getMacAddress()))
										{
											//Get Query to Update Device information from Mac Address
											sQuery = objSQliteCreator.getUpdateManagedDeviceInfoFromMACAddressQuery(objDevInfo);

											// A null update query aborts the whole call with the
											// builder's error info instead of skipping this
											// device. The still-open connection is then finished
											// by the finally block.
											if(sQuery == null)
											{
												m_objErrorInfo = objSQliteCreator.getErrorInfo();

												return null;
											}
											else
											{
												DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfoFromMacAddress()-getUpdateManagedDeviceInfoFromMACAddressQuery: Query: "+sQuery);

												int nRes = objStmt.executeUpdate(sQuery);

												// As with device IDs, only a one-row update is
												// reported. Other row counts leave the address out
												// of the returned list without setting an error.
												if(nRes == 1)
												{
													lstResult.add(objDevInfo.getMacAddress());
												}
											}
										}
										else
										{
											// An unmatched address is not an error. The loop moves
											// on and the address is simply absent from the result.
											DCALogManager.Debug("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceInfoFromMacAddress()-No Mac Address found. MAC Address: "+objDevInfo.getMacAddress());
										}
									}
								}
							}
						}

						//No statement is created when no device was queried
						if(objStmt != null)
						{
							objStmt.close();
							objStmt = null;
						}

						// Reached only after every listed device was looked up. The nulled
						// references keep the finally block from repeating the commit and close.
						objConnect.commit();
						objConnect.close();
						objConnect = null;

						return lstResult;
					} catch (SQLException ex) {
						// Each method logs with its own detail code, so busy failures can be
						// traced back to the method that hit them.
						ErrorInfo objErroInfo = new ErrorInfo(27162, ex);
						DCALogManager.Error
						("SQLITE\t" + "editDeviceInfoFromMacAddress()-[SQLITE] SQL Exception occured. RetryCount:"+
								nRetryCount +" (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo
								.getException());
						//localize the error: Ex: [SQLITE_BUSY]
						if (nRetryCount >= 2
								|| !(BUSY_EXCEPTION_PATTERN
										.matcher(ex.getMessage()).find())) {
							throw ex;
						} else {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							//Sleep to let other SQLITe operations to complete
							Thread.sleep(100);
							continue;
						}
					}
				}				
			}
			catch(Exception ex)
			{
				// The stored error info holds the cause, since the returned null cannot tell a
				// connection failure from a database error.
				m_objErrorInfo = new ErrorInfo(23100, ex);

				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect = null;
					}
				}catch(SQLException ex1){}

				return null;
			}
			finally
			{
				if(objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}catch(SQLException ex){}
				}
				if(objConnect != null)
				{
					try{
						objConnect.commit();
						objConnect.close();
						objConnect = null;

					} catch(SQLException ex){}
				}
			}
		}
	}

	/**
	 * [Method]: editDeviceStatus
	 * [Methods Input parameters]
	 * 1.sDeviceID - Device ID of Managed device
	 * 2.enStatus - Flag to describe present or absent of Device
	 * 
	 * [Description]
	 * 1.1 Get the Managed Device information based on the Device ID
	 * 1.2 If Device information is present then update the DEvice info
	 * 1.3 Else ignore the update
	 * @param sDeviceID
	 * @param enStatus
	 * @return true - If update is success
	 * @return false - If no update performed
	 * @return null - If error occured
	 */
	public Boolean editDeviceStatus(String sDeviceID, EnDevStatus enStatus)
	{
		// Returns a Boolean so three outcomes can be told apart: null for any error, false when
		// the ID is not in the table, and true once the status update has run and the connection
		// has been committed.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			int nRetryCount = 1;
			String sDeviceIDLocal = "";
			try
			{

				// An empty ID is rejected like a null one, with the same code, before any
				// connection is opened.
				if(sDeviceID == null || sDeviceID.isEmpty())
				{
					m_objErrorInfo = new ErrorInfo(23132, "editDeviceStatus(sDeviceID, enStatus): Invalid input parameter(sDeviceID == null)");
					return null;
				}

				if(enStatus == null)
				{
					m_objErrorInfo = new ErrorInfo(23133, "editDeviceStatus(sDeviceID, enStatus): Invalid input parameter(enStatus == null)");
					return null;
				}

				// The success path has no return inside the try; after the commit it falls through
				// to the return true below. On a busy error, continue skips that return.
				while (true) {
					try {
						objSQliteCreator = new SQLite_MANAGEDDEVICE();

						//Get SQLite connection
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						//Check for connection, return in case of error
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

							return null;
						}

						//Check table MANAGED_DEVICE_INFO is exist or not, If table is not exist return error
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

								return null;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23134, "editDeviceStatus(): MANAGED_DEVICE_INFO table is not exist");

								return null;
							}
						}

						//Get Query to Get Device ID informations
						sQuery = objSQliteCreator.getManagedDeviceIDQuery(sDeviceID);

						// A null lookup query ends the call with the builder's error info rather
						// than reporting the device as absent.
						if(sQuery != null)
						{
							DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-getManagedDeviceIDQuery: Query: "+sQuery);

							//Create statement
							objStmt = objConnect.createStatement();

							objResultSet = objStmt.executeQuery(sQuery);

							// Unlike the list version of this method, a null result set here is
							// treated as an error rather than a skipped device.
							if(objResultSet == null)
							{
								m_objErrorInfo = new ErrorInfo(23110, "Invalid result set. ((objResultSet == null)");

								return null;
							}

							// The last matching row's DEVICE_ID is kept. With no rows the value
							// stays at its initial setting, so the comparison below fails and
							// false is returned.
							while(objResultSet.next())
							{
								sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
							}

							//If Device information is found then edit the device information else ignore
							if(sDeviceIDLocal != null && sDeviceIDLocal.equalsIgnoreCase(sDeviceID))
							{
								//Get Query to edit Device Status information
								sQuery = objSQliteCreator.getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery(sDeviceID, enStatus);

								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery: Query: "+sQuery);

									// The row count is not checked, so true is reported whenever
									// the UPDATE ran without an exception.
									objStmt.executeUpdate(sQuery);
								}
								else
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();

									return null;
								}

							}
							else if(sDeviceID != null && !sDeviceID.isEmpty())
							{
								//If no Device information found, ignore the edit operation
								return false;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23135, "editDeviceStatus(sDeviceID, enStatus): No Device found. DeviceID: "+sDeviceID);

								return null;
							}
						}
						else
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();

							return null;
						}

						// objStmt is always non-null here, because every path that reaches this
						// line created it.
						objStmt.close();
						objStmt = null;

						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27163, ex);
						DCALogManager.Error
						("SQLITE\t" + "editDeviceStatus()-[SQLITE] SQL Exception occured. RetryCount:"+
								nRetryCount +" (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo
								.getException());
						//localize the error: Ex: [SQLITE_BUSY]
						if (nRetryCount >= 2
								|| !(BUSY_EXCEPTION_PATTERN
										.matcher(ex.getMessage()).find())) {
							throw ex;
						} else {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							//Sleep to let other SQLITe operations to complete
							Thread.sleep(100);
							continue;
						}
					}
					// Reached only after the commit and close in the try succeeded.
					return true;
				}			
			}
			catch(Exception ex)
			{
				// All exceptions, including a second busy error, end as null with the cause
				// stored.
				m_objErrorInfo = new ErrorInfo(23101, ex);

				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect = null;
					}
				}catch(SQLException ex1){}

				return null;
			}
			finally
			{
				if(objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}catch(SQLException ex){}
				}
				if(objConnect != null)
				{
					try{
						objConnect.commit();
						objConnect.close();
						objConnect = null;

					} catch(SQLException ex){}
				}
			}
		}
	}

	/**
	 * [Method]: editDeviceStatus
	 * [Methods Input parameters]
	 * 1.lstDeviceID - List of Device ID whose status need to be updated
	 * 2.enumDevStatus - Flag to describe present or absent of Device
	 * 
	 * [Description]
	 * 1.1 Get the Managed Device information based on the Device ID
	 * 1.2 If Device information is present then update the DEvice info
	 * 1.3 Else ignore the update
	 * @param lstDeviceID
	 * @param enumDevStatus
	 * @return true - If the operation completed, false - If error occured
	 */
	public boolean editDeviceStatus(List<String> lstDeviceID, EnDevStatus enumDevStatus) 
	{
		// Returns a primitive boolean: false for invalid input, connection or table problems and
		// any exception. It returns true once the whole list has been processed, even if some IDs
		// were skipped or not found.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			int nRetryCount = 1;
			String sDeviceIDLocal = "";
			try
			{

				// A null list or status fails fast with its own code; an empty list opens a
				// connection and returns true.
				if(lstDeviceID == null)
				{
					m_objErrorInfo = new ErrorInfo(23136, "editDeviceStatus(lstDeviceID, enumDevStatus): Invalid input parameter(lstDeviceID == null)");
					return false;
				}

				if(enumDevStatus == null)
				{
					m_objErrorInfo = new ErrorInfo(23137, "editDeviceStatus(sDeviceID, enumDevStatus): Invalid input parameter(enumDevStatus == null)");
					return false;
				}

				while (true) {
					try {
						objSQliteCreator = new SQLite_MANAGEDDEVICE();

						//Get SQLite connection
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						//Check for connection, return in case of error
						if(objConnect == null)
						{
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

							return false;
						}

						//Check table MANAGED_DEVICE_INFO is exist or not, If table is not exist return error
						if(!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO"))
						{
							if(objDCASQLiteUtility.getErrorInfo() != null)
							{
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();

								return false;
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(23138, "editDeviceStatus(): MANAGED_DEVICE_INFO table is not exist");

								return false;
							}
						}

						// One statement is created before the loop and reused for every lookup and
						// update. Each new executeQuery or executeUpdate on it closes the previous
						// result set.
						objStmt = objConnect.createStatement();

						for(int nIndex = 0; nIndex < lstDeviceID.size(); nIndex++)
						{
							sDeviceIDLocal = "";
							String sDevID = lstDeviceID.get(nIndex);

							// Null or empty entries are skipped silently, without a trace line.
							if(sDevID != null && !sDevID.isEmpty())
							{
								//Get Query to Get Device ID informations
								sQuery = objSQliteCreator.getManagedDeviceIDQuery(sDevID);

								if(sQuery != null)
								{
									DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-getManagedDeviceIDQuery: Query: "+sQuery);

									objResultSet = objStmt.executeQuery(sQuery);

									// A null result set skips just this device. Its reset
									// sDeviceIDLocal means nothing from it carries over to the
									// next one.
									if(objResultSet == null)
									{
										continue;
									}

									while(objResultSet.next())
									{
										sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
									}

									//If Device information is found then edit the device information else ignore
									if(sDeviceIDLocal != null && sDeviceIDLocal.equalsIgnoreCase(sDevID))
									{
										//Get Query to edit Device Status information
										sQuery = objSQliteCreator.getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery(sDevID, enumDevStatus);

										if(sQuery != null)
										{
											DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-getMangetDeviceUpdateDeviceStatusFromDeviceIDQuery: Query: "+sQuery);

											// As in the single-ID version, the row count is
											// ignored and a missing update query skips the device
											// without an error.
											objStmt.executeUpdate(sQuery);
										}
									}
									else
									{
										//If device is not exist , Trace error information and continue the next set
										DCALogManager.Trace("SQLITE\t"+"SQLite_ManagedDeviceSettingManager-editDeviceStatus()-No device found. DeviceID: "+sDevID);
									}

								}
							}
						}

						// Closed unconditionally, because the statement was created before the
						// loop even for an empty list.
						objStmt.close();
						objStmt = null;

						objConnect.commit();
						objConnect.close();
						objConnect = null;

						// true means only that the pass finished and committed; it says nothing
						// about how many devices matched.
						return true;
					} catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27151, ex);
						DCALogManager.Error
						("SQLITE\t" + "editDeviceStatus()-[SQLITE] SQL Exception occured. RetryCount:"+
								nRetryCount +" (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo
								.getException());
						//localize the error: Ex: [SQLITE_BUSY]
						if (nRetryCount >= 2
								|| !(BUSY_EXCEPTION_PATTERN
										.matcher(ex.getMessage()).find())) {
							// A non-busy error, or a second busy error, goes to the outer catch,
							// which returns false.
							throw ex;
						} else {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount = nRetryCount + 1;
							//Sleep to let other SQLITe operations to complete
							Thread.sleep(100);
							continue;
						}
					}
				}
			}
			catch(Exception ex)
			{
				// The stored error info is the only way to tell this failure apart from the
				// invalid-input and missing-table cases, since all of them return false.
				m_objErrorInfo = new ErrorInfo(23102, ex);

				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect = null;
					}
				}catch(SQLException ex1){}

				return false;
			}
			finally
			{
				if(objStmt != null)
				{
					try
					{
						objStmt.close();
						objStmt = null;
					}catch(SQLException ex){}
				}
				if(objConnect != null)
				{
					try{
						// Commits here only for connections still held after an early return; the
						// success path and the catch block have already nulled theirs.
						objConnect.commit();
						objConnect.close();
						objConnect = null;

					} catch(SQLException ex){}
				}
			}
		}
	}

}
