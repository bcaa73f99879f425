/*
 * Resolves a detection key to a product definition using two bounded most-recently-used caches:
 * one holds parsed products keyed by OID2Info keys, the other maps an incoming key to the OID2Info
 * key that includes it. Refresh, which the constructor also runs, must come before any lookup,
 * because it builds the sorted OID2Info map and the empty caches; clear empties only the caches.
 * getProduct first translates the key through tranceOID, then serves the product from the cache,
 * parses it through AnalyzeProductsFile on a miss, or falls back to the general product. Each
 * cache pairs a HashMap with a LinkedList whose head is the most recently used key and whose tail
 * is evicted first.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCacheProductDetectionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProduct;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;

/**
 * Manage the product which read from the product file.
 */
public class ProductsCacheManager {

	/** The maximum cache count. */
	private int MaxCacheCount = 10;

	/** A map for the OID to the ProductsInfo object. */
	private Map<clsCacheProductDetectionInfo, clsProductsInfo> OID2Info = null;

	/** A general-purpose product. */
	private clsProduct generalProduct = null;

	/** The product vendor. */
	private enumProductVendor productVendor = enumProductVendor.None;

	/** A map for product cache. */
	private Map<clsCacheProductDetectionInfo, clsProduct> cache = null;

	/** A list for product cache. */
	private LinkedList<clsCacheProductDetectionInfo> cacheList = null;

	/** A map for OID cache. */
	private Map<clsCacheProductDetectionInfo, clsCacheProductDetectionInfo> OIDcache = null;

	/** A list for OID cache. */
	private LinkedList<clsCacheProductDetectionInfo> OIDcacheList = null;

	/** A comparator used to sort and match OIDs. */
	private SortOIDList sol = new SortOIDList();

	/** A class name for the logger. */
	private String className = this.getClass().getName().substring(
			this.getClass().getName().lastIndexOf(".") + 1);

	/** A format string of the header for DevicePluginLogger. */
	private static final String LOG_CLASSMETHOD_FORMAT = "[%s] : %s : ";

	/** A format string for an DPException. */
	private static final String LOG_EX_FORMAT = "%s\r\n[Params] :\r\n%s\r\n";

