/*
 * Lists the old-data fix operations, each bound to a fixed integer index. valueOf(int) maps a
 * stored index back to its constant, and getName returns the constant's declared name.
 */
package kmbt.DCA.Task.FixOldData;

public enum EnFixOldData
{

	/** 該当なし*/
	None(0),

	/** FixDeviceCounterList*/
	FixDeviceSupportCounter(1),

	/** FixOptionStatus*/
	FixOptionStatus(2),
	
	/** 2C + カラー*/
	Set2CColorTotal(3),

	/** FixDeviceHostNameAndDeviceLocation*/
	FixDeviceHostNameAndDeviceLocation(4),

	/** FixDeviceManufactureAndVendor*/
	FixDeviceManufactureAndVendor(5),
	
	/** SSL通信用にSMTPデータを変更*/
	FixSMTPOverSSL(6);

	private int m_nIndex = -1;

	private String m_sName = "";

	private EnFixOldData(int index)
	{
		this.m_nIndex = index;
		// toString on an enum returns the declared constant name unless it is overridden, so
		// m_sName holds e.g. "FixOptionStatus".
		this.m_sName = this.toString();
	}

	public int getIndex()
	{
		return this.m_nIndex;
	}

	public String getName()
	{
		return this.m_sName;
	}

	/**
	 * Scans values() in declaration order and returns null for an index no constant uses, e.g. 7
	 * or -1.
	 */
	public static EnFixOldData valueOf(int nIndex)
	{
		for (EnFixOldData e : EnFixOldData.values())
		{
			if (e.getIndex() == nIndex)
				return e;
		}
		return null;
	}
}
