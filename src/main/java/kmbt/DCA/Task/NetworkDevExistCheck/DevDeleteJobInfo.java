/*
 * Carries one string naming a device existence check job; it stays null until setDevExistCheckJob
 * is called.
 */
package kmbt.DCA.Task.NetworkDevExistCheck;

public class DevDeleteJobInfo
{
	private String m_sDevExistCheckJob = null;

	/**
	 * コンストラクタ
	 */
	public DevDeleteJobInfo()
	{
	}

	public String getDevExistCheckJob()
	{
		return this.m_sDevExistCheckJob;
	}

	public void setDevExistCheckJob(String sJob)
	{
		this.m_sDevExistCheckJob = sJob;
	}

}
