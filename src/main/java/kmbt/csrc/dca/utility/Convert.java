/*
 * Translates values between the enumerations of the device plug-in, the product plug-ins, the
 * central counter data item IDs and Log4j, and turns raw counter values from SNMP replies into
 * numbers. Every method is static and keeps no state, so calls need no particular order. Each enum
 * mapping starts from a fallback result and overwrites it only in a matching switch case, so input
 * without a case returns the fallback instead of failing. Eco counter types are resolved in two
 * calls, one giving the category and one the month, and the category can then be mapped to an item
 * ID. The two parsing helpers log a value that fails to parse and return null or -1 for it.
 */
package kmbt.csrc.dca.utility;

import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceCounterItemID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumDPModuleID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumEcoCounterType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogLevel;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumLogType;
import kmbt.csrc.dca.DevicePlugin.Logging.DevicePluginLogger;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumEcoCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataTypeKIP;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;

import org.apache.logging.log4j.Level;
import org.snmp4j.smi.OctetString;

/**
 * 各コンバート処理を管理
 *
 */
public class Convert {

    /**
     * DevicePluginのLogLevelをLog4jのLevelに変換
     */
    public static Level devicePluginLogLevelToLog4jLogLevel(enumLogLevel logLevel) {

        // Maps each plug-in log level to the Log4j level of matching severity. OFF is the
        // fallback, so a level with no case here disables logging rather than failing.
        Level level = Level.OFF;

        // A null logLevel throws NullPointerException here, because switching on an enum reads the
        // constant's ordinal.
        switch (logLevel) {

            // NoLog is listed on its own even though OFF is already the fallback, so it keeps OFF
            // if the fallback is ever changed.
            case NoLog:
                level = Level.OFF;
                break;

            case FatalLog:
                level = Level.FATAL;
                break;

            case ErrorLog:
                level = Level.ERROR;
                break;

            case WarningLog:
                level = Level.WARN;
                break;

            case InfoLog:
                level = Level.INFO;
                break;

            case DebugSimpleLog:
                level = Level.DEBUG;
                break;

            // The detailed debug level sits one step below DEBUG, so it maps to TRACE while
            // DebugSimpleLog maps to DEBUG; a Log4j logger set to DEBUG therefore drops messages
            // written at DebugDetailLog.
            case DebugDetailLog:
                level = Level.TRACE;
                break;

            // Any constant without a case keeps the OFF assigned above.
            default:
                break;
        }

        return level;
    }

