/*
 * Writes counter-history objects to XML files by marshalling them with JAXB into UTF-8 writers
 * that overwrite the target path. Both writers follow the same pattern: reject a null object,
 * marshal it with indented output, close the stream explicitly, and map each failure type to its
 * own numeric code in the shared m_objErrorInfo before returning false. A finally block closes any
 * stream an exception left open, and only logs a warning if that close fails.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

public class CntrDataIO {

	/**
	 * Holds the code and cause of the latest failure from either writer; a successful write never
	 * resets it, so a caller must read it only right after a false return.
	 */
	private ErrorInfo m_objErrorInfo;
	
	/**
	 * Returns true only when the whole marshal-and-close sequence succeeds, including the explicit
	 * close that flushes the writer.
	 */
	private boolean writeSCFileData(String sSCFilePath, SizeCounterFile objSizeCounterFile) {
	
		JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;
        OutputStreamWriter outStream = null;
        try {
        	if ( objSizeCounterFile == null ) {
        		m_objErrorInfo = new ErrorInfo(15413 ,"Invalid Funtion Argument");
        		return false;
            }//End of if condition
            
            // The file is opened in overwrite mode before the JAXB context is built, so a later
            // marshalling failure leaves the target already emptied or partly written; a null path
            // makes FileOutputStream throw NullPointerException, which lands in the final
            // Exception catch as 15414.
            outStream = new OutputStreamWriter(new FileOutputStream(sSCFilePath, false), "UTF-8");
            jaxbcontext = JAXBContext.newInstance(SizeCounterFile.class);
            objMarshaller = jaxbcontext.createMarshaller();
            objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            objMarshaller.marshal(objSizeCounterFile, outStream);
            
            // Closing inside the try sends a flush or close error to the IOException catch, so it
            // counts as a failed write; nulling the reference tells the finally block there is
            // nothing left to close.
            outStream.close();
            outStream = null;
        }
        catch(UnsupportedEncodingException usee) {
			m_objErrorInfo = new ErrorInfo(11432, usee);
			return false;
		}
		catch(FileNotFoundException e){
			m_objErrorInfo = new ErrorInfo(11433, e);
			return false;
		}
		catch (SecurityException sex){
			m_objErrorInfo = new ErrorInfo(11434, sex);	
			return false;
		}	
		catch(java.nio.channels.ClosedChannelException cce){
			m_objErrorInfo = new ErrorInfo(11399, cce);
			return false;
		}
		catch(java.nio.channels.NonWritableChannelException nwce){
			m_objErrorInfo = new ErrorInfo(11400, nwce);
			return false;
		}
		catch(IOException ioex){
			m_objErrorInfo = new ErrorInfo(11369, ioex);
			return false;
		}	    		
        catch(PropertyException pex) {
			m_objErrorInfo = new ErrorInfo(11309, pex);
			return false;
		}
        catch(MarshalException mex) {
			m_objErrorInfo = new ErrorInfo(11209, mex);
			return false;
		}
        catch(IllegalArgumentException iaex){
	      	m_objErrorInfo = new ErrorInfo(11210, iaex);
	      	return false;
		}
	    catch(JAXBException jbex) {
			m_objErrorInfo = new ErrorInfo(11211, jbex);
			return false;
		}
	    catch(Exception e){
	      	m_objErrorInfo = new ErrorInfo(15414, e);
	      	return false;
		}
	    finally {
        	// Also runs after each catch's return; a close failure here is only logged, so the
        	// code already stored by the catch is kept.
        	try {
        		if ( outStream != null ) {
	                outStream.close();
	                outStream = null;
        		}//End of if condition
            }//End of try block
            catch(IOException ioex) {
               DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeSCFileData() : Failed to Close " + sSCFilePath + " file properly.");
            }//End of catch block
        }//End of finally
	    return true;
	}
	
	/**
	 * Mirrors writeSCFileData for SupplyInformation, using its own set of error codes.
	 */
	private boolean writeSupplyFileData(String sSupplyInfoFilePath, SupplyInformation objSupplyInformation) {
		JAXBContext jaxbcontext = null;
		Marshaller objMarshaller = null;
	    OutputStreamWriter outStream = null;
	    
	    try {
	        if ( objSupplyInformation == null ) {
	        	m_objErrorInfo = new ErrorInfo(15425 ,"Invalid Funtion Argument");
	        	return false;
	        }//End of if condition
              
	        outStream = new OutputStreamWriter(new FileOutputStream(sSupplyInfoFilePath, false), "UTF-8");
	        jaxbcontext = JAXBContext.newInstance(SupplyInformation.class);
	        objMarshaller = jaxbcontext.createMarshaller();
	        objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
	        objMarshaller.marshal(objSupplyInformation, outStream);
              
	        outStream.close();
	        outStream = null;
	    }
	    catch(UnsupportedEncodingException usee) {
	        m_objErrorInfo = new ErrorInfo(11435, usee);
	        return false;
	    }
	    catch(FileNotFoundException e){
	        m_objErrorInfo = new ErrorInfo(11436, e);
	        return false;
	    }
	    catch (SecurityException sex){
	        m_objErrorInfo = new ErrorInfo(11408, sex);
	        return false;
	    }
	    catch(java.nio.channels.NonWritableChannelException nwce){
	        m_objErrorInfo = new ErrorInfo(11409, nwce);
	        return false;
	    }
	    catch(java.nio.channels.ClosedChannelException cce){
	        m_objErrorInfo = new ErrorInfo(11410, cce);
	        return false;
	    }
	    catch(IOException ioex){
	        m_objErrorInfo = new ErrorInfo(11367, ioex);
	        return false;
	    }		             
	    catch(PropertyException pex) {
	        m_objErrorInfo = new ErrorInfo(11317, pex);
	        return false;
	    }
	    catch(MarshalException mex) {
	        m_objErrorInfo = new ErrorInfo(11232, mex);
	        return false;
	    }
	    catch(IllegalArgumentException iaex){
	        m_objErrorInfo = new ErrorInfo(11233, iaex);
	        return false;
	    }
	    catch(JAXBException jbex) {
	        m_objErrorInfo = new ErrorInfo(11234, jbex);
	        return false;
	    }
	    catch(Exception e){
	        m_objErrorInfo = new ErrorInfo(15426, e);
	        return false;
	    }
	    finally {
	        try {
	            if ( outStream != null ) {
	                outStream.close();
	                outStream = null;
	            }//End of if condition
	        }//End of try block
	        catch(IOException ioex) {
	            DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeSupplyFileData() : Failed to Close " + sSupplyInfoFilePath + " file properly.");
	        }//End of catch block
	    }//End of finally
	    return true;
	}

}
