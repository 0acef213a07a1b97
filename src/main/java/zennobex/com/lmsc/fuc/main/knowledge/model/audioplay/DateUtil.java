package zennobex.com.lmsc.fuc.main.knowledge.model.audioplay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats dates with a pattern in GMT, so a Date made from a length in milliseconds formats as
 * that length (90000 ms with "HH:mm:ss" gives 00:01:30).
 */
public final class DateUtil {

    private DateUtil() {
    }

    public static String format(Date date, String pattern) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // HH wraps past a day: 90000000 ms (25 h) gives 01:00:00.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
}
