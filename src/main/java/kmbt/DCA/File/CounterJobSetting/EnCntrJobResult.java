/*
 * Outcome codes for a counter job run, written to XML as 0 to 3. Unknown (0) is the value
 * CounterJobSetupInfo starts with.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnCntrJobResult {
	@XmlEnumValue("0") Unknown(0),
	@XmlEnumValue("1") Success(1),
	@XmlEnumValue("2") PartSuccess(2),
	@XmlEnumValue("3") AllError(3);
	
	private int		m_nIndex = -1;
	private String	m_sName = "";

	EnCntrJobResult(int index){
		this.m_nIndex = index;
		this.m_sName = toString();
	}
	public int getIndex(){
		return this.m_nIndex;
	}
	public String getName(){
		return this.m_sName;
	}
	/**
	 * Returns null rather than Unknown for an unlisted index.
	 */
	public static EnCntrJobResult valueOf(int nIndex){
		for (EnCntrJobResult e : values()) {
			if (e.getIndex() == nIndex){
				return e;
			}
		}
		return null;
	}
}
