package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne

import android.view.View
import unnamed.Action
import unnamed.ValueAdapter
import kotlinx.coroutines.delay

internal suspend fun startFloodAfterDelay(
    holder: FloodFact1Step2Fragment.ViewHolder,
    fragment: FloodFact1Step2Fragment,
    onComplete: Action
) {
    // Waits one second, then shows both views before the shared slide-up so they are visible while
    // it runs.
    delay(1000L)
    holder.lottieView.visibility = View.VISIBLE
    holder.contentView.visibility = View.VISIBLE

    holder.lottieView.d()
    // onComplete is not called here; it is handed to AnimationEndListener with the fragment and
    // holder.
    ValueAdapter.playTogether(
        arrayOf(
            ValueAdapter.slideUpOvershoot(holder.lottieView, 0.5f),
            ValueAdapter.slideUpOvershoot(holder.contentView, 0.5f)
        ),
        AnimationEndListener(fragment, holder, onComplete)
    )
}
