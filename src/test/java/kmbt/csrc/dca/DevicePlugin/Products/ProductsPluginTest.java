/*
 * ProductsPlugin with the shipped product files: open, find the stand-in model, list the OIDs to
 * read, and turn given SNMP answers (shaped as SnmpCommunication returns them) into device info,
 * counters, status with alerts and supplies.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Logging.LogsOff;
import kmbt.csrc.dca.DevicePlugin.Logging.FaultyCounterDataLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsSupplyInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterData;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumGeneralFunctionStatus;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMinorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSizeCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

/**
 * Drives ProductsPlugin over the shipped product files with no network: the sorted MIB map holds
 * one device's values, answer replies to the plugin's own request lists from that map, and the
 * format methods turn the replies into device data, counters, status with alerts, and supplies.
 * setUp fills the map and silences both loggers once, before any test runs. Each test opens its
 * own plugin instance. The second test skips answer and passes hand-built walked columns instead,
 * to check that alert rows sharing one code are kept apart.
 */
public class ProductsPluginTest
{
	private static final String SYS_OID = "1.3.6.1.4.1.18334.1.1.1.2.1.9001";
	private static final String SERIAL = "A1ST0001";

	/** The device's MIB: OID to value. */
	private static final TreeMap<String, Variable> MIB = new TreeMap<String, Variable>(
			(a, b) -> clsSNMPVariableBinding.compareOID(a, b));

	@BeforeClass
	public static void setUp() throws Exception
	{
		// Both loggers get the same all-off configuration file, each configured through its own
		// class.
		String cfg = LogsOff.configure();
		FaultyCounterDataLogger.configure(cfg);

		MIB.put("1.3.6.1.2.1.1.5.0", new OctetString("printer-1"));
		MIB.put("1.3.6.1.2.1.1.6.0", new OctetString("room 1"));
		// The MAC is given as hex octets and is expected back as 001122334455, without separators.
		MIB.put("1.3.6.1.2.1.2.2.1.6.1", OctetString.fromHexString("00:11:22:33:44:55"));
		// Host date and time as raw octets; the test checks only the year the plugin reads from
		// them.
		MIB.put("1.3.6.1.2.1.25.1.2.0", OctetString.fromHexString("07:ea:0c:12:04:00:00:00"));
		MIB.put("1.3.6.1.2.1.25.3.2.1.5.1", new Integer32(2));
		MIB.put("1.3.6.1.2.1.43.5.1.1.17.1", new OctetString(SERIAL));
		MIB.put("1.3.6.1.2.1.43.10.2.1.4.1.1", new Counter32(999));
		// Four counter rows with the values 10, 20, 30 and 40, which add up to 100.
		for (int i = 1; i <= 4; i++)
		{
			MIB.put("1.3.6.1.4.1.18334.1.1.1.99.1.1.2." + i, new Counter32(10 * i));
		}
		MIB.put("1.3.6.1.4.1.18334.1.1.1.99.2.1.2.1", new Counter32(5));
		MIB.put("1.3.6.1.2.1.43.11.1.1.6.1.1", new OctetString("Black Toner"));
		MIB.put("1.3.6.1.2.1.43.11.1.1.8.1.1", new Integer32(100));
		MIB.put("1.3.6.1.2.1.43.11.1.1.9.1.1", new Integer32(50));
		// Columns 6, 7 and 8 of one alert row: location 1301, code 8 and the description text.
		MIB.put("1.3.6.1.2.1.43.18.1.1.6.1.1", new Integer32(1301));
		MIB.put("1.3.6.1.2.1.43.18.1.1.7.1.1", new Integer32(8));
		MIB.put("1.3.6.1.2.1.43.18.1.1.8.1.1", new OctetString("Paper jam"));
	}

	/** Answers each request as SnmpCommunication.getDeviceInfo does (a walk as one binding holding the rows). */
	private static List<clsSNMPVariableBinding> answer(List<clsSNMPVariableBinding> requests)
	{
		List<clsSNMPVariableBinding> ret = new ArrayList<clsSNMPVariableBinding>();
		for (clsSNMPVariableBinding req : requests)
		{
			// Each request OID starts with one letter: w asks for a walk of that subtree, anything
			// else for a single get (the device list uses g, as the last check shows).
			String oid = req.getOID().substring(1);
			if (req.getOID().charAt(0) == 'w')
			{
				ArrayList<clsSNMPVariableBinding> rows = new ArrayList<clsSNMPVariableBinding>();
				for (Map.Entry<String, Variable> e : MIB.entrySet())
				{
					if (e.getKey().startsWith(oid + ".")) rows.add(binding(e.getKey(), e.getValue()));
				}
				// A walk that matches nothing adds nothing, like a get of an unknown OID;
				// otherwise one binding holds the list of rows as its value.
				if (!rows.isEmpty()) ret.add(binding(oid, rows));
			}
			else if (MIB.containsKey(oid))
			{
				ret.add(binding(oid, MIB.get(oid)));
			}
		}
		return ret;
	}

	/**
	 * The value may be a Variable, a list of row bindings, or null, which is how a request is
	 * written.
	 */
	private static clsSNMPVariableBinding binding(String oid, Object value)
	{
		clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
		svb.setOID(oid);
		svb.setValue(value);
		return svb;
	}

