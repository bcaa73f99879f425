/*
 * Reads a tab-separated device deletion file whose first line names the columns, turns each later
 * line into a column-to-value map, and converts each map into a DeviceInfo, returning them in file
 * order. getDeleteDeviceInfo drives the read, splitLine cuts every line into fields, and
 * getDeleteFileInfo checks the required columns. All three report a failure by setting the shared
 * m_objErrorInfo and returning null, so a caller reads getErrorInfo after a null result. A blank
 * line or an unusable header rejects the whole file, while a bad data row is logged and skipped.
 */
package kmbt.DCA.File.DevCSRCDataHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.Logging.DCALogManager;

public class DevInfoDelFileReader
{


	/**
	 * Field delimiter passed to String.split, so it is read as a regular expression; the
	 * constructor defaults it to a tab.
	 */
	private String m_sFileTypeSeparator;
	/**
	 * Last failure recorded by any method; only failure paths assign it, so rows skipped during a
	 * successful read also leave their error here.
	 */
	private ErrorInfo m_objErrorInfo;

	public String getFileTypeSeperator()
	{
		return m_sFileTypeSeparator;
	}

	public void setFileTypeSeparator(String sFileTypeSeparator)
	{
		this.m_sFileTypeSeparator = sFileTypeSeparator;
	}

	public ErrorInfo getErrorInfo()
	{
		return this.m_objErrorInfo;
	}

	public DevInfoDelFileReader()
	{
		this.m_sFileTypeSeparator = "\t";
		this.m_objErrorInfo = null;
	}

