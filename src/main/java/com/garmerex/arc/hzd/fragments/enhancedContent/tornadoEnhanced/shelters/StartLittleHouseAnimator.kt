/*
 * Starts the given animator at once, with no delay or listener.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent.tornadoEnhanced.shelters

import android.animation.ValueAnimator

fun startLittleHouseAnimator(animator: ValueAnimator) {
    animator.start()

}
