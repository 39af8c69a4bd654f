package unnamed

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmerex.arc.hzd.R

/**
 * Earthquake fact page showing a background image.
 */
class EarthquakeFactFragment : EnhancedFactHost(R.layout.fragment_earthquake_fact3_step2) {

    /**
     * Tracks the screen whenever the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        // A missing "screen_name" argument tracks an empty name rather than skipping tracking.
        trackScreenEvent(arguments?.getString("screen_name") ?: "")
    }

    /**
     * Called when the fragment's view is created.
     *
     * @param view The view created by the fragment.
     * @param savedInstanceState The saved instance state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString("title") ?: ""
        val subtitle = arguments?.getString("subtitle") ?: ""
        // getInt returns 0 for an absent key, so this is null only when there are no arguments at
        // all.
        val bgImage = arguments?.getInt("bg_image")
        val binding = EarthquakeBinding.bind(view)

        val subtitle2 = binding.subtitle
        val next = binding.nextButton
        val earthquakeImage = binding.earthquakeImage
        val tv = binding.title
        // Focuses and announces the title once the view is attached so accessibility services start on it.
        tv.post {
            tv.requestFocus()
            tv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }

        tv.text = Strings.get(title)
        subtitle2.text = Strings.get(subtitle)
        // The layout is shared with the animation page, so the animation view is hidden and the
        // image view shown.
        binding.earthquakeAnime.visibility = View.GONE
        earthquakeImage.visibility = View.VISIBLE
        bgImage?.let { earthquakeImage.setImageResource(it) }

        if (resources.isLandscape()) {
            val lp = earthquakeImage.layoutParams as ConstraintLayout.LayoutParams
            // In landscape, a negative top margin of 264 dp pulls the image upward.
            lp.setMargins(
                lp.leftMargin,
                -dpToPx(binding.rootView.context, 264),
                lp.rightMargin,
                lp.bottomMargin
            )
            earthquakeImage.layoutParams = lp
        }

        // The title, subtitle and button fade in together, each with duration 800.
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
    fun navigateNext() {
        advanceFact(arguments)
    }
}
