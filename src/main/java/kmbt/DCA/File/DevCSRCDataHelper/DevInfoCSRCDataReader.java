/*
 * Parses tab-separated device tables that arrive as raw bytes into lists of DeviceInfo objects or
 * device-ID strings. Each public reader decodes the bytes and splits them into lines. It takes the
 * first line as column headers and turns every later line into a header-to-value map, which a
 * private row converter reads field by field. A blank row, a row with the wrong column count or a
 * row that fails conversion is logged and skipped, while a bad input, a bad header or an
 * unexpected exception makes the whole call return null. Every failure records an ErrorInfo in one
 * shared field that callers read through getErrorInfo, and the column separator is a second piece
 * of instance state that all readers pass to splitLine.
 */
package kmbt.DCA.File.DevCSRCDataHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.PatternSyntaxException;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnAuthProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevMng;
import kmbt.DCA.File.ManagedDeviceSetting.EnPrivacyProtocol;
import kmbt.DCA.File.ManagedDeviceSetting.EnSecurityLevel;
import kmbt.DCA.File.ManagedDeviceSetting.EnSnmpSetting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPSettingInfo;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV1Setting;
import kmbt.DCA.File.ManagedDeviceSetting.SNMPV3Setting;
import kmbt.DCA.Logging.DCALogManager;

/**
 * Class for getting the device informations from CSRC
 */
public class DevInfoCSRCDataReader {

    /**
     * Column separator passed to splitLine for the header and for every row; String.split treats
     * it as a regular expression, so a tab matches literally, but characters such as "|" or "."
     * must be escaped to split on them.
     */
    private String m_sFileTypeSeparator = "\t";

    /**
     * Last error recorded by any method of this reader; it is only ever replaced and never
     * cleared, so after a successful call it may still hold the error of a skipped row or of an
     * earlier call.
     */
    private ErrorInfo m_objErrorInfo =null;

    public String getFileTypeSeperator() {
        return m_sFileTypeSeparator;
    }

    /**
     * Takes effect for every later read on this instance; a null or empty separator makes
     * splitLine reject the header line, so each reader then returns null, and an invalid regular
     * expression surfaces as splitLine's PatternSyntaxException error.
     */
    public void setFileTypeSeparator(String sFileTypeSeparator) {
        m_sFileTypeSeparator = sFileTypeSeparator;
    }

    /**
     * Consult this after a reader returns null; a non-null result can also leave an entry here
     * from a row that was skipped.
     */
    public ErrorInfo getErrorInfo() {
        return m_objErrorInfo;
    }

