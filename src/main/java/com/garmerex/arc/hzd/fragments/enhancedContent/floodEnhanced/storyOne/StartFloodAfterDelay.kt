/*
 * After a one-second pause, shows the water surface and depth views, starts the surface animation
 * and slides both views up together. Completion is passed on to a rise callback rather than run
 * here.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne

import android.view.View
import unnamed.FloodWaterRiseCallback
import unnamed.ValueAdapter
import kotlinx.coroutines.delay

internal suspend fun startFloodAfterDelay(
    holder: FloodFact1Step2Fragment.ViewHolder,
    fragment: FloodFact1Step2Fragment,
    onComplete: () -> Any?
) {
    delay(1000L)
    // Both views are made visible before any animation starts, so the slide can be seen from its
    // first frame.
    holder.waterSurfaceAnime.visibility = View.VISIBLE
    holder.waterDepth.visibility = View.VISIBLE

    holder.waterSurfaceAnime.playAnimation()
    // onComplete is not called here; it is handed to FloodWaterRiseCallback with the fragment and
    // holder.
    ValueAdapter.playTogether(
        arrayOf(
            ValueAdapter.slideUpOvershoot(holder.waterSurfaceAnime, 0.5f),
            ValueAdapter.slideUpOvershoot(holder.waterDepth, 0.5f)
        ),
        FloodWaterRiseCallback(fragment, holder, onComplete, 1),
        2
    )
}
