/*
 * Tests the comparison rule of the status collection pass: DeviceStatusCollect.getLatestDSInfo
 * splits a device's alerts against the stored status into still-active, newly raised and released
 * ones, and flags a printer status change as a location change.
 */
package kmbt.DCA.Task.DeviceStatusCollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;

import kmbt.DCA.File.CounterHistory.Alert;
import kmbt.DCA.File.CounterHistory.DS;
import kmbt.DCA.File.CounterHistory.LatestAlertData;
import kmbt.DCA.TcpIpComm.DataType;

import org.junit.Test;

public class DeviceStatusCollectTest
{
	private static Alert alert(String sLocation)
	{
		Alert objAlert = new Alert();
		objAlert.A_TYPE_MAJOR = 5;
		objAlert.A_TYPE_MINOR = 11;
		objAlert.A_CODE = 100L;
		objAlert.A_DESC = "alert " + sLocation;
		objAlert.A_LOCATION = sLocation;
		objAlert.ISLOCATION = true;
		return objAlert;
	}

	private static DS status(int nPrinterStatus, Alert... arAlert)
	{
		DS objDS = new DS();
		objDS.setDeviceID("DEV1");
		objDS.DCA_DATETIME = new Date();
		objDS.DEVICE_DATETIME = new Date();
		objDS.LATEST_TOTAL = 10L;
		objDS.LATEST_PRINT = 5L;
		objDS.LATEST_COLOR_TOTAL = 3L;
		objDS.LATEST_BLACK_TOTAL = 7L;
		objDS.PRINTER_STATUS = nPrinterStatus;
		objDS.SCANNER_STATUS = 1;
		objDS.m_lstAlertInfo = new ArrayList<Alert>(java.util.Arrays.asList(arAlert));
		return objDS;
	}

	/** Runs getLatestDSInfo; returns [still active, new, released] and the two change flags. */
	private static Object[] compare(DS objPrev, DS objCurr) throws Exception
	{
		// Looks up the private method by its exact parameter list; if that signature changes,
		// getDeclaredMethod throws NoSuchMethodException and every test in this class fails.
		Method objMethod = DeviceStatusCollect.class.getDeclaredMethod("getLatestDSInfo", DS.class, DS.class,
				LatestAlertData.class, LatestAlertData.class, LatestAlertData.class, DataType.class, DataType.class);
		objMethod.setAccessible(true);
		// The three LatestAlertData holders and two DataType flags are output parameters that
		// getLatestDSInfo fills; each call builds fresh ones, so one comparison's results cannot
		// carry into the next.
		LatestAlertData objPrevLoc = new LatestAlertData();
		LatestAlertData objCurrLoc = new LatestAlertData();
		LatestAlertData objRel = new LatestAlertData();
		DataType<Boolean> objLocChanged = new DataType<Boolean>(false);
		DataType<Boolean> objRelChanged = new DataType<Boolean>(false);
		Object objRet = objMethod.invoke(new DeviceStatusCollect(null), objPrev, objCurr, objPrevLoc, objCurrLoc, objRel,
				objLocChanged, objRelChanged);
		// A false return means the comparison itself failed, so the test stops here before reading
		// any output.
		assertEquals(Boolean.TRUE, objRet);
		// Result layout: index 0 is the still-active status, 1 the new one, 2 the released one, 3
		// the location-changed flag and 4 the release-changed flag.
		return new Object[] { objPrevLoc.getDS(), objCurrLoc.getDS(), objRel.getDS(), objLocChanged.getValue(),
				objRelChanged.getValue() };
	}

	@Test
	public void alertsSplitIntoActiveNewAndReleased() throws Exception
	{
		// Worked case: before holds 1A and 2B, after holds 2B and 3C; 2B is on both sides so it
		// stays active, 3C is only after so it is new, 1A is only before so it is released.
		Object[] arRes = compare(status(2, alert("1A"), alert("2B")), status(2, alert("2B"), alert("3C")));
		DS objActive = (DS) arRes[0], objNew = (DS) arRes[1], objReleased = (DS) arRes[2];
		assertEquals(1, objActive.m_lstAlertInfo.size());
		assertEquals("2B", objActive.m_lstAlertInfo.get(0).A_LOCATION);
		assertEquals(1, objNew.m_lstAlertInfo.size());
		assertEquals("3C", objNew.m_lstAlertInfo.get(0).A_LOCATION);
		assertEquals(1, objReleased.m_lstAlertInfo.size());
		assertEquals("1A", objReleased.m_lstAlertInfo.get(0).A_LOCATION);
		// alert() built 1A with ISLOCATION set, so a false value here shows getLatestDSInfo clears
		// the flag on released alerts.
		assertFalse(objReleased.m_lstAlertInfo.get(0).ISLOCATION);
		// Both flags go up because alerts changed in both directions, one raised and one released.
		assertTrue((Boolean) arRes[3]);
		assertTrue((Boolean) arRes[4]);
	}

	@Test
	public void printerStatusChangeIsALocationChange() throws Exception
	{
		// Same alert on both sides and only the printer status moving from 2 to 3: the location
		// flag rises, the release flag stays down, and the active status carries the new value 3.
		Object[] arRes = compare(status(2, alert("1A")), status(3, alert("1A")));
		assertEquals(Integer.valueOf(3), ((DS) arRes[0]).PRINTER_STATUS);
		assertTrue((Boolean) arRes[3]);
		assertFalse((Boolean) arRes[4]);

		// With printer status and alerts both unchanged, neither flag rises, which shows the flag
		// in the first case came from the status change alone.
		arRes = compare(status(3, alert("1A")), status(3, alert("1A")));
		assertFalse((Boolean) arRes[3]);
		assertFalse((Boolean) arRes[4]);
	}
}
