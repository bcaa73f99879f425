/*
 * Keeps an auto-restore flag and a time in memory only, and carries no JAXB annotations, unlike
 * the other setting classes.
 */
package kmbt.DCA.File.AppSetting;

import java.util.Date;

/**
 * CSRCManagedInfoAutoRestoreConfig
 */
public class CSRCManagedInfoAutoRestoreConfig {
    private boolean m_bRestoreFlag = false;

    /**
     * Defaults to the moment this object is constructed.
     */
    private Date m_tmTime = new Date();

    public boolean getAutoRestoreFlag()
    {
        return m_bRestoreFlag;
    }

    public void setAutoRestoreFlag(boolean bFlag)
    {
        m_bRestoreFlag = bFlag;
    }

    public Date getAutoRestoreTime()
    {
        return m_tmTime;
    }

    public void setAutoRestoreTime(Date dtTime)
    {
        m_tmTime = dtTime;
    }
}
