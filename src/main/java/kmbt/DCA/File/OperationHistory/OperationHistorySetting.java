/*
 * Stores operation records as XML files, one per day, named OpeHistory_ plus the yyyyMMdd form of
 * each record's start time and placed in a directory that depends on the OS. A write works out the
 * path from the start time and stamps each record with a process-wide counter ID that
 * OpHistIDSetting persists. It then either creates the file or reads the whole document, appends
 * the records and rewrites it through JAXB. The instance field m_sOperationHistoryFilePath carries
 * the chosen path from the public methods into readFileData, writeFileData and createNewFile, so
 * it must be set before those helpers run. Failures return false or null and leave an ErrorInfo
 * for getErrorInfo. The static lock serialises ID loading, writes and deletes across all
 * instances, and initialize is meant to run before the first write so that IDs continue from the
 * persisted value.
 */
package kmbt.DCA.File.OperationHistory;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.Common.EnOSType;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.OpHistIDFile.OpHistIDSetting;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Utility.WindowsEnvironment;

/**
 * <p>
 * [Explanation of responsibility] 
 *  This class controls the file to manage operation history.
 * </p>
 */
public class OperationHistorySetting {
	/** Operation history file path */
	private String m_sOperationHistoryFilePath;
	
	/** Error Information */
	private ErrorInfo m_objErrorInfo;

	/** Exclusion control objects */
	private static final Object m_Lock = new Object();
	
	/** Operation information unique ID */
	private static int m_nOpInfoUniqueID;
	
	/**
	 * [Function] Get of error information
	 * 
	 * @return Error information <br>
	 */
	public ErrorInfo getErrorInfo() {
		// Holds the error from the most recent failing call on this instance; no method resets it
		// on success, so a value from an earlier failure can remain.
		return m_objErrorInfo;
		
	}
	
	/**
	 * [Function] Performs initialization operations.<br>
	 *            (initialization of unique ID of operation information)
	 * 
	 * @return True is returned if the initial operation is successful.<br>
	 *         False is returned if an exception occurs.
	 */
	public static boolean initialize(){
		
		OpHistIDSetting objOpHistIDSetting;
		objOpHistIDSetting = null;
		try {
			// Taken so that loading the counter cannot interleave with getUniqueID increments made
			// by writers, which hold the same lock.
			synchronized (m_Lock) {
				// Generate an instance of the OpeHistIDSetting class.
				objOpHistIDSetting = new OpHistIDSetting();
				// Get the unique ID.
				m_nOpInfoUniqueID = objOpHistIDSetting.getIDFromFile();
				// A negative value from getIDFromFile is treated as a failed read: the counter
				// restarts at 0, so the next issued ID is 1. The method still returns true, and
				// only a thrown exception makes it return false.
				if(0 > m_nOpInfoUniqueID){
					m_nOpInfoUniqueID = 0;
					// Output error log.
					DCALogManager.Error("Operation History File\tOperationHistorySetting File read fail",
							objOpHistIDSetting.getErrorInfo().getDetailErrorCode(),
							objOpHistIDSetting.getErrorInfo().getException());
				}
			}
			return true;	
		}
		catch(Exception ex){
			DCALogManager.Error("Operation History File\tOperationHistorySetting Initialze fail", 
					16388, 
					ex);
			
			// Failed to initialize the ID object.
			return false;
		}
	}
	
