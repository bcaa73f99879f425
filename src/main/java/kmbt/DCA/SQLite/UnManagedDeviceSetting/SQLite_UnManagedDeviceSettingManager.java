/*
 * Stores unmanaged-device records in a SQLite table named UNMANAGED_DEVICE_INFO, inside a database
 * file whose folder depends on the operating system. Each record is keyed by device ID or MAC
 * address and carries SNMP v1 and v3 settings. The constructor resolves the file path into a
 * static field. Each data method then opens its own connection through DCASQLiteUtility, gets SQL
 * text from SQLite_UNMANAGEDDEVICE, runs it, commits and closes. All data methods hold one static
 * lock, so calls from every instance run one at a time in this JVM. Each wraps its work in a loop
 * that retries after an SQLITE_BUSY failure, and reports failure as null or false with details
 * left for getErrorInfo.
 */
package kmbt.DCA.SQLite.UnManagedDeviceSetting;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.File.UnManagedDeviceSetting.UnManagedDeviceInfoItem;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.Utility.WindowsEnvironment;

public class SQLite_UnManagedDeviceSettingManager {

	/**
	 * The ^ anchor makes find() succeed only when the exception message begins with the text
	 * [SQLITE_BUSY]. For example, "[SQLITE_BUSY] locked" matches and is eligible for a retry,
	 * while "failed: [SQLITE_BUSY]" does not match and is rethrown at once.
	 */
	protected static final Pattern	BUSY_EXCEPTION_PATTERN				= Pattern.compile("^\\[SQLITE_BUSY\\]");

	/**
	 * Static, so every construction overwrites it and all instances use the path from the most
	 * recent constructor call. It stays null until some instance has been built.
	 */
	private static String			m_sUnManagedDeviceSettingDBPath;
	/**
	 * Holds the last error recorded by a method of this instance. No success path resets it, so it
	 * describes the latest failure rather than the latest call. The update methods can also set it
	 * during a call that still returns true.
	 */
	private ErrorInfo				m_objErrorInfo;
	/**
	 * Filled in the constructor only, to choose the path branch. No other method reads it.
	 */
	private EnOSType				m_enOSType;

	/**
	 * Static lock shared by every instance. The check-then-write sequences in the methods below
	 * therefore cannot interleave with each other within this JVM. A Java monitor does not reach
	 * other processes that open the same file.
	 */
	private final static Object		m_Lock								= new Object();

