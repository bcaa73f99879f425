/*
 * Tests the counter data line: what DeviceCounterDataHelper builds from the plugin's counter
 * information, appended by CSRCDataFileWriter as the collection task does, is read back by
 * CntrDataFileReader, for the KM and the KIP layout.
 */
package kmbt.DCA.File.CSRCCounterDataHelper;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.Utility.CSRCDataFileWriter;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumProductVendor;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsCounterInfoKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsOptionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsROMVersionInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsSupplyInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterData;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterDataKIP;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumEcoCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSizeCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumSupplyType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataTypeKIP;

/**
 * Each test builds plugin counter data, runs it through writeAndRead and checks the fields
 * CntrDataFileReader returns.
 */
public class DeviceCounterDataHelperTest {

    /**
     * A fresh folder for each test, so the single cntr.tsv never holds lines from another test.
     */
    @Rule
    public TemporaryFolder m_objTmp = new TemporaryFolder();

    /**
     * The ERP ID is derived from the device ID: "DEV1" gives "ERP-DEV1", which kmLineIsReadBack
     * asserts.
     */
    private DeviceInfo device(String sID) {
        DeviceInfo objDev = new DeviceInfo();
        objDev.setDeviceID(sID);
        objDev.setERPID("ERP-" + sID);
        return objDev;
    }

    /** Writes header and line as CounterDataCollect does and reads the file back. */
    private List<CounterData> writeAndRead(DeviceCounterDataHelper objHelper, enumProductVendor enVendor, EnProductVendor enDevVendor,
            clsDeviceCounterInfo objInfo, String sID) throws Exception {
        // Header items are chosen by vendor; the same list shapes both the data line and the file
        // header, so their columns line up.
        List<String> lstHeader = objHelper.getCntrDataFileHeaderItem(enVendor);
        String sLine = objHelper.getDevCntrData(device(sID), lstHeader, objInfo, enDevVendor);
        // A null line fails with the helper's error info as the message.
        assertNotNull(String.valueOf(objHelper.getErrorInfo()), sLine);
        File objFile = new File(m_objTmp.getRoot(), "cntr.tsv");
        CSRCDataFileWriter objWriter = new CSRCDataFileWriter(objHelper.getCntrDataFileHeader(lstHeader));
        // The writer gets the header text and appends the line, as the collection task does.
        assertTrue(objWriter.writeDevCntrData(objFile.getPath(), sLine));
        CntrDataFileReader objReader = new CntrDataFileReader();
        // The flag is true only for KIP, which makes the reader expect the KIP layout; only the
        // one device ID is asked for.
        List<CounterData> lstData = objReader.readDevCntrData(enVendor == enumProductVendor.KIP, objFile.getPath(), Arrays.asList(sID));
        // Null from the reader means failure, and its error info becomes the message; an empty
        // list passes through and is a valid result.
        assertNotNull(String.valueOf(objReader.getErrorInfo()), lstData);
        return lstData;
    }