	@Test
	public void computesDeviceCountersStatusAndSuppliesFromShippedFiles() throws Exception
	{
		ProductsPlugin plugin = new ProductsPlugin();
		// Cache size 10, product files from the working directory, and KM as the vendor.
		plugin.open(10, new File("ProductsPluginFiles").getAbsolutePath(), enumProductVendor.KM);
		// The vendor is worked out from the sysObjectID alone.
		enumProductVendor km = ProductsPlugin.getProductVendor(SYS_OID);
		assertEquals(enumProductVendor.KM, km);

		// The model ID follows the serial number: 9001 by default, 9002 for a serial beginning
		// A1STX.
		clsProductsInfo pi = plugin.getProductsInfo(SYS_OID, "", SERIAL, km);
		assertEquals("Standin MFP", pi.getProductName());
		assertEquals(9001, pi.getCSRCModelID());
		assertEquals(9002, pi.getCSRCModelID("A1STX0001"));
		assertEquals("1.0.0.1", plugin.getVersion());

		Map<enumDeviceDataType, Object> device = new HashMap<enumDeviceDataType, Object>();
		// Round trip: getOIDForDevice lists the requests, answer replies from the MIB, and
		// formatDeviceData returns one typed value for each data type.
		for (clsDeviceInfo di : plugin.formatDeviceData(SYS_OID, "", SERIAL, km, answer(plugin.getOIDForDevice(SYS_OID, "", SERIAL, km))))
		{
			device.put(di.getDataType(), di.getValue());
		}
		assertEquals("printer-1", device.get(enumDeviceDataType.Name));
		assertEquals(SERIAL, device.get(enumDeviceDataType.SerialNumber));
		assertEquals("001122334455", device.get(enumDeviceDataType.PhysicalAddress));
		assertEquals(2026, ((Calendar) device.get(enumDeviceDataType.CurrentDateTime)).get(Calendar.YEAR));

		clsCounterInfo ci = plugin.formatCounterData(SYS_OID, "", SERIAL, km, answer(plugin.getOIDForCounter(SYS_OID, "", SERIAL, km)));
		Map<String, Object> counters = new HashMap<String, Object>();
		for (clsTotalCounterData tc : ci.getTotalCounter())
		{
			counters.put(tc.getCounterType().getText(), tc.getCounter());
		}
		assertEquals(100L, counters.get("Total"));
		assertEquals(70L, counters.get("Printer_Total"));
		assertEquals(0L, counters.get("Large_Copy_BlackColor"));
		assertEquals(5L, ci.getSizeCounter().get(enumSizeCounterDataType.a4));

		clsStatusInfo si = plugin.formatStatusData(SYS_OID, "", SERIAL, km, answer(plugin.getOIDForStatus(SYS_OID, "", SERIAL, km)));
		// The status value 2 set in setUp reads as Running.
		assertEquals(enumGeneralFunctionStatus.Running, si.getPrinterStatus());
		assertEquals(1, si.getAlertInfoList().size());
		clsAlertInfo alert = si.getAlertInfoList().get(0);
		// Alert code 8 reads as Paper_Jam, and location 1301 comes back as its string code.
		assertEquals(enumMinorAlertType.Paper_Jam, alert.getMinorAlertType());
		assertEquals(Long.valueOf(8), alert.getAlertCode());
		assertEquals("Paper jam", alert.getAlertDescription());
		assertEquals("1301", alert.getAlertLocation().getStringCode());

		List<clsSupplyInfo> supplies = plugin.formatSupplyData(SYS_OID, "", SERIAL, km, answer(plugin.getOIDForSupply(SYS_OID, "", SERIAL, km)));
		assertEquals(1, supplies.size());
		assertEquals(enumSupplyType.Toner_Cartridge_Black, supplies.get(0).getSupplyType());
		assertEquals("Black Toner", supplies.get(0).getDescription());
		// Level 50 is taken from the MIB as is; the capacity only has to be present.
		assertEquals(50L, supplies.get(0).getLevel());
		assertNotNull(supplies.get(0).getMaxCapacity());
		assertTrue(plugin.getOIDForDevice(SYS_OID, "", SERIAL, km).contains(binding("g1.3.6.1.2.1.1.5.0", null)));
	}

	/** One walked column (as SnmpCommunication returns it) with the rows .1.1 and .1.2. */
	private static clsSNMPVariableBinding column(String oid, Variable row1, Variable row2)
	{
		// Rows .1.1 and .1.2 line up across columns, so the first rows of all three columns form
		// one alert and the second rows form another.
		return binding(oid, new ArrayList<clsSNMPVariableBinding>(
				Arrays.asList(binding(oid + ".1.1", row1), binding(oid + ".1.2", row2))));
	}

	@Test
	public void keepsUnknownTripletAlertsWithTheSameCode() throws Exception
	{
		ProductsPlugin plugin = new ProductsPlugin();
		plugin.open(10, new File("ProductsPluginFiles").getAbsolutePath(), enumProductVendor.KM);
		// Both rows carry alert code 1 and differ only in their triplet text and description; both
		// alerts must survive rather than being merged by code.
		List<clsSNMPVariableBinding> values = Arrays.asList(
				column("1.3.6.1.2.1.43.18.1.1.7", new Integer32(1), new Integer32(1)),
				column("1.3.6.1.2.1.43.18.1.1.6", new OctetString("triplet=0a-1-2"), new OctetString("triplet=0a-3-4")),
				column("1.3.6.1.2.1.43.18.1.1.8", new OctetString("Tray 2 fault"), new OctetString("Tray 3 fault")));

		clsStatusInfo si = plugin.formatStatusData(SYS_OID, "", SERIAL, enumProductVendor.KM, values);
		assertEquals(2, si.getAlertInfoList().size());
		// Each row's triplet yields its own location code, and the second alert keeps its own
		// description.
		assertEquals("00000A12", si.getAlertInfoList().get(0).getAlertLocation().getStringCode());
		assertEquals("00000A34", si.getAlertInfoList().get(1).getAlertLocation().getStringCode());
		assertEquals("Tray 3 fault", si.getAlertInfoList().get(1).getAlertDescription());
	}
}
