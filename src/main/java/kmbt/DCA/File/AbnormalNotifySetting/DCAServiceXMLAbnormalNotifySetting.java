/*
 * Reads, writes and deletes one abnormal-notification XML file with JAXB, holding a single static
 * lock so these operations on any instance in the same JVM never overlap. Each method builds its
 * own JAXBContext, reports success by its return value and keeps the latest failure in
 * m_objErrorInfo, which is never reset. Reading requires the file to exist, while writing creates
 * the file and its parent directories first.
 */
package kmbt.DCA.File.AbnormalNotifySetting;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import kmbt.DCA.Common.ErrorInfo;

/****************************************************************
* Name: DCAServiceXMLAbnormalNotifySetting
* Description: manage XML-file information
* 
****************************************************************/
public class DCAServiceXMLAbnormalNotifySetting 
{
	/**
	 * The lock is static, so it serialises file access across every instance, not per path, and it
	 * does not coordinate with other processes.
	 */
	private static final Object    m_Lock = new Object();        
	private String		m_sAbnormalNotifySettingFilePath;
	private ErrorInfo			m_objErrorInfo;

	public DCAServiceXMLAbnormalNotifySetting(String sFilePath) {
		try{
			this.m_sAbnormalNotifySettingFilePath = sFilePath;
		}
		catch(Exception e){
			throw e;
		}
	}
	
	public ErrorInfo getErrorInfo(){
		return m_objErrorInfo;
	}
	
	public DCAServiceAbnormalNotifyInfo readFileData()
	{
		DCAServiceAbnormalNotifyInfo	objDCAServiceAbnormalNotifyInfo = null;
		JAXBContext						jaxbcontext = null;
		Unmarshaller					objUnmarshaller = null;
		File							objFile = null;
		
		try{
			synchronized (m_Lock)
			{
				objFile = new File(this.m_sAbnormalNotifySettingFilePath);
				if(!objFile.exists()){
					m_objErrorInfo = new ErrorInfo(11808, "DCAServiceXMLAbnormalNotifySetting : readFileData file does not exist");
					return null; 
				}
				// This instance is replaced by the unmarshalled result below, so the file's
				// content, not these defaults, is what gets returned.
				objDCAServiceAbnormalNotifyInfo = new DCAServiceAbnormalNotifyInfo();
				
				jaxbcontext = JAXBContext.newInstance(DCAServiceAbnormalNotifyInfo.class);
				objUnmarshaller = jaxbcontext.createUnmarshaller();
				// parse without DTDs or external entities
				XMLInputFactory objInputFactory = XMLInputFactory.newInstance();
				objInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
				objInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
				// The try-with-resources closes the input stream even when unmarshalling throws.
				try (FileInputStream objInputStream = new FileInputStream(this.m_sAbnormalNotifySettingFilePath)) {
					XMLStreamReader objReader = objInputFactory.createXMLStreamReader(objInputStream);
					objDCAServiceAbnormalNotifyInfo = (DCAServiceAbnormalNotifyInfo)objUnmarshaller.unmarshal(objReader);
				}
				return objDCAServiceAbnormalNotifyInfo;
			}
		}catch(SecurityException ex){
			m_objErrorInfo = new ErrorInfo(11800, ex);	
		}catch(NullPointerException ex){
			m_objErrorInfo = 	new ErrorInfo(15176,  ex);
		}catch(UnmarshalException ex){
			m_objErrorInfo = new ErrorInfo(11801,  ex);
		}catch(IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(11802, ex);
		}catch(JAXBException ex){
			m_objErrorInfo = 	new ErrorInfo(11803,  ex);
		}catch(Exception ex){
			m_objErrorInfo = 	new ErrorInfo(15177,  ex);
		}
		return null;
	}
	
	public boolean writeFileData(DCAServiceAbnormalNotifyInfo objDCAServiceAbnormalNotifyInfo){
		JAXBContext		jaxbcontext = null;
		Marshaller		objMarshaller = null;
		File				 objFile = null;
		try
		{
			if(objDCAServiceAbnormalNotifyInfo == null)
			{
				m_objErrorInfo = new ErrorInfo(15178, "writeFileData: Invalid Argument");	
				return false;
			}
			
			synchronized (m_Lock)
			{
				objFile = new File(this.m_sAbnormalNotifySettingFilePath);
				// For a new path, the parent directories and an empty file are created first. A
				// path with no parent directory makes getParentFile return null, and the resulting
				// NullPointerException ends in error 15179.
				if (!objFile.exists()) {
					objFile.getParentFile().mkdirs(); 
					FileWriter writer = new FileWriter(objFile);
					writer.close();
				}
				jaxbcontext = JAXBContext.newInstance(DCAServiceAbnormalNotifyInfo.class);
				objMarshaller = jaxbcontext.createMarshaller();
				objMarshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true);
				// Opening with append set to false truncates the file, so each write replaces the
				// whole document rather than adding to it.
				try (FileWriter objWriter = new FileWriter(this.m_sAbnormalNotifySettingFilePath, false)) {
					objMarshaller.marshal(objDCAServiceAbnormalNotifyInfo, objWriter);
				}
			}
			return true;
		}catch(MarshalException ex){
			m_objErrorInfo = new ErrorInfo(11804, ex);
		}catch(IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(11805, ex);
		}catch(JAXBException ex){
			m_objErrorInfo = new ErrorInfo(11806, ex);
		}catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(15179, ex);
		}
		return false;
	}
	
	public boolean deleteFile() {
		File objFile = null;		
		try {
			synchronized(m_Lock) {
				objFile = new File(this.m_sAbnormalNotifySettingFilePath);
				// A missing file is not an error: the delete is skipped and true is returned, and
				// only a failed File.delete gives 15951.
				if (objFile.exists()){
					if(!objFile.delete()) {
						m_objErrorInfo = new ErrorInfo(15951, "Operation history ID file Delete Error");
						return false;
					}
				}
			}
			return true;
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15953, ex);
		}
		return false;
	}
}
