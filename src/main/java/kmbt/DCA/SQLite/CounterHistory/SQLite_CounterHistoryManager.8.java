/*
 * Removes every stored counter-history record for one device from a SQLite database, table by
 * table, on a single connection that is committed only after all the deletes succeed.
 * deleteCntrData goes through the tables in a fixed order: total, size, eco, supply, status with
 * its alerts, ROM version, then option. After each table it calls deleteDevCntrData for the
 * matching classification, and once the returned device info shows no history periods left, the
 * later tables are skipped. Latest-status rows are always handled last. A static lock serializes
 * callers, the result is a boolean with details left in m_objErrorInfo, and a busy database gets
 * one retry.
 */
package kmbt.DCA.SQLite.CounterHistory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;
import kmbt.DCA.TcpIpComm.DataType;

public class SQLite_CounterHistoryManager {
    
	/**
	 * Matches exception messages that start with "[SQLITE_BUSY]"; the ^ anchor means find()
	 * succeeds only at the start of the message, so a busy code mentioned later in the text does
	 * not trigger a retry.
	 */
	protected final static Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
	
    /**
     * Holds the error of the most recent failure; it is set before most false returns and is also
     * read after deleteDevCntrData to tell a null result meaning nothing is left from a null
     * result meaning failure.
     */
    private ErrorInfo m_objErrorInfo;    
    /**
     * Static, so all instances share it and at most one deleteCntrData runs at a time in the JVM,
     * whichever object it is called on.
     */
    private static final Object m_Lock = new Object();    

