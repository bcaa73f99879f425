/*
 * Turns the SNMP answers of a third-party device into device items, counters, supplies and status.
 * A third-party product has no formulas: each OID of the third-party product database names the
 * item it answers (data item, supply type and field, status data type), so the values are only
 * converted. Alerts come from the standard printer MIB alert table; their codes (prtAlertCode) are
 * mapped onto the alert types the agent knows.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.snmp4j.smi.OctetString;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Exception.DPCalculationException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertLocation;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsSupplyInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterData;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumGeneralFunctionStatus;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMajorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMinorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Exception.ProductsPluginErrorCode;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceStatusInfoSNMPVarBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSupplyInfoSNMPVarialbleBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceTotalCntrSNMPVariableBinding;

/**
 * Calculation for third-party devices.
 */
public class calculateThirdDeviceFormula
{
	private static final String LOG_CLASSMETHOD_FORMAT = "[%s] : %s : ";
	private static final int ERR_CALC_DEVICE_INFO = ProductsPluginErrorCode.PRODUCTS_PLUGIN_FAILED_CALC_DEVICE_INFO;
	private static final int ERR_CALC_STATUS_INFO = ProductsPluginErrorCode.PRODUCTS_PLUGIN_FAILED_CALC_STATUS_INFO;

	/**
	 * Device items: the first answered value of each data item (a walked column gives its first
	 * row). The clock becomes a Calendar, the MAC address hex text, the rest text.
	 */
	public List<clsDeviceInfo> calDeivceInfo(List<clsThirdDeviceSNMPVariableBinding> values) throws DPException
	{
		if (values == null)
		{
			throw new DPCalculationException("No device values.", ERR_CALC_DEVICE_INFO);
		}
		List<clsDeviceInfo> ret = new ArrayList<clsDeviceInfo>();
		List<Object> lstDone = new ArrayList<Object>();
		for (clsThirdDeviceSNMPVariableBinding svb : values)
		{
			if (svb == null || svb.getDataItem() == null || lstDone.contains(svb.getDataItem())) continue;
			Object value = first(svb.getValue());
			if (value == null) continue;
			switch (svb.getDataItem())
			{
				case CurrentDateTime:
					value = calculateFormula.toCalendar(value);
					break;
				case PhysicalAddress:
					value = (value instanceof OctetString) ? calculateFormula.toHex(value) : calculateFormula.toText(value);
					break;
				default:
					value = calculateFormula.toText(value);
					break;
			}
			if (value != null)
			{
				ret.add(new clsDeviceInfo(svb.getDataItem(), value));
				lstDone.add(svb.getDataItem());
			}
		}
		return ret;
	}

	/**
	 * Total counters: the first numeric answer of each counter data item.
	 */
	public clsCounterInfo calCntrInfo(List<clsThirdDeviceTotalCntrSNMPVariableBinding> values) throws DPException
	{
		if (values == null)
		{
			throw new DPCalculationException("No counter values.", ERR_CALC_DEVICE_INFO);
		}
		clsCounterInfo ret = new clsCounterInfo();
		List<enumTotalCounterDataType> lstDone = new ArrayList<enumTotalCounterDataType>();
		for (clsThirdDeviceTotalCntrSNMPVariableBinding svb : values)
		{
			if (svb == null || svb.getDataItem() == null || lstDone.contains(svb.getDataItem())) continue;
			Long lValue = calculateFormula.toLong(first(svb.getValue()));
			if (lValue == null) continue;
			ret.getTotalCounter().add(new clsTotalCounterData(svb.getDataItem(), lValue, lValue.longValue() < 0));
			lstDone.add(svb.getDataItem());
		}
		return ret;
	}

	/**
	 * Supplies: one per entry whose cells the device answered (a cell still holding its template
	 * binding has no value).
	 */
	public List<clsSupplyInfo> calSupplyInfo(List<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> values) throws DPException
	{
		if (values == null)
		{
			throw new DPCalculationException("No supply values.", ERR_CALC_DEVICE_INFO);
		}
		List<clsSupplyInfo> ret = new ArrayList<clsSupplyInfo>();
		for (clsThirdDeviceSupplyInfoSNMPVarialbleBinding svb : values)
		{
			if (svb == null) continue;
			clsSupplyInfo objSupply = new clsSupplyInfo();
			if (svb.getSupplyType() != null)
			{
				objSupply.setSupplyType(svb.getSupplyType());
			}
			objSupply.setSupplyClass(calculateFormula.toLong(value(svb.getSupplyClass())));
			objSupply.setDescription(calculateFormula.toText(value(svb.getSupplyDescription())));
			objSupply.setSupplyUnit(calculateFormula.toLong(value(svb.getSupplyUnit())));
			objSupply.setMaxCapacity(calculateFormula.toLong(value(svb.getMaxCapacity())));
			objSupply.setLevel(calculateFormula.toLong(value(svb.getSupplyLevel())));
			if (objSupply.getLevel() == null && objSupply.getMaxCapacity() == null && objSupply.getDescription() == null)
			{
				continue;
			}
			ret.add(objSupply);
		}
		return ret;
	}

