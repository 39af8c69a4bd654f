/*
 * Carries a screen name and writes it under the key screen_name into a ParamBuilder. Equality,
 * hashing and the string form depend only on that name.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenNameParams implements BannerParams {

    public final String screenName;

    public ScreenNameParams(String screenName) {
        // A null name is rejected at construction, which is why hashCode can call
        // screenName.hashCode without a null check.
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenName = screenName;
    }

    @Override
    public final void applyTo(ParamBuilder paramBuilder) {
        paramBuilder.put("screen_name", this.screenName);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScreenNameParams)) {
            return false;
        }
        ScreenNameParams other = (ScreenNameParams) o;
        if (!Intrinsics.areEqual(this.screenName, other.screenName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.screenName.hashCode();
    }

    @Override
    public final String toString() {
        return "ScreenNameParams(screenName=" + this.screenName + ")";
    }
}
