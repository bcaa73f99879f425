/*
 * Forms the root XML element of a device status file: a file header followed by one DS snapshot,
 * bound through getter and setter pairs. The constructor fills the header with the file ID and
 * version 1 and creates an empty DS whose fields carry their constructor defaults. copyFrom makes
 * this object share the other's header and snapshot.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/**
 *  Holds the device status information.
 *
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo",
    "DS"
})
@XmlRootElement(name = "DeviceStatus")
public class DeviceStatus {

    private FileInfo m_objFileInfo;

    private DS m_objDS;

    /**
     * Constructor
     */
    public DeviceStatus() throws Exception {
        // Any exception here is rethrown unchanged, so a caller sees the same failure it would
        // without the try block.
        try {
            m_objFileInfo = new FileInfo();
            m_objFileInfo.setFileID("Device Status");
            m_objFileInfo.setFileVersion((short) 1);

            m_objDS = new DS();
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Gets the File information
     *
     * @return FileInfo File Information Object
     */
    @XmlElement(name = "FileInfo")
    public FileInfo getFileInfo() {
        return m_objFileInfo;
    }

    /**
     * Sets the File Information
     *
     * @param objFileInfo File Information Object
     *
     * @return void
     */
    public void setFileInfo(FileInfo objFileInfo) {
        m_objFileInfo = objFileInfo;
    }

    /**
     * Gets the device status
     * @return DS Device Status object
     */
    @XmlElement(name = "DS")
    public DS getDS() {
        return m_objDS;
    }

    /**
     * Sets the Device Status information
     * @param objDS Device Status object
     */
    public void setDS(DS objDS) {
        m_objDS = objDS;
    }

    /**
     * Copys the Data
     *
     * @param objDeviceStatus DeviceStatus object.
     *
     * @return void
     */
    public void copyFrom(DeviceStatus objDeviceStatus) {
        
        // A null argument ends with both fields null through the catch block; otherwise the
        // references are shared, not duplicated, so edits to either object's DS affect both.
        try{
        if (objDeviceStatus == null){
            m_objFileInfo = null;
            m_objDS = null;
        }
        m_objFileInfo = objDeviceStatus.m_objFileInfo;
        m_objDS = objDeviceStatus.m_objDS;
        }catch (Exception ex){
            m_objFileInfo = null;
            m_objDS = null;
        }
    }
}