	/**
	 * Status: one alert per row of the alert table (prtAlertCode, prtAlertLocation,
	 * prtAlertDescription rows with the same index). The function states are not read (NoData)
	 * and the clock is left to the caller.
	 */
	public clsStatusInfo calStatusInfo(String sProductName, String serialNumber, List<clsThirdDeviceStatusInfoSNMPVarBinding> values)
			throws DPException
	{
		if (values == null)
		{
			throw new DPCalculationException("No status values.", ERR_CALC_STATUS_INFO);
		}
		Map<String, clsAlertInfo> mapAlert = new LinkedHashMap<String, clsAlertInfo>();
		for (clsThirdDeviceStatusInfoSNMPVarBinding svb : values)
		{
			if (svb == null || svb.getDataType() == null) continue;
			for (clsSNMPVariableBinding row : rows(svb))
			{
				String sIndex = row.getOID() != null && svb.getOID() != null && row.getOID().startsWith(svb.getOID() + ".")
						? row.getOID().substring(svb.getOID().length() + 1) : row.getOID();
				clsAlertInfo objAlert = mapAlert.get(sIndex);
				if (objAlert == null)
				{
					objAlert = new clsAlertInfo();
					objAlert.setMajorAlertType(enumMajorAlertType.Warning);
					objAlert.setMinorAlertType(enumMinorAlertType.Device_Warning);
					objAlert.setAlertLocation(new clsAlertLocation());
					mapAlert.put(sIndex, objAlert);
				}
				Object value = calculateFormula.normalize(row.getValue());
				switch (svb.getDataType())
				{
					case AlertCode:
						Long lCode = calculateFormula.toLong(value);
						objAlert.setAlertCode(lCode);
						setTypes(objAlert, lCode);
						break;
					case AlertLocation:
						objAlert.getAlertLocation().setCode(calculateFormula.toText(value));
						break;
					case AlertDescription:
						objAlert.setAlertDescription(calculateFormula.toText(value));
						break;
					default:
						break;
				}
			}
		}
		DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, String.format(LOG_CLASSMETHOD_FORMAT,
				"calculateThirdDeviceFormula", "calStatusInfo") + String.format("%s %s: %d alerts", sProductName, serialNumber, mapAlert.size()));
		clsStatusInfo ret = new clsStatusInfo();
		ret.setAlertInfoList(new ArrayList<clsAlertInfo>(mapAlert.values()));
		ret.setPrinterStatus(enumGeneralFunctionStatus.NoData);
		ret.setScannerStatus(enumGeneralFunctionStatus.NoData);
		return ret;
	}

	/**
	 * Alert types of a printer MIB alert code (PrtAlertCodeTC); codes not listed are device
	 * warnings.
	 */
	private static void setTypes(clsAlertInfo objAlert, Long lCode)
	{
		enumMinorAlertType enMinor = enumMinorAlertType.Device_Warning;
		int nCode = lCode == null ? 0 : lCode.intValue();
		switch (nCode)
		{
			case 3: case 5: enMinor = enumMinorAlertType.Cover_Open; break;
			case 8: enMinor = enumMinorAlertType.Paper_Jam; break;
			case 10: enMinor = enumMinorAlertType.Near_Life_Limit; break;
			case 11: enMinor = enumMinorAlertType.Life_Limit; break;
			case 22: enMinor = enumMinorAlertType.Offline; break;
			case 24: enMinor = enumMinorAlertType.Warming_Up; break;
			case 30: enMinor = enumMinorAlertType.Service_Call; break;
			case 807: enMinor = enumMinorAlertType.Low_Paper; break;
			case 808: enMinor = enumMinorAlertType.No_Paper; break;
			case 902: enMinor = enumMinorAlertType.Output_Near_Full; break;
			case 903: enMinor = enumMinorAlertType.Output_Full; break;
			case 1101: enMinor = enumMinorAlertType.Toner_Empty; break;
			case 1104: enMinor = enumMinorAlertType.Toner_Near_Empty; break;
			default: break;
		}
		objAlert.setMinorAlertType(enMinor);
		objAlert.setMajorAlertType(enMinor == enumMinorAlertType.Service_Call ? enumMajorAlertType.Fatal : enumMajorAlertType.Warning);
	}

	/** Rows of a walked column, or the binding itself. */
	private static List<clsSNMPVariableBinding> rows(clsSNMPVariableBinding svb)
	{
		List<clsSNMPVariableBinding> ret = new ArrayList<clsSNMPVariableBinding>();
		if (svb.getValue() instanceof List)
		{
			for (Object o : (List<?>) svb.getValue())
			{
				if (o instanceof clsSNMPVariableBinding) ret.add((clsSNMPVariableBinding) o);
			}
		}
		else if (svb.getValue() != null)
		{
			ret.add(svb);
		}
		return ret;
	}

	/** First usable value of an answer (a walked column gives its first row). */
	private static Object first(Object value)
	{
		if (value instanceof List)
		{
			for (Object o : (List<?>) value)
			{
				Object v = first(o instanceof clsSNMPVariableBinding ? ((clsSNMPVariableBinding) o).getValue() : o);
				if (v != null) return v;
			}
			return null;
		}
		return calculateFormula.normalize(value);
	}

	private static Object value(clsSNMPVariableBinding svb)
	{
		return svb == null ? null : first(svb.getValue());
	}
}
