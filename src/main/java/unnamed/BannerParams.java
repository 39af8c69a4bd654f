package unnamed;

/** Parameters of an analytics event. */
public interface BannerParams {
    void applyTo(ParamBuilder paramBuilder);
}
