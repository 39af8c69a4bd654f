package unnamed;

/** The hazard and the 1-based story (level) of an enhanced learning game event. */
public final class EventParams implements BannerParams {
    public final String hazard;
    public final int level;

    public EventParams(String hazard, int level) {
        this.hazard = hazard;
        this.level = level;
    }

    @Override
    public final void applyTo(ParamBuilder builder) {
        builder.put("hazard", this.hazard);
        builder.put("level", String.valueOf(this.level));
    }
}
