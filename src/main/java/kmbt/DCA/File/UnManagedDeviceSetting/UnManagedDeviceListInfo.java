/*
 * Wraps the device items so JAXB writes each one as a repeated UnManagedDevInfoItem element inside
 * the enclosing list element. The list field has no initializer, so the getter returns null on a
 * new instance, and the setter keeps the caller's list reference rather than a copy.
 */
package kmbt.DCA.File.UnManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.List;

/**
 * Unmanaged device list information.
 * Class for storing the information of unmanaged device list.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = { "unManagedDeviceInfoItem" })
public class UnManagedDeviceListInfo {
    //Unmanaged device information item list
    private List<UnManagedDeviceInfoItem> m_lstUnManagedDeviceInfoItem;

    /**
     * Get unmanaged device information item list
     * @return Unmanaged device information item list
     */
    @XmlElement(name = "UnManagedDevInfoItem")
    public List<UnManagedDeviceInfoItem> getUnManagedDeviceInfoItem() {
        return m_lstUnManagedDeviceInfoItem;
    }

    /**
     * Set unmanaged device information item list
     * @param lstUnManagedDeviceInfoItem: Unmanaged device information item list
     */
    public void setUnManagedDeviceInfoItem(List<UnManagedDeviceInfoItem> lstUnManagedDeviceInfoItem) {
        m_lstUnManagedDeviceInfoItem = lstUnManagedDeviceInfoItem;
    }
}
