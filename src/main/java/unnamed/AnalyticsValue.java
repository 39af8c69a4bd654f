package unnamed;

/** The hazard id of an enhanced learning analytics event. */
public final class AnalyticsValue implements BannerParams {
    public final int hazardId;

    public AnalyticsValue(int hazardId) {
        this.hazardId = hazardId;
    }

    @Override
    public final void applyTo(ParamBuilder builder) {
        builder.put("hazard_id", String.valueOf(this.hazardId));
    }
}
