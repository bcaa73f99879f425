/*
 * Reads and writes counter and history records kept as XML files, using JAXB to turn each file
 * into an object of the matching type and back. Each reader checks its arguments and treats a
 * missing file as a successful empty read by passing null to the target's copyFrom. Otherwise it
 * unmarshals the file and copies the result into the caller's object, so the caller keeps its own
 * instance. The writer marshals a TotalCounterFile to formatted UTF-8 XML, replacing the file's
 * contents. Every method reports failure by returning false and storing an ErrorInfo in the shared
 * m_objErrorInfo; nothing clears that field on success, so it is only meaningful right after a
 * false return.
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
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NonWritableChannelException;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

public class CntrDataIO 
{
    /**
     * Last failure recorded by any method of this instance; each failure path overwrites it, and
     * success paths leave it as it was.
     */
    private ErrorInfo m_objErrorInfo = null;
	
	/**
	 * Fills the caller's object rather than returning a new one, and returns true both when the
	 * file was read and when it does not exist.
	 */
	private boolean readTCFile(String sTCFilePath, TotalCounterFile objTotalCounterFile)
    {
		TotalCounterFile temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile =null;
        try
        {   
            // Only readTCFile and readSCFile reject a null or empty path up front. Here a null or
            // empty path returns false with 15502 before the file system is touched.
            if(sTCFilePath == null || sTCFilePath.isEmpty())
            {
            	m_objErrorInfo = new ErrorInfo(15502,"readTCFile: TCFilepath error ");
                return false;
            }
            if(objTotalCounterFile ==null)
            {
            	m_objErrorInfo = new ErrorInfo(15503,"readTCFile:  TotalCounterFile object argument error "); 
                return false;
            }
            objFile = new File(sTCFilePath);
            // A missing file is not an error. The target receives null through copyFrom and the
            // call returns true, so a first run before any file exists still succeeds.
            if(!objFile.exists())
            {
                temp = null;
                objTotalCounterFile.copyFrom(null);
                return true;
            }
            // A new JAXBContext is built on every call, bound only to TotalCounterFile, so the
            // file's root element must map to that class.
            jaxbcontext = JAXBContext.newInstance(TotalCounterFile.class);
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            // The unmarshal result is cast. A file whose root maps to another type throws
            // ClassCastException, which only the final Exception catch handles (15412).
            temp = (TotalCounterFile) objUnmarshaller.unmarshal(new File(sTCFilePath));
            if(temp == null)
            {
                m_objErrorInfo = new ErrorInfo(15504,"Unmarshal object is Null");  
            	return false; 
            }
            objTotalCounterFile.copyFrom(temp);
            return true;  
        }
        catch (SecurityException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11205, ex);
        } 
        catch (UnmarshalException ex)
        {
            m_objErrorInfo = new ErrorInfo(11206, ex);
        } 
        catch (IllegalArgumentException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11207, ex);
        }
        catch (JAXBException ex) 
        {
            m_objErrorInfo = new ErrorInfo(11208, ex);
        } 
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15412,ex);
        }
        // Reached only after one of the catches above has stored its error code.
        return false;
    }//end of readTCFile()

    
    
    /**
     * Same flow as readTCFile, but for SizeCounterFile, with its own error codes (15520, 15521,
     * 15507 and 11212 to 11215, 15416).
     */
    private boolean readSCFile(String sSCFilePath, SizeCounterFile objSizeCounterFile) 
    {
    	SizeCounterFile temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;
        try 
        {   
            if(sSCFilePath == null || sSCFilePath.isEmpty())
            {
            	m_objErrorInfo = new ErrorInfo(15520,"readSCFile: SCFilepath error ");
                return false;	
            }
            if(objSizeCounterFile == null)
            {
            	m_objErrorInfo = new ErrorInfo(15521,"readSCFile:  EcoCounterFile object argument error ");
                return false;	
            }
            objFile = new File(sSCFilePath);
            if(!objFile.exists())
            {
                temp = null;
                objSizeCounterFile.copyFrom(null);
                return true;
            }
            jaxbcontext = JAXBContext.newInstance(SizeCounterFile.class);
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            // As in readTCFile, a root element that does not map to SizeCounterFile fails the cast
            // and ends in the final catch with 15416.
            temp = (SizeCounterFile) objUnmarshaller.unmarshal(new File(sSCFilePath));
            if(temp == null)
            {
            	m_objErrorInfo = new ErrorInfo(15507,"Unmarshalled Object is null");
            	return false;   
            }
            objSizeCounterFile.copyFrom(temp);
            return true;
        } 
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11212, ex);
        } 
        catch (UnmarshalException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11213, ex);
        } 
        catch (IllegalArgumentException ex) {
        	m_objErrorInfo = new ErrorInfo(11214, ex);
        }
        catch (JAXBException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11215, ex);
        }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(15416,ex);
        }
        return false;
    }//end of readSCFile()
  

    /**
     * Unlike readTCFile, there is no path check. A null path makes new File throw
     * NullPointerException, which ends in the final catch as 15430. An empty path gives a File
     * whose exists() is false, so the call returns true after copyFrom(null).
     */
    private boolean readSupplyFile(String sSupplyInfoFilePath, SupplyInformation objSupplyInformation)
    {
    	SupplyInformation temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;
        try
        {
            if(objSupplyInformation == null)
            {
            	m_objErrorInfo = new ErrorInfo(15517, "readSupplyFile:  SupplyInformation object argument error ");
            	return false;
            }
            objFile = new File(sSupplyInfoFilePath);
            // A missing supply file counts as success, exactly as in the counter readers.
            if(!objFile.exists())
            {
                temp = null;
                objSupplyInformation.copyFrom(null);
                return true;
            }
            jaxbcontext = JAXBContext.newInstance(SupplyInformation.class);
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            temp = (SupplyInformation) objUnmarshaller.unmarshal(new File(sSupplyInfoFilePath));
            if(temp == null)
            {
            	m_objErrorInfo = new ErrorInfo(15516,"Unmarshalled Object is null");    
            	return false;	
            }
            objSupplyInformation.copyFrom(temp);
            return true;
        }
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11239, ex);
        } 
        catch (UnmarshalException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11240, ex);
        } 
        catch (IllegalArgumentException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11241, ex);
        }
        catch (JAXBException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11242, ex);
        } 
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(15430,ex);
        }
        return false;
    }//end of readSupplyFile() 

    /**
     * Same pattern for EcoCounterFile. A null path again reaches new File unchecked and is
     * reported through the generic catch as 15428.
     */
    private boolean readECFile(String sECFilePath, EcoCounterFile objEcoCounterFile)
    {
    	EcoCounterFile temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;
        try 
        {
            if(objEcoCounterFile == null)
            {
            	m_objErrorInfo = new ErrorInfo(15519,"readECFile:  EcoCounterFile object argument error "); 
                return false;
            }
            objFile =new File(sECFilePath);
            // An absent file hands null to copyFrom and returns true.
            if(!objFile.exists())
            {
                temp = null;
                objEcoCounterFile.copyFrom(null);
                return true;
            }
            jaxbcontext = JAXBContext.newInstance(EcoCounterFile.class);
            objUnmarshaller = jaxbcontext.createUnmarshaller();
            temp = (EcoCounterFile) objUnmarshaller.unmarshal(new File(sECFilePath));
            if(temp == null)
            {
            	m_objErrorInfo = new ErrorInfo(15512,"Unmarshalled Object is null");	  
            	return false;	
            }
            objEcoCounterFile.copyFrom(temp);
            return true;
        } 
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11235, ex);
        } 
        catch (UnmarshalException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11236, ex);
        } 
        catch (IllegalArgumentException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11237, ex);
        }
        catch (JAXBException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11238, ex);
        } 
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(15428,ex);
        }
        return false;
    }//end of readECFile()

    /**
     * Same pattern for DeviceStatusAlertHistory. It also has an explicit NullPointerException
     * catch, so a null path or a null-related failure in copyFrom reports 15420 instead of the
     * generic 15421.
     */
    private boolean readDSHistoryFile(String sDSHistoryFilePath, DeviceStatusAlertHistory objDeviceStatusAlertHistory) 
    {
    	DeviceStatusAlertHistory temp = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;
        try 
        {	
        	if(objDeviceStatusAlertHistory == null)
            {
            	m_objErrorInfo = new ErrorInfo(15515, "readDSHistoryFile:  DeviceStatusAlertHistory object argument error ");
            	return false;
            }
	        objFile = new File(sDSHistoryFilePath);
	        if(!objFile.exists())
	        {
	            temp = null;
	            objDeviceStatusAlertHistory.copyFrom(null);
	            return true;
	        }
	        jaxbcontext = JAXBContext.newInstance(DeviceStatusAlertHistory.class);
	        objUnmarshaller = jaxbcontext.createUnmarshaller();
	        temp =(DeviceStatusAlertHistory) objUnmarshaller.unmarshal(new File(sDSHistoryFilePath));
            if(temp == null)
            {
            	m_objErrorInfo = new ErrorInfo(15518,"Unmarshalled Object is null");    
            	return false;	
            }
	        objDeviceStatusAlertHistory.copyFrom(temp);
	        return true;
        } 
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11223, ex);
        } 
        catch(NullPointerException ex)
        {
        	m_objErrorInfo = new ErrorInfo(15420,ex);
        }
        catch (UnmarshalException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11224, ex);
        } 
        catch (IllegalArgumentException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11225, ex);
        } 
        catch (JAXBException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11226, ex);
        }
        catch(Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(15421,ex);
        }
        return false;
    }//end of readDSHistoryFile()


 
    /**
     * Overwrites the file at sTCFilePath with objTotalCounterFile as indented UTF-8 XML; returns
     * false with an error code on any failure.
     */
    private boolean writeTCFileData(String sTCFilePath, TotalCounterFile objTotalCounterFile) 
    {
        JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;
        OutputStreamWriter outStream = null;
        try 
        {   
            if(objTotalCounterFile ==null)
            {
            	m_objErrorInfo = new ErrorInfo(15409,"Invalid Funtion Argument");
            	return false;
            }
            // Opening with append false truncates the file at once, before the JAXB context is
            // built. A failure after this line therefore leaves the file empty or partly written.
            // A null path throws NullPointerException here, and the final catch records 15410.
            outStream = new OutputStreamWriter(new FileOutputStream(sTCFilePath,false),"UTF-8");
            jaxbcontext = JAXBContext.newInstance(TotalCounterFile.class);
            objMarshaller = jaxbcontext.createMarshaller();
            // Turns on indented output so the XML file has line breaks and indentation.
            objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            objMarshaller.marshal(objTotalCounterFile,outStream);
            // Closing flushes the writer's buffered characters to the file. If close throws
            // IOException, the method returns false with 11370 even though marshal completed.
            // Setting the stream to null afterwards stops the finally block from closing it a
            // second time.
            outStream.close();
            outStream = null;
            return true;
        } 
        catch (UnsupportedEncodingException ex) 
        {	
        	m_objErrorInfo = new ErrorInfo(11430, ex);
        } 
        catch (FileNotFoundException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11431, ex);
        } 
        catch (SecurityException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11222, ex);
        } 
        catch (ClosedChannelException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11227, ex);
        }
        catch (NonWritableChannelException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11231, ex);
        }
        catch (IOException ex) 
        {
    		m_objErrorInfo = new ErrorInfo(11370, ex);
        }
        catch (PropertyException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11304, ex);
        }
        catch (MarshalException ex)
        {
        	m_objErrorInfo = new ErrorInfo(11201, ex);
        }
        catch (IllegalArgumentException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11202, ex);
        }
        catch (JAXBException ex) 
        {
        	m_objErrorInfo = new ErrorInfo(11203, ex);
        }
        catch(Exception ex)
        {
        	m_objErrorInfo = new ErrorInfo(15410,ex);
        }
        finally {
            // Closes the stream only when a failure skipped the normal close. A close failure here
            // is only logged as a warning, so the error code already stored is kept.
            try 
            {
                if(outStream!=null)
                {
                    outStream.close();
                    outStream=null;
                }
            } 
            catch (IOException ex)
            {
                DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeTCFileData() : Failed to Close " + sTCFilePath + " file properly.");
            }
        }
        // Reached only after a catch has run, so m_objErrorInfo always holds this call's error
        // when false is returned.
        return false;
    }//end of writeTCFileData()

}