    /**
     * TotalCounterのTypeをCSRCDataのItemIDに変換
     */
    public static enumCSRCDataDeviceCounterItemID productsPluginTotalCounterTypeToCSRCDataItemID(enumTotalCounterDataType type) {

        // TOTAL is both the result for Total and the fallback, so the return value alone cannot
        // tell an unmatched type from a real grand total. Each shown product counter type maps to
        // exactly one item ID, built from a scope prefix and a colour suffix; for example
        // Large_Duplex_Copy_2Color gives LDC_TWO.
        enumCSRCDataDeviceCounterItemID itemID = enumCSRCDataDeviceCounterItemID.TOTAL;

        // A null type throws NullPointerException at this switch instead of returning the
        // fallback.
        switch (type) {

            case Total:
                itemID = enumCSRCDataDeviceCounterItemID.TOTAL;
                break;

            // FullColor always pairs with the COLOR suffix and BlackColor with BW; the same
            // pairing repeats for every scope below.
            case FullColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.TOTAL_COLOR;
                break;

            case BlackColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.TOTAL_BW;
                break;

            // Copy counters take the C prefix and printer counters the P prefix, for example
            // Copy_BlackColor gives C_BW and Printer_Total gives P_TOTAL.
            case Copy_Total:
                itemID = enumCSRCDataDeviceCounterItemID.C_TOTAL;
                break;

            case Copy_FullColor:
                itemID = enumCSRCDataDeviceCounterItemID.C_COLOR;
                break;

            case Copy_BlackColor:
                itemID = enumCSRCDataDeviceCounterItemID.C_BW;
                break;

            // MonoColor and 2Color cases exist only for copy and printer counters; the plain,
            // Large and Duplex totals and the scan/fax counters have no MONO or TWO case.
            case Copy_MonoColor:
                itemID = enumCSRCDataDeviceCounterItemID.C_MONO;
                break;

            case Copy_2Color:
                itemID = enumCSRCDataDeviceCounterItemID.C_TWO;
                break;

            case Printer_Total:
                itemID = enumCSRCDataDeviceCounterItemID.P_TOTAL;
                break;

            case Printer_FullColor:
                itemID = enumCSRCDataDeviceCounterItemID.P_COLOR;
                break;

            case Printer_BlackColor:
                itemID = enumCSRCDataDeviceCounterItemID.P_BW;
                break;

            case Printer_MonoColor:
                itemID = enumCSRCDataDeviceCounterItemID.P_MONO;
                break;

            case Printer_2Color:
                itemID = enumCSRCDataDeviceCounterItemID.P_TWO;
                break;

            // Large counters add an L in front of the same scheme, giving L, LC and LP items.
            case Large_Total:
                itemID = enumCSRCDataDeviceCounterItemID.L_TOTAL;
                break;

            case Large_FullColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.L_COLOR;
                break;

            case Large_BlackColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.L_BW;
                break;

            case Large_Copy_Total:
                itemID = enumCSRCDataDeviceCounterItemID.LC_TOTAL;
                break;

            case Large_Copy_FullColor:
                itemID = enumCSRCDataDeviceCounterItemID.LC_COLOR;
                break;

            case Large_Copy_BlackColor:
                itemID = enumCSRCDataDeviceCounterItemID.LC_BW;
                break;

            case Large_Copy_MonoColor:
                itemID = enumCSRCDataDeviceCounterItemID.LC_MONO;
                break;

            case Large_Copy_2Color:
                itemID = enumCSRCDataDeviceCounterItemID.LC_TWO;
                break;

            case Large_Printer_Total:
                itemID = enumCSRCDataDeviceCounterItemID.LP_TOTAL;
                break;

            case Large_Printer_FullColor:
                itemID = enumCSRCDataDeviceCounterItemID.LP_COLOR;
                break;

            case Large_Printer_BlackColor:
                itemID = enumCSRCDataDeviceCounterItemID.LP_BW;
                break;

            case Large_Printer_MonoColor:
                itemID = enumCSRCDataDeviceCounterItemID.LP_MONO;
                break;

            case Large_Printer_2Color:
                itemID = enumCSRCDataDeviceCounterItemID.LP_TWO;
                break;

            // Duplex counters use D, DC and DP in the same way, for example
            // Duplex_Printer_FullColor gives DP_COLOR.
            case Duplex_Total:
                itemID = enumCSRCDataDeviceCounterItemID.D_TOTAL;
                break;

            case Duplex_FullColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.D_COLOR;
                break;

            case Duplex_BlackColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.D_BW;
                break;

            case Duplex_Copy_Total:
                itemID = enumCSRCDataDeviceCounterItemID.DC_TOTAL;
                break;

            case Duplex_Copy_FullColor:
                itemID = enumCSRCDataDeviceCounterItemID.DC_COLOR;
                break;

            case Duplex_Copy_BlackColor:
                itemID = enumCSRCDataDeviceCounterItemID.DC_BW;
                break;

            case Duplex_Copy_MonoColor:
                itemID = enumCSRCDataDeviceCounterItemID.DC_MONO;
                break;

            case Duplex_Copy_2Color:
                itemID = enumCSRCDataDeviceCounterItemID.DC_TWO;
                break;

            case Duplex_Printer_Total:
                itemID = enumCSRCDataDeviceCounterItemID.DP_TOTAL;
                break;

            case Duplex_Printer_FullColor:
                itemID = enumCSRCDataDeviceCounterItemID.DP_COLOR;
                break;

            case Duplex_Printer_BlackColor:
                itemID = enumCSRCDataDeviceCounterItemID.DP_BW;
                break;

            case Duplex_Printer_MonoColor:
                itemID = enumCSRCDataDeviceCounterItemID.DP_MONO;
                break;

            case Duplex_Printer_2Color:
                itemID = enumCSRCDataDeviceCounterItemID.DP_TWO;
                break;

            // Large duplex counters combine both prefixes into LD, LDC and LDP;
            // Large_Duplex_Printer_MonoColor, for example, gives LDP_MONO.
            case Large_Duplex_Total:
                itemID = enumCSRCDataDeviceCounterItemID.LD_TOTAL;
                break;

            case Large_Duplex_FullColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.LD_COLOR;
                break;

            case Large_Duplex_BlackColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.LD_BW;
                break;

            case Large_Duplex_Copy_Total:
                itemID = enumCSRCDataDeviceCounterItemID.LDC_TOTAL;
                break;

            case Large_Duplex_Copy_FullColor:
                itemID = enumCSRCDataDeviceCounterItemID.LDC_COLOR;
                break;

            case Large_Duplex_Copy_BlackColor:
                itemID = enumCSRCDataDeviceCounterItemID.LDC_BW;
                break;

            case Large_Duplex_Copy_MonoColor:
                itemID = enumCSRCDataDeviceCounterItemID.LDC_MONO;
                break;

            case Large_Duplex_Copy_2Color:
                itemID = enumCSRCDataDeviceCounterItemID.LDC_TWO;
                break;

            case Large_Duplex_Printer_Total:
                itemID = enumCSRCDataDeviceCounterItemID.LDP_TOTAL;
                break;

            case Large_Duplex_Printer_FullColor:
                itemID = enumCSRCDataDeviceCounterItemID.LDP_COLOR;
                break;

            case Large_Duplex_Printer_BlackColor:
                itemID = enumCSRCDataDeviceCounterItemID.LDP_BW;
                break;

            case Large_Duplex_Printer_MonoColor:
                itemID = enumCSRCDataDeviceCounterItemID.LDP_MONO;
                break;

            case Large_Duplex_Printer_2Color:
                itemID = enumCSRCDataDeviceCounterItemID.LDP_TWO;
                break;

            // Scan/fax counters follow the same colour scheme with SF, and their Large forms with
            // LSF.
            case ScanFAX_Total:
                itemID = enumCSRCDataDeviceCounterItemID.SF_TOTAL;
                break;

            case ScanFAX_FullColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.SF_COLOR;
                break;

            case ScanFAX_BlackColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.SF_BW;
                break;

            case ScanFAX_Large_Total:
                itemID = enumCSRCDataDeviceCounterItemID.LSF_TOTAL;
                break;

            case ScanFAX_Large_FullColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.LSF_COLOR;
                break;

            case ScanFAX_Large_BlackColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.LSF_BW;
                break;

            // The scan totals get READTOTAL items, so ScanFAX_ScanTotal gives SF_READTOTAL and its
            // Large form LSF_READTOTAL.
            case ScanFAX_ScanTotal:
                itemID = enumCSRCDataDeviceCounterItemID.SF_READTOTAL;
                break;

            case ScanFAX_Large_ScanTotal:
                itemID = enumCSRCDataDeviceCounterItemID.LSF_READTOTAL;
                break;

            // Send and receive counts map to single items with no colour or size split.
            case Scan_Send:
                itemID = enumCSRCDataDeviceCounterItemID.SCAN_SEND;
                break;

            case Scan_Receive:
                itemID = enumCSRCDataDeviceCounterItemID.SCAN_RECV;
                break;

            // Jam, trouble, original and paper counters each map to one TOTAL-suffixed item, with
            // no colour or scope variant.
            case JAMTotal:
                itemID = enumCSRCDataDeviceCounterItemID.JAM_TOTAL;
                break;

            case TroubleTotal:
                itemID = enumCSRCDataDeviceCounterItemID.TROUBLE_TOTAL;
                break;

            case Original:
                itemID = enumCSRCDataDeviceCounterItemID.ORIGINAL_TOTAL;
                break;

            case Paper:
                itemID = enumCSRCDataDeviceCounterItemID.PAPER_TOTAL;
                break;

            // Special colour uses the SPECIAL suffix at total, copy and printer level only.
            case SpecialColorTotal:
                itemID = enumCSRCDataDeviceCounterItemID.TOTAL_SPECIAL;
                break;

            case Copy_Special:
                itemID = enumCSRCDataDeviceCounterItemID.C_SPECIAL;
                break;

            case Printer_Special:
                itemID = enumCSRCDataDeviceCounterItemID.P_SPECIAL;
                break;

            case TotalUnitsOutput:
                itemID = enumCSRCDataDeviceCounterItemID.TOTAL_UNITS_OUTPUT;
                break;

            // Any type without a case leaves TOTAL in place.
            default:
                break;
        }
        return itemID;
    }

