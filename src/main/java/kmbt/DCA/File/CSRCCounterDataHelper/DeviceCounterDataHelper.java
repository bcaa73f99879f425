/*
 * Turns the counter information that the device plugin read from one device into one line of the
 * tab-separated counter data file, the file that CntrDataFileReader reads back. The header item
 * list is fixed per vendor and built once: the four common items (DEVICE_ID, ERP_ID, DCA_DATETIME,
 * DEVICE_DATETIME), then "TC_" plus each total counter name ("TCU_" for the KIP unit meters),
 * numbered slots "SC_SIZETYPE_n"/"SC_SIZECOUNT_n", the eco counters per month "ECO_ENG_m" ..
 * "ECO_SAVE_m", supply slots "SUPPLY_TYPE_n", "SUPPLY_VALUE_n", "SUPPLY_MAX_CAPACITY_n",
 * "SUPPLY_DESCRIPTION_n", ROM slots "ROM_INDEX_n", "ROM_NAME_n", "ROM_CODE_n", option slots
 * "OPTION_INDEX_n", "OPTION_TYPE_n", "OPTION_NAME_n", "OPTION_STATUS_n" and SPECIAL_COLOR. KIP
 * files carry the KIP meters, the supplies and the ROM versions only. A data line holds one value
 * for each header item, in header order; an item the device did not report stays empty. Dates are
 * written as UTC "yyyy/MM/dd'T'HH:mm:ss"; a tab inside a value is written as U+001E, which the
 * reader turns back into a tab. Failures return null and leave an ErrorInfo for getErrorInfo.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kmbt.DCA.Common.DCADef;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceCounterItemID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumEcoCounterType;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsSupplyInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterDataKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumEcoCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSizeCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataTypeKIP;
import kmbt.csrc.dca.utility.Convert;

/**
 * Builds the counter data file header and lines from the device plugin's counter information.
 */
public class DeviceCounterDataHelper {

    private static final String m_sUnderScore = "_";
    private static final String m_sTCPrefix = "TC_";
    private static final String m_sTCUnitPrefix = "TCU_";
    private static final String m_sSCPrefix = "SC_";
    private static final String m_sUnitSuffix = "_UNIT";
    private static final String m_sDateFormat = "yyyy/MM/dd'T'HH:mm:ss";
    private static final String m_sLogPrefix = "DeviceCounterDataHelper ";
    private static final int m_nTotalCounterOffset = 4;
    private static final int m_nTotalCounterDataLength = 70;
    private static final int m_nTotalCounterDataLengthKIP = 8;
    private static final int m_nCommonInfoDataLength = 4;
    private static final int m_nMonthCount = 12;

    /**
     * Slot counts; the defaults are those of CntrDataFileReader, and the collection task sets the
     * size and supply counts it hands to the reader as well.
     */
    private int m_nMaxSizeCntrLen = DCADef.DEF_CONFIG_SIZECOUNTERMAXCOUNT;
    private int m_nMaxSupplyCntrLen = DCADef.DEF_CONFIG_SUPPLYCOUNTERMAXCOUNT;
    private int m_nMaxROMVersionLen = DCADef.DEF_CONFIG_ROMVERSIONDATAMAXCOUNT;
    private int m_nMaxOptionDataLen = DCADef.DEF_CONFIG_OPTIONDATAMAXCOUNT;

    /**
     * Last error; each failing call overwrites it.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Sets the number of size counter slots of a line.
     * @param nMaxSizeCntrLen slot count
     */
    public void setMaxSizeCounterLength(int nMaxSizeCntrLen) {
        m_nMaxSizeCntrLen = nMaxSizeCntrLen;
    }

    /**
     * Sets the number of supply slots of a line.
     * @param nMaxSupplyCntrLen slot count
     */
    public void setMaxSupplyCounterLength(int nMaxSupplyCntrLen) {
        m_nMaxSupplyCntrLen = nMaxSupplyCntrLen;
    }

    /**
     * Gets the error information of the last failure.
     * @return ErrorInfo
     */
    public ErrorInfo getErrorInfo() {
        return m_objErrorInfo;
    }

