/*
 * Checked exception that carries a CSRCErrorInfo describing a web-interface failure; createStub
 * throws it wrapping any setup exception with the DCA error type and a code, and callers retrieve
 * the details through getErrorInfo.
 */
package kmbt.DCA.CSRCWebIF;

/***************************************************************************
 * <PRE>
 * Project Name	: DCA
 *
 * Package Name	: kmbt.DCA.CSRCWebIF
 * 
 * File Name    : WebIFException.java
 * </PRE>
 ***************************************************************************/

public class WebIFException extends Exception {

	/*****************************************************************************************
	 *
	 * Member variables
	 *
	 ******************************************************************************************/

	private static final long serialVersionUID = -7385141143229599994L;
	/**
	 * Set only by the constructor, so it holds whatever error info was passed, including null.
	 */
	private CSRCErrorInfo m_objErrorInfo;

	/*****************************************************************************************
	 *
	 * @Note : Public methods
	 *
	 ******************************************************************************************/
	/**
	 * Method Name : public CSRCErrorInfo getErrorInfo()<BR>
	 * <p>
	 * Description : This method is used to get the error information.
	 * </p>
	 * <BR>.
	 *
	 * @param None
	 *            .
	 * @exception None
	 * @return m_objErrorInfo : Error information.
	 */
	public CSRCErrorInfo getErrorInfo() {
		// Returns the stored object itself rather than a copy.
		return m_objErrorInfo;

	}

	/**
	 * Method Name : public WebIFException(CSRCErrorInfo objCSRCErr).
	 * <p>
	 * Description : This constructor is used to initialize the member
	 * </p>
	 * <BR>.
	 *
	 * @param objCSRCErr
	 *            Error information.
	 * @return None
	 */
	public WebIFException(CSRCErrorInfo objCSRCErr) {
		// The superclass receives no message or cause, so getMessage returns null and the details
		// live only in this field.
		m_objErrorInfo = objCSRCErr;

	}

}
