/*
 * Defines session measurement flags at class load, using one factory built on
 * FlagUris.contentUri(). Only the background-engagement fix flag, which defaults to false, is kept
 * in a field; the other two are created and not stored.
 */
package unnamed;

import android.net.Uri;

public final class SessionFlags implements FlagProvider {
    public static final BooleanFlag enableFixBackgroundEngagement;

    static {
        Uri duration = FlagUris.contentUri();
        TornadoSiren factory = new TornadoSiren(duration, true, true);
        enableFixBackgroundEngagement = factory.createBoolean("measurement.client.sessions.enable_fix_background_engagement", false);
        factory.createBoolean("measurement.client.sessions.enable_pause_engagement_in_background", true);
        factory.createLong(0L, "measurement.id.client.sessions.enable_fix_background_engagement");
    }
}
