/*
 * Runs one sync pass. It checks that the WebDAV server answers, makes sure the remote root, each
 * device's remote folders and each device's local upload and download subfolders exist, and then
 * transfers files for every device. The transfer runs either inline or as pool tasks. Local device
 * folders sit under localDir + centerid; remote ones sit under remoteRootDir with encoded names.
 * syncDir returns 1 only when at least one device folder exists, and any other code ends the pass
 * without transfers.
 */
package kmbt.csrc.gateway.filesync;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kmbt.csrc.gateway.GatewayContext;
import kmbt.csrc.gateway.GatewayThreadPool;
import kmbt.csrc.gateway.Parameters;
import kmbt.csrc.gateway.help.StringHelp;
import kmbt.csrc.gateway.log.DCALogManager;
import kmbt.csrc.gateway.log.LogMsg;

import org.acty.webdav.DavResource;
import org.apache.hc.client5.http.HttpResponseException;

public class DirSync implements Runnable
{

    private GatewayContext ctx;

    /**
     * These three values are copied from ctx once at construction; later changes in ctx are not
     * seen.
     */
    private String remoteUrl = "";
    private String remoteRootDir = "";
    private String centerIDFolder = "";

    public DirSync(GatewayContext ctx)
    {

        this.ctx = ctx;
        remoteUrl = this.ctx.getRemoteUrl();
        remoteRootDir = this.ctx.getRemoteRootDir();
        centerIDFolder = this.ctx.getCenterIDFolder();

    }
    /**
     * Only an IOException counts as failure. The boolean from exists is ignored, so a reachable
     * server with a missing URL still passes.
     */
    private boolean testUrl(String url){
    	try {
			ctx.getSardine().exists(url);
		} catch (IOException e) {
			DCALogManager.Error("10003:Cann't Connect to webDAV Server {0}.".replace("{0}", remoteUrl),
					10003,
					e);
			return false;
		}
		return true;
    	
    }
    @Override
    public void run()
    {
    	if(!testUrl(remoteUrl)){
    		return;
    	}
        DCALogManager.Debug("Syncing with Remote Webdav Diretory beginning......");

        try
        {
            // Codes 30000, 30002, 30003 and 30004 end the pass after syncDir has logged them.
            if (syncDir() == 1)
            {

                if (Parameters.SyncWithMultiThread)
                {
                	List<MultiThreadFileSyncTask> tasks = getSyncFileTasks();
                	if(tasks != null && tasks.size() > 0){
                		// invokeAll blocks until every device task finishes, so the "ended" debug
                		// line comes after all transfers.
                		GatewayThreadPool.taskExecutor.invokeAll(tasks);
                	}
                  
                }
                else
                {
                    SingleThreadFileSyncTask task = new SingleThreadFileSyncTask(ctx);
                    // Runs on the current thread, handling devices one after another.
                    task.call();
                }

            }
        }
        catch (HttpResponseException e)
        {
            DCALogManager.Error(LogMsg.getHttpMessage(e.getStatusCode()), e.getStatusCode(), e);

        }
        catch (IOException e)
        {
            DCALogManager.Error("10002:NetWork Error." + e.getMessage(), 10002, e);
        }
        catch (Exception e)
        {
            DCALogManager.Error("10001:System Error.", 10001, e);
        }

        DCALogManager.Debug("Syncing with Remote Webdav Diretory ended.");
    }

    /**
     * Maps name to path for the directories directly under the remote root; plain files are
     * ignored.
     */
    private Map<String, String> getRemoteDir() throws IOException
    {
        Map<String, String> remoteDir = new HashMap<String, String>();
        List<DavResource> resources;
        // Collect the folders under the remote root directory.
        resources = ctx.getSardine().list(remoteRootDir);
        for (DavResource res : resources)
        {
            if (res.isDirectory())
            {
                remoteDir.put(res.getName(), res.getPath());
            }
        }
        return remoteDir;
    }

    /**
     * Example: localDir "D:\gw\" and centerid "C01" give localurl "D:\gw\C01\". Every subfolder of
     * that path is treated as a device.
     */
    private int syncDir() throws IOException
    {
        String localurl = null;
        File localdir = null;
        localurl = StringHelp.builderString(ctx.getConfig().getLocalDir(), ctx.getConfig().getCenterid()).append(Parameters.fileSeparator)
                .toString();

        String localurl1 = ctx.getConfig().getLocalDir();

        localdir = new File(localurl1);

        if (!localdir.exists())
        {
            DCALogManager.Error("Local diretory {0} is not exists.".replace("{0}", localurl1),
                    30000);
            return 30000;
        }

        localdir = new File(localurl);

        if (!localdir.exists())
        {
            DCALogManager.Error("CenterId {0} is not exists.".replace("{0}", localurl),
                    30003);
            return 30003;
        }

        // Create the remote root directory if it does not exist.
        if (!ctx.getSardine().exists(remoteRootDir))
        {
            ctx.getSardine().createDirectory(remoteRootDir);
        }

        Map<String, String> remoteDir = getRemoteDir();

        int deviceNum = 0;

        if (localdir.isDirectory())
        {

            File[] files = localdir.listFiles();

            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isDirectory())
                {
                	// The local upload and download subfolders are created before any remote
                	// check.
                	checkSubDir(files[i]); 
                	String fname = files[i].getName();
                    // A device missing from the listing gets all three remote folders; an existing
                    // one only has its two subfolders checked.
                    if (remoteDir.get(fname) == null)
                    {                        
                        createRemoteFolder(fname);
                    }
                    else
                    {
                    	checkRemoteFolder(fname);
                    }
                    deviceNum++;
                }

            }

