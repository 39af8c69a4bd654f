/*
 * Offers two int setters that each call copyOnWrite first and then hand the value to the held
 * instance, cast to its measurement type.
 */
package unnamed;

public final class MeasurementEventBridge extends MeasurementBase {
    public MeasurementEventBridge(com.google.android.gms.internal.measurement.Q q) {
        super(q);
    }

    public final void setCounterValue(int value) {
        copyOnWrite();
        ((com.google.android.gms.internal.measurement.w) this.instance).s(value);
    }

    public final void setDefaultValue(int value) {
        copyOnWrite();
        ((com.google.android.gms.internal.measurement.w) this.instance).t(value);
    }
}
