package kmbt.DCA.SQLite.CounterHistory;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.CounterData;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;

public class SQLite_CounterHistoryManager {
	protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	private ErrorInfo m_objErrorInfo;
	private static final Object m_Lock = new Object();
	public boolean writeDSToDSHistory(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, DS objDSData){
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			String sCreateIndexQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			CounterData objCntrData = null;
			ResultSet objResultSet = null;
			int nID = -1;
			int nRetryCount = 1;
			try
			{
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				if(sDeviceID != null && !sDeviceID.isEmpty())
				{
					if(objDSData == null)
					{
						m_objErrorInfo = new ErrorInfo(23350 , "writeDSToDSHistory - Invalid Function Argument(objDSData)");
						return false;
					}
					sDBPath = getCounterDataSQLiteDBPath();
					if(sDBPath != null && !sDBPath.isEmpty())
					{
						while (true) {
							try {
								objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
								if(objConnect == null)
								{
									m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
									return false;
								}
								//Creates STATUS Table
								if(!objDCASQLiteUtility.isTableExist(objConnect, "STATUS_INFO"))
								{
									if(objDCASQLiteUtility.getErrorInfo() != null)
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										return false;
									}
									sQuery = objSQliteCreator.createStatusInfoDataTableQuery();
									if(sQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-createStatusInfoDataTableQuery: Query: " + sQuery);
									sCreateIndexQuery = objSQliteCreator.createStatusIndexQuery();
									if(sCreateIndexQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}	
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-createStatusIndexQuery: Query: " + sCreateIndexQuery);
									if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
								}
	
								//Creates ALERT Table
								if(!objDCASQLiteUtility.isTableExist(objConnect, "ALERT_INFO"))
								{
									if(objDCASQLiteUtility.getErrorInfo() != null)
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										return false;
									}
									sQuery = objSQliteCreator.createAlertDataTableQuery();
									if(sQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-createAlertDataTableQuery: Query: " + sQuery);
									sCreateIndexQuery = objSQliteCreator.createAlertIndexQuery();
									if(sCreateIndexQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-createAlertIndexQuery: Query: " + sCreateIndexQuery);
									if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										objConnect.rollback();
										return false;
									}
								}
	
								sQuery = objSQliteCreator.getCounterStatusDataWriteQuery(sDeviceID, objDSData);
								if(sQuery == null)
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									objConnect.rollback();
									return false;
								}	
								DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-getCounterStatusDataWriteQuery: Query: " + sQuery);
								objStmt = objConnect.createStatement();
								objStmt.executeUpdate(sQuery);
								
								if(objDSData.m_lstAlertInfo != null && objDSData.m_lstAlertInfo.size() > 0)
								{
									sQuery = objSQliteCreator.getStatusHistoryLatestIDQuery();
									if(sQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-getStatusHistoryLatestIDQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);
									if(objResultSet.next())
									{
										nID = objResultSet.getInt("ALERT_ID");
									}
									if(nID < 0)
									{
										m_objErrorInfo = new ErrorInfo(23351 , "writeDSToDSHistory - Invalid ID	retrived");
										objConnect.rollback();
										return false;
									}
									for(int nAlertCnt = 0; nAlertCnt < objDSData.m_lstAlertInfo.size(); nAlertCnt++)
									{
										sQuery = objSQliteCreator.getCounterAlertDataWriteQuery(nID, objDSData.m_lstAlertInfo.get(nAlertCnt));
										if(sQuery == null)
										{
											m_objErrorInfo = objSQliteCreator.getErrorInfo();
											objConnect.rollback();
											return false;
										}
										DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeDSToDSHistory()-getCounterAlertDataWriteQuery: Query: " + sQuery);
										objStmt.executeUpdate(sQuery);
									}
								}
								objCntrData = new CounterData();
								objCntrData.setCntrData(objDSData);
								objCntrData.setCntrType(EnClassification.Alert);
	
								if(!addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData))
								{
									objConnect.rollback();
									return false;
								}
								objStmt.close();
								objStmt = null;
								objConnect.commit();
								objConnect.close();
								objConnect = null;
								return true;
							}
							catch (SQLException ex){
								ErrorInfo objErroInfo = new ErrorInfo(27608, ex);
								DCALogManager.Error("SQLITE\tWRITEDSTODSHISTORY()-[SQLITE] SQL Exception occured. RetryCount:"+ nRetryCount + " (MAX Retry: "+ 2 +")",objErroInfo.getDetailErrorCode(), objErroInfo.getException());
								if(nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
								{
									if (objConnect != null) {
										objConnect.rollback();
										objConnect = null;
									}
									nRetryCount++;
									Thread.sleep(100);
								}
								else
								{
									throw ex;
								}
							}
						}
					}
					return false;
				}
				else
				{
					m_objErrorInfo = new ErrorInfo(23365 , "writeDSToDSHistory - Invalid Function Argument(sDeviceID)");
					return false;
				}
			}
			catch (Exception ex)
			{
				m_objErrorInfo = new ErrorInfo(23304 , ex);
				try {
					if (objConnect != null) {
						objConnect.rollback();
						objConnect = null;
					}
					return false;
				} catch (SQLException e) {
					return false;
				}
			}
			finally
			{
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
	public boolean deleteCntrDSDataToHistory(String sDeviceID, int nSaveTerm, boolean bDeleteFile, DataType<Boolean> bNoCntrData){
		synchronized(m_Lock)
		{
			Connection objConnect = null;
			Statement objStmt = null;
			ResultSet objResultSet = null;
			String sDBPath = "";
			String sQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			DeviceCnterInfo objDevInfo = null;
			int nRetryCount = 1;
			HistoryPeriodData objHistPerData = null;
			Calendar dtTimeLine =null;
			Date dtMinStart =null;
			Date dtMaxEnd = null;
			Date dtDateLine = null;
			DeviceCnterInfo objDeviceInfo = null;
			List<Integer> lstDeleteID = null;
			try
			{
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				objHistPerData = new HistoryPeriodData();
				dtTimeLine = new GregorianCalendar();
				dtDateLine = new Date();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				if(sDeviceID != null && !sDeviceID.isEmpty())
				{
					if(nSaveTerm <= 0)
					{
						m_objErrorInfo = new ErrorInfo(23352 , "deleteCntrDSDataToHistory - Invalid Function Argument(nSaveTerm)");
						return false;
					}
					sDBPath = getCounterDataSQLiteDBPath();
					if(sDBPath != null && !sDBPath.isEmpty())
					{
						dtTimeLine.add(Calendar.DATE, - nSaveTerm);
						dtDateLine = dtTimeLine.getTime();
						while (true) {
							try {
								objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
								if(objConnect == null)
								{
									m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
									return false;
								}
								objStmt = objConnect.createStatement();
								if(!objDCASQLiteUtility.isTableExist(objConnect, "STATUS_INFO"))
								{
									if(objDCASQLiteUtility.getErrorInfo() != null)
									{
										m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
										return false;
									}
									m_objErrorInfo = new ErrorInfo(23292, "deleteDeviceInfo(): STATUS_INFO table is not exist");
									return false;
								}
								sQuery = objSQliteCreator.getDeleteAlertIDQuery(sDeviceID, dtDateLine);
								if(sQuery == null)
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									return false;
								}
								DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getDeleteAlertIDQuery: Query: " + sQuery);
								objResultSet = objStmt.executeQuery(sQuery);
								if (objResultSet == null){
									m_objErrorInfo = new ErrorInfo(23331, "Invalid result set. ((objResultSet == null)");
									return false;
								}
								lstDeleteID = new ArrayList<Integer>();
								while(objResultSet.next())
								{
									Integer nDleteID = objResultSet.getInt("ALERT_ID");
									lstDeleteID.add(nDleteID);
								}

								sQuery = objSQliteCreator.getCounterStatusDataDeleteQuery(sDeviceID, dtDateLine);
								if(sQuery == null)
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									return false;
								}
								DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getCounterStatusDataDeleteQuery: Query: " + sQuery);
								objStmt.executeUpdate(sQuery);
								if(lstDeleteID != null && lstDeleteID.size() > 0)
								{
									for(int nDeletCnt = 0; nDeletCnt < lstDeleteID.size(); nDeletCnt++)
									{
										sQuery = objSQliteCreator.getCounterAlertDataDeleteQuery(lstDeleteID.get(nDeletCnt));
										if(sQuery == null)
										{
											m_objErrorInfo = objSQliteCreator.getErrorInfo();
											objConnect.rollback();
											return false;
										}
										DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getCounterAlertDataDeleteQuery: Query: " + sQuery);
										objStmt.executeUpdate(sQuery);
									}
								}
								sQuery = objSQliteCreator.getMinDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "STATUS_INFO", "DEVICE_ID");
								if(sQuery == null)
								{
									m_objErrorInfo = objSQliteCreator.getErrorInfo();
									objConnect.rollback();
									return false;
								}
								DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getMinDCADateTimeQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);
									if (objResultSet == null){
										m_objErrorInfo = new ErrorInfo(23332, "Invalid result set. ((objResultSet == null)");
										return false;
									}
									while(objResultSet.next())
									{
										String sMinDate = objResultSet.getString("MIN_DCA_DATETIME");
										dtMinStart = convertStringToDate(sMinDate);
									}
									sQuery = objSQliteCreator.getMaxDCADateTimeQuery(sDeviceID, "DCA_DATETIME", "STATUS_INFO", "DEVICE_ID");
									if(sQuery == null)
									{
										m_objErrorInfo = objSQliteCreator.getErrorInfo();
										objConnect.rollback();
										return false;
									}
									DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getMaxDCADateTimeQuery: Query: " + sQuery);
									objResultSet = objStmt.executeQuery(sQuery);   
									if (objResultSet == null){
										m_objErrorInfo = new ErrorInfo(23333, "Invalid result set. ((objResultSet == null)");
										return false;
									}
									while(objResultSet.next())
									{
										String sMaxDate = objResultSet.getString("MAX_DCA_DATETIME");
										dtMaxEnd =  convertStringToDate(sMaxDate);
									}
									if(dtMinStart == null && dtMaxEnd == null)
									{
										objDeviceInfo = deleteDevCntrData(objConnect, sDeviceID, EnClassification.Alert, bDeleteFile);
										if(objDeviceInfo == null)
										{
											if(m_objErrorInfo != null)
											{
												objConnect.rollback();
												return false;
											}
											else
											{
												return true;
											}
										}
										if(objDeviceInfo.getTotalCntrHistPeriod() == null && objDeviceInfo.getSizeCntrHistPeriod() == null
												&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null && objDeviceInfo.getEcoCntrHistoryPeriod() == null && objDeviceInfo.getDevStatusHistory() == null)
										{
											bNoCntrData.setValue(true);
										}
									}
									else if(dtMinStart != null && dtMaxEnd != null)
									{
										objHistPerData.setStartDate(dtMinStart);
										objHistPerData.setEndDate(dtMaxEnd);
										objDevInfo = updateDevCntrData(objConnect, sDeviceID, EnClassification.Alert, objHistPerData);
										if(objDevInfo == null)
										{
											return false;
										}
									}
									else
									{
										m_objErrorInfo = new ErrorInfo(23382, "deleteCntrDSDataToHistory - Invalid counter history data range");
										return false;
									}
								objStmt.close();
								objStmt = null;
								objConnect.commit();
								objConnect.close();
								objConnect = null;
								return true;
							} catch (SQLException ex) {
								ErrorInfo objErroInfo = new ErrorInfo(27609, ex);
								DCALogManager.Error("SQLITE\tdeleteCntrDSDataToHistory()-[SQLITE] SQL Exception occured. RetryCount:"+ nRetryCount + " (MAX Retry: "+ 2 +")",objErroInfo.getDetailErrorCode(), objErroInfo.getException());
								if(nRetryCount < 2 && BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find())
								{
									if (objConnect != null) {
										objConnect.rollback();
										objConnect = null;
									}
									nRetryCount++;
									Thread.sleep(100);
								}
								else
								{
									throw ex;
								}
							}									
						}
					}
					return false;
				}
				else
				{
					m_objErrorInfo = new ErrorInfo(23366 , "deleteCntrDSDataToHistory - Invalid Function Argument(sDeviceID)");
					return false;
				}			
			}
			catch (Exception ex)
			{
				m_objErrorInfo = new ErrorInfo(23305 , ex);
				try {
					if (objConnect != null) {
						objConnect.rollback();
						objConnect = null;
					}
					return false;
				} catch (SQLException e) {
					return false;
				}
			}
			finally
			{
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
