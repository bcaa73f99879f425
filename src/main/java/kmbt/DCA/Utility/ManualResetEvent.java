/*
 * A signal that stays set until it is reset. set() wakes every waiting thread and lets every later
 * waitOne() pass at once; reset() closes it again. Tasks use one to be told to stop or abort, and
 * poll it with waitOne(milliseconds), which doubles as their sleep between passes.
 */
package kmbt.DCA.Utility;

/**
 * Manual reset event: set / reset / wait.
 */
public class ManualResetEvent {

	/** true while the event is set */
	private boolean m_bSignaled;

	/** lock and condition of the event */
	private final Object m_objLock = new Object();

	/**
	 * Constructor
	 * @param bInitialState true to create the event already set
	 */
	public ManualResetEvent(boolean bInitialState) {
		m_bSignaled = bInitialState;
	}

	/**
	 * Sets the event and wakes every waiting thread.
	 */
	public void set() {
		synchronized (m_objLock) {
			m_bSignaled = true;
			m_objLock.notifyAll();
		}
	}

	/**
	 * Resets the event.
	 */
	public void reset() {
		synchronized (m_objLock) {
			m_bSignaled = false;
		}
	}

	/**
	 * Waits until the event is set or the time runs out.
	 * @param nTimeout wait time in milliseconds (0 or less: no wait)
	 * @return true if the event is set, false on timeout
	 * @throws InterruptedException if the waiting thread is interrupted
	 */
	public boolean waitOne(long nTimeout) throws InterruptedException {
		synchronized (m_objLock) {
			long nEnd = System.currentTimeMillis() + nTimeout;
			while (!m_bSignaled) {
				long nLeft = nEnd - System.currentTimeMillis();
				if (nLeft <= 0) {
					break;
				}
				m_objLock.wait(nLeft);
			}
			return m_bSignaled;
		}
	}
}
