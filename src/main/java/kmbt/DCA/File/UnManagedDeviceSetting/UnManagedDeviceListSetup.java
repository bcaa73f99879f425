/*
 * Forms the root element UnManagedDeviceInfo of the setting file, writing the FileInfo header
 * before the device list as propOrder sets. A new instance already has a header with a fixed file
 * ID and version 1, plus an empty list holder, so it can be filled and written without setting the
 * header first. When JAXB reads a file it calls the no-argument constructor first, so values read
 * from the file then replace these defaults. copyFrom takes over another instance's contents by
 * sharing its objects rather than cloning them.
 */
package kmbt.DCA.File.UnManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.FileInfo;

/**
 * Unmanaged device setup information
 * Class for storing setup information
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"fileInfo"
                    ,"unManagedDeviceListInfo"})
@XmlRootElement(name = "UnManagedDeviceInfo")
public class UnManagedDeviceListSetup {
    //File information
    private FileInfo m_objFileInfo = new FileInfo();
    //Unmanaged device list information
    private UnManagedDeviceListInfo m_objUnManagedDeviceListInfo = new UnManagedDeviceListInfo();

    /**
     * Constructor
     */
    public UnManagedDeviceListSetup() {
        //Set file ID and file version
        this.m_objFileInfo.setFileID("CSRC Data UnManaged Device List");
        this.m_objFileInfo.setFileVersion((short)1);
    }

    /**
     * Get file information
     * @return File information
     */
    @XmlElement(name = "FileInfo")
    public FileInfo getFileInfo() {
        return m_objFileInfo;
    }

    /**
     * Set file information
     * @param objFileInfo: File information
     */
    public void setFileInfo(FileInfo objFileInfo) {
        this.m_objFileInfo = objFileInfo;
    }

    /**
     * Get unmanaged device list information
     * @return Unmanaged device list information
     */
    @XmlElement(name = "UnManagedDeviceList")
    public UnManagedDeviceListInfo getUnManagedDeviceListInfo() {
        return m_objUnManagedDeviceListInfo;
    }

    /**
     * Set unmanaged device list information
     * @param objUnManagedDeviceListInfo: Unmanaged device list information
     */
    public void setUnManagedDeviceListInfo(UnManagedDeviceListInfo objUnManagedDeviceListInfo) {
        this.m_objUnManagedDeviceListInfo = objUnManagedDeviceListInfo;
    }

    /**
     * Method to inherit the unmanaged device list
     * @param objUnManagedDeviceListSetup Unmanaged device list
     */
    public void copyFrom(UnManagedDeviceListSetup objUnManagedDeviceListSetup) {
        // References are copied, not contents, so afterwards this object and the argument share
        // the same FileInfo and list holder, and a change through either shows in both.
        try {
            //If a parameter is null
            if (objUnManagedDeviceListSetup == null) {
                // A null argument leaves both fields null, so the getters then return null instead
                // of the constructor's defaults.
                this.m_objFileInfo = null;
                this.m_objUnManagedDeviceListInfo = null;
            } else {
                this.m_objFileInfo = objUnManagedDeviceListSetup.m_objFileInfo;
                this.m_objUnManagedDeviceListInfo = objUnManagedDeviceListSetup.m_objUnManagedDeviceListInfo;
            }
        } catch (Exception ex) {
            //The failure processing of the inheritance
            this.m_objFileInfo = null;
            // The catch block leaves the object in the same state as a null argument, with both
            // fields null.
            this.m_objUnManagedDeviceListInfo = null;
        }
    }
}
