/*
 * Gathers the data collected for one device into one holder: its ID plus totals, size, eco,
 * supply, ROM version, option and KIP total counter objects. It carries no XML annotations and has
 * no logic. Each setter stores the reference it receives and each getter returns that same
 * reference, so nothing is copied or checked. Every field starts as null and stays null until it
 * is set, so a reader must expect any of them to be missing. For example, a device that supplies
 * only KIP totals may have a null TC and a non-null TCKIP. The TCKIP field is kept separate from
 * the TC field, and both can be set at once.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

import kmbt.DCA.File.CounterHistory.EC;
import kmbt.DCA.File.CounterHistory.Option;
import kmbt.DCA.File.CounterHistory.ROMVersion;
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.CounterHistory.TCKIP;

public class CounterData {

	/**
	 * Explicit null starts match the defaults and show that an unset field is a normal state.
	 */
	private String m_sDeviceID = null;
	private TC m_objTotalCounterData = null;
	private SC m_objSizeCounterData = null;
	private EC m_objEcoCounterData = null;
	private Supply m_objSupplyCounterData = null;
	private ROMVersion m_objROMVersionData = null;
	private Option m_objOptionData = null;
	/**
	 * Holds the KIP form of the total counters, separate from m_objTotalCounterData; setting one
	 * does not clear the other.
	 */
	private TCKIP m_objTotalCounterDataKIP = null;

	/**
	 * @return The m_sDeviceID
	 */
	public String getDeviceID()
	{
		return m_sDeviceID;
	}

	/**
	 * @param sDeviceID The m_sDeviceID to set
	 */
	public void setDeviceID(String sDeviceID)
	{
		m_sDeviceID = sDeviceID;
	}

	/**
	 * @return The m_objTotalCounterData
	 */
	public TC getTotalCounterData()
	{
		return m_objTotalCounterData;
	}

	/**
	 * @param objTCData The m_objTotalCounterData to set
	 */
	public void setTotalCounterData(TC objTCData)
	{
		m_objTotalCounterData = objTCData;
	}
	
	/**
	 * @return The m_objSizeCounterData
	 */
	public SC getSizeCounterData()
	{
		return m_objSizeCounterData;
	}

	/**
	 * @param objSCData The m_objSizeCounterData to set
	 */
	public void setSizeCounterData(SC objSCData)
	{
		m_objSizeCounterData = objSCData;
	}
	
	/**
	 * @return The m_objEcoCounterData
	 */
	public EC getEcoCounterData()
	{
		return m_objEcoCounterData;
	}

	/**
	 * @param objECData The m_objEcoCounterData to set
	 */
	public void setEcoCounterData(EC objECData)
	{
		m_objEcoCounterData = objECData;
	}
	
	/**
	 * @return The m_objSupplyCounterData
	 */
	public Supply getSupplyCounterData()
	{
		return m_objSupplyCounterData;
	}

	/**
	 * @param objSupplyData The m_objSupplyCounterData to set
	 */
	public void setSupplyCounterData(Supply objSupplyData)
	{
		m_objSupplyCounterData = objSupplyData;
	}
	
	/**
	 * @return The m_objROMVersionData
	 */
	public ROMVersion getROMVersionData()
	{
		return m_objROMVersionData;
	}

	/**
	 * @param objROMVersionData The m_objROMVersionData to set
	 */
	public void setROMVersionData(ROMVersion objROMVersionData)
	{
		m_objROMVersionData = objROMVersionData;
	}
	
	/**
	 * @return The m_objOptionData
	 */
	public Option getOptionData()
	{
		return m_objOptionData;
	}

	/**
	 * @param objOptionData The m_objOptionData to set
	 */
	public void setOptionData(Option objOptionData)
	{
		m_objOptionData = objOptionData;
	}
	
	/**
	 * @return The m_objTotalCounterDataKIP
	 */
	public TCKIP getTotalCounterDataKIP()
	{
		return m_objTotalCounterDataKIP;
	}

	/**
	 * @param objTCDataKIP The m_objTotalCounterDataKIP to set
	 */
	public void setTotalCounterDataKIP(TCKIP objTCDataKIP)
	{
		m_objTotalCounterDataKIP = objTCDataKIP;
	}
	
}
