package kmbt.DCA.Utility.Mail;

/**
 * Enumeration for Functionality types
 */
public enum EnFunctionalityType
{
	/**
	 * None Functionality
	 */
	None,
	/**
	 * Counter Register Functionality
	 */
	CounterRegister,
	/**
	 * Device Registration Functionality
	 */
	DeviceRegister,
	/**
	 * Device Delete Functionality
	 */
	DeviceDelete,
	/**
	 * Device update Functionality
	 */
	DeviceUpdate
}
