/*
 * Shows one help article. The activity inflates its layout, requires each needed child view, and
 * packs them into a BindingHolder before setting the content view. It then applies system-bar
 * insets and asks the view model to load the article whose id comes from the intent. Screen
 * updates come from collecting the view model's uiState through an ArticleDetailUpdater for as
 * long as the activity's lifecycle scope runs.
 */
package com.garmerex.arc.hzd.activities

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView
import com.garmerex.arc.hzd.viewmodels.ZendeskArticlesViewModel
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.launch
import unnamed.ArticleDetailUpdater
import unnamed.BaseActivity
import unnamed.BindingHolder
import unnamed.UtilityHub
import unnamed.ViewFinder
import unnamed.isLandscape

class ZendeskArticleDetailActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Reference to view binding.
     */
    lateinit var binding: BindingHolder

    /**
     * Activity view model. Responsible for handling data operations.
     */
    val viewModel: ZendeskArticlesViewModel by viewModels()

    /**
     * When the activity is created, initialize content view and collect view model states.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Inflate the layout and bind its required views.
        val view = layoutInflater.inflate(R.layout.activity_zendesk_article_detail, null, false)
        // Builds, but does not throw, an exception naming the missing resource, so each failed
        // lookup below reports its own view ID.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val errorView = ViewFinder.findChildById(R.id.error_view, view) as EmptyStateCardView?
            ?: throw missingView(R.id.error_view)
        // The root is cast only after a child lookup succeeds; an inflated root that is not a
        // ConstraintLayout fails here with a ClassCastException.
        val root = view as ConstraintLayout
        val skeletonLoadingView = ViewFinder.findChildById(R.id.skeleton_loading_view, view) as LinearLayout?
            ?: throw missingView(R.id.skeleton_loading_view)
        val titleSkeleton = ViewFinder.findChildById(R.id.title_skeleton, view) as MaterialCardView?
            ?: throw missingView(R.id.title_skeleton)
        val toolbar = ViewFinder.findChildById(R.id.toolbar, view) as Toolbar?
            ?: throw missingView(R.id.toolbar)
        val webView = ViewFinder.findChildById(R.id.web_view, view) as WebView?
            ?: throw missingView(R.id.web_view)

        // binding is lateinit, so any access to it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = BindingHolder(root, errorView, skeletonLoadingView, titleSkeleton, toolbar, webView)
        setContentView(root)

        UtilityHub.installDefaultCallback(this)

        // Handle system insets.
        UtilityHub.applyMarginInsets(DEFAULT_INDEX, binding.toolbar)
        UtilityHub.applyPaddingInsets(DEFAULT_INDEX, binding.root)

        // Handle landscape mode.
        if (resources.isLandscape()) {
            // Runs in addition to the margin and padding insets above, and only while the
            // configuration is landscape.
            UtilityHub.applyDefaultInsets(binding.root)
        }

        // With no extras this is null, and Bundle.getLong gives 0 for a missing key, so both an
        // absent intent bundle and an absent "article_id" send id 0 to loadArticle.
        val articleId = intent.extras?.getLong("article_id")
        viewModel.loadArticle(this, articleId ?: 0)

        // The load is started before collection begins; collecting inside lifecycleScope cancels
        // the collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.uiState.collect(
                ArticleDetailUpdater(this@ZendeskArticleDetailActivity)
            )
        }
    }
}
