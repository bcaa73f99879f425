/*
 * Key that finds a product: the sysObjectID (KM) or the model name (KIP), and a set of serial
 * numbers. Index keys hold a product's serial number prefixes, lookup keys the one serial number
 * of the device. Used as a HashMap key, so equality covers all three fields.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.Objects;
import java.util.Set;

/**
 * Product detection key.
 */
public class clsCacheProductDetectionInfo
{
	private String m_sSysOID = null;
	private String m_sModelName = null;
	private Set<String> m_setSerialNumber = null;

	public String getSysOID() { return m_sSysOID; }
	public void setSysOID(String sSysOID) { m_sSysOID = sSysOID; }
	public String getModelName() { return m_sModelName; }
	public void setModelName(String sModelName) { m_sModelName = sModelName; }
	public Set<String> getSerialNumber() { return m_setSerialNumber; }
	public void setSerialNumber(Set<String> setSerialNumber) { m_setSerialNumber = setSerialNumber; }

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof clsCacheProductDetectionInfo)) return false;
		clsCacheProductDetectionInfo o = (clsCacheProductDetectionInfo) obj;
		return Objects.equals(m_sSysOID, o.m_sSysOID) && Objects.equals(m_sModelName, o.m_sModelName)
				&& Objects.equals(m_setSerialNumber, o.m_setSerialNumber);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(m_sSysOID, m_sModelName, m_setSerialNumber);
	}

	@Override
	public String toString()
	{
		return String.format("sysOID=%s modelName=%s serialNumber=%s", m_sSysOID, m_sModelName, m_setSerialNumber);
	}
}
