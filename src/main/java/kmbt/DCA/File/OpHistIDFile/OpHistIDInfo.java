/*
 * Forms the root object of the ID file, a FileInfo header followed by one OpHistIDData, written in
 * that order as the FileInfo and OpHistUniqueID elements. The constructor fills in defaults, so a
 * new instance can be written once its ID data is replaced, which is what the setting class does
 * on every write.
 */
package kmbt.DCA.File.OpHistIDFile;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/**
 * <code>ID Information class</code>
 * Represents the ID file information
 **/

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo", "IDData"})
@XmlRootElement(name = "OpHistUniqueIDInfo")
public class OpHistIDInfo
{
    /*******************************/
    // Variable Declaration
    /******************************/
    private FileInfo m_objFileInfo;
    private OpHistIDData m_objIDData;

    /*******************************/
    // Constructor & Destructor
    /*******************************/
    public OpHistIDInfo() throws Exception
    {
        try
        {
            m_objFileInfo = new FileInfo();
            // Every ID file written from a new instance gets this header; unmarshalling replaces
            // it with the file's own header through setFileInfo.
            m_objFileInfo.setFileID("Operation History Unique ID File");
            m_objFileInfo.setFileVersion((short) 1);

            m_objIDData = new OpHistIDData();
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }

    /*******************************/
    // Getter/Setter Methods
    /*******************************/
    @XmlElement(name = "FileInfo")
    public FileInfo getFileInfo()
    {
        return this.m_objFileInfo;
    }

    public void setFileInfo(FileInfo objFileInfo)
    {
        this.m_objFileInfo = objFileInfo;
    }

    @XmlElement(name = "OpHistUniqueID")
    public OpHistIDData getIDData()
    {
        return this.m_objIDData;
    }

    public void setIDData(OpHistIDData objIDData)
    {
        this.m_objIDData = objIDData;
    }
}
