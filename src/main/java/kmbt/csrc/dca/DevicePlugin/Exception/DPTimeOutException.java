/*
 * Checked DPException subtype for timeouts. It carries a message, an optional cause and an
 * optional integer error code, which is 0 unless a codeNumber constructor sets it.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

public class DPTimeOutException extends DPException {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
		private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPTimeOutException(String s) {

		super(s);
	}

	public DPTimeOutException(String s, Throwable cause) {

		super(s, cause);
	}

	/**
	 * Sets the code through the inherited setter right after the base constructor runs.
	 */
	public DPTimeOutException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	public DPTimeOutException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

}
