/*
 * Lists the communication types, HTTP and EMAIL each in a plain and an RO variant, plus
 * NotSelected at 0, with each index written as the XML text.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnDCAComType
{
	@XmlEnumValue("0") NotSelected(0),
	@XmlEnumValue("1") HTTP(1),
	@XmlEnumValue("2") HTTP_RO(2),
	@XmlEnumValue("3") EMAIL(3),
	@XmlEnumValue("4") EMAIL_RO(4);
	
	private int m_nIndex = (-1);
	private String m_sName = "";
	
	private EnDCAComType(int nIndex)
	{
		m_nIndex = nIndex;
		
		m_sName = toString();
	}
	
	public int getIndex()
	{
		return m_nIndex;
	}
	
	public String getName()
	{
		return m_sName;
	}
	
	/**
	 * Linear scan by index; 4 gives EMAIL_RO, and anything outside 0 to 4 gives null.
	 */
	public static EnDCAComType valueOf(int nIndex)
    {
        for (EnDCAComType dcaComType : EnDCAComType.values())
        {
            if(dcaComType.getIndex() == nIndex)
            {
                return dcaComType;
            }
        }
        
        return null;
    }
}
