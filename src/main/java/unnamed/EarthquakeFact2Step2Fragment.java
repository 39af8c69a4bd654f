package unnamed;

/** Story page "earthquake_2_2". */
public final class EarthquakeFact2Step2Fragment extends EnhancedStepFragment {
    public EarthquakeFact2Step2Fragment() {
        super("ENHANCED_EARTHQUAKE_2_2_TITLE", "ENHANCED_EARTHQUAKE_2_2_SUBTITLE", "earthquake_2_2");
    }
}
