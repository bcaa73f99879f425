package kmbt.DCA.File.DevGetStatus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.PatternSyntaxException;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.Alert;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.Logging.DCALogManager;

/**
 * DevStatusReader reads device status records (with their alerts)
 * from separated binary data.
 */
public class DevStatusReader {
	/**
	* Separator Type for file types(CSV/TSV)
	*/
	private String m_sFileTypeSeparator="\t";
	
	/**
	* Error information instance used to hold error details
	* after the control return from functions of this class.
	*/
	private ErrorInfo m_objErrorInfo=null;
		
	/*!
	@function         getFileTypeSeperator	 

	@abstract         Gets current separator type(CSV/TSV).
		 
			
	@result           Current separator type(CSV/TSV).
	
	*/
	public String getFileTypeSeperator() 
	{
		return m_sFileTypeSeparator;
	}

	/*!
	@function         setFileTypeSeparator	 

	@abstract         Sets separator type(CSV/TSV).
	
	@param sFileTypeSeparator	Type which uses for separation (CSV/TSV).
	
	*/
	public void setFileTypeSeparator(String sFileTypeSeparator) 
	{
		m_sFileTypeSeparator = sFileTypeSeparator;
	}
	
	/*!
	@function         getErrorInfo	 

	@abstract         Gets error information.
		 
			
	@result           Reference to error information.
	
	*/
	public ErrorInfo getErrorInfo()
	{
		return m_objErrorInfo;
	}
	
