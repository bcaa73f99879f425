/*
 * Pairs a device's address and port with its SNMP settings for device search, holding its own
 * objects rather than the caller's. setDeviceBasicInfo builds a new clsDeviceInfo whose address is
 * resolved again through InetAddress, by host name or by numeric address depending on the
 * application's use-host-name setting. setSNMPSettingInfo rebuilds a v1 or v3 setting field by
 * field into a fresh object. Both setters log failures as warnings instead of throwing, so callers
 * must check the getters for null or incomplete data. Clone gives a shallow copy that shares both
 * held objects.
 */
package kmbt.DCA.Task.DeviceSearch;

import java.net.InetAddress;
import java.net.UnknownHostException;

import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.SQLite.AppSetting.SQLite_AppSettingManager;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceBasicData;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;

import org.snmp4j.smi.OID;

/*#################################################################################################
#  機能概説
#  1)デバイス検索のための基本情報とSNMP設定情報をセットで扱うクラスです。
#################################################################################################*/
public class DeviceBasiceSettingInfo implements Cloneable
{
	/**デバイス基本設定情報クラスを取得します。
	 * 
	 * @return デバイス基本設定情報クラス
	 */
	public clsDeviceBasicData getDeviceBasicInfo()
	{
		return m_objDeviceBasicData;
	}
	
	/**デバイス基本設定情報クラスを設定します。
	 * 
	 * @param objValue デバイス基本設定情報クラス
	 */
	public void setDeviceBasicInfo(clsDeviceBasicData objValue)
	{
		try
		{
			// Created before the null check and the address lookup, so if resolution throws, the
			// field keeps this object with no address or port set.
			m_objDeviceBasicData = new clsDeviceInfo();
			
			//ホスト名設定フラグの取得
			SQLite_AppSettingManager objAppSetingSqliteMng = null;
			InetAddress objInetAddr = null;
			
			//引数の初期チェック
			if (objValue == null)
			{
				// A null argument clears the held data instead of keeping the previous value.
				m_objDeviceBasicData = null;
				DCALogManager.Warn("Device Search Periodic Task\t DeviceBasicSettingInfo.setDeviceBasicInfo(objDeviceBasicData) : Object reference not set.");
				return;
			}
			
			objAppSetingSqliteMng = new SQLite_AppSettingManager();
			// With the host-name option on, the name is resolved again (getHostName and getByName
			// may both query DNS); otherwise the textual IP is parsed without a lookup. If the
			// source has no address, objInetAddr stays null and a null address is stored.
			if(objAppSetingSqliteMng.getUseHostName() == true)
			{
				if(objValue.getIPAddress() != null)
				{
					if(objValue.getIPAddress().getHostName() != null)
					{
						objInetAddr = InetAddress.getByName(new String(objValue.getIPAddress().getHostName()));
					}
				}
			}
			else
			{
				if(objValue.getIPAddress() != null)
				{
					if(objValue.getIPAddress().getHostAddress() != null)
					{
						objInetAddr = InetAddress.getByName(new String(objValue.getIPAddress().getHostAddress()));
					}
				}
			}
			
			m_objDeviceBasicData.setIPAddress(objInetAddr);
			m_objDeviceBasicData.setPort(objValue.getPort());
		}
		catch (UnknownHostException ex)
		{
			DCALogManager.Warn("Device Search Periodic Task\t DeviceBasicSettingInfo.setDeviceBasicInfo(objDeviceBasicData) : UnknownHostException occurred.");
		}
		catch (SecurityException ex)
		{
			DCALogManager.Warn("Device Search Periodic Task\t DeviceBasicSettingInfo.setDeviceBasicInfo(objDeviceBasicData) : SecurityException exception occurred.");
		}
		catch (Exception ex)
		{
			DCALogManager.Warn("Device Search Periodic Task\tDeviceBasicSettingInfo.setDeviceBasicInfo(objDeviceBasicData) : exception occurred.");
		}
	}
	
	/**SNMP設定情報クラスを取得します。
	 * 
	 * @return SNMP設定情報クラス
	 */
	public clsSNMPSetting getSNMPSettingInfo()
	{
		return m_objSNMPSetting;
	}
	
