/*
 * Keys say 2_1 while the page name says tornado_2_start; both pass unchanged.
 */
package unnamed;

/** Story page "tornado_2_start". */
public final class TornadoStep6Fragment extends EnhancedStepFragment {
    public TornadoStep6Fragment() {
        super("ENHANCED_TORNADO_2_1_TITLE", "ENHANCED_TORNADO_2_1_SUBTITLE", "tornado_2_start");
    }
}
