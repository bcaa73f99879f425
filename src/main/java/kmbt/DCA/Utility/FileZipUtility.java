/*
 * Compresses and decompresses data with java.util.zip in two ways. One works fully in memory: raw
 * bytes become a one-entry archive and back, and a single file or a whole folder tree becomes
 * archive bytes. The other extracts an archive on disk into a folder. Public methods check their
 * input, wrap a ByteArrayOutputStream in a ZipOutputStream, and pass it to private helpers that
 * walk the files and copy them in BUFFER-sized chunks. The zip stream is closed before its bytes
 * are taken. Failures are never thrown to the caller: each path stores an ErrorInfo with its own
 * code in m_objErrorInfo and returns null or false, so callers should read getErrorInfo() right
 * after a failed call.
 */
package kmbt.DCA.Utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

/**
 * Instances hold only m_objErrorInfo, which is written on failure and never cleared, so after a
 * successful call getErrorInfo() may still return an error left by an earlier call on the same
 * instance.
 */
public class FileZipUtility {
	//-------------------------------------------------------------------------
	// Private constants
	//-------------------------------------------------------------------------
	/** Size of out buffer */
	private final static int BUFFER = 512 * 1024;
	/** Name of the single entry used when zipping raw bytes */
	private final static String STR_TEMPFILENAME = "ZipBytes.txt";
	/** Zip file extension */
	private final static String ZIP_EXTENSION = ".zip";
	/** Zip entry seperator */
	private final static String ZIPENTRY_SEPERATOR = "/";
	
	//-------------------------------------------------------------------------
	// Public data access
	//-------------------------------------------------------------------------
	/** @return Returns the object representation of the last error occurred. */
	public ErrorInfo getErrorInfo() { return m_objErrorInfo; }
	
	//-------------------------------------------------------------------------
	// Private variables
	//-------------------------------------------------------------------------
	/** Holds the information of the error occurred, if any. */
	private ErrorInfo m_objErrorInfo = null;

