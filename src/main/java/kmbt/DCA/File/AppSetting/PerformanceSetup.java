/*
 * Holds the performance settings: the sleep between SNMP requests and the thread counts of the
 * device search, counter registration, warning registration and device existence check tasks.
 * JAXB binds them to SnmpSleep, DevSrchThreadCnt, CounterRegistThreadCnt, WarningRegistThreadCnt
 * and DevExistCheckThreadCnt in that order. All are plain ints that read as 0 when absent.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Performance Setup parameter class
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"snmpSleep", "deviceSrchThreadCnt", "counterRegistThreadCnt",
                      "warningRegistThreadCnt", "networkDeviceExistCheckThreadCnt"})
public class PerformanceSetup {

    // Sleep time between SNMP requests in milliseconds
    private int m_nSnmpSleep;
    // Number of device search threads
    private int m_nDeviceSrchThreadCnt;
    // Number of counter regist threads
    private int m_nCounterRegistThreadCnt;
    // Number of warning regist threads
    private int m_nWarningRegistThreadCnt;
    // Number of device existence check threads
    private int m_nNetworkDeviceExistCheckThreadCnt;

    /**
     * Get SNMP sleep time
     * @return sleep time in milliseconds
     */
    @XmlElement(name = "SnmpSleep")
    public int getSnmpSleep() {
        return m_nSnmpSleep;
    }

    /**
     * Set SNMP sleep time
     * @param nSnmpSleep sleep time in milliseconds
     */
    public void setSnmpSleep(int nSnmpSleep) {
        m_nSnmpSleep = nSnmpSleep;
    }

    /**
     * Get number of device search threads
     * @return thread count
     */
    @XmlElement(name = "DevSrchThreadCnt")
    public int getDeviceSrchThreadCnt() {
        return m_nDeviceSrchThreadCnt;
    }

    /**
     * Set number of device search threads
     * @param nDeviceSrchThreadCnt thread count
     */
    public void setDeviceSrchThreadCnt(int nDeviceSrchThreadCnt) {
        m_nDeviceSrchThreadCnt = nDeviceSrchThreadCnt;
    }

    /**
     * Get number of counter regist threads
     * @return thread count
     */
    @XmlElement(name = "CounterRegistThreadCnt")
    public int getCounterRegistThreadCnt() {
        return m_nCounterRegistThreadCnt;
    }

    /**
     * Set number of counter regist threads
     * @param nCounterRegistThreadCnt thread count
     */
    public void setCounterRegistThreadCnt(int nCounterRegistThreadCnt) {
        m_nCounterRegistThreadCnt = nCounterRegistThreadCnt;
    }

    /**
     * Get number of warning regist threads
     * @return thread count
     */
    @XmlElement(name = "WarningRegistThreadCnt")
    public int getWarningRegistThreadCnt() {
        return m_nWarningRegistThreadCnt;
    }

    /**
     * Set number of warning regist threads
     * @param nWarningRegistThreadCnt thread count
     */
    public void setWarningRegistThreadCnt(int nWarningRegistThreadCnt) {
        m_nWarningRegistThreadCnt = nWarningRegistThreadCnt;
    }

    /**
     * Get number of device existence check threads
     * @return thread count
     */
    @XmlElement(name = "DevExistCheckThreadCnt")
    public int getNetworkDeviceExistCheckThreadCnt() {
        return m_nNetworkDeviceExistCheckThreadCnt;
    }

    /**
     * Set number of device existence check threads
     * @param nNetworkDeviceExistCheckThreadCnt thread count
     */
    public void setNetworkDeviceExistCheckThreadCnt(int nNetworkDeviceExistCheckThreadCnt) {
        m_nNetworkDeviceExistCheckThreadCnt = nNetworkDeviceExistCheckThreadCnt;
    }
}
