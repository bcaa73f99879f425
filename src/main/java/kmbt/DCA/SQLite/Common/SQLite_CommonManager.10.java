/*
 * Reads and writes per-IP device search entries in the TEMP_DEV_SEARCH_ADDRESS_LIST table of the
 * common SQLite database, and also turns stored schedule strings and date text into lists and Date
 * values. Both public methods hold one static lock, open a fresh connection on m_sCommonDBPath
 * through DCASQLiteUtility, take their SQL text from SQLite_COMMON, and retry once after 100 ms
 * when the driver message starts with [SQLITE_BUSY]. Failures are never thrown to the caller: the
 * cause goes into m_objErrorInfo and the method returns null or false. Every path ends in a
 * finally block that closes whatever statement or connection is still open.
 */
package kmbt.DCA.SQLite.Common;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnIndividualIPSearchStatus;
import kmbt.DCA.File.AppSetting.IndividualDevSearchSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.File.XmlAdapters.PasswordAdapter;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.DCASQLiteUtility;

public class SQLite_CommonManager 
{
	
	/**
	 * The regular expression pattern to check if an SQLException.<br>
	 * is an SQLITE_BUSY exception.
	 */
	protected static final Pattern BUSY_EXCEPTION_PATTERN = 
			                       Pattern.compile("^\\[SQLITE_BUSY\\]");
	/**
	 * Static variable to store common database path.
	 */
	private static String m_sCommonDBPath = null;
	/**
	 * Error Information object.
	 */
	private ErrorInfo m_objErrorInfo;
	
	/**
	 * Parses with the JVM default time zone, because nothing in the class changes this formatter's
	 * zone.
	 */
	private SimpleDateFormat dateFormatTime = new SimpleDateFormat("HH:mm");
	
	/**
	 * convertStringToDate sets this formatter's zone to UTC on every call, so the zone stays UTC
	 * for any later use of the field.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	/**
	 * Lock
	 */
	private static final Object m_Lock = new Object();
	
	/**
	 * Method getJobDateList().
	 *        This method is used to get date values for Monthly and DayOfOrderWeek schedules
	 * @param sJobDates  : String : Job dates string to be converted
	 * @param enJobScheduleType : EnCntrJobScheduleType : schedule Type 
	 *
	 * @return  listJobDate : List<Short> : List of dates from JobDates string
	 */
	private List<Short> getJobDateList(String sJobDates, EnCntrJobScheduleType enJobScheduleType) {
		
		// Returned as-is, and empty, for schedule types that carry no job dates, so callers get an
		// empty list rather than null in that case.
		List<Short> listJobDate = new ArrayList<Short>();
		
		// Separator used for Job Dates
		String sSeparator = ",";
		
		// Any exception in the body, such as a number that will not parse, is caught below and
		// turns into a null result.
		try {
			
			// Only Monthly and DayOfOrderWeek schedules carry job dates
			if( (enJobScheduleType !=EnCntrJobScheduleType.DayOfOrderWeek) 
					&&(enJobScheduleType !=EnCntrJobScheduleType.Monthly)) {
				
				// A null schedule type differs from both constants, so it also takes this early
				// return and yields an empty list.
				return listJobDate;
			}
			
			String[] sarrJobDate = new String[0];;
			if (sJobDates != null)
			{
				// Splitting "1,15,28" gives three entries; String.split drops trailing empty
				// strings, so "5," gives one entry, while a null input keeps the empty array.
				sarrJobDate = sJobDates.split(sSeparator);
			}
			// Checking Schedule type to return corresponding List of JobDates
			switch(enJobScheduleType)
			{
			case Monthly:
				// The test only passes when split returns no elements, which happens for input
				// made only of separators, such as ",".
				if(sarrJobDate.length <=0)
				{
					ErrorInfo objErrorInfo = new ErrorInfo(23556,
							"getJobDateList(): Invalid job dates for Monthly");
					DCALogManager.Warn
					("SQLITE\tJobdate array length is not equal to 1(Monthly)",
							objErrorInfo.getDetailErrorCode());
					
						// break leaves the switch and falls through to the final return null, so
						// this case yields null after the warning is logged.
						break;
				}// end of if
				else
				{
					for(String sDate:sarrJobDate)
					{
						// Short.parseShort rejects blanks and padding, so an entry like " 5" or ""
						// throws, and the catch records error 23502 and returns null; "1,15" gives
						// [1, 15].
						listJobDate.add((short)Short.parseShort(sDate));
					}
					return listJobDate;
				}
								
			case DayOfOrderWeek:
				// DayOfOrderWeek needs exactly one value: "3" gives [3], while "2,3" has length 2
				// and returns null without setting m_objErrorInfo.
				if(sarrJobDate.length !=1)
				{
					ErrorInfo objErrorInfo = new ErrorInfo(23555,
							"getJobDateList(): Invalid job dates for DayOfOrderWeek");
					DCALogManager.Warn
					("SQLITE\tJobdate array length is not equal to 1(DayOfOrderWeek)",
							objErrorInfo.getDetailErrorCode());
					
						// Only a warning is logged here; m_objErrorInfo is left unchanged, so
						// callers see null with no new error recorded.
						return null;
				}// end of if
				else
				{
					listJobDate.add((short)Short.parseShort(sarrJobDate[0]));
				
					return listJobDate;
				}
			default:
				return listJobDate;
				
			}//end of switch statement
			
		} catch (Exception ex) {
			// Records the exception under 23502 in the shared error field, replacing any earlier
			// error.
			m_objErrorInfo = new ErrorInfo(23502, ex);
			return null;
		} 
		return null;
	}
	
