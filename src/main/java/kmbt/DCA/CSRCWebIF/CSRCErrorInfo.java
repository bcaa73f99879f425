/*
 * Error record that pairs the inherited code and message, or the inherited code and exception,
 * with an EnErrorType category.
 */
package kmbt.DCA.CSRCWebIF;

import kmbt.DCA.Common.ErrorInfo;

public class CSRCErrorInfo extends ErrorInfo {

    /**
     * Category set by either constructor and never changed afterwards.
     */
    private EnErrorType m_enErrType;

    public EnErrorType getErrorType() {
        return m_enErrType;
    }

    public CSRCErrorInfo(EnErrorType enErrType, int nErrCode, String sMessage) {
        super(nErrCode, sMessage);
        this.m_enErrType = enErrType;
    }

    public CSRCErrorInfo(EnErrorType enErrType, int nErrCode, Exception objExp) {
        super(nErrCode, objExp);
        this.m_enErrType = enErrType;
    }
}
