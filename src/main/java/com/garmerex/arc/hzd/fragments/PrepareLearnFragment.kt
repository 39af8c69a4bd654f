/*
 * Builds the Learn screen's views by hand. Each required child is looked up through ViewFinder,
 * and a missing one aborts with a NullPointerException. The found views are then wrapped in a
 * PrepareLearnBinding that is stored on the fragment. Headers in both the live content and the
 * skeleton placeholder get text from Strings. The hazards RecyclerView gets a grid layout with
 * spacing, and the stories ViewPager2 gets a CarouselTransformer plus end padding on its inner
 * RecyclerView. Last, it collects the activity-scoped view model state for the view's lifetime,
 * and onDestroyView drops the view-bound fields.
 */
package com.garmerex.arc.hzd.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.viewmodels.PrepareLearnViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import unnamed.AlertUiUtilsKt.isLandscape
import unnamed.BaseFragment
import unnamed.CarouselTransformer
import unnamed.ContinuationHandler
import unnamed.GridSpacingItemDecoration
import unnamed.LayoutChangeListener
import unnamed.LearningStoryAdapter
import unnamed.ListenerHolder
import unnamed.ModuleCompleteBinding
import unnamed.PageRunnable
import unnamed.PrepareLearnAccessibilityDelegate
import unnamed.PrepareLearnBinding
import unnamed.Strings
import unnamed.ViewFinder

class PrepareLearnFragment : BaseFragment(R.layout.fragment_prepare_learn) {

