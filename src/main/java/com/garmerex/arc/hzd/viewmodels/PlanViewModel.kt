/*
 * Keeps uiItems, a StateFlow of plan list rows built from the stored checklists, their tasks and
 * the selected tags. One coroutine watches the completion table and pairs each checklist with its
 * tasks, marked done or not, storing the result in tags. Another coroutine watches tagsFlow. Both
 * call buildItems, which filters and sorts the checklists and emits the finished row list, so the
 * most recent call decides what the list shows. The preference listener registered in init is
 * removed in onCleared.
 */
package com.garmerex.arc.hzd.viewmodels

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.garmerex.arc.hzd.lib.adapters.PlanViewTypes
import com.garmerex.arc.hzd.lib.data.DatabaseAccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.BundleType.CHECKLISTS
import unnamed.BundleType.TAGS
import unnamed.BundleType.TASKS
import unnamed.Category2
import unnamed.ModuleItem
import unnamed.ModuleWithTags
import unnamed.PlanItem
import unnamed.Strings
import unnamed.Tag
import unnamed.TaskCompletion

/**
 * View model that builds the plan list items from the stored checklists and the selected tags
 */
class PlanViewModel(application: Application) : AndroidViewModel(
  application
) {

  val uiItems = MutableStateFlow<List<PlanItem>>(emptyList())
  val tagsFlow = MutableStateFlow<List<Category2>>(emptyList())
  var tags: List<ModuleWithTags> = emptyList()
  var refreshPending = false
  val plans = TAGS.readTags(application).data
  private val prefs = application.getSharedPreferences(
    "plans_shared_pref", Context.MODE_PRIVATE
  )
  private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener = PlanPreferenceListener(application, this)

  /** Rebuilds the list for newly selected tags. */
  fun refreshTags(tags: List<Category2>) {
    viewModelScope.launch {
      refreshPending = true
      // tagsFlow is a StateFlow, so emitting a list equal to the current one does not trigger a
      // rebuild.
      tagsFlow.emit(tags)
    }
  }

  init {
    @Suppress("UNCHECKED_CAST")
    tagsFlow.value = TAGS.getFilteredTags(application) as List<Category2>
    // This is paired with the unregister call in onCleared, so the listener stops getting changes
    // once the view model is cleared.
    prefs.registerOnSharedPreferenceChangeListener(preferenceListener)
    viewModelScope.launch {
      val completionDao = DatabaseAccess.getModuleDb(application.applicationContext).completionDao
      val checklists = CHECKLISTS.readChecklists(application).data
      val allTasks = TASKS.readTasks(application).data
      // Each checklist with its tasks, marked completed when the tasks table holds a completed row
      completionDao
        .getTasksByIds(allTasks.map { it.id })
        .map { done -> checklists.map { checklist -> ModuleWithTags(checklist, allTasks.filter { it.id in checklist.tasks }.map { task -> task.copy(completed = done.any { it.taskId == task.id }) }) } }
        .collect { modules ->
          val moduleIds = checklists.map { it.id }
          tags = modules.filter { it.checklist.id in moduleIds }
          // Uses the current tag selection, so a change in completions rebuilds the list without
          // losing the chosen tags.
          buildItems(this@PlanViewModel, tags = tags, selectedTags = tagsFlow.value)
        }
    }
    viewModelScope.launch {
      // A StateFlow gives its current value to a new collector at once, so this can build while
      // tags is still empty. Until the completion query first returns, that list holds only header
      // rows.
      tagsFlow.collect { selectedTags ->
        buildItems(this@PlanViewModel, tags = tags, selectedTags = selectedTags)
      }
    }
  }

  override fun onCleared() {
    prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener)
  }

  /**
   * Set the completion status of the given task
   */
  fun markTaskCompleted(task: Tag, checklist: ModuleItem) {
    viewModelScope.launch {
      // This always records the task as completed; nothing in this method clears a completion.
      DatabaseAccess.getModuleDb(getApplication<Application>()).completionDao
        .performInTransaction(
          completion = TaskCompletion(
            taskId = task.id,
            moduleId = checklist.id,
            isCompleted = true
          )
        )

    }
  }

  companion object {
    private suspend fun buildItems(
      model: PlanViewModel,
      tags: List<ModuleWithTags>,
      selectedTags: List<Category2>
    ) {

      val selectedTagIds = selectedTags.map { it.id }
      val filteredTags = tags
        .map { ch ->
          ModuleWithTags(
            checklist = ch.checklist,
            // Keep tasks that are not tied to a tag or whose tag is selected
            tasks = ch.tasks.filter {
              // Hidden tasks are always left out, whatever tags are selected.
              !it.isHidden && (it.tagId == null || it.tagId in selectedTagIds)
            }
          )
        }
        .sortedWith(compareBy<ModuleWithTags> {
          // false sorts before true, so completed checklists come first and ties are ordered by
          // ascending id. For example, ids 3 (done), 1 (not done) and 2 (done) end up ordered 2,
          // 3, 1.
          !it.isCompleted
        }.thenBy { it.checklist.id })
        .map {
          PlanItem(planViewType = PlanViewTypes.CHECKLIST, checklist = it)
        }

      val result = mutableListOf<PlanItem>()
      // With no tags selected, the list is PERSONALIZE_PLAN, DIVIDER, TITLE, then the checklists.
      // With tags selected, it is TITLE, the checklists, DIVIDER, then UPDATE_PLAN carrying the
      // selected tags.
      if (selectedTags.isEmpty()) {
        result.add(PlanItem(planViewType = PlanViewTypes.PERSONALIZE_PLAN))
      }
      if (selectedTags.isEmpty()) {
        result.add(PlanItem(planViewType = PlanViewTypes.DIVIDER))
      }
      result.add(
        PlanItem(
          planViewType = PlanViewTypes.TITLE,
          text = Strings["PREPARE_CHECKLISTS_TITLE"]
        )
      )
      result.addAll(filteredTags)
      if (selectedTags.isNotEmpty()) {
        result.add(PlanItem(planViewType = PlanViewTypes.DIVIDER))
      }
      if (selectedTags.isNotEmpty()) {
        result.add(PlanItem(planViewType = PlanViewTypes.UPDATE_PLAN, tasks = selectedTags))
      }
      // toList gives collectors a separate list rather than the mutable builder.
      model.uiItems.emit(result.toList())
    }
  }
}
