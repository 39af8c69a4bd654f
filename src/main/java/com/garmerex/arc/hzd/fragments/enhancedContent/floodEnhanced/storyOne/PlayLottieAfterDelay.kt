/*
 * Waits 300 ms, then starts the holder's intro animation if one is present.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne

import kotlinx.coroutines.delay

internal suspend fun playLottieAfterDelay(holder: FloodFact1Step2Fragment.ViewHolder) {
    delay(300L)
    holder.introAnimation?.playAnimation()
}