	/**
	 * Returns the valid device rows of the file at the given path, or an empty list when the file
	 * has no data rows. It returns null with m_objErrorInfo set when the path is empty, the file
	 * is missing, a line is blank, the header cannot be split or an exception is thrown.
	 */
	@SuppressWarnings("resource")
	public List<DeviceInfo> getDeleteDeviceInfo(String sDeleteDevFilePath)
	{
		BufferedReader objBufferedReader = null;
		try
		{
			File file = null;
			String sLine = null;
			int nRowCnt = 0;
			List<DeviceInfo> lstDevInfo = null;
			String[] arsHeader = null;
			String[] sarrValues = null;
			DeviceInfo objDeviceInfo = null;
			LinkedHashMap<String, String> devInfoDataMap = null;

			if (sDeleteDevFilePath == null || sDeleteDevFilePath.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(17657, "getDeleteDeviceInfo() : Invalid input data :sDeleteDevFilePath =  " + sDeleteDevFilePath);
				return null;
			}

			file = new File(sDeleteDevFilePath);
			if (!file.exists())
			{
				m_objErrorInfo = new ErrorInfo(17658, "getDeleteDeviceInfo() : File Noth Exists : " +  sDeleteDevFilePath);
				return null;
			}

			objBufferedReader = new BufferedReader(new FileReader(sDeleteDevFilePath));

			lstDevInfo = new ArrayList<DeviceInfo>();

			// The finally block closes the reader on every exit, including the early returns
			// inside this loop.
			while((sLine = objBufferedReader.readLine()) != null)
			{
				// Check whether Line is empty(invalid)
				if(sLine.isEmpty())
				{
					m_objErrorInfo = new ErrorInfo(17659, "getDeleteDeviceInfo() : Invalid File : File Contains Empty Lines : " + sDeleteDevFilePath);
					return null;
				}
				// Read & Set Headers for first Line
				if (++nRowCnt == 1)
				{
					// The header cells become the map keys, so their text must match the
					// EnDCADeviceInfo constant names for getDeleteFileInfo to find the values.
					arsHeader = splitLine(sLine, this.m_sFileTypeSeparator);
					if (arsHeader == null)
					{
						// splitLine has already set m_objErrorInfo.
						return null;
					}
					if(arsHeader.length <= 0)
					{
						m_objErrorInfo = new ErrorInfo(17660, "getDeleteDeviceInfo() : Invalid Header Row in the Given File : " + sDeleteDevFilePath);
						return null;
					}
				}
				else
				{
					sarrValues = splitLine(sLine, this.m_sFileTypeSeparator);

					// Create device Info Obj
					if(sarrValues != null)
					{
						if(sarrValues.length <= 0)
						{
							m_objErrorInfo = new ErrorInfo(17661, "getDeleteDeviceInfo() : Invalid Data Row in the Given File : " + sDeleteDevFilePath);
							DCALogManager.Warn("Device CSRC Data Helper" + "\t" + "Delete Device Info get from CSRC:" + "DeviceInfo Delete TSV data contains empty line(length 0) " + nRowCnt, m_objErrorInfo.getDetailErrorCode());

							continue;
						}
						// Rows whose field count differs from the header are skipped. Because
						// splitLine passes limit -1, trailing empty fields count, so with a
						// 3-column header the line "X\tY\t" gives ["X","Y",""] and matches.
						if(arsHeader.length != sarrValues.length)
						{
							DCALogManager.Warn("Device CSRC Data Helper" + "\t" + "Delete Device Info get from CSRC:" + "arsHeader & sarrValues length is different" + ": Value Row Number " + nRowCnt);
							continue;
						}

						// A fresh LinkedHashMap per row keeps the header order; if two header
						// cells share a name, the later column's value replaces the earlier one.
						devInfoDataMap = new LinkedHashMap<>();

						// For creating HashMap using Header & Value Rows
						for(int nColmnCnt = 0 ; nColmnCnt < arsHeader.length ; nColmnCnt++)
						{
							//Note :- So LinkedHashMap should manipulate with nIndex (Same as Value Array) to ensure Next Value is retrieve from Value Array
							devInfoDataMap.put(arsHeader[nColmnCnt], sarrValues[nColmnCnt]);
						}

						// Create New Device Info Object using devInfoDataMap
						objDeviceInfo = this.getDeleteFileInfo(devInfoDataMap);
						// getDeleteFileInfo sets m_objErrorInfo before returning null, which
						// supplies the detail code logged here.
						if (objDeviceInfo == null)
						{
							// Discard Invalid Device Info & Continue Next
							// No Need to Stop The Process Since Error Device doesn't added, Next Devices Can be Added Properly so Skip as Warning
							DCALogManager.Warn("Device CSRC Data Helper" + "\t" + "Delete Device Info get from CSRC:" +"getDeleteFileInfo function failed"
									+ nRowCnt, m_objErrorInfo.getDetailErrorCode());
							continue;
						}
						lstDevInfo.add(objDeviceInfo);
					}
					else
					{
						DCALogManager.Warn("Device CSRC Data Helper" + "\t" + "Delete Device Info get from CSRC:" +"DeviceInfo Delete TSV File contains empty line(null) "
								+ nRowCnt);
						continue;
					}
				}
			}

			return lstDevInfo;
		}
		catch(ClassCastException exc)
		{
			m_objErrorInfo = new ErrorInfo(17662, exc);
		}
		catch(UnsupportedOperationException exce)
		{
			m_objErrorInfo = new ErrorInfo(17663, exce);
		}
		catch(IllegalArgumentException excep)
		{
			m_objErrorInfo = new ErrorInfo(17664, excep);
		}
		catch(FileNotFoundException exf)
		{
			m_objErrorInfo = new ErrorInfo(17665, exf);
		}
		catch(SecurityException etc)
		{
			m_objErrorInfo = new ErrorInfo(17666, etc);
		}
		catch(NullPointerException exn)
		{
			m_objErrorInfo = new ErrorInfo(17667, exn);
		}
		catch(IOException exIO)
		{
			m_objErrorInfo = new ErrorInfo(17668, exIO);
		}
		catch(Exception exGen)
		{
			m_objErrorInfo = new ErrorInfo(17669, exGen);
		}
		finally
		{
			if (objBufferedReader != null)
			{
				try
				{
					// A close failure replaces any earlier error, but a list already returned from
					// the try block is still returned.
					objBufferedReader.close();
				}
				catch (IOException ex)
				{
					m_objErrorInfo = new ErrorInfo(17670, ex);
				}
			}
		}
		return null;
	}

