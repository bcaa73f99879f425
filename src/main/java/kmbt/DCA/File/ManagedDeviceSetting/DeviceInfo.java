/*
 * Describes one device: identity, addresses, status, latest counters, communication settings and
 * the time it was first connected. JAXB maps it through getter/setter pairs in propOrder sequence,
 * nests SupportCounterHistory and SNMPSettingInfo as child elements, and writes CommSerRegist
 * through BooleanAdapter. Properties marked @XmlTransient, such as the management flag, vendor,
 * host name and location, live only in memory and are lost on a write-then-read round trip. The
 * two connection times are held as Dates and exposed to XML as formatted strings, one in UTC and
 * one in the default time zone, each through its own pair of private converters.
 */
package kmbt.DCA.File.ManagedDeviceSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlTransient;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"deviceID", "deviceName", "status", "formattedDevInitConnectedTime", "formattedDevInitConnectedTimeLocal",
		"productID", "latestTotalCount", "latestPrintCount", "communicationType", "serialNumber", "deviceAddress", "macAddress",
        "ERPID","sysObjectID", "product", "supportCounterHistory", "commSerRegist", "SNMPSettingInfo"})
public class DeviceInfo {	
//====================================================================
//Variable 
//====================================================================
	private String m_sDeviceID = "";
	private String m_sDeviceName = "";	
	// A new device starts as OnlyDCA, with both counters at -1 rather than 0 until a count is set.
	private EnDevStatus m_enStatus = EnDevStatus.OnlyDCA;
	// These are two separate Dates, not one instant shown two ways. The UTC and local XML strings
	// are each parsed into, and formatted from, their own field, so setting one leaves the other
	// unchanged.
	private Date m_dtDevInitConnectedTime = null; 
	private Date m_dtDevInitConnectedTimeLocal = null; 
	private String m_sProductID = "";			
	private int m_nLatestTotalCount = -1;
	private int m_nLatestPrintCount = -1;
	private int m_nCommType = 1;
	private String m_sSerialNumber = "";
	private String m_sDeviceAddress = "";
	private String m_sMacAddress = "";
	private String m_sERPID = "";
	private String m_sSysObjectID = "";
	private String m_sProduct = "";
	// SupportCounterHistory and SNMPSettingInfo start as empty instances, so their getters do not
	// return null on a new object; only a setter can make them null.
	private SupportCounterHistory m_objSuppCnterHist = new SupportCounterHistory();
	// Boxed Boolean, matching the BooleanAdapter on its getter, so it can also be set to null.
	private Boolean m_bCommSerRegist = false;
	private SNMPSettingInfo m_objSNMPSettingInfo = new SNMPSettingInfo();
	private EnDevMng m_enManageFlag = EnDevMng.None;
	// Caches of the last formatted or received connection-time strings; the getters regenerate
	// them from the Dates on every call.
	private String m_sDevInitConnectedTime;
	private String m_sDevInitConnectedTimeLocal;

	private int m_nLatestTotalCountUnit = -1;
	
	private String m_sDevHostName = "";
	private String m_sDevLocation = "";

	private String m_sManufacture = "";
	private EnProductVendor m_enVendor = EnProductVendor.None;

//====================================================================
//Properties
//====================================================================	
	@XmlElement(name = "DeviceID")
	public String getDeviceID(){
		return m_sDeviceID; 
	}

	public void setDeviceID(String sDeviceID){
		m_sDeviceID = sDeviceID; 
	}		
	
	@XmlElement(name = "DeviceName")
	public String getDeviceName(){
		return m_sDeviceName; 
	}

	public void setDeviceName(String sDeviceName){
		m_sDeviceName = sDeviceName; 
	}

	@XmlElement(name = "Status")
	public EnDevStatus getStatus(){
		return m_enStatus; 
	}

	public void setStatus(EnDevStatus enStatus){
		m_enStatus = enStatus; 
	}	
	

	@XmlTransient  
	public Date getDevInitConnectedTime(){
			return m_dtDevInitConnectedTime; 
	}

	public void setDevInitConnectedTime(Date dtDevInitConnectedTime){
			m_dtDevInitConnectedTime = dtDevInitConnectedTime;
	}

