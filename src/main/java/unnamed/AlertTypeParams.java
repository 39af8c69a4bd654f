package unnamed;

/** The alert type of an alert-type analytics event. */
public final class AlertTypeParams implements BannerParams {
    public final AlertState alertType;

    public AlertTypeParams(AlertState alertType) {
        this.alertType = alertType;
    }

    @Override
    public final void applyTo(ParamBuilder builder) {
        builder.put("alert_type", String.valueOf(this.alertType.getId()));
    }
}
