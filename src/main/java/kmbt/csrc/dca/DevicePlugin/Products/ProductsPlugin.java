/*
 * Loads printer product definition files (.dca) from one directory, keeps an index and a cache of
 * parsed products for each vendor, and turns raw SNMP readings into device, status, counter, ROM
 * version, option and supply records. open must run first for each vendor. It fills OID2Info or
 * OID2InfoKIP from the per-model files, loads that vendor's general file, and builds the
 * ProductsCacheManager that every later lookup reaches through getTargetProductFromCache. Callers
 * ask a getOIDFor… method which OIDs to read, read them elsewhere, and pass the bindings back to
 * the matching format… method, which hands the cached product and a general product to
 * calculateFormula. Status formatting also rebuilds alert lists, resolving each location first
 * against the product's alert table and then against the general one. getSpecialColor and
 * getDeepSleepStatusInfo query the device themselves through SnmpCommunication, and most public
 * methods synchronize on one shared lock object.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPIsAlreadyOpenException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsAlertLocation;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCacheProductDetectionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCalcArray;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfoKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProduct;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsCounterFormula;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsStatusData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsSupplyInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumCounterClassification;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumCounterInfoDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumGeneralFunctionStatus;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMajorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumMinorAlertType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumOptionDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumRomVersionDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumStatusDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsDeviceSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.SnmpCommunication;
import kmbt.csrc.dca.utility.Convert;
import kmbt.csrc.dca.utility.Range;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * Products Plug-in Interface
 */
public class ProductsPlugin
{
    /**
     * getProductsFileList treats a file as a product file only when the text after the last dot of
     * its path equals this suffix exactly, so ".DCA" or ".dca.bak" are ignored.
     */
    private static final String EXTENSION = ".dca";
    /**
     * The shared KM definition loaded into generalProduct. It is left out when KM model files are
     * listed, and its symbols also supply the special colour OIDs for every vendor.
     */
    private static final String GENERAL_PRODUCT_FILE = "general.dca";
    /**
     * getVersion opens this file inside ProductsFilePath each time it is called.
     */
    private static final String PLUGIN_VERSION_FILE = "PluginVersion.dca";
    
    /**
     * Start of each log line: the simple class name in brackets, then the method name, e.g.
     * "[ProductsPlugin] : open : ".
     */
    private static final String LOG_CLASSMETHOD_FORMAT = "[%s] : %s : ";
    
    /**
     * Text the device must report at process colorant row 1.1 for
     * isDeviceCurrentlySupportSpecialColor to return true. The binding value is compared after
     * toString, as an exact string.
     */
    private static final String SPECIAL_COLOR_SUPPORT_ENABLE_VALUE = "5";
    // Log Format
    private static final String LOG_EX_FORMAT = "%s\r\n[Params] :\r\n%s\r\n";

    /**
     * Directory that holds the .dca files. openProducts and OpenProductsKIP both overwrite it, so
     * the last vendor opened sets the directory both vendors use. getVersion and
     * getProductsFilePath read it, and it is empty until the first open.
     */
    private String ProductsFilePath = "";
    /**
     * KM product cache built at the end of openProducts. It is null until KM is opened, so a KM
     * lookup before that throws NullPointerException, which the public methods wrap in their own
     * DPException.
     */
    private ProductsCacheManager cache = null;
    /**
     * KIP counterpart of cache, built by OpenProductsKIP. It is read only through
     * getTargetProductFromCache.
     */
    private ProductsCacheManager cacheKIP = null;
    /**
     * Index of every parsed KM model file. Each key is the file's sysObjectOID plus its serial
     * number prefix set. It is given to the KM cache when the cache is built and sorted for
     * getProductsInfoList.
     */
    private Map<clsCacheProductDetectionInfo,clsProductsInfo> OID2Info = null;
    /**
     * KIP index. Its keys hold the product name instead of a sysOID, which matches how
     * getTargetProductFromCache builds KIP lookups.
     */
    private Map<clsCacheProductDetectionInfo,clsProductsInfo> OID2InfoKIP = null;
    /**
     * Parsed general.dca. It goes to calculateFormula with every non-KIP product, acts as the
     * second alert table in getStandardErrorCode, and supplies the special colour symbols.
     */
    private clsProduct generalProduct = null;
    /**
     * Parsed KIPgeneral.dca. KIP format calls and KIP alert lookups use it in place of
     * generalProduct.
     */
    private clsProduct generalProductKIP = null;
    /**
     * Holds the last value read by getVersion. getVersion rereads the file on every call instead
     * of returning this field.
     */
    private String PluginVersion = null;

    // Lock Object
    private Object lockObj = new Object();
    /**
     * Becomes true only after openProducts has returned without error. While it is true, a second
     * KM open is refused with DPIsAlreadyOpenException.
     */
    private boolean isOpened = false;
    /**
     * Separate flag for KIP, so each vendor can be opened once, independently of the other.
     */
    private boolean isOpenedKIP = false;

