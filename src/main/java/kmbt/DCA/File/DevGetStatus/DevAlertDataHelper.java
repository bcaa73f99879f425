/*
 * Builds merged DS lists and tab-separated text tables from three device-status maps keyed by
 * device ID: a previous location map, a current location map and a release map. A caller first
 * passes the maps to initializeDSData. It then either pulls DS lists, filtered by device ID or
 * split into IDs present in both the location and release lists or in only one, or asks for a
 * binary export. The export always runs in the same order: maximum alert count, then header, then
 * rows, then UTF-8 bytes. Public methods report failure by returning false or null and leaving an
 * ErrorInfo in a field read through getErrorInfo. Several merges append alerts into DS objects
 * that stay in the maps, so returned lists share those objects with the maps.
 */
package kmbt.DCA.File.DevGetStatus;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.Alert;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.Logging.DCALogManager;

/**
 * Holds no state beyond three map references and the last error, so one instance serves one set of
 * maps; initializeDSData must run before any other public method.
 */
public class DevAlertDataHelper
{
	/**
	 * Previous location snapshot; getCommonDS, getDSDataFromDeviceID and removeDSInfoFromPrevLocDS
	 * look here before the other maps.
	 */
	private Map<String, DS> m_mapPrevLocDSData = null;
	/**
	 * Current location map; it is the source of the location export and of the location-only
	 * lists.
	 */
	private Map<String, DS> m_mapLocationDSData = null;
	/**
	 * Release map; it is the source of the release export and of the release alerts merged into
	 * location entries.
	 */
	private Map<String, DS> m_mapReleaseDSData = null;
	/**
	 * Set by every failure path and never reset by a success, so it is meaningful only right after
	 * a call has returned false or null.
	 */
	private ErrorInfo m_objErrorInfo = null;