	/**
	 * Stores arbtInput as the only entry of a new in-memory archive and returns the archive bytes,
	 * or null with m_objErrorInfo set; unZipBytes reverses it. Null or empty input is rejected
	 * with 16244 before any stream is built.
	 */
	public byte[] zipBytes(byte[] arbtInput) {
		byte[] arbtOutput 						= null;
		ZipOutputStream objZipStream 			= null;
		ZipEntry objZipEntry 					= null;
		ByteArrayOutputStream objOutputStream 	= null;
		
		try {
			// Validate the input parameter
			if(arbtInput == null || arbtInput.length <= 0) {
				m_objErrorInfo = new ErrorInfo(16244, 
													"zipBytes() : Invalid (arbtInput) input data");
				return null;
			}
			
			// Create output stream, on to which we will pump data
			objOutputStream = new ByteArrayOutputStream();
			objZipStream = new ZipOutputStream(objOutputStream);
			objZipEntry = new ZipEntry(STR_TEMPFILENAME);
			objZipStream.putNextEntry(objZipEntry);
			objZipStream.write(arbtInput);
			// Closing the zip stream writes the entry's trailing data and the central directory
			// into objOutputStream; calling toByteArray before this would return an incomplete
			// archive.
			objZipStream.close();
			arbtOutput = objOutputStream.toByteArray();
			if(arbtOutput != null && arbtOutput.length > 0)
			{
				objOutputStream.close();
				// Set streams to null because we have closed them already.
				objZipStream = null;
				objOutputStream = null;
				return arbtOutput;
			}
			else
			{
				m_objErrorInfo = new ErrorInfo(16245, 
													"zipBytes(): Failed to retrieve bytes from output stream");
				return null;
			}
		} catch (NullPointerException objException){
			m_objErrorInfo = new ErrorInfo(16246, objException);
		} catch (IllegalArgumentException objException){
			m_objErrorInfo = new ErrorInfo(16247, objException);
		}  catch (ZipException objException){
			m_objErrorInfo = new ErrorInfo(16248, objException);
		} catch (IOException objException){
			m_objErrorInfo = new ErrorInfo(16249, objException);
		} catch (Exception objException){
			m_objErrorInfo = new ErrorInfo(16250, objException);
		} finally {
			// Only streams still non-null are closed here, which means the error and empty-output
			// paths. Close failures are logged rather than stored, so they never overwrite the
			// ErrorInfo that caused the failure.
			try {
				if (objZipStream != null) { objZipStream.close(); }
				if (objOutputStream != null) { objOutputStream.close(); }
			} catch (ZipException objException) {
				DCALogManager.Error("File zip utility\tzipBytes(): ZipException while closing the streams", 
														16251, objException);
			} catch (IOException objException) {
				DCALogManager.Error("File zip utility\tzipBytes(): IOException while closing the streams", 
																16252, objException);
			}
		}
		
		// Reached only after one of the catch blocks above has recorded an error.
		return null;
	}

	
	/**
	 * Builds an in-memory archive holding one file and returns its bytes, or null. The path and
	 * the file are checked in addToZip(String, ZipOutputStream), which sets m_objErrorInfo itself
	 * whenever it returns false.
	 */
	public byte[] zipFile(String sFilePath) {
		boolean bReturn 						= false;
		byte[] arbtOutput 						= null;
		ZipOutputStream objZipStream 			= null;
		ByteArrayOutputStream objOutputStream 	= null;

		try {
			// Set up the streams
			objOutputStream = new ByteArrayOutputStream();
			// Entry names are encoded as UTF-8, so a file name with non-ASCII characters is stored
			// the same way on every platform.
			objZipStream = new ZipOutputStream(objOutputStream, StandardCharsets.UTF_8);
			// Add the given file.
			bReturn = addToZip(sFilePath, objZipStream);
			
			if(bReturn)
			{
				// This close also completes the single entry, since addToZip(String,
				// ZipOutputStream) never calls closeEntry.
				objZipStream.close();
				arbtOutput = objOutputStream.toByteArray();
				if(arbtOutput != null && arbtOutput.length > 0)
				{
					objOutputStream.close();
					// Set streams to null because we have closed them already.
					objZipStream = null;
					objOutputStream = null;
					return arbtOutput;
				}
				else
				{
					m_objErrorInfo = new ErrorInfo(16253, 
													"zipFile(): Failed to retrieve bytes from output stream");
					return null;
				}
			}
			else
			{
				// We have reported the error inside addToZip() function, no need to add extra info here.
				return null;
			}
		} catch (ZipException objException) {
			m_objErrorInfo = new ErrorInfo(16254, objException);
		} catch (IOException objException) {
			m_objErrorInfo = new ErrorInfo(16255, objException);
		} catch(Exception objException) {
			m_objErrorInfo = new ErrorInfo(16256, objException);
		} finally {
			try {
				if (objZipStream != null) { objZipStream.close();}
				if (objOutputStream != null) { objOutputStream.close(); }
			} catch (ZipException objException) {
				DCALogManager.Error("File zip utility\tzipFile(): ZipException while closing the streams", 
						16257, objException);
			} catch (IOException objException) {
				DCALogManager.Error("File zip utility\tzipFile(): IOException while closing the streams", 
						16258, objException);
			}
		}
		
		return null;
	}

	
	/**
	 * Checks that sFolderPath names an existing directory, then lets compressFolder write every
	 * file below it as an entry named by its path relative to that folder, so dir/sub/a.txt
	 * becomes sub/a.txt. Returns the archive bytes, or null.
	 */
	public byte[] zipFolder(String sFolderPath) {
		byte[] arbtOutput 				= null;
		ZipOutputStream objZipStream 	= null;
		ByteArrayOutputStream objOutputStream = null;
		File objTempfile 				= null;
		boolean bReturn 				= false;
		
		try {
			// Validate the folder path
			if(sFolderPath == null || sFolderPath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(16259, 
													"zipFolder(): Invalid (sFolderPath) folder path");
				return null;
			}
			
			// Check whether the folder exists in the given location
			objTempfile = new File(sFolderPath);
			// Existence is tested first, so a missing path gets 16260 while an existing regular
			// file gets 16261 below.
			if(!objTempfile.exists())
			{
				m_objErrorInfo = new ErrorInfo(16260, 
													"zipFolder(): Given folder does not exist");
				return null;
			}
			
			// Check whether the folder is really a folder or it is a truncated path of some file
			if(!objTempfile.isDirectory())
			{
				m_objErrorInfo = new ErrorInfo(16261, 
													"zipFolder(): Given folder path is not a directory");
				return null;
			}
			
			objOutputStream = new ByteArrayOutputStream();
			objZipStream = new ZipOutputStream(objOutputStream);
			// compressFolder repeats the existence check; its codes surface here only if the
			// folder disappears between the two checks, or if the walk or copy fails.
			bReturn = compressFolder(sFolderPath, objZipStream);
			if(bReturn)
			{
				// Closing writes the central directory; the bytes are complete only after this
				// call.
				objZipStream.close();
				arbtOutput = objOutputStream.toByteArray();
				if(arbtOutput != null && arbtOutput.length > 0)
				{
					objOutputStream.close();
					// Set streams to null because we have closed them already.
					objZipStream = null;
					objOutputStream = null;
					return arbtOutput;
				}
				else
				{
					m_objErrorInfo = new ErrorInfo(16262, 
													"zipFolder(): Failed to retrieve bytes from output stream");
					return null;
				}
			}
			else
			{
				// We have reported the error inside compressFolder() function, no need to add extra info here.
				return null;
			}
		} catch (ZipException objException) {
			m_objErrorInfo = new ErrorInfo(16263, objException);
		} catch (IOException objException) {
			m_objErrorInfo = new ErrorInfo(16264, objException);
		} catch(Exception objException) {
			m_objErrorInfo = new ErrorInfo(16265, objException);
		} finally {
			try {
				if (objZipStream != null) { objZipStream.close(); }
				if (objOutputStream != null) { objOutputStream.close(); }
			} catch (ZipException objException) {
				DCALogManager.Error("File zip utility\tzipFolder(): ZipException while closing the streams", 
																16266, objException);
			} catch (IOException objException) {
				DCALogManager.Error("File zip utility\tzipFolder(): IOException while closing the streams", 
																16267, objException);
			}
		}
		
		return null;
	}

	
	/**
	 * Reads only the first entry of the archive in arbtInput and returns its uncompressed content;
	 * later entries are ignored. Returns null with 16307 for null or empty input, 16308 when the
	 * data holds no entry, and 16309 when the entry is empty, because a zero-length result counts
	 * as failure.
	 */
	public byte[] unZipBytes(byte[] arbtInput) {
		byte[] arbtReadBytes 			= null;
		byte[] arbtOutput				= null;
		ZipEntry objZipEntry 			= null;
		ZipInputStream objZipStream		= null;
		ByteArrayInputStream objInputStream = null;
		ByteArrayOutputStream objOutputStream = null;
		
		try {
			if(arbtInput != null && arbtInput.length > 0)
			{
				objInputStream = new ByteArrayInputStream(arbtInput);
				objZipStream = new ZipInputStream(objInputStream);
				objOutputStream = new ByteArrayOutputStream();
				arbtReadBytes = new byte[BUFFER];
				// getNextEntry returns null when the data holds no entry, which leads to 16308;
				// malformed data can instead raise a ZipException, recorded as 16312.
				objZipEntry = objZipStream.getNextEntry();
				
				// Since input is a file, we need to read only one file, so we are not looping here.
				if(objZipEntry != null)
				{
					int nLength = -1;
					// Loop until we have reached end of stream.
					while ((nLength = objZipStream.read(arbtReadBytes, 0, BUFFER)) >= 0) {
						objOutputStream.write(arbtReadBytes, 0, nLength);
					}
					
					objZipStream.close();
					arbtOutput = objOutputStream.toByteArray();
					// An entry that holds zero bytes ends up here as a failure, even though the
					// archive itself was valid.
					if(arbtOutput != null && arbtOutput.length > 0)
					{
						objOutputStream.close();
						objInputStream.close();
						// Set streams to null because we have closed them already.
						objZipStream = null;
						objOutputStream = null;
						objInputStream = null;
						return arbtOutput;
					}
					else
					{
						m_objErrorInfo = new ErrorInfo(16309, 
								"unZipBytes(): Failed to retrieve bytes from output stream");
						return null;
					}
				}
				else
				{
					m_objErrorInfo = new ErrorInfo(16308, 
															"unZipBytes(): No zip entry found in the stream, can't read from the stream");
					return null;
				}
			}
			else
			{
				m_objErrorInfo = new ErrorInfo(16307, 
													"unZipBytes(): Invalid (arbtInput) input data");
				return null;
			}
		} catch (NullPointerException objException) {
			m_objErrorInfo = new ErrorInfo(16310, objException);
		} catch(IndexOutOfBoundsException objException) {
			m_objErrorInfo = new ErrorInfo(16311, objException);
		} catch (ZipException objException) {
			m_objErrorInfo = new ErrorInfo(16312, objException);
		} catch (IOException objException) {
			m_objErrorInfo = new ErrorInfo(16313, objException);
		} catch(Exception objException) {
			m_objErrorInfo = new ErrorInfo(16314, objException);
		} finally {
			// Only streams left open by a failure path are closed; close errors are logged with
			// 16315 and do not replace the stored error.
			try {
				if (objZipStream != null) { objZipStream.close(); }
				if (objOutputStream != null) { objOutputStream.close(); }
				if (objInputStream != null) { objInputStream.close(); }
			} catch (IOException objException) {
				DCALogManager.Error("File zip utility\tunZipBytes(): IOException while closing the streams", 
																16315, objException);
			}
		}
		
		return null;
	}

	
	/**
	 * Extracts every entry of the .zip file at sZipFilePath into sExtractLocation, creating
	 * folders as needed, and returns true only if all entries are written. Each target path is
	 * built with DCAUtility.combinePath and must resolve inside the extract folder; otherwise
	 * extraction stops with a ZipException recorded as 18232. Files written by earlier entries are
	 * left on disk.
	 */
	public boolean unZipFile(String sZipFilePath, String sExtractLocation) {
		ZipFile objZipFile 				= null;
		ZipEntry objZipEntry			= null;
		Enumeration<?> enmZipElements 	= null;
		String sZipEntryName 			= null;
		String sZipEntryFilePath 		= null;
		File objFile 					= null;
		File objParentFile 				= null;
		File objTempFile 				= null;
		InputStream objInputStream 		= null;
		FileOutputStream objOutputStream= null;
		DCAUtility objDCAUtil			= null;
		byte[] arbtReabBytes 			= null;
		int nLength 					= -1;
		
		try {
			// Validate absolute zip file path
			if(sZipFilePath == null || sZipFilePath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(18222, 
													"unZipFile(): Invalid zip file path.");
				return false;
			}
			
			// Validate whether file to un-zip exists or not
			objTempFile = new File(sZipFilePath);
			if(!objTempFile.exists())
			{
				m_objErrorInfo = new ErrorInfo(18223, 
													"unZipFile(): Given zip file to un-zip does not exist.");
				return false;
			}
			
			// Check file type, It should be a '.zip only'.
			if(!sZipFilePath.endsWith(ZIP_EXTENSION))
			{
				m_objErrorInfo = new ErrorInfo(18224, 
													"unZipFile(): Invalid file type given to un-zip.");
				return false;
			}
			
			// Validate the path to extract the zip file.
			if(sExtractLocation == null || sExtractLocation.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(18225, 
													"unZipFile(): Invalid path to extract the zip file.");
				return false;
			}
			
			objTempFile = new File(sExtractLocation);
			// A missing extract folder records 18226 and is then created, and the method carries
			// on. If mkdirs fails, the isDirectory test below returns false with 18227. If it
			// succeeds, the stored 18226 stays in m_objErrorInfo even when the method returns
			// true.
			if(!objTempFile.exists())
			{
				m_objErrorInfo = new ErrorInfo(18226, 
													"unZipFile(): Path given to extract the zip file does not exist.");
				objTempFile.mkdirs();
			}
			
			if(!objTempFile.isDirectory())
			{
				m_objErrorInfo = new ErrorInfo(18227, 
													"unZipFile(): Path given to extract the zip file is not a directory.");
				return false;
			}
			
			// ZipFile reads the archive's central directory, so entries are visited in the order
			// that directory lists them.
			objZipFile = new ZipFile(sZipFilePath);
			// Iterate over the entries in the zip file
			enmZipElements = objZipFile.entries();
			objDCAUtil = new DCAUtility();
			while (enmZipElements.hasMoreElements()) {
				objZipEntry = (ZipEntry) enmZipElements.nextElement();
				// If zipped file is a folder then its name ends with "/"
				sZipEntryName = objZipEntry.getName();
				
				// Make a File object pointing to the extract location path.
				sZipEntryFilePath = objDCAUtil.combinePath(sExtractLocation, sZipEntryName);
				// A failed path combination returns the error held by DCAUtility; the finally
				// block still closes objZipFile.
				if(sZipEntryFilePath == null || sZipEntryFilePath.isEmpty())
				{
					m_objErrorInfo = objDCAUtil.getErrorInfo();
					return false;
				}
				objFile = new File(sZipEntryFilePath);
				// The entry must resolve to a location inside the extract location
				if(!isInsideFolder(objTempFile, objFile))
				{
					throw new ZipException("unZipFile(): Zip entry resolves outside the extract location: " + sZipEntryName);
				}
				// Check whether this is a folder or not using its name 
				if(sZipEntryName.endsWith(ZIPENTRY_SEPERATOR) || sZipEntryName.endsWith(File.separator))
				{
					// This is a folder, make it in the local drive
					objFile.mkdirs();
				}
				else
				{
					/*
					 * A folder may not have an entry in zip, but it would always have contents in it.
					 * So for a file, make sure that all the folders before
					 * it are there, create folders if they are not there.
					 */
					objParentFile = objFile.getParentFile();
					// Parent folders are created for every file because an archive need not
					// contain folder entries, or may list a file before its folder.
					if(objParentFile != null)
					{
						objParentFile.mkdirs();
					}
					
					// This is an actual file, copy contents into this file
					objInputStream = objZipFile.getInputStream(objZipEntry);
					// A target that already exists as a directory, or that cannot be created,
					// throws FileNotFoundException here, recorded as 18228.
					objOutputStream = new FileOutputStream(objFile);
					arbtReabBytes = new byte[BUFFER];
					nLength = -1;
					// Read bytes from the zipped file and write that into local file,
					// until we have reached end of stream.
					while ((nLength = objInputStream.read(arbtReabBytes)) >= 0) {
						objOutputStream.write(arbtReabBytes, 0, nLength);
					}
					objInputStream.close();
					objOutputStream.close();
					objOutputStream = null;
				}
			}
			// Closing here on success, and again in the finally block for every path, releases the
			// archive file handle.
			objZipFile.close();
			return true;
		} catch(FileNotFoundException objException) {
			m_objErrorInfo = new ErrorInfo(18228, objException);
		} catch(NoSuchElementException objException) {
			m_objErrorInfo = new ErrorInfo(18229, objException);
		} catch(IllegalStateException objException) {
			m_objErrorInfo = new ErrorInfo(18230, objException);
		} catch(NullPointerException objException) {
			m_objErrorInfo = new ErrorInfo(18231, objException);
		} catch(ZipException objException) {
			m_objErrorInfo = new ErrorInfo(18232, objException);
		} catch(IOException objException) {
			m_objErrorInfo = new ErrorInfo(18233, objException);
		} catch(SecurityException objException) {
			m_objErrorInfo = new ErrorInfo(18234, objException);
		} catch(Exception objException) {
			m_objErrorInfo = new ErrorInfo(18235, objException);
		} finally {
			if(objOutputStream != null)
			{
				try {
					objOutputStream.close();
				} catch (IOException e) {
				}
			}
			if(objZipFile != null)
			{
				// Errors while closing the archive are ignored so they cannot replace the error
				// already recorded.
				try {
					objZipFile.close();
				} catch (IOException e) {
				}
			}
		}
		
		return false;
	}

	
	/*********************************************************************
	'		Helper functions for file zip and unzip operations
	********************************************************************/	
	/**
	 * To check whether a file resolves to a location inside the given folder.
	 * 
	 * @param objFolder -> The folder that must contain the file
	 * @param objFile -> The file to check
	 * @return true if the file is the folder itself or lies below it, false otherwise
	 */
	private boolean isInsideFolder(File objFolder, File objFile) throws IOException {
		// getCanonicalPath also resolves "." segments and symbolic links, so both paths are
		// compared as real locations. Its IOException propagates to unZipFile's catch blocks.
		String sFolderPath = objFolder.getCanonicalPath();
		String sFilePath = objFile.getCanonicalPath();
		// Adding the separator keeps sibling folders that share a prefix out: for folder
		// /data/out, the path /data/outer/x starts with /data/out but not with /data/out/.
		String sFolderPrefix = sFolderPath.endsWith(File.separator) ? sFolderPath : sFolderPath + File.separator;
		// The equals test accepts an entry that resolves to the folder itself, such as a folder
		// entry for the root.
		return sFilePath.equals(sFolderPath) || sFilePath.startsWith(sFolderPrefix);
	}
	
