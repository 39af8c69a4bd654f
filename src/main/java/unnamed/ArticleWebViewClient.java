package unnamed;

import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows an article body; a link tapped in it opens in the browser rather than in the page. */
public final class ArticleWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
        return true;
    }
}
