/*
 * Keeps a list of managed devices in one XML file and offers lookups, adds, edits, status changes
 * and deletes keyed by device ID, MAC address or serial number; the file is checked against a
 * schema bundled on the classpath. Every public mutator follows the same path under one static
 * lock, shared by all instances. readFileData unmarshals the whole file into a fresh
 * ManagedDeviceListInfo, the method changes its device list in memory, and writeFileData marshals
 * the whole object back over the file. No method throws. Failures are stored in a per-instance
 * error field and signalled by a null or false return, which callers then inspect through
 * getErrorInfo.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;
import jakarta.xml.bind.helpers.DefaultValidationEventHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <h1>ManagedDeviceListXmlSetting Class</h1>
 * ManagedDeviceListXml Setting class. This class add/modify/Delete the Device Setting Values into Xml File and also maintain the device Details.
 */
public class ManagedDeviceListXmlSetting 
{ 
	/** Locks the shared resources for synchronization */
	private static final Object m_Lock = new Object();
	
	/** Managed Device Setting File Name */
	private String m_sMgdDeviceSettingFilePath; 

	/** The error details if any error occurred.*/
	private ErrorInfo m_objErrorInfo;
	
	/**
	 * Initialization constructor that accepts the Managed Device File path which will be used in later stage.
	 * @param sFilePath The Managed Device File path.
	*/
	public ManagedDeviceListXmlSetting(String sFilePath)
	{ 
		// The path is stored as given and not checked here. Each operation builds a new File from
		// it, so a bad path only shows up when a method runs, and readFileData treats a missing
		// file as an empty list rather than as an error.
		m_sMgdDeviceSettingFilePath = sFilePath;
	}
	
	/**
	* Get the ErrorInfo in case of any errors.
	* @return the error details if any error occurred.
	*/
	public ErrorInfo getErrorInfo()
	{
		// The error field is only ever overwritten, never cleared, so after a successful call it
		// still holds whatever the last failure recorded; read it only after a method has returned
		// null or false.
		return m_objErrorInfo;
	}

