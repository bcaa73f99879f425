/*
 * Builds an SC record of per-type counters from a flat String-keyed map. Four header entries
 * supply the device ID, ERP_ID and two UTC timestamps, and up to forty numbered slot pairs each
 * carry a type code and a count. getSizeCounterData reads the headers first, then walks the slots,
 * turns each type code into a case number through an ordinal-indexed lookup, and stores the count
 * in the matching SC field. Every failure returns null; most also record an ErrorInfo code in
 * m_objErrorInfo, but a slot whose type or count will not parse is only logged as a warning.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSizeCounterDataType;

/**
 * Stateful between calls: a caller that gets null from getSizeCounterData reads m_objErrorInfo to
 * learn why, so one instance should not be shared by concurrent calls.
 */
public class CntrDataFileReader {
    /**
     * Error from the most recent failed parse. getSizeCounterData assigns it only on failure and
     * never resets it on success, so a stale error from an earlier call can remain after a later
     * successful one.
     */
    private ErrorInfo                 m_objErrorInfo;
    /**
     * Number of numbered slots scanned: key suffixes run from 1 to this value inclusive, so with
     * 40 the last keys read end in "_40" and any higher-numbered slot in the map is ignored.
     */
    private int m_nMaxSizeCntrLen=40;
    /**
     * Static, volatile int array shared by all instances, named like the lookup that the first
     * switch calls with an EnDCACounterData ordinal to get its case number.
     */
    private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$CSRCCounterDataHelper$EnDCACounterData;
    /**
     * Static, volatile int array shared by all instances, named like the lookup that the second
     * switch calls with an enumSizeCounterDataType ordinal to get its case number.
     */
    private static volatile int[] $SWITCH_TABLE$kmbt$csrc$dca$DevicePlugin$Products$Enumerates$enumSizeCounterDataType;

