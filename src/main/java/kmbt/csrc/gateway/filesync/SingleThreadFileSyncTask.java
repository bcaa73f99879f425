/*
 * Sequential alternative to the pool tasks: it walks each subfolder of the center-ID folder and
 * hands it to a single DeviceIDHandler, which uploads and then downloads that device before the
 * next one starts. A missing folder is logged as 30001; a plain file at that path is silently
 * ignored.
 */
package kmbt.csrc.gateway.filesync;

import java.io.File;

import kmbt.csrc.gateway.GatewayContext;
import kmbt.csrc.gateway.log.DCALogManager;

public class SingleThreadFileSyncTask
{

    private GatewayContext ctx;

    private String centerIDFolder = "";

    public SingleThreadFileSyncTask(GatewayContext ctx)
    {

        this.ctx = ctx;
        centerIDFolder = ctx.getCenterIDFolder();

    }

    public void call()
    {

        DCALogManager.Debug("Syncing File with Remote Webdav beginning......");
        syncFile();
        DCALogManager.Debug("Syncing File with Remote Webdav ended.");
    }

    private void syncFile()
    {

        File centeridFolder = new File(centerIDFolder);

        if (!centeridFolder.exists())
        {
            DCALogManager.Error("File diretory {0} have been deleted.".replace("{0}",
                    centeridFolder.getName()), 30001);
            return;
        }

        // One handler is reused for all devices; handleDevice(File) resets its current device on
        // each call.
        DeviceIDHandler deviceHandler = new DeviceIDHandler(ctx);
        if (centeridFolder.isDirectory())
        {
        	
            File[] deviceIDs = centeridFolder.listFiles();
           
            for (int i = 0; i < deviceIDs.length; i++)
            {
            	if(deviceIDs[i].isDirectory()){
            		 deviceHandler.handleDevice(deviceIDs[i]);
            	}
            }
            
        }

    }

}
