/*
 * Base checked exception for the plug-in. Besides the message and cause, it carries an integer
 * error code and an optional list of clsSNMPVariableBinding objects. A catcher can therefore both
 * classify the failure and inspect the bindings involved. All subclasses reuse these constructors
 * and setErrorCode.
 */
package kmbt.csrc.dca.DevicePlugin.Exception;

import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

public class DPException extends Exception {

	/////////////////////////////////////////////////
	// static
	/////////////////////////////////////////////////
	private static final long serialVersionUID = 1L;

	/////////////////////////////////////////////////
	// field
	/////////////////////////////////////////////////
	//MIBデータ
	private List<clsSNMPVariableBinding> m_lstMIBData = null;
	//エラーコード
	private int errorCode = 0;

	/////////////////////////////////////////////////
	// constructor
	/////////////////////////////////////////////////
	public DPException() {
	}

	public DPException(String s) {
		super(s);
	}

	public DPException(String s, Throwable cause) {
		super(s, cause);
	}

	public DPException(String s, int codeNumber) {

		//基底クラス
		super(s);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	public DPException(String s, int codeNumber, Throwable cause) {

		//基底クラス
		super(s, cause);
		//エラーコードを設定する
		this.setErrorCode(codeNumber);
	}

	/**
	 * @return MIBデータを返します
	 */
	public List<clsSNMPVariableBinding> getMIBData() {
		// Returns the stored reference, which is null unless setMIBData was called.
		return this.m_lstMIBData;
	}

	/**
	 * @param lstMIBData MIBデータ
	 */
	public void setMIBData(List<clsSNMPVariableBinding> lstMIBData) {
		// Keeps the caller's list reference without copying it, so later changes to that list show
		// through getMIBData.
		this.m_lstMIBData = lstMIBData;
	}

	/**
	 * @return エラーコードを返します
	 */
	public int getErrorCode() {
		// Returns 0 when neither a codeNumber constructor nor setErrorCode supplied a value.
		return errorCode;
	}

	/**
	 * @param codeNumber 設定するエラーコード
	 */
	public void setErrorCode(int codeNumber) {
		this.errorCode = codeNumber;
	}

}
