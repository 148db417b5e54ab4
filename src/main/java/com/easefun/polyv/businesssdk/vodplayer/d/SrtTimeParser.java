/*
 * Turns a full date-time string into a Date read as GMT, and rethrows any parse failure without
 * declaring it.
 */
package com.easefun.polyv.businesssdk.vodplayer.d;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class SrtTimeParser {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public static Date parse(String content) {
        try {
            // Read as GMT, "1970-01-01 00:01:02.500" gives a Date whose getTime() is 62500.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT0"));
            return dateFormat.parse(content);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception, such as ParseException, is
        // thrown unchanged.
        throw (T) thrown;
    }
}
