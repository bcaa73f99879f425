/*
 * Checked DPException subtype for device-information failures. It carries a message, an optional
 * cause and an optional integer error code that defaults to 0.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

public class DPDeviceInfoException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPDeviceInfoException(String s) {

		super(s);
	}

	/**
	 * The cause goes to DPException, so the original failure stays reachable through getCause
	 * while the error code stays 0.
	 */
	public DPDeviceInfoException(String s, Throwable cause) {

		super(s, cause);
	}

	public DPDeviceInfoException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	public DPDeviceInfoException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

}
