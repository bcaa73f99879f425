/*
 * Holds the SNMP communication setting used towards the devices: the retry count and the timeout
 * of one request. JAXB binds them to RetryCount and Timeout in that order; both are plain ints
 * that read as 0 when absent.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * SNMP Setup parameter class
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"retryCount", "timeout"})
public class SNMPSetup {

    // SNMP retry count
    private int m_nRetryCount;
    // SNMP timeout
    private int m_nTimeout;

    /**
     * Get SNMP retry count
     * @return retry count
     */
    @XmlElement(name = "RetryCount")
    public int getRetryCount() {
        return m_nRetryCount;
    }

    /**
     * Set SNMP retry count
     * @param nRetryCount retry count
     */
    public void setRetryCount(int nRetryCount) {
        m_nRetryCount = nRetryCount;
    }

    /**
     * Get SNMP timeout
     * @return timeout
     */
    @XmlElement(name = "Timeout")
    public int getTimeout() {
        return m_nTimeout;
    }

    /**
     * Set SNMP timeout
     * @param nTimeout timeout
     */
    public void setTimeout(int nTimeout) {
        m_nTimeout = nTimeout;
    }
}
