/*
 * Builds SQLite statement strings for an operation history store made of two tables. The header
 * table, OPE_HISTORY_INFO, gets one row per operation, keyed by an autoincrement HIST_ID. The
 * detail table, OPE_HISTORY_DETAIL_INFO, gets one row per device and is tied back to the header by
 * HIST_ID. No method runs SQL: each returns text for a caller to execute, or returns null after
 * storing an ErrorInfo with a method-specific code in the one shared field. A detail insert takes
 * a HIST_ID that the latest-ID query can supply after a header insert, and purging must select old
 * IDs before the header rows holding them are deleted.
 */
package kmbt.DCA.SQLite.OperationHistory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.OperationHistory.DeviceInformation;
import kmbt.DCA.File.OperationHistory.OperationInfo;

/**
 * Keeps no state besides the last error, so one instance can build any number of statements.
 * Nothing is synchronized, so callers on different threads would share that one error slot.
 */
public class SQLite_OPERATIONHISTORY {
	
	/**
	 * Set on every failure path and never cleared on success, so it holds the most recent failure
	 * rather than the outcome of the latest call; read it only after a builder has returned null.
	 */
	private ErrorInfo m_objErrorInfo;
	
	/**
	 * Returns the shared field itself, which stays null until the first failure.
	 */
	public ErrorInfo getErrorInfo() {
		return m_objErrorInfo;
	}

	public SQLite_OPERATIONHISTORY(){
	}

	
	// !!!! Warning !!!!
	//given name of tables and columns has meaning need not change names;
	public String createOperationHistoryTableQurey()
	{
		// Each column fills four %s slots in order: name, type, key constraint, null constraint.
		// An empty slot leaves only extra spaces, so ERR_CODE renders as its name and INTEGER
		// followed by blanks, which SQLite accepts. These literals repeat the values in
		// SQLite_OperationHistoryDef and must change together with it, because the insert, select
		// and delete builders take their names from there.
		StringBuilder sbQuery = null;

		try
		{
			sbQuery = new StringBuilder();
			
			// CREATE TABLE "OPE_HISTORY_INFO" (
			//HIST_ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
			//HIST_DATE TEXT NOT NULL,
			//HIST_CONTENT INTEGER NOT NULL,
			//RESULT INTEGER NOT NULL,
			//ERR_CODE INTEGER,
			//START_TIME TEXT NOT NULL,
			//END_TIME TEXT,
			//COMMAND INTEGER NOT NULL,
			//JOB_ID TEXT,
			//ADDITIONAL_INFO TEXT,
			//REL_JOB_ID TEXT,
			//REL_DEV_ID TEXT,
			//JOB_TYPE INTEGER,
			//JOB_DATE TEXT,
			//JOB_WEEK TEXT,
			//JOB_TIME TEXT
			//)
			sbQuery.append
			(
				String.format
				(
					"CREATE TABLE \"%s\" (" +
					                            "%s %s %s %s, " + 
												"%s %s %s %s, " + 
												"%s %s %s %s, " + 
												"%s %s %s %s, " + 
												"%s %s %s %s, " + 
												"%s %s %s %s, " + 
												"%s %s %s %s, " + 
												"%s %s %s %s, " + 
												"%s %s %s %s, " + 
												"%s %s %s %s, " + 
											    "%s %s %s %s, " +
												"%s %s %s %s, " +
												"%s %s %s %s, " +
												"%s %s %s %s, " +
												"%s %s %s %s, " +
												"%s %s %s %s)",
					"OPE_HISTORY_INFO",
											"HIST_ID",      "INTEGER", "PRIMARY KEY AUTOINCREMENT", "NOT NULL",
			                                "HIST_DATE", "TEXT", "",                "NOT NULL",
											"HIST_CONTENT", "INTEGER", "",              "NOT NULL",
											"RESULT",       "INTEGER", "",              "NOT NULL",
											"ERR_CODE",     "INTEGER", "",              "",
											"START_TIME",   "TEXT",    "",              "NOT NULL",
											"END_TIME",     "TEXT",    "",              "",
											"COMMAND",      "INTEGER", "",              "NOT NULL",
											"JOB_ID",       "TEXT",    "",              "",
											"ADDITIONAL_INFO", "TEXT", "",              "",
											"REL_JOB_ID",	"TEXT", "",              "",
											"REL_DEV_ID",   "TEXT",    "",              "",
											"JOB_TYPE",     "INTEGER", "",              "",
											"JOB_DATE",     "TEXT",    "",              "",
											"JOB_WEEK",     "TEXT",    "",              "",
											"JOB_TIME",     "TEXT",    "",              ""
										)
			);
			return sbQuery.toString();
		}
		catch(Exception ex)
		{
			// Code 23181 marks a failure of the header CREATE builder; the partial builder is
			// dropped and null tells the caller to read getErrorInfo.
			this.m_objErrorInfo = new ErrorInfo(23181, ex);
			sbQuery = null;
			return null;
		}
	}	

