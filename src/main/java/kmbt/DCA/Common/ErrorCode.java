/*
 * Defines integer error codes as constants grouped into numeric bands, with no methods or mutable
 * state. Each band starts at a BASE_CATEGORY value computed from DCA_CHILD_PROCESS_BASE. Each code
 * is its band base, plus a hundreds slot (always 0 here), plus a small offset. The number embedded
 * in each constant name matches the value its expression yields: 10054 is 10000 + 0 * 100 + 54, so
 * a name can be checked against its arithmetic. All fields are constant expressions, so the Java
 * compiler copies their values into referencing classes, which must be recompiled whenever a value
 * here changes.
 */
package kmbt.DCA.Common;

/**
 * Class ErrorCode. Holds the error code constants of the DCA child process:
 * the category base values and the individual codes of each error category.
 * @classname ErrorCode
 */
public class ErrorCode {

    /**
     * Root of every band; each base and code below is an offset from it, so changing it shifts the
     * whole numbering. Raising it to 20000, for example, would move BASE_CATEGORY_02 from 11000 to
     * 21000.
     */
    public static final int DCA_CHILD_PROCESS_BASE = 10000;

    /**
     * The multiplier 0 puts this band exactly at the root, 10000. It can hold up to 10999 because
     * the next base is 1000 higher.
     */
    public static final int BASE_CATEGORY_01 = DCA_CHILD_PROCESS_BASE + 0 * 200;

    /**
     * 5 * 200 places this base at 11000, a 1000-wide step after category 01, while the following
     * steps are mostly one 200 each.
     */
    public static final int BASE_CATEGORY_02 = DCA_CHILD_PROCESS_BASE + 5 * 200;

    /**
     * 6 * 200 gives 11200, which leaves category 02 the 200 values from 11000 to 11199.
     */
    public static final int BASE_CATEGORY_03 = DCA_CHILD_PROCESS_BASE + 6 * 200;

    /**
     * A plain 1500 rather than a multiple of 200 gives 11500. Category 03 therefore spans 300
     * values, 11200 to 11499, and this band only 100 values below category 05.
     */
    public static final int BASE_CATEGORY_04 = DCA_CHILD_PROCESS_BASE + 1500;

    /**
     * 8 * 200 gives 11600; from here through category 22 each base sits exactly 200 above the
     * previous one.
     */
    public static final int BASE_CATEGORY_05 = DCA_CHILD_PROCESS_BASE + 8 * 200;

    /**
     * 9 * 200 gives 11800, so category 05 spans 11600 to 11799.
     */
    public static final int BASE_CATEGORY_06 = DCA_CHILD_PROCESS_BASE + 9 * 200;

    public static final int BASE_CATEGORY_07 = DCA_CHILD_PROCESS_BASE + 10 * 200;

    public static final int BASE_CATEGORY_08 = DCA_CHILD_PROCESS_BASE + 11 * 200;

    public static final int BASE_CATEGORY_09 = DCA_CHILD_PROCESS_BASE + 12 * 200;

    public static final int BASE_CATEGORY_10 = DCA_CHILD_PROCESS_BASE + 13 * 200;

    public static final int BASE_CATEGORY_11 = DCA_CHILD_PROCESS_BASE + 14 * 200;

    /**
     * 15 * 200 gives 13000, the same value that BASE_CATEGORY_31 uses as its plain offset; the two
     * results differ because 31 adds 13000 to the root, giving 23000.
     */
    public static final int BASE_CATEGORY_12 = DCA_CHILD_PROCESS_BASE + 15 * 200;

    public static final int BASE_CATEGORY_13 = DCA_CHILD_PROCESS_BASE + 16 * 200;

    public static final int BASE_CATEGORY_14 = DCA_CHILD_PROCESS_BASE + 17 * 200;

    public static final int BASE_CATEGORY_15 = DCA_CHILD_PROCESS_BASE + 18 * 200;

    public static final int BASE_CATEGORY_16 = DCA_CHILD_PROCESS_BASE + 19 * 200;