	/**
	 * Method getJobWeekList().
	 *        This method is used to get week values for Weekly and DayOfOrderWeek schedules
	 * @param sJobWeeks  : String : Job week strings to be converted
	 * @param enJobScheduleType : EnCntrJobScheduleType : schedule Type 
	 *
	 * @return  listJobWeek : List<EnCntrJobScheduleDay> : List of week's from JobWeeks string
	 */
	private List<EnCntrJobScheduleDay> getJobWeekList(String sJobWeeks, EnCntrJobScheduleType enJobScheduleType) {
		
		// An empty list is the result for schedule types with no weekday part; null marks a
		// failure.
		List<EnCntrJobScheduleDay> listJobWeek = new ArrayList<EnCntrJobScheduleDay>();
		
		try 
		{
			
			// Only Weekly and DayOfOrderWeek schedules carry job weeks
			if( (enJobScheduleType !=EnCntrJobScheduleType.DayOfOrderWeek) 
					&&(enJobScheduleType !=EnCntrJobScheduleType.Weekly)) {
				
				return listJobWeek;
			}
			
			String[] sarrJobWeeks = new String[0];;
			if (sJobWeeks != null)
			{
				// "1,3" splits into two entries, each of which is mapped through
				// EnCntrJobScheduleDay.valueOf(int) below.
				sarrJobWeeks = sJobWeeks.split(",");
			}
			switch(enJobScheduleType)
			{
			case Weekly:
				
				// An array with no elements breaks out to the final return null instead of
				// returning the empty list.
				if(sarrJobWeeks.length <= 0)
				{
					
						break;
				}
				else
				{
					for(String sweek:sarrJobWeeks)
					{
						// Integer.parseInt throws on blank or non-numeric text, and the catch then
						// returns null with error 23503.
						listJobWeek.add(EnCntrJobScheduleDay.valueOf(
								Integer.parseInt(sweek)));
					}	
				
					return listJobWeek;
				}
			case Monthly:
				
				if(sarrJobWeeks.length <=0)
				{
					return null;
				}
				else
				{
					for(String sweek:sarrJobWeeks)
					{
						listJobWeek.add(EnCntrJobScheduleDay.valueOf(
								Integer.parseInt(sweek)));
					}					
					return listJobWeek;
				}
			case DayOfOrderWeek:
				
				// As with the date list, a DayOfOrderWeek schedule needs exactly one weekday
				// value; any other count returns null.
				if(sarrJobWeeks.length != 1)
				{
					return null;
				}
				else
				{
					listJobWeek.add(EnCntrJobScheduleDay.valueOf(Integer.parseInt(sarrJobWeeks[0])));
					
					return listJobWeek;
				}
			default:
				return listJobWeek;
			
			}
		} catch (Exception ex) {
			// Stored in the shared error field under 23503, replacing whatever was recorded
			// before.
			m_objErrorInfo = new ErrorInfo(23503, ex);
			return null;
		} 
		return null;
	}
	
