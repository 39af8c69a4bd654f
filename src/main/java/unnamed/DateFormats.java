package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date texts of the alert cards. */
public final class DateFormats {
    private DateFormats() {}

    /**
     * An ISO 8601 time ("2024-03-12T15:45:00+0000") or epoch seconds, written with datePattern,
     * preceded by the time of day in timePattern when withTime; null when it can't be read.
     */
    public static String formatDateString(String value, String timePattern, String datePattern, boolean withTime) {
        Date date;
        try {
            date = value.matches("\\d+") ? new Date(Long.parseLong(value) * 1000L)
                    : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(value);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            return null;
        }
        String day = new SimpleDateFormat(datePattern, Locale.getDefault()).format(date);
        return withTime ? new SimpleDateFormat(timePattern, Locale.getDefault()).format(date) + " " + day : day;
    }
}
