/*
 * Holds the single integer index written as the IDIndex element inside the ID file; JAXB reads and
 * writes it through the getter and setter, as set by property access.
 */
package kmbt.DCA.File.OpHistIDFile;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <code>ID Data Information class</code>
 * Represents the ID data information in ID File
 **/

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(propOrder = {"IDIndex"})
public class OpHistIDData
{
    /*******************************/
    // Variable Declaration
    /******************************/
    private int m_nIDIndex;

    /*******************************/
    // Constructor & Destructor
    /*******************************/
    public OpHistIDData()
    {
        // -1 marks an index that was never assigned; JAXB needs this no-argument constructor to
        // create the object before unmarshalling sets the value.
        m_nIDIndex = -1;
    }

    public OpHistIDData(int nIDIndex)
    {
        m_nIDIndex = nIDIndex;
    }

    /*******************************/
    // Getter/Setter Methods
    /*******************************/
    @XmlElement(name = "IDIndex")
    public int getIDIndex()
    {
        return m_nIDIndex;
    }

    public void setIDIndex(int nIDIndex)
    {
        m_nIDIndex = nIDIndex;
    }
}
