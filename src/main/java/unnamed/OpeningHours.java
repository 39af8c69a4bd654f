/*
 * Holds one day's opening hours as read by Gson from the day, open and close fields, and can be
 * passed between components as a Parcelable. The day name is required and maps to an ISO weekday
 * number; the open and close strings are optional HH:mm:ss times. getOpenDateTime and
 * getCloseDateTime join a time with the next date that falls on that weekday, counted from the
 * device clock, and return null when the time is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class OpeningHours implements Parcelable {
    public static final Parcelable.Creator<OpeningHours> CREATOR = new FacilitiesCreator(15);
    @SerializedName("day")
    private final String day;
    @SerializedName("open")
    private final String open;
    @SerializedName("close")
    private final String close;

    public OpeningHours(String day, String open, String close) {
        Intrinsics.checkNotNullParameter(day, "day");
        this.day = day;
        this.open = open;
        this.close = close;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpeningHours)) {
            return false;
        }
        OpeningHours openingHours = (OpeningHours) obj;
        if (!Intrinsics.areEqual(this.day, openingHours.day) || !Intrinsics.areEqual(this.open, openingHours.open) || !Intrinsics.areEqual(this.close, openingHours.close)) {
            return false;
        }
        return true;
    }

    public final String getClose() {
        return this.close;
    }

    public final LocalDateTime getCloseDateTime() {
        LocalDateTime localDateTime;
        String closeTime = this.close;
        if (closeTime != null) {
            // Throws DateTimeParseException unless the string matches HH:mm:ss exactly, so "09:00"
            // without seconds fails.
            LocalTime parse = LocalTime.parse(closeTime, DateTimeFormatter.ofPattern("HH:mm:ss"));
            LocalDateTime now = LocalDateTime.now();
            // days until the next occurrence of this weekday
            int daysAhead = (getDayNumber() - now.getDayOfWeek().getValue() + 7) % 7;
            // The date starts as today and only the time is replaced, so an entry for today
            // resolves to today even after its time has passed. For Monday seen on a Friday, the
            // offset is (1 - 5 + 7) % 7 = 3 days.
            localDateTime = now.with(parse).plusDays(daysAhead);
        } else {
            localDateTime = null;
        }
        return localDateTime;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31 and counts a null open or close as 0, which
        // agrees with equals.
        int hashCode = this.day.hashCode() * 31;
        String openTime = this.open;
        int combined = (hashCode + (openTime == null ? 0 : openTime.hashCode())) * 31;
        String closeTime = this.close;
        return combined + (closeTime != null ? closeTime.hashCode() : 0);
    }

    public final String getDay() {
        return this.day;
    }

    public final int getDayNumber() {
        // Matching ignores case through the ROOT locale. Monday is 1 through Sunday 7, as in
        // DayOfWeek.getValue, and any unrecognised name gives 0.
        String lowerCase = this.day.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "saturday":
                return 6;
            case "friday":
                return 5;
            case "monday":
                return 1;
            case "tuesday":
                return 2;
            case "sunday":
                return 7;
            case "wednesday":
                return 3;
            case "thursday":
                return 4;
            default:
                break;
        }
        return 0;
    }

    @Override
    public final String toString() {
        String dayValue = this.day;
        String openTime = this.open;
        String closeTime = this.close;
        return "EOCOpeningHours(day=" + dayValue + ", open=" + openTime + ", close=" + closeTime + ")";
    }

    public final String getOpen() {
        return this.open;
    }

    public final LocalDateTime getOpenDateTime() {
        LocalDateTime localDateTime;
        String openTime = this.open;
        if (openTime != null) {
            LocalTime parse = LocalTime.parse(openTime, DateTimeFormatter.ofPattern("HH:mm:ss"));
            // Same weekday offset as for the closing time, so open and close for one entry land on
            // the same date.
            LocalDateTime now = LocalDateTime.now();
            // days until the next occurrence of this weekday
            int daysAhead = (getDayNumber() - now.getDayOfWeek().getValue() + 7) % 7;
            localDateTime = now.with(parse).plusDays(daysAhead);
        } else {
            localDateTime = null;
        }
        return localDateTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The three strings are written in the order day, open, close, so the reading side must
        // consume them in that same order.
        parcel.writeString(this.day);
        parcel.writeString(this.open);
        parcel.writeString(this.close);
    }
}
