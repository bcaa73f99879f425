/*
 * SnmpCommunication against a stand-in printer (PrinterStandIn, SNMPv1) whose table holds a
 * sibling subtree next to the one walked: a walk stays inside its subtree, and a refused second
 * open keeps the live session. Two SNMPv3 broadcast searches on one session each list only the
 * printer they asked.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.security.AuthHMAC192SHA256;
import org.snmp4j.security.PrivAES128;

import kmbt.csrc.dca.DevicePlugin.Exception.DPIsAlreadyOpenException;
import kmbt.csrc.dca.DevicePlugin.Logging.LogsOff;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPDeviceAddress;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsBroadcastSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsDeviceSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;
import kmbt.stub.printer.PrinterStandIn;

public class SnmpCommunicationTest
{
	/** prtMarkerLifeCount's table; the stand-in also serves the sibling 1.3.6.1.2.1.43.100. */
	private static final String MARKER_OID = "1.3.6.1.2.1.43.10";

	private static PrinterStandIn s_objPrinter;
	private static File s_objTable;
	private static InetAddress s_objLocal;
	private static int s_nPort;

	private SnmpCommunication m_objSnmp;

	@BeforeClass
	public static void start() throws Exception
	{
		File objTmp = Files.createTempDirectory("snmp").toFile();
		LogsOff.configure();

		// One MIB-II sysDescr row for the get test, one row under 43.10, and one under 43.100,
		// whose last arc "100" starts with "10", so a walk that judged its subtree by string
		// prefix would take it in.
		File objTable = s_objTable = new File(objTmp, "printer.txt");
		Files.write(objTable.toPath(), ("1.3.6.1.2.1.1.1.0 s Walk MFP\n"
				+ "1.3.6.1.2.1.43.10.2.1.4.1.1 c 100\n"
				+ "1.3.6.1.2.1.43.100.1.0 i 7\n").getBytes("UTF-8"));
		s_objLocal = InetAddress.getByName("127.0.0.1");
		try (DatagramSocket objSocket = new DatagramSocket(0, s_objLocal)) {
			s_nPort = objSocket.getLocalPort();
		}
		s_objPrinter = new PrinterStandIn(objTable, "127.0.0.1/" + s_nPort, "public", null, null, null);
		s_objPrinter.start();
	}

	@AfterClass
	public static void stop()
	{
		if (s_objPrinter != null) {
			s_objPrinter.stop();
		}
	}

	@Before
	public void open() throws Exception
	{
		m_objSnmp = new SnmpCommunication();
		m_objSnmp.open(s_objLocal, 0);
	}

	@After
	public void close()
	{
		m_objSnmp.close();
	}

	private static clsDeviceSetting device()
	{
		clsDeviceSetting objDevice = new clsDeviceSetting();
		objDevice.setIPAddress(s_objLocal);
		objDevice.setPortNumber(s_nPort);
		return objDevice;
	}

	private static clsSNMPv1Setting v1()
	{
		clsSNMPv1Setting objSetting = new clsSNMPv1Setting();
		objSetting.setCommunityName("public");
		objSetting.setTimeout(2000);
		return objSetting;
	}

	@Test
	public void walkStopsAtSiblingWhoseLastArcOnlyStartsWithTheBase() throws Exception
	{
		// The "w" prefix asks for a walk of the marker table; its answer is one binding whose
		// value is the list of rows, and only the 43.10 row may be in it.
		List<clsSNMPVariableBinding> lstRet = m_objSnmp.getDeviceInfo(device(), v1(), "w" + MARKER_OID, 0);

		assertNotNull(lstRet);
		assertEquals(1, lstRet.size());
		@SuppressWarnings("unchecked")
		List<clsSNMPVariableBinding> lstRows = (List<clsSNMPVariableBinding>) lstRet.get(0).getValue();
		assertEquals(1, lstRows.size());
		assertEquals("1.3.6.1.2.1.43.10.2.1.4.1.1", lstRows.get(0).getOID());
	}

	@Test
	public void secondOpenIsRefusedAndKeepsTheSession() throws Exception
	{
		try {
			// Opening a session that is already open must throw; the get after it checks that the
			// first socket still works.
			m_objSnmp.open(s_objLocal, 0);
			fail("second open accepted");
		} catch (DPIsAlreadyOpenException ex) {
			// refused, as it should be
		}

		List<clsSNMPVariableBinding> lstRet = m_objSnmp.getDeviceInfo(device(), v1(), "g1.3.6.1.2.1.1.1.0", 0);
		assertNotNull(lstRet);
		assertEquals("Walk MFP", lstRet.get(0).getValue().toString());
	}

	private static clsSNMPv3Setting v3()
	{
		clsSNMPv3Setting objSetting = new clsSNMPv3Setting();
		objSetting.setSecurityName("dca");
		objSetting.setSecurityLevel(3);
		objSetting.setAuthProtocol(AuthHMAC192SHA256.ID);
		objSetting.setAuthPassphrase("authpass01");
		objSetting.setPrivProtocol(PrivAES128.ID);
		objSetting.setPrivPassphrase("privpass01");
		// the printer's report to the engine discovery is taken as its answer
		objSetting.setTimeout(1000);
		objSetting.setRetryCount(1);
		return objSetting;
	}

	private List<String> searchV3Broadcast(String sAddress, int nWaitSeconds) throws Exception
	{
		clsBroadcastSetting objSetting = new clsBroadcastSetting();
		objSetting.setAddress((Inet4Address) InetAddress.getByName(sAddress));
		objSetting.setPortNumber(s_nPort);
		List<String> lstRet = new ArrayList<String>();
		List<clsSNMPDeviceAddress> lstFound = m_objSnmp.searchDevice(objSetting, v3(), nWaitSeconds);
		if (lstFound != null) {
			for (clsSNMPDeviceAddress objFound : new ArrayList<clsSNMPDeviceAddress>(lstFound)) {
				lstRet.add(objFound.getIPAddress().getHostAddress());
			}
		}
		return lstRet;
	}

	/**
	 * A printer that answers late: datagrams sent to sAddress at the test port reach the printer on
	 * 127.0.0.nPrinter nDelayMillis later, and its answers come back from sAddress. Closing the
	 * returned socket ends it.
	 */
	private static DatagramSocket slowPrinter(String sAddress, final int nPrinter, final long nDelayMillis) throws Exception
	{
		// objFront takes the search at sAddress on the test port; objBack, on a free loopback
		// port, talks to the printer.
		final DatagramSocket objFront = new DatagramSocket(s_nPort, InetAddress.getByName(sAddress));
		final DatagramSocket objBack = new DatagramSocket(0, s_objLocal);
		// A one-element array lets both threads share the asker; only the latest sender is kept,
		// so every answer goes back to it.
		final SocketAddress[] aryAsker = new SocketAddress[1];
		Thread objOut = new Thread() {
			@Override
			public void run() {
				try {
					while (true) {
						DatagramPacket objPacket = new DatagramPacket(new byte[65535], 65535);
						objFront.receive(objPacket);
						aryAsker[0] = objPacket.getSocketAddress();
						// The sleep holds each datagram in turn, so delays add up when several
						// arrive together.
						Thread.sleep(nDelayMillis);
						objBack.send(new DatagramPacket(objPacket.getData(), objPacket.getLength(),
								InetAddress.getByName("127.0.0." + nPrinter), s_nPort));
					}
				} catch (Exception ex) {
					// Closing objFront makes receive throw here; closing objBack then ends objIn
					// the same way.
					objBack.close();
				}
			}
		};
		Thread objIn = new Thread() {
			@Override
			public void run() {
				try {
					while (true) {
						DatagramPacket objPacket = new DatagramPacket(new byte[65535], 65535);
						objBack.receive(objPacket);
						// Sent from objFront, so the answer's source is sAddress, not the
						// printer's own address.
						objFront.send(new DatagramPacket(objPacket.getData(), objPacket.getLength(), aryAsker[0]));
					}
				} catch (Exception ex) {
					// closed
				}
			}
		};
		objOut.setDaemon(true);
		objIn.setDaemon(true);
		objOut.start();
		objIn.start();
		return objFront;
	}

	@Test
	public void twoSnmpv3BroadcastSearchesAtOnceEachListOnlyTheirPrinter() throws Exception
	{
		List<PrinterStandIn> lstPrinters = new ArrayList<PrinterStandIn>();
		for (int n = 3; n <= 4; n++) {
			lstPrinters.add(new PrinterStandIn(s_objTable, "127.0.0." + n + "/" + s_nPort, "public", "dca", "authpass01",
					"privpass01"));
		}
		DatagramSocket objSlow = null;
		try {
			for (PrinterStandIn objPrinter : lstPrinters) {
				objPrinter.start();
			}
			// printer 3, answering 0.7 s late on 127.0.0.5, is still being searched when the second
			// search starts
			objSlow = slowPrinter("127.0.0.5", 3, 700);
			// The session is given v3() through setUSM before either search runs.
			m_objSnmp.setUSM(v3());
			final List<String> lstFirst = new ArrayList<String>();
			// An exception in the first thread would not fail the test by itself, so it is kept
			// here and thrown after the join.
			final Exception[] aryFailure = new Exception[1];
			Thread objFirst = new Thread() {
				@Override
				public void run() {
					try {
						lstFirst.addAll(searchV3Broadcast("127.0.0.5", 2));
					} catch (Exception ex) {
						aryFailure[0] = ex;
					}
				}
			};
			objFirst.start();
			// 200 ms in, the first search (waiting 2 s) is still running when the second (waiting
			// 1 s) starts on the same session.
			Thread.sleep(200);
			List<String> lstSecond = searchV3Broadcast("127.0.0.4", 1);
			// join also makes lstFirst's contents visible to this thread before they are read.
			objFirst.join();

			if (aryFailure[0] != null) {
				throw aryFailure[0];
			}
			assertFalse(lstFirst.isEmpty());
			assertFalse(lstSecond.isEmpty());
			for (String sFound : lstFirst) {
				assertEquals(lstFirst.toString(), "127.0.0.5", sFound);
			}
			for (String sFound : lstSecond) {
				assertEquals(lstSecond.toString(), "127.0.0.4", sFound);
			}
		} finally {
			if (objSlow != null) {
				objSlow.close();
			}
			for (PrinterStandIn objPrinter : lstPrinters) {
				objPrinter.stop();
			}
		}
	}
}