    /**
     * Gets the header items of the counter data file of a vendor: KIP gets the KIP layout, every
     * other vendor the KM layout.
     * @param eProductVendor vendor of the devices written to the file
     * @return header item list, or null on error
     */
    public List<String> getCntrDataFileHeaderItem(enumProductVendor eProductVendor) {
        try {
            if (eProductVendor == enumProductVendor.KIP) {
                return createFileHeaderItemKIP();
            }
            return createFileHeaderItem();
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16835, ex);
        }
        return null;
    }

    /**
     * Joins the header items with tabs into the header line of the file.
     * @param lstFileHeaderItem header items
     * @return header line, or null on error
     */
    public String getCntrDataFileHeader(List<String> lstFileHeaderItem) {
        try {
            if (lstFileHeaderItem == null || lstFileHeaderItem.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(16836, "getCntrDataFileHeader() : Invalid Input Data lstFileHeaderItem = " + lstFileHeaderItem);
                return null;
            }
            return String.join("\t", lstFileHeaderItem);
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(16837, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16838, ex);
        }
        return null;
    }

    /**
     * Builds the data line of one device: one value per header item, in header order.
     * @param objDevInfo managed device the counters belong to
     * @param lstFileHeaderItem header items of the file the line goes to
     * @param objDevCntInfo counter information read by the device plugin
     * @param eProductVendor vendor of the device; KIP takes the KIP meters
     * @return data line, or null on error
     */
    public String getDevCntrData(DeviceInfo objDevInfo, List<String> lstFileHeaderItem,
            clsDeviceCounterInfo objDevCntInfo, EnProductVendor eProductVendor) {
        try {
            if (objDevInfo == null) {
                m_objErrorInfo = new ErrorInfo(16839, "getDevCntrData() : Device information is null.");
                return null;
            }
            if (lstFileHeaderItem == null || lstFileHeaderItem.isEmpty()) {
                m_objErrorInfo = new ErrorInfo(16840, "getDevCntrData() : Header item list is null or empty.");
                return null;
            }
            if (objDevCntInfo == null) {
                m_objErrorInfo = new ErrorInfo(16841, "getDevCntrData() : Counter data is null.");
                return null;
            }

            Map<String, String> mapValue = new LinkedHashMap<String, String>();
            for (String sItem : lstFileHeaderItem) {
                mapValue.put(sItem, "");
            }

            SimpleDateFormat dateFormatUTC = new SimpleDateFormat(m_sDateFormat);
            dateFormatUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar calDCA = Calendar.getInstance();
            // A device that gives no clock is stamped with the DCA time, as the reader needs both.
            Calendar calDevice = objDevCntInfo.getDateTime() != null ? objDevCntInfo.getDateTime() : calDCA;
            putValue(mapValue, EnDCACounterData.DEVICE_ID.getName(), objDevInfo.getDeviceID());
            putValue(mapValue, EnDCACounterData.ERP_ID.getName(), objDevInfo.getERPID());
            putValue(mapValue, EnDCACounterData.DCA_DATETIME.getName(), dateFormatUTC.format(calDCA.getTime()));
            putValue(mapValue, EnDCACounterData.DEVICE_DATETIME.getName(), dateFormatUTC.format(calDevice.getTime()));

            if (eProductVendor == EnProductVendor.KIP) {
                putTotalCounterKIP(mapValue, objDevCntInfo);
            } else {
                putTotalCounter(mapValue, objDevCntInfo);
                putSizeCounter(mapValue, objDevCntInfo);
                putEcoCounter(mapValue, objDevCntInfo);
                putOption(mapValue, objDevCntInfo);
                putValue(mapValue, EnDCACounterData.SPECIAL_COLOR.getName(), objDevCntInfo.getSpecialColor());
            }
            putSupply(mapValue, objDevCntInfo);
            putROMVersion(mapValue, objDevCntInfo);

            List<String> lstValue = new ArrayList<String>();
            for (String sItem : lstFileHeaderItem) {
                lstValue.add(getQuotedString(mapValue.get(sItem)));
            }
            return String.join("\t", lstValue);
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(16842, ex);
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(16843, ex);
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(16844, ex);
        } catch (IndexOutOfBoundsException ex) {
            m_objErrorInfo = new ErrorInfo(16845, ex);
        } catch (IllegalStateException ex) {
            m_objErrorInfo = new ErrorInfo(16846, ex);
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(16847, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16848, ex);
        }
        return null;
    }

    /**
     * Header items of the KM (and third-party) layout, in the order of EnDCACounterData.
     */
    private List<String> createFileHeaderItem() {
        try {
            List<String> lstItem = new ArrayList<String>();
            for (int nI = 0; nI < m_nCommonInfoDataLength; nI++) {
                lstItem.add(EnDCACounterData.valueOf(nI).getName());
            }
            for (int nI = 0; nI < m_nTotalCounterDataLength; nI++) {
                lstItem.add(m_sTCPrefix + EnDCACounterData.valueOf(nI + m_nTotalCounterOffset).getName());
            }
            for (int nI = 1; nI <= m_nMaxSizeCntrLen; nI++) {
                lstItem.add(m_sSCPrefix + EnDCACounterData.SIZETYPE.getName() + m_sUnderScore + nI);
                lstItem.add(m_sSCPrefix + EnDCACounterData.SIZECOUNT.getName() + m_sUnderScore + nI);
            }
            for (int nMonth = 1; nMonth <= m_nMonthCount; nMonth++) {
                for (int nI = EnDCACounterData.ECO_ENG.getIndex(); nI <= EnDCACounterData.ECO_SAVE.getIndex(); nI++) {
                    lstItem.add(EnDCACounterData.valueOf(nI).getName() + m_sUnderScore + nMonth);
                }
            }
            addSupplyHeaderItem(lstItem);
            addROMVersionHeaderItem(lstItem);
            for (int nI = 1; nI <= m_nMaxOptionDataLen; nI++) {
                lstItem.add("OPTION_INDEX_" + nI);
                lstItem.add("OPTION_TYPE_" + nI);
                lstItem.add("OPTION_NAME_" + nI);
                lstItem.add("OPTION_STATUS_" + nI);
            }
            lstItem.add(EnDCACounterData.SPECIAL_COLOR.getName());
            return lstItem;
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(16849, ex);
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(16850, ex);
        } catch (IllegalArgumentException ex) {
            m_objErrorInfo = new ErrorInfo(16851, ex);
        } catch (NullPointerException ex) {
            m_objErrorInfo = new ErrorInfo(16852, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16853, ex);
        }
        return null;
    }

    /**
     * Header items of the KIP layout: the common items, the KIP meters ("TCU_" for the unit
     * meters), the supplies and the ROM versions.
     */
    private List<String> createFileHeaderItemKIP() {
        try {
            List<String> lstItem = new ArrayList<String>();
            for (int nI = 0; nI < m_nCommonInfoDataLength; nI++) {
                lstItem.add(EnDCACounterDataKIP.valueOf(nI).getName());
            }
            for (int nI = 0; nI < m_nTotalCounterDataLengthKIP; nI++) {
                lstItem.add(getTotalCounterKeyKIP(EnDCACounterDataKIP.valueOf(nI + m_nTotalCounterOffset).getName()));
            }
            addSupplyHeaderItem(lstItem);
            addROMVersionHeaderItem(lstItem);
            return lstItem;
        } catch (UnsupportedOperationException ex) {
            m_objErrorInfo = new ErrorInfo(16863, ex);
        } catch (ClassCastException ex) {
            m_objErrorInfo = new ErrorInfo(16904, ex);
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16853, ex);
        }
        return null;
    }

    private void addSupplyHeaderItem(List<String> lstItem) {
        for (int nI = 1; nI <= m_nMaxSupplyCntrLen; nI++) {
            lstItem.add(EnDCACounterData.SUPPLY_TYPE.getName() + m_sUnderScore + nI);
            lstItem.add(EnDCACounterData.SUPPLY_VALUE.getName() + m_sUnderScore + nI);
            lstItem.add(EnDCACounterData.SUPPLY_MAX_CAPACITY.getName() + m_sUnderScore + nI);
            lstItem.add(EnDCACounterData.SUPPLY_DESCRIPTION.getName() + m_sUnderScore + nI);
        }
    }

    private void addROMVersionHeaderItem(List<String> lstItem) {
        for (int nI = 1; nI <= m_nMaxROMVersionLen; nI++) {
            lstItem.add("ROM_INDEX_" + nI);
            lstItem.add("ROM_NAME_" + nI);
            lstItem.add("ROM_CODE_" + nI);
        }
    }

    /**
     * KIP meters ending in "_UNIT" are keyed "TCU_", the others "TC_", as the reader expects.
     */
    private String getTotalCounterKeyKIP(String sName) {
        return (sName.endsWith(m_sUnitSuffix) ? m_sTCUnitPrefix : m_sTCPrefix) + sName;
    }

    private void putTotalCounter(Map<String, String> mapValue, clsDeviceCounterInfo objDevCntInfo) {
        if (objDevCntInfo.getCounterInfo() == null) {
            return;
        }
        for (clsTotalCounterData objCounter : objDevCntInfo.getCounterInfo().getTotalCounter()) {
            // A counter the plugin marked as faulty is left empty, as the plugin's own totals do.
            if (objCounter == null || objCounter.getCounterType() == null || objCounter.getIsCounterDataFaulty()) {
                continue;
            }
            enumCSRCDataDeviceCounterItemID enItemID = Convert.productsPluginTotalCounterTypeToCSRCDataItemID(objCounter.getCounterType());
            // TOTAL is also Convert's fallback for types it does not map; only Total itself fills it.
            if (enItemID == enumCSRCDataDeviceCounterItemID.TOTAL && objCounter.getCounterType() != enumTotalCounterDataType.Total) {
                continue;
            }
            putValue(mapValue, m_sTCPrefix + enItemID.getText(),
                    Convert.FormatToLongValue(objCounter.getCounter(), enItemID.getText(), m_sLogPrefix));
        }
    }

    private void putTotalCounterKIP(Map<String, String> mapValue, clsDeviceCounterInfo objDevCntInfo) {
        if (objDevCntInfo.getCounterInfoKIP() == null) {
            return;
        }
        for (clsTotalCounterDataKIP objCounter : objDevCntInfo.getCounterInfoKIP().getTotalCounter()) {
            if (objCounter == null || objCounter.getCounterType() == null) {
                continue;
            }
            enumCSRCDataDeviceCounterItemID enItemID = Convert.productsPluginTotalCounterTypeToCSRCDataItemID(objCounter.getCounterType());
            if (enItemID == enumCSRCDataDeviceCounterItemID.TOTAL && objCounter.getCounterType() != enumTotalCounterDataTypeKIP.Total_Value) {
                continue;
            }
            putValue(mapValue, getTotalCounterKeyKIP(enItemID.getText()),
                    Convert.FormatToLongValue(objCounter.getCounter(), enItemID.getText(), m_sLogPrefix));
        }
    }

    private void putSizeCounter(Map<String, String> mapValue, clsDeviceCounterInfo objDevCntInfo) {
        if (objDevCntInfo.getCounterInfo() == null) {
            return;
        }
        int nSlot = 0;
        for (Map.Entry<enumSizeCounterDataType, Object> objEntry : objDevCntInfo.getCounterInfo().getSizeCounter().entrySet()) {
            Long lValue = Convert.FormatToLongValue(objEntry.getValue(), String.valueOf(objEntry.getKey()), m_sLogPrefix);
            if (objEntry.getKey() == null || lValue == null) {
                continue;
            }
            // Counters beyond the slot count are not written.
            if (++nSlot > m_nMaxSizeCntrLen) {
                break;
            }
            putValue(mapValue, m_sSCPrefix + EnDCACounterData.SIZETYPE.getName() + m_sUnderScore + nSlot, objEntry.getKey().getIndex());
            putValue(mapValue, m_sSCPrefix + EnDCACounterData.SIZECOUNT.getName() + m_sUnderScore + nSlot, lValue);
        }
    }

    private void putEcoCounter(Map<String, String> mapValue, clsDeviceCounterInfo objDevCntInfo) {
        if (objDevCntInfo.getCounterInfo() == null) {
            return;
        }
        for (Map.Entry<enumEcoCounterDataType, Object> objEntry : objDevCntInfo.getCounterInfo().getEcoCounter().entrySet()) {
            if (objEntry.getKey() == null || objEntry.getValue() == null) {
                continue;
            }
            enumEcoCounterType enEcoType = Convert.productsPluginEcoCounterTypeToDevicePluginEcoCounterType(objEntry.getKey());
            int nMonth = Convert.productsPluginEcoCounterTypeToMonth(objEntry.getKey());
            // Only the six monthly measurements have columns; unit types and unknown months have none.
            if (enEcoType.getIndex() < enumEcoCounterType.ECO_ENG.getIndex() || enEcoType.getIndex() > enumEcoCounterType.ECO_SAVE.getIndex()
                    || nMonth < 1 || nMonth > m_nMonthCount) {
                continue;
            }
            String sValue = trimQuotes(objEntry.getValue().toString());
            try {
                Float.parseFloat(sValue);
            } catch (NumberFormatException ex) {
                continue;
            }
            putValue(mapValue, Convert.devicePluginEcoCounterTypeToCSRCDataItemID(enEcoType).getText() + m_sUnderScore + nMonth, sValue);
        }
    }

    private void putSupply(Map<String, String> mapValue, clsDeviceCounterInfo objDevCntInfo) {
        if (objDevCntInfo.getSupplyInfo() == null) {
            return;
        }
        int nSlot = 0;
        for (clsSupplyInfo objSupply : objDevCntInfo.getSupplyInfo()) {
            if (objSupply == null || objSupply.getSupplyType() == null) {
                continue;
            }
            if (++nSlot > m_nMaxSupplyCntrLen) {
                break;
            }
            putValue(mapValue, EnDCACounterData.SUPPLY_TYPE.getName() + m_sUnderScore + nSlot, objSupply.getSupplyType().getIndex());
            putValue(mapValue, EnDCACounterData.SUPPLY_VALUE.getName() + m_sUnderScore + nSlot,
                    Convert.FormatToLongValue(objSupply.getLevel(), "SupplyLevel", m_sLogPrefix));
            putValue(mapValue, EnDCACounterData.SUPPLY_MAX_CAPACITY.getName() + m_sUnderScore + nSlot,
                    Convert.FormatToLongValue(objSupply.getMaxCapacity(), "SupplyMaxCapacity", m_sLogPrefix));
            putValue(mapValue, EnDCACounterData.SUPPLY_DESCRIPTION.getName() + m_sUnderScore + nSlot,
                    objSupply.getDescription() == null ? null : trimQuotes(objSupply.getDescription().toString()));
        }
    }

    private void putROMVersion(Map<String, String> mapValue, clsDeviceCounterInfo objDevCntInfo) {
        if (objDevCntInfo.getROMVersionInfo() == null) {
            return;
        }
        int nSlot = 0;
        for (clsROMVersionData objROM : objDevCntInfo.getROMVersionInfo().getROMVersion()) {
            if (objROM == null) {
                continue;
            }
            if (++nSlot > m_nMaxROMVersionLen) {
                break;
            }
            putValue(mapValue, "ROM_INDEX_" + nSlot, objROM.getRomVersionIndex());
            putValue(mapValue, "ROM_NAME_" + nSlot, objROM.getROMVersionName());
            putValue(mapValue, "ROM_CODE_" + nSlot, objROM.getROMVersionCode());
        }
    }

    private void putOption(Map<String, String> mapValue, clsDeviceCounterInfo objDevCntInfo) {
        if (objDevCntInfo.getOptionInfo() == null) {
            return;
        }
        int nSlot = 0;
        for (clsOptionData objOption : objDevCntInfo.getOptionInfo().getOptionData()) {
            if (objOption == null) {
                continue;
            }
            if (++nSlot > m_nMaxOptionDataLen) {
                break;
            }
            putValue(mapValue, "OPTION_INDEX_" + nSlot, objOption.getOptionIndex());
            putValue(mapValue, "OPTION_TYPE_" + nSlot, objOption.getOptionType());
            putValue(mapValue, "OPTION_NAME_" + nSlot, objOption.getOptionName());
            putValue(mapValue, "OPTION_STATUS_" + nSlot, objOption.getOptionStatus());
        }
    }

    /**
     * Stores a value under a header item; items outside the header are dropped and null stays empty.
     */
    private void putValue(Map<String, String> mapValue, String sItem, Object objValue) {
        if (objValue != null && mapValue.containsKey(sItem)) {
            mapValue.put(sItem, objValue.toString());
        }
    }

    /**
     * Removes one pair of surrounding double quotes, as the plugin's values may carry them.
     */
    private String trimQuotes(String sValue) {
        if (sValue.length() >= 2 && sValue.startsWith("\"") && sValue.endsWith("\"")) {
            return sValue.substring(1, sValue.length() - 1);
        }
        return sValue;
    }

    /**
     * Makes a value safe for one cell of the line: a tab becomes U+001E (the reader turns it back)
     * and a line break becomes a space.
     */
    private String getQuotedString(String sValue) {
        try {
            if (sValue == null) {
                return "";
            }
            return sValue.replace('\t', '\u001e').replace('\r', ' ').replace('\n', ' ');
        } catch (Exception ex) {
            m_objErrorInfo = new ErrorInfo(16854, ex);
        }
        return "";
    }
}