	// !!!! Warning !!!!
	//given name of tables and columns has meaning need not change names;
	public String createOpeHistoryDetailInfoTableQuery()
	{
		// HIST_ID here has no key or unique constraint, so many device rows can share one header
		// ID. Nothing in this schema links it to the header table, which is why detail rows are
		// deleted by a separate ID-list statement.
		StringBuilder sbQuery = null;

		try
		{
			sbQuery = new StringBuilder();
			
			// CREATE TABLE OPE_HISTORY_DETAIL_INFO (
			// 	 HIST_ID INTEGER NOT NULL,
			// 	 DEVICE_ID TEXT NOT NULL,
			// 	 RESULT INTEGER NOT NULL,
			// 	 ERR_CODE INTEGER,
			//   SERIAL_NUMBER TEXT,
			//   PRODUCT TEXT,
			//   MANUFACTURE TEXT
			// )
			sbQuery.append
			(
				String.format
				(
					"CREATE TABLE %s (" +
												"%s %s %s %s, " + 
												"%s %s %s %s, " +
												"%s %s %s %s, " +
												"%s %s %s %s, " +
												"%s %s %s %s, " +
												"%s %s %s %s, " +
			                                    "%s %s %s %s)",

					"OPE_HISTORY_DETAIL_INFO",
																				"HIST_ID",       "INTEGER", "",              "NOT NULL",
																				"DEVICE_ID",     "TEXT",    "",              "NOT NULL",
																				"RESULT",     "INTEGER", "",              "NOT NULL",
																				"ERR_CODE",     "INTEGER", "",              "",
																				"SERIAL_NUMBER",    "TEXT",    "",              "",
																				"PRODUCT",    "TEXT",    "",              "",
																				"MANUFACTURE",    "TEXT",    "",              ""
																                        )
			);
			return sbQuery.toString();
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(23182, ex);
			sbQuery = null;
			return null;
		}
	}