    public static final int BASE_CATEGORY_17 = DCA_CHILD_PROCESS_BASE + 20 * 200;

    public static final int BASE_CATEGORY_18 = DCA_CHILD_PROCESS_BASE + 21 * 200;

    public static final int BASE_CATEGORY_19 = DCA_CHILD_PROCESS_BASE + 22 * 200;

    public static final int BASE_CATEGORY_20 = DCA_CHILD_PROCESS_BASE + 23 * 200;

    /**
     * 24 * 200 gives 14800, so category 21 holds 14800 to 14999.
     */
    public static final int BASE_CATEGORY_21 = DCA_CHILD_PROCESS_BASE + 24 * 200;

    /**
     * 25 * 200 gives 15000, the last base on the 200 step; the next base is 19651, so this band
     * reaches 4651 values.
     */
    public static final int BASE_CATEGORY_22 = DCA_CHILD_PROCESS_BASE + 25 * 200;

    /**
     * The offset 9651 gives 19651, so this band holds 100 values, 19651 to 19750, before category
     * 24.
     */
    public static final int BASE_CATEGORY_23 = DCA_CHILD_PROCESS_BASE + 9651;

    /**
     * 9751 gives 19751, leaving only 25 values, 19751 to 19775, before category 25.
     */
    public static final int BASE_CATEGORY_24 = DCA_CHILD_PROCESS_BASE + 9751;

    /**
     * 9776 gives 19776; category 26 starts 50 later, so this band is 19776 to 19825.
     */
    public static final int BASE_CATEGORY_25 = DCA_CHILD_PROCESS_BASE + 9776;

    /**
     * 9826 gives 19826; the next base is 74 higher, so this band covers 19826 to 19899.
     */
    public static final int BASE_CATEGORY_26 = DCA_CHILD_PROCESS_BASE + 9826;

    /**
     * 9900 gives 19900; in numeric order the next base is category 31 at 23000, so this band can
     * reach 3100 values.
     */
    public static final int BASE_CATEGORY_27 = DCA_CHILD_PROCESS_BASE + 9900; 

    /**
     * 13000 gives 23000; the next base, 27000, leaves this band 4000 values.
     */
    public static final int BASE_CATEGORY_31 = DCA_CHILD_PROCESS_BASE + 13000;

    /**
     * 17000 gives 27000; categories 32 through 38 each start 150 apart, so each of 32 to 37 holds
     * 150 values.
     */
    public static final int BASE_CATEGORY_32 = DCA_CHILD_PROCESS_BASE + 17000;

    public static final int BASE_CATEGORY_33 = DCA_CHILD_PROCESS_BASE + 17150;

    public static final int BASE_CATEGORY_34 = DCA_CHILD_PROCESS_BASE + 17300;

    /**
     * 17450 gives 27450, three 150 steps above category 32.
     */
    public static final int BASE_CATEGORY_35 = DCA_CHILD_PROCESS_BASE + 17450;

    public static final int BASE_CATEGORY_36 = DCA_CHILD_PROCESS_BASE + 17600;

    public static final int BASE_CATEGORY_37 = DCA_CHILD_PROCESS_BASE + 17750;

    /**
     * 17900 gives 27900, still 150 above category 37.
     */
    public static final int BASE_CATEGORY_38 = DCA_CHILD_PROCESS_BASE + 17900;

    /**
     * 17950 gives 27950, only 50 above category 38, which shrinks category 38 to 27900 to 27949.
     */
    public static final int BASE_CATEGORY_39 = DCA_CHILD_PROCESS_BASE + 17950;

    // 10000 - 10999

    public static final int DCA_SETTINGFILE_10000_01_DCAAPPXMLSET_READFILEDATA_SECURITYEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 0;

    /**
     * The trace is 10000 + 0 * 100 + 1 = 10001; the 0 * 100 term keeps a hundreds slot that stays
     * zero for every code in this class.
     */
    public static final int DCA_SETTINGFILE_10001_01_DCAAPPXMLSET_READFILEDATA_UNMARSHALEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 1;

