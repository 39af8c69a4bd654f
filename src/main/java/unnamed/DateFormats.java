package unnamed;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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

    /** A time of day on a 12-hour clock, e.g. "08:30 AM", as the facility hours show it. */
    public static String formatTime(LocalDateTime time) {
        return time.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault()));
    }
}
