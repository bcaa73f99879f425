/*
 * Status of a device: its clock, the state of the printer and scanner functions and the alerts it
 * reports.
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

import java.util.Calendar;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumGeneralFunctionStatus;

/**
 * Device status information.
 */
public class clsStatusInfo
{
	/**
	 * Null until setCurrentDateTime is called; toString leaves the clock out, so the clock never
	 * appears in the text form.
	 */
	private Calendar m_calCurrentDateTime = null;
	/**
	 * Both function states start as NoData, so a status whose setters were never called still
	 * reports NoData rather than null.
	 */
	private enumGeneralFunctionStatus m_enPrinterStatus = enumGeneralFunctionStatus.NoData;
	private enumGeneralFunctionStatus m_enScannerStatus = enumGeneralFunctionStatus.NoData;
	/**
	 * Null rather than an empty list until setAlertInfoList is called, so readers must check for
	 * null before iterating; toString then prints alerts=null.
	 */
	private List<clsAlertInfo> m_lstAlertInfo = null;

	public Calendar getCurrentDateTime() { return m_calCurrentDateTime; }
	public void setCurrentDateTime(Calendar calDateTime) { m_calCurrentDateTime = calDateTime; }
	public enumGeneralFunctionStatus getPrinterStatus() { return m_enPrinterStatus; }
	public void setPrinterStatus(enumGeneralFunctionStatus enStatus) { m_enPrinterStatus = enStatus; }
	public enumGeneralFunctionStatus getScannerStatus() { return m_enScannerStatus; }
	public void setScannerStatus(enumGeneralFunctionStatus enStatus) { m_enScannerStatus = enStatus; }
	public List<clsAlertInfo> getAlertInfoList() { return m_lstAlertInfo; }
	public void setAlertInfoList(List<clsAlertInfo> lstAlertInfo) { m_lstAlertInfo = lstAlertInfo; }

	@Override
	public String toString()
	{
		// Prints the two function states and the alert list only; each alert is printed through
		// its own toString.
		return String.format("printer=%s scanner=%s alerts=%s", m_enPrinterStatus, m_enScannerStatus, m_lstAlertInfo);
	}
}
