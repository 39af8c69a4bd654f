package unnamed

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View

/** Kotlin forms of the enhanced learning helpers (the animations are ValueAdapter's). */

fun Resources.isLandscape(): Boolean = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

@JvmName("dpToPxIn")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

fun View.fadeIn(duration: Long = 800L): Animator = ValueAdapter.fadeIn(this, duration)

@JvmName("fadeInView")
fun fadeIn(view: View, duration: Long = 800L): Animator = ValueAdapter.fadeIn(view, duration)

fun View.fadeOut(): Animator = ValueAdapter.fadeOut(this)

@JvmName("fadeOutView")
fun fadeOut(view: View): Animator = ValueAdapter.fadeOut(view)

/** Starts the animators together; onAnimationEnd runs once all have ended. Null entries are skipped. */
fun Array<Animator?>.playTogether(onAnimationEnd: (() -> Unit)? = null) {
    ValueAdapter.playTogether(filterNotNull().toTypedArray(), onAnimationEnd, 2)
}

@JvmName("playAll")
fun playTogether(vararg animators: Animator?, onAnimationEnd: (() -> Unit)? = null) {
    arrayOf(*animators).playTogether(onAnimationEnd)
}

/** The enhanced learning info dialog: a title, a message and one button; onDismiss runs when it closes. */
fun android.view.LayoutInflater.showEnhancedLearningAlertDialog(title: String, message: String, cta: String, onDismiss: () -> Unit) {
    androidx.appcompat.app.AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(cta, null)
        .setOnDismissListener { onDismiss() }
        .show()
}

/** Keeps at least lines lines of height for the text view, so text set later does not move the layout. */
fun pseudoTextHeight(view: android.widget.TextView, lines: Int) {
    view.minHeight = view.lineHeight * lines
}
