/*
 * Only forwards fixed title and subtitle keys and the page name to the base.
 */
package unnamed;

/** Story page "tornado_2_3". */
public final class TornadoStep8Fragment extends EnhancedStepFragment {
    public TornadoStep8Fragment() {
        super("ENHANCED_TORNADO_2_3_TITLE", "ENHANCED_TORNADO_2_3_SUBTITLE", "tornado_2_3");
    }
}