    /**
     * Obtained through activityViewModels, so the view model is scoped to the host activity and is
     * not recreated with this fragment.
     */
    @JvmField
    val viewModelDelegate: Lazy<PrepareLearnViewModel> = activityViewModels()
    @JvmField
    var binding: PrepareLearnBinding? = null
    @JvmField
    var storyAdapter: LearningStoryAdapter? = null
    @JvmField
    var carouselTransformer: CarouselTransformer? = null
    @JvmField
    var hazardAdapter: ListenerHolder? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fails the same way a view binding does when the layout lacks a required view
        fun missingView(root: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // These lookups only check that the views exist, and the results are not kept.
        if ((ViewFinder.findChildView(R.id.container_chip_hazards_complete, view) as LinearLayout?) == null) {
            missingView(view, R.id.container_chip_hazards_complete)
        }
        if ((ViewFinder.findChildView(R.id.image_check, view) as ImageView?) == null) {
            missingView(view, R.id.image_check)
        }
        val pagerStories = ViewFinder.findChildView(R.id.pager_stories, view) as ViewPager2?
            ?: missingView(view, R.id.pager_stories)
        val recyclerViewHazards = ViewFinder.findChildView(R.id.recycler_view_hazards, view) as RecyclerView?
            ?: missingView(view, R.id.recycler_view_hazards)
        val scrollContainer = ViewFinder.findChildView(R.id.scroll_container, view) as NestedScrollView?
            ?: missingView(view, R.id.scroll_container)
        // The skeleton root is fetched as a plain View and cast afterwards, so a view of the wrong
        // type fails here with ClassCastException rather than the missing-view error.
        val skeletonView = ViewFinder.findChildView(R.id.skeleton_content, view)
            ?: missingView(view, R.id.skeleton_content)
        val skeletonScroll = skeletonView as NestedScrollView
        // Skeleton children are searched under the skeleton root, and a missing one is reported
        // through that root's resources.
        if (ViewFinder.findChildView(R.id.skeleton_container_chip_hazards_complete, skeletonView) == null) {
            missingView(skeletonView, R.id.skeleton_container_chip_hazards_complete)
        }
        if ((ViewFinder.findChildView(R.id.skeleton_stories, skeletonView) as LinearLayout?) == null) {
            missingView(skeletonView, R.id.skeleton_stories)
        }
        val skeletonTextHazardsHeader = ViewFinder.findChildView(R.id.skeleton_text_hazards_header, skeletonView) as TextView?
            ?: missingView(skeletonView, R.id.skeleton_text_hazards_header)
        val skeletonTextStoriesHeader = ViewFinder.findChildView(R.id.skeleton_text_stories_header, skeletonView) as TextView?
            ?: missingView(skeletonView, R.id.skeleton_text_stories_header)
        if (ViewFinder.findChildView(R.id.skeleton_view_divider_learn, skeletonView) == null) {
            missingView(skeletonView, R.id.skeleton_view_divider_learn)
        }
        val skeletonContent = ModuleCompleteBinding(skeletonScroll, skeletonScroll, skeletonTextHazardsHeader, skeletonTextStoriesHeader, 5)
        val textHazardsHeader = ViewFinder.findChildView(R.id.text_hazards_header, view) as TextView?
            ?: missingView(view, R.id.text_hazards_header)
        val textLearnProgress = ViewFinder.findChildView(R.id.text_learn_progress, view) as TextView?
            ?: missingView(view, R.id.text_learn_progress)
        val textStoriesHeader = ViewFinder.findChildView(R.id.text_stories_header, view) as TextView?
            ?: missingView(view, R.id.text_stories_header)
        if (ViewFinder.findChildView(R.id.view_divider_learn, view) == null) {
            missingView(view, R.id.view_divider_learn)
        }
        // The cast assumes the layout root is a FrameLayout, and any other root throws
        // ClassCastException here.
        val bindingholder = PrepareLearnBinding(view as FrameLayout, pagerStories, recyclerViewHazards, scrollContainer, skeletonContent, textHazardsHeader, textLearnProgress, textStoriesHeader)
        binding = bindingholder
        val strings = Strings


        textStoriesHeader.text = strings["PREPARE_STORIES_SECTION_TITLE"]
        textHazardsHeader.text = strings["PREPARE_TAB_HAZARDS_HEADER"]
        // The skeleton headers get the same strings as the live ones, so the placeholder text
        // matches the real headers.
        skeletonTextStoriesHeader.text = strings["PREPARE_STORIES_SECTION_TITLE"]
        skeletonTextHazardsHeader.text = strings["PREPARE_TAB_HAZARDS_HEADER"]
        val hazardsList = recyclerViewHazards
        val currentContext = hazardsList.context
        // Despite its name, this value is the grid's span count: one column in portrait and two in
        // landscape.
        val orientation = if (!isLandscape(resources)) 1 else 2
        hazardsList.layoutManager = GridLayoutManager(currentContext, orientation)
        // One pixel size is passed for both spacing arguments of the decoration.
        val networkImageAdapter = hazardsList.resources.getDimensionPixelSize(R.dimen.padding_200)
        hazardsList.addItemDecoration(GridSpacingItemDecoration(networkImageAdapter, networkImageAdapter))
        // Used both by the transformer and by the padding arithmetic below: 2 in portrait and 4 in
        // landscape.
        val carouselPeek = if (!isLandscape(resources)) 2 else 4
        val paddingEnd = resources.getDimensionPixelSize(R.dimen.prepare_story_carousel_outer_padding)
        val offset = resources.getDimensionPixelSize(R.dimen.padding_150)
        val transformer = CarouselTransformer(carouselPeek, paddingEnd, offset, 0.0f, true, true)
        val vp = pagerStories
        vp.setPageTransformer(transformer)
        // ViewPager2 holds its pages in an internal RecyclerView at child 0. If this cast yields
        // null, the transformer gets no recycler reference and no padding is applied.
        val recyclerView = vp.getChildAt(0) as? RecyclerView
        if (recyclerView != null) {
            transformer.recyclerRef = WeakReference(recyclerView)
            // 2 is View.OVER_SCROLL_NEVER, which turns off the over-scroll effect on the pager's
            // list.
            recyclerView.overScrollMode = 2
            // The padding depends on the measured width, so it is computed now only when layout is
            // done and none is pending. Otherwise LayoutChangeListener receives the transformer
            // and pager to handle it after layout.
            if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                val baseSpacing = offset
                // This is integer arithmetic. With width 1000, offset 24, peek 2 and paddingEnd
                // 32: step = 1024 / 2 = 512, totalExtra = 512 * 1 = 512, and rightPadding = 64 / 2
                // + 512 = 544.
                val step = (recyclerView.width + baseSpacing) / carouselPeek
                val totalExtra = step * (carouselPeek - 1)
                val rightPadding = paddingEnd * 2 / carouselPeek + totalExtra
                recyclerView.setPadding(0, 0, rightPadding, 0)
                // Without this, children drawn into the right padding area would be clipped
                // instead of showing the following pages.
                recyclerView.clipToPadding = false
                // The pager is handed to PageRunnable, which is posted to run on a later pass of
                // the view's message queue rather than during this setup.
                recyclerView.post(PageRunnable(2, vp))
            } else {
                recyclerView.addOnLayoutChangeListener(LayoutChangeListener(transformer, vp))
            }
        }
        carouselTransformer = transformer
        (vp.getChildAt(0) as? RecyclerView)?.let {
            it.setAccessibilityDelegateCompat(PrepareLearnAccessibilityDelegate(this, it))
        }
        // The coroutine is tied to viewLifecycleOwner, so collection is cancelled when the view is
        // destroyed and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { viewModelDelegate.value.state.collect(ContinuationHandler(2, this@PrepareLearnFragment)) }
    }

    /**
     * Clears the fields after the base cleanup so they stop referencing the destroyed views. Code
     * reading binding after this point sees null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        this.hazardAdapter = null
        this.storyAdapter = null
        this.carouselTransformer = null
    }

    init {
        // This runs at construction, before any view exists, so the screen name is set once per
        // fragment instance.
        setScreenName("Learn Screen")
    }
}