    /**
     * TotalCounter(KIP)のTypeをCSRCDataのItemIDに変換
     */
    public static enumCSRCDataDeviceCounterItemID productsPluginTotalCounterTypeToCSRCDataItemID(enumTotalCounterDataTypeKIP type) {

        // Overload for the KIP counter enum; Java picks between the two methods by the argument's
        // static type at compile time. Each meter comes as a value and unit pair: the value maps
        // to the bare item such as METERA and the unit to its _UNIT item. Total_Value gives the
        // same TOTAL item that the other overload returns for Total.
        enumCSRCDataDeviceCounterItemID itemID = enumCSRCDataDeviceCounterItemID.TOTAL;

        switch (type) {
            case Total_Value:
                itemID = enumCSRCDataDeviceCounterItemID.TOTAL;
                break;
            case Total_Unit:
                itemID = enumCSRCDataDeviceCounterItemID.TOTAL_UNIT;
                break;
            case MeterA_Value:
                itemID = enumCSRCDataDeviceCounterItemID.METERA;
                break;
            case MeterA_Unit:
                itemID = enumCSRCDataDeviceCounterItemID.METERA_UNIT;
                break;
            case MeterB_Value:
                itemID = enumCSRCDataDeviceCounterItemID.METERB;
                break;
            case MeterB_Unit:
                itemID = enumCSRCDataDeviceCounterItemID.METERB_UNIT;
                break;
            case MeterC_Value:
                itemID = enumCSRCDataDeviceCounterItemID.METERC;
                break;
            case MeterC_Unit:
                itemID = enumCSRCDataDeviceCounterItemID.METERC_UNIT;
                break;
            // Unmatched types keep TOTAL, the same fallback as the other overload.
            default:
                break;
        }

        return itemID;
    }

