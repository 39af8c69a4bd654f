/*
 * Adds nothing to MeasurementBase and only passes its delegate to the superclass.
 */
package unnamed;

public final class MeasurementWrapper extends MeasurementBase {
    public MeasurementWrapper(com.google.android.gms.internal.measurement.Q delegate) {
        super(delegate);
    }
}
