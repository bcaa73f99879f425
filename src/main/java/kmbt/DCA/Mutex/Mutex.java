/*
 * Gives each Mutex instance the lock object for a name from a static registry that all instances
 * share, and counts how many instances hold each name. getLock records the name on the instance
 * and either raises the count of an existing entry or adds a new entry; releaseLock lowers that
 * count, removes the entry at zero and clears the name. Both methods run under one static monitor,
 * so registry lookups and updates never interleave. An instance must call releaseLock before it
 * can call getLock again.
 */
package kmbt.DCA.Mutex;

import java.util.ArrayList;
import java.util.List;

import kmbt.DCA.Exception.MutexException;

public class Mutex {
	
	/**
	 * Static monitor that guards both the registry and each instance's name field.
	 */
	private static Object m_Lock = new Object();
	/**
	 * Created on the first getLock and shared by all instances.
	 */
	private static List<LockInfo> m_lstLock = null;
	
	/**
	 * Name this instance currently holds; null means none, which getLock requires and releaseLock
	 * restores.
	 */
	private String m_sLockName = null;
	
	
	/**
	 * 概要：指定のロック名称に対応するロックオブジェクトを取得する。
	 * 引数：ロック名称
	 * 戻値：ロックオブジェクト
	 * 例外：Mutex例外
	 */
	public Object getLock(String sLockName) throws MutexException
	{
		synchronized(m_Lock)
		{
			try
			{
				if(null != m_sLockName)
				{
					throw new MutexException("Lock is already assign.", 0);
				}
				
				m_sLockName = sLockName;
				
				int nIndex = 0;
				if(m_lstLock == null)
				{
					m_lstLock = new ArrayList<LockInfo>();
				}
				
				//!< Lockリストより、指定のLock名称が存在するかを確認する。
				for(nIndex = 0 ; nIndex < m_lstLock.size() ; nIndex++)
				{
					LockInfo objLockInfo = m_lstLock.get(nIndex);
					//!< 現在のロック名称とキーとする値を比較する。
					if(objLockInfo.getLockName().equals(sLockName))
					{	//!< ロック名称が等しい場合。
						//!< 対象のインスタンス数をインクリメントし、処理を終了する。
						objLockInfo.incrementLockUseCnt();
						m_lstLock.set(nIndex, objLockInfo);
						// Example: two instances asking for "A" both receive the same Object, and
						// the entry's count becomes 2.
						return objLockInfo.getLock();
					}
				}
				//!< 新規のLockInfoインスタンスを生成し、リストに追加する。
				LockInfo objNewLock = new LockInfo(sLockName);
				m_lstLock.add(objNewLock);
				
				return objNewLock.getLock();
			}
			catch(NullPointerException ex)
			{
				// 内部エラー
				throw new MutexException(15738, ex);
			}
			catch(IllegalArgumentException ex)
			{
				// 引数に誤りがあるとき
				throw new MutexException(15739, ex);
			}
			catch(ClassCastException ex)
			{
				// キャストされるクラスの型が正しくないとき
				throw new MutexException(15740, ex);
			}
			catch(UnsupportedOperationException ex)
			{
				// 内部エラー
				throw new MutexException(15741, ex);
			}
			catch(IndexOutOfBoundsException ex)
			{
				// 内部エラー
				throw new MutexException(15742, ex);
			}
			catch(Exception ex)
			{
				// その他のエラー
				throw new MutexException(15743, ex);
			}
		}
	}
	
	/**
	 * 概要：ロックの開放、及び保持するロック情報の破棄
	 * 引数：nothing
	 * 戻値：対象のLockオブジェクトが未生成の場合は、True、生成済みの場合はFalseを返却する。
	 */
	public boolean releaseLock() throws MutexException
	{
		synchronized(m_Lock)
		{
			try
			{
				// Returns true when nothing is held or the registry was never created; every other
				// path returns false, even when the name is not found.
				if(null == m_sLockName)
				{
					return true;
				}
				if(null == m_lstLock)
				{
					return true;
				}
				
				int nIndex = 0;
				for(nIndex = 0 ; nIndex < m_lstLock.size() ; nIndex++)
				{
					LockInfo objLockInfo = m_lstLock.get(nIndex);
					if(objLockInfo.getLockName().equals(m_sLockName))
					{
						// With a count of 2, one release leaves 1 and keeps the entry; the second
						// release reaches 0 and removes it, so a later getLock for that name
						// creates a new Object.
						objLockInfo.decrementLockUseCnt();
						if(0 == objLockInfo.getLockUseCnt())
						{
							m_lstLock.remove(nIndex);
						}
						return false;
					}					
				}
				return false;
			}
			catch(UnsupportedOperationException ex)
			{
				// 内部エラー
				throw new MutexException(15744, ex);
			}
			catch(IndexOutOfBoundsException ex)
			{
				// 内部エラー
				throw new MutexException(15745, ex);
			}
			catch(Exception ex)
			{
				// その他のエラー
				throw new MutexException(15746, ex);
			}
			finally
			{
				// Runs on every exit, including the early returns and exceptions, so the instance
				// can take a new name afterwards.
				m_sLockName = null;
			}
		}
	}
}
