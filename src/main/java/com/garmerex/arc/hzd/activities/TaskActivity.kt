/*
 * Shows one task of a checklist: its steps in a list, a toolbar titled with the checklist and task
 * names and tinted with the checklist's colour, and a button that marks the task done or not done.
 * onCreate binds the views, reads the task and checklist ids from the intent, and closes the
 * screen when no task matches. A coroutine loads the stored completion into the shared completed
 * flag, and setCompletedState draws that flag on the button. A tap hands off to TaskToggleAction,
 * which flips the same flag and saves it.
 */
package com.garmerex.arc.hzd.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.garmerex.arc.hzd.lib.data.DatabaseAccess
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ActivityTaskBinding
import unnamed.AlertUiUtilsKt.isLandscape
import unnamed.BundleType
import unnamed.SpacingItemDecoration
import unnamed.Strings
import unnamed.Tag
import unnamed.TaskAdapter
import unnamed.UtilityHub
import unnamed.ValueWatchingScreen
import unnamed.ViewFinder

class TaskActivity : ValueWatchingScreen(null) {

    companion object {
        /**
         * Fallback for both intent extras when they are absent, so a missing task id only opens a
         * task whose id is 0.
         */
        const val DEFAULT_TASK_ID = 0
    }

    lateinit var binding: ActivityTaskBinding
    /**
     * Whether the task is marked done. It stays false until the database read in onCreate
     * finishes, and TaskToggleAction flips it on each tap.
     */
    var completed = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the views of the inflated layout; every view but the close container is required
        val view = layoutInflater.inflate(R.layout.activity_task, null, false)
        // Builds the exception thrown for a missing required view, naming the view by its resource
        // name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val bottomContainer = ViewFinder.findChildViewById(R.id.bottom_container, view) as LinearLayout?
            ?: throw missingView(R.id.bottom_container)
        val buttonComplete = ViewFinder.findChildViewById(R.id.button_complete, view) as MaterialButton?
            ?: throw missingView(R.id.button_complete)
        // Nullable and never thrown for, so a layout without this view still binds; it is only
        // used through a safe call in landscape.
        val closeContainer = ViewFinder.findChildViewById(R.id.close_container, view) as FrameLayout?
        val recyclerview = ViewFinder.findChildViewById(R.id.recyclerview, view) as RecyclerView?
            ?: throw missingView(R.id.recyclerview)
        // The inflated root itself must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        val textToolbarTitle = ViewFinder.findChildViewById(R.id.text_toolbar_title, view) as TextView?
            ?: throw missingView(R.id.text_toolbar_title)
        val toolbar = ViewFinder.findChildViewById(R.id.toolbar, view) as LinearLayout?
            ?: throw missingView(R.id.toolbar)
        val toolbarLeftButton = ViewFinder.findChildViewById(R.id.toolbarLeftButton, view) as ShapeableImageView?
            ?: throw missingView(R.id.toolbarLeftButton)
        binding = ActivityTaskBinding(
            root,
            bottomContainer,
            buttonComplete,
            closeContainer,
            recyclerview,
            textToolbarTitle,
            toolbar,
            toolbarLeftButton
        )
        setContentView(binding.root)
        val window = this.window
        // The window and decorView are checked for null; without them the status bar setup is
        // skipped and onCreate carries on.
        if (window != null) {
            val decorView = window.decorView
            if (decorView != null) {
                val controller = WindowCompat.getInsetsController(window, decorView)
                // The behaviour is set before the status bar is hidden (landscape) or shown.
                controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                if (isLandscape(resources)) {
                    controller.hide(WindowInsetsCompat.Type.statusBars())
                } else {
                    controller.show(WindowInsetsCompat.Type.statusBars())
                }
            }
        }
        UtilityHub.installDefaultCallback(this)
        UtilityHub.applyPaddingInsets(resources.getDimensionPixelSize(R.dimen.large_vertical_padding), binding.bottomContainer)
        // In landscape the whole root takes the default insets; in portrait only the toolbar gets
        // the large vertical margin. The bottom container gets padding in both orientations.
        if (isLandscape(resources)) {
            UtilityHub.applyDefaultInsets(binding.root)
        } else {
            UtilityHub.applyMarginInsets(resources.getDimensionPixelSize(R.dimen.large_vertical_padding), binding.toolbar)
        }
        // getIntExtra returns the default when the extra is missing, so only a null intent ends
        // the screen here; a missing id falls through as 0.
        val taskId = intent?.getIntExtra("TASK_ID_EXTRA", DEFAULT_TASK_ID) ?: run {
            finish()
            return
        }
        val checklistId = intent?.getIntExtra("CHECKLIST_ID", DEFAULT_TASK_ID) ?: run {
            finish()
            return
        }
        // If the bundle has no task with this id, the screen finishes before anything below runs,
        // so the code after this can rely on task.
        val task = BundleType.TASKS.readTasks(this).data.firstOrNull { it.id == taskId } ?: run {
            finish()
            return
        }
        // Completion is read once: first() takes the first emission, and with no stored row the
        // task counts as not done. Until this finishes, a tap sees completed as false.
        lifecycleScope.launch {
            val existingCompletions = DatabaseAccess
                .getModuleDb(this@TaskActivity).completionDao.getTasksByIds(
                    listOf(task.id)
                )
                .first()
            completed = existingCompletions?.firstOrNull()?.isCompleted ?: false
            setCompletedState(completed)
        }
        // The checklist may be absent. The colour then uses the fallback, the title uses empty
        // text for the checklist part, and no screen is tracked.
        val checklist = BundleType.CHECKLISTS.findModuleById(this, checklistId)
        val defaultColor = resources.getColor(R.color.arcGreen, null)
        val colour = checklist?.color ?: ""
        // arcGreen is passed as the fallback colour. With no checklist, the colour string is
        // empty.
        val accentColour = ViewFinder.parseColourOr(defaultColor, colour)
        val adapter = TaskAdapter(accentColour, task.items)
        // The predicate always returns true, so every item gets the double vertical spacing.
        binding.recyclerview.addItemDecoration(
            SpacingItemDecoration(resources, R.dimen.in_between_margin_vertical_double) { true }
        )
        binding.recyclerview.adapter = adapter
        binding.toolbarLeftButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Joins the localized checklist title and the localized task subtitle with ": ". The same
        // text then becomes the activity title.
        binding.textToolbarTitle.text = Strings.localize(checklist?.title ?: "") +
                ": " +
                Strings.localize(task.subtitle)
        title = binding.textToolbarTitle.text
        if (isLandscape(resources)) {
            // The close container is tinted only in landscape, and only if the layout has one.
            binding.closeContainer?.setBackgroundColor(accentColour)
        }
        binding.toolbar.setBackgroundColor(accentColour)
        // The listener keeps the task and the checklist id, so each toggle can log and save them.
        binding.buttonComplete.setOnClickListener(
            TaskClickListener(this@TaskActivity, task, checklistId)
        )
        checklist?.let {
            trackScreen(String.format("Plan - %s - %2s", it.title, task.title))
        }
    }

    /**
     * Returns the bound root, so binding must be set before this is called.
     */
    override fun getAnchorView(): View = binding.root

    private inner class TaskClickListener(
        private val activity: TaskActivity,
        private val task: Tag,
        private val checklistId: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Each tap launches its own coroutine with a new TaskToggleAction, which reads the
            // completed flag as it stands when it runs.
            activity.lifecycleScope.launch { TaskToggleAction(activity, task, checklistId).run() }
        }
    }

    /** Brings the task's step list back to its first item. */
    fun showHubPage() {
        binding.recyclerview.scrollToPosition(0)
    }

    /**
     * Redraws only the button and leaves the completed field alone. Done shows the completed text,
     * a success tint and a white tick. Not done shows the incomplete text, a light tint and an
     * empty checkbox.
     */
    fun setCompletedState(completed: Boolean) {
        with(binding.buttonComplete) {
            if (completed) {
                text = Strings.localize("PLAN_TASK_DETAILS_BUTTON_COMPLETE")
                contentDescription = Strings.localize("PLAN_TASK_DETAILS_BUTTON_COMPLETED_ACCESSIBILITYHINT")
                setTextColor(
                    this@TaskActivity.resources.getColor(
                        R.color.neutral100,
                        null
                    )
                )
                backgroundTintList = this@TaskActivity.resources.getColorStateList(
                    R.color.success500,
                    null
                )
                setIconResource(R.drawable.ic_tick_white_large)
                iconTint = this@TaskActivity.resources.getColorStateList(
                    R.color.neutral100,
                    null
                )

            } else {
                text = Strings.localize("PLAN_TASK_DETAILS_BUTTON_INCOMPLETE")
                contentDescription = Strings.localize("PLAN_TASK_DETAILS_BUTTON_INCOMPLETE")
                setTextColor(
                    this@TaskActivity.resources.getColor(
                        R.color.neutral600,
                        null
                    )
                )
                backgroundTintList = this@TaskActivity.resources.getColorStateList(
                    R.color.secondary50,
                    null
                )
                setIconResource(R.drawable.ic_checkbox_off)
                iconTint = this@TaskActivity.resources.getColorStateList(
                    R.color.neutral400,
                    null
                )
            }
        }
    }
}
