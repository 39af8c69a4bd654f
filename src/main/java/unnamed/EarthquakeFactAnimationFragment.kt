/*
 * Builds an animated earthquake fact page from the fragment's arguments. The "title" and
 * "subtitle" keys are looked up through Strings.get, and an optional animation resource is shown
 * in the animation view. In landscape, the animation is pulled up by a negative top margin taken
 * from "anim_margin_top", and a gradient background image is shown behind it. The title, subtitle
 * and next button fade in together over 800 ms. Both the button click and
 * dispatchOnNextButtonClicked pass the same arguments to advanceFact, and onResume reports the
 * title as the screen event.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmerex.arc.hzd.R

/**
 * Displays an animated fact page about earthquakes.
 */
class EarthquakeFactAnimationFragment : EnhancedFactHost(R.layout.fragment_earthquake_fact3_step2) {

    override fun onResume() {
        super.onResume()
        // The "title" argument doubles as the tracked screen name, falling back to an empty string
        // when arguments are absent.
        trackScreenEvent(arguments?.getString("title") ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("title") ?: ""
        val subtitle = arguments?.getString("subtitle") ?: ""
        // Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
        // arguments at all.
        val animation = arguments?.getInt("animation")
        val animMarginTop = arguments?.getInt("anim_margin_top") ?: 0
        val binding = EarthquakeBinding.bind(view)

        val next = binding.nextButton
        val earthquakeImage = binding.earthquakeImage
        val subtitle2 = binding.subtitle
        val tv = binding.title
        val lottie = binding.earthquakeAnime

        // Posting defers focus until the view is attached, so accessibility services start reading
        // at the title.
        tv.post {
            tv.requestFocus()
            tv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        tv.text = Strings.get(title)
        subtitle2.text = Strings.get(subtitle)

        if (resources.isLandscape()) {
            subtitle2.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        } else {
            subtitle2.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }

        // The static image starts hidden and is shown again only in the landscape branch below, as
        // a gradient backdrop.
        earthquakeImage.visibility = View.GONE
        lottie.visibility = View.VISIBLE
        animation?.let { lottie.setAnimation(it) }

        if (resources.isLandscape()) {
            val lp = lottie.layoutParams as ConstraintLayout.LayoutParams
            // A negative top margin lifts the animation upward; for example, an "anim_margin_top"
            // of 40 becomes a top margin of minus the pixel size of 40 dp.
            lp.setMargins(
                lp.leftMargin,
                -dpToPx(binding.rootView.context, animMarginTop),
                lp.rightMargin,
                lp.bottomMargin
            )
            // Assigning the params back is what makes the view re-layout with the changed margin.
            lottie.layoutParams = lp
            earthquakeImage.visibility = View.VISIBLE
            earthquakeImage.setImageResource(R.drawable.bg_clear_sky_gradient)
        }

        playTogether(
            fadeIn(tv, 800),
            fadeIn(subtitle2, 800),
            fadeIn(next, 800)
        )

        next.text = Strings.get("GENERIC_NEXT_BUTTON")
        next.setOnClickListener {
            advanceFact(arguments)
        }
    }

    /** Moves to the story's next page. */
    fun dispatchOnNextButtonClicked() {
        advanceFact(arguments)
    }
}
