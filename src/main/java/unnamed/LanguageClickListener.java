/*
 * Handles a click according to the kind fixed at construction; only kind 2 acts, starting the
 * language picker from the clicked view's own context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garmerex.arc.hzd.activities.ChangeLanguageActivity;

/** Language button clicks by kind: 2 (the toolbar's language button) opens the language picker. */
public final class LanguageClickListener implements View.OnClickListener {
    public final int kind;

    public LanguageClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                view.getContext().startActivity(new Intent(view.getContext(), ChangeLanguageActivity.class));
                return;
            // Every other kind ignores the click.
            default:
                return;
        }
    }
}
