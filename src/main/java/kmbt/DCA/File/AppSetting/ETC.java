/*
 * Groups two miscellaneous settings for XML binding, whether the history page is displayed and a
 * nested Log setting, written in that order as DispHistoryPage and Log.
 */
package kmbt.DCA.File.AppSetting;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import kmbt.DCA.File.XmlAdapters.BooleanAdapter;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType (propOrder = { "displayHistoryPage","log"})
public class ETC
{
	private Boolean m_bDisplayHistoryPage;
	private Log m_objLog;

	// The flag passes through BooleanAdapter on read and on write, and because it is a Boolean
	// wrapper it stays null when the element is missing.
	@XmlJavaTypeAdapter(BooleanAdapter.class)
    @XmlElement (name="DispHistoryPage")
	public Boolean isDisplayHistoryPage()
	{
		return m_bDisplayHistoryPage;
	}
	public void setDisplayHistoryPage(Boolean bDisplayHomePage)
	{
		m_bDisplayHistoryPage = bDisplayHomePage;
	}

	@XmlElement (name="Log")
	public Log getLog()
	{
		return m_objLog;
	}
	public void setLog(Log objLog)
	{
		m_objLog = objLog;
	}
}
