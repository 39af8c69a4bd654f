/*
 * Immutable value that pairs a connection plan with an optional next plan and an optional failure,
 * compared field by field with null-tolerant equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ConnectResult {
    public final ConnectionPlan plan;
    public final ConnectionPlan nextPlan;
    public final Throwable throwable;

    public ConnectResult(ConnectionPlan connectionPlan, FallbackPlan fallbackPlan, Throwable throwable) {
        this.plan = connectionPlan;
        this.nextPlan = fallbackPlan;
        this.throwable = throwable;
    }

    public ConnectResult(ConnectionPlan connectionPlan, Throwable throwable, int mask) {
        // Never sets nextPlan, and bit value 4 in mask drops the throwable: mask 4 gives a null
        // throwable, while mask 0 keeps it.
        this(connectionPlan, null, (mask & 4) != 0 ? null : throwable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectResult)) {
            return false;
        }
        ConnectResult connectResult = (ConnectResult) obj;
        return Intrinsics.areEqual(this.plan, connectResult.plan) && Intrinsics.areEqual(this.nextPlan, connectResult.nextPlan) && Intrinsics.areEqual(this.throwable, connectResult.throwable);
    }

    @Override
    public final int hashCode() {
        // plan is dereferenced without a null check, so a null plan makes hashCode throw even
        // though equals accepts it; the parts combine as (plan*31 + nextPlan)*31 + throwable, with
        // 0 for a null part.
        int hashCode = this.plan.hashCode() * 31;
        ConnectionPlan connectionPlan = this.nextPlan;
        int hashCode2 = (hashCode + (connectionPlan == null ? 0 : connectionPlan.hashCode())) * 31;
        Throwable throwable = this.throwable;
        return hashCode2 + (throwable != null ? throwable.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ')';
    }
}
