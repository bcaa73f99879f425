package kmbt.DCA.SQLite.Common;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

public class SQLite_CommonManager {
    // Matches SQLite "database is busy" errors, which are retried once
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");

    private static String m_sCommonDBPath;
    private ErrorInfo m_objErrorInfo;
    private static final Object m_Lock = new Object();

    public boolean setCounterJobList(List<CounterJobSetupInfo> lstCounterJobInfo)
    {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_COMMON objSQliteCreator = null;
            int nRetryCount = 1;

            try {
                DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                while (true) {
                    try {
                        objSQliteCreator = new SQLite_COMMON();
                        objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                        if (objConnect == null) {
                            m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            return false;
                        }

                        if (!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")) {
                            if (objDCASQLiteUtility.getErrorInfo() != null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setCounterJobList()-ｇetCounterJobInfoCreateTableQuery: " + "Query: " + sQuery);
                            if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }
                        }

                        if (lstCounterJobInfo != null && lstCounterJobInfo.size() > 0) {
                            for (int nIndex = 0; nIndex < lstCounterJobInfo.size(); nIndex++) {
                                if (lstCounterJobInfo.get(nIndex) != null) {
                                    sQuery = objSQliteCreator.getCounterJobInfoQuery(lstCounterJobInfo.get(nIndex));
                                    if (sQuery != null) {
                                        DCALogManager.Trace("SQLITE\tSQLite_CommonManager-setCounterJobList()-getCounterJobInfoQuery: " + "Query: " + sQuery);
                                        objStmt = objConnect.createStatement();
                                        objStmt.executeUpdate(sQuery);
                                    }
                                }
                            }
                            objStmt.close();
                            objStmt = null;

                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                        } else {
                            return true;
                        }
                        return true;
                    } catch (SQLException ex) {
                        ErrorInfo objErroInfo = new ErrorInfo(27761, ex);
                        DCALogManager.Error("SQLITE\tsetCounterJobList()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                        if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                            if (objConnect != null) {
                                objConnect.rollback();
                                objConnect = null;
                            }
                            nRetryCount++;
                            Thread.sleep(100L);
                        } else {
                            throw ex;
                        }
                    }
                }
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23491, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                } catch (SQLException e) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException e) {
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException e) {
                    }
                }
            }
        }
    }

    public boolean addJob(String sJobID, EnCntrJobType enJobType, EnCntrJobPeriodicType enCntrJobPeriodicType, EnCntrJobDevType enCntrJobDevType, String sDeviceID, EnCntrJobScheduleType enJobScheduleType,
                          List<Short> lstDate, List<EnCntrJobScheduleDay> lstWeek, Date dtTime, Date dtReservDate, boolean bOverWrite)
    {
        synchronized (m_Lock) {

            Connection objConnect = null;
            Statement objStmt = null;
            ResultSet objResultSet = null;
            String sQuery = "";
            SQLite_COMMON objSQliteCreator = null;
            int nRetryCount = 1;
            String sJobIDLocal = "";

            try {
                if (sJobID == null || sJobID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23519, "addJob(): Invalid input param (sJobID)");
                    return false;
                } else if (enJobType == null) {
                    m_objErrorInfo = new ErrorInfo(23520, "addJob(): Invalid input param (enJobType)");
                    return false;
                } else if (enCntrJobPeriodicType == null) {
                    m_objErrorInfo = new ErrorInfo(23521, "addJob(): Invalid input param (enCntrJobPeriodicType)");
                    return false;
                } else if (enCntrJobDevType == null) {
                    m_objErrorInfo = new ErrorInfo(23522, "addJob(): Invalid input param (enCntrJobDevType)");
                    return false;
                } else if ((enCntrJobDevType == EnCntrJobDevType.Dev) && (sDeviceID == null || sDeviceID == "" || sDeviceID.isEmpty())) {
                    m_objErrorInfo = new ErrorInfo(23523, "addJob(): Invalid input param (sDeviceID)");
                    return false;
                } else if (enJobScheduleType == null) {
                    m_objErrorInfo = new ErrorInfo(23524, "addJob(): Invalid input param (enJobScheduleType)");
                    return false;
                } else if (lstDate != null && lstDate.size() > 31) {
                    m_objErrorInfo = new ErrorInfo(23525, "addJob(): Invalid input param (lstDate)");
                    return false;
                } else if (lstWeek != null && lstWeek.size() > 7) {
                    m_objErrorInfo = new ErrorInfo(23526, "addJob(): Invalid input param (lstWeek)");
                    return false;
                } else if (dtTime == null) {
                    m_objErrorInfo = new ErrorInfo(23527, "addJob(): Invalid input param (dtTime)");
                    return false;
                } else if ((enCntrJobPeriodicType == EnCntrJobPeriodicType.Periodic || enCntrJobPeriodicType == EnCntrJobPeriodicType.OneTime) && dtReservDate == null) {
                    m_objErrorInfo = new ErrorInfo(23528, "addJob(): Invalid input param (dtReservDate)");
                    return false;
                } else {
                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_COMMON();
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            if (!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }

                                sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_CommonManager-addJob()-ｇetCounterJobInfoCreateTableQuery: " + "Query: " + sQuery);
                                if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                            }
                            objStmt = objConnect.createStatement();
                            sQuery = objSQliteCreator.getCounterJobIDQuery(sJobID);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            DCALogManager.Trace("SQLITE\tSQLite_CommonManager-addJob()-getCounterJobIDQuery: " + "Query: " + sQuery);
                            objResultSet = objStmt.executeQuery(sQuery);
                            if (objResultSet == null) {
                                m_objErrorInfo = new ErrorInfo(23511, "addJob(): Invalid result set. (objResultSet == null)");
                                return false;
                            }
                            while (objResultSet.next()) {
                                sJobIDLocal = objResultSet.getString("JOB_ID");
                            }

                            boolean bExecuteQuery = false;
                            if (sJobIDLocal == null || !(sJobIDLocal.equalsIgnoreCase(sJobID))) {
                                sQuery = objSQliteCreator.getCounterJobAddQuery(sJobID, enJobType, enCntrJobPeriodicType, enCntrJobDevType, sDeviceID, enJobScheduleType, lstDate, lstWeek, dtTime, dtReservDate);
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                bExecuteQuery = true;
                            } else {
                                if (bOverWrite) {
                                    sQuery = objSQliteCreator.getCounterJobUpdateFromJobIDQuery(sJobID, enJobType, enCntrJobPeriodicType, enCntrJobDevType, sDeviceID, enJobScheduleType, lstDate, lstWeek, dtTime, dtReservDate);
                                    if (sQuery == null) {
                                        m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                        return false;
                                    }
                                    DCALogManager.Trace("SQLITE\tSQLite_CommonManager-addJob()-getCounterJobUpdateFromJobIDQuery: " + "Query: " + sQuery);
                                    bExecuteQuery = true;
                                }
                            }

                            if (bExecuteQuery) {
                                objStmt.executeUpdate(sQuery);
                            }
                            objStmt.close();
                            objStmt = null;
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                            return true;

                        } catch (SQLException ex) {
                            ErrorInfo objErroInfo = new ErrorInfo(27762, ex);
                            DCALogManager.Error("SQLITE\taddJob()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                            if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                                if (objConnect != null) {
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                nRetryCount++;
                                Thread.sleep(100L);
                            } else {
                                throw ex;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23492, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                } catch (SQLException e) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException e) {
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException e) {
                    }
                }
            }
        }
    }

    public boolean addQuickJob(String sJobID, EnCntrJobType enJobType, EnCntrJobPeriodicType  enPeriiodicType, EnCntrJobDevType enJobDevType) {
        synchronized (m_Lock) {

            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_COMMON objSQliteCreator = null;
            int nRetryCount = 1;

            try {
                if (sJobID == null || sJobID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23529, "addQuickJob(): Invalid input param (sJobID)");
                    return false;
                } else if (enJobType == null) {
                    m_objErrorInfo = new ErrorInfo(23530, "addQuickJob(): Invalid input param (enJobType)");
                    return false;
                } else if (enPeriiodicType == null) {
                    m_objErrorInfo = new ErrorInfo(23531, "addQuickJob(): Invalid input param (enPeriiodicType)");
                    return false;
                } else if (enJobDevType == null) {
                    m_objErrorInfo = new ErrorInfo(23532, "addQuickJob(): Invalid input param (enJobDevType)");
                    return false;
                } else {

                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_COMMON();
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            if (!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }

                                sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_CommonManager-addQuickJob()-ｇetCounterJobInfoCreateTableQuery: " + "Query: " + sQuery);
                                if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                            }

                            objStmt = objConnect.createStatement();
                            sQuery = objSQliteCreator.getCounterQuickJobAddQuery(sJobID, enJobType, enPeriiodicType, enJobDevType);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            objStmt.executeUpdate(sQuery);
                            objStmt.close();
                            objStmt = null;

                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                            return true;
                        } catch (SQLException ex) {
                            ErrorInfo objErroInfo = new ErrorInfo(27763, ex);
                            DCALogManager.Error("SQLITE\taddQuickJob()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                            if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                                if (objConnect != null) {
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                nRetryCount++;
                                Thread.sleep(100L);
                            } else {
                                throw ex;
                            }
                        }
                    }
                }

            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23493, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                } catch (SQLException e) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException e) {
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException e) {
                    }
                }
            }
        }
    }

    public boolean cancelJob(String sJobID, boolean bDCAReq)
    {
        synchronized (m_Lock) {
            Connection objConnect = null;
            Statement objStmt = null;
            String sQuery = "";
            SQLite_COMMON objSQliteCreator = null;
            ResultSet objResultSet = null;
            Integer nJobStatus = -1;
            int nRetryCount = 1;
            EnCntrJobStatus enJobStatus = EnCntrJobStatus.None;

            try {
                if (sJobID == null || sJobID.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(23533, "cancelJob(): Invalid input param (sJobID)");
                    return false;
                } else {

                    DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
                    while (true) {
                        try {
                            objSQliteCreator = new SQLite_COMMON();
                            objConnect = objDCASQLiteUtility.getSQliteConnection(m_sCommonDBPath);
                            if (objConnect == null) {
                                m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                return false;
                            }

                            if (!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_JOB_INFO")) {
                                if (objDCASQLiteUtility.getErrorInfo() != null) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }

                                sQuery = objSQliteCreator.getCounterJobInfoCreateTableQuery();
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                DCALogManager.Trace("SQLITE\tSQLite_CommonManager-cancelJob()-ｇetCounterJobInfoCreateTableQuery: " + "Query: " + sQuery);
                                if (!objDCASQLiteUtility.createTable(objConnect, sQuery)) {
                                    m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                                    return false;
                                }
                            }

                            objStmt = objConnect.createStatement();

                            // A paused job is kept when the cancel request comes from DCA
                            if (bDCAReq) {
                                sQuery = objSQliteCreator.getCounterJobStatusQuery(sJobID);
                                if (sQuery == null) {
                                    m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                    return false;
                                }
                                objStmt.executeUpdate(sQuery);

                                objResultSet = objStmt.executeQuery(sQuery);
                                while (objResultSet.next()) {
                                    nJobStatus = objResultSet.getInt("JOB_STATUS");
                                    enJobStatus = EnCntrJobStatus.valueOf(nJobStatus.intValue());
                                }

                                if (enJobStatus == EnCntrJobStatus.Pause) {
                                    return true;
                                }
                            }

                            sQuery = objSQliteCreator.getCounterJobDeleteQuery(sJobID);
                            if (sQuery == null) {
                                m_objErrorInfo = objSQliteCreator.getErrorInfo();
                                return false;
                            }
                            objStmt.executeUpdate(sQuery);
                            objStmt.close();
                            objStmt = null;
                            objConnect.commit();
                            objConnect.close();
                            objConnect = null;
                            return true;
                        } catch (SQLException ex) {
                            ErrorInfo objErroInfo = new ErrorInfo(27764, ex);
                            DCALogManager.Error("SQLITE\tcancelJob()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
                            if (nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
                                if (objConnect != null) {
                                    objConnect.rollback();
                                    objConnect = null;
                                }
                                nRetryCount++;
                                Thread.sleep(100L);
                            } else {
                                throw ex;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                m_objErrorInfo = new ErrorInfo(23494, ex);
                try {
                    if (objConnect != null) {
                        objConnect.rollback();
                        objConnect = null;
                    }
                    return false;
                } catch (SQLException e) {
                    return false;
                }
            } finally {
                if (objStmt != null) {
                    try {
                        objStmt.close();
                        objStmt = null;
                    } catch (SQLException e) {
                    }
                }
                if (objConnect != null) {
                    try {
                        objConnect.commit();
                        objConnect.close();
                        objConnect = null;
                    } catch (SQLException e) {
                    }
                }
            }
        }
    }
}
