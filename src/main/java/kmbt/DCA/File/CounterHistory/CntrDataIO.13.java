/*
 * Keeps counter history files as XML. writeSCData and writeECData pass a fresh container to
 * readSCFile or readECFile, add one new record to what comes back (or start a new list), and hand
 * the whole container to a writer that marshals it with JAXB in UTF-8 and replaces the file.
 * writeDSHistoryFileData writes a device status alert history the same way. No method throws: each
 * failure stores a numeric code in the shared m_objErrorInfo and returns false. Callers must check
 * the boolean before reading that field, because a success never clears it.
 */
package kmbt.DCA.File.CounterHistory;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.NonWritableChannelException;
import java.util.ArrayList;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;

/**
* DCA counter history file I/O class.<br><br>
 */
public class CntrDataIO
{
	/**
	 * Information about error occurred.
	 */
	private ErrorInfo m_objErrorInfo;

	/**
	 * Writes the eco counter file data from list to file using JAXB.<br>
	 *
	 * @param sECFilePath
	 * Eco counter file path
	 * @param objEcoCounterFile
	 * Instance of EcoCounterFile which contains list of Eco Counter
	 * @return 'true' if success else 'false'.
	 * @see kmbt.DCA.File.CounterHistory.EcoCounterFile
	 * @see kmbt.DCA.File.CounterHistory.EcoCounter
	 * @see jakarta.xml.bind.JAXBContext
	 * @see jakarta.xml.bind.Marshaller
	 */
	private boolean writeECFileData(String sECFilePath, EcoCounterFile objEcoCounterFile) 
	{
		// The locals start as null so the finally block can tell whether the writer was ever
		// opened.
		JAXBContext jaxbContext = null;
		Marshaller objMarshaller = null;
		OutputStreamWriter outStream = null;

		try 
		{
			// The null check comes before the file is opened, so a null container leaves the
			// existing file untouched and records code 15423.
			if(null == objEcoCounterFile)
			{
				m_objErrorInfo = new ErrorInfo(15423, "Invalid Funtion Argument");
				return false;
			}
			// Passing false truncates the file as soon as it opens, so the old contents are gone
			// even if marshalling fails after this point.
			outStream = new OutputStreamWriter(new FileOutputStream(sECFilePath, false), "UTF-8");
			jaxbContext = JAXBContext.newInstance(EcoCounterFile.class);
			objMarshaller = jaxbContext.createMarshaller();
			// Formatted output writes indented, line-broken XML instead of one long line.
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			objMarshaller.marshal(objEcoCounterFile, outStream);
			// Closing here flushes the writer, so a write error still reaches the IOException
			// handler and gives false instead of true; clearing the reference stops the finally
			// block from closing it again.
			outStream.close();
			outStream = null;
			return true;
		}
		catch (UnsupportedEncodingException ex) 
		{
			// The subclasses of IOException (this one, FileNotFoundException,
			// ClosedChannelException) and of JAXBException (PropertyException, MarshalException)
			// must be caught before their parents, or Java rejects the later catch as unreachable.
			m_objErrorInfo = new ErrorInfo(11437, ex);
		}
		catch (FileNotFoundException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11438, ex);
		}
		catch (SecurityException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11200, ex);
		}
		catch (NonWritableChannelException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11204, ex);
		}
		catch (ClosedChannelException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11407, ex);
		}
		catch (IOException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11368, ex);
		}
		catch (PropertyException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11323, ex);
		}
		catch (MarshalException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11228, ex);
		}
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11229, ex);
		}
		catch (JAXBException ex) 
		{
			// Catches the remaining JAXB failures, such as those from JAXBContext.newInstance or
			// createMarshaller.
			m_objErrorInfo = new ErrorInfo(11230, ex);
		}
		catch (Exception ex) 
		{
			// Also catches a NullPointerException from a null path in the FileOutputStream
			// constructor, recorded as 15403.
			m_objErrorInfo = new ErrorInfo(15403, ex);
		}
		finally
		{
			try
			{
				// The reference is non-null only when an exception left the try block after the
				// writer was opened.
				if(null != outStream)
				{
					outStream.close();
					outStream = null;
				}
			}
			catch(IOException ex)
			{
				// A failed close is only logged, because the error code from the catch that ran is
				// already stored.
				DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeECFileData() : Failed to Close " + sECFilePath + " file properly.");
			}
		}
		// Reached only after one of the catch blocks has run.
		return false;
	}

	/**
	 * Writes the device status alert history file data from list to file using JAXB.<br>
	 *
	 * @param sDSHistoryFilePath
	 * Device status alert history file path
	 * @param objDeviceStatusAlertHistory
	 * Instance of DeviceStatusAlertHistory which contains list of DS Alert History data
	 * @return 'true' if success else 'false'.
	 * @see kmbt.DCA.File.CounterHistory.DeviceStatusAlertHistory
	 * @see kmbt.DCA.File.CounterHistory.DSAlertHistory
	 * @see jakarta.xml.bind.JAXBContext
	 * @see jakarta.xml.bind.Marshaller
	 */
	private boolean writeDSHistoryFileData(String sDSHistoryFilePath, DeviceStatusAlertHistory objDeviceStatusAlertHistory) 
	{
		JAXBContext jaxbContext = null;
		Marshaller objMarshaller = null;
		OutputStreamWriter outStream = null;

		try 
		{
			// Works like writeECFileData, with a different set of error codes, starting with 15422
			// for a null history.
			if(null == objDeviceStatusAlertHistory)
			{
				m_objErrorInfo = new ErrorInfo(15422, "Invalid Funtion Argument");
				return false;
			}
			// Truncates the target at once, as in writeECFileData.
			outStream = new OutputStreamWriter(new FileOutputStream(sDSHistoryFilePath, false), "UTF-8");
			jaxbContext = JAXBContext.newInstance(DeviceStatusAlertHistory.class);
			objMarshaller = jaxbContext.createMarshaller();
			objMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			objMarshaller.marshal(objDeviceStatusAlertHistory, outStream);
			// Closing before returning true lets a flush failure give false.
			outStream.close();
			outStream = null;
			return true;
		}
		catch (UnsupportedEncodingException ex)
		{
			m_objErrorInfo = new ErrorInfo(11439, ex);
		}
		catch (FileNotFoundException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11440, ex);
		}
		catch (SecurityException ex)
		{
			m_objErrorInfo = new ErrorInfo(11419, ex);
		}
		catch (NonWritableChannelException ex)
		{
			m_objErrorInfo = new ErrorInfo(11420, ex);
		}
		catch (ClosedChannelException ex)
		{
			m_objErrorInfo = new ErrorInfo(11421, ex);
		}
		catch (IOException ex)
		{
			m_objErrorInfo = new ErrorInfo(11365, ex);
		}
		catch (PropertyException ex)
		{
			m_objErrorInfo = new ErrorInfo(11324, ex);
		}
		catch (MarshalException ex)
		{
			m_objErrorInfo = new ErrorInfo(11219, ex);
		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(11220, ex);
		}
		catch (JAXBException ex)
		{
			m_objErrorInfo = new ErrorInfo(11221, ex);
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(15419, ex);
		}
		finally
		{
			try
			{
				// Non-null only when an exception escaped after the writer was opened.
				if(null != outStream)
				{
					outStream.close();
					outStream = null;
				}
			}
			catch(IOException ex)
			{
				DCALogManager.Warn("Counter Data IO\tCntrDataIO--->writeDSHistoryFileData() : Failed to Close " + sDSHistoryFilePath + " file properly.");
			}
		}
		// Reached only after one of the catch blocks has run.
		return false;
	}

	/**
	 * Writes size counter data to list and then to file.
	 * Appends the Size Counter data to the list read from the file, or starts a new list.
	 *
	 * @param objSCData
	 * Instance of SC which contains Size Counter data
	 * @param sSCFilePath
	 * Size Counter file path
	 * @return 'true' if success else 'false'.
	 * @see kmbt.DCA.File.CounterHistory.SC
	 * @see kmbt.DCA.File.CounterHistory.SizeCounterFile
	 */
	private boolean writeSCData(SC objSCData, String sSCFilePath) 
	{
		File objFile = null;
		List<SC> lstSC = null;
		SizeCounterFile objSizeCounterFile = null;
		SizeCounter objSizeCounter = null;
		try
		{
			// readSCFile fills this fresh container. If it returns false, the method stops without
			// writing anything.
			objSizeCounterFile = new SizeCounterFile();
			if (!readSCFile(sSCFilePath, objSizeCounterFile)) 
			{
				return false;
			}

			// A file lacking either its file info or its size counter section is treated as
			// unusable. For example, a file holding three SC records but no file info is rewritten
			// with just the one new record, and the rebuilt container has no file info set.
			if (null == objSizeCounterFile.getFileInfo() || null == objSizeCounterFile.getSizeCounter() )
			{
				objFile = new File(sSCFilePath);
				// getParentFile returns null for a bare file name, which raises a
				// NullPointerException caught as 15505. The result of mkdirs is ignored, so a
				// directory that can't be created shows up only when the file is opened for
				// writing.
				objFile.getParentFile().mkdirs();
				objSizeCounterFile = new SizeCounterFile();
				lstSC = new ArrayList<SC>();
				lstSC.add(objSCData);
				objSizeCounter = new SizeCounter();
				objSizeCounter.setSCList(lstSC);
				objSizeCounterFile.setSizeCounter(objSizeCounter);
			}
			else
			{
				// Adds to the list that was read, in place. A file with 3 records goes out with 4,
				// the new one last. If the list is fixed-size, the add fails and code 11308 is
				// recorded.
				lstSC = objSizeCounterFile.getSizeCounter().getSCList();
				lstSC.add(objSCData);
				objSizeCounterFile.getSizeCounter().setSCList(lstSC);
			}
			// The whole container is written again, not just the new record.
			if (!writeSCFileData(sSCFilePath, objSizeCounterFile)) 
			{
				return false;
			}
			return true;
		}
		catch (SecurityException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11311, ex);
		}
		catch (IOException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11305, ex);
		}
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11306, ex);
		}
		catch (NullPointerException ex) 
		{
			// Also covers a container whose size counter holds no list, since the add would fail
			// on null.
			m_objErrorInfo = new ErrorInfo(15505, ex);
		}
		catch (ClassCastException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11307, ex);
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(11308, ex);
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(15506, ex);
		}
		return false;
	}
	/**
	 * Writes eco counter data to list and then to file.
	 * Appends the Eco Counter data to the list read from the file, or starts a new list.
	 *
	 * @param objECData
	 * Instance of EC which contains Eco Counter data
	 * @param sECFilePath
	 * Eco Counter file path
	 * @return 'true' if success else 'false'.
	 * @see kmbt.DCA.File.CounterHistory.EC
	 * @see kmbt.DCA.File.CounterHistory.EcoCounterFile
	 */
	private boolean writeECData(EC objECData, String sECFilePath) 
	{
		File objFile = null;
		List<EC> lstEC = null;
		EcoCounterFile objEcoCounterFile = null;
		EcoCounter objEcoCounter = null;
		try
		{
			// Mirrors writeSCData for eco counters; readECFile fills this fresh container, and a
			// false result stops the method without writing.
			objEcoCounterFile = new EcoCounterFile();
			if (!readECFile(sECFilePath, objEcoCounterFile)) 
			{
				return false;
			}

			if (null == objEcoCounterFile.getFileInfo() || null == objEcoCounterFile.getEcoCounter() )
			{
				objFile = new File(sECFilePath);
				// A path with no parent directory leads to a NullPointerException, recorded as
				// 15510.
				objFile.getParentFile().mkdirs();
				objEcoCounterFile = new EcoCounterFile();
				lstEC = new ArrayList<EC>();
				lstEC.add(objECData);
				objEcoCounter = new EcoCounter();
				objEcoCounter.setECList(lstEC);
				objEcoCounterFile.setEcoCounter(objEcoCounter);
			}
			else
			{
				// Adds to the list that was read, in place; a fixed-size list gives code 11322.
				lstEC = objEcoCounterFile.getEcoCounter().getECList();
				lstEC.add(objECData);
				objEcoCounterFile.getEcoCounter().setECList(lstEC);
			}
			// On failure, writeECFileData has already stored its own code in m_objErrorInfo, and
			// that code is left unchanged here.
			if (!writeECFileData(sECFilePath, objEcoCounterFile)) 
			{
				return false;
			}
			return true;
		}
		catch (SecurityException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11318, ex);
		}
		catch (IOException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11319, ex);
		}
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11320, ex);
		}
		catch (NullPointerException ex) 
		{
			m_objErrorInfo = new ErrorInfo(15510, ex);
		}
		catch (ClassCastException ex) 
		{
			m_objErrorInfo = new ErrorInfo(11321, ex);
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(11322, ex);
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(15511, ex);
		}
		return false;
	}
}
