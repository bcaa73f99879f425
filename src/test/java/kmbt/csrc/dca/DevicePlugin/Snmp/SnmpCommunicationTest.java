/*
 * SnmpCommunication against a stand-in printer (PrinterStandIn, SNMPv1) whose table holds a
 * sibling subtree next to the one walked: a walk stays inside its subtree, and a refused second
 * open keeps the live session.
 */
package kmbt.csrc.dca.DevicePlugin.Snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import kmbt.csrc.dca.DevicePlugin.Exception.DPIsAlreadyOpenException;
import kmbt.csrc.dca.DevicePlugin.Logging.LogsOff;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPVariableBinding;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsDeviceSetting;
import kmbt.csrc.dca.DevicePlugin.Snmp.Setting.clsSNMPv1Setting;
import kmbt.stub.printer.PrinterStandIn;

public class SnmpCommunicationTest
{
	/** prtMarkerLifeCount's table; the stand-in also serves the sibling 1.3.6.1.2.1.43.100. */
	private static final String MARKER_OID = "1.3.6.1.2.1.43.10";

	private static PrinterStandIn s_objPrinter;
	private static InetAddress s_objLocal;
	private static int s_nPort;

	private SnmpCommunication m_objSnmp;

	@BeforeClass
	public static void start() throws Exception
	{
		File objTmp = Files.createTempDirectory("snmp").toFile();
		LogsOff.configure();

		File objTable = new File(objTmp, "printer.txt");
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
			m_objSnmp.open(s_objLocal, 0);
			fail("second open accepted");
		} catch (DPIsAlreadyOpenException ex) {
			// refused, as it should be
		}

		List<clsSNMPVariableBinding> lstRet = m_objSnmp.getDeviceInfo(device(), v1(), "g1.3.6.1.2.1.1.1.0", 0);
		assertNotNull(lstRet);
		assertEquals("Walk MFP", lstRet.get(0).getValue().toString());
	}
}