	// !!!! Warning !!!!
	//given name of tables and columns has meaning need not change names;
	public String getOperationHistoryAddQuery(OperationInfo objOperationInfo)
	{
		// Builds the VALUES tuple first and then wraps it with the column list, so the arguments
		// of the two formats must line up one for one with the fifteen columns.
		StringBuilder sbQuery = null;
		StringBuilder sbValues = null;
		String sStartDate = "";
		String sEndDate = "";
		String sHistDate = "";
		
		try
		{
			
			// A null operation is rejected with 23186 before any builder is allocated.
			if(objOperationInfo == null)
			{
				this.m_objErrorInfo = new ErrorInfo(23186, "Input parameter is invalid...(objOperationInfo == null)");
				return null;
			}
			sbQuery = new StringBuilder();
			sbValues = new StringBuilder();
			
			// INSERT INTO OPE_HISTORY_INFO (
			//   HIST_DATE,
			// 	 HIST_CONTENT,
			// 	 RESULT,
			// 	 ERR_CODE,
			// 	 START_TIME,
			// 	 END_TIME,
			//   COMMAND,
			// 	 JOB_ID,
			//   ADDITIONAL_INFO,
			//   REL_JOB_ID,
			//   REL_DEV_ID,
			//   JOB_TYPE,
			//   JOB_DATE,
			//   JOB_WEEK,
			//   JOB_TIME
			// )
			// VALUES(
			//	 @HIST_DATE,
			//	 @HIST_CONTENT,
			//	 @RESULT,
			//	 @ERR_CODE,
			//	 @START_TIME,
			//	 @END_TIME,
			//	 @COMMAND,
			//	 @JOB_ID,
			//   @ADDITIONAL_INFO,
			//   @REL_JOB_ID,
			//   @REL_DEV_ID,
			//   @JOB_TYPE,
			//   @JOB_DATE,
			//   @JOB_WEEK,
			//   @JOB_TIME
			//);
			
			if(objOperationInfo.getStartTime() == null)
			{
				// START_TIME is NOT NULL and also supplies HIST_DATE, so a missing start time is
				// rejected here before any formatting.
				this.m_objErrorInfo = new ErrorInfo(23187, "Invlaid start time...(objOperationInfo.getStartTime() == null)");
				return null;
			}
			
			// HIST_DATE is formatted in the JVM default time zone, while START_TIME and END_TIME
			// are formatted in UTC. The purge queries compare against HIST_DATE, so their cutoff
			// is formatted in the same local way.
			sHistDate = convertDateToStringWithoutUTC(objOperationInfo.getStartTime());
			
			// Column is date (TEXT FORMAT)
			sStartDate = convertDateToString(objOperationInfo.getStartTime());
			// A null end time becomes an empty string, so END_TIME is stored as empty text rather
			// than SQL NULL.
			sEndDate = convertDateToString(objOperationInfo.getEndTime());
				
			// Text values go inside double quotes after escapeQuotedValue, and blank or
			// whitespace-only IDs and info collapse to empty text. getContent, getOperResult and
			// getCommand are dereferenced without checks, so a null there throws and ends in error
			// 23183. Without counter job info, JOB_TYPE is 0 and the three job text columns are
			// empty. JOB_DATE and JOB_WEEK hold comma-joined lists, so days 1 and 15 give 1,15.
			sbValues.append
			(
				String.format
				(
					"(\"%s\", %d, %d, %d, \"%s\", \"%s\", %d, \"%s\", \"%s\", \"%s\", \"%s\", %d, \"%s\", \"%s\", \"%s\")",
					 isNullOREmptyORWhiteSpaceOnly(sHistDate) == true ? "" : sHistDate,
					 objOperationInfo.getContent().getIndex(),
					 objOperationInfo.getOperResult().getIndex(),
					 objOperationInfo.getErrorCode(),
					 isNullOREmptyORWhiteSpaceOnly(sStartDate) == true ? "" : sStartDate,
					 isNullOREmptyORWhiteSpaceOnly(sEndDate) == true ? "" : sEndDate,
					 objOperationInfo.getCommand().getIndex(),
					 isNullOREmptyORWhiteSpaceOnly(objOperationInfo.getJobID()) == true ? "" : escapeQuotedValue(objOperationInfo.getJobID()),
					 isNullOREmptyORWhiteSpaceOnly(objOperationInfo.getAdditionalInfo()) == true ? "" : escapeQuotedValue(objOperationInfo.getAdditionalInfo()),
					 isNullOREmptyORWhiteSpaceOnly(objOperationInfo.getRelJobID()) == true ? "" : escapeQuotedValue(objOperationInfo.getRelJobID()),
					 isNullOREmptyORWhiteSpaceOnly(objOperationInfo.getRelDevID()) == true ? "" : escapeQuotedValue(objOperationInfo.getRelDevID()),
					 (objOperationInfo.getCntrJobInfo() != null && objOperationInfo.getCntrJobInfo().getJobType() != null) ? objOperationInfo.getCntrJobInfo().getJobType().getIndex() : 0,
			 		 objOperationInfo.getCntrJobInfo() == null ? "" : getJobDate(objOperationInfo.getCntrJobInfo().getDate()),
			 		 objOperationInfo.getCntrJobInfo() == null ? "" : getJobWeek(objOperationInfo.getCntrJobInfo().getWeek()),
			 		 objOperationInfo.getCntrJobInfo() == null ? "" : objOperationInfo.getCntrJobInfo().getFormattedTime()
				)
			);
			
			// HIST_ID is left out of the column list so that SQLite assigns the next autoincrement
			// value.
			sbQuery.append
			(
				String.format
				(
					"INSERT INTO \"%s\" (\"%S\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\") VALUES %s",
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.TBL_NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_DATE.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_CONTENT.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.RESULT.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.ERR_CODE.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.START_TIME.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.END_TIME.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.COMMAND.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.JOB_ID.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.ADDITIONAL_INFO.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.REL_JOB_ID.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.REL_DEV_ID.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.JOB_TYPE.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.JOB_DATE.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.JOB_WEEK.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.JOB_TIME.NAME,
					sbValues.toString()
				)
			);
			return sbQuery.toString();
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(23183, ex);
			sbQuery = null;
			return null;
		}
	}
	
