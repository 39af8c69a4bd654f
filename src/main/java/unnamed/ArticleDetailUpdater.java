/*
 * Renders each ArticlesState from a flow onto the article detail screen. Every emit call
 * reinstalls the toolbar as the support action bar and titles it from the selected article. It
 * then loads the article body into the web view as a styled HTML page. Last, it sets the
 * visibility of the loading card, loading view and error card from the same state. The activity's
 * binding is re-read before each group of views and must already be set, or a Kotlin uninitialized
 * property exception is thrown. Nothing suspends, so each emission is fully applied before the
 * collector returns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.garmerex.arc.hzd.activities.ZendeskArticleDetailActivity;
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView;
import com.garmerex.arc.hzd.viewmodels.ArticlesState;
import com.garmerex.arc.hzd.viewmodels.ZendeskArticlesViewModel;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ArticleDetailUpdater implements FlowCollector<Object> {
    public final ZendeskArticleDetailActivity activity;

    public ArticleDetailUpdater(ZendeskArticleDetailActivity zendeskArticleDetailActivity) {
        this.activity = zendeskArticleDetailActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String content;
        String bodyHtml;
        // The cast assumes the flow only emits ArticlesState; any other value throws
        // ClassCastException here.
        ArticlesState articlesState = (ArticlesState) obj;
        Article article = articlesState.selectedArticle;
        ZendeskArticleDetailActivity zendeskArticleDetailActivity = this.activity;
        BindingHolder binding = zendeskArticleDetailActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webViewBody = (WebView) binding.webView;
        Toolbar toolbar = (Toolbar) binding.toolbar;
        // The toolbar is reinstalled on every emission, so the three action bar settings below are
        // reapplied each time, each behind its own null check.
        zendeskArticleDetailActivity.setSupportActionBar(toolbar);
        ActionBar appBar = zendeskArticleDetailActivity.getSupportActionBar();
        if (appBar != null) {
            appBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar titleBar = zendeskArticleDetailActivity.getSupportActionBar();
        if (titleBar != null) {
            Strings strings = Strings.INSTANCE;
            titleBar.setHomeActionContentDescription(Strings.get("BACK_BUTTON_DESCRIPTION"));
        }
        ActionBar layoutBar = zendeskArticleDetailActivity.getSupportActionBar();
        if (layoutBar != null) {
            layoutBar.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ArticleClickListener(zendeskArticleDetailActivity, 1));
        if (article != null) {
            content = article.getTitle();
        } else {
            content = null;
        }
        // A missing article or a null title gives an empty toolbar title, and the loading card
        // check further down depends on that.
        if (content == null) {
            content = "";
        }
        toolbar.setTitle(content);
        String body = article != null ? article.getBody() : null;
        // 8 and 0 are View.GONE and View.VISIBLE, so the web view shows only for a non-null,
        // non-empty body.
        int i = 8;
        if (body != null && body.length() != 0) {
            i = 0;
        }
        webViewBody.setVisibility(i);
        webViewBody.setVerticalScrollBarEnabled(false);
        webViewBody.getSettings().setSupportZoom(false);
        webViewBody.setWebViewClient(new ArticleWebViewClient());
        // An empty but non-null body still loads a page here, though the check above keeps the
        // view hidden.
        if (article != null && (bodyHtml = article.getBody()) != null) {
            String articleContent = article.getTitle();
            // The header is built apart from the body and never passes through the regexes, so its
            // own inline margin style is kept. A title of Reset gives an h3 around Reset with a
            // 32px top margin, and a null title gives no header.
            String articleHeader = articleContent != null ? "<h3 style='margin-top:32px;'>" + articleContent + "</h3>" : null;
            if (articleHeader == null) {
                articleHeader = "";
            }
            RegexOption option = RegexOption.IGNORE_CASE;
            // Inline styles and span tags are stripped so the page's own stylesheet applies
            String replaceAll = new Regex("style=\"[^\"]*\"", option).replace(bodyHtml, "");
            // trimIndent strips the template's shared leading indentation. Span tags are removed
            // after the style attributes, opening and closing alike, so a span around Hi leaves
            // just Hi. No base URL or history URL is given.
            webViewBody.loadDataWithBaseURL(null, StringsKt.trimIndent("\n\t\t<html>\n\t\t \t<head>\n\t\t\t\t<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0\">\n\t\t\t\t\n\t\t<style>\n\t\t\tbody {\n\t\t\t\tfont-size: 15px;\n\t\t\t\tline-height: 1.5;\n\t\t\t\tmargin: 0px;\n\t\t\t\tcolor: #6D6C6F;\n\t\t\t\tfont-family: sans-serif;\n\t\t\t\tfont-weight: 500;\n\t\t\t\tletter-spacing: 0.13px;\n\t\t\t}\n\t\t\t\n\t\t\th1, h2, h3, h4 {\n\t\t\t\tcolor: #000000;\n\t\t\t\tfont-family: sans-serif-black;\n\t\t\t\tfont-weight: 700;\n\t\t\t}\n\t\t\t\n\t\t\th1 { font-size: 36px; letter-spacing: 0.15px; }\n\t\t\th2 { font-size: 21px; letter-spacing: 0.15px; }\n\t\t\th3 { font-size: 18px; letter-spacing: 0.45px; }\n\t\t\th4 { font-size: 15px; letter-spacing: 0.2px; }\n\t\t\n\t\t\tp {\n\t\t\t\tmargin-bottom: 12px;\n\t\t\t}\n\t\t\n\t\t\tul {\n\t\t\t\tmargin-left: 0px;\n\t\t\t}\n\t\t\n\t\t\tli {\n\t\t\t\tmargin-bottom: 4px;\n\t\t\t}\n\t\t\n\t\t\ta, \n\t\t\ta * {\n\t\t\t\tcolor: #004B79;\n\t\t\t\ttext-decoration: underline;\n\t\t\t\tdisplay: inline-flex;\n\t\t\t\tmin-height: 26px;\n\t\t\t}\n\t\t\t\n\t\t\timg {\n\t\t\t\tmax-width: 100%;\n\t\t\t\theight: auto;\n\t\t\t}\n\t\t\n\t\t\ttable {\n\t\t\t\twidth: 100%;\n\t\t\t\ttable-layout: fixed;\n\t\t\t\tword-wrap: break-word;\n\t\t\t}\n\t\t\n\t\t\t* {\n\t\t\t\tmax-width: 100%;\n\t\t\t\tbox-sizing: border-box;\n\t\t\t}\n\t\t\t\n\t\t\t* {\n\t\t\t\t-webkit-user-select: none;\n\t\t\t\tuser-select: none;\n\t\t\t}\n\t\t</style>\n\t\n\t\t\t</head>\n\t\t\t<body>\n\t\t\t\t" + articleHeader + "\n\t\t\t\t" + new Regex("<\\s*/?\\s*span[^>]*>", option).replace(replaceAll, "") + "\n\t\t\t</body>\n\t\t</html>\n\t"), "text/html", "UTF-8", null);
        }
        boolean isArticleLoading = articlesState.isArticleLoading;
        BindingHolder loadingBinding = zendeskArticleDetailActivity.binding;
        if (loadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View cardView = (MaterialCardView) loadingBinding.cardView;
        CharSequence title = ((Toolbar) loadingBinding.toolbar).getTitle();
        // The card shows only while loading with an empty title, for example before any article is
        // selected. A non-empty title hides it even while loading, though the loading view below
        // still shows.
        cardView.setVisibility(title.length() == 0 && isArticleLoading ? 0 : 8);
        ((LinearLayout) loadingBinding.loadingView).setVisibility(isArticleLoading ? 0 : 8);
        ZendeskArticlesViewModel.ErrorState errorState = articlesState.errorState;
        BindingHolder errorBinding = zendeskArticleDetailActivity.binding;
        if (errorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EmptyStateCardView errorContainer = (EmptyStateCardView) errorBinding.errorView;
        // The error card is hidden when errorState is null, yet its title, description and button
        // are still set, with empty keys passed to Strings.get.
        errorContainer.setVisibility(errorState != null ? 0 : 8);
        Strings strings = Strings.INSTANCE;
        String titleKey = errorState != null ? errorState.getTitleKey() : null;
        if (titleKey == null) {
            titleKey = "";
        }
        errorContainer.setTitle(Strings.get(titleKey));
        String description = errorState != null ? errorState.getDescriptionKey() : null;
        if (description == null) {
            description = "";
        }
        errorContainer.setDescription(Strings.get(description));
        // The retry button and the toolbar navigation both use ArticleClickListener on this
        // activity, told apart by the 0 and 1 passed with it.
        errorContainer.setButton(Strings.get("GENERAL_TRY_AGAIN_BUTTON"), -1, new ArticleClickListener(zendeskArticleDetailActivity, 0));
        // Returning Unit ends the emission without suspending.
        return Unit.INSTANCE;
    }
}
