/*
 * Builds the state for a hazard learning list by combining module completion from the module
 * database with lesson progress from a database flow. Hazards are loaded from the bundle and
 * sorted by name, and their module ids drive a single module query. Each progress emission then
 * re-derives per-hazard completion, the list items and the localised titles. The result replaces
 * state, which stays empty with loading true until the first combined value arrives.
 */
package com.garmerex.arc.hzd.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garmerex.arc.hzd.lib.bundle.Hazards
import com.garmerex.arc.hzd.lib.data.DatabaseAccess
import com.garmerex.arc.hzd.lib.models.HazardData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.HazardLearnItem
import unnamed.Strings
import unnamed.PrepareLearnState

@OptIn(ExperimentalCoroutinesApi::class)
class PrepareLearnViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts with empty lists and titles and loading true, so observers see a loading state until
     * the first combined value.
     */
    private val writableState = MutableStateFlow(PrepareLearnState(emptyList(), "", "", emptyList(), true))
    val state: StateFlow<PrepareLearnState> = writableState

    init {
        val context = getApplication<Application>().applicationContext
        // Emits the name-sorted hazard list once; it is cold, so the bundle is only read when the
        // launched coroutine collects it.
        val hazardDataFlow: Flow<List<HazardData>> = flow {
            emit(loadSortedHazards(context))
        }
        viewModelScope.launch {
            val enhancedLearningProgressDb =
                DatabaseAccess.getEnhancedLearningProgressDb(context)
            val progressFlow = enhancedLearningProgressDb.enhancedLearningProgressDao()
                .getAllProgressFlow()

            // Turns the single hazard list into one query over the distinct module ids of all
            // hazards, so a module shared by several hazards is requested once.
            hazardDataFlow.flatMapLatest { hazardData ->
                val moduleIds =
                    hazardData.flatMap { it.modules }.distinct()
                flow { emit(DatabaseAccess.getModuleDb(context).moduleDao.queryModules(moduleIds)) }
            }.combine(progressFlow) { modules, progress ->
                val hazards = loadSortedHazards(context)
                // A hazard counts as complete when every one of its modules is completed
                val hazardsCompleted = hazards.zip(hazards.map { hazard ->
                    hazard.modules.all { moduleId ->
                        modules.any { it.moduleId == moduleId && it.complete }
                    }
                })
                // A hazard with no modules counts as complete, because all over an empty list is
                // true. Example: with three hazards of which one has every module complete,
                // totalComplete is 1 and the titles get NUMBER 1 and TOTAL 3.
                val totalComplete = hazardsCompleted.count { it.second }

                // Hazards with no entry in LearningHazard.byId are dropped from the list but still
                // count toward the title totals.
                val hazardsWithProgress = hazardsCompleted
                    .mapNotNull { (hazardData, _) ->
                        val learningHazard =
                            EnhancedLearningViewModel.LearningHazard.byId[hazardData.id]
                        if (learningHazard != null) {
                            // Learning is complete when every lesson of the hazard has completed progress
                            val completedLessons =
                                progress.count { it.hazardId == hazardData.id && it.complete }
                            // Completion needs the count of this hazard's complete progress rows
                            // to equal lessonCount; for example, a lessonCount of 4 needs exactly
                            // four.
                            HazardLearnItem(hazardData, learningHazard, completedLessons == learningHazard.lessonCount)
                        } else {
                            null
                        }
                    }
                    .sortedBy { it.completed }

                val title = Strings.localise(
                    "PREPARE_TAB_HAZARDS_TITLE",
                    "NUMBER" to "$totalComplete",
                    "TOTAL" to "${hazardsCompleted.size}"
                )
                val titleAccessibility = Strings.localise(
                    "PREPARE_TAB_HAZARDS_TITLE_ACCESSIBILITY",
                    "NUMBER" to "$totalComplete",
                    "TOTAL" to "${hazardsCompleted.size}"
                )

                // The hazardsCompleted argument keeps every hazard paired with its module flag,
                // including those left out of the list.
                PrepareLearnState(hazardsWithProgress, title, titleAccessibility, hazardsCompleted, loading = false)
            }.collect {
                writableState.value = it
            }
        }
    }

    /**
     * Used both by the initial flow and by every combined emission.
     */
    private fun loadSortedHazards(context: Context): List<HazardData> =
        Hazards.loadHazardsBundle(context).data.sortedBy { it.name }
}
