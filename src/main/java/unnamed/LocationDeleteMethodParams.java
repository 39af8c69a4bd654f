/*
 * Analytics parameters for deleting a location. applyTo writes the string value of the chosen
 * Method under the location_type key.
 */
package unnamed;

public final class LocationDeleteMethodParams implements BannerParams {
    /** The kind of location deleted: the tracked (live) location or another one. */
    public enum Method {
        TRACKED("tracked"), OTHER("other");

        private final String value;

        Method(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    public final Method method;

    public LocationDeleteMethodParams(Method method) {
        this.method = method;
    }

    @Override
    public void applyTo(ParamBuilder builder) {
        // For example, Method.TRACKED adds location_type = "tracked", and Method.OTHER adds
        // "other".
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
            // Enum constants are singletons, so == compares them correctly. hashCode uses the same
            // field, which keeps it consistent with equals.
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
