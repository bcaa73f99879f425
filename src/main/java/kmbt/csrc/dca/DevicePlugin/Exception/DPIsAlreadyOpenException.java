/*
 * Checked DPException subtype for an open request on something already open. It carries a message,
 * an optional cause and an error code that defaults to 0.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

public class DPIsAlreadyOpenException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPIsAlreadyOpenException(String s) {

		super(s);
	}

	public DPIsAlreadyOpenException(String s, Throwable cause) {

		super(s, cause);
	}

	/**
	 * The codeNumber forms record the code, so a caller can tell this case apart numerically as
	 * well as by type.
	 */
	public DPIsAlreadyOpenException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	public DPIsAlreadyOpenException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

}
