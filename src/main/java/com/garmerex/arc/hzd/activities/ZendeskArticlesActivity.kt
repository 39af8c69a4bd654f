/*
 * Lists help articles for a category and section, with in-page search. onCreate requires the
 * layout's views, wraps the toolbar in a header binding, and configures the search header. It then
 * attaches the list adapter, starts the load in the view model and collects uiState through
 * ArticlesStateCollector. The on-screen back button and system back both go through handleBack.
 * handleBack clears an active search and refills the adapter from the view model's current state,
 * or finishes the activity when no search is active.
 */
package com.garmerex.arc.hzd.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView
import com.garmerex.arc.hzd.viewmodels.ZendeskArticlesViewModel
import kotlinx.coroutines.launch
import unnamed.ActivityImSafeBinding
import unnamed.ArticleSearchListener
import unnamed.ArticleState
import unnamed.ArticlesHeaderBinding
import unnamed.ArticlesItemCallback
import unnamed.ArticlesStateCollector
import unnamed.BaseActivity
import unnamed.CategoryRow
import unnamed.DualPurposeFactory
import unnamed.MixedItemAdapter
import unnamed.OnArticleClickListener
import unnamed.Strings
import unnamed.UtilityHub
import unnamed.ViewFinder
import unnamed.isLandscape

class ZendeskArticlesActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Reference to view binding.
     */
    lateinit var binding: ActivityImSafeBinding

    /**
     * Activity view model. Responsible for handling data operations.
     */
    val viewModel: ZendeskArticlesViewModel by viewModels()

    /**
     * RecyclerView adapter.
     */
    @JvmField
    val adapter = MixedItemAdapter(
        OnArticleClickListener(this, 0),
        DualPurposeFactory(1, this),
        ArticlesItemCallback(1, this)
    )

    /**
     * When the activity is created, initialize content view and collect view model states.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Inflate the layout and bind its required views.
        val view = layoutInflater.inflate(R.layout.activity_zendesk_articles, null, false)
        // Builds, but does not throw, an exception naming the missing resource, so each failed
        // lookup reports its own view ID.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val emptyState = ViewFinder.findChildById(R.id.empty_state, view) as EmptyStateCardView?
            ?: throw missingView(R.id.empty_state)
        val errorView = ViewFinder.findChildById(R.id.error_view, view) as EmptyStateCardView?
            ?: throw missingView(R.id.error_view)
        // An inflated root that is not a ConstraintLayout fails here with a ClassCastException.
        val root = view as ConstraintLayout
        val scrollView = ViewFinder.findChildById(R.id.scroll_view, view) as NestedScrollView?
            ?: throw missingView(R.id.scroll_view)
        val searchSubtitle = ViewFinder.findChildById(R.id.search_subtitle, view) as TextView?
            ?: throw missingView(R.id.search_subtitle)
        val searchTitle = ViewFinder.findChildById(R.id.search_title, view) as TextView?
            ?: throw missingView(R.id.search_title)
        val searchTitleContainer = ViewFinder.findChildById(R.id.search_title_container, view) as LinearLayout?
            ?: throw missingView(R.id.search_title_container)
        val sectionsRv = ViewFinder.findChildById(R.id.sections_rv, view) as RecyclerView?
            ?: throw missingView(R.id.sections_rv)
        // The toolbar is kept as a plain view because ArticlesHeaderBinding.bind resolves the
        // header's own children, such as the search view and back button, from it.
        val toolbarView = ViewFinder.findChildById(R.id.toolbar, view)
            ?: throw missingView(R.id.toolbar)
        val header = ArticlesHeaderBinding.bind(toolbarView)

        // Arguments are positional, so their order must match the ActivityImSafeBinding
        // constructor.
        binding = ActivityImSafeBinding(
            root,
            emptyState,
            errorView,
            scrollView,
            searchSubtitle,
            searchTitle,
            searchTitleContainer,
            sectionsRv,
            header
        )
        setContentView(root)

        UtilityHub.installDefaultCallback(this)

        // Handle insets.
        UtilityHub.applyMarginInsets(DEFAULT_INDEX, binding.header.toolbar)
        UtilityHub.applyPaddingInsets(DEFAULT_INDEX, binding.sectionsRv)

        // Handle landscape mode.
        if (resources.isLandscape()) {
            UtilityHub.applyDefaultInsets(binding.root)
        }

        // Extract category and section ids from Intent extras.
        val categoryId = intent.getLongExtra("category_id", -1)
        val sectionId = intent.getLongExtra("section_id", -1)

        // Set before traversal for accessibility.
        binding.errorView.accessibilityTraversalBefore = binding.header.backButton.id

        // Initialize header views.
        with(binding.header) {
            with(searchView) {
                with(searchContainer) {
                    // The params are mutated and then reassigned. Reassigning makes the view
                    // request a new layout, so the smaller height takes effect.
                    val param = layoutParams as ViewGroup.LayoutParams
                    param.height = this@ZendeskArticlesActivity.resources
                        .getDimensionPixelSize(R.dimen.search_toolbar_height_small)
                    layoutParams = param
                }

                // This button and the system back callback registered at the end of onCreate share
                // handleBack, so both behave the same.
                backButton.visibility = View.VISIBLE
                backButton.contentDescription = Strings
                    .get("BACK_BUTTON_DESCRIPTION")
                backButton.setOnClickListener { handleBack() }

                actionButton.visibility = View.GONE
                actionIcon.visibility = View.GONE
                titleView.setTextAppearance(R.style.AndroidH3)

                // The title goes to the activity's own searchTitle view, not to the header's
                // titleView styled above.
                binding.searchTitle.text = Strings
                    .get("ZENDESK_ARTICLES_TITLE")
                queryHint = Strings
                    .get("ZENDESK_ARTICLES_SEARCH_HINT")

                // The listener receives categoryId but not sectionId, plus both bindings so it can
                // update the views.
                setOnQueryTextListener(
                    ArticleSearchListener(binding.header, this@ZendeskArticlesActivity, categoryId, binding)
                )

                // The cast requires the search view's parent to be a ConstraintLayout.
                // goneEndMargin is the end margin used when the view's end-constraint target is
                // gone; here it is set to zero.
                val param = layoutParams as ConstraintLayout.LayoutParams
                param.goneEndMargin = 0
                layoutParams = param
            }
        }

        // Initialize list stuff.
        binding.sectionsRv.layoutManager = LinearLayoutManager(this)
        binding.sectionsRv.adapter = adapter

        // Starts loading before collection begins; the ids may be -1 when the intent lacked them.
        viewModel.loadArticles(this, categoryId, sectionId)

        // Collect view model states.
        lifecycleScope.launch {
            viewModel.uiState.collect(
                ArticlesStateCollector(this@ZendeskArticlesActivity)
            )
        }

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started and is removed on destroy. While active, it replaces
        // the default finish on system back.
        onBackPressedDispatcher.addCallback(this) { handleBack() }
    }

    /**
     * Handles logic when back button is pressed.
     * Exits activity OR clears the search depending on whether a search is active.
     */
    private fun handleBack() {
        // Reads the current state snapshot instead of waiting for a new emission.
        if (viewModel.uiState.value.isSearching) {
            // Passing false clears the query text without submitting it.
            binding.header.searchView.setQuery("", false)
            viewModel.clearSearch()
            // The list is rebuilt directly here rather than left to the collector. Each entry is
            // cast to ArticleState, so any other element type throws ClassCastException.
            adapter.submitList(
                viewModel.uiState.value.categorizedArticlesInSection.map { CategoryRow(it as ArticleState) }
            )
        } else {
            // Reached only when no search is active.
            finish()
        }
    }
}
