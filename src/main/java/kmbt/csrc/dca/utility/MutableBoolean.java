/*
 * Wraps one boolean, false until set, that holders can read and change.
 */
package kmbt.csrc.dca.utility;

public class MutableBoolean {
	private boolean m_bFlag = false;

	public void setValue(boolean value) {
		m_bFlag = value;
	}

	public boolean getValue() {
		return m_bFlag;
	}
}
