/*
 * Passes fixed title and subtitle keys, page name and "tornado" to the base.
 */
package unnamed;

/** Story page "tornado_2_5". */
public final class TornadoStep10Fragment extends EnhancedStepFragment {
    public TornadoStep10Fragment() {
        super("ENHANCED_TORNADO_2_5_TITLE", "ENHANCED_TORNADO_2_5_SUBTITLE", "tornado_2_5", "tornado");
    }
}