    /**
     * ProductsEcoCounterのTypeをDevicePluginEcoCounterEnum変換
     */
    public static enumEcoCounterType productsPluginEcoCounterTypeToDevicePluginEcoCounterType(enumEcoCounterDataType type) {

        // Collapses the 108 month-specific product eco types into nine categories and drops the
        // month, which productsPluginEcoCounterTypeToMonth recovers. Unknown is the fallback, so a
        // type with no case is reported as Unknown rather than under a category it does not belong
        // to.
        enumEcoCounterType ecoType = enumEcoCounterType.Unknown;
        // A null type throws NullPointerException here.
        switch (type) {
            case M01_PowerConsumption:
            case M02_PowerConsumption:
            case M03_PowerConsumption:
            case M04_PowerConsumption:
            case M05_PowerConsumption:
            case M06_PowerConsumption:
            case M07_PowerConsumption:
            case M08_PowerConsumption:
            case M09_PowerConsumption:
            case M10_PowerConsumption:
            case M11_PowerConsumption:
            case M12_PowerConsumption:
                // All twelve monthly power consumption types share ECO_ENG; for example
                // M03_PowerConsumption gives ECO_ENG here and 3 from the month method.
                ecoType = enumEcoCounterType.ECO_ENG;
                break;
            case M01_CO2Emission:
            case M02_CO2Emission:
            case M03_CO2Emission:
            case M04_CO2Emission:
            case M05_CO2Emission:
            case M06_CO2Emission:
            case M07_CO2Emission:
            case M08_CO2Emission:
            case M09_CO2Emission:
            case M10_CO2Emission:
            case M11_CO2Emission:
            case M12_CO2Emission:
                ecoType = enumEcoCounterType.ECO_CO2;
                break;
            case M01_OperationingTotalTime:
            case M02_OperationingTotalTime:
            case M03_OperationingTotalTime:
            case M04_OperationingTotalTime:
            case M05_OperationingTotalTime:
            case M06_OperationingTotalTime:
            case M07_OperationingTotalTime:
            case M08_OperationingTotalTime:
            case M09_OperationingTotalTime:
            case M10_OperationingTotalTime:
            case M11_OperationingTotalTime:
            case M12_OperationingTotalTime:
                ecoType = enumEcoCounterType.ECO_OPE;
                break;
            case M01_PoweringTotalTime:
            case M02_PoweringTotalTime:
            case M03_PoweringTotalTime:
            case M04_PoweringTotalTime:
            case M05_PoweringTotalTime:
            case M06_PoweringTotalTime:
            case M07_PoweringTotalTime:
            case M08_PoweringTotalTime:
            case M09_PoweringTotalTime:
            case M10_PoweringTotalTime:
            case M11_PoweringTotalTime:
            case M12_PoweringTotalTime:
                ecoType = enumEcoCounterType.ECO_PWR;
                break;
            case M01_IdelingTotalTime:
            case M02_IdelingTotalTime:
            case M03_IdelingTotalTime:
            case M04_IdelingTotalTime:
            case M05_IdelingTotalTime:
            case M06_IdelingTotalTime:
            case M07_IdelingTotalTime:
            case M08_IdelingTotalTime:
            case M09_IdelingTotalTime:
            case M10_IdelingTotalTime:
            case M11_IdelingTotalTime:
            case M12_IdelingTotalTime:
                ecoType = enumEcoCounterType.ECO_IDLE;
                break;
            case M01_EnergySaveModeTotalTime:
            case M02_EnergySaveModeTotalTime:
            case M03_EnergySaveModeTotalTime:
            case M04_EnergySaveModeTotalTime:
            case M05_EnergySaveModeTotalTime:
            case M06_EnergySaveModeTotalTime:
            case M07_EnergySaveModeTotalTime:
            case M08_EnergySaveModeTotalTime:
            case M09_EnergySaveModeTotalTime:
            case M10_EnergySaveModeTotalTime:
            case M11_EnergySaveModeTotalTime:
            case M12_EnergySaveModeTotalTime:
                ecoType = enumEcoCounterType.ECO_SAVE;
                break;
            // The three unit groups map to their own _UNIT categories, which keeps a unit entry
            // apart from the measured value of the same month.
            case M01_PowerEnergyUnit:
            case M02_PowerEnergyUnit:
            case M03_PowerEnergyUnit:
            case M04_PowerEnergyUnit:
            case M05_PowerEnergyUnit:
            case M06_PowerEnergyUnit:
            case M07_PowerEnergyUnit:
            case M08_PowerEnergyUnit:
            case M09_PowerEnergyUnit:
            case M10_PowerEnergyUnit:
            case M11_PowerEnergyUnit:
            case M12_PowerEnergyUnit:
                ecoType = enumEcoCounterType.ECO_PWR_UNIT;
                break;
            case M01_EmissionUnit:
            case M02_EmissionUnit:
            case M03_EmissionUnit:
            case M04_EmissionUnit:
            case M05_EmissionUnit:
            case M06_EmissionUnit:
            case M07_EmissionUnit:
            case M08_EmissionUnit:
            case M09_EmissionUnit:
            case M10_EmissionUnit:
            case M11_EmissionUnit:
            case M12_EmissionUnit:
                ecoType = enumEcoCounterType.ECO_EMIT_UNIT;
                break;
            case M01_PowerSavingTimeUnit:
            case M02_PowerSavingTimeUnit:
            case M03_PowerSavingTimeUnit:
            case M04_PowerSavingTimeUnit:
            case M05_PowerSavingTimeUnit:
            case M06_PowerSavingTimeUnit:
            case M07_PowerSavingTimeUnit:
            case M08_PowerSavingTimeUnit:
            case M09_PowerSavingTimeUnit:
            case M10_PowerSavingTimeUnit:
            case M11_PowerSavingTimeUnit:
            case M12_PowerSavingTimeUnit:
                ecoType = enumEcoCounterType.ECO_TIME_UNIT;
                break;
            // Anything else stays Unknown.
            default:
                break;
        }

        return ecoType;
    }

