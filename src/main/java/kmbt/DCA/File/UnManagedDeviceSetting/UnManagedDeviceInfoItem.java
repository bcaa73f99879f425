/*
 * Holds one unmanaged device record as a JAXB-bound bean. The getters carry the XML element names,
 * and propOrder fixes the order of the seven properties it names. Every String field starts as an
 * empty string and the SNMP setting starts as a new SNMPSettingInfo, so a fresh item returns no
 * null until a setter stores one. Only the MAC address setter changes its input before storing it.
 */
package kmbt.DCA.File.UnManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;

import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;

/**
 * Unmanaged device information item.
 * Class for storing the information of unmanaged devices.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "deviceID"
                    ,"serialNumber"
                    ,"deviceAddress"
                    ,"macAddress"
                    ,"sysObjectID"
                    ,"product"
                    ,"SNMPSettingInfo"})
public class UnManagedDeviceInfoItem {
    //Device ID
    private String m_sDeviceID = "";
    //Serial Number
    private String m_sSerialNumber = "";
    //Device IP Address
    private String m_sDeviceAddress = "";
    //Mac Address
    private String m_sMacAddress = "";
    //System Object ID
    private String m_sSysObjectID = "";
    //Product
    private String m_sProduct = "";
    //SNMP Setting
    private SNMPSettingInfo m_objSNMPSettingInfo = new SNMPSettingInfo();

    //Device Hostname
    private String m_sDeviceHostName = "";
    //Device Location
    private String m_sDeviceLocation = "";
    //Device Manufacture
    private String m_sManufacture = "";

    /**
     * Get device ID
     * @return Device ID
     */
    @XmlElement(name = "DeviceID")
    public String getDeviceID() {
        // The element is written as DeviceID, but propOrder refers to the property by its bean
        // name deviceID, which comes from this getter's name.
        return m_sDeviceID;
    }

    /**
     * Set device ID
     * @param sDeviceID: Device ID
     */
    public void setDeviceID(String sDeviceID) {
        // The value is stored as given, with no trimming or null check, so null replaces the
        // empty-string default.
        m_sDeviceID = sDeviceID;
    }

    /**
     * Get serial number
     * @return Serial number
     */
    @XmlElement(name = "SerialNumber")
    public String getSerialNumber() {
        return m_sSerialNumber;
    }

    /**
     * Set serial number
     * @param sSerialNumber: Serial number
     */
    public void setSerialNumber(String sSerialNumber) {
        m_sSerialNumber = sSerialNumber;
    }

    /**
     * Get device address(IP address)
     * @return Device address
     */
    @XmlElement(name = "DeviceAddress")
    public String getDeviceAddress() {
        return m_sDeviceAddress;
    }

    /**
     * Set device address(IP address)
     * @param sDeviceAddress: Device address
     */
    public void setDeviceAddress(String sDeviceAddress) {
        m_sDeviceAddress = sDeviceAddress;
    }

    /**
     * Get Mac address
     * @return Mac address
     */
    @XmlElement(name = "MacAddress")
    public String getMacAddress() {
        return m_sMacAddress;
    }

    /**
     * Set Mac address (stored in upper case)
     * @param sMacAddress: Mac address
     */
    public void setMacAddress(String sMacAddress) {
        // Upper-casing makes stored MAC addresses uniform, for example "00:1a:2b:3c:4d:5e" is kept
        // as "00:1A:2B:3C:4D:5E". Unlike the other setters, a null argument throws
        // NullPointerException here instead of being stored.
        m_sMacAddress = sMacAddress.toUpperCase();
    }

    /**
     * Get SystemObjectID
     * @return SystemObjectID
     */
    @XmlElement(name = "SysObjID")
    public String getSysObjectID() {
        // The element is written as SysObjID, while propOrder uses the bean name sysObjectID taken
        // from the getter, so the two names must not be confused when editing either.
        return m_sSysObjectID;
    }

    /**
     * Set SystemObjectID
     * @param sSysObjectID: SystemObjectID
     */
    public void setSysObjectID(String sSysObjectID) {
        m_sSysObjectID = sSysObjectID;
    }

    /**
     * Get product name
     * @return Product name
     */
    @XmlElement(name = "Product")
    public String getProduct() {
        return m_sProduct;
    }

    /**
     * Set product name
     * @param sProduct: Product name
     */
    public void setProduct(String sProduct) {
        m_sProduct = sProduct;
    }

    /**
     * Get SNMP setting information
     * @return SNMP setting information
     */
    @XmlElement(name = "SNMPSetting")
    public SNMPSettingInfo getSNMPSettingInfo() {
        // propOrder lists this property as SNMPSettingInfo, not sNMPSettingInfo, because bean
        // naming leaves a name unchanged when its first two letters are upper case. Renaming this
        // getter means editing the propOrder entry too.
        return m_objSNMPSettingInfo;
    }

    /**
     * Set SNMP setting information
     * @param objSNMPSettingInfo: SNMP setting information
     */
    public void setSNMPSettingInfo(SNMPSettingInfo objSNMPSettingInfo) {
        // The reference is kept rather than copied, so later changes to the passed object show
        // through this item, and null replaces the default instance.
        m_objSNMPSettingInfo = objSNMPSettingInfo;
    }

    /**
     * Get hostname
     * @return Hostname
     */
    @XmlTransient
    public String getDeviceHostName() {
        return m_sDeviceHostName;
    }

    /**
     * Set hostname
     * @param sDeviceHostName: Hostname
     */
    public void setDeviceHostName(String sDeviceHostName) {
        m_sDeviceHostName = sDeviceHostName;
    }

    /**
     * Get device location
     * @return Device location
     */
    @XmlTransient
    public String getDeviceLocation() {
        return m_sDeviceLocation;
    }

    /**
     * Set device location
     * @param value: Device location
     */
    public void setDeviceLocation(String value) {
        m_sDeviceLocation = value;
    }

    /**
     * Get manufacture
     * @return manufacture
     */
    @XmlTransient
    public String getManufacture() {
        return m_sManufacture;
    }

    /**
     * Set manufacture
     * @param value: manufacture
     */
    public void setManufacture(String value) {
        m_sManufacture = value;
    }
}
