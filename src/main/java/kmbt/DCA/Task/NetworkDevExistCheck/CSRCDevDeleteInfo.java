/*
 * Holds the state of one CSRC device delete job so that it can wait in CSRCDevDeleteInfoQueue and
 * be retried. It keeps the TSV path, the retry counter and next run time that the queue's
 * getRetryJob checks, the checked and to-delete device lists, the NotFoundDeviceInfo used for the
 * DCA-side retry, and a flag telling whether counter data may be deleted. Setters store the given
 * references as they are, so a caller that later changes a list also changes this object.
 */
package kmbt.DCA.Task.NetworkDevExistCheck;

import java.util.Date;
import java.util.List;

import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;

public class CSRCDevDeleteInfo
{

	/** CSRCDevDelete.tsvファイルパス*/
	private String m_sCSRCDevDeleteFilePath = null;

	/** 現在のリトライ回数*/
	private int m_nCurrentRetryCount = 0;

	/** 次回実行日時*/
	private Date m_dtExecutionTime = null;

	/** CSRCデータと、DCAデータのチェック済みデバイスのIPリスト*/
	private List<DeviceInfo> m_lstDevInfo = null;

	/** CSRCのデバイス削除APIを呼び出すIPリスト*/
	private List<DeviceInfo> m_lstDevDelFromCSRC = null;

	/** CSRCリトライ時、DCAリトライ用デバイス情報*/
	private NotFoundDeviceInfo m_objNotFoundDevInfo = null;
	
	/** CSRCデータ削除の可否フラグ*/
	private boolean m_bDeleteCounterData = false;

	/**
	 * コンストラクタ
	 */
	public CSRCDevDeleteInfo()
	{
		// Sets the flag to false explicitly, so a new job does not allow counter data deletion
		// until setDeleteCounterDataStatus(true) is called.
		CSRCDevDeleteInfo.this.setDeleteCounterDataStatus(false);
	}

	public String getCSRCDevDeleteTSVFilePath()
	{
		return m_sCSRCDevDeleteFilePath;
	}

	public void setCSRCDevDeleteTSVFilePath(String sCSRCDevDeleteFilePath)
	{
		m_sCSRCDevDeleteFilePath = sCSRCDevDeleteFilePath;
	}

	public int getCurrentRetryCount()
	{
		return m_nCurrentRetryCount;
	}

	public void setCurrentRetryCount(int nCurrentRetryCount)
	{
		m_nCurrentRetryCount = nCurrentRetryCount;
	}

	/**
	 * getRetryJob calls before() on this value, so any job placed in the queue needs a non-null
	 * time.
	 */
	public Date getNextExecutionTime()
	{
		return m_dtExecutionTime;
	}

	public void setNextExecutionTime(Date dtExecutionTime)
	{
		m_dtExecutionTime = dtExecutionTime;
	}

	public List<DeviceInfo> getDeviceInfoList()
	{
		return m_lstDevInfo;
	}

	public void setDeviceInfoList(List<DeviceInfo> lstDevInfo)
	{
		this.m_lstDevInfo = lstDevInfo;
	}

	public List<DeviceInfo> getCSRCDevDeleteList()
	{
		return m_lstDevDelFromCSRC;
	}

	public void setCSRCDevDeleteList(List<DeviceInfo> lstDevInfo)
	{
		this.m_lstDevDelFromCSRC = lstDevInfo;
	}

	public NotFoundDeviceInfo getNotFoundDevInfo()
	{
		return m_objNotFoundDevInfo;
	}

	public void setNotFoundDevInfo(NotFoundDeviceInfo objNotFoundDevInfo)
	{
		this.m_objNotFoundDevInfo = objNotFoundDevInfo;
	}
	
	public boolean getDeleteCounterDataStatus()
	{
		return m_bDeleteCounterData;
	}
	
	public void setDeleteCounterDataStatus(boolean bDeleteCounterData)
	{
		this.m_bDeleteCounterData = bDeleteCounterData;
	}
}