    /**
     * Returns true when all deletes are committed, or when the first deleteDevCntrData call
     * returns null with no error recorded. Returns false for an empty id, a missing DB path, no
     * connection, a query-build failure or a failed deletion step, with the cause in
     * m_objErrorInfo where one was set.
     */
    public boolean deleteCntrData(String sDeviceID, EnProductVendor enVendor)
	{
    	synchronized(m_Lock)
    	{
            Connection objConnect = null;
            Statement objStmt = null;
    		String sDBPath = "";
    		String sQuery = "";
			// Attempt counter starting at 1; with the limit of 2 in the busy check, the loop body
			// runs at most twice.
			int nRetryCount = 1;
			DeviceCnterInfo objDeviceInfo = null;
			DataType<Boolean> bNoCntrData = null;
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			// Stays -1 unless the latest-status lookup returns a row, so the latest-status and
			// alert deletes are skipped when nothing is found.
			int nDelID = -1;
			ResultSet objResultSet = null;
			List<Integer> lstDeleteID = null;
			
	        try
	        {
	        	if(sDeviceID == null || sDeviceID.isEmpty() == true)
	        	{
					this.m_objErrorInfo = new ErrorInfo(23369, "deleteCntrData - Invalid Function Argument(sDeviceID)");
					
					return false;
	        	}
				
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				// A null or empty path returns false without setting m_objErrorInfo here.
				sDBPath = getCounterDataSQLiteDBPath();
				
				if(sDBPath == null || sDBPath.isEmpty() == true)
				{
					return false;
				}
				
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				
				// Each pass opens its own connection; only a busy SQLException loops back, and
				// every other exit returns or breaks.
				while(true)
				{
					try
					{
                        // Reset on every attempt so a retried pass walks the full table sequence
                        // again instead of skipping tables because of a flag set before the
                        // rollback.
                        bNoCntrData = new DataType<Boolean>(false);
                        
                        objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
                        
                        if(objConnect == null)
                        {
                            this.m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
                            
                            return false;
                        }
                        
						objStmt = objConnect.createStatement();
						
						// Only KIP selects the _KIP total table; any other vendor, including null,
						// uses TOTAL_COUNTER_INFO. A missing table only skips the delete, and
						// deleteDevCntrData still runs afterwards.
						if(enVendor == EnProductVendor.KIP)
	        			{
							if(objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO_KIP") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "TOTAL_COUNTER_INFO_KIP");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				// The rollback undoes the deletes made on this connection; the
			        				// finally block then still calls commit, with nothing pending,
			        				// and closes the connection.
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
	        			}
	        			else
	        			{
							if(objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "TOTAL_COUNTER_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
	        			}
						
						// The returned device info is used to judge what history remains after
						// this classification. A null result with no error recorded returns true,
						// and the finally block then commits the total-table delete.
						objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.TotalCounter, true);
						
						if(objDeviceInfo == null)
						{
							if(this.m_objErrorInfo == null)
							{
								return true;
							}
							else
							{
								objConnect.rollback();
								
			        			return false;
							}
						}
						
						// If all seven history periods are null, the device has no history left,
						// and the flag stops the remaining per-table blocks; for example, if this
						// holds after the total step, size, eco, supply, status, ROM and option
						// are all skipped and only the latest-status step runs.
						if(objDeviceInfo.getTotalCntrHistPeriod() == null
								&& objDeviceInfo.getSizeCntrHistPeriod() == null
								&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
								&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
								&& objDeviceInfo.getDevStatusHistory() == null
								&& objDeviceInfo.getDevROMHistoryPeriod() == null
								&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
						{
							bNoCntrData.setValue(true);
						}
						
						// Each following block repeats the same pattern for one table and
						// classification, but here a null result from deleteDevCntrData always
						// counts as failure and rolls back.
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "SIZE_COUNTER_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "SIZE_COUNTER_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.SizeCounter, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "ECO_COUNTER_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "ECO_COUNTER_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.EcoCounter, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "SUPPLY_COUNTER_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "SUPPLY_COUNTER_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.Supply, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "STATUS_INFO") == true)
		        			{
								// The ALERT_ID values linked to the device are collected before
								// its STATUS_INFO rows are deleted, so the matching alert rows can
								// still be removed afterwards.
								sQuery = objSQliteCreator.getDeleteAlertIDFromDeviceIDQuery(sDeviceID);
				        		
				        		if(sQuery == null)
				    			{
				        			this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
				    				
				        			objConnect.rollback();
				        			
				    				return false;
				    			}
				        		
				        		DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteAlertIDFromDeviceIDQuery: Query: " + sQuery);
				        		
				        		objResultSet = objStmt.executeQuery(sQuery);
				    			
				    			if(objResultSet == null)
				    			{
				    				this.m_objErrorInfo = new ErrorInfo(23567, "deleteCntrData-Invalid result set. ((objResultSet == null)");
									
						    		return false;
				    			}
				    			
				    			lstDeleteID = new ArrayList<Integer>();
				    			
				    			// All rows are copied into the list first because running another
				    			// statement on objStmt closes this ResultSet under JDBC rules.
				    			while(objResultSet.next() == true)
				    			{
				    				Integer nDleteID = objResultSet.getInt("ALERT_ID");
				    				lstDeleteID.add(nDleteID);
				    				
				    			}
								
								sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "STATUS_INFO");
				    			
				    			if(sQuery == null)
				    			{
				    				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
				    				
				    				objConnect.rollback();
				    				
				    				return false;
				    			}
				    			
				    			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
				    			
				    			objStmt.executeUpdate(sQuery);
				    			
				    			// Issues one delete per collected id; for example, ids 7 and 9
				    			// give two separate delete queries, and an empty list deletes
				    			// nothing.
				    			if(lstDeleteID != null && lstDeleteID.size() > 0)
			    				{
			    					for(int nDeletCnt = 0; nDeletCnt < lstDeleteID.size(); nDeletCnt++)
			    					{
			    						sQuery = objSQliteCreator.getCounterAlertDataDeleteQuery(lstDeleteID.get(nDeletCnt));
			    						
			    						if(sQuery == null)
			    						{
			    							this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    							
			    							objConnect.rollback();
			    							
			    							return false;
			    						}
			    						
			    						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrDSDataToHistory()-getCounterAlertDataDeleteQuery: Query: " + sQuery);
			    						
			    						objStmt.executeUpdate(sQuery);
			    					}
			    				}
		        			}
							
							// Called even when STATUS_INFO does not exist, as with the other
							// classifications.
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.Alert, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "ROMVERSION_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "ROMVERSION_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.ROMVersion, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
							&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						if(bNoCntrData.getValue() == false)
						{
							if(objDCASQLiteUtility.isTableExist(objConnect, "OPTION_INFO") == true)
		        			{
		        				sQuery = objSQliteCreator.getDeleteCounterDataFromDeviceIDQuery(sDeviceID, "OPTION_INFO");
			        			
			        			if(sQuery == null)
			    				{
			        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
			    					
			        				objConnect.rollback();
			        				
			    					return false;
			    				}
			        			
			        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-deleteCntrData()-getDeleteCounterDataFromDeviceIDQuery: Query: " + sQuery);
			        			
			        			objStmt.executeUpdate(sQuery);
		        			}
							
							objDeviceInfo = this.deleteDevCntrData(objConnect, sDeviceID, EnClassification.Option, true);
							
							if(objDeviceInfo == null)
							{
								objConnect.rollback();
								
			        			return false;
							}
							
							if(objDeviceInfo.getTotalCntrHistPeriod() == null
									&& objDeviceInfo.getSizeCntrHistPeriod() == null
									&& objDeviceInfo.getSupplyCntrHistoryPeriod() == null
									&& objDeviceInfo.getEcoCntrHistoryPeriod() == null
									&& objDeviceInfo.getDevStatusHistory() == null
									&& objDeviceInfo.getDevROMHistoryPeriod() == null
									&& objDeviceInfo.getDevOptionHistoryPeriod() == null)
							{
								bNoCntrData.setValue(true);
							}
						}
						
						// Runs whatever the value of bNoCntrData, so latest status is cleared even
						// when earlier tables were skipped.
						if(objDCASQLiteUtility.isTableExist(objConnect, "LATEST_STATUS_INFO") == true)
	        			{
							sQuery = objSQliteCreator.getCounterLatestStatusIDFromDeviceID(sDeviceID);    				
		        			
		        			if(sQuery == null)
		    				{
		        				this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
		    					
		        				objConnect.rollback();
		        				
		    					return false;
		    				}
		        			
		        			DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-SQLite_CounterHistoryManager()-getCounterLatestStatusIDFromDeviceID: Query: " + sQuery);
		        			
		        			objResultSet = objStmt.executeQuery(sQuery);
		        			
		        			if (objResultSet != null)
		        			{
		        				// Only the first row's ALERT_ID is used; getInt gives 0 for SQL
		        				// NULL, and both 0 and no row lead to no delete because of the
		        				// greater-than-zero test.
		        				if(objResultSet.next() == true)
			        			{
			        				nDelID = objResultSet.getInt("ALERT_ID");
			        			}
		        			}
		        			
		        			if(nDelID > 0)
		        			{
		        				// The same id drives both deletes, the latest-status row first and
		        				// then the latest alert.
		        				sQuery = objSQliteCreator.getCounterLatestStatusDeleteQuery(nDelID);
		        				
		        				if(sQuery == null)
		        				{
		        					this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
		        					
		        					objConnect.rollback();
		        					
		        					return false;
		        				}
		        				
		        				DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-SQLite_CounterHistoryManager()-getCounterLatestStatusDeleteQuery: Query: " + sQuery);
		        				
		        				objStmt.executeUpdate(sQuery);
		        				
		        				sQuery = objSQliteCreator.getCounterLatestAlertDeleteQuery(nDelID);
		        				
		        				if(sQuery == null)
		        				{
		        					this.m_objErrorInfo = objSQliteCreator.getErrorInfo();
		        					
		        					objConnect.rollback();
		        					
		        					return false;
		        				}
		        				
		        				DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-SQLite_CounterHistoryManager()-getCounterLatestAlertDeleteQuery: Query: " + sQuery);
		        				
		        				objStmt.executeUpdate(sQuery);
		        			}
	        			}
						
						// The statement is closed before committing, and nulling both references
						// stops the finally block from closing or committing them again.
						objStmt.close();
						objStmt = null;
						
						objConnect.commit();
						objConnect.close();
						
						objConnect = null;
						
						// Leaves the retry loop; the method then returns true from its last
						// statement.
						break;
					}
					catch(SQLException exception)
					{
						ErrorInfo objErroInfo = new ErrorInfo(27613, exception);
						DCALogManager.Error("SQLITE\t" + "DELETECOUNTERDATAFILE()-" + "[" + "SQLITE" + "]" + " SQL Exception occured."
	                        + " RetryCount:" + nRetryCount + " (MAX Retry: 2)",
	                        objErroInfo.getDetailErrorCode(), objErroInfo.getException());
						
						// Retries only on the first attempt and only for a busy error. Attempt 1
						// busy: the count becomes 2, the thread sleeps 100 ms and loops. Attempt 2
						// busy: 2 < 2 is false, so the exception is rethrown to the outer catch.
						if (nRetryCount < 2
	                            && BUSY_EXCEPTION_PATTERN.matcher(exception.getMessage()).find() == true) // Database busy: retry
	                    {
							if(objConnect != null)
		            		{
		            			// Undoes this attempt's partial deletes before the next pass opens
		            			// a new connection.
		            			objConnect.rollback();
		            			objConnect = null;
		            		}
		            		
	                        nRetryCount++;
	                        
	                        // An interruption here throws InterruptedException, which the outer
	                        // catch turns into a false result.
	                        Thread.sleep(100);
	                    }
	                    else
	                    {
	                        throw exception;
	                    }
					}
				}
	        }
	        catch(Exception exception)
	        {
	        	// Every exception that escapes, including a rethrown SQLException, is recorded
	        	// under code 23309, replacing any error set inside the loop.
	        	this.m_objErrorInfo = new ErrorInfo(23309, exception);
	        	
	        	try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						// Clearing the reference stops the finally block from committing after
						// this rollback.
						objConnect = null;
					}
				}
	        	catch(SQLException sqlException)
				{
				}
	            
	        	return false;
	        }
	        finally
	        {
	        	// Runs on every exit, including the early returns inside the loop, and closes
	        	// whatever is still open; failures while closing are ignored so they cannot
	        	// replace the method's result.
	        	try
				{
	        		if(objStmt!= null)
					{
	        			objStmt.close();
	        			
	        			objStmt = null;
					}
				} 
	        	catch (SQLException exception)
				{
				}
				
	        	try
				{
		        	if(objConnect != null)
					{
		        		// Reached on the early returns that kept the connection, so an early true
		        		// return commits its deletes here.
		        		objConnect.commit();
		        		objConnect.close();
		        		
		        		objConnect = null;
					}
				} 
	        	catch (SQLException exception)
				{
				}
	        }
	        
	        // Reached only through the break after a successful commit.
	        return true;
    	}
	}

}