	/**
	* This method returns the ManagedDevice Details with the given status and returns the List.<br>
	* If the file is not available, then empty list shall returned to the caller.
	* @param enDeviceType Status to filter by; null returns all devices.
	* @return List<DeviceInfo> The device Info Lists.
	*/
	public List<DeviceInfo> getDeviceList(EnDevStatus enDeviceType)
	{
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		List <DeviceInfo> lstDeviceInfo = null;
		List <DeviceInfo> lstNewDeviceInfo = null;
		
		// This starting value is never compared; it is overwritten with each entry's status before
		// the comparison.
		EnDevStatus deviceType = EnDevStatus.Active;
		
		try
		{ 
			// The lock is static, so every instance in the process serializes on it whatever path
			// it was built with; reading and filtering inside it keeps a concurrent writer of this
			// class from replacing the file mid-parse.
			synchronized (m_Lock)
			{
				objManagedDeviceListInfo = new ManagedDeviceListInfo();
				lstNewDeviceInfo = new ArrayList<DeviceInfo>();
				
				// readFileData fills the fresh object in place. False means the file could not be
				// read or validated and its error is already recorded, so null is returned without
				// overwriting that error.
				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}
				
				// The methods here treat device info and file info both null as the no-file case,
				// so an absent file yields an empty list here instead of an error.
				if((objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					lstNewDeviceInfo = new ArrayList<DeviceInfo>();
					return lstNewDeviceInfo;
				}
				
				lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstDeviceInfo ==  null)
				{					
					m_objErrorInfo=new ErrorInfo(15151, "Device Info List is Null");
					return null;
				}
				
				// A null filter returns whatever getDeviceInfo gave, unfiltered and in file order.
				if(enDeviceType == null)
				{
					return lstDeviceInfo;
				}
				
				// Enum values are compared by identity. For example, a filter of Active on stored
				// statuses Active, another value, Active returns the first and third entries, in
				// file order.
				for(int nI = 0; nI <lstDeviceInfo.size();nI++)
				{
					DeviceInfo objData = lstDeviceInfo.get(nI);
				
					deviceType = lstDeviceInfo.get(nI).getStatus();
					if(enDeviceType == deviceType)
					{
						lstNewDeviceInfo.add(objData);
					}
				}
				
			return lstNewDeviceInfo;
			}
		}
		catch(UnsupportedOperationException ex)
		{ 
			// Each exception type maps to its own error code, and every handler falls through to
			// the final null return.
			m_objErrorInfo=new ErrorInfo(11600,ex);
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11601, ex);
		}	
		catch (NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(15152, ex);
		}
		catch(IllegalArgumentException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11602,ex);
		}
		catch (Exception ex)
		{ 
			m_objErrorInfo=new ErrorInfo(15153,ex);
		} 

	return null;
	}
	
	
	/**
	* This method returns specified managedDevice.<br>
	* If Specified Managed Device not Exist, the Empty Device information is returned.
	* @param sDeviceID The DeviceID
	* @return DeviceInfo Device Information related to DeviceID.
	*/
	public DeviceInfo getDevice(String sDeviceID)
{
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		List<DeviceInfo> lstDeviceInfo = null;
		DeviceInfo objDeviceInfo = null;
 
		try
		{
			synchronized(m_Lock)
			{
			if(sDeviceID == null || sDeviceID.isEmpty())
			{
				m_objErrorInfo=new ErrorInfo(17335, 
					"getDevice() : " +
					"Invalid Input : sDeviceID = "+sDeviceID
				);
			}
			
			// This empty DeviceInfo is the not-found result: it is returned unchanged when no
			// stored ID matches and when the file info is absent.
			objManagedDeviceListInfo = new ManagedDeviceListInfo();
			objDeviceInfo = new DeviceInfo();
			
			if(!readFileData(objManagedDeviceListInfo))
			{
				return null;
			}
			
			// Only the file info is checked here. An error is recorded, yet a non-null empty
			// device is returned, so callers must not take a non-null result as a found device.
			if(objManagedDeviceListInfo.getFileInfo() == null)
			{
				m_objErrorInfo = new ErrorInfo(17336,
					"getDevice() : ManagedDevice File Info  is null "				
				);
				return objDeviceInfo;
			}
		
				
			lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
			if(lstDeviceInfo ==  null)
			{					
				m_objErrorInfo=new ErrorInfo(17337, "Device Info List is Null");
				return null;
			}
			
			// Matching here uses case-sensitive equals and a forward scan, so the first exact
			// match wins, unlike the case-insensitive matching the mutators use. A stored entry
			// with a null ID throws and ends in the generic handler.
			for(int nI = 0; nI <lstDeviceInfo.size();nI++)
			{
				DeviceInfo objData = lstDeviceInfo.get(nI);
					
				if(objData.getDeviceID().equals(sDeviceID))
				{
					objDeviceInfo = objData;
					break;					
				}
			}
			
			return objDeviceInfo;
			}
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(17338,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17339,ex);
		}
	return null;
	}
	
		
	/**
	* Add Single Device Info. If Device Setting File Does not exists, then this method will create one. <br>
	* Device Info will be added at last of the XML file.
	* @param objDeviceInfo The Device Info to be Added.
	* @param bOverWrite if Set to true, Old Data will be erased and Overwritten by new Data. If it false, old data will not be altered.
	* @return boolean True indicates Sucess, False indicates failure.
	*/
	public boolean addDeviceInfo(DeviceInfo objDeviceInfo, boolean bOverWrite)
	{
		// The single-device add shares the file-creation and overwrite rules of the list add. It
		// reports only success or failure, and it places an overwritten entry at the end rather
		// than in its old slot.
		List <DeviceInfo> lstDeviceInfo = null;
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		File file = null;
		boolean bDeviceExist = false;
		
		try
		{
			// A null device is rejected before taking the lock, so no file access happens.
			if(objDeviceInfo == null)
			{
				m_objErrorInfo=new ErrorInfo(15154,"addDeviceInfo: DeviceInfo Argument Error");
				return false;
			}
			
			objManagedDeviceListInfo = new ManagedDeviceListInfo();
			
			synchronized(m_Lock)
			{
				// The whole read-modify-write stays inside the lock so that two adders cannot both
				// read the old list and each write back a version missing the other's entry.
				if(!readFileData(objManagedDeviceListInfo))
				{
					return false;
				}
				
				// For the no-file case, the parent directories are created so that the later
				// FileOutputStream can open the path, and a fresh info object replaces the one
				// that was read. A path with no parent directory makes getParentFile return null
				// and ends in the NullPointerException handler.
				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					file = new File(m_sMgdDeviceSettingFilePath);
					
					file.getParentFile().mkdirs();
					objManagedDeviceListInfo = new ManagedDeviceListInfo();
				}
				
				lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstDeviceInfo ==  null)
				{					
					m_objErrorInfo=new ErrorInfo(15155,"DeviceInfo List is Null");
					return false;
				}
				
				// The scan runs from the end and, without overwrite, does not stop at a hit; it
				// only records that the ID exists, compared case-insensitively.
				for(int nJ = lstDeviceInfo.size()-1; nJ>=0; nJ-- )
				{
					DeviceInfo objOldData = lstDeviceInfo.get(nJ);
					
					if(objOldData.getDeviceID().equalsIgnoreCase(objDeviceInfo.getDeviceID()))
					{ 
						bDeviceExist = true;
						if(bOverWrite)
						{
							// With overwrite, only the last matching entry is removed and the new
							// one is appended, so its position changes: [A, B, C] with a new B
							// gives [A, C, B].
							lstDeviceInfo.remove(nJ);
							break;					
						}				
					}
				}
				
				// An existing ID without overwrite counts as success and leaves the file
				// untouched.
				if(!bOverWrite && bDeviceExist)
				{
					return true;
				}
				lstDeviceInfo.add(objDeviceInfo);
				
				objManagedDeviceListInfo.setDeviceInfo(lstDeviceInfo);
					
				// A failed write returns false; writeFileData has already recorded the error.
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return false;
				}				
			}
			return true;			
		}
		catch(SecurityException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11650,ex);
		} 
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(11604,ex);
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11605,ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(11606,ex);
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11607, ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(15156, ex);
		}
		catch(Exception ex)
		{ 
			m_objErrorInfo=new ErrorInfo(15157,ex);
		} 
	return false;
	}
		
		
	/**
	* Add List of Device Info. If Device Setting File Does not exists, then this method will create one. <br>
	* Device Info will be added at last of the XML file.
	* @param lstDeviceInfo List of The Device Info's to be Added.
	* @param bOverWrite if set to true, Old Data will be erased and Overwritten by new Data.
	* @return List of strings Device IDs for which it is success.
	*/
	public List<String> addDeviceInfo(List<DeviceInfo> lstDeviceInfo, boolean bOverWrite)
	{
		// The result list stays null until the file has been read, so every early failure returns
		// null. nIndexPosition is only read after a match in the current pass has set it.
		List<String> lstAddedDeviceIds = null;		
		List <DeviceInfo> lstOldDeviceInfo = null;
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		File file = null;
		boolean bDeviceExist = false;
		int nIndexPosition = -1;

		try
		{
			// A null list is an argument error. An empty list still reads and rewrites the file
			// and returns an empty list.
			if(lstDeviceInfo == null)
			{
				m_objErrorInfo=new ErrorInfo(16353,"addDeviceInfo: List<DeviceInfo> Argument Error");
				return null;
			}

			objManagedDeviceListInfo = new ManagedDeviceListInfo();

			synchronized(m_Lock)
			{
				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}

				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					file = new File(m_sMgdDeviceSettingFilePath);
					
					file.getParentFile().mkdirs();
					objManagedDeviceListInfo = new ManagedDeviceListInfo();
				}
				
				lstAddedDeviceIds = new ArrayList<String>();				
				
				lstOldDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstOldDeviceInfo ==  null)
				{
					m_objErrorInfo=new ErrorInfo(16354,"DeviceInfo List is Null");
					return null;
				}

				// Each incoming entry is matched against the growing stored list, so entries
				// appended earlier in this loop are matched too. With two inputs sharing an ID,
				// the second replaces the first under overwrite and is skipped otherwise.
				for(int nI = 0; nI < lstDeviceInfo.size(); nI++)
				{
					DeviceInfo objDeviceInfo = lstDeviceInfo.get(nI);
					bDeviceExist = false;
					for(int nJ = lstOldDeviceInfo.size()-1; nJ>=0; nJ-- )
					{
						DeviceInfo objOldDeviceInfo = lstOldDeviceInfo.get(nJ);
						if(objOldDeviceInfo.getDeviceID().equalsIgnoreCase(objDeviceInfo.getDeviceID()))
						{
							bDeviceExist = true;
							if(bOverWrite)
							{
								// The removed index is remembered so that the replacement goes
								// back into the same slot. For example, [A, B, C] with a new b
								// gives [A, b, C], because IDs match case-insensitively.
								nIndexPosition = nJ;									
								lstOldDeviceInfo.remove(nJ);
								break;	
							}				
						}
					}
					
					// An entry that already exists, when overwrite is off, is left out of both the
					// file and the returned list, so the result lists exactly the IDs written.
					if(bOverWrite || !bDeviceExist)
					{
						if(bOverWrite && bDeviceExist)
						{
							lstOldDeviceInfo.add(nIndexPosition, objDeviceInfo);
						}
						else
						{
							lstOldDeviceInfo.add(objDeviceInfo); 
						}
						
						lstAddedDeviceIds.add(objDeviceInfo.getDeviceID());
					}
				}
				objManagedDeviceListInfo.setDeviceInfo(lstOldDeviceInfo);

				// A failed write discards the collected IDs and returns null, since none of the
				// changes reached the file.
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}								
			}
			return lstAddedDeviceIds;
		}
		catch(SecurityException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11634,ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(11636,ex);
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11637,ex);
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11638,ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(16355,ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(11639,ex);
		}
		catch(Exception ex)
		{ 
			m_objErrorInfo=new ErrorInfo(16356,ex);
		}
		return null;
	}
		
	/**
	* Add List of Device Info matched by MacAddress, limited to nMaxDeviceCnt devices in total (-1 means no limit).
	* @param lstDeviceInfo List of The Device Info's to be Added.
	* @param bOverWrite if set to true, Old Data will be erased and Overwritten by new Data.
	* @param nMaxDeviceCnt Maximum number of devices in the file, -1 for no limit.
	* @return List of MacAddresses for which it is success.
	*/
	public List<String> addDeviceInfoFromMacAddress(List<DeviceInfo> lstDeviceInfo, boolean bOverWrite, int nMaxDeviceCnt)
	{
		// nRemoveDevCnt stays 0 when there is no cap or the total fits, so the trimming loop then
		// removes nothing.
		List<String> lstAddedDeviceMacIds = null;		
		List <DeviceInfo> lstOldDeviceInfo = null;
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		File file = null;
		boolean bDeviceExist = false;
		int nIndexPosition = -1;
		int nRemoveDevCnt = 0;
		
		try
		{
			if(lstDeviceInfo == null)
			{
				m_objErrorInfo=new ErrorInfo(16325,"addDeviceInfo: List<DeviceInfo> Argument Error");
				return null;
			}

			objManagedDeviceListInfo = new ManagedDeviceListInfo();

			synchronized(m_Lock)
			{
				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}

				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					file = new File(m_sMgdDeviceSettingFilePath);
					
					file.getParentFile().mkdirs();
					objManagedDeviceListInfo = new ManagedDeviceListInfo();
				}
				
				lstAddedDeviceMacIds = new ArrayList<String>();				
				
				lstOldDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstOldDeviceInfo ==  null)
				{
					m_objErrorInfo=new ErrorInfo(16322,"DeviceInfo List is Null");
					return null;
				}

				//If Old Device size added by new device size is greater than that of Max
				//Device Count, remove device from new device list.
				if(nMaxDeviceCnt != -1)
				{
					// The cap counts stored plus incoming entries before any MAC matching, so an
					// incoming entry that would replace an existing one still counts toward the
					// total.
					if((lstOldDeviceInfo.size() + lstDeviceInfo.size()) > nMaxDeviceCnt)
					{
						// Worked example: 8 stored, 5 incoming and a cap of 10 give 3 to drop, so
						// the last 3 incoming entries are removed and 2 remain.
						nRemoveDevCnt = (lstOldDeviceInfo.size() + lstDeviceInfo.size()) - nMaxDeviceCnt;
					}
					
                    // Entries are taken off the end of the caller's own list, which is modified in
                    // place. The loop also stops when that list is empty: 12 stored, 3 incoming
                    // and a cap of 10 ask for 5 removals, but only 3 can happen.
                    for(int nIndex = 0; nIndex < nRemoveDevCnt && lstDeviceInfo.size() > 0; nIndex++)
                    {                        
                        DeviceInfo objDevInfo = lstDeviceInfo.remove(lstDeviceInfo.size() - 1);
                        
                        if(objDevInfo != null)
                        {
                            // Each dropped device is logged at info level with its identifying
                            // fields, so the rejection stays visible even though the returned list
                            // omits it.
                            DCALogManager.Info(
								"Device Search Periodic Task\t" +
								"Device is not added because of Device Max Limit("+nMaxDeviceCnt+") Reach. " +
								"Device Info: " +
                                "MacAdd: "+objDevInfo.getMacAddress() + " " +
                                "DeviceID: "+objDevInfo.getDeviceID() + " " +
                                "DeviceAddress: "+objDevInfo.getDeviceAddress() + " " +
                                "Devicename: "+objDevInfo.getDeviceName() + " " +
                                "ERPID: "+objDevInfo.getERPID()
                            );
                        }
                    }
				}

				// When the cap leaves nothing to add, an empty list is returned without writing,
				// so a file that did not exist is still not created, although its directories may
				// now be.
				if(lstDeviceInfo.size() == 0)
				{
					lstAddedDeviceMacIds = new ArrayList<String>();
					return lstAddedDeviceMacIds;
				}
				
				for(int nI = 0; nI < lstDeviceInfo.size(); nI++)
				{
					DeviceInfo objDeviceInfo = lstDeviceInfo.get(nI);
					bDeviceExist = false;
					for(int nJ = lstOldDeviceInfo.size()-1; nJ>=0; nJ-- )
					{
						DeviceInfo objOldDeviceInfo = lstOldDeviceInfo.get(nJ);
						// Matching is by MAC address, case-insensitively, with the same last-match
						// and replace-in-place rules as the ID-based list add. A stored entry with
						// a null MAC throws and is reported through the NullPointerException
						// handler.
						if(objOldDeviceInfo.getMacAddress().equalsIgnoreCase(objDeviceInfo.getMacAddress()))
						{
							bDeviceExist = true;
							if(bOverWrite)
							{
								nIndexPosition = nJ;									
								lstOldDeviceInfo.remove(nJ);
								break;	
							}				
						}
					}
					
					if(bOverWrite || !bDeviceExist)
					{
						if(bOverWrite && bDeviceExist)
						{
							lstOldDeviceInfo.add(nIndexPosition, objDeviceInfo);
						}
						else
						{
							lstOldDeviceInfo.add(objDeviceInfo); 
						}
						
						// The result holds MAC addresses, not device IDs, in input order.
						lstAddedDeviceMacIds.add(objDeviceInfo.getMacAddress());						
					}
				}
				objManagedDeviceListInfo.setDeviceInfo(lstOldDeviceInfo);

				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}								
			}
			return lstAddedDeviceMacIds;
		}
		catch(SecurityException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11669,ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(11668,ex);
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11667,ex);
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11666,ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(16316,ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(11665,ex);
		}
		catch(Exception ex)
		{ 
			m_objErrorInfo=new ErrorInfo(16220,ex);
		}
		return null;
	}
		
		/**
	* Delete Device Info. 
	* @param sDeviceID Device ID for which the device Information to be deleted. If not specified, an argument error is set.
	* @return Boolean True indicates Sucess, False indicates failure.
	*/	
	public Boolean deleteDeviceInfo(String sDeviceID)
	{
		List<DeviceInfo> lstDeviceInfo = null;
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		boolean bDeviceExist = false;

		try
		{
			// The Boolean return has three outcomes: true when the entry was removed and saved,
			// false when no entry matched, and null for argument, read, write or exception
			// failures.
			if((sDeviceID == null) || (sDeviceID.isEmpty()))
			{				
				m_objErrorInfo=new ErrorInfo(15162,"deleteDeviceInfo: DeviceID Argument Error");
				return null;
			}

			synchronized(m_Lock)
			{
				objManagedDeviceListInfo = new ManagedDeviceListInfo();
				
				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}
					
				// Deleting from a missing file is an error here rather than a no-op.
				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					m_objErrorInfo=new ErrorInfo(11608, "File Not Exists");
					return null;
				}
				
				lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstDeviceInfo ==  null)
				{					
					m_objErrorInfo=new ErrorInfo(15159, "Device Info List is Null");
					return null;
				}
				
				// A forward scan removes only the first case-insensitive ID match and then stops,
				// so the index shift caused by the removal never affects the loop.
				for(int nI = 0;nI < lstDeviceInfo.size(); nI++)
				{
					DeviceInfo objDeviceInfo = lstDeviceInfo.get(nI);
					if(objDeviceInfo.getDeviceID().equalsIgnoreCase(sDeviceID))
					{
						bDeviceExist = true;
						lstDeviceInfo.remove(nI);
						break;
					}
				}
				
				// With no match, the file is left unwritten.
				if(!bDeviceExist)
				{
					m_objErrorInfo = new ErrorInfo(11609,"Specified Device not exists");
					return false;
				}
					
				objManagedDeviceListInfo.setDeviceInfo(lstDeviceInfo);
				
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}
			}

			return true;
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11610,ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(11611,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(15160,ex);			
		}

		return null;
	}

	/**
	* Delete Device Info for given DeviceID List. 
	* @param lstDeviceID List of DeviceIDs for which the device Information to be deleted.
	* @return List Device IDs for which it was success.
	*/	
	public List<String> deleteDeviceInfo(List<String> lstDeviceID)
	{
		List<String> lstDeletedDeviceIds = null;
		List<DeviceInfo> lstDeviceInfo = null;
		ManagedDeviceListInfo objManagedDeviceListInfo = null;

		try
		{
			if(lstDeviceID == null)
			{
				m_objErrorInfo=new ErrorInfo(16357,"deleteDeviceInfo: List<String> Argument Error");
				return null;
			}
			
			synchronized(m_Lock)
			{
				objManagedDeviceListInfo = new ManagedDeviceListInfo();

				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}

				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					m_objErrorInfo = new ErrorInfo(11640, "File Not Exists");
					return null;
				}

				lstDeletedDeviceIds = new ArrayList<String>();

				lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstDeviceInfo ==  null)
				{
					m_objErrorInfo=new ErrorInfo(16358,"Device Info List is Null");
					return null;
				}

				// Each requested ID removes at most one stored entry, the last match. Repeating an
				// ID in the input removes a further match: with stored [A, a] and input [A, A],
				// both entries go and A is reported twice.
				for(int nI = 0; nI < lstDeviceID.size(); nI++)
				{
					String sDeviceId = lstDeviceID.get(nI);
					for(int nJ = lstDeviceInfo.size()-1; nJ>=0; nJ-- )
					{
						DeviceInfo objDeviceInfo = lstDeviceInfo.get(nJ);
						if(objDeviceInfo.getDeviceID().equalsIgnoreCase(sDeviceId))
						{
							lstDeviceInfo.remove(nJ);
							// The input string is reported as given, not in the stored ID's
							// casing. IDs with no match are simply absent from the result.
							lstDeletedDeviceIds.add(sDeviceId);
							break;
						}
					}					
				}
				objManagedDeviceListInfo.setDeviceInfo(lstDeviceInfo);				

				// The file is rewritten even when nothing matched.
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}
			}

			return lstDeletedDeviceIds;
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11641,ex);
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11642,ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(11643,ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(16359,ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(11644,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(16360,ex);			
		}

		return null;
	}

	/**
	* Edit specified DeviceInfo.
	* @param objDeviceInfo specification device status in DeviceInfo itself.
	* @return Boolean True indicates Sucess, False indicates failure.
	*/	
	public Boolean editDeviceInfo(DeviceInfo objDeviceInfo)
	{
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		List<DeviceInfo> lstDeviceInfo = null;
		boolean bDeviceExist = false;

		try
		{
			if(objDeviceInfo == null)
			{				
				m_objErrorInfo=new ErrorInfo(15161,"editDeviceInfo: DeviceInfo Argument Error");
				return null;
			}
			
			synchronized(m_Lock)
			{
				objManagedDeviceListInfo = new ManagedDeviceListInfo();
				lstDeviceInfo = new ArrayList<DeviceInfo>();
				
				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}
					
				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					m_objErrorInfo=new ErrorInfo(11612, "File Not Exists");				
					return null;
				}
				
				lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstDeviceInfo ==  null)
				{					
					m_objErrorInfo=new ErrorInfo(15163, "Device Info List is Null");
					return null;
				}
							
				// The first case-insensitive ID match is replaced in place by the given object and
				// keeps its position. The whole entry is swapped, not merged, so no field of the
				// old entry is carried over.
				for(int nJ = 0; nJ < lstDeviceInfo.size(); nJ++)
				{
					DeviceInfo objOldData = lstDeviceInfo.get(nJ);
					
					if(objOldData.getDeviceID().equalsIgnoreCase(objDeviceInfo.getDeviceID()))
					{ 
						bDeviceExist = true;
						lstDeviceInfo.set(nJ, objDeviceInfo);
						break;							
					}				
				}
				
				// No match returns false and skips the write.
				if(!bDeviceExist)
				{
					m_objErrorInfo = new ErrorInfo(11614,"Device Not Exists");
					return false;
				}				
										
				objManagedDeviceListInfo.setDeviceInfo(lstDeviceInfo);				
				
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}
			}
			
			return true;
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11651, ex);
		}
		catch(IllegalArgumentException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11652, ex);
		}
		catch(IndexOutOfBoundsException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11615, ex);
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11613, ex);
		}
		catch(NullPointerException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(16393, ex);
		}		
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(15164,ex);			
		}

		return null;
	}
	
	/**
	* Edit the DeviceInfo matching the serial number of the given DeviceInfo.
	* @param objDeviceInfo specification device status in DeviceInfo itself.
	* @return Boolean True indicates Sucess, False indicates failure.
	*/	
	public Boolean editDeviceInfoFromSerialNumber(DeviceInfo objDeviceInfo)
	{
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		List<DeviceInfo> lstDeviceInfo = null;
		boolean bDeviceExist = false;

		try
		{
			if(objDeviceInfo == null)
			{				
				// This method reuses the error codes of editDeviceInfo, so getErrorInfo alone does
				// not tell which of the two failed.
				m_objErrorInfo=new ErrorInfo(15161,"editDeviceInfo: DeviceInfo Argument Error");
				return null;
			}
			
			synchronized(m_Lock)
			{
				objManagedDeviceListInfo = new ManagedDeviceListInfo();
				lstDeviceInfo = new ArrayList<DeviceInfo>();
				
				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}
					
				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					m_objErrorInfo=new ErrorInfo(11612, "File Not Exists");				
					return null;
				}
				
				lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstDeviceInfo ==  null)
				{					
					m_objErrorInfo=new ErrorInfo(15163, "Device Info List is Null");
					return null;
				}
							
				for(int nJ = 0; nJ < lstDeviceInfo.size(); nJ++)
				{
					DeviceInfo objOldData = lstDeviceInfo.get(nJ);
					
					// Matching is by serial number, case-insensitively, and the first match wins.
					// The new object replaces the whole entry, so its device ID may differ from
					// the stored one. A stored null serial number throws and ends in the
					// NullPointerException handler.
					if(objOldData.getSerialNumber().equalsIgnoreCase(objDeviceInfo.getSerialNumber()))
					{ 
						bDeviceExist = true;
						lstDeviceInfo.set(nJ, objDeviceInfo);
						break;							
					}				
				}
				
				if(!bDeviceExist)
				{
					m_objErrorInfo = new ErrorInfo(11614,"Device Not Exists");
					return false;
				}				
										
				objManagedDeviceListInfo.setDeviceInfo(lstDeviceInfo);				
				
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}
			}
			
			return true;
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11651, ex);
		}
		catch(IllegalArgumentException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11652, ex);
		}
		catch(IndexOutOfBoundsException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11615, ex);
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11613, ex);
		}
		catch(NullPointerException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(16393, ex);
		}		
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(15164,ex);			
		}

		return null;
	}

	/**
	* Edit specified DeviceInfo List.
	* @param lstDeviceInfo List of specified DeviceInfo that has to be changed.
	* @return List<String> Device ID for which it was success.
	*/	
	public List<String> editDeviceInfo(List<DeviceInfo> lstDeviceInfo)
	{
		List<String> lstEdittedDeviceIds = null;
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		List <DeviceInfo> lstOldDeviceInfo = null;

		try
		{
			if(lstDeviceInfo == null)
			{
				m_objErrorInfo=new ErrorInfo(16361,"editDeviceInfo: List<DeviceInfo> Argument Error");
				return null;
			}
			
			synchronized(m_Lock)
			{				
				objManagedDeviceListInfo = new ManagedDeviceListInfo();
				
				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}
					
				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					m_objErrorInfo=new ErrorInfo(11645, "File Not Exists");				
					return null;
				}
				
				lstEdittedDeviceIds = new ArrayList<String>();

				lstOldDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstOldDeviceInfo ==  null)
				{					
					m_objErrorInfo=new ErrorInfo(16362, "Data List is null.");
					return null;
				}

				// Each incoming entry replaces the last stored entry with the same ID, compared
				// case-insensitively, and keeps that entry's position. Unmatched entries are
				// dropped silently, and the file is rewritten regardless.
				for(int nI = 0; nI < lstDeviceInfo.size(); nI++)
				{
					DeviceInfo objDeviceInfo = lstDeviceInfo.get(nI);
					for(int nJ = lstOldDeviceInfo.size()-1; nJ>=0; nJ-- )
					{
						DeviceInfo objOldDeviceInfo = lstOldDeviceInfo.get(nJ);
						if(objOldDeviceInfo.getDeviceID().equalsIgnoreCase(objDeviceInfo.getDeviceID()))
						{
							// The incoming ID is reported, with its own casing.
							lstEdittedDeviceIds.add(objDeviceInfo.getDeviceID());
							lstOldDeviceInfo.set(nJ, objDeviceInfo);
							break;							
						}						
					}
				}
				objManagedDeviceListInfo.setDeviceInfo(lstOldDeviceInfo);				
				
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}
			}			
			return lstEdittedDeviceIds;			
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11646,ex);
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11647,ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(11648,ex);
		}
		catch(NullPointerException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(16363, ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(11649,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(16364,ex);			
		}

		return null;
	}

	/**
	* Edit specified DeviceID's Status.
	* @param sDeviceID DeviceID of DeviceInfo.
	* @param enStatus Status to be Changed.
	* @return Boolean True indicates Sucess, False indicates failure.
	*/
	public Boolean editDeviceStatus( String sDeviceID, EnDevStatus enStatus)
	{
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		List<DeviceInfo> lstDeviceInfo = null;
		boolean bDeviceExist = false;

		try
		{
			if((sDeviceID == null) || (sDeviceID.isEmpty()))
			{				
				m_objErrorInfo=new ErrorInfo(15165,"editDeviceStatus: DeviceID Argument Error");
				return null;
			}

			objManagedDeviceListInfo = new ManagedDeviceListInfo();
			
			synchronized(m_Lock)
			{
				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}

				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					m_objErrorInfo=new ErrorInfo(11616, "File Not Exists");
					return null;
				}

				lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstDeviceInfo ==  null)
				{
					m_objErrorInfo=new ErrorInfo(15166, "Device Info List is Null");
					return null;
				}
				
				for(int nI = 0; nI < lstDeviceInfo.size(); nI++)
				{
					DeviceInfo objData = lstDeviceInfo.get(nI);
					
					if(objData.getDeviceID().equalsIgnoreCase(sDeviceID))
					{
						bDeviceExist = true;
						// The stored object itself is updated, so every other field of the entry
						// keeps its value. A null status is passed through unchecked.
						lstDeviceInfo.get(nI).setStatus(enStatus);
						break;
					}
				}
				
				// Not-found returns false without writing.
				if(!bDeviceExist)
				{
					m_objErrorInfo = new ErrorInfo(11617,"Device Not Exists");
					return false;
				}
					
				objManagedDeviceListInfo.setDeviceInfo(lstDeviceInfo);
				
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}									
			}
			return true;
		}
		catch(IndexOutOfBoundsException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11618,ex);
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11619,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(15167,ex);			
		}

		return null;
	}
	
	/**
	 * Edit Status of Multiple Devices using DeviceID and Status
	 * @param lstDeviceID The Device IDs to perform edit operation
	 * @param enumDevStatus Status of Device to be modifed
	 * @return boolean Returns true for success case and false for failure case
	 */
	public boolean editDeviceStatus(List<String> lstDeviceID, EnDevStatus enumDevStatus)
	{
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		List<DeviceInfo> lstDeviceInfo = null;
		String sDeviceID = null;
		
		try
		{
			// With a plain boolean return, every failure reads as false. Unknown IDs are not a
			// failure: they are skipped, and the call still returns true.
			if(lstDeviceID == null)
			{
				m_objErrorInfo=new ErrorInfo(17793, 
						"editDeviceStatus(List<String> lstDeviceID, " +
							"EnDevStatus enumDevStatus): " +
							"Invalid Input : " +
							"lstDeviceID = "+ lstDeviceID
						);				
				return false;
			}

			objManagedDeviceListInfo = new ManagedDeviceListInfo();
			synchronized(m_Lock)
			{
				if(!readFileData(objManagedDeviceListInfo))
				{
					return false;
				}

				// Here a missing file is reported as an error. An empty ID list therefore returns
				// false against a missing file, while against an existing file it rewrites the
				// file and returns true.
				if((objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					m_objErrorInfo=new ErrorInfo(17794, 
							"editDeviceStatus(List<String> lstDeviceID, " +
								"EnDevStatus enumDevStatus): " +
								"getDeviceInfo() and getFileInfo() : Fail"
							);
					return false;
				}

				lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				
				if(lstDeviceInfo == null)
				{
					m_objErrorInfo=new ErrorInfo(17795, 
							"editDeviceStatus(List<String> lstDeviceID, " +
								"EnDevStatus enumDevStatus): " +
								"List of DeviceInfo is null"
							);
					return false;
				}
				
				for(int nIdx = 0; nIdx < lstDeviceID.size(); nIdx++)
				{
					//Get the Device Id from List
					sDeviceID = lstDeviceID.get(nIdx);
					
					// Only the first case-insensitive match per ID is updated, and its status is
					// set on the stored object in place.
					for(int nI = 0; nI < lstDeviceInfo.size(); nI++)
					{
						DeviceInfo objData = lstDeviceInfo.get(nI);
						
						if(objData.getDeviceID().equalsIgnoreCase(sDeviceID))
						{
							lstDeviceInfo.get(nI).setStatus(enumDevStatus);
							break;
						}
					}
				}//End of for(int nIdx = 0; nIdx < lstDeviceID.size(); nIdx++)

				objManagedDeviceListInfo.setDeviceInfo(lstDeviceInfo);
				
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return false;
				}
			}
			return true;
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(17796,ex);
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo=new ErrorInfo(17797,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(17798,ex);			
		}

		return false;
	}
	
	/**<br>
	 * Reads the Data from Device Setting XML File and returns the that as Array of bytes
	 * @return Byte Array On Success, null on Failure.
	 */
	public byte[] getData()
	{
		File file = null;
		byte[] arBytes = null;
		int nBytesRead = -1;
		FileInputStream fis = null;

		try
		{ 
			// Reading under the same lock as the writers means the bytes are never taken from a
			// file that writeFileData in this process is halfway through rewriting.
			synchronized (m_Lock)
			{
				file = new File(m_sMgdDeviceSettingFilePath);
				
				// A missing file is an error here, unlike readFileData, which treats it as empty.
				if(file.exists() == false)
				{
					m_objErrorInfo = new ErrorInfo(11620,"Managed Device List Setting File not Exists");
					return null;
				}

				// The buffer is sized from the file length cast to int. The bytes are returned as
				// stored, without schema validation.
				arBytes = new byte[(int) file.length()];
				fis = new FileInputStream(file);
				
				fis.read(arBytes); //read file into bytes[]
				fis.close();
				fis = null;
				
				//nBytesRead == -1 means Empty file. Hence it can be skipped.
				if( nBytesRead != -1 && nBytesRead != arBytes.length)
				{
					m_objErrorInfo =new ErrorInfo(16031,"Error Reading Data from file.");
					return null;
				}
				
				return arBytes;
			}
		}
		catch (FileNotFoundException ex)
		{
			m_objErrorInfo = new ErrorInfo(11621,ex);
		}
		catch (SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(11622,ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(15168, ex);
		}
		catch (IOException ex)
		{
			m_objErrorInfo = new ErrorInfo(11623,ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15169,ex);
		}
		finally
		{
			try
			{
				// The stream is nulled after the normal close, so this block closes it only when
				// an exception skipped that step. A failed close is logged instead of replacing
				// the recorded error.
				if(fis != null)
				{
					fis.close();
					fis = null;
				}					
			}
			catch(Exception ex)
			{
				//Don't send the error Info to upper Layer.
				DCALogManager.Error(
						"Managed Device File\t" +
						"Failed to close Managed Device File",
						16372,
						ex
						);
			}
		}
		
		return null;
	}

	/**
	* Edit specified DeviceInfo List from MacAddress .
	* @param lstDeviceInfo List of specified DeviceInfo that has to be changed.
	* @return List<String> MacAddresses for which it was success.
	*/	
	public List<String> editDeviceInfoFromMacAddress(List<DeviceInfo> lstDeviceInfo)
	{
		List<String> lstEdittedMacAddress = null;
		ManagedDeviceListInfo objManagedDeviceListInfo = null;
		List <DeviceInfo> lstOldDeviceInfo = null;

		try
		{
			if(lstDeviceInfo == null)
			{
				m_objErrorInfo=new ErrorInfo(18876,"editDeviceInfoFromMacAddress: List<DeviceInfo> Argument Error");
				return null;
			}
			
			synchronized(m_Lock)
			{				
				objManagedDeviceListInfo = new ManagedDeviceListInfo();
				
				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}
					
				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					m_objErrorInfo=new ErrorInfo(11655, "File Not Exists");				
					return null;
				}
				
				lstEdittedMacAddress = new ArrayList<String>();

				lstOldDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstOldDeviceInfo ==  null)
				{					
					m_objErrorInfo=new ErrorInfo(18877, "Data List is null.");
					return null;
				}

				for(int nI = 0; nI < lstDeviceInfo.size(); nI++)
				{
					DeviceInfo objDeviceInfo = lstDeviceInfo.get(nI);
					for(int nJ = lstOldDeviceInfo.size()-1; nJ>=0; nJ-- )
					{
						DeviceInfo objOldDeviceInfo = lstOldDeviceInfo.get(nJ);
						// MAC addresses are compared case-sensitively here, unlike in
						// addDeviceInfoFromMacAddress, so an address stored in another letter case
						// is not found. The last stored match is replaced in place.
						if(objOldDeviceInfo.getMacAddress().equals(objDeviceInfo.getMacAddress()))
						{
							lstEdittedMacAddress.add(objDeviceInfo.getMacAddress());
							lstOldDeviceInfo.set(nJ, objDeviceInfo);
							break;							
						}						
					}
				}
				objManagedDeviceListInfo.setDeviceInfo(lstOldDeviceInfo);				
				
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}
			}			
			return lstEdittedMacAddress;			
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11656,ex);
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11657,ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(11658,ex);
		}
		catch(NullPointerException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(18878, ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(11659,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18879,ex);			
		}

		return null;
	}
	

	/**
	* Delete Device Info from MacAddress. 
	* @param lstMacAddress List of MacAddress for which the device Information to be deleted.
	* @return List MacAddress for which it was success.
	*/	
	public List<String> deleteDevInfoFromMacAddress(List<String> lstMacAddress)
	{
		List<String> lstDeletedMacAddress = null;
		List<DeviceInfo> lstDeviceInfo = null;
		ManagedDeviceListInfo objManagedDeviceListInfo = null;

		try
		{
			if(lstMacAddress == null)
			{
				m_objErrorInfo=new ErrorInfo(18882,"deleteDevInfoFromMacAddress: lstMacAddress is null");
				return null;
			}
			
			synchronized(m_Lock)
			{
				objManagedDeviceListInfo = new ManagedDeviceListInfo();

				if(!readFileData(objManagedDeviceListInfo))
				{
					return null;
				}

				if( (objManagedDeviceListInfo.getDeviceInfo() == null) &&
					(objManagedDeviceListInfo.getFileInfo() == null))
				{
					m_objErrorInfo = new ErrorInfo(11664, "File Not Exists");
					return null;
				}

				lstDeletedMacAddress = new ArrayList<String>();

				lstDeviceInfo = objManagedDeviceListInfo.getDeviceInfo();
				if(lstDeviceInfo ==  null)
				{
					m_objErrorInfo=new ErrorInfo(18883,"Device Info List is Null");
					return null;
				}

				for(int nI = 0; nI < lstMacAddress.size(); nI++)
				{
					String sMacAddress = lstMacAddress.get(nI);
					for(int nJ = lstDeviceInfo.size()-1; nJ>=0; nJ-- )
					{
						DeviceInfo objDeviceInfo = lstDeviceInfo.get(nJ);
						// Matching uses case-sensitive equals on the stored MAC and removes the
						// last exact match for each requested address. A stored null MAC throws
						// into the NullPointerException handler.
						if(objDeviceInfo.getMacAddress().equals(sMacAddress))
						{
							lstDeviceInfo.remove(nJ);
							lstDeletedMacAddress.add(sMacAddress);
							break;
						}
					}					
				}
				objManagedDeviceListInfo.setDeviceInfo(lstDeviceInfo);				

				// The file is rewritten even when no address matched.
				if(!writeFileData(objManagedDeviceListInfo))
				{
					return null;
				}
			}

			return lstDeletedMacAddress;
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11660,ex);
		}
		catch(ClassCastException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11661,ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(11662,ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(18884,ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo=new ErrorInfo(11663,ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(18885,ex);			
		}

		return null;
	}
	
	/**
	 *This method is used to check Managed Device File is Present or Not
	 * @return boolean, True if the file exists, otherwise false.
	 */
	public boolean isManagedDeviceSettingFileExist()
	{ 
		File file = null;
		boolean bFileExis = false;
		
		try
		{
			// Taking the lock keeps this check from interleaving with a delete or a write by
			// another thread using this class. Any exception is recorded and reported as false,
			// the same as an absent file.
			synchronized (m_Lock)
			{
				file = new File(m_sMgdDeviceSettingFilePath);
				bFileExis = file.exists();
				return bFileExis;
			}
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15204, ex);
			return false;
		}		
	}
	
	/**
	 * This method is delete the Managed Device Setting file
	 * @return true if Delete Success othwise false
	 */
	public boolean deleteManagedDeviceSettingFile()
	{
		File objFile = null;

		try
		{
			synchronized(m_Lock)
			{
				objFile = new File(m_sMgdDeviceSettingFilePath);
				// A file that is already absent counts as success; only a failed delete of an
				// existing file returns false.
				if(objFile.exists())
				{
					if(!objFile.delete())
					{
						m_objErrorInfo=new ErrorInfo(15232,"Managed device Delete Error");
						return false;
					}
				}
			}
			return true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(15233,ex);
			return false;
		}		
	}

	/**<br>
	 * Handle the file read from Device Setting File Data 
	 * @param objManagedDeviceListSettingInfo
	 * @return boolean if successful
	 */	
	private boolean readFileData(ManagedDeviceListInfo objManagedDeviceListSettingInfo)
	{ 
		JAXBContext jaxbcontext = null;
		Unmarshaller objUnmarshaller = null;
		
		// The unmarshal result replaces temp. The caller's object is filled only through copyFrom,
		// so it serves as the output parameter.
		ManagedDeviceListInfo temp = new ManagedDeviceListInfo();
		File file = null;

		try
		{
			if(objManagedDeviceListSettingInfo == null)
			{ 
				m_objErrorInfo=new ErrorInfo(15170, "readFileData: ManagedDeviceListInfo Argument error");
				return false;
			}
				   
			file = new File(m_sMgdDeviceSettingFilePath);
			
			// A missing file is not an error: copyFrom(null) is applied and true is returned, and
			// callers then test for device info and file info both null to detect this case.
			if(file.exists() == false)
			{
				//Empty the Gloabl Object
				objManagedDeviceListSettingInfo.copyFrom(null);				
				return true;
			}
			
			// The JAXB context and schema are built anew on every read, so each call pays that
			// cost, but no unmarshaller is shared between threads.
			jaxbcontext=JAXBContext.newInstance(ManagedDeviceListInfo.class);
			objUnmarshaller=jaxbcontext.createUnmarshaller();
			
			// The factory is for the W3C XML Schema language. The schema comes from a classpath
			// resource, and getResource returns null when that resource is absent, which surfaces
			// through the NullPointerException handler.
			SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");  
			
			URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/ManagedDevice.xsd").toURI();
	
			Schema schema = sf.newSchema(new Source[] {new StreamSource(uri.toString())});
			objUnmarshaller.setSchema(schema);
			
			// The default handler stops unmarshalling on the first validation error or fatal
			// error, so a file that does not match the schema makes the read fail rather than load
			// partially.
			objUnmarshaller.setEventHandler(new DefaultValidationEventHandler());
			
			// Parse without DOCTYPE processing so no external entities are resolved
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// JAXB needs namespace-aware SAX events to bind elements, so this must stay on when
			// the reader is supplied by hand.
			spf.setNamespaceAware(true);
			spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// The file is passed as a URI so the configured SAX reader opens it itself, and that
			// reader, with DOCTYPE declarations rejected, does all the parsing.
			SAXSource source = new SAXSource(spf.newSAXParser().getXMLReader(),
					new InputSource(new File(m_sMgdDeviceSettingFilePath).toURI().toString()));
			
			// The cast assumes the root element binds to ManagedDeviceListInfo; any other root
			// type ends in the generic handler.
			temp=(ManagedDeviceListInfo)(objUnmarshaller.unmarshal(source));
			if(temp == null)
			{
				m_objErrorInfo=new ErrorInfo(16387, "Unmarshalled Object is null");
				return false;
			}
			objManagedDeviceListSettingInfo.copyFrom(temp);
			
			return true;
		}
		catch(URISyntaxException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(15372,ex);
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(15352,ex);
		}
		catch(SAXException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11631,ex);
		}
		catch (SecurityException ex)
		{
			m_objErrorInfo=new ErrorInfo(11624,ex);
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo=new ErrorInfo(15171,ex);
		}
		catch (UnmarshalException ex)
		{
			// UnmarshalException must stay above JAXBException because it is a subclass; Java
			// rejects a catch for a subclass placed after its superclass.
			m_objErrorInfo=new ErrorInfo(11625,ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo=new ErrorInfo(11626,ex);
		}
		catch (JAXBException ex)
		{
			m_objErrorInfo=new ErrorInfo(11627,ex);
		}
		catch (Exception ex)
		{ 
			m_objErrorInfo=new ErrorInfo(15172,ex);
		}
	return false;
	}

	/**<br>
	 * Handle the file write to Device Setting File Data 
	 * @param objManagedDeviceListInfo
	 * @return boolean if successful
	 */
	private boolean writeFileData(ManagedDeviceListInfo objManagedDeviceListInfo)
	{ 
		JAXBContext jaxbcontext = null;	
		Marshaller objMarshaller = null;		
		OutputStreamWriter outStream = null;

		try
		{
			if(objManagedDeviceListInfo == null)
			{ 
				m_objErrorInfo=new ErrorInfo(15173, "writeFileData: ManagedDeviceListInfo Argument error");
				return false;
			}
			
			// Marshalling validates against the same schema as reading, so an object that would
			// fail to read back is rejected during the write.
			jaxbcontext=JAXBContext.newInstance(ManagedDeviceListInfo.class);
			objMarshaller=jaxbcontext.createMarshaller();
			
			SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/ManagedDevice.xsd").toURI();
			
			Schema schema = sf.newSchema(new Source[] {new StreamSource(uri.toString())});
			objMarshaller.setSchema(schema);
		
			objMarshaller.setEventHandler(new DefaultValidationEventHandler());
			// Formatted output only adds line breaks and indentation; the content readFileData
			// gets back is the same.
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			// The data is marshalled into memory first, so a validation or marshal failure leaves
			// the file untouched. Opening with append false then truncates the file and the
			// marshalled text is written over it.
			StringWriter objBuffer = new StringWriter();
			objMarshaller.marshal(objManagedDeviceListInfo, objBuffer);

			outStream = new OutputStreamWriter(new FileOutputStream(m_sMgdDeviceSettingFilePath,false),"UTF-8");

			outStream.write(objBuffer.toString());
			// Closing here flushes the encoded text before true is returned. The null assignment
			// keeps the finally block from closing the stream a second time.
			outStream.close();
			outStream = null;
			
			return true;
		}
		catch(UnsupportedEncodingException ex)
		{
			m_objErrorInfo=new ErrorInfo(11653, ex);
		}
		catch(FileNotFoundException ex)
		{
			m_objErrorInfo=new ErrorInfo(11654, ex);
		}
		catch(IOException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11633, ex);
		}
		catch(URISyntaxException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(15371,ex);
		}		
		catch(NullPointerException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(15353,ex);
		}
		catch(UnsupportedOperationException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(15354,ex);
		}
		catch(SAXException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11632,ex);
		}
		catch(MarshalException ex)
		{ 
			// MarshalException must precede JAXBException as its subclass;
			// UnsupportedEncodingException and FileNotFoundException precede IOException for the
			// same reason.
			m_objErrorInfo=new ErrorInfo(11629,ex);
		}
		catch(IllegalArgumentException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11630,ex);
		}
		catch(JAXBException ex)
		{ 
			m_objErrorInfo=new ErrorInfo(11628,ex);
		}		
		catch(Exception ex)
		{
			m_objErrorInfo=new ErrorInfo(15174,ex);			
		}
		finally
		{
			try
			{
				if(outStream != null)
				{
					outStream.close();
					outStream = null;
				}	
			}
			catch(Exception ex)
			{
				//Don't send the error Info to upper Layer.
				DCALogManager.Error(
						"Managed Device File\t" +
						"Failed to close Managed Device File",
						16371,
						ex
						);
			}
		}
	return false;
	}
}
