/*
 * Keeps the list of devices not found on the network, each a MAC address with the date it was
 * first missed, and lets callers add, remove and deep-copy entries. Every access takes one static
 * lock shared by all instances. Methods do not throw: they return false or null and leave an
 * ErrorInfo that getErrorInfo reads, and successful calls leave the last error in place.
 */
package kmbt.DCA.Task.NetworkDevExistCheck;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.DevNotFoundHistSetting.DCADeviceInfo;
import kmbt.DCA.Logging.DCALogManager;

public class NotFoundDeviceInfo
{

	/** not_found_device_list*/
	private List<DCADeviceInfo> m_lstDeviceInfo;

	/** 排他処理用オブジェクト*/
	private static Object m_lock = new Object();

	/** エラー発生時のエラー情報*/
	private ErrorInfo m_objErrorInfo;

	/**
	 * エラー情報取得メソッド
	 * 
	 * @return ErrorInfo
	 */
	ErrorInfo getErrorInfo()
	{
		return this.m_objErrorInfo;
	}

	/**
	 * Get Device List
	 * @return List<DCADeviceInfo> (null if not set)
	 */
	 List<DCADeviceInfo> getDevList()
	{
		// Returns the stored list itself, not a copy; getDCADevInfoListClone gives a snapshot
		// instead.
		synchronized (m_lock)
		{
			return m_lstDeviceInfo;
		}
	}

	/**
	 * Set Not Found Device List
	 * @param List<DCADeviceInfo>
	 */
	void setNotFoundDevList(List<DCADeviceInfo> lstDeviceInfo)
	{
		synchronized (m_lock)
		{
			m_lstDeviceInfo = lstDeviceInfo;
		}
	}

	/**
	 * コンストラクタ
	 */
	public NotFoundDeviceInfo()
	{
		this.m_lstDeviceInfo = null;
	}

	/**
	 * コンストラクタ
	 */
	public NotFoundDeviceInfo(List<DCADeviceInfo> lstDeviceInfo)
	{
		this.m_lstDeviceInfo = lstDeviceInfo;
	}

	/**
	 * Returns true when it removes an entry whose MAC matches ignoring case, false when no entry
	 * matches, and null for a null or empty MAC or after an exception. Only the first match is
	 * removed, so two entries with the same MAC need two calls.
	 */
	public Boolean deleteDevice(String sMacAddress)
	{
		try
		{
			synchronized (m_lock)
			{
				if (sMacAddress != null && !sMacAddress.isEmpty())
				{

					// If no list was ever set, size() throws, and the general handler records
					// 17921.
					for (int nLoop = 0; nLoop < m_lstDeviceInfo.size(); nLoop++)
					{

						if (m_lstDeviceInfo.get(nLoop).getMacAddress()
								.equalsIgnoreCase(sMacAddress) == true)
						{
							this.m_lstDeviceInfo.remove(nLoop);
							return true;
						}
					}
				}
				else
				{
					this.m_objErrorInfo = new ErrorInfo(
							17918,
							"deleteDevice(): Invalid Input :sMacAddress : ="
									+ sMacAddress);
					return null;
				}
			}
			return false;
		}
		catch (UnsupportedOperationException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(
					17919,
					ex);
		}
		catch (IndexOutOfBoundsException ex)
		{
			this.m_objErrorInfo = new ErrorInfo(
					17920,
					ex);
		}
		catch (Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(
					17921, ex);
		}
		return null;
	}

	/**
	 * Appends a new entry without looking for an existing entry with the same MAC. It returns
	 * false with 17922 or 17923 for bad input, and false with 17924 if the add throws, e.g. when
	 * no list was set.
	 */
	public boolean addDevice(String sMacAddress, Date objDate)
	{

		DCADeviceInfo objDevInfo = null;

		try
		{
			synchronized (m_lock)
			{

				if (sMacAddress != null && !sMacAddress.isEmpty())
				{

					if (objDate != null)
					{

						objDevInfo = new DCADeviceInfo();

						objDevInfo.setMacAddress(sMacAddress);

						objDevInfo.setNotFoundSince(objDate);

						this.m_lstDeviceInfo.add(objDevInfo);
					}
					else
					{
						this.m_objErrorInfo = new ErrorInfo(
								17923,
								"addDevice(): Invalid Input :objDate : ="
										+ objDate);
						return false;
					}
				}
				else
				{
					this.m_objErrorInfo = new ErrorInfo(
							17922,
							"addDevice(): Invalid Input :sMacAddress : ="
									+ sMacAddress);
					return false;
				}
			}
			return true;
		}
		catch (Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(
					17924, ex);
			return false;
		}
	}

	/**
	 * Clone DCADeviceInfo List
	 * @return List<DCADeviceInfo> if ok, null on error
	 */
	public List<DCADeviceInfo> getDCADevInfoListClone()
	{

		try
		{
			synchronized (m_lock)
			{
				List<DCADeviceInfo> lstCloneList = new ArrayList<DCADeviceInfo>();
				DCADeviceInfo objOrgDevInfo = null;
				DCADeviceInfo objNewDevInfo = null;

				// A list that was never set returns null, the same value as the error return,
				// while an empty list returns a new empty list.
				if (m_lstDeviceInfo == null)
				{
					return null;
				}

				if (m_lstDeviceInfo.isEmpty() == true)
				{
					return lstCloneList;
				}

				for (int nIndex = 0; nIndex < m_lstDeviceInfo.size(); nIndex++)
				{
					objOrgDevInfo = m_lstDeviceInfo.get(nIndex);

					objNewDevInfo = new DCADeviceInfo();
					// Copies the MAC and date into new objects, so callers can change the copy
					// without touching the shared list. A null MAC or date in any entry throws,
					// and the whole call then returns null.
					objNewDevInfo.setMacAddress(new String(objOrgDevInfo
							.getMacAddress()));
					objNewDevInfo.setNotFoundSince(new Date(objOrgDevInfo
							.getNotFoundSince().getTime()));

					lstCloneList.add(objNewDevInfo);
					objNewDevInfo = null;
				}
				return lstCloneList;
			}
		}
		catch (Exception ex)
		{
			this.m_objErrorInfo = new ErrorInfo(
					19044,
					ex);
			DCALogManager.Error("Network Device Existance Check Task\t"
					+ "NotFoundDeviceInfo_getDCADevInfoListClone(): Exception occured.",
					this.m_objErrorInfo.getDetailErrorCode(), this.m_objErrorInfo.getException());
			return null;
		}
	}

}