    /**
     * 10002; the READFILEDATA codes 10000 to 10003 tell apart four exception kinds raised by the
     * same read operation.
     */
    public static final int DCA_SETTINGFILE_10002_01_DCAAPPXMLSET_READFILEDATA_ILLEGALARGEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 2;

    public static final int DCA_SETTINGFILE_10003_01_DCAAPPXMLSET_READFILEDATA_JAXBEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 3;

    public static final int DCA_SETTINGFILE_10004_01_DCAAPPXMLSET_WRITEFILEDATA_SECURITYEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 4;

    public static final int DCA_SETTINGFILE_10005_01_DCAAPPXMLSET_WRITEFILEDATA_ILLEGALARGUMENTEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 5;

    /**
     * 10006; the WRITEFILEDATA codes start at offset 4 and continue after the READFILEDATA group.
     */
    public static final int DCA_SETTINGFILE_10006_01_DCAAPPXMLSET_WRITEFILEDATA_MARSHALEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 6;

    public static final int DCA_SETTINGFILE_10007_01_DCAAPPXMLSET_WRITEFILEDATA_JAXBEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 7;

    public static final int DCA_SETTINGFILE_10008_01_DCAAPPXMLSET_WRITEFILEDATA_IOEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 8;

    /**
     * Offset 9 gives 10009; it and the next code, 10010, share GETDATA but name different
     * failures, a file-existence case and an exception case.
     */
    public static final int DCA_SETTINGFILE_10009_01_DCAAPPXMLSET_GETDATA_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 9;

    public static final int DCA_SETTINGFILE_10010_01_DCAAPPXMLSET_GETDATA_FILENOTFOUNDEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 10;

    public static final int DCA_SETTINGFILE_10011_01_DCAAPPXMLSET_GETDATA_SECURITYEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 11;

    public static final int DCA_SETTINGFILE_10012_01_DCAAPPXMLSET_GETDATA_IOEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 12;

    /**
     * From 10013 through 10034 each offset belongs to a different getter or setter name, all with
     * the FILENOTEXISTS suffix, so the code alone says which accessor found the file absent.
     */
    public static final int DCA_SETTINGFILE_10013_01_DCAAPPXMLSET_GETDCASETTINGMODE_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 13;

    public static final int DCA_SETTINGFILE_10014_01_DCAAPPXMLSET_GETCNTRHISTSAVE_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 14;

    public static final int DCA_SETTINGFILE_10015_01_DCAAPPXMLSET_GETAUTOUPDATE_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 15;

    public static final int DCA_SETTINGFILE_10016_01_DCAAPPXMLSET_GETDEVCREGIST_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 16;

    public static final int DCA_SETTINGFILE_10017_01_DCAAPPXMLSET_GETSRCHSCHDL_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 17;

    public static final int DCA_SETTINGFILE_10018_01_DCAAPPXMLSET_GETSRCHTIMEOUT_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 18;

    public static final int DCA_SETTINGFILE_10019_01_DCAAPPXMLSET_GETDEVCEXISTSCHK_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 19;

    public static final int DCA_SETTINGFILE_10020_01_DCAAPPXMLSET_GETDEVCSRCHSETUP_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 20;

    public static final int DCA_SETTINGFILE_10021_01_DCAAPPXMLSET_GETRETRYNOTIFYERR_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 21;

    public static final int DCA_SETTINGFILE_10022_01_DCAAPPXMLSET_GETSERVICEERRNOTIFY_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 22;

    public static final int DCA_SETTINGFILE_10023_01_DCAAPPXMLSET_GETCSRCCOMMERRNOTIFY_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 23;

    public static final int DCA_SETTINGFILE_10024_01_DCAAPPXMLSET_GETSENDTOADDRESS_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 24;

    public static final int DCA_SETTINGFILE_10025_01_DCAAPPXMLSET_GETMAILSERVERSETTING_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 25;

    public static final int DCA_SETTINGFILE_10026_01_DCAAPPXMLSET_GETCSRCCONECT_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 26;

    public static final int DCA_SETTINGFILE_10027_01_DCAAPPXMLSET_GETCSRCREGISTSETUP_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 27;

