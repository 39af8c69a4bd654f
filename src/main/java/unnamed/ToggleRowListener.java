package unnamed;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * A switch row of the alert location settings (kind 0 sounds, 1 notifications): a tap flips an
 * enabled switch and marks the sheet changed.
 */
public final class ToggleRowListener implements View.OnClickListener {
    public final AlertLocationSettingsFragment fragment;
    public final InfoWindowBinding row;
    public final String label;
    public final AlertState alertType;
    public final int kind;

    public ToggleRowListener(AlertLocationSettingsFragment fragment, InfoWindowBinding row, String label, AlertState alertType, int kind) {
        this.fragment = fragment;
        this.row = row;
        this.label = label;
        this.alertType = alertType;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MaterialSwitch toggle = (MaterialSwitch) this.row.secondaryView;
        if (!toggle.isEnabled()) {
            return;
        }
        this.fragment.saving = true;
        toggle.setChecked(!toggle.isChecked());
        AlertUiUtilsKt.updateToggleDescription(this.row, this.label);
    }
}
