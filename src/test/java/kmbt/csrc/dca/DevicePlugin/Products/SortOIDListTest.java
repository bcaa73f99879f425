/*
 * Order of the product detection keys: a key with a malformed wildcard OID gets one place in the
 * sorted keys, whatever order the keys come in.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import kmbt.csrc.dca.DevicePlugin.Logging.LogsOff;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCacheProductDetectionInfo;

public class SortOIDListTest
{
	/**
	 * Builds a key whose only field set here is the sysOID.
	 */
	private static clsCacheProductDetectionInfo key(String sysOID)
	{
		clsCacheProductDetectionInfo cpd = new clsCacheProductDetectionInfo();
		cpd.setSysOID(sysOID);
		return cpd;
	}

	private static List<String> sorted(List<clsCacheProductDetectionInfo> keys)
	{
		// Sorts a copy, so the caller's list keeps its order, and hands back only the OIDs so
		// assertEquals compares plain strings in sorted order.
		List<clsCacheProductDetectionInfo> sortedKeys = new ArrayList<clsCacheProductDetectionInfo>(keys);
		Collections.sort(sortedKeys, new SortOIDList());
		List<String> ret = new ArrayList<String>();
		for (clsCacheProductDetectionInfo cpd : sortedKeys)
		{
			ret.add(cpd.getSysOID());
		}
		return ret;
	}

	@Test
	public void sortsMalformedOIDTheSameWayInAnyInputOrder() throws Exception
	{
		LogsOff.configure();

		// The exact model OID, the family wildcard ending in one "#", and the malformed one ending
		// in "##".
		clsCacheProductDetectionInfo model = key("1.3.6.1.4.1.18334.1.1.1.2.1.9001");
		clsCacheProductDetectionInfo family = key("1.3.6.1.4.1.18334.1.1.1.2.1.#");
		clsCacheProductDetectionInfo malformed = key("1.3.6.1.4.1.18334.1.1.1.2.1.##");

		// Expected order: malformed key first, exact model second, family wildcard last.
		List<String> expected = Arrays.asList("1.3.6.1.4.1.18334.1.1.1.2.1.##",
				"1.3.6.1.4.1.18334.1.1.1.2.1.9001", "1.3.6.1.4.1.18334.1.1.1.2.1.#");
		// Three input orders, each with the malformed key in a different place, must all give this
		// same sorted list.
		assertEquals(expected, sorted(Arrays.asList(model, family, malformed)));
		assertEquals(expected, sorted(Arrays.asList(malformed, family, model)));
		assertEquals(expected, sorted(Arrays.asList(family, malformed, model)));
	}
}
