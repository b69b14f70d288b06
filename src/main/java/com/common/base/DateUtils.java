/*
 * Static helpers that produce dates as text in the year年month月day日 pattern, compare two such
 * strings, and reformat compact digit strings (yyyyMMdd or yyyyMMddHHmmss) into dash- and
 * colon-separated form. Each call builds its own SimpleDateFormat, so no formatter state is shared
 * between calls.
 */
package com.common.base;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

	public static String getFirstDayOfMonthText() {
		Date today = new Date();
		// setDate(1) moves the current moment to day 1 of the current month and keeps the year,
		// month and time of day, so the day field always formats as 01.
		today.setDate(1);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日",
				Locale.CHINA);
		String strDate = sdf.format(today);
		return strDate;
	}
	
	public static String stripDateUnits(String date) {
		return date.replace("年", "").replace("月", "").replace("日", "");
	}

	/**
	 * Returns true only when date1 is strictly later than date2, so equal dates give false. date2
	 * is parsed first, so if date1 then fails to parse, date2 keeps its parsed value and is
	 * compared against the current time.
	 */
	public static boolean isBefore(String date1, String date2) {

		Date oneDate = new Date();
		Date TwoDate = new Date();
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
			TwoDate = dateFormat.parse(date2);
			oneDate = dateFormat.parse(date1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 解析失败的日期按当前时间比较
		return TwoDate.before(oneDate);
	}


	public static String getToday() {

		Date today = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日",
				Locale.CHINA);
		String strDate = sdf.format(today);
		return strDate;
	}

	/**
	 * Cuts fixed positions 0–4, 4–6 and 6–8, so yyyyMMdd becomes yyyy-MM-dd. Characters past the
	 * eighth are dropped, and input shorter than 8 characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String formatDate(String date) {

		if (date == null) {
			return "";
		}

		String year = date.substring(0, 4);
		String month = date.substring(4, 6);
		String day = date.substring(6, 8);

		String formatText = String.format("%s-%s-%s", new Object[] { year,
				month, day });
		return formatText;
	}

	public static String getLastMonthDate() {
		Date date = new Date();

		Calendar cal1 = Calendar.getInstance();//获取本月日历
		cal1.setTime(date);//设置成当前时间

		// Calendar.add clamps the day when the previous month is shorter, so the 31st becomes the
		// last day of a 30-day month.
		cal1.add(Calendar.MONTH, -1);//上个月

		java.text.DateFormat date1 = new java.text.SimpleDateFormat(
				"yyyy年MM月dd日");

		return date1.format(cal1.getTime());
	}

	/**
	 * Needs at least 14 characters. The output puts two spaces between the date part and the time
	 * part.
	 */
	public static String formatDateTime(String dateTime) {
		if (dateTime == null) {
			return "";
		}

		String year = dateTime.substring(0, 4);
		String month = dateTime.substring(4, 6);
		String day = dateTime.substring(6, 8);
		String hour = dateTime.substring(8, 10);
		String minute = dateTime.substring(10, 12);
		String second = dateTime.substring(12, 14);

		String formatText = String.format(
				"%s-%s-%s  %s:%s:%s",
				new Object[] { year, month, day, hour, minute, second });
		return formatText;
	}

	/**
	 * Reads only positions 8–12 (HHmm) of a yyyyMMddHHmm… string. Unlike the two formatters above,
	 * it has no null check.
	 */
	public static String formatTime(String dateTime) {

		String hour = dateTime.substring(8, 10);
		String minute = dateTime.substring(10, 12);

		String formatText = String.format("%s:%s", new Object[] { hour, minute });
		return formatText;
	}
}