    /**
     * ProductsEcoCounterのTypeをMonthに変換
     */
    public static int productsPluginEcoCounterTypeToMonth(enumEcoCounterDataType type) {

        // Reads the month from the Mnn prefix of an eco type: every M01 type gives 1, up to every
        // M12 type giving 12, whatever the category. The fallback 0 lies outside 1 to 12, so it
        // marks a type with no month case.
        int month = 0;
        // A null type throws NullPointerException here.
        switch (type) {
            case M01_PowerConsumption:
            case M01_CO2Emission:
            case M01_OperationingTotalTime:
            case M01_PoweringTotalTime:
            case M01_IdelingTotalTime:
            case M01_EnergySaveModeTotalTime:
            case M01_PowerEnergyUnit:
            case M01_EmissionUnit:
            case M01_PowerSavingTimeUnit:
                // M01_EmissionUnit returns 1 just as M01_PowerConsumption does; only the category
                // method tells the two apart.
                month = 1;
                break;
            case M02_PowerConsumption:
            case M02_CO2Emission:
            case M02_OperationingTotalTime:
            case M02_PoweringTotalTime:
            case M02_IdelingTotalTime:
            case M02_EnergySaveModeTotalTime:
            case M02_PowerEnergyUnit:
            case M02_EmissionUnit:
            case M02_PowerSavingTimeUnit:
                month = 2;
                break;
            case M03_PowerConsumption:
            case M03_CO2Emission:
            case M03_OperationingTotalTime:
            case M03_PoweringTotalTime:
            case M03_IdelingTotalTime:
            case M03_EnergySaveModeTotalTime:
            case M03_PowerEnergyUnit:
            case M03_EmissionUnit:
            case M03_PowerSavingTimeUnit:
                month = 3;
                break;
            case M04_PowerConsumption:
            case M04_CO2Emission:
            case M04_OperationingTotalTime:
            case M04_PoweringTotalTime:
            case M04_IdelingTotalTime:
            case M04_EnergySaveModeTotalTime:
            case M04_PowerEnergyUnit:
            case M04_EmissionUnit:
            case M04_PowerSavingTimeUnit:
                month = 4;
                break;
            case M05_PowerConsumption:
            case M05_CO2Emission:
            case M05_OperationingTotalTime:
            case M05_PoweringTotalTime:
            case M05_IdelingTotalTime:
            case M05_EnergySaveModeTotalTime:
            case M05_PowerEnergyUnit:
            case M05_EmissionUnit:
            case M05_PowerSavingTimeUnit:
                month = 5;
                break;
            case M06_PowerConsumption:
            case M06_CO2Emission:
            case M06_OperationingTotalTime:
            case M06_PoweringTotalTime:
            case M06_IdelingTotalTime:
            case M06_EnergySaveModeTotalTime:
            case M06_PowerEnergyUnit:
            case M06_EmissionUnit:
            case M06_PowerSavingTimeUnit:
                month = 6;
                break;
            case M07_PowerConsumption:
            case M07_CO2Emission:
            case M07_OperationingTotalTime:
            case M07_PoweringTotalTime:
            case M07_IdelingTotalTime:
            case M07_EnergySaveModeTotalTime:
            case M07_PowerEnergyUnit:
            case M07_EmissionUnit:
            case M07_PowerSavingTimeUnit:
                month = 7;
                break;
            case M08_PowerConsumption:
            case M08_CO2Emission:
            case M08_OperationingTotalTime:
            case M08_PoweringTotalTime:
            case M08_IdelingTotalTime:
            case M08_EnergySaveModeTotalTime:
            case M08_PowerEnergyUnit:
            case M08_EmissionUnit:
            case M08_PowerSavingTimeUnit:
                month = 8;
                break;
            case M09_PowerConsumption:
            case M09_CO2Emission:
            case M09_OperationingTotalTime:
            case M09_PoweringTotalTime:
            case M09_IdelingTotalTime:
            case M09_EnergySaveModeTotalTime:
            case M09_PowerEnergyUnit:
            case M09_EmissionUnit:
            case M09_PowerSavingTimeUnit:
                month = 9;
                break;
            case M10_PowerConsumption:
            case M10_CO2Emission:
            case M10_OperationingTotalTime:
            case M10_PoweringTotalTime:
            case M10_IdelingTotalTime:
            case M10_EnergySaveModeTotalTime:
            case M10_PowerEnergyUnit:
            case M10_EmissionUnit:
            case M10_PowerSavingTimeUnit:
                month = 10;
                break;
            case M11_PowerConsumption:
            case M11_CO2Emission:
            case M11_OperationingTotalTime:
            case M11_PoweringTotalTime:
            case M11_IdelingTotalTime:
            case M11_EnergySaveModeTotalTime:
            case M11_PowerEnergyUnit:
            case M11_EmissionUnit:
            case M11_PowerSavingTimeUnit:
                month = 11;
                break;
            case M12_PowerConsumption:
            case M12_CO2Emission:
            case M12_OperationingTotalTime:
            case M12_PoweringTotalTime:
            case M12_IdelingTotalTime:
            case M12_EnergySaveModeTotalTime:
            case M12_PowerEnergyUnit:
            case M12_EmissionUnit:
            case M12_PowerSavingTimeUnit:
                month = 12;
                break;
            // Unmatched types keep 0.
            default:
                break;
        }

        return month;
    }

