/*
 * Turns one row of counter data, given as a map from column name to value, into either an EC
 * object holding twelve-month eco totals or a Supply object holding per-type supply levels. Both
 * readers first copy four header columns (device id, ERP id and two UTC timestamps), then walk
 * numbered columns whose keys are an enum name plus "_" and an index. A failed read returns null
 * and is usually described by the shared m_objErrorInfo field, while bad counter values are also
 * logged as warnings. Every call overwrites that field, so a caller must read it after a null
 * result and before the next call. getSum can write the field too, so the eco reader clears it
 * before summing and checks it afterwards.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.EC;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyType;

/**
 * Each instance keeps the outcome of its last call in m_objErrorInfo, so rows read on several
 * threads need separate instances.
 */
public class CntrDataFileReader {

	// Maximum number of supply counters read per device
	private int m_nMaxSupplyCntrLen = 30;
	// Last error info
	private ErrorInfo m_objErrorInfo;

	/**
	 * Get the details of Eco counter
	 * 
	 * @param mapper
	 *            Map of CSV headers (keys) and values
	 * @return counter data pojo
	 */
	private EC getEcoCounterData(Map<String, Object> mapper) {
		// Counter pojo object
		EC objEcoCounter = null;
		// Counter value
		String sVal = "";
		// Counter Data
		String sData = "";
		// Local variable to store temporary counter values as float
		float fVal = -1f;
		// Counter enum offset for the month
		int nOffset = EnDCACounterData.ECO_ENG.getIndex();
		// Key
		String sKey = "";
		// Counter value temp variable
		float fEng = -1f;
		// These six totals receive the twelve-month sums; fEng and fCO2 come from getSumENGCO2 and
		// stay -1 when no month had data, while the other four come from getSum and are 0 in that
		// case.
		float fCO2 = -1f;
		float fOpe = -1f;
		float fPwr = -1f;
		float fIdle = -1f;
		float fSave = -1f;
		// DateUtil formate date and time as string input
		SimpleDateFormat dateFormatUTC = null;

		// Exceptions from date parsing, casting or missing map keys all end in the catch blocks
		// below, which record a distinct ErrorInfo code and fall through to the final null return.
		try {
			// Null check
			if (mapper == null) {
				// Set Error info
				m_objErrorInfo = new ErrorInfo(
						16887,
						"getEcoCounterData() :  Mapper is Null.");

				// Returning before any object is built means the caller never receives a partly
				// filled EC.
				return null;
			}

			// Counters Eng array
			float[] anECO_ENG = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
					-1 };
			// Counters CO2 array
			float[] anECO_CO2 = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
					-1 };
			// Counter array
			float[] anECO_OPE = new float[12];
			// counter array
			float[] anECO_PWR = new float[12];
			// Counter array
			float[] anECO_IDLE = new float[12];
			// Counter array
			float[] anECO_SAVE = new float[12];

			// Eco counter object creation
			objEcoCounter = new EC();

