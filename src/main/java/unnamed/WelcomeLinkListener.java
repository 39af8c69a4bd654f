/*
 * Click listener that picks one of two URL string resources by its link number and has the
 * fragment start a VIEW intent for that address.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garmerex.arc.hzd.R;

/** The welcome screen's links: 0 opens the privacy policy, 1 the accessibility statement, in a browser. */
public final class WelcomeLinkListener implements View.OnClickListener {
    public final WelcomeFragment fragment;
    public final int link;

    public WelcomeLinkListener(WelcomeFragment fragment, int link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        // Any link other than 0 gets the accessibility URL; the string is read through the clicked
        // view's context.
        String url = view.getContext().getString(link == 0 ? R.string.privacy_policy_url : R.string.accessibility_url);
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
