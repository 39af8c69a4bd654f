/*
 * Saves a finished fact's progress entity through the enhanced-learning progress database's DAO,
 * as a suspending call on the view model.
 */
package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import com.garmerex.arc.hzd.lib.data.EnhancedLearningProgressDb
import unnamed.EnhancedLearningProgressEntity

suspend fun EnhancedLearningViewModel.storeActiveFactFinished(context: Context, progressEntity: EnhancedLearningProgressEntity) {
    EnhancedLearningProgressDb.getInstance(context).enhancedLearningProgressDao().addEnhancedLearningProgress(progressEntity)
}
