/*
 * Key numbering 1_1 differs from the page name tornado_start; both pass through unchanged.
 */
package unnamed;

/** Story page "tornado_start". */
public final class TornadoStep1Fragment extends EnhancedStepFragment {
    public TornadoStep1Fragment() {
        super("ENHANCED_TORNADO_1_1_TITLE", "ENHANCED_TORNADO_1_1_SUBTITLE", "tornado_start");
    }
}
