/*
 * Checked DPException subtype for failures while reading counter information. Its constructors
 * differ only in whether a cause and an error code are recorded. The MIB data inherited from
 * DPException stays null until setMIBData is called.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

/**
 * カウンタ情報を取得する際に発生した例外
 */
public class DPDeviceCounterInfoException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPDeviceCounterInfoException(String s) {

		super(s);
	}

	public DPDeviceCounterInfoException(String s, Throwable cause) {

		super(s, cause);
	}

	public DPDeviceCounterInfoException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	public DPDeviceCounterInfoException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}
}
