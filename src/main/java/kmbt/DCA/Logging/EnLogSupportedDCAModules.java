/*
 * Lists the modules whose logging settings SetLogSetting rewrites, and declaration order decides
 * the order they are processed in.
 */
package kmbt.DCA.Logging;

/**
 * This enum is used for getting info on different DCA modules for supporting log level configuration
 */
public enum EnLogSupportedDCAModules 
{	 
 	DCAConsoleResident(0),
    DCAConsoleSetup(1),
    DCAService(2),
    MongooseService(3),
    DCAGatewayService(4),
    DCADevicePluginDP(5),
    DCADevicePluginCounter(6),
    DCAChildProcess(7),
    CSRCGateway(8);
    
    private int m_nIndex = -1;
    private String m_sName = "";
    
    private EnLogSupportedDCAModules(int nIndex) 
    {
        this.m_nIndex = nIndex;
        // m_sName holds the constant's own name, such as "DCAService".
        this.m_sName = this.toString();
    }
    
    public int getIndex() 
    {
        return this.m_nIndex;
    }  
    
    public String getName() 
    {
        return this.m_sName;
    }
}
