/*
 * Represents a signed duration, held as days, hours, minutes, seconds, milliseconds and leftover
 * nanoseconds. Each constructor turns its parts into one nanosecond total, and
 * storeNanoSecondsToThis splits that total back into the fields, so every part has the total's
 * sign and each part below days is smaller than the next unit. Arithmetic, comparison, formatting
 * and the total readings rebuild the long total with convertToNanoSeconds(TimeSpan). Fields are
 * set only during construction, so add, subtract and duration return new instances.
 */
package kmbt.csrc.dca.utility;

public class TimeSpan {

    /**
     * Long.MAX_VALUE nanoseconds splits into 106751 days plus smaller parts.
     */
    public static TimeSpan maxValue() {return new TimeSpan(Long.MAX_VALUE);}
    public static TimeSpan minValue() {return new TimeSpan(Long.MIN_VALUE);}
    public static TimeSpan zero() {return new TimeSpan(0);}

    private static final long ONE_MILLI_SECOND	= 1000000;
    private static final long ONE_SECOND		= 1000000000;
    private static final long ONE_MINUTE		= 60000000000L;
    private static final long ONE_HOUR			= 3600000000000L;
    private static final long ONE_DAY			= 86400000000000L;
    
    public static final long nanoPerDay() {return ONE_DAY;}
    public static final long nanoPerHour() {return ONE_HOUR;}
    public static final long nanoPerMinute() {return ONE_MINUTE;}
    public static final long nanoPerSecond() {return ONE_SECOND;}
    public static final long nanoMillisecond() {return ONE_MILLI_SECOND;}
    

    /**
     * Set only by storeNanoSecondsToThis; nanoSeconds holds the remainder below one millisecond,
     * under 1,000,000 in magnitude.
     */
    private int days;
    private int hours;
    private int minutes;
    private int seconds;
    private int milliSeconds;
    private long nanoSeconds;
    
    public int days() {return this.days;}
    public int hours() {return this.hours;}
    public int minutes() {return this.minutes;}
    public int seconds() {return this.seconds;}
    public int milliSeconds() {return this.milliSeconds;}
    public long nanoSeconds() { return this.nanoSeconds;}
    
    public double totalDays()
    {
        // Each total reading rebuilds the long total and divides it in double, so 90 minutes gives
        // totalHours 1.5.
        long nanoSeconds = convertToNanoSeconds(this);
        return nanoSeconds / (double)ONE_DAY;
    }
    
    public double totalHours()
    {
        long nanoSeconds = convertToNanoSeconds(this);
        return nanoSeconds / (double)ONE_HOUR;
    }
    
    public double totalMinutes()
    {
        long nanoSeconds = convertToNanoSeconds(this);
        return nanoSeconds / (double)ONE_MINUTE;
    }
    
    public double totalSeconds()
    {
        long nanoSeconds = convertToNanoSeconds(this);
        return nanoSeconds / (double)ONE_SECOND;
    }
    
    public double totalMilliseconds()
    {
        long nanoSeconds = convertToNanoSeconds(this);
        return nanoSeconds / (double)ONE_MILLI_SECOND;
    }


    
    /**
     * Parts need not be in range or share a sign: TimeSpan(0, 90, 0) becomes 1 hour 30 minutes,
     * and TimeSpan(1, -30, 0) becomes 30 minutes.
     */
    public TimeSpan(int hours, int minutes, int seconds)
    {
        long nanoSeconds = convertToNanoSeconds(0, hours, minutes, seconds, 0);
        storeNanoSecondsToThis(nanoSeconds);
    }
    
    public TimeSpan(int days, int hours, int minutes, int seconds)
    {
        long nanoSeconds = convertToNanoSeconds(days, hours, minutes, seconds, 0);
        storeNanoSecondsToThis(nanoSeconds);
    }
    
    public TimeSpan(int days, int hours, int minutes, int seconds, int milliSeconds)
    {
        long nanoSeconds = convertToNanoSeconds(days, hours, minutes, seconds, milliSeconds);
        storeNanoSecondsToThis(nanoSeconds);
    }
    
