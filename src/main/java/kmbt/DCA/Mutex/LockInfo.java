/*
 * Holds one named lock object and a count of how many holders share it, so a registry can hand the
 * same object to several holders and drop the entry once the count falls to zero.
 */
package kmbt.DCA.Mutex;

/**
 * 用途：ロックオブジェクトの保持するクラス
 */
public class LockInfo {	
	private String m_sLockName = "";
	private Object m_Lock = null;
	private int		  m_nLockUseCnt = 0;
	
	
	public LockInfo(String sLockName)
	{
		m_sLockName = sLockName;
		m_Lock = new Object();
		// A new entry starts at 1 because it is created for its first holder.
		m_nLockUseCnt = 1;
	}
	
	public String getLockName()	{	return m_sLockName ; }
	public void setLockName(String m_sLockName)	{	this.m_sLockName = m_sLockName;}
	
	public Object getLock()	{	return m_Lock ;		}
	public void setLock(Object Lock)	{	m_Lock = Lock ;	}
	
	public int getLockUseCnt()	{	return m_nLockUseCnt ;	}
	public void setLockUseCnt(int m_nLockUseCnt)	{	this.m_nLockUseCnt = m_nLockUseCnt ;}
	
	public void incrementLockUseCnt()
	{
		m_nLockUseCnt++;
	}
	public void decrementLockUseCnt()
	{
		// The count never drops below 0.
		if(0 >= m_nLockUseCnt )
		{
			return;
		}
		m_nLockUseCnt--;
	}
}
