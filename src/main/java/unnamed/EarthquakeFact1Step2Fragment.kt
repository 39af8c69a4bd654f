/*
 * Shows the second step of the first earthquake fact. onViewCreated binds the layout, localises
 * and fades in the title, subtitle and next button, and wires the button to advance the story.
 * Unless reduced motion is on, it also shows the parent fragment's pause button and makes it pause
 * and resume the Lottie animation. Required views are checked in order, and the first one missing
 * makes onViewCreated throw with that view's resource name. onResume logs a screen event each time
 * the fragment resumes.
 */
package unnamed

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieAnimationView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.fragments.enhancedContent.EnhancedFactFragment
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import kotlin.jvm.internal.Ref

class EarthquakeFact1Step2Fragment : EnhancedFactHost(R.layout.fragment_earthquake_fact1_step2) {
    private val viewModel by viewModels<EnhancedLearningViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Look up the layout's views; only the required ones are checked for null
        val animContainer = ViewFinder.findChildViewById(R.id.anim_container, view) as ConstraintLayout?
        val bgImage = ViewFinder.findChildViewById(R.id.bg_image, view) as ImageView?
        val cardView = ViewFinder.findChildViewById(R.id.card_view, view) as MaterialCardView?
        var missingId = R.id.next_button
        // missingId always holds the ID of the view being checked, so a null lookup falls through
        // to the throw at the end with that ID. For example, a missing subtitle leaves missingId
        // as R.id.subtitle.
        val openingButton = ViewFinder.findChildViewById(R.id.next_button, view) as AppCompatButton?
        if (openingButton != null) {
            missingId = R.id.quake_anime
            val quakeAnime = ViewFinder.findChildViewById(R.id.quake_anime, view) as LottieAnimationView?
            if (quakeAnime != null) {
                missingId = R.id.subtitle
                val subtitleText = ViewFinder.findChildViewById(R.id.subtitle, view) as TextView?
                if (subtitleText != null) {
                    // The text container and, further down, the top guideline are looked up
                    // without a null check, so their absence never throws.
                    val textContainer = ViewFinder.findChildViewById(R.id.text_container, view) as ScrollView?
                    missingId = R.id.title
                    val titleText = ViewFinder.findChildViewById(R.id.title, view) as TextView?
                    if (titleText != null) {
                        val topGuideline = ViewFinder.findChildViewById(R.id.top_guideline, view) as Guideline?
                        val container = view as ConstraintLayout
                        val holder = EarthquakeViewHolder(container, quakeAnime, openingButton, subtitleText, titleText)

                        holder.run {
                            // The height adjustment is posted so that it runs later on the view's
                            // thread, after onViewCreated has returned, rather than during this
                            // setup.
                            titleText.post {
                                pseudoTextHeight(titleText, 2)
                                pseudoTextHeight(subtitleText, 2)
                            }
                            titleText.text = Strings.localise("ENHANCED_EARTHQUAKE_1_2_TITLE")
                            subtitleText.text = Strings.localise("ENHANCED_EARTHQUAKE_1_2_SUBTITLE")

                            // Title, subtitle and button fade in together, each over 800 ms. The
                            // null and 6 are passed to playTogether as they stand.
                            ValueAdapter.playTogether(
                                arrayOf<Animator>(
                                    ValueAdapter.fadeIn(titleText, 800L),
                                    ValueAdapter.fadeIn(subtitleText, 800L),
                                    ValueAdapter.fadeIn(openingButton, 800L),
                                ),
                                null,
                                6
                            )
                            // The whole container fades in only in portrait; in landscape it is
                            // shown without that fade.
                            if (!resources.isLandscape()) {
                                ValueAdapter.fadeIn(container, 800L).start()
                            }
                            openingButton.text = Strings.localise("GENERIC_NEXT_BUTTON")

                            // Each tap advances using the fragment's current arguments, the same
                            // call that onStepContentClicked makes.
                            openingButton.setOnClickListener {
                                advanceFact(arguments)
                            }
                            // With reduced motion on, the pause button is hidden and the method
                            // returns before any pause control is wired, leaving the animation as
                            // the layout sets it up.
                            if (TorchController(requireContext()).reduceMotion) {
                                hidePauseButton()
                                return
                            }
                            // true pauses the Lottie animation and false resumes it through
                            // playAnimation.
                            val toggleAnimation: (Boolean) -> Unit = { isPaused ->
                                if (isPaused) {
                                    quakeAnime.pauseAnimation()
                                } else {
                                    quakeAnime.playAnimation()
                                }
                            }

                            ((parentFragment as? EnhancedFactFragment)?.binding)?.let { fragmentBinding ->
                                val toPause = Ref.BooleanRef()
                                // The button belongs to the parent EnhancedFactFragment's binding.
                                // With no such parent or binding, no button is shown and the
                                // animation cannot be paused. toPause starts false, which matches
                                // the pause icon set below.
                                val animationControl = fragmentBinding.pauseButton as ShapeableImageView
                                animationControl.run {
                                    visibility = View.VISIBLE
                                    setImageDrawable(
                                        (fragmentBinding.root as ConstraintLayout).context.getDrawable(R.drawable.ic_pause)
                                    )
                                    contentDescription = Strings.localise("ENHANCED_EARTHQUAKE_PAUSE_ANIMATION_ACCESSIBILITY")
                                    setOnClickListener {
                                        // The first tap sets toPause to true, pauses the animation
                                        // and shows the play icon. The next tap resumes it and
                                        // restores the pause icon.
                                        toPause.element = !toPause.element
                                        toggleAnimation(toPause.element)
                                        // flip icons
                                        if (toPause.element) {
                                            animationControl.setImageDrawable(
                                                (fragmentBinding.root as ConstraintLayout).context.getDrawable(R.drawable.ic_play)
                                            )
                                            animationControl.contentDescription =
                                                Strings.localise("ENHANCED_EARTHQUAKE_PLAY_ANIMATION_ACCESSIBILITY")
                                        } else {
                                            animationControl.setImageDrawable(
                                                (fragmentBinding.root as ConstraintLayout).context.getDrawable(R.drawable.ic_pause)
                                            )
                                            animationControl.contentDescription =
                                                Strings.localise("ENHANCED_EARTHQUAKE_PAUSE_ANIMATION_ACCESSIBILITY")
                                        }
                                    }
                                }
                            }
                        }
                        // Returning here skips the throw below, which runs only when a required
                        // view was not found.
                        return
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing ID for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on first display, so coming back to this step logs
        // the event again.
        trackScreenEvent("happening")
    }

    /** Moves to the story's next page. */
    fun onStepContentClicked() {
        // Does the same thing as the next button's click listener.
        advanceFact(arguments)
    }
}