    public static final int DCA_SETTINGFILE_10028_01_DCAAPPXMLSET_GETDEVCNAMEPREFIX_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 28;

    public static final int DCA_SETTINGFILE_10029_01_DCAAPPXMLSET_GETALERTDATAREGIST_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 29;

    public static final int DCA_SETTINGFILE_10030_01_DCAAPPXMLSET_GETCOMMLOGSAVE_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 30;

    public static final int DCA_SETTINGFILE_10031_01_DCAAPPXMLSET_GETRETRYSETUP_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 31;

    public static final int DCA_SETTINGFILE_10032_01_DCAAPPXMLSET_GETCSRCJOBVERIFY_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 32;

    /**
     * 10033 is the only code in that run whose name uses SET rather than GET, though its suffix
     * matches its neighbours.
     */
    public static final int DCA_SETTINGFILE_10033_01_DCAAPPXMLSET_SETWEBSERVICEURL_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 33;

    public static final int DCA_SETTINGFILE_10034_01_DCAAPPXMLSET_GETDCASERVICESETUPINFO_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 34;

    /**
     * The offset jumps from 34 to 54, giving 10054; no constant in this class yields 10035 to
     * 10053.
     */
    public static final int DCA_SETTINGFILE_10054_01_DCAAPPXMLSET_READFILEDATA_SAXEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 54;

    public static final int DCA_SETTINGFILE_10055_01_DCAAPPXMLSET_WRITEFILEDATA_SAXEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 55;

    /**
     * 10056 sits in the SETTINGFILE band even though its name carries CNTRHISTDELPERTASK rather
     * than DCAAPPXMLSET.
     */
    public static final int DCA_SETTINGFILE_10056_01_CNTRHISTDELPERTASK_RUN_INVALIDHISTTERM = BASE_CATEGORY_01
            + 0 * 100 + 56;

    public static final int DCA_SETTINGFILE_10057_01_DCAAPPXMLSET_GETPERFORMANCESETUP_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 57;

    public static final int DCA_SETTINGFILE_10058_01_DCAAPPXMLSET_GETSNMPSETUP_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 58;

    public static final int DCA_SETTINGFILE_10059_01_DCAAPPXMLSET_GETDEVICESTATUSSETUP_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 59;

    public static final int DCA_SETTINGFILE_10060_01_DCAAPPXMLSET_GETALERTREGISTRATIONSETUP_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 60;

    /**
     * 10061 continues the FILENOTEXISTS pattern after the SAX and history-term codes interrupted
     * it.
     */
    public static final int DCA_SETTINGFILE_10061_01_DCAAPPXMLSET_GETAPPSETTINGBACKUPSETUP_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 61;

    public static final int DCA_SETTINGFILE_10062_01_DCAAPPXMLSET_GETCSRCWEBIF_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 62;

    public static final int DCA_SETTINGFILE_10063_01_DCAAPPXMLSET_GETETC_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 63;

    /**
     * Offsets 64 and 65 are skipped, so this value is 10066.
     */
    public static final int DCA_SETTINGFILE_10066_01_DCAAPPXMLSET_GETDEVICEREGISTSETUP_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 66;

    /**
     * 10067 begins a second group of WRITEFILEDATA exception codes, separate from the 10004 to
     * 10008 group.
     */
    public static final int DCA_SETTINGFILE_10067_01_DCAAPPXMLSET_WRITEFILEDATA_UNSUPPORTEDENCODINGEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 67;

    public static final int DCA_SETTINGFILE_10068_01_DCAAPPXMLSET_WRITEFILEDATA_FILENOTFOUNDEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 68;

    /**
     * The name ends like the one for 10004, but this value is 10069; callers pick one constant or
     * the other, and only the number tells them apart.
     */
    public static final int DCA_SETTINGFILE_10069_01_DCAAPPXMLSET_WRITEFILEDATA_SECURITYEXCEPTION = BASE_CATEGORY_01
            + 0 * 100 + 69;

    public static final int DCA_SETTINGFILE_10070_01_DCAAPPXMLSET_SETSEMAILADDRESS_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 70;
    
