/*
 * Static helpers that convert date-time strings between dash and Chinese year/month/day layouts,
 * shift dates by days or months, find month bounds, mask or strip phone numbers, hash text to MD5
 * hex, round prices and wrap maps as JSON request bodies. Each method builds its own
 * SimpleDateFormat or DecimalFormat per call, so no formatter state is shared between calls or
 * threads. Most string converters parse with one pattern, switch the same formatter to the output
 * pattern with applyPattern, and return an empty string on empty input or on a ParseException. The
 * month-bound methods chain toDashDate, parseDateTime and formatDateTime through monthOf.
 */
package com.cynevia.zhuanche.customer.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 时间处理工具类
 */

public class DateTimeUtils {
    /**
     * 当前时间加offset天的格式
     *
     * @param offset 天数
     * @return String类型 yyyy-MM-dd
     */
    public static String formatDateOffsetDays(int offset) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient, so an offset past the month end rolls into the next month: day 30
        // of a 31-day month plus 5 gives day 4 of the following month, and negative offsets roll
        // backwards the same way.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + offset);
        String temp = sdf.format(calendar.getTime());
        Date date1 = null;
        try {
            // Formatting and then parsing with the same day-only pattern gives midnight of that
            // day, so the returned text equals temp.
            date1 = sdf.parse(temp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date1);
    }

    /**
     * 与当前时间同年同月时返回当前时间，否则返回该时间加一个月
     *
     * @return String类型 yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateOneMonthLater(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        Date dateF;
        try {
            dateF = sdf.parse(date);
            //当前日期
            Calendar calendarLocal = Calendar.getInstance();
            int yearLocal = calendarLocal.get(Calendar.YEAR);
            int monthLocal = calendarLocal.get(Calendar.MONTH) + 1;

            Calendar calendar = Calendar.getInstance();
            //设置成以某一天做基准
            calendar.setTime(dateF);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            // When the input falls in the current year and month, the current time is returned
            // instead of the input; otherwise the input moves one month ahead. Calendar clamps the
            // day when it moves a month, so day 31 moved into a 30-day month becomes day 30.
            if (yearLocal == year && monthLocal == month) {
                return formatDateTime(new Date());
            } else {
                calendar.add(Calendar.MONTH, 1);
                sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
                return sdf.format(calendar.getTime());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 手机号码显示前三后四，中间四位以*代替
     *
     * @param phoneNumber 手机号码
     * @return 处理后的手机号码
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        phoneNumber = phoneNumber.trim();
        // Every run of 11 digits is rewritten, so 12345678901 becomes 123****8901. Shorter numbers
        // come back unchanged apart from trimming, and in a longer run only the first 11 digits
        // are masked.
        return phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * @param phoneNumber 电话号码
     * @return 去掉+86及非数字字符后的字符串
     */
    public static String stripPhoneNumber(String phoneNumber) {
        // The +86 alternative is listed first so the country code is removed whole; without it
        // only the plus sign would go and 86 would stay. For example, "+86 123-4567" becomes
        // "1234567".
        Pattern pattern = Pattern.compile("(\\+86)|[^0-9]");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.replaceAll("");
    }

