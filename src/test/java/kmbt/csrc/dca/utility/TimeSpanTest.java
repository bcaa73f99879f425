/*
 * Builds spans from day-to-millisecond parts and checks the printed form, total hours, comparison
 * and sign.
 */
package kmbt.csrc.dca.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Checks how TimeSpan carries overflowing units over and prints the result. */
public class TimeSpanTest {

    @Test
    public void unitsCarryOverAndArithmeticKeepsThem() {
        // 25 h 61 min carries to 1 day 2 h 1 min; totalHours gives back 26 h + 1 min + 5 ms.
        TimeSpan ts = new TimeSpan(0, 25, 61, 0, 5);
        assertEquals("1.02:01:00.005", ts.toString());
        assertEquals(26.0 + 1.0 / 60 + 5.0 / 3600000, ts.totalHours(), 1e-9);
        // 1 h − 2 h is −1 h: compare gives −1 and duration() drops the sign.
        TimeSpan diff = new TimeSpan(1, 0, 0).subtract(new TimeSpan(2, 0, 0));
        assertEquals(-1, TimeSpan.compare(diff, TimeSpan.zero()));
        assertEquals("01:00:00", diff.duration().toString());
    }

    @Test
    public void negativeSpanPrintsOneLeadingMinus() {
        TimeSpan ts = TimeSpan.zero().subtract(new TimeSpan(1, 2, 30, 15, 250));
        assertEquals("-1.02:30:15.250", ts.toString());
    }
}
