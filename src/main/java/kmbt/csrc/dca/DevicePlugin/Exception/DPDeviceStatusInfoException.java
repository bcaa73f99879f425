/*
 * Checked DPException subtype for failures while getting device status. Each constructor passes
 * the message and optional cause to DPException, and the codeNumber variants set the error code
 * afterwards.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

/**
 * デバイスステイタスを取得する際に発生した例外
 */
public class DPDeviceStatusInfoException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPDeviceStatusInfoException(String s) {

		super(s);
	}

	public DPDeviceStatusInfoException(String s, Throwable cause) {

		super(s, cause);
	}

	public DPDeviceStatusInfoException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	/**
	 * The code can only be set once super(s, cause) has returned, because Java runs the superclass
	 * constructor first.
	 */
	public DPDeviceStatusInfoException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

}
