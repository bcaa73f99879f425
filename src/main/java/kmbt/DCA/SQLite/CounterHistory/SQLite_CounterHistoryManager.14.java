/*
 * Builds per-device counter history records: getDevCntrDataRangeDate turns one counter record into
 * a period whose start and end are both the record's DCA_DATETIME, and updateDeviceInfo merges
 * that period into the matching history slot of the device info. getCounterDataSQLiteDBPath
 * resolves the CounterHistory.db location for the current OS, and convertStringToDate parses UTC
 * timestamps. Failures never throw: each method records an ErrorInfo with its own code in the
 * shared m_objErrorInfo field and returns null.
 */
package kmbt.DCA.SQLite.CounterHistory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.CounterData;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EC;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.HistoryPeriodData;
import kmbt.DCA.File.CounterHistory.Option;
import kmbt.DCA.File.CounterHistory.ROMVersion;
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.CounterHistory.TCKIP;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
 * Every failure path writes m_objErrorInfo, so a caller should read it right after a null result,
 * before the next call overwrites it.
 */
public class SQLite_CounterHistoryManager {

	/**
	 * One formatter instance serves every conversion on this object, so its time zone setting
	 * carries over between calls.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	
	/**
	 * Holds only the most recent failure; no method here resets it on success, so a stale value
	 * can remain after a later successful call.
	 */
	private ErrorInfo m_objErrorInfo;
	

