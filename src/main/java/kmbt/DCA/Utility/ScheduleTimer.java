/*
 * Keeps one next-run time for a schedule and tells the caller when that time has passed. A start*
 * method checks its arguments, works out the first expiry from the current clock and records the
 * schedule type, plus the duration fields if the type needs them. The caller then polls
 * isTimeout(). After each run the caller calls restartTimer(), which moves the expiry forward
 * according to the recorded type. Any failure returns false or null and leaves an ErrorInfo for
 * getErrorInfo(). The object has no locking, so all calls on one instance are meant to come from
 * one thread.
 */
package kmbt.DCA.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kmbt.DCA.Common.ErrorInfo;

/**
 * DCA scheduling class
 * 
 * This class is mainly responsible to provide scheduling facilities to trigger DCA
 * 
 * Following types of timer are created by this class :
 * startIntervalTimer  - Creates timer for a specific interval of hours, minutes and seconds
 * startMonthlyTimer   - Creates timer for pre defined month date execution
 * startDailyTimer     - Creates timer for daily execution
 * startWeeklyTimer    - Creates timer for pre defined week execution
 * startEndOfMonthTimer - Creates timer for end of month date execution
 * startDayOfOrderWeekTimer - Creates timer for pre defined week day of a given week in each month
 * eg:
 * Sunday of the fourth week of each month
 * 
 * The caller is responsible to update or maintain next execution of DCA through restartTimer()
 * Once a timer is created through start* method or by restartTimer() , the instance variable
 * m_objExpireTime gets updated , which points to next execution of DCA saying timeout.
 * If getNextExecutionTime() method is called , it returns null (if timer not yet created)
 * or next execution time of DCA 
 * 
 * 
 * To test if timeout has occurred at any point of time , isTimeout() is to be called.
 * It compares current system time and m_objExpireTime(next execution of DCA). If current time is
 * past m_objExpireTime, then timeout is a true scenario.
 */
public class ScheduleTimer {

   /**
    * Pattern used only by getNextExecutionTime(), giving a 24-hour, second-precision string such
    * as "2008/10/16 18:50:00".
    */
   private final String FORMAT_SPECIFICTIME = "yyyy/MM/dd HH:mm:ss";
   /**
    * Set by the last start* call that succeeded; restartTimer() switches on it to choose how far
    * to move the expiry.
    */
   private EnScheduleType m_enScheduleType;
   /**
    * Only startIntervalTimer() and startDayOfOrderWeekTimer() set this. For Interval its epoch
    * milliseconds hold the whole interval; for DayOfOrderWeek restartTimer() reads the day of week
    * and its occurrence in the month back out of it.
    */
   private Date m_objDuration;
   /**
    * Only startMonthlyTimer() sets this. restartTimer() puts each new month's expiry back on this
    * day, or on the month's last day when the month is shorter.
    */
   private int m_nMonthDay;
   /**
    * Null until a start* call succeeds. While it is null, isTimeout() returns false,
    * restartTimer() fails with 15234 and getNextExecutionTime() returns null.
    */
   private Date m_objExpireTime = null;
   /**
    * Only failure paths write this and successful calls never reset it, so it can hold an error
    * from an earlier call.
    */
   private ErrorInfo m_objErrInfo = null;

   /**
    * Get the last occurred error
    */
   public ErrorInfo getErrorInfo() {
      return m_objErrInfo;
   }
   
