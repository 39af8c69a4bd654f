/*
 * Handles a click on an alert details screen in one of two ways, and the constructor used fixes
 * which. The (activity, alert) constructor sets kind 0. That path logs an analytics event and
 * shows a feedback dialog fragment that carries the alert's id. The (alert, activity) constructor
 * sets kind 1. That path builds a share text from localized strings and hands it to the system
 * share sheet. Both paths read only the two final fields and keep no other state.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.garmerex.arc.hzd.fragments.ZendeskFeedbackFragment;

import kotlin.Pair;

public final class AlertActionListener implements View.OnClickListener
{
    public final AlertDetailsActivity activity;
    public final Alert alert;
    // 0 opens the issue report for the alert, any other value shares the alert.
    public final int kind;

    /**
     * Argument order picks the action: activity first gives kind 0, the issue report.
     */
    public AlertActionListener(AlertDetailsActivity activity, Alert alert)
    {
        this.kind = 0;
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onClick(View it)
    {
        switch(kind) {
            case 0: {
                int defaultFlag = AlertDetailsActivity.DEFAULT_FLAG;
                Analytics.logEvent("alerts_report_issue_start");
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                String alertId = alert.getId();
                ZendeskFeedbackFragment feedbackFragment = new ZendeskFeedbackFragment();
                // The id goes into the fragment's arguments bundle under "alert_id", which the
                // framework keeps when it recreates the fragment.
                Bundle bundle = new Bundle();
                bundle.putString("alert_id", alertId);
                feedbackFragment.setArguments(bundle);
                // The tag names the shown dialog inside the activity's fragment manager.
                feedbackFragment.show(fragmentManager, "ZendeskFeedbackFragment");
                break;
            }
            default: {

                int defaultFlag = AlertDetailsActivity.DEFAULT_FLAG;
                Strings strings = Strings.INSTANCE;
                String message = Strings.get("ALERT_DETAILS_SHARE_MESSAGE");
                String alertId = alert.getId();
                // The formatter string has its ALERTID, APPID and ENVIRONMENT keys filled from
                // these pairs. For an alert with id "a1", ALERTID becomes "a1", and the result is
                // appended after the message and a space.
                Pair[] replacements = new Pair[]{
                        new Pair<>("ALERTID", alertId),
                        new Pair<>("APPID", "YOUR_APP_ID"),
                        new Pair<>("ENVIRONMENT", "live")
                };
                String share = message + " " + Strings.format("ALERT_DETAILS_SHARE_LINK_FORMATTER", replacements);
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                if (share != null) {
                    sendIntent.putExtra("android.intent.extra.TEXT", share);
                }

                // A text/plain ACTION_SEND intent lets the system offer any app that accepts plain
                // text.
                sendIntent.setType("text/plain");
                activity.startActivity(sendIntent);
                break;
            }
        }
    }

    /**
     * Alert first gives kind 1, the share action.
     */
    public AlertActionListener(Alert alert, AlertDetailsActivity activity)
    {
        this.kind = 1;
        this.alert = alert;
        this.activity = activity;
    }
}
