/*
 * Formats a Calendar as a zero-padded "year/month/day hour:minute:second.millisecond" string, or
 * returns an empty string when the calendar is null.
 */
package kmbt.csrc.dca.utility;

import java.util.Calendar;

public class DateTimeUtil {

    // オブジェクト型の時刻を文字列型の時刻に変換する
    // 
    // @param calDateTime	オブジェクト型の時刻
    // @return String		文字列型の時刻（yyyy/mm/dd hh:mm:ss.mmm)
    public static String ConvertObjectToString(Calendar calDateTime)
    {
        String sDateTime = "";

        if (calDateTime != null) {
            // Calendar.MONTH counts from zero, hence the +1, so month 2 prints as 03; HOUR_OF_DAY
            // gives the 24-hour clock; the year has no padding.
            sDateTime = String.format("%d/%02d/%02d %02d:%02d:%02d.%03d", 
                    calDateTime.get(Calendar.YEAR), 
                    calDateTime.get(Calendar.MONTH) + 1, 
                    calDateTime.get(Calendar.DATE), 
                    calDateTime.get(Calendar.HOUR_OF_DAY), 
                    calDateTime.get(Calendar.MINUTE), 
                    calDateTime.get(Calendar.SECOND), 
                    calDateTime.get(Calendar.MILLISECOND));
        }
        return sDateTime;
    }
}
