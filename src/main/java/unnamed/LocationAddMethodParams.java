package unnamed;

import java.util.Locale;

/** Analytics parameters carrying where the add-location button was tapped. */
public final class LocationAddMethodParams implements BannerParams {
    /** The screen of the add-location button. */
    public enum Method { LOCATION_TAB, ALERTS_TAB }

    public final Method method;

    public LocationAddMethodParams(Method method) {
        this.method = method;
    }

    @Override
    public final void applyTo(ParamBuilder builder) {
        builder.put("method", this.method.name().toLowerCase(Locale.ROOT));
    }
}
