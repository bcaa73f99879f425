/*
 * Root of the operation history XML document: a FileInfo header element followed by
 * DCAOperHistInfo, which holds the operation records. A new instance starts with a header whose ID
 * and version 1 are set, and with an empty history list. copyFrom replaces both parts with those
 * of another instance.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo", "DCAOperHistInfo"})
@XmlRootElement(name = "CsrcDcaOprHist")
public class CsrcDcaOperationHistory {
   
	private FileInfo m_objFileInfo;
	private DCAOperationHistoryInfo m_objDCAOperHistInfo;
	   
	public CsrcDcaOperationHistory() {
	      
	    m_objFileInfo = new FileInfo();
	    m_objFileInfo.setFileID("CSRC DCA Operation History");
	    m_objFileInfo.setFileVersion((short)1);
	      
	    m_objDCAOperHistInfo = new DCAOperationHistoryInfo();
	}
	   
	@XmlElement(name = "FileInfo")
	public FileInfo getFileInfo() {
	      
	    return m_objFileInfo;
	}
	public void setFileInfo(FileInfo objFileInfo) {
	 	
	    m_objFileInfo = objFileInfo;
	}
	
	@XmlElement(name = "DCAOperHistInfo")
	public DCAOperationHistoryInfo getDCAOperHistInfo() {
	      
	    return m_objDCAOperHistInfo;
	}
	public void setDCAOperHistInfo(DCAOperationHistoryInfo objDCAOperationHistoryInfo) {
	 	
	    m_objDCAOperHistInfo = objDCAOperationHistoryInfo;
	}

	   /**
	    * Operation History객체 복제 
	    */
		public void copyFrom(CsrcDcaOperationHistory objCsrcDcaOprHist)
		{
			// Assigns references rather than cloning, so later changes to the source's FileInfo or
			// history list also show in this instance.
			try
			{
				if (objCsrcDcaOprHist == null)
				{
					// A null source clears both parts instead of keeping the current ones, so both
					// getters return null afterwards.
					m_objFileInfo = null;
					m_objDCAOperHistInfo = null;
				}
				else
				{
					// 파일 정보
					m_objFileInfo = objCsrcDcaOprHist.m_objFileInfo;
					
					// Operation History 목록
					m_objDCAOperHistInfo = objCsrcDcaOprHist.m_objDCAOperHistInfo;
				}
			}
			catch (Exception ex)
			{
				m_objFileInfo = null;
				m_objDCAOperHistInfo = null;
			}
		}
}
