/*
 * Builds tab-separated device files as UTF-8 bytes for three kinds of output: device delete rows,
 * device create or update rows, and a shorter temporary create file. Each byte[] builder first
 * gets an ordered list of column names from the EnDCADeviceInfo enum and joins them into a header
 * line. For each device it then seeds a LinkedHashMap with those names, fills in the values, joins
 * the values with tabs into one row, and appends the row after DCADef.DEF_NEWLINE. Every method
 * signals failure by returning null and storing an ErrorInfo in the shared m_objErrorInfo field.
 * Outer methods pass an inner null on without overwriting that error, so getErrorInfo shows the
 * innermost cause.
 */
package kmbt.DCA.File.DevCSRCDataHelper;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DeviceRegistSetup;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.ConfigSetting.DCAServiceConfigSetting;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;

/**
 * All calls on one instance write to the same m_objErrorInfo field. Read getErrorInfo right after
 * the call that returned null, before making another call on the same helper.
 */
public class DevInfoCSRCDataHelper 
{
/****************************************************Variable Initialization**************************************************/
	//File separator
	private String m_sFileTypeSeparator;
	
	//Error Info
	private ErrorInfo m_objErrorInfo = null;
	
/********************************************************Property Access*********************************************************/	
	/**
	 * Gets CSV File separator
	 */
	public String getFileTypeSeperator()
	{
		return m_sFileTypeSeparator;
	}
	
	/**
	 * Sets the Separator Type
	 */
	public void setFileTypeSeparator(String sFileTypeSeparator)
	{
		m_sFileTypeSeparator=sFileTypeSeparator;
	}
	
