/*
 * Holds a single DS object as the latest alert data. The constructor creates an empty DS, so getDS
 * is non-null until a setter or copyFrom stores null.
 */
package kmbt.DCA.File.CounterHistory;

public class LatestAlertData
{
	private DS m_objLatestAlertData;
	
	// Constructor
	public LatestAlertData() throws Exception
	{
		try
		{
			m_objLatestAlertData = new DS();
		}
		catch(Exception ex)
		{
			throw ex;
		}
	}
	
	// Getter
	public DS getDS() 
	{
		return m_objLatestAlertData;
	}
	
	// Setter
	public void setDS(DS objDS)
	{
		m_objLatestAlertData = objDS;
	}
	
	/**
	 * Stores the given reference directly without copying it, so passing null simply clears the
	 * held DS.
	 */
	public void copyFrom(DS objDS)
	{
		try
		{
			if(objDS == null)
			{
				m_objLatestAlertData = null;
			}
			m_objLatestAlertData = objDS;
		}
		catch(Exception ex)
		{
			m_objLatestAlertData = null;
		}
	}
}
