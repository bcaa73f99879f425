package kmbt.DCA.Task.DeviceSearch;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.*;
import java.util.*;

import org.junit.Test;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.Common.DCAUtility;
import kmbt.stub.printer.PrinterStandIn;

public class ProbeTest {
    @Test
    public void probe() throws Exception {
        AgentHarness.settingsDir();
        int nPort;
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) { nPort = s.getLocalPort(); }
        int nTcp;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) { nTcp = s.getLocalPort(); }
        File fConfig = new File(new DCAUtility().getJarLocation(), "DCAServiceConfig.xml");
        Files.write(fConfig.toPath(), ("<CsrcDcaServiceSetting><DCAServiceSetting>"
                + "<TcpServerReceivePortNo>" + nTcp + "</TcpServerReceivePortNo>"
                + "</DCAServiceSetting></CsrcDcaServiceSetting>").getBytes(StandardCharsets.UTF_8));
        List<PrinterStandIn> lst = new ArrayList<>();
        String sDir = System.getProperty("basedir", ".") + "/stubs/kmbt/stub/printer/";
        for (int n = 1; n <= 2; n++) {
            PrinterStandIn p = new PrinterStandIn(new File(sDir + "printer" + n + ".txt"), "127.0.0." + n + "/" + nPort, "public", "dca", "authpass01", "privpass01");
            p.start(); lst.add(p);
        }
        AgentHarness h = new AgentHarness();
        AgentHarness.load("AppSetting.sql", "AppSetting.db");
        AgentHarness.load("Common.sql", "Common.db");
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + AgentHarness.settingsDir() + "/Common.db"); Statement st = c.createStatement()) {
            st.executeUpdate("UPDATE DEV_SEARCH_ADDRESS_LIST SET SNMPV1_SEARCH_PORTNO=" + nPort);
        }
        try {
            System.out.println("START " + h.start());
            Thread.sleep(40000);
            System.out.println("ISSRCH " + AgentHarness.request(nTcp, "{\"MethodReqString\":\"IsDeviceSearching\",\"InputParams\":\"\"}"));
        } finally {
            h.close();
            fConfig.delete();
            for (PrinterStandIn p : lst) p.stop();
            System.out.println("ROOT " + new File(AgentHarness.settingsDir()).getParent());
        }
    }
}
