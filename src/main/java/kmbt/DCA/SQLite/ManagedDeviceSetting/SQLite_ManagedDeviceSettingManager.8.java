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

public class SQLite_ManagedDeviceSettingManager
{
    private ErrorInfo                         m_objErrorInfo;
    private static String                     m_sManagedDeviceSettingDBPath;
    private static final Object               m_Lock                        = new Object();
    protected static final Pattern            BUSY_EXCEPTION_PATTERN        = Pattern.compile("^\\[SQLITE_BUSY\\]");

    public List<String> restoreManagedList(List<DeviceInfo> lstDeviceInfo)
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            DCASQLiteUtility objDCASQLiteUtility = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;
            List<String> lstResult = null;

            try
            {
                if (lstDeviceInfo == null)
                {
                    m_objErrorInfo = new ErrorInfo(23576, "restoreManagedList(lstDeviceInfo, bOverWrite): Invalid input parameter(lstDeviceInfo == null)");
                    return null;
                }
                while (true)
                {
                    try
                    {
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }
                        objStmt = objConnect.createStatement();
                        if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO") == false)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                            sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-restoreManagedList()-createManagedDeviceInfoTableQurey: Query: " + sQuery);
                            if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                        }
                        else
                        {
                            sQuery = objSQliteCreator.getDeleteAllDeviceQuery();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-restoreManagedList()-getDeleteAllDeviceQuery: Query: " + sQuery);
                            objStmt.executeUpdate(sQuery);
                        }

