/*
 * The device plugin against two stand-in printers (stubs/kmbt/stub/printer) on 127.0.0.1 and
 * 127.0.0.2, one port: initialized on the shipped product files, it finds them by unicast and by
 * broadcast and reads device info, status and counters, over SNMPv1 and SNMPv3; a device that
 * does not answer (wrong community) is reported as not found.
 */
package kmbt.csrc.dca.DevicePlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.security.AuthHMAC192SHA256;
import org.snmp4j.security.PrivAES128;

import kmbt.DCA.Common.DCAUtility;
import kmbt.csrc.dca.DevicePlugin.Data.clsCSRCDataDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsCSRCDataDeviceStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceBasicData;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceCounterInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceInfo;
import kmbt.csrc.dca.DevicePlugin.Data.clsDeviceStatusInfo;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceInfoItemID;
import kmbt.csrc.dca.DevicePlugin.Enumerates.enumCSRCDataDeviceStatusItemID;
import kmbt.csrc.dca.DevicePlugin.Exception.DPException;
import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceEvent;
import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceListener;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsProductsInfo;
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterData;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;
import kmbt.stub.printer.PrinterStandIn;

public class CSRCDevicePluginTest {

	/**
	 * Folder of the shipped table files; the basedir property lets a build run the test from
	 * another working directory, and the current directory is used when it is unset.
	 */
	private static final String PRINTERS = System.getProperty("basedir", ".") + "/stubs/kmbt/stub/printer/";
	/**
	 * One port for every agent and every request, so the searched address range and the broadcast
	 * target alone decide which agents answer.
	 */
	private static int s_nPort;
	/**
	 * Only the shared agents built in start; agents made by printer are not added here and each
	 * test that makes one stops it in a finally block.
	 */
	private static List<PrinterStandIn> s_lstPrinters = new ArrayList<PrinterStandIn>();
	private static CSRCDevicePlugin s_objPlugin;
	/**
	 * Temporary directory for the logging configuration, the plugin's directories, the per-test
	 * tables and the third-party catalog database.
	 */
	private static File s_objTmp;

	@BeforeClass
	public static void start() throws Exception {
		s_nPort = freePort();
		// Agent n reads printerN.txt and listens on 127.0.0.n; each accepts community public and
		// the SNMPv3 user dca with the two passphrases that v3 also uses.
		for (int n = 1; n <= 2; n++) {
			s_lstPrinters.add(new PrinterStandIn(new File(PRINTERS + "printer" + n + ".txt"), "127.0.0." + n + "/" + s_nPort,
					"public", "dca", "authpass01", "privpass01"));
		}
		// All agents are started before the plugin is initialized, so the first test finds them
		// answering.
		for (PrinterStandIn objPrinter : s_lstPrinters) {
			objPrinter.start();
		}

		// The agent passes the fixed port 80 for the plugin's own socket; the property points it
		// elsewhere (the per-call SNMPv3 channels must still get ports of their own).
		System.setProperty("snmp4j.listenAddress", "udp:0.0.0.0/" + freePort());
		// A log4j2 configuration whose root level is off keeps the run silent; the same file path
		// is passed twice to initialize, as is the temporary directory.
		s_objTmp = Files.createTempDirectory("dp").toFile();
		File objLogConfig = new File(s_objTmp, "log4j2.xml");
		Files.write(objLogConfig.toPath(),
				"<Configuration><Loggers><Root level=\"off\"/></Loggers></Configuration>".getBytes("UTF-8"));
		s_objPlugin = new CSRCDevicePlugin();
		// Product files come from ProductsPluginFiles under the working directory, the folder
		// ProductsPluginTest also opens.
		s_objPlugin.initialize(new File("ProductsPluginFiles").getAbsolutePath(), DCAUtility.DEF_DPPORTNO, objLogConfig.getPath(),
				objLogConfig.getPath(), s_objTmp.getPath(), s_objTmp.getPath());
	}

	@AfterClass
	public static void stop() throws Exception {
		// System properties are JVM-wide, so clearing this one keeps later test classes in the
		// same run from inheriting the redirected listen address.
		System.clearProperty("snmp4j.listenAddress");
		// a search thread may still be winding down after its last event: the plugin then answers "Now processing"
		for (int i = 0; ; i++) {
			try {
				s_objPlugin.uninitialize();
				break;
			} catch (DPException ex) {
				// Counting from 0, the 51st failed try rethrows; with 200 ms between tries that
				// allows about ten seconds for the search thread to finish.
				if (i == 50) throw ex;
				Thread.sleep(200);
			}
		}
		// Shared agents stop only after the plugin has been uninitialized.
		for (PrinterStandIn objPrinter : s_lstPrinters) {
			objPrinter.stop();
		}
	}