    /**
     * DevicePluginEcoCounterType から ItemID
     */
    public static enumCSRCDataDeviceCounterItemID devicePluginEcoCounterTypeToCSRCDataItemID(enumEcoCounterType type) {

        // Maps a device plug-in eco category to the central item ID of the same name; only the six
        // measurement categories have cases. The fallback ECO_ENG is also ECO_ENG's own result, so
        // any other value, such as Unknown, returns ECO_ENG, and the result alone does not show
        // whether the input had a case.
        enumCSRCDataDeviceCounterItemID itemID = enumCSRCDataDeviceCounterItemID.ECO_ENG;
        switch (type) {

            case ECO_ENG:
                itemID = enumCSRCDataDeviceCounterItemID.ECO_ENG;
                break;

            case ECO_CO2:
                itemID = enumCSRCDataDeviceCounterItemID.ECO_CO2;
                break;

            case ECO_OPE:
                itemID = enumCSRCDataDeviceCounterItemID.ECO_OPE;
                break;

            case ECO_PWR:
                itemID = enumCSRCDataDeviceCounterItemID.ECO_PWR;
                break;

            case ECO_IDLE:
                itemID = enumCSRCDataDeviceCounterItemID.ECO_IDLE;
                break;

            case ECO_SAVE:
                itemID = enumCSRCDataDeviceCounterItemID.ECO_SAVE;
                break;

            default:
                break;
        }

        return itemID;
    }

