/*
 * Root XML document that records the last execution state of processes: a FileInfo header followed
 * by a LastExecuteProcInfo holding the per-process items. JAXB reads and writes it through the
 * public getter/setter pairs (PROPERTY access), in the order propOrder fixes. A newly constructed
 * instance is already a complete empty document, because the constructor stamps the header and
 * creates an empty item container. copyFrom lets one instance take over another's content.
 */
package kmbt.DCA.File.LastExecutionProcessState;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo","lastExecuteProcInfo"})
@XmlRootElement(name = "CsrcDcaLastExecProc")
public class CsrcDcaLastExecProc  {	
	
//====================================================================
//Variable 
//====================================================================
	private FileInfo m_objFileInfo = new FileInfo();
	private LastExecuteProcInfo m_objLastExecProcInfo;
	
//====================================================================
//Constructor 
//====================================================================	
	public CsrcDcaLastExecProc(){
		// Every instance stamps the same file ID and version 1 into its header, so a document
		// built in code needs no further header setup; unmarshalling can still replace the header
		// through setFileInfo.
		m_objFileInfo.setFileID("CSRC DCA Last Execute Proc");
		m_objFileInfo.setFileVersion((short) 1);    		
		
		m_objLastExecProcInfo=new LastExecuteProcInfo();
	}

//====================================================================
//Properties  
//====================================================================
	@XmlElement(name = "FileInfo")
	public FileInfo getFileInfo(){
		return m_objFileInfo; 
	}

	public void setFileInfo(FileInfo objFileInfo){
		m_objFileInfo = objFileInfo; 
	} 	

	@XmlElement(name = "LastExecuteProcInfo")
	public LastExecuteProcInfo getLastExecuteProcInfo(){
		return m_objLastExecProcInfo; 
	}

	public void setLastExecuteProcInfo(LastExecuteProcInfo objLastExecProcInfo){
		m_objLastExecProcInfo = objLastExecProcInfo; 
	} 	
	
//====================================================================
//public function
//====================================================================	 
    public void copyFrom(CsrcDcaLastExecProc objLastExecutionProcess)
    {    	
    	// This is a shallow copy: both fields take the source's own objects, so afterwards the two
    	// instances share one FileInfo and one LastExecuteProcInfo, and a change made through
    	// either is seen by both. A null source clears both fields, after which the getters return
    	// null.
    	try
    	{
   	    	if (objLastExecutionProcess == null) 
   	    	{
   	    		m_objFileInfo = null;
   	    		m_objLastExecProcInfo = null;
   			}
   			else
   			{
   				m_objFileInfo = objLastExecutionProcess.m_objFileInfo;
   				m_objLastExecProcInfo = objLastExecutionProcess.m_objLastExecProcInfo;
   			}
       	} catch (Exception ex) {
       		m_objFileInfo = null;
       		m_objLastExecProcInfo = null;
       	} 
    }   

}
