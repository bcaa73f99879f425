/*
 * Checked exception that pairs a message with an integer error code, built like MutexException:
 * either from text plus a code, or by wrapping another exception and reusing its message.
 */
package kmbt.DCA.Exception;

/****************************************************************
 * Name       : QueueException
 * Description: This class is used for queue management
 ****************************************************************/
public class QueueException extends Exception {

	private static final long serialVersionUID = 1L;
	private int 	  m_nErrcode = 0;
	
	public QueueException( String sErrMessage, int nErrCode )
	{
		super( sErrMessage, new Exception());
		this.m_nErrcode = nErrCode;
	}
	public int  getErrcode( ) {
		return m_nErrcode;
	}
	
	public QueueException(int  nErrCode, Exception ex) {
		super(ex.getMessage(),ex);
		this.m_nErrcode = nErrCode;
	}

}
