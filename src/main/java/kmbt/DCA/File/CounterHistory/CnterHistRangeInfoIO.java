/*
 * Keeps one XML file per host, CounterDataHistoryRange.xml in the counter history folder, that
 * records for each device ID a TC value, a last update time and the start and end of stored
 * history for five counter types. Every public method reads the whole file through JAXB into a
 * fresh CounterDataHistoryRange, finds the device entry by case-insensitive ID, changes the list
 * and writes the whole structure back, all while holding one static lock. A missing file reads as
 * an empty structure: listing gives an empty list, adding creates the file, and the other edits
 * report an error. Failures return false or null and leave an ErrorInfo for getErrorInfo.
 */
package kmbt.DCA.File.CounterHistory;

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
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
 * @brief provides methods to obtain device IDs per host that has counter data history storage ranges. Add/delete information by one device ID to manage also the public counter data range data file.
 */
public class CnterHistRangeInfoIO
{
    /**
     * @brief This is error information retained inside this class.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Static, so every instance in the JVM shares it. Each public method that touches the file
     * holds it across the whole read, change and write sequence, which keeps two callers from
     * writing over each other's edits. readFileData and writeFileData take no lock themselves and
     * are only called from inside it.
     */
    private static final Object m_Lock = new Object(); 
    
    /**
     * @brief Get error information at API call.
     * @returns Error information retained inside this class.
     */
    public ErrorInfo getErrorInfo()
    {
        // Set by whichever call last failed. No method here clears it on success, so it is
        // meaningful only right after a call returned false or null.
        return this.m_objErrorInfo;
    }
    
