/*
 * One option of a device: index, option type number, option name and its status.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

/**
 * Option entry.
 */
public class clsOptionData
{
	/**
	 * Every field starts at 0 or empty text, so an entry whose setters were never called prints as
	 * 0:(0)=0.
	 */
	private int m_nOptionIndex = 0;
	private int m_nOptionType = 0;
	private String m_sOptionName = "";
	private int m_nOptionStatus = 0;

	public int getOptionIndex() { return m_nOptionIndex; }
	public void setOptionIndex(int nIndex) { m_nOptionIndex = nIndex; }
	public int getOptionType() { return m_nOptionType; }
	public void setOptionType(int nType) { m_nOptionType = nType; }
	public String getOptionName() { return m_sOptionName; }
	public void setOptionName(String sName) { m_sOptionName = sName; }
	public int getOptionStatus() { return m_nOptionStatus; }
	public void setOptionStatus(int nStatus) { m_nOptionStatus = nStatus; }

	@Override
	public String toString()
	{
		// Prints the index, then the name with the type in parentheses, then the status; for
		// example, index 2, name Tray, type 5 and status 1 give 2:Tray(5)=1.
		return String.format("%d:%s(%d)=%d", m_nOptionIndex, m_sOptionName, m_nOptionType, m_nOptionStatus);
	}
}
