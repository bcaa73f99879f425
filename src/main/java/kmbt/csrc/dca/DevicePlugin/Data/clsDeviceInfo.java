/*
 * Device information handed to the agent by getDeviceInfo: the address and basic items of the
 * device and the CSRC items the agent registers it with (sysObjectID, serial number, CSRC model
 * ID, communication type, latest total counts).
 */
package kmbt.csrc.dca.DevicePlugin.Data;

import java.util.ArrayList;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceInfoItemID;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;

/**
 * Device information.
 */
public class clsDeviceInfo extends clsDeviceBasicData
{
	/** Communication type of every device the plugin reads: SNMP. */
	private static final int COMM_TYPE_SNMP = 1;

	private List<clsCSRCDataDeviceInfo> m_lstCSRCDataDeviceInfo = new ArrayList<clsCSRCDataDeviceInfo>();

	public List<clsCSRCDataDeviceInfo> getCSRCDataDeviceInfo()
	{
		return m_lstCSRCDataDeviceInfo;
	}

	/**
	 * Builds the CSRC items. The product ID is the product's CSRC model ID, or the alternate ID
	 * its serial number prefix selects; a total unit of -1 (none) is left without value.
	 */
	public void setCSRCData(clsObjDeviceBasicInfo objBasicInfo, String sSysOID, clsProductsInfo objProductsInfo,
			clsTotalCountInfo objTotalCountInfo)
	{
		List<clsCSRCDataDeviceInfo> lst = new ArrayList<clsCSRCDataDeviceInfo>();
		String sSerialNo = (objBasicInfo == null || objBasicInfo.getSerialNo() == null) ? null
				: objBasicInfo.getSerialNo().toString();
		lst.add(new clsCSRCDataDeviceInfo(enumCSRCDataDeviceInfoItemID.SYS_OID, sSysOID));
		lst.add(new clsCSRCDataDeviceInfo(enumCSRCDataDeviceInfoItemID.SERIAL_NO, sSerialNo));
		lst.add(new clsCSRCDataDeviceInfo(enumCSRCDataDeviceInfoItemID.PRODUCT_ID,
				objProductsInfo == null ? null : Integer.valueOf(objProductsInfo.getCSRCModelID(sSerialNo))));
		lst.add(new clsCSRCDataDeviceInfo(enumCSRCDataDeviceInfoItemID.COMM_TYPE, Integer.valueOf(COMM_TYPE_SNMP)));
		if (objTotalCountInfo != null)
		{
			lst.add(new clsCSRCDataDeviceInfo(enumCSRCDataDeviceInfoItemID.LATEST_TOTAL, Long.valueOf(objTotalCountInfo.getTotal())));
			lst.add(new clsCSRCDataDeviceInfo(enumCSRCDataDeviceInfoItemID.LATEST_PRINT, Long.valueOf(objTotalCountInfo.getPrintTotal())));
			lst.add(new clsCSRCDataDeviceInfo(enumCSRCDataDeviceInfoItemID.LATEST_TOTAL_UNIT,
					objTotalCountInfo.getTotalUnit() == -1 ? null : Integer.valueOf(objTotalCountInfo.getTotalUnit())));
		}
		m_lstCSRCDataDeviceInfo = lst;
	}
}