	/**
	 * To add the file content bytes to the zip stream object passed.
	 * 
	 * @param sFilePath -> The file from which are going to read contents and will zip them
	 * @param objZipStream -> The target output stream in which we are going to write the file contents
	 * @return true if the file was added to the zip stream, false otherwise
	 */
	private boolean addToZip(String sFilePath, ZipOutputStream objZipStream) {
		int nLength 					= -1;
		byte[] arbtInput 				= null;
		ZipEntry objZipEntry 			= null;
		FileInputStream objInputStream 	= null;
		File objFile 					= null;

		try {
			// Validate the file path
			if(sFilePath == null || sFilePath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(16268, 
													"addToZip(): Invalid (aFilePath) file path");
				return false;
			}

			// Validate the output stream object
			if(objZipStream == null)
			{
				m_objErrorInfo = new ErrorInfo(16269, 
													"addToZip(): Invalid (objZipStream) zip stream object, it is an output parameter so it should not be null");
				return false;
			}
			
			
			objFile = new File(sFilePath);
			// Check whether the file exists on the given location or not.
			if(!objFile.exists())
			{
				m_objErrorInfo = new ErrorInfo(16270, 
													"addToZip(): Given file does not exists");
				return false;
			}
			// Directories and other non-regular files are rejected with 16271, so zipFile never
			// archives a folder.
			if(objFile.isFile())
			{
				objInputStream = new FileInputStream(objFile);
			} 
			else
			{
				// Not a valid file, so it might be a folder or something...
				m_objErrorInfo = new ErrorInfo(16271, 
													"addToZip(): Given file is not a valid file");
				return false;
			}

			// Only the bare name is kept, so /home/u/report.csv is stored as report.csv with no
			// folder part.
			objZipEntry = new ZipEntry(objFile.getName());
			// No closeEntry follows this entry; it is completed by the caller's close of the zip
			// stream, or by the next putNextEntry.
			objZipStream.putNextEntry(objZipEntry);
			arbtInput = new byte[BUFFER];
			nLength = -1;
			// Loop until we have reached end of stream.
			while ((nLength = objInputStream.read(arbtInput)) >= 0) {
				objZipStream.write(arbtInput, 0, nLength);
			}
			objInputStream.close();
			// Clearing the reference stops the finally block from closing the stream again.
			objInputStream = null;

			return true;
		} catch (NullPointerException objException) {
			m_objErrorInfo = new ErrorInfo(16272, objException);
		} catch (IllegalArgumentException objException) {
			m_objErrorInfo = new ErrorInfo(16273, objException);
		} catch (ZipException objException) {
			m_objErrorInfo = new ErrorInfo(16274, objException);
		} catch (IOException objException) {
			m_objErrorInfo = new ErrorInfo(16275, objException);
		} catch(Exception objException) {
			m_objErrorInfo = new ErrorInfo(16276, objException);
		} finally {
			try {
				if (objInputStream != null) { objInputStream.close(); }
			} catch (IOException objException) {
				DCALogManager.Error("File zip utility\taddToZip() {for file}: IOException while closing the streams", 
						16277, objException);
			}
		}
		return false;
	}
	
	
	/**
	 * To add all the files in a folder to a list, and traverse to its child folders and add their too....
	 * After collecting all the files, will zip each of them with their relative path to the source folder.
	 * 
	 * @param sSourcePath -> The source folder path which we need to compress
	 * @param objZipOutputStream -> where the compressed bytes will be captured
	 * @return true if the folder was compressed, false otherwise
	 */
	private boolean compressFolder(String sSourcePath, ZipOutputStream objZipOutputStream) {
		File objFile 					= null;
		List<File> lstFilesToZip 		= null;
																
		try 
		{
			// Validate the folder path
			if(sSourcePath == null || sSourcePath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(16278,
						"compressFolder(): Invalid(sSourcePath) source folder path");
				return false;
			}
			
			// The list is filled depth-first by createFileListToZip and then written by
			// writeZipFile, which names entries relative to objFile.
			lstFilesToZip = new ArrayList<File>();
			objFile = new File(sSourcePath);
			
			// Check whether the directory exists on the given location or not.
			if(!objFile.exists())
			{
				m_objErrorInfo = new ErrorInfo(16279,
													"compressFolder(): Given folder does not exist");
				return false;
			}
			
			// Validate the output stream object
			if(objZipOutputStream == null)
			{
				m_objErrorInfo = new ErrorInfo(16280, 
													"compressFolder(): Invalid (objZipOutputStream) zip stream object, it is an output parameter so it should not be null");
				return false;
			}
			
			// Create list of Files to be compressed
			if(!createFileListToZip(objFile, lstFilesToZip))
			{
				return false;
			}

			// compress each file of the list and add to zip stream
			if(!writeZipFile(objFile, lstFilesToZip, objZipOutputStream))
			{
				return false;
			}
			return true;
		}
		catch(Exception objException)
		{
			// Only the catch-all is needed here, because the helpers catch their own exceptions
			// and return false.
			m_objErrorInfo = new ErrorInfo(16281, objException);
		}
		return false;
	}
	
	
	/**
	 * This function will get all the files in one folder and add them one by one in the receiving list.
	 * Another thing this function do is it will check whether each file in a folder is a folder or a
	 * 'file' in it. If it is a folder then it will recursively call it self for that folder.
	 * 		 
	 * @param objSourceFolder -> The source folder from which we need to add all its file and folders to list
	 * @param lstFilesToZip -> The output list of Files
	 * @return true if the list was filled, false otherwise
	 */
	private boolean createFileListToZip(File objSourceFolder, List<File> lstFilesToZip)
	{
		File[] arObjFiles 			= null;

		try 
		{
			//  Validate the source input object
			if(objSourceFolder == null)
			{
				m_objErrorInfo = new ErrorInfo(16282,
						"createFileListToZip(): Invalid (objSourceFolder) source folder object");
				return false;
			}
			//  Validate the output list object
			if(lstFilesToZip == null)
			{
				m_objErrorInfo = new ErrorInfo(16283,
						"createFileListToZip(): Invalid (lstFilesToZip) list of files, It is an output parameter so it should not be null");
				return false;
			}
			
			// listFiles returns null when the File is not a directory or cannot be read. The loop
			// then throws NullPointerException, recorded as 16286. The order of the returned array
			// is not specified.
			arObjFiles = objSourceFolder.listFiles();
			for (File objFile : arObjFiles) 
			{
				// Add each file one by one to the list
				lstFilesToZip.add(objFile);
				
				// If it is a folder, traverse through it and do the same as above
				if (objFile.isDirectory()) 
				{
					// The recursion goes as deep as the folder nesting. A failure at any level
					// stops the whole walk and keeps the error from the deepest call.
					if(!createFileListToZip(objFile, lstFilesToZip))
					{
						return false;
					}
				}
			}
			return true;
		} 
		catch(UnsupportedOperationException objException)
		{
			m_objErrorInfo = new ErrorInfo(16284, objException);
		} 
		catch(ClassCastException objException)
		{
			m_objErrorInfo = new ErrorInfo(16285, objException);
		} 
		catch(NullPointerException objException)
		{
			m_objErrorInfo = new ErrorInfo(16286, objException);
		} 
		catch(IllegalArgumentException objException)
		{
			m_objErrorInfo = new ErrorInfo(16287, objException);
		}
		catch(SecurityException objException)
		{
			m_objErrorInfo = new ErrorInfo(16288, objException);
		}
		catch(Exception objException)
		{
			m_objErrorInfo = new ErrorInfo(16289, objException);
		}
		
		return false;
	}


