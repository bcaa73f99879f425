/*
 * Reads and writes the operation history ID file with JAXB, checking it against the
 * OpHistUniqueIDInfo.xsd schema loaded through the context class loader on both paths. Each
 * instance is bound to the one file path given to its constructor: readFileData unmarshals that
 * file into an OpHistIDInfo, writeFileData marshals one over it, and deleteFile removes it. No
 * method throws; each returns null or false and stores a coded ErrorInfo whose code tells callers
 * such as OpHistIDSetting which step failed. All three operations run under one static lock, so
 * they are serialized across every instance in the process.
 */
package kmbt.DCA.File.OpHistIDFile;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

import org.xml.sax.SAXException;

/**
 * <code>ID Information XML setting class</code>
 * Gets and sets the id information in file with marshalling and unmarshalling
 **/

public class OpHistIDXMLSetting
{
    /*******************************/
    // Variable Declaration
    /******************************/
    private String m_sIDInfoFilePath;
    /**
     * Holds the error of the last failed call and is never reset when a call succeeds.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Static, so separate instances that point at the same file still exclude each other.
     */
    private static final Object m_Lock = new Object();

    /*******************************/
    // Getter Methods
    /*******************************/
    public ErrorInfo getErrorInfo()
    {
        return this.m_objErrorInfo;
    }

