/*
 * Wraps a cache of third-party device product definitions behind one lock. Each cache lookup or
 * formula calculation becomes a traced call that fails only with DPException. A caller first calls
 * open with a cache size and a products file path; this builds the ThirdDeviceProductCacheManager
 * that every lookup method reads, while close only clears the opened flag. A typical flow gets a
 * product ID from a sysOID, then the sorted SNMP bindings for device, counter, supply or status
 * data, then passes the polled bindings to the matching format method, which hands them to a new
 * calculateThirdDeviceFormula. Every public method logs begin, parameters, end and return value
 * under the same prefix.
 */
package kmbt.csrc.dca.DevicePlugin.Products;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumOIDDataType;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Exception.DPIsAlreadyOpenException;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsSupplyInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumDeviceDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceStatusInfoSNMPVarBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceSupplyInfoSNMPVarialbleBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsThirdDeviceTotalCntrSNMPVariableBinding;
import kmbt.csrc.dca.utility.Range;

/**
 * One instance holds one cache. Every public method synchronizes on lockObj, so calls from
 * different threads run one at a time, and the format methods never read the cache or the opened
 * flag.
 */
public class ThirdDeviceProductsPlugin {
	/*
	 * ===============================================================================
	 * Constants
	 * ===============================================================================
	 */
	/*ログのフォーマットを設定する*/
	private final static String	LOG_CLASSMETHOD_FORMAT	= "[%s] : %s : ";
	/**
	 * Layout of an error entry: the class-method prefix, then the parameter string on its own line
	 * under a "[Params] :" header, with CRLF line ends.
	 */
	private final static String	LOG_EX_FORMAT			= "%s\r\n[Params] :\r\n%s\r\n";
	
	/*
	 * ===============================================================================
	 * Members
	 * ===============================================================================
	 */		
	//ThirdDeviceProductCacheManager 型のオブジェクトｃａｃｈｅＴｈｉｒｄＤｅｖｉｃｅ　を宣言してＮＵＬＬに初期化する
	private ThirdDeviceProductCacheManager cacheThirdDevice = null;
		
	/**
	 * Monitor shared by all public methods; it guards isOpened and the cacheThirdDevice reference.
	 * Java monitors are reentrant, so open can call close while it already holds this lock without
	 * deadlocking.
	 */
	private Object lockObj = new Object();
	/**
	 * Set true only after the cache manager has been built. Only open reads it; the lookup methods
	 * never check it.
	 */
	private boolean isOpened = false;
	/**
	 * Simple class name for log prefixes. lastIndexOf finds the final dot and +1 starts just after
	 * it, so a name ending in ".ThirdDeviceProductsPlugin" yields "ThirdDeviceProductsPlugin".
	 * With no dot the index is -1, and +1 gives 0, which keeps the whole name.
	 */
	private String className 					=  getClass().getName().substring(getClass().getName().lastIndexOf(".") + 1);
	
