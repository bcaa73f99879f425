package kmbt.DCA.SQLite.CounterHistory;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.CounterData;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.TCKIP;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

public class SQLite_CounterHistoryManager {
    /***Define attribute Begin***/
    //Matches the message of an SQLite "database busy" error
    protected static final Pattern BUSY_EXCEPTION_PATTERN = Pattern.compile("^\\[SQLITE_BUSY\\]");
    //Lock shared by all database operations
    private static final Object m_Lock = new Object();
    //Save error infomation object
    private ErrorInfo m_objErrorInfo;

    
    
    /***Define public method Begin***/
    public List<DeviceCnterInfo> getDeviceList() {
    	synchronized(m_Lock){
	        Connection objConnect = null;
	        List<DeviceCnterInfo> lstDeviceCounterInfo = null;
	        String sFilePath = "";
	        int nRetryCount = 1;
	        try{
	        	
	        	//Get SQLite DB file path
		        sFilePath = getCounterDataSQLiteDBPath();
		        
		        //Check Path
		        if(sFilePath == null)
		        {
		        	return null;
		        }
		        DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
		        
		        //Start retry: Ex: Database lock
		        while(true)
		        {
		        	//Try to Connect SQLite DB
		        	try
		        	{	        
		        		objConnect = objDCASQLiteUtility.getSQliteConnection(sFilePath);
				        
		        		//Check result
				        if(objConnect == null)
				        {
				        	m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        	return null;
				        }
				        
				        //Create result list
				        lstDeviceCounterInfo = getDeviceList(objConnect);
				        objConnect.commit();
				        
				        //Close connection
				        objConnect.close();
				        objConnect = null;	        
				        break;
		        	}
		        	catch(SQLException ex)
		        	{
		        		ErrorInfo objErroInfo = new ErrorInfo(27615, ex);
		        		DCALogManager.Error("SQLITE\tGETDEVICELIST()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		        		
		        		//Check not SQL busy error
			            if(nRetryCount >= 2 || BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == false)
			            {
			            	throw ex;
			            }
			            
			            if(objConnect != null)
			    		{
			    		    objConnect.rollback();
			    		    objConnect = null;
			    		}
			            
			            //Will retry
			            nRetryCount += 1;
			            
			            //Wait to retry several MS
			            Thread.sleep(100);
		        	}
		        }
			}
			catch(Exception ex)
			{       	
			    m_objErrorInfo = new ErrorInfo(23311, ex);
			    
			    try
			    {
			        if(objConnect != null)
			        {
			            objConnect.rollback();
			            objConnect = null;
			        }
			    }
			    catch(SQLException ex2)
			    {
			    	//Nothing here
			    }
			    return null;
			}
			finally
			{
			    if(objConnect != null)
			    {
			        try
			        {
			            objConnect.commit();
			            objConnect.close();
			            objConnect = null;
			        }
			        catch(SQLException ex)
			        {
			        	//Nothing here
			        }
			    }
			}
	        return lstDeviceCounterInfo;
    	}
    }
    
    public boolean setDeviceCounterRangeList(List<DeviceCnterInfo> lstDevCntrInfo) {
    	synchronized(m_Lock){
	        Connection objConnect = null;
	        Statement objStmt = null;
	        String sFilePath = "";
	        int nRetryCount = 1;
	        String sQuery = "";
	        String sCreateIndexQuery = "";
	        SQLite_COUNTERHISTORY objSQliteCreator = null;
	        
	        try
	        {
	        	//Get SQLite DB file path
		        sFilePath = getCounterDataSQLiteDBPath();
		        
		        //Check Path
		        if(sFilePath == null)
		        {
		        	return false;
		        }
		        
		        objSQliteCreator = new SQLite_COUNTERHISTORY();
	        	DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
	        	
		        //Start retry: Ex: Database lock
		        while(true)
		        {
		        	//Try to Connect SQLite DB
		        	try
		        	{		        			        		
		        		objConnect = objDCASQLiteUtility.getSQliteConnection(sFilePath);
				        
		        		//Check result
				        if(objConnect == null)
				        {
				        	m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        	return false;
				        }
				        
				        //Check COUNTER_HISTORY_RANGE_INFO table exist
				        if(!objDCASQLiteUtility.isTableExist(objConnect, "COUNTER_HISTORY_RANGE_INFO"))
				        {
				        	//Check whether is there any error
				        	if(objDCASQLiteUtility.getErrorInfo() != null)
				        	{
				        		m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        		return false;
				        	}
				        	
				        	sQuery = objSQliteCreator.createCounterHistoryRangeTableQurey();
				        	
				        	//Check result
				        	if(sQuery == null)
				        	{
				        		m_objErrorInfo = objSQliteCreator.getErrorInfo();
				        		objConnect.rollback();
				        		return false;
				        	}
				        	
				        	//Write log
				        	DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-setDeviceCounterRangeList()-createCounterHistoryRangeTableQurey: Query: " + sQuery);
				        					        	
				        	//Get Index Query
				        	sCreateIndexQuery = objSQliteCreator.createCounterHistoryRangeIndexQuery();
				        	
				        	//Check result
				        	if(sCreateIndexQuery == null)
				        	{
				        		m_objErrorInfo = objSQliteCreator.getErrorInfo();
				        		objConnect.rollback();
				        		return false;
				        	}
				        	
				        	//Write log
				        	DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-setDeviceCounterRangeList()-createCounterHistoryRangeIndexQuery: Query: " + sCreateIndexQuery);
				        	
				        	
				        	//Create Table
				        	if(!objDCASQLiteUtility.createTable(objConnect, sQuery))
				        	{
				        		m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        		objConnect.rollback();
				        		return false;
				        	}
				        	
				        	//Create Index
				        	if(!objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery))
				        	{
				        		m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
				        		objConnect.rollback();
				        		return false;
				        	}
				        }
				        
				        //Check input list is empty
				        if(lstDevCntrInfo == null || lstDevCntrInfo.size() <= 0)
				        {
				        	return true;
				        }
				        
				        //Get statement
				        objStmt = objConnect.createStatement();
				        
				        //Run update query for each one
				        for(int nIndex = 0; nIndex < lstDevCntrInfo.size(); nIndex++)
				        {
				        	if(lstDevCntrInfo.get(nIndex) == null)
				        	{
				        		continue;
				        	}
				        	sQuery = objSQliteCreator.getCounterHistDeviceAddUpdateQuery(lstDevCntrInfo.get(nIndex));
				        	if(sQuery == null)
				        	{
				        		continue;
				        	}
				        	//Write log
				        	DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-setDeviceCounterRangeList()-getCounterHistDeviceAddUpdateQuery: Query: " + sQuery);
				        	
				        	//Run 
				        	objStmt.executeUpdate(sQuery);
				        }
				        objConnect.commit();
				        
				        //Close
				        objConnect.close();
				        objConnect = null;	        
				        break;
		        	}
		        	catch(SQLException ex)
		        	{
		        		ErrorInfo objErroInfo = new ErrorInfo(27616, ex);
		        		DCALogManager.Error("SQLITE\tSETDEVICECOUNTERRANGELIST()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		        		
		        		//Check not SQL busy error
			            if(nRetryCount >= 2 || BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == false)
			            {
			            	throw ex;
			            }
			            
			            if(objConnect != null)
			    		{
			    		    objConnect.rollback();
			    		    objConnect = null;
			    		}
			            
			            //Will retry
			            nRetryCount += 1;
			            
			            //Wait to retry several MS
			            Thread.sleep(100);
		        	}
		        }
			}
			catch(Exception ex)
			{       	
			    m_objErrorInfo = new ErrorInfo(23312, ex);
			    
			    try
			    {
			        if(objConnect != null)
			        {
			            objConnect.rollback();
			            objConnect = null;
			        }
			    }
			    catch(SQLException ex2)
			    {
			    	//Nothing here
			    }
			    return false;        	
			}
			finally
			{
			    if(objConnect != null)
			    {
			        try
			        {
			            objConnect.commit();
			            objConnect.close();
			            objConnect = null;
			        }
			        catch(SQLException ex)
			        {
			        	//Nothing here
			        }
			    }
			}  	
	        return true;
    	}
    }
    
    //Write KIP total counter data
    public boolean writeCntrTCDataKIP(String sDeviceID, Date dtLastUpdate, Long nTC, int nTCUnit, TCKIP objTCDataKIP){
        synchronized(m_Lock){
		
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			String sCreateIndexQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			CounterData objCntrData = null;
			int nRetryCount = 1;

			try {
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();

				//Check Input argument
				if (sDeviceID == null || sDeviceID.isEmpty() == true) {
					m_objErrorInfo = new ErrorInfo(23723, "writeCntrTCDataKIP - Invalid Function Argument(sDeviceID)");
					return false;
				}
				if (objTCDataKIP == null) {
					m_objErrorInfo = new ErrorInfo(23724, "writeCntrTCDataKIP - Invalid Function Argument(objTCDataKIP)");
					return false;
				}

				//Get SQL Lite db file path
				sDBPath = getCounterDataSQLiteDBPath();
				if (sDBPath == null || sDBPath.isEmpty() == true) {
					return false;
				}

				
				//Start retry: Ex: Database lock
		        while(true)
		        {
		        	//Try to Connect SQLite DB
		        	try
		        	{
						//Get SQL Lite db Connection
						objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
						if (objConnect == null) {
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
							return false;
						}

						//Check TOTAL_COUNTER_INFO_KIP table exist
						if (objDCASQLiteUtility.isTableExist(objConnect, "TOTAL_COUNTER_INFO_KIP") == false) {
							//Check whether is there any error
							if (objDCASQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								return false;
							}

							sQuery = objSQliteCreator.createTCDataTableQueryKIP();

							//Check result
							if (sQuery == null) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								objConnect.rollback();
								return false;
							}

							//Write log
							DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrTCDataKIP()-createTCDataTableQuery: Query: " + sQuery);

							//Get Index Query
							sCreateIndexQuery = objSQliteCreator.createTCIndexQueryKIP();

							//Check result
							if (sCreateIndexQuery == null) {
								m_objErrorInfo = objSQliteCreator.getErrorInfo();
								objConnect.rollback();
								return false;
							}

							//Write log
							DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrTCDataKIP()-createTCIndexQuery: Query: " + sCreateIndexQuery);


							//Create Table
							if (objDCASQLiteUtility.createTable(objConnect, sQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}

							//Create Index
							if (objDCASQLiteUtility.createTableIndex(objConnect, sCreateIndexQuery) == false) {
								m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
								objConnect.rollback();
								return false;
							}
						}


						sQuery = objSQliteCreator.getCounterTCDataWriteQueryKIP(sDeviceID, objTCDataKIP);
						//Check result
						if (sQuery == null) {
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							objConnect.rollback();
							return false;
						}

						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-writeCntrTCDataKIP()-getCounterTCDataWriteQuery: Query: " + sQuery);

						//Get statement
						objStmt = objConnect.createStatement();

						//Run 
						objStmt.executeUpdate(sQuery);


						//Set Counter type
						objCntrData = new CounterData();
						objCntrData.setCntrData(objTCDataKIP);
						objCntrData.setCntrType(EnClassification.TotalCounter);

						//Add Device Counter Data 
						if (addDeviceCntrData(objConnect, sDeviceID, dtLastUpdate, nTC, nTCUnit, objCntrData) == false) {
							objConnect.rollback();
							return false;
						}

						objStmt.close();
						objStmt = null;

						objConnect.commit();

						//Close
						objConnect.close();
						objConnect = null;
						break;
		        	}
		        	catch(SQLException ex)
		        	{
		        		ErrorInfo objErroInfo = new ErrorInfo(27625, ex);
		        		DCALogManager.Error("SQLITE\twriteCntrTCDataKIP()-[SQLITE] SQL Exception occured. RetryCount:" + nRetryCount + " (MAX Retry: 2)", objErroInfo.getDetailErrorCode(), objErroInfo.getException());
		        		
		        		//Check not SQL busy error
			            if(nRetryCount >= 2 || BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find() == false)
			            {
			            	throw ex;
			            }
			            
			            if(objConnect != null)
			    		{
			    		    objConnect.rollback();
			    		    objConnect = null;
			    		}
			            
			            //Will retry
			            nRetryCount += 1;
			            
			            //Wait to retry several MS
			            Thread.sleep(100);
		        	}
		        }
			}
			catch(Exception ex)
			{       	
			    m_objErrorInfo = new ErrorInfo(23731, ex);
			    
			    try
			    {
			        if(objConnect != null)
			        {
			            objConnect.rollback();
			            objConnect = null;
			        }
			    }
			    catch(SQLException ex2)
			    {
			    	//Nothing here
			    }
			    return false;        	
			}
			finally
			{
				//Close statement
				if (objStmt != null)
				{
					try 
					{
						objStmt.close();
                        objStmt = null;
                    }
					catch (SQLException ex2) 
					{
                        //Nothing here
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
			        catch(SQLException ex)
			        {
			        	//Nothing here
			        }
			    }
			}  	
	        return true;
        }
	}


	
	
	//Create LATEST_STATUS_INFO, or add its missing columns
	public boolean AlterLatestStatusInfoTable(){
		synchronized(m_Lock){
		
			Connection objConnect = null;
			Statement objStmt = null;
			String sDBPath = "";
			String sQuery = "";
			SQLite_COUNTERHISTORY objSQliteCreator = null;
			DatabaseMetaData MetaData=null;  
			ResultSet objResultSet = null;
			
			try{	    		
				objSQliteCreator = new SQLite_COUNTERHISTORY();
				DCASQLiteUtility objDCASQLiteUtility = new DCASQLiteUtility();
				
				try{
		    		//Get SQL Lite db file path
		    		sDBPath = getCounterDataSQLiteDBPath();
		    		
		    		//Check the path
		    		if(sDBPath == null || sDBPath.isEmpty() == true)
		    		{
		    			return false;
		    		}
		    		
		    		//Get SQL Lite db Connection
		    		objConnect = objDCASQLiteUtility.getSQliteConnection(sDBPath);
		    		
		    		//Check result
					if(objConnect == null)
					{
						m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
						return false;
					}


					
					//Check LATEST_STATUS_INFO table exist
					if(objDCASQLiteUtility.isTableExist(objConnect, "LATEST_STATUS_INFO") == false)
					{
						//Check whether is there any error
			    		if(objDCASQLiteUtility.getErrorInfo() != null)
			    		{
			    			m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();
			    			return false;
			    		}
		    			
			    		//If not exist, create table
			    		sQuery = objSQliteCreator.createLatestStatusDataTableQuery();
						
			    		//Check result
						if(sQuery == null)
						{
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
						
						
						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterLatestStatusInfoTable()-createLatestStatusDataTableQuery: Query: " + sQuery);
												
						//Create Table
						if(objDCASQLiteUtility.createTable(objConnect, sQuery) == false)
						{	
							m_objErrorInfo = objDCASQLiteUtility.getErrorInfo();									
							return false;
						}

						//Commit and close connection
						objConnect.commit();
						objConnect.close();
						objConnect = null;	
						
						return true;
					}
					
				          			                                       
		            MetaData = objConnect.getMetaData();  
		            
		            objResultSet = MetaData.getColumns(null, null, "LATEST_STATUS_INFO", "LATEST_TOTAL_UNIT");    
				          	   
		            if(!objResultSet.next()){
		            	
		            	sQuery = objSQliteCreator.alterLatestStatusInfoTableQurey();
				    	//Check result
						if(sQuery == null || sQuery == ""){
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}

						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterLatestStatusInfoTable()-alterLatestStatusInfoTableQurey: Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						
						objStmt.executeUpdate(sQuery);
						
						objStmt.close();
						objStmt = null;
		            }
		            
		            objResultSet = MetaData.getColumns(null, null, "LATEST_STATUS_INFO", "LATEST_COLOR_TOTAL");
		            
		            if(!objResultSet.next()){
		            	sQuery = objSQliteCreator.getAddLatestColorTotalColumnQuery();
		            	//Check result
						if(sQuery == null || sQuery == ""){
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
								
						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterLatestStatusInfoTable()-getAddLatestColorTotalColumnQuery: Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
		            }
		            
		            objResultSet = MetaData.getColumns(null, null, "LATEST_STATUS_INFO", "LATEST_BLACK_TOTAL");
		            
                    if(!objResultSet.next()){
                    	sQuery = objSQliteCreator.getAddLatestBlackTotalColumnQuery();
		            	//Check result
						if(sQuery == null || sQuery == ""){
							m_objErrorInfo = objSQliteCreator.getErrorInfo();
							return false;
						}
								
						//Write log
						DCALogManager.Trace("SQLITE\tSQLite_CounterHistoryManager-alterLatestStatusInfoTable()-getAddLatestBlackTotalColumnQuery: Query: " + sQuery);
						
						objStmt = objConnect.createStatement();
						
						objStmt.executeUpdate(sQuery);
						objStmt.close();
						objStmt = null;
                    }
                    
                    return true;
				}
				catch(SQLException ex)
				{
					m_objErrorInfo = new ErrorInfo(27626, ex);
					return false;  		
				}
				
			}catch(Exception ex){ 
				m_objErrorInfo = new ErrorInfo(23736, ex);
				
				try
				{
					if(objConnect != null)
					{
						objConnect.rollback();
						objConnect = null;
					}
				}
				catch(SQLException ex2)
				{
					return false;
				}
			}
			finally
			{
				//Close statement
				if (objStmt != null)
				{
					try 
					{
						objStmt.close();
                        objStmt = null;
                    }
					catch (SQLException ex2) 
					{
                        //Nothing here
                    }
				}
				
				if(objConnect != null)
				{
					try {
						objConnect.commit();
						//Close connection
						objConnect.close();
						objConnect = null;	  
					} catch (SQLException ex) {
						//Nothing here
					}		
				}
			}
			
			return false;
		}
	}
		
	
}
