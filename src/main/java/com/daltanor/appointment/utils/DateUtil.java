/*
 * Converts between server timestamp strings, epoch milliseconds and display text, using the
 * device's default time zone and locale. Before parsing, the parse methods normalize ISO-style
 * input: they cut a fractional-second part at the first '.' and an offset after '+', and turn the
 * 'T' separator into a space. They then read the result with SimpleDateFormat and either return
 * epoch milliseconds or reformat it through getDateMilli. getToday labels an epoch-millisecond
 * string relative to the current date through showDateDetail, which falls back to getWeek for days
 * more than two away. Formatters and calendars are created per call, and the label constants are
 * the only shared state.
 */
package com.daltanor.appointment.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Labels for day offsets 0, +1, +2, -1 and -2, returned by showDateDetail.
     */
    public static final String TODAY="今天";
    public static final String TOMORROW="明天";
    public static final String AFTER_TOMORROW="后天";
    public static final String YESTERDAY="昨天";
    public static final String BEFORE_YESTERDAY="前天";

    public static String getDateMilli(Long milli,String format) {
        // The pattern is applied in the default time zone, so the same instant can give different
        // text on devices set to different zones.
        SimpleDateFormat simpleDateFormat =   new SimpleDateFormat(format);
        Date date = new Date(milli);
        return simpleDateFormat.format(date);
    }
    /**
     * Returns "" for empty input and the fixed text "1900-01-01" when parsing fails, whatever
     * format was asked for.
     */
    public static String parseData(String dateStr,String format )  {

        if(TextUtils.isEmpty(dateStr)){
            return "";
        }
        try {
            // Normalization example: a time part "14:20:05.123+08:00" after a 'T' becomes "
            // 14:20:05". The offset is thrown away, so the wall-clock time is read as local time.
            if (dateStr.contains(".")) {
                dateStr = dateStr.split("\\.")[0];
            }
            if (dateStr.contains("+")) {
                dateStr = dateStr.split("\\+")[0];
            }
            if (dateStr.contains("T")) {
                String[] dateAndTIme = dateStr.split("T");
                dateStr = dateAndTIme[0] + " " + dateAndTIme[1];
            }
            SimpleDateFormat simpleDateFormat =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date time1 = simpleDateFormat.parse(dateStr);
            Calendar calendar =Calendar.getInstance() ;
            calendar.setTime(time1);
            // The Calendar round trip keeps the same instant, so this only formats the parsed
            // time's milliseconds with the caller's pattern.
            return getDateMilli(calendar.getTimeInMillis(), format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "1900-01-01";
    }

    /**
     * Same normalization as parseData, but returns epoch milliseconds, with 0L for empty or
     * unparseable input.
     */
    public static Long parseToLoong(String dateStr ) {
        if(TextUtils.isEmpty(dateStr)){
            return 0L;
        }
        try {
            if (dateStr.contains(".")) {
                dateStr = dateStr.split("\\.")[0];
            }
            if (dateStr.contains("+")) {
                dateStr = dateStr.split("\\+")[0];
            }
            if (dateStr.contains("T")) {
                String[] dateAndTIme = dateStr.split("T");
                dateStr = dateAndTIme[0] + " " + dateAndTIme[1];
            }
            SimpleDateFormat simpleDateFormat =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date time1 = simpleDateFormat.parse(dateStr);
            Calendar calendar =Calendar.getInstance() ;
            calendar.setTime(time1);
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0L;
    }

    /**
     * The caller's format must match the normalized text, which uses a space where the input had
     * 'T' and has no fraction or '+' offset.
     */
    public static Long parseToLoong(String dateStr,String format ) {
        try {
            if (dateStr.contains(".")) {
                dateStr = dateStr.split("\\.")[0];
            }
            if (dateStr.contains("+")) {
                dateStr = dateStr.split("\\+")[0];
            }
            if (dateStr.contains("T")) {
                String[] dateAndTIme = dateStr.split("T");
                dateStr = dateAndTIme[0] + " " + dateAndTIme[1];
            }
            SimpleDateFormat simpleDateFormat =   new SimpleDateFormat(format);
            Date time1 = simpleDateFormat.parse(dateStr);
            Calendar calendar =Calendar.getInstance() ;
            calendar.setTime(time1);
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0L;
    }

    /**
     * Takes seconds, not milliseconds: 90 becomes 90 000 ms before formatting. The output pattern
     * contains three literal spaces between date and time.
     */
    public static String parseDataThousand(Long a) {
        return getDateMilli(a*1000, "MM-dd   HH:mm");
    }

    /**
     * True for any instant from local midnight today onward, including future days. At 10:30:15
     * secondsToday is 37 815 s, so the threshold is now minus 37 815 000 ms.
     */
    public static boolean isToday(long ms){
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        long secondsToday = date.getHours() * 60 * 60 +date.getMinutes() * 60 + date.getSeconds();

        // The current millisecond fraction is not subtracted, so at 10:30:15.400 the threshold
        // falls 400 ms after midnight.
        return ms >= (now - secondsToday * 1000);
    }

    /**
     * time must be epoch milliseconds written as decimal digits. Only targets in the current
     * calendar year get a relative label; any other year returns the input string unchanged.
     */
    public static String getToday(String time) {
        Calendar now = Calendar.getInstance();//当前时间
        now.setTime(new Date(System.currentTimeMillis()));
        Calendar timeC = Calendar.getInstance();//目标时间
        Date date=null;
        try {
            date = new Date(Long.parseLong(time));
        }catch (Exception e){
            e.printStackTrace();
        }
        timeC.setTime(date);
        if (timeC.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // Day-of-year difference, for example target day 45 minus today's day 44 gives 1,
            // which maps to TOMORROW.
            int days = timeC.get(Calendar.DAY_OF_YEAR)-now.get(Calendar.DAY_OF_YEAR);
           return showDateDetail(days,time);
        }else{
            return time;
        }
    }
    private static String showDateDetail(int dayOffset,String time) {
        switch (dayOffset) {
            case -2://前天
                return BEFORE_YESTERDAY;
            case -1://昨天
                return YESTERDAY;
            case 0://今天
                return TODAY;
            case 1://明天
                return TOMORROW;
            case 2://后天
                return AFTER_TOMORROW;
            // Offsets beyond ±2 within the same year show the weekday name instead.
            default :return getWeek(time);
        }
    }



    public static String getWeek(String time){
        String Week = "";
        // The text round trip through this full pattern drops only milliseconds, so the weekday
        // read back matches the original instant.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        Long timeNew = Long.valueOf(time);
        String myTime = format1.format(new Date(timeNew));

        int wk = 0;
        try {
            Date mTime = format1.parse(myTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mTime);
            // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, which is the order of
            // the branches below. If parsing fails, wk stays 0 and the method returns "".
            wk = calendar.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (wk == 1) {
            Week = "周日";
        }
        else if (wk == 2) {
            Week = "周一";
        }
        else if (wk == 3) {
            Week = "周二";
        }
        else if (wk == 4) {
            Week = "周三";
        }
        else if (wk == 5) {
            Week = "周四";
        }
        else if (wk == 6) {
            Week = "周五";
        }
        else if (wk == 7) {
            Week = "周六";
        }
        return  Week;

    }
}
