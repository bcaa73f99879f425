/*
 * Checked DPException subtype for device-search failures. It holds a message, an optional cause
 * and an optional error code that is 0 unless supplied.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

public class DPDeviceSearchException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
		private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPDeviceSearchException(String s) {

		super(s);
	}

	public DPDeviceSearchException(String s, Throwable cause) {

		super(s, cause);
	}

	/**
	 * Any int is accepted as the code, including 0 and negative values, because nothing checks its
	 * range.
	 */
	public DPDeviceSearchException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	public DPDeviceSearchException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

}
