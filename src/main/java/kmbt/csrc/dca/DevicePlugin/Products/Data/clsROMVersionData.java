/*
 * One firmware version of a device: index, name of the part and version code.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

/**
 * ROM version entry.
 */
public class clsROMVersionData
{
	private int m_nRomVersionIndex = 0;
	private String m_sROMVersionName = "";
	private String m_sROMVersionCode = "";

	public int getRomVersionIndex() { return m_nRomVersionIndex; }
	public void setRomVersionIndex(int nIndex) { m_nRomVersionIndex = nIndex; }
	public String getROMVersionName() { return m_sROMVersionName; }
	public void setROMVersionName(String sName) { m_sROMVersionName = sName; }
	public String getROMVersionCode() { return m_sROMVersionCode; }
	public void setROMVersionCode(String sCode) { m_sROMVersionCode = sCode; }

	@Override
	public String toString()
	{
		return String.format("%d:%s=%s", m_nRomVersionIndex, m_sROMVersionName, m_sROMVersionCode);
	}
}
