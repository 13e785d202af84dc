package app.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * 时间戳格式化
     *
     * @param time          时间戳（毫秒）
     * @param pFormatPattern 格式字符串（例："yyyy-MM-dd HH:mm:ss"）
     * @return 格式化后的时间字符串
     */
    public static String formatMillis(long time, String pFormatPattern) {
        int length = String.valueOf(time).length();
        return formatDate(new Date(time), pFormatPattern);
    }

    /**
     * 根据指定的格式输出 "当前"日期字符串
     *
     * @param pFormatPattern 时间格式字符串（例："yyyy年MM月dd日-HH时mm分ss秒-E"）
     * @return 返回当前时间按指定的fmt输出
     */
    public static final String formatNow(String pFormatPattern) {
        return (formatDate(new Date(), pFormatPattern));
    }

    /**
     * 将指定格式的时间重新按指定的格式输出
     *
     * @param strDate        时间字符串（格式："yyyy-MM-dd HH:mm:ss"）
     * @param pFormatPattern 时间格式字符串（例："yyyy年MM月dd日-HH时mm分ss秒-E"）
     * @return 时间
     */
    public static final String reformatDateTime(String strDate, String pFormatPattern) {
        return reformatDate(strDate, "yyyy-MM-dd HH:mm:ss", pFormatPattern);
    }

    /**
     * 重新格式化日期格式
     * @param strDate  时间字符串
     * @param pInputFormatPattern 输入格式类型
     * @param pOutputFormatPattern 输出格式类型
     * @return 时间字符串
     */
    public static final String reformatDate(String strDate, String pInputFormatPattern, String pOutputFormatPattern) {
        // Null or unparseable input yields "" because parseDate returns null.
        return formatDate(parseDate(strDate, pInputFormatPattern), pOutputFormatPattern);
    }

    /**
     * 时间格式化
     *
     * @param date           日期
     * @param pFormatPattern 格式字符串（例："yyyy-MM-dd HH:mm:ss"）
     * @return 格式化后的时间字符串，日期为空时返回空字符串
     */
    public static final String formatDate(Date date, String pFormatPattern) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe. It uses the default
        // locale and time zone, and a null date gives "".
        return date != null ? new SimpleDateFormat(pFormatPattern).format(date) : "";
    }

    /**
     * 日期对象转换
     * @param timeInMillis 时间戳
     * @return 日期
     */
    public static final Date toDate(long timeInMillis) {
        Date date = null;
        try {
            date = new Date(timeInMillis);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * 解析时间
     * @param date 日期
     * @return 返回日期 yyyy-MM-dd HH:mm:ss
     */
    public static final Date parseDateTime(String date) {
        return parseDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 解析时间
     * @param strDate 日期
     * @param pFormatPattern 日期格式
     * @return 日期
     */
    public static final Date parseDate(String strDate, String pFormatPattern) {
        if (strDate != null) {
            SimpleDateFormat df = new SimpleDateFormat(pFormatPattern);
            try {
                // parse needs only a leading match, so trailing text is ignored. The lenient
                // default rolls out-of-range fields over instead of failing.
                return df.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Returns null for null input or a parse failure; the failure is only printed.
        return null;
    }

    public static int daysBetween(Date smdate, Date bdate) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            // Formatting and reparsing cuts both dates to midnight in the default zone, so the
            // time of day doesn't count. A null date gives "", the parse throws, and the method
            // returns 0.
            smdate = sdf.parse(formatDate(smdate, "yyyy-MM-dd"));
            bdate = sdf.parse(formatDate(bdate, "yyyy-MM-dd"));
            cal.setTime(smdate);
            long time1 = cal.getTimeInMillis();
            cal.setTime(bdate);
            long time2 = cal.getTimeInMillis();
            // Division by 86,400,000 ms, rounded to whole days. The result is negative when bdate is before
            // smdate.
            long between_days = Math.round((time2 - time1) / (1000.0 * 3600 * 24));
            return (int) between_days;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Date daysFromNow(int days) {
        Calendar calendar = getCalendar();
        // Negative values move back, and month and year roll over as needed.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }


    /**
     * 时间戳格式化
     *
     * @param time          时间戳（不足13位时按秒处理）
     * @param pFormatPattern 格式字符串（例："yyyy-MM-dd HH:mm:ss"）
     * @return 格式化后的时间字符串
     */
    public static String formatTimestamp(long time, String pFormatPattern) {
        int length = String.valueOf(time).length();
        // Fewer than 13 characters is read as seconds: 1234567890 becomes 1234567890000 ms. A
        // minus sign counts toward the length.
        if (length < 13) {
            time = time * 1000;
        }
        return formatDate(new Date(time), pFormatPattern);
    }

    /**
     * 获取当前日历对象
     */
    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * 将时间转换为日历对象
     *
     * @param date 时间
     */
    public static Calendar toCalendar(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        return calendar;
    }

	/**
     * 返回当前的时间
     *
     * @return 当前时间
     */
    public static final String nowDateTime() {
        return (formatNow("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 获取当前的时间戳
     *
     * @return 毫秒
     */
    public static long currentTimeMillis() {
        try {
            Date date = new Date();
            return date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 解析"yyyy-MM-dd HH:mm:ss"格式的时间为时间戳
     *
     * @param strDate        时间字符串（例："yyyy-MM-dd HH:mm:ss"）
     * @return 时间戳，解析失败返回0
     */
    public static long parseDateTimeMillis(String strDate) {
        Date date = parseDateTime(strDate);
        if (date != null) {
            return date.getTime();
        }
        // Returns 0 on null or unparseable input, the same value as the epoch instant.
        return 0;
    }

    /**
     * 解析日期为时间戳
     *
     * @param strDate        时间字符串（例："yyyy-MM-dd HH:mm:ss"）
     * @param pFormatPattern 时间格式字符串（例："yyyyMMddHHmmss"）
     * @return 时间戳
     */
    public static long parseDateMillis(String strDate, String pFormatPattern) {
        Date date = parseDate(strDate, pFormatPattern);
        if (date != null) {
            return date.getTime();
        }
        return 0;
    }

    /**
     * 返回当前的日期
     *
     * @return 当前日期
     */
    public static final String today() {
        return (formatNow("yyyy-MM-dd"));
    }

    /**
     * 根据指定的格式输出 "当前"日期字符串
     *
     * @param pFormatPattern 时间格式字符串（例："yyyy年MM月dd日-HH时mm分ss秒-E"）
     * @return 返回当前时间按指定的fmt输出
     */
    public static final String formatNowWith(String pFormatPattern) {
        return (formatNow(pFormatPattern));
    }

    /**
     * 获取当前的年份
     *
     * @return 当前年份
     */
    public static final int currentYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    /**
     * 根据指定的日期参数获取该日期的年份
     *
     * @param date 日期
     * @return 返回日期的年份
     */
    public static final int yearOf(Date date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

}
