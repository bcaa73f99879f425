/*
 * Reads and writes per-device XML files for supply history, device status history and the latest
 * device status. The two history writers read the existing document, append one new record, and
 * write the whole document back. If no usable document exists, they start a new one holding only
 * that record. No method throws: each catches its failures, stores a numbered ErrorInfo in
 * m_objErrorInfo, and returns false, or null for getFilePath. getFilePath maps a classification
 * and device ID to a file under the data path from getDCASettingDataPath, and deleteCntDataFile
 * uses that path to remove a device's file.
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
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

/**
 * This class will read and write Device Status,Supply, Counter Data.
 */
public class CntrDataIO 
{

    /**
     * Last error recorded by any method of this instance. Each failure overwrites it and success
     * never clears it, so it only describes a failure when read right after a method returned
     * false or null.
     */
    private ErrorInfo m_objErrorInfo;
    
    /**
     * Writes Supply data in supply xml file.
     * @param objSupplyData  - Object of class supply to be written in XML file.
     * @param sSupplyInfoFilePath - Path of the supply information file.
     * @return true if supply data file successfully updated otherwise false.
     */
    private boolean writeSupplyData(Supply objSupplyData, String sSupplyInfoFilePath)
    {            
        
        File objFile = null;       
        List<Supply> lstSupply = null;
        SupplyInformation objSupplyInformation = null;
        SupplyCounter objSupplyCounter = null;
        
        try
        {            
            
            // A fresh object is handed to readSupplyFile, and its getters are checked afterwards.
            // Nothing from an earlier call carries over into this write.
            objSupplyInformation = new SupplyInformation();
            
            // Returning here, before any write, means this method leaves the supply file as it was
            // when the read step fails.
            if (false == readSupplyFile(sSupplyInfoFilePath, objSupplyInformation))
            {                                
               return false;
            }
            // A missing FileInfo or SupplyCounter is treated as no usable history. A new document
            // is built whose list holds only objSupplyData, and the object that was read is
            // discarded.
            if (null == objSupplyInformation.getFileInfo() || null == objSupplyInformation.getSupplyCounter() )
            {
                objFile = new File(sSupplyInfoFilePath);
                // Parent directories are created so the later write can open the file. The boolean
                // result of mkdirs is ignored, so directories that already exist do not count as a
                // failure. A path with no parent makes getParentFile return null, and the
                // resulting NullPointerException is caught below as 15509.
                objFile.getParentFile().mkdirs();
                objSupplyInformation = new SupplyInformation();
                
                lstSupply = new ArrayList<Supply>();

                lstSupply.add(objSupplyData);

                objSupplyCounter = new SupplyCounter();               
                
                objSupplyCounter.setSupplyList(lstSupply);
                objSupplyInformation.setSupplyCounter(objSupplyCounter);
            }
            else
            {
                // The loaded list is appended to in place, so a history of 3 entries is written
                // back with 4. The new entry is not checked for null before it is added.
                lstSupply = objSupplyInformation.getSupplyCounter().getSupplyList();
                lstSupply.add(objSupplyData);
                objSupplyInformation.getSupplyCounter().setSupplyList(lstSupply);
            }
            // The whole document, old entries plus the new one, is handed to writeSupplyFileData
            // for the rewrite. A false result there becomes this method's false.
            if(false == writeSupplyFileData(sSupplyInfoFilePath, objSupplyInformation))
            {                
                return false;
            }
            return true;
            
         } catch(SecurityException ex) {           
            // Each exception type maps to its own error code. The order matters only for the final
            // catch of Exception, which must stay last because it would otherwise absorb the more
            // specific types.
            m_objErrorInfo = new ErrorInfo(11312, ex);            
        } catch(IOException ex) {            
            m_objErrorInfo = new ErrorInfo(11313, ex);            
        } catch(java.lang.IllegalArgumentException ex) {           
            m_objErrorInfo = new ErrorInfo(11314, ex);            
        } catch(NullPointerException ex) {           
            m_objErrorInfo = new ErrorInfo(15509, ex);            
        } catch(java.lang.ClassCastException ex) {
            
            m_objErrorInfo = new ErrorInfo(11315, ex);            
        } catch(java.lang.UnsupportedOperationException ex) {
            
            m_objErrorInfo = new ErrorInfo(11316, ex);            
        } catch(Exception ex) {
            m_objErrorInfo = new ErrorInfo(15508, ex);            
        }        
        
        
        // Reached only through one of the catch blocks above, after m_objErrorInfo has been set.
        return false;
    }
    
