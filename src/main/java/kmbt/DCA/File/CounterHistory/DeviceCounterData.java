/*
 * Wraps the list of per-device counter records so that they marshal as repeated DeviceInfo
 * elements in list order.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"devcInfo"})
public class DeviceCounterData {

    private List<DeviceCnterInfo> m_lstDevcInfo = null;

    // Starting with an empty list means getDevcInfo returns a usable list until setDevcInfo is
    // given null, so callers can add devices straight away.
    public DeviceCounterData(){
        m_lstDevcInfo = new ArrayList<>();
    }

    /**
     * Gets the list of device information
     *
     * @return List<DeviceCnterInfo> List of Device Counter History Period information
     */
    @XmlElement(name = "DeviceInfo")
    public List<DeviceCnterInfo> getDevcInfo () {
        return m_lstDevcInfo;
    }

    /**
     * Sets the list of Device Periodic information
     *
     * @param lstDevcInfo List of Device Counter History Period information
     *
     * @return void
     */
    public void setDevcInfo (List<DeviceCnterInfo> lstDevcInfo) {
        // The list is stored by reference, so later changes to the caller's list show up here.
        m_lstDevcInfo = lstDevcInfo;
    }
}
