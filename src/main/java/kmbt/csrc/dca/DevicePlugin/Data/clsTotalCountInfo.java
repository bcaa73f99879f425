/*
 * Latest total counts of a device: total, print total, black and colour totals (-1 = not
 * available) and the KIP total unit.
 */
package kmbt.csrc.dca.DevicePlugin.Data;

/**
 * Total count information.
 */
public class clsTotalCountInfo
{
	private long m_nTotal = -1;
	private long m_nPrintTotal = -1;
	private long m_nLatestBlackTotal = -1;
	private long m_nLatestColorTotal = -1;
	/** Unit of the KIP total; -1 when the device has none. */
	private int m_nTotalUnit = -1;

	public long getTotal() { return m_nTotal; }
	public void setTotal(long nTotal) { m_nTotal = nTotal; }
	public long getPrintTotal() { return m_nPrintTotal; }
	public void setPrintTotal(long nPrintTotal) { m_nPrintTotal = nPrintTotal; }
	public long getLatestBlackTotal() { return m_nLatestBlackTotal; }
	public void setLatestBlackTotal(long nValue) { m_nLatestBlackTotal = nValue; }
	public long getLatestColorTotal() { return m_nLatestColorTotal; }
	public void setLatestColorTotal(long nValue) { m_nLatestColorTotal = nValue; }
	public int getTotalUnit() { return m_nTotalUnit; }
	public void setTotalUnit(int nTotalUnit) { m_nTotalUnit = nTotalUnit; }
}