	// Reaches XML only through getFormattedDevInitConnectedTimeLocal.
	@XmlTransient
	public Date getDevInitConnectedTimeLocal(){
			return m_dtDevInitConnectedTimeLocal;
	}

	public void setDevInitConnectedTimeLocal(Date dtDevInitConnectedTimeLocal){
			m_dtDevInitConnectedTimeLocal = dtDevInitConnectedTimeLocal;
	}


	@XmlElement(name = "ProductID")
	public String getProductID(){
			return m_sProductID;
	}

	public void setProductID(String sProductID){
			m_sProductID = sProductID;
	}
	

	// Written under the element name TotalCount rather than the property name, with -1 written
	// when no count was set.
	@XmlElement(name = "TotalCount")
	public int getLatestTotalCount(){
		return m_nLatestTotalCount; 
	}

	public void setLatestTotalCount(int nLatestTotalCount){
		m_nLatestTotalCount = nLatestTotalCount; 
	}	

	@XmlTransient
	public int getLatestTotalCountUnit() {
		return m_nLatestTotalCountUnit;
	}

	public void setLatestTotalCountUnit(int nLatestTotalCountUnit) {
		m_nLatestTotalCountUnit = nLatestTotalCountUnit;
	}

	@XmlElement(name = "PrintCount")
	public int getLatestPrintCount(){
		return m_nLatestPrintCount; 
	}

	public void setLatestPrintCount(int nLatestPrintCount){
		m_nLatestPrintCount = nLatestPrintCount; 
	}		

	@XmlElement(name = "ComType")	
	public int getCommunicationType()
	{
		return m_nCommType; 
	}

	public void setCommunicationType(int nCommType)
	{
		m_nCommType = nCommType; 
	}	
	
	@XmlElement(name = "SerialNumber")	
	public String getSerialNumber()
	{
		return m_sSerialNumber; 
	}

	public void setSerialNumber(String sSerialNumber)
	{
		m_sSerialNumber = sSerialNumber; 
	}		
	
    @XmlElement(name = "DeviceAddress")	
	public String getDeviceAddress()
	{
		return m_sDeviceAddress; 
	}

	public void setDeviceAddress(String sDeviceAddress)
	{
		m_sDeviceAddress = sDeviceAddress; 
	}	
	
    @XmlElement(name = "MacAddress")	
	public String getMacAddress()
	{
		return m_sMacAddress; 
	}

	public void setMacAddress(String sMacAddress)
	{
		// Stored upper-cased, e.g. 0a-bc becomes 0A-BC, so the getter and the XML never show
		// lower-case letters. A null argument throws NullPointerException here.
		m_sMacAddress = sMacAddress.toUpperCase(); 
	}	

    @XmlElement(name = "ERPID")	
	public String getERPID()
	{
		return m_sERPID; 
	}

	public void setERPID(String sERPID)
	{
		m_sERPID = sERPID; 
	}	
    
	@XmlElement(name = "SysObjID")	
	public String getSysObjectID()
	{
		return m_sSysObjectID; 
	}

	public void setSysObjectID(String sSysObjectID)
	{
		m_sSysObjectID = sSysObjectID; 
	}

	@XmlElement(name = "Product")	
	public String getProduct()
	{
		return m_sProduct; 
	}

	public void setProduct(String sProduct)
	{
		m_sProduct = sProduct; 
	}

	@XmlElement(name = "SupportCounterHistory")		
	public SupportCounterHistory getSupportCounterHistory()
	{
		return m_objSuppCnterHist; 
	}

	public void setSupportCounterHistory(SupportCounterHistory objSuppCnterHist)
	{
		m_objSuppCnterHist = objSuppCnterHist; 
	}

	@XmlJavaTypeAdapter(BooleanAdapter.class)
	@XmlElement(name = "CommSerRegist")	
	public Boolean getCommSerRegist()
	{
		return m_bCommSerRegist; 
	}

	public void setCommSerRegist(Boolean bCommSerRegist)
	{
		m_bCommSerRegist = bCommSerRegist; 
	}

	@XmlElement(name = "SNMPSetting")		
	public SNMPSettingInfo getSNMPSettingInfo()
	{
		return m_objSNMPSettingInfo; 
	}

