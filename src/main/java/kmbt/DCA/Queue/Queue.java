/*
 * Generic first-in, first-out queue over a linked list, guarded by one monitor that subclasses
 * also lock for their own scans. enqueue appends at the tail and dequeue takes from the head, so
 * items come out in insertion order. Every failure is rethrown as QueueException with a code for
 * each method.
 */
package kmbt.DCA.Queue;

import java.util.LinkedList;

import kmbt.DCA.Exception.QueueException;

/**
 * 概要：各種タスクのキューイングを実現する
 * 機能：
 * 1.キューへの要素格納。
 * 2.キューからの要素取出し。
 * 3.キューに格納されている要素数の取得。
 * 4.キューの要素クリア
 */
public class Queue<Type> {
	/**
	 * Final, so every method and subclass synchronizes on the same object for the life of the
	 * queue.
	 */
	protected final Object m_lock = new Object();
	/**
	 * Protected so that subclasses can scan and remove entries directly; they must hold m_lock
	 * while doing so to stay consistent with these methods.
	 */
	protected LinkedList<Type> m_list = new LinkedList<Type>();
	
	/**
	 * 概要：Queueが空の状態であるかどうかのインターフェース
	 * 引数：NULL
	 * 戻値：空の場合True
	 * 空以外の場合False
	 * 例外：Queue例外
	 */
	public boolean isEmpty() throws QueueException
	{
		try
		{		
			synchronized(m_lock)	
			{
				// Rebuilds an empty list if the field was set to null, so these calls report an
				// empty queue instead of failing.
				if(m_list == null)
				{
					m_list = new LinkedList<Type>();
				}
				return m_list.size() == 0;
			}	
		}
		catch(Exception ex)
		{
			//詳細エラー分類
			throw new QueueException(15611, ex);
		}
	}
	
	/**
	 * 概要：Queueのタスク数を返すインターフェース
	 * 引数：NULL
	 * 戻値：タスク数
	 * 例外：Queue例外
	 * 
	 */
	public int size() throws QueueException
	{
		try
		{
			synchronized(m_lock)	
			{
				if(m_list == null)
				{
					m_list = new LinkedList<Type>();
				}
				return m_list.size();
			}
		}
		catch(Exception ex)
		{
			//詳細エラー分類
			throw new QueueException(15612, ex);
		}
	}
	
	/**
	 * 概要：Queueにデータを格納するvoid型のインターフェース
	 * 引数：格納するデータ
	 * 戻値：void
	 * 例外：Queue例外
	 */
	public void enqueue(Type objParam) throws QueueException
	{
		try
		{
			synchronized(m_lock)
			{
				// A null item is refused with an exception instead of being queued.
				if(objParam == null)
				{
					// 不正なjob情報を引数として渡した場合
					throw new QueueException("Invalid Function Argument",15613);
				}
				
				if(!m_list.add(objParam))
				{
					// キューへの追加に失敗した場合
					throw new QueueException("Invalid Function Argument",18634);
				}
			}
		}
		catch(Exception ex)
		{
			//詳細エラー分類
			throw new QueueException(15614, ex);
		}
	}
	
	/**
	 * 概要：Queueよりデータを取り出す仮想関数
	 * 引数：NULL
	 * 戻値：先頭のデータ（要素が存在しない場合はNULL）
	 * 例外：Queue例外
	 * 
	 */
	public Type dequeue() throws QueueException
	{
		try
		{
			Type objQueueItem = null;
			synchronized(m_lock)
			{
				// An empty queue returns null instead of throwing.
				if(m_list.size() <= 0)
				{
					//要素が存在しない
					return null;
				}
				
				// The read and the removal happen in one hold of the lock, so two callers never
				// receive the same head item.
				objQueueItem =  m_list.get(0);
				m_list.remove(0);
			}
			return objQueueItem;
		}
		catch(IndexOutOfBoundsException IndOutBndex)
		{
			throw new QueueException(15615, IndOutBndex);
		}
		catch(Exception ex)
		{
			throw new QueueException(15616, ex);
		}
	}
	
	/**
	 * 概要：Queueに格納された全タスクを破棄する
	 * 引数：NULL
	 * 戻値：void
	 * 例外：Queue例外
	 */
	public void clear() throws QueueException
	{
		try
		{
			synchronized(m_lock)
			{
				m_list.clear();
			}
		}
		catch(Exception ex)
		{
			QueueException oEx = new QueueException(15617, ex);
			throw oEx;
		}
	}
}
