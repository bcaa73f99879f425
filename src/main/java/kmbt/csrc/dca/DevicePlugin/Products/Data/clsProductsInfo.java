/*
 * Identity of a product: the ProductStatus block of its product file (name, sysObjectID, CSRC
 * model ID, version, classification, available data, serial number prefixes ...) or the product
 * row of the third-party database, plus the vendor and manufacturer the plugin stamps on it.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumAvailableDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumCounterClassification;

/**
 * Product information.
 */
public class clsProductsInfo
{
	/** Product file the information was read from. */
	private String m_sFilename = "";
	private String m_sProductName = "";
	private String m_sSysObjectOID = "";
	/** CSRC model ID; -1 until the file gives one. */
	private int m_nCSRCModelID = -1;
	/** Model IDs that replace m_nCSRCModelID for serial numbers starting with the key, longest key first. */
	private Map<String, Integer> m_mapAlternateCSRCModelIds = null;
	private String m_sCode = "";
	private String m_sVersion = "";
	private EnumSet<enumCounterClassification> m_enClassification = EnumSet.noneOf(enumCounterClassification.class);
	private EnumSet<enumAvailableDataType> m_enAvailableDataType = EnumSet.noneOf(enumAvailableDataType.class);
	private Set<String> m_setSerialNumberPrefix = new HashSet<String>();
	private boolean m_bUseSerialNumber = false;
	private boolean m_bIsAltairRRDevice = false;
	private String m_sManufacture = "";
	private enumProductVendor m_enVendor = enumProductVendor.None;

	public String getFilename() { return m_sFilename; }
	public void setFilename(String sFilename) { m_sFilename = sFilename; }
	public String getProductName() { return m_sProductName; }
	public void setProductName(String sProductName) { m_sProductName = sProductName; }
	public String getSysObjectOID() { return m_sSysObjectOID; }
	public void setSysObjectOID(String sSysObjectOID) { m_sSysObjectOID = sSysObjectOID; }
	public int getCSRCModelID() { return m_nCSRCModelID; }
	public void setCSRCModelID(int nCSRCModelID) { m_nCSRCModelID = nCSRCModelID; }
	public Map<String, Integer> getAlternateCSRCModelIds() { return m_mapAlternateCSRCModelIds; }
	public void setAlternateCSRCModelIds(Map<String, Integer> mapIds) { m_mapAlternateCSRCModelIds = mapIds; }
	public String getCode() { return m_sCode; }
	public void setCode(String sCode) { m_sCode = sCode; }
	public String getVersion() { return m_sVersion; }
	public void setVersion(String sVersion) { m_sVersion = sVersion; }
	public EnumSet<enumCounterClassification> getClassification() { return m_enClassification; }
	public void setClassification(EnumSet<enumCounterClassification> enClassification) { m_enClassification = enClassification; }
	public EnumSet<enumAvailableDataType> getAvailableDataType() { return m_enAvailableDataType; }
	public void setAvailableDataType(EnumSet<enumAvailableDataType> enType) { m_enAvailableDataType = enType; }
	public Set<String> getSerialNumberPrefix() { return m_setSerialNumberPrefix; }
	public void setSerialNumberPrefix(Set<String> setPrefix) { m_setSerialNumberPrefix = setPrefix; }
	public boolean getUseSerialNumber() { return m_bUseSerialNumber; }
	public void setUseSerialNumber(boolean bUseSerialNumber) { m_bUseSerialNumber = bUseSerialNumber; }
	public boolean getIsAltairRRDevice() { return m_bIsAltairRRDevice; }
	public void setIsAltairRRDevice(boolean bIsAltairRRDevice) { m_bIsAltairRRDevice = bIsAltairRRDevice; }
	public String getManufacture() { return m_sManufacture; }
	public void setManufacture(String sManufacture) { m_sManufacture = sManufacture; }
	public enumProductVendor getVendor() { return m_enVendor; }
	public void setVendor(enumProductVendor enVendor) { m_enVendor = enVendor; }

	/**
	 * Returns the CSRC model ID of a device with the given serial number: the alternate ID of the
	 * first (longest) prefix the serial number starts with, otherwise the product's own ID.
	 */
	public int getCSRCModelID(String sSerialNumber)
	{
		if (sSerialNumber != null && m_mapAlternateCSRCModelIds != null)
		{
			for (Map.Entry<String, Integer> entry : m_mapAlternateCSRCModelIds.entrySet())
			{
				if (sSerialNumber.startsWith(entry.getKey()))
				{
					return entry.getValue();
				}
			}
		}
		return m_nCSRCModelID;
	}

	@Override
	public String toString()
	{
		return String.format("Name=%s SysObjectOID=%s CSRCModelID=%d Version=%s Vendor=%s File=%s", m_sProductName,
				m_sSysObjectOID, m_nCSRCModelID, m_sVersion, m_enVendor, m_sFilename);
	}
}
