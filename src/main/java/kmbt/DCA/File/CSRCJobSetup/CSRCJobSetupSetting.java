/*
 * Saves one CSRCJobInfo to an XML file through JAXB, wrapped in a CSRCJobSetupInfo root, and reads
 * or deletes that file later. Every public operation first gets the file path from
 * getCSRCJobInfoFilepath, which picks a base directory by OS type and appends fixed folder names
 * and the file name. All operations hold the same static lock, so reads, writes and deletes from
 * every instance in the process run one at a time. Failures never throw to the caller: each method
 * returns false, null or an empty string and stores the cause in m_objErrorInfo, which
 * getErrorInfo returns afterwards.
 */
package kmbt.DCA.File.CSRCJobSetup;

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

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Utility.WindowsEnvironment;

public class CSRCJobSetupSetting
{
    /**
     * Static so that file access is serialised across all instances, not just within one object.
     * The other methods call getCSRCJobInfoFilepath while already holding it, which works because
     * Java monitors are reentrant.
     */
    private final static Object m_Lock = new Object();
    /**
     * Holds only the most recent failure and is never cleared on success, so callers should read
     * it right after a false, null or empty result.
     */
    private ErrorInfo m_objErrorInfo;

    public ErrorInfo getErrorInfo()
    {
        return this.m_objErrorInfo;
    }