	/*
	 * ===============================================================================
	 * Public Methods
	 * ===============================================================================
	 */
	/*******************************************************************************
	 * 関数名：Open 
	 * 引数  ：maxCacheCount,productsFilePath 
	 * 戻り値：void 
	 * 説明 ：
	 * 			ThirdDeviceProductCacheManagerクラスにて
	 * 			第三者製品がキャッシュ設計
	 ******************************************************************************/
	public void  open(int maxCacheCount,String productsFilePath) throws Exception
	{
		// The whole open sequence runs under the lock, so two callers cannot both pass the
		// isOpened check and each build a cache.
		synchronized(lockObj) 
		{
			// Set to empty before the try so the catch and finally blocks can still log if
			// building the prefix or the parameter text throws.
			String params = "";
			String prefix = "";
			try{
				params = String.format("maxCacheCount = [%d] productsFilePath = [%s]",maxCacheCount,productsFilePath);
				// Takes the method name from the current thread's stack trace, so the prefix reads
				// like "[ThirdDeviceProductsPlugin] : open : ". Each public method repeats this to
				// name itself.
				prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className,Thread.currentThread().getStackTrace()[1].getMethodName()  );
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
				DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
				//params check
				// maxChacheCountは10以上 20以下か
				if(!Range.range(maxCacheCount, 10, 20))
				{	
					// Parameter errors are thrown before the open-state check and before any field
					// changes, so a rejected call leaves the plugin as it was. This DPException is
					// caught by the outer handler below, logged with the parameters, and rethrown
					// unchanged.
					throw new DPException("'maxChacheCount' is out of range.",262171);
				}
				// ProductFilePath NULLの場合
				if(productsFilePath == null)
				{
					// A null path is rejected here; an empty string passes this check and goes on
					// to the cache manager.
					throw new DPException("'productsFilePath' is null.",262171);	
				}
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Params check passed.");
				
				//已経開／未開の判定うスル
				// isOpened trueの場合
				if(isOpened)
				{
					// A second open without a close between them is refused, and the existing
					// cache stays in place.
					throw new DPIsAlreadyOpenException("Third Device ProductsPlugin is already open.",262169);
				}
				
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "'isOpened' check passed.");
				
				// Only a failure to build the cache reaches the close below; validation failures
				// skip it. The flag is set only after construction returns, so a throwing
				// constructor leaves it false.
				try
				{   
					 //ThirdDeviceProductファイルを開ける
					 OpenProductsThirdDevoce(maxCacheCount, productsFilePath);
					
					 //isOpenedはtrue
					 isOpened = true;
					 DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "' (Third Device) isOpened' passed.");
					 
				}
				catch(Exception e)
				{
					
					// Clears the opened flag under the same, reentrant lock. The cacheThirdDevice
					// field is not touched, and the original failure is kept as the cause of the
					// new DPException.
					close();
					// Thrown inside the outer try, so the outer DPException handler logs it at
					// Error with the parameters and rethrows it.
					throw new DPException("Failed open.",262171,e);
				}
			  //ThirdDeviceProductPluginのファイルが開いた
			  DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.ProductsPlugin, 
					  				String.format("%sThirdDevice ProductsPlugin opened. \r\nParams:[%s]",prefix, params));
			}
			catch(DPException de)
			{
				// ログ出力	
				// throw
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
										String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
				// Already a DPException, so it propagates with its own error code instead of being
				// wrapped.
				throw de;	
			}
			catch(Exception ex)
			{
				// 例外
				DPException de = new DPException("Failed open.",262171,ex);

				// Any other exception is wrapped with the same code used for validation failures,
				// then logged and thrown.
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin, 
										 String.format(LOG_EX_FORMAT, prefix, params),de.getErrorCode(), de);
				throw de;
			}
		    finally
			{
		    	// Runs on both success and failure, so every begin entry gets a matching end
		    	// entry.
		    	DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");			
			}
		
		}
	
	}
	/*******************************************************************************
	 * 関数名：close 
	 * 引数  ：void 
	 * 戻り値：void 
	 * 説明 ：
	 * 			isOpenedをfalseと設定
	 ******************************************************************************/
	public void close()
	{
		// Takes the same lock so close cannot interleave with open or a lookup. It has no
		// validation and declares no checked exception.
		synchronized(lockObj) 
		{
			String params = "";
			String prefix = "";
			try{
				params = "void";
				prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
				DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
				
				//close はisOpenedをfalseと設定する
				isOpened = false;

				// Closing only clears the flag. The cache manager stays referenced, so lookups
				// after close still read the old cache, and a later open replaces it.
				DevicePluginLogger.write(enumLogType.Info, enumDPModuleID.ProductsPlugin, 
						  				 prefix + "Third Device ProductsPlugin closed.");
			}
			finally
			{
		    	DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");			
			}
		}
	}
	

	/*******************************************************************************
	 * 関数名：getProductID 
	 * 引数  ：sysOID
	 * 戻り値：nProductID:sysOIDに対応するプロダクトID
	 * 								     cache_thirdDevice.getProductID(sysOID)メソッド
	 *******************************************************************************/
	public int getProductID(String sysOID) throws DPException
	{
		// Reads the cache built by open. Before any open the field is null, the call throws
		// NullPointerException, and the generic handler below turns it into DPException 262172.
		synchronized (lockObj)
		{
			// -1 is only the starting value. It is returned only if the cache itself returns it,
			// since every failure path throws.
			int nProductID = -1;
			String params = "";
			String prefix = "";			
				
			params = String.format("sysOID = %s", sysOID);
			prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);			
			try
			{
				nProductID = cacheThirdDevice.getProductID(sysOID);
			}
			catch (DPException e)
			{
				// Cache errors keep their own code and are only logged here.
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
						 								String.format(LOG_EX_FORMAT, prefix, params), e.getErrorCode(), e);
				throw e;
				
			}
			catch(Exception e)
			{
				DPException de = new DPException("Failed third device getProductID.",262172,e);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
												String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
				throw de;
			}
			finally
			{
				// This finally runs before the return-value entry below. On success the log shows
				// "Method end." and then the return value; on failure no return-value entry is
				// written.
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
					prefix + String.format("return value = [%d]", nProductID));
			
			return nProductID;
		}
	}

