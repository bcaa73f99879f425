/*
 * Converts jobs received through the web-service stub into counter-job settings, and builds the
 * stub's login record from stored application settings. getCSRCLoginInfo reads connection and
 * web-interface settings through a SQLite settings manager, checks each field in turn and turns
 * every failure into a WebIFException carrying an error type and code. getCounterJobSetupInfo maps
 * a CDCACoreJob's target, status, category, time and result codes. It decodes the bit-packed mode
 * code both through the private decoders below and through ScheduleHelper, then asks
 * ScheduleHelper for the next run time. Any job it cannot represent comes back as null instead of
 * an exception.
 */
package kmbt.DCA.CSRCWebIF;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kmbt.DCA.File.AppSetting.CSRCConnectSetup;
import kmbt.DCA.File.AppSetting.CSRCLogin;
import kmbt.DCA.File.AppSetting.CSRCWebIF;
import kmbt.DCA.File.CounterJobSetting.CounterJobSetupInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobResult;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobStatus;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.Task.CSRCCommMng.OrderWeekDay;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ScheduleHelper;

public class WebIFHttp implements WebIFProtocol {

	/**
	 * Get the login info from the application settings and set it to
	 * ServiceStub.CLoginInfo object
	 * 
	 * @return CLoginInfo object.
	 * @throws WebIFException
	 */
	private ServiceStub.CLoginInfo getCSRCLoginInfo() throws WebIFException {

		// One error holder serves every failure branch; each branch fills it and throws at once,
		// so a call reports at most the first problem found.
		CSRCErrorInfo objErrorInfo = null;

		ServiceStub.CLoginInfo objLoginInfo = null;

		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		CSRCConnectSetup objConnSetting = null;
		CSRCLogin objLoginSetting = null;
		CSRCWebIF objCSRCWebIF = null;

		String sUserID = null;
		String sPassword = null;
		String sApplicationID = null;
		String sLanguage = null;

		try {
			// A new settings manager is created on every call; its getErrorInfo() is read only
			// right after a getter returned null, so the detail code and exception reported
			// describe that failed read.
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			objConnSetting = objAppSetingSqliteMng.getCSRCConnect();

			// Reads connection information.
			if (objConnSetting == null) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
						objAppSetingSqliteMng.getErrorInfo().getException());

				throw new WebIFException(objErrorInfo);
			}

			// Login fields are validated before the web-interface settings are read, so a bad user
			// ID is reported even when the web-interface settings are also broken.
			objLoginSetting = objConnSetting.getCSRCLoginInfo();