			// DateUtil formate date and time as string input
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			// Set time zone to UTC +0 GMT
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			// Loop thru the counter header part
			for (int nI = 0; nI < 4; nI++) {
				// Header value
				sData = mapper.get(EnDCACounterData.valueOf(nI).getName())
						.toString();

				// Check counter name an procced accordingly
				switch (EnDCACounterData.valueOf(nI)) {
				// Device ID
				case DEVICE_ID:
					// A missing header key makes mapper.get return null and the toString call
					// throw NullPointerException, which ends in the 16890 catch; an empty device
					// id is rejected here with code 11457.
					if (sData != null && !sData.isEmpty()) {
						// Update the device id to the object
						objEcoCounter.setDeviceID(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11457,
								"getEcoCounterData() : Device Id is null or empty.");

						return null;
					}
					break;
				// ERP ID
				case ERP_ID:
					// Update the ERP ID to the object
					objEcoCounter.ERP_ID = sData;
					// ERP_ID is the only header copied without an emptiness check, so an empty
					// string is kept as is.
					break;
				// DCA DATE TIME
				case DCA_DATETIME:
					// The timestamp must match yyyy/MM/dd'T'HH:mm:ss with a literal T and is read
					// as UTC; text that cannot be parsed throws ParseException and the whole read
					// ends in the 11460 catch.
					if (sData != null && !sData.isEmpty()) {
						// Update the DCA date
						objEcoCounter.DCA_DATETIME = dateFormatUTC
								.parse(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11458,
								"getEcoCounterData() : DCA_DATETIME is null or empty.");

						return null;
					}
					break;
				// DEVICE DATE TIME
				case DEVICE_DATETIME:
					// Same format and UTC rule as DCA_DATETIME; an unparseable value also ends in
					// the 11460 catch.
					if (sData != null && !sData.isEmpty()) {
						// Update the Device data date
						objEcoCounter.DEVICE_DATETIME = dateFormatUTC
								.parse(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11459,
								"getEcoCounterData() : DEVICE_DATETIME is null or empty.");

						return null;
					}
					break;
				// Indices 0 to 3 that resolve to any other enum value are skipped.
				default:
					break;
				}
			}

