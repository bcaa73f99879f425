package kmbt.DCA.Task.CSRCCommMng;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import kmbt.DCA.AgentHarness;

/**
 * What the agent sends the center about the printers it finds: the two printer stand-ins found by
 * the search at start are registered at the center (temporarily, with automatic registration off),
 * and at the next start their status with the paper-jam alert of printer 1 is sent as alert data; the local requests
 * EmailManagedDeviceReg and EmailRemoveManagedDev register a device and take it off again.
 */
public class DeviceUploadToCenterTest {

    private final AgentHarness harness = new AgentHarness();

    @After
    public void stop() {
        harness.close();
    }

    private String centerFiles(String sPrefix, String sSuffix) throws Exception {
        StringBuilder sb = new StringBuilder();
        File fDir = new File(harness.center.getDataDir(), "devicedata");
        File[] arf = fDir.listFiles((d, n) -> n.contains("-" + sPrefix) && n.endsWith(sSuffix));
        if (arf != null) {
            for (File f : arf) sb.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    private int centerFileCount(String sPrefix) {
        String[] ars = new File(harness.center.getDataDir(), "devicedata").list((d, n) -> n.contains("-" + sPrefix + "-common"));
        return ars == null ? 0 : ars.length;
    }

    private static String request(int nPort, String sMethod, String sInput) throws Exception {
        return AgentHarness.request(nPort, new com.google.gson.Gson().toJson(java.util.Map.of("MethodReqString", sMethod, "InputParams", sInput)));
    }

    @Test
    public void foundPrintersTheirAlertAndManagedDeviceRequestsReachTheCenter() throws Exception {
        int nTcpPort = harness.startPrinters("<DeviceStatusCollectStartWait>0</DeviceStatusCollectStartWait>");
        harness.appSettings.put("DEV_REG_AUTO", "0");
        assertTrue(harness.start());

        File fTemporary = new File(harness.center.getDataDir(), "devices-temporary.tsv");
        String sDevices = "";
        for (int i = 0; i < 600 && !(sDevices.contains("\t127.0.0.1\t") && sDevices.contains("\t127.0.0.2\t")); i++) {
            Thread.sleep(100);
            sDevices = fTemporary.isFile() ? new String(Files.readAllBytes(fTemporary.toPath()), StandardCharsets.UTF_8) : "";
        }
        assertTrue(sDevices, sDevices.contains("\t127.0.0.1\t") && sDevices.contains("\t127.0.0.2\t"));
        // the status collection at the next start, now that the printers are known
        harness.agent.stop();
        assertTrue(harness.waitStopped(60));
        harness.agent = new kmbt.DCA.DCAChildProcessMng();
        assertTrue(harness.agent.start());
        for (int i = 0; i < 300 && !centerFiles("RegAlert", "-common.dat").contains("Paper jam"); i++) {
            Thread.sleep(100);
        }
        assertTrue(centerFiles("RegAlert", "-common.dat").contains("Paper jam"));

        // the local requests that register a managed device at the center and take it off again
        // (with automatic registration off, both go as temporary registrations)
        int nRegistrations = centerFileCount("CreateDeviceTemporary");
        String sAnswer = request(nTcpPort, "EmailManagedDeviceReg", "{\"DeviceID\":[\"A1ST0001\"],\"ErpID\":[\"\"],\"MachID\":[\"\"]}");
        assertTrue(sAnswer, sAnswer.contains("\\\"Success\\\":true"));
        assertTrue(centerFileCount("CreateDeviceTemporary") > nRegistrations);
        sAnswer = request(nTcpPort, "EmailRemoveManagedDev", "{\"DeviceID\":[\"A1ST0001\"],\"DeleteAllData\":false}");
        assertTrue(sAnswer, sAnswer.contains("\\\"Success\\\":true"));
        assertTrue(centerFiles("DeleteDeviceTemporary", "-common.dat").contains("A1ST0001"));
        sDevices = new String(Files.readAllBytes(fTemporary.toPath()), StandardCharsets.UTF_8);
        assertTrue(sDevices, !sDevices.contains("\t127.0.0.1\t") && sDevices.contains("\t127.0.0.2\t"));
    }
}