    /**
     * Object型の変換データをLongに変換
     */
    public static Long FormatToLongValue(Object objValue, String sItemName, String sLogPrefix) {

        // Turns a raw counter value into a Long and returns null when there is no value or it
        // cannot be parsed. A Long passes through unchanged, and a String or snmp4j OctetString is
        // parsed from its toString text. Any other type, such as Integer, matches no branch and
        // returns null without a log entry. sItemName and sLogPrefix are used only in the failure
        // log.
        if (objValue == null) {
            //1.含まれていない場合はnull

        } else if (objValue instanceof Long) {
            //2.Longの場合はそのまま変換

            return (Long) objValue;

        } else if (objValue instanceof String || objValue instanceof OctetString) {
            //3.String型、またはOctetString型の場合はStringに変換して変換

            String sValue = objValue.toString();

            // Strips one pair of surrounding double quotes, so the quoted text 42 becomes 42 and
            // parses to 42L. Only the first and last characters are removed, so any inner quotes
            // or spaces stay and make the parse fail.
            if (sValue.startsWith("\"") && sValue.endsWith("\"")) {
                //4.文字列が"←→"で囲まれている場合はString化して数値化
                sValue = sValue.substring(1, sValue.length() - 1);
            }

            // Long.parseLong accepts an optional sign followed by decimal digits only: "-5" gives
            // -5, while " 5", "5.0" or an empty string throw NumberFormatException and end in the
            // catch.
            try {
                Long lValue = Long.parseLong(sValue);   // Long型に変換
                return lValue;

            } catch (Exception ex) {
                //5.変換エラーが起きた場合はnull
                if (sItemName == null) {
                    // Null name and prefix become empty strings, because string concatenation
                    // would otherwise insert the word null into the message.
                    sItemName = "";
                }

                if (sLogPrefix == null) {
                    sLogPrefix = "";
                }

                // The failure is logged at Trace level and then swallowed. The message carries the
                // prefix, the item name, the text after quote stripping and the exception.
                DevicePluginLogger.write(enumLogType.Trace, enumDPModuleID.DevicePlugin, sLogPrefix + "Long parsing error for the counter value(" + sItemName + "):" + sValue + "\n" + ex);
            }
        }

        // Null input, an unsupported type and a parse failure all reach this line and return the
        // same null.
        return null;
    }

