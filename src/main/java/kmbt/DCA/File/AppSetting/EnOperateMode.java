/*
 * Lists the two operating modes, MFP at 0 and ERP at 1, with each index written to XML as its text
 * and getName giving the constant name.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnOperateMode
{
    @XmlEnumValue("0") MFP(0),
    @XmlEnumValue("1") ERP(1);
    
    private int m_nIndex = (-1);
    private String m_sName = "";
    
    private EnOperateMode(int nIndex)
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
     * Linear scan by index; 0 gives MFP, 1 gives ERP, and any other value gives null.
     */
    public static EnOperateMode valueOf(int nIndex)
    {
        for (EnOperateMode operatemode : EnOperateMode.values())
        {
            if(operatemode.getIndex() == nIndex)
            {
                return operatemode;
            }
        }
        
        return null;
    }
}
