/*
 * Reads the service settings XML into a DCAServiceConfigSetup with JAXB, validating it against
 * DCAConfigSetting.xsd loaded from the class path. getConfigSetting serializes reads on a lock
 * shared by all instances. It hands back a defaults-only object whenever readFileData reports
 * failure. readFileData records failures other than a missing file in an ErrorInfo that
 * getErrorInfo exposes afterwards.
 */
package kmbt.DCA.File.ConfigSetting;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.net.URI;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import kmbt.DCA.Common.ErrorInfo;

public class DCAServiceXmlConfigSetting {

	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
	
	/**
	 * Starts from a fresh default object and replaces it on failure, so a partly filled result is
	 * never returned. With a null path, isEmpty throws inside readFileData, which catches the
	 * exception and returns false.
	 */
	public DCAServiceConfigSetup getConfigSetting(String sFilePath)
	{
		DCAServiceConfigSetup objConfigSetting = null;
		boolean bReturn = false;
		
		try {
			
			synchronized(m_Lock)
			{
				objConfigSetting = new DCAServiceConfigSetup();
				
				bReturn = readFileData(objConfigSetting, sFilePath);
				
				if(bReturn == false)
				{
					objConfigSetting = new DCAServiceConfigSetup();
				}
			}
		} 
		catch(Exception ex){}
		
		return objConfigSetting;
	}
	
	private boolean readFileData(DCAServiceConfigSetup objDCAServiceConfigSetup, String sFilePath)
	{
		JAXBContext jaxbcontext = null;
		Unmarshaller objUnmarshaller = null;
		File file = null;
		
		DCAServiceConfigSetup temp = null;	

		try 
		{
			if(objDCAServiceConfigSetup == null)
			{
				m_objErrorInfo = new ErrorInfo(15365, "readFileData: Invalid Function Parameter...");
				return false;
			}
			
			if(sFilePath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(15366, "readFileData: Invalid Function Parameter...");
				return false;
			}

			file = new File(sFilePath);
			
			// A missing file skips this block and returns false without setting an error, so
			// getErrorInfo may still hold an earlier error or null.
			if(file.exists())
			{
	    		jaxbcontext = JAXBContext.newInstance(DCAServiceConfigSetup.class);
	    		
	    		objUnmarshaller = jaxbcontext.createUnmarshaller();
	    				
				SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
				// getResource returns null when the schema is not on the class path. The resulting
				// NullPointerException is caught below and the read fails.
				URI uri = Thread.currentThread().getContextClassLoader().getResource("kmbt/DCA/Xsd/DCAConfigSetting.xsd").toURI();
				Schema schema = sf.newSchema(new StreamSource(uri.toString()));
				
				objUnmarshaller.setSchema(schema);

				// Parse the file with external entities and external DTDs disabled
				SAXParserFactory spf = SAXParserFactory.newInstance();
				spf.setNamespaceAware(true);
				spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				XMLReader xmlReader = spf.newSAXParser().getXMLReader();
				
				// With the schema set, a file that breaks the XSD throws UnmarshalException, which
				// is caught and recorded below. Defaults are then used instead of partial values.
				temp = (DCAServiceConfigSetup)objUnmarshaller.unmarshal(new SAXSource(xmlReader, new InputSource(file.toURI().toString())));
				
				if(temp==null)
				{
					m_objErrorInfo = new ErrorInfo(15373, "Unmarshalled object is Null");
					return false;
				}
				else
				{
					objDCAServiceConfigSetup.copyFrom(temp);
					
					return true;
				}
			}
		}
		catch (SecurityException sex)
		{
			m_objErrorInfo = new ErrorInfo(15374, sex);
		}
		catch (NullPointerException nex)
		{
			m_objErrorInfo = new ErrorInfo(15375, nex);
		}
		catch (UnmarshalException unex)
		{
			m_objErrorInfo = new ErrorInfo(15376, unex);
		}
		catch (IllegalArgumentException iex)
		{
			m_objErrorInfo = new ErrorInfo(15377, iex);
		}
		catch (JAXBException jex) 
		{
			m_objErrorInfo = new ErrorInfo(15378, jex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15379, ex);
		}
		finally
		{				
			temp = null;
		}

		return false;
	}
	
	private ErrorInfo m_objErrorInfo;
	
	/**
	 * The lock is static, so reads through different instances also wait for each other.
	 */
	private static final Object m_Lock = new Object();

}
