/*
 * Supplies the base step page with this page's two text keys and its page name.
 */
package unnamed;

/** Story page "hurricane_1_6". */
public final class HurricaneStep5Fragment extends EnhancedStepFragment {
    public HurricaneStep5Fragment() {
        super("ENHANCED_HURRICANE_1_6_TITLE", "ENHANCED_HURRICANE_1_6_SUBTITLE", "hurricane_1_6");
    }
}