	/**
	 * constructor initialize
	 * 
	 * @throws Exception
	 */
	public SQLite_UnManagedDeviceSettingManager() throws Exception {
		// Builds the file path for the detected OS. On Windows the base folder comes from the
		// common application-data shell folder. On Linux it comes from
		// DCAUtility.DEF_LINUX_COMMON_ENV_PATH. Both go through getCommonAppSettingPath and end in
		// UnmanagedDeviceInfo.db.
		try {
			DCAUtility objUtil = null;
			m_enOSType = EnOSType.NOTSUPPORTED;

			String sCommEnvPath = "";
			objUtil = new DCAUtility();
			m_enOSType = objUtil.getOSType();

			switch (m_enOSType) {
				case WINDOWS:
					// The shell-folder path is only an input. getCommonAppSettingPath turns it
					// into the folder that holds the database file.
					sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
					m_sUnManagedDeviceSettingDBPath = objUtil.getCommonAppSettingPath(sCommEnvPath)
							+ File.separator + "UnmanagedDeviceInfo.db";
					break;

				case LINUX:
					m_sUnManagedDeviceSettingDBPath = objUtil
							.getCommonAppSettingPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH)
							+ File.separator + "UnmanagedDeviceInfo.db";
					break;

				// NOTSUPPORTED and any value not listed share this throw. The catch below attaches
				// error 23158 to it.
				case NOTSUPPORTED:
				default:
					throw new Exception("This OS is not supported");
			}
		}
		catch (Exception ex) {
			// Every failure in the constructor, whether from OS detection, path lookup or an
			// unsupported OS, is recorded as 23158. The same exception object is then rethrown to
			// the caller unchanged.
			m_objErrorInfo = new ErrorInfo(23158, ex);
			throw ex;
		}
	}

	/**
	 * get Error information
	 */
	public ErrorInfo getErrorInfo() {
		// Returns null until some method of this instance has recorded an error.
		return m_objErrorInfo;
	}

	/**
	 * Retrieve list of unmanaged device from SQLite file
	 * 
	 * @return List of unmanaged device
	 */
	public List<UnManagedDeviceInfoItem> getUnmanagedDeviceList() {

		// The lock is held for the whole read, retry sleeps included, so any other call of this
		// class waits until this one returns.
		synchronized (m_Lock) {
			List<UnManagedDeviceInfoItem> lstUnManagedDevInfo = null;

			PasswordAdapter objPasswordAdapter = null;
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			// Counts attempts starting at 1. A busy failure is retried only while this count is
			// below DCASQLiteUtility.MAX_RETRYC_COUNT. With a limit of 3, a busy failure on
			// attempt 1 or 2 sleeps and loops, while one on attempt 3 is rethrown to the outer
			// catch.
			int nRetryCount = 1;

			try {
				// Each pass builds new helper objects and opens a fresh connection, so a retry
				// starts from the same state as the first attempt. The loop is left only by a
				// return or an exception.
				while (true) {
					try {

						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();
						objPasswordAdapter = new PasswordAdapter();

						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						// A null connection means the utility could not open the file. Its error
						// info is copied and null is returned, and the finally block has nothing
						// to close.
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}

						// For a read, a missing table is not an error and the caller gets an empty
						// list. The connection is still open at this return, so the finally block
						// commits and closes it.
						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							return new ArrayList<UnManagedDeviceInfoItem>();
						}

						// The SELECT text comes from SQLite_UNMANAGEDDEVICE. A null result means
						// the text could not be built, and that helper's error info is copied.
						sQuery = objSQliteCreator.getUnManagedDeviceInfo();

						if (null == sQuery) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null;
						}

						DCALogManager.Trace("SQLITE\t" + SQLite_UnManagedDeviceSettingManager.class
								.getSimpleName() + "-getUnmanagedDeviceList()-getUnManagedDeviceInfo"
								+ ": Query: " + sQuery);

						objStmt = objConnect.createStatement();
						objResultSet = objStmt.executeQuery(sQuery);

						// Under JDBC, executeQuery returns a ResultSet rather than null. The check
						// maps a null anyway to error 23171, and the finally block closes the open
						// statement and connection.
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23171,
								"Invalid result set. ((objResultSet == null)");

							return null;
						}

						// The list is created only after the query succeeded. A null return from
						// this method therefore means failure, while an empty list means either no
						// table or no row with a usable MAC address.
						lstUnManagedDevInfo = new ArrayList<UnManagedDeviceInfoItem>();

						while (objResultSet.next()) {

							UnManagedDeviceInfoItem objDeviceInfo = new UnManagedDeviceInfoItem();
							String sMacAddress = objResultSet
									.getString("MAC_ADDRESS");

							// Rows whose MAC_ADDRESS is null, empty or only whitespace are left
							// out entirely. For example, a value of three spaces trims to empty,
							// so that row is skipped. A kept MAC is stored untrimmed.
							if (sMacAddress != null && !sMacAddress.trim().isEmpty()) {
								objDeviceInfo.setMacAddress(sMacAddress);

								// DEVICE_ID
								String sDeviceID = objResultSet.getString("DEVICE_ID");
								objDeviceInfo.setDeviceID(sDeviceID);

								// SERIAL_NUMBER
								String sSerialNumber = objResultSet
										.getString("SERIAL_NUMBER");
								objDeviceInfo.setSerialNumber(sSerialNumber);

								// DEVICE_ADDRESS
								String sDeviceAddress = objResultSet
										.getString("DEVICE_ADDRESS");
								objDeviceInfo.setDeviceAddress(sDeviceAddress);

								// System Object ID
								String sSysObjectID = objResultSet
										.getString("SYS_OBJ_ID");
								objDeviceInfo.setSysObjectID(sSysObjectID);

								// Product
								String sProduct = objResultSet.getString("PRODUCT");
								objDeviceInfo.setProduct(sProduct);

								// snmp setting info
								SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();

								// JDBC getInt returns 0 for an SQL NULL, so a row with no port
								// gives a port of 0 rather than an exception.
								int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
								objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);

								// Get SNMP Community Type
								Integer iSnmpType = objResultSet
										.getInt("SNMP_COMM_TYPE");
								// The integer column is turned into the enum by
								// EnSnmpSetting.valueOf. A NULL column reaches that call as 0,
								// exactly like a stored 0.
								EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(iSnmpType);
								objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);

								// snmpv1
								SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
								String sSNMPV1CommName = objResultSet
										.getString("SNMPV1_COMMUNITY_NAME");
								objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
								objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);

								// snmpv3
								SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();

								// Set SNMPV3 User Name
								String sSNMPV3UserName = objResultSet
										.getString("SNMPV3_USER_NAME");
								objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);

								// Set SNMPV3 Context Name
								String sSNMPV3ContextName = objResultSet
										.getString("SNMPV3_CONTEXT_NAME");
								objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);

								// Set SNMPV3 Security Level
								Integer nSNMPV3SecurityLevel = objResultSet
										.getInt("SNMPV3_SECURITY_LEVEL");
								// Security level, auth protocol and privacy protocol below follow
								// the same steps: read the integer column (NULL as 0), then
								// convert it with that enum's own valueOf.
								EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel
										.valueOf(nSNMPV3SecurityLevel);
								objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);

								// Set SNMPV3 Auth protocol
								Integer nSNMPV3AuthProtocol = objResultSet
										.getInt("SNMPV3_AUTH_PROTOCOL");
								EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol
										.valueOf(nSNMPV3AuthProtocol);
								objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);

								// Set SNMPV3 Auth password
								String sSNMPV3AuthPassword = objResultSet
										.getString("SNMPV3_AUTH_PASSWORD");
								// The column text goes through PasswordAdapter.unmarshal before it
								// is set, so the item carries the adapter's output rather than the
								// raw stored value. One adapter instance serves both passwords of
								// every row.
								sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
								objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);

								// Set SNMPV3 Privacy Control
								int nSNMPV3PrivacyProtocol = objResultSet
										.getInt("SNMPV3_PRIVACY_PROTOCOL");
								EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol
										.valueOf(nSNMPV3PrivacyProtocol);
								objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);

								// Set SNMPV3 Privacy password
								String sSNMPV3PrivacyPassword = objResultSet
										.getString("SNMPV3_PRIVACY_PASSWORD");
								sSNMPV3PrivacyPassword = objPasswordAdapter

										.unmarshal(sSNMPV3PrivacyPassword);
								objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);

								// The v1 and v3 objects are attached to the SNMP object only after
								// both are filled, and the SNMP object is attached to the item
								// last.
								objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
								objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);

								// Device Host Name
								String sDeviceHostName = objResultSet
										.getString("DEVICE_HOST_NAME");
								objDeviceInfo.setDeviceHostName(sDeviceHostName);

								// Device Location
								String sDeviceLocation = objResultSet
										.getString("DEVICE_LOCATION");
								objDeviceInfo.setDeviceLocation(sDeviceLocation);

								//Manufacture 
								String sManufacture = objResultSet.getString("MANUFACTURE");
								// A NULL MANUFACTURE becomes an empty string on the item. Host
								// name and location above are passed through exactly as read,
								// nulls included.
								if (sManufacture != null) {
									objDeviceInfo.setManufacture(sManufacture);
								}
								else {
									objDeviceInfo.setManufacture("");
								}

								// Add device info to list
								lstUnManagedDevInfo.add(objDeviceInfo);
							}
						}

						// On success the statement is closed, the work is committed and the
						// connection is closed. Both references are nulled so the finally block
						// does nothing more. Under JDBC, closing the Statement also closes its
						// ResultSet.
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return lstUnManagedDevInfo;
					}
					catch (SQLException ex) {
						// Error 27300 is built only to feed the log entry below. It is not stored
						// in the error info.
						ErrorInfo objErroInfo = new ErrorInfo(27300, ex);
						DCALogManager.Error("SQLITE" + "\t" + "getUnmanagedDeviceList()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							// Only a busy failure below the attempt limit reaches this block. The
							// attempt is rolled back, then the statement and connection are closed
							// and nulled. The next pass opens a new connection, and neither the
							// catch nor the finally block touches the old one.
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							// The sleep keeps the shared lock, so other calls wait out the pause
							// as well. An interrupt during the sleep throws InterruptedException,
							// which the outer catch records as error 23159 before returning null.
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						// Non-busy failures, and busy failures at the attempt limit, leave the
						// loop here. The connection is still open and is rolled back by the outer
						// catch.
						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Every failure that leaves the loop ends here as error 23159. That includes
				// rethrown SQLExceptions and runtime exceptions while mapping rows. Exceptions
				// from rollback or close are swallowed so that the null return still happens.
				m_objErrorInfo = new ErrorInfo(23159, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {
				}
				return null;
			}
			finally {
				// The finally block runs after every return, the early ones included. A statement
				// still open is closed. A connection still open, as after the early returns that
				// follow a successful connect, is committed and then closed.
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}
		}
	}

	/**
	 * Add unmanaged device into SQLite file
	 * 
	 * @param objUnmanagedDevInfoItem
	 *            unManaged device object
	 * @param bOverWrite
	 *            Overwrite flag
	 * @return status of add {true if success}
	 */
	public boolean addUnmanagedDevice(UnManagedDeviceInfoItem objUnmanagedDevInfoItem,
			boolean bOverWrite) {
		// Inserts one device. When its device ID is already stored and bOverWrite is true, it
		// updates that row instead. When the ID is stored and bOverWrite is false, nothing is
		// written but true is still returned. The lookup and the write share one connection under
		// the shared lock.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;
			// Starts as an empty string and is replaced only when the lookup returns a row.
			String sDeviceIDLocal = "";

			try {
				// A null item is rejected with error 23174 before any connection is opened. The
				// check sits outside the retry loop because a retry could not change its outcome.
				if (null == objUnmanagedDevInfoItem) {
					m_objErrorInfo = new ErrorInfo(23174,
						"addUnmanagedDevice: objUnmanagedDevInfoItem Argument Error");
					return false;
				}
				while (true) {
					try {
						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();

						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						// Write methods create the table when it is missing. If isTableExist
						// returns false and the utility has recorded an error, the check itself is
						// treated as failed, and that error is returned instead of creating a
						// table.
						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							sQuery = objSQliteCreator.createUnManagedDeviceInfoTableQurey();
							if (null == sQuery) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE"
									+ "\t"
									+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
									+ "-addUnmanagedDevice()-createUnManagedDeviceInfoTableQurey"
									+ ": Query: " + sQuery);
							// A createTable failure copies the utility's error info and returns
							// false. After a successful create, the normal lookup runs and finds
							// no row, so the insert branch is taken.
							if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}

						// Create statement object
						objStmt = objConnect.createStatement();
						// Check if device is already exist
						sQuery = objSQliteCreator.getUnManagedDeviceIDQuery(objUnmanagedDevInfoItem
								.getDeviceID());

						if (null == sQuery) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						DCALogManager.Trace("SQLITE"
								+ "\t"
								+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
								+ "-addUnmanagedDevice()-getUnManagedDeviceIDQuery" + ": Query: "
								+ sQuery);

						// Looks up the item's device ID with a query that SQLite_UNMANAGEDDEVICE
						// builds from that ID.
						objResultSet = objStmt.executeQuery(sQuery);
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23172,
								"Invalid result set. ((objResultSet == null)");
							return false;
						}

						// Reads every row and keeps the DEVICE_ID of the last one. With no rows,
						// the earlier value stays.
						while (objResultSet.next()) {
							sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
						}

						boolean bExecuteQuery = false;
						// The match ignores case, so a stored "ab12" and an incoming "AB12" count
						// as one device and lead to the update branch. A null stored ID or a null
						// incoming ID is no match, so the insert branch runs.
						if (null != sDeviceIDLocal
								&& true == sDeviceIDLocal.equalsIgnoreCase(objUnmanagedDevInfoItem
										.getDeviceID())) {
							// Device already exist, So update it only if overwrite flag is true.
							if (bOverWrite) {
								sQuery = objSQliteCreator
										.getUnManagedDeviceUpdateFromDeviceIDQuery(objUnmanagedDevInfoItem);

								// A null update query ends the call with the helper's error info.
								// The finally block then commits and closes the connection with
								// nothing written.
								if (null == sQuery) {
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									return false;
								}

								DCALogManager
										.Trace("SQLITE"
												+ "\t"
												+ SQLite_UnManagedDeviceSettingManager.class
														.getSimpleName()
												+ "-addUnmanagedDevice()-getUnManagedDeviceUpdateFromDeviceIDQuery"
												+ ": Query: " + sQuery);
								bExecuteQuery = true;

							}
						}
						else {
							// Adding fresh device
							sQuery = objSQliteCreator.getUnManagedDeviceAddInfoQuery(objUnmanagedDevInfoItem);
							// A null insert query is handled the same way: the helper's error info
							// is copied and false is returned.
							if (null == sQuery) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							bExecuteQuery = true;
						}

						// bExecuteQuery stays false only for a stored device when bOverWrite is
						// false. The method then commits an empty transaction and reports true.
						if (bExecuteQuery) {
							objStmt.executeUpdate(sQuery);
						}

						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					}
					catch (SQLException ex) {
						// Log-only error 27301. The busy retry that follows has the same steps as
						// in getUnmanagedDeviceList.
						ErrorInfo objErroInfo = new ErrorInfo(27301, ex);
						DCALogManager.Error("SQLITE" + "\t" + "addUnmanagedDevice()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Failures that leave the loop, including an interrupted retry sleep, become error
				// 23160 and return false after a rollback.
				m_objErrorInfo = new ErrorInfo(23160, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {

				}
				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}
		}
	}

	/**
	 * Edit existing unmanaged device info
	 * 
	 * @param objUnManagedDeviceInfoItem
	 *            device object
	 * @return status of edit {true if success}
	 */
	public boolean editUnmanagedDevice(UnManagedDeviceInfoItem objUnManagedDeviceInfoItem) {
		// Updates a device that must already be stored. A missing table (23167) or an unknown
		// device ID (23177) is a failure, and no insert is ever made. The lookup and the update
		// run on one connection under the shared lock.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;
			String sDeviceIDLocal = "";

			try {
				// A null item fails with error 23175 before a connection is opened.
				if (null == objUnManagedDeviceInfoItem) {
					m_objErrorInfo = new ErrorInfo(23175,
						"editUnmanagedDevice: objUnManagedDeviceInfoItem Argument Error");
					return false;
				}
				while (true) {
					try {
						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						// Even when the existence check reports no error, a missing table fails
						// here with 23167. The delete methods, by contrast, treat a missing table
						// as nothing to do.
						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							m_objErrorInfo = new ErrorInfo(23167,
								"editUnmanagedDevice(): UNMANAGED_DEVICE_INFO table is not exist");
							return false;
						}

						sQuery = objSQliteCreator.getUnManagedDeviceIDQuery(objUnManagedDeviceInfoItem
								.getDeviceID());

						if (null == sQuery) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}

						DCALogManager.Trace("SQLITE"
								+ "\t"
								+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
								+ "-editUnmanagedDevice()-getUnManagedDeviceIDQuery" + ": Query: "
								+ sQuery);

						// Create statement object
						objStmt = objConnect.createStatement();

						// Check if device is already exist
						objResultSet = objStmt.executeQuery(sQuery);

						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23173,
								"Invalid result set. ((objResultSet == null)");
							return false;
						}

						// Keeps the DEVICE_ID of the last returned row. The comparison below
						// ignores case, so a stored ID that differs only in letter case is still
						// updated.
						while (objResultSet.next()) {
							sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
						}

						if (null != sDeviceIDLocal
								&& true == sDeviceIDLocal.equalsIgnoreCase(objUnManagedDeviceInfoItem
										.getDeviceID())) {
							// The update text is built from the whole item by
							// SQLite_UNMANAGEDDEVICE. Which stored columns it replaces is decided
							// there.
							sQuery = objSQliteCreator
									.getUnManagedDeviceUpdateFromDeviceIDQuery(objUnManagedDeviceInfoItem);

							if (null == sQuery) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}

							DCALogManager
									.Trace("SQLITE\t"
											+ SQLite_UnManagedDeviceSettingManager.class
													.getSimpleName()
											+ "-editUnmanagedDevice()-getUnManagedDeviceUpdateFromDeviceIDQuery"
											+ ": Query: " + sQuery);
							// Only this branch writes. The row count from executeUpdate is not
							// checked, so the success return does not depend on how many rows
							// changed.
							objStmt.executeUpdate(sQuery);

							objStmt.close();
							objStmt = null;
							objConnect.commit();
							objConnect.close();
							objConnect = null;

							return true;
						}
						else {

							// Error 23177 names the requested ID. The connection is left open at
							// this return, so the finally block commits and closes it.
							m_objErrorInfo = new ErrorInfo(23177,
								"editUnmanagedDevice: Device Id not retrive from database for DeviceID: "
										+ objUnManagedDeviceInfoItem.getDeviceID());
							return false;

						}
					}
					catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27302, ex);
						DCALogManager.Error("SQLITE" + "\t" + "editUnmanagedDevice()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Failures that leave the loop become error 23161 and return false.
				m_objErrorInfo = new ErrorInfo(23161, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {

				}
				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}

				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}
		}
	}

	/**
	 * Delete device from unManaged device info table
	 * 
	 * @param sDeviceID
	 *            Device ID of device to be deleted
	 * @return status of delete {true if success}
	 */
	public boolean deleteUnmanagedDevice(String sDeviceID) {
		// Deletes the rows for one device ID. A missing table counts as success because there is
		// nothing to remove. The count from executeUpdate is ignored, so the result is true
		// whether or not any row matched.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;

			try {
				while (true) {
					try {
						// This argument check sits inside the retry loop. It returns at once on
						// the first pass if it fails, with error 23176 for a null or empty ID.
						if (null == sDeviceID || sDeviceID.isEmpty()) {
							m_objErrorInfo = new ErrorInfo(23176,
								"deleteUnmanagedDevice: Invalid Argument Error");
							return false;
						}
						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();

						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						// Returns true for a missing table unless the existence check itself
						// recorded an error.
						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							return true;
						}

						// Create statement object
						objStmt = objConnect.createStatement();

						// The delete text is built from the ID by SQLite_UNMANAGEDDEVICE. A null
						// result copies that helper's error info.
						sQuery = objSQliteCreator.getUnManagedDeviceDeleteFromDeviceIDQuery(sDeviceID);
						if (null == sQuery) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}

						DCALogManager.Trace("SQLITE\t"
								+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
								+ "-deleteUnmanagedDevice()-getUnManagedDeviceDeleteFromDeviceIDQuery"
								+ ": Query: " + sQuery);

						// Zero matched rows is still reported as success.
						objStmt.executeUpdate(sQuery);

						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					}
					catch (SQLException ex) {
						// Log-only error 27303. After the retry limit, or for a non-busy error,
						// the outer catch records 23162.
						ErrorInfo objErroInfo = new ErrorInfo(27303, ex);
						DCALogManager.Error("SQLITE" + "\t" + "deleteUnmanagedDevice()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23162, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {

				}
				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}
		}
	}

	/**
	 * Delete device from unManaged device info table for the given MAC Address
	 * 
	 * @param MacAddress
	 *            MacAddress of device to be deleted
	 * @return status of delete {true if success}
	 */
	public boolean deleteUnmanagedDeviceFromMacAddress(String MacAddress) {
		// Follows the same flow as deleteUnmanagedDevice, but the delete query is built from a MAC
		// address. Here the argument check, error 23178 for a null or empty value, runs before the
		// retry loop.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;

			try {
				if (null == MacAddress || MacAddress.isEmpty()) {
					m_objErrorInfo = new ErrorInfo(23178,
						"deleteUnmanagedDeviceFromMacAddress: Invalid Argument(MacAddress) Error");
					return false;
				}
				while (true) {
					try {
						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();

						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						// No table means no rows to delete, so true is returned unless the
						// existence check reported its own error.
						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							return true;
						}
						// Create statement object
						objStmt = objConnect.createStatement();

						// A null query copies the helper's error info and returns false. The open
						// connection is then committed and closed by the finally block.
						sQuery = objSQliteCreator.getUnManagedDeviceDeleteFromMACAddressQuery(MacAddress);
						if (null == sQuery) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}

						DCALogManager
								.Trace("SQLITE"
										+ "\t"
										+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
										+ "-deleteUnmanagedDeviceFromMacAddress()-getUnManagedDeviceDeleteFromMACAddressQuery"
										+ ": Query: " + sQuery);

						// The affected-row count is ignored, so a MAC with no stored row still
						// returns true.
						objStmt.executeUpdate(sQuery);

						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					}
					catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27304, ex);
						DCALogManager.Error("SQLITE" + "\t" + "deleteUnmanagedDeviceFromMacAddress()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Failures that leave the loop become error 23163.
				m_objErrorInfo = new ErrorInfo(23163, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {

				}
				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}
		}
	}

	/**
	 * Delete all devices from un managed device table
	 * 
	 * @return status of delete {true if success}
	 */
	public boolean deleteAllUnmanagedDevice() {
		// Removes rows through the query from getUnManagedDeivceDleleteAllDevicesQuery. A missing
		// table returns true, and no input is needed, so the only failures are connection, query
		// or SQL errors.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;

			try {
				while (true) {
					try {
						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();

						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
							return true;
						}

						// Create statement object
						objStmt = objConnect.createStatement();

						sQuery = objSQliteCreator.getUnManagedDeivceDleleteAllDevicesQuery();
						if (null == sQuery) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}

						DCALogManager.Trace("SQLITE"
								+ "\t"
								+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
								+ "-deleteAllUnmanagedDevice()-getUnManagedDeivceDleleteAllDevicesQuery"
								+ ": Query: " + sQuery);
						// The result count is ignored, so an empty table also returns true.
						objStmt.executeUpdate(sQuery);

						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					}
					catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27305, ex);
						DCALogManager.Error("SQLITE" + "\t" + "deleteAllUnmanagedDevice()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Failures that leave the loop become error 23164.
				m_objErrorInfo = new ErrorInfo(23164, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {

				}
				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}
		}
	}

	/**
	 * Add unmanaged device(s) in List into SQLite file, matched by Device ID
	 * 
	 * @param lstUnManagedDevItem
	 *            unManaged device List
	 * @param bOverWrite
	 *            Overwrite flag
	 * @return status of add {true if success}
	 */
	public boolean addUnManagedDevices(List<UnManagedDeviceInfoItem> lstUnManagedDevItem,
			boolean bOverWrite) {
		// Batch version of addUnmanagedDevice. It creates the table if needed and looks up each
		// input item's device ID to sort it into an update list or an add list. It then runs all
		// updates, then all inserts, and commits once. A busy failure rolls back the attempt, and
		// the next pass redoes every lookup.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;
			String sDeviceIDLocal = "";
			List<UnManagedDeviceInfoItem> lstDeviceInfoAdd = null;
			List<UnManagedDeviceInfoItem> lstDeviceInfoUpdate = null;

			try {
				// Only a null list is an error (23179). An empty list opens a connection, writes
				// nothing and returns true.
				if (null == lstUnManagedDevItem) {
					m_objErrorInfo = new ErrorInfo(23179,
						"addUnManagedDevices: Invalid Argument(lstUnManagedDevItem) Error");
					return false;
				}

				while (true) {
					try {
						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();

						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							sQuery = objSQliteCreator.createUnManagedDeviceInfoTableQurey();
							if (null == sQuery) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE"
									+ "\t"
									+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
									+ "-addUnManagedDevices()-createUnManagedDeviceInfoTableQurey"
									+ ": Query: " + sQuery);
							if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}

						// Create statement object
						objStmt = objConnect.createStatement();

						// Both lists are rebuilt on every attempt, so items sorted during a
						// rolled-back attempt are not carried into the retry.
						lstDeviceInfoAdd = new ArrayList<UnManagedDeviceInfoItem>();
						lstDeviceInfoUpdate = new ArrayList<UnManagedDeviceInfoItem>();
						UnManagedDeviceInfoItem objDevInfo;
						for (int nIndex = 0; nIndex < lstUnManagedDevItem.size(); nIndex++) {
							// Reset for each item, so the previous item's stored ID cannot make
							// this one look present.
							sDeviceIDLocal = "";
							// get the DeviceId from database.
							objDevInfo = lstUnManagedDevItem.get(nIndex);
							// Null items, items whose lookup query cannot be built, and null
							// result sets are skipped silently. None of them fails the batch or
							// sets the error info.
							if (null == objDevInfo) {
								continue;
							}
							sQuery = objSQliteCreator.getUnManagedDeviceIDQuery(objDevInfo
									.getDeviceID());
							if (null == sQuery) {
								continue;
							}
							DCALogManager.Trace("SQLITE"
									+ "\t"
									+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
									+ "-addUnManagedDevices()-getUnManagedDeviceIDQuery" + ": Query: "
									+ sQuery);
							// All lookups reuse one Statement. Under JDBC, each new executeQuery
							// closes the ResultSet returned by the previous one.
							objResultSet = objStmt.executeQuery(sQuery);
							if (objResultSet == null) {
								continue;
							}

							// Only the first returned row is read here, whereas addUnmanagedDevice
							// keeps the last row.
							if (objResultSet.next()) {
								sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
							}
							// All lookups finish before any write. Two input items with the same
							// new ID therefore both go to the add list, and a stored ID is dropped
							// when bOverWrite is false. Example: with stored ID A, input [A, B, B]
							// and bOverWrite true, the update list is [A] and the add list is [B,
							// B].
							if (null != sDeviceIDLocal
									&& true == sDeviceIDLocal.equalsIgnoreCase(objDevInfo
											.getDeviceID())) {
								// Device is already exist in database
								if (bOverWrite) {
									lstDeviceInfoUpdate.add(objDevInfo);
								}
							}
							else {
								// Adding fresh device
								lstDeviceInfoAdd.add(objDevInfo);
							}
						}
						UnManagedDeviceInfoItem objInfo;
						// Updating all devices which are already exist in database
						for (int nIndex = 0; nIndex < lstDeviceInfoUpdate.size(); nIndex++) {
							objInfo = lstDeviceInfoUpdate.get(nIndex);
							if (null == objInfo) {
								continue;
							}
							// An item whose update text cannot be built is skipped, and the batch
							// still returns true.
							sQuery = objSQliteCreator.getUnManagedDeviceUpdateFromDeviceIDQuery(objInfo);
							if (null == sQuery) {
								continue;
							}
							DCALogManager
									.Trace("SQLITE"
											+ "\t"
											+ SQLite_UnManagedDeviceSettingManager.class
													.getSimpleName()
											+ "-addUnManagedDevices()-getUnManagedDeviceUpdateFromDeviceIDQuery"
											+ ": Query: " + sQuery);
							// Any SQLException from an update or an insert leaves both loops for
							// the handler below. Unless it is a retried busy error, the outer
							// catch calls rollback on the connection and returns false.
							objStmt.executeUpdate(sQuery);
						}

						// Adding all fresh  device into database
						for (int nIndex = 0; nIndex < lstDeviceInfoAdd.size(); nIndex++) {
							objInfo = lstDeviceInfoAdd.get(nIndex);
							if (null == objInfo) {
								continue;
							}
							sQuery = objSQliteCreator.getUnManagedDeviceAddInfoQuery(objInfo);
							if (null == sQuery) {
								continue;
							}
							DCALogManager
									.Trace("SQLITE"
											+ "\t"
											+ SQLite_UnManagedDeviceSettingManager.class
													.getSimpleName()
											+ "-addUnManagedDevices()-getUnManagedDeviceAddInfoQuery"
											+ ": Query: " + sQuery);
							objStmt.executeUpdate(sQuery);
						}

						// One commit covers every update and insert of the batch.
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					}
					catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27306, ex);
						DCALogManager.Error("SQLITE" + "\t" + "addUnManagedDevices()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Failures that leave the loop become error 23165.
				m_objErrorInfo = new ErrorInfo(23165, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {

				}
				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}

		}
	}

	/**
	 * Add unmanaged device(s) in List into SQLite file, matched by MAC Address
	 * 
	 * @param lstUnManagedDevItem
	 *            unManaged device List
	 * @param bOverWrite
	 *            Overwrite flag
	 * @return status of add {true if success}
	 */
	public boolean addUnManagedDevicesFromMacAddress(List<UnManagedDeviceInfoItem> lstUnManagedDevItem,
			boolean bOverWrite) {
		// Runs the same two-pass batch as addUnManagedDevices, but matches items on MAC address.
		// The lookup, the comparison and the update query all use the MAC. Only the insert query
		// is shared with the device-ID version.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;
			String sMACAddressLocal = "";
			List<UnManagedDeviceInfoItem> lstDeviceInfoAdd = null;
			List<UnManagedDeviceInfoItem> lstDeviceInfoUpdate = null;

			try {
				// A null list is error 23180. An empty list commits nothing and returns true.
				if (null == lstUnManagedDevItem) {
					m_objErrorInfo = new ErrorInfo(23180,
						"addUnManagedDevicesFromMacAddress: Invalid Argument(lstUnManagedDevItem) Error");
					return false;
				}

				while (true) {
					try {
						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();

						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							sQuery = objSQliteCreator.createUnManagedDeviceInfoTableQurey();
							if (null == sQuery) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}
							DCALogManager.Trace("SQLITE"
									+ "\t"
									+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
									+ "-addUnManagedDevicesFromMacAddress()-createUnManagedDeviceInfoTableQurey"
									+ ": Query: " + sQuery);
							if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}
						}

						// Create statement object
						objStmt = objConnect.createStatement();

						lstDeviceInfoAdd = new ArrayList<UnManagedDeviceInfoItem>();
						lstDeviceInfoUpdate = new ArrayList<UnManagedDeviceInfoItem>();
						UnManagedDeviceInfoItem objDevInfo;
						for (int nIndex = 0; nIndex < lstUnManagedDevItem.size(); nIndex++) {
							// Reset for each item, so a MAC stored for the previous item cannot
							// cause a false match.
							sMACAddressLocal = "";
							// get the MACAddress from database.
							objDevInfo = lstUnManagedDevItem.get(nIndex);
							if (null == objDevInfo) {
								continue;
							}
							sQuery = objSQliteCreator.getUnManagedDeviceMacAddressQuery(objDevInfo
									.getMacAddress());
							if (null == sQuery) {
								continue;
							}
							DCALogManager.Trace("SQLITE"
									+ "\t"
									+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
									+ "-addUnManagedDevicesFromMacAddress()-getUnManagedDeviceMacAddressQuery"
									+ ": Query: " + sQuery);
							objResultSet = objStmt.executeQuery(sQuery);
							if (objResultSet == null) {
								continue;
							}

							// Reads only the first row of the lookup result.
							if (objResultSet.next()) {
								sMACAddressLocal = objResultSet
										.getString("MAC_ADDRESS");
							}
							// The comparison ignores case, so a stored "0a1b" matches an incoming
							// "0A1B". When a lookup is built for an item whose MAC is null, it
							// cannot match, so that item goes to the add list.
							if (null != sMACAddressLocal
									&& true == sMACAddressLocal
											.equalsIgnoreCase(objDevInfo.getMacAddress())) {
								// Device is already exist in database
								if (bOverWrite) {
									lstDeviceInfoUpdate.add(objDevInfo);
								}
							}
							else {
								// Adding fresh device
								lstDeviceInfoAdd.add(objDevInfo);
							}
						}
						UnManagedDeviceInfoItem objInfo;
						// Updating all devices which are already exist in database
						for (int nIndex = 0; nIndex < lstDeviceInfoUpdate.size(); nIndex++) {
							objInfo = lstDeviceInfoUpdate.get(nIndex);
							if (null == objInfo) {
								continue;
							}
							// Stored devices are updated through the MAC-based update query rather
							// than the device-ID one. A null result skips the item.
							sQuery = objSQliteCreator
									.getUnManagedDeviceUpdateDeviceInfoFromMACAddressQuery(objInfo);
							if (null == sQuery) {
								continue;
							}
							DCALogManager
									.Trace("SQLITE"
											+ "\t"
											+ SQLite_UnManagedDeviceSettingManager.class
													.getSimpleName()
											+ "-addUnManagedDevicesFromMacAddress()-getUnManagedDeviceUpdateDeviceInfoFromMACAddressQuery"
											+ ": Query: " + sQuery);
							objStmt.executeUpdate(sQuery);
						}

						// Adding all fresh  device into database
						for (int nIndex = 0; nIndex < lstDeviceInfoAdd.size(); nIndex++) {
							objInfo = lstDeviceInfoAdd.get(nIndex);
							if (null == objInfo) {
								continue;
							}
							// Items with no stored MAC are inserted with the same add query the
							// device-ID paths use.
							sQuery = objSQliteCreator.getUnManagedDeviceAddInfoQuery(objInfo);
							if (null == sQuery) {
								continue;
							}
							DCALogManager
									.Trace("SQLITE"
											+ "\t"
											+ SQLite_UnManagedDeviceSettingManager.class
													.getSimpleName()
											+ "-addUnManagedDevicesFromMacAddress()-getUnManagedDeviceAddInfoQuery"
											+ ": Query: " + sQuery);
							objStmt.executeUpdate(sQuery);
						}

						// A single commit covers the whole batch, as in the device-ID version.
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					}
					catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(27307, ex);
						DCALogManager.Error("SQLITE" + "\t" + "addUnManagedDevicesFromMacAddress()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Failures that leave the loop become error 23166.
				m_objErrorInfo = new ErrorInfo(23166, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {

				}
				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}
		}
	}

	/**
	 * Create UnManagedDeviceInfo Table if missing, otherwise add the Device Host Name, Device
	 * Location and Manufacture columns where they are missing
	 * @return status of success
	 */
	public boolean AlterUnManagedDeviceInfoTable() {
		// Makes sure the table exists and has the DEVICE_HOST_NAME, DEVICE_LOCATION and
		// MANUFACTURE columns that the read methods use. If the table is missing it is created and
		// the method returns at once. Otherwise each column is looked up in the JDBC metadata and
		// added with an ALTER query when absent. On a table that already has all three, it only
		// commits.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;
			DatabaseMetaData MetaData = null;
			ResultSet objResultSet = null;
			int nRetryCount = 1;

			try {
				// Unlike the other methods, both helpers are created once before the loop and
				// reused on a retry.
				objSQliteCreator = new SQLite_UNMANAGEDDEVICE();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				while (true) {

					try {

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							// A null create query copies the helper's error info. Rollback is then
							// called before returning, and the finally block still commits and
							// closes the connection.
							sQuery = objSQliteCreator.createUnManagedDeviceInfoTableQurey();
							if (null == sQuery) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								objConnect.rollback();
								return false;
							}

							DCALogManager.Trace("SQLITE"
									+ "\t"
									+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
									+ "-alterUnManagedDeviceInfoTable()-createUnManagedDeviceInfoTableQurey"
									+ ": Query: " + sQuery);

							// A createTable failure likewise copies the utility's error info and
							// rolls back before returning.
							if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
							// Skips the column checks for a table that was only just created.
							objConnect.commit();
							objConnect.close();
							objConnect = null;
							return true;

						}
						// getColumns with this table and column name returns one row per matching
						// column. A first next() of false means the column is absent and must be
						// added.
						MetaData = objConnect.getMetaData();
						objResultSet = MetaData.getColumns(null, null, "UNMANAGED_DEVICE_INFO",
							"DEVICE_HOST_NAME");

						if (objResultSet.next() == false) {
							sQuery = objSQliteCreator
									.getAlterUnManageDeviceInfoTableToAddDeviceHostNameColumnQuery();
							// When no ALTER text comes back, the call ends with the helper's error
							// info.
							if (sQuery == null || sQuery == "") {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}

							// alterTable runs on this connection. A failure rolls back and returns
							// false, so a later column is not attempted.
							if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
						}

						// The same check repeats for DEVICE_LOCATION and then MANUFACTURE. Each
						// check takes a fresh metadata result, so columns added earlier in this
						// call are already visible.
						MetaData = objConnect.getMetaData();
						objResultSet = MetaData.getColumns(null, null, "UNMANAGED_DEVICE_INFO",
							"DEVICE_LOCATION");

						if (objResultSet.next() == false) {
							sQuery = objSQliteCreator
									.getAlterUnManageDeviceInfoTableToAddDeviceLocationColumnQuery();
							if (sQuery == null || sQuery == "") {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}

							if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}

						}
							
							MetaData = objConnect.getMetaData();
							objResultSet = MetaData.getColumns(null, null, "UNMANAGED_DEVICE_INFO",
									"MANUFACTURE");

							if (objResultSet.next() == false) {
							sQuery = objSQliteCreator
									.getAlterUnManageDeviceInfoTableToAddManufactureColumnQuery();
							if (sQuery == null || sQuery == "") {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								return false;
							}

							if (objDCASQLiteUtility.alterTable(objConnect, sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
						}
						// Commits whatever ALTER statements ran. When all three columns were
						// present, the commit has nothing to apply.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;

					}

					catch (SQLException ex) {
						// Same busy handling as the other methods. objStmt is never assigned in
						// this method, so only the connection is rolled back and closed.
						ErrorInfo objErroInfo = new ErrorInfo(27308, ex);
						DCALogManager.Error("SQLITE" + "\t" + "AlterManagedDeviceInfoTable()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Failures that leave the loop become error 23754.
				m_objErrorInfo = new ErrorInfo(23754, ex);

				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {
				}

				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}

				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}

		}
	}

	/**
	 * Retrieve List of devices from UnMangedDevice info table to update Device Host Name and Device Location Information
	 * 
	 * @return unmanaged device info list
	 */
	public List<UnManagedDeviceInfoItem> getUnMngDevListToUpdateDevHostNameAndDevLocation() {

		// Reads rows chosen by getUnMngDevListToUpadateDevHostNameAndDevLocationSelectQuery. Each
		// item carries the identity and SNMP columns, plus host name and location as stored.
		// MANUFACTURE is not read, so that field keeps whatever a new UnManagedDeviceInfoItem
		// holds.
		synchronized (m_Lock) {

			List<UnManagedDeviceInfoItem> lstUnManagedDevInfo = null;

			PasswordAdapter objPasswordAdapter = null;
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;

			try {
				while (true) {
					try {

						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();
						objPasswordAdapter = new PasswordAdapter();

						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}

						// A missing table gives an empty list. The open connection is committed
						// and closed by the finally block.
						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							return new ArrayList<UnManagedDeviceInfoItem>();
						}

						sQuery = objSQliteCreator.getUnMngDevListToUpadateDevHostNameAndDevLocationSelectQuery();

						// A null select query copies the helper's error info and returns null.
						if (null == sQuery) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null;
						}

						DCALogManager.Trace("SQLITE"
								+ "\t"
								+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
								+ "-getUnMngDevListToUpadateDevHostNameAndDevLocation()-getUNMngDevListToUpadateDevHostNameAndDevLocationSelectQuery"
								+ ": Query: " + sQuery);

						objStmt = objConnect.createStatement();
						objResultSet = objStmt.executeQuery(sQuery);

						// A null result set maps to error 23770 and null.
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(23770,
								"Invalid result set. ((objResultSet == null)");

							return null;
						}

						lstUnManagedDevInfo = new ArrayList<UnManagedDeviceInfoItem>();

						while (objResultSet.next()) {

							UnManagedDeviceInfoItem objDeviceInfo = new UnManagedDeviceInfoItem();
							String sMacAddress = objResultSet
									.getString("MAC_ADDRESS");

							// Rows with no usable MAC are skipped.
							// UpdateDeviceHostNameAndDeviceLocation finds rows by MAC, so items
							// without one could not be written back.
							if (sMacAddress != null && !sMacAddress.trim().isEmpty()) {
								objDeviceInfo.setMacAddress(sMacAddress);

								// DEVICE_ID
								String sDeviceID = objResultSet.getString("DEVICE_ID");
								objDeviceInfo.setDeviceID(sDeviceID);

								// SERIAL_NUMBER
								String sSerialNumber = objResultSet
										.getString("SERIAL_NUMBER");
								objDeviceInfo.setSerialNumber(sSerialNumber);

								// DEVICE_ADDRESS
								String sDeviceAddress = objResultSet
										.getString("DEVICE_ADDRESS");
								objDeviceInfo.setDeviceAddress(sDeviceAddress);

								// System Object ID
								String sSysObjectID = objResultSet
										.getString("SYS_OBJ_ID");
								objDeviceInfo.setSysObjectID(sSysObjectID);

								// DEVICE Host Name
								String sDeviceHostName = objResultSet
										.getString("DEVICE_HOST_NAME");
								objDeviceInfo.setDeviceHostName(sDeviceHostName);

								// DEVICE LOCATION
								String sDeviceLocation = objResultSet
										.getString("DEVICE_LOCATION");
								objDeviceInfo.setDeviceLocation(sDeviceLocation);

								// Product
								String sProduct = objResultSet.getString("PRODUCT");
								objDeviceInfo.setProduct(sProduct);

								// snmp setting info
								SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();

								// Port and the enum columns are read as in getUnmanagedDeviceList:
								// an SQL NULL arrives as 0 before conversion.
								int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
								objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);

								// Get SNMP Community Type
								Integer iSnmpType = objResultSet
										.getInt("SNMP_COMM_TYPE");
								EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(iSnmpType);
								objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);

								// snmpv1
								SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
								String sSNMPV1CommName = objResultSet
										.getString("SNMPV1_COMMUNITY_NAME");
								objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
								objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);

								// snmpv3
								SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();

								// Set SNMPV3 User Name
								String sSNMPV3UserName = objResultSet
										.getString("SNMPV3_USER_NAME");
								objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);

								// Set SNMPV3 Context Name
								String sSNMPV3ContextName = objResultSet
										.getString("SNMPV3_CONTEXT_NAME");
								objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);

								// Set SNMPV3 Security Level
								Integer nSNMPV3SecurityLevel = objResultSet
										.getInt("SNMPV3_SECURITY_LEVEL");
								EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel
										.valueOf(nSNMPV3SecurityLevel);
								objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);

								// Set SNMPV3 Auth protocol
								Integer nSNMPV3AuthProtocol = objResultSet
										.getInt("SNMPV3_AUTH_PROTOCOL");
								EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol
										.valueOf(nSNMPV3AuthProtocol);
								objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);

								// Set SNMPV3 Auth password
								String sSNMPV3AuthPassword = objResultSet
										.getString("SNMPV3_AUTH_PASSWORD");
								// Both SNMPv3 passwords go through the same
								// PasswordAdapter.unmarshal step as in getUnmanagedDeviceList.
								sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
								objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);

								// Set SNMPV3 Privacy Control
								int nSNMPV3PrivacyProtocol = objResultSet
										.getInt("SNMPV3_PRIVACY_PROTOCOL");
								EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol
										.valueOf(nSNMPV3PrivacyProtocol);
								objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);

								// Set SNMPV3 Privacy password
								String sSNMPV3PrivacyPassword = objResultSet
										.getString("SNMPV3_PRIVACY_PASSWORD");
								sSNMPV3PrivacyPassword = objPasswordAdapter

										.unmarshal(sSNMPV3PrivacyPassword);
								objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);

								objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
								objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);

								// Add device info to list
								lstUnManagedDevInfo.add(objDeviceInfo);
							}
						}

						// On success the statement and connection are closed and nulled before the
						// list is returned.
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return lstUnManagedDevInfo;
					}
					catch (SQLException ex) {
						// Log-only error 27310. Failures that leave the loop become error 23759
						// and a null return.
						ErrorInfo objErroInfo = new ErrorInfo(27310, ex);
						DCALogManager.Error("SQLITE" + "\t" + "getUnMngDevListToUpadateDevHostNameAndDevLocation()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23759, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {
				}
				return null;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}

		}
	}

	/**
	 * To Update Device Host name and Device Location of devices
	 * 
	 * @param lstDeviceInfo
	 *            Unmanaged Device List
	 * @return status of change {true if success}
	 */
	public boolean UpdateDeviceHostNameAndDeviceLocation(List<UnManagedDeviceInfoItem> lstDeviceInfo) {
		// For each item, looks up its MAC address and, when the row is found, runs the update
		// built from the item. Unknown MACs are only logged at debug level. All updates share one
		// connection and one commit. The call returns true even when some items were skipped.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;
			String sMACAddress = "";

			try {
				// A null list is error 23760 and is checked before any connection opens. An empty
				// list commits nothing and returns true.
				if (null == lstDeviceInfo) {
					m_objErrorInfo = new ErrorInfo(23760,
						"UpdateDeviceHostNameAndDeviceLocation(lstDeviceInfo): Invalid input parameter(lstDeviceInfo == null)");
					return false;
				}

				while (true) {
					try {
						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						// Unlike the add methods, this method does not create a missing table. It
						// fails with 23761.
						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							m_objErrorInfo = new ErrorInfo(23761,
								"UpdateDeviceHostNameAndDeviceLocation(): UNMANAGED_DEVICE_INFO table is not exist");
							return false;
						}

						for (int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++) {

							UnManagedDeviceInfoItem objDevInfo;

							objDevInfo = lstDeviceInfo.get(nIndex);
							// Null items are skipped without recording an error.
							if (null == objDevInfo) {
								continue;
							}

							// Check if device MAC Address is already exist
							sQuery = objSQliteCreator.getUnManagedDeviceMacAddressQuery(objDevInfo
									.getMacAddress());

							// An item whose lookup text cannot be built is skipped silently as
							// well.
							if (null == sQuery) {
								continue;
							}

							DCALogManager.Trace("SQLITE"
									+ "\t"
									+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
									+ "-UpdateDeviceHostNameAndDeviceLocation()-getUnManagedDeviceMacAddressQuery"
									+ ": Query: " + sQuery);

							// Create statement object
							if (null != objStmt) {
								// A new Statement is made for each item, and the previous one is
								// closed first, so only one is open at a time. The last one is
								// closed after the loop.
								objStmt.close();
							}
							objStmt = objConnect.createStatement();

							objResultSet = objStmt.executeQuery(sQuery);

							if (objResultSet == null) {
								continue;
							}

							// Keeps the MAC of the last returned row.
							while (objResultSet.next()) {
								sMACAddress = objResultSet.getString("MAC_ADDRESS");
							}

							// The comparison ignores case, so a stored "0a1b" and an incoming
							// "0A1B" lead to an update.
							if (null != sMACAddress
									&& true == sMACAddress.equalsIgnoreCase(objDevInfo
											.getMacAddress())) {

								sQuery = objSQliteCreator
										.getUpdateDeciceHostNameAndDeviceLocationFromMACAddressQuery(objDevInfo);

								// A null update query stores the helper's error in the error info
								// and logs it, but only this item is skipped. The method can
								// therefore return true with the error info set.
								if (null == sQuery) {
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									DCALogManager
											.Error("SQLITE"
													+ "\t"
													+ "UpdateDeviceHostNameAndDeviceLocation()- Update device info query is null for device MAC address"
													+ " : " + objDevInfo.getMacAddress(),
												m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
									continue;
								}

								DCALogManager
										.Trace("SQLITE"
												+ "\t"
												+ SQLite_UnManagedDeviceSettingManager.class
														.getSimpleName()
												+ "-UpdateDeviceHostNameAndDeviceLocation()-getUpdateDeciceHostNameAndDeviceLocationFromMACAddressQuery"
												+ ": Query: " + sQuery);
								// The update count is ignored, as in the other write methods.
								objStmt.executeUpdate(sQuery);
							}
							else {
								// A MAC that is not stored is not an error here. It is logged at
								// debug level and the loop moves on.
								DCALogManager
										.Debug("SQLITE"
												+ "\t"
												+ SQLite_UnManagedDeviceSettingManager.class
														.getSimpleName()
												+ "-UpdateDeviceHostNameAndDeviceLocation()-No MAC Address found. MAC Address: "
												+ objDevInfo.getMacAddress());
							}

						}
						// No statement is created when no device was queried
						if (null != objStmt) {
							objStmt.close();
							objStmt = null;
						}
						// One commit applies every update made in the loop.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					}
					catch (SQLException ex) {
						// Log-only error 27311. The busy retry closes the current statement along
						// with the connection.
						ErrorInfo objErroInfo = new ErrorInfo(27311, ex);

						DCALogManager.Error("SQLITE" + "\t" + "UpdateDeviceHostNameAndDeviceLocation()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());

						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Failures that leave the loop become error 23762 and return false.
				m_objErrorInfo = new ErrorInfo(23762, ex);

				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {
				}
				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}

				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}

		}
	}

	/**
	 * Retrieve List of devices from UnMangedDevice info table to update Manufacture Information
	 * 
	 * @return unmanaged device info list
	 */
	public List<UnManagedDeviceInfoItem> getUnMngDevListToUpdateManufacture() {

		// Performs the same read as the host-name-and-location list, but through the manufacture
		// select query. Each item carries MANUFACTURE, with NULL turned into an empty string,
		// instead of host name and location.
		synchronized (m_Lock) {

			List<UnManagedDeviceInfoItem> lstUnManagedDevInfo = null;

			PasswordAdapter objPasswordAdapter = null;
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;

			try {
				while (true) {
					try {

						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();
						objPasswordAdapter = new PasswordAdapter();

						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null;
						}

						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							// A missing table gives an empty list rather than null.
							return new ArrayList<UnManagedDeviceInfoItem>();
						}

						sQuery = objSQliteCreator.getUnMngDevListToUpadateManufactureSelectQuery();

						if (null == sQuery) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null;
						}

						DCALogManager.Trace("SQLITE"
								+ "\t"
								+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
								+ "-getUnMngDevListToUpdateManufacture()-getUnMngDevListToUpadateManufactureSelectQuery"
								+ ": Query: " + sQuery);

						objStmt = objConnect.createStatement();
						objResultSet = objStmt.executeQuery(sQuery);

						if (objResultSet == null) {
							// A null result set maps to error 23791 and null.
							m_objErrorInfo = new ErrorInfo(23791,
								"Invalid result set. ((objResultSet == null)");

							return null;
						}

						lstUnManagedDevInfo = new ArrayList<UnManagedDeviceInfoItem>();

						while (objResultSet.next()) {

							UnManagedDeviceInfoItem objDeviceInfo = new UnManagedDeviceInfoItem();
							String sMacAddress = objResultSet
									.getString("MAC_ADDRESS");

							// Only rows with a usable MAC become items, since
							// UpdateDeviceManufacture matches rows by MAC.
							if (sMacAddress != null && !sMacAddress.trim().isEmpty()) {
								objDeviceInfo.setMacAddress(sMacAddress);

								// DEVICE_ID
								String sDeviceID = objResultSet.getString("DEVICE_ID");
								objDeviceInfo.setDeviceID(sDeviceID);

								// SERIAL_NUMBER
								String sSerialNumber = objResultSet
										.getString("SERIAL_NUMBER");
								objDeviceInfo.setSerialNumber(sSerialNumber);

								// DEVICE_ADDRESS
								String sDeviceAddress = objResultSet
										.getString("DEVICE_ADDRESS");
								objDeviceInfo.setDeviceAddress(sDeviceAddress);

								// System Object ID
								String sSysObjectID = objResultSet
										.getString("SYS_OBJ_ID");
								objDeviceInfo.setSysObjectID(sSysObjectID);

								// Product
								String sProduct = objResultSet.getString("PRODUCT");
								objDeviceInfo.setProduct(sProduct);

								// snmp setting info
								SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();

								int nSNMPPortNo = objResultSet.getInt("SNMP_PORT_NO");
								objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);

								// Get SNMP Community Type
								Integer iSnmpType = objResultSet
										.getInt("SNMP_COMM_TYPE");
								EnSnmpSetting enSNMPCommType = EnSnmpSetting.valueOf(iSnmpType);
								objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);

								// snmpv1
								SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
								String sSNMPV1CommName = objResultSet
										.getString("SNMPV1_COMMUNITY_NAME");
								objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
								objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);

								// snmpv3
								SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();

								// Set SNMPV3 User Name
								String sSNMPV3UserName = objResultSet
										.getString("SNMPV3_USER_NAME");
								objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);

								// Set SNMPV3 Context Name
								String sSNMPV3ContextName = objResultSet
										.getString("SNMPV3_CONTEXT_NAME");
								objSNMPV3Setting.setSNMPV3ContextName(sSNMPV3ContextName);

								// Set SNMPV3 Security Level
								Integer nSNMPV3SecurityLevel = objResultSet
										.getInt("SNMPV3_SECURITY_LEVEL");
								EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel
										.valueOf(nSNMPV3SecurityLevel);
								objSNMPV3Setting.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);

								// Set SNMPV3 Auth protocol
								Integer nSNMPV3AuthProtocol = objResultSet
										.getInt("SNMPV3_AUTH_PROTOCOL");
								EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol
										.valueOf(nSNMPV3AuthProtocol);
								objSNMPV3Setting.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);

								// Set SNMPV3 Auth password
								String sSNMPV3AuthPassword = objResultSet
										.getString("SNMPV3_AUTH_PASSWORD");
								// The passwords are unmarshalled here exactly as in the other two
								// reads.
								sSNMPV3AuthPassword = objPasswordAdapter.unmarshal(sSNMPV3AuthPassword);
								objSNMPV3Setting.setSNMPV3AuthPassword(sSNMPV3AuthPassword);

								// Set SNMPV3 Privacy Control
								int nSNMPV3PrivacyProtocol = objResultSet
										.getInt("SNMPV3_PRIVACY_PROTOCOL");
								EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol
										.valueOf(nSNMPV3PrivacyProtocol);
								objSNMPV3Setting.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);

								// Set SNMPV3 Privacy password
								String sSNMPV3PrivacyPassword = objResultSet
										.getString("SNMPV3_PRIVACY_PASSWORD");
								sSNMPV3PrivacyPassword = objPasswordAdapter

										.unmarshal(sSNMPV3PrivacyPassword);
								objSNMPV3Setting.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);

								objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
								objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);

								//Manufacture 
								String sManufacture = objResultSet.getString("MANUFACTURE");
								// A NULL manufacturer becomes an empty string, so every item in
								// this list carries a non-null manufacturer value.
								if (sManufacture != null) {
									objDeviceInfo.setManufacture(sManufacture);
								}
								else {
									objDeviceInfo.setManufacture("");
								}

								// Add device info to list
								lstUnManagedDevInfo.add(objDeviceInfo);
							}
						}

						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return lstUnManagedDevInfo;
					}
					catch (SQLException ex) {
						// Log-only error 27312. Failures that leave the loop become error 23792
						// and a null return.
						ErrorInfo objErroInfo = new ErrorInfo(27312, ex);
						DCALogManager.Error("SQLITE" + "\t" + "getUnMngDevListToUpdateManufacture()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23792, ex);
				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {
				}
				return null;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}
				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}

		}
	}

	/**
	 * To Update Device Manufacture of devices
	 * 
	 * @param lstDeviceInfo
	 *            Unmanaged Device List
	 * @return status of change {true if success}
	 */
	public boolean UpdateDeviceManufacture(List<UnManagedDeviceInfoItem> lstDeviceInfo) {
		// Does a per-item MAC lookup followed by a manufacturer update, with the same skip,
		// logging and single-commit rules as UpdateDeviceHostNameAndDeviceLocation. A null list
		// gives 23793, a missing table 23794, and other failures 23795.
		synchronized (m_Lock) {
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_UNMANAGEDDEVICE objSQliteCreator = null;

			int nRetryCount = 1;
			String sMACAddress = "";

			try {
				if (null == lstDeviceInfo) {
					m_objErrorInfo = new ErrorInfo(23793,
						"UpdateDeviceManufacture(lstDeviceInfo): Invalid input parameter(lstDeviceInfo == null)");
					return false;
				}

				while (true) {
					try {
						objSQliteCreator = new SQLite_UNMANAGEDDEVICE();
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sUnManagedDeviceSettingDBPath);
						if (null == objConnect) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						if (objDCASQLiteUtility.isTableExist(objConnect, "UNMANAGED_DEVICE_INFO") == false) {
							if (null != objDCASQLiteUtility.getErrorInfo()) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							m_objErrorInfo = new ErrorInfo(23794,
								"UpdateDeviceManufacture(): UNMANAGED_DEVICE_INFO table is not exist");
							return false;
						}

						for (int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++) {

							UnManagedDeviceInfoItem objDevInfo;

							objDevInfo = lstDeviceInfo.get(nIndex);
							// Null items are skipped without recording an error.
							if (null == objDevInfo) {
								continue;
							}

							// Check if device MAC Address is already exist
							sQuery = objSQliteCreator.getUnManagedDeviceMacAddressQuery(objDevInfo
									.getMacAddress());

							if (null == sQuery) {
								continue;
							}

							DCALogManager.Trace("SQLITE"
									+ "\t"
									+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
									+ "-UpdateDeviceManufacture()-getUnManagedDeviceMacAddressQuery"
									+ ": Query: " + sQuery);

							// Create statement object
							if (null != objStmt) {
								// The previous statement is closed before a new one is created for
								// this item, so at most one stays open.
								objStmt.close();
							}
							objStmt = objConnect.createStatement();

							objResultSet = objStmt.executeQuery(sQuery);

							if (objResultSet == null) {
								continue;
							}

							// Keeps the MAC of the last returned row for the comparison below.
							while (objResultSet.next()) {
								sMACAddress = objResultSet.getString("MAC_ADDRESS");
							}

							// The comparison ignores case. Only a matching row leads to the
							// manufacturer update.
							if (null != sMACAddress
									&& true == sMACAddress.equalsIgnoreCase(objDevInfo
											.getMacAddress())) {

								sQuery = objSQliteCreator
										.getUpdateManufactureFromMACAddressQuery(objDevInfo);

								// A null update query is logged and stored in the error info. The
								// item is skipped, and the call may still return true.
								if (null == sQuery) {
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									DCALogManager
											.Error("SQLITE"
													+ "\t"
													+ "UpdateDeviceManufacture()- Update device info query is null for device MAC address"
													+ " : " + objDevInfo.getMacAddress(),
												m_objErrorInfo.getDetailErrorCode(),
												m_objErrorInfo.getException());
									continue;
								}

								DCALogManager
										.Trace("SQLITE"
												+ "\t"
												+ SQLite_UnManagedDeviceSettingManager.class
														.getSimpleName()
												+ "-UpdateDeviceManufacture()-getUpdateManufactureFromMACAddressQuery"
												+ ": Query: " + sQuery);
								// The row count is ignored. Success means that no SQL error
								// occurred.
								objStmt.executeUpdate(sQuery);
							}
							else {
								// An unknown MAC only produces a debug log line.
								DCALogManager.Debug("SQLITE"
										+ "\t"
										+ SQLite_UnManagedDeviceSettingManager.class.getSimpleName()
										+ "-UpdateDeviceManufacture()-No MAC Address found. MAC Address: "
										+ objDevInfo.getMacAddress());
							}

						}
						// No statement is created when no device was queried
						if (null != objStmt) {
							objStmt.close();
							objStmt = null;
						}
						// A single commit covers every manufacturer update made in the loop.
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return true;
					}
					catch (SQLException ex) {
						// Log-only error 27313. The busy retry follows the same steps as the other
						// methods.
						ErrorInfo objErroInfo = new ErrorInfo(27313, ex);

						DCALogManager.Error("SQLITE" + "\t" + "UpdateDeviceManufacture()"
								+ "-[SQLITE] SQL Exception occured." + " RetryCount:" + nRetryCount
								+ " (MAX Retry: 2)",
							objErroInfo.getDetailErrorCode(), objErroInfo.getException());

						// SQL Busy error throws while trying to access locked database file.
						if (nRetryCount < DCASQLiteUtility.MAX_RETRYC_COUNT
								&& true == BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (null != objConnect) {
								objConnect.rollback();
								if (null != objStmt) {
									objStmt.close();
									objStmt = null;
								}
								objConnect.close();
								objConnect = null;
							}
							// Set retry flag and wait for sometime to access database
							nRetryCount++;
							Thread.sleep(DCASQLiteUtility.SLEEP_INTERVAL);
							continue;
						}

						throw ex;
					}
				}
			}
			catch (Exception ex) {
				// Failures that leave the loop become error 23795 and return false after a
				// rollback.
				m_objErrorInfo = new ErrorInfo(23795, ex);

				try {
					if (null != objConnect) {
						objConnect.rollback();
						objConnect.close();
						objConnect = null;
					}
				}
				catch (SQLException e) {
				}
				return false;
			}
			finally {
				if (null != objStmt) {
					try {
						objStmt.close();
						objStmt = null;
					}
					catch (SQLException e) {
					}
				}

				if (null != objConnect) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					}
					catch (SQLException e) {
					}
				}
			}

		}
	}	
}
