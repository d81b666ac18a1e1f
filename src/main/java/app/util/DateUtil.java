/*
 * Formats timestamps, dates and second counts into fixed text patterns. Most methods use the fixed
 * GMT-04:00 zone, while formatUnixSecondsDate, formatDate and formatDateTime use the device
 * default zone. Each method builds its own SimpleDateFormat, so no formatter is shared between
 * calls or threads.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

	/**
	 * 格式化gmt日期时间，返回-04时间类型形如：2016-01-02 12:30:00
	 */
	public static String formatGmtDateTime(long milliSeconds) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The zone is fixed at four hours behind GMT with no daylight shift, so the output does
		// not follow the device's zone.
		f.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
		return f.format(new Date(milliSeconds));
	}
	public static String formatMinute(Date date) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		f.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
		return f.format(date);
	}

	/**
	 * 格式化秒级时间戳为日期 形如 2016-01-02
	 */
	public static String formatUnixSecondsDate(long timeStamp) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// Seconds are scaled to milliseconds in long arithmetic, e.g. 1500000000 becomes
		// 1500000000000; no zone is set, so the device default zone decides the day.
		return f.format(new Date(timeStamp * 1000));
	}
	/**
	 * 格式化日期 形式： 2017-08-08
	 */
	public static String formatDate(Date date) {
		// The device default zone applies here, so the same instant can fall on a different day
		// than formatGmtDate gives.
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		return f.format(date);
	}




	/**
	 * 格式化日期时间 形式：2017-08-08 00:00:00
	 */
	public static String formatDateTime(Date date) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return f.format(date);
	}

	public static String formatGmtDate(long milliSeconds) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		f.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
		return f.format(new Date(milliSeconds));
	}

	/**
	 * 返回 GMT-04:00 时区的当前时间
	 */
	public static final String nowDateTimeMinute() {
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.getDefault());
		time.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
		return time.format(new java.util.Date(System.currentTimeMillis()));
	}

	/**
	 * 前推15天 的日期
	 */
	public static final String dateFifteenDaysAgo(){
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
		time.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
		// Days are taken as fixed 86400000 ms spans back from now; 15*86400*1000 is 1296000000,
		// which fits in int before it is subtracted from the long time.
		return time.format(new java.util.Date(System.currentTimeMillis() - 15*86400*1000));
	}
	/**
	 * 前推 2天 的日期
	 */
	public static final String dateTwoDaysAgo(){
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
		time.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
		return time.format(new java.util.Date(System.currentTimeMillis() - 2*86400*1000));
	}
	/**
	 * 前推 13天 的日期
	 */
	public static final String dateThirteenDaysAgo(){
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
		time.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
		return time.format(new java.util.Date(System.currentTimeMillis() - 13*86400*1000));
	}
	/**
	 * 前推 6天 的日期
	 */
	public static final String dateSixDaysAgo(){
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
		time.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
		return time.format(new java.util.Date(System.currentTimeMillis() - 6*86400*1000));
	}

	public static final String todayDate(){
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
		time.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
		return time.format(new java.util.Date(System.currentTimeMillis()));
	}
	/**
	 * 时间单位：秒 输出格式为 HH:mm:ss
	 */
	public static String formatDuration(long seconds) {
		// Hours are not wrapped at 24 and may run past two digits; e.g. 3725 gives hour 1, minute
		// 62 % 60 = 2 and second 5, so "01:02:05", while 360000 gives "100:00:00".
		int hour = (int) (seconds / (60 * 60));
		int minute = (int) ((seconds / (60)) % 60);
		int second = (int) (seconds % 60);
		String hourStr = hour < 10 ? "0" + hour : hour + "";
		return hourStr + ":" + (minute < 10 ? "0" + minute : minute) + ":"
		+ (second < 10 ? "0" + second : second);
	}


}
