/*
 * Uses the three-argument base constructor, with fixed text keys and page name.
 */
package unnamed;

/** Story page "tornado_1_3". */
public final class TornadoStep3Fragment extends EnhancedStepFragment {
    public TornadoStep3Fragment() {
        super("ENHANCED_TORNADO_1_3_TITLE", "ENHANCED_TORNADO_1_3_SUBTITLE", "tornado_1_3");
    }
}
