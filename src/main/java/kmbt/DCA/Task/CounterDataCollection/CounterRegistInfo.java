/*
 * Records the result of a counter registration as a success flag, a job result and a detail error
 * code.
 */
package kmbt.DCA.Task.CounterDataCollection;

import kmbt.DCA.File.CounterJobSetting.EnCntrJobResult;

/**
 * This is class of result from counter registration
 */
public class CounterRegistInfo 
{
	//Whether counter data registration succeeded
	private boolean 								m_bCounterDataRegister;
	//This is the result of counter collection job
	private EnCntrJobResult                         m_enCntrJobRes;
	// This is detailed error code of counter registration
	private int m_nDetailErrorCode;
	
	public boolean getCounterDataRegisterStatus()
	{
		return m_bCounterDataRegister;
	}
	
    public EnCntrJobResult getCounterJobResult()
    {
    	return m_enCntrJobRes;
    }
    
    public void setCounterJobResult(EnCntrJobResult enCntrJobRes)
	{
		 m_enCntrJobRes = enCntrJobRes;
	}
	
	public void setCounterDataRegisterStatus(boolean bCounterDataRegister)
	{
		m_bCounterDataRegister = bCounterDataRegister;
	}
	
	public int getDetailErrorCode()
	{
		return m_nDetailErrorCode;
	}
	
	public void setDetailErrorCode(int nDetailErrCode)
	{
		 m_nDetailErrorCode = nDetailErrCode;
	}
	
	public CounterRegistInfo()
	{
		m_bCounterDataRegister = false;
		// The defaults describe failure (not registered, AllError, code 0), so a result that is
		// never filled in reads as an error.
		m_enCntrJobRes         = EnCntrJobResult.AllError;
		m_nDetailErrorCode =0;
	}
	
}