	/**
	 * Constructor
	 * @param MaxCacheCount The maximum cache count.
	 * @param OID2Info A map for the OID to the ProductsInfo.
	 * @param generalProduct A general-purpose product.
	 * @param eProductVendor The product vendor.
	 */
	public ProductsCacheManager(
			final int MaxCacheCount,
			final Map<clsCacheProductDetectionInfo, clsProductsInfo> OID2Info,
			final clsProduct generalProduct,
			final enumProductVendor eProductVendor) {

		// params and prefix start empty so the finally block can still log if formatting throws;
		// in that case "Method end." is written without a prefix.
		String params = "";
		String prefix = "";
		try
		{
			/* Logging of the debug. */
			params = String.format("MaxCacheCount = [%d] " +
					"OID2Info = [%s] " +
					"generalProduct = [%s]",
					MaxCacheCount, OID2Info,
					generalProduct != null && generalProduct.getProductsInfo() != null ?
							generalProduct.getProductsInfo().getProductName() : null);

			// Frame 1 of the stack trace is the method running this line, so for the constructor
			// the prefix reads "[ProductsCacheManager] : <init> : ".
			prefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
					Thread.currentThread().getStackTrace()[1].getMethodName());

			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					prefix + "Method begin.");
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
					prefix + "Params:" + params);

			/* It update the cache. */
			Refresh(MaxCacheCount, OID2Info,
					generalProduct, eProductVendor);
		}
		finally{
			/* Logging of the debug. */
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					prefix + "Method end.");
		}
	}

	/**
	 * It set the cache attributes.
	 * @param MaxCacheCount The maximum cache count.
	 * @param OID2Info A map for the OID to the ProductsInfo.
	 * @param generalProduct A general-purpose product.
	 * @param eProductVendor The product vendor.
	 */
	public void Refresh(
			final int MaxCacheCount,
			final Map<clsCacheProductDetectionInfo, clsProductsInfo> OID2Info,
			final clsProduct generalProduct,
			final enumProductVendor eProductVendor) {

		String params = "";
		String prefix = "";
		try
		{
			/* Logging of the debug. */
			params = String.format("MaxCacheCount = [%d] " +
					"OID2Info = [%s] " +
					"generalProduct = [%s]",
					MaxCacheCount, OID2Info,
					generalProduct != null && generalProduct.getProductsInfo() != null ?
							generalProduct.getProductsInfo().getProductName() : null);

			prefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
					Thread.currentThread().getStackTrace()[1].getMethodName());

			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					prefix + "Method begin.");
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
					prefix + "Params:" + params);

			/* Acquire the arguments. */
			this.MaxCacheCount = MaxCacheCount;
			// The limit, general product and vendor are replaced outright; the old caches are
			// dropped below, so nothing built under the previous settings survives.
			this.generalProduct = generalProduct;
			this.productVendor = eProductVendor;

			// Keys are copied into a list and sorted with sol so that the LinkedHashMap built
			// below iterates in sorted order.
			LinkedList<clsCacheProductDetectionInfo> ll =
					new LinkedList<clsCacheProductDetectionInfo>();

			for (clsCacheProductDetectionInfo oid : OID2Info.keySet()) {

				ll.add(oid);
			}
			Collections.sort(ll, this.sol);

			// A fresh map replaces the caller's, so later changes to the passed map are not seen,
			// though the same clsProductsInfo objects are stored. tranceOID takes the first key in
			// this order that includes the requested one, so the sort decides which wider key wins
			// when several match.
			this.OID2Info = new LinkedHashMap<clsCacheProductDetectionInfo, clsProductsInfo>();

			for (clsCacheProductDetectionInfo  oid : ll) {

				this.OID2Info.put(oid, OID2Info.get(oid));
			}

			/* Initialize the cache. */
			this.cache = new HashMap<clsCacheProductDetectionInfo, clsProduct>(this.MaxCacheCount);
			// The new HashMaps take MaxCacheCount only as an initial capacity; the size limit
			// itself is enforced in add and addOID.
			this.cacheList = new LinkedList<clsCacheProductDetectionInfo>();
			this.OIDcache = new HashMap<clsCacheProductDetectionInfo,
					clsCacheProductDetectionInfo>(this.MaxCacheCount);
			this.OIDcacheList = new LinkedList<clsCacheProductDetectionInfo>();
		}
		finally{

			/* Logging of the debug. */
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					prefix + "Method end.");
		}
	}

	/**
	 * It clear the cache.
	 */
	public void clear() {

		String params = "";
		String prefix = "";
		try
		{
			/* Logging of the debug. */
			params = "void";

			prefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
					Thread.currentThread().getStackTrace()[1].getMethodName());

			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					prefix + "Method begin.");
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
					prefix + "Params:" + params);

			// It initialize the cache.
			if (this.cache != null) this.cache.clear();
			// Only the caches are emptied; OID2Info, generalProduct and the vendor stay, so the
			// next getProduct parses product files again on demand.
			if (this.cacheList != null) this.cacheList.clear();

			if (this.OIDcache != null) this.OIDcache.clear();
			if (this.OIDcacheList != null) this.OIDcacheList.clear();

			/* Logging of the debug. */
			DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.ProductsPlugin,
					prefix + "Cache clear.");
		}
		finally{

			/* Logging of the debug. */
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					prefix + "Method end.");
		}
	}

	/**
	 * It get the product info from the OID or cache.
	 * @param OID The specified OID.
	 * @return A Product object.
	 * @throws DPException
	 */
	public clsProduct getProduct(final clsCacheProductDetectionInfo OID)
			throws DPException {

		String params = "";
		String prefix = "";

		clsProduct trg = null;
		try {

			/* Logging of the debug. */
			params = String.format("OID = [%s]", OID);

			prefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
					Thread.currentThread().getStackTrace()[1].getMethodName());

			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					prefix + "Method begin.");
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
					prefix + "Params:" + params);

			// OIDをトランスする。
			clsCacheProductDetectionInfo tOID = tranceOID(OID);

			// A null tOID finds nothing here or in OID2Info, because HashMap and LinkedHashMap
			// lookups with a null key return null, so it ends at the general product.
			if (isExist(tOID)) {
				// Found in the product cache; move it to the front.
				trg = this.cache.get(tOID);

				// On a hit the key moves to the head of cacheList, keeping the tail as the least
				// recently used entry for add to evict.
				this.cacheList.remove(tOID);
				this.cacheList.addFirst(tOID);
			}
			else{
				// Non-null only when tranceOID resolved to an OID2Info key with info, which also
				// guarantees add can read its filename.
				if (this.OID2Info.get(tOID) != null) {

					add(tOID);

					trg = this.cache.get(tOID);

					// add stores whatever AnalyzeProductsFile returned, so null here means parsing
					// produced no product; it is reported with error code 266241.
					if (trg == null) {

						throw new DPException("A fatal error.(Failed to analyze the product file.)",
								266241);
					}
				}
				else{

					// トランスしても無ければ、汎用のを使う。
					trg = this.generalProduct;
				}
			}

			/* Logging of the debug. */
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
					prefix + String.format("ProductName:[%s] was selected.",
							trg.getProductsInfo().getProductName()));
		}
		finally{

			/* Logging of the debug. */
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					prefix + "Method end.");
		}
		return trg;
	}

	/**
	 * It search a included OID or cup to the specified OID.
	 * @param src The specified OID.
	 * @return The included OID or cup. (Or null)
	 */
	private clsCacheProductDetectionInfo tranceOID(final clsCacheProductDetectionInfo src) {

		// params and prefix are built before the null check, and String.format renders a null src
		// as "null".
		String params = String.format("src = [%s]", src);
		String prefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
				Thread.currentThread().getStackTrace()[1].getMethodName());

		if (src == null) return null;

		// A key that exists in OID2Info is returned unchanged and never enters the OID cache.
		if (this.OID2Info.get(src) != null) return src;

		try {

			// The OID cache remembers which wider key includes src, so the scan below runs once
			// per src until that entry is evicted.
			if (isExistOID(src)) {

				clsCacheProductDetectionInfo trg = this.OIDcache.get(src);

				this.OIDcacheList.remove(src);
				this.OIDcacheList.addFirst(src);

				return trg;
			}

			// Iteration follows the sorted order fixed by Refresh, so the first matching key wins.
			Set<clsCacheProductDetectionInfo> setOIDs = this.OID2Info.keySet();

			// 存在確認し、あれば返す。
			for (clsCacheProductDetectionInfo wOID : setOIDs) {

				// includeIn takes the candidate wOID first, then src, then the vendor set by
				// Refresh.
				if (this.sol.includeIn(wOID, src, this.productVendor)) {

					DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
							String.format("%sParams %s Selected wOID=[%s]", prefix, params, wOID));

					addOID(src, wOID);

					// Reads back the mapping just stored, which is wOID.
					return this.OIDcache.get(src);
				}
			}

		} catch (DPException de) {

			/* Loggin of error. */
			DevicePluginLogger.write(
					enumLogType.Info,
					enumDPModuleID.ProductsPlugin,
					String.format(LOG_EX_FORMAT, prefix, params),
					de.getErrorCode(), de);
		}
		// Reached when no key includes src or a DPException was caught; getProduct then uses
		// generalProduct.
		return null;
	}

	/**
	 * It check the product cache.
	 * @param OID The OID of the cache.
	 * @return Is exist or not.
	 */
	private boolean isExist(final clsCacheProductDetectionInfo OID) {

		// A key mapped to a null value counts as absent here.
		if (this.cache.get(OID) != null) {
			return true;
		}
		return false;
	}

	/**
	 * It check the OID cache.
	 * @param OID The OID of the cache.
	 * @return Is exist or not.
	 */
	private boolean isExistOID(final clsCacheProductDetectionInfo OID) {

		// As in isExist, a key mapped to null counts as absent.
		if (this.OIDcache.get(OID) != null) {
			return true;
		}
		return false;
	}

	/**
	 * It add the product to the cache on the basis of OID.
	 * @param OID The OID of the product.
	 * @throws DPException An error occurred.
	 */
	private void add(final clsCacheProductDetectionInfo OID)
			throws DPException{

		// 通常のキャッシュ制御。
		if (this.cache.size() >= this.MaxCacheCount) {

			// Keys are taken from the tail of cacheList, the least recently used end, and removed
			// from the map as well.
			while (this.cache.size() >= this.MaxCacheCount && !this.cacheList.isEmpty()) {

				clsCacheProductDetectionInfo rmvOID = this.cacheList.removeLast();

				this.cache.remove(rmvOID);
			}
		}

		// The product file is parsed on every miss; generalProduct is passed along to
		// AnalyzeProductsFile.getProduct.
		clsProduct trg = AnalyzeProductsFile.getProduct(this.OID2Info.get(OID).getFilename(),
				this.generalProduct);

		// The new entry becomes the most recently used key at the head of cacheList.
		this.cache.put(OID, trg);
		this.cacheList.remove(OID);
		this.cacheList.addFirst(OID);
	}

	/**
	 * It add the OID cache to a wide OID.
	 * @param OID A involved OID.
	 * @param wOID A cup OID.
	 * @throws DPException An error occurred.
	 */
	private void addOID(final clsCacheProductDetectionInfo OID, final clsCacheProductDetectionInfo wOID)
			throws DPException {

		if (this.OIDcache.size() >= this.MaxCacheCount) {

			// Same tail-first eviction as add, applied to the OID cache and its list.
			while (this.OIDcache.size() >= this.MaxCacheCount && !this.OIDcacheList.isEmpty()) {

				clsCacheProductDetectionInfo rmvOID = this.OIDcacheList.removeLast();

				this.OIDcache.remove(rmvOID);
			}
		}

		// Maps src to the wider key wOID and puts src at the head of OIDcacheList.
		this.OIDcache.put(OID, wOID);
		this.OIDcacheList.addFirst(OID);
	}
}
