/*
 * Counter data handed to the agent by getDeviceCounterInfo: the address and basic items of the
 * device, its counters (KM/third-party or KIP), supplies, firmware versions, options and the
 * special colour setting.
 */
package kmbt.csrc.dca.DevicePlugin.Data;

import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfoKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsSupplyInfo;

/**
 * Device counter information.
 */
public class clsDeviceCounterInfo extends clsDeviceBasicData
{
	/** Counters of a KM or third-party device; null for KIP. */
	private clsCounterInfo m_objCounterInfo = null;
	/** Meters of a KIP device; null for the other vendors. */
	private clsCounterInfoKIP m_objCounterInfoKIP = null;
	private List<clsSupplyInfo> m_lstSupplyInfo = null;
	private clsROMVersionInfo m_objROMVersionInfo = null;
	private clsOptionInfo m_objOptionInfo = null;
	private enumProductVendor m_enProductVendor = enumProductVendor.None;
	/** null: model without special colour, "0": off, "-1": read error, else the colorant value. */
	private String m_sSpecialColor = null;

	public clsCounterInfo getCounterInfo() { return m_objCounterInfo; }
	public clsCounterInfoKIP getCounterInfoKIP() { return m_objCounterInfoKIP; }
	public List<clsSupplyInfo> getSupplyInfo() { return m_lstSupplyInfo; }
	public clsROMVersionInfo getROMVersionInfo() { return m_objROMVersionInfo; }
	public clsOptionInfo getOptionInfo() { return m_objOptionInfo; }
	public enumProductVendor getProductVendor() { return m_enProductVendor; }
	public String getSpecialColor() { return m_sSpecialColor; }
	public void setSpecialColor(String sSpecialColor) { m_sSpecialColor = sSpecialColor; }

	/**
	 * Takes the data the products plugin calculated for the device.
	 */
	public void setCSRCData(clsCounterInfo objCounterInfo, clsCounterInfoKIP objCounterInfoKIP, List<clsSupplyInfo> lstSupplyInfo,
			clsROMVersionInfo objROMVersionInfo, clsOptionInfo objOptionInfo, enumProductVendor enProductVendor)
	{
		m_objCounterInfo = objCounterInfo;
		m_objCounterInfoKIP = objCounterInfoKIP;
		m_lstSupplyInfo = lstSupplyInfo;
		m_objROMVersionInfo = objROMVersionInfo;
		m_objOptionInfo = objOptionInfo;
		m_enProductVendor = enProductVendor;
	}
}