	private static int freePort() throws Exception {
		try (DatagramSocket objSocket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			return objSocket.getLocalPort();
		}
	}

	/**
	 * Community public, the one every agent was given.
	 */
	private static clsSNMPSetting v1() {
		return v1("public");
	}

	/**
	 * A 1000 ms timeout with one retry keeps requests to an address that never answers short,
	 * which the searched ranges and the wrong-community test depend on.
	 */
	private static clsSNMPSetting v1(String sCommunity) {
		clsSNMPv1Setting objSetting = new clsSNMPv1Setting();
		objSetting.setCommunityName(sCommunity);
		objSetting.setTimeout(1000);
		objSetting.setRetryCount(1);
		return objSetting;
	}

	/**
	 * Security level 3 is authPriv: HMAC-192 SHA-256 authentication and AES-128 privacy, with the
	 * user name and passphrases every agent was given.
	 */
	private static clsSNMPSetting v3() {
		clsSNMPv3Setting objSetting = new clsSNMPv3Setting();
		objSetting.setSecurityName("dca");
		objSetting.setSecurityLevel(3);
		objSetting.setAuthProtocol(AuthHMAC192SHA256.ID);
		objSetting.setAuthPassphrase("authpass01");
		objSetting.setPrivProtocol(PrivAES128.ID);
		objSetting.setPrivPassphrase("privpass01");
		objSetting.setTimeout(1000);
		objSetting.setRetryCount(1);
		return objSetting;
	}

	@Test
	public void findsPrintersByUnicastAndBroadcast() throws Exception {
		List<clsDeviceBasicData> lstFound = s_objPlugin.searchDeviceUnicast(
				(Inet4Address) InetAddress.getByName("127.0.0.1"), (Inet4Address) InetAddress.getByName("127.0.0.3"),
				s_nPort, v1(), 2);
		assertEquals(2, lstFound.size());
		// Broadcast searches run as the agent runs them: started, then reported to a listener.
		final List<clsDeviceBasicData> lstBroadcast = new ArrayList<clsDeviceBasicData>();
		final CountDownLatch objDone = new CountDownLatch(1);
		s_objPlugin.startSearchDeviceBroadcast((Inet4Address) InetAddress.getByName("127.0.0.2"), s_nPort, v1(), 1,
				new clsSearchDeviceListener() {
					@Override
					public void onResponse(clsSearchDeviceEvent objEvent) {
						// Only a finished event that carries data adds to the list and releases
						// the latch; progress events are ignored, and a finished event without
						// data leaves the wait to time out after ten seconds.
						if (objEvent.isFinished() && objEvent.getDeviceBasicData() != null) {
							lstBroadcast.addAll(objEvent.getDeviceBasicData());
							objDone.countDown();
						}
					}
				});
		assertTrue(objDone.await(10, TimeUnit.SECONDS));
		assertEquals(1, lstBroadcast.size());
		assertEquals("127.0.0.2", lstBroadcast.get(0).getIPAddress().getHostAddress());
		assertEquals(s_nPort, lstBroadcast.get(0).getPort());
	}

