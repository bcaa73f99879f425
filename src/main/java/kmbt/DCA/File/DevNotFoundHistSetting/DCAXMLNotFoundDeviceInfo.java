/*
 * Saves a list of device records to an XML file and reads it back, using JAXB with an XSD schema
 * from the classpath so that both reading and writing are validated. Read and write share one
 * static lock, so all instances run their file access one at a time, whatever path each uses.
 * Neither method throws: on failure each returns null or false and stores an ErrorInfo whose code
 * depends on the exception type, which callers fetch through getErrorInfo. A write wraps the list
 * in a DCANotFoundDeviceSetup inside a DCANotFoundDeviceInfo root, and a read returns that root.
 */
package kmbt.DCA.File.DevNotFoundHistSetting;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

import org.xml.sax.SAXException;

public class DCAXMLNotFoundDeviceInfo {
    /**
     * Set once by the constructor and used by both read and write.
     */
    private String m_sDevNotFoundHistSettingFilePath;
    /**
     * Set only on failure paths, so a later successful call leaves the earlier value in place.
     */
    private ErrorInfo m_objErrorInfo;
    /**
     * Static, so the lock is shared by every instance rather than held per file.
     */
    private static final Object m_Lock = new Object();

    /**
     * Returns the error from the latest failed read or write, or null if neither has failed yet.
     */
    public ErrorInfo getErrorInfo() {
        return m_objErrorInfo;
    }

