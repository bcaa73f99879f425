/*
 * Days of the week with indices 1 for Sunday through 7 for Saturday, plus NotSelected at -1.
 */
package kmbt.DCA.Utility;

public enum EnWeek
{
	NotSelected( -1 ) ,
	Sunday( 1 ) , 
	Monday( 2 ) ,
	Tuesday( 3 ) ,
	Wednesday( 4 ) ,
	Thursday( 5 ) ,
	Friday( 6 ) ,
	Saturday( 7 );
	
	private int m_nIndex = -1;
	private String m_sName = "";
	
	EnWeek( int index )
	{
		m_nIndex = index;
		// toString is not overridden, so the stored name equals the constant's name, such as
		// "Monday".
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
	 * Reverse lookup by index: 4 gives Wednesday and -1 gives NotSelected. An unmatched index such
	 * as 0 or 8 returns null rather than throwing.
	 */
	public static EnWeek valueOf( int nIndex )
	{
		for( EnWeek e : EnWeek.values() )
		{
			if( e.getIndex() == nIndex )
			{
				return e;
			}
		}
		return null;
	}
}