			if (objLoginSetting == null) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						16580,
						"getCSRCLoginInfo(): Invalid (objLoginInfo) login info.");

				throw new WebIFException(objErrorInfo);
			}

			sUserID = objLoginSetting.getUserID();
			sPassword = objLoginSetting.getPassword();

			// The user ID must be non-null and non-empty, with code 16581 otherwise.
			if (sUserID == null || sUserID.isEmpty()) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						16581,
						"getCSRCLoginInfo(): Invalid (sUserID) user ID in setting file.");

				throw new WebIFException(objErrorInfo);
			}

			// The password is checked only for null, so an empty password passes through to the
			// login record unchanged.
			if (sPassword == null) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						17083,
						"getCSRCLoginInfo(): Invalid (sPassword) password from setting file.");

				throw new WebIFException(objErrorInfo);
			}
			
			// Web-interface settings come from the same manager instance, and its error info is
			// reused the same way as for the connection settings.
			objCSRCWebIF = objAppSetingSqliteMng.getCSRCWebIF();
			
			// Reads web interface information.
			if (objCSRCWebIF == null) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						objAppSetingSqliteMng.getErrorInfo().getDetailErrorCode(),
						objAppSetingSqliteMng.getErrorInfo().getException());

				throw new WebIFException(objErrorInfo);
			}
			
			sApplicationID = objCSRCWebIF.getApplicationID();
			sLanguage = objCSRCWebIF.getLanguage();
			
			// Application ID and language follow the same non-null, non-empty rule as the user ID,
			// with codes 16582 and 16583.
			if (sApplicationID == null || sApplicationID.isEmpty()) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						16582,
						"getCSRCLoginInfo(): Invalid (sApplicationID) application ID in setting file");
				
				throw new WebIFException(objErrorInfo);
			}
			
			if (sLanguage == null || sLanguage.isEmpty()) {
				objErrorInfo = new CSRCErrorInfo(
						EnErrorType.SettingFileErr,
						16583,
						"getCSRCLoginInfo(): Invalid (sLanguage) language in setting file");
				
				throw new WebIFException(objErrorInfo);
			}
			
			// The login record is built only after every field has passed its check; the UTC
			// offset is always sent as 0.
			objLoginInfo = new ServiceStub.CLoginInfo();
			objLoginInfo.setUserID(sUserID);
			objLoginInfo.setPassword(sPassword);
			objLoginInfo.setApplicationID(sApplicationID);
			objLoginInfo.setLanguage(sLanguage);
			objLoginInfo.setUtcOffset(0);
			// The local host address is resolved on every call; a resolution failure is caught
			// below as UnknownHostException and reported as DCAErr 16565.
			objLoginInfo.setIPAddress(InetAddress.getLocalHost().getHostAddress());
			
		} catch (WebIFException ex) {
			// Rethrow web interface exceptions as they are.

			throw ex;

		} catch (UnknownHostException ex) {
			// Retrieved the Local host name throws UnknownHostException.

			objErrorInfo = new CSRCErrorInfo(
					EnErrorType.DCAErr,
					16565,
					ex);

			// The WebIFException catch must stay ahead of the general Exception catch, or the
			// setting errors thrown above would be rewrapped as DCAErr 17084 and lose their own
			// codes.
			throw new WebIFException(objErrorInfo);

		} catch (Exception ex) {
			// Create Web interface login information throws Exception.

			objErrorInfo = new CSRCErrorInfo(
					EnErrorType.DCAErr,
					17084,
					ex);

			// Any other failure, such as a runtime exception from the settings manager, becomes
			// DCAErr 17084 with the cause attached.
			throw new WebIFException(objErrorInfo);
		}

		return objLoginInfo;
	}

	/**
	 * The method is used to convert the "CDCACoreJob" object of the Service
	 * Stub to "CounterJobSetupInfo".
	 * 
	 * @param objCDCACoreJob
	 *            Job object from the service stub.
	 * @return Counter device job information, or null if the job is skipped
	 */
	private CounterJobSetupInfo getCounterJobSetupInfo(
			ServiceStub.CDCACoreJob objCDCACoreJob) {

		// The result is filled step by step, and every early return of null throws the partly
		// filled object away. When the target type is neither DCA nor Device, the device type and
		// ID stay unset, yet the job still goes through the remaining steps.
		CounterJobSetupInfo objCounterJobSetupInfo = new CounterJobSetupInfo();
		ScheduleHelper objSchHelper = null;

		Date dtLocatDate = null;
		Date dtTempResrvDate = null;
		OrderWeekDay objOrdrWeekData = null;

		List<Short> lstJobDates = null;
		List<EnCntrJobScheduleDay> lstWeekDays = null;

		// DCA job type.
		objCounterJobSetupInfo.setJobType(EnCntrJobType.CSRC);

		// Get the target device type and target device ID.
		if (objCDCACoreJob.getTargetType().getValue()
				.equals(ServiceStub.EDCADeviceJobTargetType.DCA.getValue())) {
			// Target device type:
			objCounterJobSetupInfo.setDeviceType(EnCntrJobDevType.AllDev);

			// Target device ID:
			objCounterJobSetupInfo.setDeviceID(new String("AllDevices(DCA)"));

		} else if (objCDCACoreJob.getTargetType().getValue()
				.equals(ServiceStub.EDCADeviceJobTargetType.Device.getValue())) {
			// Target device type:
			objCounterJobSetupInfo.setDeviceType(EnCntrJobDevType.Dev);

			// Target device ID:
			objCounterJobSetupInfo.setDeviceID(objCDCACoreJob.getDeviceID());
		}
		

		// Status:
		int nStatucCode = objCDCACoreJob.getStatusCode();
		// Status codes -1 and 0 both map to Standby, 1 maps to Active and 4 maps to Pause. Any
		// other code is logged with the job ID and the code, then the job is dropped before its
		// schedule is looked at.
		switch (nStatucCode) {
		
		case -1:
		case 0:
			objCounterJobSetupInfo
					.setStatus(EnCntrJobStatus.Standby);
			break;

		case 1:
			objCounterJobSetupInfo
					.setStatus(EnCntrJobStatus.Active);
			break;
			
		case 4:
			objCounterJobSetupInfo
					.setStatus(EnCntrJobStatus.Pause);
			break;

		default:
			// Other status codes (e.g. 2:WAITING 3:RETRY) are skipped.
			DCALogManager.Info("Skipped StatusCode = 2:WAITING 3:RETRY 」job!!");
			DCALogManager.Info("-----");
			DCALogManager.Info(String.format("objCDCACoreJob.JobID:%s",
					objCDCACoreJob.getJobID()));
			DCALogManager.Info(String.format(
					"objCDCACoreJob.StatusCode:%d",
					objCDCACoreJob.getStatusCode()));

			// Null here matches the documented return meaning a skipped job, rather than an error.
			return null;
		}
		
		// Job ID:
		objCounterJobSetupInfo.setJobID(objCDCACoreJob.getJobID());

		// Initialize the schedule helper.
		objSchHelper = new ScheduleHelper();

		// Schedule:
		int nCategoryCode = objCDCACoreJob.getCategoryCode();
		// The category code picks the schedule: 2 is daily, 3 weekly, 4 monthly, 5 end of month
		// and 10 a given weekday of a given week. Every other code is logged and skipped.
		switch (nCategoryCode) {
		case 2:
			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);
			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.Daily);
			break;

		// The weekly mode code is decoded twice. The local decoder gives the stored week setting,
		// and ScheduleHelper.getWeekDays gives the list later passed to getNextExecutionTime; a
		// null from the helper drops the job.
		case 3:

			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);
			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.Weekly);
			// Week:
			
			objCounterJobSetupInfo.setWeek(getTargetWeeksFromModeCodeTypeWeekly(objCDCACoreJob
					.getModeCode()));

			// Calculate next date time.
			lstWeekDays = objSchHelper.getWeekDays(objCDCACoreJob
					.getModeCode());
			if (lstWeekDays == null) {
				return null;
			}

			break;

		// Monthly works the same way. The local decoder fills the stored date list, and
		// ScheduleHelper.getDays supplies the day list for the next-run calculation, with null
		// dropping the job.
		case 4:
			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);
			
			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.Monthly);
			// Date:
			objCounterJobSetupInfo.setDate(getTargetDaysFromModeCodeTypeMonthly(objCDCACoreJob.getModeCode()));

			// Calculate next date time.
			lstJobDates = objSchHelper.getDays(objCDCACoreJob
					.getModeCode());
			if (lstJobDates == null) {
				return null;
			}
			break;

		// Daily and end-of-month jobs need no day lists, so lstJobDates and lstWeekDays stay null
		// when they reach getNextExecutionTime.
		case 5:
			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);

			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.EndOfMonth);
			break;

		case 10:
			// Periodic type:
			objCounterJobSetupInfo
					.setPeriodicType(EnCntrJobPeriodicType.Periodic);

			// Job schedule:
			objCounterJobSetupInfo.setJobSchedule(
					EnCntrJobScheduleType.DayOfOrderWeek);

			// Calculate next date time.
			objOrdrWeekData = objSchHelper
					.getOrderOfWeekDay(objCDCACoreJob.getModeCode());

			// ScheduleHelper decodes the week order and weekday lists used for the next-run
			// calculation; when it returns null the job is dropped.
			if (objOrdrWeekData == null) {
				return null;
			}

			lstJobDates = objOrdrWeekData.getWeekOrder();
			lstWeekDays = objOrdrWeekData.getWeekDay();
			
			// These holders act as out parameters filled by the local decoder. The stored week and
			// date lists each get exactly one element from them, and a holder is left as
			// constructed when no matching bit is set.
			DataType<EnCntrJobScheduleDay> objWeeks = new DataType<EnCntrJobScheduleDay>();
			DataType<Short> objOrderWeek = new DataType<Short>();
			getTargetWeeksFromModeCodeTypeDayOfOrderWeek(objCDCACoreJob
					.getModeCode(), objWeeks, objOrderWeek);
			
			List<EnCntrJobScheduleDay> lstScheduledDays = new ArrayList<EnCntrJobScheduleDay>();
			
			lstScheduledDays.add(objWeeks.getValue());
			objCounterJobSetupInfo.setWeek(lstScheduledDays);
			
			List<Short> lstWeekOrder = new ArrayList<Short>();
			lstWeekOrder.add(objOrderWeek.getValue());
			objCounterJobSetupInfo.setDate(lstWeekOrder);
			
			
			break;

		default:
			// Other category codes are skipped.
			DCALogManager.Info("Skipped CategoryCode =、E0:SETUP 1:QUICK 6:ALARM 7:UNKNOWN 8:ISW_FIN 9:ONETIME 」job!!");
			DCALogManager.Info("-----");
			DCALogManager.Info(String.format("objCDCACoreJob.JobID:%s",
					objCDCACoreJob.getJobID()));
			DCALogManager.Info(String.format(
					"objCDCACoreJob.CategoryCode:%d",
					objCDCACoreJob.getCategoryCode()));

			return null;
		}

		// Time:
		
		int nHour = objCDCACoreJob.getReservedDate().get(Calendar.HOUR_OF_DAY);
		// Hour and minute are read from the reserved-date Calendar in that Calendar's own time
		// zone.
		int nMinute = objCDCACoreJob.getReservedDate().get(Calendar.MINUTE);
		
		// Only the time of day is kept. Year, month and day are overwritten with fixed values;
		// Calendar.MONTH counts from 0, so the date becomes February 1 of year 1. Seconds and
		// milliseconds keep the current time's values from getInstance().
		Calendar objReservedDate = Calendar.getInstance();
		objReservedDate.set(Calendar.YEAR, 1);
		objReservedDate.set(Calendar.MONTH, 1);
		objReservedDate.set(Calendar.DAY_OF_MONTH, 1);
		
		objReservedDate.set(Calendar.HOUR_OF_DAY, nHour);
		objReservedDate.set(Calendar.MINUTE, nMinute);
		
		objCounterJobSetupInfo.setTime(objReservedDate.getTime());
		
		// Result value.
		int nResult = objCDCACoreJob.getDCAJobResult();
		// Result codes -1 and 0 map to Unknown with a done date of epoch 0. Codes 1, 2 and 3 map
		// to Success, PartSuccess and AllError and copy the job's done date. Any other code drops
		// the job without logging.
		switch (nResult) {
		case -1:
			objCounterJobSetupInfo
					.setResult(EnCntrJobResult.Unknown);
			objCounterJobSetupInfo.setDoneDate(new Date(0));
			break;
		case 0:
			objCounterJobSetupInfo
					.setResult(EnCntrJobResult.Unknown);
			objCounterJobSetupInfo.setDoneDate(new Date(0));
			break;
		case 1:
			objCounterJobSetupInfo
			.setResult(EnCntrJobResult.Success);
			objCounterJobSetupInfo.setDoneDate(objCDCACoreJob.getDoneDate().getTime());
			break;
		case 2:
			objCounterJobSetupInfo
			.setResult(EnCntrJobResult.PartSuccess);
			objCounterJobSetupInfo.setDoneDate(objCDCACoreJob.getDoneDate().getTime());
			break;
		case 3:
			objCounterJobSetupInfo
			.setResult(EnCntrJobResult.AllError);
			objCounterJobSetupInfo.setDoneDate(objCDCACoreJob.getDoneDate().getTime());
			break;
		default:
			return null;
		}

		// Get the Reserved date time.
		if (objCounterJobSetupInfo.getJobSchedule() != null) {

			// Convert the UTC to systems locale date time.
			dtLocatDate = objSchHelper
					.getLocalDate(objCDCACoreJob.getReservedDate());

			// Every category that gets this far has set a non-null schedule, so the local reserved
			// date is always computed here; a null conversion from ScheduleHelper drops the job.
			if (dtLocatDate == null) {
				return null;
			}
		}

		// The five types listed are exactly those set by the category switch, so every job
		// reaching this point gets a next execution time.
		if (objCounterJobSetupInfo.getJobSchedule() == 
				EnCntrJobScheduleType.Daily
				|| objCounterJobSetupInfo.getJobSchedule() ==
				EnCntrJobScheduleType.Weekly
				|| objCounterJobSetupInfo.getJobSchedule() ==
				EnCntrJobScheduleType.Monthly
				|| objCounterJobSetupInfo.getJobSchedule() ==
				EnCntrJobScheduleType.EndOfMonth
				|| objCounterJobSetupInfo.getJobSchedule() ==
				EnCntrJobScheduleType.DayOfOrderWeek) {

			// The next run is computed from the decoded day lists, the local reserved date and the
			// current time. When no time can be found, the whole job is dropped rather than stored
			// without a reserved date.
			dtTempResrvDate = objSchHelper.getNextExecutionTime(
					objCounterJobSetupInfo
							.getJobSchedule(), lstJobDates, lstWeekDays,
					dtLocatDate, true, false, new Date());

			if (dtTempResrvDate == null) {
				return null;
			}

			// Reserved date time.
			objCounterJobSetupInfo.setReservedDate(dtTempResrvDate);

		}

		// Reaching here means status, schedule, result and reserved date were all set.
		return objCounterJobSetupInfo;
	}

	

	/**
	 * Get the weekly based week day from the mode code.
	 * 
	 * @param nModeCode
	 *            Mode code
	 * @return Week days for the counter job.
	 */
	private List<EnCntrJobScheduleDay> getTargetWeeksFromModeCodeTypeWeekly(
			int nModeCode) {
		// Bit 6 stands for Sunday and so on down to bit 0 for Saturday. The chain stops at the
		// highest set bit, so the list holds at most one day. For example, mode 0x22 has bits 5
		// and 1 set and yields only Monday, while a mode with none of the low seven bits set
		// yields an empty list.
		int nCodeForWeek = nModeCode & 0x7F; // Last 7 bits of mode code.
		List<EnCntrJobScheduleDay> lstCntrJobSchduleDay = new ArrayList<EnCntrJobScheduleDay>();

		if (((nCodeForWeek >> 6) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Sunday);
		} else if (((nCodeForWeek >> 5) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Monday);
		} else if (((nCodeForWeek >> 4) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Tuesday);
		} else if (((nCodeForWeek >> 3) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Wednesday);
		} else if (((nCodeForWeek >> 2) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Thursday);
		} else if (((nCodeForWeek >> 1) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Friday);
		} else if (((nCodeForWeek >> 0) & 1) == 1) {
			lstCntrJobSchduleDay.add(EnCntrJobScheduleDay.Saturday);
		}
		
		return lstCntrJobSchduleDay;
	}

	/**
	 * Get the week day and week order from the mode code.
	 * 
	 * @param nModeCode
	 *            Mode code
	 * @param objWeek
	 *            Sun-Sat
	 * @param objOrderOfWeek
	 *            first, second, third or fourth.
	 */
	private void getTargetWeeksFromModeCodeTypeDayOfOrderWeek(int nModeCode,
			DataType<EnCntrJobScheduleDay> objWeek,
			DataType<Short> objOrderOfWeek) {
		// The weekday bits decode exactly as in the weekly decoder, so only the highest set bit
		// among bits 6 to 0 counts.
		int nCodeForWeek = nModeCode & 0x7F; // Last 7 bits of mode code.
		// The masked value keeps its bits in place, which is why the shifts below use 11 down to
		// 8. Bit 11 means week 1 and bit 8 means week 4. For example, mode 0x420 sets bits 10 and
		// 5, giving Monday of week 2.
		int nCodeOrderWeek = nModeCode & 0xF00; // Bits 8 to 11 of mode code.

		if (((nCodeForWeek >> 6) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Sunday);
		} else if (((nCodeForWeek >> 5) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Monday);
		} else if (((nCodeForWeek >> 4) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Tuesday);
		} else if (((nCodeForWeek >> 3) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Wednesday);
		} else if (((nCodeForWeek >> 2) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Thursday);
		} else if (((nCodeForWeek >> 1) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Friday);
		} else if (((nCodeForWeek >> 0) & 1) == 1) {
			objWeek.setValue(EnCntrJobScheduleDay.Saturday);
		}

		if (((nCodeOrderWeek >> 11) & 1) == 1) {
			objOrderOfWeek.setValue((short) 1);
		} else if (((nCodeOrderWeek >> 10) & 1) == 1) {
			objOrderOfWeek.setValue((short) 2);
		} else if (((nCodeOrderWeek >> 9) & 1) == 1) {
			objOrderOfWeek.setValue((short) 3);
		} else if (((nCodeOrderWeek >> 8) & 1) == 1) {
			objOrderOfWeek.setValue((short) 4);
		}

		
	}

	/**
	 * Get the month based date from the mode code.
	 * 
	 * @param nModeCode
	 *            Mode code
	 * @return Month day for the counter job.
	 */

	private List<Short> getTargetDaysFromModeCodeTypeMonthly(int nModeCode) {
		// Bit 31 is cleared, and the loop reads bits 30 down to 0 while counting days upward, so
		// the list is in ascending day order. For example, mode 0x40000001 sets bits 30 and 0 and
		// yields days 1 and 31.
		int nCode = (nModeCode & 0x7FFFFFFF);
		List<Short> lstDays = new ArrayList<Short>();
		short nDay = 1;
		int nvalue;
		// Bit 30 is day 1, bit 0 is day 31.
		for (int nIndex = 30; nIndex >= 0; nIndex--) {

			nvalue = nCode >> nIndex;
			if ((nvalue & 1) != 0) {
				
				lstDays.add(nDay);
			}

			// The day counter advances on every bit whether or not that bit is set, which keeps
			// bit index and day number in step: day = 31 minus index.
			nDay++;
		}

		return lstDays;
	}

	
	@Override
	public void SetEmailAttachmentSetting(String sEmailAttachPswd) throws WebIFException {
		
	}

}
