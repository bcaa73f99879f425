/*
 * Rules of the formula evaluation: operator precedence and parentheses as AnalyzeProductsFile
 * orders them, groups read from a walk, macros with comparisons, a missing answer leaving the
 * counter out, and a negative counter marked faulty.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Integer32;

import kmbt.csrc.dca.DevicePlugin.Logging.LogsOff;
import kmbt.csrc.dca.DevicePlugin.Logging.FaultyCounterDataLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProduct;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterData;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

public class calculateFormulaTest
{
	/**
	 * Plain binding of one OID to one value, as a get answer gives it.
	 */
	private static clsSNMPVariableBinding binding(String oid, Object value)
	{
		clsSNMPVariableBinding svb = new clsSNMPVariableBinding();
		svb.setOID(oid);
		svb.setValue(value);
		return svb;
	}

	@Test
	public void evaluatesCounterFormulas() throws Exception
	{
		String cfg = LogsOff.configure();
		// The faulty-counter logger is set up from the same log configuration, since
		// Copy_BlackColor below comes out negative and is expected to be marked faulty.
		FaultyCounterDataLogger.configure(cfg);

		File dca = File.createTempFile("rules", ".dca");
		dca.deleteOnExit();
		Files.write(dca.toPath(), String.join("\n",
				"ProductStatus{",
				"Name=\"Rules\";", "SysObjectOID=#OID:1.3.6.1.4.1.18334.9#;", "CSRCModelID=1;", "Version=\"1\";",
				"Classification=TotalCounter;",
				"}",
				"Group{",
				"1=#OID:1.9.1:2#;",
				"}",
				"TotalCounter{",
				"Total=(#OID:g1.9.2.0#-#OID:g1.9.3.0#)*2;",
				"Copy_Total=#OID:g1.9.2.0#-#OID:g1.9.3.0#*2;",
				"Printer_Total=#GRP:1#+1;",
				"Printer_BlackColor=@if(#OID:g1.9.2.0#>#OID:g1.9.3.0#,1,2);",
				"Copy_BlackColor=#OID:g1.9.4.0#-100;",
				"Copy_FullColor=#OID:g1.9.99.0#+1;",
				"}").getBytes());
		clsProduct product = AnalyzeProductsFile.getProduct(dca.getPath(), null);

		// The walk answer for 1.9.1 is a single binding whose value is the list of row bindings,
		// placed next to the plain get answers.
		ArrayList<clsSNMPVariableBinding> rows = new ArrayList<clsSNMPVariableBinding>(
				Arrays.asList(binding("1.9.1.1", new Counter32(5)), binding("1.9.1.2", new Counter32(7))));
		List<clsSNMPVariableBinding> values = Arrays.asList(binding("1.9.2.0", new Integer32(50)),
				binding("1.9.3.0", new Integer32(20)), binding("1.9.4.0", new Integer32(3)), binding("1.9.1", rows));

		clsCounterInfo ci = calculateFormula.calcCounterInfo(product, null, values);
		Map<String, clsTotalCounterData> byName = new HashMap<String, clsTotalCounterData>();
		for (clsTotalCounterData tc : ci.getTotalCounter())
		{
			// Keyed by the counter type's text, which matches the names on the left of the
			// formulas.
			byName.put(tc.getCounterType().getText(), tc);
		}
		assertEquals(60L, byName.get("Total").getCounter());
		assertEquals(10L, byName.get("Copy_Total").getCounter());
		assertEquals(8L, byName.get("Printer_Total").getCounter());
		assertEquals(1L, byName.get("Printer_BlackColor").getCounter());
		assertEquals(-97L, byName.get("Copy_BlackColor").getCounter());
		assertTrue(byName.get("Copy_BlackColor").getIsCounterDataFaulty());
		assertFalse(byName.get("Total").getIsCounterDataFaulty());
		// A formula whose OID has no answer leaves its counter out entirely rather than giving it
		// a value.
		assertFalse(byName.containsKey("Copy_FullColor"));
	}

	/**
	 * The timeout makes a parse that does not finish fail within 10 seconds instead of holding up
	 * the run.
	 */
	@Test(timeout = 10000)
	public void readsEmptyTextLiteral() throws Exception
	{
		LogsOff.configure();

		File dca = File.createTempFile("empty", ".dca");
		dca.deleteOnExit();
		Files.write(dca.toPath(), String.join("\n",
				"ProductStatus{",
				"Name=\"Empty\";", "SysObjectOID=#OID:1.3.6.1.4.1.18334.9#;", "CSRCModelID=1;", "Version=\"1\";",
				"Classification=TotalCounter;",
				"}",
				"DeviceInfo{",
				"Name=@nvl(#OID:g1.9.5.0#,\"\");",
				"Location=\"\";",
				"}").getBytes());
		clsProduct product = AnalyzeProductsFile.getProduct(dca.getPath(), null);

		Map<enumDeviceDataType, Object> device = new HashMap<enumDeviceDataType, Object>();
		for (clsDeviceInfo di : calculateFormula.calcDeviceInfo(product, null, new ArrayList<clsSNMPVariableBinding>()))
		{
			device.put(di.getDataType(), di.getValue());
		}
		assertEquals("", device.get(enumDeviceDataType.Name));
		assertEquals("", device.get(enumDeviceDataType.Location));
	}
}