	/**
	 * This Method converts a "HH:mm" String to Date.
	 * 
	 * @param sTime
	 *            : String : Parameter which stores String
	 * 
	 * @return Date : Returns the parsed Date, or null if parsing fails.
	 */
	
	private Date convertStringToTime(String sTime) {
		
		Date dt = null;
		try {
			// An input such as "09:30" gives 09:30 on the epoch day in the default zone;
			// SimpleDateFormat is lenient by default, so an out-of-range value like "25:00" rolls
			// over instead of failing.
			dt =  (Date) dateFormatTime.parse(sTime);
			return dt;
		} catch (Exception e) {
			// A null or unparsable input throws inside parse and ends up here, so the caller
			// receives null.
			dt = null;
		}
		return dt;
	}
	/**
	 * This Method converts String to Date, parsing it in TimeZone 'UTC'.
	 * 
	 * @param sDate
	 *            : String : Parameter which stores String
	 * 
	 * @return Date : Returns the parsed Date, or null if parsing fails.
	 */
	private Date convertStringToDate(String sDate) {
		
		Date dt = null;

		try {
			// The zone is set before each parse so the text is always read as UTC, whatever an
			// earlier use of the field left behind.
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt =  (Date) dateFormat.parse(sDate);
			return dt;
		} catch (Exception e) {
			dt = null;
		}
		return dt;
	}
	
