/*
 * Gives the shared story page this page's title key, subtitle key and page name, and adds nothing
 * else.
 */
package unnamed;

/** Story page "flood_2_2". */
public final class FloodFactStep2Fragment extends EnhancedStepFragment {
    public FloodFactStep2Fragment() {
        super("ENHANCED_FLOOD_2_2_TITLE", "ENHANCED_FLOOD_2_2_SUBTITLE", "flood_2_2");
    }
}
