/*
 * Holds an int and two long fields that are used two ways. In one use, the synchronized addCounts
 * raises total and acknowledged as running counts. In the other, computeSunEvents overwrites all
 * three fields from a latitude, longitude and time. mode only records which constructor ran, and
 * only toString reads it.
 */
package unnamed;

// Mode 1 counts a stream's window; mode 0 is used as a sunrise/sunset calculator.
public final class WindowCounter {
    public static WindowCounter shared;
    public int streamId;
    public long total;
    public long acknowledged;
    public final int mode;

    public WindowCounter() {
        mode = 0;
    }

    public WindowCounter(int streamId) {
        mode = 1;
        this.streamId = streamId;
    }

    /**
     * Flag value 1 zeroes bytes and value 2 zeroes streams, so one counter can be raised alone.
     * For example, flags 1 with streams 5 adds only 5 to acknowledged.
     */
    public static void addCounts(WindowCounter counter, long bytes, long streams, int flags) {
        if ((flags & 1) != 0) {
            bytes = 0;
        }
        if ((flags & 2) != 0) {
            streams = 0;
        }
        // The checks and updates hold the counter's own lock, the same one getUnacknowledged
        // takes, so readers see both fields from one update. If the final check fails, both fields
        // still keep the added amounts.
        synchronized (counter) {
            if (bytes < 0) {
                throw new IllegalStateException("Check failed.");
            }
            if (streams < 0) {
                throw new IllegalStateException("Check failed.");
            }
            counter.total += bytes;
            long sum = counter.acknowledged + streams;
            counter.acknowledged = sum;
            if (sum > counter.total) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    // Stores sunset in total and sunrise in acknowledged; streamId becomes 0 by day and 1 by night.
    public void computeSunEvents(double lat, double lng, long time) {
        float days = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double lngOffset = -lng / 360.0;
        double n = Math.round(days - 0.0009F - lngOffset) + 0.0009F + lngOffset;
        double noon = Math.sin(anomaly) * 0.0053 + n;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + noon;
        double declination = Math.asin(Math.sin(0.4092797040939331) * Math.sin(eclipticLongitude));
        double radLat = 0.01745329238474369 * lat;
        double hourAngleCos = (Math.sin(-0.10471975803375244) - Math.sin(declination) * Math.sin(radLat)) / (Math.cos(declination) * Math.cos(radLat));
        // acos is undefined outside -1..1, so no rise or set is computed here: the night flag is
        // set and both times become -1. The next branch does the same with the day flag.
        if (hourAngleCos >= 1.0d) {
            this.streamId = 1;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        if (hourAngleCos <= -1.0d) {
            this.streamId = 0;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }
        // The hour angle is turned into a fraction of a full turn, then added to and subtracted
        // from the transit to get set and rise before conversion back to a timestamp.
        float hourAngle = (float) (Math.acos(hourAngleCos) / 6.283185307179586d);
        double jSet = solarTransit + hourAngle;
        this.total = Math.round(jSet * 8.64E7d) + 946728000000L;
        double jRise = solarTransit - hourAngle;
        this.acknowledged = Math.round(jRise * 8.64E7d) + 946728000000L;
        // Day only when time is strictly between rise and set; a time equal to either one counts
        // as night.
        if (this.acknowledged < time && this.total > time) {
            this.streamId = 0;
        } else {
            this.streamId = 1;
        }
    }

    public synchronized long getUnacknowledged() {
        // In the sun use this is sunset minus sunrise, or 0 when both are -1.
        return this.total - this.acknowledged;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1:
                return "WindowCounter(streamId=" + this.streamId + ", total=" + this.total + ", acknowledged=" + this.acknowledged + ", unacknowledged=" + getUnacknowledged() + ")";
            default:
                return super.toString();
        }
    }
}
