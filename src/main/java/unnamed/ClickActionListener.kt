/*
 * Routes a click to one of eight actions picked by kind, casting the three constructor values
 * context, view and data to the types that branch needs. Kinds 0, 1 and 5 open the EOC facilities
 * screen for a monitored location, and 1 and 5 also log a banner-tap event. Kind 2 requests an
 * article page, 3 toggles a pause flag and its icon, and 4 and 6 move between steps or options.
 * Any other kind hides the empty state and reloads articles. Values of the wrong types fail with
 * ClassCastException only when the click happens.
 */
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.activities.AlertDetailsActivity
import com.garmerex.arc.hzd.activities.EOCFacilitiesActivity
import com.garmerex.arc.hzd.activities.LocationDetailsActivity
import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity
import com.garmerex.arc.hzd.fragments.FragmentCallbackAction
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo.FloodFact2Step3Fragment
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView
import com.garmerex.arc.hzd.lib.views.LinkCtaView
import com.garmerex.arc.hzd.viewmodels.ArticlesState
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import kotlin.jvm.internal.Ref

class ClickActionListener(
    val context: Any,
    val view: Any,
    val data: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        when(kind) {
            // No analytics event is logged on this path, and the intent is built from the link
            // view's own context.
            0 -> {
                val alertDetailsActivity = context as AlertDetailsActivity
                val locationLinkView = view as LinkCtaView
                val location = data as MonitoredLocation

                alertDetailsActivity.startActivity(
                    EOCFacilitiesActivity.createIntent(locationLinkView.context, location.identifier)
                )
            }
            1 -> {
                val alertDetailsActivity = context as AlertDetailsActivity
                val eocCtaBanner = view as MaterialCardView
                val location = data as MonitoredLocation

                // The string argument tells alert-detail taps apart from the location-detail taps
                // logged by kind 5 under the same event name.
                Analytics.logEvent("eoc_banner_tapped", EocBannerParams("alert_detail"))
                alertDetailsActivity.startActivity(
                    EOCFacilitiesActivity.createIntent(eocCtaBanner.context, location.identifier)
                )
            }
            2 -> {
                // Section, page, item index and article count are all read at click time, not when
                // the listener was built, so with page 2 loaded a click requests page 3.
                val factory = context as DualPurposeFactory
                val articleState = view as ArticleState
                val itemState = data as ItemState

                // The next page after the last loaded one is asked for.
                factory.invokeFactory(
                    articleState.section.id,
                    articleState.page + 1,
                    itemState.index(),
                    articleState.articleCount
                )
            }
            3 -> {
                val isPaused = context as Ref.BooleanRef
                val pauseControl = view as CallbackDispatcher2
                val holder = data as EnhancedContentStoryBinding

                // The flag is a shared Ref, so other holders of the same Ref see the flip. The
                // callback receives the new value, with true meaning paused.
                isPaused.element = !isPaused.element
                pauseControl(isPaused.element)
                // flip icons
                if (isPaused.element) {
                    // The icon shows what the next tap will do: play while paused, pause while
                    // running, with matching accessibility text.
                    holder.pauseButton
                        .setImageDrawable(holder.rootView.context.getDrawable(R.drawable.ic_play))
                    holder.pauseButton.contentDescription =
                        Strings.localise("ENHANCED_EARTHQUAKE_PLAY_ANIMATION_ACCESSIBILITY")
                } else {
                    holder.pauseButton
                        .setImageDrawable(holder.rootView.context.getDrawable(R.drawable.ic_pause))
                    holder.pauseButton.contentDescription =
                        Strings.localise("ENHANCED_EARTHQUAKE_PAUSE_ANIMATION_ACCESSIBILITY")
                }
            }
            4 -> {
                val holder = context as FloodFact2Step3Views
                val fragment = view as FloodFact2Step3Fragment
                val direction = data as EnhancedLearningUtils.Direction

                (holder.selectedImage as ImageView).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                // Before navigating, the selected image is removed from accessibility. Afterwards,
                // focus is sent to the page number so a screen reader announces the new step.
                fragment.navigate(direction, true)
                (holder.pageNumber as TextView).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            5 -> {
                val locationDetailsActivity = context as LocationDetailsActivity
                val eocCtaBanner = view as MaterialCardView
                val location = data as MonitoredLocation

                Analytics.logEvent("eoc_banner_tapped", EocBannerParams("location_detail"))
                locationDetailsActivity.startActivity(
                    EOCFacilitiesActivity.createIntent(eocCtaBanner.context, location.identifier)
                )
            }
            6 -> {
                val viewHolder = context as PagerState
                val pagerAdapter = view as OptionsAdapter
                val direction = data as Direction

                // Tapping the option that is already selected does nothing. Otherwise the listener
                // is told, the selection moves to n, and both rows are redrawn, so moving from 2
                // to 5 refreshes rows 2 and 5.
                val n = viewHolder.position()
                if (n != pagerAdapter.selectedIndex) {
                    (pagerAdapter.listener as FragmentCallbackAction)(direction)
                    // The old index has to be saved before selectedIndex is overwritten, or the
                    // previously selected row would never be redrawn.
                    val i = pagerAdapter.selectedIndex
                    pagerAdapter.selectedIndex = n
                    pagerAdapter.notifyItemRangeChanged(i, 1)
                    pagerAdapter.notifyItemRangeChanged(n, 1)
                }
            }
            else -> {
                val binding = context as ActivityImSafeBinding
                val activity = view as ZendeskArticlesActivity
                val articlesState = data as ArticlesState

                (binding.emptyState as EmptyStateCardView).visibility = View.GONE
                // The empty state is hidden before the reload starts, and a missing category is
                // passed as -1.
                activity.viewModel.loadArticles(
                    appCompatActivity = activity,
                    query = articlesState.searchQuery,
                    categoryId = articlesState.category?.id ?: -1L,
                )
            }
        }

    }
}
