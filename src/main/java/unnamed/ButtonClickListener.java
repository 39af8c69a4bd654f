/*
 * Handles a click on one of the fragment's buttons, picking the action by kind: 1 saves, and any
 * other value closes the sheet.
 */
package unnamed;

import android.view.View;

/** Buttons of the alert location settings sheet: 0 close (asks first when changed), 1 save. */
public final class ButtonClickListener implements View.OnClickListener {
    public final AlertLocationSettingsFragment fragment;
    public final int kind;

    public ButtonClickListener(AlertLocationSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            this.fragment.saveSettings();
        } else if (this.fragment.saving) {
            this.fragment.showSaveChangesDialog();
        } else {
            this.fragment.dismiss();
        }
    }
}
