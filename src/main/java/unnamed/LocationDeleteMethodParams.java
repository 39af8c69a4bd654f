package unnamed;

import com.garmerex.arc.hzd.lib.manager.AnalyticsManager$Params$LocationDeleteMethodParams$Method;

/**
 * Analytics parameters carrying how a location was deleted.
 */
public final class LocationDeleteMethodParams implements BannerParams {
    public final AnalyticsManager$Params$LocationDeleteMethodParams$Method method;

    public LocationDeleteMethodParams(AnalyticsManager$Params$LocationDeleteMethodParams$Method method) {
        this.method = method;
    }

    @Override
    public void appendTo(ParamBuilder builder) {
        // The method's value is written under the key "location_type".
        builder.put("location_type", this.method.getValue());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationDeleteMethodParams)) {
            return false;
        } else {
            // Identity comparison, which matches hashCode's use of the method alone.
            return this.method == ((LocationDeleteMethodParams) obj).method;
        }
    }

    @Override
    public int hashCode() {
        return this.method.hashCode();
    }

    @Override
    public String toString() {
        return "LocationDeleteMethodParams(method=" + this.method + ')';
    }
}