    /**
     * Only stores the path; the file is not touched until readFileData or writeFileData runs.
     */
    public DCAXMLNotFoundDeviceInfo(String sFilePath) throws Exception {
        try {
            this.m_sDevNotFoundHistSettingFilePath = sFilePath;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns an empty root object if the file is absent, the parsed root on success, and null
     * with m_objErrorInfo set on any failure.
     */
    public DCANotFoundDeviceInfo readFileData() {
        DCANotFoundDeviceInfo objDCANotFoundDeviceInfo = null;
        JAXBContext jaxbcontext = null;
        Unmarshaller objUnmarshaller = null;
        File objFile = null;

        try {
            synchronized (m_Lock) {

                objFile = new File(this.m_sDevNotFoundHistSettingFilePath);
                objDCANotFoundDeviceInfo = new DCANotFoundDeviceInfo();

                // A missing file counts as an empty history, not an error, so no ErrorInfo is
                // recorded.
                if (!objFile.exists()) {
                    return objDCANotFoundDeviceInfo;
                }
                jaxbcontext = JAXBContext.newInstance(new Class[] { DCANotFoundDeviceInfo.class });
                objUnmarshaller = jaxbcontext.createUnmarshaller();
                SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
                // If the schema is not on the classpath, getResource returns null and the
                // resulting NullPointerException is recorded with code 15360.
                URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/DeviceNotFoundHistory.xsd").toURI();
                Schema schema = sf.newSchema(new Source[] { new StreamSource(uri.toString()) });
                // With the schema set, a document that does not match the XSD fails with an
                // UnmarshalException rather than producing a partly filled object.
                objUnmarshaller.setSchema(schema);
                objDCANotFoundDeviceInfo = (DCANotFoundDeviceInfo) objUnmarshaller.unmarshal(new File(this.m_sDevNotFoundHistSettingFilePath));
                if (objDCANotFoundDeviceInfo == null) {
                    this.m_objErrorInfo = new ErrorInfo(15374, "Unmarshalled Object is null");
                    return null;
                }
                return objDCANotFoundDeviceInfo;

            }
        }catch (URISyntaxException ex) {
            this.m_objErrorInfo = new ErrorInfo(15380, ex);
        } catch (UnsupportedOperationException ex) {
            this.m_objErrorInfo = new ErrorInfo(15375, ex);
        } catch (SAXException ex) {
            this.m_objErrorInfo = new ErrorInfo(14809, ex);
        } catch (SecurityException ex) {
            this.m_objErrorInfo = new ErrorInfo(14801, ex);
        } catch (NullPointerException ex) {
            this.m_objErrorInfo = new ErrorInfo(15360, ex);
        } catch (UnmarshalException ex) {
            this.m_objErrorInfo = new ErrorInfo(14802, ex);
        } catch (IllegalArgumentException ex) {
            this.m_objErrorInfo = new ErrorInfo(14803, ex);
        } catch (JAXBException ex) {
            this.m_objErrorInfo = new ErrorInfo(14804, ex);
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(15361, ex);
        }

        return null;
    }

    /**
     * Replaces the file contents with exactly the given list and returns true, or returns false
     * with m_objErrorInfo set. A null list is rejected before the lock is taken.
     */
    public boolean writeFileData(List<DCADeviceInfo> lstDCADeviceInfo) {
        JAXBContext jaxbcontext = null;
        Marshaller objMarshaller = null;
        File objFile = null;

        DCANotFoundDeviceInfo objDCANotFoundDeviceInfo = null;
        OutputStreamWriter outStream = null;
        try {

            if(lstDCADeviceInfo==null){
                this.m_objErrorInfo = new ErrorInfo(15362,"writeFileData: Invalid Argument");
                return false;
            }
            synchronized (m_Lock) {

                objFile = new File(m_sDevNotFoundHistSettingFilePath);
                // For a bare file name getParentFile returns null, and the resulting
                // NullPointerException is recorded as 15376.
                if (!objFile.exists()) {
                    objFile.getParentFile().mkdirs();
                }

                objDCANotFoundDeviceInfo = new DCANotFoundDeviceInfo();

                DCANotFoundDeviceSetup objDCANotFoundDeviceSetup = new DCANotFoundDeviceSetup();
                objDCANotFoundDeviceSetup.setDeviceInfoList(lstDCADeviceInfo);

                objDCANotFoundDeviceInfo.setDCANotFoundDeviceList(objDCANotFoundDeviceSetup);

                jaxbcontext = JAXBContext.newInstance(new Class[] { DCANotFoundDeviceInfo.class });
                objMarshaller = jaxbcontext.createMarshaller();
                SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
                URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/DeviceNotFoundHistory.xsd").toURI();
                Schema schema = sf.newSchema(new Source[] { new StreamSource(uri.toString()) });
                // Validation on write means a list that breaks the schema raises a
                // MarshalException before the file is opened, so the old file stays as it was.
                objMarshaller.setSchema(schema);

                objMarshaller.setProperty("jaxb.formatted.output", Boolean.valueOf(true));

                StringWriter objBuffer = new StringWriter();
                objMarshaller.marshal(objDCANotFoundDeviceInfo, objBuffer);
                // Passing false opens the file in truncate mode, so old contents are replaced
                // rather than appended to. A path that cannot be opened throws
                // FileNotFoundException, which is caught as IOException with code 14812.
                outStream = new OutputStreamWriter(new FileOutputStream(m_sDevNotFoundHistSettingFilePath,false), "UTF-8");
                outStream.write(objBuffer.toString());
                outStream.close();
                // Nulled after closing so that the finally block does not close the writer a
                // second time.
                outStream=null;

            }

            return true;
        } catch (URISyntaxException ex) {
            this.m_objErrorInfo = new ErrorInfo(15381, ex);
        } catch (NullPointerException ex) {
            this.m_objErrorInfo = new ErrorInfo(15376, ex);
        } catch (UnsupportedOperationException ex) {
            this.m_objErrorInfo = new ErrorInfo(15377, ex);
        } catch (SAXException ex) {
            this.m_objErrorInfo = new ErrorInfo(14810, ex);
        } catch (PropertyException ex) {
            this.m_objErrorInfo = new ErrorInfo(14811, ex);
        } catch (IOException ex) {
            this.m_objErrorInfo = new ErrorInfo(14812, ex);
        } catch (MarshalException ex) {
            // MarshalException and PropertyException are subclasses of JAXBException, so they must
            // be caught before it.
            this.m_objErrorInfo = new ErrorInfo(15378, ex);
        } catch (IllegalArgumentException ex) {
            this.m_objErrorInfo = new ErrorInfo(14807, ex);
        } catch (JAXBException ex) {
            this.m_objErrorInfo = new ErrorInfo(14808, ex);
        } catch (Exception ex) {
            this.m_objErrorInfo = new ErrorInfo(15363, ex);
        }finally{
            // If writing failed, the writer is still open here and gets closed. Errors while
            // closing are only logged and do not change the false result.
            try {
            if (outStream != null) {
                outStream.close();
                outStream = null;
            }
            } catch (IOException ex) {
                DCALogManager.Error("Not Found Device Info\twriteFileData(): IOException occured while closing the file stream.", 15573, ex);
            } catch (Exception ex) {
                DCALogManager.Error("Not Found Device Info\twriteFileData(): Exception occured while closing the file stream.", 15574, ex);
            }
        }

        return false;
    }
}