    /**
     * 时间格式转换2017-08-29到2017年08月29日
     */
    public static String formatDateToChinese(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = sdf.parse(time);
            sdf.applyPattern("yyyy年MM月dd日");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param str 需要加密的字符串
     * @return 返回加密后的字符串
     * 用于加密的方法：
     * 创建一个MessageDigest类的对象，对象的引用设为messageDigest。
     * 通过messageDigest引用调用update()方法处理字节数组。
     */
    public static String md5Hex(String str) {
        // An empty or null input returns "" rather than the digest of the empty string.
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes differently
            // if that charset differs.
            messageDigest.update(str.getBytes());
            // The 16-byte digest becomes 32 lowercase hex characters.
            return bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * @param bytes 需要转化的字节数组
     * @return 字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte bit : bytes) {
            // 转成无符号值
            int bt = bit & 0xff;
            // Byte -1 masks to 255 and gives "ff". Byte 10 gives "a", which the next step pads to
            // "0a", so every byte takes exactly two characters.
            String hexString = Integer.toHexString(bt);
            if (hexString.length() == 1) {
                stringBuilder.append(0).append(hexString);
            } else {
                stringBuilder.append(hexString);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 时间格式转换2017-08-29 09:31到08月29日 09:31
     */
    public static String formatMonthDayTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date date = sdf.parse(time);
            sdf.applyPattern("MM月dd日 HH:mm");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间格式化为MM月dd日 HH:mm
     */
    public static String formatMonthDayTimeFromDate(Date time) {
        if (time == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
        return sdf.format(time);
    }

    /**
     * 时间转换2017年08月29日转成2017-08-29
     */
    public static String toDashDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // This is plain text replacement without parsing, so unpadded fields stay unpadded and any
        // time part after 日 is kept, with its space.
        return time
                .replaceAll("年", "-")
                .replaceAll("月", "-")
                .replaceAll("日", "");
    }

    /**
     * 时间格式转换2017-08-29 22:11到2017年08月29日 22:11
     */
    public static String toChineseDateTimeMinute(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            Date date = sdf.parse(time);
            sdf.applyPattern("yyyy年MM月dd日 HH:mm");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * yyyy-MM-dd HH:mm:ss格式的时间转成指定格式
     */
    public static String formatWithPattern(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // The input must include seconds; text in yyyy-MM-dd HH:mm form fails to parse and yields
        // "".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = sdf.parse(time);
            sdf.applyPattern(pattern);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 时间格式转换2017年08月29日 09:00:00到2017-08-29 09:00:00
     */
    public static String normalizeChineseDateTime(String time) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        try {
            Date date = dfs.parse(time);
            dfs.applyPattern("yyyy-MM-dd HH:mm:ss");
            return dfs.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 数值乘2后保留一位小数（四舍五入），再除以2并保留两位小数
     *
     * @param value 需要转换的值
     */
    public static double roundToHalf(double value) {
        // Rounds to the nearest 0.05: 1.23 doubles to 2.46, rounds to 2.5 and halves to 1.25. The
        // US symbols make the two-decimal text use a dot, so parseDouble never meets a locale
        // comma.
        BigDecimal bd = new BigDecimal(value * 2);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        String formatStr = df.format(bd.doubleValue() / 2);
        return Double.parseDouble(formatStr);
    }

    /**
     * float转换二位小数
     */
    public static String formatTwoDecimalsFloat(float value) {

        // Pattern 0.00 keeps a leading zero and two decimals in the default locale's symbols, so
        // 0.5 becomes 0.50.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        return decimalFormat.format(value);
    }

    /**
     * double转换二位小数
     */
    public static String formatTwoDecimalsDouble(double value) {

        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        return decimalFormat.format(value);
    }

    /**
     * 格式化时间
     * 转成yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(Date time) {
        String value = "";
        if (time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            value = sdf.format(time);
        }
        return value;
    }

    /**
     * 月份的第一刻，如2017年8月01日 00:00:00转成2017-08-01 00:00:00
     */
    public static String getMonthStart(String time) {
        // The input is expected in the Chinese layout with seconds; monthOf converts it to dash
        // form before parsing.
        return formatDateTime(monthOf(time).getTime());
    }

    /**
     * 月份的最后一刻，如2017年8月01日 00:00:00转成2017-08-31 23:59:59
     */
    public static String getMonthEnd(String time) {
        Calendar calendar = monthOf(time);
        calendar.add(Calendar.MONTH, 1);
        // One month forward lands on the first moment of the next month, and stepping back one
        // second gives the last second of the input's month, which also holds at year end and in
        // leap-year February.
        calendar.add(Calendar.SECOND, -1);
        return formatDateTime(calendar.getTime());
    }

    /** The first moment of the month named by a yyyy年M月dd日 HH:mm:ss time. */
    private static Calendar monthOf(String time) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets all fields first, so when parsing fails the result is the first moment of
        // the epoch month, not of the current month.
        calendar.clear();
        // toDashDate turns the Chinese layout into yyyy-MM-dd HH:mm:ss text, and parseDateTime
        // returns null when that text does not match.
        Date date = parseDateTime(toDashDate(time));
        if (date != null) {
            calendar.setTime(date);
        }
        // Resetting the day and every smaller field gives midnight on day 1 in the default time
        // zone.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 格式化时间
     * 转成自己需要的格式
     */
    public static String formatDateWithPattern(Date time, String pattern) {
        String value = "";
        if (time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            value = sdf.format(time);
        }
        return value;
    }

    /**
     * 解析yyyy-MM-dd HH:mm:ss格式的时间
     *
     * @param value 需要转换的字符串
     * @return Date
     */
    public static Date parseDateTime(String value) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            // A mismatch returns null instead of throwing, so callers must check for null.
            date = sdf.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 格式化预估时间
     * 输入不带年份的MM月dd日，补上年份后与str拼接解析
     *
     * @param dateTime 时间字符串
     */
    public static Date parseDateWithYearGuess(String dateTime, String str) {
        // There is no space between 日 and the hour, so str must start directly with HH:mm for the
        // joined text to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm", Locale.getDefault());
        Date date = null;
        try {
            Calendar calendar = Calendar.getInstance();
            int yearLocal = calendar.get(Calendar.YEAR);
            int monthLocal = calendar.get(Calendar.MONTH) + 1;//Java月份从0开始算
            // The month is the number before 月, so dateTime must start with the month digits.
            int month = Integer.parseInt(dateTime.substring(0, dateTime.indexOf("月")));

            // 当前12月且选中1月时，年份取下一年，其余取今年
            int year = monthLocal == 12 && month == 1 ? yearLocal + 1 : yearLocal;

            // In December, "01月05日" plus "08:30" becomes next year's 01月05日08:30; every other
            // month pair uses the current year.
            dateTime = year + "年" + dateTime;
            dateTime += str;
            date = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 将Map转成json格式的请求体
     */
    public static RequestBody toJsonRequestBody(Map<?, ?> map) {
        // Gson serializes the map with default settings, and the body carries a JSON content type
        // with UTF-8 charset.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }
}
