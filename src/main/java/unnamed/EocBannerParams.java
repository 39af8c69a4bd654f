/*
 * Banner parameters carrying one app destination string. applyTo writes it to a ParamBuilder under
 * "app_destination". Equality, hashing and text form are all based on that string.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class EocBannerParams implements BannerParams {

    public final String appDestination;

    public EocBannerParams(String appDestination) {
        this.appDestination = appDestination;
    }

    @Override
    public final void applyTo(ParamBuilder paramBuilder) {
        paramBuilder.put("app_destination", this.appDestination);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EocBannerParams)) {
            return false;
        }
        EocBannerParams eocBannerParams = (EocBannerParams) obj;
        if (!Intrinsics.areEqual(this.appDestination, eocBannerParams.appDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // appDestination must be non-null here, or this throws NullPointerException; equals
        // accepts null through areEqual.
        return this.appDestination.hashCode();
    }

    @Override
    public final String toString() {
        return FileNameUtils.wrap("EocBannerParams(appDestination=", this.appDestination, ")");
    }
}
