/*
 * One alert: its major and minor type, location, triplet, and the code and description the device
 * reported. Entries of a product's error code table carry only the type, location and triplet.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMajorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMinorAlertType;

/**
 * Alert information.
 */
public class clsAlertInfo
{
	private enumMajorAlertType m_enMajorAlertType = enumMajorAlertType.NOTSELECT;
	private enumMinorAlertType m_enMinorAlertType = enumMinorAlertType.NOTSELECT;
	private clsAlertLocation m_objAlertLocation = null;
	/** Triplet text as written in the product file, or the looked-up code when none matched. */
	private String m_sAlertTriplet = null;
	/** Alert code the device reported; null when it gave none. */
	private Long m_lAlertCode = null;
	/** Alert description the device reported. */
	private String m_sAlertDescription = null;

	public enumMajorAlertType getMajorAlertType() { return m_enMajorAlertType; }
	public void setMajorAlertType(enumMajorAlertType enType) { m_enMajorAlertType = enType; }
	public enumMinorAlertType getMinorAlertType() { return m_enMinorAlertType; }
	public void setMinorAlertType(enumMinorAlertType enType) { m_enMinorAlertType = enType; }
	public clsAlertLocation getAlertLocation() { return m_objAlertLocation; }
	public void setAlertLocation(clsAlertLocation objLocation) { m_objAlertLocation = objLocation; }
	public String getAlertTriplet() { return m_sAlertTriplet; }
	public void setAlertTriplet(String sTriplet) { m_sAlertTriplet = sTriplet; }
	public Long getAlertCode() { return m_lAlertCode; }
	public void setAlertCode(Long lCode) { m_lAlertCode = lCode; }
	public String getAlertDescription() { return m_sAlertDescription; }
	public void setAlertDescription(String sDescription) { m_sAlertDescription = sDescription; }

	@Override
	public String toString()
	{
		return String.format("%s/%s location=%s triplet=%s code=%s description=%s", m_enMajorAlertType, m_enMinorAlertType,
				m_objAlertLocation, m_sAlertTriplet, m_lAlertCode, m_sAlertDescription);
	}
}
