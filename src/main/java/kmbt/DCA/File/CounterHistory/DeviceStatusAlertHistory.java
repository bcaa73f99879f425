/*
 * Forms the root XML element of a device status history file, pairing a file header with a
 * DeviceStatusHistory that holds a list of DS snapshots. It follows the same layout as the
 * single-snapshot status file: the constructor prefills the header with its own file ID and
 * version 1, and JAXB binds both parts through getter and setter pairs in the listed order.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/**
 * Holds the Device Status Alert History information.
 *
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo", "deviceStatusHistory"})
@XmlRootElement(name = "DeviceStatusAlertHistory")
public class DeviceStatusAlertHistory {

    private FileInfo m_objFileInfo;

    private DeviceStatusHistory m_objDeviceStatusHistory;

    /**
     * Constructor
     */
    public DeviceStatusAlertHistory() throws Exception {
        try {
            m_objFileInfo = new FileInfo();
            m_objFileInfo.setFileID("Device Status History");
            m_objFileInfo.setFileVersion((short) 1);

            // The new history starts with no list at all, so its getDSList returns null until
            // setDSList or unmarshalling supplies one.
            m_objDeviceStatusHistory = new DeviceStatusHistory();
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
     * Gets the device status history
     * @return DeviceStatusHistory Device Status History object
     */
    @XmlElement(name = "DeviceStatusHistory")
    public DeviceStatusHistory getDeviceStatusHistory() {
        // Returned by reference, so snapshots added to the returned history's list are included
        // when this object is marshalled.
        return m_objDeviceStatusHistory;
    }

    /**
     * Sets the Device Status History information
     * @param objDeviceStatusHistory Device Status History object
     */
    public void setDeviceStatusHistory(DeviceStatusHistory objDeviceStatusHistory) {
        m_objDeviceStatusHistory = objDeviceStatusHistory;
    }

    /**
     * Copys the Data
     *
     * @param objDeviceStatusAlertHistory DeviceStatusAlertHistory object.
     *
     * @return void
     */
    public void copyFrom(DeviceStatusAlertHistory objDeviceStatusAlertHistory) {
        
        // With a null argument both fields end up null through the catch block; otherwise this
        // object shares the other's header and history references.
        try{
        if (objDeviceStatusAlertHistory == null){
            m_objFileInfo = null;
            m_objDeviceStatusHistory = null;
        }
        m_objFileInfo = objDeviceStatusAlertHistory.m_objFileInfo;
        m_objDeviceStatusHistory = objDeviceStatusAlertHistory.m_objDeviceStatusHistory;
        }catch (Exception ex){
            m_objFileInfo = null;
            m_objDeviceStatusHistory = null;
        }
    }
}
