/*
 * Reads a tab-separated UTF-8 counter data file whose first line is a header, turns each later
 * line into a CounterData record, and keeps only records whose device ID is in a list the caller
 * passes in. readDevCntrData drives the read. getLineIemList splits and trims each line, and
 * header and data items are paired into a column-name-to-value map. Per-category builders then
 * turn that map into supply, ROM version, total, size, eco and option parts. Failures return null
 * and store an ErrorInfo that callers read through getErrorInfo; this field belongs to the
 * instance and each call overwrites it. Reads across all instances are serialized on one static
 * lock.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.EC;
import kmbt.DCA.File.CounterHistory.Option;
import kmbt.DCA.File.CounterHistory.ROMVersion;
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.CounterHistory.TCKIP;
import kmbt.DCA.Logging.DCALogManager;

public class CntrDataFileReader {

    private static final String m_sUnderScore="_";
    private static final int m_nTotalCounterOffset=4;
    private static final int m_nTotalCounterDataLength=70;//Total Counter Data has 70 Data Length
    private static final int m_nTotalCounterDataLengthKIP=8;
    private static final int m_nCommonInfoDataLength=4;//Common info Data has 4 Data Length
    private static final int m_nEcoCountersLength=12;//EcoCounters have 12 Data Length
    private static final int m_nEcoCountersCount=6;

    /**
     * These defaults stay in place until the setters below replace them.
     */
    private int m_nMaxSizeCntrLen=40;
    private int m_nMaxSupplyCntrLen=30;
    private int m_nMaxROMVersionLen=100;
    private int m_nMaxOptionDataLen=100;

    /**
     * Holds the last recorded error. getLineIemList clears it for every line it splits
     * successfully, so after a call it reflects the most recent step rather than the whole read.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * The lock is static, so it serializes readDevCntrData across every instance in the process,
     * not just per object. getErrorInfo reads the error field without taking it.
     */
    private static final Object m_Lock = new Object();

    /**
     * setMaxSizeCounterLength method is used to set Max size Counter Length
     * @param nMaxSizeCntrLen
     */
    public void setMaxSizeCounterLength(int nMaxSizeCntrLen)
    {
        // The value is stored as given, with no range check.
        m_nMaxSizeCntrLen=nMaxSizeCntrLen;
    }

    /**
     * setMaxSupplyCounterLength method is used to set Max Supply Counter Length
     * @param nMaxSupplyCntrLen
     */
    public void setMaxSupplyCounterLength(int nMaxSupplyCntrLen)
    {
        m_nMaxSupplyCntrLen=nMaxSupplyCntrLen;
    }

    /**
     * getErrorInfo method is used to get the Error Information.
     * @return
     * ErrorInfo.
     */
    public ErrorInfo getErrorInfo() {
        // After a null return this describes that failure; after a successful read it may be null.
        return m_objErrorInfo;
    }

    /**
     * readDevCntrData method is used to read Device Counter Data for specified device IDs from File.
     * @param bKIPData Whether the file holds KIP Total Counter Data.
     * @param sFilepath Device Counter Data File Path.
     * @param lstDevID Device List.
     * @return
     * List of CounterData Objects.
     */
    public List<CounterData> readDevCntrData(boolean bKIPData, String sFilepath, List<String> lstDevID){

        FileInputStream objFileInputStream=null;
        BufferedReader objBufferedReader=null;
        CounterData objCounterData=null;
        List<CounterData> lstAllDeviceData=null;
        Map<String,Object> mapper=null;
        TC objTC=null;   
        TCKIP objTCKIP=null;
        SC objSC=null;
        EC objEC=null;
        Supply objSupply=null;
        ROMVersion objRomVersionData=null;
        Option objOptionData=null;
        List<String> lstHeader=null;//List to store header elements
        File objFile=null;
        // Counts the lines read so far, so the file's first line is always treated as the header,
        // even if it looks like data.
        int nLineNumber=0;
        String sLine="";

        try{
            // All work, including the early returns, runs under the lock; returning from inside
            // the block releases it.
            synchronized(m_Lock){
                if (sFilepath==null || sFilepath.isEmpty()){
                    m_objErrorInfo=new ErrorInfo(
                        16861,
                        "readDevCntrData() : Filepath is null or empty");
                    return null;
                }

                if (lstDevID==null){
                    m_objErrorInfo=new ErrorInfo(
                        16862,
                        "readDevCntrData() : Device ID List is null.");
                    return null;
                }
                lstAllDeviceData=new ArrayList<>();
                objFile=new File(sFilepath);
                // Checking first means a missing file yields code 11443 instead of the generic
                // IOException code 17464.
                if(!objFile.exists()){
                    m_objErrorInfo=new ErrorInfo(
                        11443,
                        "readDevCntrData() : File does not exists.");
                    return null;
                }
                objFileInputStream=new FileInputStream(sFilepath);
                // The file is decoded as UTF-8 whatever the platform default charset is.
                objBufferedReader=new BufferedReader(new InputStreamReader(objFileInputStream,"UTF-8"));
                while((sLine=objBufferedReader.readLine())!=null){
                    List<String> lstLine=null;
                    nLineNumber++;
                    DCALogManager.Trace(
                        "CSRC Counter Data Helper\t" +sLine);
                    // If the file is empty, the loop never runs, lstHeader stays null, and the
                    // method returns an empty list rather than null.
                    if(nLineNumber == 1){
                        //First line
                        lstHeader=getLineIemList(sLine);
                        // An empty header line ends the whole read with null, with code 16870
                        // already stored by getLineIemList.
                        if(lstHeader==null){
                           return null;
                        }
                    }
                    else{
                    lstLine=getLineIemList(sLine);
                    // An empty data line is skipped, but getLineIemList has already stored code
                    // 16870, which stays until a later line clears it.
                    if(lstLine==null){
                       continue;
                    }

                    // One row with a different item count aborts the read and discards every row
                    // gathered so far.
                    if(lstLine.size()!= lstHeader.size()){
                        m_objErrorInfo=new ErrorInfo(
                            11444,
                            "readDevCntrData() : Data List and Header list are not of same size.");
                        return null;
                    }
                    // A fresh LinkedHashMap per row keeps the columns in header order. If the
                    // header repeats a name, the later column's value overwrites the earlier one
                    // under that key.
                    mapper=new LinkedHashMap<>();
                    for(int nI=0;nI<lstLine.size();nI++){
                        String sKey=lstHeader.get(nI);
                        String sValue=lstLine.get(nI);
                        mapper.put(sKey, sValue);
                    }
                    objCounterData=new CounterData();
                    // Each builder reads its fields from the map and returns null to reject the
                    // row. A rejected row is skipped, and later rows still load.
                    objSupply=getSupplyCounterData(mapper);
                    if(objSupply == null) {
                        continue;
                    }
                objRomVersionData = getROMVersionData(mapper);
                if (objRomVersionData == null){
                    continue;
                }
                // bKIPData picks the row layout. KIP rows yield only the KIP total counter, while
                // normal rows also need size, eco and option data. The device ID comes from
                // whichever total counter was built.
                if (bKIPData)
                {
                    objTCKIP = getTotalCounterDataKIP(mapper);
                    if (objTCKIP == null)
                    {
                        continue;
                    }
                    objCounterData.setDeviceID(objTCKIP.getDeviceID());
                }
                else
                {               
                    objTC = getTotalCounterData(mapper);  
                    if(objTC == null){
                        continue;
                    }
                    objSC = getSizeCounterData(mapper);
                    if(objSC == null){
                        continue;
                    }
                    objEC = getEcoCounterData(mapper);
                    if(objEC == null){
                        continue;
                    }
                    objOptionData = getOptionData(mapper);
                    if(objOptionData == null){
                        continue;
                    }
                    objCounterData.setDeviceID(objTC.getDeviceID());
                }
                // All setters run in both modes. Parts not built in this mode are null, because
                // bKIPData is fixed for the call and those variables are never assigned.
                objCounterData.setTotalCounterData(objTC);
                objCounterData.setTotalCounterDataKIP(objTCKIP);
                objCounterData.setEcoCounterData(objEC);
                objCounterData.setSizeCounterData(objSC);
                objCounterData.setSupplyCounterData(objSupply);
                objCounterData.setROMVersionData(objRomVersionData);
                objCounterData.setOptionData(objOptionData);
                lstAllDeviceData.add(objCounterData);
                }
            }
                // The reader is nulled after closing so the finally block does not close it again.
                // Closing the BufferedReader also closes the wrapped FileInputStream.
                objBufferedReader.close();
                objBufferedReader=null;
                boolean bDevFound=false;
                // The loop walks backwards so removing index nI never shifts an entry not yet
                // visited. For example, rows A,B,C with lstDevID [B] remove C, keep B, remove A,
                // giving [B]. An empty lstDevID leaves an empty list, and duplicate rows for a
                // listed device are all kept.
                for(int nI=lstAllDeviceData.size()-1;nI>=0;nI--){
                    bDevFound=false;
                    CounterData objData=lstAllDeviceData.get(nI);
                    for(int nJ=0;nJ<lstDevID.size();nJ++){
                        String sDeviceID=lstDevID.get(nJ);
                        // A row with a null device ID throws here, and the 16868 handler turns the
                        // result into null.
                        if(objData.getDeviceID().equals(sDeviceID)){
                            bDevFound=true;
                            break;
                        }
                    }
                    if(!bDevFound){
                        lstAllDeviceData.remove(nI);
                    }
                }
                return lstAllDeviceData;
            }
        }catch(IOException ex){
            // Each handler records a distinct code with the exception and falls through to the
            // final return null.
            m_objErrorInfo=new ErrorInfo(17464,ex);
        }
        catch(ClassCastException ex){
            m_objErrorInfo=new ErrorInfo(16864,ex);
        }
        catch(IllegalArgumentException ex){
            m_objErrorInfo=new ErrorInfo(16865,ex);
        }
        catch(UnsupportedOperationException ex){
            m_objErrorInfo=new ErrorInfo(16866,ex);
        }
        catch(IndexOutOfBoundsException ex){
            m_objErrorInfo=new ErrorInfo(16867,ex);
        }
        catch(NullPointerException ex) {
            m_objErrorInfo=new ErrorInfo(16868,ex);
        }
        catch(Exception ex){
            m_objErrorInfo=new ErrorInfo(16869,ex);
        }
        finally {
            // This runs on every exit, including the early returns, so a reader left open by an
            // exception still gets closed. A close failure overwrites any earlier error with 17465
            // and is logged.
            try {
                // Close Objects
                if (objBufferedReader != null) {
                    objBufferedReader.close();
                    objBufferedReader = null;
                }
            }
            catch (Exception e) {
                m_objErrorInfo = new ErrorInfo(17465, e);
                DCALogManager.Error("CSRC Counter Data Helper\tCntrDataFileReader ---> readDevCntrData() ---> Failed to Close " + sFilepath + " File.",m_objErrorInfo.getDetailErrorCode(),m_objErrorInfo.getException());
            }
        }
        return null;
    }

    /**
     * getLineIemList method is used to get the Items List from Single Line of File.
     * @param sLine
     * @return
     */
    private List<String> getLineIemList(String sLine){
        String[] arSplittedLine=null;
        List<String> lstItemList=null;
        try {
            if (sLine==null || sLine.isEmpty()){
                    m_objErrorInfo=new ErrorInfo(
                        16870,
                        "getLineIemList() : LIne input is null or empty.");
                    return null;
                }
            // For example, "a\t\t" gives three items: a, empty and empty. Without the limit, the
            // trailing empties would be dropped and the row would fail the header size check.
            arSplittedLine=sLine.split("\t", -1);//Using -1 Limit Parameter, in order to keep trailing empty items

            // The field is cleared before trimming, so a non-null value after the loop can only
            // have been set during the trimQuotesTabReplace calls, and it turns the whole line
            // into null.
            m_objErrorInfo=null;
            lstItemList=new ArrayList<>();
            for(int nI=0;nI<arSplittedLine.length;nI++){
                String sItem=arSplittedLine[nI];
                String sTrimmedItem=trimQuotesTabReplace(sItem);
                lstItemList.add(sTrimmedItem);
            }
                if(m_objErrorInfo!=null){
                    return null;
                }

                return lstItemList;
        }
            catch(UnsupportedOperationException ex){
                m_objErrorInfo=new ErrorInfo(16871,ex);
            }
            catch(ClassCastException ex){
                m_objErrorInfo=new ErrorInfo(16872,ex);
            }
            catch(PatternSyntaxException ex){
                m_objErrorInfo=new ErrorInfo(16873,ex);
            }
            catch(IllegalArgumentException ex){
                m_objErrorInfo=new ErrorInfo(16874,ex);
            }
            catch(NullPointerException ex){
                m_objErrorInfo=new ErrorInfo(16875,ex);
            }
            catch(Exception ex){
                m_objErrorInfo=new ErrorInfo(16876,ex);
            }
        return null;
    }
}
