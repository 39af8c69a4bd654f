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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.data.DatabaseAccess
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ActivityImSafeBinding
import unnamed.Analytics
import unnamed.AnalyticsParams
import unnamed.Api30WindowController
import unnamed.Api35WindowController
import unnamed.BundleType
import unnamed.CallbackDispatcher2
import unnamed.ChecklistItemAnimator
import unnamed.ClickDispatcher
import unnamed.DecorViewHolder
import unnamed.EdgeEffectFactory
import unnamed.MediaCache
import unnamed.MixedItemAdapter
import unnamed.ModuleItem
import unnamed.RoundedDividerDecoration
import unnamed.RecyclerUtils
import unnamed.SharedHelpers
import unnamed.SpacingDelegate
import unnamed.SpacingItemDecoration
import unnamed.Strings
import unnamed.SwitchFunction2
import unnamed.SystemBarsController
import unnamed.TaskCompletionRecord
import unnamed.UtilityHub
import unnamed.ValueWatchingScreen
import unnamed.ViewFinder
import unnamed.WindowController
import unnamed.isLandscape
import unnamed.showSnackbar
import unnamed.PlanTaskCollector
import unnamed.Tag
import unnamed.FactStepCallback

class ChecklistActivity : ValueWatchingScreen(null) {
    lateinit var binding: ActivityImSafeBinding
    lateinit var preferences: SharedPreferences
    var checklistId = 0
    /**
     * Created at construction, before onCreate, so the listeners receive this activity before any
     * view exists.
     */
    val adapter = MixedItemAdapter(
            CallbackDispatcher2(4, this),
            TaskSelectionListener(this),
            TipDismissAction(this)
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getAnchorView(): View {
        return binding.root
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        val vi = layoutInflater.inflate(
                R.layout.activity_checklist,
                null,
                false
        )

        // Builds the exception with the resource name so a missing view is identified by name
        // rather than by its numeric ID.
        fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: ".plus(vi.resources.getResourceName(id)))

        // The close container only exists in some layout configurations
        val closeContainer: FrameLayout? = ViewFinder.findViewByIdRecursive(R.id.close_container, vi)
        val imageHeading: ImageView = ViewFinder.findViewByIdRecursive(R.id.image_heading, vi)
                ?: throw missingView(R.id.image_heading)
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        val root = vi as LinearLayout
        val recyclerView: RecyclerView = ViewFinder.findViewByIdRecursive(R.id.recyclerView, vi)
                ?: throw missingView(R.id.recyclerView)
        val completedText: TextView = ViewFinder.findViewByIdRecursive(R.id.text_checklist_completed, vi)
                ?: throw missingView(R.id.text_checklist_completed)
        val remainingText: TextView = ViewFinder.findViewByIdRecursive(R.id.text_checklist_remaining, vi)
                ?: throw missingView(R.id.text_checklist_remaining)
        val titleText: TextView = ViewFinder.findViewByIdRecursive(R.id.text_checklist_title, vi)
                ?: throw missingView(R.id.text_checklist_title)
        val toolbar: ConstraintLayout = ViewFinder.findViewByIdRecursive(R.id.toolbar, vi)
                ?: throw missingView(R.id.toolbar)
        val toolbarLeftButton: ShapeableImageView = ViewFinder.findViewByIdRecursive(R.id.toolbarLeftButton, vi)
                ?: throw missingView(R.id.toolbarLeftButton)

        binding = ActivityImSafeBinding(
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
            val decorViewHolder = DecorViewHolder(decorView)
            // The checks run from the highest API level down, so each device gets the newest
            // controller it supports.
            val windowController: WindowController = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> Api35WindowController(
                        window, decorViewHolder
                )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Api30WindowController(
                        window, decorViewHolder
                )
                else -> SystemBarsController(
                        window, decorViewHolder
                )
            }
            windowController.apply()

            // Set or clear the inset flag depending on screen orientation
            if (resources.isLandscape()) {
                windowController.setInsetFlags(1)
            } else {
                windowController.clearInsetFlags(1)
            }
        }

        // Apply window insets to the root view or the toolbar
        UtilityHub.installDefaultCallback(this)
        UtilityHub.applyPaddingInsets(0, binding.root)
        if (resources.isLandscape()) {
            UtilityHub.applyDefaultInsets(binding.root)
        } else {
            val largePadding = resources.getDimensionPixelSize(R.dimen.large_vertical_padding)
            UtilityHub.applyMarginInsets(largePadding, binding.toolbar)
        }

        // A missing extra yields -1; when no module is found the activity finishes and returns
        // before preferences, the adapter and the collector are set up.
        checklistId = intent.getIntExtra("checklist", -1)
        val plan = BundleType.CHECKLISTS.findModuleById(this, checklistId)
                ?: run {
                    finish()
                    return
                }

        preferences = SharedHelpers.getSettingsPreferences(this)

        val title = binding.titleText
        val completed = binding.completedText
        val recyclerView = binding.recyclerView

        completed.text = Strings.getString("CHECKLIST_ALL_TASKS_COMPLETED")

        recyclerView.adapter = adapter
        recyclerView.itemAnimator = ChecklistItemAnimator()
        RecyclerUtils.setUp(
                recyclerView,
                EdgeEffectFactory(5)
        )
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

        title.text = Strings.getString(plan.getTitleKey())
        // Copies the displayed title to the activity title.
        this@ChecklistActivity.title = title.text

        val colorSelection = plan.getColor()
        // closeContainer is nullable, so the safe call skips layouts without it.
        if (resources.isLandscape()) {    // No closecontainer in portrait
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

        MediaCache.showMedia(binding.root.context, plan.getIcon().toString(), binding.imageHeading)

        setValue("Plan - ${plan.getTitle()}")
        // collect does not return while the flow is open; it runs until lifecycleScope is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val tagSet = BundleType.TAGS.readTags(this@ChecklistActivity).items
            val questionnaireSet = BundleType.getQuestionnaireAnswers(this@ChecklistActivity)
            val allPlanTasks = BundleType.TASKS.filterTasksByIds(this@ChecklistActivity, plan.getId())

            // The collector receives every emission of the completion rows for this plan, so list
            // updates follow database writes.
            val collector = PlanTaskCollector(this@ChecklistActivity, allPlanTasks, tagSet, questionnaireSet)
            DatabaseAccess.getModuleDb(this@ChecklistActivity)
                    .getCompletionDao()
                    .observeTasksForChecklist(plan.getId())
                    .collect(collector)
        }
    }

