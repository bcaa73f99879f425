/*
 * Checked DPException subtype signalling an error code that was not found. It takes a message, an
 * optional cause and an optional integer code, and the code reads as 0 when omitted.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

public class DPErrorCodeNotFoundException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
		private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPErrorCodeNotFoundException(String s) {

		super(s);
	}

	public DPErrorCodeNotFoundException(String s, Throwable cause) {

		super(s, cause);
	}

	/**
	 * Passing the missing code here as codeNumber makes it retrievable through getErrorCode.
	 */
	public DPErrorCodeNotFoundException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	public DPErrorCodeNotFoundException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

}