    @Test
    public void kmLineIsReadBack() throws Exception {
        clsCounterInfo objCounter = new clsCounterInfo();
        // Total is given as the string "1200" and must read back as the number 1200.
        objCounter.getTotalCounter().add(new clsTotalCounterData(enumTotalCounterDataType.Total, "1200", false));
        objCounter.getTotalCounter().add(new clsTotalCounterData(enumTotalCounterDataType.Printer_Total, 700L, false));
        // The third argument true marks Copy_Total as faulty; the test expects C_TOTAL not to hold
        // 500.
        objCounter.getTotalCounter().add(new clsTotalCounterData(enumTotalCounterDataType.Copy_Total, 500L, true));
        objCounter.getSizeCounter().put(enumSizeCounterDataType.normalPaper, 33L);
        // The test expects ECO_ENG_12 to read back as 4.0, the sum of 1.5 and 2.5.
        objCounter.getEcoCounter().put(enumEcoCounterDataType.M01_PowerConsumption, "1.5");
        objCounter.getEcoCounter().put(enumEcoCounterDataType.M02_PowerConsumption, "2.5");
        clsSupplyInfo objSupply = new clsSupplyInfo();
        objSupply.setSupplyType(enumSupplyType.Toner_Cartridge_Black);
        objSupply.setLevel(30L);
        // The test expects the toner value 25: a level of 30 out of a maximum of 120.
        objSupply.setMaxCapacity(120L);
        // A tab inside the description, in a tab-separated line; the asserts after it still expect
        // the supply, ROM and option fields to read back.
        objSupply.setDescription("Black\tToner");
        clsROMVersionInfo objROM = new clsROMVersionInfo();
        clsROMVersionData objROMData = new clsROMVersionData();
        objROMData.setRomVersionIndex(1);
        objROMData.setROMVersionName("Controller");
        objROMData.setROMVersionCode("A1B2");
        objROM.getROMVersion().add(objROMData);
        clsOptionInfo objOption = new clsOptionInfo();
        clsOptionData objOptionData = new clsOptionData();
        objOptionData.setOptionIndex(1);
        objOptionData.setOptionType(4);
        objOptionData.setOptionName("Finisher");
        objOptionData.setOptionStatus(1);
        objOption.getOptionData().add(objOptionData);
        clsDeviceCounterInfo objInfo = new clsDeviceCounterInfo();
        // Arguments: KM counters, no KIP counters, one supply, ROM info, option info, vendor KM.
        objInfo.setCSRCData(objCounter, null, Collections.singletonList(objSupply), objROM, objOption, enumProductVendor.KM);
        objInfo.setSpecialColor("0");

        List<CounterData> lstData = writeAndRead(new DeviceCounterDataHelper(), enumProductVendor.KM, EnProductVendor.KM, objInfo, "DEV1");

        assertEquals(1, lstData.size());
        CounterData objData = lstData.get(0);
        assertEquals("DEV1", objData.getDeviceID());
        assertEquals("ERP-DEV1", objData.getTotalCounterData().ERP_ID);
        assertEquals(Long.valueOf(1200), objData.getTotalCounterData().TOTAL);
        assertEquals(Long.valueOf(700), objData.getTotalCounterData().P_TOTAL);
        assertNotEquals("a faulty counter is not written", Long.valueOf(500), objData.getTotalCounterData().C_TOTAL);
        assertEquals("0", objData.getTotalCounterData().SPECIAL_COLOR);
        assertEquals(Long.valueOf(33), objData.getSizeCounterData().normalPaper);
        assertEquals(4.0f, objData.getEcoCounterData().ECO_ENG_12, 0.001f);
        assertEquals(Long.valueOf(25), objData.getSupplyCounterData().Toner_Cartridge_Black);
        assertEquals("A1B2", objData.getROMVersionData().getROMVersion().get(0).getROMVersionCode());
        assertEquals("Finisher", objData.getOptionData().getOptionData().get(0).getOptionName());
        assertEquals(4, objData.getOptionData().getOptionData().get(0).getOptionType());
    }

    @Test
    public void kipLineIsReadBack() throws Exception {
        clsCounterInfoKIP objCounter = new clsCounterInfoKIP();
        objCounter.getTotalCounter().add(new clsTotalCounterDataKIP(enumTotalCounterDataTypeKIP.Total_Value, 900L));
        objCounter.getTotalCounter().add(new clsTotalCounterDataKIP(enumTotalCounterDataTypeKIP.MeterA_Value, 400L));
        objCounter.getTotalCounter().add(new clsTotalCounterDataKIP(enumTotalCounterDataTypeKIP.MeterA_Unit, 2L));
        clsDeviceCounterInfo objInfo = new clsDeviceCounterInfo();
        // Only KIP counters and an empty ROM list are given; the KM counters, supplies and options
        // are null.
        objInfo.setCSRCData(null, objCounter, null, new clsROMVersionInfo(), null, enumProductVendor.KIP);

        List<CounterData> lstData = writeAndRead(new DeviceCounterDataHelper(), enumProductVendor.KIP, EnProductVendor.KIP, objInfo, "KIP1");

        assertEquals(1, lstData.size());
        assertEquals(Long.valueOf(900), lstData.get(0).getTotalCounterDataKIP().TOTAL);
        assertEquals(Long.valueOf(400), lstData.get(0).getTotalCounterDataKIP().METER_A);
        // MeterA_Unit comes back as METER_A_UNIT and MeterA_Value as METER_A.
        assertEquals(2, lstData.get(0).getTotalCounterDataKIP().METER_A_UNIT);
    }

    @Test
    public void lineWithoutTotalIsRejectedByReader() throws Exception {
        clsCounterInfo objCounter = new clsCounterInfo();
        objCounter.getTotalCounter().add(new clsTotalCounterData(enumTotalCounterDataType.Printer_Total, 700L, false));
        clsDeviceCounterInfo objInfo = new clsDeviceCounterInfo();
        // Only Printer_Total is set, so the line has no Total.
        objInfo.setCSRCData(objCounter, null, null, null, null, enumProductVendor.KM);

        // The helper builds the line and the writer accepts it, since writeAndRead asserts both;
        // the reader then returns an empty list rather than null.
        assertTrue(writeAndRead(new DeviceCounterDataHelper(), enumProductVendor.KM, EnProductVendor.KM, objInfo, "DEV2").isEmpty());
    }
}