    suspend fun showPrepareToast() {
        // Suspends for 400 ms on the caller's coroutine; if that coroutine is cancelled in the
        // meantime, no snackbar is shown.
        delay(400)
        showSnackbar(
                this@ChecklistActivity,
                Strings.getString("PREPARE_TOAST_TASK_COMPLETE"),
                R.drawable.ic_checkbox_green_round,
                resources.getDimensionPixelSize(R.dimen.padding_200)
        )
    }

    suspend fun reportPlanCompletion(plan: ModuleItem) {
        val tagSet = BundleType.TAGS.readTags(this).items
        val questionnaireSet = BundleType.getQuestionnaireAnswers(this)
        val allPlanTasks = BundleType.TASKS.filterTasksByIds(this, plan.getId())
        // first() takes a single snapshot of the completion rows rather than observing, so this
        // suspends only until the first emission.
        val statuses = DatabaseAccess.getModuleDb(this)
                .getCompletionDao()
                .observeTasksForChecklist(plan.getId())
                .first()
        // The tag and questionnaire lists must be passed in this order, matching partitionTasks'
        // parameters.
        val (completedTasks, remainingTasks) = partitionTasks(
                this, allPlanTasks, statuses, tagSet, questionnaireSet
        )
        // If any task is NOT completed, do not count as complete
        if (remainingTasks.isEmpty()) {
            Analytics.logEvent("plan_complete", AnalyticsParams(plan.getTitle()))
        }
    }

    /**
     * The checklistId parameter shadows the property of the same name; the record uses the value
     * passed in.
     */
    fun updateTask(task: Tag, completed: Boolean, checklistId: Int) {
        lifecycleScope.launch {
            DatabaseAccess.getModuleDb(this@ChecklistActivity).getCompletionDao()
                    .performInTransaction(TaskCompletionRecord(task.id, checklistId, completed))
        }
    }

    /**
     * Keeps a task if it is completed, has no tag, or its tag is among the questionnaire answers,
     * so a completed task stays listed even when its tag no longer matches. Example: tasks 1 (tag
     * 7), 2 (no tag), 3 (tag 9), answers {7}, only 3 completed gives ([3], [1, 2]).
     */
    fun partitionTasks(
            activity: ChecklistActivity,
            allTasks: List<Tag>,
            status: List<TaskCompletionRecord>,
            questionnaireItems: List<FactStepCallback>,
            questionnaireAnswers: Collection<Int>
    ): Pair<List<Tag>, List<Tag>> {
        // Map of completed task id to its completedAt value
        val completedTasks = status.filter { it.completed }.associateBy(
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
                    // module stays null for untagged tasks and for tags with no matching
                    // questionnaire item; completedAt is null for tasks not completed.
                    it.copy(
                            completed = completedTasks.keys.contains(it.id),
                            module = questionnaireItems.firstOrNull { fi ->
                                it.tagId != null && it.tagId == fi.id
                            },
                            completedAt = completedTasks[it.id]
                    )
                }
                .partition { it.id in completedTasks }
    }
}