    /*
     * Function to write Device Status Data in the file.
     *  for device status we are not going to maintain history
     *  @param objDSData  - Object of class DS to be written in XML file.
     *  @return true if new DS data file successfully updated otherwise false.
     *    
     */
	private boolean writeDSFileData(DS objDSData, String sDSFilePath)
	{
		
	    JAXBContext jaxbcontext = null;
	    Marshaller objMarshaller = null;
		File objFile = null ;
		DeviceStatus objDeviceStatus = null;
		OutputStreamWriter outStream = null;
		
		try
		{
		    // A null argument is rejected before any directory or file is touched. This branch
		    // records its error with a message instead of an exception.
		    if(null == objDSData)
		    {
		        m_objErrorInfo = new ErrorInfo(15417, "Invalid Funtion Argument");          
               
               return false;
		    }
		    
			objFile = new File(sDSFilePath);
			
			// Directories are created only when the file itself is missing. An existing file
			// already implies that its parent directory exists.
			if(objFile.exists() == false)
				objFile.getParentFile().mkdirs();	
			
			objDeviceStatus = new DeviceStatus();
			
			objDeviceStatus.setDS(objDSData);
			
			// A new JAXBContext is built on every call for DeviceStatus as the root type, and the
			// DS is wrapped in it before marshalling.
			jaxbcontext = JAXBContext.newInstance(DeviceStatus.class);
			objMarshaller = jaxbcontext.createMarshaller();
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);			
			
			// The false append flag truncates the file, so each call replaces the previous status
			// rather than adding to it. The explicit UTF-8 writer fixes the encoding of the output
			// file.
			outStream = new OutputStreamWriter(new FileOutputStream(sDSFilePath, false), "UTF-8");			
			
			objMarshaller.marshal(objDeviceStatus, outStream);
			
			// The stream is closed on success and then set to null, so the finally block does not
			// close it a second time.
			outStream.close();
			
			outStream = null;			
			
		}
		catch (UnsupportedEncodingException ex) {			
            // UnsupportedEncodingException and FileNotFoundException must precede IOException, and
            // PropertyException and MarshalException must precede JAXBException, because a catch
            // for a superclass placed earlier would make these subclass catches unreachable.
            m_objErrorInfo = new ErrorInfo(11441, ex);            
            
            return false;
        } catch (FileNotFoundException ex) {            
            m_objErrorInfo = new ErrorInfo(11442, ex);            
            
            return false;
        } catch (SecurityException ex) {           
            m_objErrorInfo = new ErrorInfo(11411, ex);            
            
            return false;
        } catch(IOException ex) {            
            m_objErrorInfo = new ErrorInfo(11366, ex);            
            
            return false;
        } catch(PropertyException ex) {            
            m_objErrorInfo = new ErrorInfo(11330, ex);            
            
            return false;
        } catch (MarshalException ex) {            
            m_objErrorInfo = new ErrorInfo(11216, ex);            
            
            return false;
        } catch (IllegalArgumentException ex) {            
            m_objErrorInfo = new ErrorInfo(11217, ex);            
            
            return false;
        } catch (JAXBException ex) {            
            m_objErrorInfo = new ErrorInfo(11218, ex);            
            
            return false;
        } catch(Exception ex) {            
            m_objErrorInfo = new ErrorInfo(15418, ex);            
            
            return false;
        }		
		finally
		{			
		    // Closes the stream only when an exception left it open. A failure to close is logged
		    // and does not change the false already returned by the catch.
		    try
		    {
		        if(null != outStream)
	            {
	                outStream.close();
	                outStream = null;
	            }
		    }
		    catch(Exception e)
		    {
		        DCALogManager.Warn("Counter Data IO\t" + "CntrDataIO--->" + "writeDSFileData() : Failed to Close " + sDSFilePath + " file properly.");
		                
		    }
		    
		}
		
