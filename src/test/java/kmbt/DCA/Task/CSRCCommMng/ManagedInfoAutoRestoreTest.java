/*
 * The managed-info auto-restore through the agent's start against the center stand-in: the two
 * printer stand-ins found at start are registered at the center (shipped settings); with the
 * managed list emptied, the restore at AUTO_CSRC_MNG_RESTORE_TIME brings them back from the
 * center's device list.
 */
package kmbt.DCA.Task.CSRCCommMng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.After;
import org.junit.Test;

import kmbt.DCA.AgentHarness;

public class ManagedInfoAutoRestoreTest {

    private final AgentHarness harness = new AgentHarness();

    @After
    public void stop() {
        harness.close();
    }

    private static String managed(String sSql) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + AgentHarness.settingsDir() + File.separator + "ManagedDeviceInfo.db");
             Statement st = c.createStatement()) {
            if (!st.execute(sSql)) return null;
            try (ResultSet rs = st.getResultSet()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    @Test
    public void emptiedManagedListIsRestoredFromTheCenter() throws Exception {
        harness.startPrinters("");
        // the restore at the coming minute, or the one after when this one is nearly over: the
        // restore task arms itself only before the time (at 23:59 the coming minute is tomorrow's)
        while (new SimpleDateFormat("HH:mm").format(new Date()).equals("23:59")) Thread.sleep(1000);
        long lRestore = System.currentTimeMillis() + (Calendar.getInstance().get(Calendar.SECOND) < 45 ? 60000 : 120000);
        harness.appSettings.put("AUTO_CSRC_MNG_RESTORE_TIME", new SimpleDateFormat("HH:mm").format(new Date(lRestore)));
        assertTrue(harness.start());

        File fDevices = new File(harness.center.getDataDir(), "devices.tsv");
        String sDevices = "";
        for (int i = 0; i < 600 && !(sDevices.contains("\t001122334451\t") && sDevices.contains("\t001122334452\t")); i++) {
            Thread.sleep(100);
            sDevices = fDevices.isFile() ? new String(Files.readAllBytes(fDevices.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(sDevices, sDevices.contains("\t001122334451\t") && sDevices.contains("\t001122334452\t"));
        managed("DELETE FROM MANAGED_DEVICE_INFO");

        String sCount = "0";
        while (System.currentTimeMillis() < lRestore + 30000 && !sCount.equals("2")) {
            Thread.sleep(500);
            sCount = managed("SELECT COUNT(*) FROM MANAGED_DEVICE_INFO WHERE MAC_ADDRESS IN ('001122334451', '001122334452')");
        }
        assertEquals("2", sCount);
        // known only from the center until the printers are found again, with what the agent sent it
        assertEquals("3", managed("SELECT MAX(STATUS) FROM MANAGED_DEVICE_INFO"));
        assertEquals("room 1", managed("SELECT DEVICE_LOCATION FROM MANAGED_DEVICE_INFO WHERE MAC_ADDRESS = '001122334451'"));
    }
}
