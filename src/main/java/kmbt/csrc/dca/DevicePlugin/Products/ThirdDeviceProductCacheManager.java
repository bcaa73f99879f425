/*
 * Caches third-party product records, keyed by product ID, in front of a settings database reached
 * through SQLite_ThirdDeviceProductInfoSettingManager, which is created anew for every database
 * read. getProductInfo and the four getOIDFor* methods first look up a clsProduct in an
 * insertion-ordered map. They fill in whatever part is missing (product info, or device,
 * total-counter, supply or status bindings) from the database, then write the product back through
 * add or update, which keep at most MaxCacheCount entries by dropping the oldest. getProductID,
 * getSerialNoOID and getProductInfoList always go straight to the database. Every public method
 * logs under a "[class] : method : " prefix, and nothing here synchronizes access to the shared
 * map.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumOIDDataType;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProduct;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;
import kmbt.csrc.dca.DevicePlugin.SQLite.ThirdDeviceProductInfo.SQLite_ThirdDeviceProductInfoSettingManager;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceStatusInfoSNMPVarBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSupplyInfoSNMPVarialbleBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceTotalCntrSNMPVariableBinding;

/**
 * @class	ThirdDeviceProductCacheManager
 * @brief	This class have caching functions of third party products information.
 */
public class ThirdDeviceProductCacheManager {

    /**
     * Maximum cache count
     */
    private int MaxCacheCount = 10;
    /**
     * DB folder path
     */
    private String DBFolderPath = "";

    /**
     * Cached products keyed by product ID, in insertion order
     */
    private Map<String, clsProduct> OID2ThirdDeviceProductInfo = null;

    /**
     * Logger information declaration
     */
    private String className = getClass().getName().substring(
            getClass().getName().lastIndexOf(".") + 1);
    /**
     * Log prefix layout: the first %s takes the simple class name held in className, the second
     * the running method name, giving for example "[ThirdDeviceProductCacheManager] : clear : ".
     */
    private static final String LOG_CLASSMETHOD_FORMAT = "[%s] : %s : ";

    /**
     * @param MaxCacheCount
     * @param sDBFolderPath
     * @fn ThirdDeviceProductCacheManager
     * @brief Creates the cache manager.
     */
    public ThirdDeviceProductCacheManager(int MaxCacheCount, String sDBFolderPath) {
        // Both start empty so that the finally block can still log, with a blank prefix, if
        // building them throws.
        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        try {
            params = String.format("MaxCacheCount = [%d], sDPFolderPath = [%s] ", MaxCacheCount, sDBFolderPath); //$NON-NLS-1$

            // getStackTrace()[1] is the frame of the running method, so the prefix names it;
            // inside a constructor the JVM reports that name as "<init>".
            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            // The limit is used as given: add evicts once the size reaches it, so a value of 3
            // keeps at most 3 products.
            this.MaxCacheCount = MaxCacheCount;
            this.DBFolderPath = sDBFolderPath;
            // A LinkedHashMap keeps keys in insertion order, and add relies on that order to find
            // the oldest entry. Plain get calls do not reorder it, so eviction goes by time of
            // insertion or update, not by last read.
            OID2ThirdDeviceProductInfo = new LinkedHashMap<String, clsProduct>();

        } finally {
            // Runs whether or not the body throws, so every "Method begin." trace gets a matching
            // end trace.
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method end."); //$NON-NLS-1$
        }
    }

