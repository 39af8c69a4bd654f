package unnamed;

import android.view.View;

/**
 * The "learn more" link of a shelter's sheet (kind 0). The sources name no destination for it, so
 * the tap is only logged.
 */
public final class LearnMoreClickListener implements View.OnClickListener {
    public final int kind;

    public LearnMoreClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CrashReporter.getInstance().log("Learn more about shelters tapped; no destination is defined");
    }
}
