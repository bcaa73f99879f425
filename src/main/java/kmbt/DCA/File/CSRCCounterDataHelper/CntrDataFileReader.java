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

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.EC;
import kmbt.DCA.File.CounterHistory.Option;
import kmbt.DCA.File.CounterHistory.ROMVersion;
import kmbt.DCA.File.CounterHistory.SC;
import kmbt.DCA.File.CounterHistory.Supply;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.CounterHistory.TCKIP;
import kmbt.DCA.Logging.DCALogManager;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSizeCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyType;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionData;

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
    private int m_nMaxSizeCntrLen=DCADef.DEF_CONFIG_SIZECOUNTERMAXCOUNT;
    private int m_nMaxSupplyCntrLen=DCADef.DEF_CONFIG_SUPPLYCOUNTERMAXCOUNT;
    private int m_nMaxROMVersionLen=DCADef.DEF_CONFIG_ROMVERSIONDATAMAXCOUNT;
    private int m_nMaxOptionDataLen=DCADef.DEF_CONFIG_OPTIONDATAMAXCOUNT;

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


	/*
	 * Turns a map of counter entries, keyed by text and holding string values, into a populated TC or
	 * TCKIP object. Each method first reads the four header entries at enum indices 0 to 3, which are
	 * the device id, ERP id and two timestamps read as UTC. It then checks that the required totals
	 * are present. Next it walks a fixed range of enum indices, builds a prefixed key for each, parses
	 * its value as a long and stores it through a switch. Every failure returns null and leaves an
	 * ErrorInfo in the shared field m_objErrorInfo, except a bad numeric value, which only logs a
	 * warning.
	 */



    /**
     * Reads the total counter values from the given map and returns them as a TC object.
     *
     * @param mapper counter ids mapped to their values
     * @return TC object, or null on error
     */
    private TC getTotalCounterData(Map<String, Object> mapper) {
        // Works in three phases in a fixed order: header entries, then the required totals check,
        // then the counter loop. Any missing or bad required value therefore returns null before a
        // single counter is stored.
        TC objTotalCounter = null;
        String sVal = "";
        Long nVal = (long) 0;
        // Skips the four header indices 0 to 3, so the counter loop reads enum indices 4 through
        // 73.
        int nTCKeyOffset = m_nTotalCounterOffset;
        SimpleDateFormat dateFormatUTC = null;

        try {
            if (null != mapper) {
                objTotalCounter = new TC();
                // Built on every call and read as UTC, so header timestamps are taken as UTC wall
                // time regardless of the server's default zone; the 'T' in the pattern is a
                // literal that must appear in the input.
                dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
                dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

                // Reads indices 0 to 3 of EnDCACounterData, and the switch below expects the four
                // header constants there; any other constant at those indices falls to default and
                // is ignored.
                for (int nI = 0; nI < m_nCommonInfoDataLength; nI++) {
                    // A header entry absent from the map makes toString throw
                    // NullPointerException, which is recorded as 16880 by the catch below. The
                    // empty-string branches that follow are therefore what report a present but
                    // blank value.
                    String sData = (mapper.get(EnDCACounterData.valueOf(nI).getName())).toString();
                    switch (EnDCACounterData.valueOf(nI)) {
                        case DEVICE_ID:
                            if (null != sData && !sData.isEmpty()) {
                                objTotalCounter.setDeviceID(sData);
                            } else {
                                m_objErrorInfo =
                                        new ErrorInfo(11445, "getTotalCounterData() : Device Id is null or empty.");
                                return null;
                            }
                            break;

                        case ERP_ID:
                            // ERP id is the one header value not validated, so an empty string is
                            // stored as is.
                            objTotalCounter.ERP_ID = sData;
                            break;

                        case DCA_DATETIME:
                            if (null != sData && !sData.isEmpty()) {
                                // Input not matching the pattern throws ParseException, recorded
                                // as 11450; parsing starts at the beginning of the text, and
                                // DateFormat.parse(String) does not require the whole string to be
                                // consumed.
                                objTotalCounter.DCA_DATETIME = dateFormatUTC.parse(sData);
                            } else {
                                m_objErrorInfo =
                                        new ErrorInfo(11446, "getTotalCounterData() : DCA DateTime is null or empty.");
                                return null;
                            }
                            break;

                        case DEVICE_DATETIME:
                            if (null != sData && !sData.isEmpty()) {
                                objTotalCounter.DEVICE_DATETIME = dateFormatUTC.parse(sData);
                            } else {
                                m_objErrorInfo =
                                        new ErrorInfo(11447, "getTotalCounterData() : Device DateTime is null or empty.");
                                return null;
                            }
                            break;
                        default:
                            break;
                    }
                }

                // Both totals are mandatory and are checked here, before the loop, which would
                // otherwise skip a missing entry silently. A non-String value makes the cast throw
                // ClassCastException, recorded as 16879.
                String sPTotal = (String) mapper.get("TC_" + EnDCACounterData.P_TOTAL.getName());
                // The check is on the raw text, so a whitespace-only value passes here; the loop
                // below then trims it to empty and skips it, leaving that total unassigned.
                if (null == sPTotal || sPTotal.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(11448, "getTotalCounterData() : P_TOTAL value is null or empty.");
                    return null;
                }
                String sTotal = (String) mapper.get("TC_" + EnDCACounterData.TOTAL.getName());
                if (null == sTotal || sTotal.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(11449, "getTotalCounterData() : TOTAL value is null or empty.");
                    return null;
                }
                // Read with no "TC_" prefix, unlike the counters. String.valueOf turns an absent
                // entry into the four-character text "null" rather than a null reference.
                objTotalCounter.SPECIAL_COLOR = String.valueOf(mapper.get(EnDCACounterData.SPECIAL_COLOR.getName()));
                // get counter values
                for (int nI = 0; nI < m_nTotalCounterDataLength; nI++) {
                    // Maps loop position to enum index by adding the offset, e.g. nI = 0 reads
                    // index 4 and nI = 69 reads index 73; the constant's name prefixed with "TC_"
                    // is the map key.
                    EnDCACounterData enTCKey =
                            EnDCACounterData.valueOf(nI + nTCKeyOffset);

                    String sKey = "TC_" + enTCKey.getName();
                    // Null means the counter is absent from the map; it is skipped and its field
                    // keeps whatever value the new object was created with.
                    sVal = (String) mapper.get(sKey);
                    if (null != sVal) {
                        // Trimming lets padded text parse, e.g. " 1200 " becomes "1200" and then
                        // 1200; an all-blank value becomes empty and is skipped like an absent
                        // one.
                        sVal = sVal.trim();
                        if (!sVal.isEmpty()) {
                            try {
                                nVal = Long.parseLong(sVal);
                            } catch (Exception ex) {
                                // A value such as "12a" ends the whole conversion here. The partly
                                // filled object is discarded, and this path logs a warning with
                                // the device id and returns null without assigning m_objErrorInfo.
                                DCALogManager.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getTotalCounterData() ---> Failed to convert"
                                        + enTCKey + " value for " + objTotalCounter.getDeviceID());
                                return null;
                            }
                            // Routes the parsed value to the matching field. A constant in the 4
                            // to 73 range with no case here is still parsed, so bad text there
                            // still aborts, but a good value for it is dropped by the default
                            // branch.
                            switch (enTCKey) {
                                case TOTAL:
                                    objTotalCounter.TOTAL = nVal;
                                    break;
                                case TOTAL_COLOR:
                                    objTotalCounter.TOTAL_COLOR = nVal;
                                    break;
                                case TOTAL_BW:
                                    objTotalCounter.TOTAL_BW = nVal;
                                    break;
                                case C_TOTAL:
                                    objTotalCounter.C_TOTAL = nVal;
                                    break;
                                case C_COLOR:
                                    objTotalCounter.C_COLOR = nVal;
                                    break;
                                case C_BW:
                                    objTotalCounter.C_BW = nVal;
                                    break;
                                case C_MONO:
                                    objTotalCounter.C_MONO = nVal;
                                    break;
                                case C_TWO:
                                    objTotalCounter.C_TWO = nVal;
                                    break;
                                case P_TOTAL:
                                    objTotalCounter.P_TOTAL = nVal;
                                    break;
                                case P_COLOR:
                                    objTotalCounter.P_COLOR = nVal;
                                    break;
                                case P_BW:
                                    objTotalCounter.P_BW = nVal;
                                    break;
                                case P_MONO:
                                    objTotalCounter.P_MONO = nVal;
                                    break;
                                case P_TWO:
                                    objTotalCounter.P_TWO = nVal;
                                    break;
                                case L_TOTAL:
                                    objTotalCounter.L_TOTAL = nVal;
                                    break;
                                case L_COLOR:
                                    objTotalCounter.L_COLOR = nVal;
                                    break;
                                case L_BW:
                                    objTotalCounter.L_BW = nVal;
                                    break;
                                case LC_TOTAL:
                                    objTotalCounter.LC_TOTAL = nVal;
                                    break;
                                case LC_COLOR:
                                    objTotalCounter.LC_COLOR = nVal;
                                    break;
                                case LC_BW:
                                    objTotalCounter.LC_BW = nVal;
                                    break;
                                case LC_MONO:
                                    objTotalCounter.LC_MONO = nVal;
                                    break;
                                case LC_TWO:
                                    objTotalCounter.LC_TWO = nVal;
                                    break;
                                case LP_TOTAL:
                                    objTotalCounter.LP_TOTAL = nVal;
                                    break;
                                case LP_COLOR:
                                    objTotalCounter.LP_COLOR = nVal;
                                    break;
                                case LP_BW:
                                    objTotalCounter.LP_BW = nVal;
                                    break;
                                case LP_MONO:
                                    objTotalCounter.LP_MONO = nVal;
                                    break;
                                case LP_TWO:
                                    objTotalCounter.LP_TWO = nVal;
                                    break;
                                case D_TOTAL:
                                    objTotalCounter.D_TOTAL = nVal;
                                    break;
                                case D_COLOR:
                                    objTotalCounter.D_COLOR = nVal;
                                    break;
                                case D_BW:
                                    objTotalCounter.D_BW = nVal;
                                    break;
                                case DC_TOTAL:
                                    objTotalCounter.DC_TOTAL = nVal;
                                    break;
                                case DC_COLOR:
                                    objTotalCounter.DC_COLOR = nVal;
                                    break;
                                case DC_BW:
                                    objTotalCounter.DC_BW = nVal;
                                    break;
                                case DC_MONO:
                                    objTotalCounter.DC_MONO = nVal;
                                    break;
                                case DC_TWO:
                                    objTotalCounter.DC_TWO = nVal;
                                    break;
                                case DP_TOTAL:
                                    objTotalCounter.DP_TOTAL = nVal;
                                    break;
                                case DP_COLOR:
                                    objTotalCounter.DP_COLOR = nVal;
                                    break;
                                case DP_BW:
                                    objTotalCounter.DP_BW = nVal;
                                    break;
                                case DP_MONO:
                                    objTotalCounter.DP_MONO = nVal;
                                    break;
                                case DP_TWO:
                                    objTotalCounter.DP_TWO = nVal;
                                    break;
                                case LD_TOTAL:
                                    objTotalCounter.LD_TOTAL = nVal;
                                    break;
                                case LD_COLOR:
                                    objTotalCounter.LD_COLOR = nVal;
                                    break;
                                case LD_BW:
                                    objTotalCounter.LD_BW = nVal;
                                    break;
                                case LDC_TOTAL:
                                    objTotalCounter.LDC_TOTAL = nVal;
                                    break;
                                case LDC_COLOR:
                                    objTotalCounter.LDC_COLOR = nVal;
                                    break;
                                case LDC_BW:
                                    objTotalCounter.LDC_BW = nVal;
                                    break;
                                case LDC_MONO:
                                    objTotalCounter.LDC_MONO = nVal;
                                    break;
                                case LDC_TWO:
                                    objTotalCounter.LDC_TWO = nVal;
                                    break;
                                case LDP_TOTAL:
                                    objTotalCounter.LDP_TOTAL = nVal;
                                    break;
                                case LDP_COLOR:
                                    objTotalCounter.LDP_COLOR = nVal;
                                    break;
                                case LDP_BW:
                                    objTotalCounter.LDP_BW = nVal;
                                    break;
                                case LDP_MONO:
                                    objTotalCounter.LDP_MONO = nVal;
                                    break;
                                case LDP_TWO:
                                    objTotalCounter.LDP_TWO = nVal;
                                    break;
                                case SF_TOTAL:
                                    objTotalCounter.SF_TOTAL = nVal;
                                    break;
                                case SF_COLOR:
                                    objTotalCounter.SF_COLOR = nVal;
                                    break;
                                case SF_BW:
                                    objTotalCounter.SF_BW = nVal;
                                    break;
                                case LSF_TOTAL:
                                    objTotalCounter.LSF_TOTAL = nVal;
                                    break;
                                case LSF_COLOR:
                                    objTotalCounter.LSF_COLOR = nVal;
                                    break;
                                case LSF_BW:
                                    objTotalCounter.LSF_BW = nVal;
                                    break;
                                case SF_READTOTAL:
                                    objTotalCounter.SF_READTOTAL = nVal;
                                    break;
                                case LSF_READTOTAL:
                                    objTotalCounter.LSF_READTOTAL = nVal;
                                    break;
                                case SCAN_SEND:
                                    objTotalCounter.SCAN_SEND = nVal;
                                    break;
                                case SCAN_RECV:
                                    objTotalCounter.SCAN_RECV = nVal;
                                    break;
                                case JAM_TOTAL:
                                    objTotalCounter.JAM_TOTAL = nVal;
                                    break;
                                case TROUBLE_TOTAL:
                                    objTotalCounter.TROUBLE_TOTAL = nVal;
                                    break;
                                case ORIGINAL_TOTAL:
                                    objTotalCounter.ORIGINAL_TOTAL = nVal;
                                    break;
                                case PAPER_TOTAL:
                                    objTotalCounter.PAPER_TOTAL = nVal;
                                    break;
                                case TOTAL_SPECIAL:
                                    objTotalCounter.SPECIAL_TOTAL = nVal;
                                    break;
                                case C_SPECIAL:
                                    objTotalCounter.C_SPECIAL = nVal;
                                    break;
                                case P_SPECIAL:
                                    objTotalCounter.P_SPECIAL = nVal;
                                    break;
                                case TOTAL_UNITS_OUTPUT:
                                    objTotalCounter.TOTAL_UNITS_OUTPUT = nVal;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Reached only when every header value and both totals were valid and every
                // present counter parsed; absent counters are simply not assigned.
                return objTotalCounter;
            }
            // Reached only for a null map; the ErrorInfo gets a code distinct from the other
            // failures.
            m_objErrorInfo = new ErrorInfo(16877, "getTotalCounterData() : Mapper is null.");
            return null;
        } catch (ParseException ex) {
            // Raised only by the two timestamp parses above.
            m_objErrorInfo = new ErrorInfo(11450, ex);
        } catch (NumberFormatException ex) {
            // Counter parse failures are handled by the inner catch in the loop and do not reach
            // this handler.
            m_objErrorInfo = new ErrorInfo(11451, ex);
        } catch (ClassCastException ex) {
            // Raised when a value read with a String cast is some other type, e.g. a number object
            // stored under a "TC_" key.
            m_objErrorInfo = new ErrorInfo(16879, ex);
        } catch (NullPointerException ex) {
            // Chiefly a header entry missing from the map, since its value is dereferenced with
            // toString before any null check.
            m_objErrorInfo = new ErrorInfo(16880, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16881, ex);
        }
        // Reached only after one of the catches has recorded its error.
        return null;
    }

    /**
     * Reads the KIP total counter values from the given map and returns them as a TCKIP object.
     *
     * @param mapper counter ids mapped to their values
     * @return TCKIP object, or null on error
     */
    private TCKIP getTotalCounterDataKIP(Map<String, Object> mapper) {
        // Uses the same three-phase order as getTotalCounterData but reads EnDCACounterDataKIP for
        // the header and counters, requires only TOTAL, and stores eight values, four of them
        // narrowed to int.
        TCKIP objTotalCounterKIP = null;
        String sVal = "";
        Long nVal = (long) 0;
        int nTCKeyOffset = m_nTotalCounterOffset; //index 4 to 11
        SimpleDateFormat dateFormatUTC = null;

        try {
            if (null != mapper) {
                objTotalCounterKIP = new TCKIP();
                // Same UTC pattern as the other method, so header timestamps from either path
                // parse identically.
                dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
                dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

                // The header checks use their own error codes 11467 to 11469, so a caller can tell
                // which method rejected the map.
                for (int nI = 0; nI < m_nCommonInfoDataLength; nI++) {
                    // As in the other method, an absent header entry throws NullPointerException
                    // here, recorded as 16889.
                    String sData = (mapper.get(EnDCACounterDataKIP.valueOf(nI).getName())).toString();

                    switch (EnDCACounterDataKIP.valueOf(nI)) {
                        case DEVICE_ID:
                            if (null != sData && !sData.isEmpty()) {
                                objTotalCounterKIP.setDeviceID(sData);
                            } else {
                                m_objErrorInfo =
                                        new ErrorInfo(11467, "getTotalCounterDataKIP() : Device Id is null or empty.");
                                return null;
                            }
                            break;

                        case ERP_ID:
                            // Stored without validation; empty is accepted.
                            objTotalCounterKIP.ERP_ID = sData;
                            break;

                        case DCA_DATETIME:
                            if (null != sData && !sData.isEmpty()) {
                                // A mismatch with the pattern throws ParseException, recorded as
                                // 11471.
                                objTotalCounterKIP.DCA_DATETIME = dateFormatUTC.parse(sData);
                            } else {
                                m_objErrorInfo =
                                        new ErrorInfo(11468, "getTotalCounterDataKIP() : DCA DateTime is null or empty.");
                                return null;
                            }
                            break;

                        case DEVICE_DATETIME:
                            if (null != sData && !sData.isEmpty()) {
                                objTotalCounterKIP.DEVICE_DATETIME = dateFormatUTC.parse(sData);
                            } else {
                                m_objErrorInfo =
                                        new ErrorInfo(11469, "getTotalCounterDataKIP() : Device DateTime is null or empty.");
                                return null;
                            }
                            break;
                        default:
                            break;
                    }
                }

                //As TOTAL is mandatory for KIP, validating the same
                String sTotal = (String) mapper.get("TC_" + EnDCACounterData.TOTAL.getName());
                // The key is built from EnDCACounterData.TOTAL, not from the KIP enum the loop
                // uses. P_TOTAL is not required on this path.
                if (null == sTotal || sTotal.isEmpty()) {
                    m_objErrorInfo = new ErrorInfo(11470, "getTotalCounterDataKIP() : TOTAL value is null or empty.");
                    return null;
                }

                // get counter values
                for (int nI = 0; nI < m_nTotalCounterDataLengthKIP; nI++) {
                    // nI 0 to 7 plus the offset gives KIP enum indices 4 to 11, one for each of
                    // the eight cases in the switch below.
                    EnDCACounterDataKIP enTCKeyKIP =
                            EnDCACounterDataKIP.valueOf(nI + nTCKeyOffset);
                    String sKey = "";

                    // Unit counters use a different counter id prefix
                    if (enTCKeyKIP.getName().endsWith("_UNIT")) {
                        // The prefix follows the constant's name: a name ending in "_UNIT" such as
                        // X_UNIT is looked up as "TCU_X_UNIT", any other name such as X as "TC_X".
                        sKey = "TCU_" + enTCKeyKIP.getName();
                    } else {
                        sKey = "TC_" + enTCKeyKIP.getName();
                    }

                    // A non-String value throws ClassCastException, recorded as 16883, while null
                    // means the entry is absent and is skipped.
                    sVal = (String) mapper.get(sKey);
                    if (null != sVal) {
                        sVal = sVal.trim();
                        if (!sVal.isEmpty()) {
                            try {
                                nVal = Long.parseLong(sVal);
                            } catch (Exception ex) {
                                // Same as the other method: a non-numeric value logs a warning and
                                // returns null without updating m_objErrorInfo.
                                DCALogManager.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getTotalCounterDataKIP() ---> Failed to convert"
                                        + enTCKeyKIP + " value for " + objTotalCounterKIP.getDeviceID());
                                return null;
                            }
                            switch (enTCKeyKIP) {
                                case TOTAL:
                                    objTotalCounterKIP.TOTAL = nVal;
                                    break;
                                case METERA:
                                    objTotalCounterKIP.METER_A = nVal;
                                    break;
                                case METERB:
                                    objTotalCounterKIP.METER_B = nVal;
                                    break;
                                case METERC:
                                    objTotalCounterKIP.METER_C = nVal;
                                    break;
                                case TOTAL_UNIT:
                                    // intValue keeps only the low 32 bits of the long, so large
                                    // unit values wrap. For example, 4294967297 is stored as 1 and
                                    // 2147483648 as -2147483648.
                                    objTotalCounterKIP.TOTAL_UNIT = nVal.intValue();
                                    break;
                                case METERA_UNIT:
                                    objTotalCounterKIP.METER_A_UNIT = nVal.intValue();
                                    break;
                                case METERB_UNIT:
                                    objTotalCounterKIP.METER_B_UNIT = nVal.intValue();
                                    break;
                                case METERC_UNIT:
                                    objTotalCounterKIP.METER_C_UNIT = nVal.intValue();
                                    break;
                                // Only reached by a constant in indices 4 to 11 that has no case
                                // above; its parsed value is dropped.
                                default:
                                    break;
                            }
                        }
                    }
                }
                // Returned once the header and TOTAL checks passed and every present counter
                // parsed; absent ones stay unassigned.
                return objTotalCounterKIP;
            }
            // Null map only, with its own code 16878.
            m_objErrorInfo = new ErrorInfo(16878, "getTotalCounterDataKIP() : Mapper is null.");
            return null;
        } catch (ParseException ex) {
            // Each handler records its own code, 11471 to 16896, distinct from the codes in
            // getTotalCounterData, so a logged code identifies both the method and the kind of
            // failure.
            m_objErrorInfo = new ErrorInfo(11471, ex);
        } catch (NumberFormatException ex) {
            // Counter parse failures are handled inside the loop, so they are not what lands here.
            m_objErrorInfo = new ErrorInfo(11472, ex);
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(16883, ex);
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(16889, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16896, ex);
        }
        // Reached only after a catch has stored its ErrorInfo; the caller sees null just as on the
        // explicit failure paths.
        return null;
    }


	/*
	 * Builds an SC record of per-type counters from a flat String-keyed map. Four header entries
	 * supply the device ID, ERP_ID and two UTC timestamps, and up to forty numbered slot pairs each
	 * carry a type code and a count. getSizeCounterData reads the headers first, then walks the slots,
	 * turns each type code into a case number through an ordinal-indexed lookup, and stores the count
	 * in the matching SC field. Every failure returns null; most also record an ErrorInfo code in
	 * m_objErrorInfo, but a slot whose type or count will not parse is only logged as a warning.
	 */

    /**
     * Static, volatile int array shared by all instances, named like the lookup that the first
     * switch calls with an EnDCACounterData ordinal to get its case number.
     */
    private static volatile int[] m_arrDCACounterDataSwitchTable;
    /**
     * Static, volatile int array shared by all instances, named like the lookup that the second
     * switch calls with an enumSizeCounterDataType ordinal to get its case number.
     */
    private static volatile int[] m_arrSizeCounterDataTypeSwitchTable;

    // Each table maps an enum ordinal to its 1-based position in the enum's declaration, which is
    // the case index used by the switches below.
    private static int[] getDCACounterDataSwitchTable()
    {
        if (m_arrDCACounterDataSwitchTable == null)
        {
            int[] arTable = new int[EnDCACounterData.values().length];
            for (EnDCACounterData en : EnDCACounterData.values())
                arTable[en.ordinal()] = en.ordinal() + 1;
            m_arrDCACounterDataSwitchTable = arTable;
        }
        return m_arrDCACounterDataSwitchTable;
    }

    private static int[] getSizeCounterDataTypeSwitchTable()
    {
        if (m_arrSizeCounterDataTypeSwitchTable == null)
        {
            int[] arTable = new int[enumSizeCounterDataType.values().length];
            for (enumSizeCounterDataType en : enumSizeCounterDataType.values())
                arTable[en.ordinal()] = en.ordinal() + 1;
            m_arrSizeCounterDataTypeSwitchTable = arTable;
        }
        return m_arrSizeCounterDataTypeSwitchTable;
    }

	/**
	 * Returns a populated SC, or null on any failure. Header entries are read before slots because
	 * the slot warnings print the device ID already set in the first pass.
	 */
	private SC getSizeCounterData(Map<String, Object> mapper)
    {
		// Stays null until the mapper check passes, so an early return never builds a partial
		// record.
		SC					objSizeCounter = null;		
		String sItemVal = "";
		int nItemVal = 0;		

		String sSubItemVal = "";
		// Boxed and declared outside the slot loop, so it keeps the last parsed count; the warning
		// on a failed count parse prints this previous value, not the rejected text.
		Long nSubItemVal=0l;
		// Fixed to SIZETYPE; only its name is used, as the middle part of every slot's type key.
		EnDCACounterData enSCKey = EnDCACounterData.SIZETYPE ;
		// A fresh formatter per call, so no SimpleDateFormat state is shared between calls or
		// instances.
		SimpleDateFormat dateFormatUTC=null;

		try
		{			

			// A null map is rejected with code 16882 before anything is allocated.
			if(mapper==null)
			{
				m_objErrorInfo = new ErrorInfo(
						16882, "getSizeCounterData() : Mapper is null.");
				return null;
			}	
			objSizeCounter = new SC();						
			
			// Header timestamps must match year/month/day, a literal T, then hour:minute:second,
			// e.g. "yyyy/MM/dd'T'HH:mm:ss" with values in place. SimpleDateFormat is lenient by
			// default, so month 13 rolls into the next year instead of failing.
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			// Pins interpretation to UTC, so the resulting Date does not shift with the host's
			// default time zone.
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			
			Object oData = null;
			String sData = null;
			// Reads exactly four header entries, looked up by the EnDCACounterData constants that
			// valueOf returns for 0 to 3; each constant's name is the map key.
			for (int nI = 0; nI < m_nCommonInfoDataLength; nI++)
			{
				// A missing header key yields null here, and calling toString on it throws a
				// NullPointerException that the outer handler turns into code 16885.
				oData = mapper.get(EnDCACounterData.valueOf(nI).getName());
				sData = oData.toString();
				// case numbers follow the order of the enum's switch table
				switch (getDCACounterDataSwitchTable()[EnDCACounterData.valueOf(nI).ordinal()]) 
				{

					// Device ID is mandatory; an empty string fails with 11452 and returns null
					// before the timestamps are parsed.
					case 1:
						if((sData == null) || (sData.isEmpty()))
						{
							m_objErrorInfo = new ErrorInfo(11452,
												"getSizeCounterData() : Device Id is null or empty.");
							return null;
						}
						objSizeCounter.setDeviceID(sData);
						break;
					
					// ERP_ID has no emptiness check, so an empty string is stored as is.
					case 2:
			            objSizeCounter.ERP_ID = sData;
			            break;
					
					// DCA_DATETIME must be non-empty (11453); a non-empty value that does not
					// match the pattern throws a ParseException, which becomes code 11455.
					case 3:
						if((sData == null) || (sData.isEmpty()))
						{
							m_objErrorInfo = new ErrorInfo(11453,
												"getSizeCounterData() : DCA_DATETIME is null or empty.");
							return null;
						}
			            // parse(String) reads from the start of the text and can accept trailing
			            // characters after a complete match.
			            objSizeCounter.DCA_DATETIME = dateFormatUTC.parse(sData);					
			            break;
	
					// DEVICE_DATETIME follows the same rules as DCA_DATETIME, with 11454 for an
					// empty value.
					case 4:
						if((sData == null) || sData.isEmpty())
						{
							m_objErrorInfo = new ErrorInfo(11454,
												"getSizeCounterData() : DEVICE_DATETIME is null or empty.");
							return null;
						}
						objSizeCounter.DEVICE_DATETIME = dateFormatUTC.parse(sData);
			            break;						
					
					// A case number outside 1 to 4 sets no field; the loop then moves on to the
					// next header.
					default:
	                break;					
				}			
			}
			
			//Parsing the counter value
			for (int nI = 1; nI <= m_nMaxSizeCntrLen; nI++)
            {
				// Built from the SIZETYPE name, so the key reads "SC_" plus that name plus "_"
				// plus the slot number.
				String sItemKey = "SC_" + enSCKey.getName().toString() + "_" + nI;
				// Same shape as the type key, using the SIZECOUNT name, so both keys of a slot
				// share one suffix.
				String sSubItemKey = "SC_" + EnDCACounterData.SIZECOUNT.getName()+ "_" + nI;				
				
				// A slot number absent from the map yields null here, and that slot is skipped.
				sItemVal =  (mapper.get(sItemKey) == null) ? null : mapper.get(sItemKey).toString();
				if (sItemVal == null) 
				{
	                continue;
	            }
				// Trimming first means a value of only spaces counts as empty and the slot is
				// skipped.
				sItemVal = sItemVal.trim();

				// A blank type skips the slot without reading its count key, so a count present
				// for that slot is ignored.
				if (sItemVal.isEmpty()) 
				{
	                continue;
	            }

				// Type codes must be plain decimal ints; "7" passes, while "7.0" or a value above
				// 2147483647 fails.
				try
				{
					nItemVal = Integer.parseInt(sItemVal);
				}
				catch(Exception ex)
				{
					// This path logs a warning and returns null without setting m_objErrorInfo, so
					// the caller sees null with whatever error was stored earlier.
					DCALogManager.Warn("CSRC Counter Data Helper\t" + "CntrDataFileReader ---> getSizeCounterData() ---> Failed to convert " + sItemKey + " Value: " + nItemVal + " value for " + objSizeCounter.getDeviceID());
					return null;
				}	
				
				// Read only after the type parsed, so a slot with a valid type but no count key
				// stops the parse through the NullPointerException handler.
				sSubItemVal = mapper.get(sSubItemKey).toString();
				if (sSubItemVal == null) 
				{
	                continue;
	            }
				sSubItemVal = sSubItemVal.trim();

				// A blank count skips the slot even though its type parsed, leaving that SC field
				// as the SC constructor set it.
				if (sSubItemVal.isEmpty()) 
				{
	                continue;
	            }
				// Counts are parsed as long with no range check, so "-5" is stored as minus five
				// and counts above the int range are kept whole.
				try
				{
					nSubItemVal = Long.parseLong(sSubItemVal);
				}
				catch(Exception ex)
				{
					// Like the type failure, this logs and returns null without recording an
					// ErrorInfo.
					DCALogManager.Warn("CSRC Counter Data Helper\t" + "CntrDataFileReader ---> getSizeCounterData() ---> Failed to convert ID: " + sSubItemKey + " Value: " + nSubItemVal + " value for " + objSizeCounter.getDeviceID());
					return null;
				}	
			
				// case numbers follow the order of the size type enum's switch table
				switch (getSizeCounterDataTypeSwitchTable()[enumSizeCounterDataType.valueOf(nItemVal).ordinal()])
	            {
	                                // Each case writes exactly one SC field and breaks, so one
	                                // slot never changes more than one counter and cases never
	                                // fall through into each other.
	                                case 1:
	                                	objSizeCounter.other = nSubItemVal;
	                                    break;
	                                case 2:
	                                	objSizeCounter.normalPaper = nSubItemVal;
	                                    break;
	                                case 3:
	                                	objSizeCounter.Unknown = nSubItemVal;
	                                    break;
	                                case 4:
	                                	objSizeCounter.banner = nSubItemVal;
	                                    break;
	                                case 5:
	                                	objSizeCounter.recycledpaper1 = nSubItemVal;
	                                    break;
	                                case 6:
	                                	objSizeCounter.recycledpaper2 = nSubItemVal;
	                                    break;
	                                case 7:
	                                	objSizeCounter.finePaper1 = nSubItemVal;
	                                    break;
	                                case 8:
	                                	objSizeCounter.finePaper2 = nSubItemVal;
	                                    break;
	                                case 9:
	                                	objSizeCounter.postCard = nSubItemVal;
	                                    break;
	                                case 10:
	                                	objSizeCounter.envelope = nSubItemVal;
	                                    break;
	                                case 11:
	                                	objSizeCounter.ohp = nSubItemVal;
	                                    break;
	                                case 12:
	                                	objSizeCounter.ohp2 = nSubItemVal;
	                                    break;
	                                case 13:
	                                	objSizeCounter.labelPaper = nSubItemVal;
	                                    break;
	                                case 14:
	                                	objSizeCounter.tracePaper = nSubItemVal;
	                                    break;
	                                case 15:
	                                	objSizeCounter.basePaper1 = nSubItemVal;
	                                    break;
	                                case 16:
	                                	objSizeCounter.basePaper2 = nSubItemVal;
	                                    break;
	                                case 17:
	                                	objSizeCounter.coatedPaper1 = nSubItemVal;
	                                    break;
	                                case 18:
	                                	objSizeCounter.coatedPaper2 = nSubItemVal;
	                                    break;
	                                case 19:
	                                	objSizeCounter.bookPaper = nSubItemVal;
	                                    break;
	                                case 20:
	                                	objSizeCounter.roughPaper = nSubItemVal;
	                                    break;
	                                case 21:
	                                	objSizeCounter.blankInsertSheet = nSubItemVal;
	                                    break;
	                                // Cases 22 to 29 fill userDefined1 to userDefined8 in
	                                // ascending order, one case per field.
	                                case 22:
	                                	objSizeCounter.userDefined1 = nSubItemVal;
	                                    break;
	                                case 23:
	                                	objSizeCounter.userDefined2 = nSubItemVal;
	                                    break;
	                                case 24:
	                                	objSizeCounter.userDefined3 = nSubItemVal;
	                                    break;
	                                case 25:
	                                	objSizeCounter.userDefined4 = nSubItemVal;
	                                    break;
	                                case 26:
	                                	objSizeCounter.userDefined5 = nSubItemVal;
	                                    break;
	                                case 27:
	                                	objSizeCounter.userDefined6 = nSubItemVal;
	                                    break;
	                                case 28:
	                                	objSizeCounter.userDefined7 = nSubItemVal;
	                                    break;
	                                case 29:
	                                	objSizeCounter.userDefined8 = nSubItemVal;
	                                    break;
	                                case 30:
	                                	objSizeCounter.glossy = nSubItemVal;
	                                    break;
	                                case 31:
	                                	objSizeCounter.heavyGlossy = nSubItemVal;
	                                    break;
	                                case 32:
	                                	objSizeCounter.highGloss = nSubItemVal;
	                                    break;
	                                // Cases 33 to 52 fill Custom1 to Custom20 in order; these are
	                                // separate fields from the suffixed Custom ones at cases 178
	                                // to 197, and a count set in one group never reaches the
	                                // other.
	                                case 33:
	                                	objSizeCounter.Custom1 = nSubItemVal;
	                                    break;
	                                case 34:
	                                	objSizeCounter.Custom2 = nSubItemVal;
	                                    break;
	                                case 35:
	                                	objSizeCounter.Custom3 = nSubItemVal;
	                                    break;
	                                case 36:
	                                	objSizeCounter.Custom4 = nSubItemVal;
	                                    break;
	                                case 37:
	                                	objSizeCounter.Custom5 = nSubItemVal;
	                                    break;
	                                case 38:
	                                	objSizeCounter.Custom6 = nSubItemVal;
	                                    break;
	                                case 39:
	                                	objSizeCounter.Custom7 = nSubItemVal;
	                                    break;
	                                case 40:
	                                	objSizeCounter.Custom8 = nSubItemVal;
	                                    break;
	                                case 41:
	                                	objSizeCounter.Custom9 = nSubItemVal;
	                                    break;
	                                case 42:
	                                	objSizeCounter.Custom10 = nSubItemVal;
	                                    break;
	                                case 43:
	                                	objSizeCounter.Custom11 = nSubItemVal;
	                                    break;
	                                case 44:
	                                	objSizeCounter.Custom12 = nSubItemVal;
	                                    break;
	                                case 45:
	                                	objSizeCounter.Custom13 = nSubItemVal;
	                                    break;
	                                case 46:
	                                	objSizeCounter.Custom14 = nSubItemVal;
	                                    break;
	                                case 47:
	                                	objSizeCounter.Custom15 = nSubItemVal;
	                                    break;
	                                case 48:
	                                	objSizeCounter.Custom16 = nSubItemVal;
	                                    break;
	                                case 49:
	                                	objSizeCounter.Custom17 = nSubItemVal;
	                                    break;
	                                case 50:
	                                	objSizeCounter.Custom18 = nSubItemVal;
	                                    break;
	                                case 51:
	                                	objSizeCounter.Custom19 = nSubItemVal;
	                                    break;
	                                case 52:
	                                	objSizeCounter.Custom20 = nSubItemVal;
	                                    break;
	                                case 53:
	                                	objSizeCounter.tabPaper = nSubItemVal;
	                                    break;
	                                case 54:
	                                	objSizeCounter.letterHead = nSubItemVal;
	                                    break;
	                                case 55:
	                                	objSizeCounter.formatedPaper = nSubItemVal;
	                                    break;
	                                case 56:
	                                	objSizeCounter.specialPaper1 = nSubItemVal;
	                                    break;
	                                case 57:
	                                	objSizeCounter.specialPaper2 = nSubItemVal;
	                                    break;
	                                case 58:
	                                	objSizeCounter.printedPaper1 = nSubItemVal;
	                                    break;
	                                case 59:
	                                	objSizeCounter.printedPaper2 = nSubItemVal;
	                                    break;
	                                // Cases 60 to 72 fill exclusive1 to exclusive13 in ascending
	                                // order.
	                                case 60:
	                                	objSizeCounter.exclusive1 = nSubItemVal;
	                                    break;
	                                case 61:
	                                	objSizeCounter.exclusive2 = nSubItemVal;
	                                    break;
	                                case 62:
	                                	objSizeCounter.exclusive3 = nSubItemVal;
	                                    break;
	                                case 63:
	                                	objSizeCounter.exclusive4 = nSubItemVal;
	                                    break;
	                                case 64:
	                                	objSizeCounter.exclusive5 = nSubItemVal;
	                                    break;
	                                case 65:
	                                	objSizeCounter.exclusive6 = nSubItemVal;
	                                    break;
	                                case 66:
	                                	objSizeCounter.exclusive7 = nSubItemVal;
	                                    break;
	                                case 67:
	                                	objSizeCounter.exclusive8 = nSubItemVal;
	                                    break;
	                                case 68:
	                                	objSizeCounter.exclusive9 = nSubItemVal;
	                                    break;
	                                case 69:
	                                	objSizeCounter.exclusive10 = nSubItemVal;
	                                    break;
	                                case 70:
	                                	objSizeCounter.exclusive11 = nSubItemVal;
	                                    break;
	                                case 71:
	                                	objSizeCounter.exclusive12 = nSubItemVal;
	                                    break;
	                                case 72:
	                                	objSizeCounter.exclusive13 = nSubItemVal;
	                                    break;
	                                case 73:
	                                	objSizeCounter.thinPaper1 = nSubItemVal;
	                                    break;
	                                case 74:
	                                	objSizeCounter.thinPaper2 = nSubItemVal;
	                                    break;
	                                case 75:
	                                	objSizeCounter.thinPaper3 = nSubItemVal;
	                                    break;
	                                case 76:
	                                	objSizeCounter.thinPaper4 = nSubItemVal;
	                                    break;
	                                case 77:
	                                	objSizeCounter.thinPaper5 = nSubItemVal;
	                                    break;
	                                case 78:
	                                	objSizeCounter.thickPaper1 = nSubItemVal;
	                                    break;
	                                case 79:
	                                	objSizeCounter.thickPaper2 = nSubItemVal;
	                                    break;
	                                case 80:
	                                	objSizeCounter.thickPaper3 = nSubItemVal;
	                                    break;
	                                case 81:
	                                	objSizeCounter.thickPaper4 = nSubItemVal;
	                                    break;
	                                case 82:
	                                	objSizeCounter.thickPaper5 = nSubItemVal;
	                                    break;
	                                case 83:
	                                	objSizeCounter.expandedThickPaper1 = nSubItemVal;
	                                    break;
	                                case 84:
	                                	objSizeCounter.expandedThickPaper2 = nSubItemVal;
	                                    break;
	                                case 85:
	                                	objSizeCounter.expandedThickPaper3 = nSubItemVal;
	                                    break;
	                                case 86:
	                                	objSizeCounter.expandedThickPaper4 = nSubItemVal;
	                                    break;
	                                case 87:
	                                	objSizeCounter.expandedThickPaper5 = nSubItemVal;
	                                    break;
	                                case 88:
	                                	objSizeCounter.expandedThickPaper6 = nSubItemVal;
	                                    break;
	                                case 89:
	                                	objSizeCounter.userCustom1 = nSubItemVal;
	                                    break;
	                                case 90:
	                                	objSizeCounter.userCustom2 = nSubItemVal;
	                                    break;
	                                case 91:
	                                	objSizeCounter.userCustom3 = nSubItemVal;
	                                    break;
	                                case 92:
	                                	objSizeCounter.userCustom4 = nSubItemVal;
	                                    break;
	                                case 93:
	                                	objSizeCounter.userCustom5 = nSubItemVal;
	                                    break;
	                                // Cases 94 to 123 fill the fixed-size fields; a count lands
	                                // only in the field its case names, with no summing across
	                                // cases.
	                                case 94:
	                                	objSizeCounter.a3 = nSubItemVal;
	                                    break;
	                                case 95:
	                                	objSizeCounter.a4 = nSubItemVal;
	                                    break;
	                                case 96:
	                                	objSizeCounter.a5 = nSubItemVal;
	                                    break;
	                                case 97:
	                                	objSizeCounter.a6 = nSubItemVal;
	                                    break;
	                                case 98:
	                                	objSizeCounter.b4 = nSubItemVal;
	                                    break;
	                                case 99:
	                                	objSizeCounter.b5 = nSubItemVal;
	                                    break;
	                                case 100:
	                                	objSizeCounter.b6 = nSubItemVal;
	                                    break;
	                                case 101:
	                                	objSizeCounter.isoB4 = nSubItemVal;
	                                    break;
	                                case 102:
	                                	objSizeCounter.isoB5 = nSubItemVal;
	                                    break;
	                                case 103:
	                                	objSizeCounter.isoB6 = nSubItemVal;
	                                    break;
	                                case 104:
	                                	objSizeCounter.c5 = nSubItemVal;
	                                    break;
	                                case 105:
	                                	objSizeCounter.metric220x330 = nSubItemVal;
	                                    break;
	                                case 106:
	                                	objSizeCounter.na13x19 = nSubItemVal;
	                                    break;
	                                case 107:
	                                	objSizeCounter.na12x18 = nSubItemVal;
	                                    break;
	                                case 108:
	                                	objSizeCounter.na11x17 = nSubItemVal;
	                                    break;
	                                case 109:
	                                	objSizeCounter.na11x15 = nSubItemVal;
	                                    break;
	                                case 110:
	                                	objSizeCounter.na11x14 = nSubItemVal;
	                                    break;
	                                case 111:
	                                	objSizeCounter.na10x14 = nSubItemVal;
	                                    break;
	                                case 112:
	                                	objSizeCounter.na8_1_2x14 = nSubItemVal;
	                                    break;
	                                case 113:
	                                	objSizeCounter.na8_1_2x13_1_2 = nSubItemVal;
	                                    break;
	                                case 114:
	                                	objSizeCounter.na8_1_2x13 = nSubItemVal;
	                                    break;
	                                case 115:
	                                	objSizeCounter.na8_1_2x11 = nSubItemVal;
	                                    break;
	                                case 116:
	                                	objSizeCounter.na8_1_4x13 = nSubItemVal;
	                                    break;
	                                case 117:
	                                	objSizeCounter.na8_1_8x13_1_4 = nSubItemVal;
	                                    break;
	                                case 118:
	                                	objSizeCounter.na8x13 = nSubItemVal;
	                                    break;
	                                case 119:
	                                	objSizeCounter.na8x10_1_2 = nSubItemVal;
	                                    break;
	                                case 120:
	                                	objSizeCounter.na8x10 = nSubItemVal;
	                                    break;
	                                case 121:
	                                	objSizeCounter.na7_1_4x10_1_2 = nSubItemVal;
	                                    break;
	                                case 122:
	                                	objSizeCounter.na5_1_2x8_1_2 = nSubItemVal;
	                                    break;
	                                case 123:
	                                	objSizeCounter.na12_1_4x18 = nSubItemVal;
	                                    break;
	                                case 124:
	                                	objSizeCounter.LetterPlus = nSubItemVal;
	                                    break;
	                                case 125:
	                                	objSizeCounter.kai8k = nSubItemVal;
	                                    break;
	                                case 126:
	                                	objSizeCounter.kai16k = nSubItemVal;
	                                    break;
	                                case 127:
	                                	objSizeCounter.kai8 = nSubItemVal;
	                                    break;
	                                // Cases 125 to 132 write the kai fields; kai8k and kai8 are
	                                // distinct fields reached by different case numbers.
	                                case 128:
	                                	objSizeCounter.kai16 = nSubItemVal;
	                                    break;
	                                case 129:
	                                	objSizeCounter.kai32 = nSubItemVal;
	                                    break;
	                                case 130:
	                                	objSizeCounter.kai8P = nSubItemVal;
	                                    break;
	                                case 131:
	                                	objSizeCounter.kai16P = nSubItemVal;
	                                    break;
	                                case 132:
	                                	objSizeCounter.kai32P = nSubItemVal;
	                                    break;
	                                case 133:
	                                	objSizeCounter.ra0 = nSubItemVal;
	                                    break;
	                                case 134:
	                                	objSizeCounter.ra1 = nSubItemVal;
	                                    break;
	                                case 135:
	                                	objSizeCounter.ra2 = nSubItemVal;
	                                    break;
	                                case 136:
	                                	objSizeCounter.ra3 = nSubItemVal;
	                                    break;
	                                case 137:
	                                	objSizeCounter.ra4 = nSubItemVal;
	                                    break;
	                                case 138:
	                                	objSizeCounter.sra0 = nSubItemVal;
	                                    break;
	                                case 139:
	                                	objSizeCounter.sra1 = nSubItemVal;
	                                    break;
	                                case 140:
	                                	objSizeCounter.sra2 = nSubItemVal;
	                                    break;
	                                case 141:
	                                	objSizeCounter.sra3 = nSubItemVal;
	                                    break;
	                                case 142:
	                                	objSizeCounter.sra4 = nSubItemVal;
	                                    break;
	                                case 143:
	                                	objSizeCounter.choukei3 = nSubItemVal;
	                                    break;
	                                case 144:
	                                	objSizeCounter.choukei4 = nSubItemVal;
	                                    break;
	                                case 145:
	                                	objSizeCounter.kakukei2 = nSubItemVal;
	                                    break;
	                                case 146:
	                                	objSizeCounter.kakukei20 = nSubItemVal;
	                                    break;
	                                case 147:
	                                	objSizeCounter.kakukei3 = nSubItemVal;
	                                    break;
	                                case 148:
	                                	objSizeCounter.youkei1 = nSubItemVal;
	                                    break;
	                                case 149:
	                                	objSizeCounter.youkei2 = nSubItemVal;
	                                    break;
	                                case 150:
	                                	objSizeCounter.youkei4 = nSubItemVal;
	                                    break;
	                                case 151:
	                                	objSizeCounter.youkei6 = nSubItemVal;
	                                    break;
	                                case 152:
	                                	objSizeCounter.kakukei1 = nSubItemVal;
	                                    break;
	                                case 153:
	                                	objSizeCounter.youkei3 = nSubItemVal;
	                                    break;
	                                case 154:
	                                	objSizeCounter.dl = nSubItemVal;
	                                    break;
	                                case 155:
	                                	objSizeCounter.envMonarch = nSubItemVal;
	                                    break;
	                                case 156:
	                                	objSizeCounter.envCom10 = nSubItemVal;
	                                    break;
	                                case 157:
	                                	objSizeCounter.envPersonal = nSubItemVal;
	                                    break;
	                                case 158:
	                                	objSizeCounter.na9x11 = nSubItemVal;
	                                    break;
	                                case 159:
	                                	objSizeCounter.japaneseDoublePostCard = nSubItemVal;
	                                    break;
	                                case 160:
	                                	objSizeCounter.japanesePostCard = nSubItemVal;
	                                    break;
	                                case 161:
	                                	objSizeCounter.postCard4x6 = nSubItemVal;
	                                    break;
	                                case 162:
	                                	objSizeCounter.postCard3x5 = nSubItemVal;
	                                    break;
	                                case 163:
	                                	objSizeCounter.na2_1_4x3_1_4 = nSubItemVal;
	                                    break;
	                                case 164:
	                                	objSizeCounter.lSize = nSubItemVal;
	                                    break;
	                                case 165:
	                                	objSizeCounter.eSize = nSubItemVal;
	                                    break;
	                                case 166:
	                                	objSizeCounter.dscSize = nSubItemVal;
	                                    break;
	                                case 167:
	                                	objSizeCounter.metric13x18 = nSubItemVal;
	                                    break;
	                                case 168:
	                                	objSizeCounter.metric10x15 = nSubItemVal;
	                                    break;
	                                case 169:
	                                	objSizeCounter.metric9x13 = nSubItemVal;
	                                    break;
	                                case 170:
	                                	objSizeCounter.colorPaper = nSubItemVal;
	                                    break;
	                                case 171:
	                                	objSizeCounter.normalPaperSecondSide = nSubItemVal;
	                                    break;
	                                // Cases 171 to 177 write the SecondSide counterparts of
	                                // normalPaper and userDefined1 to userDefined6, separate from
	                                // the first-side fields set earlier in this switch.
	                                case 172:
	                                	objSizeCounter.userDefined1SecondSide = nSubItemVal;
	                                    break;
	                                case 173:
	                                	objSizeCounter.userDefined2SecondSide = nSubItemVal;
	                                    break;
	                                case 174:
	                                	objSizeCounter.userDefined3SecondSide = nSubItemVal;
	                                    break;
	                                case 175:
	                                	objSizeCounter.userDefined4SecondSide = nSubItemVal;
	                                    break;
	                                case 176:
	                                	objSizeCounter.userDefined5SecondSide = nSubItemVal;
	                                    break;
	                                case 177:
	                                	objSizeCounter.userDefined6SecondSide = nSubItemVal;
	                                    break;
	                                // Cases 178 to 197 fill the suffixed Custom fields,
	                                // Custom1_4231 through Custom20_4250, in step with their case
	                                // numbers.
	                                case 178:
	                                	objSizeCounter.Custom1_4231 = nSubItemVal;
	                                    break;
	                                case 179:
	                                	objSizeCounter.Custom2_4232 = nSubItemVal;
	                                    break;
	                                case 180:
	                                	objSizeCounter.Custom3_4233 = nSubItemVal;
	                                    break;
	                                case 181:
	                                	objSizeCounter.Custom4_4234 = nSubItemVal;
	                                    break;
	                                case 182:
	                                	objSizeCounter.Custom5_4235 = nSubItemVal;
	                                    break;
	                                case 183:
	                                	objSizeCounter.Custom6_4236 = nSubItemVal;
	                                    break;
	                                case 184:
	                                	objSizeCounter.Custom7_4237 = nSubItemVal;
	                                    break;
	                                case 185:
	                                	objSizeCounter.Custom8_4238 = nSubItemVal;
	                                    break;
	                                case 186:
	                                	objSizeCounter.Custom9_4239 = nSubItemVal;
	                                    break;
	                                case 187:
	                                	objSizeCounter.Custom10_4240 = nSubItemVal;
	                                    break;
	                                case 188:
	                                	objSizeCounter.Custom11_4241 = nSubItemVal;
	                                    break;
	                                case 189:
	                                	objSizeCounter.Custom12_4242 = nSubItemVal;
	                                    break;
	                                case 190:
	                                	objSizeCounter.Custom13_4243 = nSubItemVal;
	                                    break;
	                                case 191:
	                                	objSizeCounter.Custom14_4244 = nSubItemVal;
	                                    break;
	                                case 192:
	                                	objSizeCounter.Custom15_4245 = nSubItemVal;
	                                    break;
	                                case 193:
	                                	objSizeCounter.Custom16_4246 = nSubItemVal;
	                                    break;
	                                case 194:
	                                	objSizeCounter.Custom17_4247 = nSubItemVal;
	                                    break;
	                                case 195:
	                                	objSizeCounter.Custom18_4248 = nSubItemVal;
	                                    break;
	                                case 196:
	                                	objSizeCounter.Custom19_4249 = nSubItemVal;
	                                    break;
	                                case 197:
	                                	objSizeCounter.Custom20_4250 = nSubItemVal;
	                                    break;
	                                // Cases 198 to 202 fill the thick-paper SecondSide fields,
	                                // kept apart from thickPaper1 to thickPaper4 at cases 78 to
	                                // 81.
	                                case 198:
	                                	objSizeCounter.thickPaper1SecondSide = nSubItemVal;
	                                    break;
	                                case 199:
	                                	objSizeCounter.thickPaper2SecondSide = nSubItemVal;
	                                    break;
	                                case 200:
	                                	objSizeCounter.thickPaper3SecondSide = nSubItemVal;
	                                    break;
	                                case 201:
	                                	objSizeCounter.thickPaper4SecondSide = nSubItemVal;
	                                    break;
	                                case 202:
	                                	objSizeCounter.expandedThickPaper1SecondSide = nSubItemVal;
	                                    break;
	                                // Cases 203 to 211 fill the Wide variants and cases 212 to 217
	                                // the Index variants, each a separate field from the plain
	                                // size of the same name.
	                                case 203:
	                                	objSizeCounter.a3Wide = nSubItemVal;
	                                    break;
	                                case 204:
	                                	objSizeCounter.a4Wide = nSubItemVal;
	                                    break;
	                                case 205:
	                                	objSizeCounter.a5Wide = nSubItemVal;
	                                    break;
	                                case 206:
	                                	objSizeCounter.b4Wide = nSubItemVal;
	                                    break;
	                                case 207:
	                                	objSizeCounter.b5Wide = nSubItemVal;
	                                    break;
	                                case 208:
	                                	objSizeCounter.na11x17Wide = nSubItemVal;
	                                    break;
	                                case 209:
	                                	objSizeCounter.na8_1_2x14Wide = nSubItemVal;
	                                    break;
	                                case 210:
	                                	objSizeCounter.na8_1_2x11Wide = nSubItemVal;
	                                    break;
	                                case 211:
	                                	objSizeCounter.na5_1_2x8_1_2Wide = nSubItemVal;
	                                    break;
	                                case 212:
	                                	objSizeCounter.a3Index = nSubItemVal;
	                                    break;
	                                case 213:
	                                	objSizeCounter.a4Index = nSubItemVal;
	                                    break;
	                                case 214:
	                                	objSizeCounter.b4Index = nSubItemVal;
	                                    break;
	                                case 215:
	                                	objSizeCounter.b5Index = nSubItemVal;
	                                    break;
	                                case 216:
	                                	objSizeCounter.na8_1_2x14Index = nSubItemVal;
	                                    break;
	                                case 217:
	                                	objSizeCounter.na8_1_2x11Index = nSubItemVal;
	                                    break;
	                                // A case number with no branch here drops the count and the
	                                // loop continues, so an unmapped type never fails the call.
	                                default:
	                                    break;
	                           }                    

			}
			
			// Reached only after all forty slots are scanned; fields for types absent from the map
			// keep the values the SC constructor gave them.
			return objSizeCounter;            
		}
		catch (ParseException ex)
		{
			// Covers a header timestamp that does not match the pattern.
			m_objErrorInfo = new ErrorInfo(11455, ex);
		}
		catch (NumberFormatException ex)
		{
			// The parseInt and parseLong calls are wrapped by their own catch blocks, which catch
			// Exception, so their NumberFormatException never reaches this handler.
			m_objErrorInfo = new ErrorInfo(11456, ex);
		}
		catch (ClassCastException ex)
		{
			// Records code 16884 when the parse raises a ClassCastException.
			m_objErrorInfo = new ErrorInfo(16884, ex);
		}
		catch (NullPointerException ex)
		{
			// Most often a header or slot key missing from the map, whose null lookup result is
			// then dereferenced; recorded as 16885.
			m_objErrorInfo = new ErrorInfo(16885, ex);
		}
		catch (Exception ex)
		{
			// Any other exception, including one from the enum lookups, ends up as code 16886.
			m_objErrorInfo = new ErrorInfo(16886, ex);
		}
		// Reached only after one of the handlers above has run, so every exceptional path returns
		// null with m_objErrorInfo set.
		return null;        
    }


	/*
	 * Turns one row of counter data, given as a map from column name to value, into either an EC
	 * object holding twelve-month eco totals or a Supply object holding per-type supply levels. Both
	 * readers first copy four header columns (device id, ERP id and two UTC timestamps), then walk
	 * numbered columns whose keys are an enum name plus "_" and an index. A failed read returns null
	 * and is usually described by the shared m_objErrorInfo field, while bad counter values are also
	 * logged as warnings. Every call overwrites that field, so a caller must read it after a null
	 * result and before the next call. getSum can write the field too, so the eco reader clears it
	 * before summing and checks it afterwards.
	 */



	/**
	 * Get the details of Eco counter
	 * 
	 * @param mapper
	 *            Map of CSV headers (keys) and values
	 * @return counter data pojo
	 */
	private EC getEcoCounterData(Map<String, Object> mapper) {
		// Counter pojo object
		EC objEcoCounter = null;
		// Counter value
		String sVal = "";
		// Counter Data
		String sData = "";
		// Local variable to store temporary counter values as float
		float fVal = -1f;
		// Counter enum offset for the month
		int nOffset = EnDCACounterData.ECO_ENG.getIndex();
		// Key
		String sKey = "";
		// Counter value temp variable
		float fEng = -1f;
		// These six totals receive the twelve-month sums; fEng and fCO2 come from getSumENGCO2 and
		// stay -1 when no month had data, while the other four come from getSum and are 0 in that
		// case.
		float fCO2 = -1f;
		float fOpe = -1f;
		float fPwr = -1f;
		float fIdle = -1f;
		float fSave = -1f;
		// DateUtil formate date and time as string input
		SimpleDateFormat dateFormatUTC = null;

		// Exceptions from date parsing, casting or missing map keys all end in the catch blocks
		// below, which record a distinct ErrorInfo code and fall through to the final null return.
		try {
			// Null check
			if (mapper == null) {
				// Set Error info
				m_objErrorInfo = new ErrorInfo(
						16887,
						"getEcoCounterData() :  Mapper is Null.");

				// Returning before any object is built means the caller never receives a partly
				// filled EC.
				return null;
			}

			// Counters Eng array
			float[] anECO_ENG = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
					-1 };
			// Counters CO2 array
			float[] anECO_CO2 = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
					-1 };
			// Counter array
			float[] anECO_OPE = new float[m_nEcoCountersLength];
			// counter array
			float[] anECO_PWR = new float[m_nEcoCountersLength];
			// Counter array
			float[] anECO_IDLE = new float[m_nEcoCountersLength];
			// Counter array
			float[] anECO_SAVE = new float[m_nEcoCountersLength];

			// Eco counter object creation
			objEcoCounter = new EC();

			// DateUtil formate date and time as string input
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			// Set time zone to UTC +0 GMT
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			// Loop thru the counter header part
			for (int nI = 0; nI < m_nCommonInfoDataLength; nI++) {
				// Header value
				sData = mapper.get(EnDCACounterData.valueOf(nI).getName())
						.toString();

				// Check counter name an procced accordingly
				switch (EnDCACounterData.valueOf(nI)) {
				// Device ID
				case DEVICE_ID:
					// A missing header key makes mapper.get return null and the toString call
					// throw NullPointerException, which ends in the 16890 catch; an empty device
					// id is rejected here with code 11457.
					if (sData != null && !sData.isEmpty()) {
						// Update the device id to the object
						objEcoCounter.setDeviceID(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11457,
								"getEcoCounterData() : Device Id is null or empty.");

						return null;
					}
					break;
				// ERP ID
				case ERP_ID:
					// Update the ERP ID to the object
					objEcoCounter.ERP_ID = sData;
					// ERP_ID is the only header copied without an emptiness check, so an empty
					// string is kept as is.
					break;
				// DCA DATE TIME
				case DCA_DATETIME:
					// The timestamp must match yyyy/MM/dd'T'HH:mm:ss with a literal T and is read
					// as UTC; text that cannot be parsed throws ParseException and the whole read
					// ends in the 11460 catch.
					if (sData != null && !sData.isEmpty()) {
						// Update the DCA date
						objEcoCounter.DCA_DATETIME = dateFormatUTC
								.parse(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11458,
								"getEcoCounterData() : DCA_DATETIME is null or empty.");

						return null;
					}
					break;
				// DEVICE DATE TIME
				case DEVICE_DATETIME:
					// Same format and UTC rule as DCA_DATETIME; an unparseable value also ends in
					// the 11460 catch.
					if (sData != null && !sData.isEmpty()) {
						// Update the Device data date
						objEcoCounter.DEVICE_DATETIME = dateFormatUTC
								.parse(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11459,
								"getEcoCounterData() : DEVICE_DATETIME is null or empty.");

						return null;
					}
					break;
				// Indices 0 to 3 that resolve to any other enum value are skipped.
				default:
					break;
				}
			}

			// Loop thru the months
			for (int nI = 0; nI < m_nEcoCountersLength; nI++) {
				// Month counters loop: ENG, CO2, OPE, PWR, IDLE, SAVE
				for (int nJ = 1; nJ <= m_nEcoCountersCount; nJ++) {
					// The six counters of a month sit at six consecutive enum indices starting at
					// ECO_ENG's index, since nJ = 1 gives nOffset itself. For example nI = 2, nJ =
					// 2 looks up the enum at nOffset + 1 and appends "_3", naming that counter's
					// column for month 3.
					sKey = EnDCACounterData.valueOf(nJ + (nOffset - 1))
							.getName() + ("_" + (nI + 1));
					// A missing month column throws NullPointerException here, and the whole row
					// fails with code 16890 rather than only that month.
					sVal = mapper.get(sKey).toString();

					// Check the null & empty
					if (sVal != null) {
						// Trimming makes a blank cell count as empty, which leaves that month at
						// its default: -1 for ENG and CO2, 0 for the other four.
						sVal = sVal.trim();

						// Check counter is not empty
						if (!sVal.isEmpty()) {
							// Try pass the value to float variable
							try {
								// A value Float.parseFloat rejects is logged with the column key
								// and device id and makes the whole read return null.
								fVal = Float.parseFloat(sVal);
							}
							// Exception
							catch (Exception ex) {
								// Log warning
								DCALogManager
										.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getEcoCounterData() ---> Failed to convert "
												+ sKey
												+ " value for "
												+ objEcoCounter.getDeviceID());

								return null;
							}

							// Check counter name
							switch (EnDCACounterData.valueOf(nJ + (nOffset - 1))) {
							// Month counters for ENG
							case ECO_ENG:
								// The switch uses the same enum index that built the column name,
								// so each parsed value lands in its own counter's array at month
								// slot nI.
								anECO_ENG[nI] = fVal;
								break;
							// Month counters for CO2
							case ECO_CO2:
								anECO_CO2[nI] = fVal;
								break;
							// Month counters for OPE
							case ECO_OPE:
								anECO_OPE[nI] = fVal;
								break;
							// Month counters for PWR
							case ECO_PWR:
								anECO_PWR[nI] = fVal;
								break;
							// Month counters for IDLE
							case ECO_IDLE:
								anECO_IDLE[nI] = fVal;
								break;
							// Month counters for SAVE
							case ECO_SAVE:
								anECO_SAVE[nI] = fVal;
								break;
							default:
								break;
							}
						}
					}
				}
			}

			// Set Error info
			m_objErrorInfo = null;

			// Sub total count for 12 months
			fEng = getSumENGCO2(anECO_ENG);
			fCO2 = getSumENGCO2(anECO_CO2);
			// OPE, PWR, IDLE and SAVE are summed with getSum, which adds every month including any
			// negative value read from the file, whereas ENG and CO2 skip negatives. Any error
			// getSum records is caught by the check on m_objErrorInfo that follows.
			fOpe = getSum(anECO_OPE);
			fPwr = getSum(anECO_PWR);
			fIdle = getSum(anECO_IDLE);
			fSave = getSum(anECO_SAVE);

			// Set counters in the eco counter object
			objEcoCounter.ECO_ENG_12 = fEng;
			objEcoCounter.ECO_CO2_12 = fCO2;
			objEcoCounter.ECO_OPE_12 = fOpe;
			objEcoCounter.ECO_PWR_12 = fPwr;
			objEcoCounter.ECO_IDLE_12 = fIdle;
			objEcoCounter.ECO_SAVE_12 = fSave;

			// check for the error
			if (m_objErrorInfo != null) {
				// Return null
				return null;
			}
			// No error proceed
			else {
				// Return counter object
				return objEcoCounter;
			}
		}
		// Parsing exception
		catch (ParseException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					11460, ex);
		}
		// Class cast exception
		catch (ClassCastException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16888, ex);
		}
		// Number format exception
		catch (NumberFormatException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					11461, ex);
		}
		// Null pointer exception
		catch (NullPointerException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16890, ex);
		}
		// Exceptions
		catch (Exception ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16891, ex);
		}

		// On error return null
		return null;
	}

	/**
	 * Calculate total sum of the non-negative array values for ENG and CO2
	 * 
	 * @param anArray
	 *            Array to be sum of its value
	 * @return float value, -1 if no value is present
	 */
	private float getSumENGCO2(float[] anArray) {
		// Variable to store the sum
		float fSum = 0;
		// Records whether any month is 0 or more; -1 marks a month with no value, so an array of
		// only negatives means no data at all rather than a total of zero.
		boolean bEcoDataExist = false;

		try {
			// Check for resource
			if (anArray == null) {
				// Return -1 cause array is null
				return -1;
			}
			// Check any of the array element is >= 0
			for (int nI = 0; nI < anArray.length; nI++) {
				// Proceed to the sum
				if (anArray[nI] >= 0) {
					bEcoDataExist = true;
					break;
				}
			}
			// For {-1, 4.5, -1, 3, -1, ...} the first loop finds 4.5 and the second adds 4.5 + 3 =
			// 7.5; twelve -1 values return -1, while a single 0 among -1 values returns 0.
			if (!bEcoDataExist)
				return -1;
			// Loop thru the array
			for (int nI = 0; nI < anArray.length; nI++) {
				// Proceed to the sum if not negative
				if (anArray[nI] < 0)
					continue;
				else
					fSum += anArray[nI];
			}
			// Return sum
			return fSum;
		}
		// Handle exception
		catch (Exception ex) {
			// Return -1 cause exception occurred
			return -1;
		}
	}

	/**
	 * Calculate total sum of the array
	 * 
	 * @param anArray
	 *            Array to be sum of its value
	 * @return float value
	 */
	private float getSum(float[] anArray) {
		// Variable to store the sum
		float fSum = 0;

		// Unlike getSumENGCO2, every element is added, so {2.5, -1, 0, ...} gives 1.5. A null
		// array or an exception records an ErrorInfo in the shared field and returns 0, which the
		// eco reader detects through its later error check.
		try {
			// Check for resource
			if (anArray == null) {
				// Set Error info
				m_objErrorInfo = new ErrorInfo(
						16892,
						"getSum() :  Array is Null.");

				// Return zero total cause array is null
				return 0;
			}

			// Loop thru the array
			for (int nI = 0; nI < anArray.length; nI++) {
				// Proceed to the sum
				fSum += anArray[nI];
			}

			// Return sum
			return fSum;
		}
		// Handle exception
		catch (Exception ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16893, ex);

			// Return zero total cause exception occurred
			return 0;
		}
	}

	/**
	 * Get the details of Supply counter
	 * 
	 * @param mapper
	 *            Map of CSV headers (keys) and values
	 * @return counter data pojo
	 */
	private Supply getSupplyCounterData(Map<String, Object> mapper) {
		// Counter pojo object
		Supply objSupply = null;
		// Item key
		String sItemKey = "";
		// Item value holder
		String sItemVal = "";
		// Item value holder
		int nItemVal = 0;
		// Max Item key
		String sMaxItemKey = "";
		// Max Item value holder
		String sMaxItemVal = "";
		// Max Item value holder
		Long lMaxItemVal = 0L;
		// Item measure holder
		String sSubItemVal = "";
		// Item measure holder
		Long lSubItemVal = 0L;
		// Item measure key
		String sSubItemKey = "";
		// Supply enum key
		EnDCACounterData enSupplyKey = EnDCACounterData.SUPPLY_TYPE;
		// Counter Data
		String sData = "";
		// DateUtil formate date and time as string input
		SimpleDateFormat dateFormatUTC = null;

		// String to store the Special Color subItem
		Object special_color = "";

		// Header handling matches the eco reader, with its own codes: 11462 to 11464 for empty
		// values, 11465 for bad timestamps and 16897 for a missing header key.
		try {
			// Null check
			if (mapper == null) {
				// Set Error info
				m_objErrorInfo = new ErrorInfo(
						16894,
						"getSupplyCounterData() :  Mapper is Null.");

				return null;
			}

			// Supply counter object creation
			objSupply = new Supply();

			// DateUtil formate date and time as string input
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			// Set time zone to UTC +0 GMT
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			// Loop thru the counter header part
			for (int nI = 0; nI < m_nCommonInfoDataLength; nI++) {
				// Header value
				sData = mapper.get(EnDCACounterData.valueOf(nI).getName())
						.toString();

				// Check counter name an procced accordingly
				switch (EnDCACounterData.valueOf(nI)) {
				// Device ID
				case DEVICE_ID:
					// A device id is mandatory here as well, and every warning logged for a failed
					// slot names it.
					if (sData != null && !sData.isEmpty()) {
						// Update the Device id to the object
						objSupply.setDeviceID(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11462,
								"getSupplyCounterData() : Device Id is null or empty.");

						return null;
					}
					break;
				// ERP ID
				case ERP_ID:
					// Update the ERP ID to the object
					objSupply.ERP_ID = sData;
					break;
				// DCA DATE TIME
				case DCA_DATETIME:
					if (sData != null && !sData.isEmpty()) {
						// Update the DCA date
						objSupply.DCA_DATETIME = dateFormatUTC.parse(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11463,
								"getSupplyCounterData() : DCA_DATETIME is null or empty.");

						return null;
					}
					break;
				// DEVICE DATE TIME
				case DEVICE_DATETIME:
					if (sData != null && !sData.isEmpty()) {
						// Update the Device data date
						objSupply.DEVICE_DATETIME = dateFormatUTC
								.parse(sData);
					} else {
						// Set Error info
						m_objErrorInfo = new ErrorInfo(
								11464,
								"getSupplyCounterData() : DEVICE_DATETIME is null or empty.");

						return null;
					}
					break;
				default:
					break;
				}
			}

			// Retreive Special Color
			special_color = mapper.get(EnDCACounterData.SPECIAL_COLOR.getName());
			// Special colour is optional: an absent key leaves Special_Color unset, and any
			// non-null value is turned into text with String.valueOf.
			if (special_color != null) {
				objSupply.Special_Color = String.valueOf(special_color);
			}
			// Set Error info
			m_objErrorInfo = null;

			// Proceed to counter parsing
			for (int nI = 1; nI <= m_nMaxSupplyCntrLen; nI++) {
				// Supply slots are numbered 1 to m_nMaxSupplyCntrLen, so slots above 30 are never
				// read. Each slot n is described by three columns: its type (SUPPLY_TYPE name plus
				// "_n"), its capacity (SUPPLY_MAX_CAPACITY) and its current level (SUPPLY_VALUE).
				sItemKey = enSupplyKey.getName().toString() + "_" + nI;
				// The value is cast rather than converted, so a non-String entry throws
				// ClassCastException and fails the row with 16895. A missing or blank type column
				// skips the slot without reading its capacity or level.
				sItemVal = (String) mapper.get(sItemKey);

				// Check the null & empty
				if (sItemVal != null) {
					sItemVal = sItemVal.trim();

					// Check counter is not empty
					if (!sItemVal.isEmpty()) {
						// Try pass the value to int variable
						try {
							// The type must be an integer; anything else is logged and makes the
							// whole read return null.
							nItemVal = Integer.parseInt(sItemVal);
						}
						// Exception
						catch (Exception ex) {
							// Log warning
							DCALogManager
									.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getSupplyCounterData() ---> Failed to convert "
											+ enSupplyKey.getName().toString()
											+ "_"
											+ nI
											+ " value for "
											+ objSupply.getDeviceID());

							return null;
						}

						// Get max capacity
						sMaxItemKey = EnDCACounterData.SUPPLY_MAX_CAPACITY
								.getName() + "_" + nI;
						// Capacity is optional: a missing, blank or unparseable value becomes -1,
						// which later turns off the percentage conversion, and only the
						// unparseable case is logged.
						sMaxItemVal = (String) mapper.get(sMaxItemKey);
						if (sMaxItemVal == null)
							sMaxItemVal = "-1";

						sMaxItemVal = sMaxItemVal.trim();

						if (sMaxItemVal.isEmpty())
							sMaxItemVal = "-1";

						// Try pass the value to long variable
						try {
							lMaxItemVal = Long.parseLong(sMaxItemVal);
						}
						// Exception
						catch (Exception ex) {
							lMaxItemVal = -1L;
							// Log warning
							DCALogManager
									.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getSupplyCounterData() ---> Failed to convert "
											+ EnDCACounterData.SUPPLY_MAX_CAPACITY
													.getName()
											+ "_"
											+ nI
											+ " value for "
											+ objSupply.getDeviceID());
						}

						// Get sub item values
						sSubItemKey = EnDCACounterData.SUPPLY_VALUE.getName()
								+ "_" + nI;
						// Once a slot has a type, its level column must exist, because toString on
						// a missing entry throws NullPointerException and fails the row with
						// 16897; a blank level skips the slot.
						sSubItemVal = mapper.get(sSubItemKey).toString();

						// Check the null & empty
						if (sSubItemVal != null) {
							sSubItemVal = sSubItemVal.trim();

							// Check counter is not empty
							if (!sSubItemVal.isEmpty()) {
								// Try pass the value to long variable
								try {
									// A level Long.parseLong rejects is logged and makes the whole
									// read return null.
									lSubItemVal = Long.parseLong(sSubItemVal);

									// Convert to percentage of max capacity
									if (lMaxItemVal > 0 && lSubItemVal >= 0
											&& lMaxItemVal >= lSubItemVal) {
										// Integer division truncates, so a level of 37 with
										// capacity 120 gives 3700 / 120 = 30. When capacity is -1
										// or 0, the level is negative, or it exceeds the capacity,
										// the raw level is stored unchanged, so a field may hold
										// either a percentage or a raw count.
										lSubItemVal = lSubItemVal * 100
												/ lMaxItemVal;
									}
								}
								// Exception
								catch (Exception ex) {
									// Log warning
									DCALogManager
											.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getSupplyCounterData() ---> Failed to convert "
													+ EnDCACounterData.SUPPLY_VALUE
															.getName()
													+ "_"
													+ nI
													+ " value for "
													+ objSupply.getDeviceID());

									return null;
								}

								// Check supply type
								switch (enumSupplyType.valueOf(nItemVal)) {
								// Supply POJO Mapper
								case Other:
									// Each supply type writes only its own field, so when two
									// slots carry the same type the later slot overwrites the
									// earlier one. Types not listed fall to default and are
									// dropped, and fields for types absent from the row keep the
									// values Supply starts with.
									objSupply.Other = lSubItemVal;
									break;
								case Unknown:
									objSupply.Unknown = lSubItemVal;
									break;
								case Toner_Cartridge_Black:
									objSupply.Toner_Cartridge_Black = lSubItemVal;
									break;
								case Toner_Cartridge_Cyan:
									objSupply.Toner_Cartridge_Cyan = lSubItemVal;
									break;
								case Toner_Cartridge_Magenta:
									objSupply.Toner_Cartridge_Magenta = lSubItemVal;
									break;
								case Toner_Cartridge_Yellow:
									objSupply.Toner_Cartridge_Yellow = lSubItemVal;
									break;
								case Toner_Cartridge_Special:
									objSupply.Toner_Cartridge_Special = lSubItemVal;
									break;
								case Developer_Cartridge_Black:
									objSupply.Developer_Cartridge_Black = lSubItemVal;
									break;
								case Developer_Cartridge_Cyan:
									objSupply.Developer_Cartridge_Cyan = lSubItemVal;
									break;
								case Developer_Cartridge_Magenta:
									objSupply.Developer_Cartridge_Magenta = lSubItemVal;
									break;
								case Developer_Cartridge_Yellow:
									objSupply.Developer_Cartridge_Yellow = lSubItemVal;
									break;
								case Drum_Cartridge_Black:
									objSupply.Drum_Cartridge_Black = lSubItemVal;
									break;
								case Drum_Cartridge_Cyan:
									objSupply.Drum_Cartridge_Cyan = lSubItemVal;
									break;
								case Drum_Cartridge_Magenta:
									objSupply.Drum_Cartridge_Magenta = lSubItemVal;
									break;
								case Drum_Cartridge_Yellow:
									objSupply.Drum_Cartridge_Yellow = lSubItemVal;
									break;
								case Imaging_Unit_Black:
									objSupply.Imaging_Unit_Black = lSubItemVal;
									break;
								case Imaging_Unit_Cyan:
									objSupply.Imaging_Unit_Cyan = lSubItemVal;
									break;
								case Imaging_Unit_Magenta:
									objSupply.Imaging_Unit_Magenta = lSubItemVal;
									break;
								case Imaging_Unit_Yellow:
									objSupply.Imaging_Unit_Yellow = lSubItemVal;
									break;
								case Print_Unit_Black:
									objSupply.Print_Unit_Black = lSubItemVal;
									break;
								case Print_Unit_Cyan:
									objSupply.Print_Unit_Cyan = lSubItemVal;
									break;
								case Print_Unit_Magenta:
									objSupply.Print_Unit_Magenta = lSubItemVal;
									break;
								case Print_Unit_Yellow:
									objSupply.Print_Unit_Yellow = lSubItemVal;
									break;
								case OPC_Drum_Cartridge:
									objSupply.OPC_Drum_Cartridge = lSubItemVal;
									break;
								case Toner_Filter:
									objSupply.Toner_Filter = lSubItemVal;
									break;
								case Toner_Recovery_box:
									objSupply.Toner_Recovery_box = lSubItemVal;
									break;
								case Developer_Unit:
									objSupply.Developer_Unit = lSubItemVal;
									break;
								case DC_Unit:
									objSupply.DC_Unit = lSubItemVal;
									break;
								case Imaging_Cartridge:
									objSupply.Imaging_Cartridge = lSubItemVal;
									break;
								case Image_Transfer_Belt_Unit:
									objSupply.Image_Transfer_Belt_Unit = lSubItemVal;
									break;
								case Fuser_Unit:
									objSupply.Fuser_Unit = lSubItemVal;
									break;
								case Humidifier_Tank:
									objSupply.Humidifier_Tank = lSubItemVal;
									break;
								case Color_Toner_Dust_Filter:
									objSupply.Color_Toner_Dust_Filter = lSubItemVal;
									break;
								case Ozone_Filter:
									objSupply.Ozone_Filter = lSubItemVal;
									break;
								case Paper_Dust_Remover:
									objSupply.Paper_Dust_Remover = lSubItemVal;
									break;
								case Paste_Hopper:
									objSupply.Paste_Hopper = lSubItemVal;
									break;
								case Binding_Element:
									objSupply.Binding_Element = lSubItemVal;
									break;
								case Perfect_Binder_Cover_Tray:
									objSupply.Perfect_Binder_Cover_Tray = lSubItemVal;
									break;
								case PI_Main_Tray:
									objSupply.PI_Main_Tray = lSubItemVal;
									break;
								case PI_Sub_Tray:
									objSupply.PI_Sub_Tray = lSubItemVal;
									break;
								case Hole_Punch_Scrap_Box:
									objSupply.Hole_Punch_Scrap_Box = lSubItemVal;
									break;
								case Punch_Dust_Box:
									objSupply.Punch_Dust_Box = lSubItemVal;
									break;
								case Z_Fold_Punch_Dust_Box:
									objSupply.Z_Fold_Punch_Dust_Box = lSubItemVal;
									break;
								case Staple_Cartridge:
									objSupply.Staple_Cartridge = lSubItemVal;
									break;
								case Staple_Dust_Box:
									objSupply.Staple_Dust_Box = lSubItemVal;
									break;
								case Staple_Unit:
									objSupply.Staple_Unit = lSubItemVal;
									break;
								case Staple_Unit1:
									objSupply.Staple_Unit1 = lSubItemVal;
									break;
								case Staple_Unit2:
									objSupply.Staple_Unit2 = lSubItemVal;
									break;
								case Staple_Unit3:
									objSupply.Staple_Unit3 = lSubItemVal;
									break;
								case Front_Staple:
									objSupply.Front_Staple = lSubItemVal;
									break;
								case Rear_Staple:
									objSupply.Rear_Staple = lSubItemVal;
									break;
								case Saddle_Staple_Cartridge:
									objSupply.Saddle_Staple_Cartridge = lSubItemVal;
									break;
								case Saddle_Staple_Cartridge1:
									objSupply.Saddle_Staple_Cartridge1 = lSubItemVal;
									break;
								case Saddle_Staple_Cartridge2:
									objSupply.Saddle_Staple_Cartridge2 = lSubItemVal;
									break;
								case Transfer_Belt:
									objSupply.Transfer_Belt = lSubItemVal;
									break;
								case Transfer_Roller:
									objSupply.Transfer_Roller = lSubItemVal;
									break;
								case Transfer_Unit:
									objSupply.Transfer_Unit = lSubItemVal;
									break;
								case Trim_Scrap_box:
									objSupply.Trim_Scrap_box = lSubItemVal;
									break;
								case Trimmer_Receiver:
									objSupply.Trimmer_Receiver = lSubItemVal;
									break;
								case Trimming_Dust_Box:
									objSupply.Trimming_Dust_Box = lSubItemVal;
									break;
								case Waste_Paper_Box:
									objSupply.Waste_Paper_Box = lSubItemVal;
									break;
								case Waste_Toner_Box:
									objSupply.Waste_Toner_Box = lSubItemVal;
									break;
								case Maintenance_Kit:
									objSupply.Maintenance_Kit = lSubItemVal;
									break;
								case Saddle_Stitcher_Trim_Scrap_Box:
									objSupply.Saddle_Stitcher_Trim_Scrap_Box = lSubItemVal;
									break;
								case PB_Trim_Scrap_Box:
									objSupply.PB_Trim_Scrap_Box = lSubItemVal;
									break;
								case Saddle_Stitcher_Slitter_Box:
									objSupply.Saddle_Stitcher_Slitter_Box = lSubItemVal;
									break;
								case Cyclone_Box:
									objSupply.Cyclone_Box = lSubItemVal;
									break;
								default:
									break;
								}
							}
						}
					}
				}
			}

			// check for the error
			if (m_objErrorInfo != null) {
				// Return null
				return null;
			}
			// No error proceed
			else {
				// Return counter object
				return objSupply;
			}
		}
		// Parsing exception
		catch (ParseException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					11465, ex);
		}
		// Class cast exception
		catch (ClassCastException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16895, ex);
		}
		// Number format exception
		catch (NumberFormatException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					11466, ex);
		}
		// Null pointer exception
		catch (NullPointerException ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16897, ex);
		}
		// Exceptions
		catch (Exception ex) {
			// Set Error info
			m_objErrorInfo = new ErrorInfo(
					16898, ex);
		}

		// On error return null
		return null;
	}


	/*
	 * Turns a key-to-value map of one device's counter data into ROMVersion and Option records.
	 * getROMVersionData and getOptionData share a pattern: they read four header entries into the
	 * record, then scan numbered slots 1 to 100 and collect each complete slot into a list. Every
	 * failure returns null and leaves a code in m_objErrorInfo, which is the only shared state.
	 * trimQuotesTabReplace turns record-separator characters into tabs.
	 */



	/**
	 * Returns null on any failure. A slot is skipped silently if any of its three keys is absent
	 * or blank, but a slot whose index is not an integer discards the whole result.
	 */
	private ROMVersion getROMVersionData(Map<String, Object> mapper)
	{
		ROMVersion objROMVersionInfo				= null;		
		String sItemIndexVal = "";
		String sItemNameVal  = "";
		String sItemCodeVal  = "";
		int nItemVal 	     = 0;
		SimpleDateFormat dateFormatUTC = null;
		List<clsROMVersionData> lstROMVerData	= null;
		try {
			if (mapper == null) {
				m_objErrorInfo = new ErrorInfo(19485, "getROMVersionData() :  Mapper is Null.");
				return null;
			}

			objROMVersionInfo = new ROMVersion();	

			// Header timestamps are parsed as year/month/day, a literal T, then
			// hours:minutes:seconds, read as UTC rather than the JVM's zone.
			dateFormatUTC = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			// The first four counter data entries hold the device header fields
			for (int nI = 0; nI < m_nCommonInfoDataLength; nI++ ) 
			{
				// A missing header key makes toString throw, which lands in the outer catch with
				// code 19486.
				String sData = mapper.get(EnDCACounterData.valueOf(nI).getName()).toString();
				// Cases 1 to 4 pick which header field this entry fills; any other case number is
				// ignored.
				switch(getDCACounterDataSwitchTable()[EnDCACounterData.valueOf(nI).ordinal()]) 
				{
				case 1:
					if (sData!=null && !sData.isEmpty()) 
					{
						objROMVersionInfo.setDeviceID(sData);							
					}
					else 
					{
						m_objErrorInfo = new ErrorInfo(11258, "getROMVersionData() : Device Id is null or empty.");
						return null;
					}
					break;
				// The ERP id is stored as given, with no empty check.
				case 2:
					objROMVersionInfo.setERPID(sData);
					break;
				case 3:
					if (sData!=null && !sData.isEmpty()) 
					{
						// A string that does not match the pattern throws ParseException, caught
						// below as 19486.
						objROMVersionInfo.DCA_DATETIME = dateFormatUTC.parse(sData);
					}
					else 
					{
						m_objErrorInfo = new ErrorInfo(11372, "getROMVersionData() : DCA_DATETIME is null or empty.");
						return null;
					}
					break;
				case 4:
					if(sData!=null && !sData.isEmpty())
					{
						objROMVersionInfo.DEVICE_DATETIME = dateFormatUTC.parse(sData);
					}
					else
					{
						m_objErrorInfo = new ErrorInfo(11377, "getROMVersionData() : DEVICE_DATETIME is null or empty.");
						return null;
					}
					break;
				default:
					break;
				}
			}					
			// Header parsing succeeded, so any earlier error left by this reader is cleared.
			m_objErrorInfo = null;
			lstROMVerData = new ArrayList<clsROMVersionData>();
			for( int nI = 0; nI < m_nMaxROMVersionLen; nI++) 
			{
				clsROMVersionData objData = new clsROMVersionData();
				// For nI = 0 the keys are ROM_INDEX_1, ROM_NAME_1 and ROM_CODE_1, so slot numbers
				// are one-based.
				String sItemIndexKey	  = "ROM_INDEX_" +(nI+1);
				String sItemNameKey  	  = "ROM_NAME_" +(nI+1);
				String sItemCodeKey		  = "ROM_CODE_" +(nI+1);

				// A value that is not a String throws ClassCastException and ends in the outer
				// catch.
				sItemIndexVal = (String)mapper.get(sItemIndexKey);
				sItemNameVal  = (String)mapper.get(sItemNameKey);
				sItemCodeVal  = (String)mapper.get(sItemCodeKey);

				if ((sItemIndexVal!= null) && (sItemNameVal!= null) && (sItemCodeVal!= null))
				{
					sItemIndexVal = sItemIndexVal.trim();
					sItemNameVal  = sItemNameVal.trim();
					sItemCodeVal  = sItemCodeVal.trim();

					if (!sItemIndexVal.isEmpty() && !sItemNameVal.isEmpty() &&
							!sItemCodeVal.isEmpty()) 
					{
						try
						{
							// Values are trimmed first, so " 7 " gives index 7, while "7a" fails
							// here.
							nItemVal = Integer.parseInt(sItemIndexVal);
							objData.setRomVersionIndex(nItemVal);
							objData.setROMVersionName(sItemNameVal);
							objData.setROMVersionCode(sItemCodeVal);
						}
						catch (Exception ex)
						{
							// This path only logs a warning and sets no ErrorInfo, so the caller
							// gets null with the error field still cleared.
							DCALogManager.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> GETROMVERSIONDATA() ---> Failed to convert ROM_INDEX_"+(nI+1)+" value for "+objROMVersionInfo.getDeviceID());
							return null;
						}
						// Entries keep map slot order, not the order of their parsed index.
						lstROMVerData.add(objData);  	
					}			
				}
			}
			if (m_objErrorInfo != null)
			{
				return null;
			}
			objROMVersionInfo.setROMVersion(lstROMVerData);
			return objROMVersionInfo;
		}

		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(19486, ex);	
			return null;
		}
	}

	/**
	 * Mirrors getROMVersionData with its own error codes, but each option slot needs four keys,
	 * three of them integers.
	 */
	private Option getOptionData(Map<String, Object> mapper)
	{

		Option objOptionInfo	= null;			
		String sItemIndexVal = "";
		String sItemTypeVal  = "";
		String sItemNameVal  = "";
		String sItemStatusVal= "";
		int nItemIndexVal 	 = 0;
		int nItemTypeVal 	 = 0;
		int nItemStatusVal 	 = 0;
		SimpleDateFormat dateFormatUTC = null;
		List<clsOptionData> lstOptionData = null;

		try {
			if (mapper == null) {
				m_objErrorInfo = new ErrorInfo(19487, "getOptionData() :  Mapper is Null.");
				return null;
			}

			objOptionInfo = new Option();	

			dateFormatUTC= new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
			dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

			// The first four counter data entries hold the device header fields
			for (int nI = 0; nI < m_nCommonInfoDataLength; nI++ ) 
			{
				// A missing header key fails here and is reported as 19488 by the outer catch.
				String sData = mapper.get(EnDCACounterData.valueOf(nI).getName()).toString();				
				switch(getDCACounterDataSwitchTable()[EnDCACounterData.valueOf(nI).ordinal()]) 
				{
				case 1:
					if (sData!=null && !sData.isEmpty()) 
					{
						objOptionInfo.setDeviceID(sData);
					}
					else 
					{
						m_objErrorInfo = new ErrorInfo(11378, "getOptionData() : Device Id is null or empty.");
						return null;
					}
					break;
				case 2:
					objOptionInfo.setERPID(sData);
					break;
				case 3:
					if (sData!=null && !sData.isEmpty()) 
					{
						objOptionInfo.DCA_DATETIME = dateFormatUTC.parse(sData);
					}
					else 
					{
						m_objErrorInfo = new ErrorInfo(11379, "getOptionData() : DCA_DATETIME is null or empty.");
						return null;
					}
					break;
				case 4:
					if(sData!=null && !sData.isEmpty())
					{
						objOptionInfo.DEVICE_DATETIME = dateFormatUTC.parse(sData);
					}
					else
					{
						m_objErrorInfo = new ErrorInfo(11380, "getOptionData() : DEVICE_DATETIME is null or empty.");
						return null;
					}
					break;
				default:
					break;
				}
			}	
			m_objErrorInfo = null;			
			lstOptionData = new ArrayList<clsOptionData>();
			for( int nI = 0; nI < m_nMaxOptionDataLen ; nI++)
			{
				clsOptionData objData	 = new clsOptionData();
				// For nI = 0 the slot reads OPTION_INDEX_1, OPTION_TYPE_1, OPTION_NAME_1 and
				// OPTION_STATUS_1.
				String sOptionIndexKey = "OPTION_INDEX_" +(nI+1);
				String sItemTypeKey  = "OPTION_TYPE_" +(nI+1);			
				String sItemNameKey  = "OPTION_NAME_" +(nI+1);
				String sItemStatusKey= "OPTION_STATUS_" +(nI+1);

				sItemIndexVal	= (String)mapper.get(sOptionIndexKey);
				sItemTypeVal 	= (String)mapper.get(sItemTypeKey);
				sItemNameVal 	= (String)mapper.get(sItemNameKey);					
				sItemStatusVal 	= (String)mapper.get(sItemStatusKey);	

				if((sItemIndexVal != null) && (sItemTypeVal != null) && 
						(sItemNameVal != null) && (sItemStatusVal != null))
				{
					sItemIndexVal 	= sItemIndexVal.trim();
					sItemTypeVal 	= sItemTypeVal.trim();
					sItemNameVal	= sItemNameVal.trim();
					sItemStatusVal 	= sItemStatusVal.trim();

					if (!sItemIndexVal.isEmpty() && !sItemTypeVal.isEmpty() &&
							!sItemNameVal.isEmpty() && !sItemStatusVal.isEmpty())
					{
						try
						{
							// Index, type and status must all parse; if any one fails, the catch
							// below abandons the whole Option.
							nItemIndexVal = Integer.parseInt(sItemIndexVal);
							objData.setOptionIndex(nItemIndexVal);
							nItemTypeVal = Integer.parseInt(sItemTypeVal);
							objData.setOptionType(nItemTypeVal);
							objData.setOptionName(sItemNameVal);
							nItemStatusVal 	= Integer.parseInt(sItemStatusVal);
							objData.setOptionStatus(nItemStatusVal);
						}
						catch (Exception ex)
						{
							// Like the ROM path, this null return leaves m_objErrorInfo unset.
							DCALogManager.Warn("CSRC Counter Data Helper\tCntrDataFileReader ---> getOptionData() ---> Failed to convert OPTION_INDEX_"+(nI+1)+" value for "+objOptionInfo.getDeviceID());
							return null;
						}
						lstOptionData.add(objData);     
					}
				}				 
			}
			if(m_objErrorInfo != null)
			{
				return null;
			}
			objOptionInfo.setOptionData(lstOptionData);			
			return objOptionInfo;
		}
		catch (Exception ex) {
			m_objErrorInfo = new ErrorInfo(19488, ex);	
			return null;
		}		
	}

	/**
	 * Returns the input with every U+001E character replaced by a tab; other characters, quotes
	 * included, are left as they are.
	 */
	private String trimQuotesTabReplace(String sStringToTrim)
	{
		try
		{
			if(sStringToTrim == null) 
			{
				// A null input is recorded as 17004 and yields an empty string rather than null.
				m_objErrorInfo = new ErrorInfo(17004, "trimQuotes() : Input String to trim quotes is null.");
				return "";
			} 

			sStringToTrim = sStringToTrim.replace('\u001e', '\t');
			return sStringToTrim;
		}
		catch(NullPointerException ex)
		{  
			m_objErrorInfo = new ErrorInfo(16986, ex);     
		} 
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(16987, ex);     
		}
		// Reached only after an exception, so callers get an empty string with the error recorded.
		return "";
	}
}