	/**
	 * Returns the error from the most recent failure; after a string of successful calls it may
	 * still hold an older error.
	 */
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}

	/**
	 * Reports 0 both before initializeDSData and for an empty map, so 0 alone does not show
	 * whether the maps were set.
	 */
	public int getlocationMapperSize()
	{
		if(m_mapLocationDSData == null)
			return 0;
		else
			return m_mapLocationDSData.size();
	}

	/**
	 * Same rule as getlocationMapperSize: 0 covers both "not initialized" and "empty release map".
	 */
	public int getReleaseMapperSize()
	{
		if(m_mapReleaseDSData == null)
			return 0;
		else
			return m_mapReleaseDSData.size();
	}

	/**
	 * Stores the three references as given, with no copy, so later changes to the caller's maps
	 * show up here and in-place alert merges show up in the caller's maps.
	 */
	public boolean initializeDSData(Map<String, DS> mapPrevLocDSData, Map<String, DS> mapCurrLocDSData, Map<String, DS> mapRelDSData )
	{
		try
		{
			// Checks run in argument order, so when several maps are null only the first one's
			// error code (11005, 11006 or 11007) is reported and no field is changed.
			if(mapPrevLocDSData == null)
			{
				m_objErrorInfo = new ErrorInfo(11005,"Invalid argument mapPrevLocDSData(null)");
				return false;
			}
			if(mapCurrLocDSData == null)
			{
				m_objErrorInfo = new ErrorInfo(11006,"Invalid argument mapCurrLocDSData(null)");
				return false;
			}
			if(mapRelDSData == null)
			{
				m_objErrorInfo = new ErrorInfo(11007,"Invalid argument mapRelDSData(null)");
				return false;
			}
			m_mapPrevLocDSData = mapPrevLocDSData;
			m_mapLocationDSData = mapCurrLocDSData;
			m_mapReleaseDSData = mapRelDSData;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16685, ex);
			return false;
		}
		return true;
	}

	/**
	 * Appends every value of the current location map to the caller's list in map iteration order,
	 * keeping entries already in the list.
	 */
	public boolean getOnlyLocationDS(List<DS> lstDS)
	{
		try
		{
			if(lstDS == null)
			{
				m_objErrorInfo = new ErrorInfo(11008,"Invalid Argument lstDS (Null)");
				return false;
			}
			// Before initializeDSData this dereferences a null map; the NullPointerException is
			// caught below and the method returns false with code 16691.
			for(Map.Entry<String, DS> mapEntry : m_mapLocationDSData.entrySet())
			{
				lstDS.add(mapEntry.getValue());
			}
			return true;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16689,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16690,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16691,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16692,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16694,ex);
		}
		return false;
	}

	/**
	 * Mirror of getOnlyLocationDS for the release map, with its own error codes.
	 */
	public boolean getOnlyReleaseDS(List<DS> lstDS)
	{
		try
		{
			if(lstDS == null)
			{
				m_objErrorInfo = new ErrorInfo(11009,"Invalid Argument lstDS (Null)");
				return false;
			}
			for(Map.Entry<String, DS> mapEntry : m_mapReleaseDSData.entrySet())
			{
				lstDS.add(mapEntry.getValue());
			}
			return true;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16677,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16678,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16679,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16680,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16686,ex);
		}
		return false;
	}

	/**
	 * Runs the location export pipeline: max alert count, header, rows, bytes. Each step sets its
	 * own ErrorInfo and returns a sentinel, so this method only checks the sentinel and stops at
	 * the first failure.
	 */
	public boolean getLocationDSBinaryData(AlertBinaryData objAlertBinData)
	{
		List<String> lstLocDSData = null;
		String sLocHeader = null;
		int nMaxLocHeaderLength = 0;
		byte[] arbtLocData = null;

		try
		{
			if(objAlertBinData == null)
			{
				m_objErrorInfo = new ErrorInfo(11010,"Invalid argument\u3000objAlertBinData");
				return false;
			}

			// The alert count must be known before the header is built, because the header holds
			// one group of alert columns per slot up to this maximum.
			nMaxLocHeaderLength = getMaxHeaderLength(m_mapLocationDSData);
			if(nMaxLocHeaderLength < 0)
				return false;

			sLocHeader = getLocationHeader(nMaxLocHeaderLength);
			if(sLocHeader == null)
				return false;

			lstLocDSData = getLocationDSData(nMaxLocHeaderLength,sLocHeader);
			if(lstLocDSData == null)
				return false;

			arbtLocData = getDSByteArray(lstLocDSData);
			if(arbtLocData == null)
				return false;

			// Success is judged only by getBinaryDSData being non-null after copyFrom, not by the
			// bytes handed in.
			objAlertBinData.copyFrom(arbtLocData);

			if(objAlertBinData.getBinaryDSData() != null)
				return true;
			else
			{
				m_objErrorInfo = new ErrorInfo(11011,"Invalid binary data (Null)");
				return false;
			}
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16688,ex);
		}
		return false;
	}

	/**
	 * Same pipeline as getLocationDSBinaryData but over the release map, with the release header
	 * and row formats.
	 */
	public boolean getReleaseDSBinaryData(AlertBinaryData objAlertBinData)
	{
		List<String> lstRelDSData = null;
		String sRelHeader = null;
		byte[] arbtRelData = null;
		int nMaxRelHeaderLength = 0;

		try
		{
			if(objAlertBinData == null)
			{
				m_objErrorInfo =  new ErrorInfo(11012,"Invalid argument\u3000objAlertBinData");
				return false;
			}

			nMaxRelHeaderLength = getMaxHeaderLength(m_mapReleaseDSData);
			if(nMaxRelHeaderLength < 0)
				return false;

			sRelHeader = getReleaseHeader(nMaxRelHeaderLength);
			if(sRelHeader == null)
				return false;

			lstRelDSData = getReleaseDSData(nMaxRelHeaderLength,sRelHeader);
			if(lstRelDSData == null)
				return false;

			arbtRelData = getDSByteArray(lstRelDSData);
			if(arbtRelData == null)
				return false;

			objAlertBinData.copyFrom(arbtRelData);

			if(objAlertBinData.getBinaryDSData() != null)
				return true;
			else
			{
				m_objErrorInfo = 	new ErrorInfo(11013,"Invalid binary data (Null)");
				return false;
			}			
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16695,ex);
		}
		return false;
	}

	/**
	 * Splits the IDs into common, location-only and release-only lists, then hands all three to
	 * getRelLocDSData. A null argument is rejected inside getCommonLocRelDeviceID with code 16774
	 * or 16775.
	 */
	public List<DS> getLocRelDSInfo(List<String> lstLocDevID, List<String> lstRelDevID)
	{
		List<String> lstCommonDevID = null;
		List<String> lstOnlyLocationDevID = null;
		List<String> lstOnlyReleaseDevID = null;
		List<DS> lstLocRelDSData = null;

		try
		{
			lstCommonDevID = getCommonLocRelDeviceID(lstLocDevID, lstRelDevID);
			if(lstCommonDevID == null)
				return null;

			// Location-only IDs are those in lstLocDevID with no match in the common list.
			// Example: loc [A,B,C], rel [C,D] gives common [C], location-only [A,B] and
			// release-only [D].
			lstOnlyLocationDevID = getUncommonDeviceID(lstLocDevID,lstCommonDevID);
			if(lstOnlyLocationDevID == null)
				return null;

			lstOnlyReleaseDevID = getUncommonDeviceID(lstRelDevID,lstCommonDevID);
			if(lstOnlyReleaseDevID == null)
				return null;

			lstLocRelDSData = getRelLocDSData(lstCommonDevID,lstOnlyLocationDevID, lstOnlyReleaseDevID);
			if(lstLocRelDSData != null)
				return lstLocRelDSData;
			else
				return null;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16696,ex);
		}
		return null;
	}

	/**
	 * Appends current location alerts onto the previous location entry for each ID and returns
	 * those entries. Only the current map is null-checked here; a null previous map fails inside
	 * the helper with code 16802.
	 */
	public List<DS> getDevLocationInfo(List<String> lstOnlyLocationDevID)
	{
		List<DS> lstDS = null;
		try
		{
			if(lstOnlyLocationDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(11014,"Invalid argument\u3000lstOnlyLocationDevID");
				return null;				
			}
			if(m_mapLocationDSData == null)
			{
				m_objErrorInfo = new ErrorInfo(11015,"Invalid argument\u3000m_mapLocationDSData");
				return null;				
			}
			lstDS = getDSDataFromDeviceID(lstOnlyLocationDevID,m_mapPrevLocDSData,m_mapLocationDSData);
			return lstDS;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = 	new ErrorInfo(16699,ex);
		}
		return null;
	}

	/**
	 * Copies the whole location map into a list, then keeps only the entries whose device ID
	 * matches one in lstDevID, in lstDevID order.
	 */
	public List<DS> getLocationDeviceStatus(List<String> lstDevID)
	{
		List<DS> lstDS = null;
		List<DS> lsttemp = null;
		try
		{
			if(lstDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(11016,"Invalid argument\u3000lstDevID");
				return null;				
			}
			lsttemp = new ArrayList<DS>();
			// A failure here leaves the ErrorInfo from getOnlyLocationDS in place, so this method
			// sets no code of its own.
			if(getOnlyLocationDS(lsttemp) != true)
				return null;
			lstDS = new ArrayList<DS>();
			lstDS = getDevStatusFromID(lstDevID,lsttemp);
			if(lstDS != null)
				return lstDS;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = 	new ErrorInfo(17190,ex);
		}
		return null;
	}

	/**
	 * Release-map twin of getLocationDeviceStatus, with codes 11017 and 17192.
	 */
	public List<DS> getReleaseDeviceStatus(List<String> lstDevID)
	{
		List<DS> lstDS = null;
		List<DS> lsttemp = null;
		try
		{
			if(lstDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(11017,"Invalid argument\u3000lstDevID");
				return null;				
			}
			lsttemp = new ArrayList<DS>();
			if(getOnlyReleaseDS(lsttemp) != true)
				return null;
			lstDS = new ArrayList<DS>();
			lstDS = getDevStatusFromID(lstDevID,lsttemp);
			if(lstDS != null)
				return lstDS;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = 	new ErrorInfo(17192,ex);
		}
		return null;
	}

	/**
	 * Returns the previous location entries of the release-only devices. The release map is
	 * checked for null here, but it only decides whether a missing device is logged.
	 */
	public List<DS> getDevReleaseInfo(List<String> lstOnlyRelDevID)
	{
		List<DS> lstDS = null;
		try
		{
			if(lstOnlyRelDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(11018,"Invalid argument\u3000lstOnlyRelDevID");
				return null;				
			}
			if(m_mapReleaseDSData == null)
			{
				m_objErrorInfo = new ErrorInfo(11019,"Invalid argument\u3000m_mapReleaseDSData");
				return null;				
			}
			lstDS = removeDSInfoFromPrevLocDS(lstOnlyRelDevID,m_mapPrevLocDSData,m_mapReleaseDSData);
			if(lstDS != null)
				return lstDS;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = 	new ErrorInfo(16702,ex);
		}		
		return null;
	}

	/**
	 * Unlike getLocRelDSInfo, this reads the current location map, not the previous one. Output
	 * order is common devices with release alerts merged in, then location-only devices, then
	 * release-only devices.
	 */
	public List<DS> getLocationReleaseDSInfo(List<String> lstLocDevID, List<String> lstRelDevID)
	{
		List<DS> lstFinalDS = null;
		List<DS> lstDS = null;
		List<String> lstCommonDevID = null;
		List<String> lstOnlyLocationDevID = null;
		List<String> lstOnlyReleaseDevID = null;

		try
		{
			if(lstLocDevID == null)
			{
				// Both null-argument branches report the same code 11020 and differ only in the
				// message text.
				m_objErrorInfo = new ErrorInfo(11020,"getLocationReleaseDSInfo() : Invalid argument\u3000lstLocDevID");
				return null;
			}
			if(lstRelDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(11020,"getLocationReleaseDSInfo() : Invalid argument\u3000lstRelDevID");
				return null;
			}

			lstFinalDS = new ArrayList<DS>();

			lstCommonDevID = getCommonLocRelDeviceID(lstLocDevID, lstRelDevID);
			if(lstCommonDevID == null)
				return null;

			lstOnlyLocationDevID = getUncommonDeviceID(lstLocDevID,lstCommonDevID);
			if(lstOnlyLocationDevID == null)
				return null;

			lstOnlyReleaseDevID = getUncommonDeviceID(lstRelDevID,lstCommonDevID);
			if(lstOnlyReleaseDevID == null)
				return null;

			// Requires every common ID to exist in both maps; one missing entry makes the whole
			// call return null (code 18855), not skip that device.
			lstFinalDS = mergeLocRelDevStatus(lstCommonDevID,m_mapLocationDSData,m_mapReleaseDSData);
			if(lstFinalDS == null)
				return null;

			// Any location-only ID absent from the location map also aborts the whole result with
			// code 18863.
			lstDS = getDevStatusListFromDevID(lstOnlyLocationDevID,m_mapLocationDSData);
			if(lstDS == null)
				return null;
			else
				lstFinalDS.addAll(lstDS);

			lstDS = getDevStatusListFromDevID(lstOnlyReleaseDevID,m_mapReleaseDSData);
			if(lstDS == null)
				return null;
			else
				lstFinalDS.addAll(lstDS);

			return lstFinalDS;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(18848,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18849,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18850,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18851,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = 	new ErrorInfo(17193,ex);
		}
		return null;
	}

	/**
	 * Adds release alerts to the given DS objects in place and returns the same list. With a null
	 * list or a null or empty release map, the input comes back untouched and the ErrorInfo is not
	 * set.
	 */
	public List<DS> getDSLocRelDataFromDeviceID(List<DS> lstDS)
	{
		String sDevID = null;
		DS objRelDS = null;

		if(lstDS == null)
			return lstDS;
		if(m_mapReleaseDSData == null || m_mapReleaseDSData.size() <= 0)
			return lstDS;

		try
		{
			for(int i = 0; i < lstDS.size(); i++)
			{
				sDevID = lstDS.get(i).getDeviceID();
				objRelDS = null;

				// Lookup is by each DS's own device ID; entries with no release counterpart keep
				// their alerts as they are.
				objRelDS = m_mapReleaseDSData.get(sDevID);

				if(objRelDS != null)
				{
					for(int j = 0; j<objRelDS.m_lstAlertInfo.size(); j++)
					{
						// Appending into the DS's own alert list means a second call on the same
						// objects adds the release alerts again; a DS whose list is null raises a
						// NullPointerException (code 18986).
						lstDS.get(i).m_lstAlertInfo.add(objRelDS.m_lstAlertInfo.get(j));
					}
				}
			}
			return lstDS;
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18984,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18985,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18986,ex);
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(18987,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = 	new ErrorInfo(18988,ex);
		}
		return null;		
	}

	// Collects the previous location DS of the given release-only devices into a new list.
	private List<DS> removeDSInfoFromPrevLocDS(List<String> lstOnlyRelDevID, Map<String, DS> mapPrevLocDS, Map<String, DS> mapRelDS)
	{
		// The release map is consulted only to decide whether to warn; release DS objects are
		// never added to the result.
		List<DS> lstFinalDS = null;
		DS objPrevDS = null;
		DS objRelDS = null;
		String sDevID = null;

		try
		{
			lstFinalDS = new ArrayList<DS>();	

			for(int nI = 0; nI < lstOnlyRelDevID.size(); nI++)
			{
				sDevID = lstOnlyRelDevID.get(nI);
				if(sDevID != null)
				{
					objPrevDS = mapPrevLocDS.get(sDevID);
					objRelDS = mapRelDS.get(sDevID);
					// A device with no previous entry but a release entry is left out with no
					// warning, and a device missing from both maps is logged and left out, so the
					// result can be shorter than the ID list.
					if(objPrevDS != null)
						lstFinalDS.add(objPrevDS);
					else if(objPrevDS == null)
						if(objRelDS == null)
						{
							m_objErrorInfo = new ErrorInfo(17194,
									"Both objPrevDS and objCurDS is null");
							DCALogManager.Warn("Device Get Status\t"
									+ "Both objPrevDS and objCurDS is null in removeDSInfoFromPrevLocDS()",m_objErrorInfo.getDetailErrorCode());
						}
				}

			}
			return lstFinalDS;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17195,ex);
		}
		return null;
	}

	/**
	 * Returns the largest alert-list size across the map's entries, used as the number of alert
	 * column groups. Example: lists of size 3, 0 and 5 give 5. An empty map gives 0; a null map or
	 * any exception gives -1.
	 */
	private int getMaxHeaderLength(Map<String, DS> mapDSData)
	{
		List<Alert> lstAlert = null;
		int nMaxHeaderLength = 0;
		int nTempLength = 0;

		try
		{
			if(mapDSData == null)
			{
				m_objErrorInfo = new ErrorInfo(16710,"Invalid mapDSData(null)");
				return -1;
			}
			for(Map.Entry<String, DS> mapEntry : mapDSData.entrySet())
			{
				lstAlert = null;
				// A null DS value in the map throws a NullPointerException here, which ends the
				// scan with code 16712 and -1. A null alert list is skipped instead.
				lstAlert = mapEntry.getValue().m_lstAlertInfo;
				if(lstAlert == null)
					continue;
				nTempLength = lstAlert.size();

				if(nTempLength > nMaxHeaderLength)
					nMaxHeaderLength = nTempLength;
			}
			return nMaxHeaderLength;
		}
		catch (IllegalStateException ex)
		{
			m_objErrorInfo = 	new ErrorInfo(16711,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = 	new ErrorInfo(16712,ex);
		}
		return -1;
	}

	/**
	 * Builds one tab-separated header line. Fixed columns take their enum name; the A_LOCATION
	 * slot expands into nMaxLocHeaderLength groups of alert field names suffixed _1, _2 and so on.
	 * Column order follows the index order given by EnDCADeviceStatusDataID.valueOf, and
	 * getLocationDSData must walk the same order to stay aligned.
	 */
	private String getLocationHeader(int nMaxLocHeaderLength)
	{
		EnDCADeviceStatusDataID enStatusID = null;
		EnLocationInfo enLocationInfo = null;
		StringBuilder objStringbuild = null;
		String sLocheader = null;

		try
		{
			objStringbuild = new StringBuilder();
			for(int nIdx = 0; nIdx < EnDCADeviceStatusDataID.values().length; nIdx++)
			{
				enStatusID = EnDCADeviceStatusDataID.valueOf(nIdx);
				switch(enStatusID)
				{
				case DEVICE_ID:
				case ERP_ID:
				case DCA_DATETIME:
				case DEVICE_DATETIME:
				case LATEST_TOTAL:
				case LATEST_TOTAL_UNIT:
				case LATEST_PRINT:
				case PRINTER_STATUS:
				case SCANNER_STATUS:
				case LATEST_COLOR_TOTAL:
				case LATEST_BLACK_TOTAL:
				case ALERT_COUNT:
					objStringbuild.append(getQuotedString(enStatusID.getName()));
					break;
				case A_LOCATION:
					// Example: with a maximum of 2, five names come out with suffix _1, then the
					// same five with suffix _2. With a maximum of 0 no alert columns appear at
					// all.
					for(int nI = 0; nI < nMaxLocHeaderLength; nI++ )
					{
						for(int nJ = 0; nJ < EnLocationInfo.values().length; nJ++)
						{
							enLocationInfo = EnLocationInfo.valueOf(nJ);

							switch(enLocationInfo)
							{
							case A_TYPE_MAJOR:
							case A_TYPE_MINOR:
							case A_CODE:
							case A_DESC:
							case A_LOCATION:	
								String sTmp = "";
								sTmp = enLocationInfo.getName()+"_"+(nI+1);
								objStringbuild.append(getQuotedString(sTmp));
								break;
							default:
								break;			
							}
						}
					}
					break;
				default:
					break;
				}
			}
			// Every cell ends with a tab from getQuotedString, so this drops the final tab. An
			// empty builder would throw here, which the catch turns into null.
			objStringbuild.deleteCharAt(objStringbuild.length()-1);
			sLocheader = objStringbuild.toString();
			return sLocheader; 
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16713,ex);
		}
		return null;
	}

	/**
	 * Produces the header followed by one tab-separated row per non-null DS in the current
	 * location map, in map iteration order. Every row is padded so that it has as many alert
	 * groups as the header.
	 */
	private List<String> getLocationDSData(int nMaxLocHeaderlength,String sLocHeader)
	{
		List<String> lstLocationDeviceData = null;
		DS objDSdata = null;
		Alert objAlert = null;
		EnDCADeviceStatusDataID enStatusID = null;
		EnLocationInfo enLocationInfo = null;
		StringBuilder objStringbuild = null;
		String sDeviceInfo = null;;
		SimpleDateFormat dateFormatUTC = null;
		String sDCADateTime = null;
		String sValue = null;

		try
		{
			if(nMaxLocHeaderlength < 0)
			{
				m_objErrorInfo = 	new ErrorInfo(16714,"Invalid argument");
				return null;
			}
			if(sLocHeader == null || sLocHeader.isEmpty())
			{
				m_objErrorInfo = 	new ErrorInfo(16715,"Invalid argument sLocHeader");
				return null;
			}
			// One formatter is created per call, so no instance is shared between calls. Dates are
			// written in UTC as year/month/day, a literal T, then time.
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			lstLocationDeviceData = new ArrayList<String>();
			// The header is the first element; getDSByteArray concatenates elements in list order,
			// so it comes first in the output.
			lstLocationDeviceData.add(sLocHeader);

			for(Map.Entry<String, DS> mapEntry : m_mapLocationDSData.entrySet())
			{
				objDSdata = mapEntry.getValue();
				if(objDSdata == null)
					continue;
				objStringbuild = new StringBuilder();
				for(int nJ =0; nJ < EnDCADeviceStatusDataID.values().length; nJ++)
				{
					enStatusID = EnDCADeviceStatusDataID.valueOf(nJ);
					sValue = "";
					switch(enStatusID)
					{
					case DEVICE_ID:
						sValue = objDSdata.getDeviceID();
						objStringbuild.append(getQuotedString(sValue));
						break;
					case ERP_ID:
						sValue = objDSdata.ERP_ID;
						objStringbuild.append(getQuotedString(sValue));
						break;
					case DCA_DATETIME:
						// A null DCA_DATETIME or DEVICE_DATETIME, LATEST_TOTAL or LATEST_PRINT
						// makes the formatter or toString throw, which fails the whole export
						// rather than leaving one cell blank.
						sDCADateTime = dateFormatUTC.format(objDSdata.DCA_DATETIME);
						objStringbuild.append(getQuotedString(sDCADateTime));
						break;
					case DEVICE_DATETIME:
						sDCADateTime = dateFormatUTC.format(objDSdata.DEVICE_DATETIME);
						objStringbuild.append(getQuotedString(sDCADateTime));
						break;
					case LATEST_TOTAL:	
						sValue =  objDSdata.LATEST_TOTAL.toString();
						objStringbuild.append(getQuotedString(sValue));
						break;
					case LATEST_TOTAL_UNIT:
						sValue =  String.valueOf(objDSdata.LATEST_TOTAL_UNIT);
						objStringbuild.append(getQuotedString(sValue));
						break;
					case LATEST_PRINT:
						sValue =  objDSdata.LATEST_PRINT.toString();
						objStringbuild.append(getQuotedString(sValue));
						break;
					case PRINTER_STATUS:
						if(objDSdata.PRINTER_STATUS != null)
						{
							if(objDSdata.PRINTER_STATUS == -1)
							{
								// Don't do anything as sValue is by default "".
								// This keeps -1 out of the output.
							}
							else
							{
								sValue = objDSdata.PRINTER_STATUS.toString();
							}
						}
						objStringbuild.append(getQuotedString(sValue));
						break;
					case SCANNER_STATUS:
						if(objDSdata.SCANNER_STATUS != null)
						{
							if(objDSdata.SCANNER_STATUS == -1)
							{
								// Don't do anything as sValue is by default "".
								// This keeps -1 out of the output.
							}
							else
							{								
								sValue = objDSdata.SCANNER_STATUS.toString();
							}
						}
						objStringbuild.append(getQuotedString(sValue));
						break;
					case LATEST_COLOR_TOTAL:
						sValue = String.valueOf(objDSdata.LATEST_COLOR_TOTAL);
						objStringbuild.append(getQuotedString(sValue));
						break;
					case LATEST_BLACK_TOTAL:
						sValue = String.valueOf(objDSdata.LATEST_BLACK_TOTAL);
						objStringbuild.append(getQuotedString(sValue));
						break;
					case ALERT_COUNT:
						// A device with no alerts gets an empty cell here rather than "0"; a null
						// alert list throws and ends the export.
						if(objDSdata.m_lstAlertInfo.size() > 0)
							sValue = Integer.toString(objDSdata.m_lstAlertInfo.size());
						objStringbuild.append(getQuotedString(sValue));
						break;
					case A_LOCATION:
						// Each alert fills five cells in EnLocationInfo order. A null alert fills
						// five empty cells, so the padding below can start from the list size.
						for(int nI = 0; nI < objDSdata.m_lstAlertInfo.size(); nI++)
						{
							objAlert = objDSdata.m_lstAlertInfo.get(nI);
							if(objAlert != null)
							{
								for(int nK=0; nK < EnLocationInfo.values().length; nK++)
								{
									enLocationInfo = EnLocationInfo.valueOf(nK);
									sValue = "";
									switch(enLocationInfo)
									{
									case A_TYPE_MAJOR:
										sValue = objAlert.A_TYPE_MAJOR.toString();
										objStringbuild.append(getQuotedString(sValue));
										break;
									case A_TYPE_MINOR:
										sValue = objAlert.A_TYPE_MINOR.toString();
										objStringbuild.append(getQuotedString(sValue));
										break;
									case A_CODE:
										sValue =  objAlert.A_CODE.toString();
										objStringbuild.append(getQuotedString(sValue));
										break;
									case A_DESC:
										sValue =  objAlert.A_DESC;
										objStringbuild.append(getQuotedString(sValue));
										break;
									case A_LOCATION:
										sValue = objAlert.A_LOCATION;
										objStringbuild.append(getQuotedString(sValue));
										break;
									default:
										break;
									}
								}
							}
							else
							{
								for(int nK=0; nK < EnLocationInfo.values().length; nK++)
								{
									objStringbuild.append(getQuotedString(""));
								}
							}
						}
						// Pad the remaining alert columns up to the header length.
						for(int nLoop = objDSdata.m_lstAlertInfo.size(); nLoop < nMaxLocHeaderlength; nLoop++)
						{
							for(int nL=0; nL < EnLocationInfo.values().length; nL++)
							{
								enLocationInfo = EnLocationInfo.valueOf(nL);
								switch(enLocationInfo)
								{
								case A_TYPE_MAJOR:
								case A_TYPE_MINOR:
								case A_CODE:
								case A_DESC:
								case A_LOCATION:
									objStringbuild.append(getQuotedString(""));
									break;
								default:
									break;
								}
							}
						}
						break;
					default:
						break;
					}
				}
				// Drops the last cell's trailing tab. The line separator is put before the row,
				// not after it, so the header line carries no separator and the output does not
				// end with one.
				objStringbuild.deleteCharAt(objStringbuild.length()-1);
				sDeviceInfo = objStringbuild.toString();
				sDeviceInfo = System.getProperty("line.separator") + sDeviceInfo;
				lstLocationDeviceData.add(sDeviceInfo);
			}
			return lstLocationDeviceData;
		}
		catch (NumberFormatException ex)
		{
			m_objErrorInfo = 	new ErrorInfo(17279,ex);
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16716,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16717,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16718,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16719,ex);
		}
		catch (IllegalStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(16720,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = 	new ErrorInfo(16721,ex);
		}
		return null;
	}

	/**
	 * Concatenates each string's UTF-8 bytes with nothing between them; the separators already at
	 * the start of each row split the lines. A null element throws a NullPointerException, giving
	 * code 16724 and null.
	 */
	private byte[] getDSByteArray(List<String> lstDSData)
	{
		ByteArrayOutputStream objarbtOutStream = null;
		DataOutputStream objDataOutStream = null;
		byte[] arbtDSdata = null;

		try
		{
			if(lstDSData == null)
			{
				m_objErrorInfo = new ErrorInfo(16722,"Invalid argument lstDSData");
				return null;
			}
			objarbtOutStream = new ByteArrayOutputStream();
			objDataOutStream = new DataOutputStream(objarbtOutStream);

			for(String sElement : lstDSData)
				objDataOutStream.write(sElement.getBytes("UTF-8"));

			arbtDSdata = objarbtOutStream.toByteArray();
			return arbtDSdata;

		}
		catch (IOException ex)
		{
			m_objErrorInfo = new ErrorInfo(16723,ex);			
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16724,ex);			
		}
		return null;
	}

	/**
	 * Release header: the same fixed columns as the location header minus the printer and scanner
	 * status, then one RELEASE_ALERT column per slot. Example: a maximum of 2 gives
	 * RELEASE_ALERT's name with suffixes _1 and _2.
	 */
	private String getReleaseHeader(int nMaxReleaseHeaderLength)
	{
		EnDCADeviceStatusDataID enStatusID = null;
		StringBuilder objStringbuild = null;
		String sRelHeader = null;

		try
		{
			objStringbuild = new StringBuilder();
			for(int nIdx = 0; nIdx < EnDCADeviceStatusDataID.values().length; nIdx++)
			{
				enStatusID = EnDCADeviceStatusDataID.valueOf(nIdx);
				switch(enStatusID)
				{
				case DEVICE_ID:
				case ERP_ID:
				case DCA_DATETIME:
				case DEVICE_DATETIME:
				case LATEST_TOTAL:
				case LATEST_TOTAL_UNIT:
				case LATEST_PRINT:
				case LATEST_COLOR_TOTAL:
				case LATEST_BLACK_TOTAL:
				case ALERT_COUNT:
					objStringbuild.append(getQuotedString(enStatusID.getName()));
					break;
				case RELEASE_ALERT:
					for(int nI = 0; nI < nMaxReleaseHeaderLength; nI++ )
					{
						String sTmp = "";
						sTmp = enStatusID.getName()+"_"+(nI+1);
						objStringbuild.append(getQuotedString(sTmp));
					}
					break;
				default:
					break;						
				}
			}	
			// An empty header builder would make deleteCharAt throw, returning null with code
			// 16725.
			objStringbuild.deleteCharAt(objStringbuild.length()-1);
			sRelHeader = objStringbuild.toString();			
			return sRelHeader;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16725,ex);
		}
		return null;
	}

	/**
	 * Builds the header line followed by one row per non-null release DS. Each row carries one
	 * cell per alert holding only its A_LOCATION text, and is padded with empty cells up to the
	 * header width.
	 */
	private List<String> getReleaseDSData(int nMaxRelHeaderLength,String sRelHeader)
	{
		List<String> lstReleaseDeviceData = null;
		DS objDSdata = null;
		StringBuilder objStringbuild = null;
		EnDCADeviceStatusDataID enStatusID = null;
		Alert objAlert = null;
		String sDeviceInfo = null;;
		SimpleDateFormat dateFormatUTC = null;
		String sDCADateTime = null;
		String sValue = null;

		try
		{
			if(nMaxRelHeaderLength < 0)
			{
				m_objErrorInfo = new ErrorInfo(16726,"Invalid argument nMaxRelHeaderLength");
				return null;
			}				
			if(sRelHeader == null || sRelHeader.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(16727,"Invalid argument sRelHeader");
				return null;
			}				
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			lstReleaseDeviceData = new ArrayList<String>();
			lstReleaseDeviceData.add(sRelHeader);

			for(Map.Entry<String, DS> mapEntry : m_mapReleaseDSData.entrySet())
			{
				objDSdata = mapEntry.getValue();
				if(objDSdata == null)
					continue;
				objStringbuild = new StringBuilder();

				for(int nJ =0; nJ < EnDCADeviceStatusDataID.values().length; nJ++)
				{
					enStatusID = EnDCADeviceStatusDataID.valueOf(nJ);
					sValue = "";
					switch(enStatusID)
					{
					case DEVICE_ID:
						sValue = objDSdata.getDeviceID();
						objStringbuild.append(getQuotedString(sValue)); 
						break;
					case ERP_ID:
						sValue =  objDSdata.ERP_ID;
						objStringbuild.append(getQuotedString(sValue));
						break;
					case DCA_DATETIME:
						sDCADateTime = dateFormatUTC.format(objDSdata.DCA_DATETIME);
						objStringbuild.append(getQuotedString(sDCADateTime));
						break;
					case DEVICE_DATETIME:
						sDCADateTime = dateFormatUTC.format(objDSdata.DEVICE_DATETIME);
						objStringbuild.append(getQuotedString(sDCADateTime));
						break;
					case LATEST_TOTAL:
						sValue =  objDSdata.LATEST_TOTAL.toString();
						objStringbuild.append(getQuotedString(sValue));
						break;
					case LATEST_TOTAL_UNIT:
						sValue =  String.valueOf(objDSdata.LATEST_TOTAL_UNIT);
						objStringbuild.append(getQuotedString(sValue));
						break;
					case LATEST_PRINT:
						sValue = objDSdata.LATEST_PRINT.toString();
						objStringbuild.append(getQuotedString(sValue));
						break;
					case LATEST_COLOR_TOTAL:
						sValue = String.valueOf(objDSdata.LATEST_COLOR_TOTAL);
						objStringbuild.append(getQuotedString(sValue));
						break;
					case LATEST_BLACK_TOTAL:
						sValue = String.valueOf(objDSdata.LATEST_BLACK_TOTAL);
						objStringbuild.append(getQuotedString(sValue));
						break;
					case ALERT_COUNT:
						if(objDSdata.m_lstAlertInfo.size() > 0)
							sValue = Integer.toString(objDSdata.m_lstAlertInfo.size());
						objStringbuild.append(getQuotedString(sValue));
						break;
					case RELEASE_ALERT:
						// A null A_LOCATION or a null alert gives an empty cell, so the padding
						// starts from the list size.
						for(int nLoop = 0; nLoop < objDSdata.m_lstAlertInfo.size(); nLoop++)
						{
							sValue = "";
							objAlert = objDSdata.m_lstAlertInfo.get(nLoop);
							if(objAlert != null)
							{
								if(objAlert.A_LOCATION != null)
								{
									sValue = objAlert.A_LOCATION;
								}
							}
							objStringbuild.append(getQuotedString(sValue));
						}
						// Example: with a maximum of 3 and a device holding 1 alert, one location
						// cell is followed by two empty cells.
						for(int nK = objDSdata.m_lstAlertInfo.size(); nK < nMaxRelHeaderLength; nK++)
						{
							objStringbuild.append(getQuotedString(""));
						}
						break;
					default:
						break;
					}
				}
				objStringbuild.deleteCharAt(objStringbuild.length()-1);
				sDeviceInfo = objStringbuild.toString();
				sDeviceInfo = System.getProperty("line.separator") + sDeviceInfo;
				lstReleaseDeviceData.add(sDeviceInfo);
			}
			return lstReleaseDeviceData;
		}
		catch (NumberFormatException ex)
		{
			m_objErrorInfo = 	new ErrorInfo(18908,ex);
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16728,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16729,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16730,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16731,ex);
		}
		catch (IllegalStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(16732,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16773,ex);
		}
		return null;
	}

	/**
	 * Returns the location IDs that also occur in the release list, in location-list order.
	 * Example: loc [A,B,C] and rel [C,A] give [A,C]. Null or empty IDs are skipped, and a repeated
	 * location ID is added once per repetition.
	 */
	private List<String> getCommonLocRelDeviceID(List<String> lstLocDevID, List<String> lstRelDevID)
	{
		String sDeviceID = null;
		List<String> lstCommonDevID = null;

		try
		{
			if(lstLocDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(16774,"Invalid argument lstLocDevID");
				return null;
			}
			if(lstRelDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(16775,"Invalid argument lstRelDevID");
				return null;
			}

			lstCommonDevID = new ArrayList<String>();
			for(int nI = 0; nI < lstLocDevID.size(); nI++)
			{
				sDeviceID = lstLocDevID.get(nI);
				if(sDeviceID != null && !sDeviceID.isEmpty())
				{
					for(int nJ = 0; nJ < lstRelDevID.size(); nJ++)
					{
						if(sDeviceID.equals(lstRelDevID.get(nJ)))
						{
							lstCommonDevID.add(lstRelDevID.get(nJ));
							// Stopping at the first match adds each location entry at most once,
							// even if the release list repeats that ID.
							break;
						}						
					}
				}
			}
			return lstCommonDevID;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16776,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16777,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16778,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16779,ex);
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(16780,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16781,ex);
		}
		return null;
	}

	/**
	 * Ordered set difference: keeps each non-null, non-empty ID from lstDSDevID that is not in
	 * lstCommonDevID. Example: [A,B,C] minus [B] gives [A,C]. Duplicates in the input survive.
	 */
	private List<String> getUncommonDeviceID(List<String> lstDSDevID, List<String> lstCommonDevID)
	{
		List<String> lstUncommonDSDevID = null;
		String sDevID = null;
		boolean bDevFound = false;

		try
		{
			if(lstDSDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(16782,"Invalid argument lstDSDevID");
				return null;
			}
			if(lstCommonDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(16783,"Invalid argument lstCommonDevID");
				return null;
			}

			lstUncommonDSDevID = new ArrayList<String>();
			for(int nIdx = 0; nIdx < lstDSDevID.size(); nIdx++)
			{
				bDevFound = false;
				sDevID = lstDSDevID.get(nIdx);
				if(sDevID != null && !sDevID.isEmpty())
				{
					for(int nI = 0; nI < lstCommonDevID.size(); nI++)
					{
						if(sDevID.equals(lstCommonDevID.get(nI)))
						{
							bDevFound = true;
							break;
						}
					}
					if(bDevFound == false)
					{
						lstUncommonDSDevID.add(sDevID);
					}
				}
			}
			return lstUncommonDSDevID;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16784,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16785,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16786,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16787,ex);
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(16788,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16789,ex);
		}
		return null;		
	}

	/**
	 * Joins three parts in a fixed order: common devices, then location-only, then release-only.
	 * All three maps must be set; a null sub-result aborts the whole list.
	 */
	private List<DS> getRelLocDSData(List<String> lstCommonDevID, List<String> lstOnlyLocationDevID, List<String> lstOnlyReleaseDevID)
	{
		List<DS> lstAllDS = null;
		List<DS> lstDS = null;
		List<DS> lstLocDS = null;
		List<DS> lstRelDS = null;

		try
		{
			if(m_mapPrevLocDSData == null)
			{
				// The message text names a different field, but the check is on the previous
				// location map.
				m_objErrorInfo = new ErrorInfo(16790,"Invalid argument m_mapAllDSData");
				return null;
			}
			if(m_mapLocationDSData == null)
			{
				m_objErrorInfo = new ErrorInfo(16791,"Invalid argument m_mapLocationDSData");
				return null;
			}
			if(m_mapReleaseDSData == null)
			{
				m_objErrorInfo = new ErrorInfo(16792,"Invalid argument m_mapReleaseDSData");
				return null;
			}
			lstAllDS = new ArrayList<DS>();
			lstDS = getCommonDS(lstCommonDevID,m_mapPrevLocDSData, m_mapLocationDSData,m_mapReleaseDSData);
			if(lstDS == null)
				return null;
			else
				lstAllDS.addAll(lstDS);

			lstLocDS = getDSDataFromDeviceID(lstOnlyLocationDevID,m_mapPrevLocDSData,m_mapLocationDSData);
			if(lstLocDS == null)
				return null;
			else
				lstAllDS.addAll(lstLocDS);

			lstRelDS = removeDSInfoFromPrevLocDS(lstOnlyReleaseDevID,m_mapPrevLocDSData,m_mapReleaseDSData);
			if(lstRelDS == null)
				return null;
			else
				lstAllDS.addAll(lstRelDS);

			return lstAllDS;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16793,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16794,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16795,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16796,ex);
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(16797,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16798,ex);
		}
		return null;
	}

	/**
	 * For each ID, uses the previous entry if there is one and appends the entry's alerts from
	 * mapDS onto it in place; otherwise uses the entry from mapDS. IDs missing from both maps are
	 * logged and skipped.
	 */
	private List<DS> getDSDataFromDeviceID(List<String> lstDevID, Map<String, DS> mapPrevLocDS, Map<String, DS> mapDS)
	{
		List<DS> lstDS = null;
		List<Alert> lstAlert = null;
		DS objPrevDS = null;
		DS objCurDS = null;
		DS objFinalDS = null;
		String sDevID = null;

		try
		{
			lstDS = new ArrayList<DS>();
			for(int nI = 0; nI < lstDevID.size(); nI++)
			{
				sDevID = lstDevID.get(nI);
				if(sDevID != null)
				{
					objPrevDS = mapPrevLocDS.get(sDevID);
					objCurDS = mapDS.get(sDevID);
					if(objPrevDS == null && objCurDS == null)
					{
						m_objErrorInfo = new ErrorInfo(16974,
								"Both objPrevDS and objCurDS is null in getDSDataFromDeviceID()");
						DCALogManager.Warn("Device Get Status\t"
								+ "Both objPrevDS and objCurDS is null in getDSDataFromDeviceID()",m_objErrorInfo.getDetailErrorCode());
						continue;
					}
					if(objPrevDS != null && objCurDS != null)
					{
						objFinalDS = objPrevDS; 
						// A null alert list on the previous entry is replaced with an empty one so
						// the append cannot fail. This changes the object held in the previous
						// map.
						if(objFinalDS.m_lstAlertInfo == null)
							objFinalDS.m_lstAlertInfo = new ArrayList<Alert>();
						if(objCurDS.m_lstAlertInfo != null)
						{
							lstAlert = objCurDS.m_lstAlertInfo;
							for(int nIdx = 0; nIdx < lstAlert.size(); nIdx++)
							{
								objFinalDS.m_lstAlertInfo.add(lstAlert.get(nIdx));
							}
						}
					}
					else if(objPrevDS != null)
						objFinalDS = objPrevDS;
					else if(objCurDS != null)
						objFinalDS = objCurDS;
					
					// objFinalDS is not reset for each ID, but every path that reaches here
					// assigns it, because the both-null case continues above.
					lstDS.add(objFinalDS);
				}
			}
			return lstDS;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16800,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16801,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16802,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16803,ex);
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(16804,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16805,ex);
		}
		return null;
	}

	/**
	 * Prefers the previous location entry and appends current location alerts to it; without a
	 * previous entry the current one is used. The release entry only takes part in the all-missing
	 * check, so its alerts are not merged here.
	 */
	private List<DS> getCommonDS(List<String> lstDeviceID,Map<String, DS> mapPrevLocDS, Map<String, DS> mapCurLocDS,Map<String, DS> mapRelDS)
	{
		List<DS> lstMergedDS = null;
		String sDevID = null;
		List<Alert> lstAlert = null;
		DS objPrevDS = null;
		DS objCurDS = null;
		DS objRelDS = null;
		DS objFinalDS = null;

		try
		{
			lstMergedDS = new ArrayList<DS>();
			for(int nI = 0; nI < lstDeviceID.size(); nI++)
			{
				sDevID = lstDeviceID.get(nI);
				if(sDevID != null)
				{
					objFinalDS = null;
					objPrevDS = mapPrevLocDS.get(sDevID);
					objCurDS = mapCurLocDS.get(sDevID);
					objRelDS = mapRelDS.get(sDevID);

					// Missing from all three maps gives code 16975 and a skip; present only in the
					// release map gives code 16976 further down and also a skip.
					if(objPrevDS == null && objCurDS == null && objRelDS == null)
					{
						m_objErrorInfo = new ErrorInfo(16975,
								"objPrevDS, objCurDS, objRelDS is null in getCommonDS()");
						DCALogManager.Warn("Device Get Status\t"
								+ "objPrevDS, objCurDS, objRelDS is null in getCommonDS()",m_objErrorInfo.getDetailErrorCode());
						continue;
					}
					if(objPrevDS != null)
					{
						objFinalDS = objPrevDS;
						// The alert list is created up front so that the append branch below can
						// add to it without a null check.
						if(objPrevDS.m_lstAlertInfo == null)
							objFinalDS.m_lstAlertInfo = new ArrayList<Alert>();
					}
					if(objFinalDS == null)
					{
						if(objCurDS != null)
						{
							objFinalDS = objCurDS;
							if(objCurDS.m_lstAlertInfo == null)
								objFinalDS.m_lstAlertInfo = new ArrayList<Alert>();
						}
					}
					else
					{
						if(objCurDS != null)
						{
							if(objCurDS.m_lstAlertInfo != null && objCurDS.m_lstAlertInfo.size() > 0)
							{
								lstAlert = objCurDS.m_lstAlertInfo;
								for(int nIdx = 0; nIdx < lstAlert.size(); nIdx++)
								{
									objFinalDS.m_lstAlertInfo.add(lstAlert.get(nIdx));
								}
							}	
						}
					}
					if(objFinalDS != null)
						lstMergedDS.add(objFinalDS);
					else
					{
						m_objErrorInfo = new ErrorInfo(16976,
								"Failed to get Device status from hashmap");
						DCALogManager.Warn("Device Get Status\t"
								+ "Failed to get Device status from hashmap in getCommonDS()",m_objErrorInfo.getDetailErrorCode());
						continue;
					}
				}
			}
			return lstMergedDS;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(16704,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(16705,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(16706,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(16707,ex);
		}
		catch (IllegalStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(16709,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16708,ex);
		}
		return null;
	}

	/**
	 * Keeps, for each ID in order, every DS whose device ID equals it. A repeated ID repeats its
	 * matches, and a DS with a null device ID throws (code 17198).
	 */
	private List<DS> getDevStatusFromID(List<String> lstDeviceID, List<DS> lstDS)
	{
		List<DS> lstDSTemp = null;
		String sDevID = null;

		try
		{
			lstDSTemp = new ArrayList<DS>();
			for(int nIdx = 0; nIdx < lstDeviceID.size(); nIdx++)
			{
				sDevID = lstDeviceID.get(nIdx);
				if(sDevID != null)
				{
					for(int nJ = 0; nJ < lstDS.size(); nJ++)
					{
						if(lstDS.get(nJ).getDeviceID().equals(sDevID))
							lstDSTemp.add(lstDS.get(nJ));
					}
				}
			}
			return lstDSTemp;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(17196,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(17197,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(17198,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(17199,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17200,ex);
		}
		return null;		
	}

	/**
	 * Appends each release entry's alerts onto the matching location entry in place and returns
	 * the location objects. Any ID missing from either map fails the whole call with code 18855.
	 */
	private List<DS> mergeLocRelDevStatus(List<String> lstDevID,Map<String, DS> mapLocDS, Map<String, DS> mapRelDS)
	{
		List<DS> lstFnalDS = null;
		String sDevID = null;
		DS objLocDS = null;
		DS objRelDS = null;
		DS objLocRelDS = null;
		try
		{
			if(lstDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(18852,"mergeLocRelDevStatus() : Invalid argument\u3000lstDevID");
				return null;
			}
			if(mapLocDS == null)
			{
				m_objErrorInfo = new ErrorInfo(18853,"mergeLocRelDevStatus() : Invalid argument\u3000mapLocDS");
				return null;
			}
			if(mapRelDS == null)
			{
				m_objErrorInfo = new ErrorInfo(18854,"mergeLocRelDevStatus() : Invalid argument\u3000mapRelDS");
				return null;
			}

			lstFnalDS = new ArrayList<DS>();
			for(int nIdx = 0; nIdx < lstDevID.size(); nIdx++)
			{
				sDevID = lstDevID.get(nIdx);
				if(sDevID != null)
				{
					objLocDS = mapLocDS.get(sDevID);
					objRelDS = mapRelDS.get(sDevID);
					if(objLocDS == null || objRelDS == null)
					{
						m_objErrorInfo = new ErrorInfo(18855,"Location or Release DS is null");
						return null;
					}
					// Because the location object itself is changed, merging the same IDs a second
					// time duplicates the release alerts in the location map.
					objLocRelDS = objLocDS;
					if(objLocRelDS.m_lstAlertInfo == null)
						objLocRelDS.m_lstAlertInfo = new ArrayList<Alert>();
					if(objRelDS.m_lstAlertInfo != null)
					{
						for(int nI = 0; nI < objRelDS.m_lstAlertInfo.size(); nI++)
						{
							objLocRelDS.m_lstAlertInfo.add(objRelDS.m_lstAlertInfo.get(nI));
						}
					}
					lstFnalDS.add(objLocRelDS);
				}
			}
			return lstFnalDS;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(18856,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18857,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18858,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18859,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18860,ex);
		}
		return null;
	}

	/**
	 * Plain lookup of each non-null ID; unlike getDSDataFromDeviceID, a missing entry aborts with
	 * null (code 18863) instead of being skipped.
	 */
	private List<DS>getDevStatusListFromDevID(List<String> lstDevID,Map<String, DS> mapDS)
	{
		List<DS> lstDS = null;
		DS objDS = null;
		String sDevID = null;

		try
		{
			if(lstDevID == null)
			{
				m_objErrorInfo = new ErrorInfo(18861,"getDevStatusListFromDevID() : Invalid argument\u3000lstDevID");
				return null;
			}
			if(mapDS == null)
			{
				m_objErrorInfo = new ErrorInfo(18862,"getDevStatusListFromDevID() : Invalid argument\u3000mapDS");
				return null;
			}
			lstDS = new ArrayList<DS>();
			for(int nI = 0; nI < lstDevID.size(); nI++)
			{
				sDevID = lstDevID.get(nI);
				if(sDevID != null)
				{
					objDS = mapDS.get(sDevID);
					if(objDS == null)
					{
						m_objErrorInfo = new ErrorInfo(18863,"getDevStatusListFromDevID() : DeviceStatus null");
						return null;
					}
					lstDS.add(objDS);
				}
			}
			return lstDS;
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(18864,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(18865,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18866,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18867,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18868,ex);
		}
		return null;
	}

	// Tab is the column separator, so tabs inside a value are replaced with 0x1e
	// before the value is appended followed by a tab.
	private String getQuotedString(String sStringToQuote)
	{
		StringBuilder sb = null;
		try
		{
			// A null value returns an empty cell followed by a tab, so the row keeps its
			// column count.
			if (null == sStringToQuote)
				return "\t";
	
			sStringToQuote = sStringToQuote.replace('\t', '\u001e');
			sb = new StringBuilder();
			sb.append(sStringToQuote);
			sb.append('\t');
	
			return sb.toString();
		}
		catch(Exception ex)
		{
			// Any failure yields an empty string, and callers cannot tell it apart from a null
			// input.
			return "";
		}
	}
}
