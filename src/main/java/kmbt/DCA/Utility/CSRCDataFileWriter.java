/*
 * Appends counter-data records to a UTF-8 text file that gets a header when first created, and
 * writes a list of lines to a file, replacing any earlier contents. Both methods take one lock
 * shared by every instance, so their writes within this process never interleave. Parent
 * directories are created on demand. On bad input or an I/O failure each method returns false and
 * stores a numeric code and message, which the caller reads through getErrorInfo after a false
 * result.
 */
package kmbt.DCA.Utility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.List;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

public class CSRCDataFileWriter
{
	/**
	 * Written once as the first content of each new file by writeDevCntrData;
	 * createDeviceDeleteTSVFile never uses it.
	 */
	private String 					m_sHeader;
	/**
	 * Holds the last failure of either method; a successful call leaves it as it was, so it is
	 * only meaningful right after a false return.
	 */
	private ErrorInfo 				m_objErrorInfo;
	/**
	 * Static, so the lock is shared across all instances rather than held per writer.
	 */
	private static final Object 	m_Lock = new Object();
	
	public CSRCDataFileWriter(String sHeaderString)
	{
		m_sHeader = sHeaderString;
	}

	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
	
	/**
	 * Appends one record after a newline, so each record sits on its own line and the file never
	 * ends with a separator.
	 */
	public boolean writeDevCntrData(String sFilePath, String sCntrData)
	{
		BufferedWriter objBufferedWriter = null;
		File objFile = null;
	
		try
		{
			synchronized(m_Lock)
			{
				if (sFilePath == null || sFilePath.isEmpty())
				{
					/* Initialize the error code and error message */
					m_objErrorInfo = new ErrorInfo(16855, "writeDevCntrData() : Filepath is null or empty");
					
					/* Return the result as failed */
					return false;
				}
				
				if (sCntrData == null || sCntrData.isEmpty())
				{
					/* Initialize the error code and error message */
					m_objErrorInfo = new ErrorInfo(16856, "writeDevCntrData() : Counter Data string is null or empty");
					
					/* Return the result as failed */
					return false;
				}
				
				objFile = new File(sFilePath);
				
				// A new file gets the header, then the newline below, then the record; an existing
				// file gets just the newline and the record.
				if (!objFile.exists())
				{
					/* Create the diectory which contains the given file */
					File objParentDir = objFile.getParentFile();
					if (objParentDir != null)
					{
						objParentDir.mkdirs();
					}
					
					/* Create the file and write header string to it. */
					objBufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(objFile, true), "UTF-8"));
					objBufferedWriter.write(m_sHeader);
				}
				
				if (objBufferedWriter == null)
				{
					/* Initialize the BufferedWriter */
					objBufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(objFile, true), "UTF-8"));
				}
				
				/* Write the Counter Data */
				objBufferedWriter.newLine();
				objBufferedWriter.write(sCntrData);
				// Closing here and nulling the reference leaves the finally block nothing to do on
				// success; if a write throws, the finally block closes the stream instead.
				objBufferedWriter.close();
				objBufferedWriter = null;
			}
		}
		catch(FileNotFoundException objException)
		{
			/* Initialize the error code and error message */
			m_objErrorInfo = new ErrorInfo(17531, objException);
			
			/* Return the result as failed */
			return false;
		}
		catch(UnsupportedEncodingException objException)
		{
			/* Initialize the error code and error message */
			m_objErrorInfo = new ErrorInfo(17532, objException);
			
			/* Return the result as failed */
			return false;
		}
		catch(SecurityException objException)
		{
			/* Initialize the error code and error message */
			m_objErrorInfo = new ErrorInfo(16857, objException);
			
			/* Return the result as failed */
			return false;
		}
		catch(IOException objException)
		{
			/* Initialize the error code and error message */
			m_objErrorInfo = new ErrorInfo(16858, objException);
			
			/* Return the result as failed */
			return false;
		}
		catch(NullPointerException objException)
		{
			/* Initialize the error code and error message */
			m_objErrorInfo = new ErrorInfo(16859, objException);
			
			/* Return the result as failed */
			return false;
		}
		catch(Exception objException)
		{
			/* Initialize the error code and error message */
			m_objErrorInfo = new ErrorInfo(16860, objException);
			
			/* Return the result as failed */
			return false;
		}
		finally
		{
			// Runs even after a catch clause returns; a close failure here replaces the error with
			// code 17002 and logs it, but does not change the returned value.
			try
			{
				if(objBufferedWriter != null)
				{
					objBufferedWriter.close();
					objBufferedWriter = null;
				}
			}
			catch(Exception objException)
			{
				/* Initialize the error code and error message */
				m_objErrorInfo = new ErrorInfo(17002, objException);
				
				/* Log the error message */
				DCALogManager.Error("CSRC Data File Writer\t" +
									"CSRCDataFileWriter ---> writeDevCntrData() --->" + 
									" Failed to Close " + sFilePath + " File.", 
									m_objErrorInfo.getDetailErrorCode(), 
									m_objErrorInfo.getException());
			}
		}
		
		/* Return the result as success */
		return true;
	}
	
	/**
	 * Writes the lines in list order, joined by the platform line separator, with none after the
	 * last; for example, ["a","b"] gives "a\nb" on Unix.
	 */
	public boolean createDeviceDeleteTSVFile(String sFilePath, List<String> lstDeviceData)
	{
		BufferedWriter objBufferedWriter = null;
		File objFile = null;
		String sLine = "";
	
		try
		{
			synchronized(m_Lock)
			{
				if (sFilePath == null || sFilePath.isEmpty())
				{
					m_objErrorInfo = new ErrorInfo(18144, "createDeviceDeleteTSVFile() : Invalid Input :sFilePath = " + sFilePath);
					
					return false;
				}
				
				// Rejecting an empty list returns before any stream is opened, so no existing file
				// is truncated.
				if (lstDeviceData == null || lstDeviceData.size() <= 0)
				{
					m_objErrorInfo = new ErrorInfo(18145, "createDeviceDeleteTSVFile() : Invalid Input :lstDeviceData = " + lstDeviceData);
					return false;
				
				}
	
				objFile = new File(sFilePath);
				
				if (!objFile.exists())
				{
					/* Create the diectory which contains the given file */
					File objParentDir = objFile.getParentFile();
					if (objParentDir != null)
					{
						objParentDir.mkdirs();
					}
				}
				
				// With append set to false, any existing contents are discarded.
				objBufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(objFile,false), "UTF-8"));
				
				for(int nJ = 0; nJ < lstDeviceData.size(); nJ++)
				{
					sLine = lstDeviceData.get(nJ);
					
					// Only the last element skips the separator, so a three-item list gets
					// separators after indices 0 and 1.
					if(nJ != lstDeviceData.size()-1)
					{
						sLine = sLine + System.getProperty("line.separator");
					}
					objBufferedWriter.write(sLine);
				}
				
				/* Flush and close the file while still holding the lock */
				if(objBufferedWriter != null)
				{
					objBufferedWriter.flush();
					objBufferedWriter.close();
					objBufferedWriter = null;
				}
			}
		}
		catch(UnsupportedEncodingException objException)
		{
			m_objErrorInfo = new ErrorInfo(18351, objException);
			return false;
		}
		catch(FileNotFoundException objException)
		{
			m_objErrorInfo = new ErrorInfo(18352, objException);
			return false;
		}
		catch(SecurityException objException)
		{
			m_objErrorInfo = new ErrorInfo(18353, objException);
			return false;
		}
		catch(IOException objException)
		{
			m_objErrorInfo = new ErrorInfo(18146, objException);
			return false;
		}
		catch(IndexOutOfBoundsException objException)
		{
			m_objErrorInfo = new ErrorInfo(18147, objException);
			return false;
		}
		catch(Exception objException)
		{
			m_objErrorInfo = new ErrorInfo(18148, objException);
			return false;
		}
		finally
		{
			// A close failure records code 18149, but the method still returns whatever the try or
			// catch clause decided.
			try
			{
				if(objBufferedWriter != null)
				{
					objBufferedWriter.flush();
					objBufferedWriter.close();
					objBufferedWriter = null;
				}
			}
			catch(Exception objException)
			{
				m_objErrorInfo = new ErrorInfo(18149, objException);
			}
		}
		return true;
	}
}
