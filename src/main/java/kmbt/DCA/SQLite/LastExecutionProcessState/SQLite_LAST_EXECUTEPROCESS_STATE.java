/*
 * Builds SQL statement text for a table that holds one row per process type, with its status, last
 * execution time and result. The methods only return strings and run nothing themselves. On bad
 * input or an exception they return null and record an ErrorInfo that getErrorInfo exposes. The
 * create statement makes PROCESS_ID the primary key, and the insert, select and update statements
 * all key on a process type's getIndex value.
 */
package kmbt.DCA.SQLite.LastExecutionProcessState;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecRes;
import kmbt.DCA.File.LastExecutionProcessState.EnLastProcExecStatus;
import kmbt.DCA.File.LastExecutionProcessState.EnProcessType;
import kmbt.DCA.File.LastExecutionProcessState.LastExecuteProcItem;

public class SQLite_LAST_EXECUTEPROCESS_STATE {
	
	/**
	 * Assigned only on failure and never cleared, so check for a null return before reading it.
	 */
	private ErrorInfo m_objErrorInfo = null;
	
	public ErrorInfo getErrorInfo() {
		return m_objErrorInfo;
	}
	
	public String createLastExecuteProcInfoTableQurey() {
		try {
			StringBuilder sbQuery = new StringBuilder();
			// The empty strings fill the constraint slots of the other three columns, so only
			// PROCESS_ID is PRIMARY KEY NOT NULL and the rest stay nullable.
			sbQuery.append(String.format("CREATE TABLE %s (%s %s %s %s, %s %s %s %s, %s %s %s %s, %s %s %s %s)", 
												"LAST_EXECUTE_PROC_INFO",
												"PROCESS_ID", "INTEGER", "PRIMARY KEY", "NOT NULL",
												"STATUS", "INTEGER", "", "",
												"LAST_EXECUTION_TIME", "TEXT", "", "",
												"RESULT", "INTEGER", "", ""));
			
			return sbQuery.toString();
		}
		
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(23601, ex);
			return null;
		}
	}
	
	/**
	 * Because PROCESS_ID is the primary key, this select yields at most one row, and none if that
	 * process was never stored.
	 */
	public String getProcesLastExecResultQuery(EnProcessType enProcessType) {
		try {
			StringBuilder sbQuery = new StringBuilder();
			
			if (enProcessType == null) {
				m_objErrorInfo = new ErrorInfo(23607, "getProcesLastExecResultQuery: Argument Error(enProcessType == null)");
				return null;
			}
			
			sbQuery.append(String.format("SELECT * FROM \"%s\" WHERE \"%s\" = %d", "LAST_EXECUTE_PROC_INFO", "PROCESS_ID", enProcessType.getIndex()));	

			return sbQuery.toString();			
		}
		
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(23600, ex);
			return null;
		}
	}
	
	/**
	 * Produces an upsert. When a row with the same PROCESS_ID exists, INSERT OR REPLACE deletes
	 * and rewrites it whole, which is why every column gets a value here.
	 */
	public String addEditLastExecProcDataQuery(LastExecuteProcItem objLastProcExecInfo) {
		try {
			StringBuilder sbQuery = new StringBuilder();
			StringBuilder sbValues = new StringBuilder();
			String sDateTime = "";
			
			if (objLastProcExecInfo == null) {
				m_objErrorInfo = new ErrorInfo(23604, "addEditLastExecProcDataQuery: Invalid input parameter(objLastProcExecInfo == null).");
				return null;
			}
			
			if (objLastProcExecInfo.getProcessID() == null) {
				m_objErrorInfo = new ErrorInfo(23605, "addEditLastExecProcDataQuery: Invalid status.(objLastProcExecInfo.getProcessID() == null)");
				return null;
			}
						
			sDateTime = objLastProcExecInfo.getLastExecutionTime();
			
			// Missing status/result fall back to Stopping/None; quotes in the time text are doubled for SQL
			sbValues.append(String.format("(\"%d\", \"%d\", \"%s\", %d)",													
													objLastProcExecInfo.getProcessID().getIndex(),													
													objLastProcExecInfo.getStatus() == null ? EnLastProcExecStatus.Stopping.getIndex() : objLastProcExecInfo.getStatus().getIndex(),
													sDateTime == null ? "" : sDateTime.replace("\"", "\"\""),
													objLastProcExecInfo.getResult() == null ? EnLastProcExecRes.None.getIndex() : objLastProcExecInfo.getResult().getIndex()));
			
			// %S upper-cases its argument; "PROCESS_ID" is already upper case, so the column name
			// is unchanged.
			sbQuery.append(String.format("INSERT OR REPLACE INTO \"%s\" (\"%S\", \"%s\", \"%s\", \"%s\") VALUES %s",		
					"LAST_EXECUTE_PROC_INFO", "PROCESS_ID", "STATUS", "LAST_EXECUTION_TIME", "RESULT", sbValues.toString()));	
			
			return sbQuery.toString();			
		}
		
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(23599, ex);
			return null;
		}
	}
	
	/**
	 * Changes STATUS only on an existing row, and matches nothing if the process was never added.
	 * For example, status index 2 and process index 1 give SET "STATUS" = "2" WHERE "PROCESS_ID" =
	 * "1".
	 */
	public String setLastProcExecStatusQuery( EnProcessType enProcessType, EnLastProcExecStatus enStatus) {
		
		try {
			StringBuilder sbQuery = new StringBuilder();			
			
			if (enProcessType == null) {
				m_objErrorInfo = new ErrorInfo(23621, "setLastProcExecStatusQuery: Invalid Process Type.(enProcessType == null)");
				return null;				
			}
			if (enStatus == null) {
				m_objErrorInfo = new ErrorInfo(23622, "setLastProcExecStatusQuery: Invalid status.(enStatus == null)");
				return null;	
			}
			
			sbQuery.append(String.format("UPDATE \"%s\" SET  \"%s\" = \"%s\" WHERE \"%S\" = \"%s\"", 
				"LAST_EXECUTE_PROC_INFO", "STATUS", enStatus.getIndex(), "PROCESS_ID", enProcessType.getIndex()));
			
			return sbQuery.toString();
		}
		
		catch(Exception ex) {
			m_objErrorInfo = new ErrorInfo(23598, ex);			
			return null;
		}

	}

}
