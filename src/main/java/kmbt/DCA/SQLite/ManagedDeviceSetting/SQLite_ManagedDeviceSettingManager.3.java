/*
 * Reads managed-device rows from a SQLite database at a shared static path and turns each row into
 * a DeviceInfo with nested SNMP v1 and v3 settings. All access runs under one static lock, so
 * concurrent calls from any instance are serialized. Each attempt opens a connection through
 * DCASQLiteUtility, checks that the MANAGED_DEVICE_INFO table exists, builds the query with
 * SQLite_MANAGEDDEVICE, then maps each result row. A failed attempt whose SQLException message
 * starts with the busy marker is rolled back and retried once after a short pause. Any other
 * failure leaves its error in m_objErrorInfo and yields null.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

public class SQLite_ManagedDeviceSettingManager {

	/**
	 * Anchored at the start, so only messages that begin with [SQLITE_BUSY] count as a busy
	 * database; this decides whether a failed attempt is retried.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");

	/**
	 * Static, so every instance reads the same database file; it is passed unchanged to
	 * getSQliteConnection on each attempt.
	 */
	private static String m_sManagedDeviceSettingDBPath;
	/**
	 * Per-instance error slot, overwritten by each failing call and read by callers after a null
	 * result; a successful call does not clear it.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Static lock shared by all instances, so two managers never work on the database at the same
	 * time even though each keeps its own error slot.
	 */
	private static final Object m_Lock = new Object();

	/**
	 * Reads the managed devices whose status is in the given list and rebuilds
	 * each row as a DeviceInfo with its SNMP settings. Retries once when the
	 * database is busy. Returns null on failure, with the error kept in
	 * m_objErrorInfo.
	 */
	public List<DeviceInfo> getDeviceListByDeviceTypeList(
			List<EnDevStatus> lstDeviceType) {
		synchronized (m_Lock) {
			List<DeviceInfo> lstManagedDevInfo = null;
			PasswordAdapter objPasswordAdapter = null;
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sQuery = "";
			SQLite_MANAGEDDEVICE objSQliteCreator = null;
			// Counts attempts, starting at 1: a busy failure on attempt 1 is retried and a failure
			// on attempt 2 is rethrown, so at most two attempts run.
			int nRetryCount = 1;

			try {
				// Each pass is one full attempt with fresh helper objects and a new connection;
				// the loop is left only by a return or by a thrown exception.
				while (true) {
					try {
						objSQliteCreator = new SQLite_MANAGEDDEVICE();
						objPasswordAdapter = new PasswordAdapter();
						DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
						objConnect = objDCASQLiteUtility
								.getSQliteConnection(m_sManagedDeviceSettingDBPath);

						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return null; // Internal function failed. and ErroInfo
							// would have been taken care of.
						}
						boolean bTableExist = objDCASQLiteUtility.isTableExist(
								objConnect, "MANAGED_DEVICE_INFO");
						// A missing table yields an empty list rather than null, so callers can
						// tell an empty store from a failure; the finally block still commits and
						// closes the connection.
						if (!bTableExist) {
							return new ArrayList<DeviceInfo>();
						}
						sQuery = objSQliteCreator
								.getManagedDeviceInfoFromDevListStatus(lstDeviceType);
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return null; // Internal function failed. and ErroInfo
							// would have been taken care of.
						}

						DCALogManager
								.Trace("SQLITE	SQLite_ManagedDeviceSettingManager-getDeviceListByDeviceTypeList()-"
										+ "getManagedDeviceInfoFromDevStatus(lstDeviceType): "
										+ "Query: "
										+ sQuery);

						objStmt = objConnect.createStatement();
						objResultSet = objStmt.executeQuery(sQuery);
						if (objResultSet == null) {
							m_objErrorInfo = new ErrorInfo(
									23685,
									"Invalid result set. ((objResultSet == null)");
							return null;
						}

						lstManagedDevInfo = new ArrayList<DeviceInfo>();
						while (objResultSet.next()) {
							DeviceInfo objDeviceInfo = new DeviceInfo();

							String sMacAddress = objResultSet
									.getString("MAC_ADDRESS");
							// Rows without a usable MAC address (null, empty or only whitespace)
							// are dropped without error, so the returned list can be shorter than
							// the row count.
							if (sMacAddress == null || sMacAddress.isEmpty()
									|| sMacAddress.trim().isEmpty()) {
								continue;
							}
							objDeviceInfo.setMacAddress(sMacAddress);

							String sDeviceID = objResultSet
									.getString("DEVICE_ID");
							objDeviceInfo.setDeviceID(sDeviceID);

							String sDeviceName = objResultSet
									.getString("DEVICE_NAME");
							objDeviceInfo.setDeviceName(sDeviceName);

							// getInt returns 0 for SQL NULL, so a missing status is mapped through
							// valueOf(0).
							Integer nStatus = objResultSet.getInt("STATUS");
							EnDevStatus enStatus = EnDevStatus
									.valueOf(nStatus);
							objDeviceInfo.setStatus(enStatus);

							String sDevConnectTime = objResultSet
									.getString("DEV_CONNECT_TIME");
							Date dtDevInitConnectedTime = convertUTCStringToDate(sDevConnectTime);
							objDeviceInfo
									.setDevInitConnectedTime(dtDevInitConnectedTime);

							String sDevConnectTimeLocal = objResultSet
									.getString("DEV_CONNECT_TIME_LOCAL");
							Date dtDevInitConnectedTimeLocal = convertStringToDate(sDevConnectTimeLocal);
							objDeviceInfo
									.setDevInitConnectedTimeLocal(dtDevInitConnectedTimeLocal);

							String sProductID = objResultSet
									.getString("PRODUCT_ID");
							objDeviceInfo.setProductID(sProductID);

							Integer nLatestTotalCount = objResultSet
									.getInt("TOTAL_COUNT");
							objDeviceInfo.setLatestTotalCount(nLatestTotalCount);

							// Read as an object so that SQL NULL and empty text leave the unit
							// unset; any other value must parse as an integer, or the
							// NumberFormatException ends the whole call with null.
							Object objValue = objResultSet.getObject("TOTAL_COUNT_UNIT");
							if (objValue != null && !objValue.toString().isEmpty()) {
								objDeviceInfo.setLatestTotalCountUnit(Integer.parseInt(objValue.toString()));
							}
							Integer nLatestTotalPrintCount = objResultSet
									.getInt("PRINT_COUNT");
							objDeviceInfo
									.setLatestPrintCount(nLatestTotalPrintCount);

							int nComType = objResultSet.getInt("COM_TYPE");
							objDeviceInfo.setCommunicationType(nComType);

							String sSerialNumber = objResultSet
									.getString("SERIAL_NUMBER");
							objDeviceInfo.setSerialNumber(sSerialNumber);

							String sDeviceAddress = objResultSet
									.getString("DEVICE_ADDRESS");
							objDeviceInfo.setDeviceAddress(sDeviceAddress);

							String sERPID = objResultSet.getString("ERP_ID");
							objDeviceInfo.setERPID(sERPID);

							String sSysObjectID = objResultSet
									.getString("SYS_OBJ_ID");
							objDeviceInfo.setSysObjectID(sSysObjectID);

							String sProduct = objResultSet
									.getString("PRODUCT");
							objDeviceInfo.setProduct(sProduct);

							String sSupportCounterList = objResultSet
									.getString("SUPPORT_COUNTER_TYPE");
							// A null history is only logged; the row is still kept and stores a
							// null history.
							SupportCounterHistory objSuppCnterHist = getSuppoertCounterType(sSupportCounterList);
							if (objSuppCnterHist == null) {
								DCALogManager
										.Info("SQLITE	SQLite_ManagedDeviceSettingManager-getSuppoertCounterType()-function failed");
							}
							objDeviceInfo
									.setSupportCounterHistory(objSuppCnterHist);

							String sComSrvRegist = objResultSet
									.getString("COM_SERVER_REGIST");
							// Any value above zero means registered, e.g. "1" gives true and "0"
							// gives false; null or non-numeric text throws and makes the whole
							// read return null.
							int nValue = Integer.parseInt(sComSrvRegist);
							boolean bComSrvRegist = (nValue > 0) ? true : false;
							objDeviceInfo.setCommSerRegist(bComSrvRegist);

							SNMPSettingInfo objSNMPSettingInfo = new SNMPSettingInfo();
							int nSNMPPortNo = objResultSet
									.getInt("SNMP_PORT_NO");
							objSNMPSettingInfo.setSNMPPortNo(nSNMPPortNo);

							int nSNMPComType = objResultSet
									.getInt("SNMP_COMM_TYPE");
							EnSnmpSetting enSNMPCommType = EnSnmpSetting
									.valueOf(nSNMPComType);
							objSNMPSettingInfo.setSNMPCommType(enSNMPCommType);

							SNMPV1Setting objSNMPV1Setting = new SNMPV1Setting();
							String sSNMPV1CommName = objResultSet
									.getString("SNMPV1_COMMUNITY_NAME");
							objSNMPV1Setting.setSNMPV1CommName(sSNMPV1CommName);
							objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1Setting);

							SNMPV3Setting objSNMPV3Setting = new SNMPV3Setting();
							String sSNMPV3UserName = objResultSet
									.getString("SNMPV3_USER_NAME");
							objSNMPV3Setting.setSNMPV3UserName(sSNMPV3UserName);
							String sSNMPV3ContextName = objResultSet
									.getString("SNMPV3_CONTEXT_NAME");
							objSNMPV3Setting
							.setSNMPV3ContextName(sSNMPV3ContextName);
							Integer nSNMPV3ContextName = objResultSet
									.getInt("SNMPV3_SECURITY_LEVEL");
							EnSecurityLevel enSNMPV3SecurityLevel = EnSecurityLevel
									.valueOf(nSNMPV3ContextName);
							objSNMPV3Setting
							.setSNMPV3SecurityLevel(enSNMPV3SecurityLevel);
							Integer nSNMPV3AuthProtocol = objResultSet
									.getInt("SNMPV3_AUTH_PROTOCOL");
							EnAuthProtocol enSNMPV3AuthProtocol = EnAuthProtocol
									.valueOf(nSNMPV3AuthProtocol);
							objSNMPV3Setting
							.setSNMPV3AuthProtocol(enSNMPV3AuthProtocol);
							String sSNMPV3AuthPassword = objResultSet
									.getString("SNMPV3_AUTH_PASSWORD");
							// Both SNMPv3 passwords are passed through PasswordAdapter.unmarshal
							// before being set, so the DeviceInfo holds the adapter's output
							// rather than the raw column text.
							sSNMPV3AuthPassword = objPasswordAdapter
									.unmarshal(sSNMPV3AuthPassword);
							objSNMPV3Setting
							.setSNMPV3AuthPassword(sSNMPV3AuthPassword);
							int nSNMPV3PrivacyPassword = objResultSet
									.getInt("SNMPV3_PRIVACY_PROTOCOL");
							EnPrivacyProtocol enSNMPV3PrivacyControl = EnPrivacyProtocol
									.valueOf(nSNMPV3PrivacyPassword);
							objSNMPV3Setting
							.setSNMPV3PrivacyControl(enSNMPV3PrivacyControl);
							String sSNMPV3PrivacyPassword = objResultSet
									.getString("SNMPV3_PRIVACY_PASSWORD");
							sSNMPV3PrivacyPassword = objPasswordAdapter
									.unmarshal(sSNMPV3PrivacyPassword);
							objSNMPV3Setting
							.setSNMPV3PrivacyPassword(sSNMPV3PrivacyPassword);
							objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3Setting);
							objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);

							String sDeviceHostName = objResultSet
									.getString("DEVICE_HOST_NAME");
							objDeviceInfo.setDeviceHostName(sDeviceHostName);

							String sDeviceLocation = objResultSet
									.getString("DEVICE_LOCATION");
							objDeviceInfo.setDeviceLocation(sDeviceLocation);

							String sManufacture = objResultSet
									.getString("MANUFACTURE");
							// A null manufacturer is stored as an empty string.
							if (sManufacture != null) {
								objDeviceInfo.setManufacture(sManufacture);
							} else {
								objDeviceInfo.setManufacture("");
							}
							// Any exception while reading or mapping the vendor falls back to
							// EnProductVendor.None instead of failing the whole read.
							try {
								Integer nProdVendor = objResultSet.getInt("VENDOR");
								EnProductVendor enProdVendor = EnProductVendor.valueOf(nProdVendor);
								objDeviceInfo.setVendor(enProdVendor);
							}catch(Exception ex) {
								objDeviceInfo.setVendor(EnProductVendor.None);
							}
							lstManagedDevInfo.add(objDeviceInfo);
						}
						// On success the statement and connection are closed and nulled here, so
						// the finally block finds nothing left to close.
						objStmt.close();
						objStmt = null;
						objConnect.commit();
						objConnect.close();
						objConnect = null;
						return lstManagedDevInfo;
					} catch (SQLException ex) {
						ErrorInfo objErroInfo = new ErrorInfo(
								27167, ex);
						DCALogManager
						.Error("SQLITE	getDeviceListByDeviceTypeList()-[SQLITE] SQL Exception occured. "
								+ "RetryCount:"
								+ nRetryCount
								+ " (MAX Retry: "
								+ 2
								+ ")",
								objErroInfo.getDetailErrorCode(),
								objErroInfo.getException());
						// Trace: the first attempt fails with a message starting [SQLITE_BUSY] and
						// the count is 1 < 2, so the connection is rolled back, the count becomes
						// 2, the thread sleeps 100 ms and the loop reruns. A second failure, or
						// any non-busy message, is rethrown to the outer catch.
						if ((nRetryCount >= 2)
								|| !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage())
								.find()) {
							throw ex;
						} else {
							if (objConnect != null) {
								objConnect.rollback();
								objConnect = null;
							}
							nRetryCount++;
							Thread.sleep(100);
						}
					}
				}
			} catch (Exception ex) {
				// Reached by rethrown SQL errors, parse failures and an interrupted sleep. The
				// connection, if still held, is rolled back and null is returned.
				m_objErrorInfo = new ErrorInfo(23686, ex);
				try {
					if (objConnect != null) {
						objConnect.rollback();
					}
					return null;
				} catch (SQLException e) {
					return null;
				}
			} finally {
				// Runs on every exit, including the early returns after the connection opened;
				// close and commit errors are swallowed so they never replace the method's result.
				if (objStmt != null) {
					try {
						objStmt.close();
						objStmt = null;
					} catch (SQLException sqle) {
					}
				}
				if (objConnect != null) {
					try {
						objConnect.commit();
						objConnect.close();
						objConnect = null;
					} catch (SQLException sqle) {
					}
				}
			}
		}
	}

}
