/*
 * Checks whether a queued device setting request already targets a given IP address by comparing
 * the address text against each entry.
 */
package kmbt.DCA.Queue;

import kmbt.DCA.Exception.QueueException;
import kmbt.DCA.Task.DeviceSearch.DeviceBasiceSettingInfo;

/**
 * 概要：デバイス基本情報設定要求をQueueするクラス。
 * 機能：
 * 1.デバイス情報Queueへのデバイス情報追加。 （Queue）
 * 2.Queue先頭からのデバイス情報取得。（Queue）
 * 3.Queueの要素数取得。（Queue）
 * 4.Queueの要素クリア。（Queue）
 * 5.エントリの存在性チェック。（本クラスに実装）
 */
public class DeviceBasicInfoQueue extends Queue<DeviceBasiceSettingInfo>
{
	/**
	 * 概要：Queueに対して、デバイス基本情報（主にIPアドレス）を基にQueueの要素が存在するかを調べる。
	 * 引数：string型のIPアドレス
	 * 戻値：デバイス情報が存在する場合はtrue,否の場合はfalse.
	 * 例外：Queue例外
	 */
	public boolean isContains(String sIPAddress) throws QueueException
	{
		DeviceBasiceSettingInfo objDevInfo = null;
		boolean bExist = false;
		try
		{
			// A null or empty address returns false rather than throwing.
			if(sIPAddress == null || sIPAddress.isEmpty())
			{
				return false;
			}
			
			synchronized(m_lock)
			{
				for(int nIndex = 0 ; nIndex < m_list.size() ; nIndex++)
				{
					objDevInfo = m_list.get(nIndex);
					// getHostAddress gives the numeric text form, so the argument must be written the
					// same way; a host name never matches.
					if(objDevInfo.getDeviceBasicInfo().getIPAddress().getHostAddress().equals(sIPAddress))
					{
						bExist = true;
						break;
					}
				}
			}
			return bExist;
		}
		catch(IndexOutOfBoundsException ex)
		{
			// キューでエラーが発生
			throw new QueueException(18135,ex);
		}
		catch(Exception ex)
		{
			// その他のエラー
			throw new QueueException(18136,ex);
		}
	}
	
}
