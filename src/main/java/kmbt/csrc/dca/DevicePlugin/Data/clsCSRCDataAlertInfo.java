/*
 * One alert handed to the agent: major type and minor type (Integer numbers), code (Long),
 * description and location (text).
 */
package kmbt.csrc.dca.DevicePlugin.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertInfo;

/**
 * Alert of the CSRC data.
 */
public class clsCSRCDataAlertInfo
{
	private clsCSRCDataDeviceStatusInfo m_objTypeMajor = null;
	private clsCSRCDataDeviceStatusInfo m_objTypeMinor = null;
	private clsCSRCDataDeviceStatusInfo m_objCode = null;
	private clsCSRCDataDeviceStatusInfo m_objDescription = null;
	private clsCSRCDataDeviceStatusInfo m_objLocation = null;

	/**
	 * Takes the fields of one alert of the products plugin.
	 */
	public clsCSRCDataAlertInfo(clsAlertInfo objAlert)
	{
		m_objTypeMajor = new clsCSRCDataDeviceStatusInfo(null,
				objAlert.getMajorAlertType() == null ? null : Integer.valueOf(objAlert.getMajorAlertType().getIndex()));
		m_objTypeMinor = new clsCSRCDataDeviceStatusInfo(null,
				objAlert.getMinorAlertType() == null ? null : Integer.valueOf(objAlert.getMinorAlertType().getIndex()));
		m_objCode = new clsCSRCDataDeviceStatusInfo(null, objAlert.getAlertCode());
		m_objDescription = new clsCSRCDataDeviceStatusInfo(null, objAlert.getAlertDescription());
		m_objLocation = new clsCSRCDataDeviceStatusInfo(null,
				objAlert.getAlertLocation() == null ? null : objAlert.getAlertLocation().getStringCode());
	}

	public clsCSRCDataDeviceStatusInfo getTypeMajor() { return m_objTypeMajor; }
	public clsCSRCDataDeviceStatusInfo getTypeMinor() { return m_objTypeMinor; }
	public clsCSRCDataDeviceStatusInfo getCode() { return m_objCode; }
	public clsCSRCDataDeviceStatusInfo getDescription() { return m_objDescription; }
	public clsCSRCDataDeviceStatusInfo getLocation() { return m_objLocation; }
}
