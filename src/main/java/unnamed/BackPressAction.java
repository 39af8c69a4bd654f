package unnamed;

import androidx.activity.OnBackPressedCallback;

/** Back on the alert location settings sheet (kind 1) acts as its close button. */
public final class BackPressAction extends OnBackPressedCallback {
    public final int kind;
    public final AlertLocationSettingsFragment fragment;

    public BackPressAction(int kind, AlertLocationSettingsFragment fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        new ButtonClickListener(this.fragment, 0).onClick(null);
    }
}