	/**
	 * This function will take input of the file list and write all the files one by one
	 * in the zip output stream object. 
	 * 
	 * @param objSource -> To get the source folder objet path, so that all zipped entries must be relative to it rather than being absolute.
	 * @param lstFilesToZip -> The files to be zipped are in this list
	 * @param objZipOutputStream -> The output stream of compressed bytes will be here
	 * @return true if all files were written, false otherwise
	 */
	private boolean writeZipFile(File objSource, List<File> lstFilesToZip, ZipOutputStream objZipOutputStream) {
		try
		{
			//  Validate the source input object
			if(objSource == null)
			{
				m_objErrorInfo = new ErrorInfo(16290,
						"writeZipFile(): Invalid (objSource) source folder object");
				return false;
			}
			//  Validate the output list object
			if(lstFilesToZip == null)
			{
				m_objErrorInfo = new ErrorInfo(16291,
						"writeZipFile(): Invalid (lstFilesToZip) list of files");
				return false;
			}
			
			// Validate the output stream object
			if(objZipOutputStream == null)
			{
				m_objErrorInfo = new ErrorInfo(16292,
						"writeZipFile(): Invalid (objZipOutputStream) zip stream object, it is an output parameter so it should not be null");
				return false;
			}
			
			// Loop through all the files in the list and add them one by one to the zip output stream object 
			for (File objFileToZip : lstFilesToZip) 
			{
				// Only non-directories are written, so the archive holds file entries alone and
				// folder structure survives only in their relative names.
				if (!objFileToZip.isDirectory()) {
					// Calls the three-argument overload, which builds the relative entry name, not
					// addToZip(String, ZipOutputStream).
					if(!addToZip(objSource, objFileToZip, objZipOutputStream))
					{
						return false;
					}
				}
			}
			
			return true;
		}
		catch(SecurityException objException)
		{
			m_objErrorInfo = new ErrorInfo(16293, objException);
		}
		catch(Exception objException)
		{
			m_objErrorInfo = new ErrorInfo(16294, objException);
		}
		
		return false;
	}
		
		
	/**
	 *  To add the file content to the zip stream object 
	 */
	private boolean addToZip(File objSource, File objFileToZip, ZipOutputStream objZipOutputStream)
	{
		byte[] arbtReadBytes 					= null;
		FileInputStream objInputStream 			= null;
		String sZipFilePath 					= null;	
		ZipEntry objZipEntry 					= null;
		int nLength = -1;
		int nSourceLen = -1;
		int nToFZipLen = -1;

		try 
		{
			//  Validate the source input object
			if(objSource == null)
			{
				m_objErrorInfo = new ErrorInfo(16295,
						"addToZip(): Invalid (objSource) source folder object");
				return false;
			}
			//  Validate the file to be zipped
			if(objFileToZip == null)
			{
				m_objErrorInfo = new ErrorInfo(16296,
						"addToZip(): Invalid (objFileToZip) input file to be zipped");
				return false;
			}
			
			// Validate the output stream object
			if(objZipOutputStream == null)
			{
				m_objErrorInfo = new ErrorInfo(16297,
						"addToZip(): Invalid (objZipOutputStream) zip stream object, it is an output parameter so it should not be null");
				return false;
			}
			
			// The file is opened before its name is computed, so a file removed since the walk
			// fails here with FileNotFoundException, recorded as 16303.
			objInputStream = new FileInputStream(objFileToZip);
			
			// To make zip entry paths relative to source folder
			nSourceLen = objSource.getCanonicalPath().length() + 1;
			nToFZipLen = objFileToZip.getCanonicalPath().length();
			String sCPathToZip = objFileToZip.getCanonicalPath();
			// The entry name keeps the platform separator between folders, which is why unZipFile
			// also checks File.separator when it detects folder entries.
			sZipFilePath = sCPathToZip.substring(nSourceLen, nToFZipLen);
			
			objZipEntry = new ZipEntry(sZipFilePath);
			objZipOutputStream.putNextEntry(objZipEntry);
			arbtReadBytes = new byte[BUFFER];
			nLength = -1;
			// Loop until we have reached end of stream.
			while ((nLength = objInputStream.read(arbtReadBytes)) >= 0) {
				objZipOutputStream.write(arbtReadBytes, 0, nLength);
			}
			// Each entry is closed before the next putNextEntry, so writeZipFile can add files one
			// after another on the same stream.
			objZipOutputStream.closeEntry();	
			objInputStream.close();
			objInputStream = null;
			
			return true;
		} catch (NullPointerException objException) {
			m_objErrorInfo = new ErrorInfo(16298, objException);
		} catch (IllegalArgumentException objException) {
			m_objErrorInfo = new ErrorInfo(16299, objException);
		} catch (ZipException objException) {
			m_objErrorInfo = new ErrorInfo(16300, objException);
		} catch (SecurityException objException) {
			m_objErrorInfo = new ErrorInfo(16301, objException);
		} catch (IndexOutOfBoundsException objException) {
			// A StringIndexOutOfBoundsException from the substring above is an
			// IndexOutOfBoundsException, so it is recorded as 16302.
			m_objErrorInfo = new ErrorInfo(16302, objException);
		} catch (FileNotFoundException objException) {
			m_objErrorInfo = new ErrorInfo(16303, objException);
		} catch (IOException objException) {
			m_objErrorInfo = new ErrorInfo(16304, objException);
		} catch(Exception objException) {
			m_objErrorInfo = new ErrorInfo(16305, objException);
		} finally {
			try {
				// The input stream is closed here only when copying failed, because the success
				// path has already closed it and cleared the reference.
				if (objInputStream != null) { objInputStream.close(); }
			} catch (IOException objException) {
				DCALogManager.Error("File zip utility\taddToZip() {for folder}: IOException while closing the streams", 
						16306, objException);
			}
		}
		return false;
	}


}
