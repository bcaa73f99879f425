/*
 * Checked exception that carries an integer error code next to its message. Both constructors set
 * the code, and getErrcode returns it unchanged; the 0 default lasts only until a constructor
 * assigns it.
 */
package kmbt.DCA.Exception;

/****************************************************************
 * Name       : MutexException 
 * Description: This class is used for MUTEX management
 * 
 ****************************************************************/
public class MutexException  extends Exception {
	private static final long serialVersionUID = 1L;

	/**Description : Get error code
	 * Argument : N/A
	 * Return : error code
	 */
	public int  getErrcode( ) {
		return m_nErrcode;
	}
	private int 	  m_nErrcode = 0;
	
	/**Description : Ctor
	 * Argument :  error message, error code
	 * Return : N/A
	 */
	public MutexException( String sErrMessage, int nErrCode )
	{
		// The cause is a fresh Exception with no message, so getCause() is never null for this
		// form.
		super( sErrMessage, new Exception());
		this.m_nErrcode = nErrCode;
	}
	
	/**Description : Ctor
	 * Argument : error code, exception
	 * Return : N/A
	 */
	public MutexException(int  nErrCode, Exception ex) {
		// The message is copied from the wrapped exception, so a null ex throws a
		// NullPointerException here.
		super(ex.getMessage(),ex);
		this.m_nErrcode = nErrCode;
	}
}