   /**
    * Start an interval timer
    * Example for starting timer for every 2 hrs : startIntervalTimer(2, 0, 0) 
    * Example for starting timer for every 30 minutes : startIntervalTimer(0, 30, 0) 
    * Example for starting timer for every 45 second : startIntervalTimer(0, 0, 45) 
    * The timer is set to expire at the current system time plus the given interval.
    * 
    * @param nHours 
    *        The expire hours
    * @param nMinutes
    *        The expire minutes
    * @param nSeconds 
    *        The expire seconds.
    * @return true if the interval timer is started successfully, else false 
    */
   public boolean startIntervalTimer(int nHours, int nMinutes, int nSeconds) {
      try {
         // Only negative values are rejected; there is no upper bound because the values are added
         // as amounts, not set as clock fields.
         if (nHours < 0) {
            m_objErrInfo = new ErrorInfo(
                  15206,
                  "startInterval(): Invalid hours (nHours) argument given");
            return false;
         }

         if (nMinutes < 0) {
            m_objErrInfo = new ErrorInfo(
                  15207,
                  "startInterval(): Invalid minutes (nMinutes) argument given");
            return false;
         }

         if (nSeconds < 0) {
            m_objErrInfo = new ErrorInfo(
                  15208,
                  "startInterval(): Invalid seconds (nSeconds) argument given");
            return false;
         }

         // Calendar.add carries overflow into larger fields. For example, at 10:00:00 a call with
         // (0, 90, 0) expires at 11:30:00, and (0, 30, 0) expires at 10:30:00.
         Calendar calExpireTime = Calendar.getInstance();

         calExpireTime.setTime(new Date());
         calExpireTime.add(Calendar.HOUR_OF_DAY, nHours);
         calExpireTime.add(Calendar.MINUTE, nMinutes);
         calExpireTime.add(Calendar.SECOND, nSeconds);
         m_objExpireTime = calExpireTime.getTime();

         /* Set the schedule type */
         m_enScheduleType = EnScheduleType.Interval;

         // Builds a Date whose epoch milliseconds equal the whole interval. Its Interval case is
         // the only part of restartTimer() that reads it back.
         Calendar calDuration = Calendar.getInstance();

         /* Set the duration date */
         calDuration.setTimeInMillis(((nHours * 60L + nMinutes) * 60L + nSeconds) * 1000L);

         m_objDuration = calDuration.getTime();
         return true;
      } catch (Exception ex) {
         m_objErrInfo = new ErrorInfo(
               15209, ex);
           return false;
      }

   }

