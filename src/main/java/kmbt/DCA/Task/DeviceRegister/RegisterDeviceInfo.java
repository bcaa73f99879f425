/*
 * Holds one cached job of the device registration task: when it may run, how many retries remain,
 * the CSV paths for new and updated devices, their success flags, and the device list and maps.
 * RegisterDeviceQueue.getRetryJob reads getExecutionTime and getRetryCount to decide which queued
 * job to hand out. Every field starts non-null (empty strings, empty collections, the creation
 * time), so readers need no null checks unless a setter stores null. Setters store the references
 * they are given, so the caller and this object share the same lists and maps.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kmbt.DCA.Common.EnDCAFunctionType;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;

/**デバイス情報クラス：管理対象デバイス登録タスクモジュールのキャッシュ保持用
 * 
 */
public class RegisterDeviceInfo
{
	/**DCA機能実行種別（デバイスチェック用）
	 * 
	 * @return　DCA機能実行種別
	 */
	public EnDCAFunctionType getDCAFunctionType()
	{
		return m_enDCAFunctionType;
	}
	
	/**DCA機能実行種別（デバイスチェック用）
	 * 
	 * @param enValue DCA機能実行種別
	 */
	public void setDCAFunctionType(EnDCAFunctionType enValue)
	{
		m_enDCAFunctionType = enValue;
	}
	
	
	/**デバイス登録リトライ回数
	 * 
	 * @return　デバイス登録リトライ回数
	 */
	public int getRetryCount()
	{
		return m_nRetryCount;
	}
	
	/**デバイス登録リトライ回数
	 * 
	 * @param nValue デバイス登録リトライ回数
	 */
	public void setRetryCount(int nValue)
	{
		m_nRetryCount = nValue;
	}
	
	/**登録実行時間
	 * 
	 * @return
	 */
	public Date getExecutionTime()
	{
		return m_dtExecutionTime;
	}
	
	/**登録実行時間
	 * 
	 * @param dtValue
	 */
	public void setExecutionTime(Date dtValue)
	{
		m_dtExecutionTime = dtValue;
	}
	
	/**デバイス登録CSVファイルパス
	 * 
	 * @return
	 */
	public String getRegisterDeviceCSVFilepath()
	{
		return m_sRegisterDeviceCSVFilepath;
	}
	
	/**デバイス登録CSVファイルパス
	 * 
	 * @param sValue
	 */
	public void setRegisterDeviceCSVFilepath(String sValue)
	{
		m_sRegisterDeviceCSVFilepath = sValue;
	}
	
	/**デバイス更新CSVファイルパス
	 * 
	 * @return
	 */
	public String getUpdateDeviceCSVFilepath()
	{
		return m_sUpdateDeviceCSVFilepath;
	}
	
	/**デバイス更新CSVファイルパス
	 * 
	 * @param sValue
	 */
	public void setUpdateDeviceCSVFilepath(String sValue)
	{
		m_sUpdateDeviceCSVFilepath = sValue;
	}

	/**デバイス情報更新成否
	 * @return
	 */
	public boolean getUpdateSuccess()
	{
		return m_bUpdateSuccess;
	}

	/**デバイス情報更新成否
	 * @param bValue
	 */
	public void setUpdateSuccess(boolean bValue)
	{
		m_bUpdateSuccess = bValue;
	}

	/**デバイス情報新規登録成否
	 * @return
	 */
	public boolean getRegisterSuccess()
	{
		return m_bRegisterSuccess;
	}

	/**デバイス情報新規登録成否
	 * @param bValue
	 */
	public void setRegisterSuccess(boolean bValue)
	{
		m_bRegisterSuccess = bValue;
	}

	/**管理対象機器リスト
	 * 
	 * @return
	 */
	public List<DeviceInfo> getManagedDeviceList()
	{
		return m_lstManagedDeviceList;
	}
	
	/**管理対象機器リスト
	 * 
	 * @param lstValue
	 */
	public void setManagedDeviceList(List<DeviceInfo> lstValue)
	{
		m_lstManagedDeviceList = lstValue;
	}
	
	/**デバイス登録リストMap
	 * 
	 * @return
	 */
	public HashMap<String, DeviceInfo> getRegisterDevicesMap()
	{
		return m_mapRegisterDevices;
	}
	
	/**デバイス登録リストMap
	 * 
	 * @param mapValue
	 */
	public void setRegisterDevicesMap(HashMap<String, DeviceInfo> mapValue)
	{
		m_mapRegisterDevices = mapValue;
	}
	
	/**デバイス更新リストMap
	 * 
	 * @return
	 */
	public HashMap<String, DeviceInfo> getUpdateDevicesMap()
	{
		return m_mapUpdateDevices;
	}
	
	/**デバイス更新リストMap
	 * 
	 * @param mapValue
	 */
	public void setUpdateDevicesMap(HashMap<String, DeviceInfo> mapValue)
	{
		m_mapUpdateDevices = mapValue;
	}
	
	/**文字コード変換済ベンダーデバイス情報ファイル格納先フォルダパス
	 * 
	 * @return
	 */
	public String getThirdDeviceMIBDataFolderPath()
	{
		return m_sThirdDevMIBDataFolderPath;
	}
	
	/**文字コード変換済ベンダーデバイス情報ファイル格納先フォルダパス
	 * 
	 * @param sValue　格納先フォルダパス
	 */
	public void setThirdDeviceMIBDataFolderPath(String sValue)
	{
		m_sThirdDevMIBDataFolderPath = sValue;
	}
	
	
	
	
	/**
	 * Defaults to DeviceRegister, so a new job is marked as a registration run unless changed.
	 */
	private EnDCAFunctionType m_enDCAFunctionType = EnDCAFunctionType.DeviceRegister;
	
	/**
	 * Starts at zero, which getRetryJob treats as no retries left, so a job is never picked for
	 * retry until this is set above zero.
	 */
	private int m_nRetryCount = 0;
	
	/**
	 * Set to the creation time; getRetryJob picks the job only once this is strictly before the
	 * current time, so an untouched job becomes due almost at once.
	 */
	private Date m_dtExecutionTime = new Date();
	
	private String m_sRegisterDeviceCSVFilepath = "";
	
	private String m_sUpdateDeviceCSVFilepath = "";
	
	/**
	 * Both success flags start false and change only through their setters.
	 */
	private boolean m_bUpdateSuccess = false;
	
	private boolean m_bRegisterSuccess = false;
	
	private List<DeviceInfo> m_lstManagedDeviceList = new ArrayList<DeviceInfo>();
	
	/**
	 * Declared as HashMap but built as LinkedHashMap, so iteration follows insertion order;
	 * replacing it through the setter with a plain HashMap loses that order. A duplicate key
	 * replaces the earlier DeviceInfo.
	 */
	private HashMap<String, DeviceInfo> m_mapRegisterDevices = new LinkedHashMap<String, DeviceInfo>();
	
	/**
	 * Same ordering and duplicate-key rules as the register map.
	 */
	private HashMap<String, DeviceInfo> m_mapUpdateDevices = new LinkedHashMap<String, DeviceInfo>();
	
	private String m_sThirdDevMIBDataFolderPath = "";
	
}