	/**
	 * Returns a single-instant period, start equal to end, taken from the record's DCA_DATETIME,
	 * or null when the counter type is None, unlisted, or the payload cannot be cast.
	 */
	private HistoryPeriodData getDevCntrDataRangeDate(CounterData objCounterData) {
		EnClassification enCntrType = EnClassification.None;
		HistoryPeriodData objHistoryPeriodData = null;
		try {
			if (objCounterData == null) {
				this.m_objErrorInfo = new ErrorInfo(23397,"getDevCntrDataRangeDate - Invalid Function Argument(objCounterData)");
				return null;
			}
			enCntrType = objCounterData.getCounterType();
			objHistoryPeriodData = new HistoryPeriodData();
			switch (enCntrType) {
			case TotalCounter:
				// Total counters accept two payload classes; a payload that is neither leaves the
				// period's dates unset here, yet the non-null period is still returned.
				if (objCounterData.getCntrData() instanceof TC) {
					// we consider DCA_DATETIME for total counter details
					TC objTC = (TC) objCounterData.getCntrData();
					objHistoryPeriodData.setStartDate(objTC.DCA_DATETIME);
					objHistoryPeriodData.setEndDate(objTC.DCA_DATETIME);
				} else if (objCounterData.getCntrData() instanceof TCKIP) {
					// we consider DCA_DATETIME for TCKIP details
					TCKIP objTCKIP = (TCKIP) objCounterData.getCntrData();
					objHistoryPeriodData.setStartDate(objTCKIP.DCA_DATETIME);
					objHistoryPeriodData.setEndDate(objTCKIP.DCA_DATETIME);
				}
				break;
			case SizeCounter:
				// we consider DCA_DATETIME for Size counter details
				SC objSC = (SC) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(objSC.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(objSC.DCA_DATETIME);
				break;
			case EcoCounter:
				// we consider DCA_DATETIME for EC counter details
				EC objEC = (EC) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(objEC.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(objEC.DCA_DATETIME);
				break;
			case Alert:
				// we consider DCA_DATETIME for Alert details
				DS objDS = (DS) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(objDS.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(objDS.DCA_DATETIME);
				break;
			case Supply:
				// we consider DCA_DATETIME for Supply details
				Supply objSupply = (Supply) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(objSupply.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(objSupply.DCA_DATETIME);
				break;
			case ROMVersion:
				// we consider DCA_DATETIME for ROM version details
				ROMVersion obROMInfo = (ROMVersion) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(obROMInfo.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(obROMInfo.DCA_DATETIME);
				break;
			case Option:
				// we consider DCA_DATETIME for Option details
				Option obOptionInfo = (Option) objCounterData.getCntrData();
				objHistoryPeriodData.setStartDate(obOptionInfo.DCA_DATETIME);
				objHistoryPeriodData.setEndDate(obOptionInfo.DCA_DATETIME);
				break;
			case None:
				this.m_objErrorInfo = new ErrorInfo(23398,"getDevCntrDataRangeDate - Invalid CounterType(None)");
				objHistoryPeriodData = null;
				break;
			default:
				this.m_objErrorInfo = new ErrorInfo(23399,"getDevCntrDataRangeDate - Invalid CounterType(default)");
				objHistoryPeriodData = null;
				break;
			}
		} catch (Exception ex) {
			this.m_objErrorInfo = new ErrorInfo(23320,ex);
			objHistoryPeriodData = null;
		}
		return objHistoryPeriodData;
	}

	/**
	 * Produces a new DeviceCnterInfo instead of editing objDeviceInfo: all seven history periods
	 * are carried over, then only the slot for the record's counter type is replaced by the merged
	 * period. When bCounterTypeNodeExists is true, that slot in objDeviceInfo must already hold
	 * non-null dates, or the resulting NullPointerException becomes error 23321.
	 */
	private DeviceCnterInfo updateDeviceInfo(String sDevID, Date dtLastUpdate, Long nTC, int nTCUnit, CounterData objCntrData, DeviceCnterInfo objDeviceInfo, boolean bCounterTypeNodeExists) {

		DeviceCnterInfo objUpdatedDeviceInfo = null;
		HistoryPeriodData objHistPeriodData = null;
		Date dtFileStartDate = null;
		Date dtFileEndDate = null;
		Date dtInputStartDate = null;
		Date dtInputEndDate = null;
		try {
			objUpdatedDeviceInfo = new DeviceCnterInfo();
			objUpdatedDeviceInfo.setDeviceID(sDevID);
			// Both null and -1 become -1L; any other value, including other negatives, is stored
			// unchanged.
			if (nTC == null || nTC == -1)
				objUpdatedDeviceInfo.setTC(-1L);
			else
				objUpdatedDeviceInfo.setTC(nTC);

			// Any negative unit collapses to -1, so -5 is stored as -1.
			if (nTCUnit > -1)
				objUpdatedDeviceInfo.setTCUnit(nTCUnit);
			else
				objUpdatedDeviceInfo.setTCUnit(-1);

			objUpdatedDeviceInfo.setLastUpdateDate(dtLastUpdate);

			objHistPeriodData = getDevCntrDataRangeDate(objCntrData);
			// m_objErrorInfo has already been set by getDevCntrDataRangeDate, so nothing is added
			// here.
			if (objHistPeriodData == null)
				return null;

			// by default assign all history periods from the existing
			// data store. Inside the switch statement we override the same
			// for that type from the db and update it with the new counter
				objUpdatedDeviceInfo.setDevStatusHistory(objDeviceInfo.getDevStatusHistory());
				// A null objDeviceInfo fails on these getters and ends in error 23321 through the
				// catch.
				objUpdatedDeviceInfo.setEcoCntrHistoryPeriod(objDeviceInfo.getEcoCntrHistoryPeriod());
				objUpdatedDeviceInfo.setSizeCntrHistPeriod(objDeviceInfo.getSizeCntrHistPeriod());
				objUpdatedDeviceInfo.setSupplyCntrHistoryPeriod(objDeviceInfo.getSupplyCntrHistoryPeriod());
				objUpdatedDeviceInfo.setTotalCntrHistPeriod(objDeviceInfo.getTotalCntrHistPeriod());
				objUpdatedDeviceInfo.setDevROMHistoryPeriod(objDeviceInfo.getDevROMHistoryPeriod());
				objUpdatedDeviceInfo.setDevOptionHistoryPeriod(objDeviceInfo.getDevOptionHistoryPeriod());
			

			dtInputStartDate = objHistPeriodData.getStartDate();
			dtInputEndDate = objHistPeriodData.getEndDate();
			// objCntrData is known to be non-null here because a null argument already made the
			// range lookup return null.
			switch (objCntrData.getCounterType()) {
			case TotalCounter:
				// The merge keeps the earlier start and the later end. Example: stored period from
				// day 3 to day 9 and an input instant on day 12 gives day 3 to day 12; an input on
				// day 5 leaves day 3 to day 9. With no existing node, the single-instant input
				// period is stored as is.
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getTotalCntrHistPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getTotalCntrHistPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				// The period object returned by getDevCntrDataRangeDate is modified in place and
				// stored directly.
				objUpdatedDeviceInfo.setTotalCntrHistPeriod(objHistPeriodData);
				break;
			case SizeCounter:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getSizeCntrHistPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getSizeCntrHistPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setSizeCntrHistPeriod(objHistPeriodData);
				break;
			case EcoCounter:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getEcoCntrHistoryPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getEcoCntrHistoryPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setEcoCntrHistoryPeriod(objHistPeriodData);
				break;
			case Alert:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getDevStatusHistory().getStartDate();
					dtFileEndDate = objDeviceInfo.getDevStatusHistory().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setDevStatusHistory(objHistPeriodData);
				break;
			case Supply:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getSupplyCntrHistoryPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getSupplyCntrHistoryPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setSupplyCntrHistoryPeriod(objHistPeriodData);
				break;
			case ROMVersion:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getDevROMHistoryPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getDevROMHistoryPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setDevROMHistoryPeriod(objHistPeriodData);
				break;
			case Option:
				if (bCounterTypeNodeExists) {
					dtFileStartDate = objDeviceInfo.getDevOptionHistoryPeriod().getStartDate();
					dtFileEndDate = objDeviceInfo.getDevOptionHistoryPeriod().getEndDate();
					if (dtFileStartDate.compareTo(dtInputStartDate) < 0)
						objHistPeriodData.setStartDate(dtFileStartDate);
					if (dtFileEndDate.compareTo(dtInputEndDate) > 0)
						objHistPeriodData.setEndDate(dtFileEndDate);
				}
				objUpdatedDeviceInfo.setDevOptionHistoryPeriod(objHistPeriodData);
				break;
			// None cannot reach here, since getDevCntrDataRangeDate already returned null for it;
			// only enum values not listed above land here.
			default:
				this.m_objErrorInfo = new ErrorInfo(23400,"updateDeviceInfo - Invalid CounterType(default)");
				objUpdatedDeviceInfo = null;
				break;
			}
			return objUpdatedDeviceInfo;
		} catch (Exception ex) {
			this.m_objErrorInfo = new ErrorInfo(23321,ex);
			objUpdatedDeviceInfo = null;
		}

		return objUpdatedDeviceInfo;

	}


	/**
	 * Returns the full path to CounterHistory.db inside the counter history folder under the
	 * OS-wide data directory, or null with error 23401 for an unsupported OS and 23322 on any
	 * exception.
	 */
	private String getCounterDataSQLiteDBPath() {
		DCAUtility objUtil = null;
		EnOSType enOsType = EnOSType.NOTSUPPORTED;
		String sCommEnvPath = "";
		String sFilePath = "";
		try {
			objUtil = new DCAUtility();
			enOsType = objUtil.getOSType();

			switch (enOsType) {
			case WINDOWS:
				// 35 is the common application data folder (CSIDL_COMMON_APPDATA)
				sCommEnvPath = WindowsEnvironment.getPath(35);
				// File.separator keeps the joined path valid on either supported OS.
				sFilePath = objUtil.getCounterHistFolderPath(sCommEnvPath) + File.separator + "CounterHistory.db";
				break;
			case LINUX:
				sFilePath = objUtil.getCounterHistFolderPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator
						+ "CounterHistory.db";
				break;
			default:
				this.m_objErrorInfo = new ErrorInfo(23401,"getCounterDataSQLiteDBPath : This OS is not supported");
				sFilePath = null;
				break;
			}
		} catch (Exception ex) {
			this.m_objErrorInfo = new ErrorInfo(23322,ex);
			sFilePath = null;
		}

		return sFilePath;
	}


	/**
	 * Parses text in the "yyyy/MM/dd HH:mm:ss" pattern as UTC, returning null on any exception
	 * such as unparseable or null input, without recording an ErrorInfo, so callers see only the
	 * null.
	 */
	private Date convertStringToDate(String sDate) {
		Date dt = null;
		try {

			// The zone is set on every call because the formatter is shared; the effect persists
			// for any later use of dateFormat.
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

			// DateFormat.parse(String) reads from the start of the text and need not consume all
			// of it, so trailing characters after a valid timestamp are ignored.
			dt = dateFormat.parse(sDate);

		} catch (Exception e) {
			dt = null;
		}

		return dt;
	}

}
