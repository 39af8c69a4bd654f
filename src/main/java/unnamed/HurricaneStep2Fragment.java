/*
 * Gives the shared step page the fixed text keys and page name of this page.
 */
package unnamed;

/** Story page "hurricane_1_3". */
public final class HurricaneStep2Fragment extends EnhancedStepFragment {
    public HurricaneStep2Fragment() {
        super("ENHANCED_HURRICANE_1_3_TITLE", "ENHANCED_HURRICANE_1_3_SUBTITLE", "hurricane_1_3");
    }
}
