/*
 * Reads, writes and deletes one XML file that holds a DCACounterJobIDInfo, at a path fixed when
 * the object is built. readFileData parses the file with DOCTYPE declarations rejected and checks
 * it against the DCACounterJobUniqueIDInfo.xsd found on the classpath while it unmarshals.
 * writeFileData checks the object against the same schema while it marshals it as indented XML
 * over the file. readFileData and deleteFile run inside one static lock shared by every instance.
 * No method throws: each returns null or false and stores an ErrorInfo, with its own code per
 * exception type, for getErrorInfo to return.
 */
package kmbt.DCA.File.DCACounterJobIDFile;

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

import javax.xml.XMLConstants;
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
import org.xml.sax.XMLReader;

/**
 * Instances hold only a path and the last error, and each read or write builds its own JAXB
 * context and schema, so no parsed state carries over between calls.
 */
public class DCACounterJobIDXMLSetting {

	//============================================================================================================================================
	// Private Variables
	//============================================================================================================================================

	private String						m_sIDInfoFilePath;
	/**
	 * Holds the most recent failure only, and no method clears it on success, so it is meaningful
	 * only right after a call that returned null or false.
	 */
	private ErrorInfo					m_objErrorInfo;

	// create lock Object for synchronization
	private static final Object	m_Lock = new Object();

	//============================================================================================================================================
	// Getters
	//============================================================================================================================================

	/*******************************************************************************
	* Description	: Returns a reference of ErrorInfo object
	*******************************************************************************/
	public ErrorInfo getErrorInfo() {
		return m_objErrorInfo;
	}

	//============================================================================================================================================
	// Constructor
	//============================================================================================================================================

	/*******************************************************************************
	* Description	: Constructor taking the path of the counter job ID file
	*******************************************************************************/
	public DCACounterJobIDXMLSetting(String sFilePath) throws Exception {
		try {
			// assign file path
			m_sIDInfoFilePath	= sFilePath;
		} catch (Exception e) {
			throw e;
		}
	}

	//============================================================================================================================================
	// Public Methods
	//============================================================================================================================================