    /** function for read the device informations from the tsv data against DeviceInfo
     */
    public List<DeviceInfo> GetRegDeviceInfo(byte[] abtDevInfo)
    {
        // Converts the whole table into DeviceInfo objects, one per accepted row, in line order;
        // returns null when the input, the header or the processing fails, and an empty list when
        // only the header line is present.
        try
        {

            List<DeviceInfo> lstDeviceInfo = null;
            DeviceInfo objDeviceInfo = null;

            String sFileContent = null;
            String[] arsSplitFile = null;
            String[] arsDevInfoHeader = null;
            String[] arsDevInfoValues = null;

            LinkedHashMap<String, String> devInfoDataMap = null;

            // The null array is rejected before decoding, so new String never receives it.
            if (abtDevInfo == null) {
                m_objErrorInfo = new ErrorInfo(17098,
                        "GetRegDeviceInfo() : Invalid input data :" + "abtDevInfoZip =  " + abtDevInfo);
                return null;
            }

            // Bytes are decoded with the platform default charset; an empty array gives an empty
            // string and error 17100.
            sFileContent = new String(abtDevInfo);
            if (sFileContent == null || sFileContent.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(17100,
                        "GetRegDeviceInfo() : Convert Bytes to String is Empty");
                return null; 
            }

            // the content holds SNMP passwords, so only its size is logged
            DCALogManager.Trace("Device CSRC Data Helper" + "\t" + " Device Info Get From CSRC"
                    + DCADef.DEF_NEWLINE + abtDevInfo.length + " bytes");

            // DEF_NEWLINE is used as a regular expression, and split without a limit drops
            // trailing empty strings, so trailing newlines add no rows; content made only of
            // newlines splits to zero elements and is rejected here.
            arsSplitFile = sFileContent.split(DCADef.DEF_NEWLINE);

            if (arsSplitFile.length <= 0) {
                m_objErrorInfo = new ErrorInfo(17101,
                        "GetRegDeviceInfo() : Length of Splitted String is ZERO");
                return null; 
            }

            lstDeviceInfo = new ArrayList<DeviceInfo>();

            for (int nLineCount = 0; nLineCount < arsSplitFile.length; nLineCount++) {
                if (nLineCount == 0) {
                    // Line zero is always taken as the header, and its field names become the map
                    // keys for every later row, so the header must be parsed before any value row.
                    arsDevInfoHeader = splitLine(arsSplitFile[nLineCount], m_sFileTypeSeparator);

                    // splitLine has already stored its own error code for a null result, so none
                    // is set here.
                    if (arsDevInfoHeader == null) {
                        return null; 
                    }

                    if (arsDevInfoHeader.length <= 0) {
                        m_objErrorInfo = new ErrorInfo(17102,
                                "GetRegDeviceInfo() : Header Row Length is Zero");
                        return null;
                    }
                } else {
                    arsDevInfoValues = splitLine(arsSplitFile[nLineCount], m_sFileTypeSeparator);
                    // splitLine returns null for an empty line, which can only be an interior
                    // blank line because split removed trailing ones; it also overwrites
                    // m_objErrorInfo with 17126 even though the row is merely skipped.
                    if (arsDevInfoValues == null) {
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + " Device Info Get From CSRC"
                                + "Device Info TSV data contains empty line(null) " + nLineCount);
                        continue;
                    }

                    if (arsDevInfoValues.length <= 0) {
                        m_objErrorInfo = new ErrorInfo(17103,
                                "getDeviceInfo() : Values Row Length is Zero");
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + " Device Info Get From CSRCDevice Info TSV data contains empty line(length 0) "
                                + nLineCount, m_objErrorInfo.getDetailErrorCode());
                        continue;
                    }

                    // Columns are matched by position, so a row must have exactly as many fields
                    // as the header; with a four-column header, a three-field row is logged and
                    // skipped without setting an error.
                    if (arsDevInfoHeader.length == arsDevInfoValues.length) {
                        devInfoDataMap = new LinkedHashMap<String, String>();
                        for (int nColmnCnt = 0; nColmnCnt < arsDevInfoHeader.length; nColmnCnt++) {

                            // A fresh map per row keeps values from leaking between rows; if two
                            // headers share a name, the later column's value replaces the earlier
                            // one.
                            devInfoDataMap.put(arsDevInfoHeader[nColmnCnt], arsDevInfoValues[nColmnCnt]);

                        }
                    } else {
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + " Device Info Get From CSRC"
                                + "arsDevInfoHeader & arsDevInfoValues length is different: Value Row Number " + nLineCount);
                        continue;
                    }

                    // The converter either returns a complete object or stores its own error and
                    // returns null, which skips only this row.
                    objDeviceInfo = getRegDeviceInfoData(devInfoDataMap);

                    if (objDeviceInfo == null)
                    {
                        // getRegDeviceInfoData() function will set ErrorInfo
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + " Device Info Get From CSRC" + "getDeviceInfoData function failed" + nLineCount + 1,
                                m_objErrorInfo.getDetailErrorCode());
                        continue;
                    }

