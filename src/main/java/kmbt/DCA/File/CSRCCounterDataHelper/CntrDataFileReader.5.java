/*
 * Turns a key-to-value map of one device's counter data into ROMVersion and Option records.
 * getROMVersionData and getOptionData share a pattern: they read four header entries into the
 * record, then scan numbered slots 1 to 100 and collect each complete slot into a list. Every
 * failure returns null and leaves a code in m_objErrorInfo, which is the only shared state.
 * trimQuotesTabReplace turns record-separator characters into tabs.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.Option;
import kmbt.DCA.File.CounterHistory.ROMVersion;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionData;

public class CntrDataFileReader {

	/**
	 * Highest slot number scanned for ROM_*_n keys; slots are probed 1 through 100 whether or not
	 * earlier ones exist, so gaps are tolerated.
	 */
	private int m_nMaxROMVersionLen		= 100;
	/**
	 * Highest slot number scanned for OPTION_*_n keys, with the same gap-tolerant probing.
	 */
	private int m_nMaxOptionDataLen		= 100;
	/**
	 * Most recent failure from any method; callers see null results and must read this to learn
	 * the cause.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Lookup array, indexed by an EnDCACounterData ordinal, that gives the case number the header
	 * switches branch on.
	 */
	private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$CSRCCounterDataHelper$EnDCACounterData;

	/**
	 * Returns null on any failure. A slot is skipped silently if any of its three keys is absent
	 * or blank, but a slot whose index is not an integer discards the whole result.
	 */
	private ROMVersion getROMVersionData(Map<String, Object> mapper)
	{
		ROMVersion objROMVersionInfo				= null;		
		String sItemIndexVal = "";
		String sItemNameVal  = "";
		String sItemCodeVal  = "";
		int nItemVal 	     = 0;
		SimpleDateFormat dateFormatUTC = null;
		List<clsROMVersionData> lstROMVerData	= null;
		try {
			if (mapper == null) {
				m_objErrorInfo = new ErrorInfo(19485, "getROMVersionData() :  Mapper is Null.");
				return null;
			}

			objROMVersionInfo = new ROMVersion();	

			// Header timestamps are parsed as year/month/day, a literal T, then
			// hours:minutes:seconds, read as UTC rather than the JVM's zone.
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			// The first four counter data entries hold the device header fields
			for (int nI = 0; nI < 4; nI++ ) 
			{
				// A missing header key makes toString throw, which lands in the outer catch with
				// code 19486.
				String sData = mapper.get(EnDCACounterData.valueOf(nI).getName()).toString();
				// Cases 1 to 4 pick which header field this entry fills; any other case number is
				// ignored.
				switch($SWITCH_TABLE$kmbt$DCA$File$CSRCCounterDataHelper$EnDCACounterData()[EnDCACounterData.valueOf(nI).ordinal()]) 
				{
				case 1:
					if (sData!=null && !sData.isEmpty()) 
					{
						objROMVersionInfo.setDeviceID(sData);							
					}
					else 
					{
						m_objErrorInfo = new ErrorInfo(11258, "getROMVersionData() : Device Id is null or empty.");
						return null;
					}
					break;
				// The ERP id is stored as given, with no empty check.
				case 2:
					objROMVersionInfo.setERPID(sData);
					break;
				case 3:
					if (sData!=null && !sData.isEmpty()) 
					{
						// A string that does not match the pattern throws ParseException, caught
						// below as 19486.
						objROMVersionInfo.DCA_DATETIME = dateFormatUTC.parse(sData);
					}
					else 
					{
						m_objErrorInfo = new ErrorInfo(11372, "getROMVersionData() : DCA_DATETIME is null or empty.");
						return null;
					}
					break;
				case 4:
					if(sData!=null && !sData.isEmpty())
					{
						objROMVersionInfo.DEVICE_DATETIME = dateFormatUTC.parse(sData);
					}
					else
					{
						m_objErrorInfo = new ErrorInfo(11377, "getROMVersionData() : DEVICE_DATETIME is null or empty.");
						return null;
					}
					break;
				default:
					break;
				}
			}					
			// Header parsing succeeded, so any earlier error left by this reader is cleared.
			m_objErrorInfo = null;
			lstROMVerData = new ArrayList<clsROMVersionData>();
			for( int nI = 0; nI < m_nMaxROMVersionLen; nI++) 
			{
				clsROMVersionData objData = new clsROMVersionData();
				// For nI = 0 the keys are ROM_INDEX_1, ROM_NAME_1 and ROM_CODE_1, so slot numbers
				// are one-based.
				String sItemIndexKey	  = "ROM_INDEX_" +(nI+1);
				String sItemNameKey  	  = "ROM_NAME_" +(nI+1);
				String sItemCodeKey		  = "ROM_CODE_" +(nI+1);

				// A value that is not a String throws ClassCastException and ends in the outer
				// catch.
				sItemIndexVal = (String)mapper.get(sItemIndexKey);
				sItemNameVal  = (String)mapper.get(sItemNameKey);
				sItemCodeVal  = (String)mapper.get(sItemCodeKey);

				if ((sItemIndexVal!= null) && (sItemNameVal!= null) && (sItemCodeVal!= null))
				{
					sItemIndexVal = sItemIndexVal.trim();
					sItemNameVal  = sItemNameVal.trim();
					sItemCodeVal  = sItemCodeVal.trim();

					if (!sItemIndexVal.isEmpty() && !sItemNameVal.isEmpty() &&
							!sItemCodeVal.isEmpty()) 
					{
						try
						{
							// Values are trimmed first, so " 7 " gives index 7, while "7a" fails
							// here.
							nItemVal = Integer.parseInt(sItemIndexVal);
							objData.setRomVersionIndex(nItemVal);
							objData.setROMVersionName(sItemNameVal);
							objData.setROMVersionCode(sItemCodeVal);
						}
						catch (Exception ex)
						{
							// This path only logs a warning and sets no ErrorInfo, so the caller
							// gets null with the error field still cleared.
							DCALogManager.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> GETROMVERSIONDATA() ---> Failed to convert ROM_INDEX_"+(nI+1)+" value for "+objROMVersionInfo.getDeviceID());
							return null;
						}
						// Entries keep map slot order, not the order of their parsed index.
						lstROMVerData.add(objData);  	
					}			
				}
			}
			if (m_objErrorInfo != null)
			{
				return null;
			}
			objROMVersionInfo.setROMVersion(lstROMVerData);
			return objROMVersionInfo;
		}

		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(19486, ex);	
			return null;
		}
	}

	/**
	 * Mirrors getROMVersionData with its own error codes, but each option slot needs four keys,
	 * three of them integers.
	 */
	private Option getOptionData(Map<String, Object> mapper)
	{

		Option objOptionInfo	= null;			
		String sItemIndexVal = "";
		String sItemTypeVal  = "";
		String sItemNameVal  = "";
		String sItemStatusVal= "";
		int nItemIndexVal 	 = 0;
		int nItemTypeVal 	 = 0;
		int nItemStatusVal 	 = 0;
		SimpleDateFormat dateFormatUTC = null;
		List<clsOptionData> lstOptionData = null;

		try {
			if (mapper == null) {
				m_objErrorInfo = new ErrorInfo(19487, "getOptionData() :  Mapper is Null.");
				return null;
			}

			objOptionInfo = new Option();	

			dateFormatUTC= new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			// The first four counter data entries hold the device header fields
			for (int nI = 0; nI < 4; nI++ ) 
			{
				// A missing header key fails here and is reported as 19488 by the outer catch.
				String sData = mapper.get(EnDCACounterData.valueOf(nI).getName()).toString();				
				switch($SWITCH_TABLE$kmbt$DCA$File$CSRCCounterDataHelper$EnDCACounterData()[EnDCACounterData.valueOf(nI).ordinal()]) 
				{
				case 1:
					if (sData!=null && !sData.isEmpty()) 
					{
						objOptionInfo.setDeviceID(sData);
					}
					else 
					{
						m_objErrorInfo = new ErrorInfo(11378, "getOptionData() : Device Id is null or empty.");
						return null;
					}
					break;
				case 2:
					objOptionInfo.setERPID(sData);
					break;
				case 3:
					if (sData!=null && !sData.isEmpty()) 
					{
						objOptionInfo.DCA_DATETIME = dateFormatUTC.parse(sData);
					}
					else 
					{
						m_objErrorInfo = new ErrorInfo(11379, "getOptionData() : DCA_DATETIME is null or empty.");
						return null;
					}
					break;
				case 4:
					if(sData!=null && !sData.isEmpty())
					{
						objOptionInfo.DEVICE_DATETIME = dateFormatUTC.parse(sData);
					}
					else
					{
						m_objErrorInfo = new ErrorInfo(11380, "getOptionData() : DEVICE_DATETIME is null or empty.");
						return null;
					}
					break;
				default:
					break;
				}
			}	
			m_objErrorInfo = null;			
			lstOptionData = new ArrayList<clsOptionData>();
			for( int nI = 0; nI < m_nMaxOptionDataLen ; nI++)
			{
				clsOptionData objData	 = new clsOptionData();
				// For nI = 0 the slot reads OPTION_INDEX_1, OPTION_TYPE_1, OPTION_NAME_1 and
				// OPTION_STATUS_1.
				String sOptionIndexKey = "OPTION_INDEX_" +(nI+1);
				String sItemTypeKey  = "OPTION_TYPE_" +(nI+1);			
				String sItemNameKey  = "OPTION_NAME_" +(nI+1);
				String sItemStatusKey= "OPTION_STATUS_" +(nI+1);

				sItemIndexVal	= (String)mapper.get(sOptionIndexKey);
				sItemTypeVal 	= (String)mapper.get(sItemTypeKey);
				sItemNameVal 	= (String)mapper.get(sItemNameKey);					
				sItemStatusVal 	= (String)mapper.get(sItemStatusKey);	

				if((sItemIndexVal != null) && (sItemTypeVal != null) && 
						(sItemNameVal != null) && (sItemStatusVal != null))
				{
					sItemIndexVal 	= sItemIndexVal.trim();
					sItemTypeVal 	= sItemTypeVal.trim();
					sItemNameVal	= sItemNameVal.trim();
					sItemStatusVal 	= sItemStatusVal.trim();

					if (!sItemIndexVal.isEmpty() && !sItemTypeVal.isEmpty() &&
							!sItemNameVal.isEmpty() && !sItemStatusVal.isEmpty())
					{
						try
						{
							// Index, type and status must all parse; if any one fails, the catch
							// below abandons the whole Option.
							nItemIndexVal = Integer.parseInt(sItemIndexVal);
							objData.setOptionIndex(nItemIndexVal);
							nItemTypeVal = Integer.parseInt(sItemTypeVal);
							objData.setOptionType(nItemTypeVal);
							objData.setOptionName(sItemNameVal);
							nItemStatusVal 	= Integer.parseInt(sItemStatusVal);
							objData.setOptionStatus(nItemStatusVal);
						}
						catch (Exception ex)
						{
							// Like the ROM path, this null return leaves m_objErrorInfo unset.
							DCALogManager.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getOptionData() ---> Failed to convert OPTION_INDEX_"+(nI+1)+" value for "+objOptionInfo.getDeviceID());
							return null;
						}
						lstOptionData.add(objData);     
					}
				}				 
			}
			if(m_objErrorInfo != null)
			{
				return null;
			}
			objOptionInfo.setOptionData(lstOptionData);			
			return objOptionInfo;
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(19488, ex);	
			return null;
		}		
	}

	/**
	 * Returns the input with every U+001E character replaced by a tab; other characters, quotes
	 * included, are left as they are.
	 */
	private String trimQuotesTabReplace(String sStringToTrim)
	{
		try
		{
			if(sStringToTrim == null) 
			{
				// A null input is recorded as 17004 and yields an empty string rather than null.
				m_objErrorInfo = new ErrorInfo(17004, "trimQuotes() : Input String to trim quotes is null.");
				return "";
			} 

			sStringToTrim = sStringToTrim.replace('\u001e', '\t');
			return sStringToTrim;
		}
		catch(NullPointerException ex)
		{  
			m_objErrorInfo = new ErrorInfo(16986, ex);     
		} 
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16987, ex);     
		}
		// Reached only after an exception, so callers get an empty string with the error recorded.
		return "";
	}

}
