/*
 * Holds the ID and name of the sales office as two XML elements, written in that order.
 * The propOrder entry "ID" matches the property name because JavaBeans naming keeps "ID" upper
 * case when its first two letters are capitals.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Sales office that was set.
 * 
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"ID","name"})
public class SalesOffice {

	/*
	 * ID of sales office of an administrator.
	 */
	private String m_sID;

	/*
	 * Sales office name of an administrator.
	 */ 
	private String m_sName;

    /**
	 * <b>Desc:</b><br>
	 * <dt> This will return the ID of sales office.
	 * 
	 * <dt> @return <b>String</b><br>
	 * <dd> ID of sales office of an administrator.
	 */
	@XmlElement(name = "ID")
	public String getID()
	{
		return this.m_sID;
	}
	
	public void setID(String sID)
	{
		// Stored unchanged, with no trimming or check for empty or null values.
		this.m_sID = sID;
	}
	
	/**
	 * <b>Desc:</b><br>
	 * <dt> This will return the name of sales office.
	 * 
	 * <dt> @return <b>String</b> 
	 * <dd> Sales office name of an administrator.
	 */
    @XmlElement(name = "Name")
	public String getName()
	{
		return this.m_sName;
	}
	
	public void setName(String sName)
	{
		this.m_sName = sName;
	}
}