	/**
	 * Get Errorinfo object
	 */
	public ErrorInfo getErrorInfo()
	{
		// Returns the ErrorInfo set by the most recent failure. Successful calls never clear it,
		// so a non-null value alone does not prove that the last call failed; check the returned
		// value first.
		return m_objErrorInfo;
	}
	
/**********************************************************Methods - Public**********************************************************/	
	/**
	 * Gets DevDeleteFile Header items from File Header using device Info 
	 * @return List<String> lstDevDelFileHeader - Will return the list of Device Device Header Names List 
	 */
	public List<String> getDevDelFileHeaderItem()
	{
		// Collects the delete-file column names by walking the enum from index 0 up to
		// values().length-1 with its int valueOf. The columns therefore follow the enum's index
		// order, not the order of the case labels. Only DEVICE_ID, ERP_ID and DELETE_ALL_INFO are
		// kept, and this list serves both as the header and as the key order of every delete row.
		try
		{	
			List<String> lstDevDelFileHeaders =null;
			
				lstDevDelFileHeaders=new ArrayList<String>();
				EnDCADeviceInfo enDevInfo=null;	
				
				for(int nI=0;nI<EnDCADeviceInfo.values().length;nI++)
				{					
					enDevInfo=EnDCADeviceInfo.valueOf(nI);
					// The three case labels fall through to one shared add. Every other constant
					// goes to default and is left out, so adding a delete column means adding a
					// label here and a matching case in getDevDelFileData.
					switch(enDevInfo)
					{	
						
						case DEVICE_ID :										
						case ERP_ID:
						
						case DELETE_ALL_INFO :
							
							lstDevDelFileHeaders.add(enDevInfo.toString());						
						break;	
						
						default:
						break;
					}
				}				
			// The list can only be empty if none of the three constants exists in the enum. The
			// caller then gets null together with code 17212.
			if(lstDevDelFileHeaders.size()<=0)
			{
				m_objErrorInfo=new ErrorInfo(17212,"getDevDelFileHeaderItem() : DevDelFileHeaderItem List size is Zero ");
				return null;
			}
				return lstDevDelFileHeaders;
			
		}
		catch(UnsupportedOperationException ex)
		{
			// Each caught exception type maps to its own code, from 17130 to 17134. After storing
			// it, control falls through to the final return null.
			m_objErrorInfo=new ErrorInfo(17130,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(17131,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(17132,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo=new ErrorInfo(17133,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(17134,ex);			
		}
		return null;
	}
		
	/**
	 * Gets DevDeleteFile Header from File Header items
	 * @param List<String> lstDevDelFileHeaderItems -  File Header Item list 
	 * @return String sFileHeader - Will return the file header using File header list
	 * <br> User should make sure that Pass parameter is not null or not empty. 
	 */
	public String getDevDelFileHeader(List<String> lstDevDelFileHeaderItems)
	{
		// Checks the list, then hands the joining to getDevFileHeader. The method only joins
		// names, so getDevUpdateFileDataDeleteEmailERPMode also uses it for the longer update
		// column list.
		try
			{
				String sDevDelFileHeader = null ;
				if((lstDevDelFileHeaderItems==null)|| (lstDevDelFileHeaderItems.size()<=0))
				{
				// A null or empty list is refused here with 17135, before getDevFileHeader can
				// make its own check.
				m_objErrorInfo=new ErrorInfo(17135,"getDevDelFileHeader() : Invalid input data :lstDevDelFileHeaderItems =  "+lstDevDelFileHeaderItems);
				return null;
			}
			sDevDelFileHeader=getDevFileHeader(lstDevDelFileHeaderItems);
				// A null from getDevFileHeader already carries that method's ErrorInfo (17246,
				// 17650, 17247 or 17248), so it is passed on without being replaced.
				if(sDevDelFileHeader==null)
				{
					return null;
				}
				if(sDevDelFileHeader.isEmpty()==false)
				{
					return sDevDelFileHeader;
				}
				else
				{
					// An empty header string gets code 17213 here. For a non-empty list this
					// branch cannot be reached, because every name is checked to be non-empty
					// before it is joined.
					m_objErrorInfo=new ErrorInfo(17213,"getDevDelFileHeader() : DevDelFileHeader string is Empty");
					return null;
				}
				
			}
			catch(Exception ex)
			{
				m_objErrorInfo=new ErrorInfo(17136,ex);
				return null;
			}
	}
	
	
		/**
	 * Gets DevDeleteFile Data From DeviceInfo and lstDevDelFileHeaderItems 
	 * @param DeviceInfo objDev
	 * @param List<String> lstDevDelFileHeaderItems
	 * @return String sDevDelFileData - Will return the dev file data
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public String getDevDelFileData(DeviceInfo objDev,List<String> lstDevDelFileHeaderItems,boolean bDelAllInfo)
	{
		// Builds one delete row from one device. The map gets every header name with a null value,
		// and then only the three delete columns are filled. Example: device ID "D1", ERP ID null
		// and bDelAllInfo false give the values D1, null and 0. getDevFileData writes these as D1,
		// an empty field and 0, separated by tabs.
		try
		{
			LinkedHashMap<String,String> DevDelFileDataMap=null;
			String sDevDelFileData=null;
			
			if((objDev==null))
			{
				m_objErrorInfo=new ErrorInfo(17137,"getDevDelFileData() : Invalid input data :objDev =  "+objDev);
				return null;
			}
			// The header list must be the one from getDevDelFileHeaderItem. Its names become the
			// map keys, and the switch below puts values under the enum's toString names.
			if((lstDevDelFileHeaderItems==null)|| (lstDevDelFileHeaderItems.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(17138,"getDevDelFileData() : Invalid input data :lstDevDelFileHeaderItems =  "+lstDevDelFileHeaderItems);
				return null;
			}
			
			// LinkedHashMap keeps the order in which keys were first inserted. A later put on an
			// existing key replaces the value without moving the key, so the values stay lined up
			// with the header columns.
			DevDelFileDataMap=new LinkedHashMap<String,String>();
			
			for(int nI=0;nI<lstDevDelFileHeaderItems.size();nI++)
			{
				DevDelFileDataMap.put(lstDevDelFileHeaderItems.get(nI), null);
			}
			EnDCADeviceInfo enDevInfo=null;			
				
			// If a case below puts a key that is not in the header list, that key is appended
			// after the seeded keys and adds an extra field past the header's width.
			for(int nI=0;nI<EnDCADeviceInfo.values().length;nI++)
			{
				enDevInfo=EnDCADeviceInfo.valueOf(nI);
				
				switch(enDevInfo)
				{
					case DEVICE_ID :										
						// The device ID is the only required value in a delete row. A null or
						// empty ID stops the row with code 17276, and the whole file fails with
						// it.
						if((objDev.getDeviceID()!=null) && (!objDev.getDeviceID().isEmpty()))
						{
							DevDelFileDataMap.put(enDevInfo.toString(),objDev.getDeviceID());
						}
						else
						{
							m_objErrorInfo=new ErrorInfo(17276,"getDevDelFileData() : DEVICE_ID data is Null or empty");
							return null;
						}
					break;											
				
					case ERP_ID :										
						
						// The ERP ID is copied as it is. A null stays null and is written as an
						// empty field.
						DevDelFileDataMap.put(enDevInfo.toString(),objDev.getERPID());
						
					break;					
					
					case DELETE_ALL_INFO :										
						
						// The delete-all choice is written as the text "1" for true and "0" for
						// false.
						if(bDelAllInfo)
						{
							DevDelFileDataMap.put(enDevInfo.toString(),"1");
						}
						else
						{
							DevDelFileDataMap.put(enDevInfo.toString(),"0");
						}
					break;
					
					default:
					break;
				}
					
			}
			// Joining the values cannot fail on an empty map here, because the map holds at least
			// the non-empty header list checked above.
			sDevDelFileData=getDevFileData(DevDelFileDataMap);
			
			if(sDevDelFileData ==null)
			{
				return null;
			}
			// Every row has at least the non-empty device ID, so an empty string here would mean
			// the join produced nothing. This is reported as 17214.
			if(sDevDelFileData.isEmpty())
			{
				m_objErrorInfo=new ErrorInfo(17214,"getDevDelFileData() : DevDelFileData string is Empty");
				return null;
			}
			
			return sDevDelFileData;
		}	
		catch(IllegalStateException ex)
		{
			// 17139 and 17140 cover two specific runtime exceptions; anything else is recorded as
			// 17141.
			m_objErrorInfo=new ErrorInfo(17139,ex);
		}
		catch(NoSuchElementException ex)
		{
			m_objErrorInfo=new ErrorInfo(17140,ex);
		}		
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(17141,ex);			
		}
		return null;
	}
	
	/**
	 * Gets DCA Device Delete Csv File Data from list of DeviceInfo
	 * @param List<DeviceInfo> lstDevice(Pointer to DeviceInfo)
	 * @param List<Boolean> lstDeleteAllData(Should be in sync with the device list)
	 * @return byte[]  btarrFileContent 
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public byte[] getEmailERPDevDeleteFileData(List<DeviceInfo> lstDevice,List<Boolean> lstDeleteAllData)
	{
		// Builds the complete delete file: the header once, then one row per device, each row
		// preceded by DCADef.DEF_NEWLINE. The file therefore ends without a trailing newline. Each
		// device is paired by index with the flag in lstDeleteAllData at the same position.
		try
		{		
		List<String> lstDevDeleteFileHeaderItems=null;
		String sDevDeleteFileHeader=null;
		String sDevDeleteFileData=null;
		String sFileContent=null;
		byte[] btarrFileContent=null;	
		StringBuilder strBuilder=null;
				
		// An empty device list is refused (16674) rather than producing a file that holds only a
		// header.
		if((lstDevice==null)||(lstDevice.size()<=0))
		{
			m_objErrorInfo=new ErrorInfo(16674,"getDevDeleteFileData(List<DeviceInfo> lstDevice, List<Boolean> lstDeleteAllData) : Invalid input data :lstDevice =  "+lstDevice);
			return 	null;
		}
		
		// The flag list only has to be non-empty here. A list shorter than the device list is
		// handled by the loop below, not rejected.
		if((lstDeleteAllData==null)||(lstDeleteAllData.size()<=0))
		{
			m_objErrorInfo=new ErrorInfo(16675,"getDevDeleteFileData(List<DeviceInfo> lstDevice, List<Boolean> lstDeleteAllData) : Invalid input data :lstDeleteAllData =  "+lstDeleteAllData);
			return 	null;
		}
		
		//Get Device Delete Header File items
		lstDevDeleteFileHeaderItems=getDevDelFileHeaderItem();
		
		// Null means the column list could not be built, and getDevDelFileHeaderItem has already
		// stored the reason.
		if(lstDevDeleteFileHeaderItems==null)
		{
			return null;
		}	
				
		//Get Device Delete Header File		
		sDevDeleteFileHeader=getDevDelFileHeader(lstDevDeleteFileHeaderItems);
		
		// A null header keeps the ErrorInfo from getDevDelFileHeader.
		if(sDevDeleteFileHeader==null)
		{
			return null;
		}
		
		// The header is written first. Rows follow, each with its own leading newline, so no
		// separator is needed after the header itself.
		strBuilder=new StringBuilder();
		
		strBuilder.append(sDevDeleteFileHeader);			
		
		//Get Delete Device File Data
		for(int nI=0; nI<lstDevice.size(); nI++)
		{
			// Stops at the shorter of the two lists. Example: three devices and two flags give a
			// file with a header and two rows. The third device is left out without any error
			// being set.
			if((lstDeleteAllData.size() <= nI) ||(lstDevice.size() <= nI))
			{
				break;
			}
			
			// The Boolean from lstDeleteAllData is unboxed to boolean for this call. A null
			// element raises NullPointerException, which the generic catch records as 16682.
			sDevDeleteFileData=getDevDelFileData(lstDevice.get(nI),lstDevDeleteFileHeaderItems,lstDeleteAllData.get(nI));
			
			// One failing row aborts the whole file instead of skipping that device. The row's
			// ErrorInfo is kept for the caller.
			if(sDevDeleteFileData==null)
			{
				return null;
			}
			
			strBuilder.append(DCADef.DEF_NEWLINE);
			strBuilder.append(sDevDeleteFileData);
		}
		
		// The call to getBytes with a charset name declares the checked
		// UnsupportedEncodingException, so the catch below is required even though every Java
		// platform must support UTF-8.
		sFileContent=strBuilder.toString();
		
		//Converting to UTF-8 bytes
		btarrFileContent=sFileContent.getBytes("UTF-8");
		return btarrFileContent;
		
		}	
		catch (UnsupportedEncodingException ex)
		{
			// Each failure path stores a message that includes the exception text, using codes
			// 16676, 16681 and 16682.
			m_objErrorInfo=new ErrorInfo(16676,"getDevDeleteFileData(List<DeviceInfo> lstDevice, List<Boolean> lstDeleteAllData) : Exception Msg : "+ ex);
		}		
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(16681,"getDevDeleteFileData(List<DeviceInfo> lstDevice, List<Boolean> lstDeleteAllData) :  Exception Msg : "+ex);		
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(16682,"getDevDeleteFileData(List<DeviceInfo> lstDevice, List<Boolean> lstDeleteAllData) :  Exception Msg :"+ ex);			
		}
		
		return null;
	}
	/**
	 * Gets DCA DevUpdate Csv File Data from list of DeviceInfo
	 * @param List<DeviceInfo> lstDevice
	 * @return byte[]  btarrFileContent 
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public byte[] getDevUpdateFileDataDeleteEmailERPMode(List<DeviceInfo> lstDevice,EnDCAComType enComType)
	{
		// Builds an update file in which each device is marked unmanaged. For every input device a
		// new DeviceInfo is filled with only its ID, ERP ID, host name and location. The managed
		// flag is set to UnManaged, both connection times get one fixed instant, and the row is
		// written with empty customer, department, sales, service and SE IDs. The header uses the
		// full update column list.
		try
		{		
			List<String> lstDevUpdateFileHeaderItems=null;
			String		sDevUpdateFileHeader=null;
			String		sDevUpdateFileData=null;
			String  sFileContent=null;
			SQLite_AppSettingManager objAppSetting = null;
			DeviceRegistSetup objRegSetup = null;
			//Placeholder connection time written for each device
			Calendar objCal = new GregorianCalendar(1,0,1,5,30,0);
			byte[] btarrFileContent=null;	
			StringBuilder strBuilder=null;
				
			// An empty device list is refused with 16683 before the settings store is opened.
			if((lstDevice==null)||(lstDevice.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(16683,"getDevUpdateFileDataDeleteERPMode(List<DeviceInfo> lstDevice) : Invalid input data :lstDevice =  "+lstDevice);
				return 	null;
			}		
			
			//Get Device Update Header File items
			lstDevUpdateFileHeaderItems=getDevInfoUpdateFileHeaderItem();
			
			// A null here already carries the ErrorInfo from getDevInfoUpdateFileHeaderItem.
			if(lstDevUpdateFileHeaderItems==null)
			{
				return null;
			}	
					
			//Get Device Update Header File		
			sDevUpdateFileHeader=getDevDelFileHeader(lstDevUpdateFileHeaderItems);
			
			// The update column names are joined by getDevDelFileHeader, which only checks and
			// joins names. The header text is therefore the same as getDevInfoUpdateFileHeader
			// would give; only the error codes differ.
			if(sDevUpdateFileHeader==null)
			{
				return null;
			}
			
			strBuilder=new StringBuilder();
			
			strBuilder.append(sDevUpdateFileHeader);	

			// Loads the device registration setup before any row is built. The setup object is
			// only tested for null here; when it is missing, the manager's ErrorInfo is copied,
			// logged as fatal and the method returns null.
			objAppSetting = new SQLite_AppSettingManager();
			objRegSetup = objAppSetting.getDeviceRegistSetup();
	          
			if(objRegSetup==null)
			{
				m_objErrorInfo=objAppSetting.getErrorInfo();
				
				DCALogManager.Fatal(
						"CSRCDCA CSV Helper\tgetDevUpdateFileDataDeleteERPMode(List<DeviceInfo> lstDevice): Failed to load objRegSetup from DCA Application setting file.",
						m_objErrorInfo.getDetailErrorCode(),
						m_objErrorInfo.getException());
				
				return null;
			}
			
			//Get Device Update File Data
			for(int nI=0; nI<lstDevice.size(); nI++)
			{
				// A new DeviceInfo is made for each device, so the caller's objects are never
				// changed. Fields that are not set here keep whatever the DeviceInfo constructor
				// gives them.
				DeviceInfo objERPDev = new DeviceInfo();
				objERPDev.setDeviceID(lstDevice.get(nI).getDeviceID());
				// Setting UnManaged makes the MANAGE_FLAG column carry that constant's getIndex
				// value in every row of this file.
				objERPDev.setManageFlag(EnDevMng.UnManaged);
				objERPDev.setERPID(lstDevice.get(nI).getERPID());
				// Both connection times come from objCal, which was built in the JVM's default
				// time zone, while the map builder formats dates in UTC. Every row gets the same
				// DCA_DATETIME and DEV_DATETIME text, and that text changes with the host's zone
				// offset.
				objERPDev.setDevInitConnectedTime(objCal.getTime());
				objERPDev.setDevInitConnectedTimeLocal(objCal.getTime());
				objERPDev.setDeviceHostName(lstDevice.get(nI).getDeviceHostName());
				objERPDev.setDeviceLocation(lstDevice.get(nI).getDeviceLocation());

				//Set SNMPV3 security level to None
				objERPDev.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3SecurityLevel(EnSecurityLevel.None);
				
				// Because getDevInfoUpdateFileDataMap skips a V3 security level of None, the
				// V3_SEC_LEVEL column stays empty. With enComType EMAIL or EMAIL_RO, the ERP_ID
				// column is also written empty, even though the ERP ID was copied above. The five
				// empty strings become empty customer, department, sales, service and SE ID
				// fields.
				sDevUpdateFileData = getDevInfoUpdateFileData
															(
																objERPDev,
																"",
																"",
																"",
																"",
																"",
																lstDevUpdateFileHeaderItems,
																enComType
															);

				// A failed row ends the whole file, and the row's ErrorInfo is kept for the
				// caller.
				if(sDevUpdateFileData==null)
				{
					return null;
				}
				
				// Each row is preceded by the newline constant, so the file ends on the last row
				// without a trailing newline.
				strBuilder.append(DCADef.DEF_NEWLINE);
				strBuilder.append(sDevUpdateFileData);
			}
			
			// The text is turned into UTF-8 bytes below, and the checked encoding exception is
			// caught as 16684.
			sFileContent=strBuilder.toString();
			
			//Converting to UTF-8 bytes
			btarrFileContent=sFileContent.getBytes("UTF-8");
			return btarrFileContent;
				
		}	
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo=new ErrorInfo(16684,"getDevUpdateFileDataDeleteERPMode(List<DeviceInfo> lstDevice) : Exception Msg : "+ ex);
		}		
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(16687,"getDevUpdateFileDataDeleteERPMode(List<DeviceInfo> lstDevice) :  Exception Msg : "+ex);		
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(16693,"getDevUpdateFileDataDeleteERPMode(List<DeviceInfo> lstDevice) :  Exception Msg :"+ ex);			
		}
		
		return null;
	}
	
	
	/**
	 * Gets DevFileHeader Header items from File Header using device Info 
	 */
	public List<String> getDevCreateFileHeaderItems()
	{
		// Public wrapper over the private getDevCreateFileHeaderItem. It turns an empty list into
		// error 17215 instead of returning it, so callers can rely on at least one column.
		try
			{	
			List<String> lstDevCreateFileHeaderItems = null;
			
			lstDevCreateFileHeaderItems = getDevCreateFileHeaderItem();
			
			if(lstDevCreateFileHeaderItems == null)
			{
				return null;
			}
			
			// The private builder returns its list even when it is empty, so this size check is
			// where an empty create layout is refused.
			if(lstDevCreateFileHeaderItems.size() > 0)
			{
				return lstDevCreateFileHeaderItems;
			}
			else
			{
				m_objErrorInfo=new ErrorInfo(17215,"getDevCreateFileHeaderItems() : DevCreateFileHeaderItem list size is zero");
				return null;
			}
			
		}
			catch(Exception ex)
			{
				// Exceptions from the builder are caught inside the builder, so this catch only
				// sees failures raised by the checks in this wrapper.
				m_objErrorInfo=new ErrorInfo(17216,ex);			
			}
			return null;
			}
	
	/**
	 * Gets DevFileHeader Header from File Header items
	 * @param List<String> lstDevCreateFileHeaderItems -  File Header Item list 
	 * @return String sFileHeader - Will return the file header using File header list
	 * <br> User should make sure that Pass parameter is not null or not empty. 
	 */
	public String getDevCreateFileHeader(List<String> lstDevCreateFileHeaderItems)
	{
		// Checks the list (17217) and joins it through getDevFileHeader. An empty result is
		// reported as 17218, and a thrown exception as 17223.
		try
			{
				String sDevCreateFileHeader = null ;
				if((lstDevCreateFileHeaderItems==null)|| (lstDevCreateFileHeaderItems.size()<=0))
				{
				m_objErrorInfo=new ErrorInfo(17217,"getDevCreateFileHeader() : Invalid input data :lstDevCreateFileHeaderItems =  "+lstDevCreateFileHeaderItems);
				return null;
			}
			sDevCreateFileHeader=getDevFileHeader(lstDevCreateFileHeaderItems);
				// A null here keeps the join's own ErrorInfo, so the caller sees the detailed
				// code.
				if(sDevCreateFileHeader==null)
				{
					return null;
				}
				if(sDevCreateFileHeader.isEmpty()==false)
				{
					return sDevCreateFileHeader;
				}
				else
				{
					m_objErrorInfo=new ErrorInfo(17218,"getDevCreateFileHeader() : DevCreateFileHeader string is Empty");
					return null;
				}
				
			}
			catch(Exception ex)
			{
				m_objErrorInfo=new ErrorInfo(17223,ex);
				return null;
			}
	}
	
	
	
	/**
	 * Gets DevFileData from DeviceInfo and lstDevFileHeaderItems 
	 * @param DeviceInfo objDev
	 * @param String sCustID
	 * @param String sSeID
	 * @param List<String> lstDevCreateFileHeaderItems
	 * @return String sDevFileData - Will return the dev file data
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public String getDevCreateFileData(DeviceInfo objDev, String sCustID,String sDeptID,String sSalesID, String sServiceID,String sSeID, List<String> lstDevCreateFileHeaderItems,EnOperateMode enMode,EnDCAComType enComType)
	{
		// Builds one create row. It checks its inputs, fills the value map with
		// getDevCreateFileDataMap and joins it with getDevFileData. The MFP customer ID check is
		// repeated inside getDevCreateFileDataMap, so the check here only stops the call earlier,
		// with its own code 17681.
		try
		{
			
			LinkedHashMap<String,String> DevCreateFileDataMap=null;
			String sDevCreateFileData=null;
			
			if((objDev==null))
			{
				m_objErrorInfo=new ErrorInfo(17224,"getDevCreateFileData(DeviceInfo objDev,  String sCustID, String sSEid,List<String> lstDevCreateFileHeaderItems) : Invalid input data :objDev =  "+objDev);
				return null;
			}
			// The header list has to come from getDevCreateFileHeaderItems, because its names are
			// the keys the map builder fills.
			if((lstDevCreateFileHeaderItems==null)|| (lstDevCreateFileHeaderItems.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(17225,"getDevCreateFileData(DeviceInfo objDev,  String sCustID, String sSEid,List<String> lstDevCreateFileHeaderItems) : Invalid input data :lstDevCreateFileHeaderItems =  "+lstDevCreateFileHeaderItems);
				return null;
			}			//Checking customer id for mfp mode.
			// Only MFP operate mode requires a customer ID. In other modes a null or empty ID
			// simply leaves the CUST_ID field empty.
			if((enMode==EnOperateMode.MFP))
			{
				if(sCustID == null || sCustID.isEmpty() == true)
				{
					m_objErrorInfo=new ErrorInfo(17681,"getDevCreateFileData(DeviceInfo objDev,  String sCustID, String sSEid,List<String> lstDevCreateFileHeaderItems) : In MFP mode CustID Should Not be Empty or null");
					return null;
				}
			}
				
			DevCreateFileDataMap=getDevCreateFileDataMap(objDev,sCustID,sDeptID,sSalesID,sServiceID,sSeID,lstDevCreateFileHeaderItems,enMode,enComType);
			
			// A null map already carries the reason, such as a missing required device value, from
			// getDevCreateFileDataMap.
			if(DevCreateFileDataMap==null)
			{
				return null;
			}
			sDevCreateFileData=getDevFileData(DevCreateFileDataMap);
			
			if(sDevCreateFileData ==null)
			{
				return null;
			}
			// The required non-empty device ID makes an empty row impossible for a valid map, so
			// 17226 marks a join that returned nothing.
			if(sDevCreateFileData.isEmpty()==false)
			{
				return sDevCreateFileData;
			}
			else
			{
			m_objErrorInfo=new ErrorInfo(17226,"getDevCreateFileData(DeviceInfo objDev,  String sCustID, String sSEid,List<String> lstDevCreateFileHeaderItems) :  DevCreateFileData string is empty");
			return null;
			}
		}	
		catch(Exception ex)
		{
			// The message repeats the exception text under code 17227.
			m_objErrorInfo=new ErrorInfo(17227,"getDevCreateFileData(DeviceInfo objDev,  String sCustID, String sSEid,List<String> lstDevCreateFileHeaderItems) : Exception Msg : "+ex);			
		}
		return null;
	}

	

	/**
	 * Gets DCADevCreate Csv File Data from DeviceInfo and String sCustID, String sSeID
	 * @param DeviceInfo objDev
	 * @param String sCustID, 
	 * @param String sSeID
	 * @return byte[]  btarrFileContent 
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public byte[] getDevCreateFileData(DeviceInfo objDev,  String sCustID, String sDeptID, String sSalesID, String sServiceID, String sSeID,EnOperateMode enMode,EnDCAComType enComType)
	{
		// Builds a single-device create file: the header line, DCADef.DEF_NEWLINE, then one row.
		// The header items are fetched once and the same list is passed to the row builder, so the
		// row's field count matches the header's.
		try
		{
			List<String> lstDevCreateFileHeaderItems=null;
			String sDevCreateFileHeader=null;
			String sDevCreateFileData=null;
			String sFileContent=null;
			byte[] btarrFileContent=null;	
			StringBuilder strBuilder=null;
			
			// The device is checked here. The lower levels check it again with their own codes,
			// but this check comes first and reports 17239.
			if(objDev==null)
			{
				m_objErrorInfo=new ErrorInfo(17239,"getDevCreateFileData(DeviceInfo objDev,String sCustID, String sSEid) : Invalid input data :objDev =  "+objDev);
				return null;
			}
			
			//Checking customer id for mfp mode.
			if((enMode==EnOperateMode.MFP))
			{
				// MFP mode without a customer ID fails here with 17683 before any header work is
				// done.
				if(sCustID == null || sCustID.isEmpty() == true)
				{
					m_objErrorInfo=new ErrorInfo(17683,"getDevCreateFileData(DeviceInfo objDev,String sCustID, String sSEid) : CustID Should Not be Empty or null");
					return null;
				}
			}
			
			//Get Device File Header items
			lstDevCreateFileHeaderItems=getDevCreateFileHeaderItems();
			
			// A null means the column list failed, and its wrapper or builder has already stored
			// why.
			if(lstDevCreateFileHeaderItems==null)
			{
				return null;
			}	
			
			//Get Header File
			sDevCreateFileHeader=getDevCreateFileHeader(lstDevCreateFileHeaderItems);
			if(sDevCreateFileHeader==null)
			{	
				return null;
			}
			//Get File Data
			sDevCreateFileData=getDevCreateFileData(objDev,sCustID,sDeptID,sSalesID,sServiceID,sSeID,lstDevCreateFileHeaderItems,enMode,enComType);
			// A null row keeps the ErrorInfo from the row builder, for example a missing product
			// ID or MAC address.
			if(sDevCreateFileData==null)
			{	
				return null;
			}
			
			// The output is exactly two lines, with no newline after the row.
			strBuilder=new StringBuilder();
			strBuilder.append(sDevCreateFileHeader);
			strBuilder.append(DCADef.DEF_NEWLINE);
			strBuilder.append(sDevCreateFileData);
			
			sFileContent=strBuilder.toString();
			
			//Converting to UTF-8 bytes
			btarrFileContent=sFileContent.getBytes("UTF-8");
			return btarrFileContent;
		}	
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo=new ErrorInfo(17565,"getDevCreateFileData(DeviceInfo objDev,String sCustID, String sSEid) : Exception Msg :"+ ex);
		}		
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(17240, "getDevCreateFileData(DeviceInfo objDev,String sCustID, String sSEid): Exception Msg :"+ ex);			
		}
		
		return null;
	}
	
	/**
	 * Gets DCADevCreate Csv File Data from list of DeviceInfo
	 * @param List<DevInfo> lstDevInfo
	 * @return byte[]  btarrFileContent
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public byte[] getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sDeptID, String sSalesID, String sServiceID, String sSeID,EnOperateMode enMode,EnDCAComType enComType)
	{
		// Builds a create file for several devices: the same header as the single-device form,
		// then one row per device in list order. Example: two valid devices give the header, a
		// newline, row one, a newline and row two. Any device whose row fails aborts the whole
		// file.
		try
		{
			List<String> lstDevCreateFileHeaderItems=null;
			String sDevCreateFileHeader=null;
			String sDevCreateFileData=null;
			String sFileContent=null;
			byte[] btarrFileContent=null;	
			StringBuilder strBuilder=null;
			
			// An empty list is refused with 17566, so the file always holds at least one data row.
			if((lstDevInfo==null)||(lstDevInfo.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(17566,"getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sSEid) : Invalid input data :lstDevInfo =  "+lstDevInfo);
				return 	null;
			}		
			//Checking customer id for mfp mode.
			if((enMode==EnOperateMode.MFP))
			{
				// The MFP customer ID check is made once here for the whole list, because every
				// device shares the same sCustID.
				if(sCustID == null || sCustID.isEmpty() == true)
				{
					m_objErrorInfo=new ErrorInfo(17685,"getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sSEid) : In MFP mode CustID Should Not be Empty or null");
					return null;
				}
			}
			
			//Get Device File Header items
			lstDevCreateFileHeaderItems=getDevCreateFileHeaderItems();
			
			if(lstDevCreateFileHeaderItems==null)
			{
				return null;
			}	
			
			//Get Header File
			sDevCreateFileHeader=getDevCreateFileHeader(lstDevCreateFileHeaderItems);
			if(sDevCreateFileHeader==null)
			{	
				return null;
			}
			
			// Header and rows share one StringBuilder, and each row appends its own leading
			// newline.
			strBuilder=new StringBuilder();
			strBuilder.append(sDevCreateFileHeader);
			
			//Get File Data
			for(int nI=0; nI<lstDevInfo.size(); nI++)
			{
				// The same customer and staff IDs are written into every device's row.
				sDevCreateFileData=getDevCreateFileData(lstDevInfo.get(nI),sCustID,sDeptID,sSalesID,sServiceID,sSeID,lstDevCreateFileHeaderItems,enMode,enComType);
				
				// The first device that fails stops the loop. Rows already built are dropped, and
				// null is returned.
				if(sDevCreateFileData==null)
				{
					return null;
				}
				
				strBuilder.append(DCADef.DEF_NEWLINE);
				strBuilder.append(sDevCreateFileData);
			}
			
			// Converted to UTF-8 below; codes 17567 to 17569 cover encoding, index and other
			// failures.
			sFileContent=strBuilder.toString();
		
			//Converting to UTF-8 bytes
			btarrFileContent=sFileContent.getBytes("UTF-8");
			return btarrFileContent;
				
		}	
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo=new ErrorInfo(17567,"getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sSEid) : Exception Msg : "+ ex);
		}		
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(17568,"getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sSEid) :  Exception Msg : "+ex);		
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(17569,"getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sSEid) :  Exception Msg :"+ ex);			
		}
		
		return null;
	}
	
	/**
	 * Gets Device CreateTempFile Header items 
	 */
	public List<String> getDevCreateTempFileHeaderItems()
	{
		// Public wrapper for the temporary file's column list. An empty list becomes error 18576
		// instead of being returned.
		try
			{	
			List<String> lstDevCreateTempFileHeaderItems = null;
			
			lstDevCreateTempFileHeaderItems = getDevCreateTempFileHeaderItem();
			
			if(lstDevCreateTempFileHeaderItems == null)
			{
				return null;
			}
			
			// The private builder never checks the size itself, so this is where an empty temp
			// layout is refused.
			if(lstDevCreateTempFileHeaderItems.size() > 0)
			{
				return lstDevCreateTempFileHeaderItems;
			}
			else
			{
				m_objErrorInfo=new ErrorInfo(18576,"getDevCreateTempFileHeaderItems() : Device CreateTempFile HeaderItem list size is zero");
				return null;
			}
			
		}
			catch(Exception ex)
			{
				m_objErrorInfo=new ErrorInfo(18577,ex);			
			}
			return null;
			}
	
	/**
	 * Gets Device CreateTempFile Header
	 * @param List<String> lstDevCreateTempFileHeaderItems -  File Header Item list 
	 * @return String sDevFileHeader - Will return the file header using Device CreateTempFile header list
	 * <br> User should make sure that Pass parameter is not null or not empty. 
	 */
	public String getDevCreateTempFileHeader(List<String> lstDevCreateTempFileHeaderItems)
	{
		// Checks the list (18578) and joins it with getDevTempFileHeader. The result is the temp
		// header line, with no leading or trailing tab.
		try
			{
				String sDevCreateTempFileHeader = null ;
				if((lstDevCreateTempFileHeaderItems==null)|| (lstDevCreateTempFileHeaderItems.size()<=0))
				{
				m_objErrorInfo=new ErrorInfo(18578,"getDevCreateTempFileHeader() : Invalid input data :lstDevCreateTempFileHeaderItems =  "+lstDevCreateTempFileHeaderItems);
				return null;
			}
			sDevCreateTempFileHeader=getDevTempFileHeader(lstDevCreateTempFileHeaderItems);
				// A null from the join keeps that method's own ErrorInfo, from the range 18603 to
				// 18909.
				if(sDevCreateTempFileHeader==null)
				{
					return null;
				}
				if(sDevCreateTempFileHeader.isEmpty()==false)
				{
					return sDevCreateTempFileHeader;
				}
				else
				{
					m_objErrorInfo=new ErrorInfo(18579,"getDevCreateTempFileHeader() : Device CreateTempFile Header string is Empty");
					return null;
				}
				
			}
			catch(Exception ex)
			{
				m_objErrorInfo=new ErrorInfo(18580,ex);
				return null;
			}
	}
	
	/**
	 * Gets Device CreateTempFile Data From DeviceInfo and lstDevCreateTempFileHeaderItems 
	 * @param DeviceInfo objDev
	 * @param List<String> lstDevCreateTempFileHeaderItems
	 * @return String sDevFileData - Device CreateTempFile data
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public String getDevCreateTempFileData(DeviceInfo objDev,List<String> lstDevCreateTempFileHeaderItems)
	{
		// Builds one row of the temporary create file from getDevCreateTempFileDataMap and
		// getDevTempFileData. The catch records 18586 with a fixed message and does not include
		// the exception text.
		try 
		{  
		   LinkedHashMap<String,String> devCreateTempFileDataMap = null;
		   String sDevCreateTempFileData = null;
		   
			if(objDev == null)
			{
				m_objErrorInfo=new ErrorInfo(18581,"getDevCreateTempFileData(DeviceInfo objDev,  String sCustID, String sSEid,List<String> lstDevCreateTempFileHeaderItems) : Invalid input data :objDev =  "+objDev);
				return null;
			}
			// The names must be the temp list from getDevCreateTempFileHeaderItems, because the
			// map builder fills only those eight keys.
			if((lstDevCreateTempFileHeaderItems==null)|| (lstDevCreateTempFileHeaderItems.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(18582,"getDevCreateTempFileData(DeviceInfo objDev,  String sCustID, String sSEid,List<String> lstDevCreateTempFileHeaderItems) : Invalid input data :lstDevCreateTempFileHeaderItems =  "+lstDevCreateTempFileHeaderItems);
				return null;
			}
			
			//Create Dev Create Temp File Data
			devCreateTempFileDataMap = getDevCreateTempFileDataMap(objDev,lstDevCreateTempFileHeaderItems);
				
				// A null map means a required temp value was missing, with a code from 18608 to
				// 18612, or that the map builder failed.
				if(devCreateTempFileDataMap == null)
				{
					return null;
				}
				
				sDevCreateTempFileData = getDevTempFileData(devCreateTempFileDataMap);
				
				if(sDevCreateTempFileData == null)
				{
					return null;
				}
				// An empty string is refused with 18585. A valid map always writes at least the
				// required device ID.
				if(sDevCreateTempFileData.isEmpty()==false)
				{
					return sDevCreateTempFileData;
				}
				else
				{
				m_objErrorInfo=new ErrorInfo(18585,"getDevCreateTempFileData(DeviceInfo objDev,  String sCustID, String sSEid,List<String> lstDevCreateTempFileHeaderItems) : Device Create Temp File Data is Empty");
				return null;
				}
				
		}
		
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18586,"getDevCreateTempFileData(DeviceInfo objDev,  String sCustID, String sSEid,List<String> lstDevCreateTempFileHeaderItems) : Exception Msg : Device Create Temp File Data is Empty");			
		}
		return null;
	}
	
	
	/**
	 * Gets Device CreateTempFile Data from DeviceInfo
	 * @param DeviceInfo objDev
	 * @return byte[] btarrFileContent 
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public byte[] getDevCreateTempFileData(DeviceInfo objDev)
	{
		// Builds a single-device temporary file: the header, a newline, then one row. It takes
		// only the device, because the temp file has no customer or staff ID columns and no
		// operate mode or communication type checks.
		try
		{
			List<String> lstDevCreateTempFileHeaderItems=null;
			String sDevCreateTempFileHeader=null;
			String sDevCreateTempFileData=null;
			String sFileContent=null;
			byte[] btarrFileContent=null;	
			StringBuilder strBuilder=null;
			
			if(objDev==null)
			{
				m_objErrorInfo=new ErrorInfo(18587,"getDevCreateTempFileData(DeviceInfo objDev,String sCustID, String sSEid) : Invalid input data :objDev =  "+objDev);
				return null;
			}
						
			//Get Device File Header items
			lstDevCreateTempFileHeaderItems=getDevCreateTempFileHeaderItems();
			
			// Null means the temp column list failed, and the wrapper has already stored the
			// reason.
			if(lstDevCreateTempFileHeaderItems==null)
			{
				return null;
			}	
			
			//Get Header Temp File
			sDevCreateTempFileHeader=getDevCreateTempFileHeader(lstDevCreateTempFileHeaderItems);
			if(sDevCreateTempFileHeader==null)
			{	
				return null;
			}
			//Get Temp File Data
			sDevCreateTempFileData=getDevCreateTempFileData(objDev,lstDevCreateTempFileHeaderItems);
			// A null row keeps the ErrorInfo set by the row builder.
			if(sDevCreateTempFileData==null)
			{	
				return null;
			}
			
			// Two lines, joined by DCADef.DEF_NEWLINE, with no trailing newline.
			strBuilder=new StringBuilder();
			strBuilder.append(sDevCreateTempFileHeader);
			strBuilder.append(DCADef.DEF_NEWLINE);
			strBuilder.append(sDevCreateTempFileData);
			
			sFileContent=strBuilder.toString();
			
			//Converting to UTF-8 bytes
			btarrFileContent=sFileContent.getBytes("UTF-8");
			return btarrFileContent;
		}	
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo=new ErrorInfo(18590, "getDevCreateTempFileData(DeviceInfo objDev,String sCustID, String sSEid) : Exception Msg :  "+ ex);
		}		
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18591, "getDevCreateTempFileData(DeviceInfo objDev,String sCustID, String sSEid) : Exception Msg :  "+ ex);			
		}
		
		return null;
	}
	
	/**
	 * Gets DCADevCreate TempFile Data from list of DeviceInfo
	 * @param List<DevInfo> lstDevInfo
	 * @return byte[]  btarrFileContent
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public byte[] getDevCreateTempFileData(List<DeviceInfo> lstDevInfo)
	{
		// Builds a temporary file for several devices: the header once, then one row per device in
		// list order. A failing device stops the whole file.
		try
		{
			List<String> lstDevCreateTempFileHeaderItems=null;
			String sDevCreateTempFileHeader=null;
			String sDevCreateTempFileData=null;
			String sFileContent=null;
			byte[] btarrFileContent=null;	
			StringBuilder strBuilder=null;
			
			// An empty or null list is refused with 18592.
			if((lstDevInfo==null)||(lstDevInfo.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(18592,"getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sSEid) : Invalid input data :lstDevInfo =  "+lstDevInfo);
				return 	null;
			}		
			
			//Get Device File Header items
			lstDevCreateTempFileHeaderItems=getDevCreateTempFileHeaderItems();
			
			if(lstDevCreateTempFileHeaderItems==null)
			{
				return null;
			}	
			
			//Get Header File
			sDevCreateTempFileHeader=getDevCreateTempFileHeader(lstDevCreateTempFileHeaderItems);
			if(sDevCreateTempFileHeader==null)
			{	
				return null;
			}
			
			// Rows are appended after the header, each with its own leading newline.
			strBuilder=new StringBuilder();
			strBuilder.append(sDevCreateTempFileHeader);
			
			//Get File Data
			for(int nI=0; nI<lstDevInfo.size(); nI++)
			{
				// The same header list is reused for every row, so all rows have the same number
				// of fields as the header.
				sDevCreateTempFileData=getDevCreateTempFileData(lstDevInfo.get(nI),lstDevCreateTempFileHeaderItems);
				
				// The first bad device aborts the file. Rows already built are discarded.
				if(sDevCreateTempFileData==null)
				{
					return null;
				}
				
				strBuilder.append(DCADef.DEF_NEWLINE);
				strBuilder.append(sDevCreateTempFileData);
			}
			
			// Converted to UTF-8 below; the codes 18595 to 18597 identify where it failed.
			sFileContent=strBuilder.toString();
		
			//Converting to UTF-8 bytes
			btarrFileContent=sFileContent.getBytes("UTF-8");
			return btarrFileContent;
				
		}	
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo=new ErrorInfo(18595,"getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sSEid) : Exception Msg : "+ ex);
		}		
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(18596,"getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sSEid) : Exception Msg : "+ex);		
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18597,"getDevCreateFileData(List<DeviceInfo> lstDevInfo,  String sCustID, String sSEid) : Exception Msg : "+ ex);			
		}
		
		return null;
	}
	
	
	/**
	 * Gets DevInfo Update File Header items using device Info 
	 */
	public List<String> getDevInfoUpdateFileHeaderItems()
	{
		// Public wrapper for the update column list. An empty list becomes error 17228.
		try
			{	
			List<String> lstDevUpdateFileHeader = null;
			
			lstDevUpdateFileHeader = getDevInfoUpdateFileHeaderItem();
			
			if(lstDevUpdateFileHeader == null)
			{
				return null;
			}
			
			// The private builder returns an empty list as it is, so this is the only size check
			// for the update layout.
			if(lstDevUpdateFileHeader.size() > 0)
			{
				return lstDevUpdateFileHeader;
			}
			else
			{
				m_objErrorInfo=new ErrorInfo(17228,"getDevInfoUpdateFileHeaderItems() : DevInfoUpdateFileHeaderItems List size is zero");
				return null;
			}
			
		}
			catch(Exception ex)
			{
				m_objErrorInfo=new ErrorInfo(17229,ex);			
			}
			return null;
			}
	/**
	 * Gets DevInfoUpdateFile Header from File Header items
	 * @param List<String> lstDevInfoUpdateFileHeaderItems -  File Header Item list 
	 * @return String sFileHeader - Will return the file header using File header list
	 * <br> User should make sure that Pass parameter is not null or not empty. 
	 */
	public String getDevInfoUpdateFileHeader(List<String> lstDevInfoUpdateFileHeaderItems)
	{
		// Checks the list (17230) and joins it with getDevFileHeader. An empty result gets 17231,
		// and a thrown exception 17232.
		try
			{
				String sDevInfoUpdateFileHeader = null ;
				if((lstDevInfoUpdateFileHeaderItems==null)|| (lstDevInfoUpdateFileHeaderItems.size()<=0))
				{
				m_objErrorInfo=new ErrorInfo(17230,"getDevInfoUpdateFileHeader() : Invalid input data :lstDevInfoUpdateFileHeaderItems =  "+lstDevInfoUpdateFileHeaderItems);
				return null;
			}
			sDevInfoUpdateFileHeader=getDevFileHeader(lstDevInfoUpdateFileHeaderItems);
				if(sDevInfoUpdateFileHeader==null)
				{
					return null;
				}
				if(sDevInfoUpdateFileHeader.isEmpty()==false)
				{
					return sDevInfoUpdateFileHeader;
				}
				else
				{
					m_objErrorInfo=new ErrorInfo(17231,"getDevInfoUpdateFileHeader() : DevInfoUpdateFileHeader String is empty");
					return null;
				}
				
			}
			catch(Exception ex)
			{
				m_objErrorInfo=new ErrorInfo(17232,ex);
				return null;
			}
	}
	
	/**
	 * Gets DevFileData from DeviceInfo and lstDevInfoUpdateFileHeaderItems 
	 * @param DeviceInfo objDev
	 * @param String sCustID
	 * @param String sSeID
	 * @param List<String> lstDevInfoUpdateFileHeaderItems
	 * @return String sDevInfoUpdateFileData - Will return the dev file data
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public String getDevInfoUpdateFileData(DeviceInfo objDev,String sCustID,String sDeptID,String sSalesID,String sServiceID, String sSeID, List<String> lstDevInfoUpdateFileHeaderItems,EnDCAComType enComType)
	{
		// Builds one update row. There is no operate mode and no MFP customer ID check, unlike the
		// create row. The map builder requires only DEVICE_ID and the SNMP setting object, and
		// most missing values become empty fields rather than errors.
		try
		{
			
			LinkedHashMap<String,String> DevInfoUpdateFileDataMap=null;
			String sDevInfoUpdateFileData=null;
			
			if((objDev==null))
			{
				m_objErrorInfo=new ErrorInfo(17233,"getDevInfoUpdateFileData(DeviceInfo objDev,List<String> lstDevInfoUpdateFileHeaderItems) : Invalid input data :objDev =  "+objDev);
				return null;
			}
			// The list should come from getDevInfoUpdateFileHeaderItems, whose names match the
			// keys that the update map fills.
			if((lstDevInfoUpdateFileHeaderItems==null)|| (lstDevInfoUpdateFileHeaderItems.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(17234,"getDevInfoUpdateFileData(DeviceInfo objDev,List<String> lstDevInfoUpdateFileHeaderItems) : Invalid input data :lstDevInfoUpdateFileHeaderItems =  "+lstDevInfoUpdateFileHeaderItems);
				return null;
			}
			
			// The map builder refuses a device without SNMP settings (17654) or without an ID
			// (17288).
			DevInfoUpdateFileDataMap=getDevInfoUpdateFileDataMap(objDev,sCustID,sDeptID,sSalesID,sServiceID,sSeID,lstDevInfoUpdateFileHeaderItems,enComType);
			
			if(DevInfoUpdateFileDataMap==null)
			{
				return null;
			}
			sDevInfoUpdateFileData=getDevFileData(DevInfoUpdateFileDataMap);
			
			if(sDevInfoUpdateFileData ==null)
			{
				return null;
			}
			// Any row with its required device ID is non-empty, so an empty result gets 17235.
			if(sDevInfoUpdateFileData.isEmpty()==false)
			{
				return sDevInfoUpdateFileData;
			}
			else
			{
				m_objErrorInfo=new ErrorInfo(17235,"getDevInfoUpdateFileData(DeviceInfo objDev,List<String> lstDevInfoUpdateFileHeaderItems) : DevInfoUpdateFileData String is empty");
				return null;
			}
		}	
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(17236,"getDevInfoUpdateFileData(DeviceInfo objDev,List<String> lstDevInfoUpdateFileHeaderItems) :"+ex);
			return null;
		}
	}

	/**
	 * Gets DCADevInfoUpdate Csv File Data from DevInfo
	 * @param DevInfo objDev
	 * @return byte[]  btarrFileContent 
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public byte[] getDevInfoUpdateFileData(DeviceInfo objDev,String sCustID,String sDeptID,String sSalesID,String sServiceID, String sSeID,EnDCAComType enComType)
	{
		// Builds a single-device update file: the header, a newline, then one row. The customer
		// and staff IDs are written into the row as given, and nulls become empty fields.
		try
		{
			List<String> lstDevInfoUpdateFileHeaderItems=null;
			String sDevInfoUpdateFileHeader=null;
			String sDevInfoUpdateFileData=null;
			StringBuilder strBuilder=null;
			byte[] btarrFileContent=null;
			String sFileContent= null;
			
			if(objDev==null)
			{
				m_objErrorInfo=new ErrorInfo(17237,"getDevInfoUpdateFileData(DeviceInfo objDev) : Invalid input data :objDev =  "+objDev);
				return null;
			}		
			
			//Get File header Items
			lstDevInfoUpdateFileHeaderItems=getDevInfoUpdateFileHeaderItems();
			// A null column list keeps the ErrorInfo from getDevInfoUpdateFileHeaderItems.
			if(lstDevInfoUpdateFileHeaderItems==null)
			{
				return null;
			}
			
			//Get Header File
			sDevInfoUpdateFileHeader=getDevInfoUpdateFileHeader(lstDevInfoUpdateFileHeaderItems);
			if(sDevInfoUpdateFileHeader==null)
			{	
				return null;
			}
			//Get Device File Data
			sDevInfoUpdateFileData=getDevInfoUpdateFileData(objDev,sCustID,sDeptID,sSalesID,sServiceID,sSeID,lstDevInfoUpdateFileHeaderItems,enComType);
			// A null row keeps the row builder's ErrorInfo.
			if(sDevInfoUpdateFileData==null)
			{	
				return null;
			}
			// Header and row are joined by DCADef.DEF_NEWLINE, with no trailing newline.
			strBuilder=new StringBuilder();
			
			strBuilder.append(sDevInfoUpdateFileHeader);
			strBuilder.append(DCADef.DEF_NEWLINE);
			strBuilder.append(sDevInfoUpdateFileData);
			
			sFileContent=strBuilder.toString();
			//Converting to UTF-8 bytes
			btarrFileContent=sFileContent.getBytes("UTF-8");
			return btarrFileContent;
		}	
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo=new ErrorInfo(17570,"getDevInfoUpdateFileData(DeviceInfo objDev) :  "+ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(17238,"getDevInfoUpdateFileData(DeviceInfo objDev) :  "+ex);
		}
		
		return null;
	}
	
	
	/**
	 * Gets DCADevInfoUdpate Csv File Data from list of DeviceInfo
	 * @param List<DevInfo> lstDevInfo
	 * @return byte[]  btarrFileContent
	 * <br> User should make sure that All Input parameters are not null or empty.
	 *  
	 */
	public byte[] getDevInfoUpdateFileData(List<DeviceInfo> lstDevInfo,String sCustID,String sDeptID,String sSalesID,String sServiceID, String sSeID,EnDCAComType enComType)
	{
		// Builds an update file for several devices: the header once, then one row per device in
		// list order. The same customer and staff IDs go into every row, and one failing device
		// aborts the file.
		try
		{
			List<String> lstDevInfoUpdateFileHeaderItems=null;
			String sDevInfoUpdateFileHeader=null;
			String sDevInfoUpdateFileData=null;
			StringBuilder strBuilder=null;
			byte[] btarrFileContent=null;
			String sFileContent= null;
			
			// An empty list is refused with 17571, so the file always carries at least one row.
			if((lstDevInfo==null)||(lstDevInfo.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(17571,"getDevInfoUpdateFileData(List<DeviceInfo> lstDevInfo) : Invalid input data :lstDevInfo =  "+lstDevInfo);
				return 	null;
			}		
			
			//Get File header Items
			lstDevInfoUpdateFileHeaderItems=getDevInfoUpdateFileHeaderItems();
			if(lstDevInfoUpdateFileHeaderItems==null)
			{
				return null;
			}
			
			//Get Header File
			sDevInfoUpdateFileHeader=getDevInfoUpdateFileHeader(lstDevInfoUpdateFileHeaderItems);
			if(sDevInfoUpdateFileHeader==null)
			{	
				return null;
			}
			
			// Rows are appended after the header, each preceded by the newline constant.
			strBuilder=new StringBuilder();
			strBuilder.append(sDevInfoUpdateFileHeader);
			
			//Get Device File Data
			for(int nI=0; nI<lstDevInfo.size(); nI++)
			{
				sDevInfoUpdateFileData=getDevInfoUpdateFileData(lstDevInfo.get(nI),sCustID,sDeptID,sSalesID,sServiceID,sSeID,lstDevInfoUpdateFileHeaderItems,enComType);
				
				// The first failing device stops the loop, and the partial text is dropped.
				if(sDevInfoUpdateFileData==null)
				{
					return null;
				}
				
				strBuilder.append(DCADef.DEF_NEWLINE);
				strBuilder.append(sDevInfoUpdateFileData);
			}
			
			// Converted to UTF-8 below; 17572 to 17574 cover encoding, index and other failures.
			sFileContent=strBuilder.toString();
		
			//Converting to UTF-8 bytes
			btarrFileContent=sFileContent.getBytes("UTF-8");
			return btarrFileContent;
		}	
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo=new ErrorInfo(17572,"getDevInfoUpdateFileData(List<DeviceInfo> lstDevInfo) "+ ex);
		}		
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(17573,"getDevInfoUpdateFileData(List<DeviceInfo> lstDevInfo) "+ex);		
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(17574,"getDevInfoUpdateFileData(List<DeviceInfo> lstDevInfo) "+ ex);			
		}
		
		return null;
	}
	
	
/*****************************************************Methods - Private****************************************************/		
	/**
	 * Gets Device CreateFile Header items from Devicefile HeaderInfo Type
	 * @return List<String> lstDevFileHeader - Will return the list of Device Device Header Names List 
	 */
	private List<String> getDevCreateFileHeaderItem()
	{
		// Lists the 32 create-file columns in enum index order. They are the same set as
		// getDevInfoUpdateFileHeaderItem, so create and update files share one layout.
		// DELETE_ALL_INFO, and any constant not named here, goes to default and is left out.
		try
		{	
			List<String> lstDevFileHeaders =null;
			
				lstDevFileHeaders=new ArrayList<String>();
				EnDCADeviceInfo enDevInfo=null;	
				
				for(int nI=0;nI<EnDCADeviceInfo.values().length;nI++)
				{					
					enDevInfo=EnDCADeviceInfo.valueOf(nI);
					switch(enDevInfo)
					{	
						case DEVICE_ID :										
						case CUST_ID :
						case DEVICE_NAME :
						case MANAGE_FLAG :
						case ERP_ID :
						case DCA_DATETIME :
						case DEV_DATETIME :
						case DEP_ID :
						case SALES_ID :
						case SERVICE_ID :
						case SE_ID :
						case PRODUCT_ID :
						case SYS_OID :
						case SERIAL_NO :
						case LATEST_TOTAL :
						case LATEST_PRINT :
						case COMM_TYPE :
						case IP_ADDRESS :
						case MAC_ADDRESS :
						case SNMP_PORT :
						case SNMP_VER :
						case V1_COM_NAME :
						case V3_USER_NAME :
						case V3_CONTEXT :
						case V3_SEC_LEVEL :
						case V3_AUTH_PROT :
						case V3_AUTH_PASS :
						case V3_PRIV_PROT :
						case V3_PRIV_PASS :
						case LATEST_TOTAL_UNIT :
						case DEVICE_HOST_NAME:
						case DEVICE_LOCATION:
								
							lstDevFileHeaders.add(enDevInfo.toString());						
						break;	
						
						default:
						break;
					}
				}
				
			// Returned even when empty; the public wrapper getDevCreateFileHeaderItems does the
			// size check.
			return lstDevFileHeaders;
			
		}
		catch(UnsupportedOperationException ex)
		{
			// Exceptions during the walk are stored as 17241 to 17245, and null is returned.
			m_objErrorInfo=new ErrorInfo(17241,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(17242,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(17243,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo=new ErrorInfo(17244,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(17245,ex);			
		}
		return null;
	}
	
	/**
	 * Gets Device InfoUpdateFile Header items from Devicefile HeaderInfo Type
	 * @return List<String> lstDevFileHeader - Will return the list of Device Device Header Names List 
	 */
	private List<String> getDevInfoUpdateFileHeaderItem()
	{
		// Returns the same 32 columns in the same order as getDevCreateFileHeaderItem. A column
		// added to one list but not the other makes create and update files differ in layout. A
		// new column also needs a case in the matching map builder, or it is written empty.
		try
		{	
			List<String> lstDevFileHeaders =null;
			
				lstDevFileHeaders=new ArrayList<String>();
				EnDCADeviceInfo enDevInfo=null;	
				
				for(int nI=0;nI<EnDCADeviceInfo.values().length;nI++)
				{					
					enDevInfo=EnDCADeviceInfo.valueOf(nI);
					switch(enDevInfo)
					{	
						case DEVICE_ID :										
						case CUST_ID :
						case DEVICE_NAME :
						case MANAGE_FLAG :
						case ERP_ID :
						case DCA_DATETIME :
						case DEV_DATETIME :
						case DEP_ID :
						case SALES_ID :
						case SERVICE_ID :
						case SE_ID :
						case PRODUCT_ID :
						case SYS_OID :
						case SERIAL_NO :
						case LATEST_TOTAL :
						case LATEST_PRINT :
						case COMM_TYPE :
						case IP_ADDRESS :
						case MAC_ADDRESS :
						case SNMP_PORT :
						case SNMP_VER :
						case V1_COM_NAME :
						case V3_USER_NAME :
						case V3_CONTEXT :
						case V3_SEC_LEVEL :
						case V3_AUTH_PROT :
						case V3_AUTH_PASS :
						case V3_PRIV_PROT :
						case V3_PRIV_PASS :
						case LATEST_TOTAL_UNIT :
						case DEVICE_HOST_NAME:
						case DEVICE_LOCATION:
							
							lstDevFileHeaders.add(enDevInfo.toString());						
						break;	
						
						default:
						break;
					}
				}
				
			// Returned as built, possibly empty; getDevInfoUpdateFileHeaderItems checks the size.
			return lstDevFileHeaders;
			
		}
		catch(UnsupportedOperationException ex)
		{
			// Failures get codes 18438 to 18443 and end in the final return null.
			m_objErrorInfo=new ErrorInfo(18438,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(18439,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(18440,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo=new ErrorInfo(18441,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18443,ex);			
		}
		return null;
	}
	
	/**
	 * Gets DevFileHeader  from File Header Items
	 * @param List<String> lstFileHeaderItems - File Header Item List  
	 */
	private String getDevFileHeader(List<String> lstFileHeaderItems)
	 {
		// Joins names with a tab after each one, then deletes the last tab. Example: names A, B
		// and C build A, tab, B, tab, C, tab, and the trailing tab is removed to give A, tab, B,
		// tab, C.
		try{
				StringBuilder strBuilder=null;
				String sFileHeader=null;
				String sValue=null;
			
				// The empty-list check also protects the deleteCharAt below from running on an
				// empty builder.
				if((lstFileHeaderItems==null)|| (lstFileHeaderItems.size()<=0))
				{
					m_objErrorInfo=new ErrorInfo(17246,"getDevFileHeader() : Invalid Input Data lstFileHeaderItems = "+lstFileHeaderItems);
					return null;
				}
			
				strBuilder=new StringBuilder();
				for(int nI=0; nI < lstFileHeaderItems.size(); nI++) 
				{
					sValue=lstFileHeaderItems.get(nI);				
				
					// A null or empty name stops the join with 17650, so the header never has a
					// blank column.
					if((sValue==null) || (sValue.isEmpty()==true))
					{
						m_objErrorInfo=new ErrorInfo(17650,"getDevFileHeader() : Invalid Header Name For Device Info ");
						return null;
					}
					strBuilder.append(sValue);
					strBuilder.append("\t");
				}
				
				//Remove the trailing tab
				strBuilder.deleteCharAt(strBuilder.length()-1);
				sFileHeader=strBuilder.toString();
				
			return sFileHeader;
			}
			catch (IndexOutOfBoundsException ex) 
			{	
					m_objErrorInfo=new ErrorInfo(17247,ex);
			}
			catch (Exception ex)
			{
					m_objErrorInfo=new ErrorInfo(17248,ex);			
			}
			return null;
	}
	
	
	/**
	 * Gets DevFile Data 
	 * @param LinkedHashMap<String,String> DevFileDataMap - Linked Hash Map Containing Device Info Header And its Data
	 * <br><br> Will return the device data values separated by tabs
	 */
	private String getDevFileData(LinkedHashMap<String,String> DevFileDataMap)
	{
		// Writes the map's values, not its keys, in iteration order. For the maps built in this
		// class that order is the header order. Null and empty values become empty fields, so the
		// number of fields always equals the map size.
		try{
				StringBuilder strBuilder=null;
				String sValue=null;
				String sDevFileData=null;
				Iterator<Map.Entry<String, String>> ValueEntries =null;
				Map.Entry<String, String> ValueEntry =null;
				
				if(DevFileDataMap==null)
				{
					m_objErrorInfo=new ErrorInfo(17249,"getDevFileData() : Invalid Input Data DevFileDataMap = "+DevFileDataMap);
					return null;
				}
				
				strBuilder=new StringBuilder();
						
				ValueEntries=DevFileDataMap.entrySet().iterator();
				
				while(ValueEntries.hasNext()) 
				{
					 ValueEntry = ValueEntries.next();
					
					 sValue = ValueEntry.getValue();   
					 
					 // Only non-empty values are written as they are. The tab replacement keeps a
					 // tab inside a value from being read as a column break.
					 if((sValue!=null)&&(!sValue.isEmpty()))
					 {
						 //Tabs inside a value are replaced by the record separator character
						 sValue = sValue.replace('\t', '\u001e');
					 	strBuilder.append(sValue);					 	
					 	strBuilder.append("\t") ;
					 }
					 else
					 {
						 // A null or empty value still writes its tab, which keeps later values
						 // under the right headers. Example: values D1, null and 0 give D1, tab,
						 // tab, 0 once the last tab is removed.
						 sValue="";
						 strBuilder.append(sValue);					 	
						 strBuilder.append("\t") ;
					 }
				}
				
				// Removes the tab after the last value. An empty map would make this
				// deleteCharAt(-1) throw, which is recorded as 17250. Every map built here is
				// seeded with at least one key.
				strBuilder.deleteCharAt(strBuilder.length()-1);
				sDevFileData = strBuilder.toString();
				
			return sDevFileData;
			}
		
			catch (Exception ex) 
			{
				m_objErrorInfo=new ErrorInfo(17250,ex);			
			}
			return null;
	}
	
	/**
	 * Gets Device File Data Map containing Device info Header and Its Data 
	 * @param DeviceInfo objDev
	 * @param String sCustID
	 * @param String sSeID
	 * @param List<String> lstDevCreateFileHeaderItems
	 * <br><br> Will return the map of header names to their values
	 */

	private LinkedHashMap<String,String> getDevCreateFileDataMap(DeviceInfo objDev,String sCustID,String sDeptID,String sSalesID,String sServiceID,String sSeID, List<String> lstDevCreateFileHeaderItems,EnOperateMode enMode,EnDCAComType enComType)
	{
		// Fills the create row map. Required values each return null with their own code: device
		// ID, product ID, IP address, MAC address, managed flag, a communication type of at least
		// 1, and a device name outside the email types. Optional values are put only when present,
		// so their seeded null stays and is written as an empty field. Enum settings are written
		// as their getIndex numbers.
		try
		{
			LinkedHashMap<String,String> devFileDataMap=null;
			
			SNMPSettingInfo objSNMPSettingInfo=null;
			SNMPV1Setting objSNMPV1SettingInfo=null;
			SNMPV3Setting objSNMPV3SettingInfo=null;
			EnSnmpSetting enSnmpVer = null;
			EnAuthProtocol enAuthProtocol = null;
			EnSecurityLevel enSecuLevel = null;
			EnPrivacyProtocol enPrivProtocol = null;
			DCAServiceConfigSetting objDCAServiceConfigSetting = null;
			EnDevMng enDevMng = null;
			DateFormat dtformatter =null ;
			String sValue=null;
			int nValue=-1;
			
			// Dates are written as year, month and day joined by slashes, a literal T, then
			// 24-hour time, always in UTC. A new formatter is made on each call, so no formatter
			// is shared between calls.
			dtformatter = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
	         dtformatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	     	// Made on every call. It is read only when a device has no serial number.
	     	objDCAServiceConfigSetting = new DCAServiceConfigSetting();
			
			if(objDev==null)
			{
				m_objErrorInfo=new ErrorInfo(17251,"getDevCreateFileDataMap() : Invalid Input Data: objDev = "+objDev);
				return null;
			}
			
			if((lstDevCreateFileHeaderItems==null)|| (lstDevCreateFileHeaderItems.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(17252,"getDevCreateFileDataMap() : Invalid Input Data: lstDevFileHeaderItems = "+lstDevCreateFileHeaderItems);
				return null;
			}
			
			//Checking customer id for mfp mode.
			if((enMode==EnOperateMode.MFP))
			{
				// The same MFP check made by getDevCreateFileData, here with code 17687, so that
				// direct use of this method is covered too.
				if(sCustID == null || sCustID.isEmpty() == true)
				{
					m_objErrorInfo=new ErrorInfo(17687, "getDevCreateFileDataMap() : In MFP mode CustID Should Not be Empty or null");
					return null;
				}
				
			}
			
			// A device without SNMP settings is refused before any value is written. The V1 and V3
			// parts may be null and are checked column by column below.
			objSNMPSettingInfo=objDev.getSNMPSettingInfo();
			
			if(objSNMPSettingInfo==null)
			{
				m_objErrorInfo=new ErrorInfo(17651,"getDevCreateFileDataMap() : SNMPSettingInfo is null Within DeviceInfo");
				return null;
			}
			
			objSNMPV1SettingInfo = objSNMPSettingInfo.getSNMPV1Setting();
			objSNMPV3SettingInfo = objSNMPSettingInfo.getSNMPV3Setting();				
			devFileDataMap=new LinkedHashMap<String,String>();
			
			// Seeding every header name with null fixes the column order before the switch fills
			// values.
			for(int nI=0;nI<lstDevCreateFileHeaderItems.size();nI++)
			{
				devFileDataMap.put(lstDevCreateFileHeaderItems.get(nI), null);
			}
			
			EnDCADeviceInfo enDevInfo=null;			
				
			// Walks the enum in index order, not the header list. Each case replaces the seeded
			// null for its own key.
			for(int nI=0;nI<EnDCADeviceInfo.values().length;nI++)
			{
				enDevInfo=EnDCADeviceInfo.valueOf(nI);
				
				switch(enDevInfo)
				{
					case DEVICE_ID :										
						// A null or empty device ID fails the row with 17277.
						if((objDev.getDeviceID()!=null) && (!objDev.getDeviceID().isEmpty()))
						{
							devFileDataMap.put(enDevInfo.toString(),objDev.getDeviceID());
						}
						else
						{
							m_objErrorInfo=new ErrorInfo(17277,"getDevCreateFileDataMap() : DEVICE_ID is null or Empty");
							return null;
						}
					break;											
				
					case CUST_ID :
						// A null customer ID outside MFP mode leaves the field empty. An empty
						// string also ends up as an empty field.
						if(sCustID!=null)
						{
							devFileDataMap.put(enDevInfo.toString(),sCustID);
						}
					break;
					
					
					case DEVICE_NAME :										
						// The email communication types take the name as it is, even when null or
						// empty. Other types need a non-empty name, or the row fails with 17682.
						if(enComType == EnDCAComType.EMAIL || enComType == EnDCAComType.EMAIL_RO)
						{
							devFileDataMap.put(enDevInfo.toString(),objDev.getDeviceName());							
						}
						else
						{
							if((objDev.getDeviceName()!=null) && (!objDev.getDeviceName().isEmpty()))
							{
								devFileDataMap.put(enDevInfo.toString(),objDev.getDeviceName());
							}
							else
							{
								m_objErrorInfo=new ErrorInfo(17682,"getDevCreateFileDataMap() : DEVICENAME  is null or Empty");
							return null;
							}
						}
					break;
					case MANAGE_FLAG :
						// A null managed flag fails the row with 17684, because the column is
						// written as the enum's getIndex number.
						if((objDev.getManageFlag()==null))
						{
							m_objErrorInfo=new ErrorInfo(17684,"getDevCreateFileDataMap() : MANAGE_FLAG  is null");
							return null;
						}
						enDevMng = objDev.getManageFlag();
						devFileDataMap.put(enDevInfo.toString(),Integer.toString(enDevMng.getIndex()));
						
					break;
					case ERP_ID :										
						if(objDev.getERPID()!=null)
						{
						devFileDataMap.put(enDevInfo.toString(),objDev.getERPID());
						}
					break;
					case DCA_DATETIME :										
						// DCA_DATETIME is the time the row is built, so rows in one file can
						// differ by the seconds between them.
						sValue = dtformatter.format(new Date());
						devFileDataMap.put(enDevInfo.toString(), sValue);
					break;
					case DEV_DATETIME:
						// A missing initial connection time leaves the DEV_DATETIME field empty
						// instead of failing.
						if(objDev.getDevInitConnectedTime()!=null)
						{
							sValue =dtformatter.format(objDev.getDevInitConnectedTime());
							devFileDataMap.put(enDevInfo.toString(), sValue);
						}
					break;
					case DEP_ID :
						// Department, sales, service and SE IDs come from the caller and are
						// shared by every row. A null leaves the field empty.
						if(sDeptID!=null)
						{
							devFileDataMap.put(enDevInfo.toString(),sDeptID);
						}
					break;
					case SALES_ID :
						if(sSalesID!=null)
						{
							devFileDataMap.put(enDevInfo.toString(),sSalesID);
						}
					break;
					case SERVICE_ID :
						if(sServiceID !=null)
						{
							devFileDataMap.put(enDevInfo.toString(),sServiceID);
						}
					break;
					case SE_ID :
						if(sSeID!=null)
						{
							devFileDataMap.put(enDevInfo.toString(),sSeID);
						}
					break;
					
					case PRODUCT_ID :
						// A product ID is required; null or empty fails with 17278.
						if((objDev.getProductID()!=null) && (!objDev.getProductID().isEmpty()))
						{
							devFileDataMap.put(enDevInfo.toString(),objDev.getProductID());
						}
						else
						{
							m_objErrorInfo=new ErrorInfo(17278,"getDevCreateFileDataMap() : PRODUCT_ID Data is null or Empty");
							return null;
						}
					break;
					case SYS_OID :										
						if(objDev.getSysObjectID()!=null)
						{
							devFileDataMap.put(enDevInfo.toString(),objDev.getSysObjectID());
						}
					break;
					case SERIAL_NO :									
						// A device without a serial number is given the dummy serial from the DCA
						// service configuration. A NullPointerException raised while reading that
						// setting is recorded as 18166.
						if((objDev.getSerialNumber()!=null) && (!objDev.getSerialNumber().isEmpty()))
						{						
							devFileDataMap.put(enDevInfo.toString(),objDev.getSerialNumber());
						}
						else
						{
							sValue=objDCAServiceConfigSetting.getConfigSetting().getDCAServiceConfigSetupInfo().getDummySerialDCA();
							devFileDataMap.put(enDevInfo.toString(),sValue);
						}
					break;
					case LATEST_TOTAL :
						nValue = objDev.getLatestTotalCount();
						
						// The value -1 is accepted and written as -1; only -2 or lower fails, with
						// 17280. Example: counts -1, 0 and 150 are written as -1, 0 and 150.
						if(nValue < (-1))
						{
							m_objErrorInfo=new ErrorInfo(17280,"getDevCreateFileDataMap() : LATEST_TOTAL Data is null or Empty");
							return null;
						}
						sValue = String.valueOf(nValue);
						devFileDataMap.put(enDevInfo.toString(),sValue);
					break;
					case LATEST_PRINT :										
						nValue = objDev.getLatestPrintCount();
						
						// Same range as the total count: -1 and above are written, and anything
						// lower fails with 17281.
						if(nValue < (-1))
						{
							m_objErrorInfo=new ErrorInfo(17281,"getDevCreateFileDataMap() : LATEST_PRINT Data is null or Empty");
							return null;
						}
						sValue = String.valueOf(nValue);
						devFileDataMap.put(enDevInfo.toString(),sValue);
					break;
					case COMM_TYPE :										
						nValue = objDev.getCommunicationType();
						
						// Values below 1 fail with 17282; 1 and above are written as decimal text.
						if(nValue < (1))
						{
							m_objErrorInfo=new ErrorInfo(17282,"getDevCreateFileDataMap() : COMM_TYPE Data is null or Empty");
							return null;
						}
						sValue = String.valueOf(nValue);
						devFileDataMap.put(enDevInfo.toString(),sValue);
					break;
					case IP_ADDRESS :										
						// The IP address is required; null or empty fails with 17283.
						if((objDev.getDeviceAddress()!=null) && (!objDev.getDeviceAddress().isEmpty()))
						{						
							devFileDataMap.put(enDevInfo.toString(),objDev.getDeviceAddress());
						}
						else
						{
							m_objErrorInfo=new ErrorInfo(17283,"getDevCreateFileDataMap() : IP_ADDRESS Data is null or Empty");
							return null;
						}
					break;
					
					case MAC_ADDRESS :	
						
						sValue = objDev.getMacAddress();
						if((sValue != null) && (!sValue.isEmpty()))
						{
							// Colons become hyphens, so AA:BB:CC:DD:EE:FF is written as
							// AA-BB-CC-DD-EE-FF. A MAC that already uses hyphens is unchanged. A
							// null or empty MAC fails with 17284.
							sValue = sValue.replace(":", "-");							
							devFileDataMap.put(enDevInfo.toString(),sValue);
						}
						else
						{
							m_objErrorInfo=new ErrorInfo(17284,"getDevCreateFileDataMap() : MAC_ADDRESS Data is null or Empty");
							return null;
						}
					break;
					case SNMP_PORT:
						nValue = objSNMPSettingInfo.getSNMPPortNo();
						// Port 0 is written as 0; only a negative port leaves the field empty.
						if(nValue >= 0)
						{
							sValue = String.valueOf(nValue);
							devFileDataMap.put(enDevInfo.toString(),sValue);	
						}		
					break;
					case SNMP_VER:
						// A null or None SNMP version leaves the field empty; any other version is
						// written as its index.
						if((objSNMPSettingInfo.getSNMPCommType() != null) && (objSNMPSettingInfo.getSNMPCommType() != EnSnmpSetting.None))
						{
							enSnmpVer = objSNMPSettingInfo.getSNMPCommType();
							
							//Getting index of the type
							devFileDataMap.put(enDevInfo.toString(),Integer.toString(enSnmpVer.getIndex()));	
						}	
					break;
					case V1_COM_NAME:
						
						// A missing V1 setting or community name leaves the field empty.
						if((objSNMPV1SettingInfo!=null) &&(objSNMPV1SettingInfo.getSNMPV1CommName() != null))
						{
							devFileDataMap.put(enDevInfo.toString(),objSNMPV1SettingInfo.getSNMPV1CommName());	
						}		
					break;
					case V3_USER_NAME:
						if((objSNMPV3SettingInfo != null) && (objSNMPV3SettingInfo.getSNMPV3UserName() != null))
						{
							devFileDataMap.put(enDevInfo.toString(),objSNMPV3SettingInfo.getSNMPV3UserName());	
						}
						
					break;
					case V3_CONTEXT:
						if((objSNMPV3SettingInfo != null) && (objSNMPV3SettingInfo.getSNMPV3ContextName() != null))
						{
							devFileDataMap.put(enDevInfo.toString(),objSNMPV3SettingInfo.getSNMPV3ContextName());	
						}
					break;
					case V3_SEC_LEVEL:
						// The V3 enum columns share one rule: a missing V3 setting, a null value
						// or None leaves the field empty, and any other value is written as its
						// getIndex number.
						if(objSNMPV3SettingInfo != null && objSNMPV3SettingInfo.getSNMPV3SecurityLevel() != null
								&& objSNMPV3SettingInfo.getSNMPV3SecurityLevel() != EnSecurityLevel.None)
						{
							enSecuLevel = objSNMPV3SettingInfo.getSNMPV3SecurityLevel();
							
							//Getting index of the type
							devFileDataMap.put(enDevInfo.toString(),Integer.toString(enSecuLevel.getIndex()));		
						}								
					break;
					case V3_AUTH_PROT :
						if((objSNMPV3SettingInfo != null) && (objSNMPV3SettingInfo.getSNMPV3AuthProtocol() != null) &&
								(objSNMPV3SettingInfo.getSNMPV3AuthProtocol() != EnAuthProtocol.None))
						{
							enAuthProtocol = objSNMPV3SettingInfo.getSNMPV3AuthProtocol();
							
							//Getting index of the type
							devFileDataMap.put(enDevInfo.toString(),Integer.toString(enAuthProtocol.getIndex()));		
						}		
					break;
					case V3_AUTH_PASS :
						// The auth password is put even when null, which still writes an empty
						// field.
						if((objSNMPV3SettingInfo !=null))							
						{
							devFileDataMap.put(enDevInfo.toString(),objSNMPV3SettingInfo.getSNMPV3AuthPassword());		
						}		
					break;		
					case V3_PRIV_PROT :
						if(objSNMPV3SettingInfo != null && objSNMPV3SettingInfo.getSNMPV3PrivacyControl() != null
								&& objSNMPV3SettingInfo.getSNMPV3PrivacyControl() != EnPrivacyProtocol.None)
						{
							enPrivProtocol = objSNMPV3SettingInfo.getSNMPV3PrivacyControl();
							
							//Getting index of the type
							devFileDataMap.put(enDevInfo.toString(),Integer.toString(enPrivProtocol.getIndex()));		
						}		
					break;
					case V3_PRIV_PASS :		
						// A null privacy password leaves the seeded null, which becomes an empty
						// field.
						if((objSNMPV3SettingInfo != null)&&(objSNMPV3SettingInfo.getSNMPV3PrivacyPassword()!=null))
						{
							devFileDataMap.put(enDevInfo.toString(),objSNMPV3SettingInfo.getSNMPV3PrivacyPassword());	
						}							
					break;
					case LATEST_TOTAL_UNIT :
						nValue = objDev.getLatestTotalCountUnit();
						
						// This break leaves the switch, so a negative unit leaves the field empty
						// instead of failing the row.
						if(nValue < 0)
						{
							break;
						}
						sValue = String.valueOf(nValue);
						devFileDataMap.put(enDevInfo.toString(),sValue);
					break;
					
					case DEVICE_HOST_NAME :										
						
						// Host name and location are optional, and a null leaves the field empty.
						if(objDev.getDeviceHostName()!=null)
						{
						devFileDataMap.put(enDevInfo.toString(),objDev.getDeviceHostName());
						}
					break;
					
					case DEVICE_LOCATION :										
						
						if(objDev.getDeviceLocation()!=null)
						{
						devFileDataMap.put(enDevInfo.toString(),objDev.getDeviceLocation());
						}
					break;
					
					default:
					break;
				}
					
			}
			return devFileDataMap;
		}
		catch(NullPointerException ex)
		{
		// A NullPointerException gets its own code, 18166, kept apart from other exceptions, which
		// get 17253.
		m_objErrorInfo=new ErrorInfo(18166,ex);
		}
		catch(Exception ex)
			{
				m_objErrorInfo=new ErrorInfo(17253,ex);			
			}
			return null;
	}
	
	/**
	 * Fills the update row map. Apart from DEVICE_ID and the SNMP setting object, nothing is
	 * required. Counts and the unit are written as they are, including negatives. Dates come from
	 * the device's stored local and device connection times rather than the clock. The MAC address
	 * is written without the colon-to-hyphen change made in getDevCreateFileDataMap.
	 */
	private LinkedHashMap<String,String> getDevInfoUpdateFileDataMap(DeviceInfo objDev,String sCustID,String sDeptID,String sSalesID,String sServiceID, String sSeID, List<String> lstDevInfoUpdateFileHeaderItems,EnDCAComType enComType)
	{
		try
		{
			LinkedHashMap<String,String> DevFileDataMap=null;
			EnDCADeviceInfo enDevInfo = null;
			SNMPSettingInfo objSNMPSettingInfo = null;
			SNMPV1Setting objSNMPV1SettingInfo=null;
			SNMPV3Setting objSNMPV3SettingInfo=null;
			EnSnmpSetting enSnmpVer = null;
			EnAuthProtocol enAuthProtocol = null;
			EnDevMng enDevMng = null;
			EnSecurityLevel enSecuLevel = null;
			EnPrivacyProtocol enPrivProtocol = null;
			DateFormat dtformatter =null ;
			String sValue=null;
			
			// Same UTC date pattern as the create map, so both files write dates in the same form.
			dtformatter = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
	         dtformatter.setTimeZone(TimeZone.getTimeZone("UTC"));
	         
			if(objDev==null)
			{
				m_objErrorInfo=new ErrorInfo(17285,"getDevInfoUpdateFileDataMap() : Invalid Input Data: objDev = "+objDev);
				return null;
			}
			
			if((lstDevInfoUpdateFileHeaderItems==null)|| (lstDevInfoUpdateFileHeaderItems.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(17286,"getDevInfoUpdateFileDataMap() : Invalid Input Data: lstDevFileHeaderItems = "+lstDevInfoUpdateFileHeaderItems);
				return null;
			}
			// A device without SNMP settings is refused with 17654 before the map is made.
			objSNMPSettingInfo = objDev.getSNMPSettingInfo();
			
			if(objSNMPSettingInfo==null)
			{
				m_objErrorInfo=new ErrorInfo(17654,"getDevInfoUpdateFileDataMap() : SNMPSettingInfo is null within DeviceInfo ");
				return null;
			}
					
			objSNMPV1SettingInfo = objSNMPSettingInfo.getSNMPV1Setting();
			objSNMPV3SettingInfo = objSNMPSettingInfo.getSNMPV3Setting();
			
			DevFileDataMap=new LinkedHashMap<String,String>();
			
			// Seeding with the header names fixes the column order before any value is set.
			for(int nI=0;nI<lstDevInfoUpdateFileHeaderItems.size();nI++)
			{
				DevFileDataMap.put(lstDevInfoUpdateFileHeaderItems.get(nI), null);
			}
			
			// Walks the enum in index order. Each case overwrites the seeded null for its own key.
			for(int nI=0;nI<EnDCADeviceInfo.values().length;nI++)
			{
				enDevInfo=EnDCADeviceInfo.valueOf(nI);
				switch(enDevInfo)
				{	
					case DEVICE_ID :										
						// DEVICE_ID is the only device value whose absence fails the update row,
						// with 17288.
						if((objDev.getDeviceID()!=null) && (!objDev.getDeviceID().isEmpty()))
						{
							DevFileDataMap.put(enDevInfo.toString(),objDev.getDeviceID());
						}
						else
						{
							m_objErrorInfo=new ErrorInfo(17288,"getDevInfoUpdateFileDataMap() : DEVICE_ID Data is null or Empty");
							return null;
						}
					break;											
				
					case CUST_ID :
						// A null customer ID leaves the field empty; no operate mode is checked
						// here.
						if(sCustID!=null)
						{
							DevFileDataMap.put(enDevInfo.toString(),sCustID);
						}
					break;
					
					
					case DEVICE_NAME :										
						if(objDev.getDeviceName()!="\"\"")
						{
							DevFileDataMap.put(enDevInfo.toString(),objDev.getDeviceName());
						}
					break;
					case MANAGE_FLAG :										
						// A null managed flag leaves the field empty, where the create map fails
						// with 17684.
						if(objDev.getManageFlag()!=null)
						{
						enDevMng = objDev.getManageFlag();
						DevFileDataMap.put(enDevInfo.toString(),Integer.toString(enDevMng.getIndex()));
						}
					break;
					case ERP_ID :										
						// The email communication types always write an empty ERP ID field,
						// whatever the device holds.
						if((enComType == EnDCAComType.EMAIL) ||(enComType == EnDCAComType.EMAIL_RO))
						{
							DevFileDataMap.put(enDevInfo.toString(),"");
						}
						else
						{
							if(objDev.getERPID()!="\"\"")
							{
							DevFileDataMap.put(enDevInfo.toString(),objDev.getERPID());
							}
						}
					break;
					case DCA_DATETIME :										
						// DCA_DATETIME uses the device's local initial connection time, not the
						// current time as in the create map. A null leaves the field empty.
						if(objDev.getDevInitConnectedTimeLocal()!=null)
						{
							sValue = dtformatter.format(objDev.getDevInitConnectedTimeLocal());
							DevFileDataMap.put(enDevInfo.toString(), sValue);
						}
					break;
					case DEV_DATETIME:
						// DEV_DATETIME uses the device's initial connection time, formatted in
						// UTC, and is empty when that time is null.
						if(objDev.getDevInitConnectedTime()!=null)
						{
							sValue =dtformatter.format(objDev.getDevInitConnectedTime());
							DevFileDataMap.put(enDevInfo.toString(), sValue);
						}
					break;
					case DEP_ID :
						// The caller's department, sales, service and SE IDs are shared by every
						// row, and a null leaves the field empty.
						if(sDeptID!=null)
						{
							DevFileDataMap.put(enDevInfo.toString(),sDeptID);
						}
					break;
					case SALES_ID :
						if(sSalesID!=null)
						{
							DevFileDataMap.put(enDevInfo.toString(),sSalesID);
						}
					break;
					case SERVICE_ID :
						if(sServiceID!=null)
						{
							DevFileDataMap.put(enDevInfo.toString(),sServiceID);
						}
					break;
					case SE_ID :
						if(sSeID!=null)
						{
							DevFileDataMap.put(enDevInfo.toString(),sSeID);
						}
					break;
					
					case PRODUCT_ID :
						if(objDev.getProductID()!="\"\"")
						{
						DevFileDataMap.put(enDevInfo.toString(),objDev.getProductID());
						}
					break;
					case SYS_OID :										
						if(objDev.getSysObjectID()!="\"\"")
						{
						DevFileDataMap.put(enDevInfo.toString(),objDev.getSysObjectID());
						}
					break;
					case SERIAL_NO :	
						if(objDev.getSerialNumber()!="\"\"")
						{
						DevFileDataMap.put(enDevInfo.toString(),objDev.getSerialNumber());
						}
					break;
					case LATEST_TOTAL :
						// The count is written without a range check, so -1 becomes -1 and -5
						// becomes -5.
						sValue = String.valueOf(objDev.getLatestTotalCount());
						DevFileDataMap.put(enDevInfo.toString(),sValue);
					break;
					case LATEST_PRINT :	
						sValue = String.valueOf(objDev.getLatestPrintCount());
						DevFileDataMap.put(enDevInfo.toString(),sValue);
					break;
					case COMM_TYPE :									
						// A communication type of exactly 1 leaves the field empty. Any other
						// value, including 0 or a negative one, is written as decimal text.
						if(objDev.getCommunicationType()!=1)
						{
							sValue = String.valueOf(objDev.getCommunicationType());
							DevFileDataMap.put(enDevInfo.toString(),sValue);
							
						}
					break;
					case IP_ADDRESS :										
						if(objDev.getDeviceAddress()!="\"\"")
						{						
							DevFileDataMap.put(enDevInfo.toString(),objDev.getDeviceAddress());
						}
					break;
					
					case MAC_ADDRESS :										
						if(objDev.getMacAddress()!="\"\"")
						{						
							DevFileDataMap.put(enDevInfo.toString(),objDev.getMacAddress());
						}
					break;
					case SNMP_PORT:
						// Port 0 leaves the field empty and negative ports are written, the
						// opposite of the create map's test.
						if(objSNMPSettingInfo.getSNMPPortNo()!=0)
						{
							sValue = String.valueOf(objSNMPSettingInfo.getSNMPPortNo());
							DevFileDataMap.put(enDevInfo.toString(),sValue);	
						}		
					break;
					case SNMP_VER:
						// A version of None leaves the field empty; any other version is written
						// as its index.
						if(objSNMPSettingInfo.getSNMPCommType() != EnSnmpSetting.None
								&& objSNMPSettingInfo.getSNMPCommType()!=null)
						{		
							enSnmpVer = objSNMPSettingInfo.getSNMPCommType();
							//Getting index of the type
							DevFileDataMap.put(enDevInfo.toString(),Integer.toString(enSnmpVer.getIndex()));	
						}	
					break;
					case V1_COM_NAME:
						if((objSNMPV1SettingInfo != null) && (objSNMPV1SettingInfo.getSNMPV1CommName() != null) && (objSNMPV1SettingInfo.getSNMPV1CommName()!="\"\""))
						{
							DevFileDataMap.put(enDevInfo.toString(),objSNMPV1SettingInfo.getSNMPV1CommName());	
						}
					
					break;
					case V3_USER_NAME:
						if((objSNMPV3SettingInfo != null)&&(objSNMPV3SettingInfo.getSNMPV3UserName()!="\"\""))
						{
							DevFileDataMap.put(enDevInfo.toString(),objSNMPV3SettingInfo.getSNMPV3UserName());	
						}
						
					break;
					case V3_CONTEXT:
						if((objSNMPV3SettingInfo != null)&&(objSNMPV3SettingInfo.getSNMPV3ContextName()!="\"\""))
						{
							DevFileDataMap.put(enDevInfo.toString(),objSNMPV3SettingInfo.getSNMPV3ContextName());	
						}
					break;
					case V3_SEC_LEVEL:
						// Security level, auth protocol and privacy protocol follow one rule: a
						// missing V3 setting, null or None leaves the field empty, and otherwise
						// the getIndex number is written.
						if(objSNMPV3SettingInfo != null && objSNMPV3SettingInfo.getSNMPV3SecurityLevel() != EnSecurityLevel.None
							&& objSNMPV3SettingInfo.getSNMPV3SecurityLevel() != null)
						{
							enSecuLevel = objSNMPV3SettingInfo.getSNMPV3SecurityLevel();
							
							//Getting index of the type
							DevFileDataMap.put(enDevInfo.toString(),Integer.toString(enSecuLevel.getIndex()));		
						}								
					break;
					case V3_AUTH_PROT :
						if((objSNMPV3SettingInfo != null) && (objSNMPV3SettingInfo.getSNMPV3AuthProtocol() != EnAuthProtocol.None)
							&& (objSNMPV3SettingInfo.getSNMPV3AuthProtocol() != null))
						{
							enAuthProtocol = objSNMPV3SettingInfo.getSNMPV3AuthProtocol();
							
							//Getting index of the type
							DevFileDataMap.put(enDevInfo.toString(),Integer.toString(enAuthProtocol.getIndex()));		
						}		
					break;
					case V3_AUTH_PASS :
						
						if((objSNMPV3SettingInfo != null)&&(objSNMPV3SettingInfo.getSNMPV3AuthPassword()!="\"\""))
						{
							DevFileDataMap.put(enDevInfo.toString(),objSNMPV3SettingInfo.getSNMPV3AuthPassword());		
						}
					break;		
					case V3_PRIV_PROT :
						if(objSNMPV3SettingInfo != null 
							&& objSNMPV3SettingInfo.getSNMPV3PrivacyControl() != EnPrivacyProtocol.None
								&& objSNMPV3SettingInfo.getSNMPV3PrivacyControl() != null)
						{
							enPrivProtocol = objSNMPV3SettingInfo.getSNMPV3PrivacyControl();
							
							//Getting index of the type
							DevFileDataMap.put(enDevInfo.toString(),Integer.toString(enPrivProtocol.getIndex()));		
						}		
					break;
					case V3_PRIV_PASS :
						
						if((objSNMPV3SettingInfo != null)&&(objSNMPV3SettingInfo.getSNMPV3PrivacyPassword()!="\"\""))
						{
							DevFileDataMap.put(enDevInfo.toString(),objSNMPV3SettingInfo.getSNMPV3PrivacyPassword());	
						}
														
					break;
					
					case LATEST_TOTAL_UNIT :
						// The unit is written without the negative check used in the create map,
						// so -1 becomes -1.
						sValue = String.valueOf(objDev.getLatestTotalCountUnit());
						DevFileDataMap.put(enDevInfo.toString(),sValue);
					break;
					case DEVICE_HOST_NAME :										
						// Host name and location are optional, and a null leaves the field empty.
						if(objDev.getDeviceHostName()!=null)
						{
							DevFileDataMap.put(enDevInfo.toString(),objDev.getDeviceHostName());
						}
						break;
						
					case DEVICE_LOCATION :										
						if(objDev.getDeviceLocation()!=null)
						{
							DevFileDataMap.put(enDevInfo.toString(),objDev.getDeviceLocation());
						}
					break;
					
					
					default:
					break;
						
				}	
			}
			
			// Returned with every header key present, so the joined row has as many fields as the
			// header.
			return DevFileDataMap;
		}
		
		catch(Exception ex)
			{
				// Any exception is stored as 17287, and the method returns null.
				m_objErrorInfo=new ErrorInfo(17287,ex);			
			}
			return null;
	}
	

	/**
	 * Lists the eight temp-file columns in enum index order: device ID, device name, both
	 * date-times, product ID, system object ID, IP address and MAC address. No customer, staff,
	 * count or SNMP columns are included.
	 */
	private List<String> getDevCreateTempFileHeaderItem()
	{
		try
		{
			List<String> lstDevTempFileHeaders = null;
			EnDCADeviceInfo enDevInfo = null;
			
			lstDevTempFileHeaders = new ArrayList<String>();
			
			for(int nI=0;nI<EnDCADeviceInfo.values().length;nI++)
			{
				enDevInfo = EnDCADeviceInfo.valueOf(nI);
				
				switch(enDevInfo)
				{
					case DEVICE_ID :								
					case DEVICE_NAME :
					case DCA_DATETIME :
					case DEV_DATETIME :
					case PRODUCT_ID :
					case SYS_OID :
					case IP_ADDRESS :
					case MAC_ADDRESS :							
						
						lstDevTempFileHeaders.add(enDevInfo.toString());						
					break;	
					
					default:
					break;
				}
			}
			
			// Returned as built; getDevCreateTempFileHeaderItems checks the size.
			return lstDevTempFileHeaders;
		}
		catch(UnsupportedOperationException ex)
		{
			// Failures get codes 18598 to 18602, then end in the final return null.
			m_objErrorInfo=new ErrorInfo(18598,ex);
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(18599,ex);
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(18600,ex);
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo=new ErrorInfo(18601,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18602,ex);			
		}
		return null;
	}
	
	/**
	 * Performs the same join as getDevFileHeader with its own error codes: names joined by tabs,
	 * the last tab removed, and a null or empty name refused with 18909.
	 */
	private String getDevTempFileHeader(List<String> lstTempFileHeaderItems)
	{
		try
		{
			StringBuilder strBuilder = null;
			String sTempFileHeader = null;
			String sValue = null;
			
			// The empty-list check also keeps deleteCharAt below from running on an empty builder.
			if((lstTempFileHeaderItems==null)|| (lstTempFileHeaderItems.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(18607,"getDevTempFileHeader() : Invalid Input Data lstTempFileHeaderItems = "+lstTempFileHeaderItems);
				return null;
			}
			
			strBuilder=new StringBuilder();
			for(int nI=0; nI < lstTempFileHeaderItems.size(); nI++) 
			{
				sValue = lstTempFileHeaderItems.get(nI);				
				
				if((sValue==null) || (sValue.isEmpty()==true))
				{
					m_objErrorInfo=new ErrorInfo(18909,"getDevTempFileHeader() : Invalid Header Name For Device Info ");
					return null;
				}
				
				strBuilder.append(sValue);
				strBuilder.append("\t");
			}
			
			// Drops the tab added after the last name.
			strBuilder.deleteCharAt(strBuilder.length()-1);
			sTempFileHeader=strBuilder.toString();
			return sTempFileHeader;
		}
		
		catch (IndexOutOfBoundsException ex) 
		{
			m_objErrorInfo=new ErrorInfo(18603,ex);
		}
		
		catch (Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18604,ex);
		}
		
		return null;
	}
	
	/**
	 * Fills the temporary row. Device ID, device name, device connection time, IP address and MAC
	 * address are required, each with its own code from 18608 to 18612. Product ID and system
	 * object ID are optional and leave empty fields when null.
	 */
	private LinkedHashMap<String,String> getDevCreateTempFileDataMap(DeviceInfo objDev, List<String> lstDevCreateTempFileHeaderItems)
	{
		try
		{
			LinkedHashMap<String,String> devTempFileDataMap = null;
			DateFormat dtformatter = null;
			String sValue = null;
						
			if(objDev==null)
			{
				m_objErrorInfo=new ErrorInfo(18605,"getDevCreateTempFileDataMap() : Invalid Input Data: objDev = "+objDev);
				return null;
			}
			
			if((lstDevCreateTempFileHeaderItems==null)|| (lstDevCreateTempFileHeaderItems.size()<=0))
			{
				m_objErrorInfo=new ErrorInfo(18606,"getDevCreateTempFileDataMap() : Invalid Input Data: lstDevCreateTempFileHeaderItems = "+lstDevCreateTempFileHeaderItems);
				return null;
			}
			
			// Same UTC date pattern as the create and update maps.
			dtformatter = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
	         dtformatter.setTimeZone(TimeZone.getTimeZone("UTC"));	         
			
			devTempFileDataMap=new LinkedHashMap<String,String>();
			
			// Seeding the eight header keys with null fixes the column order.
			for(int nI=0;nI<lstDevCreateTempFileHeaderItems.size();nI++)
			{
				devTempFileDataMap.put(lstDevCreateTempFileHeaderItems.get(nI), null);
			}
			
			// Only the eight temp constants have cases; all others fall to default and add
			// nothing.
			for(int nI=0;nI<EnDCADeviceInfo.values().length;nI++)
			{
				EnDCADeviceInfo enDevInfo = EnDCADeviceInfo.valueOf(nI);
				
				switch(enDevInfo)
				{					
					case DEVICE_ID :										
						if((objDev.getDeviceID()!=null) && (!objDev.getDeviceID().isEmpty()))
						{
							devTempFileDataMap.put(enDevInfo.toString(),objDev.getDeviceID());
						}
						else
						{
							m_objErrorInfo = new ErrorInfo(18608,"getDevCreateTempFileDataMap() : Invalid Device Info : Device ID ");
							return null;
						}
					break;
					
					case DEVICE_NAME :
						if((objDev.getDeviceName()!=null) && (!objDev.getDeviceName().isEmpty()))
						{
							devTempFileDataMap.put(enDevInfo.toString(),objDev.getDeviceName());
						}
						else
						{
							m_objErrorInfo = new ErrorInfo(18609,"getDevCreateTempFileDataMap() : Invalid Device Info : Device Name ");
							return null;
						}
						
					break;
					
					case DCA_DATETIME :	
						// The current time at build, the same as the create map's DCA_DATETIME.
						sValue = dtformatter.format(new Date());
						devTempFileDataMap.put(enDevInfo.toString(), sValue);
					break;
						
					case DEV_DATETIME:
						// Unlike the create map, a missing device connection time fails the temp
						// row (18610) instead of leaving it empty.
						if(objDev.getDevInitConnectedTime()==null)
						{	
							m_objErrorInfo = new ErrorInfo(18610,"getDevCreateTempFileDataMap() : Invalid Device Info : Device DateTime ");
							return null;
						}
						
						sValue =dtformatter.format(objDev.getDevInitConnectedTime());
						devTempFileDataMap.put(enDevInfo.toString(), sValue);
					break;
					
					case PRODUCT_ID :
						// A null product ID or system object ID leaves an empty field; an empty
						// string is written as an empty field as well.
						if(objDev.getProductID()!=null)
						{
							devTempFileDataMap.put(enDevInfo.toString(),objDev.getProductID());
						}
					break;
					
					case SYS_OID :										
						if(objDev.getSysObjectID()!=null)
						{
							devTempFileDataMap.put(enDevInfo.toString(),objDev.getSysObjectID());
						}
					break;
					
					case IP_ADDRESS :										
						if((objDev.getDeviceAddress()!=null) && (!objDev.getDeviceAddress().isEmpty()))
						{
							devTempFileDataMap.put(enDevInfo.toString(),objDev.getDeviceAddress());
						}
						else
						{
							m_objErrorInfo = new ErrorInfo(18611,"getDevCreateTempFileDataMap() : Invalid Device Info : IP Address");
							return null;
						}
					break;
					
					case MAC_ADDRESS :	
						
						sValue = objDev.getMacAddress();
						if((sValue != null) && (!sValue.isEmpty()))
						{
							// Colons become hyphens here too, so the temp file and the create file
							// write MAC addresses in the same form.
							sValue = sValue.replace(":", "-");							
							devTempFileDataMap.put(enDevInfo.toString(),sValue);
						}
						else
						{
							m_objErrorInfo = new ErrorInfo(18612,"getDevCreateTempFileDataMap() : Invalid Device Info : Mac Address");
							return null;
						}
					break;
					
					default:
					break;
						
				}
			}
			
			// Holds exactly the eight header keys, so the joined row matches the temp header.
			return devTempFileDataMap;
		}
		
		catch(NullPointerException ex)
		{
			// NullPointerException is stored as 18165; any other exception as 18613.
			m_objErrorInfo=new ErrorInfo(18165,ex);
		}
		
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18613,ex);
		}
		
		return null;
	}
	
	/**
	 * Performs the same value join as getDevFileData: values in map order, nulls and empty strings
	 * as empty fields, tabs inside values replaced, and the last tab removed. Failures use 18570
	 * and 18614.
	 */
	private String getDevTempFileData(LinkedHashMap<String,String> devTempFileDataMap)
	{
		try
		{
			StringBuilder strBuilder=null;
			String sValue=null;
			String sDevTempFileData=null;
			Iterator<Map.Entry<String, String>> ValueEntries =null;
			Map.Entry<String, String> ValueEntry =null;
			
			if(devTempFileDataMap==null)
			{
				m_objErrorInfo=new ErrorInfo(18570,"getDevTempFileData() : Invalid Input Data devTempFileDataMap = "+devTempFileDataMap);
				return null;
			}
			
			strBuilder=new StringBuilder();
					
			ValueEntries=devTempFileDataMap.entrySet().iterator();
			
			while(ValueEntries.hasNext()) 
			{
				 ValueEntry = ValueEntries.next();
				
				 sValue = ValueEntry.getValue(); 
				 
				// Non-empty values are written after the tab replacement, so a value cannot split
				// into extra columns.
				if((sValue!=null) && (!sValue.isEmpty())) 
				{
				//Tabs inside a value are replaced by the record separator character
				sValue=sValue.replace('\t', '\u001e');
				strBuilder.append(sValue); 
				strBuilder.append("\t");
				}
				else
				{
					 // An empty field still writes its tab, which keeps the later values aligned
					 // with the header.
					 sValue="";
					 strBuilder.append(sValue);					 	
					 strBuilder.append("\t") ;
				}
			}
			
			// Removes the final tab. The map always holds at least the required device ID, so the
			// builder is never empty here.
			strBuilder.deleteCharAt(strBuilder.length()-1);
			sDevTempFileData = strBuilder.toString();			
		
			return sDevTempFileData;
		}
		
		catch (Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18614,ex);
		}
		return null;
	}
}
