/*
 * Carries a downloader's outcome back to run(): the result, which defaults to NotPerformed, and
 * whether the service should be restarted, which defaults to false.
 */
package kmbt.DCA.Task.DCAPluginFileUpdate;

public class PluginDownloadOpeResult 
{
	public EnDownloadResult getOpeResult()
	{
		return opeResult;
	}
	
	public void setOpeResult(EnDownloadResult enResult)
	{
		opeResult = enResult;
	}
	
	public boolean getRestartService()
	{
		return bRestartService;
	}
	
	public void setRestartService(boolean bRestartService)
	{
		this.bRestartService = bRestartService;
	}
	
	private EnDownloadResult opeResult = EnDownloadResult.NotPerformed;
	private boolean bRestartService;
}