	/**SNMP設定情報クラスを設定します。
	 * 
	 * @param objValue SNMP設定情報クラス
	 */
	public void setSNMPSettingInfo(clsSNMPSetting objValue)
	{
		try
		{
			clsSNMPv1Setting objSNMPv1Setting = null;
			clsSNMPv3Setting objSNMPv3Setting = null;
			clsSNMPv1Setting objSNMP1Tmp = new clsSNMPv1Setting();
			clsSNMPv3Setting objSNMP3Tmp = new clsSNMPv3Setting();
			
			//引数の初期チェック
			if (objValue == null)
			{
				// A null argument clears the held setting.
				m_objSNMPSetting = objValue;
				DCALogManager.Warn("Device Search Periodic Task\t DeviceBasicSettingInfo.setSNMPSettingInfo(objSNMPSetting) : Object reference not set.");
				return;
			}
			
			// Setting types other than v1 or v3 match neither branch and leave the previous
			// setting in place.
			if(objValue instanceof clsSNMPv1Setting)
			{
				objSNMPv1Setting = (clsSNMPv1Setting)objValue;
				
				if(objSNMPv1Setting.getCommunityName() == null)
				{
					objSNMP1Tmp.setCommunityName(null);
				}
				else
				{
					// new String makes a separate object, so the held setting does not share the
					// caller's string instance.
					objSNMP1Tmp.setCommunityName(new String(objSNMPv1Setting.getCommunityName()));
				}
				objSNMP1Tmp.setRetryCount(objSNMPv1Setting.getRetryCount());
				objSNMP1Tmp.setTimeout(objSNMPv1Setting.getTimeout());
				
				m_objSNMPSetting = objSNMP1Tmp;
			}
			else if(objValue instanceof clsSNMPv3Setting)
			{
				objSNMPv3Setting = (clsSNMPv3Setting)objValue;
				if(objSNMPv3Setting.getAuthPassphrase() == null)
				{
					objSNMP3Tmp.setAuthPassphrase(null);
				}
				else
				{
					objSNMP3Tmp.setAuthPassphrase(new String(objSNMPv3Setting.getAuthPassphrase()));
				}
				if(objSNMPv3Setting.getAuthProtocol() == null)
				{
					objSNMP3Tmp.setAuthProtocol(null);
				}
				else
				{
					// OIDs are rebuilt from the source OID; null fields stay null.
					objSNMP3Tmp.setAuthProtocol(new OID(objSNMPv3Setting.getAuthProtocol()));
				}
				if(objSNMPv3Setting.getContextName() == null)
				{
					objSNMP3Tmp.setContextName(null);
				}
				else
				{
					objSNMP3Tmp.setContextName(new String(objSNMPv3Setting.getContextName()));
				}
				if(objSNMPv3Setting.getPrivPassphrase() == null)
				{
					objSNMP3Tmp.setPrivPassphrase(null);
				}
				else
				{
					objSNMP3Tmp.setPrivPassphrase(new String(objSNMPv3Setting.getPrivPassphrase()));
				}
				if(objSNMPv3Setting.getPrivProtocol() == null)
				{
					objSNMP3Tmp.setPrivProtocol(null);
				}
				else
				{
					objSNMP3Tmp.setPrivProtocol(new OID(objSNMPv3Setting.getPrivProtocol()));
				}
				objSNMP3Tmp.setRetryCount(objSNMPv3Setting.getRetryCount());
				objSNMP3Tmp.setSecurityLevel(objSNMPv3Setting.getSecurityLevel());
				if(objSNMPv3Setting.getSecurityName() == null)
				{
					objSNMP3Tmp.setSecurityName(null);
				}
				else
				{
					objSNMP3Tmp.setSecurityName(new String(objSNMPv3Setting.getSecurityName()));
				}
				objSNMP3Tmp.setTimeout(objSNMPv3Setting.getTimeout());
				
				// Assigned only after every field is copied, so an exception midway leaves the
				// previous setting in place.
				m_objSNMPSetting = objSNMP3Tmp;
			}
		}
		catch(Exception ex)
		{
			DCALogManager.Warn("Device Search Periodic Task\t DeviceBasicSettingInfo.setSNMPSettingInfo(objSNMPSetting) : Exception occurred.");
		}
	}
	
	private clsDeviceBasicData m_objDeviceBasicData = null;
	
	private clsSNMPSetting m_objSNMPSetting = null;
	
	//↓　clone()の利用を行う場合、以下が必要

	public DeviceBasiceSettingInfo Clone() throws CloneNotSupportedException
	{
		try
		{
			// Object.clone copies field references, so the copy shares the same device data and
			// SNMP setting objects; any failure returns null instead of throwing.
			return (DeviceBasiceSettingInfo)super.clone();
		}
		catch (Exception e)
		{
			return null;
		}
	}

}
