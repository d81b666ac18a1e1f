/*
 * Builds calendars, and turns text into epoch milliseconds, either in the device's default time
 * zone or in a fixed GMT-04:00 offset. A fixed offset does not shift for daylight saving.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 返回GMT-04:00的时区
     */
    public static Calendar getGmtMinus4Calendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
        return calendar;
    }

    /**
     * 返回当前手机上的时区
     */
    public static Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        return calendar;
    }

    /**
     * 字符串转化为GMT-04:00时区的时间戳
     */
    public final static long parseTimeMillis(String dateStr) {
        long timeMillis = 0;
        try {
            // A new formatter is made on each call. A wall time such as 12:00:00 is read as 16:00
            // UTC on the same day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
            Date date = dateFormat.parse(dateStr);
            timeMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Stays 0 when parsing fails, so unparsable text gives the same value as the epoch instant
        // itself.
        return timeMillis;
    }
}