	// !!!! Warning !!!!
	//given name of tables and columns has meaning need not change names;
	public String getOperationHistoryDetailInfoAddQuery(Integer nHistID, DeviceInformation deviceInformation)
	{
		// nHistID is the header row's HIST_ID; the tuple writes the seven detail columns in table
		// order, with every text value escaped for embedded quotes.
		StringBuilder sbQuery = null;
		StringBuilder sbValues = null;
		
		try
		{
			
			// A null device is rejected with 23188 before the ID check.
			if(deviceInformation == null)
			{
				this.m_objErrorInfo = new ErrorInfo(23188, "Invlaid device information...(deviceInformation == null)");
				return null;
			}
			
			// Unboxing a null nHistID throws on this comparison, so that case ends in the catch
			// with 23184; zero passes the check.
			if(nHistID < 0)
			{
				this.m_objErrorInfo = new ErrorInfo(23189, "Invlaid device information...(deviceInformation == null)");
				return null;
			}
			
			sbQuery = new StringBuilder();
			sbValues = new StringBuilder();
			
			// INSERT INTO OPE_HISTORY_DETAIL_INFO(
			//   HIST_ID,
			//   DEVICE_ID,
			//   RESULT,
			//   ERR_CODE,
			//   SERIAL_NUMBER,
			//   PRODUCT,
			//   MANUFACTURE
			// )
			// VALUES(
			//   @HIST_ID,
			//   @DEVICE_ID,
			//   @RESULT,
			//   @ERR_CODE,
			//   @SERIAL_NUMBER,
			//   @PRODUCT,
			//   @MANUFACTURE
			// );
			
			sbValues.append
			(
				String.format
				(
					"(%d, \"%s\", %d, %d, \"%s\", \"%s\", \"%s\")",
					nHistID,
					escapeQuotedValue(deviceInformation.getDeviceID()),
					deviceInformation.getOperResult().getIndex(),
					deviceInformation.getErrCode(),
					escapeQuotedValue(deviceInformation.getSerialNum()),
					escapeQuotedValue(deviceInformation.getProduct()),
					escapeQuotedValue(deviceInformation.getManufacture())
				)
			);
			
			sbQuery.append
			(
				String.format
				(
					"INSERT INTO \"%s\" (\"%S\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\", \"%s\") VALUES %s",
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.TBL_NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.HIST_ID.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.DEVICE_ID.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.RESULT.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.ERR_CODE.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.SERIAL_NUMBER.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.PRODUCT.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.MANUFACTURE.NAME,
					sbValues.toString()
				)
			);
			return sbQuery.toString();
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(23184, ex);
			sbQuery = null;
			return null;
		}
	}

