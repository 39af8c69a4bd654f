/*
 * Answers the save-changes dialog of AlertLocationSettingsFragment. It branches only on kind and
 * never on which button was pressed, so each dialog button needs its own listener instance.
 */
package unnamed;

import android.content.DialogInterface;

/** The save-changes question of the alert location settings: 0 saves, 1 closes without saving. */
public final class SaveDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AlertLocationSettingsFragment fragment;

    public SaveDialogListener(int kind, AlertLocationSettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 dismisses, not only 1.
        if (this.kind == 0) {
            this.fragment.saveSettings();
        } else {
            this.fragment.dismiss();
        }
    }
}
