/*
 * Lists the address search methods, IPv4 broadcast, IPv4 unicast and IPv6 multicast, indexed 0 to
 * 2, with each index written as its XML text.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum EnIPAddressSetupMethod
{
	@XmlEnumValue("0") IPv4Broadcast(0), 
	@XmlEnumValue("1") IPv4Unicast(1),
	@XmlEnumValue("2") IPv6Multicast(2);
	
	private int m_nIndex = (-1);
	private String m_sName = "";
	
	private EnIPAddressSetupMethod(int nIndex)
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
	 * Finds the method by index with a linear scan; 1 gives IPv4Unicast, and an index outside 0 to
	 * 2 gives null.
	 */
	public static EnIPAddressSetupMethod valueOf(int nIndex)
    {
        for (EnIPAddressSetupMethod ipaddrsetupmethod : EnIPAddressSetupMethod.values())
        {
            if(ipaddrsetupmethod.getIndex() == nIndex)
            {
                return ipaddrsetupmethod;
            }
        }
        
        return null;
    }
}
