/*
 * Checked DPException subtype for a product error code that could not be found. It holds a
 * message, an optional cause and an integer error code, which is 0 when not passed.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

public class DPProductErrorCodeNotFoundException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPProductErrorCodeNotFoundException(String s) {

		super(s);
	}

	public DPProductErrorCodeNotFoundException(String s, Throwable cause) {

		super(s, cause);
	}

	public DPProductErrorCodeNotFoundException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	/**
	 * Stores the cause through DPException before the code is set, so both remain available to
	 * whoever catches it.
	 */
	public DPProductErrorCodeNotFoundException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

}
