/*
 * Defines the title page of a module, built on the shared snippet base class but without a
 * subtitle. After the base class binds the view, it shows a completed badge driven by the
 * IS_COMPLETE argument. Outside TaskActivity, it also lists the hazard icons for the module given
 * in MODULE_ID_EXTRA. The start button navigates differently depending on whether the host is
 * ModuleActivity or TaskActivity. The binder at the end checks the required views in a fixed order
 * and reports the first one missing.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.activities.ModuleActivity
import com.garmerex.arc.hzd.activities.TaskActivity
import com.garmerex.arc.hzd.lib.bundle.Hazards
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import unnamed.AlertListAdapter
import unnamed.BaseSnippetFragment
import unnamed.ModuleCompleteBinding
import unnamed.Strings
import unnamed.TitleSnippetBinding
import unnamed.ViewFinder
import unnamed.AlertUiUtilsKt.createSpacerItem
import androidx.recyclerview.widget.AsyncListDiffer
import com.garmerex.arc.hzd.lib.models.HazardData

class TitleSnippetFragment: BaseSnippetFragment<TitleSnippetBinding>(
    layout = R.layout.fragment_title_snippet,
    viewBinder = ::bindTitleSnippet
) {
    override val imageProperty = TitleSnippetBinding::snippetImage
    override val titleProperty = TitleSnippetBinding::snippetTitle
    /**
     * This layout has no subtitle view for the base class to fill.
     */
    override val subtitleProperty = null

    /**
     * Held by the fragment rather than the view, so the same adapter is attached again each time
     * the view is recreated.
     */
    private val adapter = AlertListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each block below goes through binding?, so it is skipped if binding is still null at
        // this point.
        binding?.apply {
            (moduleCompleteDisplay.contentView as TextView).text = Strings["PREPARE_MODULE_LABEL_COMPLETED"]
            // A missing arguments bundle or key counts as not complete, which hides the badge.
            val isComplete = arguments?.getBoolean("IS_COMPLETE", false) ?: false
            (moduleCompleteDisplay.rootView as LinearLayout).isVisible = isComplete
            snippetTitle.apply {
                // Uses the title text as it stands at this point. When the module is complete,
                // that text fills the MODULE slot of the accessibility hint; otherwise the
                // description is the plain title.
                contentDescription = if (isComplete) {
                    Strings.format(
                        "PREPARE_MODULE_COMPLETED_ACCESSIBILITYHINT",
                        "MODULE" to text.toString()
                    )
                } else {
                    text
                }
            }
        }

        binding?.run {
            // The hazard icons and their label are hidden when hosted by TaskActivity
            if (activity is TaskActivity) {
                iconRecyclerView.isGone = true
                iconLabel.isGone = true
            } else {
                iconRecyclerView.isVisible = true
                iconLabel.isVisible = true

                iconRecyclerView.apply {
                    adapter = this@TitleSnippetFragment.adapter

                    // A row-direction flexbox lays the hazard icons out left to right.
                    layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                    }
                    addItemDecoration(createSpacerItem(context))
                }

                // A missing key gives -1 and missing arguments give null, and either skips the
                // submit. For example, a module id of 4 submits the hazards matching listOf(4).
                arguments?.getInt("MODULE_ID_EXTRA", -1).takeUnless { it == -1 }?.let { moduleId ->
                    @Suppress("UNCHECKED_CAST") (this@TitleSnippetFragment.adapter.items as AsyncListDiffer<HazardData>).submitList(Hazards.getHazardsMatching(root.context, listOf(moduleId)), null)
                }

                iconLabel.text = Strings["PREPARE_MODULE_LABEL_WILLHELPPREPAREFOR"]
            }
        }

        binding?.apply {
            startButton.apply {
                text = Strings["MODULE_TITLESNIPPET_START_BUTTON"]
                // Enabled only inside ModuleActivity or TaskActivity, the two hosts that the click
                // handler below knows how to navigate.
                isEnabled = (activity is ModuleActivity || activity is TaskActivity)
                setOnClickListener {
                    // In ModuleActivity it moves to page 1 of the module; in TaskActivity it
                    // returns to the hub page.
                    when (activity) {
                        is ModuleActivity -> (activity as ModuleActivity).showPage(1)
                        is TaskActivity -> (activity as TaskActivity).showHubPage()
                    }
                }
            }
        }
    }
}

// Binds the title snippet layout, failing with the id of the first missing required view
private fun bindTitleSnippet(view: View): TitleSnippetBinding {
    // Required views are checked in this order: button_start, icon_label, icon_recycler_view,
    // module_complete_display, snippet_image, snippet_title. missingId is updated before each
    // lookup.
    var missingId = R.id.button_start
    val startButton = ViewFinder.findChildView(R.id.button_start, view) as MaterialButton?
    if (startButton != null) {
        val halfHeight = ViewFinder.findChildView(R.id.guideline_half_height, view) as Guideline?
        val halfWidth = ViewFinder.findChildView(R.id.guideline_half_width, view) as Guideline?
        missingId = R.id.icon_label
        val iconLabel = ViewFinder.findChildView(R.id.icon_label, view) as TextView?
        if (iconLabel != null) {
            missingId = R.id.icon_recycler_view
            val iconRecyclerView = ViewFinder.findChildView(R.id.icon_recycler_view, view) as RecyclerView?
            if (iconRecyclerView != null) {
                missingId = R.id.module_complete_display
                val moduleCompleteView = ViewFinder.findChildView(R.id.module_complete_display, view)
                if (moduleCompleteView != null) {
                    // Wraps the found view in its own binding, whose contentView and rootView are
                    // used in onViewCreated to fill in and toggle the completed badge.
                    val moduleCompleteDisplay = ModuleCompleteBinding.bind(moduleCompleteView)
                    val scrollView = ViewFinder.findChildView(R.id.scroll_view, view) as ScrollView?
                    missingId = R.id.snippet_image
                    val snippetImage = ViewFinder.findChildView(R.id.snippet_image, view) as AppCompatImageView?
                    if (snippetImage != null) {
                        missingId = R.id.snippet_title
                        val snippetTitle = ViewFinder.findChildView(R.id.snippet_title, view) as TextView?
                        if (snippetTitle != null) {
                            // The root is cast to FrameLayout, so a layout whose root has a
                            // different type fails here with a ClassCastException.
                            return TitleSnippetBinding(
                                view as FrameLayout,
                                startButton,
                                iconLabel,
                                iconRecyclerView,
                                moduleCompleteDisplay,
                                snippetImage,
                                snippetTitle
                            )
                        }
                    }
                }
            }
        }
    }
    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
}