	/**
	 * Builds a DeviceInfo from one row map by visiting every EnDCADeviceInfo index in order and
	 * looking each value up by constant name. Only DEVICE_ID and ERP_ID are copied,
	 * DELETE_ALL_INFO is only validated, and all other columns are ignored.
	 */
	private DeviceInfo getDeleteFileInfo(LinkedHashMap<String, String> devStatusDataMap)
	{
		try
		{
			DeviceInfo objDeviceInfo = null;
			String sValue = null;
			int nDelAllInfoValue = -1;

			if (devStatusDataMap == null)
			{
				m_objErrorInfo = new ErrorInfo(17671, "getDeleteFileInfo() : Invalid input data :devStatusDataMap =  " + devStatusDataMap);
				return null;
			}

			objDeviceInfo = new DeviceInfo();

			for (int nI = 0; nI < EnDCADeviceInfo.values().length; nI++)
			{
				EnDCADeviceInfo enDevInfo = EnDCADeviceInfo.valueOf(nI);
				sValue = devStatusDataMap.get(enDevInfo.getName().toString());

				switch (enDevInfo)
				{
				case DEVICE_ID:
					// DEVICE_ID has index 0 and is visited first, so a missing or empty ID fails
					// the row before any other column is read.
					if (sValue != null && !sValue.isEmpty())
					{
						objDeviceInfo.setDeviceID(sValue);
					}
					else
					{
						m_objErrorInfo = new ErrorInfo(17672, "getDeleteFileInfo() : Invalid DeviceID  " + sValue);
						return null;
					}
					break;
				case ERP_ID:
					// ERP_ID is optional; a missing column passes null to setERPID.
					objDeviceInfo.setERPID(sValue);
					break;
				case DELETE_ALL_INFO:
					// A missing DELETE_ALL_INFO column gives null here, and parseInt then throws
					// NumberFormatException, so the column is required. A value such as "2" parses
					// but is rejected, because only 0 or 1 pass.
					nDelAllInfoValue = Integer.parseInt(sValue);
					if (nDelAllInfoValue != 0 && nDelAllInfoValue != 1)
					{
						m_objErrorInfo = new ErrorInfo(17673, "getDeleteFileInfo() : Invalid Delete_All_Info  " + sValue);
						return null;
					}
					break;
				default:
					break;
				}
			}

			return objDeviceInfo;
		}
		catch(NumberFormatException exN)
		{
			m_objErrorInfo = new ErrorInfo(17679, exN);
		}
		catch(Exception exGen)
		{
			m_objErrorInfo = new ErrorInfo(17674, exGen);
		}
		return null;
	}

	private String[] splitLine(String sLine, String sSeparator)
	{
		try
		{
			String[] sarrSplitvalues = null;

			if (sLine == null || sLine.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(17675, "splitLine() : Invalid input data :sLine =  " + sLine);
				return null;
			}

			if (sSeparator == null || sSeparator.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(17676, "splitLine() : Invalid input data :sSeparator =  " + sSeparator);
				return null;
			}


			// Limit -1 keeps trailing empty strings, so empty last columns still line up with the
			// header. The separator is treated as a regex, which is why PatternSyntaxException is
			// caught.
			sarrSplitvalues = 	sLine.split(sSeparator, -1);

			/*
			 *  Tab characters inside column data are stored as record separators (0x1E);
			 *  restore them to tabs after splitting.
			 */
			for(int nI = 0 ; nI < sarrSplitvalues.length ; nI++)
			{
				sarrSplitvalues[nI] = sarrSplitvalues[nI].replace('\u001e', '\t');
			}
			return sarrSplitvalues;
		}
		catch(PatternSyntaxException exPS)
		{
			m_objErrorInfo = new ErrorInfo(17677, exPS);
		}
		catch(Exception exGen)
		{
			m_objErrorInfo = new ErrorInfo(17678, exGen);
		}
		return null;
	}
}