	@Test
	public void readsDeviceInfoStatusAndCounters() throws Exception {
		// The same three reads run once over SNMPv1 and once over SNMPv3, and both must produce
		// identical values from printer1.txt.
		for (clsSNMPSetting objSetting : new clsSNMPSetting[] { v1(), v3() }) {
			InetAddress objAddress = InetAddress.getByName("127.0.0.1");
			clsDeviceInfo objInfo = s_objPlugin.getDeviceInfo(objAddress, s_nPort, objSetting, false);
			// Items are keyed by ID so the checks do not depend on the order the plugin lists
			// them; a repeated ID keeps its last value.
			Map<enumCSRCDataDeviceInfoItemID, Object> mapInfo = new EnumMap<>(enumCSRCDataDeviceInfoItemID.class);
			for (clsCSRCDataDeviceInfo objItem : objInfo.getCSRCDataDeviceInfo()) {
				mapInfo.put(objItem.getItemID(), objItem.getValueObject());
			}
			assertEquals("A1ST0001", mapInfo.get(enumCSRCDataDeviceInfoItemID.SERIAL_NO).toString());
			assertEquals("9001", mapInfo.get(enumCSRCDataDeviceInfoItemID.PRODUCT_ID).toString());
			assertEquals(500L, mapInfo.get(enumCSRCDataDeviceInfoItemID.LATEST_TOTAL));
			// Upper-casing makes the check independent of the letter case the plugin uses for the
			// hex MAC.
			assertEquals("001122334451", objInfo.getMACAddress().toUpperCase());
			assertEquals("printer-1", objInfo.getName());

			// The MAC read just above is passed back into the status and counter reads.
			clsDeviceStatusInfo objStatus = s_objPlugin.getDeviceStatusInfo(objAddress, s_nPort, objSetting,
					objInfo.getMACAddress(), false);
			Map<enumCSRCDataDeviceStatusItemID, Object> mapStatus = new EnumMap<>(enumCSRCDataDeviceStatusItemID.class);
			for (clsCSRCDataDeviceStatusInfo objItem : objStatus.getCSRCDataStatusBasicInfo()) {
				mapStatus.put(objItem.getItemID(), objItem.getValueObject());
			}
			assertEquals(500L, mapStatus.get(enumCSRCDataDeviceStatusItemID.LATEST_TOTAL));
			assertNotNull(mapStatus.get(enumCSRCDataDeviceStatusItemID.PRINTER_STATUS));
			// printer1.txt holds exactly one alert, whose location reads back as 1301.
			assertEquals(1, objStatus.getCSRCDataStatusAlertInfo().size());
			assertEquals("1301", objStatus.getCSRCDataStatusAlertInfo().get(0).getLocation().getValueString());

			clsDeviceCounterInfo objCounter = s_objPlugin.getDeviceCounterInfo(objAddress, s_nPort, objSetting,
					objInfo.getMACAddress(), false);
			Map<enumTotalCounterDataType, Object> mapCounter = new EnumMap<>(enumTotalCounterDataType.class);
			for (clsTotalCounterData objItem : objCounter.getCounterInfo().getTotalCounter()) {
				mapCounter.put(objItem.getCounterType(), objItem.getCounter());
			}
			// Counters are compared as text, so the check holds whatever numeric type getCounter
			// returns.
			assertEquals("500", mapCounter.get(enumTotalCounterDataType.Total).toString());
			assertEquals("230", mapCounter.get(enumTotalCounterDataType.Copy_Total).toString());
		}
	}

	@Test
	public void supportCounterInfoFromTheSysObjectIDAlone() throws Exception {
		// as the old-data repair asks, with no device and no serial number
		String sOID = "1.3.6.1.4.1.18334.1.1.1.2.1.9001";
		// No device is contacted: support is looked up from printer 1's model sysObjectID alone,
		// and the result maps each requested OID to a comma-separated string.
		assertEquals("1,2,4,5,6,7", s_objPlugin.getSupportCounterInfo(List.of(sOID)).get(sOID));
	}

	@Test
	public void wrongCommunityIsDeviceNotFound() throws Exception {
		try {
			// Community private matches no agent, so the request goes unanswered until the timeout
			// and retry run out; the expected code is the one the plugin reports for that case.
			s_objPlugin.getDeviceInfo(InetAddress.getByName("127.0.0.1"), s_nPort, v1("private"), false);
			fail();
		} catch (DPException ex) {
			assertEquals(67586, ex.getErrorCode());
		}
	}

	/** A printer of its own on 127.0.0.n (outside the searched range), from a table file written here. */
	private static PrinterStandIn printer(int n, String sTable) throws Exception {
		// The table is written into the temporary directory, apart from the shipped tables under
		// PRINTERS.
		File objTable = new File(s_objTmp, "printer" + n + ".txt");
		Files.write(objTable.toPath(), sTable.getBytes("UTF-8"));
		// Same port and credentials as the shared agents, so v1() and v3() reach it; the returned
		// agent is already running and the caller must stop it.
		PrinterStandIn objPrinter = new PrinterStandIn(objTable, "127.0.0." + n + "/" + s_nPort, "public", "dca",
				"authpass01", "privpass01");
		objPrinter.start();
		return objPrinter;
	}

	@Test
	public void findsPrinterByAsyncBroadcastOverSnmpv3() throws Exception {
		final List<clsDeviceBasicData> lstFound = new ArrayList<clsDeviceBasicData>();
		final CountDownLatch objDone = new CountDownLatch(1);
		s_objPlugin.startSearchDeviceBroadcast((Inet4Address) InetAddress.getByName("127.0.0.2"), s_nPort, v3(), 2,
				new clsSearchDeviceListener() {
					@Override
					public void onResponse(clsSearchDeviceEvent objEvent) {
						// Here the latch is released on the final event at 100 percent whether or
						// not it carries data, so an empty result fails the size check below
						// rather than the wait.
						if (objEvent.isFinished() && objEvent.getProgress() == 100) {
							if (objEvent.getDeviceBasicData() != null) {
								lstFound.addAll(objEvent.getDeviceBasicData());
							}
							objDone.countDown();
						}
					}
				});
		assertTrue(objDone.await(10, TimeUnit.SECONDS));
		// (the same printer may be listed more than once)
		assertTrue(lstFound.size() > 0);
		// Every entry, repeats included, must come from 127.0.0.2.
		for (clsDeviceBasicData objFound : lstFound) {
			assertEquals("127.0.0.2", objFound.getIPAddress().getHostAddress());
		}
	}

