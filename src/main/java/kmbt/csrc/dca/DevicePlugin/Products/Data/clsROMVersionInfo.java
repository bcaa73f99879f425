/*
 * Firmware versions of a device.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * ROM version information.
 */
public class clsROMVersionInfo
{
	/**
	 * Starts empty and has no setter, so callers add entries through getROMVersion; toString
	 * prints them in the order they were added.
	 */
	private List<clsROMVersionData> m_lstROMVersion = new ArrayList<clsROMVersionData>();

	public List<clsROMVersionData> getROMVersion() { return m_lstROMVersion; }

	@Override
	public String toString()
	{
		return m_lstROMVersion.toString();
	}
}
