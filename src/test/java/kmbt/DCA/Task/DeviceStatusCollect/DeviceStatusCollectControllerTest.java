/*
 * Result handling of the status collection pass: the changed status a worker hands to
 * DeviceStatusCollectController goes to the center stand-in (127.0.0.1) as an alert registration
 * and an alert release, and afterwards the stored status of the device holds the still-active and
 * the new alerts but not the released one. A row of the alert table has as many cells as its
 * header, also for a null ERP ID or alert location.
 */
package kmbt.DCA.Task.DeviceStatusCollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kmbt.DCA.AgentHarness;
import kmbt.DCA.DCAChildProcessMng;
import kmbt.DCA.CSRCWebIF.WebIFWrapper;
import kmbt.DCA.Common.DCAUtility;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.CounterHistory.Alert;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.DeviceStatus;
import kmbt.DCA.File.DevGetStatus.AlertBinaryData;
import kmbt.DCA.File.DevGetStatus.DevAlertDataHelper;
import kmbt.DCA.SQLite.CounterHistory.SQLite_CounterHistoryManager;
import kmbt.stub.center.CenterStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DeviceStatusCollectControllerTest
{
	private static CenterStandIn m_objCenter;
	private static File m_fLogConfig = null;

	@BeforeClass
	public static void setUp() throws Exception
	{
		// Settings root of this test JVM (a temp folder, read once by DCAUtility), never /etc.
		AgentHarness.settingsDir();
		assumeTrue(System.getProperty("dca.linux.common.env.path").equals(DCAUtility.DEF_LINUX_COMMON_ENV_PATH));
		AgentHarness.load("AppSetting.sql", "AppSetting.db");
		m_fLogConfig = AgentHarness.writeLogConfig();
		m_objCenter = new CenterStandIn(0, Files.createTempDirectory("center").toFile());
		m_objCenter.start();
		AgentHarness.setAppSetting("WEB_SERVICE_URL", m_objCenter.getBaseURL());
	}

	@AfterClass
	public static void tearDown() throws Exception
	{
		m_objCenter.stop();
		if(m_fLogConfig != null)
		{
			Files.delete(m_fLogConfig.toPath());
		}
	}

	private static Alert alert(String sLocation, boolean bLocation)
	{
		Alert objAlert = new Alert();
		objAlert.A_TYPE_MAJOR = 5;
		objAlert.A_TYPE_MINOR = 11;
		objAlert.A_CODE = 100L;
		objAlert.A_DESC = "alert " + sLocation;
		objAlert.A_LOCATION = sLocation;
		objAlert.ISLOCATION = bLocation;
		return objAlert;
	}

	private static DS status(Alert... arAlert)
	{
		DS objDS = new DS();
		objDS.setDeviceID("DEVST1");
		objDS.DCA_DATETIME = new Date();
		objDS.DEVICE_DATETIME = new Date();
		objDS.LATEST_TOTAL = 10L;
		objDS.LATEST_PRINT = 5L;
		objDS.LATEST_COLOR_TOTAL = 3L;
		objDS.LATEST_BLACK_TOTAL = 7L;
		objDS.PRINTER_STATUS = 3;
		objDS.SCANNER_STATUS = 1;
		objDS.m_lstAlertInfo = new ArrayList<Alert>(Arrays.asList(arAlert));
		return objDS;
	}

	@Test
	public void changedStatusIsRegisteredAndStored() throws Exception
	{
		WebIFWrapper objWebIF = new WebIFWrapper(EnDCAComType.HTTP);
		objWebIF.initialize();
		DCAChildProcessMng objMng = new DCAChildProcessMng();
		Field objField = DCAChildProcessMng.class.getDeclaredField("m_objWebIfWraper");
		objField.setAccessible(true);
		objField.set(objMng, objWebIF);
		DeviceStatusCollectController objCtrl = new DeviceStatusCollectController(new DeviceStatusCollectPeriodicTask(objMng));

		// What DeviceStatusCollect hands on for a device whose alert 1A went away and 3C came up.
		assertTrue(objCtrl.setDSInfoToList(status(alert("2B", true)), status(alert("3C", true)),
				status(alert("1A", false)), true, true));
		Method objRegister = DeviceStatusCollectController.class.getDeclaredMethod("registerDSData");
		objRegister.setAccessible(true);
		assertEquals(Boolean.TRUE, objRegister.invoke(objCtrl));

		List<String> lstSent = Arrays.asList(new File(m_objCenter.getDataDir(), "devicedata").list());
		assertTrue(lstSent.toString(), lstSent.toString().contains("RegAlert"));
		assertTrue(lstSent.toString(), lstSent.toString().contains("ReleaseAlert"));

		DeviceStatus objStored = new SQLite_CounterHistoryManager().readDSData("DEVST1");
		assertNotNull(objStored.getDS().m_lstAlertInfo);
		List<String> lstLocation = new ArrayList<String>();
		for(Alert objAlert : objStored.getDS().m_lstAlertInfo)
		{
			lstLocation.add(objAlert.A_LOCATION);
		}
		assertEquals(Arrays.asList("2B", "3C"), lstLocation);
		assertEquals(Integer.valueOf(3), objStored.getDS().PRINTER_STATUS);
	}

	@Test
	public void alertTableRowKeepsColumnsOfNullValues() throws Exception
	{
		// A device without an ERP ID whose alert has no location text.
		Map<String, DS> mapLocation = new HashMap<String, DS>();
		mapLocation.put("DEVST1", status(alert(null, true)));
		DevAlertDataHelper objHelper = new DevAlertDataHelper();
		assertTrue(objHelper.initializeDSData(new HashMap<String, DS>(), mapLocation, new HashMap<String, DS>()));
		AlertBinaryData objData = new AlertBinaryData();
		assertTrue(objHelper.getLocationDSBinaryData(objData));
		String[] arsLines = new String(objData.getBinaryDSData(), StandardCharsets.UTF_8).split(System.lineSeparator());
		assertEquals(arsLines[0].split("\t", -1).length, arsLines[1].split("\t", -1).length);
	}
}
