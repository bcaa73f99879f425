/*
 * The product cache keeps the products used most recently: a product file that could not be read
 * once and is read on a later request is kept like any other product.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Logging.LogsOff;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCacheProductDetectionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProduct;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;

public class ProductsCacheManagerTest
{
	private static final String OID = "1.3.6.1.4.1.18334.1.1.1.2.1.";

	private static void writeProduct(File file, int model) throws Exception
	{
		Files.write(file.toPath(), String.join("\n",
				"ProductStatus{",
				"Name=\"Model " + model + "\";", "SysObjectOID=#OID:" + OID + model + "#;",
				"CSRCModelID=" + model + ";", "Version=\"1\";", "Classification=TotalCounter;",
				"}").getBytes());
	}

	private static clsCacheProductDetectionInfo key(int model)
	{
		clsCacheProductDetectionInfo cpd = new clsCacheProductDetectionInfo();
		cpd.setSysOID(OID + model);
		return cpd;
	}

	@Test
	public void keepsRecentlyUsedProductThatOnceFailedToLoad() throws Exception
	{
		LogsOff.configure();

		File dir = Files.createTempDirectory("products").toFile();
		dir.deleteOnExit();
		Map<clsCacheProductDetectionInfo, clsProductsInfo> oid2Info = new HashMap<clsCacheProductDetectionInfo, clsProductsInfo>();
		for (int model = 0; model <= 11; model++)
		{
			File file = new File(dir, "model" + model + ".dca");
			file.deleteOnExit();
			// Model 0's file is missing at first, as while the product files are being replaced.
			if (model > 0) writeProduct(file, model);
			clsProductsInfo pi = new clsProductsInfo();
			pi.setFilename(file.getPath());
			oid2Info.put(key(model), pi);
		}
		ProductsCacheManager cache = new ProductsCacheManager(10, oid2Info, null, enumProductVendor.KM);

		try
		{
			cache.getProduct(key(0));
			fail("A missing product file must fail.");
		}
		catch (DPException e)
		{
			// expected
		}
		writeProduct(new File(dir, "model0.dca"), 0);
		clsProduct product0 = cache.getProduct(key(0));
		assertNotNull(product0);
		for (int model = 1; model <= 8; model++)
		{
			cache.getProduct(key(model));
		}
		assertSame(product0, cache.getProduct(key(0)));
		// Models 9 to 11 fill the cache of 10; models 1 and 2 are the least recently used.
		for (int model = 9; model <= 11; model++)
		{
			cache.getProduct(key(model));
		}
		assertSame(product0, cache.getProduct(key(0)));
	}
}
