/*
 * Lists the authentication kinds, each tied to an integer index that also serves as its XML text,
 * so the XML holds 0 to 3 rather than the names.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnAuthentication
{
    @XmlEnumValue ("0") Anonymous(0),
    @XmlEnumValue ("1") Basic(1),
    @XmlEnumValue ("2") Digest(2),
    @XmlEnumValue ("3") KERBEROS(3);

    private int m_nIndex = (-1);
    private String m_sName = "";

    private EnAuthentication(int nIndex)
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
     * Looks up a constant by index with a linear scan; for example 2 gives Digest, and an index
     * with no constant, such as 4, gives null.
     */
    public static EnAuthentication valueOf(int nIndex)
    {
        for (EnAuthentication enAuth : EnAuthentication.values())
        {
            if(enAuth.getIndex() == nIndex)
            {
                return enAuth;
            }
        }

        return null;
    }
}
