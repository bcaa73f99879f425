/*
 * Chooses which registration operations a device needs by looking up two status values and a few
 * flags in fixed decision tables, and returns them as an EnumSet of EnRegistTskOpr.
 * getStatusMFPMode compares a DCA status with a CSRC status, both EnDevStatus, and its table
 * changes with bAutoRegist. getStatusERPMode compares the DCA status with an EnDCAERPIDSetting
 * instead. Both methods turn each enum ordinal into a case number through the lookup tables below.
 * On any failure they store an ErrorInfo in the shared m_objErrorInfo field and return null, so a
 * caller must read that field after a null result.
 */
package kmbt.DCA.Task.DeviceRegister;

import java.util.EnumSet;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.Logging.DCALogManager;

/**
 * Device register task.
 *
 */
public class DeviceRegisterTask implements Runnable {

    /**
     * Error information object.
     */
    private ErrorInfo m_objErrorInfo = null;

    // Switch tables mapping enum ordinals to case numbers.
    private static volatile int[] $SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus;
    /**
     * The case labels 1 to 5 in both methods are values read from these tables by ordinal, not raw
     * ordinals. Which enum constant a label stands for therefore depends on the table contents,
     * not on declaration order alone.
     */
    private static volatile int[] $SWITCH_TABLE$kmbt$DCA$Task$DeviceRegister$EnDCAERPIDSetting;