	/**
	 * This method retrieve the individual device search setup information from 
	 * TEMP_DEV_SEARCH_ADDRESS_LIST table.
	 * @param  ensetStatus : Category Status.
	 * @return List<IndividualDevSearchSetupInfo> : Return null value if there is
	 *                             something wrong with while reading from database
	 *                             -table schema information.
	 *                             Return not null value sucessfully retrieved from 
	 *                             database.
	 */
	public List<IndividualDevSearchSetupInfo> getIndividualDeviceSearchSetupInfo(
			                                  EnumSet<EnIndividualIPSearchStatus> ensetStatus)
	{
		// The lock is static, so all instances queue on it, and reads and writes to the table
		// never overlap within this JVM.
		synchronized (m_Lock) {
			List<IndividualDevSearchSetupInfo> individualDevSrchSetupInfo = null;
			Connection connection = null;
			Statement statement = null;
			String query = "";
			// With a start of 1 and a limit test of retryCount < 2, at most one retry happens: a
			// busy error on the first try retries, and a second busy error is rethrown.
			int retryCount = 1; // Starting with 1 to avoid comparing it with another
								// value after increment in catch block.

			try {
				// SQLite_COMMON
				SQLite_COMMON sqliteCommon = new SQLite_COMMON();
				// DCASQLiteUtility
				DCASQLiteUtility dcaSQLiteUtility = new DCASQLiteUtility();

				do {
					try {
						// Rebuilt on each attempt so rows read before a busy failure are not kept
						// in the retry's result.
						individualDevSrchSetupInfo = new ArrayList<IndividualDevSearchSetupInfo>();
						
						/* Open a connection to the common database. */
						connection = dcaSQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						/* Return null if connection is null, and there may be some description
						 * for the failure */
						if (connection == null) {
							// The utility's error describes why no connection could be opened;
							// null tells the caller to read that error.
							m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
							return null;
						}
						
						/* Check if table exists. */
						if(!dcaSQLiteUtility.isTableExist(connection,"TEMP_DEV_SEARCH_ADDRESS_LIST"))
						{
							// A missing table with an error set means the existence check itself
							// failed; a missing table with no error is treated as "no entries" and
							// returns an empty list, not null.
							if(dcaSQLiteUtility.getErrorInfo()!= null)
							{
								m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
								return null;
							}
							/* Return an empty list object*/
							return new ArrayList<IndividualDevSearchSetupInfo>();
						}
						
						// Get table query from common impl
						query = sqliteCommon.getTempDeviceSearchListInfoQuery(ensetStatus);
						// The status set is passed to SQLite_COMMON, which builds the SELECT; a
						// null query means it could not build one.
						if (query == null) {
							m_objErrorInfo = sqliteCommon.getErrorInfo();
							return null;
						}
						
						DCALogManager.Trace
						("SQLITE\tSQLite_CommonManager-getIndividualDeviceSearchSetupInfo()-getTempDeviceSearchListInfoQuery: Query: "
								+ query);
						
						 /* Create a Statement object for sending SQL statements to the database.
						 */
						statement = connection.createStatement();
						
						/* Execute the query and get the ResultSet.
						 */
						ResultSet resultSet = statement.executeQuery(query);

						/* validate the resultSet object is null or not, if resultSet object
						 * value is null record the error and return null value.
						 */ 
						if(resultSet == null)
						{
							m_objErrorInfo = new ErrorInfo(23865, "getIndividualDeviceSearchSetupInfo(): " +
									"Invalid result set. (resultSet == null)");
							return null;
						}
						
						// Creating PasswordAdapter object
						PasswordAdapter passwordAdapter = new PasswordAdapter();
						
						// Each row becomes one IndividualDevSearchSetupInfo with a nested
						// SNMPSettingInfo that holds both a V1 and a V3 setting, whichever one the
						// comm type selects.
						while (resultSet.next())
						{
							IndividualDevSearchSetupInfo individualDeviceSearchSetupInfo = new IndividualDevSearchSetupInfo();
							
							//Reading IPAddress
							individualDeviceSearchSetupInfo.setIPAddress(resultSet.getString("IP_ADDRESS"));
							
							//Reading Expiry date
							String expiryDate =(String) resultSet.getString("EXPIRY_DATE");
							// Uses a formatter created for this call, so a null or empty
							// EXPIRY_DATE gives a null expiry date instead of a parse error.
							Date dtExpiryDate = convertUTCStringToDate(expiryDate);
							individualDeviceSearchSetupInfo.setExpiryDate(dtExpiryDate);
							
							//Reading individual IP search status
							int status = resultSet.getInt("STATUS");
							EnIndividualIPSearchStatus individualIPSearchStatus = 
									EnIndividualIPSearchStatus.valueOf(status);
							individualDeviceSearchSetupInfo.setStatus(individualIPSearchStatus);
									
									
							//Reading setting update flag
							int settingUpdated = resultSet.getInt("SETTING_UPDATED");
							// Only the value 1 counts as updated; 0, 2 or a SQL NULL (read as 0 by
							// getInt) all give false.
							boolean updateFlag = (settingUpdated == 1);
							individualDeviceSearchSetupInfo.setSettingUpdate(updateFlag);
							
							// SNMP Setting
							/* Creating SNMPSettingInfo object to store SNMP
							 * setting information
							 */
							SNMPSettingInfo snmpSettingInfo = new SNMPSettingInfo();
							
							// SNMP Port no
							int snmpPortNo = resultSet.getInt("SNMP_PORT_NO");
							snmpSettingInfo.setSNMPPortNo(snmpPortNo);
							//Reading snmpCommType
							int snmpComType = resultSet.getInt("SNMP_COMM_TYPE");
							EnSnmpSetting snmpCommType = EnSnmpSetting.valueOf(snmpComType);		
							snmpSettingInfo.setSNMPCommType(snmpCommType);
							
							// SNMPV1 setting
							/* Creating SNMPV1Setting object to store
							 * SNMPV1 related setting values
							 */
							SNMPV1Setting snmpV1Setting = new SNMPV1Setting();
							//SNMPV1CommName
							String snmpV1CommName = resultSet.getString("SNMPV1_COMMUNITY_NAME");
							snmpV1Setting.setSNMPV1CommName(snmpV1CommName );
							snmpSettingInfo.setSNMPV1Setting(snmpV1Setting);
							
							// SNMPV3 Setting
							/* Creating SNMPV3Setting object to store
							 * SNMPV3 related setting values
							 */
							SNMPV3Setting snmpV3Setting = new SNMPV3Setting();
							
							//SNMPV3UserName
							String snmpV3UserName = resultSet.getString("SNMPV3_USER_NAME");
							snmpV3Setting.setSNMPV3UserName(snmpV3UserName);
							
							//SNMPV3ContextName
							String snmpV3ContextName = resultSet.getString("SNMPV3_CONTEXT_NAME");
							snmpV3Setting.setSNMPV3ContextName(snmpV3ContextName);
							
							//Reading SNMPV3SecurityLevel
							Integer snmpV3SecurityLevelIndex = resultSet.getInt("SNMPV3_SECURITY_LEVEL");
							EnSecurityLevel snmpV3SecurityLevel =
									EnSecurityLevel.valueOf(
											snmpV3SecurityLevelIndex.intValue());
									
							snmpV3Setting.setSNMPV3SecurityLevel(snmpV3SecurityLevel);
							
							//Reading SNMPV3AuthProtocol
							Integer snmpV3AuthProtocolIndex = resultSet.getInt("SNMPV3_AUTH_PROTOCOL");
							EnAuthProtocol snmpV3AuthProtocol =
									EnAuthProtocol.valueOf(
											snmpV3AuthProtocolIndex.intValue());

							snmpV3Setting.setSNMPV3AuthProtocol(snmpV3AuthProtocol);
							
							//Reading SNMPV3AuthPassword
							String	snmpV3AuthPassword = resultSet.getString("SNMPV3_AUTH_PASSWORD");
							//Unmarshalling passowerd
							snmpV3AuthPassword = passwordAdapter.unmarshal(snmpV3AuthPassword);
							snmpV3Setting.setSNMPV3AuthPassword(snmpV3AuthPassword);
							
							//Reading SNMPV3PrivacyControl
							int	snmpV3PrivacyProtocolIndex = resultSet.getInt("SNMPV3_PRIVACY_PROTOCOL");
							EnPrivacyProtocol snmpV3PrivacyProtocol =
									EnPrivacyProtocol.valueOf(snmpV3PrivacyProtocolIndex);
							snmpV3Setting.setSNMPV3PrivacyControl(snmpV3PrivacyProtocol);
							
							//Reading SNMPV3PrivacyPassword
							String snmpV3PrivacyPassword = resultSet.getString("SNMPV3_PRIVACY_PASSWORD");
							//Unmarshalling passowerd
							snmpV3PrivacyPassword = passwordAdapter.unmarshal(snmpV3PrivacyPassword);
							snmpV3Setting.setSNMPV3PrivacyPassword(snmpV3PrivacyPassword);
							
							snmpSettingInfo.setSNMPV3Setting(snmpV3Setting);								
							
							individualDeviceSearchSetupInfo.setSNMPSettingInfo(snmpSettingInfo);
							
							// Rows are appended in the order the query returns them.
							individualDevSrchSetupInfo.add(individualDeviceSearchSetupInfo);
						}// end of while statement
						
						// Closing the Statement object
						statement.close();
						statement = null;

						// committing and closing the connection
						connection.commit();
						connection.close();
						connection = null;

						return individualDevSrchSetupInfo;
					} catch (SQLException ex) {
						// Every SQL failure is logged with the current attempt number, including
						// the one that triggers the retry.
						ErrorInfo objErroInfo = new ErrorInfo(27781, ex);

						DCALogManager
								.Error("SQLITE\tgetIndividualDeviceSearchSetupInfo()-[SQLITE] SQL Exception occured. RetryCount:"
										+ retryCount + " (MAX Retry: 2)",
										objErroInfo.getDetailErrorCode(),objErroInfo.getException());
						
						// Only messages beginning with [SQLITE_BUSY] qualify for a retry; any
						// other SQLException, or a second busy error, goes to the rethrow branch.
						if (retryCount < 2
								&& BUSY_EXCEPTION_PATTERN.matcher(ex.getMessage()).find()) {
							if (connection != null) {
								// The busy attempt is rolled back and the reference dropped so the
								// next pass opens a fresh connection.
								connection.rollback();
								connection = null;
							}
							retryCount++;
							// An interrupt during this pause throws InterruptedException, which
							// the outer catch turns into a null result with error 23866.
							Thread.sleep(100);
						} else {
							// Rethrown to the outer catch, which records error 23866 and returns
							// null.
							throw ex;
						}
					}
				} while (true);
			} catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23866, ex);
				
				try {
					// Rolling back and nulling the connection here keeps the finally block from
					// committing partial work.
					if (connection != null) {
						connection.rollback();
						connection = null;
					}

				} catch (SQLException e) {
				}
				// The finally block still runs after this return and closes any open statement.
				return null;

			} finally {
				// Also runs after the early returns inside the loop, such as a null query, where
				// the statement or connection is still open, and closes them there.
				if (statement != null) {
					try {
						statement.close();
						statement = null;
					} catch (SQLException e) {
					}
				}
				// Close failures are ignored, so the value already chosen for return stays as it
				// is.
				if (connection != null) {
					try {
						//Commiting the data and Closing the connection
						connection.commit();
						connection.close();
						connection = null;
					} catch (SQLException e) {
					}
				}
			}
		}
	}
	/**
	 * Returns null for null or empty text, and null again if the text does not match "yyyy/MM/dd
	 * HH:mm:ss".
	 */
	private Date convertUTCStringToDate(String date) {
		if ((date == null) || (date.isEmpty()))
		{
			return null;
		}
		
		// A new formatter per call keeps the UTC parse free of the instance's shared formatter
		// state.
		SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;

		try {
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt =  (Date) dateFormatUTC.parse(date);
			return dt;
		} catch (Exception e) {
			dt = null;
		}

		return dt;
	}
	
	
	
	/**
	 * This method update the individual device search setup information from 
	 * individualIPSrchStatus input parameter.
	 * @param  	HashMap<String, EnIndividualIPSearchStatus> individualIPSrchStatus 
	 * @return  boolean : Return false value if there is something
	 *  		wrong with while writing to database
	 *  		-table schema information.
	 *  		Return true value sucessfully updated in the database.
	 */
	public boolean setIndividualDeviceSearchStatus(
			HashMap<String, EnIndividualIPSearchStatus> individualIPSrchStatus)
	{
		// The same static lock as the reader, so an update never runs while entries are being
		// read.
		synchronized (m_Lock) {
			Connection connection = null;
			Statement statement = null;
			String query = "";
			int retryCount = 1; // Starting with 1 to avoid comparing it with another
			// value after increment in catch block.

			try {
				// Check state of the parameter 'individualIPSrchStatus'.
				if (individualIPSrchStatus == null
						|| individualIPSrchStatus.size() <= 0) {

					// Rejects a null or empty map before any database work, records error 23869
					// and returns false.
					m_objErrorInfo = new ErrorInfo(23869,
							"SQLite_CommonManager-"
									+ "setIndividualDeviceSearchInfo(): Invalid input parameter(individualIPSrchStatus is null or empty)");
					return false;
				}// end of if
				// Both helpers are rebuilt on each attempt, so a retry starts with no error left
				// over from the busy attempt.
				do {
					try {
						// SQLite_COMMON
						SQLite_COMMON sqliteCommon = new SQLite_COMMON();
						// DCASQLiteUtility
						DCASQLiteUtility dcaSQLiteUtility = new DCASQLiteUtility();
						/*
						 * Open a connection to the common database.
						 */
						connection = dcaSQLiteUtility.getSQliteConnection(m_sCommonDBPath);
						/*
						 * Return false if connection is null, and there may be some
						 * description for the failure
						 */
						if (connection == null) {
							m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
							return false;
						}
						
						/* Check if table does not table exists.
						 * If table doesn't exist then create the table
						 * and return false if the table could not be created.
						 */
						if ((!dcaSQLiteUtility.isTableExist(connection,
								"TEMP_DEV_SEARCH_ADDRESS_LIST"))) {
							
							// An error after the existence check means the check itself failed, so
							// the method stops rather than trying to create the table.
							if (dcaSQLiteUtility.getErrorInfo() != null) {
								m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
								return false;
							}
							
							// Table query from common implementation
							query = sqliteCommon.getTempDeviceSearchListTableQuery();
							if (query == null) {
								m_objErrorInfo = sqliteCommon.getErrorInfo();
								return false;
							}
							
							DCALogManager.Trace
							("SQLITE\tSQLite_CommonManager-setIndividualDeviceSearchInfo()-getTempDeviceSearchListTableQuery: Query: "
									+ query);
							
							//Create table if table does not exists
							if (!dcaSQLiteUtility.createTable(connection, query)) {
								m_objErrorInfo = dcaSQLiteUtility.getErrorInfo();
								return false;
							}
						}
						
						/* Create a Statement object for sending SQL statements to the
						 * database.
						 */
						statement = connection.createStatement();
						
						// One UPDATE is built per map entry, keyed by IP address and set to the
						// new status, and all of them run on the same statement and connection
						// before the single commit below.
						for(Map.Entry<String, EnIndividualIPSearchStatus> item : individualIPSrchStatus.entrySet())
						{
							// Get table query from common impl
							query = sqliteCommon.getTempDeviceSearchInfoStatusUpdateQuery(item.getKey(), item.getValue());
							// A null query aborts the whole loop; updates already run on this
							// connection are committed by the finally block before it closes.
							if (query == null) {
								m_objErrorInfo = sqliteCommon.getErrorInfo();
								return false;
							}
							
							DCALogManager.Trace
							("SQLITE\tSQLite_CommonManager-setIndividualDeviceSearchStatus()" +
									"-getTempDeviceSearchInfoStatusUpdateQuery: Query: "
									+ query);
							
							// The count of rows changed is not checked, so an IP address with no
							// row in the table is skipped with no error.
							statement.executeUpdate(query);
						}// end of for statement	
										
						// Closing the Statement object
						statement.close();
						statement = null;

						// committing and closing the connection
						connection.commit();
						connection.close();
						connection = null;

						return true;
					} catch (SQLException ex) {
						// Logged on every SQL failure, whether or not a retry follows.
						ErrorInfo erroInfo = new ErrorInfo(27782, ex);
						DCALogManager
								.Error("SQLITE\tsetIndividualDeviceSearchStatus()-[SQLITE] SQL Exception occured. RetryCount:"
										+ retryCount + " (MAX Retry: 2)",
										erroInfo.getDetailErrorCode(),erroInfo.getException());

						/*
						 * If an SQLITE_BUSY exception occurs, retry once more after a
						 * pause of 100 milliseconds, since the database may be occupied
						 * by another connection.
						 */
						if (retryCount < 2
								&& BUSY_EXCEPTION_PATTERN
								.matcher(ex.getMessage()).find()) {
							// The connection is rolled back and dropped so the retry reopens it
							// and replays every entry from the start.
							if (connection != null) {
								connection.rollback();
								connection = null;
							}
							retryCount++;
							Thread.sleep(100);
						} else {
							// Goes to the outer catch, which records error 23874, rolls back and
							// returns false.
							throw ex;
						}
					}
				} while (true);
			} catch (Exception ex) {
				m_objErrorInfo = new ErrorInfo(23874, ex);
				
				try {
					if (connection != null) {
						// Rollback here means the finally block sees a null connection and commits
						// nothing from the failed attempt.
						connection.rollback();
						connection = null;
					}

				} catch (SQLException e) {
				}
				return false;

			} finally {
				if (statement != null) {
					try {
						statement.close();
						statement = null;
					} catch (SQLException e) {
					}
				}
				// On an early return inside the loop the connection is still set, so it is
				// committed and closed here, and any close error is ignored.
				if (connection != null) {
					try {
						// Commiting the data and Closing the connection
						connection.commit();
						connection.close();
						connection = null;
					} catch (SQLException e) {
					}
				}
			}
		}
	}
	
}
