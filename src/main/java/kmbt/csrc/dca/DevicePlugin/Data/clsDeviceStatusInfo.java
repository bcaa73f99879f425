/*
 * Status handed to the agent by getDeviceStatusInfo: the address and basic items of the device,
 * its latest counts and function states, and its alerts.
 */
package kmbt.csrc.dca.DevicePlugin.Data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceStatusItemID;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumGeneralFunctionStatus;

/**
 * Device status information.
 */
public class clsDeviceStatusInfo extends clsDeviceBasicData
{
	private List<clsCSRCDataDeviceStatusInfo> m_lstBasicInfo = new ArrayList<clsCSRCDataDeviceStatusInfo>();
	private List<clsCSRCDataAlertInfo> m_lstAlertInfo = null;
	/** Clock from the status; falls back to the basic items' clock. */
	private Calendar m_calStatusDateTime = null;

	public List<clsCSRCDataDeviceStatusInfo> getCSRCDataStatusBasicInfo() { return m_lstBasicInfo; }
	public List<clsCSRCDataAlertInfo> getCSRCDataStatusAlertInfo() { return m_lstAlertInfo; }

	@Override
	public Calendar getDateTime()
	{
		return m_calStatusDateTime != null ? m_calStatusDateTime : super.getDateTime();
	}

	/**
	 * Builds the status items (counts as Long, function states and total unit as Integer, -1 for a
	 * state the device did not give) and one alert item per alert of the status.
	 */
	public void setCSRCData(clsStatusInfo objStatusInfo, clsTotalCountInfo objTotalCountInfo)
	{
		List<clsCSRCDataDeviceStatusInfo> lst = new ArrayList<clsCSRCDataDeviceStatusInfo>();
		if (objTotalCountInfo != null)
		{
			lst.add(new clsCSRCDataDeviceStatusInfo(enumCSRCDataDeviceStatusItemID.LATEST_TOTAL, Long.valueOf(objTotalCountInfo.getTotal())));
			lst.add(new clsCSRCDataDeviceStatusInfo(enumCSRCDataDeviceStatusItemID.LATEST_PRINT, Long.valueOf(objTotalCountInfo.getPrintTotal())));
			lst.add(new clsCSRCDataDeviceStatusInfo(enumCSRCDataDeviceStatusItemID.LATEST_COLOR_TOTAL,
					Long.valueOf(objTotalCountInfo.getLatestColorTotal())));
			lst.add(new clsCSRCDataDeviceStatusInfo(enumCSRCDataDeviceStatusItemID.LATEST_BLACK_TOTAL,
					Long.valueOf(objTotalCountInfo.getLatestBlackTotal())));
			lst.add(new clsCSRCDataDeviceStatusInfo(enumCSRCDataDeviceStatusItemID.LATEST_TOTAL_UNIT,
					objTotalCountInfo.getTotalUnit() == -1 ? null : Integer.valueOf(objTotalCountInfo.getTotalUnit())));
		}
		List<clsCSRCDataAlertInfo> lstAlert = null;
		if (objStatusInfo != null)
		{
			lst.add(new clsCSRCDataDeviceStatusInfo(enumCSRCDataDeviceStatusItemID.PRINTER_STATUS, statusNumber(objStatusInfo.getPrinterStatus())));
			lst.add(new clsCSRCDataDeviceStatusInfo(enumCSRCDataDeviceStatusItemID.SCANNER_STATUS, statusNumber(objStatusInfo.getScannerStatus())));
			m_calStatusDateTime = objStatusInfo.getCurrentDateTime();
			if (objStatusInfo.getAlertInfoList() != null)
			{
				lstAlert = new ArrayList<clsCSRCDataAlertInfo>();
				for (clsAlertInfo objAlert : objStatusInfo.getAlertInfoList())
				{
					if (objAlert != null)
					{
						lstAlert.add(new clsCSRCDataAlertInfo(objAlert));
					}
				}
			}
		}
		m_lstBasicInfo = lst;
		m_lstAlertInfo = lstAlert;
	}

	private static Integer statusNumber(enumGeneralFunctionStatus enStatus)
	{
		return Integer.valueOf(enStatus == null ? enumGeneralFunctionStatus.NoData.getIndex() : enStatus.getIndex());
	}
}
