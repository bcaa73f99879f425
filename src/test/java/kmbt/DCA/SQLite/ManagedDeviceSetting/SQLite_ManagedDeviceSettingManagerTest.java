/*
 * ManagedDeviceInfo.db: a managed device added on a fresh settings folder reads back with every
 * stored column, the status filter and the support-counter fix select what they should, and an
 * overwrite matched by device ID updates that device.
 */
package kmbt.DCA.SQLite.ManagedDeviceSetting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnCntrType;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * Three tests on ManagedDeviceInfo.db under the JVM-wide settings root. Device IDs D1 to D4 and
 * their MAC addresses are all distinct, so the shared database does not couple the tests.
 */
public class SQLite_ManagedDeviceSettingManagerTest
{
    @BeforeClass
    public static void redirectRoot() throws Exception
    {
        // One fresh settings root per test JVM (DCAUtility reads it from this property); never /etc.
        if (System.getProperty("dca.linux.common.env.path") == null)
        {
            System.setProperty("dca.linux.common.env.path", Files.createTempDirectory("dca-sqlite").toString());
        }
        // When the constant and the property differ, the tests are skipped instead of writing to
        // another settings folder.
        assumeTrue(System.getProperty("dca.linux.common.env.path").equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
    }

    /**
     * Fills every field the tests read back. The serial number is derived from the ID ("SN-D1" for
     * D1), the name contains apostrophes so storing and reading it exercises text quoting, and the
     * counter types are kept in the order given.
     */
    private static DeviceInfo device(String sID, String sMac, EnCntrType... arTypes)
    {
        DeviceInfo objDevice = new DeviceInfo();
        objDevice.setDeviceID(sID);
        objDevice.setMacAddress(sMac);
        objDevice.setSerialNumber("SN-" + sID);
        objDevice.setProductID("P1");
        objDevice.setDeviceName("O'Brien's printer");
        objDevice.setDeviceAddress("127.0.0.1");
        objDevice.setSysObjectID("1.3.6.1.4.1.18334.1");
        objDevice.setStatus(EnDevStatus.Active);
        objDevice.setCommSerRegist(true);
        objDevice.setVendor(EnProductVendor.KM);
        objDevice.getSNMPSettingInfo().getSNMPV1Setting().setSNMPV1CommName("public");
        objDevice.getSNMPSettingInfo().getSNMPV3Setting().setSNMPV3AuthPassword("secret");
        SupportCounterHistory objTypes = new SupportCounterHistory();
        objTypes.setCounterClassification(arTypes);
        objDevice.setSupportCounterHistory(objTypes);
        return objDevice;
    }

    @Test
    public void addedDeviceReadsBack() throws Exception
    {
        SQLite_ManagedDeviceSettingManager objManager = new SQLite_ManagedDeviceSettingManager();
        // The single-device overload answers with a boolean. The list overload used below answers
        // with the IDs it stored.
        assertTrue(objManager.addDeviceInfo(device("D1", "00:11:22:33:44:01", EnCntrType.Total, EnCntrType.Size), false));

        DataType<DeviceInfo> objOut = new DataType<DeviceInfo>();
        // getDevice fills the holder. Its value is read only after the call has returned true.
        assertTrue(objManager.getDevice("D1", objOut));
        DeviceInfo objRead = objOut.getValue();
        assertEquals("00:11:22:33:44:01", objRead.getMacAddress());
        assertEquals("O'Brien's printer", objRead.getDeviceName());
        assertEquals("SN-D1", objRead.getSerialNumber());
        assertEquals(EnDevStatus.Active, objRead.getStatus());
        assertEquals(Boolean.TRUE, objRead.getCommSerRegist());
        assertEquals(EnProductVendor.KM, objRead.getVendor());
        assertEquals("public", objRead.getSNMPSettingInfo().getSNMPV1Setting().getSNMPV1CommName());
        assertEquals("secret", objRead.getSNMPSettingInfo().getSNMPV3Setting().getSNMPV3AuthPassword());
        // assertArrayEquals also checks order, so the stored types must come back as Total then
        // Size, exactly as given to device().
        assertArrayEquals(new EnCntrType[] { EnCntrType.Total, EnCntrType.Size },
                objRead.getSupportCounterHistory().getCounterClassification());
    }

    @Test
    public void statusFilterAndSupportCounterFix() throws Exception
    {
        SQLite_ManagedDeviceSettingManager objManager = new SQLite_ManagedDeviceSettingManager();
        // The list overload returns the IDs it stored in input order, and both D2 and D3 are
        // expected.
        assertEquals(Arrays.asList("D2", "D3"),
                objManager.addDeviceInfo(Arrays.asList(device("D2", "00:11:22:33:44:02", EnCntrType.Total),
                        device("D3", "00:11:22:33:44:03", EnCntrType.Total, EnCntrType.Rom)), false));
        // Every device in the shared database is added as Active, so after this change D3 is the
        // only one the NotRegistered filter can return.
        assertTrue(objManager.editDeviceStatus("D3", EnDevStatus.NotRegistered));

        List<DeviceInfo> lstNotRegistered = objManager.getDeviceList(EnDevStatus.NotRegistered);
        assertEquals(1, lstNotRegistered.size());
        assertEquals("D3", lstNotRegistered.get(0).getDeviceID());

        // Only D2 lacks the Rom type (6).
        HashMap<String, String> hmMacSysOID = objManager.getMACAddressAndSysOID(Arrays.asList("6"));
        assertEquals(1, hmMacSysOID.size());
        assertTrue(hmMacSysOID.containsKey("00:11:22:33:44:02"));
    }

    @Test
    public void overwriteMatchedByIdUpdatesThatDevice() throws Exception
    {
        SQLite_ManagedDeviceSettingManager objManager = new SQLite_ManagedDeviceSettingManager();
        assertTrue(objManager.addDeviceInfo(device("D4", "00:11:22:33:44:04", EnCntrType.Total), false));

        // Matched by device ID, with overwrite, though the item carries another MAC address.
        DeviceInfo objRenamed = device("D4", "00:11:22:33:44:40", EnCntrType.Total);
        objRenamed.setDeviceName("Renamed");
        // The third argument true asks for overwriting, and the returned list names D4 as handled.
        assertEquals(Arrays.asList("D4"), objManager.addDeviceInfo(Arrays.asList(objRenamed), false, true));
        DataType<DeviceInfo> objOut = new DataType<DeviceInfo>();
        assertTrue(objManager.getDevice("D4", objOut));
        // Reading D4 back by ID must give the new name, which shows the existing device was
        // updated.
        assertEquals("Renamed", objOut.getValue().getDeviceName());
    }
}
