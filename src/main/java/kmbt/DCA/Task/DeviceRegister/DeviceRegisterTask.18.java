/*
 * Filters a pending device-registration job against the server's web interface before writing it
 * out. filterDeviceRegisteredWithOtherDCA drives the flow: getDeviceIDListFrmMap collects IDs from
 * the job's map, getAlreadyRegisteredDeviceIDs asks the server which of them another DCA in the
 * same center holds, and those devices are moved out of the job. createFilterRegistDevTSV then
 * writes what is left. Every failure path sets m_objErrorInfo, or m_nErrorCode for retryable
 * communication errors, and returns false or null. The job map and the edit and delete lists are
 * changed in place, so the caller reads them after the call.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kmbt.DCA.CSRCWebIF.EnErrorType;
import kmbt.DCA.CSRCWebIF.ServiceStub;
import kmbt.DCA.CSRCWebIF.WebIFException;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.DCAOperateMode;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.DevCSRCDataHelper.DevInfoCSRCDataReader;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.DCA.TcpIpComm.DataType;

public class DeviceRegisterTask implements Runnable {
	
	/**
	 * Holds the most recent failure. Each failing step overwrites it, so after a false or null
	 * return it describes the step that failed.
	 */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Must be set before filtering runs. If it is null, the call to getRegisterDevicesMap throws a
	 * NullPointerException, which is caught as error 19111. Its map is shrunk in place by the
	 * filter.
	 */
	private RegisterDeviceInfo m_objCurrentJob;
	/**
	 * Read once per device in createFilterRegistDevTSV to pick the permanent or the temporary
	 * register writer. Being volatile, a change made by another thread is seen by the next device.
	 */
	private volatile boolean m_bAutoRegist;
	/**
	 * The filter removes entries here by DeviceInfo equality, using the object taken out of the
	 * job map.
	 */
	private List<DeviceInfo> m_lstEditManagedDevcInfo;
	/**
	 * The filter appends one ID for each device found registered with another DCA. The list must
	 * be non-null before filtering runs.
	 */
	private List<String> m_lstDeleteManagedDeviceID;
	/**
	 * Kept parallel to m_lstDeleteManagedDeviceID: entry n is the job map's value for ID n.
	 */
	private List<DeviceInfo> m_lstDeleteManagedDeviceInfo;
	/**
	 * Set only when the web call fails with CSRCCommFailErr or DCAAdapterMailSendErr. All other
	 * failures go to m_objErrorInfo instead.
	 */
	private int m_nErrorCode;
		
	/**
	 * Takes IDs from the map's values, not its keys, and skips null values and null IDs. An empty
	 * map gives an empty list. A null map or any caught exception gives null, with errors 19121 to
	 * 19127.
	 */
	private List<String> getDeviceIDListFrmMap(HashMap<String,DeviceInfo> mapper)
	{
		DeviceInfo objDevInfo = null;
		String sDevID = null;
		List<String> lstDeviceId = null;
		try
		{
			if(mapper == null)
			{
				m_objErrorInfo = new ErrorInfo(19121, "Mapper is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): Mapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			lstDeviceId = new ArrayList<String>();
			Map<String, DeviceInfo> HashMap = mapper;
			for(Map.Entry<String, DeviceInfo> entry : HashMap.entrySet())
			{
				objDevInfo = null;
				objDevInfo = entry.getValue();
				if(objDevInfo == null)
				{
					continue;
				}
				
				sDevID = objDevInfo.getDeviceID();
				if(sDevID == null)
				{
					continue;
				} 
				
				lstDeviceId.add(sDevID);
			}
			return lstDeviceId;
		}
		catch(IllegalStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(19122, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): IllegalStateException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(19123, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): UnsupportedOperationException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(19124, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): ClassCastException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(19125, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): IllegalArgumentException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(19126, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): NullPointerException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19127, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getDeviceIDListFrmMap(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			
		}
		return null;
	}

	/**
	 * Returns A minus D, and in ERP mode also minus B. A is the IDs reported as registered with
	 * another DCA, D is the IDs the default DCA returns for GetDevice, and B is the IDs reported
	 * as unregistered elsewhere. Example in ERP mode: A=[d1,d2,d3], D=[d2], B=[d3] gives [d1]. It
	 * returns null on failure and an empty list when nothing is to be filtered.
	 */
	private List<String> getAlreadyRegisteredDeviceIDs(WebIFWrapper objWebIFWrapper, List<String> lstDeviceIDsToCheck, DataType<Boolean> objAddToRetryOtherDCAFilter)
	{
		List<String> lstAlreadyRegistDeviceIDs = null;
		// For ERP device registration
		List<String> lstOtherDCANotRegisteredDevID = null;
		byte[] abtDeviceRegWithOtherDCA = null;
		byte[] abtNotRegDeviceWithOtherDCA = null;
		DevInfoCSRCDataReader objDataReader = null;
		SQLite_AppSettingManager objAppSetingSqliteMng = null;
		DCAOperateMode objDCAOpMode = null;				
		try
		{
			if(lstDeviceIDsToCheck == null)
			{
				m_objErrorInfo = new ErrorInfo(19119, "lstDeviceIDsToCheck is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): lstDeviceIDsToCheck is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			// No IDs means nothing to query. The empty list is a success, so the caller filters
			// nothing and still writes the file.
			if(lstDeviceIDsToCheck.size() <= 0)
			{
				DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): lstDeviceIDsToCheck is empty.");
				return new ArrayList<String>();
			}
			
			try
			{
				abtDeviceRegWithOtherDCA = objWebIFWrapper.getDCADeviceData(ServiceStub.EDCARecvDataType.GetDeviceInSameCenterExceptMe, lstDeviceIDsToCheck, true);
				// An empty reply means no device is held elsewhere, so the later steps are
				// skipped.
				if((abtDeviceRegWithOtherDCA == null) || (abtDeviceRegWithOtherDCA.length== 0))
				{
					return new ArrayList<String>();
				}
			}
			catch(WebIFException ex)
			{
				// On communication or mail send errors, mark the filter for retry.
				if(ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)
				{
					objAddToRetryOtherDCAFilter.setValue(true);
					m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): WebIFException occurred. EnErrorType: " + ex.getErrorInfo().getErrorType(),ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
					return null;
				}
				else
				{
					m_objErrorInfo = ex.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): WebIFException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return null;
				}
			}
			
			objDataReader = new DevInfoCSRCDataReader();
			// The same parser is used for all three replies. A null result means the bytes could
			// not be parsed, and the reader's own error info is copied.
			lstAlreadyRegistDeviceIDs = objDataReader.GetRegDevIdInSameCenterExceptMe(abtDeviceRegWithOtherDCA);
			if (lstAlreadyRegistDeviceIDs == null)
			{
				m_objErrorInfo = objDataReader.getErrorInfo();
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): Failed to convert byte[] to List<String>", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// The operate mode decides whether the extra unregistered-device query and its
			// subtraction happen.
			objDCAOpMode = objAppSetingSqliteMng.getDCASettingMode();
			if (objDCAOpMode == null)
			{
				m_objErrorInfo = objAppSetingSqliteMng.getErrorInfo();
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): Failed to get DCA setting mode", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return null;
			}
			if (objDCAOpMode.getOperateMode() == EnOperateMode.ERP)
			{
				try 
				{		
					// Only in ERP mode. An empty reply here also returns an empty list from the
					// method, so nothing at all is filtered in that case.
					abtNotRegDeviceWithOtherDCA = objWebIFWrapper.getDCADeviceData(ServiceStub.EDCARecvDataType.GetUnRegDevInSameCenterExceptMe, lstDeviceIDsToCheck,true);
					if((abtNotRegDeviceWithOtherDCA == null) || (abtNotRegDeviceWithOtherDCA.length== 0))
					{
						return new ArrayList<String>();
					}
				}catch(WebIFException ex)
				{
					// On communication or mail send errors, mark the filter for retry.
					if(ex.getErrorInfo().getErrorType() == EnErrorType.CSRCCommFailErr || ex.getErrorInfo().getErrorType() == EnErrorType.DCAAdapterMailSendErr)
					{
						objAddToRetryOtherDCAFilter.setValue(true);
						m_nErrorCode = ex.getErrorInfo().getDetailErrorCode();
						DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): WebIFException occurred. EnErrorType: " + ex.getErrorInfo().getErrorType(),ex.getErrorInfo().getDetailErrorCode(), ex.getErrorInfo().getException());
						return null;
					}
					else
					{
						m_objErrorInfo = ex.getErrorInfo();
						DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): WebIFException occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
						return null;
					}
				}
				
				// A fresh reader is made, and it is the one reused for the default-DCA reply
				// below.
				objDataReader = new DevInfoCSRCDataReader();
				// Devices not registered with other DCAs
				lstOtherDCANotRegisteredDevID = objDataReader.GetRegDevIdInSameCenterExceptMe(abtNotRegDeviceWithOtherDCA);

				if (lstOtherDCANotRegisteredDevID == null)
				{
					m_objErrorInfo = objDataReader.getErrorInfo();
					DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): Failed to convert byte[] to List<String>", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
					return null;
				}
			}
			// Exceptions from this call are not caught locally, so any failure, a WebIFException
			// included, reaches the outer catch as error 19120 and does not set the retry flag.
			byte[] abtDefaultDCADeviceData = objWebIFWrapper.getDefaultDCADeviceData(ServiceStub.EDCARecvDataType.GetDevice, lstDeviceIDsToCheck,true);
			List<String> lstDi = null;
			if((abtDefaultDCADeviceData != null) && (abtDefaultDCADeviceData.length > 0))
			{
				// If this reply is empty, lstDi stays null and no IDs are subtracted for the
				// default DCA.
				lstDi = objDataReader.GetRegDevIdInSameCenterExceptMe(abtDefaultDCADeviceData);
			}	
			// Remove the devices returned by EDCARecvDataType.GetDevice from the list.
			if((lstAlreadyRegistDeviceIDs != null) && (lstAlreadyRegistDeviceIDs.size() > 0))
			{
				if((lstDi != null) && (lstDi.size() > 0))
				{
					for (String devid : lstDi) {
						// The index is stepped back after each removal, so adjacent duplicates are
						// all removed. Example: [x,x,y] with devid x removes index 0, steps back
						// to -1 and re-checks index 0, which leaves [y].
						for(int i=0;i< lstAlreadyRegistDeviceIDs.size();i++)
						{
							if(devid.equals(lstAlreadyRegistDeviceIDs.get(i)))
							{
								lstAlreadyRegistDeviceIDs.remove(i);
								i--;// Since one element is removed, decrement the index as it is iterated again.
							}
						}
					}
				}
			}
			// In ERP mode, also remove the devices not registered with other DCAs.
			if ((objDCAOpMode.getOperateMode() == EnOperateMode.ERP) &&
				(lstAlreadyRegistDeviceIDs != null) && (lstAlreadyRegistDeviceIDs.size() > 0) &&
				(lstOtherDCANotRegisteredDevID != null) && (lstOtherDCANotRegisteredDevID.size() > 0))
			{
				for (String devid : lstOtherDCANotRegisteredDevID) 
				{						
					// Uses the same step-back removal as above, so every copy of an ID reported as
					// unregistered elsewhere is removed.
					for(int i=0;i< lstAlreadyRegistDeviceIDs.size();i++)
					{
						if(devid.equals(lstAlreadyRegistDeviceIDs.get(i)))
						{
							lstAlreadyRegistDeviceIDs.remove(i);
							i--; // Since one element is removed, decrement the index as it is iterated again.
						}
					}
				}
				// Both returns give the same list, already reduced in place.
				return lstAlreadyRegistDeviceIDs;
			}
			return lstAlreadyRegistDeviceIDs;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19120, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getAlreadyRegisteredDeviceIDs(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
			return null;
		}
	}

	/**
	 * Writes every non-null device in the map with the writer chosen by m_bAutoRegist. It stops at
	 * the first failed write and returns false, and devices written before that point stay
	 * written. An empty map returns true without writing anything.
	 */
	private boolean createFilterRegistDevTSV(HashMap<String, DeviceInfo> mapper)
	{
		DeviceInfo objDevInfo = null;
		try
		{
			if(mapper == null)
			{
				m_objErrorInfo = new ErrorInfo(19116, "Mapper is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): Mapper is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			Map<String, DeviceInfo> HashMap = mapper;
			for(Map.Entry<String, DeviceInfo> entry : HashMap.entrySet())
			{
				objDevInfo = null;
				objDevInfo = entry.getValue();
				if(objDevInfo == null)
				{
					continue;
				}
				
				// The flag is read for each device, so a change during the loop can split one job
				// across both files.
				if (m_bAutoRegist == true)
				{
					if (!writeToRegisterDeviceCSV(objDevInfo))
					{
						return false;
					}
					DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): " + objDevInfo.getDeviceID() + " added to Device Register TSV File.");
				}
				else
				{
					if (!writeToTempRegisterDeviceCSV(objDevInfo))
					{
						return false;
					}
					DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): " + objDevInfo.getDeviceID() + " added to Device Temp Register CSV File.");
				}				
			}
			return true;
		}
		catch(IllegalStateException ex)
		{
			m_objErrorInfo = new ErrorInfo(19117, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): IllegalStateException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());			
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19118, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->createFilterRegistDevTSV(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());			
		}
		return false;
	}
	
	/**
	 * Filters the job and writes the result to the register file. It returns false on any failure.
	 * objAddToRetryOtherDCAFilter is set to true only when the server query fails with a
	 * communication or mail-send error, which lets the caller tell a retryable failure from a hard
	 * one.
	 */
	private boolean filterDeviceRegisteredWithOtherDCA(WebIFWrapper objWebIFWrapper, DataType<Boolean> objAddToRetryOtherDCAFilter)
	{
		List<String> lstDeviceIDsToCheck = null;
		List<String> lstAlreadyRegisteredDeviceList = null;
		try
		{	
			if(objWebIFWrapper == null)
			{
				m_objErrorInfo = new ErrorInfo(19108, "WebIFWrapper object is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): WebIFWrapper object is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			if(objAddToRetryOtherDCAFilter == null)
			{
				m_objErrorInfo = new ErrorInfo(19109, "objAddToRetryOtherDCAFilter is null.");
				DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): objAddToRetryOtherDCAFilter is null.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
				return false;
			}
			
			// The IDs come from the map's values, while the removals below look them up as keys.
			// The map therefore has to be keyed by device ID for these removals to find their
			// entries.
			lstDeviceIDsToCheck = getDeviceIDListFrmMap(m_objCurrentJob.getRegisterDevicesMap());
			if (lstDeviceIDsToCheck == null)
			{
				// Error info already logged
				return false;
			}
			
			// An empty result is a success: nothing is removed and the whole map is written.
			lstAlreadyRegisteredDeviceList = getAlreadyRegisteredDeviceIDs(objWebIFWrapper, lstDeviceIDsToCheck, objAddToRetryOtherDCAFilter);
			if (lstAlreadyRegisteredDeviceList == null)
			{
				// Error info already logged
				return false;
			}
			
			String sDevIDKey = null;
			DeviceInfo objRemData;
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): Count of DeviceID Registered with other DCA = " + lstAlreadyRegisteredDeviceList.size());
			if (lstAlreadyRegisteredDeviceList.size() > 0)
			{
				for(int nIndex = 0; nIndex < lstAlreadyRegisteredDeviceList.size(); nIndex++)
				{
					sDevIDKey = lstAlreadyRegisteredDeviceList.get(nIndex);
					DCALogManager.Info("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): DeviceID Registered with other DCA " + nIndex + " : "  + sDevIDKey);
					// The ID and its DeviceInfo are recorded before the map entry is removed,
					// because the removal is what drops it from the job.
					m_lstDeleteManagedDeviceID.add(sDevIDKey);	
					m_lstDeleteManagedDeviceInfo.add(m_objCurrentJob.getRegisterDevicesMap().get(sDevIDKey));
					// The value returned by remove is the same object that is then removed from
					// the edit list.
					objRemData = m_objCurrentJob.getRegisterDevicesMap().remove(sDevIDKey);
					m_lstEditManagedDevcInfo.remove(objRemData);
				}			
			}	
			DCALogManager.Info("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): Count of Devices to be added to TSV file after filtering = " + m_objCurrentJob.getRegisterDevicesMap().size());			
			// A write failure after devices were moved out still returns false. The delete and
			// edit lists keep their changes, because nothing is rolled back.
			if (!createFilterRegistDevTSV(m_objCurrentJob.getRegisterDevicesMap()))
			{
				return false;
			}
			
			return true;
		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(19112, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): IndexOutOfBoundsException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(19113, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): IllegalArgumentException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(19114, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): ClassCastException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(19115, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): UnsupportedOperationException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		catch(NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(19111, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): NullPointerException occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}		
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19110, ex);
			DCALogManager.Error("Device Register task\tDeviceRegisterTask--->filterDeviceRegisteredWithOtherDCA(): Exception occurred.",m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
		}
		// Reached only after one of the catches has recorded m_objErrorInfo.
		return false;
	}
	
}