	/*******************************************************************************
	 * Description:	This method is used to read the counter job ID XML file and
	 * 					validate it against its schema.
	 *
	 * Arguments	:	None
	 *
	 * Return Value	:		DCACounterJobIDInfo object ; if succeeded
	 *									null ; if failed
	*******************************************************************************/
	public DCACounterJobIDInfo readFileData() {
		//objIDInfo Container
		DCACounterJobIDInfo						objIDInfo = null;
		// JAXB context/Unmarshaller for reading ID info from XML file
		JAXBContext												jaxbcontext			= null;
		Unmarshaller											objUnmarshaller  = null;
		// File Class Object Reference
		File														objFile = null;
		try {
			synchronized(m_Lock) {
				// A null or empty path is rejected here, before any File is built, and is given
				// its own error code.
				if ((m_sIDInfoFilePath == null) || (m_sIDInfoFilePath.isEmpty())) {
					m_objErrorInfo	= new ErrorInfo(19328,"readFileData(): Invalid member (m_sIDInfoFilePath) file path value");
					return null;
				}
				//create file object
				objFile =	new File(m_sIDInfoFilePath);
				// check file existence ;  if not exists just return
				if (!objFile.exists()) {
					// A missing file is reported as an error rather than as an empty result, so
					// callers must read getErrorInfo to tell it apart from a parse or schema
					// failure.
					m_objErrorInfo	= new ErrorInfo(19900,"readFileData(): DCA counter job ID file does not exists");
					return null;
				}
				objIDInfo				= new DCACounterJobIDInfo();
				//Create JaxbContext for reading ID information from XML Document
				jaxbcontext			= JAXBContext.newInstance(DCACounterJobIDInfo.class);
				// create unmarshaller
				objUnmarshaller	= jaxbcontext.createUnmarshaller();
				//create XML schema Factory Object
				SchemaFactory sf	= SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
				// getResource returns null when the xsd is not visible to the context class
				// loader; toURI then throws NullPointerException, which lands in the 19332 branch
				// below.
				URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/DCACounterJobUniqueIDInfo.xsd").toURI();
				Schema schema = sf.newSchema(new Source[] { new StreamSource(uri.toString()) });
				// With a schema set, unmarshal validates as it reads, so a document that parses
				// but breaks the xsd throws UnmarshalException instead of yielding a partly filled
				// object.
				objUnmarshaller.setSchema(schema);
				// parse with DOCTYPE declarations disallowed to block external entities
				SAXParserFactory spf = SAXParserFactory.newInstance();
				spf.setNamespaceAware(true);
				// If the parser does not recognise or support this feature, setFeature throws a
				// SAXException subtype, caught as 19901. A ParserConfigurationException from here
				// or from newSAXParser falls through to the general Exception branch.
				spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				XMLReader xmlReader = spf.newSAXParser().getXMLReader();
				// The file is passed to the SAX reader by its URI string rather than as a stream,
				// so the parser opens and closes it itself.
				objIDInfo = (DCACounterJobIDInfo) objUnmarshaller.unmarshal(new SAXSource(xmlReader, new InputSource(new File (m_sIDInfoFilePath).toURI().toString())));
				if (objIDInfo == null) {
					m_objErrorInfo	= new ErrorInfo(19329,"readFileData(): Unmarshalled Object is null");
					return null;
				}
				return objIDInfo;
			}
		}
		catch (URISyntaxException ex) {
			m_objErrorInfo	= new ErrorInfo(19330,ex);
		}
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo	= new ErrorInfo(19331,ex);
		}
		catch (SAXException ex) {
			m_objErrorInfo	= new ErrorInfo(19901,ex);
		}
		catch (SecurityException ex) {
			m_objErrorInfo	= new ErrorInfo(19902,ex);
		}
		catch (NullPointerException ex) {
			m_objErrorInfo	= new ErrorInfo(19332,ex);
		}
		catch (UnmarshalException ex) {
			// UnmarshalException is a JAXBException, so this branch must stay ahead of the
			// JAXBException branch to keep its own code.
			m_objErrorInfo	= new ErrorInfo(19903,ex);
		}
		catch (IllegalArgumentException ex) {
			m_objErrorInfo	= new ErrorInfo(19904,ex);
		}
		catch (JAXBException ex) {
			m_objErrorInfo	= new ErrorInfo(19905,ex);
		}
		catch (Exception ex) {
			m_objErrorInfo	= new ErrorInfo(19333, ex);
		}
		// Reached only after a catch branch has stored the error, because every success or
		// early-failure path returns from inside the lock.
		return null;
	}

	/*******************************************************************************
	* Description	: Function used to write DCACounterJobIDInfo Object  into XML file
	* Parameters	: objIDInfo : Reference to DCACounterJobIDInfo Object
	* Return Value: true if successfully written else false
	*******************************************************************************/
	public boolean  writeFileData(DCACounterJobIDInfo objIDInfo) {
		// JAXB context/Marshaller for writing ID info into XML file
		JAXBContext												jaxbcontext			= null;
		Marshaller												objMarshaller  = null;
		// File Class Object Reference
		File														objFile = null;
		// objFileWriter: A FileWriter Object used for the ID file
		FileWriter												objFileWriter		= null;
		try {
			// Only the argument is checked here. A null path makes new File throw
			// NullPointerException, which is recorded under 19336.
			if (objIDInfo == null) {
				m_objErrorInfo	= new ErrorInfo(19334,"writeFileData(): Invalid Argument");
				return false;
			}
			// create file object
			objFile = new File(m_sIDInfoFilePath);
			// IF ID file does not exists create its parent directory
			if (!objFile.exists()) {
				File objParentDir = objFile.getParentFile();
				// A bare file name has no parent, so no directory is made and the relative path
				// resolves against the working directory. The result of mkdirs is ignored; if it
				// fails, the FileWriter below throws an IOException.
				if (objParentDir != null)
					objParentDir.mkdirs();		// Just create Directory
			}
			//Create JaxbContext for writing ID information into XML Document
			jaxbcontext			= JAXBContext.newInstance(DCACounterJobIDInfo.class);
			// create marshaller for writing ID info into XML file
			objMarshaller		= jaxbcontext.createMarshaller();
			//create XML schema Factory Object
			SchemaFactory sf	= SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			URI uri				= Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/DCACounterJobUniqueIDInfo.xsd").toURI();
			Schema schema = sf.newSchema(new Source[] { new StreamSource(uri.toString()) });
			// set Schema on the Marshaller object to validate ID info Structure
			objMarshaller.setSchema(schema);
			// Indents the XML output. A property the implementation rejects surfaces as
			// PropertyException, caught under 19907.
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,true);
			// Write ID info with formatted output into memory first
			StringWriter objStringWriter = new StringWriter();
			objMarshaller.marshal(objIDInfo , objStringWriter);
			// Create File Writer Object with overwriting old data
			objFileWriter		= new FileWriter(m_sIDInfoFilePath, false);
			objFileWriter.write(objStringWriter.toString());
			// flush and close file writer object
			objFileWriter.close();
			// Clearing the reference after the explicit close stops the finally block from closing
			// the writer a second time.
			objFileWriter = null;
			return true;
		}
		catch (URISyntaxException ex) {
			m_objErrorInfo	= new ErrorInfo(19335,ex);
		}
		catch (NullPointerException ex) {
			m_objErrorInfo	= new ErrorInfo(19336,ex);
		}
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo	= new ErrorInfo(19337,ex);
		}
		catch (SAXException ex) {
			m_objErrorInfo	= new ErrorInfo(19906, ex);
		}
		catch (PropertyException ex) {
			// PropertyException and MarshalException are both JAXBException subtypes, so they must
			// stay above that branch to keep their own codes.
			m_objErrorInfo	= new ErrorInfo(19907,ex);
		}
		catch (IOException ex) {
			m_objErrorInfo	= new ErrorInfo(19908,ex);
		}
		catch (MarshalException ex) {
			m_objErrorInfo	= new ErrorInfo(19909,ex);
		}
		catch (IllegalArgumentException ex) {
			m_objErrorInfo	= new ErrorInfo(19910,ex);
		}
		catch (JAXBException ex) {
			m_objErrorInfo	= new ErrorInfo(19911,ex);
		}
		catch(Exception ex) {
			m_objErrorInfo	= new ErrorInfo(19338,ex);
		}
		finally {
			try {
				if(objFileWriter != null)
					objFileWriter.close();
			} catch (IOException ex) {
				// A close failure here is only logged; it neither replaces m_objErrorInfo nor
				// changes the false return.
				DCALogManager.Error("Operation History ID File\twriteFileData(): IOException while closing the streams", 19339, ex);
					
			}
		}
		return false;
	}

	/*******************************************************************************
	* Description	: Method used to delete Operation History's ID
	* Arguments		: None
	* Return Value: true if succeeded else false upon failure
	*******************************************************************************/
	public boolean deleteFile() {
		// File Class Object Reference
		File		objFile	= null ;
		try {
			//Synchronize Operation
			synchronized(m_Lock) {
				objFile = new File(m_sIDInfoFilePath);
				// A file that is already absent counts as deleted, so the method returns true.
				if (objFile.exists()) {
					// delete file 
					if (!objFile.delete()) {
						// File.delete reports failure only as false and gives no reason, so a
						// fixed message is stored.
						m_objErrorInfo	= new ErrorInfo(15902,"Operation history ID file Delete Error");
						return false;
					}
				}
			}
			return true;
		}
		catch (Exception ex) {
			// Covers failures such as a NullPointerException from a null path, since this method
			// does not check the path before building the File.
			m_objErrorInfo	= new ErrorInfo(15903,ex);
		}
		return false;
	}
}
