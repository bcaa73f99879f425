/*
 * CounterHistory.db: counter rows written on a fresh folder show up in the device's history range,
 * the latest device status (with its alerts) reads back and is replaced by a newer one, the
 * age-based delete leaves a device without total counters out of the range list, and deleting a
 * device's status history removes its status rows.
 */
package kmbt.DCA.SQLite.CounterHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.CounterHistory.Alert;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.DeviceCnterInfo;
import kmbt.DCA.File.CounterHistory.EnClassification;
import kmbt.DCA.File.CounterHistory.TC;
import kmbt.DCA.File.ManagedDeviceSetting.EnProductVendor;
import kmbt.DCA.TcpIpComm.DataType;

/**
 * Three independent tests over CounterHistory.db in the JVM-wide settings root. Each uses its own
 * device ID (C1, S1, H1), so their rows do not mix.
 */
public class SQLite_CounterHistoryManagerTest
{
    @BeforeClass
    public static void redirectRoot() throws Exception
    {
        // One fresh settings root per test JVM (DCAUtility reads it from this property); never /etc.
        if (System.getProperty("dca.linux.common.env.path") == null)
        {
            System.setProperty("dca.linux.common.env.path", Files.createTempDirectory("dca-sqlite").toString());
        }
        // If DCAUtility's constant differs from the property, every test is skipped rather than
        // writing into another folder.
        assumeTrue(System.getProperty("dca.linux.common.env.path").equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
    }

    /**
     * Returns the first entry with the given device ID, or null. A null result is how the tests
     * show that a device has left the range list.
     */
    private static DeviceCnterInfo findDevice(List<DeviceCnterInfo> lstDevices, String sID)
    {
        for (DeviceCnterInfo objDevice : lstDevices)
        {
            if (sID.equals(objDevice.getDeviceID()))
            {
                return objDevice;
            }
        }
        return null;
    }

    /**
     * Builds one device status with both timestamps set to the same time, a fixed printer status
     * and exactly one alert with a fixed code. Callers vary only the time, the total and the alert
     * text.
     */
    private static DS status(Date dtTime, long lTotal, String sAlert)
    {
        DS objDS = new DS();
        objDS.DCA_DATETIME = dtTime;
        objDS.DEVICE_DATETIME = dtTime;
        objDS.LATEST_TOTAL = lTotal;
        objDS.PRINTER_STATUS = 3;
        objDS.m_lstAlertInfo = new ArrayList<Alert>();
        Alert objAlert = new Alert();
        objAlert.A_CODE = 1001L;
        objAlert.A_DESC = sAlert;
        objAlert.ISLOCATION = true;
        objDS.m_lstAlertInfo.add(objAlert);
        return objDS;
    }

    @Test
    public void totalCounterEntersRangeAndAgesOut() throws Exception
    {
        SQLite_CounterHistoryManager objManager = new SQLite_CounterHistoryManager();
        // Forty days in milliseconds is 40 × 24 × 3600 × 1000 = 3,456,000,000. That exceeds
        // Integer.MAX_VALUE (2,147,483,647), so the 40L literal keeps the product in long
        // arithmetic.
        Date dtOld = new Date(System.currentTimeMillis() - 40L * 24 * 3600 * 1000);
        TC objTC = new TC();
        objTC.DCA_DATETIME = dtOld;
        objTC.DEVICE_DATETIME = dtOld;
        objTC.TOTAL = 1234L;
        objTC.TOTAL_COLOR = 34L;
        // The total 1234 is passed both as an argument and inside the TC. The device list's getTC
        // must then read back 1234.
        assertTrue(objManager.writeCntrTCData("C1", dtOld, 1234L, 0, objTC));

        DeviceCnterInfo objDevice = findDevice(objManager.getDeviceList(), "C1");
        assertNotNull(objDevice);
        assertEquals(Long.valueOf(1234L), objDevice.getTC());
        // Compares whole seconds, so the check holds even if the store drops milliseconds. For
        // example, 5,123 ms and 5,000 ms both give 5.
        assertEquals(dtOld.getTime() / 1000, objDevice.getTotalCntrHistPeriod().getStartDate().getTime() / 1000);
        assertTrue(objManager.IsDevCntrDataExist("C1", EnClassification.TotalCounter, EnProductVendor.KM));

        // Kept for 30 days: the 40-day-old row goes, and with it the device's now empty range row.
        DataType<Boolean> bNoData = new DataType<Boolean>(false);
        // The 30-day limit is below the row's 40-day age, so the row falls under the delete.
        // bNoData is an out holder that the test does not read afterwards.
        assertTrue(objManager.deleteCntrTCData("C1", 30, true, bNoData, EnProductVendor.KM));
        assertEquals(null, findDevice(objManager.getDeviceList(), "C1"));
    }

    @Test
    public void latestStatusReadsBackAndIsReplaced() throws Exception
    {
        SQLite_CounterHistoryManager objManager = new SQLite_CounterHistoryManager();
        Date dtNow = new Date();
        // Two writes for the same device and the same time. The read must return only the second
        // one (total 20, "paper jam"), so the latest status replaces the first instead of being
        // added beside it.
        assertTrue(objManager.writeDSData("S1", status(dtNow, 10L, "old jam")));
        assertTrue(objManager.writeDSData("S1", status(dtNow, 20L, "paper jam")));

        DS objRead = objManager.readDSData("S1").getDS();
        assertEquals(Long.valueOf(20L), objRead.LATEST_TOTAL);
        assertEquals(Integer.valueOf(3), objRead.PRINTER_STATUS);
        // Exactly one alert means the first write's "old jam" alert was not kept alongside the new
        // one.
        assertEquals(1, objRead.m_lstAlertInfo.size());
        assertEquals("paper jam", objRead.m_lstAlertInfo.get(0).A_DESC);
        assertEquals(Long.valueOf(1001L), objRead.m_lstAlertInfo.get(0).A_CODE);
        assertTrue(objRead.m_lstAlertInfo.get(0).ISLOCATION);
    }

    @Test
    public void statusHistoryFileDeleteRemovesStatusRows() throws Exception
    {
        SQLite_CounterHistoryManager objManager = new SQLite_CounterHistoryManager();
        Date dtNow = new Date();
        assertTrue(objManager.writeDSToDSHistory("H1", dtNow, 10L, 0, status(dtNow, 10L, "paper jam")));

        // The status history lives in STATUS_INFO, keyed by device ID.
        DataType<Boolean> bNoData = new DataType<Boolean>(false);
        // The delete takes the device entry as listed by getDeviceList, so H1 must appear in that
        // list after the history write above.
        assertTrue(objManager.deleteCounterDataFile(findDevice(objManager.getDeviceList(), "H1"), EnClassification.Alert, bNoData));
        // The database file in the counter history folder of the same root is opened directly with
        // JDBC, to check the table without going through the manager.
        String sDB = new DCAUtility().getCounterHistFolderPath(DCAUtility.DEF_LINUX_COMMON_ENV_PATH) + "/CounterHistory.db";
        try (Connection objConnect = DriverManager.getConnection("jdbc:sqlite:" + sDB);
             PreparedStatement objCount = objConnect.prepareStatement("SELECT COUNT(*) FROM STATUS_INFO WHERE DEVICE_ID = ?"))
        {
            objCount.setString(1, "H1");
            // COUNT(*) returns one row even when nothing matches, so 0 here means no STATUS_INFO
            // row for H1 is left.
            assertEquals(0, objCount.executeQuery().getInt(1));
        }
    }
}
