/*
 * Checked exception in the DPException family for argument errors. It is built from a message with
 * an optional cause and an optional error code, and getErrorCode returns 0 when no code is given.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

public class DPArgumentException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPArgumentException(String s) {

		super(s);
	}

	public DPArgumentException(String s, Throwable cause) {

		super(s, cause);
	}

	/**
	 * The code is set after super(s), so the value passed here replaces the base default of 0.
	 */
	public DPArgumentException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	public DPArgumentException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}
}
