/*
 * Holds one alert entry as a flat set of public fields, bound directly to XML elements of the same
 * names in the listed order, with the numeric and boolean fields passed through custom adapters.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanIntAdapter;
import kmbt.DCA.File.XmlAdapters.IntAdapter;
import kmbt.DCA.File.XmlAdapters.LongAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"A_TYPE_MAJOR",
        "A_TYPE_MINOR",
        "A_CODE",
        "A_DESC",
        "ISLOCATION",
        "A_LOCATION"})
public class Alert {

    // Numeric codes default to -1 and the text and flag fields to null until a reader or caller
    // fills them.
    @XmlJavaTypeAdapter(IntAdapter.class)
    public Integer A_TYPE_MAJOR = -1;

    @XmlJavaTypeAdapter(IntAdapter.class)
    public Integer A_TYPE_MINOR = -1;


    @XmlJavaTypeAdapter(LongAdapter.class)
    public Long A_CODE = -1L;

    public String A_DESC = null;

    @XmlJavaTypeAdapter(BooleanIntAdapter.class)
    public Boolean ISLOCATION = null;

    public String A_LOCATION = null;
}
