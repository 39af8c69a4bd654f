package unnamed;

/** The kind of location ("live" or "other") and where its alert setup was opened from. */
public final class LocationEvent implements BannerParams {
    public final String locationType;
    public final String source;

    public LocationEvent(String locationType, String source) {
        this.locationType = locationType;
        this.source = source;
    }

    @Override
    public final void applyTo(ParamBuilder builder) {
        builder.put("location_type", this.locationType);
        builder.put("source", this.source);
    }
}
