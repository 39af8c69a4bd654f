/*
 * Declares the first-launch timestamp flag in a TornadoSiren built on the flag content URI. The
 * boolean flag defaults to false, and a long flag under the ".id." key defaults to 0.
 */
package unnamed;

import android.net.Uri;

public final class FirstLaunchFlags implements FlagSource {
    public static final Flag ADD_FIRST_LAUNCH_TIMESTAMP_FLAG;

    static {
        Uri uri = FlagUris.getContentUri();
        TornadoSiren siren = new TornadoSiren(uri, true, true);
        ADD_FIRST_LAUNCH_TIMESTAMP_FLAG = siren.createBoolean("measurement.add_first_launch_logging_timestamp.service", false);
        siren.createLong(0L, "measurement.id.add_first_launch_logging_timestamp.service");
    }
}
