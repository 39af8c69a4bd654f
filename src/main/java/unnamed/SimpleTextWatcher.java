/*
 * Lets subclasses implement only afterTextChanged: beforeTextChanged is an overridable no-op, and
 * onTextChanged a final no-op.
 */
package unnamed;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
