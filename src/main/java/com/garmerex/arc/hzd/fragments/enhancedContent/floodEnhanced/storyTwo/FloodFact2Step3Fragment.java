package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo;

import unnamed.EnhancedStepFragment;

/** Story page "flood_2_3". */
public final class FloodFact2Step3Fragment extends EnhancedStepFragment {
    public FloodFact2Step3Fragment() {
        super("ENHANCED_FLOOD_2_3_TITLE", "ENHANCED_FLOOD_2_3_SUBTITLE", "flood_2_3", "flood");
    }
}
