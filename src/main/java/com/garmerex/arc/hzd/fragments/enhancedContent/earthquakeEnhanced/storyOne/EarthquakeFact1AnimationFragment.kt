/*
 * Runs one page of an earthquake story: a Lottie animation with a title and a paragraph, taken
 * from the Bundle that buildArgs builds and read back under the same keys in onViewCreated and
 * onResume. onViewCreated fades in the next button. In portrait it opens an info dialog with the
 * texts; in landscape it moves focus to the title. It also shows the parent EnhancedFactFragment's
 * info button and wires it to an InfoButtonClickListener, and onDestroyView fades that shared
 * button out again. When viewModel.distance is 0, the dialog is skipped and the next button
 * refocuses the title instead of advancing.
 */
package com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyOne

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import com.airbnb.lottie.LottieAnimationView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.fragments.enhancedContent.EnhancedFactFragment
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel
import unnamed.EarthquakeViewHolder
import unnamed.EnhancedFactHost
import unnamed.InfoButtonClickListener
import unnamed.Strings
import unnamed.ViewFinder
import unnamed.dpToPx
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.isLandscape
import unnamed.playTogether
import unnamed.showEnhancedLearningAlertDialog

class EarthquakeFact1AnimationFragment : EnhancedFactHost(R.layout.fragment_earthquake_fact1_animation) {

    /**
     * Scoped to the activity, so every page reads the same distance value that decides whether the
     * dialog opens and whether next advances.
     */
    private val viewModel: EnhancedLearningViewModel by activityViewModels()

    companion object {
        /** Arguments of one page: its animation, the landscape top margin (dp), texts and screen name. */
        @JvmStatic
        fun buildArgs(animation: Int, animMarginTop: Int, title: String, subtitle: String, screenName: String) = Bundle().apply {
            // These keys must match the getInt and getString calls in onViewCreated and onResume;
            // a mismatched key reads back as 0 or as an empty text.
            putInt("animation", animation)
            putInt("anim_margin_top", animMarginTop)
            putString("title", title)
            putString("subtitle", subtitle)
            putString("screen_name", screenName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val parent = parentFragment
        if (parent is EnhancedFactFragment) {
            // The parent's binding can be null, in which case the info button is left as it is;
            // otherwise it fades out and is then made INVISIBLE, so it no longer takes clicks.
            parent.binding?.let { parentBinding ->
                playTogether(fadeOut(parentBinding.infoButton)) {
                    parentBinding.infoButton.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing name is tracked as an empty screen name rather than skipped.
        val screenName = arguments?.getString("screen_name") ?: ""
        trackScreenEvent(screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val textContentTitle = Strings.localise(arguments?.getString("title") ?: "")
        val textContentParagraph = Strings.localise(arguments?.getString("subtitle") ?: "")
        // This is null only when the fragment has no arguments; a missing key reads as 0.
        val animation = arguments?.getInt("animation")
        val animationMarginTop = arguments?.getInt("anim_margin_top") ?: 0

        // Only the animation and the next button are required; the other views depend on the layout variant
        ViewFinder.findChildView(R.id.anim_container, view) as ConstraintLayout?
        val animationView = ViewFinder.findChildView(R.id.animation, view) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.animation))
        // Without the animation or the next button the page cannot work, so their absence fails
        // fast with the resource name in the message.
        val nextButton = ViewFinder.findChildView(R.id.next_button, view) as AppCompatButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.next_button))
        val subtitleView = ViewFinder.findChildView(R.id.subtitle, view) as TextView?
        ViewFinder.findChildView(R.id.text_container, view) as ScrollView?
        val titleView = ViewFinder.findChildView(R.id.title, view) as TextView?
        ViewFinder.findChildView(R.id.top_guideline, view) as Guideline?
        val binding = EarthquakeViewHolder(view as ConstraintLayout, animationView, nextButton, subtitleView, titleView)

        playTogether(binding.next.fadeIn(800L))
        // The texts are set below, but the dialog gets them as arguments, so this order does not
        // leave it empty.
        if(!resources.isLandscape()){
            showInfoDialog(binding, textContentTitle, textContentParagraph)
        } else {
            // Posting defers the focus request until the view has been attached and laid out.
            binding.title?.post {
                binding.title?.requestFocus()
            }
        }

        binding.title?.text = textContentTitle
        binding.subtitle?.text = textContentParagraph
        if (animation != null) {
            binding.animation.setAnimation(animation)
        }
        // A negative top margin moves the animation up; for example, animMarginTop 40 gives a top
        // margin of minus dpToPx(40), while the other margins keep their current values.
        if(resources.isLandscape()){
            // Pull the animation up by the requested margin
            (binding.animation.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                (binding.animation.layoutParams as ConstraintLayout.LayoutParams).leftMargin,
                -binding.root.context.dpToPx(animationMarginTop),
                (binding.animation.layoutParams as ConstraintLayout.LayoutParams).rightMargin,
                (binding.animation.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
            )
        }
        val contentDescription = Strings.localise("ENHANCED_INFO_BUTTON_AC")
        // The listener receives the same localised texts as the dialog, so reopening the info
        // shows the same content.
        val infoButtonClickListener = InfoButtonClickListener(this@EarthquakeFact1AnimationFragment, binding,textContentTitle, textContentParagraph)

        // Only an EnhancedFactFragment parent exposes the shared info button; under any other
        // parent, this block is skipped.
        val parent = parentFragment
        if (parent is EnhancedFactFragment) {
            parent.binding?.let {
                it.infoButton.apply {
                    visibility = View.VISIBLE
                    this.contentDescription = contentDescription
                    this.setOnClickListener(infoButtonClickListener)
                    playTogether(this.fadeIn(800L))
                }
            }
        }

        binding.next.apply {
            text = Strings.localise("GENERIC_NEXT_BUTTON")
            setOnClickListener {
                // At distance 0 a press only moves focus back to the title; otherwise advanceFact
                // receives this page's arguments.
                if (viewModel.distance == 0) {
                    binding.title?.requestFocus()
                } else {
                    advanceFact(arguments)
                }
            }
        }
    }

    fun showInfoDialog(binding: EarthquakeViewHolder, title: String, subtitle: String) {
        // Returning here leaves the animation playing and opens no dialog.
        if (viewModel.distance == 0) {
            return
        }
        // The animation is paused while the dialog is open, and the callback given with the
        // call-to-action text resumes it.
        binding.animation.pauseAnimation()
        layoutInflater.showEnhancedLearningAlertDialog(
            Strings.localise(title),
            Strings.localise(subtitle),
            Strings.localise("ENHANCED_INFO_DIALOG_CTA")
        ) {
            binding.animation.resumeAnimation()
        }
    }

    /** Moves to the story's next page. */
    fun onEarthquakeStoryOneContentClicked() {
        // Advances the same way as the next button at a non-zero distance, but without the
        // distance check.
        advanceFact(arguments)
    }
}