	/**
	 * Orders by HIST_ID descending and keeps one row, so the result is the highest ID present.
	 * Because of AUTOINCREMENT, that is the most recently inserted header row, and an empty table
	 * yields no row at all.
	 */
	public String getOperationHistoryLatestIDQuery()
	{
		StringBuilder sbQuery = null;
		
		try
		{
			sbQuery = new StringBuilder();
			
			// SELECT HIST_ID
			// FROM OPE_HISTORY_INFO
			// ORDER BY HIST_ID DESC LIMIT 1;
			sbQuery.append
			(
				String.format
				(
					"SELECT %s FROM %s ORDER BY %s DESC LIMIT 1",
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_ID.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.TBL_NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_ID.NAME
				)
			);
			return sbQuery.toString();
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(23185, ex);
			sbQuery = null;
			return null;
		}
	}
	/**
	 * Returns the IDs of header rows whose HIST_DATE text sorts before the cutoff.
	 */
	public String getOperationHistoryDeleteIDQuery(Date dtHistDate){
		StringBuilder sbQuery = null;
		String sHistDate = null;
		
		try
		{
			// yyyy/MM/dd HH:mm:ss is fixed width, zero padded and ordered from year down to
			// second, so text order in the WHERE clause equals time order.
			sbQuery = new StringBuilder();
			if(dtHistDate == null)
			{
				this.m_objErrorInfo = new ErrorInfo(23625, "getOperationHistoryDeleteIDQuery: Argument Error(dtHistDate == null)");
				return null;
			}
			// Formatted in the default time zone to match how HIST_DATE is written; a null date
			// was already rejected with 23625.
			sHistDate = convertDateToStringWithoutUTC(dtHistDate);
			if(sHistDate == null || sHistDate == "" || sHistDate.isEmpty()){
				this.m_objErrorInfo = new ErrorInfo(23626, "getOperationHistoryDeleteIDQuery:Invalid date conversion");
				return null;
			}
			
			// These IDs are what getOperationHistoryDetailInfoDelete needs, so this query must run
			// before getOperationHistoryInfoDelete removes the header rows that hold them.
			sbQuery.append
			(
				String.format
				(
					"SELECT \"%s\" FROM \"%s\" WHERE \"%s\" < \"%s\"",
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_ID.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.TBL_NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_DATE.NAME,
					sHistDate
				)
			);
			/*
			SELECT HIST_ID FROM OPE_HISTORY_INFO WHERE HIST_DATE < <DateTime>;
			
				Argument 			Explanation 
				HIST_ID 		 	: SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_ID
				OPE_HISTORY_INFO 	: SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.TBL_NAME
				HIST_DATE 			: SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_DATE
				dtHistDate 		 	: Cutoff date, formatted as yyyy/MM/dd HH:mm:ss in local time
				
			 */
			
			return sbQuery.toString();
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(23627, ex);
			sbQuery = null;
			return null;
		}
	}
	/**
	 * Deletes header rows using the same cutoff and text comparison as the ID select. Detail rows
	 * are left untouched and have to be removed through getOperationHistoryDetailInfoDelete.
	 */
	public String getOperationHistoryInfoDelete(Date dtHistDate){
		StringBuilder sbQuery = null;
		String sHistDate = null;
			
		try
		{
			sbQuery = new StringBuilder();
			if(dtHistDate == null)
			{
				this.m_objErrorInfo = new ErrorInfo(23628, "getOperationHistoryDeleteIDQuery: Argument Error(dtHistDate == null)");
				return null;
			}
			// Formatting must match getOperationHistoryDeleteIDQuery exactly, or the two
			// statements would cover different rows.
			sHistDate = convertDateToStringWithoutUTC(dtHistDate);
			if(sHistDate == null || sHistDate == "" || sHistDate.isEmpty()){
				this.m_objErrorInfo = new ErrorInfo(23629, "getOperationHistoryDeleteIDQuery:Invalid date conversion");
				return null;
			}
			
			sbQuery.append
			(
				String.format
				(
					"DELETE FROM \"%s\" WHERE \"%s\" < \"%s\"",
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.TBL_NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_DATE.NAME,
					sHistDate
				)
			);
			/*
			DELETE FROM OPE_HISTORY_INFO WHERE HIST_DATE < <DateTime>;
			
				Argument 					Explanation 
				OPE_HISTORY_INFO 			: SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.TBL_NAME
				HIST_DATE 					: SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_INFO.FLD_INFO.HIST_DATE
				dtHistDate 				 	: Cutoff date, formatted as yyyy/MM/dd HH:mm:ss in local time
				
			 */
			
			return sbQuery.toString();
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(23630, ex);
			sbQuery = null;
			return null;
		}
	}
	
