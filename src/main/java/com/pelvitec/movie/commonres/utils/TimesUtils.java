/*
 * Converts between epoch milliseconds, formatted date strings and hour-of-day windows, in either
 * the device's default time zone or a fixed GMT+8 zone. The window checks turn start and end hours
 * into today's timestamps and test the current time against an inclusive range. The GMT+8 hour
 * helpers let callers show those hours in local time. Other helpers split durations into day,
 * hour, minute and second parts, count calendar days between dates, and build year, month and day
 * lists bounded by the current date. The parsing helpers return 0 when input is empty or cannot be
 * parsed, so 0 doubles as the failure value.
 */
package com.pelvitec.movie.commonres.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.use.util.TimeUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimesUtils {

    /**
     * Delegates to isTimeWithInNew, so the two hours are read as GMT+8 hours.
     */
    public static boolean isTimeWithIn(int startZoneTime, int endZoneTime) {
        return isTimeWithInNew(startZoneTime, endZoneTime);
    }


    //结束时间包含整个结束小时 例如00 - 4 截止到5点
    public static boolean isTimeWithInNew(int startZoneTime, int endZoneTime) {
        // Both bounds fall on the current GMT+8 calendar day. Adding one hour to the start of the
        // end hour closes the window one hour after the end hour begins: for 0 and 4 it runs from
        // 00:00 to 05:00:00.000 GMT+8, both ends inclusive. The window does not wrap past
        // midnight, so the start hour must not be later than the end hour for any instant to
        // match.
        long startTime = getDaytimeInChinaToMillis(startZoneTime);
        long dayLastTimeZone  = getDaytimeInChinaToMillis(endZoneTime);
        long endTime = dayLastTimeZone + 60 * 60 * 1000;
        return isTimeWithIn(System.currentTimeMillis(), startTime, endTime);
    }

    /**
     * Debug helper that logs a timestamp beside its default-zone yyyy-MM-dd HH:mm:ss form.
     */
    private static void printTime(long time){

        Log.i("CCCC", "timeMillis: " + time + ", time:" + getHMSTime(time) );
    }


    /**
     * 判断当前时间是否在【start,end】
     * 注意：start和end类型必须保持一致
     */
    public static boolean isTimeWithIn(long timeMillis, long start, long end) {
        // A time equal to start or end counts as inside.
        return timeMillis >= start && timeMillis <= end;
    }

    /**
     * Returns today's timestamp at zoneTime:00:00.000 in the device's default zone. Calendar is
     * lenient by default, so an hour of 24 rolls over to 00:00 of the next day.
     */
    public static long getCurDayTimeMillis(int zoneTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, zoneTime);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    public static long getDaytimeInChinaToMillis(int  zoneTime) {
        // Setting the zone before DAY_OF_MONTH is read makes the date the current GMT+8 date. Near
        // midnight that date can differ from the device's local date.
        TimeZone ltTimeZone = TimeZone.getTimeZone("GMT+8:00");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(ltTimeZone);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, zoneTime);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * Does the same window check by way of strings in the device's default zone. Today's
     * yyyy-MM-dd plus -H is parsed by getCurZoneTime, and one hour is added to the end. If a parse
     * fails, that bound is built from 0.
     */
    public static boolean isTimeWithInOld(int startZoneTime, int endZoneTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date(System.currentTimeMillis()));
        String startTime = today + "-" + startZoneTime;
        String endTime = today + "-" + endZoneTime;
        long start = getCurZoneTime(startTime);
        long end = getCurZoneTime(endTime) + 60 * 60 * 1000;
        return isTimeWithIn(System.currentTimeMillis(), start, end);
    }


    /**
     * 将 yyyy-MM-dd-HH 格式的时间按当前时区转换成时间戳
     */
    public static long getCurZoneTime(String timeStr) {
        // Parses in the device's default zone. The HH field also accepts the one-digit hours that
        // isTimeWithInOld produces for hours below 10. The Calendar round trip returns the same
        // milliseconds as date.getTime().
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH");
        try {
            Date date = sdf.parse(timeStr);//有可能抛出异常的方法就把它放到了try里面
            //转成Calendar

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so 0 means the string did not match the pattern.
        return 0;
    }

    public static long getTime(String date) {
        // Uses the same yyyy-MM-dd-HH parse as getCurZoneTime, but reads the text as Asia/Shanghai
        // time, so the result does not depend on the device zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH");

        // 这里是设置为GMT+8:00时区，转换的时候，相差八小时。
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        try {
            Date d1 = sdf.parse(date);//有可能抛出异常的方法就把它放到了try里面
            //转成Calendar

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);

            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 是否是今年
     */
    public static boolean isThisYear(long time) {
        return isThisTime(time, "yyyy");
    }

    /**
     * 传date是否符合pattern
     */
    public static boolean isThisTime(long date, String pattern) {
        // Formats the given time and now with the same pattern in the default zone and compares
        // the text, so the pattern sets the granularity: yyyy means same year, yyyy-MM-dd means
        // same day.
        Date dateTime = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(dateTime);
        String now = sdf.format(new Date());
        if (param.equals(now)) return true;
        return false;
    }


    /**
     * Formats epoch milliseconds with the given pattern in the device's default zone.
     */
    public static String getHMSTime(long time, String pattern) {
        SimpleDateFormat sf = new SimpleDateFormat(pattern);//这里传进去的毫秒,如果传进去的是秒就在后面加3个0

        return sf.format(time);
    }


    public static String commentTime(long time) {
        // Drops the year for times in the current year (MM-dd) and keeps it otherwise
        // (yyyy-MM-dd).
        if (!isThisYear(time)) {
            return getHMSTime(time, "yyyy-MM-dd");
        } else {
            return getHMSTime(time, "MM-dd");
        }
    }

      /**
     * 获得日期时间(格式为yyyy-MM-dd HH:mm:ss) 换成 时间戳
     */
    public static long getHMSTime(String time) {

        // Null or empty input returns 0 without parsing, and unparsable text also returns 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        // Parsed in the device's default zone, so the same text maps to different instants on
        // devices in different zones.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = format.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }


    /**
     * 获得 东8 时区时间
     *
     * @param time
     * @return
     */
    public static long getHMSTimeEast8(String time) {

        if (TextUtils.isEmpty(time)) {
            return 0;
        }

        // Works like getHMSTime(String) except that the text is read as GMT+8 wall-clock time; for
        // example, 08:00:00 GMT+8 is 00:00:00 UTC of the same day.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            Date date = format.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }


    /**
     * 获得日期时间(格式为yyyy-MM-dd HH:mm:ss)
     *
     * @param time
     * @return
     */
    public static String getHMSTime(long time) {
        // Renders in the device's default zone, whereas getEastEightTime always renders in GMT+8.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//这里传进去的毫秒,如果传进去的是秒就在后面加3个0
        return sf.format(time);
    }

    /**
     * 通过给定时间戳  获取东八区时间
     * @param time
     * @return
     */
    public static String getYMDTime(long time) {

        // Only the GMT+8 calendar date is rendered, and it can be a day ahead of or behind the
        // device's local date.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 这里是设置为GMT+8:00时区，转换的时候，相差八小时。
        sDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        //转换后 的日期
        String newDate = sDateFormat.format(time);

        return newDate;
    }


    /**
     * 通过给定时间戳  获取东八区时间
     * @param time
     * @return
     */
    public static String getEastEightTime(long time) {

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 这里是设置为GMT+8:00时区，转换的时候，相差八小时。
        sDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        //转换后 的日期
        String newDate = sDateFormat.format(time);

        return newDate;
    }


    /**
     * 通过给定的东八区小时  获取今天该小时开始的时间戳
     * @param time
     * @return
     */

    public static long getEastEightTimeZone(String time) {

        // TimeUtils.getHLWTime must yield a yyyy-MM-dd prefix for the parse below to succeed;
        // otherwise 0 is returned. The hour text is used as given, so "9" forms 9:00:00, which the
        // HH field still accepts.
        String newTime = TimeUtils.getHLWTime(System.currentTimeMillis()) + " " + time + ":00:00";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 这里是设置为GMT+8:00时区，转换的时候，相差八小时。
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        try {
            Date d1 = sdf.parse(newTime);//有可能抛出异常的方法就把它放到了try里面
            //转成Calendar

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);

            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 这一小时最后一秒   xx：59：59
     * @param time
     * @return
     */
    public static long getEastEightEndTimeZone(String time) {

        // Works like getEastEightTimeZone but ends at :59:59, so the two methods together mark the
        // first and last whole second of a GMT+8 hour.
        String newTime = TimeUtils.getHLWTime(System.currentTimeMillis()) + " " + time + ":59:59";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // 这里是设置为GMT+8:00时区，转换的时候，相差八小时。
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        try {
            Date d1 = sdf.parse(newTime);//有可能抛出异常的方法就把它放到了try里面
            //转成Calendar

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d1);

            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }




    public static String getMiniteToTime(long time) {
        String timeText = "";
        // The input is in seconds and is scaled to milliseconds before being split. Hours are not
        // capped at 24: 3725 seconds becomes 01:02:05 and 360000 seconds becomes 100:00:00.
        time *= 1000;
        long hour = time / (60 * 60 * 1000);
        long min = ((time - hour * (60 * 60 * 1000)) / (60 * 1000));
        long se = (time - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
        if (hour < 10) {
            timeText = "0" + hour + ":";
        } else {
            timeText = hour + ":";
        }

        if (min < 10) {
            timeText += "0" + min + ":";
        } else {
            timeText += min + ":";
        }

        if (se < 10) {
            timeText += "0" + se;
        } else {
            timeText += se;
        }
        return timeText;

    }

    public static List<String> getMiniteToTimes(long time) {
        List<String> timeText = new ArrayList<>();
        // The input is in milliseconds. The list is always day, hour, minute, second, each padded
        // to two digits: 90061000 ms gives 01, 01, 01, 01. Any remainder below one second is
        // dropped.
        long d = time / (24 * 60 * 60 * 1000);
        long hour = (time - d * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
        long min = ((time - d * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000));
        long se = (time - d * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;

        if (d < 10) {
            timeText.add("0" + d);
        } else {
            timeText.add(d + "");
        }

        if (hour < 10) {
            timeText.add("0" + hour);
        } else {
            timeText.add(hour + "");
        }

        if (min < 10) {
            timeText.add("0" + min);
        } else {
            timeText.add(min + "");
        }

        if (se < 10) {
            timeText.add("0" + se);
        } else {
            timeText.add(se + "");
        }



        return timeText;
    }

    public static  List<Integer> getMiniteToTimesInt(long time) {
        List<Integer> timeText = new ArrayList<>();
        // Does the same split as getMiniteToTimes but returns unpadded ints. The L suffix keeps
        // the day subtraction in long arithmetic.
        int d = (int) (time / (24 * 60 * 60 * 1000));
        time = time - d * (24 * 60 * 60 * 1000L);
        int hour = (int) ((time) / (60 * 60 * 1000));
        time = time - hour * (60 * 60 * 1000);
        int min = (int) (time / (60 * 1000));
        time = time - min * (60 * 1000);
        int se = (int) (time / 1000);

        timeText.add(d);
        timeText.add(hour);
        timeText.add(min);
        timeText.add(se);


        return timeText;
    }


    /**
     * 获取 两个日期中间相差多少天
     *
     * @param date    起始时间
     * @param otherDate 结束时间
     * @return
     */
    public static int differentDays(Date date, Date otherDate) {
        // Counts calendar-day boundaries in the device's default zone, ignoring time of day.
        // Across years it adds 365 or 366 for each year from year1 up to but not including year2,
        // then the day-of-year difference: day 365 of a common year to day 1 of the next gives 365
        // + (1 - 365) = 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(otherDate);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);

        int year1 = calendar.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);

        if (year1 != year2)   //不在同一年， 如果是跨年，且不是同一年
        {

            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    //闰年
                {
                    timeDistance += 366;
                } else    //不是闰年
                {
                    timeDistance += 365;
                }
            }
            return timeDistance + (day2 - day1);
        } else    //不跨年 在同一年
        {
            return day2 - day1;
        }
    }


    /**
     * 得到下一个周一的日期
     *
     * @param date
     * @return
     */
    public static Date getNextMonday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so adding 9 - weeks lands on the following
        // Monday: a Monday moves 7 days and a Saturday 2. Sunday is handled on its own because 9 -
        // 1 would move 8 days. The time of day is kept.
        int weeks = c.get(Calendar.DAY_OF_WEEK);

        if (weeks == Calendar.SUNDAY) {

            c.add(Calendar.DATE, 1);
        } else {

            c.add(Calendar.DATE, 9 - weeks);
        }
        return c.getTime();
    }

    public static String getNextMonday(long date) {
        Date date1 = getNextMonday(new Date(date));
        return getHMSTime(date1.getTime(), "yyyy-MM-dd");
    }


    /**
     * 根据日期返回当天是周几
     *
     * @param date
     * @return
     */
    public static String getWeekOfDate(Date date) {
        // The week names come from the top activity's resources. The array must hold seven entries
        // starting at Sunday, because DAY_OF_WEEK - 1 maps Sunday to 0 and Saturday to 6. The
        // weekday is taken in GMT+8, not the device zone.
        String[] weekDays = AppManager.getAppManager().getTopActivity().getResources().getStringArray(R.array.week_name);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"), Locale.CHINESE);
        cal.setTime(date);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    /**
     * 根据日期返回当天是周几
     *
     * @param date
     * @return
     */
    public static String getWeekOfDate(long date) {
        return getWeekOfDate(new Date(date));
    }


    public static List<Integer> getYears() {
        // Lists every year from 2000 through getCurrentYear inclusive, which is year - 2000 + 1
        // entries.
        List<Integer> integerList = new ArrayList<>();
        int year = getCurrentYear();
        if (2000 != year) {
            for (int i = 0; i <= (year - 2000); i++) {
                integerList.add(2000 + i);
            }
        } else {
            integerList.add(year);
        }

        return integerList;

    }

    /**
     * Gives months 1 to 12, cut off at getCurrentMonth when year is the current year, so later
     * months of the current year are not listed.
     */
    public static List<Integer> getMonths(int year) {
        List<Integer> integerList = new ArrayList<>();
        int curYear = getCurrentYear();
        int month = 12;

        if (year == curYear) {
            month = getCurrentMonth();
        }

        for (int i = 0; i < month; i++) {
            integerList.add(i + 1);
        }

        return integerList;

    }

    public static List<Integer> getDays(int year, int month) {
        List<Integer> integerList = new ArrayList<>();

        // April, June, September and November keep this default of 30 because the switch does not
        // touch them. February takes 29 or 28 depending on TimeUtils.isLeapYear.
        int day = 30;

        boolean isLeap = TimeUtils.isLeapYear(year);


        int curYear = getCurrentYear();
        int curMonth = getCurrentMonth();
        int curDays = getCurrentDay();

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = isLeap?29:28;
                break;
        }


        // Only the current year and month are cut off at the current day number; every other month
        // lists all its days.
        if (curYear != year || curMonth != month) {
            curDays = day;
        }

        for (int i = 0; i < curDays; i++) {
            integerList.add(i + 1);
        }

        return integerList;

    }


    /**
     * getCurrentYear, getCurrentMonth and getCurrentDay all read the moment 24 hours before now in
     * the default zone, so each returns a field of the previous day. A parse failure gives 0.
     */
    public static int getCurrentYear() {
        //往前推 一天时间
        String str = getHMSTime(System.currentTimeMillis() - (60 * 60 * 1000 * 24), "yyyy");
        int day = 0;

        try {
            day = Integer.parseInt(str);
        } catch (Exception e) {
            day = 0;
        }
        return day;
    }

    public static int getCurrentMonth() {
        String str = getHMSTime(System.currentTimeMillis() - (60 * 60 * 1000 * 24), "MM");
        int day = 0;

        try {
            day = Integer.parseInt(str);
        } catch (Exception e) {
            day = 0;
        }
        return day;
    }


    public static int getCurrentDay() {
        String str = getHMSTime(System.currentTimeMillis() - (60 * 60 * 1000 * 24), "dd");
        int day = 0;

        try {
            day = Integer.parseInt(str);
        } catch (Exception e) {
            day = 0;
        }
        return day;
    }


    /**
     * Returns the hour of day, 0 to 23, of the given milliseconds in the device's default zone.
     */
    public static int getCurrentHour(long time) {
        String str = getHMSTime(time, "HH");
        int day = 0;

        try {
            day = Integer.parseInt(str);
        } catch (Exception e) {
            day = 0;
        }
        return day;
    }



    public static String getCurrentHourStr(long time) {
        return getHMSTime(time, "HH:mm:ss");
    }


    public static String getMonthTime(int month) {
        // Calendar.MONTH is 0-based, hence the + 1 to compare with the 1-based month argument. The
        // strings are read through the top activity.
        int curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

        Context context = AppManager.getAppManager().getTopActivity();

        if (curMonth == month) {
            return context.getString(R.string.common_current_month);
        }else{
            return month + context.getString(R.string.dialog_month);
        }
    }


    public static String getGMTTime(long singleTime) {


        // Appends the device's whole-hour offset from getGmt in parentheses.
        String singleTimeStr = TimeUtils.getHMSTime(singleTime);

        return singleTimeStr + " (" + getGmt() + ")";
    }

    public static String getGmt() {
        //当前时间
        Calendar cal = Calendar.getInstance();
        //按当前时区，减去时区偏移
        cal.add(Calendar.MILLISECOND, -cal.get(Calendar.ZONE_OFFSET));
        // Subtracting ZONE_OFFSET moves the instant back by the zone offset, so the difference
        // below is that raw offset; DST_OFFSET is not removed. Integer division truncates: GMT+8
        // gives 28800000 / 3600000 = 8, and GMT+5:30 gives 5.
        long time = cal.getTimeInMillis();
        //与格林威治的时间差，精确到小时
        long betweenTimes = (new Date().getTime() - time) / 3600000;
        String gmt = "";
        // A negative offset already carries its minus sign, giving GMT-5; zero and positive
        // offsets get an explicit +.
        if (betweenTimes < 0) {
            gmt = "GMT" + betweenTimes;
        } else {
            gmt = "GMT+" + betweenTimes;
        }
        return gmt;
    }


    /**
     * Both arguments are taken as today's GMT+8 hours, turned into instants and read back as
     * device-local hours; on a UTC device 8 and 12 become 0 and 4.
     */
    public static List<Integer> getCurrentHourTimes(int startZoneTime, int endZoneTime){
        //把对应偏移量的时区时间转换成用户当地时间 再做处理
        //把 东8（北京时间的时间）转化成 用户当地的时间的时间 统一处理
        long start = TimesUtils.getEastEightTimeZone(startZoneTime + "");
        long end = TimesUtils.getEastEightTimeZone(endZoneTime + "");
        List<Integer> timeList = new ArrayList<>();
        timeList.add(TimesUtils.getCurrentHour(start));
        timeList.add(TimesUtils.getCurrentHour(end));
        return timeList;
    }


    /**
     * Returns local HH:mm:ss for the first second of the start hour and the last second of the end
     * hour; on a UTC device 8 and 12 give 00:00:00 and 04:59:59.
     */
    public static List<String> getCurrentTimes(int startZoneTime, int endZoneTime){
        //把对应偏移量的时区时间转换成用户当地时间 再做处理
        //把 东8（北京时间的时间）转化成 用户当地的时间的时间 统一处理
        long start = TimesUtils.getEastEightTimeZone(startZoneTime + "");
        long end = TimesUtils.getEastEightEndTimeZone(endZoneTime + "");
        List<String> timeList = new ArrayList<>();
        timeList.add(TimesUtils.getCurrentHourStr(start));
        timeList.add(TimesUtils.getCurrentHourStr(end));
        return timeList;
    }


    /**
     * Formats as yyyy.MM.dd in the device's default zone.
     */
    public static String getVipTime(long time){
        return getHMSTime(time, "yyyy.MM.dd");
    }


}
