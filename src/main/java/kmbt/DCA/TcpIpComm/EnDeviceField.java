/*
 * Maps each device record field to a fixed integer code from 0 to 39 and back again. The
 * constructor stores the code and the constant's name, and getIndex and getName read them.
 * valueOf(int) scans every constant for a matching code.
 */
package kmbt.DCA.TcpIpComm;

public enum EnDeviceField {
	NOTSELECTED(0),
	DeviceID(1),
	CenterID(2),
	ComServerID(3),
	NickName(4),
	ProductID(5),
	SerialNumber(6),
	CustomerID(7),
	CustomerDepartmentID(8),
	PHSSerialNumber(9),
	ERPID(10),
	Memo(11),
	RegisteredDate(12),
	ClosingDay(13),
	SalesOfficeID(14),
	ServiceOfficeID(15),
	SEID(16),
	ModemName(17),
	MountDate(18),
	MountArea(19),
	DeviceType(20),
	FirstInitConnectionDate(21),
	LatestReceiveDate(22),
	latestTotalCount(23),
	latestTotalPrint(24),
	CommType(25),
	DevicePhoneNumber(26),
	DeviceEmail(27),
	Status(28),
	LatestCommDate(29),
	Segment(30),
	CustomerIDwithChildren(31),
	SalesOfficeIDwithChildren(32),
	ServiceOfficeIDwithChildren(33),
	DCAID(34),
	DcaFirstInitConnectionDate(35),
	TandemGroupNumber(36),
	TandemType(37),
	TandemPairSerialNO(38),
	CustomerName(39);
	
	private EnDeviceField(int index)
    {
        m_nIndex = index;
        // toString() is not overridden here, so it gives the declared name; getName() therefore
        // returns "SerialNumber" for code 6.
        m_sName = toString();
    }
    public int getIndex()
    {
        return m_nIndex;
    }
 
    public String getName()
    {
        return m_sName;
    }
 
    /**
     * Overloads rather than replaces the built-in valueOf(String). It checks each constant in turn
     * and returns null instead of throwing when no code matches, for example valueOf(40) or
     * valueOf(-1).
     */
    public static EnDeviceField valueOf(int nIndex)
    {
        for (EnDeviceField e : EnDeviceField.values())
        {
            if (e.getIndex() == nIndex)
                return e;
        }
        return null;
    }
 
    private int m_nIndex = -1;
 
    private String m_sName = "";
}
