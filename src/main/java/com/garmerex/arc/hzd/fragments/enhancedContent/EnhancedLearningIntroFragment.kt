/*
 * Shows the intro screen for one learning hazard: three story cards, a close button and a
 * background image, all filled in from the hazard passed in the fragment arguments. onCreateView
 * inflates the layout and gathers its child views into a CardViewHolder. onViewCreated then reads
 * that holder, so the holder must exist before it runs. It fills in text, click handlers, the
 * image and an analytics screen view for earthquake, flood, hurricane or tornado. The view model
 * is shared at activity scope, and logAnalyticsEvent reads the selected hazard and the step from
 * it.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel.LearningHazard
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.CardViewHolder
import unnamed.CrashReporter
import unnamed.EnhancedLearningClickListener
import unnamed.Strings
import unnamed.ViewFinder
import unnamed.BundleExtras
import unnamed.isLandscape

class EnhancedLearningIntroFragment: BaseFragment() {

    /**
     * Set only in onCreateView; onViewCreated reaches it through ?.apply, so while it is null
     * every view step there is skipped silently.
     */
    private var binding: CardViewHolder? = null

    /**
     * Scoped to the host activity, so this fragment sees the same selected hazard and step as
     * other fragments of that activity.
     */
    private val viewModel: EnhancedLearningViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root of this layout must be a ConstraintLayout, because the holder below casts it to
        // one and a different root would throw ClassCastException.
        val view = inflater.inflate(R.layout.fragment_enhanced_learning_intro, container, false)

        // Looks up a required child view, failing with the resource name of the first one that is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequiredView(id: Int): T =
            ViewFinder.findChildViewById(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Passes the root and then 13 child views in a fixed order, so the order here has to match
        // CardViewHolder's constructor parameters. Any missing ID stops the build with a
        // NullPointerException that names the resource.
        binding = CardViewHolder(
            view as ConstraintLayout,
            findRequiredView(R.id.bg_image),
            findRequiredView(R.id.close_button),

            findRequiredView(R.id.story_1),
            findRequiredView(R.id.story_1_subtitle),
            findRequiredView(R.id.story_1_title),

            findRequiredView(R.id.story_2),
            findRequiredView(R.id.story_2_subtitle),
            findRequiredView(R.id.story_2_title),

            findRequiredView(R.id.story_3),
            findRequiredView(R.id.story_3_subtitle),
            findRequiredView(R.id.story_3_title),

            findRequiredView(R.id.subtitle),
            findRequiredView(R.id.title)
        )

        // Returns the inflated view, not the holder; later steps reach the child views only
        // through binding.
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Inside this block, progressView still means the holder's field, while
            // contentDescription and setOnClickListener apply to imageView.
            imageView.apply {
                (progressView as TextView).requestFocus()
                // Sends a focused event right after requestFocus, so accessibility services
                // announce that view when the screen opens.
                progressView.sendAccessibilityEvent(TYPE_VIEW_FOCUSED)
                contentDescription = Strings.getString("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT")
                // This listener is set before the hazard is resolved, so the close button still
                // works when no hazard is found. Its code, 4, is not used by any card below.
                setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 4))
            }
        }

        // API 33 and later read the value through BundleExtras; older versions use getSerializable
        // with a safe cast. Either way, missing arguments give null, which ends up in the else
        // branch.
        val learningHazard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.let { BundleExtras.getLearningHazardExtra(it) as LearningHazard? }
        else arguments?.getSerializable("learning_hazard") as? LearningHazard

        // The four hazard branches all follow the same steps: intro title and subtitle, three
        // cards each with a title, a subtitle and a listener code, then the background image and
        // an analytics event. Across all branches the card codes 0 to 12 (not counting 4) appear
        // once each.
        when (learningHazard) {
            LearningHazard.EARTHQUAKE -> {
                binding?.apply {
                    // These locals only rename holder fields for this branch; progressView and
                    // actionView are cast to TextView, so both must be TextViews in the layout.
                    val container = root
                    val backgroundImageView = iconView
                    val titleTextView = progressView as TextView
                    val hazardNameTextView = actionView as TextView

                    titleTextView.text = Strings.getString("ENHANCED_EARTHQUAKE_INTRO_TITLE")
                    hazardNameTextView.text = Strings.getString("ENHANCED_EARTHQUAKE_INTRO_SUBTITLE")

                    titleView.text = Strings.getString("ENHANCED_EARTHQUAKE_1_1_TITLE")
                    subtitleView.text = Strings.getString("ENHANCED_EARTHQUAKE_1_1_SUBTITLE")
                    cardView.also {
                        // Cards 1, 2 and 3 get codes 11, 12 and 0 here;
                        // EnhancedLearningClickListener receives the code together with this
                        // fragment.
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 11))
                    }

                    labelView.text = Strings.getString("ENHANCED_EARTHQUAKE_2_1_TITLE")
                    valueView.text = Strings.getString("ENHANCED_EARTHQUAKE_2_1_SUBTITLE")
                    secondaryCard.also {
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 12))
                    }

                    captionView.text = Strings.getString("ENHANCED_EARTHQUAKE_3_1_TITLE")
                    footerView.text = Strings.getString("ENHANCED_EARTHQUAKE_3_1_SUBTITLE")
                    tertiaryCard.also {
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 0))
                    }

                    // The orientation is checked once, when the view is created. Rotating the
                    // device recreates the view by default, and the check then runs again.
                    backgroundImageView.setImageDrawable(
                        if (resources.isLandscape()) container.context.getDrawable(R.drawable.bg_enhanced_earthquake_intro_land)
                        else container.context.getDrawable(R.drawable.bg_enhanced_earthquake_intro)
                    )
                    // Passes the hazard label only; the hazard name and step in the event text
                    // come from the view model, not from the arguments read above.
                    logAnalyticsEvent("learn_about_earthquakes")
                }
            }
            LearningHazard.FLOOD -> {
                binding?.apply {
                    val container = root
                    val backgroundImageView = iconView
                    val titleTextView = progressView as TextView
                    val hazardNameTextView = actionView as TextView

                    titleTextView.text = Strings.getString("ENHANCED_FLOOD_INTRO_TITLE")
                    hazardNameTextView.text = Strings.getString("ENHANCED_FLOOD_INTRO_SUBTITLE")

                    titleView.text = Strings.getString("ENHANCED_FLOOD_1_1_TITLE")
                    subtitleView.text = Strings.getString("ENHANCED_FLOOD_1_1_SUBTITLE")
                    cardView.also {
                        // Flood cards use codes 8, 9 and 10.
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 8))
                    }

                    // The second flood card uses the _2_INTRO_ keys, while the other hazards use
                    // _2_1_ keys.
                    labelView.text = Strings.getString("ENHANCED_FLOOD_2_INTRO_TITLE")
                    valueView.text = Strings.getString("ENHANCED_FLOOD_2_INTRO_SUBTITLE")
                    secondaryCard.also {
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 9))
                    }

                    captionView.text = Strings.getString("ENHANCED_FLOOD_3_1_TITLE")
                    footerView.text = Strings.getString("ENHANCED_FLOOD_3_1_SUBTITLE")
                    tertiaryCard.also {
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 10))
                    }

                    backgroundImageView.setImageDrawable(
                        if (resources.isLandscape()) container.context.getDrawable(R.drawable.bg_enhanced_flood_intro_land)
                        else container.context.getDrawable(R.drawable.bg_enhanced_flood_intro)
                    )
                    logAnalyticsEvent("learn_about_floods")
                }
            }
            LearningHazard.HURRICANE -> {
                binding?.apply {
                    val container = root
                    val backgroundImageView = iconView
                    val titleTextView = progressView as TextView
                    val hazardNameTextView = actionView as TextView

                    titleTextView.text = Strings.getString("ENHANCED_HURRICANE_INTRO_TITLE")
                    hazardNameTextView.text = Strings.getString("ENHANCED_HURRICANE_INTRO_SUBTITLE")

                    titleView.text = Strings.getString("ENHANCED_HURRICANE_1_1_TITLE")
                    subtitleView.text = Strings.getString("ENHANCED_HURRICANE_1_1_SUBTITLE")
                    cardView.also {
                        // Hurricane cards use codes 5, 6 and 7.
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 5))
                    }

                    labelView.text = Strings.getString("ENHANCED_HURRICANE_2_1_TITLE")
                    valueView.text = Strings.getString("ENHANCED_HURRICANE_2_1_SUBTITLE")
                    secondaryCard.also {
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 6))
                    }

                    captionView.text = Strings.getString("ENHANCED_HURRICANE_3_1_TITLE")
                    footerView.text = Strings.getString("ENHANCED_HURRICANE_3_1_SUBTITLE")
                    tertiaryCard.also {
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 7))
                    }

                    backgroundImageView.setImageDrawable(
                        if (resources.isLandscape()) container.context.getDrawable(R.drawable.bg_enhanced_hurricane_intro_land)
                        else container.context.getDrawable(R.drawable.bg_enhanced_hurricane_intro)
                    )
                    logAnalyticsEvent("learn_about_hurricanes")
                }
            }
            LearningHazard.TORNADO -> {
                binding?.apply {
                    val container = root
                    val backgroundImageView = iconView
                    val titleTextView = progressView as TextView
                    val hazardNameTextView = actionView as TextView

                    titleTextView.text = Strings.getString("ENHANCED_TORNADO_INTRO_TITLE")
                    hazardNameTextView.text = Strings.getString("ENHANCED_TORNADO_INTRO_SUBTITLE")

                    titleView.text = Strings.getString("ENHANCED_TORNADO_1_1_TITLE")
                    subtitleView.text = Strings.getString("ENHANCED_TORNADO_1_1_SUBTITLE")
                    cardView.also {
                        // Tornado cards use codes 1, 2 and 3.
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 1))
                    }

                    labelView.text = Strings.getString("ENHANCED_TORNADO_2_1_TITLE")
                    valueView.text = Strings.getString("ENHANCED_TORNADO_2_1_SUBTITLE")
                    secondaryCard.also {
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 2))
                    }

                    captionView.text = Strings.getString("ENHANCED_TORNADO_3_1_TITLE")
                    footerView.text = Strings.getString("ENHANCED_TORNADO_3_1_SUBTITLE")
                    tertiaryCard.also {
                        it.setOnClickListener(EnhancedLearningClickListener(this@EnhancedLearningIntroFragment, 3))
                    }

                    backgroundImageView.setImageDrawable(
                        if (resources.isLandscape()) container.context.getDrawable(R.drawable.bg_enhanced_tornado_intro_land)
                        else container.context.getDrawable(R.drawable.bg_enhanced_tornado_intro)
                    )
                    logAnalyticsEvent("learn_about_tornadoes")
                }
            }
            else -> {
                // Covers a null or unmatched hazard. The cards keep their layout defaults and get
                // no click listeners, and no analytics event is sent; only the close button set up
                // above is wired.
                CrashReporter.getInstance().log("EnhancedLearningIntroFragment: Could not retrieve learning hazard")
            }
        }
    }

    /**
     * Builds the text "<hub title> - <selected hazard name> - <step + 1> - <hazard>" and logs it
     * as a screen view. For example, with step 0, a selected hazard named FLOOD and the label
     * learn_about_floods, the third part is 1, so the result ends in "FLOOD - 1 -
     * learn_about_floods". Step is shown from 1, not 0.
     */
    fun logAnalyticsEvent(hazard: String) {
        "${Strings.getString("HUB_ENHANCED_LEARNING_TITLE")} - ${viewModel.getSelectedLearningHazard().name} - ${viewModel.step + 1} - $hazard".also {
            // Logs the text as a screen name, not as a custom event.
            Analytics.logScreenView(it)
        }
    }
}