                    // Rows are appended in source order, so list index n is the n-th accepted data
                    // row, not a line number.
                    lstDeviceInfo.add(objDeviceInfo);
                }
            }


            // A table whose data rows were all skipped still returns an empty list, so only a null
            // result signals failure.
            return lstDeviceInfo;
        }
        catch (PatternSyntaxException ex)
        {
            // PatternSyntaxException and NumberFormatException-style subclasses must be caught
            // before IllegalArgumentException, their superclass; reversing the order would make
            // the narrower catch unreachable and stop compilation.
            m_objErrorInfo = new ErrorInfo(17104, ex);
            return null;
        }
        catch (UnsupportedOperationException ex)
        {
            m_objErrorInfo = new ErrorInfo(17105, ex);
            return null;
        }
        catch (IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(17106, ex);
            return null;
        }
        catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(17107, ex);
            return null;
        }
        catch (ClassCastException ex)
        {
            m_objErrorInfo = new ErrorInfo(17108, ex);
            return null;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17109, ex);
            return null;
        }
    }

    /** function for read the device informations from the tsv data against TempDeviceInfo
     */
    public List<DeviceInfo> GetTempRegDeviceInfo(byte[] abtDevInfo)
    {
        // Follows the same flow as GetRegDeviceInfo, but each row goes through
        // getTempRegDeviceInfoData, which requires a different set of columns and fills fewer
        // fields; every failure path uses its own error code.
        try
        {

            List<DeviceInfo> lstTempDeviceInfo = null;
            DeviceInfo objTempDeviceInfo = null;

            String sFileContent = null;
            String[] arsSplitFile = null;
            String[] arsTempDevInfoHeader = null;
            String[] arsTempDevInfoValues = null;

            LinkedHashMap<String, String> devInfoDataMap = null;

            if (abtDevInfo == null)
            {
                m_objErrorInfo = new ErrorInfo(17119,
                        "GetTempRegDeviceInfo() : Invalid input data :" + "abtDevInfo =  " + abtDevInfo);
                return null;
            }

            sFileContent = new String(abtDevInfo);
            if (sFileContent == null || sFileContent.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(17120,
                        "GetTempRegDeviceInfo() : Convert Bytes to String is Empty");
                return null;
            }

            // The full decoded content is traced here, not just its byte count.
            DCALogManager.Trace("Device CSRC Data Helper" + "\t"
                    + "Temp Device Info get from CSRC:" + DCADef.DEF_NEWLINE + sFileContent);

            arsSplitFile = sFileContent.split(DCADef.DEF_NEWLINE);

            if (arsSplitFile.length <= 0)
            {
                m_objErrorInfo = new ErrorInfo(17121,
                        "GetTempRegDeviceInfo() : Length of Splitted String is ZERO");
                return null;
            }

            lstTempDeviceInfo = new ArrayList<DeviceInfo>();

            for (int nLineCount = 0; nLineCount < arsSplitFile.length; nLineCount++)
            {
                if (nLineCount == 0)
                {
                    arsTempDevInfoHeader = splitLine(arsSplitFile[nLineCount], m_sFileTypeSeparator);

                    if (arsTempDevInfoHeader == null)
                    {
                        return null; // splitline method will set the Error
                    }

                    if (arsTempDevInfoHeader.length <= 0)
                    {
                        m_objErrorInfo = new ErrorInfo(17122,
                                "GetTempRegDeviceInfo() : Header sRow Length is Zero");
                        return null;
                    }
                }
                else
                {
                    arsTempDevInfoValues = splitLine(arsSplitFile[nLineCount], m_sFileTypeSeparator);
                    if (arsTempDevInfoValues == null)
                    {
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + "Temp Device Info get from CSRC:"
                                + "Temp Device Info TSV data contains empty line(null) " + nLineCount);
                        continue;
                    }

                    if (arsTempDevInfoValues.length <= 0)
                    {
                        m_objErrorInfo = new ErrorInfo(17123,
                                "GetTempRegDeviceInfo() : Values Row Length is Zero");
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + "Temp Device Info get from CSRC: "
                                + "Temp Device Info TSV data contains empty line(length 0) " + nLineCount,
                                m_objErrorInfo.getDetailErrorCode());
                        continue;
                    }

                    if (arsTempDevInfoHeader.length == arsTempDevInfoValues.length)
                    {
                        devInfoDataMap = new LinkedHashMap<String, String>();
                        for (int nColmnCnt = 0; nColmnCnt < arsTempDevInfoHeader.length; nColmnCnt++)
                        {
                            devInfoDataMap.put(arsTempDevInfoHeader[nColmnCnt], arsTempDevInfoValues[nColmnCnt]);


                        }
                    }
                    else
                    {
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + "Temp Device Info get from CSRC:"
                                + "arsTempDevInfoHeader & arsTempDevInfoValues length is different: Value Row Number "
                                + nLineCount);
                        continue;
                    }

                    // Returns null after storing its own error when a required
                    // temporary-registration column is missing or a value fails to parse.
                    objTempDeviceInfo = getTempRegDeviceInfoData(devInfoDataMap);

                    if (objTempDeviceInfo == null)
                    {
                        // getTempRegDeviceInfoData() function will set ErrorInfo

                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + "Temp Device Info get from CSRC:" + "getTempRegDeviceInfoData function failed"
                                + nLineCount + 1, m_objErrorInfo.getDetailErrorCode());
                        continue;
                    }

                    lstTempDeviceInfo.add(objTempDeviceInfo);
                }
            }


            return lstTempDeviceInfo;
        }
        catch (PatternSyntaxException ex)
        {
            m_objErrorInfo = new ErrorInfo(17124, ex);
            return null;
        }
        catch (UnsupportedOperationException ex)
        {
            m_objErrorInfo = new ErrorInfo(17680, ex);
            return null;
        }
        catch (IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(17125, ex);
            return null;
        }
        catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(17099, ex);
            return null;
        }
        catch (ClassCastException ex)
        {
            m_objErrorInfo = new ErrorInfo(17112, ex);
            return null;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17113, ex);
            return null;
        }
    }

    /**
     * Extracts only the DEVICE_ID column of one row, looked up by EnDCADeviceInfo.DEVICE_ID's
     * name, and ignores all other columns; a missing or empty value yields null with error 19072,
     * so the caller drops that row.
     */
    private String getRegDevIdInSameCenterExceptMeData(LinkedHashMap<String, String> devInfoDataMap) {
        String sDeviceID = null;
        EnDCADeviceInfo enDeviceId = EnDCADeviceInfo.DEVICE_ID;

        try {
            if (devInfoDataMap == null) {
                m_objErrorInfo = new ErrorInfo(19071,
                        "getRegDevIdInSameCenterExceptMeData() : Invalid input data :" + "DevInfoDataMap =  "
                                + devInfoDataMap);
                return null;
            }
        
            sDeviceID = devInfoDataMap.get(enDeviceId.getName());
            
            if (sDeviceID == null || sDeviceID.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(19072,
                        "getRegDevIdInSameCenterExceptMeData() : Invalid input data :" + "DevInfoDataMap =  "
                                + devInfoDataMap);
                return null;
            }

        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(19073, ex);
            return null;
        }
        return (sDeviceID);
    }

    /**
     * function for get the reg device info from one tsv row
     */
    private DeviceInfo getRegDeviceInfoData(LinkedHashMap<String, String> devInfoDataMap)
    {
        // Builds one DeviceInfo plus its SNMP settings from a row map by walking every
        // EnDCADeviceInfo constant, fetching the column whose header equals the constant's name
        // and dispatching on the constant. Columns with no matching constant are ignored, and an
        // absent or empty value leaves that DeviceInfo field at its default. Any parse failure
        // rejects the whole row rather than just the field.
        try
        {
            int nValue = 0;
            int nIndex = -1;
            int nPortNo = 0;

            DeviceInfo objDeviceInfo = null;
            SNMPSettingInfo objSNMPSettingInfo = null;

            String sValue = null;
            DateFormat dtformatter = null;

            SNMPV1Setting objSNMPV1SettingInfo = null;
            SNMPV3Setting objSNMPV3SettingInfo = null;

            Date date = null;

            String sDevID = null;
            String sCustId = null;
            String sDevName = null;

            EnDevMng enDevMng = null;
            EnAuthProtocol enAuthProtocol = null;
            EnSecurityLevel enSecuLevel = null;
            EnPrivacyProtocol enPrivProtocol = null;
            EnSnmpSetting enSnmpVer = null;

            if (devInfoDataMap == null)
            {
                m_objErrorInfo = new ErrorInfo(17110,
                        "getDeviceInfoData() : Invalid input data :" + "DevInfoDataMap =  " +
                                devInfoDataMap);
                return null;
            }

            // The V1 and V3 setting objects are filled regardless of the SNMP_VER column, and both
            // are attached at the end whatever version the row names.
            objDeviceInfo = new DeviceInfo();
            objSNMPSettingInfo = new SNMPSettingInfo();
            objSNMPV1SettingInfo = new SNMPV1Setting();
            objSNMPV3SettingInfo = new SNMPV3Setting();

            // A formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared; the
            // pattern expects year/month/day, a literal T and a 24-hour time, read as UTC because
            // the text carries no zone.
            dtformatter = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
            dtformatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            for (int nI = 0; nI < EnDCADeviceInfo.values().length; nI++)
            {
                // Constants are fetched through EnDCADeviceInfo.valueOf with each index from zero
                // up to values().length - 1.
                EnDCADeviceInfo enDevInfo = EnDCADeviceInfo.valueOf(nI);

                sValue = devInfoDataMap.get(enDevInfo.getName().toString());

                // Skipping empty values lets a header column be blank in some rows without an
                // error; blank required columns are caught by the check after the loop.
                if (sValue == null || sValue.isEmpty()) {
                    continue;
                }

                switch (enDevInfo) {
                    case DEVICE_ID:
                        sDevID = sValue;
                        objDeviceInfo.setDeviceID(sDevID);
                        break;
                    case CUST_ID:
                        sCustId = sValue;
                        // CUST_ID is only remembered for the required-field check below; it is not
                        // set on DeviceInfo.
                        break;
                    case DEVICE_NAME:
                        sDevName = sValue;
                        objDeviceInfo.setDeviceName(sDevName);
                        break;

                    case MANAGE_FLAG:
                        // Non-numeric text throws NumberFormatException (17116); a number outside
                        // the inclusive range from EnDevMng.None's index to EnDevMng.UnManaged's
                        // index sets 18575 and rejects the row, so the valueOf lookup only ever
                        // sees indexes inside that range.
                        nIndex = Integer.parseInt(sValue);
                            if ( nIndex >= EnDevMng.None.getIndex() && nIndex <= EnDevMng.UnManaged.getIndex() ) {
                                enDevMng = EnDevMng.valueOf(nIndex);
                                objDeviceInfo.setManageFlag(enDevMng);
                            } else {
                                m_objErrorInfo = new ErrorInfo(18575, "Manage Flag has invalid value");
                                return null;
                            }
                        break;

                    case ERP_ID:
                        objDeviceInfo.setERPID(sValue);
                        break;
                    case DEV_DATETIME:
                        // Text not matching the pattern throws ParseException, mapped to 17115;
                        // SimpleDateFormat is lenient by default, so an out-of-range part such as
                        // month 13 rolls into the next year instead of failing.
                        date = dtformatter.parse(sValue);
                        objDeviceInfo.setDevInitConnectedTime(date);
                        break;
                    case PRODUCT_ID:
                        objDeviceInfo.setProductID(sValue);

                        break;
                    case SYS_OID:
                        objDeviceInfo.setSysObjectID(sValue);
                        break;

                    case SERIAL_NO:
                        objDeviceInfo.setSerialNumber(sValue);
                        break;
                    case LATEST_TOTAL:
                        // Integer.parseInt accepts only an optional sign and decimal digits; a
                        // count above 2147483647 overflows int and throws NumberFormatException,
                        // which rejects the row.
                        nValue = Integer.parseInt(sValue);
                        objDeviceInfo.setLatestTotalCount(nValue);
                        break;

                    case LATEST_PRINT:
                        nValue = Integer.parseInt(sValue);
                        objDeviceInfo.setLatestPrintCount(nValue);
                        break;
                    case COMM_TYPE:
                        nValue = Integer.parseInt(sValue);
                        objDeviceInfo.setCommunicationType(nValue);
                        break;

                    case USE_CSRCIF:
                        // "0" maps to false and "1" to true; any other text, such as "yes", leaves
                        // the flag at DeviceInfo's default without an error.
                        if (sValue.equalsIgnoreCase("0"))
                        {
                            objDeviceInfo.setCommSerRegist(false);
                        }

                        if (sValue.equalsIgnoreCase("1"))
                        {
                            objDeviceInfo.setCommSerRegist(true);
                        }
                        break;

                    case IP_ADDRESS:
                        objDeviceInfo.setDeviceAddress(sValue);
                        break;

                    case MAC_ADDRESS:
                        // Hyphen-separated MAC text is rewritten with colons; letter case is kept
                        // here, whereas the temporary-registration converter also upper-cases it.
                        sValue = sValue.replace("-", ":");
                        objDeviceInfo.setMacAddress(sValue);
                        break;

                    case SNMP_PORT:
                        // The port is stored as parsed; no range is enforced here, so a value such
                        // as 70000 is passed on unchanged.
                        nPortNo = Integer.parseInt(sValue);
                        objSNMPSettingInfo.setSNMPPortNo(nPortNo);
                        break;

                    case SNMP_VER:
                        nIndex = Integer.parseInt(sValue);
                        // The index lookups for SNMP_VER, V3_SEC_LEVEL, V3_AUTH_PROT and
                        // V3_PRIV_PROT are not range-checked here, so an unknown index is handled
                        // however each enum's valueOf handles it.
                        enSnmpVer = EnSnmpSetting.valueOf(nIndex);
                        objSNMPSettingInfo.setSNMPCommType(enSnmpVer);
                        break;

                    case V1_COM_NAME:
                        objSNMPV1SettingInfo.setSNMPV1CommName(sValue);
                        break;

                    case V3_USER_NAME:
                        objSNMPV3SettingInfo.setSNMPV3UserName(sValue);
                        break;

                    case V3_CONTEXT:
                        objSNMPV3SettingInfo.setSNMPV3ContextName(sValue);
                        break;

                    case V3_SEC_LEVEL:
                        nIndex = Integer.parseInt(sValue);
                        enSecuLevel = EnSecurityLevel.valueOf(nIndex);
                        objSNMPV3SettingInfo.setSNMPV3SecurityLevel(enSecuLevel);
                        break;

                    case V3_AUTH_PROT:
                        nIndex = Integer.parseInt(sValue);
                        enAuthProtocol = EnAuthProtocol.valueOf(nIndex);
                        objSNMPV3SettingInfo.setSNMPV3AuthProtocol(enAuthProtocol);
                        break;

                    case V3_AUTH_PASS:
                        objSNMPV3SettingInfo.setSNMPV3AuthPassword(sValue);
                        break;

                    case V3_PRIV_PROT:
                        nIndex = Integer.parseInt(sValue);
                        enPrivProtocol = EnPrivacyProtocol.valueOf(nIndex);
                        objSNMPV3SettingInfo.setSNMPV3PrivacyControl(enPrivProtocol);
                        break;

                    case V3_PRIV_PASS:
                        objSNMPV3SettingInfo.setSNMPV3PrivacyPassword(sValue);
                        break;
                    case LATEST_TOTAL_UNIT:
                        nValue = Integer.parseInt(sValue);
                        objDeviceInfo.setLatestTotalCountUnit(nValue);
                        break;

                    case DEVICE_HOST_NAME:
                        objDeviceInfo.setDeviceHostName(sValue);
                        break;

                    case DEVICE_LOCATION:
                        objDeviceInfo.setDeviceLocation(sValue);
                        break;

                    default:
                        break;
                }
            }

            // Device ID, customer ID and device name are the required columns; missing any of them
            // rejects the row with 17111, and the message lists all three, with absent ones shown
            // as null.
            if (sDevID == null  || sDevID.isEmpty() || sCustId == null  
                    || sCustId.isEmpty() || sDevName == null || sDevName.isEmpty()) {
                String sMsg = "DevID:"+sDevID+" CustID:"+sCustId+" DevName:"+sDevName;
                m_objErrorInfo = new ErrorInfo(17111,
                    sMsg);
                
                return null;
            }

            // SNMP settings are attached only after the required-field check passes, so a rejected
            // row never yields a partly built object.
            objSNMPSettingInfo.setSNMPV1Setting(objSNMPV1SettingInfo);
            objSNMPSettingInfo.setSNMPV3Setting(objSNMPV3SettingInfo);
            objDeviceInfo.setSNMPSettingInfo(objSNMPSettingInfo);
            return objDeviceInfo;
        }
        catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(17114,
                    ex);
            return null;
        }
        catch (ParseException ex)
        {
            m_objErrorInfo = new ErrorInfo(17115,
                    ex);
            return null;
        }
        catch (NumberFormatException ex)
        {
            // NumberFormatException has to precede IllegalArgumentException, its superclass, for
            // this catch to be reachable.
            m_objErrorInfo = new ErrorInfo(17116,
                    ex);
            return null;
        }
        catch (IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(17117,
                    ex);
            return null;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17118,
                    ex);
            return null;
        }
    }

    /**
     * function for get the temp reg device info from one tsv row
     */
    private DeviceInfo getTempRegDeviceInfoData(LinkedHashMap<String, String> devInfoDataMap)
    {
        // Builds a lighter DeviceInfo from a temporary-registration row. It reads only ID, name,
        // connection time, product ID, system OID, IP address and MAC address, lets every other
        // constant fall to the default branch, and attaches no SNMP settings.
        try
        {


            DeviceInfo objDeviceInfo = null;

            String sValue = null;
            DateFormat dtformatter = null;

            Date date = null;

            String sDevID = null;

            String sDevName = null;
            String sDevDateTime = null;
            String sIPAddress = null;
            String sMacAddress = null;

            if (devInfoDataMap == null)
            {
                m_objErrorInfo = new ErrorInfo(18466,
                        "getTempRegDeviceInfoData() : Invalid input data :" + "devInfoDataMap =  " +
                                devInfoDataMap);
                return null;
            }

            objDeviceInfo = new DeviceInfo();


            dtformatter = new SimpleDateFormat("yyyy/MM/dd'T'HH:mm:ss");
            dtformatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            for (int nI = 0; nI < EnDCADeviceInfo.values().length; nI++)
            {
                EnDCADeviceInfo enDevInfo = EnDCADeviceInfo.valueOf(nI);

                sValue = devInfoDataMap.get(enDevInfo.getName().toString());

                if (sValue == null || sValue.isEmpty())
                {
                    continue;
                }

                switch (enDevInfo)
                {

                    case DEVICE_ID:
                        sDevID = sValue;
                        objDeviceInfo.setDeviceID(sDevID);
                        break;

                    case DEVICE_NAME:
                        sDevName = sValue;
                        objDeviceInfo.setDeviceName(sDevName);
                        break;
                    case DEV_DATETIME:
                        sDevDateTime = sValue;
                        date = dtformatter.parse(sDevDateTime);
                        objDeviceInfo.setDevInitConnectedTime(date);
                        break;
                    case PRODUCT_ID:
                        objDeviceInfo.setProductID(sValue);
                        break;
                    case SYS_OID:
                        objDeviceInfo.setSysObjectID(sValue);
                        break;
                    case IP_ADDRESS:
                        sIPAddress = sValue;
                        objDeviceInfo.setDeviceAddress(sIPAddress);
                        break;

                    case MAC_ADDRESS:
                        sMacAddress = sValue;

                        // Hyphens become colons and letters are upper-cased, so hyphenated
                        // lower-case input always ends in colon-separated upper-case form.
                        sMacAddress = sMacAddress.replace("-", ":").toUpperCase();

                        objDeviceInfo.setMacAddress(sMacAddress);
                        break;

                    default:
                        break;
                }
            }

            // Five columns are required here: ID, date-time, name, IP address and MAC address; any
            // missing one sets 18583 and rejects the row, while product ID and system OID stay
            // optional.
            if (sDevID == null || sDevID.isEmpty() || sDevDateTime == null || sDevDateTime.isEmpty() 
                    ||  sDevName == null  || sDevName.isEmpty() || sIPAddress == null || sIPAddress.isEmpty()
                    || sMacAddress == null || sMacAddress.isEmpty() )
            {
                String sMsg= "DevID:"+sDevID+" DevDateTime:"+sDevDateTime+" DevName:"+sDevName+
                   " IPAddress:"+sIPAddress+"MacAddress"+sMacAddress;            
                m_objErrorInfo = new ErrorInfo(18583,sMsg);

                return null;
            }

            return objDeviceInfo;
        }
        catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo(18584,
                    ex);
            return null;
        }
        catch (ParseException ex)
        {
            m_objErrorInfo = new ErrorInfo(18588,
                    ex);
            return null;
        }
        catch (NumberFormatException ex)
        {
            m_objErrorInfo = new ErrorInfo(18589,
                    ex);
            return null;
        }
        catch (IllegalArgumentException ex)
        {
            m_objErrorInfo = new ErrorInfo(18593,
                    ex);
            return null;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(18594,
                    ex);
            return null;
        }
    }

    /**
     * function for split a tsv line by the separator; record separator
     * characters in the values are turned back into tabs.
     */
    private String[] splitLine(String sLine, String sSeparator)
    {
        // Splits one line into fields, using the separator as a regular expression and a limit of
        // -1 so that trailing empty strings are kept. With a tab separator, "a\tb\t" gives three
        // fields, "a", "b" and "", so a row ending in an empty column still matches the header
        // width. A null or empty line or separator sets an error and returns null instead of
        // throwing.
        try
        {
            String[] sarrSplitvalues = null;

            if (sLine == null || sLine.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(17126,
                        "splitLine() : Invalid input data :" + "sLine =  " + sLine);
                return null;
            }

            if (sSeparator == null || sSeparator.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(17127,
                        "splitLine() : Invalid input data :" + "sSeparator =  " + sSeparator);
                return null;
            }

            sarrSplitvalues = sLine.split(sSeparator, -1);

            for (int nI = 0; nI < sarrSplitvalues.length; nI++)
            {
                // The replacement runs after the split, so a char 30 inside a field becomes a tab
                // in the value without ever being taken as a column break.
                sarrSplitvalues[nI] = sarrSplitvalues[nI].replace((char)30, '\t');
            }


            return sarrSplitvalues;
        }
        catch (PatternSyntaxException ex)
        {
            m_objErrorInfo = new ErrorInfo(17128,
                    ex);
            return null;
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo(17129,
                    ex);
            return null;
        }
    }

    /**
     * Collects the DEVICE_ID of every accepted row, in line order and keeping duplicates, and
     * ignores all other columns. It uses the same header, row and skip rules as GetRegDeviceInfo
     * with its own error codes, and returns an empty list when only the header exists.
     */
    public List<String> GetRegDevIdInSameCenterExceptMe (byte[] abtDevInfo){
        List<String> lstRegDevIdInSameCenterExceptMe=null;
        String sFileContent = null;
        String sDeviceId = null;

        String[] arsSplitFile = null;
        String[] arsDevInfoHeader = null;
        String[] arsDevInfoValues = null;

        LinkedHashMap<String, String> devInfoDataMap = null;

        try {
            if (abtDevInfo == null) {
                m_objErrorInfo = new ErrorInfo(19060,
                    "GetRegDevIdInSameCenterExceptMe() : Invalid input data :" + "abtDevInfo =  "+abtDevInfo);
                return null;
            }

            sFileContent = new String(abtDevInfo);
            if (sFileContent == null || sFileContent.isEmpty())
            {
                m_objErrorInfo = new ErrorInfo(19061,
                    "GetRegDevIdInSameCenterExceptMe() : Convert Bytes to String is Empty");

                return null;
            }

            DCALogManager.Trace("Device CSRC Data Helper" + "\t"
                    + " Registered DeviceInfo of Different DCA From CSRC "
                    + DCADef.DEF_NEWLINE + abtDevInfo.length + " bytes");

            arsSplitFile = sFileContent.split(DCADef.DEF_NEWLINE);

            if (arsSplitFile.length <= 0) {

                m_objErrorInfo = new ErrorInfo(19062,
                        "GetRegDevIdInSameCenterExceptMe() : Length of Splitted String is ZERO");
                return null; 
            }

            lstRegDevIdInSameCenterExceptMe = new ArrayList<String>();
            
            for (int nLineCount = 0; nLineCount < arsSplitFile.length; nLineCount++) {
                if (nLineCount == 0) {
                    arsDevInfoHeader = splitLine(arsSplitFile[nLineCount], m_sFileTypeSeparator);

                    if (arsDevInfoHeader == null) 
                    {
                        return null; 
                    }

                    if (arsDevInfoHeader.length <= 0) 
                    {
                        m_objErrorInfo = new ErrorInfo(19063,
                                "GetRegDevIdInSameCenterExceptMe() : Header Row Length is Zero");
                        return null;
                    }
                } else {
                    arsDevInfoValues = splitLine(arsSplitFile[nLineCount], m_sFileTypeSeparator);
                    if (arsDevInfoValues == null) {
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + " Registered DeviceInfo of Different DCA From CSRC "
                                + "Device Info TSV data contains empty line(null) "
                                    + nLineCount);
                        continue;
                    }

                    if (arsDevInfoValues.length <= 0) {
                        m_objErrorInfo = new ErrorInfo(19064,
                                "GetRegDevIdInSameCenterExceptMe() : Values Row Length is Zero");
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + " Registered DeviceInfo of Different DCA From CSRC "
                                + "Device Info TSV data contains empty line(length 0) " + nLineCount,
                                m_objErrorInfo.getDetailErrorCode());
                        continue;
                    }

                    if (arsDevInfoHeader.length == arsDevInfoValues.length) {
                        devInfoDataMap = new LinkedHashMap<String, String>();
                        for (int nColmnCnt = 0; nColmnCnt < arsDevInfoHeader.length; nColmnCnt++) {

                            devInfoDataMap.put(arsDevInfoHeader[nColmnCnt], arsDevInfoValues[nColmnCnt]);

                        }
                    } else {
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + " Registered DeviceInfo of Different DCA From CSRC "
                                + "arsDevInfoHeader & arsDevInfoValues length is different: Value Row Number "
                                + nLineCount);

                        continue;
                    }

                    // A row without a usable ID is skipped and its error stays in m_objErrorInfo,
                    // yet the list is still returned.
                    sDeviceId = getRegDevIdInSameCenterExceptMeData(devInfoDataMap);
                    if (sDeviceId == null) 
                    {
                        // getRegDevIdInSameCenterExceptMeData() function will set ErrorInfo
                        DCALogManager.Warn("Device CSRC Data Helper" + "\t"
                                + " Registered DeviceInfo of Different DCA From CSRC "
                                + ":getRegDevIdInSameCenterExceptMeData function failed" + nLineCount + 1,
                                m_objErrorInfo.getDetailErrorCode());
                        continue;
                    }

                    lstRegDevIdInSameCenterExceptMe.add(sDeviceId);
                }
            }

        } catch(PatternSyntaxException ex) {
            m_objErrorInfo=new ErrorInfo(19065, ex);
            return null;
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo=new ErrorInfo(19066, ex);
            return null;
        } catch (ClassCastException ex) {
            m_objErrorInfo=new ErrorInfo(19067, ex);
            return null;
        } catch (NullPointerException ex) {
            m_objErrorInfo=new ErrorInfo(19068, ex);
            return null;
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo=new ErrorInfo(19069, ex);
            return null;
        } catch (Exception ex) {
            m_objErrorInfo=new ErrorInfo(19070, ex);
            return null;
        }
        // Reached only when the loop completes; every early failure has already returned null
        // inside the try.
        return lstRegDevIdInSameCenterExceptMe;
    }
}
