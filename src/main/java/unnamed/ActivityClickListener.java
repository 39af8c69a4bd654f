/*
 * Runs one of three navigation actions on a tap, chosen by the kind fixed at construction; any
 * kind other than 0 or 1 opens ImSafeActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.garmerex.arc.hzd.activities.ImSafeActivity;

/** Links of the alert details screen: 0 the FAQ, 1 back, 2 the I'm safe screen. */
public final class ActivityClickListener implements View.OnClickListener {
    public final AlertDetailsActivity activity;
    public final int kind;

    public ActivityClickListener(AlertDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LinkTarget target = BundleType.resolveAppLink(this.activity, "app://zendesk_faq");
                // A link that resolves to anything other than an IntentLink is ignored, so the tap
                // does nothing.
                if (target instanceof IntentLink) {
                    this.activity.startActivity(((IntentLink) target).intent);
                }
                return;
            }
            case 1:
                // Goes through the back dispatcher so that any registered back callbacks get the
                // press first.
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, ImSafeActivity.class));
        }
    }
}
