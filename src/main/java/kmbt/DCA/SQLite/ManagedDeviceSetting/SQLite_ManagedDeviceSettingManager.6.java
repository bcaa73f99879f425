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
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

public class SQLite_ManagedDeviceSettingManager {

    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");

    private static String m_sManagedDeviceSettingDBPath;

    private ErrorInfo m_objErrorInfo;

    private static final Object m_Lock = new Object();

	/**
	 * @param [in] lstDeviceID
	 * The above parameter contains a list of device ID
	 * @return List<String>
	 * 		If successful it will return the list of deleted device IDs
	 * 		If failed returns null and m_objErrorInfo will have the error info.
	 * @remarks This function will delete the device information which contains the device ID passed as method argument.
     */
    public List<String> deleteDeviceInfo(List<String> lstDeviceID) {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;	// 1:MAX 2SQL(New + Retry) execution.
            List<String> lstResult = null;
            try {
                if (lstDeviceID == null) {
                    m_objErrorInfo = new ErrorInfo(23118,
                            "deleteDeviceInfo(lstDeviceID): Invalid input parameter(lstDeviceID == null)");
                    return null;
                }

                while (true) {
                    try {
                        /** Get managed device query for the table MANAGED_DEVICE_INFO */
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();

                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }


                        /** Fail if the MANAGED_DEVICE_INFO table does not exist */
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {

                            if (null != objDCASQLiteUtility.getErrorInfo()) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            } else {
                                m_objErrorInfo = new ErrorInfo(23119,
                                        "deleteDeviceInfo(): MANAGED_DEVICE_INFO table is not exist");
                            }
                            return null;
                        }


                        objStmt = objConnect.createStatement();
                        lstResult = new ArrayList<String>();
                        for (int nIndex = 0; nIndex < lstDeviceID.size(); nIndex++) {
                            String sQuery = objSQliteCreator.getManagedDeviceDeleteFromDeviceIDQuery(lstDeviceID.get(nIndex));
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }

                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-deleteDeviceInfo()-getManagedDeviceDeleteFromDeviceIDQuery: Query: " + sQuery);
                            int nRes = objStmt.executeUpdate(sQuery);
                            if (nRes == 1) {
                                lstResult.add(lstDeviceID.get(nIndex));
                            }
                        }

                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();

                        objConnect.close();
                        objConnect = null;

                        return lstResult;
                    }catch (SQLException ex) {
                        ErrorInfo erroInfo = new ErrorInfo(27157, ex);

                        DCALogManager.Error("SQLITE\tdeleteDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)", erroInfo.getDetailErrorCode(),
                                erroInfo.getException());

                        if (nRetryCount < 2
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
// Roll back to avoid Database Lock
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
//Sleep for 100 milli second.
                            Thread.sleep(100);
                            continue;
                        }

                        throw ex;
                    }
                }
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23095, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException exp) {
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
                    } catch (SQLException exce) {
                    }
                }
            }

        }
        return null;

    }


	/**
	 * @param [in] lstMacAddress
	 * The above parameter contains a list of MAC Address.
	 * @return List<String>
	 * 		If successful it will return the list of MAC Addresses whose device was deleted
	 * 		If failed returns null and m_objErrorInfo will have the error info.
	 * @remarks This function will delete the device information which contains the MAC Address passed as method argument.
     */
    public List<String> deleteDevInfoFromMacAddress(List<String> lstMacAddress) {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;	// 1:MAX 2SQL(New + Retry) execution.
            List<String> lstResult = null;

            try {
                if (lstMacAddress == null) {

                    m_objErrorInfo = new ErrorInfo(23120,
                            "deleteDevInfoFromMacAddress(lstMacAddress): Invalid input parameter(lstMacAddress == null)");

                    return null;

                }

                while (true) {
                    try {
                    /** Get managed device query for the table MANAGED_DEVICE_INFO */
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();

                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }


                    /** Fail if the MANAGED_DEVICE_INFO table does not exist */
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {

                            if (null != objDCASQLiteUtility.getErrorInfo()) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            } else {
                                m_objErrorInfo = new ErrorInfo(23121,
                                        "deleteDevInfoFromMacAddress(): MANAGED_DEVICE_INFO table is not exist");
                            }

                            return null;

                        }


                        objStmt = objConnect.createStatement();
                        lstResult = new ArrayList<String>();
                        int nIndex = 0;
                        for (nIndex = 0; nIndex < lstMacAddress.size(); nIndex++) {
                            String sQuery = objSQliteCreator.getManagedDeviceDeleteFromMACAddressQuery(lstMacAddress.get(nIndex));
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-deleteDevInfoFromMacAddress()-getManagedDeviceDeleteFromMACAddressQuery: Query: " + sQuery);

                            int nRes = objStmt.executeUpdate(sQuery);
                            if (nRes == 1) {
                                lstResult.add(lstMacAddress.get(nIndex));
                            }
                        }

                        objStmt.close();
                        objStmt = null;

                        objConnect.commit();

                        objConnect.close();
                        objConnect = null;

                        return lstResult;
                    } catch (SQLException ex) {
                        ErrorInfo erroInfo = new ErrorInfo(27158, ex);

                        DCALogManager.Error("SQLITE\tdeleteDevInfoFromMacAddress()-[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)", erroInfo.getDetailErrorCode(),
                                erroInfo.getException());

                        if (nRetryCount < 2
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
// Roll back to avoid Database Lock
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
//Sleep for 100 milli second.
                            Thread.sleep(100);
                            continue;
                        }

                        throw ex;
                    }
                }

            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23096, ex);

                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException exp) {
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
                    } catch (SQLException exce) {
                    }
                }
            }

        }

        return null;
    }


    /**
    @param [in] objDeviceInfo
    The above parameter is a collection/structure of Device information variables
    which will have values to be updated in the Data Base.
    @return Boolean
    If successful it will return TRUE
If failed returns FALSE or null and m_objErrorInfo will have the error info.
    @remarks This function will edit the device with its Device ID
    */

    public Boolean editDeviceInfo(DeviceInfo objDeviceInfo) {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;    // 1:MAX 2SQL(New + Retry) execution.
            String sDeviceIDLocal = "";

            try {
                if (objDeviceInfo == null) {
                    m_objErrorInfo = new ErrorInfo(23122,
                            "editDeviceInfo(objDeviceInfo): Invalid input parameter" + "(objDeviceInfo == null)");
                    return false;
                }

                while (true) {
                    try {
                        /** Get managed device query for the table MANAGED_DEVICE_INFO */
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }


                        /** Fail if the MANAGED_DEVICE_INFO table does not exist */
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {

                            if (null != objDCASQLiteUtility.getErrorInfo()) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            } else {
                                m_objErrorInfo = new ErrorInfo(23123,
                                        "editDeviceInfo(): MANAGED_DEVICE_INFO table is not exist");
                            }
                            return false;
                        }

                        /** get Device ID query of requested device */
                        String sQuery = objSQliteCreator.getManagedDeviceIDQuery(objDeviceInfo.getDeviceID());

                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-editDeviceInfo()-getManagedDeviceIDQuery: Query: " + sQuery);

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23108,
                                    "Invalid result set. ((objResultSet == null)");
                            return null;
                        }

                        while (objResultSet.next()) {
                            sDeviceIDLocal = objResultSet.getString("DEVICE_ID");
                        }

                        if ((null == sDeviceIDLocal) || (!(sDeviceIDLocal.equalsIgnoreCase(objDeviceInfo.getDeviceID())))) {

                            m_objErrorInfo = new ErrorInfo(23124,
                                    "editDeviceInfo(objDeviceInfo): Device ID not retrived from database" + " : DeviceID = " + objDeviceInfo.getDeviceID());
                            return false;
                        }

                        /** Edit the device information*/
                        sQuery = objSQliteCreator.getManagedDeviceUpdateFromDeviceIDQuery(objDeviceInfo);
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-editDeviceInfo()-getManagedDeviceUpdateFromDeviceIDQuery: Query: " + sQuery);
                        objStmt.executeUpdate(sQuery);


                        objStmt.close();

                        objStmt = null;

                        objConnect.commit();

                        objConnect.close();

                        objConnect = null;
                       break;
                    } catch (SQLException ex) {
                        ErrorInfo erroInfo = new ErrorInfo(27159, ex);

                        DCALogManager.Error("SQLITE\teditDeviceInfo()--[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)", erroInfo.getDetailErrorCode(),
                                erroInfo.getException());

                        if (nRetryCount < 2
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
// Roll back to avoid Database Lock
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
//Sleep for 100 milli second.
                            Thread.sleep(100);
                            continue;
                        }

                        throw ex;
                    }
                }
            }
            catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23097, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException exp) {
                }
                return null;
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
                    } catch (SQLException exce) {

                    }
                }
            }

        }

        return true;

    }

    /**
     * @param [in] objDeviceInfo
     * The above parameter is a collection/structure of Device information variables
     * which will have values to be updated in the Data Base.
     * @return Boolean
     * 		If successful it will return TRUE
     *			   If failed returns FALSE or null and m_objErrorInfo will have the error info.
     * @remarks This function will edit the device with its serial number
     */

    public Boolean editDeviceInfoFromSerialNumber(DeviceInfo objDeviceInfo) {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;    // 1:MAX 2SQL(New + Retry) execution.
            String sSerialNum = "";

            try {
                if (objDeviceInfo == null) {
                    m_objErrorInfo = new ErrorInfo(23125,
                            "editDeviceInfoFromSerialNumber(objDeviceInfo): Invalid input parameter" + "(objDeviceInfo == null)");
                    return false;
                }

                while (true) {
                    try {

                        /** Get managed device query for the table MANAGED_DEVICE_INFO */
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }


                        /** Fail if the MANAGED_DEVICE_INFO table does not exist */
                        if (!objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO")) {

                            if (null != objDCASQLiteUtility.getErrorInfo()) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            } else {
                                m_objErrorInfo = new ErrorInfo(23126,
                                        "editDeviceInfoFromSerialNumber(): MANAGED_DEVICE_INFO table is not exist");
                            }
                            return false;
                        }

                        /** get serial Number query of requested device */
                        String sQuery = objSQliteCreator.getManagedDeviceSerailNumberQuery(objDeviceInfo.getSerialNumber());
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return false;
                        }
                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-editDeviceInfoFromSerialNumber()-getManagedDeviceSerailNumberQuery: Query: " + sQuery);

                        objStmt = objConnect.createStatement();
                        objResultSet = objStmt.executeQuery(sQuery);
                        if (objResultSet == null) {
                            m_objErrorInfo = new ErrorInfo(23109,
                                    "Invalid result set. ((objResultSet == null)");
                            return false;
                        }

                        while (objResultSet.next()) {
                            sSerialNum = objResultSet.getString("SERIAL_NUMBER");
                        }

                        if ((null == sSerialNum) || (!(sSerialNum.equalsIgnoreCase(objDeviceInfo.getSerialNumber())))) {
                            m_objErrorInfo = new ErrorInfo(23127,
                                    "editDeviceInfoFromSerialNumber(objDeviceInfo): Device ID not retrived from database" + " : DeviceID = " + objDeviceInfo.getDeviceID());
                            return false;
                        }

                        /** Edit the device information using serial number*/
                        sQuery = objSQliteCreator.getManagedDeviceUpdateFromSerialNumberQuery(objDeviceInfo);
                        if (sQuery == null) {
                            m_objErrorInfo = objSQliteCreator.getErrorInfo();
                            return null;
                        }

                        DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-editDeviceInfoFromSerialNumber()-getManagedDeviceUpdateFromSerialNumberQuery: Query: " + sQuery);
                        objStmt.executeUpdate(sQuery);


                        objStmt.close();

                        objStmt = null;

                        objConnect.commit();

                        objConnect.close();

                        objConnect = null;
                    break;
                    } catch (SQLException ex) {
                        ErrorInfo erroInfo = new ErrorInfo(27160, ex);

                        DCALogManager.Error("SQLITE\teditDeviceInfoFromSerialNumber()-[SQLITE] SQL Exception occured. RetryCount:"
                                        + nRetryCount + " (MAX Retry: 2)", erroInfo.getDetailErrorCode(),
                                erroInfo.getException());

                        if (nRetryCount < 2
                                && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
// Roll back to avoid Database Lock
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
//Sleep for 100 milli second.
                            Thread.sleep(100);
                            continue;
                        }
                        throw ex;
                    }
                }
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23098, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                } catch (SQLException exp) {
                }
                return null;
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
                    } catch (SQLException exce) {
                    }
                }
            }

        }
        return true;
    }

}