	@Test
	public void findsPrintersByAsyncUnicastOverSnmpv3() throws Exception {
		final List<clsDeviceBasicData> lstFound = new ArrayList<clsDeviceBasicData>();
		final CountDownLatch objDone = new CountDownLatch(1);
		s_objPlugin.startSearchDeviceUnicast((Inet4Address) InetAddress.getByName("127.0.0.1"),
				(Inet4Address) InetAddress.getByName("127.0.0.2"), s_nPort, v3(), 3,
				new clsSearchDeviceListener() {
					@Override
					public void onResponse(clsSearchDeviceEvent objEvent) {
						if (objEvent.isFinished() && objEvent.getProgress() == 100) {
							if (objEvent.getDeviceBasicData() != null) {
								lstFound.addAll(objEvent.getDeviceBasicData());
							}
							objDone.countDown();
						}
					}
				});
		assertTrue(objDone.await(10, TimeUnit.SECONDS));
		List<String> lstAddresses = new ArrayList<String>();
		for (clsDeviceBasicData objFound : lstFound) {
			lstAddresses.add(objFound.getIPAddress().getHostAddress());
		}
		// The message shows the addresses found when one is missing.
		assertTrue(lstAddresses.toString(), lstAddresses.contains("127.0.0.1"));
		assertTrue(lstAddresses.toString(), lstAddresses.contains("127.0.0.2"));
	}

	@Test
	public void productsInfoOfAThirdPartyPrinter() throws Exception {
		// the third-party catalog as the agent downloads it: one product for the printer's sysObjectID
		try (Connection objDB = DriverManager.getConnection("jdbc:sqlite:" + new File(s_objTmp, "ThirdDeviceProductInfo.db"));
				Statement objStmt = objDB.createStatement()) {
			// PRODUCT_INFO and CNV_PRODUCT_MACHINE get one row each below, while MIB_OIDMAP is
			// created but stays empty.
			objStmt.executeUpdate("CREATE TABLE PRODUCT_INFO(PRODUCT_ID TEXT PRIMARY KEY NOT NULL, NAME TEXT, VERSION TEXT,"
					+ " MANUFACTURE TEXT, KMIF_CODE INTEGER, USE_SN INTEGER NOT NULL, CODE_NAME TEXT, BASE_MODEL_NAME TEXT NOT NULL,"
					+ " FW_VERSION INTEGER, THIRD_DEVICE_TYPE INTEGER, CUSTOM_OID INTEGER NOT NULL)");
			objStmt.executeUpdate("CREATE TABLE CNV_PRODUCT_MACHINE(PRODUCT_ID TEXT NOT NULL, PRODUCT_CODE TEXT NOT NULL)");
			objStmt.executeUpdate("CREATE TABLE MIB_OIDMAP(PRODUCT_ID TEXT NOT NULL, DATA_TYPE INTEGER NOT NULL,"
					+ " DATA_ITEM INTEGER NOT NULL, OID TEXT, MEMO TEXT)");
			objStmt.executeUpdate("INSERT INTO PRODUCT_INFO VALUES('100002', 'Other Printer 20', '1', 'Other Maker', 0, 1,"
					+ " 'OP20', 'Other Printer', 0, 0, 0)");
			// Links product ID 100002 to the sysObjectID that the agent below reports.
			objStmt.executeUpdate("INSERT INTO CNV_PRODUCT_MACHINE VALUES('100002', '1.3.6.1.4.1.99999.1.2.20')");
		}
		PrinterStandIn objPrinter = printer(5, "1.3.6.1.2.1.1.1.0 s Other Printer 20\n"
				+ "1.3.6.1.2.1.1.2.0 o 1.3.6.1.4.1.99999.1.2.20\n"
				+ "1.3.6.1.2.1.25.3.2.1.2.1 o 1.3.6.1.2.1.25.3.1.5\n"
				+ "1.3.6.1.2.1.43.5.1.1.17.1 s OP20-0001\n");
		try {
			// as the old-data repair asks for an unmanaged printer: product ID "-1", third-party support on
			clsProductsInfo objInfo = s_objPlugin.getProductsInfo(InetAddress.getByName("127.0.0.5"), s_nPort, v1(),
					"1.3.6.1.4.1.99999.1.2.20", "-1", "OP20-0001", true);
			assertEquals("Other Printer 20", objInfo.getProductName());
			assertEquals("Other Maker", objInfo.getManufacture());
		} finally {
			objPrinter.stop();
		}
	}

