/*
 * Wraps one story card's views so callers reach them as typed fields. bind casts the root to
 * MaterialCardView and looks up each of the seven children by id once, so a missing id throws
 * instead of leaving a null field.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.views.ProportionalFocalPointImageView
import com.google.android.material.card.MaterialCardView

/** The views of a hazard story card (view_enhanced_learning_story_card). */
class StoryCardBinding(
    val root: MaterialCardView,
    val content: ConstraintLayout,
    val spacer: Space,
    val progressInfo: ImageView,
    val title: TextView,
    val image: ProportionalFocalPointImageView,
    val statusIndicator: View,
    val hazardIcon: ImageView
) {
    /** The card is its own container and click target. */
    val container: View get() = root
    /**
     * Another name for root, as is container, so both give the same card.
     */
    val card: MaterialCardView get() = root

    companion object {
        /**
         * JvmStatic lets Java callers write StoryCardBinding.bind(view) without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View) = StoryCardBinding(
            view as MaterialCardView,
            view.requireViewById(R.id.content),
            view.requireViewById(R.id.spacer),
            view.requireViewById(R.id.progress_info),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.image),
            view.requireViewById(R.id.status_indicator),
            view.requireViewById(R.id.hazard_icon)
        )
    }
}
