/*
 * Keeps a list of unmanaged device entries in one XML file that is checked against a schema on the
 * classpath, and offers list, add, edit and delete operations on it. Every operation reads the
 * whole file through readFileData into a fresh UnManagedDeviceListSetup, changes its item list in
 * memory, then writes the whole file back through writeFileData, all inside one static lock that
 * every instance shares. A missing file is read as an object whose list info and file info are
 * both null. Listing treats that as an empty list, the add methods as a new file, and edit and
 * delete as an error. Entries are matched by device ID or by MAC address, ignoring case. Public
 * methods do not throw: they return false or null and record an ErrorInfo that getErrorInfo hands
 * back.
 */
package kmbt.DCA.File.UnManagedDeviceSetting;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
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

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

import org.xml.sax.SAXException;

public class UnManagedDeviceListXmlSetting {
	
	/**
	 * Path used by every read, write, existence check and delete; when the file is absent, the add
	 * methods create its parent directories before writing.
	 */
	private String m_sUnMgdDeviceSettingFilePath;
	/**
	 * Holds the error from the most recent failure. It is only assigned on failure paths and never
	 * reset on success, so it is meaningful only right after a call returned false or null.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Static, so every instance locks the same object and each read-modify-write cycle runs alone
	 * within the JVM, even when instances point at different paths.
	 */
	private static final Object m_Lock = new Object();
	
