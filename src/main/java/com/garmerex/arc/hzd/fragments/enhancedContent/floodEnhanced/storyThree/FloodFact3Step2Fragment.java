package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree;

import unnamed.EnhancedStepFragment;

/** Story page "flood_3_2". */
public final class FloodFact3Step2Fragment extends EnhancedStepFragment {
    public FloodFact3Step2Fragment() {
        super("ENHANCED_FLOOD_3_2_TITLE", "ENHANCED_FLOOD_3_2_SUBTITLE", "flood_3_2", "flood");
    }
}