	/**
	 * Joins the IDs with commas between them, so [3, 7, 9] becomes 3,7,9 inside IN (...), and
	 * deletes every device row of those operations.
	 */
	public String getOperationHistoryDetailInfoDelete(List<Integer> lstHistID){
		StringBuilder sbQuery = null;
		StringBuilder sbValue = null;
			
		try
		{
			sbQuery = new StringBuilder();
			sbValue = new StringBuilder();
			// A null list is reported as 23631, separately from an empty one.
			if(lstHistID == null)
			{
				this.m_objErrorInfo = new ErrorInfo(23631, "getOperationHistoryDetailInfoDelete: Argument Error(lstHistID == null)");
				return null;
			}
			// An empty list is rejected with 23632, because it would leave nothing between the
			// parentheses.
			if(lstHistID.size() <= 0){
				this.m_objErrorInfo = new ErrorInfo(23632, "getOperationHistoryDetailInfoDelete: Argument Error(stHistID.size() <= 0)");
				return null;
			}
			
			for(int nIndex = 0; nIndex < lstHistID.size(); nIndex++){
				// A comma goes before every element except the first, so the list never ends with
				// a separator.
				if(nIndex != 0){
					sbValue.append(",");	
				}
				sbValue.append(lstHistID.get(nIndex));
			}
			sbQuery.append
			(
				String.format
				(
					  "DELETE FROM \"%s\" WHERE \"%s\" IN (%s)",
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.TBL_NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.HIST_ID.NAME,
					sbValue.toString()
				)
			);
			/*
			DELETE FROM OPE_HISTORY_DETAIL_INFO WHERE HIST_ID IN (0,1,2,3,4,5);
			
				Argument 									Explanation 
				OPE_HISTORY_DETAIL_INFO 			: 		SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.TBL_NAME
				HIST_ID 									: SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.HIST_ID
				0,1,2,3,4,5 				 	: 		Array of Hist ID Values
				
			 */
			
			return sbQuery.toString();
		}
		catch(Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(23633, ex);
			sbQuery = null;
			return null;
		}
	}
	
	/**
	 * Adds MANUFACTURE to a detail table that lacks it, taking all four tokens from the Def
	 * constants; the empty constraints leave trailing spaces that SQLite ignores. SQLite refuses
	 * to add a column that already exists, so this statement only succeeds where the column is
	 * missing.
	 */
	public String getAlterOperationHistoryDetailInfoToAddDeviceManufactureColumnQuery()
	{
		try
		{
			StringBuilder sbQuery = new StringBuilder();

			/**
			* ALTER TABLE OPE_HISTORY_DETAIL_INFO ADD MANUFACTURE TEXT
			*/
			sbQuery.append
			(
				String.format
				(
					"ALTER TABLE %s ADD %s %s %s %s",
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.TBL_NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.MANUFACTURE.NAME,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.MANUFACTURE.TYPE,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.MANUFACTURE.KEY_CONSTRAINT,
					SQLite_OperationHistoryDef.OpeHistoryInfoSQLiteTbl.OPE_HISTORY_DETAIL_INFO.FLD_INFO.MANUFACTURE.NULL_CONSTRAINT
				)
			);
			
			return sbQuery.toString();
		}
		catch(Exception ex)
		{
			// Code 23788 is the only error this builder reports.
			this.m_objErrorInfo = new ErrorInfo(23788, ex);
			return null;
		}
	}
	
