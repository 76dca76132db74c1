package com.zenlavex.lib.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings parsed with a given format or pattern. compareTime answers -1, 0 or 1 as the first
 * time is before, equal to or after the second; the forms without a second time compare now with
 * the given time. A time that does not parse compares as equal (0).
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static Date parse(String time, DateFormat format) {
        if (time == null || format == null) {
            return null;
        }
        try {
            synchronized (format) {
                return format.parse(time);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    private static DateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static int compareTime(Date first, Date second) {
        if (first == null || second == null) {
            return 0;
        }
        return Integer.signum(first.compareTo(second));
    }

    public static int compareTime(String first, String second, DateFormat format) {
        return compareTime(parse(first, format), parse(second, format));
    }

    public static int compareTime(String first, String second, String pattern) {
        return compareTime(first, second, format(pattern));
    }

    /** Now compared with time: 1 once time has passed. */
    public static int compareTime(String time, DateFormat format) {
        return compareTime(new Date(), parse(time, format));
    }

    public static int compareTime(String time, String pattern) {
        return compareTime(time, format(pattern));
    }

    /** Whether now lies in [begin, end]. */
    public static boolean nowTimeBelong(String begin, String end, DateFormat format) {
        Date from = parse(begin, format);
        Date to = parse(end, format);
        if (from == null || to == null) {
            return false;
        }
        Date now = new Date();
        return !now.before(from) && !now.after(to);
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; null when it does not parse. */
    public static Date string2Date(String time) {
        return parse(time, format(DEFAULT_PATTERN));
    }

    /** Whether the "yyyy-MM-dd HH:mm:ss" time falls on today; throws IllegalArgumentException when it does not parse. */
    public static boolean isToday(String time) {
        Date date = string2Date(time);
        if (date == null) {
            throw new IllegalArgumentException("not a yyyy-MM-dd HH:mm:ss time: " + time);
        }
        DateFormat day = format("yyyy-MM-dd");
        return day.format(date).equals(day.format(new Date()));
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getNowString() {
        return format(DEFAULT_PATTERN).format(new Date());
    }

    public static String date2String(Date date, DateFormat format) {
        synchronized (format) {
            return format.format(date);
        }
    }

    /** Re-formats a time string; "" when it does not parse. */
    public static String String2String(String time, DateFormat from, DateFormat to) {
        Date date = parse(time, from);
        return date == null ? "" : date2String(date, to);
    }

    /** The Calendar.DAY_OF_WEEK of the time: 1 is Sunday … 7 is Saturday; -1 when it does not parse. */
    public static int getWeekIndex(String time, DateFormat format) {
        Date date = parse(time, format);
        if (date == null) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * How long ago the time was: 刚刚, n秒前, n分钟前, 今天HH:mm, 昨天HH:mm, else yyyy-MM-dd. A future
     * time shows as yyyy-MM-dd HH:mm; a time that does not parse shows as given.
     */
    public static String getFriendlyTimeSpanByNow(String time, DateFormat format) {
        Date date = parse(time, format);
        if (date == null) {
            return time;
        }
        long millis = date.getTime();
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span < 0) {
            return String.format(Locale.getDefault(), "%tF %tR", millis, millis);
        }
        if (span < 1000) {
            return "刚刚";
        } else if (span < 60_000) {
            return String.format(Locale.getDefault(), "%d秒前", span / 1000);
        } else if (span < 3_600_000) {
            return String.format(Locale.getDefault(), "%d分钟前", span / 60_000);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();
        if (millis >= todayStart) {
            return String.format(Locale.getDefault(), "今天%tR", millis);
        } else if (millis >= todayStart - 86_400_000) {
            return String.format(Locale.getDefault(), "昨天%tR", millis);
        }
        return String.format(Locale.getDefault(), "%tF", millis);
    }
}
