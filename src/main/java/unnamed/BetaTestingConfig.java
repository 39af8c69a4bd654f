package unnamed;

import androidx.fragment.app.FragmentManager;

/** Opens a sheet; what it opens depends on kind. */
public final class BetaTestingConfig {
    public final int kind;

    public BetaTestingConfig(int kind) {
        this.kind = kind;
    }

    public void launch(FragmentManager manager) {
        // Kind 14: the beta-testing sign-up sheet.
        new BetaTestingSignUpFragment().show(manager, "BetaTestingSignUpFragment");
    }
}