    public TimeSpan(long nanoSeconds)
    {
        storeNanoSecondsToThis(nanoSeconds);
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // The sign comes from the total and every part is printed as an absolute value. For
        // example, minus 1 day 2 h 3 min 4 s 5 ms gives "-1.02:03:04.005". Days and milliseconds
        // are dropped when zero, and the leftover nanoseconds are never shown.
        sb.append(convertToNanoSeconds(this) < 0 ? "-" : "");
        if (this.days != 0)
        {
            sb.append(Math.abs(this.days) + ".");
        }
        sb.append(String.format("%1$02d:%2$02d:%3$02d", Math.abs(hours), Math.abs(minutes), Math.abs(seconds)));

        if (milliSeconds != 0)
        {
            sb.append(String.format(".%1$03d", Math.abs(this.milliSeconds)));
        }

        return sb.toString();
    }
    
    public TimeSpan add(TimeSpan ts)
    {
        long nanoSec1 = convertToNanoSeconds(this);
        long nanoSec2 = convertToNanoSeconds(ts);
        
        return new TimeSpan(nanoSec1 + nanoSec2);
    }
    
    public TimeSpan subtract(TimeSpan ts)
    {
        long nanoSec1 = convertToNanoSeconds(this);
        long nanoSec2 = convertToNanoSeconds(ts);
        return new TimeSpan(nanoSec1 - nanoSec2);
    }
    
    public int compareTo(TimeSpan value)
    {
        return compare(this, value);
    }
    
    public TimeSpan duration()
    {
        long nanoSec = convertToNanoSeconds(this);
        // Math.abs(Long.MIN_VALUE) returns Long.MIN_VALUE, so minValue().duration() stays
        // negative.
        nanoSec = Math.abs(nanoSec);
        return new TimeSpan(nanoSec);
    }
    
    /**
     * Returns exactly -1, 0 or 1 from the rebuilt totals; a null argument throws
     * NullPointerException when its fields are read.
     */
    public static int compare(TimeSpan t1, TimeSpan t2)
    {
        long nanoSec1 = convertToNanoSeconds(t1);
        long nanoSec2 = convertToNanoSeconds(t2);
        
        int nRet = 0;
        if (nanoSec1 < nanoSec2) { nRet = -1; }
        else if (nanoSec1 > nanoSec2) { nRet = 1; }
        
        return nRet;
    }
    
    private static long convertToNanoSeconds(int days, int hours, int minutes, int seconds, int milliSeconds)
    {
        // Each int is multiplied by a long constant, so the products are computed in long. A total
        // beyond about 106751 days wraps around in long arithmetic.
        return
                (days * ONE_DAY) +
                (hours * ONE_HOUR) +
                (minutes * ONE_MINUTE) +
                (seconds * ONE_SECOND) +
                (milliSeconds * ONE_MILLI_SECOND);
    }
    
    private static long convertToNanoSeconds(TimeSpan ts)
    {
        return
                (ts.days * ONE_DAY) +
                (ts.hours * ONE_HOUR) +
                (ts.minutes * ONE_MINUTE) +
                (ts.seconds * ONE_SECOND) +
                (ts.milliSeconds * ONE_MILLI_SECOND) + 
                ts.nanoSeconds;
    }

    private void storeNanoSecondsToThis(long nanoSeconds)
    {
        long temp = nanoSeconds;
        // Java integer division truncates toward zero, so negative totals split into all-negative
        // parts. Example: 90,061,001,000,500 ns gives 1 day, 1 h, 1 min, 1 s, 1 ms and 500 ns.
        this.days = Math.abs(temp) >= ONE_DAY ? (int)(temp / ONE_DAY) : 0;
        temp -= this.days * ONE_DAY;
        this.hours = Math.abs(temp) >= ONE_HOUR ? (int)(temp / ONE_HOUR) : 0;
        temp -= this.hours * ONE_HOUR;
        this.minutes = Math.abs(temp) >= ONE_MINUTE ? (int)(temp / ONE_MINUTE) : 0;
        temp -= this.minutes * ONE_MINUTE;
        this.seconds = Math.abs(temp) >= ONE_SECOND ? (int)(temp / ONE_SECOND) : 0;
        temp -= this.seconds * ONE_SECOND;
        this.milliSeconds = Math.abs(temp) >= ONE_MILLI_SECOND ? (int)(temp / ONE_MILLI_SECOND) : 0;
        temp -= this.milliSeconds * ONE_MILLI_SECOND;
        this.nanoSeconds = temp;
    }
}