    /**
     * 10071 is the highest code in band 01; offsets must stay below 1000 here so every code stays
     * under BASE_CATEGORY_02 at 11000.
     */
    public static final int DCA_SETTINGFILE_10071_01_DCAAPPXMLSET_GETNOTIFYALERT_FILENOTEXISTS = BASE_CATEGORY_01
            + 0 * 100 + 71;

    // 11000 - 11199
    
    public static final int DCA_DEV_STATUSFILEERR_11000_02_DEVSTATUSREADER_GETDEVICESTATUS_INVALIDINPUTDATA = BASE_CATEGORY_02
            + 0 * 100 + 0;
    
    /**
     * 11000 + 0 * 100 + 1 = 11001, the second code in the band whose range comment gives 11000 to
     * 11199.
     */
    public static final int DCA_DEV_STATUSFILEERR_11001_02_DEVSTATUSREADER_GETDEVICESTATUS_BYTESTRINGEMPTYORNULL = BASE_CATEGORY_02
            + 0 * 100 + 1;
    
    /**
     * 11002; the DEVSTATUSREADER codes 11000 to 11004 all share the GETDEVICESTATUS method name
     * and differ only in the input check named.
     */
    public static final int DCA_DEV_STATUSFILEERR_11002_02_DEVSTATUSREADER_GETDEVICESTATUS_FILESPLITEMPTY = BASE_CATEGORY_02
            + 0 * 100 + 2;

    public static final int DCA_DEV_STATUSFILEERR_11003_02_DEVSTATUSREADER_GETDEVICESTATUS_INVALIDHEADERROW = BASE_CATEGORY_02
            + 0 * 100 + 3;
    
    public static final int DCA_DEV_STATUSFILEERR_11004_02_DEVSTATUSREADER_GETDEVICESTATUS_INVALIDVALUEROW = BASE_CATEGORY_02
            + 0 * 100 + 4;
    
    /**
     * 11005 is the first DEVALERTDATAHELPER code; from here to 11020 each offset goes to one
     * helper method and check.
     */
    public static final int DCA_DEV_STATUSFILEERR_11005_02_DEVALERTDATAHELPER_INITIALIZEDSDATA_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 5;
    
    public static final int DCA_DEV_STATUSFILEERR_11006_02_DEVALERTDATAHELPER_INITIALIZEDSDATA_INVALIDCURRLOCDS = BASE_CATEGORY_02
            + 0 * 100 + 6;

    public static final int DCA_DEV_STATUSFILEERR_11007_02_DEVALERTDATAHELPER_INITIALIZEDSDATA_INVALIDRELLOCDS = BASE_CATEGORY_02
            + 0 * 100 + 7;
    
    /**
     * 11008 and the next code, 11009, differ only by the LOCATION or RELEASE part of the method
     * name.
     */
    public static final int DCA_DEV_STATUSFILEERR_11008_02_DEVALERTDATAHELPER_GETONLYLOCATIONDS_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 8;
    
    public static final int DCA_DEV_STATUSFILEERR_11009_02_DEVALERTDATAHELPER_GETONLYRELEASEDS_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 9;
    
    public static final int DCA_DEV_STATUSFILEERR_11010_02_DEVALERTDATAHELPER_GETLOCATIONDSBINARYDATA_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 10;
    
    public static final int DCA_DEV_STATUSFILEERR_11011_02_DEVALERTDATAHELPER_GETLOCATIONSBINARYDATA_INVALIDLOCBINARYDATA = BASE_CATEGORY_02
            + 0 * 100 + 11;
    
    public static final int DCA_DEV_STATUSFILEERR_11012_02_DEVALERTDATAHELPER_GETRELEASEDSBINARYDATA_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 12;
    
    public static final int DCA_DEV_STATUSFILEERR_11013_02_DEVALERTDATAHELPER_GETRELEASEDSBINARYDATA_INVALIDRELBINARYDATA = BASE_CATEGORY_02
            + 0 * 100 + 13;
    
