/*
 * Status of a third-party device: the walked alert columns (code, location, description) are
 * joined row by row into alerts, and the printer MIB alert code decides the alert types.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;

import kmbt.csrc.dca.DevicePlugin.Logging.LogsOff;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMajorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMinorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumStatusDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceStatusInfoSNMPVarBinding;

public class ThirdDeviceProductsPluginTest
{
	/**
	 * Builds one walked alert column: a parent binding at oid whose value is a list of two row
	 * bindings, oid.1.1 holding v1 and oid.1.2 holding v2, tagged with the status data type that
	 * says which alert field the column fills.
	 */
	private static clsThirdDeviceStatusInfoSNMPVarBinding column(String oid, enumStatusDataType type, Object v1, Object v2)
	{
		ArrayList<clsSNMPVariableBinding> rows = new ArrayList<clsSNMPVariableBinding>();
		Object[] values = { v1, v2 };
		for (int i = 0; i < 2; i++)
		{
			clsSNMPVariableBinding row = new clsSNMPVariableBinding();
			row.setOID(oid + ".1." + (i + 1));
			row.setValue(values[i]);
			rows.add(row);
		}
		clsThirdDeviceStatusInfoSNMPVarBinding svb = new clsThirdDeviceStatusInfoSNMPVarBinding();
		svb.setOID(oid);
		svb.setValue(rows);
		svb.setDataType(type);
		return svb;
	}

	@Test
	public void joinsAlertColumnsByRow() throws Exception
	{
		LogsOff.configure();

		// The columns are listed code, location, description, which is not OID order (.7, .6, .8);
		// row 1 carries 8, 11 and "Jam", row 2 carries 30, 22 and "Fuser".
		List<clsThirdDeviceStatusInfoSNMPVarBinding> values = Arrays.asList(
				column("1.3.6.1.2.1.43.18.1.1.7", enumStatusDataType.AlertCode, new Integer32(8), new Integer32(30)),
				column("1.3.6.1.2.1.43.18.1.1.6", enumStatusDataType.AlertLocation, new Integer32(11), new Integer32(22)),
				column("1.3.6.1.2.1.43.18.1.1.8", enumStatusDataType.AlertDescription, new OctetString("Jam"), new OctetString("Fuser")));
		clsStatusInfo si = new ThirdDeviceProductsPlugin().formatStatusData("Other MFP", "X1", values);

		// One alert per row: two rows in each column give two alerts, in row order.
		assertEquals(2, si.getAlertInfoList().size());
		clsAlertInfo jam = si.getAlertInfoList().get(0);
		// The Integer32 code comes back as a Long, and the location as its text code "11".
		assertEquals(Long.valueOf(8), jam.getAlertCode());
		assertEquals("11", jam.getAlertLocation().getStringCode());
		assertEquals("Jam", jam.getAlertDescription());
		// Code 8 is expected to give Paper_Jam; code 30 in row 2 is expected to give Fatal and
		// Service_Call.
		assertEquals(enumMinorAlertType.Paper_Jam, jam.getMinorAlertType());
		clsAlertInfo fault = si.getAlertInfoList().get(1);
		assertEquals("Fuser", fault.getAlertDescription());
		assertEquals(enumMajorAlertType.Fatal, fault.getMajorAlertType());
		assertEquals(enumMinorAlertType.Service_Call, fault.getMinorAlertType());
	}
}
