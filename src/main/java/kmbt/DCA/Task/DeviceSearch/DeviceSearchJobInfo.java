/*
 * Carries the settings of one device-search job: its ID, its search type, and flags for forced and
 * periodic searches, all plain fields behind accessors.
 */
package kmbt.DCA.Task.DeviceSearch;

/**デバイス検索用ジョブ情報クラス
 * 
 */
public class DeviceSearchJobInfo
{
	/**ジョブIDを取得
	 * 
	 * @return
	 */
	public String getJobID()
	{
		return m_sJobID;
	}
	/**ジョブIDをセット
	 * 
	 * @param sValue
	 */
	public void setJobID(String sValue)
	{
		m_sJobID = sValue;
	}
	
	/**機種検索タイプを取得
	 * 
	 * @return
	 */
	public EnDevSrchType getJobType()
	{
		return m_enJobType;
	}
	
	/**機種検索タイプをセット
	 * @param enValue
	 */
	public void setJobType(EnDevSrchType enValue)
	{
		m_enJobType = enValue;
	}
	
	public boolean getForcefullSearchFlag()
	{
		return m_bForcefullSearch;
	}
	/**ForcefullSearchを設定
	 * 
	 * @param bValue
	 */
	public void setForcefullSearchFlag(boolean bValue)
	{
		m_bForcefullSearch = bValue;
	}
	
	public boolean getPeriodicSearchFlag()
	{
		return m_isPeriodicSearch;
	}

	public void setPeriodicSearchFlag(boolean value)
	{
		m_isPeriodicSearch = value;
	}
	
	/**
	 * Defaults are an empty ID, type None and both flags false (m_isPeriodicSearch by Java's
	 * default), so an unconfigured job names no search type.
	 */
	private String m_sJobID = "";

	public EnDevSrchType m_enJobType = EnDevSrchType.None;
	
	public boolean m_bForcefullSearch = false;
	
	private boolean m_isPeriodicSearch;

}
