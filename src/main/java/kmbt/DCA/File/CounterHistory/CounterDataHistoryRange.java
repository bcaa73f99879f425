/*
 * Forms the root XML element of a counter history file, binding a file header and a device counter
 * container through their getter and setter pairs in the listed order. The constructor prefills
 * the header with the file ID and version 1 and creates an empty device container, so a new
 * instance marshals a complete structure before any device is added. copyFrom shares the other
 * object's references rather than duplicating them.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo",
                      "devcCntrData"})
@XmlRootElement(name = "CounterDataHistoryRange")
public class CounterDataHistoryRange {

    private FileInfo m_objFileInfo = null;

    private DeviceCounterData m_objDevcCntrData = null;

    // Unmarshalling also goes through this no-argument constructor, so the prefilled header stays
    // in place unless setFileInfo is called with one read from a FileInfo element.
    public CounterDataHistoryRange () {
        m_objFileInfo = new FileInfo ();
        m_objDevcCntrData = new DeviceCounterData ();

        m_objFileInfo.setFileID ("CounterDataMng");
        m_objFileInfo.setFileVersion ((short)1);
    }

    /**
     * Get the File Information
     *
     * @return FileInfoObject.
     */
    @XmlElement(name = "FileInfo")
    public FileInfo getFileInfo () {
        return m_objFileInfo;
    }

    /**
     * Set the File Information
     *
     * @param objFileInfo File Information Object
     *
     * @return void
     */
    public void setFileInfo (FileInfo objFileInfo) {
        m_objFileInfo = objFileInfo;
    }

    /**
     * Get the Device Counter Data
     *
     * @return DeviceCounterData information.
     */
    @XmlElement(name = "DeviceCounterData")
    public DeviceCounterData getDevcCntrData () {
        return m_objDevcCntrData;
    }

    /**
     * Set the Device Counter Data
     *
     * @param objDevcCntrData DeviceCounterData Object
     *
     * @return void
     */
    public void setDevcCntrData (DeviceCounterData objDevcCntrData) {
        m_objDevcCntrData = objDevcCntrData;
    }

    /**
     * Copys the counter data history period information
     *
     * @param objCounterDataHistoryRange
     *
     * @return void
     */
    public void copyFrom(CounterDataHistoryRange objCounterDataHistoryRange){

        // A null source clears both fields instead of keeping the old values; otherwise both
        // objects afterwards share the same header and container, so changes made through one are
        // visible through the other.
        try{
        if (objCounterDataHistoryRange == null){
            m_objFileInfo = null;
            m_objDevcCntrData = null;
        }else{
            m_objFileInfo = objCounterDataHistoryRange.m_objFileInfo;
            m_objDevcCntrData = objCounterDataHistoryRange.m_objDevcCntrData;
        }
        }catch (Exception ex){
            m_objFileInfo = null;
            m_objDevcCntrData = null;
        }
    }
}