    /**
     * SNMP応答リストの先頭の値を整数で取得する
     */
    public static int getFirstValue(List<clsSNMPVariableBinding> listData) {

        // Parses the value of the first binding in an SNMP reply as an int and returns -1 on
        // failure. A null list is checked first and logged as a warning, and every later failure
        // is logged as an error together with its exception.
        if (listData == null) {
            DevicePluginLogger.write(enumLogType.Warn, enumDPModuleID.DevicePlugin, "getFirstValue(): Invalid listData.");

            return -1;
        }

        try {
            // An empty list makes get(0) throw IndexOutOfBoundsException, and a binding whose
            // value is null makes toString throw NullPointerException; both land in the catch
            // below. Only the first binding is read and any further ones are ignored.
            String data = listData.get(0).getValue().toString();
            // Integer.parseInt takes decimal text within the int range: "17" gives 17, while "abc"
            // or "3000000000" throw NumberFormatException. A reply whose value really is -1
            // returns the same result as a failure.
            return Integer.parseInt(data);
        } catch (Exception ex) {
            // Logged at Error level, unlike the warning for a null list; the numeric argument is
            // passed to the logger unchanged.
            DevicePluginLogger.write(enumLogType.Error, enumDPModuleID.DevicePlugin, "Failed to get first value from list of SNMP resoponse", 262185, ex);

            // The same -1 as for a null list, so callers see a single failure value whatever went
            // wrong.
            return -1;
        }
    }

}