    /**
     * @fn clear
     * @brief function for clearing the cache
     */
    public void clear() {
        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$

        try {
            // Initialize the output parameter information
            params = "void"; //$NON-NLS-1$

            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            // Clear the instance information of this class
            if (OID2ThirdDeviceProductInfo != null) {
                // Only the cached products are dropped. MaxCacheCount and DBFolderPath stay, and
                // the next getter call for any product reloads it from the database.
                OID2ThirdDeviceProductInfo.clear();
            }

            DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.ProductsPlugin, prefix
                    + "Cache clear."); //$NON-NLS-1$

        } finally {
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method end."); //$NON-NLS-1$
        }
    }

    /**
     * @param sysOID Device OID
     * @fn getProductID
     * @brief
     * This function get Product ID from system OID
     * @return nProductID product ID
     * @exception DPException If getting the product ID fails.
     */
    public int getProductID(String sysOID) throws DPException {
        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        int nProductID = -1;
        SQLite_ThirdDeviceProductInfoSettingManager objThirdDeviceInfoSettingSqliteMng = null;

        try {

            params = String.format("Sys OID = [%s] ", sysOID); //$NON-NLS-1$

            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            //Get product ID from DB
            objThirdDeviceInfoSettingSqliteMng = new SQLite_ThirdDeviceProductInfoSettingManager(
                    this.DBFolderPath);

            // Not cached: every call opens a new settings manager on DBFolderPath and returns
            // whatever ID it reports for sysOID. The initial -1 is only what the local holds
            // before this call.
            nProductID = objThirdDeviceInfoSettingSqliteMng.getProductIDFromSysOID(sysOID);
            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
                    prefix
                            + String.format("ProductID:[%d] was selected.", Integer.valueOf(nProductID))); //$NON-NLS-1$

        } catch (DPException ex) {
            // A DPException from the manager is rethrown unchanged, so its own error code reaches
            // the caller.
            throw ex;
        } catch (Exception ex) {
            // Any other exception becomes a DPException carrying the same message and the fixed
            // code 65538. Only the message is passed on, not the original exception object.
            String msg = ex.getMessage();
            int code = 65538;
            throw new DPException(msg, code);
        } finally {
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                        + "Method end."); //$NON-NLS-1$
        }
        // Reached only when nothing was thrown; on failure the caller gets the DPException instead
        // of a value.
        return nProductID;
    }

    /**
     * @param sysOID Device OID
     * @param enDeviceOIDType enum device type
     * @param enDatType enum data type
     * @fn getSerialNoOID
     * @brief
     * This function get Serial No OID from system OID
     * @return sSerialNoOID serial number OID
     * @exception DPException If getting the serial number OID fails.
     */
    public String getSerialNoOID(String sysOID, enumOIDDataType enDeviceOIDType, enumDeviceDataType enDatType) throws DPException {
        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        String sSerialNoOID = "";
        SQLite_ThirdDeviceProductInfoSettingManager objThirdDeviceInfoSettingSqliteMng = null;

        try {

            params = String.format("Sys OID = [%s], enumOIDDataType = [%s], enDatType = [%s] ", sysOID, enDeviceOIDType, enDatType); //$NON-NLS-1$

            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            //Get serial number OID from DB
            objThirdDeviceInfoSettingSqliteMng = new SQLite_ThirdDeviceProductInfoSettingManager(this.DBFolderPath);

            // Also uncached: each call asks a fresh manager for the serial-number OID that matches
            // sysOID together with the OID type and the data type.
            sSerialNoOID = objThirdDeviceInfoSettingSqliteMng.getSerialNoOID(sysOID,enDeviceOIDType,enDatType);
            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
                    prefix
                            + String.format("SerialNo:[%s] was selected.", sSerialNoOID)); //$NON-NLS-1$

        } catch (DPException ex) {
            throw ex;
        } catch (Exception ex) {
            String msg = ex.getMessage();
            int code = 65538;
            throw new DPException(msg, code);
        } finally {
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                        + "Method end."); //$NON-NLS-1$
        }
        return sSerialNoOID;
    }
    
    /**
     * @param sysOID Device OID
     * @param sProductID Product ID
     * @fn getProductInfo
     * @brief
     * This function get Product detail information from system OID
     * @return Product Info object
     * @exception DPException If getting the product information fails.
     */
    public clsProductsInfo getProductInfo(String sysOID, String sProductID) throws DPException {
        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        clsProduct objProduct = null;
        SQLite_ThirdDeviceProductInfoSettingManager objThirdDeviceInfoSettingSqliteMng = null;

        try {

            params = String.format("Produc OID = [%s], Produc ID = [%s] ", sysOID, sProductID); //$NON-NLS-1$

            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            // The cache is keyed by sProductID alone. sysOID is used only for the database query,
            // so calls with the same product ID but different sysOID share one entry.
            if (OID2ThirdDeviceProductInfo != null) {
                // Check whether the keys exist in the device product information.
                objProduct = OID2ThirdDeviceProductInfo.get(sProductID);
            }

            // A cached clsProduct that has no product info counts as a miss, the same as a missing
            // entry.
            if (objProduct == null || objProduct.getProductsInfo() == null) {

                // No information in the device product or no product information
                objProduct = new clsProduct();

                //Get product detail info from DB
                objThirdDeviceInfoSettingSqliteMng = new SQLite_ThirdDeviceProductInfoSettingManager(this.DBFolderPath);

                // On a miss the info is read from the database using both sysOID and sProductID.
                clsProductsInfo productsInfo =
                        objThirdDeviceInfoSettingSqliteMng.getProductInfo(sysOID, sProductID);
                // The fresh clsProduct holds only product info, so its binding sets stay unset
                // until a getOIDFor* method fills them. The add below stores it and may evict the
                // oldest entry. If the key was already present with null info, the new object
                // replaces that entry, and any bindings the old object held go with it.
                objProduct.setProductsInfo(productsInfo);


                // Open new cache information
                this.add(sProductID, objProduct);

            }
            // If the database gave null product info, reading getProductName here throws, and the
            // generic catch turns that into a DPException. The entry added above stays cached with
            // null info, so the next call reads the database again.
            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin,
                    prefix
                            + String.format("ProductName:[%s], ProductID:[%d] was selected.", //$NON-NLS-1$
                                    objProduct.getProductsInfo().getProductName(),
                                    Integer.valueOf(objProduct.getProductsInfo().getCSRCModelID())));

        } catch (DPException ex) {
            throw ex;
        } catch (Exception ex) {
            String msg = ex.getMessage();
            int code = 65538;
            throw new DPException(msg, code);
        } finally {
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                        + "Method end."); //$NON-NLS-1$
        }
        // Returns the same info object read for the log line above, whether it came from the cache
        // or was just loaded.
        return objProduct.getProductsInfo();
    }

    /**
     * @fn getProductInfoList
     * @brief
     * This function get Product detail information
     * @return productsInfoList Product Info list
     * @exception DPException If getting the product information fails.
     */
    public List<clsProductsInfo> getProductInfoList() throws DPException {
        // params is never filled in here, so the debug line logs "Params:" with nothing after it.
        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        SQLite_ThirdDeviceProductInfoSettingManager objThirdPartyDeviceInfoSettingSqliteMng = null;
        List<clsProductsInfo> productsInfoList = null;
        try {
            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            //Get product detail info from DB
            objThirdPartyDeviceInfoSettingSqliteMng = new SQLite_ThirdDeviceProductInfoSettingManager(this.DBFolderPath);
            // Bypasses the cache entirely: the full list is read from the database on every call
            // and is not stored.
            productsInfoList = objThirdPartyDeviceInfoSettingSqliteMng.getProductInfoList();

            // String.format renders the list through its toString, so a null list is logged as
            // "null".
            DevicePluginLogger.write(enumLogType.Debug,enumDPModuleID.ProductsPlugin,
                    prefix
                            + String.format("Product Info List: [%s] ", productsInfoList)); //$NON-NLS-1$
        } catch (DPException ex) {
            throw ex;
        } catch (Exception ex) {
            String msg = ex.getMessage();
            int code = 65538;
            throw new DPException(msg, code);
        } finally {
            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method end."); //$NON-NLS-1$
        }
        return productsInfoList;
    }

    /**
     * @param sysOID  Device OID
     * @param sProductID  Target device Product ID
     * @fn getOIDForDevice
     * @brief
     * This function retrieves OID information to retrieve device information
     * from the cache or the setting DB.
     * @return List <ThirdDeviceSVBindings> Target device OID list
     * @exception DPException If getting the OID information fails.
     */
    public List<clsThirdDeviceSNMPVariableBinding> getOIDForDevice(String sysOID, String sProductID) throws DPException {

        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        clsProduct objProduct = null;
        List<clsThirdDeviceSNMPVariableBinding> ThirdDeviceInfoOIDList = null;
        SQLite_ThirdDeviceProductInfoSettingManager objThirdDeviceSettingMngr = null;
        // bAddCache marks a product that was not in the map and must be inserted through add.
        // bUpdateCache marks one that was in the map but gained new data and must be refreshed
        // through update. At most one of the two leads to a cache write at the end.
        boolean bAddCache = false;
        boolean bUpdateCache = false;

        try {
            // Initialize the output parameter information
            params = String.format("sysOID = [%s], sProductID = [%s] ", sysOID, sProductID); //$NON-NLS-1$

            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            if (this.OID2ThirdDeviceProductInfo != null) {
                // Check whether the keys exist in the device product information.
                objProduct = this.OID2ThirdDeviceProductInfo.get(sProductID);
            }

            // With no entry, product info comes through getProductInfo, which reads the database
            // and adds its own clsProduct under sProductID. The add at the end of this method then
            // replaces that entry with objProduct, which also carries the bindings.
            if (objProduct == null) {

                // make product information in the device product
                objProduct = new clsProduct();

                // 3rd party device product
                clsProductsInfo productInfo = this.getProductInfo(sysOID, sProductID);
                objProduct.setProductsInfo(productInfo);

                bAddCache = true;

            } else if (objProduct.getProductsInfo() == null) {

                // Update information if there are no information in the current product information.
                clsProductsInfo productInfo = this.getProductInfo(sysOID, sProductID);
                // In this branch getProductInfo finds the entry with null info and puts a new
                // clsProduct in its place. The update at the end puts this original objProduct
                // back, keeping its bindings and moving it to the newest position.
                objProduct.setProductsInfo(productInfo);

                // update cache
                bUpdateCache = true;

            }


            /**
             * get Device OID from cache
             */
            Set<clsThirdDeviceSNMPVariableBinding> thirdDeviceInfoOIDs =
                    objProduct.getThirdDeviceInfoOIDs();

            // A non-null set means the bindings were loaded before, even if the set is empty, so
            // the database is not consulted.
            if (thirdDeviceInfoOIDs != null) {

                // The cached branch returns new binding objects that copy OID, data item and
                // value, so changing a returned item's fields does not touch the cached set. The
                // list order follows HashSet iteration, not database order.
                ThirdDeviceInfoOIDList =
                        new ArrayList<clsThirdDeviceSNMPVariableBinding>();

                for (clsThirdDeviceSNMPVariableBinding s : thirdDeviceInfoOIDs) {
                    clsThirdDeviceSNMPVariableBinding ThirdDeviceSVB = new clsThirdDeviceSNMPVariableBinding();
                    ThirdDeviceSVB.setOID(s.getOID());
                    ThirdDeviceSVB.setDataItem(s.getDataItem());
                    ThirdDeviceSVB.setValue(s.getValue());
                    ThirdDeviceInfoOIDList.add(ThirdDeviceSVB);
                }

            } else {

                // update cache
                if (!bAddCache) {
                    // A product taken from the map that only gains bindings needs update. A new
                    // product is skipped here because add will insert it anyway.
                    bUpdateCache = true;
                }

                // if not cached, get Device OID from DB
                objThirdDeviceSettingMngr = new SQLite_ThirdDeviceProductInfoSettingManager(this.DBFolderPath);

                ThirdDeviceInfoOIDList = new ArrayList<clsThirdDeviceSNMPVariableBinding>();
                // The bindings are queried by sysOID, and the returned list goes to the caller as
                // is. Its elements are the same objects that are stored in the cache set below.
                ThirdDeviceInfoOIDList = objThirdDeviceSettingMngr.getOIDDeviceList(sysOID);

                // If the query returns null, the set stays null, setThirdDeviceInfoOIDs stores
                // null, and the next call queries the database again. An empty list instead caches
                // an empty set and stops further queries.
                if (ThirdDeviceInfoOIDList != null) {

                    // if Third Device OID List is not null
                    thirdDeviceInfoOIDs = new HashSet<clsThirdDeviceSNMPVariableBinding>();

                    for (clsThirdDeviceSNMPVariableBinding s : ThirdDeviceInfoOIDList) {

                        // The HashSet drops items that are equal by the binding class's equals and
                        // hashCode, so the cached set can hold fewer items than the list returned
                        // on this first call.
                        thirdDeviceInfoOIDs.add(s);
                    }
                }

                objProduct.setThirdDeviceInfoOIDs(thirdDeviceInfoOIDs);

            }

            // Open new cache information
            if (bAddCache) {
                // Runs only after the bindings are set, so the entry that add stores is complete.
                // It may evict the oldest product when the cache is full.
                this.add(sProductID, objProduct);
            }
            // update cache information
            else if (bUpdateCache) {
                // Moves the refreshed product to the newest position, so it is the last to be
                // evicted.
                this.update(sProductID, objProduct);
            }
            
        } catch (DPException ex) {
            throw ex;
        } catch (Exception ex) {
            // As in the other getters, only the message is kept and the fixed code 65538 is
            // attached.
            String msg = ex.getMessage();
            int code = 65538;
            throw new DPException(msg, code);
        }
        
        // Null only when the database returned null for a product not yet cached. A cached empty
        // set yields an empty list.
        return ThirdDeviceInfoOIDList;
    }

    /**
     * @param sysOID  Device OID
     * @param sProductID  Target device Product ID
     * @fn getOIDForTotalCounter
     * @brief
     * This function retrieves OID information to retrieve total counter information
     * from the cache or the setting DB.
     * @return List <ThirdDeviceSVBindings> Target device OID list
     * @exception DPException If getting the OID information fails.
     */
    public List<clsThirdDeviceTotalCntrSNMPVariableBinding> getOIDForTotalCounter(String sysOID, String sProductID)
            throws DPException {

        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        clsProduct objProduct = null;
        List<clsThirdDeviceTotalCntrSNMPVariableBinding> ThirdDeviceCounterInfoOIDList = null;
        SQLite_ThirdDeviceProductInfoSettingManager objThirdDeviceSettingMngr = null;
        boolean bAddCache = false;
        boolean bUpdateCache = false;

        try {
            // Initialize the output parameter information
            params = String.format("sysOID = [%s], sProductID = [%s] ", sysOID, sProductID); //$NON-NLS-1$

            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            if (this.OID2ThirdDeviceProductInfo != null) {
                // Check whether the keys exist in the device product information.
                objProduct = this.OID2ThirdDeviceProductInfo.get(sProductID);
            }

            // Same lookup as getOIDForDevice: a missing product is built here and added at the
            // end, and one with null info is refilled through getProductInfo and written back by
            // update.
            if (objProduct == null) {

                // make product information in the device product
                objProduct = new clsProduct();

                // 3rd party device product
                clsProductsInfo productInfo = this.getProductInfo(sysOID, sProductID);
                objProduct.setProductsInfo(productInfo);

                bAddCache = true;

            } else if (objProduct.getProductsInfo() == null) {

                // Update information if there are no information in the current product information.
                clsProductsInfo productInfo = this.getProductInfo(sysOID, sProductID);
                objProduct.setProductsInfo(productInfo);

                // update cache
                bUpdateCache = true;

            }


            /**
             * get total counter OID from cache
             */
            Set<clsThirdDeviceTotalCntrSNMPVariableBinding> thirdDeviceCounterInfoOIDs =
                    objProduct.getThirdDeviceTotalCounterInfoOIDs();

            // A non-null total-counter set, empty or not, is served from memory without touching
            // the database.
            if (thirdDeviceCounterInfoOIDs != null) {

                ThirdDeviceCounterInfoOIDList =
                        new ArrayList<clsThirdDeviceTotalCntrSNMPVariableBinding>();

                for (clsThirdDeviceTotalCntrSNMPVariableBinding s : thirdDeviceCounterInfoOIDs) {
                    // Each cached counter binding is copied field by field (OID, data item, value)
                    // into a new object, so the caller's list is detached from the cached set's
                    // items.
                    clsThirdDeviceTotalCntrSNMPVariableBinding ThirdDeviceSVB =
                            new clsThirdDeviceTotalCntrSNMPVariableBinding();
                    ThirdDeviceSVB.setOID(s.getOID());
                    ThirdDeviceSVB.setDataItem(s.getDataItem());
                    ThirdDeviceSVB.setValue(s.getValue());
                    ThirdDeviceCounterInfoOIDList.add(ThirdDeviceSVB);
                }

            } else {

                // update cache
                if (!bAddCache) {
                    bUpdateCache = true;
                }

                // if not cached, get total counter OID from DB
                objThirdDeviceSettingMngr =
                        new SQLite_ThirdDeviceProductInfoSettingManager(this.DBFolderPath);

                ThirdDeviceCounterInfoOIDList =
                        new ArrayList<clsThirdDeviceTotalCntrSNMPVariableBinding>();
                // Counter bindings are queried by sysOID; this list, not a copy, is what the
                // caller receives on a cache miss.
                ThirdDeviceCounterInfoOIDList =
                        objThirdDeviceSettingMngr.getOIDTotalCounterList(sysOID);

                // A null result leaves the counter set null, so the database is asked again on the
                // next call for this product.
                if (ThirdDeviceCounterInfoOIDList != null) {

                    // if Third Device OID List is not null
                    thirdDeviceCounterInfoOIDs = new HashSet<clsThirdDeviceTotalCntrSNMPVariableBinding>();

                    for (clsThirdDeviceTotalCntrSNMPVariableBinding s : ThirdDeviceCounterInfoOIDList) {

                        thirdDeviceCounterInfoOIDs.add(s);
                    }
                }

                // Only the total-counter set is replaced; the product info and the other binding
                // sets held by objProduct are left as they were.
                objProduct.setThirdDeviceTotalCounterInfoOIDs(thirdDeviceCounterInfoOIDs);

            }

            // Open new cache information
            if (bAddCache) {
                this.add(sProductID, objProduct);
            }
            // update cache information
            else if (bUpdateCache) {
                // The product held in the map now carries the counter bindings, and update moves
                // it to the newest position.
                this.update(sProductID, objProduct);
            }
            
        } catch (DPException ex) {
            throw ex;
        } catch (Exception ex) {
            String msg = ex.getMessage();
            int code = 65538;
            // Non-DPException failures lose their type and keep only their message under code
            // 65538.
            throw new DPException(msg, code);
        }
        
        return ThirdDeviceCounterInfoOIDList;
    }


    /**
     * @param sysOID  Device OID
     * @param sProductID  Target device Product ID
     * @fn getOIDForSupplyInfo
     * @brief
     * This function retrieves OID information to retrieve supply information
     * from the cache or the setting DB.
     * @return List <ThirdDeviceSupplyInfoSVBindings> Target device OID list
     * @exception DPException If getting the OID information fails.
     */
    public List<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> getOIDForSupplyInfo(String sysOID, String sProductID)
            throws DPException {

        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        clsProduct objProduct = null;
        List<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> ThirdDeviceSupplyInfoOIDList = null;
        SQLite_ThirdDeviceProductInfoSettingManager objThirdDeviceSettingMngr = null;
        boolean bAddCache = false;
        boolean bUpdateCache = false;

        try {
            // Initialize the output parameter information
            params = String.format("sysOID = [%s], sProductID = [%s] ", sysOID, sProductID); //$NON-NLS-1$

            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            if (this.OID2ThirdDeviceProductInfo != null) {
                // Check whether the keys exist in the device product information.
                objProduct = this.OID2ThirdDeviceProductInfo.get(sProductID);
            }

            // Same miss handling as the other getOIDFor* methods: a new clsProduct receives info
            // through getProductInfo and is inserted by add at the end.
            if (objProduct == null) {

                // make product information in the device product
                objProduct = new clsProduct();

                // 3rd party device product
                clsProductsInfo productInfo = this.getProductInfo(sysOID, sProductID);
                objProduct.setProductsInfo(productInfo);

                bAddCache = true;

            } else if (objProduct.getProductsInfo() == null) {

                // Update information if there are no information in the current product information.
                clsProductsInfo productInfo = this.getProductInfo(sysOID, sProductID);
                objProduct.setProductsInfo(productInfo);

                // update cache
                bUpdateCache = true;

            }


            /**
             * get supply info OID from cache
             */
            Set<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> thirdDeviceSupplyInfoOIDs =
                    objProduct.getThirdDeviceSupplyInfoOIDs();

            // A non-null supply set, even an empty one, means the supply bindings were loaded
            // before.
            if (thirdDeviceSupplyInfoOIDs != null) {

                ThirdDeviceSupplyInfoOIDList =
                        new ArrayList<clsThirdDeviceSupplyInfoSNMPVarialbleBinding>();

                for (clsThirdDeviceSupplyInfoSNMPVarialbleBinding s : thirdDeviceSupplyInfoOIDs) {
                    // The copy carries supply type, marker supplies type, max capacity, class,
                    // description, level and unit. No other field of the cached item is set on the
                    // new object.
                    clsThirdDeviceSupplyInfoSNMPVarialbleBinding ThirdDeviceSupplyInfoSVB =
                            new clsThirdDeviceSupplyInfoSNMPVarialbleBinding();
                    ThirdDeviceSupplyInfoSVB.setSupplyType(s.getSupplyType());
                    ThirdDeviceSupplyInfoSVB.setMarkerSuppliesType(s.getMarkerSuppliesType());
                    ThirdDeviceSupplyInfoSVB.setMaxCapacity(s.getMaxCapacity());
                    ThirdDeviceSupplyInfoSVB.setSupplyClass(s.getSupplyClass());
                    ThirdDeviceSupplyInfoSVB.setSupplyDescription(s.getSupplyDescription());
                    ThirdDeviceSupplyInfoSVB.setSupplyLevel(s.getSupplyLevel());
                    ThirdDeviceSupplyInfoSVB.setSupplyUnit(s.getSupplyUnit());
                    ThirdDeviceSupplyInfoOIDList.add(ThirdDeviceSupplyInfoSVB);
                }

            } else {

                // update cache
                if (!bAddCache) {
                    bUpdateCache = true;
                }

                // if not cached, get supply info OID from DB
                objThirdDeviceSettingMngr =
                        new SQLite_ThirdDeviceProductInfoSettingManager(this.DBFolderPath);

                ThirdDeviceSupplyInfoOIDList =
                        new ArrayList<clsThirdDeviceSupplyInfoSNMPVarialbleBinding>();
                // Supply bindings are queried by sysOID, and on a miss the returned list itself
                // goes to the caller.
                ThirdDeviceSupplyInfoOIDList =
                        objThirdDeviceSettingMngr.getOIDSupplyInfoList(sysOID);

                // A null result keeps the supply set null, so it is not cached and the next call
                // queries again.
                if (ThirdDeviceSupplyInfoOIDList != null) {

                    // if Third Device OID List is not null
                    thirdDeviceSupplyInfoOIDs = new HashSet<clsThirdDeviceSupplyInfoSNMPVarialbleBinding>();

                    for (clsThirdDeviceSupplyInfoSNMPVarialbleBinding s : ThirdDeviceSupplyInfoOIDList) {

                        thirdDeviceSupplyInfoOIDs.add(s);
                    }
                }

                // Only the supply set is replaced on the product; its other data stays.
                objProduct.setThirdDeviceSupplyInfoOIDs(thirdDeviceSupplyInfoOIDs);

            }

            // Open new cache information
            if (bAddCache) {
                this.add(sProductID, objProduct);
            }
            // update cache information
            else if (bUpdateCache) {
                // Writes back a product that was already cached and got new supply data, moving it
                // to the newest position.
                this.update(sProductID, objProduct);
            }
            
        } catch (DPException ex) {
            throw ex;
        } catch (Exception ex) {
            String msg = ex.getMessage();
            int code = 65538;
            throw new DPException(msg, code);
        }
        
        return ThirdDeviceSupplyInfoOIDList;
    }
    
    /**
     * @param sysOID System OID
     * @param sProductID Target device Product ID
     * @fn getOIDForStatus
     * @brief
     * This function retrieves OID information to retrieve device status
     * from the cache or the setting DB. Errors are ignored.
     * @return List <clsThirdDeviceStatusInfoSNMPVarBinding> Target device OID list
     */
    public List<clsThirdDeviceStatusInfoSNMPVarBinding> getOIDForStatus(String sysOID, String sProductID) {
        String params = ""; //$NON-NLS-1$
        String prefix = ""; //$NON-NLS-1$
        clsProduct objProduct = null;
        // Stays null unless a list is assigned below. Because this method swallows errors, null is
        // also what a caller sees after an early failure.
        List<clsThirdDeviceStatusInfoSNMPVarBinding> lstThirdDeviceStatusInfoOIDList =  null;
        SQLite_ThirdDeviceProductInfoSettingManager objThirdDeviceSettingMngr = null;
        boolean bAddCache = false;
        boolean bUpdateCache = false;

        try {
            // Initialize the output parameter information
            params = String.format("sysOID = [%s], sProductID = [%s] ", sysOID, sProductID); //$NON-NLS-1$

            prefix = String.format(LOG_CLASSMETHOD_FORMAT, this.className, Thread
                    .currentThread().getStackTrace()[1].getMethodName());

            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix
                    + "Method begin."); //$NON-NLS-1$

            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix
                    + "Params:" + params); //$NON-NLS-1$

            if (this.OID2ThirdDeviceProductInfo != null) {
                // Check whether the keys exist in the device product information.
                objProduct = this.OID2ThirdDeviceProductInfo.get(sProductID);
            }

            // Same miss handling as the other getOIDFor* methods, with one difference: a
            // DPException from getProductInfo is caught at the bottom of this method and never
            // reaches the caller.
            if (objProduct == null) {

                // make product information in the device product
                objProduct = new clsProduct();

                // 3rd party device product
                clsProductsInfo productInfo = this.getProductInfo(sysOID, sProductID);
                objProduct.setProductsInfo(productInfo);

                bAddCache = true;

            } else if (objProduct.getProductsInfo() == null) {

                // Update information if there are no information in the current product information.
                clsProductsInfo productInfo = this.getProductInfo(sysOID, sProductID);
                objProduct.setProductsInfo(productInfo);

                // update cache
                bUpdateCache = true;

            }


            /**
             * get status OID from cache
             */
            Set<clsThirdDeviceStatusInfoSNMPVarBinding> thirdDeviceStatusInfoOIDs =
                    objProduct.getThirdDeviceStatusInfoOIDs();

            // A non-null status set, even an empty one, is served from memory.
            if (thirdDeviceStatusInfoOIDs != null) {

                lstThirdDeviceStatusInfoOIDList =
                        new ArrayList<clsThirdDeviceStatusInfoSNMPVarBinding>();

                for (clsThirdDeviceStatusInfoSNMPVarBinding s : thirdDeviceStatusInfoOIDs) {
                    // The copy carries OID, data type and value into a new status binding, keeping
                    // the caller's list apart from the cached items.
                    clsThirdDeviceStatusInfoSNMPVarBinding ThirdDeviceSVB =
                            new clsThirdDeviceStatusInfoSNMPVarBinding();
                    ThirdDeviceSVB.setOID(s.getOID());
                    ThirdDeviceSVB.setDataType(s.getDataType());
                    ThirdDeviceSVB.setValue(s.getValue());
                    lstThirdDeviceStatusInfoOIDList.add(ThirdDeviceSVB);
                }

            } else {

                // update cache
                if (!bAddCache) {
                    bUpdateCache = true;
                }

                // if not cached, get status OID from DB
                objThirdDeviceSettingMngr =
                        new SQLite_ThirdDeviceProductInfoSettingManager(this.DBFolderPath);

                lstThirdDeviceStatusInfoOIDList =
                        new ArrayList<clsThirdDeviceStatusInfoSNMPVarBinding>();
                
                // Unlike the other binding lookups, status bindings are queried by sProductID
                // rather than by sysOID.
                lstThirdDeviceStatusInfoOIDList =
                        objThirdDeviceSettingMngr.getStatusInfoOIDs(sProductID);

                // A null result leaves the status set null, so the lookup repeats on the next
                // call.
                if (lstThirdDeviceStatusInfoOIDList != null) {

                    // if Third Device OID List is not null
                    thirdDeviceStatusInfoOIDs = new HashSet<clsThirdDeviceStatusInfoSNMPVarBinding>();

                    for (clsThirdDeviceStatusInfoSNMPVarBinding s : lstThirdDeviceStatusInfoOIDList) {

                        thirdDeviceStatusInfoOIDs.add(s);
                    }
                }

                // Only the status set is replaced on the product; its info and other binding sets
                // stay.
                objProduct.setThirdDeviceStatusInfoOIDs(thirdDeviceStatusInfoOIDs);

            }

            // Open new cache information
            if (bAddCache) {
                this.add(sProductID, objProduct);
            }
            // update cache information
            else if (bUpdateCache) {
                this.update(sProductID, objProduct);
            }
        } catch (DPException e) {
            // nop
        } catch (Exception e) {
            // nop
        }
        // Every exception, including a DPException, is swallowed. A failure before a list was
        // assigned returns null, which callers cannot tell apart from the database having no
        // status bindings.
        return lstThirdDeviceStatusInfoOIDList;
    }
    
    /**
     * @param sProductID
     * @param objProdcut
     * @fn add
     * @brief Add one product to the cache, removing the oldest entry when the cache is full
     */
    private void add(String sProductID, clsProduct objProdcut) throws DPException {
        // Example: with MaxCacheCount 10 and P1 to P10 inserted in that order, adding P11 removes
        // P1 and leaves P2 to P11. The size check also counts sProductID itself if it is already
        // present, so a full cache still drops its oldest entry first.
        if (this.OID2ThirdDeviceProductInfo.size() >= this.MaxCacheCount) {
            Set<String> keys = this.OID2ThirdDeviceProductInfo.keySet();

            // Copying the keys to an array and taking index 0 picks the first key in iteration
            // order, which is the one inserted or updated longest ago.
            String[] arrKeys = keys.toArray(new String[0]);

            this.OID2ThirdDeviceProductInfo.remove(arrKeys[0]);

        }

        // If sProductID is still present, put replaces its value but keeps its old position in the
        // order, so its age stays that of its earlier insertion.
        this.OID2ThirdDeviceProductInfo.put(sProductID, objProdcut);

    }

    /**
     * @param sProductID
     * @param objProdcut
     * @fn update
     * @brief Replace one product in the cache, moving it to the newest position
     */
    private void update(String sProductID, clsProduct objProdcut) throws DPException {
        // Removing before putting is what moves the key to the end, because re-putting an existing
        // key in an insertion-ordered LinkedHashMap keeps its old position. Example: keys A, B, C,
        // then update(A) gives B, C, A, so a later add into a full cache of 3 evicts B.
        this.OID2ThirdDeviceProductInfo.remove(sProductID);

        // When the key was present, the removal and the put cancel out in size, so no eviction
        // check is needed here.
        this.OID2ThirdDeviceProductInfo.put(sProductID, objProdcut);

    }
}