	/**
	 * Constructor
	 *  
	 * @param sFilePath - unmanaged device setting file path
	 */
	public UnManagedDeviceListXmlSetting(String sFilePath)
	{
		m_sUnMgdDeviceSettingFilePath = sFilePath;
	}
	
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}

	/**
	 * 
	 * @return list of all Un managed device 
	 */
	public List<UnManagedDeviceInfoItem> getUnmanagedDeviceList()
	{
		UnManagedDeviceListSetup objUnManagedDeviceListSetup = null;
		List<UnManagedDeviceInfoItem> lstUnMngDev = null;
		try
		{
			
			// Reading under the lock keeps this read from interleaving with a write made by
			// another method of this class.
			synchronized (m_Lock)
			{
				objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				if(!readFileData(objUnManagedDeviceListSetup))
					return null;
	
				// Both parts null is how readFileData reports a missing file; an empty list is
				// returned so that null from this method always means failure.
				if(objUnManagedDeviceListSetup.getUnManagedDeviceListInfo() == null && objUnManagedDeviceListSetup.getFileInfo() == null)
				{
					lstUnMngDev = new ArrayList<UnManagedDeviceInfoItem>();
					return lstUnMngDev;
				}
				
				// The list belongs to the object just unmarshalled for this call, so changes the
				// caller makes to it are never written back to the file.
				lstUnMngDev = objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().getUnManagedDeviceInfoItem();
				if (lstUnMngDev == null)
					lstUnMngDev = new ArrayList<UnManagedDeviceInfoItem>();
							
				return lstUnMngDev;
			}
		}
		catch(Exception ex)
		{
			// Any failure ends in null, which callers can tell apart from the empty list returned
			// for a missing or empty file.
			m_objErrorInfo = new ErrorInfo(15267,ex);
		}
		return null;
	}
	
	/**
	 * 
	 * @param objUnManagedDeviceInfoItem - UnManagedDeviceInfoItem object
	 * @param bOverWrite - true - over write existing un managed device
	 * @return - true -  success , false - failure
	 */
	public boolean addUnmanagedDevice(UnManagedDeviceInfoItem objUnManagedDeviceInfoItem, boolean bOverWrite)
	{
		UnManagedDeviceListSetup objUnManagedDeviceListSetup = null;
		List<UnManagedDeviceInfoItem> lstOldUnManagedDevInfo = null;
		UnManagedDeviceInfoItem objOldUnManagedDeviceInfoItem = null;
		boolean bDeviceExists = false;
		File file = null;

		try
		{

			// A null item is rejected before the lock is taken and the file is read.
			if (objUnManagedDeviceInfoItem == null)
			{
				m_objErrorInfo = new ErrorInfo(15268,
						"addUnmanagedDevice: UnManagedDeviceListInfo Argument Error");
				return false;
			}

			synchronized (m_Lock)
			{
				objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				if(!readFileData(objUnManagedDeviceListSetup))
					return false;

				// No file yet: its directories are created so that writeFileData can open the
				// path, and a fresh setup object is used as the document to write.
				if(objUnManagedDeviceListSetup.getUnManagedDeviceListInfo() == null && objUnManagedDeviceListSetup.getFileInfo() == null)
				{
					file = new File(m_sUnMgdDeviceSettingFilePath);
					file.getParentFile().mkdirs();
					objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				}
				
				lstOldUnManagedDevInfo = objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().getUnManagedDeviceInfoItem();
				if (lstOldUnManagedDevInfo != null)
				{
					// The scan runs from the end, so the first case-insensitive hit is the match
					// at the highest index. With overwrite it is removed and the scan stops;
					// without overwrite the scan only records that a match exists.
					for (int nI = lstOldUnManagedDevInfo.size() - 1; nI >= 0; --nI)
					{
						objOldUnManagedDeviceInfoItem = lstOldUnManagedDevInfo.get(nI);
						if (objOldUnManagedDeviceInfoItem.getDeviceID().equalsIgnoreCase(objUnManagedDeviceInfoItem.getDeviceID()))
						{
							bDeviceExists = true;
							if (bOverWrite)
							{
								lstOldUnManagedDevInfo.remove(nI);
								break;
							}						
						}
					}
					// Without overwrite, an existing ID makes the call succeed with no write, so
					// the file stays as it was.
					if (!bOverWrite && bDeviceExists)
						return true;
				}
				else
				{
					lstOldUnManagedDevInfo = new ArrayList<UnManagedDeviceInfoItem>();
				}
				
				// The new item is always appended, so an overwritten entry moves to the end. For
				// example, [A, B, C] plus B' with overwrite becomes [A, C, B'].
				lstOldUnManagedDevInfo.add(objUnManagedDeviceInfoItem);
				objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().setUnManagedDeviceInfoItem(lstOldUnManagedDevInfo);

				// On a write failure writeFileData has already recorded the error, so this method
				// only passes false on.
				if(!writeFileData(objUnManagedDeviceListSetup))
					return false;

				return true;
			}
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(15270, ex);
		}
		catch (ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(19651, ex);
		}
		catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(19652, ex);
		}
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(19653, ex);
		}
		catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19654, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15271, ex);
		}

		return false;
	}

	/**
	 * 
	 * @param lstUnManagedDevItem - set of unmanaged devices in array list
	 * @param bOverwrite - true - to overwrite similar entries ( true/false )
	 * @return boolean - true for overwrite/retain 
	* 					false when Exception occurs
	 */
	public boolean addUnManagedDevices(List<UnManagedDeviceInfoItem> lstUnManagedDevItem, boolean bOverwrite)
	{
		UnManagedDeviceListSetup objUnManagedDeviceListSetup = null;
		List<UnManagedDeviceInfoItem> lstOldUnManagedDevInfo = null;
		UnManagedDeviceInfoItem objNewItem = null;
		UnManagedDeviceInfoItem objOldUnManagedDeviceInfoItem = null;
		boolean bDeviceExists = false;
		File file = null;
		int nPosition = 0;
		
		try
		{

			// Only a null list is rejected. An empty list still reads the file and writes it back
			// with its entries unchanged.
			if (lstUnManagedDevItem == null) {
				m_objErrorInfo = new ErrorInfo(17695,
						"addUnManagedDevices() : Invalid Input Data : lstUnManagedDevItem "+ lstUnManagedDevItem);
				return false;
			}

			synchronized (m_Lock) {
				objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				if (!readFileData(objUnManagedDeviceListSetup))
					return false;

				if (objUnManagedDeviceListSetup.getUnManagedDeviceListInfo() == null && objUnManagedDeviceListSetup.getFileInfo() == null) {
					file = new File(m_sUnMgdDeviceSettingFilePath);
					file.getParentFile().mkdirs();
					objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				}

				lstOldUnManagedDevInfo = objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().getUnManagedDeviceInfoItem();
				if (lstOldUnManagedDevInfo == null)
					lstOldUnManagedDevInfo = new ArrayList<UnManagedDeviceInfoItem>();
				// Each new item is checked against the list as it stands, which includes items
				// added earlier in this same batch. A batch of [X, x'] with overwrite therefore
				// ends with x' replacing X in X's slot.
				for (int nIdx = 0; nIdx < lstUnManagedDevItem.size(); nIdx ++)
				{
					objNewItem = lstUnManagedDevItem.get(nIdx);
					// Null entries inside the input list are skipped, not treated as errors.
					if (objNewItem == null) {
						continue;
					}
					// The flag is reset for every input item, so a match found for one item does
					// not carry over to the next.
					bDeviceExists = false;
					for (int nI = lstOldUnManagedDevInfo.size() - 1; nI >= 0; --nI) {
						objOldUnManagedDeviceInfoItem = lstOldUnManagedDevInfo.get(nI);
						if (objOldUnManagedDeviceInfoItem.getDeviceID().equalsIgnoreCase(objNewItem.getDeviceID())) {
							bDeviceExists = true;
							// Without overwrite the inner loop keeps scanning after a match; only
							// the flag matters, and the item is skipped below.
							if (!bOverwrite) {
								continue;
							}
							// The index is kept so that the replacement can go back into the same
							// slot after the removal.
							nPosition = nI;
							lstOldUnManagedDevInfo.remove(nI);
							break;
						}
					}
					if (!bOverwrite && bDeviceExists)
						continue;
					// An overwrite keeps the entry's position, unlike addUnmanagedDevice. For
					// example, [A, B, C] plus B' becomes [A, B', C], while a new D is appended to
					// give [A, B', C, D].
					if (bOverwrite && bDeviceExists) {
						lstOldUnManagedDevInfo.add(nPosition, objNewItem);
					} else {
						lstOldUnManagedDevInfo.add(objNewItem);
					}
				}
				// The list is set back because it may be a new ArrayList created above rather than
				// the one held by the setup object.
				objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().setUnManagedDeviceInfoItem(lstOldUnManagedDevInfo);

				if (!writeFileData(objUnManagedDeviceListSetup))
					return false;

				return true;
			}
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(17696, ex);
		} catch (ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(19655, ex);
		} catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(19656, ex);
		} catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(19657, ex);
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19658, ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(17701, ex);
		}

		return false;
	}
	
	/**
	 * this method will add the scanned device data and while adding it will check
	 * for the MAC Address and will add the scanned device data to the file.
	 * 
	 * @param lstUnManagedDevItem - set of unmanaged devices in array list
	 * @param bOverwrite - true - to overwrite similar entries ( true/false )
	 * @return boolean - true for overwrite/retain 
	* 					false when Exception occurs
	 */
	public boolean addUnManagedDevicesFromMacAddress (List<UnManagedDeviceInfoItem> lstUnManagedDevItem, boolean bOverwrite)
	{
		UnManagedDeviceListSetup objUnManagedDeviceListSetup = null;
		List<UnManagedDeviceInfoItem> lstOldUnManagedDevInfo = null;
		UnManagedDeviceInfoItem objNewItem = null;
		UnManagedDeviceInfoItem objOldUnManagedDeviceInfoItem = null;
		boolean bDeviceExists = false;
		File file = null;
		int nPosition = 0;
		
		try
		{

			if (lstUnManagedDevItem == null) {
				m_objErrorInfo = new ErrorInfo(18923,
						"addUnManagedDevicesFromMacAddress() : Invalid Input Data : lstUnManagedDevItem "+ lstUnManagedDevItem);
				return false;
			}

			synchronized (m_Lock) {
				objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				if (!readFileData(objUnManagedDeviceListSetup))
					return false;

				if (objUnManagedDeviceListSetup.getUnManagedDeviceListInfo() == null && objUnManagedDeviceListSetup.getFileInfo() == null) {
					file = new File(m_sUnMgdDeviceSettingFilePath);
					file.getParentFile().mkdirs();
					objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				}

				// Same merge as addUnManagedDevices, but entries are keyed by MAC address rather
				// than device ID.
				lstOldUnManagedDevInfo = objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().getUnManagedDeviceInfoItem();
				if (lstOldUnManagedDevInfo == null)
					lstOldUnManagedDevInfo = new ArrayList<UnManagedDeviceInfoItem>();
				for (int nIdx = 0; nIdx < lstUnManagedDevItem.size(); nIdx ++)
				{
					objNewItem = lstUnManagedDevItem.get(nIdx);
					if (objNewItem == null) {
						continue;
					}
					bDeviceExists = false;
					for (int nI = lstOldUnManagedDevInfo.size() - 1; nI >= 0; --nI) {
						objOldUnManagedDeviceInfoItem = lstOldUnManagedDevInfo.get(nI);
						// Matching is by MAC address, ignoring case. An entry with the same device
						// ID but a different MAC therefore counts as new and is appended.
						if (objOldUnManagedDeviceInfoItem.getMacAddress().equalsIgnoreCase(objNewItem.getMacAddress())) {
							bDeviceExists = true;
							if (!bOverwrite) {
								continue;
							}
							nPosition = nI;
							lstOldUnManagedDevInfo.remove(nI);
							break;
						}
					}
					if (!bOverwrite && bDeviceExists)
						continue;
					if (bOverwrite && bDeviceExists) {
						lstOldUnManagedDevInfo.add(nPosition, objNewItem);
					} else {
						lstOldUnManagedDevInfo.add(objNewItem);
					}
				}
				objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().setUnManagedDeviceInfoItem(lstOldUnManagedDevInfo);

				if (!writeFileData(objUnManagedDeviceListSetup))
					return false;

				return true;
			}
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(18924, ex);
		} catch (ClassCastException ex) {
			m_objErrorInfo = new ErrorInfo(19659, ex);
		} catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(19660, ex);
		} catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(19661, ex);
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19662, ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18929, ex);
		}

		return false;
	}

	/**
	 * 
	 * @param objUnManagedDeviceInfoItem - UnManagedDeviceInfoItem
	 * @return - true - success , false- failure
	 */
	public boolean editUnmanagedDevice(UnManagedDeviceInfoItem objUnManagedDeviceInfoItem)
	{
		UnManagedDeviceListSetup objUnManagedDeviceListSetup = null;
		boolean bDeviceExists = false;
		List<UnManagedDeviceInfoItem> lstOldUnManagedDevInfo = null;
		UnManagedDeviceInfoItem objOldUnManagedDeviceListInfoItem = null;

		try
		{
			if (objUnManagedDeviceInfoItem == null)
			{
				m_objErrorInfo = new ErrorInfo(15272,
						"editUnmanagedDevice: UnManagedDeviceListInfo Argument Error");
				return false;
			}

			synchronized (m_Lock)
			{
				objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				if (!readFileData(objUnManagedDeviceListSetup))
					return false;

				// Unlike the add methods, an edit needs the file to exist and never creates it.
				if (objUnManagedDeviceListSetup.getUnManagedDeviceListInfo() == null
						&& objUnManagedDeviceListSetup.getFileInfo() == null)
				{
					m_objErrorInfo = new ErrorInfo(19663,"File Not Exists");
					return false;
				}

				lstOldUnManagedDevInfo = objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().getUnManagedDeviceInfoItem();

				if (lstOldUnManagedDevInfo == null)
				{
					m_objErrorInfo = new ErrorInfo(19664,"Unmanaged Device Info List is Null");
					return false;
				}

				// The match found at the highest index is replaced in place, so its position in
				// the file is kept; other entries with the same ID stay untouched.
				for (int nI = lstOldUnManagedDevInfo.size() - 1; nI >= 0; --nI)
				{
					objOldUnManagedDeviceListInfoItem = lstOldUnManagedDevInfo.get(nI);
					
					if (objOldUnManagedDeviceListInfoItem.getDeviceID().equalsIgnoreCase(objUnManagedDeviceInfoItem.getDeviceID()))
					{
						bDeviceExists = true;
						lstOldUnManagedDevInfo.set(nI, objUnManagedDeviceInfoItem);
						break;
					}
				}

				// When no entry matches, the error is recorded and nothing is written.
				if (!bDeviceExists)
				{
					m_objErrorInfo = new ErrorInfo(19665,"Specified Device not exists");
					return false;
				}
				objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().setUnManagedDeviceInfoItem(lstOldUnManagedDevInfo);

				if (!writeFileData(objUnManagedDeviceListSetup))
					return false;

				return true;
			}
		}
		
		catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(19666, ex);
		} catch (ClassCastException ex)	{
			m_objErrorInfo = new ErrorInfo(19667, ex);
		} catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(19668, ex);
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(15273, ex);
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19669, ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15274, ex);
		}

		return false;
	}

	/**
	 * 
	 * @param sDeviceID - specifies device id
	 * @return - true - success , false- failure
	 */
	public boolean deleteUnmanagedDevice(String sDeviceID)
	{
		UnManagedDeviceListSetup objUnManagedDeviceListSetup = null;
		boolean bDeviceExists = false;
		List<UnManagedDeviceInfoItem> lstUnManagedDevInfoItem = null;
		UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = null; 

		try
		{
			// Null and empty IDs are both rejected before the file is read.
			if (sDeviceID == null || sDeviceID.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(15275,
						"deleteUnmanagedDevice: DeviceID Argument Error");
				return false;
			}

			synchronized (m_Lock)
			{
				objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				if (!readFileData(objUnManagedDeviceListSetup))
					return false;

				if (objUnManagedDeviceListSetup.getUnManagedDeviceListInfo() == null
						&& objUnManagedDeviceListSetup.getFileInfo() == null)
				{
					m_objErrorInfo = new ErrorInfo(19670,"File Not Exists");
					return false;
				}

				lstUnManagedDevInfoItem = objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().getUnManagedDeviceInfoItem();

				if (lstUnManagedDevInfoItem == null)
				{
					m_objErrorInfo = new ErrorInfo(19671,"Unmanaged Device Info List is Null");
					return false;
				}

				// Only one entry is removed, the last one with a matching ID; any earlier
				// duplicates stay in the file.
				for (int nI = lstUnManagedDevInfoItem.size() - 1; nI >= 0; --nI)
				{
					objUnManagedDeviceInfoItem = lstUnManagedDevInfoItem.get(nI);
					if (objUnManagedDeviceInfoItem.getDeviceID().equalsIgnoreCase(sDeviceID))
					{
						bDeviceExists = true;
						lstUnManagedDevInfoItem.remove(nI);
						break;
					}
				}

				if (!bDeviceExists)
				{
					m_objErrorInfo = new ErrorInfo(19672,"Specified Device not exists");
					return false;
				}
				objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().setUnManagedDeviceInfoItem(lstUnManagedDevInfoItem);

				if (!writeFileData(objUnManagedDeviceListSetup))
					return false;

				return true;
			}
		}
		
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(19673, ex);
		} catch (ClassCastException ex)	{
			m_objErrorInfo = new ErrorInfo(19674, ex);
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(15276, ex);
		} catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(19675, ex);
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19676, ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15277, ex);
		}

		return false;
	}

	/**
	 * 
	 * @param MacAddress - specifies MacAddress
	 * @return - true - success , false- failure
	 */
	public boolean deleteUnmanagedDeviceFromMacAddress(String MacAddress)
	{
		UnManagedDeviceListSetup objUnManagedDeviceListSetup = null;
		boolean bDeviceExists = false;
		List<UnManagedDeviceInfoItem> lstUnManagedDevInfoItem = null;
		UnManagedDeviceInfoItem objUnManagedDeviceInfoItem = null; 

		try
		{
			// This check reuses the error code and message of deleteUnmanagedDevice.
			if (MacAddress == null || MacAddress.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(15275,
						"deleteUnmanagedDevice: DeviceID Argument Error");
				return false;
			}

			synchronized (m_Lock)
			{
				objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				if (!readFileData(objUnManagedDeviceListSetup))
					return false;

				if (objUnManagedDeviceListSetup.getUnManagedDeviceListInfo() == null
						&& objUnManagedDeviceListSetup.getFileInfo() == null)
				{
					m_objErrorInfo = new ErrorInfo(19670,"File Not Exists");
					return false;
				}

				lstUnManagedDevInfoItem = objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().getUnManagedDeviceInfoItem();

				if (lstUnManagedDevInfoItem == null)
				{
					m_objErrorInfo = new ErrorInfo(19671,"Unmanaged Device Info List is Null");
					return false;
				}

				for (int nI = lstUnManagedDevInfoItem.size() - 1; nI >= 0; --nI)
				{
					objUnManagedDeviceInfoItem = lstUnManagedDevInfoItem.get(nI);
					// Entries are matched by MAC address, ignoring case, and only the last
					// matching entry is removed.
					if (objUnManagedDeviceInfoItem.getMacAddress().equalsIgnoreCase(MacAddress))
					{
						bDeviceExists = true;
						lstUnManagedDevInfoItem.remove(nI);
						break;
					}
				}

				if (!bDeviceExists)
				{
					m_objErrorInfo = new ErrorInfo(19672,"Specified Device not exists");
					return false;
				}

				objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().setUnManagedDeviceInfoItem(lstUnManagedDevInfoItem);

				if (!writeFileData(objUnManagedDeviceListSetup))
					return false;

				return true;
			}
		}
		
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(19673, ex);
		} catch (ClassCastException ex)	{
			m_objErrorInfo = new ErrorInfo(19674, ex);
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(15276, ex);
		} catch (IndexOutOfBoundsException ex) {
			m_objErrorInfo = new ErrorInfo(19675, ex);
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19676, ex);
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15277, ex);
		}

		return false;
	}

	/**
	 *  Deletes all un managed devices
	 *  
	 */
	public boolean deleteAllUnmanagedDevice()
	{
		UnManagedDeviceListSetup objUnManagedDeviceListSetup = null;
		List<UnManagedDeviceInfoItem> lstUnManagedDevInfoItem = null;

		try
		{
			synchronized (m_Lock)
			{
				objUnManagedDeviceListSetup = new UnManagedDeviceListSetup();
				if(!readFileData(objUnManagedDeviceListSetup))
					return false;

				// A missing file counts as success, and no file is created.
				if(objUnManagedDeviceListSetup.getUnManagedDeviceListInfo() == null && objUnManagedDeviceListSetup.getFileInfo() == null)
				{
					return true;
				}

				lstUnManagedDevInfoItem = objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().getUnManagedDeviceInfoItem();
				if (lstUnManagedDevInfoItem == null)
				{
					return true;
				}
				
				// The list is cleared and written back, so the file stays in place with no entries
				// rather than being deleted.
				lstUnManagedDevInfoItem.clear();
				objUnManagedDeviceListSetup.getUnManagedDeviceListInfo().setUnManagedDeviceInfoItem(lstUnManagedDevInfoItem);

				if(!writeFileData(objUnManagedDeviceListSetup))
					return false;

				return true;
			}
		}
		
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(19678, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16350, ex);
		}

		return false;
	}
	
	/**
	 * 
	 * @return returns true if setting file exists else false
	 */
	public boolean isUnManagedDeviceSettingFileExist()
	{
		File file = null;
		boolean bFileExis = false;
		
		try
		{
			
			synchronized (m_Lock)
			{
				file = new File(m_sUnMgdDeviceSettingFilePath);
				// Only checks that the path exists; the content is neither read nor validated.
				bFileExis = file.exists();
				return bFileExis;
			}
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15466, ex);
		}
		return false;
	}
	
	/**
	 * 
	 * @return true - on success else failure
	 */
	public boolean deleteUnManagedDeviceSettingFile()
	{
		File objFile = null;
		
        try
        {
			synchronized (m_Lock)
			{
	        	objFile = new File(m_sUnMgdDeviceSettingFilePath);
	        	
	        	// A missing file counts as success; only a failed delete of an existing file
	        	// returns false.
	        	if(objFile.exists())				
	        	{
	        		if(!objFile.delete())
	        		{
        				m_objErrorInfo = new ErrorInfo(15470,"Device Info File Delete Error");
	        			return false;
	        		}			
	        	}
			}
            return true;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15473, ex);
			return false;
		}
	}
	
	/**
	 * Unmarshaling Device Setting file
	 * 
	 * @param objUnManagedDeviceListSetup
	 * @return - true - success , false - failure
	 */
	private boolean readFileData(UnManagedDeviceListSetup objUnManagedDeviceListSetup)
	{
		JAXBContext jaxbcontext = null;
		Unmarshaller objUnmarshaller = null;
		File file = null;
		UnManagedDeviceListSetup temp = null;
		
		try
		{
			// Requires a caller-supplied object, because the result is copied into it rather than
			// returned.
			if (objUnManagedDeviceListSetup == null) {
				m_objErrorInfo = new ErrorInfo(18968, "Argument Error");
				return false;
			}

			file = new File(m_sUnMgdDeviceSettingFilePath);
			// An absent file is not an error here. copyFrom(null) leaves the caller's object in
			// the state that callers test for by finding both list info and file info null.
			if (!file.exists())
			{
				temp = null;
				objUnManagedDeviceListSetup.copyFrom(temp);
				return true;
			}

			// A new JAXB context and schema are built on every call; nothing is cached between
			// reads.
			jaxbcontext = JAXBContext.newInstance(UnManagedDeviceListSetup.class);
			objUnmarshaller = jaxbcontext.createUnmarshaller();
			SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			// The schema is resolved through the context class loader. If the resource is not
			// found, getResource returns null and the NullPointerException handler below records
			// the failure.
			URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/UnManagedDeviceSetting.xsd").toURI();
			Schema schema = sf.newSchema(new Source[] { new StreamSource(uri.toString()) });
			// With the schema set, a file that does not match it fails in unmarshal with an
			// exception, so a document that does not validate is never copied in.
			objUnmarshaller.setSchema(schema);
			
			temp = (UnManagedDeviceListSetup)objUnmarshaller.unmarshal(new File(m_sUnMgdDeviceSettingFilePath));
			
			if(temp == null)
			{
				m_objErrorInfo = new ErrorInfo(18969,"Unmarshalled Object is null");
				return false;
			}

			// The result is copied into the caller's object, since the method cannot replace the
			// caller's reference.
			objUnManagedDeviceListSetup.copyFrom(temp);
			
			return true;
		}
		catch (URISyntaxException ex)
		{
			m_objErrorInfo = new ErrorInfo(18970, ex);
		}
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(18971, ex);
		}
		catch (SAXException ex) {
			m_objErrorInfo = new ErrorInfo(19679, ex);
		}
		catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(19680, ex);
		}
		catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(18972, ex);
		}
		catch (UnmarshalException ex) {
			m_objErrorInfo = new ErrorInfo(19681, ex);
		}
		catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19682, ex);
		}
		catch (JAXBException ex) {
			m_objErrorInfo = new ErrorInfo(19683, ex);
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18973, ex);
		}

		return false;
	}

	/**
	 * Marshaling device setting file
	 * 
	 * @param objUnManagedDeviceListSetup
	 * @return - true - successful, false otherwise
	 */
	private boolean writeFileData(UnManagedDeviceListSetup objUnManagedDeviceListSetup)
	{
		JAXBContext jaxbcontext = null;
		Marshaller objMarshaller = null;
		OutputStreamWriter outStream = null;
		
		try
		{
			if (objUnManagedDeviceListSetup == null)
			{
				m_objErrorInfo = new ErrorInfo(18974,
						"Argument Error");
				return false;
			}

			// The same schema is attached to the marshaller, so an object that does not validate
			// fails during marshalling.
			jaxbcontext = JAXBContext.newInstance(UnManagedDeviceListSetup.class);
			objMarshaller = jaxbcontext.createMarshaller();
			SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/UnManagedDeviceSetting.xsd").toURI();
			Schema schema = sf.newSchema(new Source[] { new StreamSource(uri.toString()) });
			objMarshaller.setSchema(schema);
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			// The document is marshalled into memory first, so the file is opened and truncated
			// only after marshalling has succeeded. Output is always UTF-8.
			StringWriter objBuffer = new StringWriter();
			objMarshaller.marshal(objUnManagedDeviceListSetup, objBuffer);
			outStream = new OutputStreamWriter(new FileOutputStream(m_sUnMgdDeviceSettingFilePath, false), "UTF-8");
			outStream.write(objBuffer.toString());
			
			// The stream is closed inside the try so that a failing close reaches the IOException
			// handler and returns false. Setting it to null stops the finally block from closing
			// it again.
			outStream.close();
			outStream = null;
		} catch (UnsupportedEncodingException ex) {
			m_objErrorInfo = new ErrorInfo(19684, ex);
			return false;
		} catch (FileNotFoundException ex) {
			m_objErrorInfo = new ErrorInfo(19685, ex);
			return false;
		} catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(19686, ex);
			return false;
		} catch (URISyntaxException ex) {
			m_objErrorInfo = new ErrorInfo(18975, ex);
			return false;
		} catch (NullPointerException ex) {
			m_objErrorInfo = new ErrorInfo(18976, ex);
			return false;
		} catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(18977, ex);
			return false;
		} catch (SAXException ex) {
			m_objErrorInfo = new ErrorInfo(19687, ex);
			return false;
		} catch (PropertyException ex) {
			m_objErrorInfo = new ErrorInfo(19688, ex);
			return false;
		} catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(19689, ex);
			return false;
		} catch (MarshalException ex) {
			m_objErrorInfo = new ErrorInfo(19690, ex);
			return false;
		} catch (JAXBException ex) {
			m_objErrorInfo = new ErrorInfo(19691, ex);
			return false;
		} catch (IOException ex) {
			m_objErrorInfo = new ErrorInfo(19692, ex);
			return false;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(18978, ex);
			return false;
		} finally {
			// The stream is still open here only when an exception skipped the close above. A
			// failure to close at this point is only logged and does not change the result already
			// chosen.
			try {
				if (outStream != null) {
					outStream.close();
					outStream = null;
				}
			} catch (Exception ex) {
				DCALogManager.Error("Unmanaged Device File\t"+"Failed to close UnManaged Deivice File",18979,ex);
			}
		}
		
		// Reached only when no handler returned, meaning the document was marshalled and the
		// stream closed without error.
		return true;
	}
}