            // With no device folders, 30004 is returned and run does no transfers.
            if (deviceNum == 0)
            {
                DCALogManager.Debug("NO DeviceID exists!");
                return 30004;
            }
            else
            {
                return 1;
            }

        }
        else
        {
            // Reached when the path exists but is not a directory.
            DCALogManager.Error("{0} should be a diretory but a file".replace("{0}", localurl),
                    30002);
            return 30002;
        }

    }
    private void checkSubDir(File dir){
    	String path = StringHelp.builderString(dir.getAbsolutePath(), Parameters.LocalUploadFolder).toString();
    	if(createSubDir(path)){
    		DCALogManager.Info("Diretory {0}  is created.".replace("{0}", path));
    	}
    	path = StringHelp.builderString(dir.getAbsolutePath(), Parameters.LocalDownloadFolder).toString();
    	if(createSubDir(path)){
    		DCALogManager.Info("Diretory {0}  is created.".replace("{0}", path));
    	}
    }
    /**
     * Uses mkdir, so the device folder must already exist. The method returns true only for a new
     * directory; it returns false both when the directory already existed and when mkdir failed.
     */
    private boolean createSubDir(String path){
    	File dirs = new File(path);
    	if (!dirs.exists()) {
    		return dirs.mkdir();
    	}else{
    		return false;
    	}
    }
    /**
     * create remote folder for uploading/downloading files.
     * @param foldername device folder name
     * @throws IOException
     */
    private void createRemoteFolder(String foldername) throws IOException
    {

                // The device folder is created before its upload and download subfolders because a
                // WebDAV MKCOL needs an existing parent. URLs use the encoded name; log lines use
                // the raw one.
                String encodefolder = StringHelp.encode(foldername);
                ctx.getSardine().createDirectory(StringHelp.getFolder(
								remoteRootDir, encodefolder, Parameters.URLSeperator));
                String loginfo = StringHelp.getFolder(remoteRootDir, foldername,
                		Parameters.URLSeperator);
				DCALogManager.Info("Remote Diretory {0} is created."
                        .replace("{0}", loginfo));
				
				ctx.getSardine().createDirectory(StringHelp.getFolder(
												remoteRootDir, encodefolder, Parameters.RemoteUploadFolder));
                loginfo = StringHelp.getFolder(remoteRootDir, foldername,
                		Parameters.RemoteUploadFolder);
				DCALogManager.Info("Remote Diretory {0} is created."
						.replace("{0}", loginfo));
				
				ctx.getSardine().createDirectory(StringHelp.getFolder(
												remoteRootDir, encodefolder, Parameters.RemoteDownloadFolder));
                loginfo = StringHelp.getFolder(remoteRootDir, foldername,
                		Parameters.RemoteDownloadFolder);
				DCALogManager.Info("Remote Diretory {0} is created."
                        .replace("{0}", loginfo));


    }
    /**
     * Called when the device folder already exists remotely; it creates only whichever subfolders
     * are missing.
     */
    private void checkRemoteFolder(String foldername) throws IOException{
    	String encodefolder = StringHelp.encode(foldername);
        String remotefolder = StringHelp.getFolder(remoteRootDir, encodefolder, Parameters.RemoteUploadFolder);
        String loginfo = StringHelp.getFolder(remoteRootDir, foldername, Parameters.RemoteUploadFolder);
    	if (!ctx.getSardine().exists(remotefolder)) {
    		ctx.getSardine().createDirectory(remotefolder);
    		DCALogManager.Info("Remote Diretory {0} is created.".replace("{0}", loginfo));
    	}
        remotefolder = StringHelp.getFolder(remoteRootDir, encodefolder, Parameters.RemoteDownloadFolder);
        loginfo = StringHelp.getFolder(remoteRootDir, foldername, Parameters.RemoteDownloadFolder);
    	if (!ctx.getSardine().exists(remotefolder)) {
    		ctx.getSardine().createDirectory(remotefolder);   
    		DCALogManager.Info("Remote Diretory {0} is created.".replace("{0}", loginfo));
    	}
    }
    /**
     * Reads ctx.getCenterIDFolder rather than the localurl built in syncDir. It returns null when
     * that folder is missing, which run checks before invokeAll, and creates one task per
     * subfolder.
     */
    private List<MultiThreadFileSyncTask> getSyncFileTasks() throws IOException
    {

        File centeridFolder = new File(centerIDFolder);

        if (!centeridFolder.exists())
        {
            DCALogManager.Error("File diretory {0} have been deleted.".replace("{0}",
                    centeridFolder.getName()), 30001);
            return null;
        }

        List<MultiThreadFileSyncTask> syncTasks = new ArrayList<MultiThreadFileSyncTask>();

        if (centeridFolder.isDirectory())
        {
        	
            File[] deviceIDs = centeridFolder.listFiles();
           
            for (int i = 0; i < deviceIDs.length; i++)
            {
            	if(deviceIDs[i].isDirectory()){
            		syncTasks.add( new MultiThreadFileSyncTask(ctx, deviceIDs[i]));
            	}
            }
            
            return syncTasks;

        }
        return syncTasks;

    }

}
