/*
 * OperationHistory.db: an operation written on a fresh folder is stored as one history row, and
 * the delete by date removes the rows before the given date. A null record in a list is skipped,
 * and a device without serial number is stored with empty text.
 */
package kmbt.DCA.SQLite.OperationHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.OperationHistory.DeviceInformation;
import kmbt.DCA.File.OperationHistory.DeviceList;
import kmbt.DCA.File.OperationHistory.EnHistContent;
import kmbt.DCA.File.OperationHistory.EnResult;
import kmbt.DCA.File.OperationHistory.OperationInfo;

public class SQLite_OperationHistoryManagerTest
{
    /**
     * Path of the database file, set once in the class setup after the root is redirected, because
     * the folder depends on the property.
     */
    private static File m_objDB;

    @BeforeClass
    public static void redirectRoot() throws Exception
    {
        // One fresh settings root per test JVM (DCAUtility reads it from this property); never /etc.
        if (System.getProperty("dca.linux.common.env.path") == null)
        {
            System.setProperty("dca.linux.common.env.path", Files.createTempDirectory("dca-sqlite").toString());
        }
        assumeTrue(System.getProperty("dca.linux.common.env.path").equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
        // Derived only after the assumption has passed, so it always points into the redirected
        // root.
        m_objDB = new File(new DCAUtility().getOperationHistDirectory(DCAUtility.DEF_LINUX_COMMON_ENV_PATH), "OperationHistory.db");
    }

    /** Reads "content/result/error" of every history row, oldest first. */
    private static String readRows() throws Exception
    {
        // Each row becomes "content/result/error;" from the stored integer columns. For example,
        // indexes 2 and 1 with error 15203 give "2/1/15203;", and an empty table gives "".
        StringBuilder sbRows = new StringBuilder();
        try (Connection objConnect = DriverManager.getConnection("jdbc:sqlite:" + m_objDB.getPath());
             ResultSet objRows = objConnect.createStatement().executeQuery(
                     "SELECT HIST_CONTENT, RESULT, ERR_CODE FROM OPE_HISTORY_INFO ORDER BY HIST_ID"))
        {
            while (objRows.next())
            {
                // JDBC getInt returns 0 for SQL NULL, so a row stored without an error code reads
                // as 0, just like an explicit 0.
                sbRows.append(objRows.getInt(1)).append('/').append(objRows.getInt(2)).append('/').append(objRows.getInt(3)).append(';');
            }
        }
        return sbRows.toString();
    }

    @Test
    public void operationIsStoredAndDeletedByDate() throws Exception
    {
        SQLite_OperationHistoryManager objManager = new SQLite_OperationHistoryManager();
        OperationInfo objInfo = new OperationInfo();
        // Ten days is 10 × 24 × 3600 × 1000 = 864,000,000 ms. The 10L literal makes the product a
        // long.
        objInfo.setStartTime(new Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000));
        objInfo.setEndTime(objInfo.getStartTime());
        objInfo.setContent(EnHistContent.ServiceStart);
        objInfo.setOperResult(EnResult.Fail);
        objInfo.setErrorCode(15203);
        assertTrue(objManager.writeOperationHistData(objInfo));
        // The expected text is built from the enums' indexes instead of literal numbers, so it
        // follows any change of the index values.
        assertEquals(EnHistContent.ServiceStart.getIndex() + "/" + EnResult.Fail.getIndex() + "/15203;", readRows());

        // With the current time as the cutoff, the ten-day-old row falls before it, leaving the
        // table empty.
        assertTrue(objManager.deleteOperationHistoryData(new Date()));
        assertEquals("", readRows());
    }

    /** Leaves no history row to the next case. */
    @After
    public void deleteRows()
    {
        // Runs after every case with the current time as cutoff. Every case writes rows dated ten
        // days back, so all of them fall before it; the result is ignored.
        new SQLite_OperationHistoryManager().deleteOperationHistoryData(new Date());
    }

    /** An operation ten days old, as the cases below write it. */
    private static OperationInfo oldOperation()
    {
        OperationInfo objInfo = new OperationInfo();
        // Dated ten days back so the @After delete, which cuts off at the current time, removes
        // it.
        objInfo.setStartTime(new Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000));
        objInfo.setEndTime(objInfo.getStartTime());
        objInfo.setContent(EnHistContent.ServiceStart);
        objInfo.setOperResult(EnResult.Success);
        return objInfo;
    }

    @Test
    public void nullRecordInListIsSkipped() throws Exception
    {
        SQLite_OperationHistoryManager objManager = new SQLite_OperationHistoryManager();
        // Arrays.asList permits a null element. The write must still succeed and store only the
        // one non-null record.
        assertTrue(objManager.writeOperationHistData(Arrays.asList(oldOperation(), null)));
        // No error code was set on the record, so the row's error column reads as 0.
        assertEquals(EnHistContent.ServiceStart.getIndex() + "/" + EnResult.Success.getIndex() + "/0;", readRows());
    }

    @Test
    public void deviceWithoutSerialNumberIsStoredEmpty() throws Exception
    {
        SQLite_OperationHistoryManager objManager = new SQLite_OperationHistoryManager();
        OperationInfo objInfo = oldOperation();
        DeviceInformation objDevice = new DeviceInformation();
        objDevice.setDeviceID("DEV1");
        // An explicit null serial number must be stored as empty text. getString would return null
        // for SQL NULL and fail the equals check below.
        objDevice.setSerialNum(null);
        objInfo.setDeviceList(new DeviceList());
        objInfo.getDeviceList().getDeviceInformation().add(objDevice);
        assertTrue(objManager.writeOperationHistData(objInfo));
        try (Connection objConnect = DriverManager.getConnection("jdbc:sqlite:" + m_objDB.getPath());
             ResultSet objRows = objConnect.createStatement().executeQuery(
                     "SELECT SERIAL_NUMBER FROM OPE_HISTORY_DETAIL_INFO WHERE DEVICE_ID = 'DEV1'"))
        {
            // At least one detail row must exist for DEV1 before its serial number is read.
            assertTrue(objRows.next());
            assertEquals("", objRows.getString(1));
        }
    }
}
