/*
 * Next-run times that ScheduleTimer works out on restart, read back through getNextExecutionTime.
 */
package kmbt.DCA.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

public class ScheduleTimerTest
{
	/**
	 * A monthly timer on day 31 restarted through a whole year runs on the 31st in every month that
	 * has one and on the last day of each shorter month, February included.
	 */
	@Test
	public void monthlyTimerKeepsRequestedDayAfterShortMonth() throws Exception
	{
		ScheduleTimer objTimer = new ScheduleTimer();
		SimpleDateFormat objFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Calendar calNext = Calendar.getInstance();

		assertTrue(objTimer.startMonthlyTimer(31, 10, 0, 0));
		for(int nMonth = 0 ; nMonth < 14 ; nMonth++)
		{
			assertTrue(objTimer.restartTimer());
			String sNext = objTimer.getNextExecutionTime();
			assertNotNull(sNext);
			calNext.setTime(objFormat.parse(sNext));
			assertEquals(sNext, Math.min(31, calNext.getActualMaximum(Calendar.DAY_OF_MONTH)), calNext.get(Calendar.DAY_OF_MONTH));
			assertEquals(sNext, 10, calNext.get(Calendar.HOUR_OF_DAY));
		}
	}
}