	private Date convertStringToDate(String sDate)
	{	
		// A new formatter is created per call because SimpleDateFormat instances are not safe to
		// share across threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// The text is read as UTC, the zone in which START_TIME and END_TIME are written.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// yyyy/MM/dd HH:mm:ss
		Date dt = null;
		try {
			// Any parse failure, including a null argument, is caught, and the method returns
			// null.
			dt = dateFormat.parse(sDate);
		} catch (Exception e) {
			dt = null;
		}
		
		return dt;
	}
	
	private String convertDateToStringWithoutUTC(Date dtDate){
		// No time zone is set, so the JVM default zone applies, and the same instant gives
		// different text on hosts in different zones.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		
		// A null date yields an empty string; the delete builders treat that as a conversion
		// failure.
		if(dtDate ==  null)
		{
			return "";
		}
		
		return dateFormat.format(dtDate);
	}

	private String convertDateToString(Date dtDate)
	{	
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		// UTC keeps the stored start and end times independent of the host's zone.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		// A null date, such as an operation without an end time, yields an empty string instead of
		// throwing.
		if(dtDate ==  null)
		{
			return "";
		}
		
		// Format Date ---> yyyy/MM/dd HH:mm:ss
		return dateFormat.format(dtDate);
	}

	/**
	 * Comma-joins the numbers in list order. A null or empty list, or any exception, gives an
	 * empty string.
	 */
	private String getJobDate(List<Short> listJobDate){
		try {
			StringBuilder sbJobDate = new StringBuilder();
			if (listJobDate != null && listJobDate.size() > 0) {
				for (int nCount = 0; nCount < listJobDate.size(); nCount++) {
					sbJobDate.append(listJobDate.get(nCount));
					if (nCount != (listJobDate.size() - 1)) {
						sbJobDate.append(",");
					}
				}
			}
			return sbJobDate.toString();
		} catch (Exception e) {
			return "";
		}
	}
	
	/**
	 * Stores each day's getIndex value, not its name, comma-joined in list order. A null element
	 * throws, and then the whole result becomes empty.
	 */
	private String getJobWeek(List<EnCntrJobScheduleDay> listJobWeek) {
		try {
			StringBuilder sbJobWeek = new StringBuilder();
			if (listJobWeek != null && listJobWeek.size() > 0) {
				for (int nCount = 0; nCount < listJobWeek.size(); nCount++) {
					sbJobWeek.append(listJobWeek.get(nCount).getIndex());
					if (nCount != (listJobWeek.size() - 1)) {
						sbJobWeek.append(",");
					}
				}
			}
			return sbJobWeek.toString();
		} catch (Exception e) {
			return "";
		}
	}
	
	// Doubles embedded quotes so a value cannot end its double-quoted SQL literal
	private String escapeQuotedValue(Object value) {
		// Null becomes empty text, so a missing value is stored as an empty string in its quoted
		// slot.
		if (value == null) {
			return "";
		}
		// Doubling each double quote keeps the value inside its quoted literal: a"b becomes a""b.
		return value.toString().replace("\"", "\"\"");
	}
	
	/**
	 * Null, empty and whitespace-only strings all count as blank.
	 */
	public boolean isNullOREmptyORWhiteSpaceOnly(String string) {

	    // trim strips leading and trailing characters at or below the space character, so a string
	    // of only tabs or line breaks also counts as blank.
	    if(string == null || (string.isEmpty() || string.trim().isEmpty()))
	    { 
	    	return true;
	    }
	    
	    return false;
	}
}