    /**
     * @brief Get device list using counter data in NV.
     * @return Success : Device list, Failure : null
     */
    public List<DeviceCnterInfo> getDeviceList()
    {
        // The list returned is the one just read from the file, not a cached copy, so changes to
        // it reach the file only through the write methods; every call reads the file again.
        List<DeviceCnterInfo> lstDevcInfo = null;
        CounterDataHistoryRange objCounterDataHistoryRange = null;
        try
        {
            synchronized (m_Lock) 
            {
                objCounterDataHistoryRange = new CounterDataHistoryRange();
                // readFileData has already recorded the error when it returns false, so the
                // failure is only passed on.
                if (!this.readFileData(objCounterDataHistoryRange))
                    return null;

                // Both parts null is how a missing file shows after readFileData. That is not an
                // error here and yields an empty list, so a null return always means a failure.
                if(objCounterDataHistoryRange.getDevcCntrData() == null && objCounterDataHistoryRange.getFileInfo() == null)
                {
                    lstDevcInfo = new ArrayList<DeviceCnterInfo>();
                    return lstDevcInfo;
                }
    
                // The device list sits under the DevcCntrData node of the file structure.
                lstDevcInfo = objCounterDataHistoryRange.getDevcCntrData().getDevcInfo();
                if (lstDevcInfo == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(11371, "Device Info List is Empty");
                    return null;
                }
                
                return lstDevcInfo;
            }     
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15431, ex);
            return null;
        }
    }
    
    /**
     * @brief Get device information for specific device using counter data in NV memory.
     * @param sDeviceID Device ID
     * @param bDevExist true : Device exists, false : Device Not Exists
     * @return Found : Specific device information, Not Founds : null
     */
    public DeviceCnterInfo getDeviceInfo(String sDeviceID, DataType<Boolean> bDevExist)
    {
        List<DeviceCnterInfo> lstDevcInfo = null;
        DeviceCnterInfo objDeviceInfo = null;
        try
        {
            // Cleared first so every path except a match leaves false. The holder must not be
            // null: setValue on null ends in the catch with error 15565.
            bDevExist.setValue(false);
            // getDeviceList takes the lock itself, and this method holds it only for that read, so
            // the entry returned can be outdated by a later write from another caller.
            lstDevcInfo = getDeviceList();
            if (lstDevcInfo == null)
                return null;
            
            for (int nI = 0; nI < lstDevcInfo.size(); nI++) 
            {
                objDeviceInfo = lstDevcInfo.get(nI);
                // IDs match without regard to case and the first match in list order wins, so
                // "ab12" finds an entry stored as "AB12".
                if (objDeviceInfo.getDeviceID().equalsIgnoreCase(sDeviceID)) 
                {
                    bDevExist.setValue(true);
                    return objDeviceInfo;
                }
            }
            
            // A device that is not in the list gives null with the flag still false and sets no
            // error info.
            return null;
        }
        catch (Exception ex)
        {
            bDevExist = null;
            this.m_objErrorInfo = new ErrorInfo(15565, ex);
            return null;
        }
    }
    
    /**
     * @brief Add counter information per device ID so that history range that exists in NV memory can be added. 
     * @param sDevID Device ID
     * @param dtLastUpdate Device counter data acquisition time
     * @param nTC Number of Total counter 
     * @param objCntrData Data to add counter data range
     * @return true : Add success, false : Add Fail
     */
    public boolean addDeviceCntrData(String sDevID, Date dtLastUpdate, Long nTC, CounterData objCntrData)
    {
        CounterDataHistoryRange objCounterDataHistoryRange = null;
        List<DeviceCnterInfo> lstDevcInfo = null;
        File file = null;
        boolean bCounterTypeNodeExists = false;
        boolean bDeviceExists = false;
        String sFilePath = "";
        try
        {
            synchronized (m_Lock) 
            {
                // All three checks run before the file is touched, so bad input never creates or
                // rewrites the file.
                if (sDevID == null || sDevID.isEmpty())
                {
                    this.m_objErrorInfo = new ErrorInfo(15433, "Invalid DeviceID");
                    return false;
                }
      
                if (dtLastUpdate == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(15434, "Invalid LastUpdate Date");
                    return false;
                }
                
                if (objCntrData == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(15437, "Invalid CounterData");
                    return false;
                }
              
                // Reads the current file into a fresh object; the lock held since the start stays
                // held until the final write, so no other call can change the file in between.
                objCounterDataHistoryRange = new CounterDataHistoryRange();
                if (!this.readFileData(objCounterDataHistoryRange))
                    return false;
                // A missing file is created first: its folder is made and an empty structure is
                // written, and the rest of the method then works on that same empty object.
                if(objCounterDataHistoryRange.getDevcCntrData() == null && objCounterDataHistoryRange.getFileInfo() == null)
                {
                    //create an empty file here
                    sFilePath = this.getFilePath();
                    // getFilePath has already recorded why it failed, for example an unsupported
                    // OS.
                    if (sFilePath == null)
                    {
                        return false;
                    }
                    
                    file = new File (sFilePath);
                    // mkdirs creates any missing parent folders; its result is not checked, so a
                    // folder that cannot be made shows up as the following write failing.
                    file.getParentFile().mkdirs();
                    
                    objCounterDataHistoryRange = new CounterDataHistoryRange();
                    if (!this.writeFileData(objCounterDataHistoryRange))
                        return false;
                }
                
                // From here on the list is changed in place and then written back as a whole.
                lstDevcInfo = objCounterDataHistoryRange.getDevcCntrData().getDevcInfo();
                if (lstDevcInfo == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(15432, "addDeviceCntrData : Device Info List is Null.");
                    return false;
                }
                
                // nI is declared outside the loop because the update branch needs the index where
                // the match was found. With entries A, B, C and sDevID "b", the loop stops at nI =
                // 1 and set(1, ...) replaces B.
                int nI = 0;
                DeviceCnterInfo objData = null;
                for (nI = 0; nI < lstDevcInfo.size(); nI++)
                {
                    objData = lstDevcInfo.get(nI);
                    if (objData.getDeviceID().equalsIgnoreCase(sDevID))
                    {
                        // An nTC of -1 means the caller has no TC, so the stored value is carried
                        // forward; for example a stored TC of 5000 with nTC = -1 passes 5000 to
                        // updateDeviceInfo. A null nTC is passed on unchanged and updateDeviceInfo
                        // then stores -1.
                        if(nTC != null)
                        {
                            if(nTC.longValue() == -1L) // If TC not provided get from existing list
                                nTC = objData.getTC();
                        }
                        bDeviceExists = true;
                        // Records whether this device already has a range for the incoming counter
                        // type, so updateDeviceInfo reads the stored range only when it is there
                        // and otherwise uses the new record's range alone.
                        switch (objCntrData.getCounterType())
                        {
                            case TotalCounter:
                                if (objData.getTotalCntrHistPeriod() != null)
                                    bCounterTypeNodeExists = true;
                                break;
                            case SizeCounter:
                                if (objData.getSizeCntrHistPeriod() != null)
                                    bCounterTypeNodeExists = true;
                                break;
                            case EcoCounter:
                                if (objData.getEcoCntrHistoryPeriod() != null)
                                    bCounterTypeNodeExists = true;
                                break;
                            case Alert:
                               if (objData.getDevStatusHistory() != null)
                                   bCounterTypeNodeExists = true;
                               break;
                            case Supply:
                                if (objData.getSupplyCntrHistoryPeriod() != null)
                                    bCounterTypeNodeExists = true;
                                break;
                            // Any other type leaves the flag false; it is rejected later when the
                            // range is built from the record.
                            default:
                                break;
                        }              
                     }
                   // Stops at the first match so nI still points at it after the loop. If nothing
                   // matches, nI ends equal to the list size and is not used.
                   if(bDeviceExists)
                       break;
                 }
                
                DeviceCnterInfo objDeviceInfo = null;
                // An unknown device gets a new entry appended at the end of the list, with only
                // the incoming type's range set.
                if (!bDeviceExists)
                {
                    //add new device node, when device ID is not found
                    objDeviceInfo = this.createNewDeviceInfo(sDevID, dtLastUpdate, nTC, objCntrData);
                    if (objDeviceInfo == null)
                        return false;

                    lstDevcInfo.add(objDeviceInfo);
                }
                else
                {
                    //update device Info
                    objDeviceInfo = this.updateDeviceInfo(sDevID, dtLastUpdate, nTC, objCntrData, objData, bCounterTypeNodeExists);
                    if (objDeviceInfo == null)
                        return false;
                    
                    lstDevcInfo.set(nI, objDeviceInfo);
                }

                // The write replaces the whole file, so after it the file holds exactly this
                // in-memory structure.
                objCounterDataHistoryRange.getDevcCntrData().setDevcInfo(lstDevcInfo);
                if (!this.writeFileData(objCounterDataHistoryRange))
                    return false;
                
                return true ;
            }        
        }
        catch(IndexOutOfBoundsException ex)
        {
            // Each exception type gets its own code so the ErrorInfo shows what kind of failure
            // happened; all of them fall through to return false.
            this.m_objErrorInfo = new ErrorInfo(11243, ex);
        }
        catch(UnsupportedOperationException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11244, ex);
        }
        catch (ClassCastException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11245, ex);    
        }
        catch(NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15438, ex);
        }    
        catch(IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11246, ex);
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15439, ex);
        }
        
        return false;
    }
    
    /**
     * @brief Delete device information that are asoociated with the provided deivce ID, and its history data.
     * @param sDevID Device ID
     * @return Success : Deivce information of the deleted device , Failure :  null
     */
    public DeviceCnterInfo deleteDevice(String sDevID)
    {
        DeviceCnterInfo objDeviceInfo = null;
        boolean bDeviceExists = false;
        List<DeviceCnterInfo> lstDevcInfo = null;
        CounterDataHistoryRange objCounterDataHistoryRange = null;
        try
        {
            synchronized (m_Lock) 
            {
                if (sDevID == null || sDevID.isEmpty())
                {
                    this.m_objErrorInfo = new ErrorInfo(15440, "Invalid DeviceID");
                    return null;
                }
                
                objCounterDataHistoryRange = new CounterDataHistoryRange();
                if (!this.readFileData(objCounterDataHistoryRange))
                    return null;
                
                // Unlike addDeviceCntrData, a missing file is an error here, since there is no
                // entry to delete.
                if(objCounterDataHistoryRange.getDevcCntrData() == null && objCounterDataHistoryRange.getFileInfo() == null)
                {
                    //return invalid file error here
                    this.m_objErrorInfo = new ErrorInfo(11362, "File Not Exists");
                    return null;
                }
                
                lstDevcInfo = objCounterDataHistoryRange.getDevcCntrData().getDevcInfo();
                if (lstDevcInfo == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(11250, "Failed to get device list");
                    return null;
                }
                
                // Searches from the end and stops at the first hit, so if two entries have IDs
                // that differ only in case, the later one is removed and the earlier one stays.
                for (int nI = (lstDevcInfo.size() - 1); nI >= 0; nI--)
                {
                    objDeviceInfo = lstDevcInfo.get(nI);
                    if (objDeviceInfo.getDeviceID().equalsIgnoreCase(sDevID))
                    {
                        bDeviceExists = true;
                        // Removing by index inside the loop is fine only because the loop breaks
                        // right after; the removed entry stays in objDeviceInfo for the return
                        // value.
                        lstDevcInfo.remove(nI);
                        break;
                    }
                }
                
                // Without a match the method returns before the write, so the file is left as it
                // was.
                if (!bDeviceExists)
                {
                    this.m_objErrorInfo = new ErrorInfo(11247, "Device NotExist Error");
                    return null;
                }
                
                objCounterDataHistoryRange.getDevcCntrData().setDevcInfo(lstDevcInfo);
                if (!this.writeFileData(objCounterDataHistoryRange))
                    return null;
                
                // Returns the removed entry, which no longer appears in the saved file.
                return objDeviceInfo;
            }   
        }
        catch (UnsupportedOperationException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11248, ex);
        }
        catch (IndexOutOfBoundsException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11249, ex);
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15441, ex);
        }
 
        return null;
    }
    
    /**
     * @brief Update counter history range.
     * @param sDevID Device ID
     * @param enCntType Counter type 
     * @param objDateRange Counter data range
     * @return Updated device data to be added in storage
     */
    public DeviceCnterInfo updateDevCntrData(String sDevID, EnClassification enCntType, HistoryPeriodData objDateRange)
    {
        DeviceCnterInfo objData = null;
        boolean bDeviceExists = false;
        List<DeviceCnterInfo> lstDevcInfo = null;
        CounterDataHistoryRange objCounterDataHistoryRange = null;
        try
        {
            synchronized (m_Lock) 
            {
                // Both checks come before the read, so invalid input never opens the file.
                if (sDevID == null || sDevID.isEmpty())
                {
                    this.m_objErrorInfo = new ErrorInfo(15442, "Invalid DeviceID");
                    return null;
                }
                
                if (objDateRange == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(15443, "Invalid Counter History Range");
                    return null;
                }
               
                objCounterDataHistoryRange = new CounterDataHistoryRange();
                if (!this.readFileData(objCounterDataHistoryRange))
                    return null;
                
                if(objCounterDataHistoryRange.getDevcCntrData() == null && objCounterDataHistoryRange.getFileInfo() == null)
                {
                    //return invalid file error here
                    this.m_objErrorInfo = new ErrorInfo(11363, "File Not Exists");
                    return null;
                }
                
                lstDevcInfo = objCounterDataHistoryRange.getDevcCntrData().getDevcInfo();
                if (lstDevcInfo == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(11251, "Failed to get device list");
                    return null;
                }
               
                // Same backward search as deleteDevice, so the last entry with a matching ID is
                // the one changed.
                for (int nI = (lstDevcInfo.size() - 1); nI >= 0; nI--)
                {
                   objData = lstDevcInfo.get(nI);

                   if (!objData.getDeviceID().equalsIgnoreCase(sDevID))
                       continue;
                   
                   bDeviceExists = true;
                   // The given range replaces the stored one for that type outright, with no merge
                   // of old and new start and end as addDeviceCntrData does. A null enCntType
                   // makes the switch throw NullPointerException, recorded as 15444.
                   switch (enCntType)
                   {
                       case TotalCounter:
                          objData.setTotalCntrHistPeriod(objDateRange);
                          break;
                       case SizeCounter:
                          objData.setSizeCntrHistPeriod(objDateRange);
                          break;
                       case EcoCounter:
                          objData.setEcoCntrHistoryPeriod(objDateRange);
                          break;
                       case Alert:
                           objData.setDevStatusHistory(objDateRange);
                           break;
                       case Supply:
                           objData.setSupplyCntrHistoryPeriod(objDateRange);
                           break;
                       default:
                           // An unsupported type returns before any write, so the file stays as it
                           // was.
                           this.m_objErrorInfo = new ErrorInfo(15635, "updateDevCntrData : Invalid CounterType");
                           return null;
                   }
                   
                   // objData was already changed in place; set puts the same object back at its
                   // own index.
                   lstDevcInfo.set(nI, objData);
                   break;
                }
                
                if (!bDeviceExists)
                {
                    this.m_objErrorInfo = new ErrorInfo(11252, "updateDevCntrData : Device NotExist Error");
                    return null;
                }
               
                objCounterDataHistoryRange.getDevcCntrData().setDevcInfo(lstDevcInfo);
                if (!this.writeFileData(objCounterDataHistoryRange))
                    return null;
                
                // Returns the changed entry, which now holds objDateRange for the given type.
                return objData;
            }
        }
        catch (UnsupportedOperationException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11253, ex);
        }
        catch (ClassCastException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11254, ex);
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15444, ex);
        }
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11255, ex);
        }
        catch (IndexOutOfBoundsException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11256, ex);
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15445, ex);
        }

        return null;
    }
    
    /**
     * @brief deletes the history range for specific counter information.
     * @param sDevID Device ID
     * @param enCntrType Counter type
     * @param bDelEmptyNode true : remove the device node when it has no history range left
     * @return Updated device data to be added in storage
     */
    public DeviceCnterInfo deleteDevCntrData(String sDevID, EnClassification enCntrType, boolean bDelEmptyNode)
    {
        boolean bDeviceExists = false;
        DeviceCnterInfo objData = null;
        List<DeviceCnterInfo> lstDevcInfo = null;
        CounterDataHistoryRange objCounterDataHistoryRange = null;
        try
        {
            synchronized (m_Lock) 
            {
                if (sDevID == null || sDevID.isEmpty())
                {
                    this.m_objErrorInfo = new ErrorInfo(15446, "Invalid DeviceID");
                    return null;
                }
                
                objCounterDataHistoryRange = new CounterDataHistoryRange();
                if (!this.readFileData(objCounterDataHistoryRange))
                    return null;
                
                if(objCounterDataHistoryRange.getDevcCntrData() == null && objCounterDataHistoryRange.getFileInfo() == null)
                {
                    //return invalid file error here
                    this.m_objErrorInfo = new ErrorInfo(11364, "File Not Exists");
                    return null;
                }
                
                lstDevcInfo = objCounterDataHistoryRange.getDevcCntrData().getDevcInfo();
                if (lstDevcInfo == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(11257, "Failed to get device list");
                    return null;
                }
                
                // Same backward search as the other edits; only the last matching entry is
                // changed.
                for (int nI = (lstDevcInfo.size() - 1); nI >= 0; nI--)
                {
                   objData = lstDevcInfo.get(nI);
                   
                   if (!objData.getDeviceID().equalsIgnoreCase(sDevID))
                       continue;
                   
                   bDeviceExists = true;
                   // Setting one period to null drops that type's range while the other four types
                   // keep theirs.
                   switch (enCntrType)
                   {
                       case TotalCounter:
                          objData.setTotalCntrHistPeriod(null);
                          break;
                       case SizeCounter:
                          objData.setSizeCntrHistPeriod(null);
                          break;
                       case EcoCounter:
                          objData.setEcoCntrHistoryPeriod(null);
                          break;
                       case Alert:
                           objData.setDevStatusHistory(null);
                           break;
                       case Supply:
                           objData.setSupplyCntrHistoryPeriod(null);
                           break;
                       default:
                           this.m_objErrorInfo = new ErrorInfo(15636, "deleteDevCntrData : Invalid CounterType");
                           return null;
                   }
                   
                   lstDevcInfo.set(nI, objData);
                   
                   // With bDelEmptyNode true the entry is dropped once none of the five ranges is
                   // left. A device holding only a Supply range loses its whole entry when Supply
                   // is deleted, but keeps it if an EcoCounter range remains.
                   if(bDelEmptyNode == true)
                   {
                       if (objData.getTotalCntrHistPeriod() == null &&
                           objData.getSizeCntrHistPeriod() == null &&
                           objData.getSupplyCntrHistoryPeriod() == null &&
                           objData.getEcoCntrHistoryPeriod() == null && 
                           objData.getDevStatusHistory()== null)
                       {  
                           // Removing at nI is safe here because the loop breaks right after.
                           lstDevcInfo.remove(nI);
                       }
                   }
                   
                   break;
                }
                
                // An unknown device is not treated as an error: an empty DeviceCnterInfo comes
                // back, no error info is set and the file is not rewritten, which leaves null for
                // real failures.
                if (!bDeviceExists)
                    return new DeviceCnterInfo();
                
                objCounterDataHistoryRange.getDevcCntrData().setDevcInfo(lstDevcInfo);
                if (!this.writeFileData(objCounterDataHistoryRange))
                    return null;
                
                // objData is returned even when its entry was just removed from the list.
                return objData;
            }
        }
        catch (UnsupportedOperationException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11259, ex);
        }
        catch (ClassCastException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11260, ex);
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15447, ex);
        }
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11261, ex);
        }
        catch (IndexOutOfBoundsException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11262, ex);
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15448, ex);
        }

        return null;
    }
    
    /**
     * @brief Delete counter data managed file.
     * @return  true : success, false : failure
     */
    public boolean deleteFile()
    {
        File objFile = null;
        String sFilePath = "";
        
        try
        {
            synchronized (m_Lock) 
            {
                
                // The path is taken inside the lock so no read or write of the file can run while
                // it is being deleted.
                sFilePath = this.getFilePath();
                if(sFilePath == null ||sFilePath.isEmpty())
                    return false;
                
                objFile = new File (sFilePath);
                // A file that is already gone counts as success; only a failed delete of an
                // existing file returns false.
                if (objFile.exists())
                {
                    if(!objFile.delete())
                    {
                        this.m_objErrorInfo = new ErrorInfo(15969, "Counter history range File Delete Error");
                        return false;
                    }
                }          
            }
        }
        catch(Exception ex)
        {
            this.m_objErrorInfo =new ErrorInfo(15980, ex);
            return false;
        }
        
        return true;
    }
    
    /**
     * @brief Read the data file and return the result to the object.
     * @param objCntrDataHistRange Object that will maintain file contents.
     * @return  true : success, false : failure
     */
    private boolean readFileData(CounterDataHistoryRange objCntrDataHistRange)
    {
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File file = null;
        CounterDataHistoryRange temp = null;
        String sFilePath = "";
       
        try
        {
           // The caller passes an object it created, and its contents are replaced through
           // copyFrom instead of a new object being returned, so the caller keeps its own
           // reference.
           if (objCntrDataHistRange == null)
           {
               this.m_objErrorInfo = new ErrorInfo(11263, "Invalid History Date Range");
               return false;
           }
           
           sFilePath = this.getFilePath();
           if(sFilePath == null)
               return false;
           
           file = new File(sFilePath);
           // A missing file is not an error: the target is filled from null and true is returned,
           // and callers check for DevcCntrData and FileInfo both null to detect this case.
           if (!file.exists())
           {
                temp = null;
                objCntrDataHistRange.copyFrom(null);
                return true;
           }
          
           // A new JAXBContext is built on every read, bound only to CounterDataHistoryRange, so
           // the file's root element must map to that class.
           jaxbcontext = JAXBContext.newInstance(CounterDataHistoryRange.class);
           objUnmarshaller = jaxbcontext.createUnmarshaller();
           // Malformed XML surfaces as UnmarshalException, recorded as 11267; other JAXB failures
           // are recorded as 11269.
           temp = (CounterDataHistoryRange)objUnmarshaller.unmarshal(file);
           if (temp == null)
           {
                this.m_objErrorInfo = new ErrorInfo(11264, "File Unmarshall Error");
                return false;
           }
           
          // The caller's object is filled only after a complete parse, so on any exception above
          // it is left as it was.
          objCntrDataHistRange.copyFrom(temp);        
          return true;
        }
        catch (UnsupportedOperationException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11265, ex);
        }
        catch (SecurityException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11266, ex);
        }
        catch (NullPointerException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(15449, ex);
        }
        catch (UnmarshalException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11267, ex);
        }
        catch (IllegalArgumentException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11268, ex);
        }
        catch (JAXBException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11269, ex);
        }
        catch (Exception ex)
        {
           this.m_objErrorInfo = new ErrorInfo(15450, ex);
        }

        return false;  
    }
    
    /**
     * @brief Set counter data in data file.
     * @param objCntrDataHistRange Object that has counter data to store in the managed file
     * @return  true : success, false : failure
     */
    private boolean writeFileData(CounterDataHistoryRange objCntrDataHistRange)
    {
        OutputStreamWriter outStream = null;
        JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;
        String sFilePath = "";
        
        try
        {
            if (objCntrDataHistRange == null)
            {
               this.m_objErrorInfo = new ErrorInfo(11270, "Invalid History Date Range");
               return false;
            }
           
            // The path is fetched again on each write. If getFilePath returns null, creating the
            // FileOutputStream throws NullPointerException, recorded as 15451.
            sFilePath = this.getFilePath();
            jaxbcontext = JAXBContext.newInstance(CounterDataHistoryRange.class);
            objMarshaller = jaxbcontext.createMarshaller();
            // Formatted output writes indented, line-broken XML.
            objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // append is false, so the existing file is truncated and rewritten from scratch, and
            // the writer encodes its text as UTF-8.
            outStream = new OutputStreamWriter(new FileOutputStream(sFilePath, false), "UTF-8");
            objMarshaller.marshal(objCntrDataHistRange, outStream);
            // Closed here on success and set to null so the finally block does not close it a
            // second time; after any exception the finally block does the close.
            outStream.close();
            outStream = null;
            return true;
        }
        catch (UnsupportedEncodingException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11427, ex);
        }
        catch (FileNotFoundException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11428, ex);
        }
        catch (SecurityException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11429, ex);
        }
        catch (NullPointerException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(15451, ex);
        }
        catch (UnsupportedOperationException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11271, ex);
        }
        catch (PropertyException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11272, ex);
        }
        catch (IllegalArgumentException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11273, ex);
        }
        catch (MarshalException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11274, ex);
        }
        catch (JAXBException ex)
        {
           this.m_objErrorInfo = new ErrorInfo(11275, ex);
        }
        catch (IOException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(11276, ex);
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15452, ex);
        }
        finally
       {
            try
            {
                if (outStream != null)
                {    
                    outStream.close();
                    outStream = null;    
                }
            }
            catch (Exception ex)
            {
                // A close failure is only logged and does not change the return value.
                DCALogManager.Error("Counter data management file\tCounter data manager file close error.", 18989, ex);
            }
        }
       
       // Reached only after one of the catch blocks has recorded an error.
       return false;
    }
    
    /**
     * @brief Get file path containing counter data.
     * @return  Success : file path, Fail : null
     */
    private String getFilePath()
    {
        DCAUtility objUtil = null;
        EnOSType enOsType = EnOSType.NOTSUPPORTED;
        String sCommEnvPath = "";
        String sFilePath = "";
        
        try
        {
            // A new DCAUtility is made on each call, and the path is rebuilt every time rather
            // than stored.
            objUtil = new DCAUtility();
            enOsType = objUtil.getOSType();
            switch(enOsType)
            {
               case WINDOWS:
                  // On Windows the base folder comes from WindowsEnvironment, and
                  // getCounterHistFolderPath turns it into the counter history folder that holds
                  // the file.
                  sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
                  sFilePath = objUtil.getCounterHistFolderPath(sCommEnvPath) + File.separator + "CounterDataHistoryRange.xml" ;
                  break;
               case LINUX:
                  // On Linux the base is the fixed DCAUtility.DEF_LINUX_COMMON_ENV_PATH.
                  sFilePath = objUtil.getCounterHistFolderPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + File.separator + "CounterDataHistoryRange.xml";
                  break;
               default:
                  // Any other OS gets null, which ends in failure for every caller.
                  this.m_objErrorInfo = new ErrorInfo(15637, "getFilePath : This OS is not supported");
                  return null;
            }
            return sFilePath;
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15453, ex);
        }
        
        return null;
    }
    
    /**
     * @brief Get the counter storage range date as the start date, end date, and set to the structure.
     * @param objCounterData Data to get the date
     * @return Success : Counter data range, Failure : null
     */
    private HistoryPeriodData getDevCntrDataRangeDate(CounterData objCounterData)
    {
        EnClassification enCntrType = EnClassification.None ;
        HistoryPeriodData objHistoryPeriodData = null;
        try
        {   
            if(objCounterData == null)
            {
               this.m_objErrorInfo = new ErrorInfo(11277, "getDevCntrDataRangeDate : Invalid Counter Data");
               return null;
            }
            
            // One record has one timestamp, so start and end are both set to its DCA_DATETIME: a
            // record stamped at time t gives the range t to t, which updateDeviceInfo may then
            // widen with the stored range.
            enCntrType = objCounterData.getCounterType();
            objHistoryPeriodData = new HistoryPeriodData();
          
            switch (enCntrType)
            {
                case TotalCounter:
                    // The payload from getCntrData is cast to the class that matches the counter
                    // type; a payload of another class throws ClassCastException, recorded as
                    // 15454.
                    TC objTC = (TC)objCounterData.getCntrData();
                    objHistoryPeriodData.setStartDate(objTC.DCA_DATETIME);
                    objHistoryPeriodData.setEndDate(objTC.DCA_DATETIME);
                    break;
                case SizeCounter:
                    SC objSC = (SC)objCounterData.getCntrData();
                    objHistoryPeriodData.setStartDate(objSC.DCA_DATETIME);
                    objHistoryPeriodData.setEndDate(objSC.DCA_DATETIME);
                    break;
                case EcoCounter:
                    EC objEC = (EC) objCounterData.getCntrData();
                    objHistoryPeriodData.setStartDate(objEC.DCA_DATETIME);
                    objHistoryPeriodData.setEndDate(objEC.DCA_DATETIME);
                    break;
                case Alert:
                    DS objDS = (DS) objCounterData.getCntrData();
                    objHistoryPeriodData.setStartDate(objDS.DCA_DATETIME);
                    objHistoryPeriodData.setEndDate(objDS.DCA_DATETIME);
                    break;
                case Supply:
                    Supply objSupply = (Supply) objCounterData.getCntrData();
                    objHistoryPeriodData.setStartDate(objSupply.DCA_DATETIME);
                    objHistoryPeriodData.setEndDate(objSupply.DCA_DATETIME);
                    break;
                // None and any other value both return null with no range, each with its own error
                // code.
                case None:
                    this.m_objErrorInfo = new ErrorInfo(15638, "getDevCntrDataRangeDate : Invalid CounterType");
                    return null;
                default:
                    this.m_objErrorInfo = new ErrorInfo(15639, "getDevCntrDataRangeDate : Invalid CounterType");
                    return null;  
            }
            return objHistoryPeriodData;
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15454, ex);
        }
        
        return null;
    }
    
    /**
     * @brief Function for setting information for the the first counter data addition.
     * @param sDevID device ID
     * @param dtLastUpdate tast updated date
     * @param nTC Total counter
     * @param objCntrData counter data
     * @return Set data.
     */
    private DeviceCnterInfo createNewDeviceInfo(String sDevID, Date dtLastUpdate, Long nTC, CounterData objCntrData)
    {
        DeviceCnterInfo objDeviceInfo = null;
        HistoryPeriodData objHistPeriodData = null;
      
        try
        {
           objDeviceInfo = new DeviceCnterInfo();
           objDeviceInfo.setDeviceID(sDevID);
           // TC is set only when one is given; a null or -1 leaves the new entry's TC at the value
           // DeviceCnterInfo starts with.
           if (nTC != null && nTC.longValue() != -1L)
               objDeviceInfo.setTC(nTC);
           objDeviceInfo.setLastUpdateDate(dtLastUpdate);
           // The range is built before the switch, so an invalid type or payload returns null here
           // with the error from getDevCntrDataRangeDate kept.
           objHistPeriodData = this.getDevCntrDataRangeDate(objCntrData);
           if (objHistPeriodData == null)
               return null;
          
           // Only the range for the incoming type is set; the other four stay unset until data of
           // that type is added.
           switch (objCntrData.getCounterType())
           {
               case TotalCounter:
                  objDeviceInfo.setTotalCntrHistPeriod(objHistPeriodData);
                  return objDeviceInfo;
               case SizeCounter:
                  objDeviceInfo.setSizeCntrHistPeriod(objHistPeriodData);
                  return objDeviceInfo;
               case EcoCounter:
                  objDeviceInfo.setEcoCntrHistoryPeriod(objHistPeriodData);
                  return objDeviceInfo;
               case Alert:
                   objDeviceInfo.setDevStatusHistory(objHistPeriodData);
                   return objDeviceInfo;
               case Supply:
                   objDeviceInfo.setSupplyCntrHistoryPeriod(objHistPeriodData);
                   return objDeviceInfo;
               default:
                   this.m_objErrorInfo = new ErrorInfo(15640, "createNewDeviceInfo : Invalid CounterType");
           }
           // Reached only from the default branch, after error 15640 has been set.
           return null;
        }
        catch(Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15455, ex);
        }
        return null;
    }
    
    /**
     * @brief Set updated device data.
     * @param sDevID Device ID
     * @param dtLastUpdate Device counter data acquisition time
     * @param nTC TotalCount
     * @param objCntrData CounterData
     * @param objDeviceInfo Device Information
     * @param bCounterTypeNodeExists Indicates whether the counter type exists.
     * @return Set data
     */
    private DeviceCnterInfo updateDeviceInfo(String sDevID, Date dtLastUpdate, Long nTC, CounterData objCntrData, DeviceCnterInfo objDeviceInfo, boolean bCounterTypeNodeExists)
    {
        DeviceCnterInfo objUpdatedDeviceInfo = null;
        HistoryPeriodData objHistPeriodData = null;
        Date dtFileStartDate = null;
        Date dtFileEndDate = null;
        Date dtInputStartDate = null;
        Date dtInputEndDate = null;
 
        try
        {
           // Builds a fresh entry instead of editing objDeviceInfo; addDeviceCntrData then puts it
           // in the old one's place in the list.
           objUpdatedDeviceInfo = new DeviceCnterInfo();
           objUpdatedDeviceInfo.setDeviceID(sDevID);
           // Null and -1 both store -1, so an entry updated without a TC carries -1.
           // addDeviceCntrData has already swapped a -1 for the stored TC before calling here.
           if(nTC == null || nTC.longValue() == -1) // TC not provided
               objUpdatedDeviceInfo.setTC(-1L);
           else
               objUpdatedDeviceInfo.setTC(nTC);
           // The last update time is always replaced with dtLastUpdate, even when it is older than
           // the stored one.
           objUpdatedDeviceInfo.setLastUpdateDate(dtLastUpdate);
           objHistPeriodData = this.getDevCntrDataRangeDate(objCntrData);
           
           if (objHistPeriodData == null)
               return null;

           // All five stored ranges are carried over first, so the switch below only has to
           // replace the one for the incoming type.
           objUpdatedDeviceInfo.setDevStatusHistory(objDeviceInfo.getDevStatusHistory());
           objUpdatedDeviceInfo.setEcoCntrHistoryPeriod(objDeviceInfo.getEcoCntrHistoryPeriod());
           objUpdatedDeviceInfo.setSizeCntrHistPeriod(objDeviceInfo.getSizeCntrHistPeriod());
           objUpdatedDeviceInfo.setSupplyCntrHistoryPeriod(objDeviceInfo.getSupplyCntrHistoryPeriod());
           objUpdatedDeviceInfo.setTotalCntrHistPeriod(objDeviceInfo.getTotalCntrHistPeriod());
          
           dtInputStartDate = objHistPeriodData.getStartDate();
           dtInputEndDate = objHistPeriodData.getEndDate();

           // Each case widens the stored range to take in the new record, keeping the earlier
           // start and the later end. With a stored range of day 3 to day 10, a record on day 12
           // gives day 3 to day 12, and a record on day 5 leaves day 3 to day 10.
           switch(objCntrData.getCounterType())
           {
               case TotalCounter:
                   // The stored range is read only when bCounterTypeNodeExists is true, so a
                   // device with no range yet for this type takes the new record's range as it is.
                   if(bCounterTypeNodeExists)
                   {
                       dtFileStartDate = objDeviceInfo.getTotalCntrHistPeriod().getStartDate();
                       dtFileEndDate = objDeviceInfo.getTotalCntrHistPeriod().getEndDate();
                       // compareTo below 0 means the stored start is earlier, so it replaces the
                       // input start; a stored end later than the input end is kept in the same
                       // way.
                       if(dtFileStartDate.compareTo(dtInputStartDate) < 0)
                           objHistPeriodData.setStartDate(dtFileStartDate);     
                       if(dtFileEndDate.compareTo(dtInputEndDate) > 0)
                           objHistPeriodData.setEndDate(dtFileEndDate);
                   }
                   
                   objUpdatedDeviceInfo.setTotalCntrHistPeriod(objHistPeriodData);
                   return objUpdatedDeviceInfo;
               case SizeCounter:
                   if(bCounterTypeNodeExists)
                   {
                       dtFileStartDate = objDeviceInfo.getSizeCntrHistPeriod().getStartDate();
                       dtFileEndDate = objDeviceInfo.getSizeCntrHistPeriod().getEndDate(); 
                       if(dtFileStartDate.compareTo(dtInputStartDate) < 0)
                           objHistPeriodData.setStartDate(dtFileStartDate);     
                       if(dtFileEndDate.compareTo(dtInputEndDate) > 0)
                           objHistPeriodData.setEndDate(dtFileEndDate);
                   }
          
                   objUpdatedDeviceInfo.setSizeCntrHistPeriod(objHistPeriodData);
                   return objUpdatedDeviceInfo;
               case EcoCounter:
                   if(bCounterTypeNodeExists)
                   {
                       dtFileStartDate = objDeviceInfo.getEcoCntrHistoryPeriod().getStartDate();
                       dtFileEndDate = objDeviceInfo.getEcoCntrHistoryPeriod().getEndDate();
                       if(dtFileStartDate.compareTo(dtInputStartDate) < 0)
                           objHistPeriodData.setStartDate(dtFileStartDate);     
                       if(dtFileEndDate.compareTo(dtInputEndDate) > 0)
                           objHistPeriodData.setEndDate(dtFileEndDate);
                   }
                   
                   objUpdatedDeviceInfo.setEcoCntrHistoryPeriod(objHistPeriodData);
                   return objUpdatedDeviceInfo;   
               case Alert:
                   if(bCounterTypeNodeExists)
                   {
                       dtFileStartDate = objDeviceInfo.getDevStatusHistory().getStartDate();
                       dtFileEndDate = objDeviceInfo.getDevStatusHistory().getEndDate();
                       if(dtFileStartDate.compareTo(dtInputStartDate) < 0)
                           objHistPeriodData.setStartDate(dtFileStartDate);     
                       if(dtFileEndDate.compareTo(dtInputEndDate) > 0)
                           objHistPeriodData.setEndDate(dtFileEndDate);
                   }
                   
                   objUpdatedDeviceInfo.setDevStatusHistory(objHistPeriodData);
                   return objUpdatedDeviceInfo;  
               case Supply:
                   if(bCounterTypeNodeExists)
                   {
                       dtFileStartDate = objDeviceInfo.getSupplyCntrHistoryPeriod().getStartDate();
                       dtFileEndDate = objDeviceInfo.getSupplyCntrHistoryPeriod().getEndDate();
                       if(dtFileStartDate.compareTo(dtInputStartDate) < 0)
                           objHistPeriodData.setStartDate(dtFileStartDate);     
                       if(dtFileEndDate.compareTo(dtInputEndDate) > 0)
                           objHistPeriodData.setEndDate(dtFileEndDate);
                   }
                   objUpdatedDeviceInfo.setSupplyCntrHistoryPeriod(objHistPeriodData);
                   return objUpdatedDeviceInfo;  
               default:
                   this.m_objErrorInfo = new ErrorInfo(15641, "updateDeviceInfo : Invalid CounterType");
                   return null;
           }
        }
        catch(Exception ex)
        {
           this.m_objErrorInfo = new ErrorInfo(15642, ex);
        }
        
        return null;
    }    
}
