package unnamed;

import com.google.android.gms.internal.measurement.Q;

/**
 * Adds nothing to its base and only passes the measurement object up.
 */
public final class MeasurementWrapper2 extends MeasurementBase {
    public MeasurementWrapper2(Q measurement){
        super(measurement);
    }
}
