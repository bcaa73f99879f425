/*
 * Moves text files between one local device folder and its counterpart on a WebDAV server.
 * handleDevice first uploads the files from the device's local upload folder to the remote upload
 * folder and deletes each local file once it has been moved into place. It then downloads the
 * files from the remote download folder into the local download folder and deletes each remote
 * copy after the local rename. The current device is held in a field that handleDevice(File)
 * overwrites, so one instance handles one device at a time. Every per-file failure is logged and
 * skipped rather than thrown.
 */
package kmbt.csrc.gateway.filesync;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kmbt.csrc.gateway.GatewayContext;
import kmbt.csrc.gateway.Parameters;
import kmbt.csrc.gateway.help.StringHelp;
import kmbt.csrc.gateway.log.DCALogManager;
import kmbt.csrc.gateway.log.LogMsg;

import org.acty.webdav.DavResource;
import org.apache.hc.client5.http.HttpResponseException;

public class DeviceIDHandler {

	private GatewayContext ctx;

	/**
	 * Remote root taken from ctx. It prefixes every URL built here.
	 */
	private String remoteCenterIDFolder = "";

	/**
	 * Must be non-null before the no-argument handleDevice runs; the ctx-only constructor leaves
	 * it null until handleDevice(File) is called.
	 */
	private File deviceid;

	public DeviceIDHandler(GatewayContext ctx, File deviceid) {
		this.ctx = ctx;
		remoteCenterIDFolder = ctx.getRemoteRootDir();
		this.deviceid = deviceid;
	}

	public DeviceIDHandler(GatewayContext ctx) {
		this.ctx = ctx;
		remoteCenterIDFolder = ctx.getRemoteRootDir();
	}

	public void handleDevice(File device) {
		deviceid = device;
		handleDevice();
	}

	/**
	 * Upload always runs before download. Each half is skipped with a warning when its local
	 * folder is missing or is a plain file, and a failure in one half never stops the other.
	 */
	public void handleDevice() {

		String deviceidFolder = deviceid.getAbsolutePath();
		DCALogManager.Debug("DeviceID:{0} begin moving......".replace(
				"{0}", deviceid.getName()));

		File deviceDir = new File(StringHelp.builderString(deviceidFolder,
				Parameters.LocalUploadFolder).toString());
		if (!deviceDir.exists() || deviceDir.isFile()) {
			DCALogManager.Warn("Upload Diretory {0} is not exists."
					.replace("{0}", deviceDir
							.getPath()));
		} else {
			// The raw device name is passed here because uploadFile encodes it itself.
			uploadFile(deviceDir, deviceid.getName());

		}

        deviceDir = new File(StringHelp.builderString(deviceidFolder, Parameters.LocalDownloadFolder).toString());
        if (!deviceDir.exists() || deviceDir.isFile()) {
            DCALogManager.Warn("Download diretory {0} is not exists.".replace("{0}", deviceDir.getPath()));
        } else {
            // The name is encoded here because downloadFile inserts it into the URL unchanged.
            downloadFile(deviceDir, StringHelp.encode(deviceid.getName()));
        }

        DCALogManager.Debug("DeviceID:{0} end   moving......".replace("{0}", deviceid.getName()));

	}

	private void downloadFile(File deviceDir, String deviceid) {

		// Builds root + encoded id + "/download/" on the remote side and the absolute local
		// download path plus a separator on the local side.
		String remoteDeviceDownDir = StringHelp.builderString(
				remoteCenterIDFolder, deviceid).append(
				Parameters.RemoteDownloadFolder).toString();
		String localDeviceDownDir = StringHelp.builderString(
				deviceDir.getAbsolutePath(), Parameters.fileSeparator)
				.toString();
		try {

            // A missing remote download folder means there is nothing to fetch, so the method
            // returns before listing.
            if (!ctx.getSardine().exists(remoteDeviceDownDir)) {
            	DCALogManager.Warn("Remote download diretory {0} is not exists."
            			.replace("{0}",
            					remoteDeviceDownDir));
                return;
            }

        } catch (HttpResponseException e) {
            DCALogManager.Error(LogMsg.getHttpMessage(e.getStatusCode()), e.getStatusCode(), e);
            return;
        } catch (IOException e) {
            DCALogManager.Error("10002:NetWork Error.", 10002, e);
            return;
        }
		List<DavResource> resources = null;
		try {
			resources = ctx.getSardine().list(remoteDeviceDownDir);
		} catch (HttpResponseException e) {
			DCALogManager.Error(LogMsg.getHttpMessage(e.getStatusCode()), e
					.getStatusCode(), e);
			return;
		} catch (IOException e) {
			DCALogManager.Error("10002:NetWork Error.",
					10002, e);
			return;
		}
		// Each file runs through four steps in order: filter, containment check, download to temp,
		// rename, delete remote. A failure at any step skips only that file.
		for (DavResource res : resources) {
			if (!res.isDirectory()) {
	            String fname = res.getName();
	            // skip files that are not ".txt" or that end with "_tmp.txt"
	            if (!checkFilename(fname)) {
	                continue;
	            }
	            // The URL uses the encoded name, while the local path keeps the raw name as
	            // listed.
	            String remotefile = StringHelp.builderString(remoteDeviceDownDir, StringHelp.encode(fname)).toString();
	            String localTempFile = StringHelp.builderString(localDeviceDownDir, Parameters.readTempFile).toString();
	            String localfile = StringHelp.builderString(localDeviceDownDir, fname).toString();
	            // The target is canonicalised first. A listed name such as "..\a.txt" resolves to
	            // the parent of the download folder, fails the check and is skipped.
	            if (!isInsideFolder(deviceDir, new File(localfile))) {
	            	DCALogManager.Warn("File name {0} is not valid.".replace("{0}", fname));
	            	continue;
	            }
	            try {
	            	download(remotefile, localTempFile);
	            } catch (HttpResponseException e) {
	            	DCALogManager.Error(LogMsg.getHttpMessage(e.getStatusCode()), e.getStatusCode(), e);
	            	continue;
	            } catch (IOException e) {
	            	DCALogManager.Error("10002:NetWork Error.", 10002, e);
	            	continue;
	            }
	            File tempfile = new File(localTempFile);
	            if (!tempfile.renameTo(new File(localfile))) {
	            	DCALogManager.Warn("Rename to file {0} failed.".replace("{0}", fname));
	            	continue;
	            }
	            DCALogManager.Info("download file {0} from Remote Webdav"
						.replace("{0}",
								(Parameters.LogFilePath) ? (remoteDeviceDownDir + fname) : fname));
	            try {
	            	// The remote copy is removed only after the local rename. If the delete fails,
	            	// the file stays on the server and is listed again on a later pass.
	            	ctx.getSardine().delete(remotefile);
	            } catch (HttpResponseException e) {
	            	DCALogManager.Error(LogMsg.getHttpMessage(e.getStatusCode()), e.getStatusCode(), e);
	            	continue;
	            } catch (IOException e) {
	            	DCALogManager.Error("10002:NetWork Error.", 10002, e);
	            	continue;
	            }
	            // Rebuilt with the raw name only for the log line; the delete above used the
	            // encoded URL.
	            remotefile = StringHelp.builderString(remoteDeviceDownDir, fname).toString();
	            DCALogManager.Info("delete file {0} "
						.replace("{0}",
								(Parameters.LogFilePath) ? remotefile : fname));
	        }
		}
	}
	
