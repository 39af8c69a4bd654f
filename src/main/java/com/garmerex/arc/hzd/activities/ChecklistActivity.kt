/*
 * Shows one plan's checklist, picked by the "checklist" intent extra, and records task completions
 * in the module database. onCreate first builds a ChecklistBinding from the inflated layout and
 * sets up the system bars and insets for the current orientation. It then loads the plan, or
 * finishes if there is none, and starts a coroutine that collects the plan's completion flow into
 * a PlanTaskCollector. updateTask writes completion rows that this flow later delivers.
 * populateList pushes one snapshot into the same collector, so it depends on onCreate having
 * created the collector first. reportPlanCompletion repeats the data loading and uses
 * partitionTasks to decide whether to log a completion event.
 */
package com.garmerex.arc.hzd.activities

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.data.DatabaseAccess
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AlertUiUtilsKt.isLandscape
import unnamed.AlertUiUtilsKt.showSnackbar
import unnamed.Analytics
import unnamed.AnalyticsParams
import unnamed.BundleType
import unnamed.Category2
import unnamed.ChecklistBinding
import unnamed.CallbackDispatcher2
import unnamed.ChecklistItemAnimator
import unnamed.ClickDispatcher
import unnamed.MediaCache
import unnamed.MixedItemAdapter
import unnamed.ModuleItem
import unnamed.RoundedDividerDecoration
import unnamed.SharedHelpers
import unnamed.SpacingDelegate
import unnamed.SpacingItemDecoration
import unnamed.Strings
import unnamed.SwitchFunction2
import unnamed.TaskCompletion
import unnamed.UtilityHub
import unnamed.ValueWatchingScreen
import unnamed.ViewFinder
import unnamed.PlanTaskCollector
import unnamed.Tag

