/*
 * Pairs a numeric detail error code with an exception so the two can be handed together to
 * logging. The String constructor wraps the message in a new Exception; the Exception constructor
 * stores whatever it is given, null included.
 */
package kmbt.DCA.Common;

public class ErrorInfo {
	private int m_nDetailErrorCode;
	private Exception m_ex;
	
	public int getDetailErrorCode()
	{
		return m_nDetailErrorCode;
	}
	
	public Exception getException()
	{
		return m_ex;
	}
	
	public ErrorInfo(int nDetailErrorCode, String sMsg)
	{
		m_nDetailErrorCode = nDetailErrorCode;
		m_ex = new Exception(sMsg);
	}
	
	public ErrorInfo(int nDetailErrorCode, Exception ex)
	{
		m_nDetailErrorCode = nDetailErrorCode;
		m_ex = ex;		
	}
	
	/// <summary>
	/// Make a copy of ErrorInfo.
	/// </summary>
	/// <param name="objErrInfo">[in] Copy source error info.</param>
	/// <returns>Copy destination error info.</returns>
	public static ErrorInfo MakeCopyOf(ErrorInfo objErrInfo)
	{
		// Both branches build the same result: a new ErrorInfo holding the same code and the same
		// exception reference, with a null exception staying null. A null objErrInfo throws
		// NullPointerException.
		if (objErrInfo.getException() == null)
		{
			return new ErrorInfo(objErrInfo.getDetailErrorCode(), objErrInfo.getException());
		}
		else
		{
			// the exception is shared, not cloned
			return new ErrorInfo(objErrInfo.getDetailErrorCode(), objErrInfo.getException());
		}
	}
}
