/*
 * Forwards two fixed text keys and the page name to the three-argument base constructor.
 */
package unnamed;

/** Story page "tornado_2_4". */
public final class TornadoStep9Fragment extends EnhancedStepFragment {
    public TornadoStep9Fragment() {
        super("ENHANCED_TORNADO_2_4_TITLE", "ENHANCED_TORNADO_2_4_SUBTITLE", "tornado_2_4");
    }
}