    /*******************************/
    // Constructor & Destructor
    /*******************************/
    public OpHistIDXMLSetting(String sFilePath) throws Exception
    {
        try
        {
            m_sIDInfoFilePath = sFilePath;
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /*******************************/
    // Public Methods
    /*******************************/

    /**
     * Fetches the data from xml to OpHistIDInfo object
     * 
     * @return object of OpHistIDInfo, or null on failure
     * 
     */
    public OpHistIDInfo readFileData()
    {
        OpHistIDInfo objIDInfo = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;

        try
        {
            synchronized (m_Lock)
            {
                // A null path would make the File constructor throw, so it is reported as 16090 up
                // front, and an empty path is too.
                if (m_sIDInfoFilePath == null || m_sIDInfoFilePath.isEmpty())
                {
                    this.m_objErrorInfo = new ErrorInfo(16090,
                            "readFileData(): Invalid member (m_sIDInfoFilePath) file path value");
                    return null;
                }

                objFile = new File(m_sIDInfoFilePath);

                // A missing file gets its own code, 19751, which OpHistIDSetting treats as no ID
                // stored rather than as an error.
                if (!objFile.exists())
                {
                    this.m_objErrorInfo = new ErrorInfo(19751,
                            "readFileData(): Operation history ID file does not exists");
                    return null;
                }

                objIDInfo = new OpHistIDInfo();
                // A new JAXB context and a new schema are built on every call; nothing is cached
                // between reads.
                jaxbcontext = JAXBContext.newInstance(OpHistIDInfo.class);
                objUnmarshaller = jaxbcontext.createUnmarshaller();

                // Validate the XML against the xsd file

                SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
                // If the schema resource cannot be found, getResource returns null and the toURI
                // call throws NullPointerException, which is reported as 16094.
                URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/OpHistUniqueIDInfo.xsd")
                        .toURI();

                Schema schema = sf.newSchema(new Source[] { new StreamSource(uri.toString()) });
                // With the schema set, a file that does not match the XSD fails during unmarshal
                // instead of producing a partly filled object.
                objUnmarshaller.setSchema(schema);

                // Unmarshall from XML file
                objIDInfo = (OpHistIDInfo) objUnmarshaller.unmarshal(new File(m_sIDInfoFilePath));

                if (objIDInfo == null)
                {
                    this.m_objErrorInfo = new ErrorInfo(16091,
                            "readFileData(): Unmarshalled Object is null");
                    return null;
                }
                return objIDInfo;
            }
        }
        catch (URISyntaxException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16092, ex);
        }
        catch (UnsupportedOperationException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16093, ex);
        }
        catch (SAXException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19760, ex);
        }
        catch (SecurityException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19752, ex);
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16094, ex);
        }
        catch (UnmarshalException ex)
        {
            // UnmarshalException is caught before JAXBException because it is a subclass; Java
            // rejects a subclass catch placed after its superclass, and moving it would lose code
            // 19753.
            this.m_objErrorInfo = new ErrorInfo(19753, ex);
        }
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19754, ex);
        }
        catch (JAXBException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19755, ex);
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16095, ex);
        }
        // Reached only after one of the catches; the normal path returns from inside the lock.
        return null;
    }

    /**
     * Stores the data of OpHistIDInfo into xml file
     * 
     * @param OpHistIDInfo
     *            objIDInfo - Object of OpHistIDInfo
     * @return boolean true - if successfully stored into file false - if storing fails
     * 
     */
    public boolean writeFileData(OpHistIDInfo objIDInfo)
    {
        JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;
        File objFile = null;
        FileWriter objFileWriter = null;

        try
        {
            synchronized (m_Lock)
            {
                // A null object is refused before the file is opened, so the existing file is left
                // as it was.
                if (null == objIDInfo)
                {
                    this.m_objErrorInfo = new ErrorInfo(16096, "writeFileData(): Invalid Argument");
                    return false;
                }

                objFile = new File(m_sIDInfoFilePath);

                if (!objFile.exists())
                {
                    // Creates any missing parent folders on the first write; a path with no parent
                    // directory makes getParentFile return null, which ends in the
                    // NullPointerException catch.
                    objFile.getParentFile().mkdirs();
                }

                // Construct a JAXB Context for the packages
                jaxbcontext = JAXBContext.newInstance(OpHistIDInfo.class);
                objMarshaller = jaxbcontext.createMarshaller();

                // Validate the XML against the xsd file

                SchemaFactory sf = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
                java.net.URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/OpHistUniqueIDInfo.xsd")
                        .toURI();

                Schema schema = sf.newSchema(new Source[] { new StreamSource(uri.toString()) });

                // Use the JAXB Marshaller instance to write the Xml file
                objMarshaller.setSchema(schema);
                // Formatted output writes indented XML; the schema set above makes marshal fail
                // with MarshalException when the object does not fit the XSD.
                objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

                StringWriter objStringWriter = new StringWriter();
                objMarshaller.marshal(objIDInfo, objStringWriter);

                // Opening with append false empties any existing file at this point, after the
                // schema is loaded and the object is marshalled.
                objFileWriter = new FileWriter(this.m_sIDInfoFilePath, false);
                objFileWriter.write(objStringWriter.toString());
                objFileWriter.close();
                // Setting the writer to null after a clean close tells the finally block there is
                // nothing left to close, so it closes the writer only on the exception paths.
                objFileWriter = null;
            }
        }
        catch (URISyntaxException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16097, ex);
            return false;
        }
        catch (NullPointerException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16098, ex);
            return false;
        }
        catch (UnsupportedOperationException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16099, ex);
            return false;
        }
        catch (SAXException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19761, ex);
            return false;
        }
        catch (PropertyException ex)
        {
            // PropertyException and MarshalException are subclasses of JAXBException, so they must
            // stay above its catch to keep their own codes.
            this.m_objErrorInfo = new ErrorInfo(19762, ex);
            return false;
        }
        catch (IOException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19763, ex);
            return false;
        }
        catch (MarshalException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19757, ex);
            return false;
        }
        catch (IllegalArgumentException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19758, ex);
            return false;
        }
        catch (JAXBException ex)
        {
            this.m_objErrorInfo = new ErrorInfo(19759, ex);
            return false;
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(16100, ex);
            return false;
        }
        finally
        {
            try
            {
                // Close errors here are only logged, because the try block or a catch has already
                // decided the result.
                if(null != objFileWriter)
                {
                    objFileWriter.close();
                }
            }
            catch (IOException ex)
            {
                DCALogManager.Error("Operation History ID File\twriteFileData(): IOException while closing the streams",
                        16107, ex);
            }
        }
        // Reached only when the whole locked block ran without an exception; every failure path
        // has already returned false.
        return true;
    }
    
    /**
     * Treats a file that does not exist as deleted and returns true; only a failed delete of an
     * existing file returns false with 15513.
     */
    public boolean deleteFile()
    {
        File objFile = null;

        try
        {
            synchronized (m_Lock)
            {
                objFile = new File(this.m_sIDInfoFilePath);

                if (objFile.exists())
                {
                    if (!objFile.delete())
                    {
                        this.m_objErrorInfo = new ErrorInfo(15513, "Operation history ID file Delete Error");
                        return false;
                    }
                }
            }
        }
        catch (Exception ex)
        {
            this.m_objErrorInfo = new ErrorInfo(15566, ex);
            return false;
        }
        return true;
    }
}
