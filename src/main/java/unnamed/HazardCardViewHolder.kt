/*
 * Sets up and fills a RecyclerView card for a hazard in one of two looks, chosen once by isStory.
 * The init block picks dimension, visibility and text style resources for the chosen look and
 * applies them to the container margins, the spacer height, the progress icon and the title. Only
 * for stories does it stretch the card and its content to the parent. bind() then fills the image,
 * status level, icon and title from the hazard, attaches the click handler, sets an accessibility
 * description and, for stories, routes the accessibility click to the card.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.models.HazardData
import com.garmerex.arc.hzd.lib.views.ProportionalFocalPointImageView
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel
import com.google.android.material.card.MaterialCardView

class HazardCardViewHolder(val views: StoryCardBinding, val isStory: Boolean) : RecyclerView.ViewHolder(views.root as MaterialCardView) {

    init {

        // view properties
        val showProgressInfo: Int
        val modulesCardMinHeight: Int
        val verticalPadding: Int
        val horizontalPadding: Int
        val doFitContent: Boolean
        val textAppearance: Int

        // Both branches assign all six values, which lets them be declared as uninitialised vals.
        when {
            isStory -> {
                verticalPadding = R.dimen.padding_150
                horizontalPadding = R.dimen.padding_150
                doFitContent = true
                showProgressInfo = View.GONE
                modulesCardMinHeight = R.dimen.prepare_story_card_min_height
                textAppearance = R.style.AndroidH4
            }
            else -> {
                verticalPadding = R.dimen.padding_200
                horizontalPadding = R.dimen.padding_250
                doFitContent = false
                showProgressInfo = View.VISIBLE
                modulesCardMinHeight = R.dimen.prepare_hazard_card_module_list_min_height
                textAppearance = R.style.AndroidH3
            }
        }

        with (views.container as View) {
            (layoutParams as ViewGroup.LayoutParams).also {
                // Margins are set only when the container's layout params support them, and
                // reassigning layoutParams afterwards makes the view apply the change.
                if (it is ViewGroup.MarginLayoutParams) {
                    val bottomMargin = resources.getDimensionPixelSize(verticalPadding)
                    val sideMargin = resources.getDimensionPixelSize(horizontalPadding)
                    // The top and side margins all use the horizontal dimension; only the bottom
                    // margin uses the vertical one.
                    it.setMargins(sideMargin, sideMargin, sideMargin, bottomMargin)
                }
            }.also { layoutParams = it }
        }
        with (views.spacer as Space) {
            (layoutParams as ViewGroup.LayoutParams).also { it.height = resources.getDimensionPixelSize(modulesCardMinHeight) }.also { layoutParams = it }
        }
        (views.progressInfo as ImageView).visibility = showProgressInfo
        // Only stories make the root card and its content fill the parent height; other cards keep
        // their layout's heights.
        if (doFitContent) {
            with (views.root as MaterialCardView) { (layoutParams as ViewGroup.LayoutParams).also { it.height = ViewGroup.LayoutParams.MATCH_PARENT }.also { layoutParams = it } }
            with (views.content as ConstraintLayout) { (layoutParams as ViewGroup.LayoutParams).also { it.height = ViewGroup.LayoutParams.MATCH_PARENT }.also { layoutParams = it } }
        }

        // keep the title's text colours when its text appearance changes
        val title = views.title as TextView
        // setTextAppearance can replace the colour list with the style's own, so the current
        // ColorStateList is captured before the call and restored after it.
        val textColors = title.textColors
        title.setTextAppearance(textAppearance)
        title.setTextColor(textColors)
    }
    fun bind(data: HazardData, hazard: EnhancedLearningViewModel.LearningHazard, hasModulesCompleted: Boolean) {
        val context = itemView.context
        val resources = itemView.resources
        val hazardStoryName = Strings.localise(hazard.details().titleLocalisationKey)
        (views.image as ProportionalFocalPointImageView).setImageResource(hazard.details().cardBackgroundResId)
        (views.image as ProportionalFocalPointImageView).setGravity(hazard.details().imageGravity)
        (views.statusIndicator as View).background?.level = (if (hasModulesCompleted) 1 else 0) + 1
        val icon = data.getIconDrawable(context, resources)
        (views.hazardIcon as ImageView).setImageDrawable(icon)
        (views.title as TextView).text = hazardStoryName
        (views.card as MaterialCardView).setOnClickListener(ClickHandler(28, hazard, data))
        // The hint key depends on completion, and the localised story name fills the key's STORY
        // placeholder.
        val hintKey = if (hasModulesCompleted) "PREPARE_STORY_COMPLETE_ACCESSIBILITYHINT" else "PREPARE_STORY_INCOMPLETE_ACCESSIBILITYHINT"
        (views.root as MaterialCardView).contentDescription = Strings.localiseWith(hintKey, Pair("STORY", hazardStoryName))
        if (isStory) {
            // Stories replace the click accessibility action with one that clicks the inner card
            // view, using a null label.
            ViewCompat.replaceAccessibilityAction(itemView, AccessibilityActionCompat.ACTION_CLICK, null) { _, _ -> (views.card as MaterialCardView).performClick() }
        }
    }
}