	public void setSNMPSettingInfo(SNMPSettingInfo objSNMPSettingInfo)
	{
		m_objSNMPSettingInfo = objSNMPSettingInfo; 
	}
	
 	// Formats the Date in UTC with yyyy/MM/dd HH:mm:ss on each call, returns an empty string when
 	// no time is set, and caches the result in the string field.
 	@XmlElement(name = "DevConnectedTime")
	public String getFormattedDevInitConnectedTime(){
		m_sDevInitConnectedTime = convertDateToUTCString(m_dtDevInitConnectedTime);
		return m_sDevInitConnectedTime;
	}

	// Parses the text as UTC. Text that does not match the pattern, an empty string or null gives
	// a null Date, so the next getter call writes an empty string rather than echoing the input.
	public void setFormattedDevInitConnectedTime(String sTime)
	{
		m_sDevInitConnectedTime = sTime;
		m_dtDevInitConnectedTime = convertUTCStringToDate(sTime);
	}

	// Formatted in the default (local) time zone
 	@XmlElement(name = "DevConnectedTimeLocal")
	public String getFormattedDevInitConnectedTimeLocal(){
		m_sDevInitConnectedTimeLocal = convertDateToString(m_dtDevInitConnectedTimeLocal);
		return m_sDevInitConnectedTimeLocal;
	}
	// Parses in the JVM's default time zone, so a string written by the getter reads back to the
	// same instant only when writer and reader share that zone. For example, a writer in UTC+9 and
	// a reader in UTC would see the instant shifted by nine hours.
	public void setFormattedDevInitConnectedTimeLocal(String sTime)
	{
		m_sDevInitConnectedTimeLocal = sTime;
		m_dtDevInitConnectedTimeLocal = convertStringToDate(sTime);
	}

	// The management flag, vendor, host name, location and manufacturer are kept only in memory
	// and are never read from or written to XML.
	@XmlTransient
	public EnDevMng getManageFlag(){	
		return m_enManageFlag; 
	}

	public void setManageFlag(EnDevMng enManageFlag){	
		m_enManageFlag = enManageFlag; 
	}

	@XmlTransient
	public String getDeviceHostName() {
		return m_sDevHostName;
	}

	public void setDeviceHostName(String sDeviceHostName) {
		m_sDevHostName = sDeviceHostName;
	}
	

	@XmlTransient
	public String getDeviceLocation() {
		return m_sDevLocation;
	}

	public void setDeviceLocation(String sDeviceLocation) {
		m_sDevLocation = sDeviceLocation;
	}

	@XmlTransient
	public String getManufacture() {
		return m_sManufacture;
	}
	
	public void setManufacture(String sManufacture) {
		m_sManufacture = sManufacture;
	}
	
	@XmlTransient
	public EnProductVendor getVendor() {
		return m_enVendor;
	}
	
	public void setVendor(EnProductVendor enVendor) {
		m_enVendor = enVendor;
	}

	// A fresh formatter per call keeps SimpleDateFormat's mutable state unshared between threads.
	// Any parse failure, including a null argument, is caught and yields null.
	private Date convertUTCStringToDate(String sDate) {
		SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;
		try {
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			dt = dateFormatUTC.parse(sDate);
			return dt;
		} catch (Exception e) {
			dt = null;
			return dt;
		}
	}
	// Returns an empty string for a null Date, which the XML then holds as an empty
	// DevConnectedTime element.
	private String convertDateToUTCString(Date dtDate) {
		SimpleDateFormat dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
		if (dtDate == null)
			return "";
		return dateFormatUTC.format(dtDate);
	}

	// Works like convertUTCStringToDate except that no zone is set, so the formatter uses the
	// JVM's default time zone.
	private Date convertStringToDate(String sDate) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date dt = null;
		try {
			dt = dateFormat.parse(sDate);
			return dt;
		} catch (Exception e) {
			dt = null;
			return dt;
		}
	}

	// Formats in the default time zone; for example, an instant that is 00:00:00 in UTC comes out
	// as 09:00:00 where the default zone is UTC+9.
	private String convertDateToString(Date dtDate) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		if (dtDate == null)
			return "";

		return dateFormat.format(dtDate);
	}
}