class ChecklistActivity : ValueWatchingScreen(null) {
    /**
     * Reading binding, collector or preferences before it is assigned throws
     * UninitializedPropertyAccessException. collector is assigned only inside the coroutine
     * started by onCreate, and none of the three is set if the plan lookup finishes the activity.
     */
    lateinit var binding: ChecklistBinding
    lateinit var collector: PlanTaskCollector
    lateinit var preferences: SharedPreferences
    @JvmField
    var checklistId = 0
    /**
     * Built when the activity is constructed, before onCreate, and each handler receives this
     * activity.
     */
    val adapter = MixedItemAdapter(
            CallbackDispatcher2(4, this),
            TaskSelectionListener(this),
            TipDismissAction(this)
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Depends on binding, so it can only be called after onCreate has assigned it.
     */
    override fun getAnchorView(): View {
        return binding.root
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        // Inflated without a parent and not attached; setContentView attaches binding.root later.
        val vi = layoutInflater.inflate(
                R.layout.activity_checklist,
                null,
                false
        )

        // Puts the resource name of the missing id into the exception message to identify which
        // view the layout lacks.
        fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: ".plus(vi.resources.getResourceName(id)))

        // The close container only exists in some layout configurations
        val closeContainer = ViewFinder.findViewByIdRecursive(R.id.close_container, vi) as FrameLayout?
        val imageHeading = ViewFinder.findViewByIdRecursive(R.id.image_heading, vi) as ImageView?
                ?: throw missingView(R.id.image_heading)
        // A layout whose root is not a LinearLayout fails here with a ClassCastException.
        // closeContainer above is allowed to be null and is not checked.
        val root = vi as LinearLayout
        val recyclerView = ViewFinder.findViewByIdRecursive(R.id.recyclerView, vi) as RecyclerView?
                ?: throw missingView(R.id.recyclerView)
        val completedText = ViewFinder.findViewByIdRecursive(R.id.text_checklist_completed, vi) as TextView?
                ?: throw missingView(R.id.text_checklist_completed)
        val remainingText = ViewFinder.findViewByIdRecursive(R.id.text_checklist_remaining, vi) as TextView?
                ?: throw missingView(R.id.text_checklist_remaining)
        val titleText = ViewFinder.findViewByIdRecursive(R.id.text_checklist_title, vi) as TextView?
                ?: throw missingView(R.id.text_checklist_title)
        val toolbar = ViewFinder.findViewByIdRecursive(R.id.toolbar, vi) as ConstraintLayout?
                ?: throw missingView(R.id.toolbar)
        val toolbarLeftButton = ViewFinder.findViewByIdRecursive(R.id.toolbarLeftButton, vi) as ShapeableImageView?
                ?: throw missingView(R.id.toolbarLeftButton)

        binding = ChecklistBinding(
                root,
                closeContainer,
                imageHeading,
                recyclerView,
                completedText,
                remainingText,
                titleText,
                toolbar,
                toolbarLeftButton
        )

        setContentView(binding.root)

        // Pick the window controller for the running API level
        val decorView = window?.decorView
        if (decorView != null) {
            val windowController = WindowCompat.getInsetsController(window, decorView)
            // With this behaviour, hidden bars come back temporarily when the user swipes from the
            // screen edge.
            windowController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            // Hide or show the status bar depending on screen orientation
            if (isLandscape(resources)) {
                windowController.hide(WindowInsetsCompat.Type.statusBars())
            } else {
                windowController.show(WindowInsetsCompat.Type.statusBars())
            }
        }

        // Apply window insets to the root view or the toolbar
        UtilityHub.installDefaultCallback(this)
        UtilityHub.applyPaddingInsets(0, binding.root)
        if (isLandscape(resources)) {
            UtilityHub.applyDefaultInsets(binding.root)
        } else {
            val largePadding = resources.getDimensionPixelSize(R.dimen.large_vertical_padding)
            UtilityHub.applyMarginInsets(largePadding, binding.toolbar)
        }

        // -1 acts as the value for a missing extra. If findModuleById returns null, the activity
        // finishes and returns, so nothing below this point runs.
        checklistId = intent.getIntExtra("checklist", -1)
        val plan = BundleType.CHECKLISTS.findModuleById(this, checklistId)
                ?: run {
                    finish()
                    return
                }

        preferences = SharedHelpers.getSettingsPreferences(this)

        val title = binding.titleText
        val completed = binding.completedText

        // This text is fixed once here and is not changed when the task list changes.
        completed.text = Strings.getString("CHECKLIST_ALL_TASKS_COMPLETED")

        recyclerView.adapter = adapter
        recyclerView.itemAnimator = ChecklistItemAnimator()
        recyclerView.addItemDecoration(
                SpacingItemDecoration(0, SpacingDelegate(this))
        )
        recyclerView.addItemDecoration(
                RoundedDividerDecoration(
                        resources.getColor(R.color.arcWhite, null),
                        resources.getDimension(R.dimen.radius_400),
                        resources.getColor(R.color.neutral200, null),
                        resources.getDimension(R.dimen.divider),
                        SwitchFunction2(5)
                )
        )

        binding.toolbarLeftButton.setOnClickListener(ClickDispatcher(1, this))
        binding.toolbarLeftButton.contentDescription = Strings.getString("BACK_BUTTON_ACCESSIBILITYHINT")

        title.text = Strings.getString(plan.title)
        // Gives the activity title the same localized string that the toolbar shows.
        this@ChecklistActivity.title = title.text

        val colorSelection = plan.color
        // closeContainer is nullable, so the safe call skips the colouring when the layout has no
        // such view. In both branches arcGreen and the plan colour go to parseColourOr.
        if (isLandscape(resources)) {    // No closecontainer in portrait
            binding.closeContainer?.setBackgroundColor(
                    ViewFinder.parseColourOr(
                            resources.getColor(R.color.arcGreen, null),
                            colorSelection
                    )
            )
        }
        binding.toolbar.setBackgroundColor(
                ViewFinder.parseColourOr(resources.getColor(R.color.arcGreen, null), colorSelection)
        )

        MediaCache.showMedia(binding.root.context, plan.icon.toString(), binding.imageHeading)

        // Uses the raw plan.title key, unlike the toolbar, which shows the localized string.
        setValue("Plan - ${plan.title}")
        // collect suspends for as long as the flow and lifecycleScope stay active, so every new
        // completion list for this plan reaches the collector. This includes rows written by
        // updateTask. The unchecked casts are not checked at the cast itself; a wrong element type
        // only fails when an element is used.
        lifecycleScope.launch {
            val tagSet = BundleType.TAGS.readTags(this@ChecklistActivity).data
            @Suppress("UNCHECKED_CAST")
            val questionnaireSet = BundleType.getQuestionnaireAnswers(this@ChecklistActivity) as Set<Int>
            @Suppress("UNCHECKED_CAST")
            val allPlanTasks = BundleType.TASKS.filterTasksByIds(this@ChecklistActivity, plan.tasks) as List<Tag>

            collector = PlanTaskCollector(this@ChecklistActivity, allPlanTasks, tagSet, questionnaireSet)
            DatabaseAccess.getModuleDb(this@ChecklistActivity)
                    .completionDao
                    .observeTasksForChecklist(plan.id)
                    .collect(collector)
        }
    }

    fun showPrepareToast() = lifecycleScope.launch {
        // Waits 400 ms in the activity's scope; if the activity is destroyed in the meantime, no
        // snackbar is shown.
        delay(400)
        showSnackbar(
                this@ChecklistActivity,
                Strings.getString("PREPARE_TOAST_TASK_COMPLETE"),
                R.drawable.ic_checkbox_green_round,
                resources.getDimensionPixelSize(R.dimen.padding_200),
                0
        )
    }

    /** Lists the checklist again from its stored completions, e.g. once the tip is dismissed. */
    fun populateList(plan: ModuleItem) = lifecycleScope.launch {
        // first() takes a single snapshot of the current completions and emits it to the collector
        // that onCreate created. This rebuilds the list without waiting for a database change, and
        // it throws if the collector has not been assigned yet.
        collector.emit(DatabaseAccess.getModuleDb(this@ChecklistActivity).completionDao.observeTasksForChecklist(plan.id).first())
    }

    /**
     * Reads tags, answers, tasks and completions fresh on each call instead of reusing the
     * collector's state.
     */
    fun reportPlanCompletion(plan: ModuleItem) = lifecycleScope.launch {
        val tagSet = BundleType.TAGS.readTags(this@ChecklistActivity).data
        @Suppress("UNCHECKED_CAST")
        val questionnaireSet = BundleType.getQuestionnaireAnswers(this@ChecklistActivity) as Set<Int>
        @Suppress("UNCHECKED_CAST")
        val allPlanTasks = BundleType.TASKS.filterTasksByIds(this@ChecklistActivity, plan.tasks) as List<Tag>
        val statuses = DatabaseAccess.getModuleDb(this@ChecklistActivity)
                .completionDao
                .observeTasksForChecklist(plan.id)
                .first()
        // Example: task A is completed, task B is untagged and open, and task C is tagged 7 while
        // the answers are {3}. C is dropped, the result is ([A], [B]), and no event is logged. If
        // B were also completed, remaining would be empty and plan_complete would be logged.
        val (completedTasks, remainingTasks) = partitionTasks(
                this@ChecklistActivity, allPlanTasks, statuses, tagSet, questionnaireSet
        )
        // If any task is NOT completed, do not count as complete
        if (remainingTasks.isEmpty()) {
            Analytics.logEvent("plan_complete", AnalyticsParams(plan.title))
        }
    }

    /**
     * The checklistId parameter shadows the field of the same name. completedAt is the current
     * time when a task is checked and null when it is unchecked. The write runs in the lifecycle
     * scope, and the observed flow in onCreate picks it up.
     */
    fun updateTask(task: Tag, completed: Boolean, checklistId: Int) {
        lifecycleScope.launch {
            DatabaseAccess.getModuleDb(this@ChecklistActivity).completionDao
                    .performInTransaction(TaskCompletion(task.id, checklistId, completed, if (completed) System.currentTimeMillis() else null))
        }
    }

    /**
     * The result is a pair of lists in the order of allTasks: first the completed tasks, then the
     * remaining ones. A task is kept if it is completed, untagged, or tagged with an id found in
     * questionnaireAnswers, so a completed task survives even when its tag is not answered. If
     * status holds several completed rows for the same taskId, associateBy keeps the completedAt
     * of the last one. Example: a completed row for task 5 at time 100 gives task 5 completed=true
     * and completedAt=100, and it lands in the first list.
     */
    fun partitionTasks(
            activity: ChecklistActivity,
            allTasks: List<Tag>,
            status: List<TaskCompletion>,
            questionnaireItems: List<Category2>,
            questionnaireAnswers: Collection<Int>
    ): Pair<List<Tag>, List<Tag>> {
        // Map of completed task id to its completedAt value
        val completedTasks = status.filter { it.isCompleted }.associateBy(
                { it.taskId },
                { it.completedAt }
        )
        // Tasks that are completed, have no tag,
        // or whose tag is among the questionnaire answers
        return allTasks.filter { task ->
            task.id in completedTasks || task.tagId ==
                    null || questionnaireAnswers.contains(task.tagId)
        }
                .map {
                    // category stays null for untagged tasks and for tags with no matching
                    // questionnaire item; completedAt is null for tasks not completed.
                    it.copy(
                            completed = completedTasks.keys.contains(it.id),
                            category = questionnaireItems.firstOrNull { fi ->
                                it.tagId != null && it.tagId == fi.id
                            },
                            completedAt = completedTasks[it.id]
                    )
                }
                .partition { it.id in completedTasks }
    }
}
