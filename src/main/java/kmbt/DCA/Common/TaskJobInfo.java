/*
 * Records one task job: its status, the function it runs and its run time. A new instance starts
 * as Waiting with function None and a run time of the moment it was constructed.
 */
package kmbt.DCA.Common;

import java.util.Date;

public class TaskJobInfo
{
	private EnTskJobStatus m_enTskJobStatus;
    private EnDCAFunctionType m_enDCAFunctionType;
    private Date m_dtTskRunTime;
    
    public TaskJobInfo()
    {
    	m_enTskJobStatus = EnTskJobStatus.Waiting;
    	m_enDCAFunctionType = EnDCAFunctionType.None;
    	m_dtTskRunTime = null;
    	
    	// These setter calls repeat the field assignments above. The net defaults are Waiting,
    	// None and a run time of the current time, which replaces the null set above.
    	setTskJobStatus(EnTskJobStatus.Waiting);
    	setDCAFunctionType(EnDCAFunctionType.None);    	
    	m_dtTskRunTime = new Date();
    	return;
    }
    
    public EnTskJobStatus getTskJobStatus()
    {
    	return m_enTskJobStatus;
    }
    
    public void setTskJobStatus(EnTskJobStatus enTskJobStatus)
    {
    	m_enTskJobStatus = enTskJobStatus;
    }
    
    public EnDCAFunctionType getDCAFunctionType()
    {
    	return m_enDCAFunctionType;
    }

    public void setDCAFunctionType(EnDCAFunctionType enDCAFunctionType)
    {
    	m_enDCAFunctionType = enDCAFunctionType;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this job's run
     * time.
     */
    public Date getTskRunTime()
    {
    	return m_dtTskRunTime;
    }

    public void setTskRunTime(Date dtTskRunTime)
    {
    	m_dtTskRunTime = dtTskRunTime;
    }
};