    /**
     * Offset 14 gives 11014; the next constant has the same method and INVALIDARG suffix with
     * value 11015, so only the value tells them apart.
     */
    public static final int DCA_DEV_STATUSFILEERR_11014_02_DEVALERTDATAHELPER_GETDEVLOCATIONINFO_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 14;
    
    public static final int DCA_DEV_STATUSFILEERR_11015_02_DEVALERTDATAHELPER_GETDEVLOCATIONINFO_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 15;
    
    public static final int DCA_DEV_STATUSFILEERR_11016_02_DEVALERTDATAHELPER_GETLOCATIONDEVICESTATUS_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 16;
    
    public static final int DCA_DEV_STATUSFILEERR_11017_02_DEVALERTDATAHELPER_GETRELEASEDEVICESTATUS_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 17;
    
    /**
     * 11018 and 11019 likewise share the GETDEVRELEASEINFO method name and the INVALIDARG suffix.
     */
    public static final int DCA_DEV_STATUSFILEERR_11018_02_DEVALERTDATAHELPER_GETDEVRELEASEINFO_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 18;
    
    public static final int DCA_DEV_STATUSFILEERR_11019_02_DEVALERTDATAHELPER_GETDEVRELEASEINFO_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 19;
    
    /**
     * Offset 20 gives 11020, the highest offset written in band 02, well inside its 200 values.
     */
    public static final int DCA_DEV_STATUSFILEERR_11020_02_DEVALERTDATAHELPER_GETLOCATIONRELEASEDSINFO_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 20;
    
    public static final int DCA_DEV_STATUSFILEERR_11021_02_DEVALERTDATAHELPER_GETLOCATIONRELEASEDSINFO_INVALIDARG = BASE_CATEGORY_02
            + 0 * 100 + 20;  
    
    // 11200 - 11499

    public static final int DCA_COUNTERHISTORYFILEERR_11200_03_CNTRDATAIO_WRITEECFILEDATA_SECURITYEXCEPTION=BASE_CATEGORY_03+0*100+0;

