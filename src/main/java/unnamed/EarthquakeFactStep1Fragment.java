/*
 * A story page that only hands its title key, subtitle key and page name to EnhancedStepFragment.
 */
package unnamed;

/** Story page "earthquake_2_start". */
public final class EarthquakeFactStep1Fragment extends EnhancedStepFragment {
    public EarthquakeFactStep1Fragment() {
        super("ENHANCED_EARTHQUAKE_2_1_TITLE", "ENHANCED_EARTHQUAKE_2_1_SUBTITLE", "earthquake_2_start");
    }
}