    /**
     * Returns null, never an empty set, when a status is null or a combination has no row. Every
     * other path returns a set with at least one element, and None means nothing is to be done. A
     * successful call does not reset m_objErrorInfo, so that field holds the latest failure and
     * not necessarily this call's.
     */
    private EnumSet<EnRegistTskOpr> getStatusMFPMode(boolean bAutoRegist, EnDevStatus enDCAStatus, EnDevStatus enCSRCStatus, boolean bDataChanged) {
        EnumSet<EnRegistTskOpr> ensetRegistTaskOpr = null;
        try {
            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(bAutoRegist = " + bAutoRegist
                    + ", enDCAStatus = " + enDCAStatus + ", enCSRCStatus = " + enCSRCStatus + ", bDataChanged = " + bDataChanged
                    + "): Method Starting...");

            // The null checks must come before the switches, because calling ordinal() on null
            // would throw. The exception would then be caught and reported as the general code
            // 18400 instead of these specific codes.
            if (enDCAStatus == null) {
                m_objErrorInfo = new ErrorInfo(18388, "getStatusMFPMode(): enDCAStatus is null.");
                return null;
            }
            if (enCSRCStatus == null) {
                m_objErrorInfo = new ErrorInfo(18389, "getStatusMFPMode(): enCSRCStatus is null.");
                return null;
            }

            // Both tables have the same shape. The auto branch produces CreateDevice where the
            // manual branch produces CreateTempDevice, and only the manual branch accepts CSRC
            // case 4.
            if (bAutoRegist) {
                switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enDCAStatus.ordinal()]) {
                case 1:
                    switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enCSRCStatus.ordinal()]) {
                    case 1:
                        // For example, auto mode with DCA case 1, CSRC case 1 and changed data
                        // gives {SetDevice}. With unchanged data the same statuses give {None}.
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        }
                        return ensetRegistTaskOpr;
                    case 2:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                        return ensetRegistTaskOpr;
                    // Each unmatched combination has its own error code, so a reported code shows
                    // exactly which inner or outer switch rejected the input.
                    default:
                        m_objErrorInfo = new ErrorInfo(18390, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                case 2:
                    switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enCSRCStatus.ordinal()]) {
                    case 1:
                    case 2:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18393, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                // For example, DCA case 3 with CSRC case 1 and changed data gives two operations,
                // {DCAStatusActive, SetDevice}. Callers must be ready for a set with more than one
                // element.
                case 3:
                    switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enCSRCStatus.ordinal()]) {
                    case 1:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive, EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive);
                        }
                        return ensetRegistTaskOpr;
                    case 2:
                        // Both branches build the same set, so bDataChanged has no effect on the
                        // result for this status pair.
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        }
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18391, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                // In auto mode a CSRC case 4 is not listed and reaches the default, which records
                // error 18392.
                case 4:
                    switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enCSRCStatus.ordinal()]) {
                    case 1:
                    case 2:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        return ensetRegistTaskOpr;
                    case 5:
                        // DCA case 4 paired with CSRC case 5 is the only combination in this
                        // method that yields DCADevDelete, in either mode.
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCADevDelete);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18392, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                default:
                    m_objErrorInfo = new ErrorInfo(18394, "getStatusMFPMode(): Invalid enDCAStatus Status.");
                    return null;
                }
            } else {
                // The manual-mode table differs from the auto-mode one only in the create
                // operation and in accepting CSRC case 4 under DCA case 4.
                switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enDCAStatus.ordinal()]) {
                case 1:
                    switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enCSRCStatus.ordinal()]) {
                    case 1:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.SetDevice);
                            return ensetRegistTaskOpr;
                        }
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        // Only the paths that return None write this end-of-method trace. The
                        // other returns leave the method without it.
                        DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(): Method Ends...");
                        return ensetRegistTaskOpr;
                    case 2:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        }
                        return ensetRegistTaskOpr;
                    case 5:
                        // Where the auto branch creates a device, this branch returns
                        // CreateTempDevice for CSRC case 5.
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateTempDevice);
                        return ensetRegistTaskOpr;
                    default:
                        // Unlike the other error messages in this method, this one repeats all
                        // four arguments in its text.
                        m_objErrorInfo = new ErrorInfo(18395, "getStatusMFPMode(bAutoRegist = " + bAutoRegist
                                + ", enDCAStatus = " + enDCAStatus + ", enCSRCStatus = " + enCSRCStatus
                                + ", bDataChanged = " + bDataChanged + "): Invalid enCSRCStatus Status.");
                        return null;
                    }
                case 2:
                    switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enCSRCStatus.ordinal()]) {
                    case 1:
                    case 2:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(): Method Ends...");
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateTempDevice);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18398, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                case 3:
                    switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enCSRCStatus.ordinal()]) {
                    case 1:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive, EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive);
                        }
                        return ensetRegistTaskOpr;
                    case 2:
                        if (bDataChanged) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusIntermRegister);
                        }
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateTempDevice);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18396, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                case 4:
                    switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enCSRCStatus.ordinal()]) {
                    case 1:
                    case 2:
                    // CSRC case 4 is treated like cases 1 and 2 here and gives {None}. In auto
                    // mode the same pair would be an error.
                    case 4:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
                        DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(): Method Ends...");
                        return ensetRegistTaskOpr;
                    case 5:
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCADevDelete);
                        return ensetRegistTaskOpr;
                    default:
                        m_objErrorInfo = new ErrorInfo(18397, "getStatusMFPMode(): Invalid enCSRCStatus Status.");
                        return null;
                    }
                default:
                    m_objErrorInfo = new ErrorInfo(18399, "getStatusMFPMode(): Invalid enDCAStatus Status.");
                    return null;
                }
            }
        } catch (Exception e) {
            // Any runtime exception inside the lookups, such as a bad table index, ends up here.
            // It is logged and reported as null, the same way as an invalid combination.
            m_objErrorInfo = new ErrorInfo(18400, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getStatusMFPMode(): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
    }

    /**
     * Has no explicit null checks. A null enDCAStatus or enDCAERPIDSetting throws on ordinal(),
     * which the catch turns into error 18405 and a null result. hasDeviceAddress matters only
     * where data changed under ERP case 4.
     */
    private EnumSet<EnRegistTskOpr> getStatusERPMode(EnDevStatus enDCAStatus, EnDCAERPIDSetting enDCAERPIDSetting,
            boolean bDataChanged, boolean hasDeviceAddress) {
        EnumSet<EnRegistTskOpr> ensetRegistTaskOpr = null;
        try {
            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusERPMode(enDCAStatus = " + enDCAStatus
                    + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged + "): Method Starting...");

            // Combinations that break out of the switch, rather than returning, fall through to
            // the default of {None} after it. Only that fall-through path writes the Debug and
            // end-of-method Trace logs.
            switch ($SWITCH_TABLE$kmbt$DCA$File$ManagedDeviceSetting$EnDevStatus()[enDCAStatus.ordinal()]) {
            case 1:
                // Under DCA case 1, ERP cases 2 and 3 give {DCAStatusNotRegist} whatever
                // bDataChanged is.
                switch ($SWITCH_TABLE$kmbt$DCA$Task$DeviceRegister$EnDCAERPIDSetting()[enDCAERPIDSetting.ordinal()]) {
                case 2:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    }
                    return ensetRegistTaskOpr;
                case 3:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    }
                    return ensetRegistTaskOpr;
                case 4:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.SetDevice);
                        return ensetRegistTaskOpr;
                    }
                    // DCA case 1 with ERP case 4 and unchanged data leaves the set null, so the
                    // method returns {None}.
                    break;
                default:
                    m_objErrorInfo = new ErrorInfo(18401, "getStatusERPMode(enDCAStatus = " + enDCAStatus
                            + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                            + "): Invalid enDCAERPIDSetting Status.");
                    return null;
                }
                break;
            case 4:
                switch ($SWITCH_TABLE$kmbt$DCA$Task$DeviceRegister$EnDCAERPIDSetting()[enDCAERPIDSetting.ordinal()]) {
                // ERP case 2 under DCA case 4 produces no operation and is mapped to {None} after
                // the switch.
                case 2:
                    break;
                case 3:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCADevDelete);
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCADevDelete);
                    }
                    return ensetRegistTaskOpr;
                case 4:
                    if (bDataChanged) {
                        // With changed data, the device address decides the status paired with
                        // SetDevice. For example, DCA case 4, ERP case 4, changed data and no
                        // address gives {DCAStatusNotRegist, SetDevice}. With an address the same
                        // inputs give {DCAStatusActive, SetDevice}.
                        if (hasDeviceAddress) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive, EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist, EnRegistTskOpr.SetDevice);
                        }
                    } else {
                        // Unchanged data always gives {DCAStatusActive} here, whether or not a
                        // device address is present.
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive);
                    }
                    return ensetRegistTaskOpr;
                case 5:
                    ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                    return ensetRegistTaskOpr;
                default:
                    m_objErrorInfo = new ErrorInfo(18402, "getStatusERPMode(enDCAStatus = " + enDCAStatus
                            + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                            + "): Invalid enDCAERPIDSetting Status.");
                    return null;
                }
                break;
            // The DCA case 5 table matches case 4, except that ERP case 2 marks the device not
            // registered, while ERP case 3 breaks to {None} instead of deleting.
            case 5:
                switch ($SWITCH_TABLE$kmbt$DCA$Task$DeviceRegister$EnDCAERPIDSetting()[enDCAERPIDSetting.ordinal()]) {
                case 2:
                    if (bDataChanged) {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist);
                    }
                    return ensetRegistTaskOpr;
                case 3:
                    break;
                case 4:
                    if (bDataChanged) {
                        if (hasDeviceAddress) {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive, EnRegistTskOpr.SetDevice);
                        } else {
                            ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusNotRegist, EnRegistTskOpr.SetDevice);
                        }
                    } else {
                        ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.DCAStatusActive);
                    }
                    return ensetRegistTaskOpr;
                case 5:
                    ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.CreateDevice);
                    return ensetRegistTaskOpr;
                default:
                    m_objErrorInfo = new ErrorInfo(18403, "getStatusERPMode(enDCAStatus = " + enDCAStatus
                            + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                            + "): Invalid enDCAERPIDSetting Status.");
                    return null;
                }
                break;
            // Only DCA cases 1, 4 and 5 are handled in ERP mode. Cases 2 and 3, which
            // getStatusMFPMode accepts, are rejected here with error 18404.
            default:
                m_objErrorInfo = new ErrorInfo(18404, "getStatusERPMode(enDCAStatus = " + enDCAStatus
                        + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                        + "): Invalid enDCAStatus Status.");
                return null;
            }
            // This turns every break path into an explicit {None}, so a successful call never
            // returns null and never returns an empty set.
            if(ensetRegistTaskOpr == null){
                ensetRegistTaskOpr = EnumSet.of(EnRegistTskOpr.None);
            }
            DCALogManager.Debug("Device Register task\tDeviceRegisterTask--->getStatusERPMode(enDCAStatus = " + enDCAStatus
                    + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                    + "): ensetRegistTaskOpr = " + ensetRegistTaskOpr);

            DCALogManager.Trace("Device Register task\tDeviceRegisterTask--->getStatusERPMode(enDCAStatus = " + enDCAStatus
                    + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                    + "): Method Ends...");
        } catch (Exception e) {
            // The ErrorInfo built from the exception supplies both the detail code and the
            // exception that the Error log records.
            m_objErrorInfo = new ErrorInfo(18405, e);
            DCALogManager.Error("Device Register task\tDeviceRegisterTask--->getStatusERPMode(enDCAStatus = " + enDCAStatus
                    + ", enDCAERPIDSetting = " + enDCAERPIDSetting + ", bDataChanged = " + bDataChanged
                    + "): Exception occurred.", m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException());
            return null;
        }
        // Reached only through the fall-through paths, where the set has already been defaulted to
        // {None} if it was still null.
        return ensetRegistTaskOpr;
    }
}