   /**
    * Start a monthly timer
    *
    * @param nMonthDay
    *        The expire day
    * @param nHours
    *        The expire hours
    * @param nMinutes
    *        The expire minutes
    * @param nSeconds
    *        The expire seconds
    * @return true if the timer is started successfully, else false 
    */
   public boolean startMonthlyTimer(int nMonthDay, int nHours, int nMinutes,
         int nSeconds) {
      try {
         // The range is fixed at 1–31 whatever the current month is.
         if (nMonthDay <= 0 || nMonthDay > 31) {
            m_objErrInfo = new ErrorInfo(
                  15210,
                  "startMonthly(): Invalid month day (nMonthDay) argument given");
            return false;
         }

         if (nHours < 0 || nHours > 23) {
            m_objErrInfo = new ErrorInfo(
                  15211,
                  "startMonthly(): Invalid hours (nHours) argument given");
            return false;
         }

         if (nMinutes < 0 || nMinutes > 59) {
            m_objErrInfo = new ErrorInfo(
                  15212,
                  "startMonthly(): Invalid minutes (nMinutes) argument given");
            return false;
         }

         if (nSeconds < 0 || nSeconds > 59) {
            m_objErrInfo = new ErrorInfo(
                  15213,
                  "startMonthly(): Invalid seconds (nSeconds) argument given");
            return false;
         }

         // The expiry is placed in the current month. If that day and time are already past,
         // isTimeout() is true at the first check. restartTimer() then moves the expiry forward
         // one month.
         Calendar calExpireTime = Calendar.getInstance();

         calExpireTime.setTime(new Date());
         // A day beyond the month's length is set to the month's last day, as restartTimer()
         // does. For example, day 31 in April resolves to April 30.
         calExpireTime.set(Calendar.DAY_OF_MONTH, Math.min(nMonthDay,
               calExpireTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
         calExpireTime.set(Calendar.HOUR_OF_DAY, nHours);
         calExpireTime.set(Calendar.MINUTE, nMinutes);
         calExpireTime.set(Calendar.SECOND, nSeconds);

         m_objExpireTime = calExpireTime.getTime();
         /* Set the schedule type */
         m_enScheduleType = EnScheduleType.Monthly;
         m_nMonthDay = nMonthDay;
         return true;
      } catch (Exception ex) {
         m_objErrInfo = new ErrorInfo(
               15214, ex);
         return false;
      }

   }

   /**
    * Start a daily timer
    *
    * @param nHours
    *        The expire hours
    * @param nMinutes
    *        The expire minutes
    * @param nSeconds
    *        The expire seconds
    * @return true if the timer is started successfully, else false 
    */
   public boolean startDailyTimer(int nHours, int nMinutes, int nSeconds) {
      try {
         if (nHours < 0 || nHours > 23) {
            m_objErrInfo = new ErrorInfo(
                  15215,
                  "startDaily(): Invalid hours (nHours) argument given");
            return false;
         }

         if (nMinutes < 0 || nMinutes > 59) {
            m_objErrInfo = new ErrorInfo(
                  15216,
                  "startDaily(): Invalid minutes (nMinutes) argument given");
            return false;
         }

         if (nSeconds < 0 || nSeconds > 59) {
            m_objErrInfo = new ErrorInfo(
                  15217,
                  "startDaily(): Invalid seconds (nSeconds) argument given");
            return false;
         }

         // Only the time of day changes and today's date is kept. If that time has already passed
         // today, isTimeout() is true at once and restartTimer() moves the expiry to tomorrow.
         Calendar calExpireTime = Calendar.getInstance();

         calExpireTime.setTime(new Date());
         calExpireTime.set(Calendar.HOUR_OF_DAY, nHours);
         calExpireTime.set(Calendar.MINUTE, nMinutes);
         calExpireTime.set(Calendar.SECOND, nSeconds);

         m_objExpireTime = calExpireTime.getTime();
         /* Set the schedule type */
         m_enScheduleType = EnScheduleType.Daily;
         return true;
      } catch (Exception ex) {
         m_objErrInfo = new ErrorInfo(
               15218, ex);

         return false;
      }

   }

   /**
    * Start a weekly timer
    * 
    * @param enumWeekDay
    *        The expire day
    * @param nHours
    *        The expire hours
    * @param nMinutes
    *        The expire minutes
    * @param nSeconds
    *        The expire seconds
    * @return true if the timer is started successfully, else false  
    */
   public boolean startWeeklyTimer(EnWeek enumWeekDay, int nHours,
         int nMinutes, int nSeconds) {
      try {
         if (nHours < 0 || nHours > 23) {
            m_objErrInfo = new ErrorInfo(
                  15219,
                  "startWeekly(): Invalid hours (nHours) argument given");
            return false;
         }

         if (nMinutes < 0 || nMinutes > 59) {
            m_objErrInfo = new ErrorInfo(
                  15220,
                  "startWeekly(): Invalid minutes (nMinutes) argument given");
            return false;
         }

         if (nSeconds < 0 || nSeconds > 59) {
            m_objErrInfo = new ErrorInfo(
                  15221,
                  "startWeekly(): Invalid seconds (nSeconds) argument given");
            return false;
         }

         Calendar calExpireTime = Calendar.getInstance();

         calExpireTime.setTime(new Date());
         // The EnWeek index is used directly as a Calendar DAY_OF_WEEK value. The day is resolved
         // within the current week, so it can fall before today and time out at once.
         calExpireTime.set(Calendar.DAY_OF_WEEK, enumWeekDay.getIndex());
         calExpireTime.set(Calendar.HOUR_OF_DAY, nHours);
         calExpireTime.set(Calendar.MINUTE, nMinutes);
         calExpireTime.set(Calendar.SECOND, nSeconds);

         m_objExpireTime = calExpireTime.getTime();
         /* Set the schedule type */
         m_enScheduleType = EnScheduleType.Weekly;
         return true;
      } catch (Exception ex) {
         m_objErrInfo = new ErrorInfo(
               15222, ex);

         return false;
      }

   }

   /**
    * Start a End Of Month timer
    *
    * @param nHours
    *        The expire hours
    * @param nMinutes
    *        The expire minutes
    * @param nSeconds
    *        The expire seconds
    * @return true if the timer is started successfully, else false 
    */
   public boolean startEndOfMonthTimer(int nHours, int nMinutes, int nSeconds) {
      try {
         if (nHours < 0 || nHours > 23) {
            m_objErrInfo = new ErrorInfo(
                  15223,
                  "startEndOfMonth(): Invalid hours (nHours) argument given");
            return false;
         }

         if (nMinutes < 0 || nMinutes > 59) {
            m_objErrInfo = new ErrorInfo(
                  15224,
                  "startEndOfMonth(): Invalid minutes (nMinutes) argument given");
            return false;
         }

         if (nSeconds < 0 || nSeconds > 59) {
            m_objErrInfo = new ErrorInfo(
                  15225,
                  "startEndOfMonth(): Invalid seconds (nSeconds) argument given");
            return false;
         }

         Calendar calExpireTime = Calendar.getInstance();

         calExpireTime.setTime(new Date());
         // The length of the current month. For example, it is 30 in April and 29 in a leap-year
         // February.
         int nMaxDays = calExpireTime
               .getActualMaximum(Calendar.DAY_OF_MONTH);

         calExpireTime.set(Calendar.DAY_OF_MONTH, nMaxDays);
         calExpireTime.set(Calendar.HOUR_OF_DAY, nHours);
         calExpireTime.set(Calendar.MINUTE, nMinutes);
         calExpireTime.set(Calendar.SECOND, nSeconds);

         m_objExpireTime = calExpireTime.getTime();

         /* Set the schedule type */
         m_enScheduleType = EnScheduleType.EndOfMonth;
         return true;
      } catch (Exception ex) {
         m_objErrInfo = new ErrorInfo(
               15226, ex);
         return false;
      }

   }

   /**
    * Start a day of order week timer
    *
    * @param enumWeekDay
    *        The expire week day
    * @param nWeekNumber
    *        The expire week order in the month
    * @param nHours
    *        The expire hours
    * @param nMinutes
    *        The expire minutes
    * @param nSeconds
    *        The expire seconds
    * @return true if the timer is started successfully, else false 
    */
   public boolean startDayOfOrderWeekTimer(EnWeek enumWeekDay, int nWeekNumber,
         int nHours, int nMinutes, int nSeconds) {
         try {
            // Only weeks 1 to 4 are accepted.
            if (nWeekNumber < 1 || nWeekNumber > 4) {
               m_objErrInfo = new ErrorInfo(
                     15227,
                     "startDayOfOrderWeek(): Invalid week number (nWeekNumber) argument given");
               return false;
            }

            if (nHours < 0 || nHours > 23) {
               m_objErrInfo = new ErrorInfo(
                     15228,
                     "startDayOfOrderWeek(): Invalid hours (nHours) argument given");
               return false;
            }

            if (nMinutes < 0 || nMinutes > 59) {
               m_objErrInfo = new ErrorInfo(
                     15229,
                     "startDayOfOrderWeek(): Invalid minutes (nMinutes) argument given");
               return false;

            }

            if (nSeconds < 0 || nSeconds > 59) {
               m_objErrInfo = new ErrorInfo(
                     15230,
                     "startDayOfOrderWeek(): Invalid seconds (nSeconds) argument given");
               return false;
            }

            Calendar calExpireTime = Calendar.getInstance();

            calExpireTime.setTime(new Date());
            // Calendar resolves DAY_OF_WEEK_IN_MONTH with DAY_OF_WEEK, so the chosen date is the
            // given occurrence of that weekday within the current month.
            calExpireTime.set(Calendar.DAY_OF_WEEK, enumWeekDay.getIndex());
            calExpireTime.set(Calendar.DAY_OF_WEEK_IN_MONTH, nWeekNumber);
            calExpireTime.set(Calendar.HOUR_OF_DAY, nHours);
            calExpireTime.set(Calendar.MINUTE, nMinutes);
            calExpireTime.set(Calendar.SECOND, nSeconds);

            m_objExpireTime = calExpireTime.getTime();
            /* Set the schedule type */
            m_enScheduleType = EnScheduleType.DayOfOrderWeek;

            // Only the day of week and the week order in this Date are used later. restartTimer()
            // copies them back onto each new month.
            Calendar calDuration = Calendar.getInstance();

            /* Set the duration date */
            calDuration.setTime(new Date());
            calDuration.set(Calendar.DAY_OF_WEEK, enumWeekDay.getIndex());
            calDuration.set(Calendar.DAY_OF_WEEK_IN_MONTH, nWeekNumber);
            m_objDuration = calDuration.getTime();
            return true;

            }catch(Exception ex){
            m_objErrInfo = new ErrorInfo(
                  15231, ex);
            return false;
            }
         }

   /**
    * Check for a timer timeout. Timeout has occurred when the current time is past the expire time.
    *
    * @return true if timeout occurred, false if timeout not occurred yet or no timer is started.
    */

   public boolean isTimeout() {

      // With no timer started there is nothing to expire.
      if (m_objExpireTime == null) {
         return false;
      }
      
      Date objCurrentDate = new Date();
      // Date.after is strict, so an expiry that is exactly equal to now does not count as a
      // timeout yet.
      return objCurrentDate.after(m_objExpireTime);
   }

   /**
    * Restart the timer with the same schedule as earlier
    * The expire time will be set by adding a duration time to the current Date (or) Expire date
    * 
    * Call this method to calculate the next occurrence of timer
    * @return true if the timer is fine, false if the expire time is not set or an exception has occurred
    */
   public boolean restartTimer() {
      Calendar calExpireTime = null;
      Calendar calDuration = null;
      int nMaxDays = 0;

      try {
         // At least one successful start* call is required first.
         if (m_objExpireTime == null) {
            m_objErrInfo = new ErrorInfo(15234,
                  "restartTimer(): Expiration(m_objExpireTime) time not set");
            return false;
         }
         calExpireTime = Calendar.getInstance();

         switch (m_enScheduleType) {
         
         case Daily:

            // Daily adds one day to the previous expiry, not to now. For example, if three days
            // were missed, one restart still leaves the expiry in the past, and isTimeout() stays
            // true.
            calExpireTime.setTime(m_objExpireTime);
            calExpireTime.add(Calendar.DAY_OF_YEAR, 1);

            /* Set just the date to the next day */
            m_objExpireTime = calExpireTime.getTime();
            break;

         case Weekly:

            // Weekly likewise counts seven days from the previous expiry, not from now.
            calExpireTime.setTime(m_objExpireTime);
            calExpireTime.add(Calendar.DAY_OF_YEAR, 7);

            /* Set just the date to the 7 days forward */
            m_objExpireTime = calExpireTime.getTime();
            break;

         case Monthly:

            // The requested day is set again after the month moves, so a day clamped to the end
            // of a shorter month does not carry forward. For example, a timer on day 31 goes from
            // Jan 31 to Feb 28, and then to Mar 31 at the next restart.
            calExpireTime.setTime(m_objExpireTime);
            calExpireTime.add(Calendar.MONTH, 1);
            calExpireTime.set(Calendar.DAY_OF_MONTH, Math.min(m_nMonthDay,
                  calExpireTime.getActualMaximum(Calendar.DAY_OF_MONTH)));

            /* Set just the date to the month */
            m_objExpireTime = calExpireTime.getTime();
            break;
         
         case EndOfMonth:

            // Moving the month first and then setting its actual maximum keeps the last day each
            // time. For example, Jan 31 becomes Feb 28, which is set to 28 (or 29). Feb 28 becomes
            // Mar 28, which is set to 31.
            calExpireTime.setTime(m_objExpireTime);
            calExpireTime.add(Calendar.MONTH, 1);
            nMaxDays = calExpireTime
                  .getActualMaximum(Calendar.DAY_OF_MONTH);

            calExpireTime.set(Calendar.DAY_OF_MONTH, nMaxDays);

            /* Set just the date to the end of the month */
            m_objExpireTime = calExpireTime.getTime();
            break;
         
         case DayOfOrderWeek:
            // The month moves forward from the previous expiry, then the stored weekday and week
            // order are reapplied. The time of day stays the same as the previous expiry.
            calExpireTime.setTime(m_objExpireTime);
            calExpireTime.add(Calendar.MONTH, 1);

            calDuration = Calendar.getInstance();

            calDuration.setTime(m_objDuration);

            /* Set the day of week */
            calExpireTime.set(Calendar.DAY_OF_WEEK, calDuration
                  .get(Calendar.DAY_OF_WEEK));

            /* Set the order week */
            calExpireTime.set(Calendar.DAY_OF_WEEK_IN_MONTH, calDuration
                  .get(Calendar.DAY_OF_WEEK_IN_MONTH));
            
            m_objExpireTime = calExpireTime.getTime();

            break;

         case Interval:

            // Unlike the other types, Interval counts from now. The interval held in
            // m_objDuration is added to the current time. For example, a 30-minute interval
            // restarted at 10:31:00 expires at 11:01:00.
            calDuration = Calendar.getInstance();

            calDuration.setTime(m_objDuration);
            calExpireTime.setTime(new Date());
            /* Add the hours, minutes and seconds with current date */
            calExpireTime.setTimeInMillis(calExpireTime.getTimeInMillis()
                  + calDuration.getTimeInMillis());

            /* Set it to expire time */
            m_objExpireTime = calExpireTime.getTime();
            break;

         // Any other type leaves the expiry unchanged but still reports success.
         default:
            break;
         }

         return true;

      } catch (Exception ex) {
         // m_objExpireTime is assigned only at the end of each branch, so an exception leaves the
         // previous expiry in place.
         m_objErrInfo = new ErrorInfo(15235, ex);
      }
      return false;
   }

   /**
    * Get the next execution time in a specific format(yyyy/MM/dd HH:mm:ss)
    * EXAMPLE: "2008/10/16 18:50:00"
    *
    * @return a string with date formatted if m_objExpireTime is properly initialized or else null
    */
   public String getNextExecutionTime() {
      SimpleDateFormat dateFormater = null;
      
      try{
      // Reports 15236 rather than formatting a null date.
      if(m_objExpireTime == null)
      {
         m_objErrInfo = new ErrorInfo(15236,
         "getNextExecutionTime(): Expiration(m_objExpireTime) time not set");
         return null;
      }
        // SimpleDateFormat is not thread-safe, so a fresh local instance is created on each call.
        // It formats in the default time zone.
        dateFormater = new SimpleDateFormat(FORMAT_SPECIFICTIME);
        return dateFormater.format(m_objExpireTime);
      }catch(Exception ex)
      {
         m_objErrInfo = new ErrorInfo(15237, ex);
         return null;
      }
   
   }
}
