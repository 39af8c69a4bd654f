/*
 * Declares page earthquake_2_5; unlike the 2_2 and start pages, its base constructor also gets
 * "earthquake".
 */
package unnamed;

/** Story page "earthquake_2_5". */
public final class EarthquakeFact2Step5Fragment extends EnhancedStepFragment {
    public EarthquakeFact2Step5Fragment() {
        super("ENHANCED_EARTHQUAKE_2_5_TITLE", "ENHANCED_EARTHQUAKE_2_5_SUBTITLE", "earthquake_2_5", "earthquake");
    }
}
