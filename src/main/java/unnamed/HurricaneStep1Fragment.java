/*
 * Hands the base step page its two text keys and its page name, all fixed for this page.
 */
package unnamed;

/** Story page "hurricane_1_2". */
public final class HurricaneStep1Fragment extends EnhancedStepFragment {
    public HurricaneStep1Fragment() {
        super("ENHANCED_HURRICANE_1_2_TITLE", "ENHANCED_HURRICANE_1_2_SUBTITLE", "hurricane_1_2");
    }
}