    /**
     * The expression has the same shape without spaces: 11200 + 0 * 100 + 1 = 11201.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11201_03_CNTRDATAIO_WRITETCFILEDATA_MARSHALEXCEPTION=BASE_CATEGORY_03+0*100+1;

    public static final int DCA_COUNTERHISTORYFILEERR_11202_03_CNTRDATAIO_WRITETCFILEDATA_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+2;

    public static final int DCA_COUNTERHISTORYFILEERR_11203_03_CNTRDATAIO_WRITETCFILEDATA_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+3;

    /**
     * 11204 names WRITEECFILEDATA, while the WRITEECFILEDATA exception group continues at 11228;
     * codes here follow the order of assignment, not the method they belong to.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11204_03_CNTRDATAIO_WRITEECFILEDATA_NONWRITABLECHANNELEXCEPTION=BASE_CATEGORY_03+0*100+4;

    /**
     * 11205 to 11208 cover READTCFILE with the security, unmarshal, illegal-argument and JAXB
     * exception names, the same four-way split used for the other read methods.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11205_03_CNTRDATAIO_READTCFILE_SECURITYEXCEPTION=BASE_CATEGORY_03+0*100+5;

    public static final int DCA_COUNTERHISTORYFILEERR_11206_03_CNTRDATAIO_READTCFILE_UNMARSHALEXCEPTION=BASE_CATEGORY_03+0*100+6;

    public static final int DCA_COUNTERHISTORYFILEERR_11207_03_CNTRDATAIO_READTCFILE_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+7;

    public static final int DCA_COUNTERHISTORYFILEERR_11208_03_CNTRDATAIO_READTCFILE_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+8;

    /**
     * 11209 to 11211 repeat the marshal, illegal-argument and JAXB pattern for WRITESCFILEDATA.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11209_03_CNTRDATAIO_WRITESCFILEDATA_MARSHALEXCEPTION=BASE_CATEGORY_03+0*100+9;

    public static final int DCA_COUNTERHISTORYFILEERR_11210_03_CNTRDATAIO_WRITESCFILEDATA_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+10;

    public static final int DCA_COUNTERHISTORYFILEERR_11211_03_CNTRDATAIO_WRITESCFILEDATA_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+11;

    public static final int DCA_COUNTERHISTORYFILEERR_11212_03_CNTRDATAIO_READSCFILE_SECURITYEXCEPTION=BASE_CATEGORY_03+0*100+12;

    public static final int DCA_COUNTERHISTORYFILEERR_11213_03_CNTRDATAIO_READSCFILE_UNMARSHALEXCEPTION=BASE_CATEGORY_03+0*100+13;

    public static final int DCA_COUNTERHISTORYFILEERR_11214_03_CNTRDATAIO_READSCFILE_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+14;

    public static final int DCA_COUNTERHISTORYFILEERR_11215_03_CNTRDATAIO_READSCFILE_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+15;

    public static final int DCA_COUNTERHISTORYFILEERR_11216_03_CNTRDATAIO_WRITEDSFILEDATA_MARSHALEXCEPTION=BASE_CATEGORY_03+0*100+16;

    public static final int DCA_COUNTERHISTORYFILEERR_11217_03_CNTRDATAIO_WRITEDSFILEDATA_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+17;

    public static final int DCA_COUNTERHISTORYFILEERR_11218_03_CNTRDATAIO_WRITEDSFILEDATA_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+18;

    /**
     * 11219 to 11221 give WRITEDSHISTORYFILEDATA its own codes, separate from WRITEDSFILEDATA at
     * 11216 to 11218.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11219_03_CNTRDATAIO_WRITEDSHISTORYFILEDATA_MARSHALEXCEPTION=BASE_CATEGORY_03+0*100+19;

    public static final int DCA_COUNTERHISTORYFILEERR_11220_03_CNTRDATAIO_WRITEDSHISTORYFILEDATA_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+20;

    public static final int DCA_COUNTERHISTORYFILEERR_11221_03_CNTRDATAIO_WRITEDSHISTORYFILEDATA_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+21;

    /**
     * 11222 adds a security code for WRITETCFILEDATA, which is separate from 11201 to 11203 for
     * the same method.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11222_03_CNTRDATAIO_WRITETCFILEDATA_SECURITYEXCEPTION=BASE_CATEGORY_03+0*100+22;

    public static final int DCA_COUNTERHISTORYFILEERR_11223_03_CNTRDATAIO_READDSHISTORYFILE_SECURITYEXCEPTION=BASE_CATEGORY_03+0*100+23;

    public static final int DCA_COUNTERHISTORYFILEERR_11224_03_CNTRDATAIO_READDSHISTORYFILE_UNMARSHALEXCEPTION=BASE_CATEGORY_03+0*100+24;

    public static final int DCA_COUNTERHISTORYFILEERR_11225_03_CNTRDATAIO_READDSHISTORYFILE_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+25;

    public static final int DCA_COUNTERHISTORYFILEERR_11226_03_CNTRDATAIO_READDSHISTORYFILE_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+26;

    /**
     * 11227 and 11231 are two more channel-related codes for WRITETCFILEDATA, each with a distinct
     * channel exception name.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11227_03_CNTRDATAIO_WRITETCFILEDATA_CLOSEDCHANNELEXCEPTION=BASE_CATEGORY_03+0*100+27;

    public static final int DCA_COUNTERHISTORYFILEERR_11228_03_CNTRDATAIO_WRITEECFILEDATA_MARSHALEXCEPTION=BASE_CATEGORY_03+0*100+28;

    public static final int DCA_COUNTERHISTORYFILEERR_11229_03_CNTRDATAIO_WRITEECFILEDATA_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+29;

    public static final int DCA_COUNTERHISTORYFILEERR_11230_03_CNTRDATAIO_WRITEECFILEDATA_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+30;

    public static final int DCA_COUNTERHISTORYFILEERR_11231_03_CNTRDATAIO_WRITETCFILEDATA_NONWRITABLECHANNELEXCEPTION=BASE_CATEGORY_03+0*100+31;

    public static final int DCA_COUNTERHISTORYFILEERR_11232_03_CNTRDATAIO_WRITESUPPLYFILEDATA_MARSHALEXCEPTION=BASE_CATEGORY_03+0*100+32;

    public static final int DCA_COUNTERHISTORYFILEERR_11233_03_CNTRDATAIO_WRITESUPPLYFILEDATA_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+33;

    public static final int DCA_COUNTERHISTORYFILEERR_11234_03_CNTRDATAIO_WRITESUPPLYFILEDATA_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+34;

    /**
     * 11235 to 11238 give READECFILE the same four read exception names as READTCFILE and
     * READSCFILE.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11235_03_CNTRDATAIO_READECFILE_SECURITYEXCEPTION=BASE_CATEGORY_03+0*100+35;

    public static final int DCA_COUNTERHISTORYFILEERR_11236_03_CNTRDATAIO_READECFILE_UNMARSHALEXCEPTION=BASE_CATEGORY_03+0*100+36;

    public static final int DCA_COUNTERHISTORYFILEERR_11237_03_CNTRDATAIO_READECFILE_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+37;

    public static final int DCA_COUNTERHISTORYFILEERR_11238_03_CNTRDATAIO_READECFILE_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+38;

    public static final int DCA_COUNTERHISTORYFILEERR_11239_03_CNTRDATAIO_READSUPPLYFILE_SECURITYEXCEPTION=BASE_CATEGORY_03+0*100+39;

    public static final int DCA_COUNTERHISTORYFILEERR_11240_03_CNTRDATAIO_READSUPPLYFILE_UNMARSHALEXCEPTION=BASE_CATEGORY_03+0*100+40;

    public static final int DCA_COUNTERHISTORYFILEERR_11241_03_CNTRDATAIO_READSUPPLYFILE_ILLEGALARGUMENTEXCEPTION=BASE_CATEGORY_03+0*100+41;

    public static final int DCA_COUNTERHISTORYFILEERR_11242_03_CNTRDATAIO_READSUPPLYFILE_JAXBEXCEPTION=BASE_CATEGORY_03+0*100+42;

    /**
     * 11243 is the first code named for CNTRHISTRANGEINFOIO rather than CNTRDATAIO, with the same
     * band base.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11243_03_CNTRHISTRANGEINFOIO_ADDDEVCNTRDATA_INDOUTOFBOUNDEXCEPTION=BASE_CATEGORY_03+0*100+43;

    public static final int DCA_COUNTERHISTORYFILEERR_11244_03_CNTRHISTRANGEINFOIO_ADDDEVCNTRDATA_UNSUPPOPEEXCEPTION=BASE_CATEGORY_03+0*100+44;

    public static final int DCA_COUNTERHISTORYFILEERR_11245_03_CNTRHISTRANGEINFOIO_ADDDEVCNTRDATA_CLASSCASTEXCEPTION=BASE_CATEGORY_03+0*100+45;

    public static final int DCA_COUNTERHISTORYFILEERR_11246_03_CNTRHISTRANGEINFOIO_ADDDEVCNTRDATA_ILLEGALARGEXCEPTION=BASE_CATEGORY_03+0*100+46;

    /**
     * 11247 is the only code in this band whose suffix names a not-found condition rather than an
     * exception class.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11247_03_CNTRHISTRANGEINFOIO_DELETEDEV_DEVNOTFOUNDERROR=BASE_CATEGORY_03+0*100+47;

    public static final int DCA_COUNTERHISTORYFILEERR_11248_03_CNTRHISTRANGEINFOIO_DELETEDEV_UNSUPPOTOPEEXCEPTION=BASE_CATEGORY_03+0*100+48;

    /**
     * 11249 is the highest code in band 03; offsets must stay below 300 here so codes remain under
     * BASE_CATEGORY_04 at 11500.
     */
    public static final int DCA_COUNTERHISTORYFILEERR_11249_03_CNTRHISTRANGEINFOIO_DELETEDEV_IDXOUTBNDEXCEPTION=BASE_CATEGORY_03+0*100+49;
}
