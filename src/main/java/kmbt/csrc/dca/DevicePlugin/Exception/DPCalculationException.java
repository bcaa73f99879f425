/*
 * Checked DPException subtype thrown for calculation failures. Every constructor forwards the
 * message and cause to DPException, and the two codeNumber forms also store an integer error code.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

/**
 * 計算処理のExceptionクラス
 */
public class DPCalculationException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPCalculationException(String s) {

		super(s);
	}

	public DPCalculationException(String s, Throwable cause) {

		super(s, cause);
	}

	public DPCalculationException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	/**
	 * Keeps both the cause chain and the error code, so one caught object answers both getCause
	 * and getErrorCode.
	 */
	public DPCalculationException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}
}
