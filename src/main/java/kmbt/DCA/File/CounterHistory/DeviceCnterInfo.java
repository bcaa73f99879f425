/*
 * Holds one device's counter history: its ID, total count and unit, last update time and seven
 * history period sections. JAXB binds it through getter and setter pairs in the listed order, so
 * the private fields never appear in XML themselves and renaming a getter changes the element it
 * feeds. Sections left null are omitted when marshalled, and a missing element leaves its field at
 * the default.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.util.Date;

import kmbt.DCA.File.XmlAdapters.UTCDateTimeAdapter;

/**
 * This class holds the device's counter history information
 *
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"deviceID",
                      "TC",
                      "lastUpdateDate",
                      "totalCntrHistPeriod",
                      "sizeCntrHistPeriod",
                      "ecoCntrHistoryPeriod",
                      "supplyCntrHistoryPeriod",
                      "devStatusHistory",
                      "devROMHistoryPeriod",
                      "devOptionHistoryPeriod"})
public class DeviceCnterInfo{

    // The defaults mark an unfilled instance: an empty device ID, -1 for the total count and its
    // unit, and null for the date and every history section.
    private String m_sDeviceID = "";

    private Long m_nTC = -1L;

    private int m_nTCUnit = -1;

    private Date m_dtLastUpdateDate = null;

    private HistoryPeriodData m_objTotalCntrHistPeriod = null;

    private HistoryPeriodData m_objSizeCntrHistPeriod = null;

    private HistoryPeriodData m_objEcoCntrHistoryPeriod = null;

    private HistoryPeriodData m_objSupplyCntrHistoryPeriod = null;

    private HistoryPeriodData m_objDevStatusHistory = null;

    private HistoryPeriodData m_objDevROMHistory = null;

    private HistoryPeriodData m_objDevOptionHistory = null;

    @XmlElement (name = "DeviceID")
    public String getDeviceID () {
        // Feeds the DeviceID element; because the field starts as an empty string, an unset ID is
        // written as an empty element rather than left out.
        return m_sDeviceID;
    }

    /**
     * Set the DeviceID
     *
     * @param sDeviceID Device ID
     *
     * @return void
     */
    public void setDeviceID (String sDeviceID) {
        m_sDeviceID = sDeviceID;
    }

    /**
     * Get the TC (Total count ) number
     *
     * @return Long The Total Count number
     */
    @XmlElement (name = "TC")
    public Long getTC () {
        // The total count is boxed, so a caller may set null, which drops the TC element from the
        // output, while -1 is written as a value.
        return m_nTC;
    }

    /**
     * Set the TC
     *
     * @param nTC Total Count
     *
     * @return void
     */
    public void setTC (Long nTC) {
        // Nothing else in this class writes m_nTC, so TC stays at -1 until this setter runs,
        // whether from a caller or from unmarshalling.
        m_nTC = nTC;
    }

    /**
     * Get the TC Unit
     *
     * @return int Total Count Unit
     */
    @XmlTransient
    public int getTCUnit () {
        // Kept as a primitive int, so it can never be null and reads -1 until set.
        return m_nTCUnit;
    }

    /**
     * Set the TC Unit
     *
     * @param nTCUnit Total Count Unit
     *
     * @return void
     */
    public void setTCUnit (int nTCUnit) {
        m_nTCUnit = nTCUnit;
    }

    @XmlJavaTypeAdapter(value = UTCDateTimeAdapter.class)
    @XmlElement (name = "LastUpdateDate")
    public Date getLastUpdateDate () {
        // The date passes through UTCDateTimeAdapter on both write and read; a null date leaves
        // the LastUpdateDate element out.
        return m_dtLastUpdateDate;
    }

    /**
     * Set the Last Update Date and time
     *
     * @param dtLastUpdateDate Last Update Date and Time
     *
     * @return void
     */
    public void setLastUpdateDate (Date dtLastUpdateDate) {
        m_dtLastUpdateDate = dtLastUpdateDate;
    }

    /**
     * Get the Total Counter History Period
     *
     * @return HistoryPeriodData Total Counter History Period
     */
    @XmlElement (name = "TotalCounterHistoryPeriod")
    public HistoryPeriodData getTotalCntrHistPeriod () {
        // Returned by reference, so a caller that changes the section changes this device's data
        // directly.
        return m_objTotalCntrHistPeriod;
    }

    /**
     * Set the Total Counter History Period
     *
     * @param objHistoryPeriodData Total Counter History Period
     *
     * @return void
     */
    public void setTotalCntrHistPeriod(HistoryPeriodData objHistoryPeriodData){
        // Each section setter stores the given object as is, so passing null removes that section
        // from the next marshalled output.
        m_objTotalCntrHistPeriod = objHistoryPeriodData;
    }

    @XmlElement (name = "SizeCntrHistoryPeriod")
    public HistoryPeriodData getSizeCntrHistPeriod () {
        return m_objSizeCntrHistPeriod;
    }

    /**
     * Set the Size Counter History Period
     *
     * @param objSizeCntrHistPeriod Size Counter History Period
     *
     * @return void
     */
    public void setSizeCntrHistPeriod (HistoryPeriodData objSizeCntrHistPeriod) {
        m_objSizeCntrHistPeriod = objSizeCntrHistPeriod;
    }

    /**
     * Gets the Eco Counter History Period information
     *
     * @return HistoryPeriodData Eco counter history period
     */
    @XmlElement (name = "EcoCntrHistoryPeriod")
    public HistoryPeriodData getEcoCntrHistoryPeriod () {
        return m_objEcoCntrHistoryPeriod;
    }

    /**
     * Sets the Eco Counter History Period information
     *
     * @param objEcoCntrHistoryPeriod Eco Counter History Period
     *
     * @return void
     */
    public void setEcoCntrHistoryPeriod(HistoryPeriodData objEcoCntrHistoryPeriod){
        m_objEcoCntrHistoryPeriod = objEcoCntrHistoryPeriod;
    }

    /**
     * Gets the Supply Counter History Period information
     *
     * @return HistoryPeriodData Supply counter history period
     */
    @XmlElement (name = "SupplyCntrHistoryPeriod")
    public HistoryPeriodData getSupplyCntrHistoryPeriod () {
        return m_objSupplyCntrHistoryPeriod;
    }

    /**
     * Sets the Supply Counter History Period information
     *
     * @param objSupplyCntrHistoryPeriod Supply Counter History Period
     *
     * @return void
     */
    public void setSupplyCntrHistoryPeriod(HistoryPeriodData objSupplyCntrHistoryPeriod){
        m_objSupplyCntrHistoryPeriod = objSupplyCntrHistoryPeriod;
    }

    /**
     * Get the Device Status History Period
     *
     * @return HistoryPeriodData Device Status History Period
     */
     @XmlElement (name = "AlertHistory")
     public HistoryPeriodData getDevStatusHistory () {
        // Bound under the element name AlertHistory rather than the property name, so XML readers
        // must look for that name.
        return m_objDevStatusHistory;
    }

    /**
     * Set the Device Status History Period
     *
     * @param objDevStatusHistory Device Status History Period
     *
     * @return void
     */
    public void setDevStatusHistory (HistoryPeriodData objDevStatusHistory) {
        m_objDevStatusHistory = objDevStatusHistory;
    }


    // Without XmlElement, this and the option section are bound under JAXB default names taken
    // from the properties, devROMHistoryPeriod and devOptionHistoryPeriod.
    public HistoryPeriodData getDevROMHistoryPeriod(){
        return m_objDevROMHistory;
    }

    public void setDevROMHistoryPeriod (HistoryPeriodData objDevROMHistory){
        m_objDevROMHistory = objDevROMHistory;
    }

    public HistoryPeriodData getDevOptionHistoryPeriod(){
        return m_objDevOptionHistory;
    }

    public void setDevOptionHistoryPeriod (HistoryPeriodData objDevOptionHistory){
        m_objDevOptionHistory = objDevOptionHistory;
    }
}