			// Loop thru the months
			for (int nI = 0; nI < 12; nI++) {
				// Month counters loop: ENG, CO2, OPE, PWR, IDLE, SAVE
				for (int nJ = 1; nJ <= 6; nJ++) {
					// The six counters of a month sit at six consecutive enum indices starting at
					// ECO_ENG's index, since nJ = 1 gives nOffset itself. For example nI = 2, nJ =
					// 2 looks up the enum at nOffset + 1 and appends "_3", naming that counter's
					// column for month 3.
					sKey = EnDCACounterData.valueOf(nJ + (nOffset - 1))
							.getName() + ("_" + (nI + 1));
					// A missing month column throws NullPointerException here, and the whole row
					// fails with code 16890 rather than only that month.
					sVal = mapper.get(sKey).toString();

					// Check the null & empty
					if (sVal != null) {
						// Trimming makes a blank cell count as empty, which leaves that month at
						// its default: -1 for ENG and CO2, 0 for the other four.
						sVal = sVal.trim();

						// Check counter is not empty
						if (!sVal.isEmpty()) {
							// Try pass the value to float variable
							try {
								// A value Float.parseFloat rejects is logged with the column key
								// and device id and makes the whole read return null.
								fVal = Float.parseFloat(sVal);
							}
							// Exception
							catch (Exception ex) {
								// Log warning
								DCALogManager
										.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getEcoCounterData() ---> Failed to convert "
												+ sKey
												+ " value for "
												+ objEcoCounter.getDeviceID());

								return null;
							}

							// Check counter name
							switch (EnDCACounterData.valueOf(nJ + (nOffset - 1))) {
							// Month counters for ENG
							case ECO_ENG:
								// The switch uses the same enum index that built the column name,
								// so each parsed value lands in its own counter's array at month
								// slot nI.
								anECO_ENG[nI] = fVal;
								break;
							// Month counters for CO2
							case ECO_CO2:
								anECO_CO2[nI] = fVal;
								break;
							// Month counters for OPE
							case ECO_OPE:
								anECO_OPE[nI] = fVal;
								break;
							// Month counters for PWR
							case ECO_PWR:
								anECO_PWR[nI] = fVal;
								break;
							// Month counters for IDLE
							case ECO_IDLE:
								anECO_IDLE[nI] = fVal;
								break;
							// Month counters for SAVE
							case ECO_SAVE:
								anECO_SAVE[nI] = fVal;
								break;
							default:
								break;
							}
						}
					}
				}
			}

			// Set Error info
			m_objErrorInfo = null;

			// Sub total count for 12 months
			fEng = getSumENGCO2(anECO_ENG);
			fCO2 = getSumENGCO2(anECO_CO2);
			// OPE, PWR, IDLE and SAVE are summed with getSum, which adds every month including any
			// negative value read from the file, whereas ENG and CO2 skip negatives. Any error
			// getSum records is caught by the check on m_objErrorInfo that follows.
			fOpe = getSum(anECO_OPE);
			fPwr = getSum(anECO_PWR);
			fIdle = getSum(anECO_IDLE);
			fSave = getSum(anECO_SAVE);

			// Set counters in the eco counter object
			objEcoCounter.ECO_ENG_12 = fEng;
			objEcoCounter.ECO_CO2_12 = fCO2;
			objEcoCounter.ECO_OPE_12 = fOpe;
			objEcoCounter.ECO_PWR_12 = fPwr;
			objEcoCounter.ECO_IDLE_12 = fIdle;
			objEcoCounter.ECO_SAVE_12 = fSave;

			// check for the error
			if (m_objErrorInfo != null) {
				// Return null
				return null;
			}
			// No error proceed
			else {
				// Return counter object
				return objEcoCounter;
			}
		}
		// Parsing exception
		catch (ParseException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					11460, ex);
		}
		// Class cast exception
		catch (ClassCastException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16888, ex);
		}
		// Number format exception
		catch (NumberFormatException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					11461, ex);
		}
		// Null pointer exception
		catch (NullPointerException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16890, ex);
		}
		// Exceptions
		catch (Exception ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16891, ex);
		}

		// On error return null
		return null;
	}

	/**
	 * Calculate total sum of the non-negative array values for ENG and CO2
	 * 
	 * @param anArray
	 *            Array to be sum of its value
	 * @return float value, -1 if no value is present
	 */
	private float getSumENGCO2(float[] anArray) {
		// Variable to store the sum
		float fSum = 0;
		// Records whether any month is 0 or more; -1 marks a month with no value, so an array of
		// only negatives means no data at all rather than a total of zero.
		boolean bEcoDataExist = false;

		try {
			// Check for resource
			if (anArray == null) {
				// Return -1 cause array is null
				return -1;
			}
			// Check any of the array element is >= 0
			for (int nI = 0; nI < anArray.length; nI++) {
				// Proceed to the sum
				if (anArray[nI] >= 0) {
					bEcoDataExist = true;
					break;
				}
			}
			// For {-1, 4.5, -1, 3, -1, ...} the first loop finds 4.5 and the second adds 4.5 + 3 =
			// 7.5; twelve -1 values return -1, while a single 0 among -1 values returns 0.
			if (!bEcoDataExist)
				return -1;
			// Loop thru the array
			for (int nI = 0; nI < anArray.length; nI++) {
				// Proceed to the sum if not negative
				if (anArray[nI] < 0)
					continue;
				else
					fSum += anArray[nI];
			}
			// Return sum
			return fSum;
		}
		// Handle exception
		catch (Exception ex) {
			// Return -1 cause exception occurred
			return -1;
		}
	}

	/**
	 * Calculate total sum of the array
	 * 
	 * @param anArray
	 *            Array to be sum of its value
	 * @return float value
	 */
	private float getSum(float[] anArray) {
		// Variable to store the sum
		float fSum = 0;

		// Unlike getSumENGCO2, every element is added, so {2.5, -1, 0, ...} gives 1.5. A null
		// array or an exception records an ErrorInfo in the shared field and returns 0, which the
		// eco reader detects through its later error check.
		try {
			// Check for resource
			if (anArray == null) {
				// Set Error info
				m_objErrorInfo = new ErrorInfo(
						16892,
						"getSum() :  Array is Null.");

				// Return zero total cause array is null
				return 0;
			}

			// Loop thru the array
			for (int nI = 0; nI < anArray.length; nI++) {
				// Proceed to the sum
				fSum += anArray[nI];
			}

			// Return sum
			return fSum;
		}
		// Handle exception
		catch (Exception ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16893, ex);

			// Return zero total cause exception occurred
			return 0;
		}
	}

	/**
	 * Get the details of Supply counter
	 * 
	 * @param mapper
	 *            Map of CSV headers (keys) and values
	 * @return counter data pojo
	 */
	private Supply getSupplyCounterData(Map<String, Object> mapper) {
		// Counter pojo object
		Supply objSupply = null;
		// Item key
		String sItemKey = "";
		// Item value holder
		String sItemVal = "";
		// Item value holder
		int nItemVal = 0;
		// Max Item key
		String sMaxItemKey = "";
		// Max Item value holder
		String sMaxItemVal = "";
		// Max Item value holder
		Long lMaxItemVal = 0L;
		// Item measure holder
		String sSubItemVal = "";
		// Item measure holder
		Long lSubItemVal = 0L;
		// Item measure key
		String sSubItemKey = "";
		// Supply enum key
		EnDCACounterData enSupplyKey = EnDCACounterData.SUPPLY_TYPE;
		// Counter Data
		String sData = "";
		// DateUtil formate date and time as string input
		SimpleDateFormat dateFormatUTC = null;

		// String to store the Special Color subItem
		Object special_color = "";

		// Header handling matches the eco reader, with its own codes: 11462 to 11464 for empty
		// values, 11465 for bad timestamps and 16897 for a missing header key.
		try {
			// Null check
			if (mapper == null) {
				// Set Error info
				m_objErrorInfo = new ErrorInfo(
						16894,
						"getSupplyCounterData() :  Mapper is Null.");

				return null;
			}

			// Supply counter object creation
			objSupply = new Supply();

			// DateUtil formate date and time as string input
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			// Set time zone to UTC +0 GMT
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			// Loop thru the counter header part
			for (int nI = 0; nI < 4; nI++) {
				// Header value
				sData = mapper.get(EnDCACounterData.valueOf(nI).getName())
						.toString();

				// Check counter name an procced accordingly
				switch (EnDCACounterData.valueOf(nI)) {
				// Device ID
				case DEVICE_ID:
					// A device id is mandatory here as well, and every warning logged for a failed
					// slot names it.
					if (sData != null && !sData.isEmpty()) {
						// Update the Device id to the object
						objSupply.setDeviceID(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11462,
								"getSupplyCounterData() : Device Id is null or empty.");

						return null;
					}
					break;
				// ERP ID
				case ERP_ID:
					// Update the ERP ID to the object
					objSupply.ERP_ID = sData;
					break;
				// DCA DATE TIME
				case DCA_DATETIME:
					if (sData != null && !sData.isEmpty()) {
						// Update the DCA date
						objSupply.DCA_DATETIME = dateFormatUTC.parse(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11463,
								"getSupplyCounterData() : DCA_DATETIME is null or empty.");

						return null;
					}
					break;
				// DEVICE DATE TIME
				case DEVICE_DATETIME:
					if (sData != null && !sData.isEmpty()) {
						// Update the Device data date
						objSupply.DEVICE_DATETIME = dateFormatUTC
								.parse(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11464,
								"getSupplyCounterData() : DEVICE_DATETIME is null or empty.");

						return null;
					}
					break;
				default:
					break;
				}
			}

			// Retreive Special Color
			special_color = mapper.get(EnDCACounterData.SPECIAL_COLOR.getName());
			// Special colour is optional: an absent key leaves Special_Color unset, and any
			// non-null value is turned into text with String.valueOf.
			if (special_color != null) {
				objSupply.Special_Color = String.valueOf(special_color);
			}
			// Set Error info
			m_objErrorInfo = null;

			// Proceed to counter parsing
			for (int nI = 1; nI <= m_nMaxSupplyCntrLen; nI++) {
				// Supply slots are numbered 1 to m_nMaxSupplyCntrLen, so slots above 30 are never
				// read. Each slot n is described by three columns: its type (SUPPLY_TYPE name plus
				// "_n"), its capacity (SUPPLY_MAX_CAPACITY) and its current level (SUPPLY_VALUE).
				sItemKey = enSupplyKey.getName().toString() + "_" + nI;
				// The value is cast rather than converted, so a non-String entry throws
				// ClassCastException and fails the row with 16895. A missing or blank type column
				// skips the slot without reading its capacity or level.
				sItemVal = (String) mapper.get(sItemKey);

				// Check the null & empty
				if (sItemVal != null) {
					sItemVal = sItemVal.trim();

					// Check counter is not empty
					if (!sItemVal.isEmpty()) {
						// Try pass the value to int variable
						try {
							// The type must be an integer; anything else is logged and makes the
							// whole read return null.
							nItemVal = Integer.parseInt(sItemVal);
						}
						// Exception
						catch (Exception ex) {
							// Log warning
							DCALogManager
									.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getSupplyCounterData() ---> Failed to convert "
											+ enSupplyKey.getName().toString()
											+ "_"
											+ nI
											+ " value for "
											+ objSupply.getDeviceID());

							return null;
						}

						// Get max capacity
						sMaxItemKey = EnDCACounterData.SUPPLY_MAX_CAPACITY
								.getName() + "_" + nI;
						// Capacity is optional: a missing, blank or unparseable value becomes -1,
						// which later turns off the percentage conversion, and only the
						// unparseable case is logged.
						sMaxItemVal = (String) mapper.get(sMaxItemKey);
						if (sMaxItemVal == null)
							sMaxItemVal = "-1";

						sMaxItemVal = sMaxItemVal.trim();

						if (sMaxItemVal.isEmpty())
							sMaxItemVal = "-1";

						// Try pass the value to long variable
						try {
							lMaxItemVal = Long.parseLong(sMaxItemVal);
						}
						// Exception
						catch (Exception ex) {
							lMaxItemVal = -1L;
							// Log warning
							DCALogManager
									.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getSupplyCounterData() ---> Failed to convert "
											+ EnDCACounterData.SUPPLY_MAX_CAPACITY
													.getName()
											+ "_"
											+ nI
											+ " value for "
											+ objSupply.getDeviceID());
						}

						// Get sub item values
						sSubItemKey = EnDCACounterData.SUPPLY_VALUE.getName()
								+ "_" + nI;
						// Once a slot has a type, its level column must exist, because toString on
						// a missing entry throws NullPointerException and fails the row with
						// 16897; a blank level skips the slot.
						sSubItemVal = mapper.get(sSubItemKey).toString();

						// Check the null & empty
						if (sSubItemVal != null) {
							sSubItemVal = sSubItemVal.trim();

							// Check counter is not empty
							if (!sSubItemVal.isEmpty()) {
								// Try pass the value to long variable
								try {
									// A level Long.parseLong rejects is logged and makes the whole
									// read return null.
									lSubItemVal = Long.parseLong(sSubItemVal);

									// Convert to percentage of max capacity
									if (lMaxItemVal > 0 && lSubItemVal >= 0
											&& lMaxItemVal >= lSubItemVal) {
										// Integer division truncates, so a level of 37 with
										// capacity 120 gives 3700 / 120 = 30. When capacity is -1
										// or 0, the level is negative, or it exceeds the capacity,
										// the raw level is stored unchanged, so a field may hold
										// either a percentage or a raw count.
										lSubItemVal = lSubItemVal * 100
												/ lMaxItemVal;
									}
								}
								// Exception
								catch (Exception ex) {
									// Log warning
									DCALogManager
											.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getSupplyCounterData() ---> Failed to convert "
													+ EnDCACounterData.SUPPLY_VALUE
															.getName()
													+ "_"
													+ nI
													+ " value for "
													+ objSupply.getDeviceID());

									return null;
								}

								// Check supply type
								switch (enumSupplyType.valueOf(nItemVal)) {
								// Supply POJO Mapper
								case Other:
									// Each supply type writes only its own field, so when two
									// slots carry the same type the later slot overwrites the
									// earlier one. Types not listed fall to default and are
									// dropped, and fields for types absent from the row keep the
									// values Supply starts with.
									objSupply.Other = lSubItemVal;
									break;
								case Unknown:
									objSupply.Unknown = lSubItemVal;
									break;
								case Toner_Cartridge_Black:
									objSupply.Toner_Cartridge_Black = lSubItemVal;
									break;
								case Toner_Cartridge_Cyan:
									objSupply.Toner_Cartridge_Cyan = lSubItemVal;
									break;
								case Toner_Cartridge_Magenta:
									objSupply.Toner_Cartridge_Magenta = lSubItemVal;
									break;
								case Toner_Cartridge_Yellow:
									objSupply.Toner_Cartridge_Yellow = lSubItemVal;
									break;
								case Toner_Cartridge_Special:
									objSupply.Toner_Cartridge_Special = lSubItemVal;
									break;
								case Developer_Cartridge_Black:
									objSupply.Developer_Cartridge_Black = lSubItemVal;
									break;
								case Developer_Cartridge_Cyan:
									objSupply.Developer_Cartridge_Cyan = lSubItemVal;
									break;
								case Developer_Cartridge_Magenta:
									objSupply.Developer_Cartridge_Magenta = lSubItemVal;
									break;
								case Developer_Cartridge_Yellow:
									objSupply.Developer_Cartridge_Yellow = lSubItemVal;
									break;
								case Drum_Cartridge_Black:
									objSupply.Drum_Cartridge_Black = lSubItemVal;
									break;
								case Drum_Cartridge_Cyan:
									objSupply.Drum_Cartridge_Cyan = lSubItemVal;
									break;
								case Drum_Cartridge_Magenta:
									objSupply.Drum_Cartridge_Magenta = lSubItemVal;
									break;
								case Drum_Cartridge_Yellow:
									objSupply.Drum_Cartridge_Yellow = lSubItemVal;
									break;
								case Imaging_Unit_Black:
									objSupply.Imaging_Unit_Black = lSubItemVal;
									break;
								case Imaging_Unit_Cyan:
									objSupply.Imaging_Unit_Cyan = lSubItemVal;
									break;
								case Imaging_Unit_Magenta:
									objSupply.Imaging_Unit_Magenta = lSubItemVal;
									break;
								case Imaging_Unit_Yellow:
									objSupply.Imaging_Unit_Yellow = lSubItemVal;
									break;
								case Print_Unit_Black:
									objSupply.Print_Unit_Black = lSubItemVal;
									break;
								case Print_Unit_Cyan:
									objSupply.Print_Unit_Cyan = lSubItemVal;
									break;
								case Print_Unit_Magenta:
									objSupply.Print_Unit_Magenta = lSubItemVal;
									break;
								case Print_Unit_Yellow:
									objSupply.Print_Unit_Yellow = lSubItemVal;
									break;
								case OPC_Drum_Cartridge:
									objSupply.OPC_Drum_Cartridge = lSubItemVal;
									break;
								case Toner_Filter:
									objSupply.Toner_Filter = lSubItemVal;
									break;
								case Toner_Recovery_box:
									objSupply.Toner_Recovery_box = lSubItemVal;
									break;
								case Developer_Unit:
									objSupply.Developer_Unit = lSubItemVal;
									break;
								case DC_Unit:
									objSupply.DC_Unit = lSubItemVal;
									break;
								case Imaging_Cartridge:
									objSupply.Imaging_Cartridge = lSubItemVal;
									break;
								case Image_Transfer_Belt_Unit:
									objSupply.Image_Transfer_Belt_Unit = lSubItemVal;
									break;
								case Fuser_Unit:
									objSupply.Fuser_Unit = lSubItemVal;
									break;
								case Humidifier_Tank:
									objSupply.Humidifier_Tank = lSubItemVal;
									break;
								case Color_Toner_Dust_Filter:
									objSupply.Color_Toner_Dust_Filter = lSubItemVal;
									break;
								case Ozone_Filter:
									objSupply.Ozone_Filter = lSubItemVal;
									break;
								case Paper_Dust_Remover:
									objSupply.Paper_Dust_Remover = lSubItemVal;
									break;
								case Paste_Hopper:
									objSupply.Paste_Hopper = lSubItemVal;
									break;
								case Binding_Element:
									objSupply.Binding_Element = lSubItemVal;
									break;
								case Perfect_Binder_Cover_Tray:
									objSupply.Perfect_Binder_Cover_Tray = lSubItemVal;
									break;
								case PI_Main_Tray:
									objSupply.PI_Main_Tray = lSubItemVal;
									break;
								case PI_Sub_Tray:
									objSupply.PI_Sub_Tray = lSubItemVal;
									break;
								case Hole_Punch_Scrap_Box:
									objSupply.Hole_Punch_Scrap_Box = lSubItemVal;
									break;
								case Punch_Dust_Box:
									objSupply.Punch_Dust_Box = lSubItemVal;
									break;
								case Z_Fold_Punch_Dust_Box:
									objSupply.Z_Fold_Punch_Dust_Box = lSubItemVal;
									break;
								case Staple_Cartridge:
									objSupply.Staple_Cartridge = lSubItemVal;
									break;
								case Staple_Dust_Box:
									objSupply.Staple_Dust_Box = lSubItemVal;
									break;
								case Staple_Unit:
									objSupply.Staple_Unit = lSubItemVal;
									break;
								case Staple_Unit1:
									objSupply.Staple_Unit1 = lSubItemVal;
									break;
								case Staple_Unit2:
									objSupply.Staple_Unit2 = lSubItemVal;
									break;
								case Staple_Unit3:
									objSupply.Staple_Unit3 = lSubItemVal;
									break;
								case Front_Staple:
									objSupply.Front_Staple = lSubItemVal;
									break;
								case Rear_Staple:
									objSupply.Rear_Staple = lSubItemVal;
									break;
								case Saddle_Staple_Cartridge:
									objSupply.Saddle_Staple_Cartridge = lSubItemVal;
									break;
								case Saddle_Staple_Cartridge1:
									objSupply.Saddle_Staple_Cartridge1 = lSubItemVal;
									break;
								case Saddle_Staple_Cartridge2:
									objSupply.Saddle_Staple_Cartridge2 = lSubItemVal;
									break;
								case Transfer_Belt:
									objSupply.Transfer_Belt = lSubItemVal;
									break;
								case Transfer_Roller:
									objSupply.Transfer_Roller = lSubItemVal;
									break;
								case Transfer_Unit:
									objSupply.Transfer_Unit = lSubItemVal;
									break;
								case Trim_Scrap_box:
									objSupply.Trim_Scrap_box = lSubItemVal;
									break;
								case Trimmer_Receiver:
									objSupply.Trimmer_Receiver = lSubItemVal;
									break;
								case Trimming_Dust_Box:
									objSupply.Trimming_Dust_Box = lSubItemVal;
									break;
								case Waste_Paper_Box:
									objSupply.Waste_Paper_Box = lSubItemVal;
									break;
								case Waste_Toner_Box:
									objSupply.Waste_Toner_Box = lSubItemVal;
									break;
								case Maintenance_Kit:
									objSupply.Maintenance_Kit = lSubItemVal;
									break;
								case Saddle_Stitcher_Trim_Scrap_Box:
									objSupply.Saddle_Stitcher_Trim_Scrap_Box = lSubItemVal;
									break;
								case PB_Trim_Scrap_Box:
									objSupply.PB_Trim_Scrap_Box = lSubItemVal;
									break;
								case Saddle_Stitcher_Slitter_Box:
									objSupply.Saddle_Stitcher_Slitter_Box = lSubItemVal;
									break;
								case Cyclone_Box:
									objSupply.Cyclone_Box = lSubItemVal;
									break;
								default:
									break;
								}
							}
						}
					}
				}
			}

			// check for the error
			if (m_objErrorInfo != null) {
				// Return null
				return null;
			}
			// No error proceed
			else {
				// Return counter object
				return objSupply;
			}
		}
		// Parsing exception
		catch (ParseException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					11465, ex);
		}
		// Class cast exception
		catch (ClassCastException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16895, ex);
		}
		// Number format exception
		catch (NumberFormatException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					11466, ex);
		}
		// Null pointer exception
		catch (NullPointerException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16897, ex);
		}
		// Exceptions
		catch (Exception ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16898, ex);
		}

		// On error return null
		return null;
	}
}
