/*
 * A task that runs one of three calls on the MeasurementService held by an AnalyticsBridge. Which
 * call it makes is fixed by the constructor used. The Bundle constructor clears a conditional user
 * property, the callback constructor fetches conditional user properties into a
 * ConditionalPropertyCallback, and the ScreenInfo constructor sets the current screen. param holds
 * the one argument that matches kind, and both execute and onFailure cast it according to kind.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ConditionalPropertyTask extends BaseTask {
    /**
     * Set once per constructor: 0 for the Bundle form, 1 for the callback form, 2 for the
     * ScreenInfo form; execute and onFailure branch on it.
     */
    public final int kind;
    public final String origin;
    public final String name;
    public final Object param;

    public final AnalyticsBridge owner;

    public ConditionalPropertyTask(AnalyticsBridge owner, String origin, String name, Bundle param) {
        super(owner, true);
        this.kind = 0;
        this.origin = origin;
        this.name = name;
        this.param = param;
        // requireNonNull throws NullPointerException for a null owner, though owner has already
        // been handed to the superclass constructor by then.
        this.owner = Objects.requireNonNull(owner);
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                // The service is read from owner when the task runs rather than when it is built,
                // so whatever service the bridge holds at that moment is used.
                MeasurementService service = this.owner.f;
                Guards.checkNotNull(service);
                service.clearConditionalUserProperty(this.origin, this.name, (Bundle) this.param);
                return;
            case 1:
                MeasurementService service2 = this.owner.f;
                Guards.checkNotNull(service2);
                service2.getConditionalUserProperties(this.origin, this.name, (ConditionalPropertyCallback) this.param);
                return;
            // Any kind other than 0 and 1 lands here; the constructors only produce 2 for this
            // branch.
            default:
                MeasurementService service3 = this.owner.f;
                Guards.checkNotNull(service3);
                service3.setCurrentScreenByScionActivityInfo((ScreenInfo) this.param, this.origin, this.name, timestamp);
                return;
        }
    }

    public ConditionalPropertyTask(AnalyticsBridge owner, String origin, String name, ConditionalPropertyCallback param) {
        super(owner, true);
        this.kind = 1;
        this.origin = origin;
        this.name = name;
        this.param = param;
        this.owner = Objects.requireNonNull(owner);
    }

    public ConditionalPropertyTask(AnalyticsBridge owner, ScreenInfo param, String origin, String name) {
        super(owner, true);
        this.kind = 2;
        this.param = param;
        this.origin = origin;
        this.name = name;
        this.owner = Objects.requireNonNull(owner);
    }

    @Override
    public void onFailure() {
        switch (this.kind) {
            // Only the callback form reacts to failure, handing null to deliver so the waiting
            // callback still receives an answer.
            case 1:
                ((ConditionalPropertyCallback) this.param).deliver(null);
                return;
            default:
                return;
        }
    }
}
