/*
 * Lists two modes, SerialNum at 0 and SerialNumProductID at 1, whose indexes are also their XML
 * text, so the settings XML stores 0 or 1.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnGetERPIDKeyMode
{
    @XmlEnumValue("0") SerialNum(0),
    @XmlEnumValue("1") SerialNumProductID(1);
    
    private int m_nIndex = (-1);
    private String m_sName = "";
    
    private EnGetERPIDKeyMode(int nIndex)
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
     * Returns the mode whose index matches by scanning all values; any index other than 0 or 1
     * gives null, which callers must handle.
     */
    public static EnGetERPIDKeyMode valueOf(int nIndex)
    {
        for (EnGetERPIDKeyMode operatemode : EnGetERPIDKeyMode.values())
        {
            if(operatemode.getIndex() == nIndex)
            {
                return operatemode;
            }
        }
            
        return null;
    }
}