                        lstResult = new ArrayList<String>();
                        for (int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++)
                        {
                            int nRes = 0;
                            DeviceInfo objInfo = lstDeviceInfo.get(nIndex);
                            if (objInfo == null)
                            {
                                continue;
                            }
                            sQuery = objSQliteCreator.getManagedDeviceAddOrReplaceInfoQuery(objInfo);
                            if (sQuery == null)
                            {
                                continue;
                            }
                            else
                            {
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-restoreManagedList()-getManagedDeviceAddInfoQuery: Query: " + sQuery);
                                nRes = objStmt.executeUpdate(sQuery);
                                if (nRes == 1)
                                {
                                    lstResult.add(objInfo.getDeviceID());
                                }
                            }
                        }
                        objStmt.close();
                        objStmt = null;
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return lstResult;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27164, ex);
                        DCALogManager.Error("SQLITE\trestoreManagedList()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",objErroInfo.getDetailErrorCode(),objErroInfo.getException());
                        // Retry once only when the database is busy
                        if (nRetryCount >= 2
                            || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            throw ex;
                        }
                        if (objConnect != null)
                        {
                            objConnect.rollback();
                            objConnect = null;
                        }
                        nRetryCount++;
                        Thread.sleep(100);
                    }
                }
            }
            catch (Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(23577, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect = null;
                    }
                }
                catch (SQLException sqlEx)
                {
                }
                return null;
            }
            finally
            {
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException sqlEx)
                    {
                    }
                }
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException sqlEx)
                    {
                    }
                }
            }
        }
    }

    public List<String> addDeviceInfo(List<DeviceInfo> lstDeviceInfo, boolean bSerchByMacID, boolean bOverWrite)
    {
        synchronized (m_Lock)
        {
            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            DCASQLiteUtility objDCASQLiteUtility = null;
            SQLite_MANAGEDDEVICE objSQliteCreator = null;
            int nRetryCount = 1;
            String sChkID = "";
            List<DeviceInfo> lstDeviceInfoAdd = null;
            List<DeviceInfo> lstDeviceInfoUpdate = null;
            List<String> lstResult = null;

            try
            {
                if (lstDeviceInfo == null)
                {
                    m_objErrorInfo = new ErrorInfo(23578, "addDeviceInfo(lstDeviceInfo, bSerchByMacID, bOverWrite): Invalid input parameter(lstDeviceInfo == null)");
                    return null;
                }
                while (true)
                {
                    try
                    {
                        objSQliteCreator = new SQLite_MANAGEDDEVICE();
                        objDCASQLiteUtility = new DCASQLiteUtility();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sManagedDeviceSettingDBPath);
                        if (objConnect == null)
                        {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return null;
                        }
                        if (objDCASQLiteUtility.isTableExist(objConnect, "MANAGED_DEVICE_INFO") == false)
                        {
                            if (objDCASQLiteUtility.getErrorInfo() != null)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                            sQuery = objSQliteCreator.createManagedDeviceInfoTableQurey();
                            if (sQuery == null)
                            {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return null;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-createManagedDeviceInfoTableQurey: Query: " + sQuery);
                            if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false)
                            {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return null;
                            }
                        }

                        objStmt = objConnect.createStatement();
                        lstDeviceInfoAdd = new ArrayList<DeviceInfo>();
                        lstDeviceInfoUpdate = new ArrayList<DeviceInfo>();
                        lstResult = new ArrayList<String>();

                        for (int nIndex = 0; nIndex < lstDeviceInfo.size(); nIndex++)
                        {
                            String sRetriveKey = "";
                            String sRefCheckID = "";
                            sChkID = "";
                            DeviceInfo objDevInfo = lstDeviceInfo.get(nIndex);
                            if (objDevInfo == null)
                            {
                                continue;
                            }
                            if (bSerchByMacID)
                            {
                                sQuery = objSQliteCreator.getManagedDeviceMacAddressQuery(objDevInfo.getMacAddress());
                                if (sQuery == null)
                                {
                                    continue;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceMacAddressQuery: Query: " + sQuery);
                                sRetriveKey = "MAC_ADDRESS";
                                sRefCheckID = objDevInfo.getMacAddress();
                            }
                            else
                            {
                                sQuery = objSQliteCreator.getManagedDeviceIDQuery(objDevInfo.getDeviceID());
                                if (sQuery == null)
                                {
                                    continue;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceIDQuery: Query: " + sQuery);
                                sRetriveKey = "DEVICE_ID";
                                sRefCheckID = objDevInfo.getDeviceID();
                            }
                            objResultSet = objStmt.executeQuery(sQuery);
                            if (objResultSet == null)
                            {
                                continue;
                            }
                            if (objResultSet.next())
                            {
                                sChkID = objResultSet.getString(sRetriveKey);
                            }
                            if (sChkID == null || !sChkID.equalsIgnoreCase(sRefCheckID))
                            {
                                lstDeviceInfoAdd.add(objDevInfo);
                            }
                            else
                            {
                                if (bOverWrite)
                                {
                                    lstDeviceInfoUpdate.add(objDevInfo);
                                }
                            }
                        }
                        for (int nIndex = 0; nIndex < lstDeviceInfoUpdate.size(); nIndex++)
                        {
                            int nRes = 0;
                            DeviceInfo objInfo = lstDeviceInfoUpdate.get(nIndex);
                            if (objInfo == null)
                            {
                                continue;
                            }
                            sQuery = objSQliteCreator.getUpdateManagedDeviceInfoFromMACAddressQuery(objInfo);
                            if (sQuery == null)
                            {
                                continue;
                            }
                            else
                            {
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getUpdateManagedDeviceInfoFromMACAddressQuery: Query: " + sQuery);
                                nRes = objStmt.executeUpdate(sQuery);
                                if (nRes == 1)
                                {
                                    lstResult.add(objInfo.getDeviceID());
                                }
                            }
                        }
                        for (int nIndex = 0; nIndex < lstDeviceInfoAdd.size(); nIndex++)
                        {
                            int nRes = 0;
                            DeviceInfo objInfo = lstDeviceInfoAdd.get(nIndex);
                            if (objInfo == null)
                            {
                                continue;
                            }
                            sQuery = objSQliteCreator.getManagedDeviceAddInfoQuery(objInfo);
                            if (sQuery == null)
                            {
                                continue;
                            }
                            else
                            {
                                DCALogManager.Trace("SQLITE\tSQLite_ManagedDeviceSettingManager-addDeviceInfo()-getManagedDeviceAddInfoQuery: Query: " + sQuery);
                                nRes = objStmt.executeUpdate(sQuery);
                                if (nRes == 1)
                                {
                                    lstResult.add(objInfo.getDeviceID());
                                }
                            }
                        }
                        objStmt.close();
                        objStmt = null;
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                        return lstResult;
                    }
                    catch (SQLException ex)
                    {
                        ErrorInfo objErroInfo = new ErrorInfo(27165, ex);
                        DCALogManager.Error("SQLITE\taddDeviceInfo()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)",objErroInfo.getDetailErrorCode(),objErroInfo.getException());
                        // Retry once only when the database is busy
                        if (nRetryCount >= 2
                            || !BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
                        {
                            throw ex;
                        }
                        if (objConnect != null)
                        {
                            objConnect.rollback();
                            objConnect = null;
                        }
                        nRetryCount++;
                        Thread.sleep(100);
                    }
                }
            }
            catch (Exception ex)
            {
                m_objErrorInfo = new ErrorInfo(23579, ex);
                try
                {
                    if (objConnect != null)
                    {
                        objConnect.rollback();
                        objConnect = null;
                    }
                }
                catch (SQLException sqlEx)
                {
                }
                return null;
            }
            finally
            {
                if (objStmt != null)
                {
                    try
                    {
                        objStmt.close();
                        objStmt = null;
                    }
                    catch (SQLException sqlEx)
                    {
                    }
                }
                if (objConnect != null)
                {
                    try
                    {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    }
                    catch (SQLException sqlEx)
                    {
                    }
                }
            }
        }
    }
}
