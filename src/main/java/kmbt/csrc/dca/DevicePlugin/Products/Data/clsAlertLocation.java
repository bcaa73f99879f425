/*
 * Location code of an alert: the key of a product's error code table. A numeric location and its
 * decimal text are the same code, so the two setters give equal objects for 100 and "100".
 */
package kmbt.csrc.dca.DevicePlugin.Products.Data;

/**
 * Alert location code.
 */
public class clsAlertLocation
{
	/** Code text; empty when no location is known. */
	private String m_sCode = "";

	/**
	 * Sets a numeric location; it is kept as its decimal text.
	 */
	public void setCode(int nCode)
	{
		m_sCode = Integer.toString(nCode);
	}

	/**
	 * Sets a location given as text; null is kept as empty text.
	 */
	public void setCode(String sCode)
	{
		m_sCode = (sCode == null) ? "" : sCode;
	}

	/**
	 * @return the code text
	 */
	public String getStringCode()
	{
		return m_sCode;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof clsAlertLocation)) return false;
		return m_sCode.equals(((clsAlertLocation) obj).m_sCode);
	}

	@Override
	public int hashCode()
	{
		return m_sCode.hashCode();
	}

	@Override
	public String toString()
	{
		return m_sCode;
	}
}
