/*
 * After a one-second pause, fades in the caption while sliding the flood image, label, footer and
 * optional arrow down by one shared distance. The main group hands completion to a step listener.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree

import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils.Direction
import unnamed.FloodFact3Step2Views
import unnamed.ValueAdapter
import unnamed.isLandscape
import kotlinx.coroutines.delay

internal suspend fun animateFloodFactsIn(
    fragment: FloodFact3Step2Fragment,
    holder: FloodFact3Step2Views,
) {
    delay(1000L)

    // In landscape the distance is the full image height. Otherwise half the label height is
    // subtracted: a 600 px image with an 80 px label gives 600 - 40 = 560 px.
    val distance = if(fragment.resources.isLandscape()){
        holder.floodImage.height.toFloat()
    }else{
        holder.floodImage.height - holder.labelView.height.toFloat() / 2
    }

    // The arrow is optional and animates in its own group with no listener, so only the main group
    // below signals the end of the step.
    holder.arrowImage?.let {
        ValueAdapter.playTogether(
            arrayOf(
                ValueAdapter.translateByDirection(
                    it,
                    distance,
                    Direction.DOWN_DIRECTION
                )
            )
        )
    }

    ValueAdapter.playTogether(
        arrayOf(
            ValueAdapter.fadeIn(
                holder.captionView,
                800L
            ),
            ValueAdapter.translateByDirection(
                holder.floodImage,
                distance,
                Direction.DOWN_DIRECTION
            ),
            ValueAdapter.translateByDirection(
                holder.labelView,
                distance,
                Direction.DOWN_DIRECTION
            ),
            ValueAdapter.translateByDirection(
                holder.footerView,
                distance,
                Direction.DOWN_DIRECTION
            )
        ),
        StepCompleteListener(fragment, holder),
    )
}