	/**
	 * Returns a populated SC, or null on any failure. Header entries are read before slots because
	 * the slot warnings print the device ID already set in the first pass.
	 */
	private SC getSizeCounterData(Map<String, Object> mapper)
    {
		// Stays null until the mapper check passes, so an early return never builds a partial
		// record.
		SC					objSizeCounter = null;		
		String sItemVal = "";
		int nItemVal = 0;		

		String sSubItemVal = "";
		// Boxed and declared outside the slot loop, so it keeps the last parsed count; the warning
		// on a failed count parse prints this previous value, not the rejected text.
		Long nSubItemVal=0l;
		// Fixed to SIZETYPE; only its name is used, as the middle part of every slot's type key.
		EnDCACounterData enSCKey = EnDCACounterData.SIZETYPE ;
		// A fresh formatter per call, so no SimpleDateFormat state is shared between calls or
		// instances.
		SimpleDateFormat dateFormatUTC=null;

		try
		{			

			// A null map is rejected with code 16882 before anything is allocated.
			if(mapper==null)
			{
				m_objErrorInfo = new ErrorInfo(
						16882, "getSizeCounterData() : Mapper is null.");
				return null;
			}	
			objSizeCounter = new SC();						
			
			// Header timestamps must match year/month/day, a literal T, then hour:minute:second,
			// e.g. "yyyy/MM/dd'T'HH:mm:ss" with values in place. SimpleDateFormat is lenient by
			// default, so month 13 rolls into the next year instead of failing.
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			// Pins interpretation to UTC, so the resulting Date does not shift with the host's
			// default time zone.
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			
			Object oData = null;
			String sData = null;
			// Reads exactly four header entries, looked up by the EnDCACounterData constants that
			// valueOf returns for 0 to 3; each constant's name is the map key.
			for (int nI = 0; nI < 4; nI++)
			{
				// A missing header key yields null here, and calling toString on it throws a
				// NullPointerException that the outer handler turns into code 16885.
				oData = mapper.get(EnDCACounterData.valueOf(nI).getName());
				sData = oData.toString();
				// case numbers follow the order of the enum's switch table
				switch ($SWITCH_TABLE$kmbt$DCA$File$CSRCCounterDataHelper$EnDCACounterData()[EnDCACounterData.valueOf(nI).ordinal()]) 
				{

					// Device ID is mandatory; an empty string fails with 11452 and returns null
					// before the timestamps are parsed.
					case 1:
						if((sData == null) || (sData.isEmpty()))
						{
							m_objErrorInfo = new ErrorInfo(11452,
												"getSizeCounterData() : Device Id is null or empty.");
							return null;
						}
						objSizeCounter.setDeviceID(sData);
						break;
					
					// ERP_ID has no emptiness check, so an empty string is stored as is.
					case 2:
			            objSizeCounter.ERP_ID = sData;
			            break;
					
					// DCA_DATETIME must be non-empty (11453); a non-empty value that does not
					// match the pattern throws a ParseException, which becomes code 11455.
					case 3:
						if((sData == null) || (sData.isEmpty()))
						{
							m_objErrorInfo = new ErrorInfo(11453,
												"getSizeCounterData() : DCA_DATETIME is null or empty.");
							return null;
						}
			            // parse(String) reads from the start of the text and can accept trailing
			            // characters after a complete match.
			            objSizeCounter.DCA_DATETIME = dateFormatUTC.parse(sData);					
			            break;
	
					// DEVICE_DATETIME follows the same rules as DCA_DATETIME, with 11454 for an
					// empty value.
					case 4:
						if((sData == null) || sData.isEmpty())
						{
							m_objErrorInfo = new ErrorInfo(11454,
												"getSizeCounterData() : DEVICE_DATETIME is null or empty.");
							return null;
						}
						objSizeCounter.DEVICE_DATETIME = dateFormatUTC.parse(sData);
			            break;						
					
					// A case number outside 1 to 4 sets no field; the loop then moves on to the
					// next header.
					default:
	                break;					
				}			
			}
			
			//Parsing the counter value
			for (int nI = 1; nI <= m_nMaxSizeCntrLen; nI++)
            {
				// Built from the SIZETYPE name, so the key reads "SC_" plus that name plus "_"
				// plus the slot number.
				String sItemKey = "SC_" + enSCKey.getName().toString() + "_" + nI;
				// Same shape as the type key, using the SIZECOUNT name, so both keys of a slot
				// share one suffix.
				String sSubItemKey = "SC_" + EnDCACounterData.SIZECOUNT.getName()+ "_" + nI;				
				
				// A slot number absent from the map raises a NullPointerException here, which ends
				// the whole parse with code 16885 rather than skipping that slot.
				sItemVal =  mapper.get(sItemKey).toString();
				if (sItemVal == null) 
				{
	                continue;
	            }
				// Trimming first means a value of only spaces counts as empty and the slot is
				// skipped.
				sItemVal = sItemVal.trim();

				// A blank type skips the slot without reading its count key, so a count present
				// for that slot is ignored.
				if (sItemVal.isEmpty()) 
				{
	                continue;
	            }

				// Type codes must be plain decimal ints; "7" passes, while "7.0" or a value above
				// 2147483647 fails.
				try
				{
					nItemVal = Integer.parseInt(sItemVal);
				}
				catch(Exception ex)
				{
					// This path logs a warning and returns null without setting m_objErrorInfo, so
					// the caller sees null with whatever error was stored earlier.
					DCALogManager.Warn("CSRC Counter Data Helper\t" + "CntrDataFileReader ---> getSizeCounterData() ---> Failed to convert " + sItemKey + " Value: " + nItemVal + " value for " + objSizeCounter.getDeviceID());
					return null;
				}	
				
				// Read only after the type parsed, so a slot with a valid type but no count key
				// stops the parse through the NullPointerException handler.
				sSubItemVal = mapper.get(sSubItemKey).toString();
				if (sSubItemVal == null) 
				{
	                continue;
	            }
				sSubItemVal = sSubItemVal.trim();

				// A blank count skips the slot even though its type parsed, leaving that SC field
				// as the SC constructor set it.
				if (sSubItemVal.isEmpty()) 
				{
	                continue;
	            }
				// Counts are parsed as long with no range check, so "-5" is stored as minus five
				// and counts above the int range are kept whole.
				try
				{
					nSubItemVal = Long.parseLong(sSubItemVal);
				}
				catch(Exception ex)
				{
					// Like the type failure, this logs and returns null without recording an
					// ErrorInfo.
					DCALogManager.Warn("CSRC Counter Data Helper\t" + "CntrDataFileReader ---> getSizeCounterData() ---> Failed to convert ID: " + sSubItemKey + " Value: " + nSubItemVal + " value for " + objSizeCounter.getDeviceID());
					return null;
				}	
			
				// case numbers follow the order of the size type enum's switch table
				switch ($SWITCH_TABLE$kmbt$csrc$dca$DevicePlugin$Products$Enumerates$enumSizeCounterDataType()[enumSizeCounterDataType.valueOf(nItemVal).ordinal()])
	            {
	                                // Each case writes exactly one SC field and breaks, so one
	                                // slot never changes more than one counter and cases never
	                                // fall through into each other.
	                                case 1:
	                                	objSizeCounter.other = nSubItemVal;
	                                    break;
	                                case 2:
	                                	objSizeCounter.normalPaper = nSubItemVal;
	                                    break;
	                                case 3:
	                                	objSizeCounter.Unknown = nSubItemVal;
	                                    break;
	                                case 4:
	                                	objSizeCounter.banner = nSubItemVal;
	                                    break;
	                                case 5:
	                                	objSizeCounter.recycledpaper1 = nSubItemVal;
	                                    break;
	                                case 6:
	                                	objSizeCounter.recycledpaper2 = nSubItemVal;
	                                    break;
	                                case 7:
	                                	objSizeCounter.finePaper1 = nSubItemVal;
	                                    break;
	                                case 8:
	                                	objSizeCounter.finePaper2 = nSubItemVal;
	                                    break;
	                                case 9:
	                                	objSizeCounter.postCard = nSubItemVal;
	                                    break;
	                                case 10:
	                                	objSizeCounter.envelope = nSubItemVal;
	                                    break;
	                                case 11:
	                                	objSizeCounter.ohp = nSubItemVal;
	                                    break;
	                                case 12:
	                                	objSizeCounter.ohp2 = nSubItemVal;
	                                    break;
	                                case 13:
	                                	objSizeCounter.labelPaper = nSubItemVal;
	                                    break;
	                                case 14:
	                                	objSizeCounter.tracePaper = nSubItemVal;
	                                    break;
	                                case 15:
	                                	objSizeCounter.basePaper1 = nSubItemVal;
	                                    break;
	                                case 16:
	                                	objSizeCounter.basePaper2 = nSubItemVal;
	                                    break;
	                                case 17:
	                                	objSizeCounter.coatedPaper1 = nSubItemVal;
	                                    break;
	                                case 18:
	                                	objSizeCounter.coatedPaper2 = nSubItemVal;
	                                    break;
	                                case 19:
	                                	objSizeCounter.bookPaper = nSubItemVal;
	                                    break;
	                                case 20:
	                                	objSizeCounter.roughPaper = nSubItemVal;
	                                    break;
	                                case 21:
	                                	objSizeCounter.blankInsertSheet = nSubItemVal;
	                                    break;
	                                // Cases 22 to 29 fill userDefined1 to userDefined8 in
	                                // ascending order, one case per field.
	                                case 22:
	                                	objSizeCounter.userDefined1 = nSubItemVal;
	                                    break;
	                                case 23:
	                                	objSizeCounter.userDefined2 = nSubItemVal;
	                                    break;
	                                case 24:
	                                	objSizeCounter.userDefined3 = nSubItemVal;
	                                    break;
	                                case 25:
	                                	objSizeCounter.userDefined4 = nSubItemVal;
	                                    break;
	                                case 26:
	                                	objSizeCounter.userDefined5 = nSubItemVal;
	                                    break;
	                                case 27:
	                                	objSizeCounter.userDefined6 = nSubItemVal;
	                                    break;
	                                case 28:
	                                	objSizeCounter.userDefined7 = nSubItemVal;
	                                    break;
	                                case 29:
	                                	objSizeCounter.userDefined8 = nSubItemVal;
	                                    break;
	                                case 30:
	                                	objSizeCounter.glossy = nSubItemVal;
	                                    break;
	                                case 31:
	                                	objSizeCounter.heavyGlossy = nSubItemVal;
	                                    break;
	                                case 32:
	                                	objSizeCounter.highGloss = nSubItemVal;
	                                    break;
	                                // Cases 33 to 52 fill Custom1 to Custom20 in order; these are
	                                // separate fields from the suffixed Custom ones at cases 178
	                                // to 197, and a count set in one group never reaches the
	                                // other.
	                                case 33:
	                                	objSizeCounter.Custom1 = nSubItemVal;
	                                    break;
	                                case 34:
	                                	objSizeCounter.Custom2 = nSubItemVal;
	                                    break;
	                                case 35:
	                                	objSizeCounter.Custom3 = nSubItemVal;
	                                    break;
	                                case 36:
	                                	objSizeCounter.Custom4 = nSubItemVal;
	                                    break;
	                                case 37:
	                                	objSizeCounter.Custom5 = nSubItemVal;
	                                    break;
	                                case 38:
	                                	objSizeCounter.Custom6 = nSubItemVal;
	                                    break;
	                                case 39:
	                                	objSizeCounter.Custom7 = nSubItemVal;
	                                    break;
	                                case 40:
	                                	objSizeCounter.Custom8 = nSubItemVal;
	                                    break;
	                                case 41:
	                                	objSizeCounter.Custom9 = nSubItemVal;
	                                    break;
	                                case 42:
	                                	objSizeCounter.Custom10 = nSubItemVal;
	                                    break;
	                                case 43:
	                                	objSizeCounter.Custom11 = nSubItemVal;
	                                    break;
	                                case 44:
	                                	objSizeCounter.Custom12 = nSubItemVal;
	                                    break;
	                                case 45:
	                                	objSizeCounter.Custom13 = nSubItemVal;
	                                    break;
	                                case 46:
	                                	objSizeCounter.Custom14 = nSubItemVal;
	                                    break;
	                                case 47:
	                                	objSizeCounter.Custom15 = nSubItemVal;
	                                    break;
	                                case 48:
	                                	objSizeCounter.Custom16 = nSubItemVal;
	                                    break;
	                                case 49:
	                                	objSizeCounter.Custom17 = nSubItemVal;
	                                    break;
	                                case 50:
	                                	objSizeCounter.Custom18 = nSubItemVal;
	                                    break;
	                                case 51:
	                                	objSizeCounter.Custom19 = nSubItemVal;
	                                    break;
	                                case 52:
	                                	objSizeCounter.Custom20 = nSubItemVal;
	                                    break;
	                                case 53:
	                                	objSizeCounter.tabPaper = nSubItemVal;
	                                    break;
	                                case 54:
	                                	objSizeCounter.letterHead = nSubItemVal;
	                                    break;
	                                case 55:
	                                	objSizeCounter.formatedPaper = nSubItemVal;
	                                    break;
	                                case 56:
	                                	objSizeCounter.specialPaper1 = nSubItemVal;
	                                    break;
	                                case 57:
	                                	objSizeCounter.specialPaper2 = nSubItemVal;
	                                    break;
	                                case 58:
	                                	objSizeCounter.printedPaper1 = nSubItemVal;
	                                    break;
	                                case 59:
	                                	objSizeCounter.printedPaper2 = nSubItemVal;
	                                    break;
	                                // Cases 60 to 72 fill exclusive1 to exclusive13 in ascending
	                                // order.
	                                case 60:
	                                	objSizeCounter.exclusive1 = nSubItemVal;
	                                    break;
	                                case 61:
	                                	objSizeCounter.exclusive2 = nSubItemVal;
	                                    break;
	                                case 62:
	                                	objSizeCounter.exclusive3 = nSubItemVal;
	                                    break;
	                                case 63:
	                                	objSizeCounter.exclusive4 = nSubItemVal;
	                                    break;
	                                case 64:
	                                	objSizeCounter.exclusive5 = nSubItemVal;
	                                    break;
	                                case 65:
	                                	objSizeCounter.exclusive6 = nSubItemVal;
	                                    break;
	                                case 66:
	                                	objSizeCounter.exclusive7 = nSubItemVal;
	                                    break;
	                                case 67:
	                                	objSizeCounter.exclusive8 = nSubItemVal;
	                                    break;
	                                case 68:
	                                	objSizeCounter.exclusive9 = nSubItemVal;
	                                    break;
	                                case 69:
	                                	objSizeCounter.exclusive10 = nSubItemVal;
	                                    break;
	                                case 70:
	                                	objSizeCounter.exclusive11 = nSubItemVal;
	                                    break;
	                                case 71:
	                                	objSizeCounter.exclusive12 = nSubItemVal;
	                                    break;
	                                case 72:
	                                	objSizeCounter.exclusive13 = nSubItemVal;
	                                    break;
	                                case 73:
	                                	objSizeCounter.thinPaper1 = nSubItemVal;
	                                    break;
	                                case 74:
	                                	objSizeCounter.thinPaper2 = nSubItemVal;
	                                    break;
	                                case 75:
	                                	objSizeCounter.thinPaper3 = nSubItemVal;
	                                    break;
	                                case 76:
	                                	objSizeCounter.thinPaper4 = nSubItemVal;
	                                    break;
	                                case 77:
	                                	objSizeCounter.thinPaper5 = nSubItemVal;
	                                    break;
	                                case 78:
	                                	objSizeCounter.thickPaper1 = nSubItemVal;
	                                    break;
	                                case 79:
	                                	objSizeCounter.thickPaper2 = nSubItemVal;
	                                    break;
	                                case 80:
	                                	objSizeCounter.thickPaper3 = nSubItemVal;
	                                    break;
	                                case 81:
	                                	objSizeCounter.thickPaper4 = nSubItemVal;
	                                    break;
	                                case 82:
	                                	objSizeCounter.thickPaper5 = nSubItemVal;
	                                    break;
	                                case 83:
	                                	objSizeCounter.expandedThickPaper1 = nSubItemVal;
	                                    break;
	                                case 84:
	                                	objSizeCounter.expandedThickPaper2 = nSubItemVal;
	                                    break;
	                                case 85:
	                                	objSizeCounter.expandedThickPaper3 = nSubItemVal;
	                                    break;
	                                case 86:
	                                	objSizeCounter.expandedThickPaper4 = nSubItemVal;
	                                    break;
	                                case 87:
	                                	objSizeCounter.expandedThickPaper5 = nSubItemVal;
	                                    break;
	                                case 88:
	                                	objSizeCounter.expandedThickPaper6 = nSubItemVal;
	                                    break;
	                                case 89:
	                                	objSizeCounter.userCustom1 = nSubItemVal;
	                                    break;
	                                case 90:
	                                	objSizeCounter.userCustom2 = nSubItemVal;
	                                    break;
	                                case 91:
	                                	objSizeCounter.userCustom3 = nSubItemVal;
	                                    break;
	                                case 92:
	                                	objSizeCounter.userCustom4 = nSubItemVal;
	                                    break;
	                                case 93:
	                                	objSizeCounter.userCustom5 = nSubItemVal;
	                                    break;
	                                // Cases 94 to 123 fill the fixed-size fields; a count lands
	                                // only in the field its case names, with no summing across
	                                // cases.
	                                case 94:
	                                	objSizeCounter.a3 = nSubItemVal;
	                                    break;
	                                case 95:
	                                	objSizeCounter.a4 = nSubItemVal;
	                                    break;
	                                case 96:
	                                	objSizeCounter.a5 = nSubItemVal;
	                                    break;
	                                case 97:
	                                	objSizeCounter.a6 = nSubItemVal;
	                                    break;
	                                case 98:
	                                	objSizeCounter.b4 = nSubItemVal;
	                                    break;
	                                case 99:
	                                	objSizeCounter.b5 = nSubItemVal;
	                                    break;
	                                case 100:
	                                	objSizeCounter.b6 = nSubItemVal;
	                                    break;
	                                case 101:
	                                	objSizeCounter.isoB4 = nSubItemVal;
	                                    break;
	                                case 102:
	                                	objSizeCounter.isoB5 = nSubItemVal;
	                                    break;
	                                case 103:
	                                	objSizeCounter.isoB6 = nSubItemVal;
	                                    break;
	                                case 104:
	                                	objSizeCounter.c5 = nSubItemVal;
	                                    break;
	                                case 105:
	                                	objSizeCounter.metric220x330 = nSubItemVal;
	                                    break;
	                                case 106:
	                                	objSizeCounter.na13x19 = nSubItemVal;
	                                    break;
	                                case 107:
	                                	objSizeCounter.na12x18 = nSubItemVal;
	                                    break;
	                                case 108:
	                                	objSizeCounter.na11x17 = nSubItemVal;
	                                    break;
	                                case 109:
	                                	objSizeCounter.na11x15 = nSubItemVal;
	                                    break;
	                                case 110:
	                                	objSizeCounter.na11x14 = nSubItemVal;
	                                    break;
	                                case 111:
	                                	objSizeCounter.na10x14 = nSubItemVal;
	                                    break;
	                                case 112:
	                                	objSizeCounter.na8_1_2x14 = nSubItemVal;
	                                    break;
	                                case 113:
	                                	objSizeCounter.na8_1_2x13_1_2 = nSubItemVal;
	                                    break;
	                                case 114:
	                                	objSizeCounter.na8_1_2x13 = nSubItemVal;
	                                    break;
	                                case 115:
	                                	objSizeCounter.na8_1_2x11 = nSubItemVal;
	                                    break;
	                                case 116:
	                                	objSizeCounter.na8_1_4x13 = nSubItemVal;
	                                    break;
	                                case 117:
	                                	objSizeCounter.na8_1_8x13_1_4 = nSubItemVal;
	                                    break;
	                                case 118:
	                                	objSizeCounter.na8x13 = nSubItemVal;
	                                    break;
	                                case 119:
	                                	objSizeCounter.na8x10_1_2 = nSubItemVal;
	                                    break;
	                                case 120:
	                                	objSizeCounter.na8x10 = nSubItemVal;
	                                    break;
	                                case 121:
	                                	objSizeCounter.na7_1_4x10_1_2 = nSubItemVal;
	                                    break;
	                                case 122:
	                                	objSizeCounter.na5_1_2x8_1_2 = nSubItemVal;
	                                    break;
	                                case 123:
	                                	objSizeCounter.na12_1_4x18 = nSubItemVal;
	                                    break;
	                                case 124:
	                                	objSizeCounter.LetterPlus = nSubItemVal;
	                                    break;
	                                case 125:
	                                	objSizeCounter.kai8k = nSubItemVal;
	                                    break;
	                                case 126:
	                                	objSizeCounter.kai16k = nSubItemVal;
	                                    break;
	                                case 127:
	                                	objSizeCounter.kai8 = nSubItemVal;
	                                    break;
	                                // Cases 125 to 132 write the kai fields; kai8k and kai8 are
	                                // distinct fields reached by different case numbers.
	                                case 128:
	                                	objSizeCounter.kai16 = nSubItemVal;
	                                    break;
	                                case 129:
	                                	objSizeCounter.kai32 = nSubItemVal;
	                                    break;
	                                case 130:
	                                	objSizeCounter.kai8P = nSubItemVal;
	                                    break;
	                                case 131:
	                                	objSizeCounter.kai16P = nSubItemVal;
	                                    break;
	                                case 132:
	                                	objSizeCounter.kai32P = nSubItemVal;
	                                    break;
	                                case 133:
	                                	objSizeCounter.ra0 = nSubItemVal;
	                                    break;
	                                case 134:
	                                	objSizeCounter.ra1 = nSubItemVal;
	                                    break;
	                                case 135:
	                                	objSizeCounter.ra2 = nSubItemVal;
	                                    break;
	                                case 136:
	                                	objSizeCounter.ra3 = nSubItemVal;
	                                    break;
	                                case 137:
	                                	objSizeCounter.ra4 = nSubItemVal;
	                                    break;
	                                case 138:
	                                	objSizeCounter.sra0 = nSubItemVal;
	                                    break;
	                                case 139:
	                                	objSizeCounter.sra1 = nSubItemVal;
	                                    break;
	                                case 140:
	                                	objSizeCounter.sra2 = nSubItemVal;
	                                    break;
	                                case 141:
	                                	objSizeCounter.sra3 = nSubItemVal;
	                                    break;
	                                case 142:
	                                	objSizeCounter.sra4 = nSubItemVal;
	                                    break;
	                                case 143:
	                                	objSizeCounter.choukei3 = nSubItemVal;
	                                    break;
	                                case 144:
	                                	objSizeCounter.choukei4 = nSubItemVal;
	                                    break;
	                                case 145:
	                                	objSizeCounter.kakukei2 = nSubItemVal;
	                                    break;
	                                case 146:
	                                	objSizeCounter.kakukei20 = nSubItemVal;
	                                    break;
	                                case 147:
	                                	objSizeCounter.kakukei3 = nSubItemVal;
	                                    break;
	                                case 148:
	                                	objSizeCounter.youkei1 = nSubItemVal;
	                                    break;
	                                case 149:
	                                	objSizeCounter.youkei2 = nSubItemVal;
	                                    break;
	                                case 150:
	                                	objSizeCounter.youkei4 = nSubItemVal;
	                                    break;
	                                case 151:
	                                	objSizeCounter.youkei6 = nSubItemVal;
	                                    break;
	                                case 152:
	                                	objSizeCounter.kakukei1 = nSubItemVal;
	                                    break;
	                                case 153:
	                                	objSizeCounter.youkei3 = nSubItemVal;
	                                    break;
	                                case 154:
	                                	objSizeCounter.dl = nSubItemVal;
	                                    break;
	                                case 155:
	                                	objSizeCounter.envMonarch = nSubItemVal;
	                                    break;
	                                case 156:
	                                	objSizeCounter.envCom10 = nSubItemVal;
	                                    break;
	                                case 157:
	                                	objSizeCounter.envPersonal = nSubItemVal;
	                                    break;
	                                case 158:
	                                	objSizeCounter.na9x11 = nSubItemVal;
	                                    break;
	                                case 159:
	                                	objSizeCounter.japaneseDoublePostCard = nSubItemVal;
	                                    break;
	                                case 160:
	                                	objSizeCounter.japanesePostCard = nSubItemVal;
	                                    break;
	                                case 161:
	                                	objSizeCounter.postCard4x6 = nSubItemVal;
	                                    break;
	                                case 162:
	                                	objSizeCounter.postCard3x5 = nSubItemVal;
	                                    break;
	                                case 163:
	                                	objSizeCounter.na2_1_4x3_1_4 = nSubItemVal;
	                                    break;
	                                case 164:
	                                	objSizeCounter.lSize = nSubItemVal;
	                                    break;
	                                case 165:
	                                	objSizeCounter.eSize = nSubItemVal;
	                                    break;
	                                case 166:
	                                	objSizeCounter.dscSize = nSubItemVal;
	                                    break;
	                                case 167:
	                                	objSizeCounter.metric13x18 = nSubItemVal;
	                                    break;
	                                case 168:
	                                	objSizeCounter.metric10x15 = nSubItemVal;
	                                    break;
	                                case 169:
	                                	objSizeCounter.metric9x13 = nSubItemVal;
	                                    break;
	                                case 170:
	                                	objSizeCounter.colorPaper = nSubItemVal;
	                                    break;
	                                case 171:
	                                	objSizeCounter.normalPaperSecondSide = nSubItemVal;
	                                    break;
	                                // Cases 171 to 177 write the SecondSide counterparts of
	                                // normalPaper and userDefined1 to userDefined6, separate from
	                                // the first-side fields set earlier in this switch.
	                                case 172:
	                                	objSizeCounter.userDefined1SecondSide = nSubItemVal;
	                                    break;
	                                case 173:
	                                	objSizeCounter.userDefined2SecondSide = nSubItemVal;
	                                    break;
	                                case 174:
	                                	objSizeCounter.userDefined3SecondSide = nSubItemVal;
	                                    break;
	                                case 175:
	                                	objSizeCounter.userDefined4SecondSide = nSubItemVal;
	                                    break;
	                                case 176:
	                                	objSizeCounter.userDefined5SecondSide = nSubItemVal;
	                                    break;
	                                case 177:
	                                	objSizeCounter.userDefined6SecondSide = nSubItemVal;
	                                    break;
	                                // Cases 178 to 197 fill the suffixed Custom fields,
	                                // Custom1_4231 through Custom20_4250, in step with their case
	                                // numbers.
	                                case 178:
	                                	objSizeCounter.Custom1_4231 = nSubItemVal;
	                                    break;
	                                case 179:
	                                	objSizeCounter.Custom2_4232 = nSubItemVal;
	                                    break;
	                                case 180:
	                                	objSizeCounter.Custom3_4233 = nSubItemVal;
	                                    break;
	                                case 181:
	                                	objSizeCounter.Custom4_4234 = nSubItemVal;
	                                    break;
	                                case 182:
	                                	objSizeCounter.Custom5_4235 = nSubItemVal;
	                                    break;
	                                case 183:
	                                	objSizeCounter.Custom6_4236 = nSubItemVal;
	                                    break;
	                                case 184:
	                                	objSizeCounter.Custom7_4237 = nSubItemVal;
	                                    break;
	                                case 185:
	                                	objSizeCounter.Custom8_4238 = nSubItemVal;
	                                    break;
	                                case 186:
	                                	objSizeCounter.Custom9_4239 = nSubItemVal;
	                                    break;
	                                case 187:
	                                	objSizeCounter.Custom10_4240 = nSubItemVal;
	                                    break;
	                                case 188:
	                                	objSizeCounter.Custom11_4241 = nSubItemVal;
	                                    break;
	                                case 189:
	                                	objSizeCounter.Custom12_4242 = nSubItemVal;
	                                    break;
	                                case 190:
	                                	objSizeCounter.Custom13_4243 = nSubItemVal;
	                                    break;
	                                case 191:
	                                	objSizeCounter.Custom14_4244 = nSubItemVal;
	                                    break;
	                                case 192:
	                                	objSizeCounter.Custom15_4245 = nSubItemVal;
	                                    break;
	                                case 193:
	                                	objSizeCounter.Custom16_4246 = nSubItemVal;
	                                    break;
	                                case 194:
	                                	objSizeCounter.Custom17_4247 = nSubItemVal;
	                                    break;
	                                case 195:
	                                	objSizeCounter.Custom18_4248 = nSubItemVal;
	                                    break;
	                                case 196:
	                                	objSizeCounter.Custom19_4249 = nSubItemVal;
	                                    break;
	                                case 197:
	                                	objSizeCounter.Custom20_4250 = nSubItemVal;
	                                    break;
	                                // Cases 198 to 202 fill the thick-paper SecondSide fields,
	                                // kept apart from thickPaper1 to thickPaper4 at cases 78 to
	                                // 81.
	                                case 198:
	                                	objSizeCounter.thickPaper1SecondSide = nSubItemVal;
	                                    break;
	                                case 199:
	                                	objSizeCounter.thickPaper2SecondSide = nSubItemVal;
	                                    break;
	                                case 200:
	                                	objSizeCounter.thickPaper3SecondSide = nSubItemVal;
	                                    break;
	                                case 201:
	                                	objSizeCounter.thickPaper4SecondSide = nSubItemVal;
	                                    break;
	                                case 202:
	                                	objSizeCounter.expandedThickPaper1SecondSide = nSubItemVal;
	                                    break;
	                                // Cases 203 to 211 fill the Wide variants and cases 212 to 217
	                                // the Index variants, each a separate field from the plain
	                                // size of the same name.
	                                case 203:
	                                	objSizeCounter.a3Wide = nSubItemVal;
	                                    break;
	                                case 204:
	                                	objSizeCounter.a4Wide = nSubItemVal;
	                                    break;
	                                case 205:
	                                	objSizeCounter.a5Wide = nSubItemVal;
	                                    break;
	                                case 206:
	                                	objSizeCounter.b4Wide = nSubItemVal;
	                                    break;
	                                case 207:
	                                	objSizeCounter.b5Wide = nSubItemVal;
	                                    break;
	                                case 208:
	                                	objSizeCounter.na11x17Wide = nSubItemVal;
	                                    break;
	                                case 209:
	                                	objSizeCounter.na8_1_2x14Wide = nSubItemVal;
	                                    break;
	                                case 210:
	                                	objSizeCounter.na8_1_2x11Wide = nSubItemVal;
	                                    break;
	                                case 211:
	                                	objSizeCounter.na5_1_2x8_1_2Wide = nSubItemVal;
	                                    break;
	                                case 212:
	                                	objSizeCounter.a3Index = nSubItemVal;
	                                    break;
	                                case 213:
	                                	objSizeCounter.a4Index = nSubItemVal;
	                                    break;
	                                case 214:
	                                	objSizeCounter.b4Index = nSubItemVal;
	                                    break;
	                                case 215:
	                                	objSizeCounter.b5Index = nSubItemVal;
	                                    break;
	                                case 216:
	                                	objSizeCounter.na8_1_2x14Index = nSubItemVal;
	                                    break;
	                                case 217:
	                                	objSizeCounter.na8_1_2x11Index = nSubItemVal;
	                                    break;
	                                // A case number with no branch here drops the count and the
	                                // loop continues, so an unmapped type never fails the call.
	                                default:
	                                    break;
	                           }                    

			}
			
			// Reached only after all forty slots are scanned; fields for types absent from the map
			// keep the values the SC constructor gave them.
			return objSizeCounter;            
		}
		catch (ParseException ex)
		{
			// Covers a header timestamp that does not match the pattern.
			m_objErrorInfo = new ErrorInfo(11455, ex);
		}
		catch (NumberFormatException ex)
		{
			// The parseInt and parseLong calls are wrapped by their own catch blocks, which catch
			// Exception, so their NumberFormatException never reaches this handler.
			m_objErrorInfo = new ErrorInfo(11456, ex);
		}
		catch (ClassCastException ex)
		{
			// Records code 16884 when the parse raises a ClassCastException.
			m_objErrorInfo = new ErrorInfo(16884, ex);
		}
		catch (NullPointerException ex)
		{
			// Most often a header or slot key missing from the map, whose null lookup result is
			// then dereferenced; recorded as 16885.
			m_objErrorInfo = new ErrorInfo(16885, ex);
		}
		catch (Exception ex)
		{
			// Any other exception, including one from the enum lookups, ends up as code 16886.
			m_objErrorInfo = new ErrorInfo(16886, ex);
		}
		// Reached only after one of the handlers above has run, so every exceptional path returns
		// null with m_objErrorInfo set.
		return null;        
    }

    
}
