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
import kmbt.csrc.dca.DevicePlugin.Products.Data.clsTotalCounterData;
import kmbt.csrc.dca.DevicePlugin.Products.Enumerates.enumTotalCounterDataType;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv3Setting;
import kmbt.stub.printer.PrinterStandIn;

public class CSRCDevicePluginTest {

	private static final String PRINTERS = System.getProperty("basedir", ".") + "/stubs/kmbt/stub/printer/";
	private static int s_nPort;
	private static List<PrinterStandIn> s_lstPrinters = new ArrayList<PrinterStandIn>();
	private static CSRCDevicePlugin s_objPlugin;

	@BeforeClass
	public static void start() throws Exception {
		s_nPort = freePort();
		for (int n = 1; n <= 2; n++) {
			s_lstPrinters.add(new PrinterStandIn(new File(PRINTERS + "printer" + n + ".txt"), "127.0.0." + n + "/" + s_nPort,
					"public", "dca", "authpass01", "privpass01"));
		}
		for (PrinterStandIn objPrinter : s_lstPrinters) {
			objPrinter.start();
		}

		// The agent passes the fixed port 80 for the plugin's own socket; the property points it
		// elsewhere (the per-call SNMPv3 channels must still get ports of their own).
		System.setProperty("snmp4j.listenAddress", "udp:0.0.0.0/" + freePort());
		File objTmp = Files.createTempDirectory("dp").toFile();
		File objLogConfig = new File(objTmp, "log4j2.xml");
		Files.write(objLogConfig.toPath(),
				"<Configuration><Loggers><Root level=\"off\"/></Loggers></Configuration>".getBytes("UTF-8"));
		s_objPlugin = new CSRCDevicePlugin();
		s_objPlugin.initialize(new File("ProductsPluginFiles").getAbsolutePath(), 80, objLogConfig.getPath(),
				objLogConfig.getPath(), objTmp.getPath(), objTmp.getPath());
	}

	@AfterClass
	public static void stop() throws Exception {
		System.clearProperty("snmp4j.listenAddress");
		// a search thread may still be winding down after its last event: the plugin then answers "Now processing"
		for (int i = 0; ; i++) {
			try {
				s_objPlugin.uninitialize();
				break;
			} catch (DPException ex) {
				if (i == 50) throw ex;
				Thread.sleep(200);
			}
		}
		for (PrinterStandIn objPrinter : s_lstPrinters) {
			objPrinter.stop();
		}
	}

	private static int freePort() throws Exception {
		try (DatagramSocket objSocket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			return objSocket.getLocalPort();
		}
	}

	private static clsSNMPSetting v1() {
		return v1("public");
	}

	private static clsSNMPSetting v1(String sCommunity) {
		clsSNMPv1Setting objSetting = new clsSNMPv1Setting();
		objSetting.setCommunityName(sCommunity);
		objSetting.setTimeout(1000);
		objSetting.setRetryCount(1);
		return objSetting;
	}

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
		for (clsSNMPSetting objSetting : new clsSNMPSetting[] { v1(), v3() }) {
			InetAddress objAddress = InetAddress.getByName("127.0.0.1");
			clsDeviceInfo objInfo = s_objPlugin.getDeviceInfo(objAddress, s_nPort, objSetting, false);
			Map<enumCSRCDataDeviceInfoItemID, Object> mapInfo = new EnumMap<>(enumCSRCDataDeviceInfoItemID.class);
			for (clsCSRCDataDeviceInfo objItem : objInfo.getCSRCDataDeviceInfo()) {
				mapInfo.put(objItem.getItemID(), objItem.getValueObject());
			}
			assertEquals("A1ST0001", mapInfo.get(enumCSRCDataDeviceInfoItemID.SERIAL_NO).toString());
			assertEquals("9001", mapInfo.get(enumCSRCDataDeviceInfoItemID.PRODUCT_ID).toString());
			assertEquals(500L, mapInfo.get(enumCSRCDataDeviceInfoItemID.LATEST_TOTAL));
			assertEquals("001122334451", objInfo.getMACAddress().toUpperCase());
			assertEquals("printer-1", objInfo.getName());

			clsDeviceStatusInfo objStatus = s_objPlugin.getDeviceStatusInfo(objAddress, s_nPort, objSetting,
					objInfo.getMACAddress(), false);
			Map<enumCSRCDataDeviceStatusItemID, Object> mapStatus = new EnumMap<>(enumCSRCDataDeviceStatusItemID.class);
			for (clsCSRCDataDeviceStatusInfo objItem : objStatus.getCSRCDataStatusBasicInfo()) {
				mapStatus.put(objItem.getItemID(), objItem.getValueObject());
			}
			assertEquals(500L, mapStatus.get(enumCSRCDataDeviceStatusItemID.LATEST_TOTAL));
			assertNotNull(mapStatus.get(enumCSRCDataDeviceStatusItemID.PRINTER_STATUS));
			assertEquals(1, objStatus.getCSRCDataStatusAlertInfo().size());
			assertEquals("1301", objStatus.getCSRCDataStatusAlertInfo().get(0).getLocation().getValueString());

			clsDeviceCounterInfo objCounter = s_objPlugin.getDeviceCounterInfo(objAddress, s_nPort, objSetting,
					objInfo.getMACAddress(), false);
			Map<enumTotalCounterDataType, Object> mapCounter = new EnumMap<>(enumTotalCounterDataType.class);
			for (clsTotalCounterData objItem : objCounter.getCounterInfo().getTotalCounter()) {
				mapCounter.put(objItem.getCounterType(), objItem.getCounter());
			}
			assertEquals("500", mapCounter.get(enumTotalCounterDataType.Total).toString());
			assertEquals("230", mapCounter.get(enumTotalCounterDataType.Copy_Total).toString());
		}
	}

	@Test
	public void supportCounterInfoFromTheSysObjectIDAlone() throws Exception {
		// as the old-data repair asks, with no device and no serial number
		String sOID = "1.3.6.1.4.1.18334.1.1.1.2.1.9001";
		assertEquals("1,2,4,5,6,7", s_objPlugin.getSupportCounterInfo(List.of(sOID)).get(sOID));
	}

	@Test
	public void wrongCommunityIsDeviceNotFound() throws Exception {
		try {
			s_objPlugin.getDeviceInfo(InetAddress.getByName("127.0.0.1"), s_nPort, v1("private"), false);
			fail();
		} catch (DPException ex) {
			assertEquals(67586, ex.getErrorCode());
		}
	}
}