	@Test
	public void colorTotalOfAPrinterWithoutTotalIsUnknown() throws Exception {
		// printer 1's model, but only the black counters answer: no Total, black 110 + 130
		PrinterStandIn objPrinter = printer(6, "1.3.6.1.2.1.1.1.0 s Standin MFP\n"
				+ "1.3.6.1.2.1.1.2.0 o 1.3.6.1.4.1.18334.1.1.1.2.1.9001\n"
				+ "1.3.6.1.2.1.1.5.0 s printer-6\n"
				+ "1.3.6.1.2.1.2.2.1.6.1 x 00:11:22:33:44:56\n"
				+ "1.3.6.1.2.1.25.3.2.1.2.1 o 1.3.6.1.2.1.25.3.1.5\n"
				+ "1.3.6.1.2.1.25.3.2.1.5.1 i 2\n"
				+ "1.3.6.1.2.1.43.5.1.1.17.1 s A1ST0006\n"
				+ "1.3.6.1.4.1.18334.1.1.1.99.1.1.2.1 c 110\n"
				+ "1.3.6.1.4.1.18334.1.1.1.99.1.1.2.3 c 130\n");
		try {
			// Status is read with the MAC from the table and with no getDeviceInfo call first.
			clsDeviceStatusInfo objStatus = s_objPlugin.getDeviceStatusInfo(InetAddress.getByName("127.0.0.6"), s_nPort,
					v1(), "001122334456", false);
			Map<enumCSRCDataDeviceStatusItemID, Object> mapStatus = new EnumMap<>(enumCSRCDataDeviceStatusItemID.class);
			for (clsCSRCDataDeviceStatusInfo objItem : objStatus.getCSRCDataStatusBasicInfo()) {
				mapStatus.put(objItem.getItemID(), objItem.getValueObject());
			}
			// With no Total answering, the total is -1; black is 110 + 130 = 240, yet the color
			// total stays -1 as well.
			assertEquals(-1L, mapStatus.get(enumCSRCDataDeviceStatusItemID.LATEST_TOTAL));
			assertEquals(240L, mapStatus.get(enumCSRCDataDeviceStatusItemID.LATEST_BLACK_TOTAL));
			assertEquals(-1L, mapStatus.get(enumCSRCDataDeviceStatusItemID.LATEST_COLOR_TOTAL));
		} finally {
			objPrinter.stop();
		}
	}

	@Test
	public void ipAddressOfAKipPrinterAddressedByName() throws Exception {
		PrinterStandIn objPrinter = printer(7, "1.3.6.1.2.1.1.1.0 s KIP 770\n"
				+ "1.3.6.1.2.1.1.2.0 o 1.3.6.1.4.1.21687.1.1\n"
				+ "1.3.6.1.2.1.1.5.0 s printer-7\n"
				+ "1.3.6.1.2.1.2.2.1.6.1 x 00:11:22:33:44:57\n"
				+ "1.3.6.1.4.1.21687.1.1.1.13.1.1.2.1 s SerialNumber\n"
				+ "1.3.6.1.4.1.21687.1.1.1.13.1.1.3.1 s 1330007\n"
				+ "1.3.6.1.4.1.21687.1.1.1.99.1.1.2.1 c 700\n"
				+ "1.3.6.1.4.1.21687.1.1.1.99.1.1.3.1 i 1\n");
		try {
			// an address that carries its host name, as a name lookup gives it
			InetAddress objAddress = InetAddress.getByAddress("printer-7", new byte[] { 127, 0, 0, 7 });
			clsDeviceInfo objInfo = s_objPlugin.getDeviceInfo(objAddress, s_nPort, v1(), false);
			// The serial read from the table, 1330007, comes back with a fixed suffix appended.
			assertEquals("1330007KIPKM", objInfo.getSerialNo());
			// The address is compared in numeric form, so the host name carried by objAddress must
			// not take its place.
			assertEquals("127.0.0.7", objInfo.getIPAddress().getHostAddress());
		} finally {
			objPrinter.stop();
		}
	}
}