		// Reached only when marshalling and close both succeeded.
		return true;
	}
	
	/*
     * Function to append Device Status Data to the device status history file.
     *  @param objDSData  - Object of class DS to be written in XML file.
     *  @param sDSHistoryFilePath - Path of the device status history file.
     *  @return true if DS history file successfully updated otherwise false.
     *    
     */
    private boolean writeDSHistoryData(DS objDSData, String sDSHistoryFilePath)
    {       

        File objFile = null;
        List<DS> lstDS = null;
        DeviceStatusAlertHistory objDeviceStatusAlertHistory = null;
        DeviceStatusHistory objDeviceStatusHistory = null;


        try
        {

            // Same read-append-write sequence as writeSupplyData, applied to the
            // DeviceStatusAlertHistory document and its DS list.
            objDeviceStatusAlertHistory = new DeviceStatusAlertHistory();

            if (false == readDSHistoryFile(sDSHistoryFilePath, objDeviceStatusAlertHistory) )
            {
                return false;
            }
            // A document lacking FileInfo or DeviceStatusHistory is replaced by a new one whose
            // list holds only objDSData.
            if (null == objDeviceStatusAlertHistory.getFileInfo() || null== objDeviceStatusAlertHistory.getDeviceStatusHistory())
            {
                objFile = new File(sDSHistoryFilePath);
                objFile.getParentFile().mkdirs();
                objDeviceStatusAlertHistory = new DeviceStatusAlertHistory();

                lstDS = new ArrayList<DS>();

                lstDS.add(objDSData);

                objDeviceStatusHistory = new DeviceStatusHistory();

                objDeviceStatusHistory.setDSList(lstDS);

                objDeviceStatusAlertHistory.setDeviceStatusHistory(objDeviceStatusHistory);
            }
            else
            {
                // The loaded DS list is extended in place and set back, so every earlier alert
                // entry is kept in the rewritten file.
                lstDS = objDeviceStatusAlertHistory.getDeviceStatusHistory().getDSList();
                lstDS.add(objDSData);
                objDeviceStatusAlertHistory.getDeviceStatusHistory().setDSList(lstDS);
            }
            // The full history is passed to writeDSHistoryFileData. A false result there is
            // returned unchanged.
            if (false == writeDSHistoryFileData(sDSHistoryFilePath, objDeviceStatusAlertHistory))
            {
                return false;
            }
            return true;

        } catch (SecurityException ex) {
            m_objErrorInfo = new ErrorInfo(11325, ex);
        } catch (IOException ex) {
            m_objErrorInfo = new ErrorInfo(11326, ex);
        } catch (java.lang.IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(11327, ex);
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(15522, ex);
        } catch (java.lang.ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(11328, ex);
        } catch (java.lang.UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(11329, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(15523, ex);
        }


        return false;
    }
    /**
     * Reads the latest device status data of the device
     * @param sDSFilePath - Path of the device status file.
     * @param objDeviceStatus - Object that receives the read data.
     * @return true if the DS data file was read or does not exist, otherwise false.
     */
    private boolean readDSFileData(String sDSFilePath, DeviceStatus objDeviceStatus)
    {
        
        DeviceStatus temp = null;
        //Declare a variable of JAXBContext class
        JAXBContext jaxbcontext = null;
        
        //Declare a variable of Unmarshaller class
        Unmarshaller objUnmarshaller = null;
        
        File objFile = null;
        
        
        try 
        {
            
            // A null or empty path and a null target are rejected, each with its own error code,
            // before any file access.
            if (null == sDSFilePath || sDSFilePath.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(15599, "readDSFileData:  DSFilePath argument error ");
                
                
                return false;
            }
            
            if(null == objDeviceStatus)
            {
                m_objErrorInfo = new ErrorInfo(15600, "readDSFileData:  DeviceStatus object argument error ");
                
               
                return false;
            }
            
            objFile = new File (sDSFilePath);
            // A missing file is not an error here. null is passed to copyFrom and true is
            // returned, so callers get true both for a missing file and for a successful read.
            if (objFile.exists() == false)
            {
                temp = null;
                objDeviceStatus.copyFrom(null);
                return true;
            }
            jaxbcontext = JAXBContext.newInstance(DeviceStatus.class);
            
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            
            // The unmarshalled root is cast to DeviceStatus because the context was created for
            // that class only.
            temp =  (DeviceStatus)objUnmarshaller.unmarshal(objFile);
            
            if(temp == null)
            {
                m_objErrorInfo = new ErrorInfo(15601, "Unmarshalled Object is null");
                
                
                return false;
            }
            
            // The data is copied into the caller's object rather than assigning the parameter,
            // because Java passes the reference by value. Reassigning the parameter would not
            // reach the caller.
            objDeviceStatus.copyFrom(temp);

            return true;
            
        } catch (java.lang.SecurityException ex)        
        {
            
            m_objErrorInfo = new ErrorInfo(11373, ex);            
        } catch (java.lang.NullPointerException ex)
        {           
            m_objErrorInfo = new ErrorInfo(15597, ex);            
        } catch (UnmarshalException ex)
        {            
            // UnmarshalException is a subclass of JAXBException, so it must be caught first to
            // keep its own code.
            m_objErrorInfo = new ErrorInfo(11374, ex);            
        } catch (IllegalArgumentException ex)
        {            
            m_objErrorInfo = new ErrorInfo(11375, ex);            
        } catch (JAXBException ex) 
        {            
            m_objErrorInfo = new ErrorInfo(11376, ex);           
        } catch(Exception ex) 
        {            
            m_objErrorInfo = new ErrorInfo(15598, ex);            
            
        }

        return false;
    }
    
    /**
     * Delete counter file of different counter types
     * @param sDeviceID
     * @param enCntrType
     * @return true if the file was deleted or does not exist, otherwise false.
     */
    private boolean deleteCntDataFile(String sDeviceID, EnClassification enCntrType)
    {
        
        String sFilePath = "";
        File file = null;
        try
        {            
            // getFilePath picks the file from the classification. For example, SizeCounter and
            // device "X1" give the SizeCounterHistory folder with file SC_X1.xml.
            sFilePath = getFilePath(enCntrType, sDeviceID);
            
            // No new error is recorded here, so m_objErrorInfo keeps whatever getFilePath set.
            // When the base data path itself was empty, that value is left over from an earlier
            // failure.
            if (sFilePath == null || sFilePath.isEmpty())
            {               
                
                return false;
            }

            file = new File(sFilePath);

            // A file that is already absent counts as deleted, so repeating the call for the same
            // device and type still returns true.
            if (file.exists() == false)
            {
                return true;
            }

            // File.delete reports failure through its return value rather than an exception, so
            // the false result is turned into an error code here.
            if (false == file.delete())
            {
                m_objErrorInfo = new ErrorInfo(15553, "deleteCntDataFile : Unable to Delete File");               
                
                return false;
            }

            return true;
        } catch (NullPointerException ex) {           
            m_objErrorInfo = new ErrorInfo(15525, ex);            
        } catch (java.lang.SecurityException ex) {           
            m_objErrorInfo = new ErrorInfo(11331, ex);            
        } catch (Exception ex) {            
            m_objErrorInfo = new ErrorInfo(15526, ex);
        } 
            
        return false;
    }

    /**
     * This function returns file path for each counterType.
     * @param enCounterType
     * @param sDeviceID
     * @return the file path, or null on error.
     */
    private String getFilePath(EnClassification enCounterType, String sDeviceID)
    {
        
        String sFilePath = "";
        String sFileName = "";
        
        try
        {
            
        	// The device ID becomes part of the file name, so a null or empty ID is rejected
        	// before any path is built.
        	if (sDeviceID == null || sDeviceID.isEmpty())
            {
                
            	m_objErrorInfo = new ErrorInfo(15364, "Invalid Funtion Argument");
  	           
                return null;
            }
            // Every returned path is rooted at this base. An empty or null base yields null
            // without recording a new error here.
            sFilePath = getDCASettingDataPath();
            
            if (sFilePath == null || sFilePath.isEmpty())
            {                
                
                return null;
            }
            
            // Switching on a null enCounterType throws NullPointerException. That is caught below,
            // records 15386, and returns null.
            switch(enCounterType)
            {
                case TotalCounter :                    

                    // Example: with base "D" and device "ABC", this yields D, TotalCounterHistory
                    // and TC_ABC.xml joined by File.separator.
                    sFileName = "TC_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "TotalCounterHistory" + File.separator + sFileName;
                    break;
                case SizeCounter:
                                      
                    sFileName = "SC_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "SizeCounterHistory" + File.separator + sFileName;
                    break;
                case EcoCounter:
                   
                    sFileName = "EC_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "EcoCounterHistory" + File.separator + sFileName;
                    break;
                case Alert:
                    
                    sFileName = "AI_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "DeviceStatusAlertHistory" + File.separator + sFileName;
                    break;
                case  Supply:
                                        
                    sFileName = "SI_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "SupplyHistory" + File.separator + sFileName;
                    break;
                case DeviceStatus:                    

                    sFileName = "DS_" + sDeviceID + ".xml";
                    sFilePath = sFilePath + File.separator + "LatestDeviceStatus" + File.separator + sFileName;
                    break;              
                // None is rejected with its own error code and null, so callers never get a path
                // for it.
                case None:                    
                    
                    m_objErrorInfo = new ErrorInfo(15385, "Invalid Funtion Input: Counter Type Not Exists");
                    
                    return null;                    
                // Any other constant leaves sFilePath as the base data path, with no folder or
                // file name appended.
                default:
                    break;
            }
            
        } catch(Exception ex) {            
            m_objErrorInfo = new ErrorInfo(15386, ex);            
            
            return null;
        }
        
        return sFilePath;
    }
    
}
