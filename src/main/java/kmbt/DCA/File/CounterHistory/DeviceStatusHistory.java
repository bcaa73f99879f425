/*
 * Holds a list of DS snapshots, marshalled as repeated DS elements; the list stays null until set.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.List;

/**
 *  Holds the device status history information.
 *
 */

public class DeviceStatusHistory {

    private List<DS> m_lstDS;

    @XmlElement(name = "DS")
    public List<DS> getDSList() {
        return m_lstDS;
    }

    public void setDSList(List<DS> lstDS) {
        m_lstDS = lstDS;
    }
}
