/*
 * Lists the device-info column names used as header keys in device deletion files, each with an
 * integer index that here matches its declaration order.
 */
package kmbt.DCA.File.DevCSRCDataHelper;

public enum EnDCADeviceInfo
{
	DEVICE_ID(0),
	CUST_ID(1),
	DEVICE_NAME(2),
	MANAGE_FLAG(3),
	ERP_ID(4),
	DCA_DATETIME(5),
	DEV_DATETIME(6),
	DEP_ID(7),
	SALES_ID(8),
	SERVICE_ID(9),
	SE_ID( 10),
	PRODUCT_ID(11),
	SYS_OID( 12),
	SERIAL_NO(13),
	LATEST_TOTAL(14),
	LATEST_PRINT(15),
	COMM_TYPE(16),
	USE_CSRCIF(17),
	IP_ADDRESS(18),
	MAC_ADDRESS(19),
	SNMP_PORT(20),
	SNMP_VER(21),
	V1_COM_NAME(22),
	V3_USER_NAME(23),
	V3_CONTEXT(24),
	V3_SEC_LEVEL(25),
	V3_AUTH_PROT(26),
	V3_AUTH_PASS(27),
	V3_PRIV_PROT(28),
	V3_PRIV_PASS(29),
	DELETE_ALL_INFO( 30),
	LATEST_TOTAL_UNIT( 31),
	DEVICE_HOST_NAME(32),
	DEVICE_LOCATION(33);


	private int m_nIndex;
	private String m_sName;

	private EnDCADeviceInfo(int index)
	{
		this.m_nIndex = -1;
		this.m_sName = "";

		this.m_nIndex = index;
		// The name is the constant's own identifier, for example "DELETE_ALL_INFO", which is the
		// key getDeleteFileInfo looks up in a row map.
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
	 * Searches all constants linearly by index; an index outside 0 to 33, such as 34, returns
	 * null.
	 */
	public static EnDCADeviceInfo valueOf(int nIndex)
	{
		for(EnDCADeviceInfo e : EnDCADeviceInfo.values())
		{
			if(e.getIndex() == nIndex)
			{
				return e;
			}
		}
		return null;
	}
}