// Method to get the Serial Number OID with given Device attributes
	public String getSerialNoOID(String sysOID, enumOIDDataType enDeviceOIDType, enumDeviceDataType enDatType)  throws DPException
	{
		// Same lock, log and delegate shape as getProductID. The three arguments go to the cache
		// unchanged, and the OID string it returns is returned as is.
		synchronized(lockObj)
		{
			// Empty only until the cache returns; failures throw instead of returning it.
			String sSerialNoOID ="";
			String params = "";
			String prefix = "";
			params = String.format("sysOID = %s, enDeviceOIDType = %s, enDatType = %s ", sysOID,enDeviceOIDType,enDatType);
			prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);			
			try
			{
                sSerialNoOID		= cacheThirdDevice.getSerialNoOID(sysOID, enDeviceOIDType,enDatType);
			}
			catch(DPException e)
			{
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
										 String.format(LOG_EX_FORMAT, prefix, params),e.getErrorCode(), e);
				throw e;
			}
			catch(Exception ex3)
			{
				// Unexpected failures, including the NullPointerException when open was never
				// called, become DPException 262173 with the original as cause.
				DPException de = new DPException("Failed third device getSerialNoOID.",262173,ex3);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
											String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
				throw de;				
			}
			finally
			{
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
										prefix + String.format("return value = [%s]", sSerialNoOID));
			return sSerialNoOID;
		}
	}
	
	/* Method to get the Product info with given Product ID and sysoid
	 * parameters : 
				productID -- is a number which indicate which product(Device) it is
				sysOid	-- is the system object ID of the device
	   return object of clsProductsInfo which holds the product details(attributes)
	 */
	public clsProductsInfo getProductInfo(String sysOID,String sProductID)  throws DPException
	{
		 
		// Passes sysOID first and the product ID string second to the cache, the same order as
		// this method's parameters.
		synchronized(lockObj)
		{
			String params = "";
			String prefix = "";
			params = String.format("sysOID = %s, sProductID = [%s] ", sysOID,sProductID);
			prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
			// Null is returned only if the cache returns null. The value is logged through its
			// toString before it is returned.
			clsProductsInfo objProductsInfo	= null;
			try
			{
				objProductsInfo	= cacheThirdDevice.getProductInfo(sysOID,sProductID);
				
			}
			catch(DPException e)
			{
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
										  String.format(LOG_EX_FORMAT, prefix, params), e.getErrorCode(), e);
				throw e;
			}
			catch(Exception e)
			{
				DPException de = new DPException("Failed third device getProductInfo.",262174,e);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
										 String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
				throw de;				
			}
			
			finally
			{
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
					                                    prefix + String.format("return value = [%s]", objProductsInfo));
		   return objProductsInfo;
		}
	}
	
	/* Method to get the list of Product info available in cache
	 * parameters : NONE
	   return list of objects of clsProductsInfo which holds the product details(attributes)
	 */
	
	public List<clsProductsInfo> getProductInfoList () throws DPException
	{
		// This method has no parameters, so the Debug entry logs "Params:" with nothing after it.
		synchronized(lockObj)
		{
			String params = "";
			String prefix = "";
			prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
			DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
			List<clsProductsInfo> lstProductsInfoList = null;
			try
			{
				// The cache's list is returned directly; no sorting or copying happens here.
				lstProductsInfoList = cacheThirdDevice.getProductInfoList();
				
			}
			catch(Exception e)
			{
				// There is only a generic handler, so a DPException from the cache is caught here
				// too and wrapped as 262175. Callers never see the cache's own code from this
				// method.
				DPException de = new DPException("Failed third device getProductInfoList.",262175,e);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,   
										 String.format(LOG_EX_FORMAT, prefix, params),de.getErrorCode(), de);
				throw de;				
			}
			finally
			{
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                  										prefix + String.format("return value = [%s]", lstProductsInfoList));
			return lstProductsInfoList;
		}
	}
	
	/* Method to get the list of objects of  clsThirdDeviceSNMPVariableBinding
	 * i.e list of OIds available for the product details(attributes) 
	* parameters : Product sys object Id and Product id
	 * return the list of objects of  clsThirdDeviceSNMPVariableBinding	 
	* 
	*/
	public List<clsThirdDeviceSNMPVariableBinding> getOIDForDevice(String sysOID, String sProductID) throws DPException
	{

		// Fetches the device-data bindings for one product and sorts them before returning, so
		// callers get them in the order set by clsThirdDeviceSNMPVariableBinding's comparison.
		synchronized(lockObj)
		{
			String params			= "";
			String prefix			= "";
			List<clsThirdDeviceSNMPVariableBinding> lstThirdDeviceInfoOIDList = null;
			try
			{
				
				params = String.format("sysOID = %s, sProductID = [%s] ", sysOID,sProductID);
				prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
				DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

				// The cache call on the next line replaces this list, so the list returned is the
				// one the cache produced.
				lstThirdDeviceInfoOIDList = new ArrayList<clsThirdDeviceSNMPVariableBinding>();
				lstThirdDeviceInfoOIDList = cacheThirdDevice.getOIDForDevice(sysOID, sProductID);
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getProduct passed.");
				
				// A new binding instance serves as the Comparator, and Collections.sort reorders
				// the cache's list in place. A null list makes the sort throw
				// NullPointerException, which the generic handler wraps as 262176.
				Collections.sort(lstThirdDeviceInfoOIDList, new clsThirdDeviceSNMPVariableBinding());//ソート機能
				//ログ設定
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getOIDs and Sort passed.");
			}			
			catch(DPException e)
			{
				// A DPException from the cache keeps its code and is only logged and rethrown.
				DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.ProductsPlugin,   
										 String.format(LOG_EX_FORMAT, prefix, params), e.getErrorCode(),e);
				throw e;
			}			
			catch(Exception e)
			{
				DPException de = new DPException("Failed getOIDForDevice.",262176,e);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,   
										 String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
				throw de;
			}
			finally
			{
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                  										prefix + String.format("return value = [%s]", lstThirdDeviceInfoOIDList));
			return lstThirdDeviceInfoOIDList;
		}
	}		
	
	/* Method to format[calculate formula] the raw data to clsDeviceInfo
	 * parameters : list of objects of  clsThirdDeviceSNMPVariableBinding 
	 * return the list of objects of  clsDeviceInfo	 
	* 
	*/
	public List<clsDeviceInfo> formatDeviceData(List<clsThirdDeviceSNMPVariableBinding> values) throws DPException
	{
		// Turns polled device bindings into clsDeviceInfo values through a new
		// calculateThirdDeviceFormula on each call. No cache or open state is used, so this works
		// whether or not open succeeded.
		synchronized(lockObj)
		{
			String params			= "";
			String prefix			= "";
			
			calculateThirdDeviceFormula objCalThirdDeviceFormula = null;
			List<clsDeviceInfo>		  ret = null;
			try
			{
				// The whole list is written through its toString into the Debug entry, so a large
				// input gives a long log line.
				params = String.format("values = [%s] ", values);
				prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
				DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

				objCalThirdDeviceFormula = new calculateThirdDeviceFormula();
				// There is no sorting or null check here; the list reaches calDeivceInfo exactly
				// as the caller passed it.
				ret = objCalThirdDeviceFormula.calDeivceInfo(values);				
			}			
			catch(DPException de)
			{
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
											String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
				throw de;
			}						
			catch(Exception e)
			{
				DPException de = new DPException("Failed formatDeviceData.",262177,e);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,   
										 String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
				throw de;
			}
			finally
			{
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                  										prefix + String.format("return value = [%s]", ret));
			return ret;
		}
	}	
	
	/* Method to get the list of objects of  clsThirdDeviceTotalCntrSNMPVariableBinding
	 * i.e list of OIds available for the product details(attributes) 
	* parameters : Product Id and Product sys object Id
	 *
	*/
	public List<clsThirdDeviceTotalCntrSNMPVariableBinding> getOIDForCounter(String sProductID , String sysOID ) throws DPException
	{
		// Counter bindings for one product. The parameter order here is product ID then sysOID,
		// the reverse of the sibling OID methods, and the cache is called with sysOID first.
		synchronized(lockObj)
		{
			String params			= "";
			String prefix			= "";
			List<clsThirdDeviceTotalCntrSNMPVariableBinding> ThirdPartyCounterInfoOIDList  = null;
			
			try
			{
			   params = String.format("sProductID = [%s], sysOID = [%s]",sProductID,sysOID);
			   prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
			   DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
			   DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
			   
			   	ThirdPartyCounterInfoOIDList = new ArrayList<clsThirdDeviceTotalCntrSNMPVariableBinding>();
			    // Uses the cache's total-counter lookup. The result is then sorted in place with
			    // clsThirdDeviceTotalCntrSNMPVariableBinding as the Comparator.
			    ThirdPartyCounterInfoOIDList = cacheThirdDevice.getOIDForTotalCounter(sysOID,sProductID);
					    	
			   	DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getOIDForTotalCounter passed.");
			   	Collections.sort(ThirdPartyCounterInfoOIDList, new clsThirdDeviceTotalCntrSNMPVariableBinding());//ソート機能
			   	//ログ設定
			   	DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getOIDs and Sort passed.");
		   }		
			
			catch(Exception e)
			{
				// There is only a generic handler, so a DPException from the cache is also
				// rewrapped, as 262150. getOIDForSupply and getOIDForStatus use the same code.
				DPException de = new DPException("Failed getOIDForCounter.",262150,e);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,   
										 String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
				throw de;
			}
			finally
			{
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
                  										prefix + String.format("return value = [%s]", ThirdPartyCounterInfoOIDList));
			return ThirdPartyCounterInfoOIDList;
		}
	}	
	
	/* Method to format[calculate formula] the raw data of clsThirdDeviceTotalCntrSNMPVariableBinding to clsCounterInfo
	 * parameters : list of objects of  clsThirdDeviceTotalCntrSNMPVariableBinding 
	 * return the object of  clsCounterInfo	 
	* 
	*/
	public clsCounterInfo formatThirdDeviceCntrData(List <clsThirdDeviceTotalCntrSNMPVariableBinding> values)throws DPException
	{
		// Turns polled counter bindings into one clsCounterInfo, not a list, through a new
		// calculateThirdDeviceFormula. Like the other format methods, it does not read the cache.
		synchronized(lockObj)
		{
			String params			= "";
			String prefix			= "";
			calculateThirdDeviceFormula objCalThirdDeviceFormula = null;
			clsCounterInfo ret= null;				
			
			try
			{				
								
			    params = String.format("values = [%s]",values);
			    prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
			    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
			    DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
				
					objCalThirdDeviceFormula = new calculateThirdDeviceFormula();
					// A DPException from the calculation keeps its code; any other failure becomes
					// 262178.
					ret = objCalThirdDeviceFormula.calCntrInfo(values);
				
			}
			
			catch(DPException de)
			{
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
						 						String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
				throw de;
			}						
			catch(Exception e)
			{
				DPException de = new DPException("Failed formatThirdDeviceCntrData.",262178,e);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,   
										 String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
				throw de;
			}
			finally
			{
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}		
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
												prefix + String.format("return value = [%s]", ret));
			return ret;
		}
	}	
	
	/* Method to get the list of objects of  clsThirdDeviceSupplyInfoSNMPVarialbleBinding
	 * i.e list of OIds available for the supply details(attributes) 
	* parameters : Product sys object Id and Product Id
	 *
	*/
	public List<clsThirdDeviceSupplyInfoSNMPVarialbleBinding> getOIDForSupply(String sysOID, String sProductID) throws DPException
	{		
		// Supply bindings for one product, fetched by sysOID and product ID and sorted with
		// clsThirdDeviceSupplyInfoSNMPVarialbleBinding as the Comparator.
		synchronized(lockObj)
		{
			String params			= "";
			String prefix			= "";
			List <clsThirdDeviceSupplyInfoSNMPVarialbleBinding> lstThirdDeviceSupplyInfoOIDList = null;
			try
			{
				params = String.format("sysOID = %s, sProductID = [%s] ", sysOID,sProductID);
				prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
				DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
							
				lstThirdDeviceSupplyInfoOIDList = new ArrayList <clsThirdDeviceSupplyInfoSNMPVarialbleBinding>();
				
				// Replaces the empty list built above. The sort below works in place on the list
				// the cache returned.
				lstThirdDeviceSupplyInfoOIDList = cacheThirdDevice.getOIDForSupplyInfo(sysOID, sProductID);
				
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getOIDForSupply passed.");

				Collections.sort(lstThirdDeviceSupplyInfoOIDList, new clsThirdDeviceSupplyInfoSNMPVarialbleBinding());
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getOIDs and Sort passed.");
			}
			catch(DPException e)
			{
				// Unlike getOIDForCounter, this method lets a DPException from the cache keep its
				// code. Only other failures are wrapped as 262150.
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,
													String.format(LOG_EX_FORMAT, prefix, params), e.getErrorCode(), e);
				throw e;						
			}
			catch(Exception e)
			{
				DPException de = new DPException("Failed getOIDForSupply.",262150,e);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,   
										 String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
				throw de;
			}
			finally
			{
					DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin,
												prefix + String.format("return value = [%s]", lstThirdDeviceSupplyInfoOIDList));
			return lstThirdDeviceSupplyInfoOIDList;
			
		}
		
	}
	
	/**
	 * Turns polled supply bindings into a list of clsSupplyInfo through a new
	 * calculateThirdDeviceFormula. A DPException from calSupplyInfo keeps its code, while other
	 * failures become 262180.
	 */
	public List<clsSupplyInfo> formatSupplyInfoData(List <clsThirdDeviceSupplyInfoSNMPVarialbleBinding> lstSupplyInfoValues) throws DPException
	{
		synchronized(lockObj)
		{
			String params			= "";
							String prefix			= "";
							List<clsSupplyInfo> ret = null;
							calculateThirdDeviceFormula objCalThirdDeviceFormula = null;
				
							try
							{
					            params = String.format("values = [%s] ", lstSupplyInfoValues);
					            prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
					            DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
					            DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);
								objCalThirdDeviceFormula = new calculateThirdDeviceFormula();
								ret = objCalThirdDeviceFormula.calSupplyInfo(lstSupplyInfoValues);								
							}
							catch(DPException e)
							{
					            DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
												String.format(LOG_EX_FORMAT, prefix, params), e.getErrorCode(), e);
							    throw e;
							}						
							catch(Exception e)
							{
					            DPException de = new DPException("Failed formatSupplyInfoData.",262180,e);
					            DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,   
											 String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
						    throw de;
							}
							finally
							{
							    DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
							}
							DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
														prefix + String.format("return value = [%s]", ret));
							return ret;
						}
	}	

	/* Method to get the list of objects of  clsThirdDeviceStatusInfoSNMPVarBinding
	 * i.e list of OIds available for the status details(attributes) 
	* parameters : Product sys object Id and Product Id
	 *
	*/
	public List <clsThirdDeviceStatusInfoSNMPVarBinding> getOIDForStatus(String sysOID, String sProductID) throws DPException
	{
		// Status bindings for one product, sorted with clsThirdDeviceStatusInfoSNMPVarBinding as
		// the Comparator before they are returned.
		synchronized(lockObj)
		{
			String params			= "";
			String prefix			= "";
			List <clsThirdDeviceStatusInfoSNMPVarBinding> lstThirdDeviceStatusInfoOIDList = null;
			try
			{
			 params = String.format("sysOID = %s, sProductID = [%s] ", sysOID, sProductID);
			 prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
			 DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
			 DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

				lstThirdDeviceStatusInfoOIDList =   new ArrayList<clsThirdDeviceStatusInfoSNMPVarBinding>();
								
				lstThirdDeviceStatusInfoOIDList =   cacheThirdDevice.getOIDForStatus(sysOID, sProductID);

				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getOIDForSupply passed.");

				// The sort runs only after the lookup succeeds. If the cache returns null,
				// Collections.sort throws, and the failure is wrapped as 262150.
				Collections.sort(lstThirdDeviceStatusInfoOIDList, new clsThirdDeviceStatusInfoSNMPVarBinding());
				//ログ設定
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "getOIDs and Sort passed.");

			}
			catch(Exception e)
			{
				// There is only a generic handler, so every failure here, including a DPException
				// from the cache, comes out as 262150.
				DPException de = new DPException("Failed getOIDForStatus for third device.",262150,e);
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,   
										 String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
				throw de;
			}
			finally
			{

		    	DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
				}
			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
												prefix + String.format("return value = [%s]", lstThirdDeviceStatusInfoOIDList));
			return lstThirdDeviceStatusInfoOIDList;
		
		}
	}
	
	/**
	 * Builds one clsStatusInfo from the product name, serial number and polled status bindings.
	 * The name and serial go straight to calStatusInfo and also appear in the Debug parameter
	 * entry.
	 */
	public clsStatusInfo formatStatusData(String sProductName,String serialNumber,List <clsThirdDeviceStatusInfoSNMPVarBinding> values) throws DPException
	{
		synchronized(lockObj)
		{
			String params			= "";
			String prefix			= "";
			calculateThirdDeviceFormula objCalThirdDeviceFormula = null;
			clsStatusInfo ret = null;
			
			try
			{
            	params = String.format("ProductName = [%s], serialNumber = [%s], values = [%s]",sProductName,serialNumber,values);
            	prefix =  String.format(LOG_CLASSMETHOD_FORMAT,className ,Thread.currentThread().getStackTrace()[1].getMethodName()  );
            	DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method begin.");
            	DevicePluginLogger.write(enumLogType.Debug, enumDPModuleID.ProductsPlugin, prefix + "Params:" + params);

				objCalThirdDeviceFormula = new calculateThirdDeviceFormula();
				// A new calculator is made for each call, so no instance state of the calculator
				// carries over between status requests.
				ret= objCalThirdDeviceFormula.calStatusInfo(sProductName, serialNumber, values);
				
			}
			
			catch(DPException de)
			{
				DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin, 
						 						String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(), de);
				throw de;
			}						
			catch(Exception e)
			{
				// Non-DPException failures are wrapped as 262181; a DPException from calStatusInfo
				// is rethrown by the handler above with its own code.
				DPException de = new DPException("Failed formatStatusData.",262181,e);
				 DevicePluginLogger.write(enumLogType.Error,enumDPModuleID.ProductsPlugin,   
                         String.format(LOG_EX_FORMAT, prefix, params), de.getErrorCode(),de);
				throw de;
			}
			finally
			{
				DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, prefix + "Method end.");
			}

			DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.ProductsPlugin, 
												prefix + String.format("return value = [%s]", ret));
			return ret;
		}
	}
	
	
	/*******************************************************************************
	 * 関数名：OpenProductsThirdDevoce
	 * 引数 ：MaxCacheCount,ProductsFilePath
	 * 戻り値 ：現在はなし
	 *******************************************************************************/
	
	private void OpenProductsThirdDevoce(int MaxCacheCount,String ProductsFilePath) throws DPException
	{
		// Builds the cache manager from the size and path that open has already validated. If the
		// constructor throws, the field keeps its previous value, and open clears the flag and
		// wraps the failure.
		cacheThirdDevice = new ThirdDeviceProductCacheManager(MaxCacheCount,ProductsFilePath);
	}
	
	
}