    // Class Name
    private String className = this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".") + 1);

    /**
     * Open ProductsPlugin
     * @param maxCacheCount Maximum cache count (value from 10 to 20)
     * @param productsFilePath Products file path
     * @param eProductVendor Device Vendor
     * @throws Exception
     */
    public void open(int maxCacheCount, String productsFilePath, enumProductVendor eProductVendor) throws Exception
    {
        // The lock is held for the whole open, so no lookup can see a half-built index, general
        // product or cache.
        synchronized (lockObj) 
        {
            // params and prefix are declared outside the try so the catch and finally blocks can
            // log with them even when a failure happens early.
            String params = "";
            String prefix = "";
            
            try 
            {
                // Set Method information for log
                params = String.format("maxCacheCount = [%d] productsFilePath = [%s]", maxCacheCount, productsFilePath);
                // Element 1 of the current thread's stack trace is used as the running method's
                // name. Every method in this class builds its log prefix the same way.
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
                
                // Validate Parameter
                if (!Range.range(maxCacheCount, 10, 20))
                {
                    // maxCacheCount values that Range.range rejects for the bounds 10 and 20 end
                    // the open before any file is read. The same error code is used for a failed
                    // KM load.
                    throw new DPException("'maxChacheCount' is out of range.", 262146);
                }
                // A null path is refused here. An empty or missing directory is not checked; it
                // shows up later, when no files are listed or the general file fails to load.
                if (productsFilePath == null)
                {
                    throw new DPException("'productsFilePath' is null.", 262146);
                }
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Params check passed.");
                
                // Specifies the type of printer vendor 
                switch (eProductVendor) 
                {
                    // KIP branch: refuse a second open, then build the KIP index, general product
                    // and cache.
                    case KIP:
                        if (isOpenedKIP) 
                        {
                            throw new DPIsAlreadyOpenException("KIP ProductsPlugin is already open.", 262165);
                        }
                        DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                            prefix + "'isKIPOpened' check passed.");
                        // A failure while loading calls close and is rethrown as a DPException
                        // that carries the cause. isOpenedKIP has not been set yet, so a later
                        // open can try again.
                        try 
                        {
                            // Open Products
                            OpenProductsKIP(maxCacheCount, productsFilePath);
                            // Set only after OpenProductsKIP has returned, so a partial load never
                            // marks KIP as open.
                            isOpenedKIP = true;
                            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                            prefix + "'KIPOpenProducts' passed.");
                        }catch (Exception e) 
                        {
                            close();
                            throw new DPException("Failed open.", 262166, e);
                        }
                        break;
                    // KM branch, same steps as KIP, using openProducts and the KM flag.
                    case KM:
                        if (isOpened) 
                        {
                            throw new DPIsAlreadyOpenException("KM ProductsPlugin is already open.", 262145);
                        }
                        DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                                prefix + "'isOpened' check passed.");
                        try 
                        {
                            // Open Products
                            openProducts(maxCacheCount, productsFilePath);
                            // Set only after every KM file, the general file and the cache have
                            // loaded.
                            isOpened = true;
                            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                                    prefix + "'openProducts' passed.");
                        }catch (Exception e) 
                        {
                            // close is entered while lockObj is already held. Java monitors are
                            // reentrant, so the nested synchronized block does not wait.
                            close();
                            throw new DPException("Failed open.", 262146, e);
                        }
                        break;
                    // Any other vendor, such as None, loads nothing, yet the method still writes
                    // the "opened" information log.
                    default:
                        break;
                }
                
                // Write Information Log
                DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.ProductsPlugin, 
                                                                String.format("%sProductsPlugin opened. \r\nParams:[%s]", prefix, params));
            } 
            catch (DPException ex) 
            {
                // DPExceptions thrown above, including the wrapped load failures, are logged here
                // with their own code and rethrown unchanged.
                
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                                String.format(LOG_EX_FORMAT, prefix, params), ex.getErrorCode(), ex);
                throw ex;
            }
            catch (Exception ex2) 
            {
                // Anything else, such as a null eProductVendor reaching the switch, is wrapped
                // with the general open failure code.
                DPException de = new DPException("Failed open.", 262146, ex2);
                
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                        String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
        }
    }

    /**
     * Close Plug-in
     */
    public void close() 
    {
        // Reached both from callers and from open's failure path. The second path already holds
        // lockObj, which reentrancy allows.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            
            // This block only resets isOpened so KM can be opened again. The indexes, general
            // products and caches are not released.
            try
            {
                // Set Method information for log
                params = "void";  // for no params
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
                
                // close ProductsPlugin
                isOpened = false;
                
                // Write information log
                DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.ProductsPlugin, prefix + "ProductsPlugin closed.");
            } 
            finally 
            { 
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
        }
    }

    /**
     * Clear Cached Product
     * @throws DPException
     */
    public void clearCache() throws DPException 
    {
        // Serialized with every lookup, so the cache cannot be cleared while a format call is
        // using it.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            
            // Works on the KM cache object only. Before KM is opened, cache is null and the
            // resulting exception is reported with this method's error code.
            try
            {
                // Set Method information for log
                params = "void";  // for no params
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
                
                // Clear all cached Products
                cache.clear();

                // Write information log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Cleared Cache.");
            } 
            catch (Exception ex) 
            {
                // Every failure, including a null cache, becomes a DPException with this method's
                // code.
                DPException de = new DPException("Failed clear cache.", 262147, ex);
                
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
        }
    }
    
    /**
     * Get Products Information List
     * @param eProductVendor Printer Vendor
     * @return List of Product Information
     * @throws DPException
     */
    public List<clsProductsInfo> getProductsInfoList(enumProductVendor eProductVendor) throws DPException 
    {
        // Reads the index maps under the lock, so a concurrent open cannot replace them while they
        // are copied.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";

            try
            {
                // Set Method information for log
                params = "void";  // for no params
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
                
                // The branch for the requested vendor fills one of these two. A vendor other than
                // KM or KIP fills neither, and the method then returns an empty list rather than
                // null.
                Collection<clsProductsInfo> col = null;
                Collection<clsProductsInfo> colKIP = null;
                // Specifies the type of printer vendor 
                if (eProductVendor == enumProductVendor.KIP) 
                {
                    //get index cache data
                    if (OID2InfoKIP == null || OID2InfoKIP.size()<1)
                    {
                        // A missing or empty index gives null. Callers must therefore tell null
                        // (vendor not opened, or no model files) apart from an empty list (unknown
                        // vendor).
                        return null;
                    }
                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                            prefix + "OID2InfoKIP null check passed.");
                    
                    // Keys are copied out and sorted with SortOIDList, then reinserted into a
                    // LinkedHashMap. Its values() therefore come back in sorted order, which the
                    // HashMap index cannot provide.
                    LinkedList<clsCacheProductDetectionInfo> ll = new LinkedList<clsCacheProductDetectionInfo>();
                    for (clsCacheProductDetectionInfo oid : OID2InfoKIP.keySet()) 
                    {
                        ll.add(oid);
                    }
                    // sort cache data
                    Collections.sort(ll, new SortOIDList());
                    // Insertion order is what carries the sort; a plain HashMap here would lose
                    // it.
                    LinkedHashMap<clsCacheProductDetectionInfo, clsProductsInfo> wrkOID2InfoKIP =
                                                                            new LinkedHashMap<clsCacheProductDetectionInfo, clsProductsInfo>();
                    for (clsCacheProductDetectionInfo oid : ll) 
                    {
                        wrkOID2InfoKIP.put(oid, OID2InfoKIP.get(oid));
                    }
                    
                    // get product info list
                    colKIP = wrkOID2InfoKIP.values();
                    if (colKIP == null || colKIP.size()<1)
                    {
                        return null;
                    }
                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                        prefix + "OID2InfoKIP.values null check passed.");
                }
                else if (eProductVendor == enumProductVendor.KM) // KM
                {
                    //get index cache data
                    if (OID2Info == null || OID2Info.size()<1)
                    {
                        return null;
                    }
                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                            prefix + "OID2Info null check passed.");

                    // Same copy-sort-reinsert sequence as the KIP branch, applied to the KM index.
                    LinkedList<clsCacheProductDetectionInfo> ll = new LinkedList<clsCacheProductDetectionInfo>();
                    for (clsCacheProductDetectionInfo oid : OID2Info.keySet()) 
                    {
                        ll.add(oid);
                    }
                    // sort cache data
                    Collections.sort(ll, new SortOIDList());
                    // The sorted order of the KM keys is kept in this map's insertion order.
                    LinkedHashMap<clsCacheProductDetectionInfo, clsProductsInfo> wrkOID2Info =
                                                                            new LinkedHashMap<clsCacheProductDetectionInfo, clsProductsInfo>();
                    for (clsCacheProductDetectionInfo oid : ll) 
                    {
                        wrkOID2Info.put(oid, OID2Info.get(oid));
                    }
                    
                    // get product info list
                    col = wrkOID2Info.values();
                    if (col == null || col.size()<1)
                    {
                        return null;
                    }
                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                            prefix + "OID2Info.values null check passed.");
                }
                
                // Returns a new ArrayList, so callers can change the list without touching the
                // index. The clsProductsInfo elements are the same objects the index holds.
                List<clsProductsInfo> lst = new ArrayList<clsProductsInfo>();
                if (col != null)
                {
                    for (clsProductsInfo pi : col)
                    {
                        lst.add(pi);
                    }
                }
                if (colKIP != null)
                {
                    for (clsProductsInfo pi : colKIP)
                    {
                        lst.add(pi);
                    }
                }
                
                // Write information log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                                                                        prefix + "clsProductsInfo list made.");
                return lst;
            } 
            catch (Exception ex) 
            {
                // Any failure, for example in the SortOIDList comparator, is wrapped with this
                // method's code.
                DPException de = new DPException("Failed getProductsInfoList.", 262148, ex);
                
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
        }
    }
 
    /**
     * Returns the parsed product record for one device, or null when that vendor's index has never
     * been built or when the cache gives back no product or a product without a record. KM devices
     * are matched on productOID and serialNumber, KIP devices on productName and serialNumber,
     * through getTargetProductFromCache. Any other non-null vendor passes the checks below, and
     * getTargetProductFromCache then returns null.
     */
    public clsProductsInfo getProductsInfo(String productOID, String productName, String serialNumber, enumProductVendor eProductVendor) throws DPException 
    {
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";

            try
            {
                // Set Method information for log
                params = String.format("productOID = %s, productName = %s", productOID, productName);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // Stops KM or KIP lookups before that vendor is opened, when its cache field is
                // still null. A null eProductVendor fails here and is wrapped below.
                if (eProductVendor.equals(enumProductVendor.KM) && OID2Info == null)
                {
                    return null;
                }
                if (eProductVendor.equals(enumProductVendor.KIP) && OID2InfoKIP == null)
                {
                    return null;
                }
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                        prefix + "OID2Info null check passed.");
                
                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, productName, eProductVendor);
                // A product without a clsProductsInfo is reported as null, the same as no product.
                if (trg == null || trg.getProductsInfo() == null) 
                {
                    return null;
                }
                
                return trg.getProductsInfo();
            } 
            catch (Exception ex) 
            {
                DPException de = new DPException("Failed getProductsInfo.", 262164, ex);
                
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
        }
    }
    
    /**
     * Get Data Classification and Capability
     * @param productOID Product Object Identifer
     * @param serialNumber
     * @return Data Classification
     * @throws DPException
     */
    public EnumSet<enumCounterClassification> getDataClassification(String productOID, String serialNumber) throws DPException 
    {
        // Uses the KM cache directly, so the lock keeps it from being cleared or rebuilt during
        // the lookup.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";

            try
            {
                // Set Method information for log
                params = String.format("productOID = %s", productOID);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // Get Product Information
                clsCacheProductDetectionInfo cpd = new clsCacheProductDetectionInfo();
                // Builds the KM cache key itself instead of calling getTargetProductFromCache, so
                // this method always searches the KM cache, using the sysOID and a one-element
                // serial number set.
                cpd.setSysOID(productOID);
                Set<String> snl = new HashSet<String>();
                snl.add(serialNumber);
                cpd.setSerialNumber(snl);
                // A KM lookup before open throws NullPointerException here, which is wrapped with
                // this method's code.
                clsProduct trg = cache.getProduct(cpd);

                // When the cache returns no product, trg is null and this line throws. That also
                // ends in the wrapped DPException below, not in a null result.
                EnumSet<enumCounterClassification> cc = trg.getProductsInfo().getClassification();

                // Write information log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                        prefix + String.format("return value = [%s]", cc));

                return cc;
            } 
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed getDataClassification.", 262149, e);
             
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
        }
    }
    
    /**
     * Get OIDs for Device
     * @param productOID Product Object Identifer
     * @param sProductName Product Name
     * @param serialNumber
     * @param eProductVendor Printer Vendor
     * @return List of Object Identifer(OID) for Device
     * @throws DPException
     */
    public List<clsSNMPVariableBinding> getOIDForDevice(String productOID, String sProductName, String serialNumber, enumProductVendor eProductVendor) throws DPException
    {
        // All getOIDFor… methods follow one pattern: find the product, collect its OID bindings,
        // remove duplicates with a set, sort, log, and return.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            // Declared outside the try so the list can be logged and returned after the finally
            // block. That code runs only on success, because both catch blocks rethrow.
            Set<clsSNMPVariableBinding> ret = null;
            List<clsSNMPVariableBinding> retLst = null;

            try
            {
                // Set Method information for log
                params = String.format("productOID = %s, sProductName = %s", productOID, sProductName);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");

                // If no product is found, trg is null and this call throws, so the caller gets a
                // DPException instead of an empty list.
                Set<clsSNMPVariableBinding> OIDs = trg.getDeviceInfoOIDs();
                
                // Copying into a HashSet drops bindings that compare equal. A null set from the
                // product leaves the set empty, and an empty list is returned.
                ret = new HashSet<clsSNMPVariableBinding>();
                if (OIDs != null)
                {
                    for (clsSNMPVariableBinding svb : OIDs)
                    {
                        ret.add(svb);
                    }
                }
                // The result is a new ArrayList, so sorting and later changes do not affect the
                // product's own set.
                retLst = new ArrayList<clsSNMPVariableBinding>();
                for (clsSNMPVariableBinding  svb : ret)
                {
                    retLst.add(svb);
                }
                // A new clsSNMPVariableBinding instance serves as the Comparator, which gives
                // callers a fixed OID order whatever the HashSet's iteration order is.
                Collections.sort(retLst, new clsSNMPVariableBinding());

                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                        prefix + "getOIDs and Sort passed.");
            }
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed getOIDForDevice.", 262150, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
            
            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                    prefix + String.format("return value = [%s]", retLst));
            
            return retLst;
        }
    }
    
    /**
     * Get OIDs for Status
     * @param productOID Product Object Identifer
     * @param sProductName Product Name
     * @param serialNumber
     * @param eProductVendor Printer Vendor
     * @return List of Object Identifer(OID) for Status
     * @throws DPException
     */
    public List<clsSNMPVariableBinding> getOIDForStatus(String productOID, String sProductName, String serialNumber, enumProductVendor eProductVendor)
                                                                                                                    throws DPException
    {
        // Same pattern as getOIDForDevice, using the product's status OIDs.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            Set<clsSNMPVariableBinding> ret = null;
            List<clsSNMPVariableBinding> retLst = null;

            try
            {
                // Set Method information for log
                params = String.format("productOID = %s", productOID);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");

                // The product's status OID set. It may be null, which yields an empty list.
                Set<clsSNMPVariableBinding> OIDs = trg.getStatusInfoOIDs();
                
                // Duplicates are removed before sorting, as in getOIDForDevice.
                ret = new HashSet<clsSNMPVariableBinding>();
                if (OIDs != null)
                {
                    for (clsSNMPVariableBinding svb : OIDs)
                    {
                        ret.add(svb);
                    }
                }
                retLst = new ArrayList<clsSNMPVariableBinding>();
                for (clsSNMPVariableBinding  svb : ret)
                {
                    retLst.add(svb);
                }
                // Sorted with the same comparator as the other getOIDFor… methods, so each list
                // has the same kind of order.
                Collections.sort(retLst, new clsSNMPVariableBinding());

                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                        prefix + "getOIDs and Sort passed.");
            }
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed getOIDForStatus.", 262151, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
            
            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                    prefix + String.format("return value = [%s]", retLst));
            
            return retLst;
        }
    }
     
    /**
     * Get OIDs for Counter
     * @param productOID Product Object Identifer
     * @param sProductName Product Name
     * @param serialNumber
     * @param eProductVendor Printer Vendor
     * @return List of Object Identifer(OID) for Counter
     * @throws DPException
     */
    public List<clsSNMPVariableBinding> getOIDForCounter(String productOID, String sProductName, String serialNumber, enumProductVendor eProductVendor)
                                                                                                                        throws DPException
    {
        // Counter OIDs are grouped by counter classification and filtered by the classifications
        // the product declares.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            Set<clsSNMPVariableBinding> ret = null;
            List<clsSNMPVariableBinding> retLst = null;

            try
            {
                // Set Method information for log
                params = String.format("productOID = %s, sProductName = %s", productOID, sProductName);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");

                // Each classification maps to its own set of bindings. The map may be null, or may
                // lack a classification.
                Map<enumCounterClassification, Set<clsSNMPVariableBinding>> OIDs = trg.getCounterInfoOIDs();

                // One set gathers every enabled classification's bindings, so an OID shared by two
                // classifications appears once.
                ret = new HashSet<clsSNMPVariableBinding>();
                // Visits every classification in enum order. If the product declares none of them,
                // retLst is never assigned and the method returns null rather than an empty list.
                for (enumCounterClassification e : enumCounterClassification.values())
                {
                    // Check clsProductsInfo classification and get OID List
                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                            prefix + String.format("Counter Classification = [%s]" ,e.getText()));
                    // get OID List if clsProductsInfo classification is valid
                    if (trg.getProductsInfo().getClassification().contains(e))
                    {
                        // A classification the product declares but that has no OID group adds
                        // nothing, though the list below is still rebuilt.
                        if (OIDs != null)
                        {
                            Set<clsSNMPVariableBinding> svbS = OIDs.get(e);
                            if (svbS != null)
                            {
                                for (clsSNMPVariableBinding svb : svbS)
                                {
                                    ret.add(svb);
                                }
                            }
                        }
                        // The list is rebuilt from the growing set after each enabled
                        // classification. After the last one it holds every merged OID in sorted
                        // order.
                        retLst = new ArrayList<clsSNMPVariableBinding>();
                        for (clsSNMPVariableBinding  svb : ret)
                        {
                            retLst.add(svb);
                        }
                        // Resorting on every pass means the final list is sorted no matter which
                        // classification contributed last.
                        Collections.sort(retLst, new clsSNMPVariableBinding());

                        DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                                prefix + "getOIDs and Sort passed.");
                    }
                }
            }
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed getOIDForCounter.", 262152, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
            
            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                    prefix + String.format("return value = [%s]", retLst));

            return retLst;
        }
    }
    
    /**
     * Get OIDs for ROM Version
     * @param productOID Product Object Identifer
     * @param sProductName Product Name
     * @param serialNumber
     * @param eProductVendor Printer Vendor
     * @return List of Object Identifer(OID) for ROM Version
     * @throws DPException
     */
    public List<clsSNMPVariableBinding> getOIDForROMVersion(String productOID, String sProductName, String serialNumber, enumProductVendor eProductVendor)
                                                                                                                            throws DPException
    {
        // Same pattern as the counter method, but every ROM version data type is collected, with
        // no classification filter.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            Set<clsSNMPVariableBinding> ret = null;
            List<clsSNMPVariableBinding> retLst = null;

            try
            {
                // Set Method information for log
                params = String.format("productOID = %s", productOID);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");

                // Bindings are grouped by ROM version data type. The map may be null.
                Map<enumRomVersionDataType, Set<clsSNMPVariableBinding>> OIDs = trg.getROMVersionInfoOIDs();

                // The shared set removes OIDs listed under more than one data type.
                ret = new HashSet<clsSNMPVariableBinding>();
                // Every data type is visited, and retLst is assigned on each pass. A null map or
                // missing groups therefore give an empty list, not null.
                for (enumRomVersionDataType e : enumRomVersionDataType.values())
                {
                    // Collect OIDs of each ROM version data type
                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                            prefix + String.format("ROM Version DataType = [%s]" ,e.getText()));
                    // A null map skips the merge but still leads to the rebuild below.
                    if (OIDs != null)
                    {
                        Set<clsSNMPVariableBinding> svbS = OIDs.get(e);
                        if (svbS != null)
                        {
                            for (clsSNMPVariableBinding svb : svbS)
                            {
                                ret.add(svb);
                            }
                        }
                    }
                    // Rebuilt after each data type; only the final rebuild, containing every
                    // group, is returned.
                    retLst = new ArrayList<clsSNMPVariableBinding>();
                    for (clsSNMPVariableBinding  svb : ret)
                    {
                        retLst.add(svb);
                    }
                    Collections.sort(retLst, new clsSNMPVariableBinding());

                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                            prefix + "getOIDs and Sort passed.");
                }
            }
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed getOIDForCounter.", 262188, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
            
            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                    prefix + String.format("return value = [%s]", retLst));

            return retLst;
        }
    }
    
    /**
     * Get OIDs for Option
     * @param productOID Product Object Identifer
     * @param serialNumber
     * @return List of Object Identifer(OID) for Option
     * @throws DPException
     */
    public List<clsSNMPVariableBinding> getOIDForOption(String productOID, String serialNumber)
                                                                                            throws DPException
    {
        // Takes no vendor argument, so options are always looked up in the KM cache.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            Set<clsSNMPVariableBinding> ret = null;
            List<clsSNMPVariableBinding> retLst = null;

            try
            {
                // Set Method information for log
                params = String.format("productOID = %s", productOID);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // Get Product Information
                clsCacheProductDetectionInfo cpd = new clsCacheProductDetectionInfo();
                cpd.setSysOID(productOID);
                Set<String> snl = new HashSet<String>();
                snl.add(serialNumber);
                cpd.setSerialNumber(snl);
                // Builds the KM key directly, as getDataClassification does. A missing product
                // leaves trg null, and the next line throws into the wrapped DPException.
                clsProduct trg = cache.getProduct(cpd);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
                
                // Option bindings are grouped by option data type. The map may be null.
                Map<enumOptionDataType, Set<clsSNMPVariableBinding>> OIDs = trg.getOptionInfoOIDs();

                ret = new HashSet<clsSNMPVariableBinding>();
                // Every option data type is merged into one set. The list is rebuilt each pass, so
                // the last pass returns them all, sorted.
                for (enumOptionDataType e : enumOptionDataType.values())
                {
                    // Collect OIDs of each option data type
                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                            prefix + String.format("ROM Version DataType = [%s]" ,e.getText()));
                    if (OIDs != null)
                    {
                        Set<clsSNMPVariableBinding> svbS = OIDs.get(e);
                        if (svbS != null)
                        {
                            for (clsSNMPVariableBinding svb : svbS)
                            {
                                ret.add(svb);
                            }
                        }
                    }
                    // Rebuilt from the set on every pass; an empty set still yields an empty list.
                    retLst = new ArrayList<clsSNMPVariableBinding>();
                    for (clsSNMPVariableBinding  svb : ret)
                    {
                        retLst.add(svb);
                    }
                    Collections.sort(retLst, new clsSNMPVariableBinding());

                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                            prefix + "getOIDs and Sort passed.");
                }
            }
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed getOIDForCounter.", 262189, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
            
            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                    prefix + String.format("return value = [%s]", retLst));

            return retLst;
        }
    }
    
    /**
     * Get OIDs for Supply
     * @param productOID Product Object Identifer
     * @param sProductName Product Name
     * @param eProductVendor Printer Vendor
     * @param serialNumber
     * @return List of Object Identifer(OID) for Supply
     * @throws DPException
     */
    public List<clsSNMPVariableBinding> getOIDForSupply(String productOID, String sProductName, String serialNumber,
                                                                enumProductVendor eProductVendor) throws DPException
    {
        // Same pattern as getOIDForDevice, using the product's supply OIDs.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            Set<clsSNMPVariableBinding> ret = null;
            List<clsSNMPVariableBinding> retLst = null;

            try
            {
                // Set Method information for log
                params = String.format("productOID = %s, sProductName = %s", productOID, sProductName);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");

                // Supply OIDs form one flat set, not groups. A null set gives an empty list.
                Set<clsSNMPVariableBinding> OIDs = trg.getSupplyInfoOIDs();
                
                // The HashSet removes duplicate supply bindings before sorting.
                ret = new HashSet<clsSNMPVariableBinding>();
                if (OIDs != null)
                {
                    for (clsSNMPVariableBinding svb : OIDs)
                    {
                        ret.add(svb);
                    }
                }
                retLst = new ArrayList<clsSNMPVariableBinding>();
                for (clsSNMPVariableBinding  svb : ret)
                {
                    retLst.add(svb);
                }
                // Sorted with the shared binding comparator, like the other OID lists.
                Collections.sort(retLst, new clsSNMPVariableBinding());

                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                        prefix + "getOIDs and Sort passed.");
            }
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed getOIDForSupply.", 262153, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
            
            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                    prefix + String.format("return value = [%s]", retLst));
            
            return retLst;
        }
    }

    /**
     * Check device support special color or not
     * @param productOID
     * @param productName
     * @param serialNumber
     * @param productVendor
     * @return TRUE/FALSE
     */
    private boolean isModelSupportSpecialColor(String productOID, String productName, String serialNumber, 
                                                                        enumProductVendor productVendor) 
    {
        // Model support is decided from the product file alone: its CounterInfo formula group must
        // include an entry whose index equals CurrentSpecialColorantIndex. Every failure is logged
        // and leaves result false, so callers get false rather than an exception.
        boolean result = false;
        String params = "";
        String prefix = "";

        try
        {
            // Set Method information for log
            params = String.format("ProductOID = %s, ProductName = %s", productOID, productName);
            prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
            
            // Write method begin Log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

            // target product
            clsProduct targetProductFromPluginFiles 
                                    = getTargetProductFromCache(serialNumber, productOID, productName, productVendor);
            // The product's counter formulas, grouped by counter classification. A missing product
            // makes this line throw, and the catch turns that into false.
            Map<enumCounterClassification, Set<clsProductsCounterFormula>> allCounterFormula 
                                   = targetProductFromPluginFiles.getCounterInfoFormulas();
            // get returns null when the product has no CounterInfo group. The stream call then
            // throws, and the result is false.
            Set<clsProductsCounterFormula> counterFormula = allCounterFormula.get(enumCounterClassification.CounterInfo);
            
            // The index comparison uses int values from getIndex on both sides, so the formula's
            // own index must equal the enum constant's index exactly.
            boolean isSupportSpecialColor = counterFormula.stream().anyMatch(item -> 
                                                item.getIndex() == enumCounterInfoDataType.CurrentSpecialColorantIndex.getIndex());
            
            if (isSupportSpecialColor)
            {
                result = true;
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, 
                        prefix + "Model support the special color.");
            }
        }
        catch (Exception e) 
        {
            DPException de = new DPException("Failed to check device support special color or not.", 262183, e);
            // Write Error Log
            DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
        }
        finally 
        {
            // Write method end Log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
        }
        
        // The debug line for "not supported" is written for every false result, including those
        // caused by an exception.
        if (!result)
        {
            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
                                                        prefix + " product info: " + params
                                                + " Model does not support special Color.");
        }
        return result;
    }

    /**
     * Check device current state for the special color
     * @param productOID
     * @param productName
     * @param devSetting
     * @param snmpSetting
     * @param snmpComm
     * @return TRUE/FALSE
     */
    private boolean isDeviceCurrentlySupportSpecialColor(String productOID, String productName,
                                    clsDeviceSetting devSetting, clsSNMPSetting snmpSetting, 
                                                            SnmpCommunication snmpComm) 
    {
        // Returns true only when the device currently reports the enable value at the process
        // colorant row 1.1. Any missing symbol, empty reply, unmatched row or exception yields
        // false.
        boolean result = false;
        String params = "";
        String prefix = "";
        
        // Without a SnmpCommunication the device cannot be asked, so the answer is false.
        if (snmpComm == null)
        {
            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, 
                    prefix + " product info: " + params + " snmpComm object is invalid.");
            return result;
        }
                
        // Everything below is wrapped so that any failure gives false instead of an exception.
        try
        {
            // Set Method information for log
            params = String.format("ProductOID = %s, ProductName = %s", productOID, productName);
            prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
            
            // Write method begin Log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
            
            // Get prtMarkerProcessColorants OID from general product
            boolean isPrtMarkerProcessColorantContains  = generalProduct.getSymbols().containsKey("prtMarkerProcessColorants");
            // The symbol is read from the KM general product, whatever the device's vendor. If
            // general.dca lacks the symbol, the device is not asked.
            if (!isPrtMarkerProcessColorantContains)
            {
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, 
                        prefix + " product info: " + params 
                        + " prtMarkerProcessColorants symbol not present in general.dca file.");
                return result;
            }
            // The symbol's value is the OID text passed to getDeviceInfo.
            String prtMarkerProcessColorants =  generalProduct.getSymbols().get("prtMarkerProcessColorants");
            // A blank symbol value is treated the same as a missing one.
            if (prtMarkerProcessColorants == null || prtMarkerProcessColorants.trim().isEmpty())
            {
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, 
                        prefix + " product info: " + params + " prtMarkerProcessColorants symbol is null or empty");
                return result;
            }
            // Get prtMarkerProcessColorants List
            List<clsSNMPVariableBinding> result1 = snmpComm.getDeviceInfo(devSetting, snmpSetting, 
                                                                            prtMarkerProcessColorants, 0);
            // The read uses the same trailing argument, 0, as every device read in this class. No
            // bindings means false.
            if (result1 == null || result1.size() < 1)
            {
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, 
                        prefix + " product info: " + params + " prtMarkerProcessColorants symbol value is received null or empty.");
                return result;
            }

            // The SNMP values may be wrapped inside the value of the first binding
            ArrayList<clsSNMPVariableBinding> processColorantsData = null;
            // getDeviceInfo may return one binding whose value is the whole list of table rows, or
            // the rows themselves. Both shapes are accepted here.
            if (result1.get(0).getValue() instanceof ArrayList)
            {
                // The wrapped shape: the first binding's value holds the rows.
                processColorantsData = (ArrayList<clsSNMPVariableBinding>)result1.get(0).getValue();
            }
            else
            {
                // The flat shape relies on the returned list being an ArrayList. Any other list
                // type throws ClassCastException, and the catch turns that into false.
                processColorantsData = (ArrayList<clsSNMPVariableBinding>)result1;
            }
            

            // Get 1.1 Index Value 
            String processColorantIndex_1_1_OID = String.format("%s.1.1", prtMarkerProcessColorants.substring(1));
            clsSNMPVariableBinding resultItem = processColorantsData.stream()
                    .filter(item -> item.getOID().equals(processColorantIndex_1_1_OID)).findAny().orElse(null);
            // A reply that lacks row 1.1 means the device cannot report the setting, which counts
            // as not enabled.
            if (resultItem == null)
            {
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
                                                 prefix + " product info: " + params
                                                 + " prtMarkerProcessColorants index[1.1] is not found.");
                return result;  
            }
            // Get the data value
            String processColorantIndex_1_1_Data = resultItem.getValue().toString();
            // Exact match against SPECIAL_COLOR_SUPPORT_ENABLE_VALUE. Any other value, including
            // one with surrounding spaces, means not enabled now.
            if (processColorantIndex_1_1_Data.equals(SPECIAL_COLOR_SUPPORT_ENABLE_VALUE))
            {
                 result = true;
                 DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                                                                                prefix + "Device supports the special color");
                 return result;
            }
        }
        catch (Exception e) 
        {
            // Failures are logged with the special colour error code and swallowed. result is
            // still false at that point.
            DPException de = new DPException("Failed to check device support special color or not.", 262183, e);
            // Write Error Log
            DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
        }
        finally 
        {
            // Write method end Log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
        }
        
        DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, 
                prefix + " product info: " + params + " Special color is not enabled in device currently.");
        return result;
    }
    
    /**
     * Get Special Color Index from printer device
     * @param productOID Product Object Identifer
     * @param productName
     * @param serialNumber
     * @param deviceSetting
     * @param snmpSetting
     * @param snmpComm
     * @param productVendor
     * @return Special color index(string)
     */
    public String getSpecialColor(String productOID, String productName, String serialNumber,
                                                    clsDeviceSetting deviceSetting, clsSNMPSetting snmpSetting,
                                                            SnmpCommunication snmpComm, enumProductVendor productVendor)
    {
        synchronized (lockObj) 
        {
            String methodInfo = "";
            // Result codes: "-1" for any failure or missing data, null when the model has no
            // special colour support, "0" when the model supports it but the device does not have
            // it enabled now, and otherwise the colorant value text read from the device.
            String specialColor = "-1";
            
            // Checked before the try, so a missing SnmpCommunication returns "-1" without the
            // begin and end trace lines.
            if (snmpComm == null)
            {
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, 
                                                        "getSpecialColor() : snmpComm object is invalid.");
                return specialColor;
            }
            try 
            {
                // The log prefix is kept in methodInfo here rather than in prefix; the catch
                // passes empty params.
                methodInfo = String.format(LOG_CLASSMETHOD_FORMAT, className, 
                                                            Thread.currentThread().getStackTrace()[1].getMethodName());
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, methodInfo + "Method begin.");
                
                // Check device is support special color or not.
                if (!isModelSupportSpecialColor(productOID, productName, serialNumber, productVendor))
                {
                    DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.DevicePlugin, 
                                                                String.format("Device (%s) does not support support special color.", serialNumber));
                    // null, not "-1", tells the caller that the model cannot have a special colour
                    // at all.
                    return null;
                }
                
                // Check device is currently support 5 color or not.
                if (!isDeviceCurrentlySupportSpecialColor(productOID, productName, deviceSetting, snmpSetting, snmpComm))
                {
                    DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.DevicePlugin, 
                                                                String.format("Device (%s) only support 4 color.", serialNumber));
                    // "0" separates a capable model that currently has the special colour turned
                    // off from a failed read, which is "-1".
                    return "0";
                }
                
                // Get colorant index OID Value
                String prtMarkerColorantValueOID =  generalProduct.getSymbols().get("prtMarkerColorantValue");
                // The colorant value column OID comes from the KM general product's
                // prtMarkerColorantValue symbol. A missing or blank symbol returns "-1".
                if (prtMarkerColorantValueOID == null || prtMarkerColorantValueOID.trim().isEmpty())
                {
                    DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, 
                            methodInfo + " prtMarkerColorantValueOID OID value is not found in "
                                                + "general.dca file.");
                    return specialColor;
                }
                // Get prtMarkerColorantValue List
                List<clsSNMPVariableBinding> colorantIndexInfo = snmpComm.getDeviceInfo(deviceSetting, snmpSetting, prtMarkerColorantValueOID, 0);
                // An empty reply from the device for the colorant column gives "-1".
                if (colorantIndexInfo == null || colorantIndexInfo.size() <= 0)
                {
                    DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.DevicePlugin, 
                            methodInfo + " Colorant value is null or empty");
                    return specialColor;
                }

                ArrayList<clsSNMPVariableBinding> colorantValueList = null;
                // Same two reply shapes as in isDeviceCurrentlySupportSpecialColor: a list wrapped
                // in the first binding's value, or the bindings themselves.
                if (colorantIndexInfo.get(0).getValue() instanceof ArrayList)
                {
                    colorantValueList = (ArrayList<clsSNMPVariableBinding>)colorantIndexInfo.get(0).getValue();
                }
                else
                {
                    colorantValueList = (ArrayList<clsSNMPVariableBinding>)colorantIndexInfo;
                }
                
                // Get Current Special Colorant Index from the printer device
                // target product
                clsProduct targetProductFromPluginFiles 
                                        = getTargetProductFromCache(serialNumber, productOID, productName, productVendor);
                // The product is fetched again. isModelSupportSpecialColor already found the
                // CurrentSpecialColorantIndex formula, but its absence is still checked below.
                Map<enumCounterClassification, Set<clsProductsCounterFormula>> allCounterFormula 
                                       = targetProductFromPluginFiles.getCounterInfoFormulas();
                Set<clsProductsCounterFormula> counterFormula = allCounterFormula.get(enumCounterClassification.CounterInfo);
                // Picks any CounterInfo formula whose index is CurrentSpecialColorantIndex. Its
                // formula text says which device OID holds the colorant number currently in use.
                clsProductsCounterFormula resultData = 
                                    counterFormula.stream()
                                                    .filter(item -> item.getIndex() == enumCounterInfoDataType.CurrentSpecialColorantIndex.getIndex())
                                                    .findAny().orElse(null);
                if (resultData == null)
                {
                    DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
                                                                     specialColor + " CurrentSpecialColorantIndex is not found.");  
                    return specialColor;
                }
                // The first formula string is passed to AnalyzeProductsFile.getCounterInfoOIDValue
                // to get the OID that is read next.
                String currentSpecialColorantIndexOID = AnalyzeProductsFile.getCounterInfoOIDValue(resultData.getFormula().get(0));
                // A second device read, this time of the index OID, with the same trailing
                // argument 0.
                List<clsSNMPVariableBinding> currentSpecialColorantIndexList
                                                                            = snmpComm.getDeviceInfo(deviceSetting,
                                                                                                        snmpSetting,
                                                                                                        currentSpecialColorantIndexOID, 0);
                
                if (currentSpecialColorantIndexList == null || currentSpecialColorantIndexList.size() <= 0)
                {
                    DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.DevicePlugin, 
                            methodInfo + " Current special colorant index is null or empty");
                    return specialColor;
                }
                // Convert.getFirstValue reduces the reply to a single int. The next check treats
                // -1 from it as "no index".
                int currentSpecialColorantIndex = Convert.getFirstValue(currentSpecialColorantIndexList);
                
                if (currentSpecialColorantIndex == -1)
                {
                    return specialColor;
                }
                
                // An index larger than the number of colorant rows cannot match a row, so "-1" is
                // returned without searching. For example, 4 rows and index 5 stop here.
                if (colorantValueList.size() < currentSpecialColorantIndex)
                {
                    return specialColor;
                }
                
                String colorantIndex = String.format("%s.1.%d", prtMarkerColorantValueOID.substring(1), currentSpecialColorantIndex);
                // Any row with that OID is accepted. Only its value text is returned.
                clsSNMPVariableBinding resultItem = colorantValueList.stream()
                                       .filter(item -> item.getOID().equals(colorantIndex)).findAny().orElse(null);
                
                // A missing row gives "-1", the same as any other failure to read.
                if (resultItem == null)
                {
                    DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, 
                                                         methodInfo 
                                                            + String.format(" prtMarkerColorantValue index[1.%s] is not found.", currentSpecialColorantIndex));
                    return specialColor;
                }
                // Get the data value
                specialColor = resultItem.getValue().toString();
            } 
            catch (Exception e) 
            {
                // Failures are logged with this method's code and swallowed. specialColor is
                // assigned only as the last step, so the caller gets "-1".
                DPException dpException = new DPException("Failed getSpecialColor.", 262184, e);
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                        String.format(LOG_EX_FORMAT, methodInfo, ""), 
                                                        dpException.getErrorCode(), e);
            } 
            finally 
            {
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, "getSpecialColor() : Method end.");
            }
            // Reached after success or after a logged failure; the early returns above leave from
            // inside the try.
            return specialColor;
        }
    }  

    /**
     * Get deep sleep status from printer device
     * @param productOID Product Object Identifer
     * @param productName
     * @param serialNumber
     * @param deviceSetting
     * @param snmpSetting
     * @param snmpComm
     * @param productVendor
     * @return deepSleepStatus info
     */
    public String getDeepSleepStatusInfo(String productOID, String productName, String serialNumber,
                                                    clsDeviceSetting deviceSetting, clsSNMPSetting snmpSetting,
                                                            SnmpCommunication snmpComm, 
                                                    enumProductVendor productVendor)
    {
        synchronized (lockObj) 
        {
            String methodInfo = "";
            // "-1" is returned for every failure: no SnmpCommunication, no product or no symbols,
            // no status OID symbol, no reply, or an exception.
            String deepSleepStatus = "-1";
            // Checked outside the try, so this case writes no begin or end trace.
            if (snmpComm == null)
            {
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin,
                        "getDeepSleepStatusInfo() : snmpComm object is invalid.");
                return deepSleepStatus;
            }
            try 
            {
                methodInfo = String.format(LOG_CLASSMETHOD_FORMAT, className,
                        Thread.currentThread().getStackTrace()[1].getMethodName());
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                        methodInfo + "Method begin.");

                // deepSleepStatusOID
                clsProduct targetProductFromPluginFiles 
                                = getTargetProductFromCache(serialNumber, productOID, productName, productVendor);
                // No product or no symbol map both mean the OID cannot be found. This is logged as
                // a warning and returns "-1".
                if (targetProductFromPluginFiles == null || 
                    targetProductFromPluginFiles.getSymbols() == null)
                {
                    DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin, 
                                                methodInfo + " No symbols are present in the targetProductFromPluginFiles.");
                    return deepSleepStatus;
                }
                    
                // Unlike the special colour symbols, this OID comes from the device's own product
                // file, not from the general file.
                String deepSleepStatusOID =  targetProductFromPluginFiles.getSymbols().get("kmNetWakeupDeepSleepStatus");
                if (deepSleepStatusOID == null || deepSleepStatusOID.trim().isEmpty())
                {
                    DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin, 
                            methodInfo + " deepSleepStatusOID value is not found in plugin file.");
                    return deepSleepStatus;
                }
                // Get deep sleep Status List
                List<clsSNMPVariableBinding> deepSleepStatusInfo = snmpComm.getDeviceInfo(deviceSetting, snmpSetting, deepSleepStatusOID, 0);
                // An empty reply for the OID is logged with the OID and returns "-1".
                if (deepSleepStatusInfo == null || deepSleepStatusInfo.size() <= 0)
                {
                    DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, 
                            methodInfo + deepSleepStatusOID + " (Not found) ");
                    return deepSleepStatus;
                }
                // Only the first binding is used. Its value's text is trimmed and returned
                // unchanged.
                Object resultItem = deepSleepStatusInfo.get(0).getValue();
                deepSleepStatus = resultItem.toString().trim();
            } 
            catch (Exception ex) 
            {
                // Logged with error code 0 and the exception's message as the text; the method
                // then returns "-1" as usual.
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, ex.getMessage(), 0, ex);
                return deepSleepStatus;
            } 
            finally 
            {
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, "getDeepSleepStatusInfo() : Method end.");
            }
            return deepSleepStatus;
        }
    }
    
    /**
     * get AlertInfo
     * @param productOID
     * @param serialNumber
     * @param productErrorCode
     * @param sProductName
     * @param eProductVendor
     * @return AlertInfo
     * @throws DPException
     */
    private clsAlertInfo getStandardErrorCode(String productOID, String serialNumber, clsAlertLocation productErrorCode,
             String sProductName, enumProductVendor eProductVendor) throws DPException
    {
        // Called from getStatusInfo and getKIPStatusInfo while formatStatusData already holds
        // lockObj. The monitor is reentrant, so entering it again does not block.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            // ei is the entry found in a table. ai is the new object that is returned, so table
            // entries are never handed out.
            clsAlertInfo ei = null;
            clsAlertInfo ai = null;

            try
            {
                // Set Method information for log
                params = String.format("productOID = [%s] productErrorCode = [%s]", productOID, productErrorCode);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
                
                // get AlertInfo
                Map<clsAlertLocation, clsAlertInfo> errMap = trg.getErrorCodeFormulas();
                // Two alert tables: errMap from the device's product file and gErrMap from the
                // vendor's general file. Entries in the product table take priority.
                Map<clsAlertLocation, clsAlertInfo> gErrMap = null;
                // KIP devices use the KIP general file's table; every other vendor uses the KM
                // one.
                if (eProductVendor.equals(enumProductVendor.KIP))
                {
                    gErrMap = generalProductKIP.getErrorCodeFormulas();
                }
                else
                {
                    gErrMap = generalProduct.getErrorCodeFormulas();
                }
               
                // Lookup order: product table by key, general table by key, then a linear scan of
                // each table comparing every entry's own alert location with productErrorCode.
                if (errMap != null)
                {
                    ei = errMap.get(productErrorCode);
                }
                // Falls back to the general table only when the product has no entry under this
                // key.
                if (ei == null)
                {
                    // get general data
                    if (gErrMap != null)
                    {
                        ei = gErrMap.get(productErrorCode);
                    }
                }
                // The scans find entries stored under a key that does not match, provided the
                // location held inside the entry equals productErrorCode.
                if (ei == null)
                {
                    // get product data
                    if (errMap != null)
                    {
                        for (clsAlertInfo code : errMap.values())
                        {
                            // Null entries and entries without a location are skipped instead of
                            // failing the scan.
                            if (code == null) continue;

                            clsAlertLocation cal = code.getAlertLocation();
                            if (cal == null) continue;

                            if (cal.equals(productErrorCode))
                            {
                                ei = code;
                                break;
                            }
                        }
                    }
                }
                // Last resort: the same scan over the general table.
                if (ei == null)
                {
                    // get general data
                    if (gErrMap != null)
                    {
                        for (clsAlertInfo code : gErrMap.values())
                        {
                            if (code == null) continue;

                            clsAlertLocation cal = code.getAlertLocation();
                            if (cal == null) continue;

                            if (cal.equals(productErrorCode))
                            {
                                ei = code;
                                break;
                            }
                        }
                    }
                }
                
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "get AlertInfo passed.");

                // A new clsAlertInfo and clsAlertLocation are built from the found entry. Callers
                // that later set the alert code, description or location therefore change only
                // this copy, never the cached table.
                if (ei != null)
                {
                    ai = new clsAlertInfo();
                    clsAlertLocation al = new clsAlertLocation();
                    ai.setMajorAlertType(ei.getMajorAlertType());
                    ai.setMinorAlertType(ei.getMinorAlertType());
                    // The copy's location is rebuilt from the string form of the found location.
                    al.setCode(ei.getAlertLocation().getStringCode());
                    ai.setAlertLocation(al);
                    ai.setAlertTriplet(ei.getAlertTriplet());
                }
                else
                {
                    // An unmatched code still produces an alert: Warning and Unknown, an empty
                    // location, and the requested code string kept as the triplet. getStatusInfo
                    // uses that Unknown type to rebuild the location from the triplet.
                    ai = new clsAlertInfo();
                    clsAlertLocation al = new clsAlertLocation();
                    ai.setAlertLocation(al);
                    ai.setMajorAlertType(enumMajorAlertType.Warning);
                    ai.setMinorAlertType(enumMinorAlertType.Unknown);
                    // A null productErrorCode throws here, and the exception is wrapped with this
                    // method's code.
                    ai.setAlertTriplet(productErrorCode.getStringCode());
                }
            } 
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                // Anything other than a DPException is wrapped with the standard error code
                // failure code.
                DPException de = new DPException("Failed getStandardErrorCode.", 262163, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
            
            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                    prefix + String.format("return value = [%s]", ai));
            
            // Returned only on success; every catch block rethrows.
            return ai;
        }
    }
  
    /**
     * format device data
     * @param productOID product oid
     * @param sProductName productname
     * @param serialNumber
     * @param eProductVendor printer vendor
     * @param values obtained information
     * @return calculated device information
     * @throws DPException
     */
    public List<clsDeviceInfo> formatDeviceData(String productOID, String sProductName, String serialNumber, 
                        enumProductVendor eProductVendor, List<clsSNMPVariableBinding> values) throws DPException 
    {
        // Holds the lock while the cached product and the general product are given to
        // calculateFormula.
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            List<clsDeviceInfo> ret = null;
            
            try
            {
                // Set Method information for log
                params = String.format("productOID = [%s] sProductName = [%s] values = [%s]", productOID, sProductName, values);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
                
                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, 
                        eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
                
                // get calculated device information
                if (eProductVendor.equals(enumProductVendor.KIP))
                {
                    // KIP devices pair their product with the KIP general file; every other vendor
                    // uses the KM general file.
                    ret = calculateFormula.calcDeviceInfo(trg, generalProductKIP, values);
                }
                else
                {
                    // A product that was not found reaches calculateFormula as null. What happens
                    // then is decided there.
                    ret = calculateFormula.calcDeviceInfo(trg, generalProduct, values);
                }
            } 
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed formatDeviceData.", 262154, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
            
            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                                                    prefix + String.format("return value = [%s]", ret));
            
            return ret;
        }
    }

    /**
     * format status data
     * @param productOID product oid
     * @param sProductName productname
     * @param serialNumber
     * @param eProductVendor printer vendor
     * @param values obtained information
     * @return calculated status information
     * @throws DPException
     */
    public clsStatusInfo formatStatusData(String productOID, String sProductName, String serialNumber,
                                                    enumProductVendor eProductVendor, List<clsSNMPVariableBinding> values) throws DPException 
    {
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            // sdLst holds the calculated status items that one of the two helpers below turns into
            // a clsStatusInfo.
            List<clsStatusData> sdLst = null;
            clsStatusInfo ret = null;
            
            try
            {
                // Set Method information for log
                params = String.format("productOID = [%s] sProductName = [%s] values = [%s]", productOID, sProductName, values);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
                
                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, 
                        eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
                
                // get calculated status data
                if (eProductVendor.equals(enumProductVendor.KIP))
                {
                    // KIP status goes through getKIPStatusInfo, which reads the alert code as a
                    // bit field. Other vendors go through getStatusInfo, which pairs the code,
                    // description and location lists by index.
                    sdLst = calculateFormula.calcStatusInfo(trg, generalProductKIP, values);
                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getStatusDataLst passed.");
            
                    // The argument order differs between the two helpers: getKIPStatusInfo takes
                    // the product name last.
                    ret = getKIPStatusInfo(productOID, serialNumber, sdLst, sProductName);
                }
                else
                {
                    // The non-KIP path calculates with the KM general product.
                    sdLst = calculateFormula.calcStatusInfo(trg, generalProduct, values);
                    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getStatusDataLst passed.");
 
                    // getStatusInfo returns null when productOID is null or no status items were
                    // calculated.
                    ret = getStatusInfo(productOID, sProductName, serialNumber, sdLst);
                }
            } 
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed formatStatusData.", 262155, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }

            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                                                    prefix + String.format("return value = [%s]", ret));
            
            return ret;
        }
    }
    
    /**
     * format counter data
     * @param productOID product oid
     * @param sProductName productname
     * @param serialNumber
     * @param eProductVendor printer vendor
     * @param values obtained information
     * @return calculated counter information
     * @throws DPException
     */
    public clsCounterInfo formatCounterData(String productOID, String sProductName, String serialNumber, enumProductVendor eProductVendor,
                                                       List<clsSNMPVariableBinding> values) throws DPException
    {
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            // The result comes from calculateFormula. No lookup happens here beyond finding the
            // product.
            clsCounterInfo ret = null;

            try
            {
                // Set Method information for log
                params = String.format("productOID = [%s] productName = [%s] values = [%s]", productOID, sProductName, values);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, eProductVendor);
                // Counters are calculated with the KM general product whatever eProductVendor is.
                // KIP counters use formatCounterDataKIP, which returns clsCounterInfoKIP.
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
                
                // get calculated counter information
                ret = calculateFormula.calcCounterInfo(trg, generalProduct, values);
            } 
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                        String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed formatCounterData.", 262156, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                        String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }
            
            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                    prefix + String.format("return value = [%s]", ret));

            return ret;
        }
    }
    
    /**
     * format counter data KIP
     * @param productOID product OID
     * @param sProductName productname
     * @param serialNumber
     * @param eProductVendor printer vendor
     * @param values obtained information
     * @return calculated counter information
     * @throws DPException
     */
    public clsCounterInfoKIP formatCounterDataKIP(String productOID, String sProductName, String serialNumber, enumProductVendor eProductVendor,
                                                        List<clsSNMPVariableBinding> values) throws DPException
    {
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            // The KIP counter record is a separate type from clsCounterInfo.
            clsCounterInfoKIP ret = null;
            
            try
            {
                // Set Method information for log
                params = String.format("productOID = [%s] sProductName = [%s] values = [%s]", productOID, sProductName, values);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, eProductVendor);
                // This method always pairs the product with the KIP general file.
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
                
                // get calculated counter information KIP
                ret = calculateFormula.calcCounterInfoKIP(trg, generalProductKIP, values);
            } 
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                        String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed formatCounterData.", 262167, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                        String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }

            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                    prefix + String.format("return value = [%s]", ret));

            return ret;
        }
    }
    
    /**
     * format ROM version data
     * @param productOID product oid
     * @param serialNumber
     * @param sProductName productname
     * @param eProductVendor printer vendor
     * @param values obtained information
     * @return calculated ROM version information
     * @throws DPException
     */
    public clsROMVersionInfo formatROMVersionData(String productOID, String serialNumber, String sProductName,
            enumProductVendor eProductVendor, List<clsSNMPVariableBinding> values) throws DPException 
    {
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            // The ROM version record is calculated by calculateFormula.
            clsROMVersionInfo ret = null;
            
            try
            {
                // Set Method information for log
                params = String.format("productOID = [%s] sProductName = [%s] values = [%s]", productOID, sProductName, values);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
                
                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, 
                        eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
                
                // get calculated ROM vesion information
                if (eProductVendor.equals(enumProductVendor.KIP))
                {
                    // Besides choosing the general file, the vendor is also passed to
                    // calcROMVersionInfo.
                    ret = calculateFormula.calcROMVersionInfo(trg, generalProductKIP, eProductVendor, values);
                }
                else
                {
                    ret = calculateFormula.calcROMVersionInfo(trg, generalProduct, eProductVendor, values);
                }
            } 
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed formatROMVersionData.", 262190, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }

            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                                                    prefix + String.format("return value = [%s]", ret));

            return ret;
        }
    }
    
    /**
     * format option data
     * @param productOID product oid
     * @param serialNumber
     * @param values obtained information
     * @return calculated option information
     * @throws DPException
     */
    public clsOptionInfo formatOptionData(String productOID, String serialNumber, List<clsSNMPVariableBinding> values)
            throws DPException 
    {
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            clsOptionInfo ret = null;

            try
            {
                // Set Method information for log
                params = String.format("productOID = [%s] values = [%s]", productOID, values);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

                // Get Product Information
                clsCacheProductDetectionInfo cpd = new clsCacheProductDetectionInfo();
                // Searches the KM cache directly, as getOIDForOption does, and always uses the KM
                // general product.
                cpd.setSysOID(productOID);
                Set<String> snl = new HashSet<String>();
                snl.add(serialNumber);
                cpd.setSerialNumber(snl);
                // Before KM is opened, cache is null, and the exception is wrapped with this
                // method's code.
                clsProduct trg = cache.getProduct(cpd);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
                
                // get calculated option information
                ret = calculateFormula.calcOptionInfo(trg, generalProduct, values);
            } 
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed formatOptionData.", 262168, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }

            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                                                    prefix + String.format("return value = [%s]", ret));

            return ret;
        }
    }

    /**
     * format supply data
     * @param productOID product oid
     * @param sProductName productname
     * @param serialNumber
     * @param eProductVendor printer vendor
     * @param values obtained information
     * @return calculated supple information
     * @throws DPException
     */
    public List<clsSupplyInfo> formatSupplyData(String productOID, String sProductName, String serialNumber,
                                enumProductVendor eProductVendor, List<clsSNMPVariableBinding> values) throws DPException
    {
        synchronized (lockObj) 
        {
            String params = "";
            String prefix = "";
            // List of supply records calculated by calculateFormula.
            List<clsSupplyInfo> ret = null;
            
            try
            {
                // Set Method information for log
                params = String.format("productOID = [%s] sProductName = [%s] values = [%s]", productOID, sProductName, values);
                prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, Thread.currentThread().getStackTrace()[1].getMethodName());
                
                // Write method begin Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
                DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
                
                // target product
                clsProduct trg = getTargetProductFromCache(serialNumber, productOID, sProductName, 
                        eProductVendor);
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
                 // get calculated supply information
                if (eProductVendor.equals(enumProductVendor.KIP))
                {
                    // The vendor chooses the general file and is also passed to calcSupplyInfo.
                    ret = calculateFormula.calcSupplyInfo(trg, generalProductKIP, values, eProductVendor);
                }
                else
                {
                    ret = calculateFormula.calcSupplyInfo(trg, generalProduct, values, eProductVendor);
                }
            } 
            catch (DPException de) 
            {
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            }
            catch (Exception e) 
            {
                DPException de = new DPException("Failed formatSupplyData.", 262157, e);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                    String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
                throw de;
            } 
            finally 
            {
                // Write method end Log
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
            }

            // Write information log
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
                                                    prefix + String.format("return value = [%s]", ret));

            return ret;
        }
        
    }

    /**
     * Get Plug-in version
     * @return version
     * @throws DPException
     */
    public String getVersion() throws DPException 
    {
        // get version
        PluginVersion = AnalyzeProductsFile.getPluginVersion(new File(ProductsFilePath, PLUGIN_VERSION_FILE).getPath()); 
        // This method does not take the lock and rereads the file on each call. Before any open,
        // ProductsFilePath is empty, so the file is looked up with an empty parent path.
        if (PluginVersion == null || PluginVersion.isEmpty()) 
        {
            // A missing or empty version uses the DPException constructor that takes only a
            // message.
            throw new DPException("Fatal error");
        }
        return PluginVersion;
    }

    /**
     * Get Vendor of Printer from sysOID
     * @param sysOID system object identifier
     * @return vendor of printer
     */
    public static enumProductVendor getProductVendor(String sysOID) 
    {
        // The vendor is read from the seventh dot-separated field of the sysOID. For
        // "1.3.6.1.4.1.18334.1.1", split gives nine fields, field 6 is "18334", and the result is
        // KM. A leading dot adds an empty first field and moves every field along by one.
        enumProductVendor eProductVendor = enumProductVendor.None;
        try 
        {
            // The regex escapes the dot, because split treats its argument as a regular
            // expression.
            String[] sysOIDs = sysOID.split("\\.");
            // Fewer than seven fields leaves the result None.
            if (sysOIDs.length < 7) 
            {
                return eProductVendor;
            }
            // The comparison is on the exact field text, so a value with extra leading zeros does
            // not match.
            String sProductIdentityNumber = sysOIDs[6];
            switch (sProductIdentityNumber) 
            {
                case "18334":
                    eProductVendor = enumProductVendor.KM;
                    break;
                case "21687":
                    eProductVendor = enumProductVendor.KIP;
                    break;
                default:
                    break;
            }
        } 
        catch (Exception ex) 
        {
        }
        // A null sysOID throws inside the try, and the empty catch leaves None, so callers always
        // get a value.
        return eProductVendor;
    }

    /**
     * Get Printer name (Support for KIP printer only)
     * @param sSerialNumber Printer Serial Number
     * @return Printer Name
     * @throws DPException
     */
    public static String getProductNameBySerialNo(String sSerialNumber) throws DPException 
    {
        // The first three characters choose the model family; for "135" and "137" the fourth
        // character refines it. Character.getNumericValue returns -1 for most non-digits and 10 or
        // more for letters, which match no branch, so those serials give an empty string rather
        // than an exception.
        Integer nTemp = -1;
        String sProductName = "";
        // Blank serials are rejected. A serial with leading spaces is not trimmed before its
        // prefix is cut.
        if (sSerialNumber == null || sSerialNumber.trim().isEmpty()) 
        {
            throw new DPException("getProductNameBySerialNo: Serial number found as null or empty.");
        } 
        else if (sSerialNumber.length() < 4) 
        {
            // Four characters are required because charAt(3) is read for some prefixes. The check
            // applies to every prefix.
            throw new DPException("getProductNameBySerialNo: Serial number length is less than 4.");
        }
        // For example, "1376A" gives prefix "137" and fourth digit 6, which takes the 5-to-9
        // branch; "1374A" takes the 0-to-4 branch.
        String sSerialNumberPrefix = sSerialNumber.substring(0, 3);
        switch (sSerialNumberPrefix) 
        {
            case "133":
                sProductName = "KIP 770";
                break;
            case "134":
                sProductName = "KIP 7170";
                break;
            case "135":
                // Only digits 5, 6 and 7 have names here. Any other fourth digit leaves the name
                // empty.
                nTemp = Character.getNumericValue(sSerialNumber.charAt(3));
                if (nTemp == 5) 
                {
                    sProductName = "KIP 850";
                } 
                else if (nTemp == 6) 
                {
                    sProductName = "KIP 860";
                } 
                else if (nTemp == 7) 
                {
                    sProductName = "KIP 870/880/890";
                }
                break;
            case "137":
                nTemp = Character.getNumericValue(sSerialNumber.charAt(3));
                // Every digit 0 to 9 is covered. Letters give 10 or more and fall through to an
                // empty name.
                if (nTemp >= 5 && nTemp <= 9) 
                {
                    sProductName = "KIP 7770";
                } 
                else if (nTemp >= 0 && nTemp <= 4) 
                {
                    sProductName = "KIP 7970/7980/7990";
                }
                break;
            case "142":
                sProductName = "KIP 940";
                break;
            case "144":
                sProductName = "KIP 7570/7580/7590";
                break;
            default:
                // An unknown prefix throws instead of returning an empty name.
                throw new DPException("getProductNameBySerialNo: Serial number prefix: '"
                                                                        + sSerialNumberPrefix + "' is not supported.");
        }
        return sProductName;
    }

    /**
     * Getter method for Products file path
     * @return Products File Path
     */
    public String getProductsFilePath() 
    {
        // Empty until a vendor has been opened.
        return ProductsFilePath;
    }

    /**
     * Getter method for general product file name
     * @return General Product file name
     */
    public String getGeneralProductFileName() 
    {
        // Returns the KM general file name even after only KIP has been opened.
        return GENERAL_PRODUCT_FILE;
    }

    /**
     * Loads the KM side: records the directory, parses every KM model file into OID2Info, loads
     * general.dca into generalProduct, and builds the KM cache from both. ProductsFilePath is set
     * first because getProductsFileList reads that field, and OID2Info must be complete before the
     * cache is built, since the cache receives it. Each key holds the file's sysObjectOID and
     * serial number prefix set. If two files produce equal keys, the later put replaces the
     * earlier, and listFiles gives no fixed order. A missing general file throws; having no model
     * files is not an error and leaves the index empty.
     */
    private void openProducts(int MaxCacheCount, String ProductsFilePath) throws DPException 
    {
        // Save products File Path
        this.ProductsFilePath = ProductsFilePath;

        // Get List of Product Information and add to the map
        OID2Info = new HashMap<clsCacheProductDetectionInfo,clsProductsInfo>();
        List<clsProductsInfo> lst = getProductsInfoListProduct(enumProductVendor.KM);
        if (lst != null)
        {
            for (clsProductsInfo pi : lst)
            {
                clsCacheProductDetectionInfo cpd = new clsCacheProductDetectionInfo();
                cpd.setSysOID(pi.getSysObjectOID());
                cpd.setSerialNumber(pi.getSerialNumberPrefix());
                OID2Info.put(cpd, pi);
            }
        }
        // Get General Product File Data for KM PL
        generalProduct = AnalyzeProductsFile
                .getProduct(new File(ProductsFilePath, GENERAL_PRODUCT_FILE).getPath(), null);
        if (generalProduct == null) 
        {
            throw new DPException("Fatal error");
        }
        // set cache data
        cache = new ProductsCacheManager(MaxCacheCount, OID2Info, generalProduct,
                                                                        enumProductVendor.KM);
    }

    /**
     * Loads the KIP side in the same order as openProducts: directory, index, KIPgeneral.dca,
     * cache. Keys hold the product name and serial number prefixes instead of a sysOID, matching
     * the KIP key built in getTargetProductFromCache. Setting ProductsFilePath here also changes
     * the directory the KM side and getVersion use. A missing KIP general file throws, and open
     * reports that as a failed KIP open.
     */
    private void OpenProductsKIP(int MaxCacheCount, String ProductsFilePath) throws DPException 
    {
        // Save products File Path
        this.ProductsFilePath = ProductsFilePath;

        // Get List of Product Information and add to the map
        OID2InfoKIP = new HashMap<clsCacheProductDetectionInfo,clsProductsInfo>();
        List<clsProductsInfo> lst = getProductsInfoListProduct(enumProductVendor.KIP);
        if (lst != null)
        {
            for (clsProductsInfo pi : lst)
            {
                clsCacheProductDetectionInfo cpd = new clsCacheProductDetectionInfo();
                cpd.setModelName(pi.getProductName());
                cpd.setSerialNumber(pi.getSerialNumberPrefix());
                OID2InfoKIP.put(cpd, pi);
            }
        }
        // Get General Product File Data for KIP
        generalProductKIP = AnalyzeProductsFile
                .getProduct(new File(ProductsFilePath, "KIPgeneral.dca").getPath(), null);
        if (generalProductKIP == null) 
        {
            throw new DPException("Fatal error");
        }
        // set cache data
        cacheKIP = new ProductsCacheManager(MaxCacheCount, OID2InfoKIP,
                                                            generalProductKIP, enumProductVendor.KIP);
    }

    /**
     * Parses each listed file with AnalyzeProductsFile.getProductsInfo. A file that parses to null
     * or throws is logged and skipped, so one bad file does not stop the load. Returns null rather
     * than an empty list when no file produces a record; the open methods then leave the index
     * empty.
     */
    private List<clsProductsInfo> getProductsInfoListProduct(enumProductVendor eProductVendor) throws DPException 
    {
        String prefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
                            Thread.currentThread().getStackTrace()[1].getMethodName());
        List<clsProductsInfo> ret = null;
        // The vendor decides which file names are included; see getProductsFileList.
        List<String> productsFileList = getProductsFileList(eProductVendor);
        if (productsFileList == null || productsFileList.size() < 1)
        {
            return null;
        }
        ret = new ArrayList<clsProductsInfo>();
        clsProductsInfo pi = null;
        DPException de = null;
        for (String fileName : productsFileList)
        {
            try 
            {
                // for import product file information
                pi = AnalyzeProductsFile.getProductsInfo(fileName);
                // A null record is logged with code 0 and skipped.
                if (pi == null)
                {
                    DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                            String.format("Failed getProductsInfoListProduct.FileName=[%s]", fileName),
                            0);
                    continue;
                }
                ret.add(pi);
            } 
            catch(Exception ex) 
            {
                // The failing file's name goes into the message, so the log shows which file was
                // skipped.
                de = new DPException(String.format("Failed getProductsInfoListProduct.FileName=[%s]", fileName), 
                                0, ex);
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                        String.format(LOG_EX_FORMAT, prefix, "void"),
                                            de.getErrorCode(), de);
            }
        }
        if (ret == null || ret.size() < 1)
        {
            return null;
        }
        return ret;
    }

    /**
     * Lists the plain files in ProductsFilePath whose suffix after the last dot is exactly ".dca"
     * and sorts them by vendor by name. KM takes every such file except general.dca and names
     * starting with "KIP". KIP takes only names starting with "KIP", except KIPgeneral.dca.
     * Matching is case-sensitive. Returns full paths, or null when the directory cannot be listed
     * or nothing matches.
     */
    private List<String> getProductsFileList(enumProductVendor eProductVendor) 
    {
        List<String> ret = null;
        try 
        {
            File paths = new File(ProductsFilePath);
            // listFiles returns null when the path is not a readable directory, and this method
            // then returns null.
            File[] files = paths.listFiles();
            if (files == null || files.length < 1)
            {
                return null;
            }
            ret = new ArrayList<String>();
            for (int i = 0; i < files.length; i++) 
            {
                try
                {
                    // The suffix is taken from the whole path. A file without a dot in its name,
                    // but with one in a parent directory, fails the check; a path with no dot at
                    // all makes substring throw, which the per-file catch logs before moving on.
                    if (files[i].isDirectory()
                            || !files[i].getPath()
                                    .substring(files[i].getPath().lastIndexOf("."))
                                    .equals(EXTENSION)) 
                    {
                        continue;
                    }
                    // A vendor other than KM or KIP adds nothing, so the method returns null.
                    switch (eProductVendor) 
                    {
                        case KM:
                            // KIPgeneral.dca also starts with "KIP", so the prefix test below
                            // keeps it out of the KM list as well.
                            if (files[i].getName().equals(GENERAL_PRODUCT_FILE)) 
                            {
                                continue;
                            }
                            // Any name starting with "KIP", in this exact case, belongs to the KIP
                            // side.
                            if (files[i].getName().startsWith("KIP")) 
                            {
                                continue;
                            }
                            ret.add(files[i].getPath());
                            break;
                        case KIP:
                            if (files[i].getName().equals("KIPgeneral.dca")) 
                            {
                                continue;
                            }
                            // Files without the "KIP" prefix are KM files and are skipped here.
                            if (!files[i].getName().startsWith("KIP")) 
                            {
                                continue;
                            }
                            ret.add(files[i].getPath());
                            break;
                        default:
                    }
                }
                catch (Exception ex) 
                {
                    String prefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
                                        Thread.currentThread().getStackTrace()[1].getMethodName());
                    DPException de = new DPException("Failed getProductsFileList.", 0, ex);
                    // Write Error Log
                    DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
                                                  String.format(LOG_EX_FORMAT, prefix,"void"),
                                                                                de.getErrorCode(), de);
                }
            }
        }
        catch (Exception ex)
        {
            // A failure outside the per-file loop returns whatever has been collected so far,
            // which may be null or a partial list.
            return ret;
        }
        if (ret == null || ret.size()<1)
        {
            return null;
        }
        return ret;
    }

    /**
     * Builds a clsStatusInfo for non-KIP devices from calculated status items. The date and the
     * printer and scanner states are copied across. The alert code, description and location lists
     * are normalised in place and then paired by index into clsAlertInfo records. Each record is
     * resolved through getStandardErrorCode, or, for codes that isLexmarkTrouble accepts, turned
     * into a Fatal service call location. Returns null for a null OID or empty input, and a status
     * without an alert list when no alert lists arrived.
     */
    private clsStatusInfo getStatusInfo(String OID, String sProductName, String serialNumber,
                                                                            List<clsStatusData> sdLst) throws DPException 
    {
        if (OID == null || sdLst == null || sdLst.size()<1) return null;
        
        // Variables
        clsStatusInfo ret = new clsStatusInfo();
        // ac, ad and al hold the alert code, description and location lists. They must end up
        // equal in length so that index i means the same alert in each.
        List<?> ac = null;
        List<?> ad = null;
        List<?> al = null;
        Object sdv = null;
        Long lv = null;
        int nStartIndex = 0;
        int nEndIndex = 0;
        Long lSrvCode =  null;
        String sValue = null;
        // Alert text is lower-cased before parsing, so these field names match whatever case the
        // device uses.
        String SEPERATOR = ";";
        String EQUAL = "=";
        String SRVCODE = "srvcode";
        String TRIPLET = "triplet";
        String TRIPLET_DASH = "-";
        List<Object> data = null;
        String FbCodeSeperator = ":";
        // create Status information
        for (clsStatusData sd : sdLst) 
        {
            // validate Status information
            if (sd == null || sd.getDataType() == enumStatusDataType.Unknown) continue;
            
            // Null items and items of type Unknown are skipped above; data types not listed here
            // are ignored.
            switch (sd.getDataType()) 
            {
                case CurrentDateTime:
                    // The value is cast straight to Calendar. Any other type throws and fails the
                    // whole status call.
                    ret.setCurrentDateTime((Calendar) sd.getValue());
                    break;
                case AlertCode:
                    // Codes: Long entries are kept. A string entry is read as srvcode first,
                    // otherwise as the hex part of a triplet before its first dash. For example,
                    // "srvcode=900.43;x=1" becomes 900, and "triplet=1f-2-3" becomes 31. A string
                    // with neither field becomes null.
                    sdv = sd.getValue();
                    if (sdv != null && sdv instanceof clsCalcArray) 
                    {
                        clsCalcArray ca = (clsCalcArray) sdv;
                        if (ca != null) 
                        {
                            // Entries are replaced with set on the list returned by getValues, so
                            // that list must be modifiable.
                            data = ca.getValues();
                            if (data != null && data instanceof List) 
                            {
                                // validate and correct Alert Code value to Long
                                // from the string
                                for (int i = 0; i < data.size(); i++) 
                                {
                                    // Null and Long entries stay as they are, which keeps every
                                    // index lined up with the other two lists.
                                    if (data.get(i) == null || data.get(i) instanceof Long) continue;
                                
                                    // A blank entry is skipped and keeps its original text. It
                                    // later gets a null alert code, because only Long codes are
                                    // copied.
                                    sValue = data.get(i).toString().trim().toLowerCase();
                                    if (sValue.isEmpty()) continue;
                                    // A srvcode is read as a double and truncated to long, so
                                    // "900.43" gives 900. A non-numeric srvcode throws out of this
                                    // method and fails the whole status call.
                                    String sSrvCode = getAlertField(sValue, SRVCODE);
                                    if (sSrvCode != null) 
                                    {
                                        lSrvCode = Double.valueOf(sSrvCode).longValue();
                                    }
                                    // Triplet parsing takes the text before the first dash as hex:
                                    // "1f-2-3" gives "1f" and then 31.
                                    if (lSrvCode == null && sValue.contains(TRIPLET)) 
                                    {
                                        String sTriplet = getAlertField(sValue, TRIPLET);
                                        if (sTriplet != null) 
                                        {
                                            lSrvCode = Long.parseLong
                                                    (sTriplet.substring(0, sTriplet.indexOf(TRIPLET_DASH)), 16);
                                        }
                                    }
                                    // Whatever was found, or null, replaces the string entry, so
                                    // ac ends up holding only Long values or nulls.
                                    data.set(i, lSrvCode);
                                    // lSrvCode is declared outside the loop. Without this reset,
                                    // the previous entry's code would be written into an entry
                                    // that has neither field.
                                    lSrvCode = null;
                                }
                                // Once the list is kept as ac, data is cleared before the location
                                // case reuses the same variable.
                                ac = data;
                                data = null;
                            }
                        }
                    }
                    break;
                case AlertDescription:
                    // Descriptions are kept unchanged. Only a clsCalcArray holding a List is
                    // accepted.
                    sdv = sd.getValue();
                    if (sdv != null && sdv instanceof clsCalcArray) 
                    {
                        clsCalcArray ca = (clsCalcArray) sdv;
                        if (ca != null) 
                        {
                            Object cav = ca.getValues();
                            if (cav != null && cav instanceof List) 
                            {
                                // Descriptions are later copied only when they are Strings.
                                ad = (List<?>) cav;
                            }
                        }
                    }
                    break;
                case AlertLocation:
                    // Locations: Long entries are kept. For a string, a srvcode that
                    // isLexmarkTrouble accepts is stored as that code. Otherwise the triplet value
                    // replaces the text, and an FB code found after a colon replaces it again.
                    sdv = sd.getValue();
                    if (sdv != null && sdv instanceof clsCalcArray) 
                    {
                        clsCalcArray ca = (clsCalcArray) sdv;
                        if (ca != null) 
                        {
                            data = ca.getValues();
                            if (data != null && data instanceof List) 
                            {
                                for (int i = 0; i < data.size(); i++) 
                                {
                                    // Null and Long locations stay as they are. A Long later
                                    // becomes a numeric location code.
                                    if (data.get(i) == null || data.get(i) instanceof Long) continue;
                                    
                                    sValue = data.get(i).toString().trim().toLowerCase();
                                    if (!sValue.isEmpty()) 
                                    {
                                        // For example, "srvcode=900.43;triplet=1f-2-3" keeps
                                        // "900.43", while "srvcode=200" fails isLexmarkTrouble and
                                        // falls through to the triplet.
                                        String sSrvCode = getAlertField(sValue, SRVCODE);
                                        if (sSrvCode != null && !sSrvCode.isEmpty()
                                                                        && isLexmarkTrouble(sSrvCode)) 
                                        {
                                            data.set(i, sSrvCode);
                                        } 
                                        else 
                                        {
                                            if (sValue.contains(TRIPLET)) 
                                            {
                                                // Extract the triplet field value
                                                nStartIndex = sValue.indexOf(EQUAL, sValue.indexOf(TRIPLET)) + 1;
                                                // This is the same parsing as getAlertField: the
                                                // value starts after the first '=' following
                                                // "triplet" and ends at the next ';' or at the end.
                                                // An empty triplet (';' right after '=') nulls the
                                                // entry and skips the FB code check.
                                                if (sValue.indexOf(SEPERATOR, sValue.indexOf(TRIPLET)) == nStartIndex) 
                                                {
                                                    data.set(i, null);
                                                    continue;
                                                } 
                                                else 
                                                {
                                                    // For example, "triplet=0a-1-2;d=x" gives "0a-1-2",
                                                    // and "triplet=0a-1-2" at the end of the text gives
                                                    // the same value.
                                                    nEndIndex = sValue.indexOf(SEPERATOR, nStartIndex);
                                                    if (nEndIndex == -1) 
                                                    {
                                                        sValue = sValue.substring(nStartIndex);
                                                    } 
                                                    else 
                                                    {
                                                        sValue = sValue.substring(nStartIndex, nEndIndex);
                                                    }
                                                    data.set(i, sValue);
                                                }
                                            }
                                            // check alert desc for FB code
                                            // Extract FB code from Alert Description
                                            String fbCode = null;
                                            // The FB code test runs on the triplet value when one
                                            // was extracted, otherwise on the whole lower-cased
                                            // text. A valid FB code replaces the triplet.
                                            if (sValue.contains(FbCodeSeperator)) 
                                            {
                                                fbCode = getFbCode(sValue);
                                                if (fbCode != null && !fbCode.isEmpty()) 
                                                {
                                                    data.set(i, fbCode);
                                                }
                                            }
                                        }
                                    }
                                }
                                al = data;
                                data = null;
                            }
                        }
                    }
                    
                    break;
                case PrinterFunctionStatus:
                    // The raw value is cast to Long. A null value leaves the printer status unset.
                    lv = (Long) sd.getValue();
                    if (lv == null) continue;
                    ret.setPrinterStatus(enumGeneralFunctionStatus.valueOf(lv.intValue()));
                    break;
                case ScannerFunctionStatus:
                    lv = (Long) sd.getValue();
                    if (lv == null) continue;
                    ret.setScannerStatus(enumGeneralFunctionStatus.valueOf(lv.intValue()));
                    break;
            }
        }
        
        // validate Status information
        if (ac == null && ad == null && al == null) return ret;
        
        // With no alert lists at all, the status is returned without an alert list. Having only
        // some of the lists, or lists of different lengths, means they cannot be paired by index,
        // so the call fails. For example, two codes, two descriptions and one location throw with
        // the second error code.
        if (ac == null || ad == null || al == null) 
        {
            throw new DPException("Alert information is received incorrectly from the device.", 262186);
        } 
        else if (ac.size() != ad.size() || ad.size() != al.size()) 
        {
            // Lengths must all match, since index i is read from all three lists below.
            throw new DPException("Alert information is received incorrectly from the device.", 262187);
        }
        
        // Create Alert information
        String sTriplet = null;
        clsProduct productInfo;
        String sUniqueCodeLocation = null;
        // data is reused here as the list of code-and-location keys already added.
        data = new ArrayList<Object>();
        // Get ProductInfo
        productInfo = getTargetProductFromCache(serialNumber, OID, sProductName, enumProductVendor.KM);
        // Sized for one alert per code, though filtered and duplicate alerts make the final list
        // shorter.
        List<clsAlertInfo> aiLst = new ArrayList<clsAlertInfo>(ac.size());
        for (int i = 0; i < ac.size(); i++) 
        {
            // Each alert has its own try, so one bad entry is logged and skipped while the others
            // are still produced.
            try
            {
                // check products support for FB Code.
                if (productInfo != null && productInfo.getIsFBCodeSupport()) 
                {
                    // For products flagged as FB code capable, an alert whose description has no
                    // valid FB code after a colon is logged as a warning and dropped.
                    boolean isAlertWithoutFBCode = true;
                    // A null description throws here and lands in the per-alert catch.
                    String alertDescription = ad.get(i).toString();
                    if (alertDescription.contains(FbCodeSeperator)) 
                    {
                        String fbCode = getFbCode(alertDescription);
                        if (fbCode != null && !fbCode.isEmpty()) 
                        {
                            isAlertWithoutFBCode = false;
                        }
                    }
                    // Check if it is alert without fb code
                    if (isAlertWithoutFBCode) 
                    {
                        String warnMessage = String.format("%s. (%s : %s)", 
                                        "Alert detected without FB Code", serialNumber, alertDescription);
                        DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin, warnMessage);
                        continue;
                    }
                }
                // Set clsAlertLocation Code
                clsAlertLocation cal = new clsAlertLocation();
                // Long locations become numeric codes. Anything else is cast to String, so a value
                // of another type throws into the per-alert catch.
                if (al.get(i) instanceof Long) 
                {
                    cal.setCode(((Long) al.get(i)).intValue());
                } 
                else 
                {
                    cal.setCode((String) al.get(i));
                }
                // Check if device is Lexmark then get Lexmark Informations
                clsAlertInfo ai = null;
                // Codes that isLexmarkTrouble accepts skip the alert tables. The service code
                // becomes a location of "0x" plus eight hex digits, and the alert is Fatal with
                // Service_Call. For example, "900" gives "0x01000384".
                if (isLexmarkTrouble(cal.getStringCode())) 
                {
                    // If no location can be derived, for example from "9ab", ai stays null and the
                    // alert is dropped.
                    String sLocation = getLocationFromSrvCode(cal.getStringCode());
                    if (sLocation != null && !sLocation.isEmpty()) 
                    {
                        // Prefix the location with '0x'
                        cal.setCode("0x".concat(sLocation));
                        // Built here rather than looked up, so these alerts carry no triplet and
                        // no table data.
                        ai = new clsAlertInfo();
                        ai.setAlertLocation(cal);
                        ai.setMajorAlertType(enumMajorAlertType.Fatal);
                        ai.setMinorAlertType(enumMinorAlertType.Service_Call);
                    }
                } 
                else 
                {
                    // Standard Printer Error Code is processed
                    ai = getStandardErrorCode(OID, serialNumber, cal, sProductName, enumProductVendor.KM);
                }
                
                // Every alert that reaches here gets its code, its description and cal as its
                // final location.
                if (ai != null) 
                {
                    // Get Alert Code
                    Object o = null;
                    o = ac.get(i);
                    // Only Long codes are copied; the normalisation above leaves every other code
                    // as null.
                    ai.setAlertCode(o != null && o instanceof Long ? (Long) o : null);
                    
                    // Get Alert Description
                    o = ad.get(i);
                    // Only String descriptions are copied; other types leave the description null.
                    ai.setAlertDescription(o != null && o instanceof String ? (String) o : null);
                    
                    // check for Triplet location 
                    if (al.get(i) instanceof String) 
                    {
                        // Unknown types use the triplet as location code
                        if (ai.getMinorAlertType() == enumMinorAlertType.Unknown) 
                        {
                            // For an Unknown alert, the triplet text with dashes removed and
                            // upper-cased becomes the location, and the alert is retyped as
                            // Warning with Device_Warning. In getStandardErrorCode's fallback the
                            // triplet is the looked-up code string, so "0a-1-2" becomes "0A12".
                            sTriplet = ai.getAlertTriplet().replace(TRIPLET_DASH, "").toUpperCase();
                            // Pad to 8 digits
                            if (sTriplet.length() < 8) 
                            {
                                // Left-pads to eight characters: "0A12" gives
                                // "000000000A12".substring(4), which is "00000A12". Longer text is
                                // left as it is.
                                sTriplet = ("00000000" + sTriplet).substring(sTriplet.length());
                            }
                            // The padded triplet replaces the location that came from the device
                            // data.
                            cal.setCode(sTriplet);
                            ai.setMajorAlertType(enumMajorAlertType.Warning);
                            ai.setMinorAlertType(enumMinorAlertType.Device_Warning);
                        } 
                        else 
                        {
                            // Known alerts take the location string from the table entry.
                            cal.setCode(ai.getAlertLocation().getStringCode());
                        }
                        
                        // Check for same alert code and location
                        sUniqueCodeLocation = ac.get(i) + "_" + cal.getStringCode();
                        // Only string locations are de-duplicated. The key is the alert code, "_",
                        // and the location string built for this alert, so a repeated pair is
                        // added once.
                        if (data.contains(sUniqueCodeLocation)) continue;
                        data.add(sUniqueCodeLocation);
                    }
                    // cal replaces the location on the returned copy, so callers see the location
                    // built here.
                    ai.setAlertLocation(cal);
                    aiLst.add(ai);
                }
            } 
            catch (Exception ex) 
            {
                // Logged with code 0. The loop continues with the next alert.
                String prefix = String.format(LOG_CLASSMETHOD_FORMAT, className,
                        Thread.currentThread().getStackTrace()[1].getMethodName());
                DPException de = new DPException("Failed getStatusInfo.", 0, ex);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
                                                String.format(LOG_EX_FORMAT, prefix, "void"), 
                                                                de.getErrorCode(), de);
            }
        }
        // Store the prepared alert list to status
        ret.setAlertInfoList(aiLst);
        
        // Return Status
        return ret;
    }

    /**
     * Returns the text after the last ':' of an alert description, trimmed, when it splits on '-'
     * into exactly two parts; otherwise null. For example, "paper jam : ab-12" gives "ab-12", and
     * "x: a-b-c" splits into three parts and gives null. "x:" splits into one part, because
     * String.split drops trailing empty strings, and also gives null. "x: -12" passes, because
     * split keeps a leading empty part.
     */
    private String getFbCode(String alertDescription) 
    {
        String fbCode;
        if (alertDescription == null) 
        {
            DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin, 
                                            "getFbCode : Alert description is null.");
            return null;
        }
        // Extract FB code from Alert Description
        final String FbCodeSeperator = ":";
        String[] alertDescriptionData = alertDescription.split(FbCodeSeperator);
        // Check if Alert Description contains FBCode
        if (alertDescriptionData.length <= 1) 
        {
            DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.ProductsPlugin, 
                    "getFbCode : Alert description doesn't contain FBCode (value: " + alertDescription + ")");
            return null;
        }
        // Extract FB code. Last item is FBCode
        final String Dash = "-";
        fbCode = alertDescriptionData[alertDescriptionData.length - 1].trim();
        // Check, if it is valid FB Code Format.
        if (fbCode.contains("-") && fbCode.split("-").length == 2) 
        {
            return fbCode;
        } 
        else 
        {
            return null;
        }
    }

    /**
     * Builds the cache key for a device and asks that vendor's cache. KM keys use the sysOID and
     * KIP keys the product name; both hold a one-element set containing the serial number. Any
     * other vendor returns null without touching a cache. For a vendor that was never opened, the
     * cache field is null and this throws NullPointerException, which the public callers wrap in
     * their own DPException.
     */
    private clsProduct getTargetProductFromCache(String sSerialNumber, String sSysOID, 
                                                    String sProductName, enumProductVendor eProductVendor) 
                                                                    throws DPException 
    {
        clsCacheProductDetectionInfo cpd = new clsCacheProductDetectionInfo();
        Set<String> snl = new HashSet<String>();
        snl.add(sSerialNumber);
        cpd.setSerialNumber(snl);
        clsProduct trg = null;
        switch (eProductVendor) 
        {
            case KM:
                cpd.setSysOID(sSysOID);
                trg = cache.getProduct(cpd);
                break;
            case KIP:
                cpd.setModelName(sProductName);
                trg = cacheKIP.getProduct(cpd);
                break;
            default:
                break;
        }

        return trg;
    }

    /**
     * Builds a clsStatusInfo for KIP devices. The alert code list is read as a hex bit field: each
     * set bit, counted from the left of a 16-bit value, picks a location code from htErrCode, and
     * that code is resolved through getStandardErrorCode against the KIP tables. The description
     * is decoded once from hex to UTF-8 and shared by every alert. The time is set to now and the
     * printer and scanner states to NoData, since this path reads neither.
     */
    private clsStatusInfo getKIPStatusInfo(String OID, String serialNumber,
                                                            List<clsStatusData> sdLst,
                                                                String sProductName) throws DPException 
    {
        if (OID == null || sdLst == null || sdLst.size()<1) return null;
        
        // Variables
        clsStatusInfo ret = new clsStatusInfo();
        // One description for the whole status. Every alert built below receives this same text.
        String sAlertDesc = "";
        List<?> ac = null;
        Object sdv = null;
        // create Status information
        for (clsStatusData sd : sdLst) 
        {
            // validate Status information
            if (sd == null || sd.getDataType() == enumStatusDataType.Unknown) continue;
            
            switch (sd.getDataType()) 
            {
                // Only the code list and the description are used; every other status type is
                // ignored on this path.
                case AlertCode:
                    sdv = sd.getValue();
                    if (sdv != null && sdv instanceof clsCalcArray) 
                    {
                        clsCalcArray ca = (clsCalcArray) sdv;
                        if (ca != null) 
                        {
                            Object cav = ca.getValues();
                            if (cav != null && cav instanceof List) 
                            {
                                // Kept as the raw list. Its text form is what getAlertCodeList
                                // parses.
                                ac = (List<?>) cav;
                            }
                        }
                    }
                    break;
                case AlertDescription:
                    sdv = sd.getValue();
                    // Hex to String conversion
                    if (sdv != null) 
                    {
                        sAlertDesc = sdv.toString();
                        // Colons are removed first, so "41:42" decodes from "4142" to "AB". Text
                        // that is not valid hex keeps its colon-free form; any other failure
                        // empties it.
                        sAlertDesc = sAlertDesc.replaceAll(":", "");
                        try 
                        {
                            // sAlert Desc is Hex String representation of Description value
                            byte[] bytes = Hex.decodeHex(sAlertDesc.toCharArray());
                            // Bytes are read as UTF-8 to form the description.
                            sAlertDesc = new String(bytes, "UTF-8");
                        } 
                        catch (DecoderException e) 
                        {
                            // sAlert value was not Hex value. So currently keeps as it is.
                        }
                        catch (UnsupportedEncodingException e) 
                        {
                            sAlertDesc = "";
                        }
                        catch (Exception e) 
                        {
                            // if Hex value cannot convert to string description make it to empty
                            sAlertDesc = "";
                        }
                    }
                    break;
            }
        }
        // validate Status information
        if (ac == null) return ret;
        // make AlertInfo
        Hashtable<Integer, Integer> htErrCode = new Hashtable<Integer, Integer>();
        // Maps a bit position from getAlertCodeList to the location code looked up in the alert
        // tables; for example, position 1 maps to 4000. Position 15 has no entry, so a set bit
        // there makes get return null, intValue throws, and the per-alert catch logs it.
        htErrCode.put(0, 0);
        htErrCode.put(1, 4000);
        htErrCode.put(2, 2000);
        htErrCode.put(3, 1000);
        htErrCode.put(4, 800);
        htErrCode.put(5, 400);
        htErrCode.put(6, 200);
        htErrCode.put(7, 100);
        htErrCode.put(10, 20);
        htErrCode.put(11, 10);
        htErrCode.put(12, 8);
        htErrCode.put(8, 80);
        htErrCode.put(9, 40);
        htErrCode.put(13, 4);
        htErrCode.put(14, 2);
        // Sized from the number of code entries. Alerts whose lookup fails are not added.
        List<clsAlertInfo> aiLst = new ArrayList<clsAlertInfo>(ac.size());
        // Get AlertCode list here
        for (int i = 0; i < ac.size(); i++) 
        {
            List<Integer> lstAlertCode = getAlertCodeList(ac.toString());
            if (lstAlertCode != null) 
            {
                for (int j = 0; j < lstAlertCode.size(); j++) 
                {
                    try 
                    {
                        clsAlertLocation cal = new clsAlertLocation();
                        // For example, bit position 7 gives location code 100, which
                        // getStandardErrorCode then looks up in the product table and the KIP
                        // general table.
                        cal.setCode(htErrCode.get(lstAlertCode.get(j)).intValue());
                        clsAlertInfo ai = getStandardErrorCode
                                (OID, serialNumber, cal, sProductName, enumProductVendor.KIP);
                        // ai is a new copy from getStandardErrorCode. It gets the bit position as
                        // its alert code, the shared description and cal as its location.
                        if (ai != null) 
                        {
                            // Set Alert Code
                            ai.setAlertCode(lstAlertCode.get(j).longValue());
                            // Set Alert Description
                            ai.setAlertDescription(sAlertDesc);
                            // Set Alert Location code
                            ai.setAlertLocation(cal);
                            // Store the prepared alert list to status
                            aiLst.add(ai);
                        }
                    } 
                    catch (Exception ex) 
                    {
                        String prefix = String.format(LOG_CLASSMETHOD_FORMAT, className
                                        , Thread.currentThread().getStackTrace()[1].getMethodName());
                        
                        DPException de = new DPException("Failed getKIPStatusInfo.", 0, ex);
                        // Write Error Log
                        DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
                                                    String.format(LOG_EX_FORMAT, prefix, "void")
                                                        , de.getErrorCode(), de);
                    }
                }
            }
        }
        ret.setAlertInfoList(aiLst);
        // Set to the current time, because this path reads no device clock. The printer and
        // scanner states are reported as NoData.
        ret.setCurrentDateTime(Calendar.getInstance());
        ret.setPrinterStatus(enumGeneralFunctionStatus.NoData);
        ret.setScannerStatus(enumGeneralFunctionStatus.NoData);
        return ret;
    }
    /**
     * Turns a hex alert value into bit positions. Colons and square brackets are removed; the rest
     * is parsed as hex, written in binary, left-padded to 16 digits, and the index of every '1',
     * counted from the left, is returned. For example, "[40:00]" becomes "4000", then binary
     * "100000000000000", padded "0100000000000000", giving [1]; "[00:03]" gives [14, 15]. When no
     * bit is set, the list is [0]. More than 16 binary digits makes the padding substring throw,
     * and text that is not hex makes BigInteger throw.
     */
    private List<Integer> getAlertCodeList(String sValue) 
    {
        if (sValue == null || sValue == "") return null;
        // Variables for Alert Code calculation
        String sBinarySting = "";
        char chFind = '1';
        String sSixteenDigit = "0000000000000000";
        // Remove extra characters
        sValue = sValue.replaceAll(":", "");
        sValue = sValue.replaceAll("\\[", "");
        sValue = sValue.replaceAll("\\]", "");
        // Get Binary string
        sBinarySting = getBinaryString(sValue);
        // Make in correct format
        sSixteenDigit = sSixteenDigit.substring(0, sSixteenDigit.length() - sBinarySting.length())
                + sBinarySting;
        // Get Alert Code List Here
        int nIndex = sSixteenDigit.indexOf(chFind);
        List<Integer> lstAlertCode = new ArrayList<Integer>();
        while (nIndex >= 0) 
        {
            lstAlertCode.add(nIndex);
            nIndex = sSixteenDigit.indexOf(chFind, nIndex + 1);
        }
        if (lstAlertCode.isEmpty()) 
        {
            lstAlertCode.add(0);
        }
        return lstAlertCode;
    }
    
    /**
     * Parses hex with BigInteger, so any length is accepted, and leading zeros do not appear in
     * the binary text; "0021" gives "100001". Empty or non-hex text throws NumberFormatException.
     */
    private String getBinaryString(String sHexValue) 
    {
        BigInteger myBigInt = new BigInteger(sHexValue, 16);
        return myBigInt.toString(2);
    }

    /**
     * Returns the value of a name=value field in text separated by ';'. It finds the first
     * occurrence of the name anywhere, takes the text after the next '=', and stops at the next
     * ';' or at the end. In "type=1;srvcode=900.43;" the name starts at 7 and '=' is at 14, so the
     * value runs from 15 to the ';' at 21: "900.43". An empty value ("srvcode=;") gives null.
     * Because contains matches substrings, a name inside a longer word is also found.
     */
    private String getAlertField(String sAlertData, String sFieldName) 
    {
        // Variables
        String sFieldValue = null;
        int nStartIndex = 0;
        int nEndIndex = 0;
        final String SEPERATOR = ";";
        final String EQUAL = "=";
        // Process
        if (sFieldName == null || sAlertData == null 
                                        || !sAlertData.contains(sFieldName)) return sFieldValue;

        nStartIndex = sAlertData.indexOf(EQUAL, sAlertData.indexOf(sFieldName)) + 1;
        if (sAlertData.indexOf(SEPERATOR, sAlertData.indexOf(sFieldName)) != nStartIndex) 
        {
            nEndIndex = sAlertData.indexOf(SEPERATOR, nStartIndex);
            if (nEndIndex == -1) 
            {
                sFieldValue = sAlertData.substring(nStartIndex);
            } 
            else 
            {
                sFieldValue = sAlertData.substring(nStartIndex, nEndIndex);
            }
        }
        return sFieldValue;
    }
    
    /**
     * Accepts codes whose first character is 1, 3, 6 or 9 and whose part before the first '.' (or
     * the whole code when there is no '.') is exactly three characters long. For example, "900.43"
     * and "300" pass, while "9000", "200" and ".90" fail. Only the first character is checked as a
     * digit, so "9ab" passes here and fails later in getLocationFromSrvCode.
     */
    private boolean isLexmarkTrouble(String sSrvCode) 
    {
        boolean bResult = false;
        if (sSrvCode == null || sSrvCode.isEmpty()) return bResult;

        if (!sSrvCode.matches("(1|3|6|9).*")) return bResult;
        if (sSrvCode.contains(".")) 
        {
            if (sSrvCode.substring(0, sSrvCode.indexOf(".")).length() == 3) 
            {
                bResult = true;
            }
        } 
        else if (sSrvCode.length() == 3) 
        {
            bResult = true;
        }
        return bResult;
    }
    
    /*
     * Get Alert Code Location from SrvCode
     */
    private String getLocationFromSrvCode(String sSrvCode) throws Exception
    {
        // Turns a service code into an eight-digit hex location. Dots are removed and the digits
        // read as a decimal int. The value is written in hex with the 0x100000 bit set, so values
        // below 0x100000 keep their leading zeros; that extra digit is dropped, the last four
        // digits are kept, and "0100" is put in front. For example, "900.43" gives 90043 =
        // 0x15FBB, then "115fbb", "15FBB", "5FBB", and finally "01005FBB". "900" gives "01000384".
        if (sSrvCode == null || sSrvCode.isEmpty())
        {
            return null;
        }
        // Variables
        String sLocation = null;
        // '0100' is the prefix
        String sTroublePrefix = "0100";
        // Process
        try 
        {
            // Every dot is removed, so "90.0.43" and "900.43" give the same number.
            if (sSrvCode.contains(".")) 
            {
                sSrvCode = sSrvCode.replace(".", "");
            }
            try 
            {
                // Non-numeric codes such as "9ab", and values beyond the int range, end in the
                // NumberFormatException handler, which logs the error and returns null.
                sLocation = Integer.toHexString(0x00100000 | Integer.parseInt(sSrvCode))
                                .substring(1).toUpperCase();
            }
            catch (NumberFormatException ex) 
            {
                String prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, 
                                                    Thread.currentThread().getStackTrace()[1].getMethodName());
                DPException de = new DPException("Failed getLocationFromSrvCode.", 0, ex);
                // Write Error Log
                DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
                                                String.format(LOG_EX_FORMAT, prefix, sSrvCode), 
                                                                    de.getErrorCode(), de);
                return null;
            }
            // After the leading digit is dropped, at least five hex digits remain for values below
            // 0x100000, so the last four are kept.
            if (sLocation.length() > 4) 
            {
                sLocation = sLocation.substring(sLocation.length() - 4);
            }
            // The fixed "0100" prefix makes every result eight characters long.
            sLocation = sTroublePrefix.concat(sLocation);
            return sLocation;
        } 
        catch (Exception ex) 
        {
            String prefix = String.format(LOG_CLASSMETHOD_FORMAT, className, 
                                                                Thread.currentThread().getStackTrace()[1].getMethodName());
            DPException de = new DPException("Failed getLocationFromSrvCode.", 0, ex);
            // Write Error Log
            DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,
                                            String.format(LOG_EX_FORMAT, prefix, sSrvCode), 
                                                                de.getErrorCode(), de);
            return null;
        }
    }
}
