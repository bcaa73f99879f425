/*
 * Writes and deletes the plugin version XML file at a path given at construction. A write first
 * checks the version and creates any missing parent directories. It then wraps the version in a
 * CSRCDCAProductsPluginVersion document and marshals it with JAXB as formatted UTF-8, replacing
 * any previous content. A static lock serializes writes and deletes across all instances, and
 * every failure returns false after storing a distinct ErrorInfo.
 */
package kmbt.DCA.File.ProductsPluginVersion;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

public class ProductsPluginVersionXmlSetting
{

	private String m_sProductsPluginVersionFilepath;
	private ErrorInfo m_objErrorInfo;
	/**
	 * The lock is static so that separate instances pointing at the same file cannot write and
	 * delete at the same time.
	 */
	private static final Object m_Lock = new Object();

	public ProductsPluginVersionXmlSetting(String sFilepath)
	{
		m_sProductsPluginVersionFilepath = sFilepath;
	}

	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}

	public boolean writeProductsPluginVersion(String sVersion)
	{
		CSRCDCAProductsPluginVersion objCsrcdcaProductsPluginVersion = null;
		PluginVersionInfo objPluginVersionInfo = null; 


		File objFile = null;

		try
		{
			synchronized (m_Lock)
			{
				// The version is checked before the file system is touched, so an empty version
				// never overwrites an existing file.
				if (sVersion == null || sVersion.isEmpty())
				{
					m_objErrorInfo = new ErrorInfo(18496, "writeProductsPluginVersion(): Version input null or empty.");
					return false; 
				}
				
				objFile = new File(m_sProductsPluginVersionFilepath);
				
				
				
				if (!objFile.exists())
				{
					// A path with no parent makes getParentFile return null, and the resulting
					// NullPointerException is reported by its own catch below. The result of
					// mkdirs is ignored; if a directory could not be created, the failure surfaces
					// later as a FileNotFoundException in writeFileData.
					objFile.getParentFile().mkdirs(); 
				}
				
				objPluginVersionInfo = new PluginVersionInfo();
				objPluginVersionInfo.setVersion(sVersion);
				
				objCsrcdcaProductsPluginVersion = new CSRCDCAProductsPluginVersion();
				objCsrcdcaProductsPluginVersion.setPluginVersionInfo(objPluginVersionInfo);

				if (!writeFileData(objCsrcdcaProductsPluginVersion))
				{
					return false;
				}
			}
		}
		catch (SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(18497, ex);
			return false;
		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(18498,	ex);
			return false;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18499, ex);
			return false;
		}

		return true;
	}

	
	
	
	public boolean deleteProductPluginFile()
	{
		File objFile = null;

		try
		{
			synchronized (m_Lock)
			{
				objFile = new File(m_sProductsPluginVersionFilepath);

				// A file that is already absent counts as success, so deleting twice returns true
				// both times.
				if (objFile.exists())
				{
					if (!objFile.delete())
					{
						m_objErrorInfo = new ErrorInfo(15014, "Delete Product plugin file Error");
						return false;
					}
				}
			}
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15158, ex);
			return false;
		}
	
		return true; 
		
	}

	private boolean writeFileData(
			CSRCDCAProductsPluginVersion objCsrcdcaProductsPluginVersion)
	{
		JAXBContext jaxbcontext = null; 
		Marshaller objMarshaller = null;
		OutputStreamWriter outStream = null;

		try
		{
			// A new JAXBContext is built on every write. Because the append flag is false, the
			// FileOutputStream truncates any existing file before the document is written.
			jaxbcontext = JAXBContext
					.newInstance(CSRCDCAProductsPluginVersion.class);
			objMarshaller = jaxbcontext.createMarshaller();
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true); 
			outStream = new OutputStreamWriter(new FileOutputStream(
					m_sProductsPluginVersionFilepath, false), "UTF-8");
			objMarshaller.marshal(objCsrcdcaProductsPluginVersion, outStream);
			// Closing here flushes the writer, so the buffered XML reaches disk before success is
			// reported. Setting it to null keeps the finally block from closing it again.
			outStream.close();
			outStream = null;
			return true;
		}
		catch (SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(18500, ex);
		}
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo = new ErrorInfo(18501, ex);
		}
		catch (FileNotFoundException ex)
		{
			m_objErrorInfo = new ErrorInfo(18502, ex);
		}
		catch (IOException ex)
		{
			m_objErrorInfo = new ErrorInfo(18503, ex);
		}
		catch (PropertyException ex)
		{
			m_objErrorInfo = new ErrorInfo(
					18504, ex);
		}
		catch (MarshalException ex)
		{
			m_objErrorInfo = new ErrorInfo(
					18505, ex);
		}
		catch (JAXBException ex)
		{
			m_objErrorInfo = new ErrorInfo(18506, ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(18507, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(18508, ex);
		}
		finally
		{
			// A live stream reaches this point only after an exception, so a partial file stays in
			// place and a close failure is only logged.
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
				DCALogManager.Error("Products Plugin Version File\tFailed to close Managed Device File",18509, ex);
			}
		}

		return false;
	}

	
	
}
