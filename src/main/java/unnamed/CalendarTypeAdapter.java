/*
 * Gson adapter that writes a Calendar as a JSON object with six integer members (year, month,
 * dayOfMonth, hourOfDay, minute, second) and reads such an object back into a GregorianCalendar. A
 * JSON null maps to a null value in both directions. Time zone and milliseconds are not stored, so
 * a round trip keeps only these six fields.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.stream.JsonToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarTypeAdapter
    extends TypeAdapter
{
    @Override
    public final Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // Members missing from the object stay 0. The lenient GregorianCalendar treats a
        // dayOfMonth of 0 as the last day of the previous month.
        int year = 0;
        int month = 0;
        int dayOfMonth = 0;
        int hourOfDay = 0;
        int minute = 0;
        int second = 0;

        in.beginObject();
        while (in.peek() != JsonToken.END_OBJECT)
        {
            String name = in.nextName();
            // Every value is read with nextInt before the name is checked, so even an unrecognised
            // member must hold an int-parsable value, or reading throws.
            int value = in.nextInt();
            switch ( name )
            {
            case "year":
                year = value;
                break;
            case "month":
                month = value;
                break;
            case "dayOfMonth":
                dayOfMonth = value;
                break;
            case "hourOfDay":
                hourOfDay = value;
                break;
            case "minute":
                minute = value;
                break;
            case "second":
                second = value;
                break;
            default:
                continue;
            }
        }
        in.endObject();

        // Month is passed 0-based, exactly as write emits Calendar.MONTH. The calendar takes the
        // default time zone, and its milliseconds are zero.
        return new GregorianCalendar(year, month, dayOfMonth, hourOfDay, minute, second);
    }

    @Override
    public final void write(JsonWriter out, Object nullableValue) throws IOException
    {
        Calendar value = (Calendar) nullableValue;
        if (value == null)
        {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("year");
        // Fields are read in the calendar's own time zone, and HOUR_OF_DAY keeps the 24-hour value
        // that read expects.
        out.value(value.get(Calendar.YEAR));
        out.name("month");
        out.value(value.get(Calendar.MONTH));
        out.name("dayOfMonth");
        out.value(value.get(Calendar.DAY_OF_MONTH));
        out.name("hourOfDay");
        out.value(value.get(Calendar.HOUR_OF_DAY));
        out.name("minute");
        out.value(value.get(Calendar.MINUTE));
        out.name("second");
        out.value(value.get(Calendar.SECOND));
        out.endObject();
    }

}
