package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Text watcher whose target depends on kind. */
public final class EmailTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public EmailTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Kind 0: the beta sign-up email; the error is hidden while typing and the button follows
        // the text.
        BetaTestingSignUpFragment fragment = (BetaTestingSignUpFragment) target;
        fragment.setEmailErrorVisible(false);
        fragment.refreshSignUpButton();
    }
}
