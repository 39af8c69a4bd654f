package unnamed;

/** Analytics parameter naming the plan (checklist) an event is about. */
public final class AnalyticsParams implements BannerParams {
    public final String planName;

    public AnalyticsParams(String planName) {
        this.planName = planName;
    }

    @Override
    public final void applyTo(ParamBuilder builder) {
        builder.put("plan_checklist", planName);
    }
}