	/**
	 * [Function] Write operation information to the operation history on the file.
	 * 
	 * @param objOperationInfo	(Input) operation information which write to file.
	 * @return Boolean			True is returned if normal. False is returned if an error occurs.
	 */
	public boolean writeOperationHistData(OperationInfo objOperationInfo) {
		
		Date dtStartTime;
		File objFile;
		List<OperationInfo> lstOpInfo;
		
		dtStartTime = null;
		objFile = null;
		lstOpInfo = null;
		
		try {
			// The whole sequence runs under the shared lock: path lookup, ID assignment, the
			// existence check and the read-append-rewrite. Two writers therefore cannot both read
			// the same file and then overwrite each other's appended records.
			synchronized (m_Lock) {
				if (null == objOperationInfo){
					// Argument error
					m_objErrorInfo = new ErrorInfo(12000, 
							"writeOperationHistData: OperationInfo Argument Error");
					return false;
				}
				
				dtStartTime = objOperationInfo.getStartTime();
				if (null == dtStartTime) {
					m_objErrorInfo = new ErrorInfo(12001, 
							"writeOperationHistData: Invalid Start Time");
					return false;
				}
				
				// Obtained operation history file path.
				m_sOperationHistoryFilePath = getOperationHistFilePath(dtStartTime);
				// getOperationHistFilePath returns null for a null date and an empty string for an
				// unsupported OS or a formatting error, and it has already set m_objErrorInfo in
				// every case, so this only reports failure.
				if ((null == m_sOperationHistoryFilePath) 
						|| m_sOperationHistoryFilePath.isEmpty() ) 
				{
					return false;
				}
				
				// Unique ID assignment.
				objOperationInfo.setID(getUniqueID());
				
				// The record's ID was assigned just above, before any file I/O, so a later write
				// failure still uses up an ID and leaves it set on the caller's object. The single
				// record is wrapped in a list so that it shares the create and append helpers with
				// the list overload.
				lstOpInfo = new ArrayList<OperationInfo>();
				lstOpInfo.add(objOperationInfo);

				// Determine whether the file exists.
				objFile = new File(m_sOperationHistoryFilePath);
				// Existence picks the path: a missing file gets a fresh document, and an existing
				// one is read, extended and rewritten in full.
				if(false == objFile.exists()) 
				{	
					// A file not exists.
					// Create the new file
					if(false == createNewFile(lstOpInfo)){
						return false;
					}
					return true;
				}
				else{
					// A file exists.
					
					// Add data to the file
					if(false == addDataToFile(lstOpInfo)){
						return false;
					}
					return true;
					
				}
			}
		}
		catch (SecurityException ex) {
				// Each exception type maps to its own error code; every catch falls through to the
				// final return false.
				m_objErrorInfo = new ErrorInfo(12003, ex);
		}
		catch (UnsupportedOperationException ex){
			m_objErrorInfo = new ErrorInfo(19159, ex);
		}
		catch (ClassCastException ex){
			m_objErrorInfo = new ErrorInfo(19160, ex);
		}
		catch (NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16018, ex);
		}
		catch (IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(19161, ex);
		}
		catch (Exception ex){
			m_objErrorInfo = new ErrorInfo(16019, ex);
		}
		return false;
		
	}
	
	/**
	 * [Function] Write operation information to the operation history on the file.
	 * 
	 * @param lstOperationInfo	(Input) list operation information which write to file.
	 * @return Boolean			True is returned if normal. False is returned if an error occurs.
	 */
	public boolean writeOperationHistData(List<OperationInfo> lstOperationInfo){
		
		Date dtStartTime;
		File objFile;
		
		dtStartTime = null;
		objFile = null;
		
		try {
			synchronized (m_Lock) {
				if(null == lstOperationInfo){
					m_objErrorInfo = new ErrorInfo(12034, 
							"writeOperationHistData: lstOperationInfo Argument Error");
					return false;
				}
				
				// Every element must have a start time, and the check finishes before any ID is
				// assigned, so a rejected list leaves no element stamped. A null element throws
				// NullPointerException, which is reported as 19157.
				for (int nCount = 0; nCount < lstOperationInfo.size(); nCount++) {
					dtStartTime = lstOperationInfo.get(nCount).getStartTime();
					if (null == dtStartTime) {
						m_objErrorInfo = new ErrorInfo(12035, 
								"writeOperationHistData: Invalid Start Time");
						return false;
					}
				}
				
				// Obtained operation history file path.
				m_sOperationHistoryFilePath = getOperationHistFilePath(dtStartTime);
				if ((null == m_sOperationHistoryFilePath) 
						|| m_sOperationHistoryFilePath.isEmpty() ) 
				{
					return false;
				}
				
				// Unique ID assignment.
				for (int nCount = 0; nCount < lstOperationInfo.size(); nCount++) {
					// IDs are handed out in list order and are consecutive unless the counter
					// wraps back to 1 partway through.
					lstOperationInfo.get(nCount).setID(getUniqueID());
				}
				
				// Records are written one by one, each into the file of its own start day.
				for (int nCount = 0; nCount < lstOperationInfo.size(); nCount++) {
				List<OperationInfo> lstOpInfo = new ArrayList<OperationInfo>();
				lstOpInfo.add(lstOperationInfo.get(nCount));
				m_sOperationHistoryFilePath = getOperationHistFilePath(
						lstOperationInfo.get(nCount).getStartTime());
				if ((null == m_sOperationHistoryFilePath) 
						|| m_sOperationHistoryFilePath.isEmpty() ) 
				{
					return false;
				}
				
				// Determine whether the file exists.
				objFile = new File(m_sOperationHistoryFilePath);
				if(false == objFile.exists()) 
				{	
					// A file not exists.
					// Create the new file
					if(false == createNewFile(lstOpInfo)){
						return false;
					}
				}
				else{
					// A file exists.
					
					// Add data to the file
					if(false == addDataToFile(lstOpInfo)){
						return false;
					}
				}
				}
				return true;
			}
		}
		catch (SecurityException ex) {
				// Here the error codes are coarser than in the single-record overload: anything
				// other than a security or null-pointer failure becomes 19158.
				m_objErrorInfo = new ErrorInfo(12036, ex);
		}
		catch (NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(19157, ex);
		}
		catch (Exception ex){
			m_objErrorInfo = new ErrorInfo(19158, ex);
		}
		return false;
		
	}
	
	/**
	 * [Function] Reads the operation information lists from the operation history file.<br>
	 * 
	 * @param sFilePath			(Input) Operation history file path.
	 * @return     				List of operation information.(null is returned if an error occurs.)
	 */
	public List<OperationInfo> getOperationHistList(String sFilePath){
		
		JAXBContext jaxbcontext;
		Unmarshaller objUnmarshaller;
		File objFile;
		CsrcDcaOperationHistory objCsrcDcaOperationHistory;
		CsrcDcaOperationHistory temp;
		List<OperationInfo> lstOpInfo;
		
		jaxbcontext = null;
		objUnmarshaller = null;
		objFile = null;
		objCsrcDcaOperationHistory = null;
		temp = null;
		lstOpInfo = null;
		
		try{
			
			if((null == sFilePath) || (sFilePath.isEmpty())){
				// The file path is abnormal.
				m_objErrorInfo = new ErrorInfo(15648, 
						"getOperationHistList: invalid file path");
				return null;
			}
			
			// Pointing the shared path field at the requested file is what makes readFileData read
			// it. The lock is held for the reads, so a concurrent writer cannot change the field
			// or the file meanwhile.
			synchronized (m_Lock) {
			m_sOperationHistoryFilePath = sFilePath;
			
			objCsrcDcaOperationHistory = new CsrcDcaOperationHistory();
			// readFileData returns true for a missing file as well, so the checks below on
			// FileInfo and DCAOperHistInfo decide whether usable content was found; if either is
			// null, error 12021 is set.
			if (false == readFileData(objCsrcDcaOperationHistory)){
				return null;
			}
			if ((null == objCsrcDcaOperationHistory.getFileInfo()) 
					|| (null == objCsrcDcaOperationHistory.getDCAOperHistInfo())){
				m_objErrorInfo = new ErrorInfo(12021, 
						"getOperationHistList: File not Exists");
				return null;
			}
			lstOpInfo = objCsrcDcaOperationHistory.getDCAOperHistInfo().getOperInfoList();
			if(null == lstOpInfo){
				// A list of operation information is empty.
				lstOpInfo = new ArrayList<OperationInfo>();
			}
			
			// The file is then unmarshalled a second time and the result copied over the document,
			// so the returned list comes from this second read. If the file has vanished between
			// the two reads, null is returned without setting a new error.
			objFile = new File(sFilePath);
			
			if (false == objFile.exists()) 
			{	
				// The operation history file doesn't exist.
				return null;
			}
			else
			{
				// The operation history file exists.
				// Read the operation history file
				jaxbcontext = JAXBContext.newInstance(
						new Class[] { CsrcDcaOperationHistory.class });
				objUnmarshaller = jaxbcontext.createUnmarshaller();
				temp = (CsrcDcaOperationHistory)objUnmarshaller.unmarshal(objFile);
				
				// The deserialized object is null.
				if(null == temp){
					m_objErrorInfo = new ErrorInfo(12037,  
							"Unmarshalled object is null");
					return null;
				}
				
				objCsrcDcaOperationHistory.copyFrom(temp);
				
				lstOpInfo = objCsrcDcaOperationHistory.getDCAOperHistInfo().getOperInfoList();
				if(null == lstOpInfo){
					// A list of operation information is empty.
					lstOpInfo = new ArrayList<OperationInfo>();
				}
			}
			}
			
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15649, ex);
			return null;
		}
		// A file whose record list is null still yields an empty list, so null is only ever
		// returned for an error or a missing file.
		return lstOpInfo;
	}
	
	/**
	 * [Function] Obtain the Operation History file list.
	 * 
	 * @return Operation History file list (null is returned when it fails)
	 */
	public List<File> getOpeHistFileList(){
		
		DCAUtility objUtil;
		EnOSType enOSType;
		String sCommEnvPath;
		String sDirectory;
		File objFolder;
		
		objUtil = null;
		enOSType = EnOSType.NOTSUPPORTED;
		sCommEnvPath = "";
		sDirectory = "";
		objFolder = null;
		
		try {
			objUtil = new DCAUtility();
			// Obtain OS information.
			enOSType = objUtil.getOSType();
			// The switch has no default. NOTSUPPORTED, or any other value, leaves sDirectory as an
			// empty path, which File.exists reports as absent, so the result is an empty list
			// rather than null.
			switch (enOSType) {
				case WINDOWS:
					// Obtain the public environment path.
					sCommEnvPath = WindowsEnvironment
							.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
					// Obtain the Operation History file directory.
					sDirectory = objUtil.getOperationHistDirectory(sCommEnvPath);
					break;
				case LINUX:
					// Obtain the Operation History file directory.
					sDirectory = objUtil
							.getOperationHistDirectory(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
					break;
				case NOTSUPPORTED:
					break;
			}
			
			objFolder = new File(sDirectory);
			List<File> listFiles = new ArrayList<File>();
			// If the path exists but is not a readable directory, listFiles returns null. The loop
			// then throws NullPointerException, which ends in error 15650 and a null result.
			if (false == objFolder.exists()) 
			{
				// A directory does not exist.
				return listFiles;
			}
			
			// Obtain the Operation History file list.
			for (File objFile : objFolder.listFiles()) {
				
				String sFileName = objFile.getName();
				// The name is cut at its last dot, and a dot at position 0 is left in place. For
				// example, OpeHistory_12345678.xml becomes OpeHistory_12345678 and then 12345678:
				// eight characters that parse as an int, so the file is kept. The extension itself
				// is never checked.
				int nPos = sFileName.lastIndexOf(".");
				if (0 < nPos) {
					// Delete the file extension.
					sFileName = sFileName.substring(0, nPos);
				}
				
				// Delete the file prefix.
				String sText = sFileName.replace(
						"OpeHistory_", "");
				// The remaining text must have the length of a "yyyyMMdd" date.
				if (8 == sText
						.length()) {
					// Check if numeric character or not.
					try {
						Integer.parseInt(sText);
					} catch (Exception ex) {
						// Skip if the non-numeric character.
						continue;
					}
					
					// Add a file to the list.
					listFiles.add(objFile);
				}
			}
			
			return listFiles;
	
		} catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(15650, ex);
			
			return null;
		}
	}
	
	/**
	 * [Function] Directed to delete the specified Operation History file.
	 * 
	 * @param sFilePath	Operation history file path
	 * @return True is returned if normal. False is returned if an error occurs.
	 */
	public boolean deleteOpeHistoryFile(String sFilePath) {
		
		File objFile;
		
		objFile = null;
		
		try{
			if((null == sFilePath) || (sFilePath.isEmpty())){
				// The file path is abnormal.
				m_objErrorInfo = new ErrorInfo(15653, 
						"Invalid Operation history File path");
				return false;
			}
			
			// Deletion is serialised with writers, so a file cannot disappear between an append's
			// read and its rewrite.
			synchronized( m_Lock ){
				objFile = new File(sFilePath);
				// A file that does not exist counts as success; only an existing file that fails
				// to delete produces error 15651.
				if(true == objFile.exists()){
					// Delete the file.
					if(false == objFile.delete()){
						m_objErrorInfo = new ErrorInfo(15651, 
								"Operation history File Delete Error");
						return false;
					}
				}
			}
			return true;
		}
		catch(Exception ex){
			m_objErrorInfo = new ErrorInfo(15652, ex);
			return false;
		}
	}
	
	//#region Private method
	
	/**
	 * [Function] Obtain the unique ID of operation information.
	 * 
	 * @return nUniqueID  Unique ID
	 */
	private static int getUniqueID(){
		
		int nUniqueID;
		
		nUniqueID = -1;
		
		try{
			// getUniqueID does not lock by itself; its callers hold m_Lock. The pre-increment
			// wraps from Integer.MAX_VALUE to Integer.MIN_VALUE, which has a signum of -1, so the
			// ID resets to 1. Issued IDs therefore cycle through 1 to Integer.MAX_VALUE.
			nUniqueID = ++m_nOpInfoUniqueID;
			if(Integer.signum(nUniqueID) <= 0){
				// The code returns 1 if the range is exceeded.
				nUniqueID = 1;
			}
			
			// The counter is stored back so that the next call continues from the reset value
			// rather than from the wrapped negative one.
			m_nOpInfoUniqueID = nUniqueID;
		}
		catch(Exception ex){
			// Exception processing only recorded in the log.
			DCALogManager.Debug("Operation History File\tUnique Id overflow(Reset to 0)");
			// The Unique ID is overflow
			nUniqueID = 1;
			m_nOpInfoUniqueID = nUniqueID;
		}
		
		try{
			
			// Each new ID is persisted at once, so that initialize after a restart resumes past
			// it. A persistence failure is only logged, and the in-memory ID is still returned and
			// used.
			OpHistIDSetting objOpHistIDSetting = new OpHistIDSetting();
			if(false == objOpHistIDSetting.setIDToFile(m_nOpInfoUniqueID)){
				
				// Output error log.
				DCALogManager.Error("Operation History File\tOperationHistorySetting File read fail",
						objOpHistIDSetting.getErrorInfo().getDetailErrorCode(),
						objOpHistIDSetting.getErrorInfo().getException());
			}
		}
		catch(Exception ex){
			DCALogManager.Error("Operation History File\tOperationHistorySetting getUniqueID fail", 
					16389, 
					ex);
		}
		return nUniqueID;
	
	}
	
	/**
	 * [Function] Reads the file data.
	 * 
	 * @param objCsrcDcaOperationHistory (out) CsrcDcaOperationHistory
	 * @return True is returned if normal. False is returned if an error occurs.
	 */
	private boolean readFileData(  
			CsrcDcaOperationHistory objCsrcDcaOperationHistory 
			){
		
		JAXBContext jaxbcontext;
		Unmarshaller objUnmarshaller;
		File objFile;
		CsrcDcaOperationHistory temp;
		
		jaxbcontext = null;
		objUnmarshaller = null;
		objFile = null;
		temp = null;
		
		try{
			
			if(null== objCsrcDcaOperationHistory){
				// A argument error. 
				m_objErrorInfo = new ErrorInfo(12004, 
						"readFileData: CsrcDcaOperationHistory Argument Error");
				return false;
			}
			
			// The file comes from the shared path field, so callers must have set
			// m_sOperationHistoryFilePath first.
			objFile = new File(m_sOperationHistoryFilePath);
			
			if (false == objFile.exists()) 
			{	
				// A file not exists.
				temp = null;
				// For a missing file the target is filled by copyFrom(null) and true is returned;
				// callers then inspect the target's parts to detect that no content was read.
				objCsrcDcaOperationHistory.copyFrom(temp);
			} 
			else 
			{
				// A file exists.
				// Obtain files that store the information in the setting.
				jaxbcontext = JAXBContext.newInstance(
						new Class[] { CsrcDcaOperationHistory.class });
				objUnmarshaller = jaxbcontext.createUnmarshaller();
				temp = (CsrcDcaOperationHistory)objUnmarshaller.unmarshal(objFile);
				
				// The deserialized object is null.
				if(null == temp){
					m_objErrorInfo = new ErrorInfo(12002, 
							"Unmarshalled object is null");
					return false;
				}
				
				// The JAXB result is copied into the caller's object, which lets this method work
				// as an out-parameter that fills an instance the caller already holds.
				objCsrcDcaOperationHistory.copyFrom(temp);
			}
			
			return true;
		}
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(12005, ex);
		} catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(12006, ex);
		} catch (NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16020, ex);
		}		
		catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(12033, ex);
		}
		catch (UnmarshalException ex) {
			m_objErrorInfo = new ErrorInfo(12007, ex);
		}
		catch (JAXBException ex) {
			m_objErrorInfo = new ErrorInfo(12008, ex);
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(16021, ex);
		}
		return false;
	}
	
	/**
	 * [Function] Write to the file data.
	 * 
	 * @param objCsrcDcaOperationHistory (in) CsrcDcaOperationHistory
	 * @return True is returned if normal. False is returned if an error occurs.
	 */
	private boolean writeFileData(  
			CsrcDcaOperationHistory objCsrcDcaOperationHistory 
			){
		
		JAXBContext jaxbcontext;
		Marshaller objMarshaller;
		OutputStreamWriter outStream;
		
		jaxbcontext = null;
		objMarshaller = null;
		outStream = null;
		
		try
		{
			
			if(null== objCsrcDcaOperationHistory){
				// A argument error.
				m_objErrorInfo = new ErrorInfo(12009, 
						"writeFileData : CsrcDcaOperationHistory Argument Error");
				return false;
			}
			
			jaxbcontext = JAXBContext.newInstance(new Class[] { CsrcDcaOperationHistory.class });
			objMarshaller = jaxbcontext.createMarshaller();
			// Formatted output makes the marshaller write indented XML rather than a single line.
			objMarshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT , true );
			
			// Opening with append set to false truncates the file, so every call rewrites the
			// whole document. That is why addDataToFile reads the existing records before it
			// writes. A missing parent directory surfaces here as FileNotFoundException, error
			// 12031.
			outStream = new OutputStreamWriter(
					new FileOutputStream(m_sOperationHistoryFilePath, false),
					"UTF-8");

			objMarshaller.marshal(objCsrcDcaOperationHistory, outStream);
			
			// The explicit close flushes the encoder before success is reported. Setting the
			// writer to null afterwards stops the finally block from closing it a second time.
			outStream.close();
			outStream = null;
			
			return true;
		} 
		catch (UnsupportedEncodingException ex) {
			m_objErrorInfo = new ErrorInfo(12030, ex);
		}
		catch (FileNotFoundException ex) {
			m_objErrorInfo = new ErrorInfo(12031, ex);	
		}
		catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(12032, ex);
		}
		catch (NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16022, ex);
		}
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo(12010, ex);
		}
		catch (PropertyException ex) {
			m_objErrorInfo = new ErrorInfo(12011, ex);
		}
		catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(12012, ex);
		}
		catch (MarshalException ex) {
			m_objErrorInfo = new ErrorInfo(12013, ex);
		}
		catch (JAXBException ex) {
			m_objErrorInfo = new ErrorInfo(12014, ex);
		}
		catch (IOException ex) {
			m_objErrorInfo = new ErrorInfo(12015, ex);
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(16023, ex);
		}
		finally {
			
			// Only failure paths reach this with an open writer, because success sets it to null.
			// A close error here is logged and does not change the false result.
			try{
				if(null != outStream){
					outStream.close();
					outStream = null;
				}
			}
			catch(Exception ex){
				// Exception processing only recorded in the log.
				DCALogManager.Error("Operation History File\tOperationHistorySetting Initialze fail",
						16390, ex);
			}
		}
		return false;
	}
	
	/**
	 * [Function] Obtain the path of the operation history file path of the specified date.
	 * 
	 * @param dtDate	Date of the operation history file to acquire
	 * @return File path (Return value : sFilePath)<br>
	 *             Date argument is null (return value : null)<br>
	 *             Failed to acquire the operation history file (return value : empty string)
	 */
	private String getOperationHistFilePath( Date dtDate ){
		
		DCAUtility objUtil;
		EnOSType enOSType;
		String sCommEnvPath;
		String sDirectory;
		String sFilePath;
		String sDate;
		DateFormat dtFormatter;
		
		objUtil = null;
		enOSType = EnOSType.NOTSUPPORTED;
		sCommEnvPath = "";
		sDirectory = "";
		sFilePath = "";
		sDate = "";
		dtFormatter = null;
		
		try{
			if( null == dtDate ){
				m_objErrorInfo = new ErrorInfo(12016, 
						"getOperationHistFilePath : Date Argument Error");
				return null;
			}
			
			objUtil = new DCAUtility();
			// Obtain OS information.
			enOSType = objUtil.getOSType();
			// Windows builds the directory from the path that WindowsEnvironment returns, and
			// Linux from a fixed DCAUtility constant. Both go through getOperationHistDirectory,
			// the same logic getOpeHistFileList uses, so written files land where the listing
			// looks.
			switch (enOSType) {
			case WINDOWS:
				// Obtain the public environment path.
				sCommEnvPath = WindowsEnvironment
						.getPath(WindowsEnvironment.WindowsShell.CSIDL_COMMON_APPDATA);
				// Obtain a directory of the file of Operation History.
				sDirectory = objUtil
						.getOperationHistDirectory(sCommEnvPath);
				break;
			case LINUX:
				// Obtain a directory of the file of Operation History.
				sDirectory = objUtil
						.getOperationHistDirectory(DCAUtility.DEF_LINUX_COMMON_ENV_PATH);
				break;
				// An unsupported OS returns an empty string rather than null, which is how callers
				// tell this case apart from a null date.
				case NOTSUPPORTED:
				default:
					// Unsupported OS
					m_objErrorInfo = new ErrorInfo(12017, 
							"getOperationHistFilePath : This OS is not supported");
					return "";
			}
			
			// Obtain the file name from the file name format.
			dtFormatter = new SimpleDateFormat("yyyyMMdd");
			sDate = dtFormatter.format(dtDate);
			// Set a path and file name of the obtained operation history file.
			sFilePath= sDirectory +
					File.separator +
					"OpeHistory_" +
					sDate +
					".xml";
			
			return sFilePath;
		}
		catch (IllegalArgumentException ex) {
			m_objErrorInfo = new ErrorInfo(12018, ex);
		}
		catch (NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16024, ex);
		}
		catch (Exception ex){
			m_objErrorInfo = new ErrorInfo(16025, ex);
		}
		return "";
	}
	
	/**
	 * [Function] Create a new operating history file.
	 * 
	 * @param lstOperationInfo	(Input) list of operation information which write to file
	 * @return True is returned if normal. False is returned if an error occurs.
	 */
	private boolean createNewFile(List<OperationInfo> lstOperationInfo){
		
		CsrcDcaOperationHistory objCsrcDcaOperationHistory;
		File objFile;
		
		objCsrcDcaOperationHistory = null;
		objFile = null;
	
		try
		{
			
			if(null == lstOperationInfo){
				m_objErrorInfo = new ErrorInfo(12019, 
						"createNewFile: lstOperationInfo Argument Error");
				return false;
			}
			
			objCsrcDcaOperationHistory = new CsrcDcaOperationHistory();
			// The list is placed into a freshly built document. If that document has no
			// DCAOperHistInfo part, the resulting NullPointerException is reported as 16026.
			objCsrcDcaOperationHistory.getDCAOperHistInfo().setOperInfoList(lstOperationInfo);
			objFile = new File(m_sOperationHistoryFilePath);
			// mkdirs creates any missing directories and its result is ignored. A directory that
			// still does not exist shows up later as a write failure in writeFileData.
			objFile.getParentFile().mkdirs();
			
			if(false == writeFileData(objCsrcDcaOperationHistory)){
				return false;
			}
			return true;
		}
		catch (SecurityException ex) {
			m_objErrorInfo = new ErrorInfo(12020, ex);
		}
		catch (UnsupportedOperationException ex){
			m_objErrorInfo = new ErrorInfo(12022, ex);
		}
		catch (ClassCastException ex){
			m_objErrorInfo = new ErrorInfo(12023, ex);
		}
		catch (NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16026, ex);
		}
		catch (IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(12024, ex);
		}
		catch (Exception ex){
			m_objErrorInfo = new ErrorInfo(16027, ex);
		}
		return false;
	}
	
	/**
	 * [Function] Add data to the file.
	 * 
	 * @param lstOperationInfo	(Input) list of operation information which write to file
	 * @return True is returned if normal. False is returned if an error occurs.
	 */
	private boolean addDataToFile(List<OperationInfo> lstOperationInfo){
		
		List<OperationInfo> lstOpInfo;
		CsrcDcaOperationHistory objCsrcDcaOperationHistory;
		
		lstOpInfo = null;
		objCsrcDcaOperationHistory = null;
		
		try
		{
			if(null == lstOperationInfo){
				m_objErrorInfo = new ErrorInfo(12025, 
						"createNewFile: lstOperationInfo Argument Error");
				return false;
			}
			
			objCsrcDcaOperationHistory = new CsrcDcaOperationHistory();
			// Appending means reading and unmarshalling the whole file, then marshalling it all
			// again, so the cost of each write grows with the day's record count.
			if (false == readFileData(objCsrcDcaOperationHistory)){
				return false;
			}
			// After a successful read of an existing file, both parts must be present; a document
			// missing either one is rejected with error 12026 and left unwritten.
			if ((null == objCsrcDcaOperationHistory.getFileInfo()) 
					|| (null == objCsrcDcaOperationHistory.getDCAOperHistInfo())){
				m_objErrorInfo = new ErrorInfo(12026, 
						"addDataToFile: File not Exists");
				return false;
			}
			lstOpInfo = objCsrcDcaOperationHistory.getDCAOperHistInfo().getOperInfoList();
			if(null == lstOpInfo){
				// A list of operation information is empty.
				lstOpInfo = new ArrayList<OperationInfo>();
			}
			// New records go after the existing ones, in the caller's list order, so the file
			// stays in write order.
			for (int nLoop = 0; nLoop < lstOperationInfo.size(); nLoop++) {
				lstOpInfo.add(lstOperationInfo.get(nLoop));
			}
			// The list is set back because, when the document's list was null, a new list was
			// created that the document does not reference yet.
			objCsrcDcaOperationHistory.getDCAOperHistInfo().setOperInfoList(lstOpInfo);

			if(false == writeFileData(objCsrcDcaOperationHistory)){
				return false;
			}
			return true;
		}
		catch (UnsupportedOperationException ex){
			m_objErrorInfo = new ErrorInfo(12027, ex);
		}
		catch (ClassCastException ex){
			m_objErrorInfo = new ErrorInfo(12028, ex);
		}
		catch (NullPointerException ex){
			m_objErrorInfo = new ErrorInfo(16028, ex);
		}
		catch (IllegalArgumentException ex){
			m_objErrorInfo = new ErrorInfo(12029, ex);
		}
		catch (Exception ex){
			m_objErrorInfo = new ErrorInfo(16029, ex);
		}
		return false;	
	}
	
	//#endregion
}
