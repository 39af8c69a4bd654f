package unnamed;

/** The alert category a location's alerts were turned on or off for. */
public final class AlertEvent implements BannerParams {
    public final AlertItems category;

    public AlertEvent(AlertItems category) {
        this.category = category;
    }

    @Override
    public final void applyTo(ParamBuilder builder) {
        builder.put("alert_category", String.valueOf(this.category.getId()));
    }
}
