package com.drarovik.main.chaosw.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and comparison for the time pickers.
 */
public class DateTime {
    private static final DateTime INSTANCE = new DateTime();
    // Units for judgeData: 1 second, 2 minute, 3 hour, 4 day.
    private static final long[] UNIT = {1L, 1000L, 60000L, 3600000L, 86400000L};

    public static DateTime getInstance() {
        return INSTANCE;
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm" time, or 0 if it can't be parsed.
     */
    public long getActLongTime(String time) {
        Date date = formatString(time, "yyyy-MM-dd HH:mm");
        return date == null ? 0 : date.getTime();
    }

    /**
     * Parses time with pattern; null if it can't be parsed.
     */
    public Date formatString(String time, String pattern) {
        try {
            // A new format is made on each call because a shared SimpleDateFormat must not be used
            // from several threads at once. Parsing is lenient, so minute 75 rolls into the next
            // hour instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * True when end is less than count units after start, e.g. judgeData(1, 3, now, t) is true
     * for a t less than an hour from now.
     */
    public boolean judgeData(int count, int unit, Date start, Date end) {
        if (start == null || end == null) {
            return false;
        }
        // count is widened to long before the multiply. An end before start gives a negative
        // difference and so true. A unit outside 0..4 throws.
        return end.getTime() - start.getTime() < count * UNIT[unit];
    }
}
