/*
 * Defines the command types a job can carry, each tied to a fixed integer that CSRCJobList
 * compares with a job's type. valueOf(int) maps such a number back to its constant with a linear
 * scan over values(), and returns null when nothing matches; for example, 14 gives Stop and 25
 * gives null.
 */
package kmbt.DCA.Task.CSRCCommMng;

/**
 * All commands which are used internally to execute an CSRC request
 * 
 */
public enum EnCSRCCommand
{
	None (0),
	DeviceSearch (1),
	DeviceRegister (2),
	DeviceEdit (3),
	DeviceDelete (4),
	CounterJobRegister (5),
	CounterJobEdit (6),
	CounterJobDelete (7),
	CounterJobPause (8),
	CounterJobRestart (9),
	Backup (10),
	Restore (11),
	Update (12),
	ProductInfoUpdate (13),
	Stop (14),
	Restart (15),
	ManageDevice (16),
	UnmanageDevice (17),
	DCALogCollection (18),
	HostSettingChange (19),
	ForceRegisterDevice (20),
	DeleteDeviceRelationDataForMoving (21),
	UpdateDCACustomer (22),
	UpdateDCAOpenJDK(23),
	UpdateJava(24)
	;
	
	private int m_nIndex = -1;			// Type ID as Index
	private String m_sName = "";		// Type Name as string
	
	private EnCSRCCommand(int index)
	{
		m_nIndex	= index;
		// The enum does not override toString, so this stores the constant's own name and getName
		// returns, for example, "Stop".
		m_sName		= toString();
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
	 * Get the values of this enumeration by its Index ID
	 * 
	 * @param nIndex	Index ID of the command
	 * @return Matching command as enumeration value, or null if none matches
	 */
	public static EnCSRCCommand valueOf (int nIndex)
	{
		for (EnCSRCCommand e : values())
		{
			if (e.getIndex() == nIndex)
			{
				return e;
			}
		}
		return null;
	}
	
}