	/*!
	@function         getDeviceStatus	 

	@abstract         Read device status information.
	
	@param btDevStatusData	Device status information in binary data.
			
	@result           List of DS objects read from the binary data.
	
	*/
	public List<DS> getDeviceStatus(byte[] btDevStatusData)
	{
		try
		{
			DS objDevStatus = null;
			String sFileContent=null;
			List<DS> lstDevStatus=null;
			String[] sarrSplitFile =null;
			String[] sarrDevStatusHeader =null;
			String[] sarrDevStatusValues =null;
			LinkedHashMap<String, String> DevStatusDataMap=null;
			
			if (null == btDevStatusData)
			{
					m_objErrorInfo = new ErrorInfo(11000,"getDeviceStatus() : Invalid input data :btarrFile =  " + btDevStatusData);	
					return null;
			}
			//Convert byte array to string using string constructor
			sFileContent = new String(btDevStatusData, "UTF-8");
			if (null==sFileContent ||sFileContent.isEmpty())
			{
				m_objErrorInfo = new ErrorInfo(11001,"getDeviceStatus() : Convert Bytes to String is Empty ");	
				return null;
			}
			
			sarrSplitFile = sFileContent.split(DCADef.DEF_NEWLINE);
			if(sarrSplitFile.length<=0)
			{
				m_objErrorInfo = new ErrorInfo(11002,"getDeviceStatus() : Length of Splitted String is ZERO ");	
				return null;
			}
		
			// Split each line based on the separator
			lstDevStatus=new ArrayList<DS>();
			DCALogManager.Trace("Device Get Status\t"+"Device status get from CSRC: ");
			for (int nLineCount=0;nLineCount<sarrSplitFile.length;nLineCount++)
			{
				if(nLineCount==0)
				{	
					sarrDevStatusHeader=splitLine(sarrSplitFile[nLineCount],m_sFileTypeSeparator);
					//Check split operation is successed or not
					if(sarrDevStatusHeader==null)
					{
						return null;
					}
					//Check length of split file string(Header)	
					if(sarrDevStatusHeader.length<=0)
					{
						m_objErrorInfo = new ErrorInfo(11003,"getDeviceStatus() : Header Row Length is Zero ");	
						return null;
					}		
				}
				else
				{// We have to skip the header line ,so nLineCount Value is always 1, 2, 3, ..... ,n					
					DCALogManager.Trace("Device Get Status\t"+sarrSplitFile[nLineCount]);
					sarrDevStatusValues=splitLine(sarrSplitFile[nLineCount],m_sFileTypeSeparator);
					//Check split operation is successed or not
					if(sarrDevStatusValues==null)
					{
						//Log warning
						DCALogManager.Warn("Device Get Status\t"+"Device status get from CSRC:"+"Device status TSV data contains empty line(null) "+nLineCount);
					}
					else
					{
					//Check length of split file string(Values)
					if(sarrDevStatusValues.length<=0)
					{
						m_objErrorInfo = new ErrorInfo(11004,"getDeviceStatus() : Values Row Length is Zero");	
						//Log warning
						DCALogManager.Warn("Device Get Status\t"+"Device status get from CSRC:"+"Device status TSV data contains empty line(length 0) "+nLineCount, m_objErrorInfo.getDetailErrorCode());
						continue;
					}
					
					if(sarrDevStatusHeader.length!=sarrDevStatusValues.length)
					{
						//Log warning
						DCALogManager.Warn("Device Get Status\t"+"Device status get from CSRC:"+"arsDevStatusHeader & sarrDevStatusValues length is different: Value Row Number "+nLineCount);
						//Header and Value content length is different.
							continue;
					}
					//Creating the header/value map for this row
					DevStatusDataMap=new LinkedHashMap<String, String>();
					for(int nColmnCnt=0;nColmnCnt<sarrDevStatusHeader.length;nColmnCnt++)
						DevStatusDataMap.put(sarrDevStatusHeader[nColmnCnt], sarrDevStatusValues[nColmnCnt]);

					//Get Device status
					objDevStatus=getDevStatusData(DevStatusDataMap);
					if(objDevStatus==null)
					{
						//Log warning
						DCALogManager.Warn("Device Get Status\t"+"Device status get from CSRC:"+"getDevStatusData function failed"+nLineCount+"1", m_objErrorInfo.getDetailErrorCode());
						continue;
					}
					//Adding Device status list
					lstDevStatus.add(objDevStatus);
					}
				}
			}	 
			return lstDevStatus;	
		}
	    catch (PatternSyntaxException ex) 
	    {
			m_objErrorInfo = new ErrorInfo(16812,ex);	
	    }
		catch (UnsupportedOperationException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16813,ex);	
		} 
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16814,ex);	
		} 
		catch (NullPointerException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16815,ex);	
		}
		catch (ClassCastException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16816,ex);	
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(16817,ex);	
		}
		//Failed 
		return null;	
	}

	/**
	* @private splitLine Splitting each line based on the separator
	*/
	private String[] splitLine(String sLine, String sSeparator) 
	{
		try
		{
			String[] sarrSplitvalues=null;
			if ((null == sLine) || (sLine.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(16818,"splitLine() : Invalid input data :sLine =  " + sLine);	
				return null;
			}
			if ((null == sSeparator) || (sSeparator.isEmpty()))
			{
				m_objErrorInfo = new ErrorInfo(16819,"splitLine() : Invalid input data :sSeparator =  " + sSeparator);	
				return null;
			}
			//Split full string by separator
			sarrSplitvalues = sLine.split(sSeparator, -1);
			//Replace char(U+001E Record Separator)to char(U+0009 tab char)
			for (int nI=0;nI<sarrSplitvalues.length;nI++)
			{	
				sarrSplitvalues[nI] = sarrSplitvalues[nI].replace('\u001E','\u0009');//Record Separator change to '\t' 
			}
			return sarrSplitvalues;
		}
	    catch (PatternSyntaxException ex) 
	    {
			m_objErrorInfo = new ErrorInfo(16820,ex);	
	    }
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(16821,ex);	
		}
		//Failed 
		return null;
	}
	
	private DS getDevStatusData(LinkedHashMap<String, String> DevStatusDataMap)
	{
		try
		{
			DS objDevStatus=null;
			String sValue=null;
			List<Alert> lstDevStatusAlert=null;
			DateFormat dtformatter=null;
			dtformatter = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			dtformatter.setTimeZone(TimeZone.getTimeZone("UTC"));
			
			if (null == DevStatusDataMap)
			{
					m_objErrorInfo = new ErrorInfo(16822,"getDevStatusData() : Invalid input data :DevStatusDataMap =  " + DevStatusDataMap);	
					return null;
			}
			
			//Fill data to 'objDevStatus'(DS data object)  from DevStatusDataMap(HashMap value)
			objDevStatus=new DS();
			for (int nI=0;nI<EnDCADeviceStatusDataID.values().length;nI++)
			{		
				EnDCADeviceStatusDataID en = EnDCADeviceStatusDataID.valueOf(nI);
				sValue=DevStatusDataMap.get(en.getName().toString());
				// Null is not considered for some values
				switch (en)
				{
					case DEVICE_ID:
							// Don't accept null
							if((null != sValue)&&(!sValue.isEmpty()))
							{
								objDevStatus.setDeviceID(sValue);
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(16899,"getDevStatusData() : DEVICE_ID Has Invalid Data");
								return null;
							}
							break;	
					case ERP_ID:
							objDevStatus.ERP_ID=sValue;
							break;	
					case DCA_DATETIME:
							// Don't accept null
							if((null != sValue)&&(!sValue.isEmpty()))
							{
								objDevStatus.DCA_DATETIME=dtformatter.parse(sValue);
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(16900,"getDevStatusData() : DCA_DATETIME Has Invalid Data");
								return null;
							}
							break;	
					case DEVICE_DATETIME:
							// Don't accept null
							if((null != sValue)&&(!sValue.isEmpty()))
							{
								objDevStatus.DEVICE_DATETIME=dtformatter.parse(sValue);
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(16901,"getDevStatusData() : DEVICE_DATETIME Has Invalid Data");
								return null;
							}
							break;	
					case LATEST_TOTAL:
							// Don't accept null
							if((null != sValue)&&(!sValue.isEmpty()))
							{
								objDevStatus.LATEST_TOTAL=Long.parseLong(sValue);
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(16902,"getDevStatusData() : LATEST_TOTAL Has Invalid Data");
								return null;
							}
							break;	
					case LATEST_TOTAL_UNIT:	
							if((null != sValue)&&(!sValue.isEmpty()))
							{
								objDevStatus.LATEST_TOTAL_UNIT=Integer.parseInt(sValue);
							}
							break;	
					case LATEST_PRINT:
							// Don't accept null
							if((null != sValue)&&(!sValue.isEmpty()))
							{
								objDevStatus.LATEST_PRINT=Long.parseLong(sValue);
							}
							else
							{
								m_objErrorInfo = new ErrorInfo(16903,"getDevStatusData() : LATEST_PRINT Has Invalid Data");
								return null;
							}
							break;	
					case PRINTER_STATUS:
							if((null != sValue)&&(!sValue.isEmpty()))
							{
								objDevStatus.PRINTER_STATUS=Integer.parseInt(sValue);
							}
							else
							{
								// Missing status is stored as -1
								objDevStatus.PRINTER_STATUS =-1;
							}
							break;	
					case SCANNER_STATUS:
							if((null != sValue)&&(!sValue.isEmpty()))
							{	
								objDevStatus.SCANNER_STATUS=Integer.parseInt(sValue);
							}
							else
							{
								// Missing status is stored as -1
								objDevStatus.SCANNER_STATUS =-1;
							}
							break;	
					default:
							break;
				}
			}
			//Get Device status Alert information
			lstDevStatusAlert=getDevStatusAlertData(DevStatusDataMap);
			if(lstDevStatusAlert==null)
			{
				return null;
			}
			objDevStatus.m_lstAlertInfo=lstDevStatusAlert;
			return objDevStatus;
		}
		catch (NullPointerException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16823,ex);	
		}
		catch (ParseException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16824,ex);	
		}
		  catch (NumberFormatException ex)//Long.parseLong, Integer.parseInt
	    {
			m_objErrorInfo = new ErrorInfo(16825,ex);	
	    }
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16826,ex);	
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(16827,ex);	
		}
		//Failed 
		return null;
	}
	
	 /**
	* @private getDevStatusAlertData  Get Device status Alert info (A_*_1, A_*_2, ... until no alert column is found) from DevStatusDataMap object 
	*/
	private List<Alert> getDevStatusAlertData(HashMap<String, String> DevStatusDataMap)
	{
		try
		{
			List<Alert> lstAlert=null;
			Alert objAlert=null;
			int nCount=0;
			String sHeaderA_TYPE_MAJOR=null;
			String sHeaderA_TYPE_MINOR=null;
			String sHeaderA_CODE=null;
			String sHeaderA_DESC=null;
			String sHeaderA_LOCATION=null;
			String sValA_TYPE_MAJOR=null;
			String sValA_TYPE_MINOR=null;
			String sValA_CODE=null;
			String sValA_DESC=null;
			String sValA_LOCATION=null;
			if (null == DevStatusDataMap)
			{
					m_objErrorInfo = new ErrorInfo(16828,"getDevStatusAlertData() : Invalid input data :DevStatusDataMap =  " + DevStatusDataMap);	
					return null;
			}
			lstAlert=new ArrayList<Alert>();
			do{
				nCount++;
				EnLocationInfo enLocInfo = EnLocationInfo.valueOf(EnLocationInfo.A_TYPE_MAJOR.getIndex());
				sHeaderA_TYPE_MAJOR=enLocInfo.getName().toString();
				enLocInfo = EnLocationInfo.valueOf(EnLocationInfo.A_TYPE_MINOR.getIndex());
				sHeaderA_TYPE_MINOR=enLocInfo.getName().toString();
				enLocInfo = EnLocationInfo.valueOf(EnLocationInfo.A_CODE.getIndex());
				sHeaderA_CODE=enLocInfo.getName().toString();
				enLocInfo = EnLocationInfo.valueOf(EnLocationInfo.A_DESC.getIndex());
				sHeaderA_DESC=enLocInfo.getName().toString();
				enLocInfo = EnLocationInfo.valueOf(EnLocationInfo.A_LOCATION.getIndex());
				sHeaderA_LOCATION=enLocInfo.getName().toString();
				
				sValA_TYPE_MAJOR=DevStatusDataMap.get(sHeaderA_TYPE_MAJOR+"_"+nCount);
				sValA_TYPE_MINOR=DevStatusDataMap.get(sHeaderA_TYPE_MINOR+"_"+nCount);
				sValA_CODE=DevStatusDataMap.get(sHeaderA_CODE+"_"+nCount);
				sValA_DESC=DevStatusDataMap.get(sHeaderA_DESC+"_"+nCount);
				sValA_LOCATION=DevStatusDataMap.get(sHeaderA_LOCATION+"_"+nCount);
				//Check currently no alert info is there or not, if not then return;
				if ((null == sValA_TYPE_MAJOR) && (null == sValA_TYPE_MINOR) && (null == sValA_CODE) && (null == sValA_DESC) && (null == sValA_LOCATION))
				{        
					break;
				}	
				if(((null != sValA_TYPE_MAJOR)&&(!sValA_TYPE_MAJOR.isEmpty()))&&
					((null != sValA_TYPE_MINOR)&&(!sValA_TYPE_MINOR.isEmpty()))&&
					((null != sValA_CODE)&&(!sValA_CODE.isEmpty()))&&
					((null != sValA_DESC)&&(!sValA_DESC.isEmpty()))&&
					((null != sValA_LOCATION)&&(!sValA_LOCATION.isEmpty())))
				{
					objAlert=new Alert();
					objAlert.A_TYPE_MAJOR=Integer.parseInt(sValA_TYPE_MAJOR);
					objAlert.A_TYPE_MINOR=Integer.parseInt(sValA_TYPE_MINOR);
					objAlert.A_CODE=Long.parseLong(sValA_CODE);
					objAlert.A_DESC=sValA_DESC;
					objAlert.A_LOCATION=sValA_LOCATION;
					objAlert.ISLOCATION=true;
					lstAlert.add(objAlert);
				}
			}while(true);
			return lstAlert;
		}
		  catch (NumberFormatException ex)
	    {
			m_objErrorInfo = new ErrorInfo(16829,ex);	
	    }
		catch (UnsupportedOperationException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16830,ex);	
		} 
		catch (IllegalArgumentException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16831,ex);	
		} 
		catch (NullPointerException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16832,ex);	
		}
		catch (ClassCastException ex) 
		{
			m_objErrorInfo = new ErrorInfo(16833,ex);	
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(16834,ex);	
		}
		//Failed 
		return null;
	}	
}
