/*
 * Turns a map of counter entries, keyed by text and holding string values, into a populated TC or
 * TCKIP object. Each method first reads the four header entries at enum indices 0 to 3, which are
 * the device id, ERP id and two timestamps read as UTC. It then checks that the required totals
 * are present. Next it walks a fixed range of enum indices, builds a prefixed key for each, parses
 * its value as a long and stores it through a switch. Every failure returns null and leaves an
 * ErrorInfo in the shared field m_objErrorInfo, except a bad numeric value, which only logs a
 * warning.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.CounterHistory.TCKIP;
import kmbt.DCA.Logging.DCALogManager;

/**
 * Holds no map or result between calls, only the last recorded error, so each conversion depends
 * solely on the map passed in.
 */
public class CntrDataFileReader {

    /**
     * Written by both methods on each failure path, so it always describes the most recent
     * failure; a successful call never clears it, so a caller must rely on the null return and not
     * on this field being null.
     */
    private ErrorInfo m_objErrorInfo = null;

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
        int nTCKeyOffset = 4;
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
                for (int nI = 0; nI < 4; nI++) {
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
                for (int nI = 0; nI < 70; nI++) {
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
                                case SPECIAL_TOTAL:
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
        int nTCKeyOffset = 4; //index 4 to 11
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
                for (int nI = 0; nI < 4; nI++) {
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
                for (int nI = 0; nI < 8; nI++) {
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
                                case METER_A:
                                    objTotalCounterKIP.METER_A = nVal;
                                    break;
                                case METER_B:
                                    objTotalCounterKIP.METER_B = nVal;
                                    break;
                                case METER_C:
                                    objTotalCounterKIP.METER_C = nVal;
                                    break;
                                case TOTAL_UNIT:
                                    // intValue keeps only the low 32 bits of the long, so large
                                    // unit values wrap. For example, 4294967297 is stored as 1 and
                                    // 2147483648 as -2147483648.
                                    objTotalCounterKIP.TOTAL_UNIT = nVal.intValue();
                                    break;
                                case METER_A_UNIT:
                                    objTotalCounterKIP.METER_A_UNIT = nVal.intValue();
                                    break;
                                case METER_B_UNIT:
                                    objTotalCounterKIP.METER_B_UNIT = nVal.intValue();
                                    break;
                                case METER_C_UNIT:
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

}
