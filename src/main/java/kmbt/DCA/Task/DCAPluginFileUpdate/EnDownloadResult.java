/*
 * Lists the outcomes a plugin download can report, each tied to an integer index equal to its XML
 * enum value string, and maps indices back to constants; run() chooses its history entry and retry
 * path from these values.
 */
package kmbt.DCA.Task.DCAPluginFileUpdate;

import jakarta.xml.bind.annotation.XmlEnumValue;

public enum EnDownloadResult {
	
	@XmlEnumValue(value = "0") NotPerformed(0), 
	@XmlEnumValue(value = "1") Success(1), 
	@XmlEnumValue(value = "2") Fail(2),
	@XmlEnumValue(value = "3") Abort(3),
	@XmlEnumValue(value = "4") RetryRequired(4);
	
	private EnDownloadResult(int index) {
		this.m_nIndex = index;
		// toString here yields the constant name, since no constant overrides it.
		this.m_sName = this.toString();
	}

	private int m_nIndex = -1;
	private String m_sName = "";

	public int getIndex() {
		return m_nIndex;
	}

	public String getName() {
		return m_sName;
	}
	
	/**
     * Gets EnDownloadResult by the index
     * @param nIndex
     * @return EnDownloadResult, or null if no value has this index
     */	
	public static EnDownloadResult valueOf(int nIndex)
	{
		// Linear scan over values(); this overloads the built-in valueOf(String).
		for (EnDownloadResult enDownloadResult : values()) {
	        if (enDownloadResult.getIndex() == nIndex) {
	            return enDownloadResult;
	        }
	    }
		return null;
	}
}