    /**
     * Overwrites the file with objCSRCJobInfo inside a new CSRCJobSetupInfo and returns true only
     * once marshalling and the first close have both succeeded. A null argument is rejected before
     * the file is touched.
     */
    public boolean writeCSRCJobInfo(CSRCJobInfo objCSRCJobInfo)
    {
        String sCSRCJobInfoFilepath = "";
        File objFile = null;
        OutputStreamWriter outStream = null;
        JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;
        CSRCJobSetupInfo objCSRCJobSetupInfo=null;

        try
        {
            synchronized (m_Lock)
            {

                if(objCSRCJobInfo == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(
                                        16394,
                                        "writeCSRCJobInfo(): CSRCJobInfo object is null.");
                    return false;
                }

                //Retrieves the CSRCJobInfo XML file path.
                sCSRCJobInfoFilepath = getCSRCJobInfoFilepath();

                // The path lookup records an error for an unsupported OS or a caught exception,
                // but not for an empty directory, so m_objErrorInfo may be stale here.
                if (sCSRCJobInfoFilepath == null || sCSRCJobInfoFilepath.isEmpty())
                {
                    return false;
                }
                objFile = new File(sCSRCJobInfoFilepath);

                if (objFile.exists() == false)
                {
                    // Creates the missing parent folders so that opening the output stream does
                    // not fail on first use. The result of mkdirs is not checked, so a failure
                    // here shows up later as FileNotFoundException.
                    objFile.getParentFile().mkdirs();
                }


                objCSRCJobSetupInfo= new CSRCJobSetupInfo();
                objCSRCJobSetupInfo.setCsrcJobInfo(objCSRCJobInfo);

                //create XML file
                outStream = new OutputStreamWriter(new FileOutputStream(sCSRCJobInfoFilepath, false), "UTF-8");

                // A new JAXBContext is built on every call and is bound only to the
                // CSRCJobSetupInfo root class.
                jaxbcontext = JAXBContext.newInstance(CSRCJobSetupInfo.class);
                objMarshaller = jaxbcontext.createMarshaller();

                //Write indented XML
                objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

                //Marshal the document
                objMarshaller.marshal(objCSRCJobSetupInfo, outStream);

                // Closed here and set to null so that the finally block does not close it again. A
                // failure on this close is reported as an IOException instead of only being
                // logged.
                outStream.close();
                outStream = null;

                return true;
            }
        }
        catch (UnsupportedEncodingException ex)
        {
            // The catch order is required: PropertyException and MarshalException must come before
            // JAXBException, and the two file exceptions before IOException, or they could not be
            // reached.
            this.m_objErrorInfo = new ErrorInfo(19788, ex);
            return false;
        }
        catch (FileNotFoundException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19789, ex);
            return false;
        }
        catch (SecurityException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19776, ex);
            return false;
        }
        catch (PropertyException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19777, ex);
            return false;
        }
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19778, ex);
            return false;
        }
        catch (MarshalException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19779, ex);
            return false;
        }
        catch (JAXBException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19780, ex);
            return false;
        }
        catch (IOException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19781, ex);
            return false;
        }
        catch (NullPointerException ex)
        {
        	this.m_objErrorInfo = new ErrorInfo(
            		16395,
            		ex);
            return false;  
		}
        catch (Exception ex)
        {
        	this.m_objErrorInfo = new ErrorInfo(
            		16396,
            		ex);
            return false;      	
        }
        finally
        {
            try
            {
                // The stream is still non-null here only when an exception interrupted the write.
                // Close errors are only logged, so they never replace the error already stored.
                if (outStream != null)
                {
                    outStream.close();
                    outStream = null;
                }
            }
            catch (Exception ex)
            {
                DCALogManager.Error("CSRC Job Info File\tError while closing CSRCJobInfo file.", 16397, ex);
            }
        }
    }

    /**
     * Returns the unmarshalled wrapper, or null when the path is unavailable, the file is missing
     * or unmarshalling fails. Callers can tell these cases apart only through getErrorInfo.
     */
    public CSRCJobSetupInfo readCSRCJobInfo()
    {
        String sCSRCJobInfoFilepath = "";
        File objFile = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        CSRCJobSetupInfo objCSRCJobSetupInfo = null;

        try
        {
            synchronized (m_Lock)
            {
                //Retrieves the CSRCJobInfo XML file path.
                sCSRCJobInfoFilepath = getCSRCJobInfoFilepath();

                if (sCSRCJobInfoFilepath == null || sCSRCJobInfoFilepath.isEmpty()) {
                    return null;
                }

                objFile = new File(sCSRCJobInfoFilepath);

                // A missing file counts as an error here, unlike in deleteCSRCJobInfoFile, where
                // it counts as success.
                if(objFile.exists() == false)
                {
                    this.m_objErrorInfo = new ErrorInfo(19782 , "readCSRCJobInfo(): CSRC Job Info file does not exists");
                    return null;
                }

                jaxbcontext = JAXBContext.newInstance(CSRCJobSetupInfo.class);
                objUnmarshaller = jaxbcontext.createUnmarshaller();
                objCSRCJobSetupInfo = (CSRCJobSetupInfo) objUnmarshaller.unmarshal(objFile );

                if(objCSRCJobSetupInfo == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(16398 , "readCSRCJobInfo(): Unmarshalled Object is null");
                    return null;
                }
                    return objCSRCJobSetupInfo;
            }
        }
        catch (SecurityException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19783, ex);
        }
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19784, ex);
        }
        catch (UnmarshalException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19785, ex);
        }
        catch (JAXBException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19786, ex);
        }
        catch (NullPointerException ex)
        {
        	this.m_objErrorInfo = new ErrorInfo(
            		16399,
            		ex);
        }
        catch (Exception ex)
        {
        	this.m_objErrorInfo = new ErrorInfo(
            		16400,
            		ex);
        }

        // Reached only after a catch block, because every path inside the lock returns on its own.
        return null;
    }


    /**
     * @return true if the CSRCJobInfo file was deleted or does not exist
     */
    public boolean deleteCSRCJobInfoFile()
    {
        String sCSRCJobInfoFilepath = "";
        File objFile = null;

        try
        {
            synchronized (m_Lock)
            {
                //Retrieves the CSRCJobInfo XML file path.
                sCSRCJobInfoFilepath = getCSRCJobInfoFilepath();

                if (sCSRCJobInfoFilepath == null || sCSRCJobInfoFilepath.isEmpty())
                {
                    return false;
                }

                objFile = new File(sCSRCJobInfoFilepath);

                // An absent file already meets the goal, so the method returns true and records no
                // error.
                if(objFile.exists() == false)
                {
                    return true;
                }

                // File.delete signals failure by returning false instead of throwing, so its
                // result has to be checked.
                if(objFile.delete() == false)
                {
                    this.m_objErrorInfo = new ErrorInfo(16401 , "deleteCSRCJobInfoFile(): Unable to Delete File");
                    return false;
                }

                    return true;
            }
        }
        catch(SecurityException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19787, ex);
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(
                    16402,
                    ex);
        }
        catch (Exception ex)
        {
        	this.m_objErrorInfo = new ErrorInfo(
            		16403,
            		ex);
        }

        return false;
    }

    /**
     * Return the CSRCJobInfo file path
     * @return Returns the CSRCJobInfo file path
     */
     public String getCSRCJobInfoFilepath()
    {
        // Returns the directory plus CSRCJobInfo.xml. It returns an empty string for an
        // unsupported OS or an empty directory, and null only after a caught exception, so callers
        // test for both null and empty.
        String sCommEnvPath = "";
        String sDirectory = "";
        String sCSRCJonInfoFilepath = "";
        DCAUtility objUtil=null;
        EnOSType enOSType = EnOSType.NOTSUPPORTED;

        try
        {
            synchronized(m_Lock)
            {
                //Create DCAUtility object to get OS type
                objUtil = new DCAUtility();
                enOSType = objUtil.getOSType();
                // On Windows the base path comes from WindowsEnvironment.getPath. On Linux it is
                // the fixed DCAUtility.DEF_LINUX_COMMON_ENV_PATH. Any other OS type stops here.
                switch(enOSType)
                {
                    case WINDOWS:
                    {
                        sCommEnvPath = WindowsEnvironment.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
                        sDirectory = this.getCSRCJobInfoFileDirectory(sCommEnvPath);
                        break;
                    }

                    case LINUX:
                    {
                        sDirectory = this.getCSRCJobInfoFileDirectory(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
                        break;
                    }

                    default:
                    {
                        this.m_objErrorInfo = new ErrorInfo(16404, "getCSRCJobInfoFilepath(): This OS is not supported.");
                        return "";
                }
                }

                if(sDirectory == null || sDirectory.isEmpty())
                {
                    return "";
                }

                // For a Linux base of /x, for example, the result is /x, then the three folders
                // added by getCSRCJobInfoFileDirectory ending in TEMP, then CSRCJobInfo.xml.
                sCSRCJonInfoFilepath = sDirectory + File.separator + "CSRCJobInfo.xml";

                return sCSRCJonInfoFilepath;
            }

        }
        catch(Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16405 , ex);
            return null;
        }
    }


     /**
     * Returns the directory of the CSRC Job Info file
     * @param sCommEnvPath The path of environment variable
     * @return Based on OS type it return the CSRC Job Info file directory path
     */
    private String getCSRCJobInfoFileDirectory(String sCommEnvPath)
    {

        // Joins the base path and three fixed folder names with the platform separator. String
        // concatenation does not throw on a null base; it puts the text null into the path
        // instead.
        try
        {
            String sDirectory = "";

            //Create the file location
            sDirectory = sCommEnvPath + File.separator + "KONICA MINOLTA" + File.separator + "CS Remote Care Data Collection Agent" + File.separator + "TEMP";

            return sDirectory;
        }
        catch(Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16406 , ex);
            return "";
        }

    }

}
