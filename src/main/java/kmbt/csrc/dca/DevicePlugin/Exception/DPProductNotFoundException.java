/*
 * Checked DPException subtype raised when an item is absent from product information. The
 * constructors pass the message and cause to DPException, and the codeNumber forms also set the
 * error code.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

/**
 * 製品情報に無い場合の例外
 */
public class DPProductNotFoundException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPProductNotFoundException(String s) {

		super(s);
	}

	public DPProductNotFoundException(String s, Throwable cause) {

		super(s, cause);
	}

	/**
	 * Without this or the next constructor, getErrorCode on this exception always returns 0.
	 */
	public DPProductNotFoundException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	public DPProductNotFoundException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}
}
