/*
 * Collects location request settings, starting from fixed defaults, and turns them into a
 * LocationRequest in build. Only intervalMillis is fixed at construction. Priority goes through
 * setPriority, which accepts four values; the other fields are public and set directly. build
 * resolves the -1 sentinels and clamps intervals before calling the LocationRequest constructor.
 */
package unnamed;

import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestBuilder {
    public final long intervalMillis;
    /**
     * -1 means unset, and build then uses intervalMillis instead.
     */
    public long durationMillis;
    public float minUpdateDistanceMeters;
    public long minUpdateDelayMillis;
    public long maxUpdateDelayMillis;
    public boolean waitForAccurateLocation;
    public int maxUpdates;
    public int priority;
    /**
     * -1 means unset, and build then falls back to intervalMillis.
     */
    public long minUpdateIntervalMillis;
    public int granularity;
    public int sessionId;
    public boolean lowPower;
    public WorkSource workSource;

    public LocationRequestBuilder(long j) {
        boolean z = true;
        this.priority = 102;
        this.minUpdateIntervalMillis = -1;
        this.minUpdateDelayMillis = 0;
        this.maxUpdateDelayMillis = Long.MAX_VALUE;
        this.maxUpdates = Integer.MAX_VALUE;
        this.minUpdateDistanceMeters = 0.0f;
        this.waitForAccurateLocation = true;
        this.durationMillis = -1;
        this.granularity = 0;
        this.sessionId = 0;
        this.lowPower = false;
        this.workSource = null;
        // z becomes false only for a negative interval and is passed with the message to the check
        // below; zero is allowed.
        if (j < 0) {
            z = false;
        }
        e60.a("intervalMillis must be greater than or equal to 0", z);
        this.intervalMillis = j;
    }

    public final void setPriority(int priority) {
        // Only 100, 102, 104 and 105 make valid true; e.g. 101 is passed to the check as invalid,
        // together with its value for the message.
        boolean valid = priority == 100 || priority == 102 || priority == 104 || priority == 105;
        e60.c(valid, "priority %d must be a Priority.PRIORITY_* constant", Integer.valueOf(priority));
        this.priority = priority;
    }

    public final LocationRequest build() {
        int i = this.priority;
        long min = this.intervalMillis;
        long j = this.minUpdateIntervalMillis;
        if (j == -1) {
            j = min;
        } else if (i != 105) {
            j = Math.min(j, min);
        }
        // The delay never drops below intervalMillis; the default 0 with an interval of 5000
        // yields 5000.
        long max = Math.max(this.minUpdateDelayMillis, this.intervalMillis);
        long j2 = this.maxUpdateDelayMillis;
        int i2 = this.maxUpdates;
        float f = this.minUpdateDistanceMeters;
        boolean z = this.waitForAccurateLocation;
        long j3 = this.durationMillis;
        if (j3 == -1) {
            j3 = this.intervalMillis;
        }
        WorkSource workSource = this.workSource;
        return new LocationRequest(i, min, j, max, Long.MAX_VALUE, j2, i2, f, z, j3, this.granularity, this.sessionId, this.lowPower, new WorkSource(workSource), null);
    }
}
