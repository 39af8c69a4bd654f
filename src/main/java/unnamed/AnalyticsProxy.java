/*
 * Measurement wrapper that only passes its Q instance through to MeasurementBase.
 */
package unnamed;

public final class AnalyticsProxy extends MeasurementBase {
    public AnalyticsProxy(com.google.android.gms.internal.measurement.Q q) {
        super(q);
    }
}
