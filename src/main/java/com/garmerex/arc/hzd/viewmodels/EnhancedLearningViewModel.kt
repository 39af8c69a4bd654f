package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmerex.arc.hzd.R
import kotlinx.coroutines.launch
import unnamed.EnhancedLearningProgressEntity
import unnamed.LearningHazardStoryCardUiConfig
import unnamed.LearningStage

/**
 * State of one hazard's stories, shared by EnhancedLearningActivity and its fragments: the stage
 * (the hazard's three stories), the story shown (step) and the page within it (pageIndex).
 */
class EnhancedLearningViewModel : ViewModel() {

    /** The hazards with stories; id is the hazard's id in the hazards bundle, one lesson per story. */
    enum class LearningHazard(val id: Int, val lessonCount: Int, private val cardBackgroundResId: Int, private val titleKey: String) {
        TORNADO(16, 3, R.drawable.bg_enhanced_tornado_intro, "ENHANCED_TORNADO_INTRO_SUBTITLE"),
        HURRICANE(12, 3, R.drawable.bg_enhanced_hurricane_intro, "ENHANCED_HURRICANE_INTRO_SUBTITLE"),
        FLOOD(14, 3, R.drawable.bg_enhanced_flood_intro, "ENHANCED_FLOOD_INTRO_SUBTITLE"),
        EARTHQUAKE(11, 3, R.drawable.bg_enhanced_earthquake_intro, "ENHANCED_EARTHQUAKE_INTRO_SUBTITLE");

        /** How the hazard's story card is drawn. */
        fun details() = LearningHazardStoryCardUiConfig(cardBackgroundResId, titleKey, PointF(0.5f, 0.5f))

        companion object {
            @JvmField
            val byId: Map<Int, LearningHazard> = entries.associateBy { it.id }
        }
    }

    @JvmField
    var learningStage: LearningStage? = null

    /** The story shown: an index into currentStage().facts. */
    @JvmField
    var step = 0

    /** The page shown within the story. */
    @JvmField
    var pageIndex = 0

    /** One entry per story, true once its game is completed in this session. */
    @JvmField
    val completedSteps = ArrayList<Boolean>()

    fun currentStage(): LearningStage = learningStage!!

    fun getSelectedLearningHazard(): LearningHazard = LearningHazard.byId.getValue(currentStage().id)

    /** Pages left after the one shown in the current story; 0 on its last page. */
    val distance: Int
        get() = currentStage().facts[step].size - 1 - pageIndex

    /** Keeps the current story as completed for the hazard (kept across restarts). */
    fun saveProgress(context: Context) {
        val progress = EnhancedLearningProgressEntity(currentStage().id, step, true)
        val appContext = context.applicationContext
        viewModelScope.launch { storeActiveFactFinished(appContext, progress) }
    }

    /** The game is described instead of played (TalkBack): it counts as completed. */
    fun launchGame(context: Context) {
        while (completedSteps.size <= step) completedSteps.add(false)
        completedSteps[step] = true
        saveProgress(context)
    }
}
