/*
 * Holds the retry setting of the communication with CSRC: how many times a failed exchange is
 * retried and the interval between two tries. JAXB binds them to RetryCount and RetryInterval in
 * that order; both are plain ints that read as 0 when absent.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Retry Setup parameter class
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"retryCount", "retryInterval"})
public class RetrySetup {

    // Retry count
    private int m_nRetryCount;
    // Retry interval
    private int m_nRetryInterval;

    /**
     * Get retry count
     * @return retry count
     */
    @XmlElement(name = "RetryCount")
    public int getRetryCount() {
        return m_nRetryCount;
    }

    /**
     * Set retry count
     * @param nRetryCount retry count
     */
    public void setRetryCount(int nRetryCount) {
        m_nRetryCount = nRetryCount;
    }

    /**
     * Get retry interval
     * @return retry interval
     */
    @XmlElement(name = "RetryInterval")
    public int getRetryInterval() {
        return m_nRetryInterval;
    }

    /**
     * Set retry interval
     * @param nRetryInterval retry interval
     */
    public void setRetryInterval(int nRetryInterval) {
        m_nRetryInterval = nRetryInterval;
    }
}