	/**
	 * Both paths are canonicalised and a trailing separator is added to the base. Without it,
	 * "...\download2\a.txt" would pass as inside "...\download". An IOException counts as outside.
	 */
	private boolean isInsideFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	private boolean checkFilename(String filename) {
        if (filename.endsWith(Parameters.fileType)
                && !filename.endsWith(Parameters.excludeFile)) {
            return true;
        }
        return false;
    }	

	/**
	 * remoteUrl is the raw device name. Each accepted file is opened, PUT to the temp URL, MOVEd
	 * to its final encoded name, closed and then deleted locally.
	 */
	private void uploadFile(File uploadDir, String remoteUrl) {

		File[] files = uploadDir.listFiles();
		for (int i = 0; i < files.length; i++) {

			if (files[i].isFile() && checkFilename(files[i].getName())) {
				InputStream fis = null;
				try {
					fis = new FileInputStream(files[i]);
				} catch (FileNotFoundException e1) {
					// A file that cannot be opened is skipped without a log entry.
					continue;
				}
				String remoteFile = StringHelp.builderString(remoteCenterIDFolder, StringHelp.encode(remoteUrl))
						.append(Parameters.RemoteUploadFolder).append(StringHelp.encode(files[i].getName())).toString();
				
				String remoteTempFile = StringHelp.builderString(remoteCenterIDFolder, StringHelp.encode(remoteUrl))
						.append(Parameters.RemoteUploadFolder).append(Parameters.writeTempFile).toString();
				String localfilename = (Parameters.LogFilePath) ? files[i]
						.getPath() : files[i].getName();

				try {
					ctx.getSardine().put(remoteTempFile, fis, null, true,
							(files[i]).length());
					ctx.getSardine().move(remoteTempFile, remoteFile);
				} catch (HttpResponseException e) {

					DCALogManager.Error(LogMsg.getHttpMessage(e
							.getStatusCode()), e.getStatusCode(), e);
					// On any transfer failure the local file is kept, so it is retried on the next
					// pass.
					continue;
				} catch (IOException e) {
					DCALogManager.Error("10002:NetWork Error.",
							10002, e);
					continue;
				} finally {
					// Release the local file so it can be deleted.
					try {
						fis.close();
					} catch (IOException e) {
						// already closed or unreadable; nothing more to do
					}
				}

				DCALogManager
						.Info("upload file {0} to Remote Webdav".replace(
								"{0}", localfilename));
				// The local file is reached only after both the PUT and the MOVE succeeded.
				files[i].delete();
				DCALogManager.Info("delete file {0} "
						.replace("{0}", localfilename));

			}
		}
	}

	/**
	 * Streams the remote body into localFilename in chunks of up to 2097152 bytes (2 × 1024 ×
	 * 1024). Network errors, and a local file that cannot be opened, propagate to the caller.
	 */
	private void download(String remoteFileName, String localFilename)
			throws IOException {

		InputStream is = ctx.getSardine().get(remoteFileName);
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(localFilename);
		} catch (FileNotFoundException e) {
			is.close();
			throw e;
		}
		int length = 2097152;
		byte[] buffer = new byte[length];
		try {
			while (true) {
				int ins = is.read(buffer);
				if (ins == -1) {
					is.close();
					fos.flush();
					fos.close();
					return;
				}
				fos.write(buffer, 0, ins);

			}
		} finally {
			is.close();
			fos.close();
		}

	}

}
