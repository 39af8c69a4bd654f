/*
 * Handles taps on a LocationsPresearchFragment's feedback request banner, with the branch fixed by
 * kind when the listener is built. Every branch records its outcome in the
 * "feedback_request_shared_pref" preferences, hides the banner layout, and then asks the
 * fragment's view model to update the feedback request from the layout's context. Branch 1 also
 * launches a browser intent. The default branch shows a dialog through the fragment's parent
 * FragmentManager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.garmerex.arc.hzd.fragments.LocationsPresearchFragment;
import com.garmerex.arc.hzd.fragments.ZendeskFeedbackFragment;
import com.garmerex.arc.hzd.viewmodels.LocationsPresearchViewModel;

/**
 * Click handler for the feedback request banner: 0 dismisses it, 1 opens the share link,
 * anything else opens the Zendesk feedback dialog.
 */
public final class FeedbackClickListener implements View.OnClickListener {

    public final int kind;

    public final FeedbackRequestBinding holder;

    public final LocationsPresearchFragment fragment;

    /**
     * This two-argument form always sets kind 2, which runs the default branch.
     */
    public FeedbackClickListener(LocationsPresearchFragment fragment, FeedbackRequestBinding holder) {
        this.kind = 2;
        this.fragment = fragment;

        this.holder = holder;
    }

    /**
     * Kind 0 or 1 picks the matching branch; any other value falls to the default branch.
     */
    public FeedbackClickListener(FeedbackRequestBinding holder, LocationsPresearchFragment fragment, int kind) {
        this.kind = kind;

        this.holder = holder;

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:

                // holder.layout must be a LinearLayout, or the cast throws ClassCastException.
                LinearLayout feedbackLayout = (LinearLayout) holder.layout;

                SharedPreferences sharedPreferences = feedbackLayout.getContext().getSharedPreferences("feedback_request_shared_pref", 0);

                // When no count has been stored yet, it reads as 0.
                int dismissCount = sharedPreferences.getInt("feedback_request_dismiss_count", 0);

                // Trace: the first and second dismisses raise the count to 1 and then 2, and reset
                // the session counter to 0. The third dismiss finds 2, so it sets
                // feedback_request_dismissed instead and leaves the count at 2.
                if (dismissCount < 2) {
                    dismissCount += 1;
                    sharedPreferences.edit().putInt("feedback_request_dismiss_count", dismissCount).apply();
                    // Each value is written through its own editor and apply call.
                    sharedPreferences.edit().putInt("feedback_request_user_sessions", 0).apply();
                } else {
                    feedbackLayout.getContext().getSharedPreferences("feedback_request_shared_pref", 0).edit().putBoolean("feedback_request_dismissed", true).apply();
                }

                // The banner is hidden before the view model update, on every path through this
                // branch.
                feedbackLayout.setVisibility(View.GONE);

                this.fragment.getViewModel().updateFeedbackRequest(feedbackLayout.getContext());
                break;

            case 1:

                // This is the same layout cast as in branch 0, with the same requirement on
                // holder.layout.
                LinearLayout feedbackLayout2 = (LinearLayout) holder.layout;

                AlertUiUtilsKt.openLinkInBrowser(feedbackLayout2.getContext());

                final Intent launchBrowser = new Intent(Intent.ACTION_VIEW);

                launchBrowser.setData(Uri.parse("https://links.example/share"));

                // Fragment.startActivity throws IllegalStateException if the fragment is not
                // attached to an activity.
                this.fragment.startActivity(launchBrowser);

                // This branch marks the request as submitted, not dismissed.
                feedbackLayout2.getContext().getSharedPreferences("feedback_request_shared_pref", 0).edit().putBoolean("feedback_request_submitted", true).apply();

                feedbackLayout2.setVisibility(View.GONE);

                this.fragment.getViewModel().updateFeedbackRequest(feedbackLayout2.getContext());
                break;

            default:

                FragmentManager fragmentManager = this.fragment.getParentFragmentManager();

                ZendeskFeedbackFragment zendeskFeedbackFragment = new ZendeskFeedbackFragment();
                Bundle bundle = new Bundle();
                // The dialog receives an alert_id argument whose value is null.
                bundle.putString("alert_id", null);
                zendeskFeedbackFragment.setArguments(bundle);
                // The dialog is added under the tag "ZendeskFeedbackFragment" in the parent
                // fragment manager.
                zendeskFeedbackFragment.show(fragmentManager, "ZendeskFeedbackFragment");

                LinearLayout feedbackLayout3 = (LinearLayout) this.holder.layout;

                // As in branch 1, opening the dialog counts as submitted.
                feedbackLayout3.getContext().getSharedPreferences("feedback_request_shared_pref", 0).edit().putBoolean("feedback_request_submitted", true).apply();

                feedbackLayout3.setVisibility(View.GONE);

                this.fragment.getViewModel().updateFeedbackRequest(feedbackLayout3.getContext());
                break;
        }
    }

}
