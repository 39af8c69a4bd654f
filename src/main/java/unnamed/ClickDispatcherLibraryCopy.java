/*
 * A click listener whose behaviour is picked by the action number fixed at construction, with the
 * single target cast to match that action. Action 2 clears an edit text and refreshes its helper.
 * Action 22 flips password masking while keeping the cursor where it was. Action 4 dismisses a
 * popup. Actions 21, 23 and 26 hand the click to their own target types. Any other action number
 * does nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Library-internal actions that the decompiler merged into ClickDispatcher (the text field end-icon
 * delegates: clear text, dropdown and password toggle); kept verbatim here, out of the build (see
 * README). Cases 21, 23 and 26 are reached by no caller and name types no file defines
 * (AbortingHandler, OnboardingPageFragment, DismissibleFragment).
 */
public final class ClickDispatcherLibraryCopy implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcherLibraryCopy(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
            switch (action) {
                case 2: {
                    SelectionHelper selectionHelper = (SelectionHelper) target;
                    EditText editText = selectionHelper.editText;
                    // With no edit text attached, the click does nothing at all, not even the
                    // state refresh.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        // The refresh comes after clearing, so it runs against the now empty text.
                        selectionHelper.refreshState();
                        break;
                    }
                    break;
                }
                case 21: {
                    ((AbortingHandler) target).abort();
                    throw null;
                }
                case 23: {
                    Fragment parent = ((OnboardingPageFragment) target).getParentFragment();
                    // The parent is used only when it is a PrepareFragment; the analytics event is
                    // logged either way.
                    PrepareFragment prepareFragment = parent instanceof PrepareFragment ? (PrepareFragment) parent : null;
                    if (prepareFragment != null) {
                        prepareFragment.d0(null);
                    }
                    Analytics.logEvent("prepare_onboarding_complete");
                    break;
                }
                case 26: {
                    ((DismissibleFragment) target).c0();
                    break;
                }
                case 4: {
                    ((PopupController) target).dismiss();
                    break;
                }
                case 22: {
                    PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) target;
                    TextView textView = passwordToggleDelegate.editText;
                    if (textView != null) {
                        // The cursor end is read before the swap and put back after it.
                        // getSelectionEnd gives -1 when there is no selection, and that value is
                        // not restored.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView textView2 = passwordToggleDelegate.editText;
                        // Masked text is unmasked by setting null. Any other transformation,
                        // including none, becomes masked. The second null test rereads the same
                        // field.
                        if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                            passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            passwordToggleDelegate.editText.setTransformationMethod(null);
                        }
                        if (selectionEnd >= 0) {
                            passwordToggleDelegate.editText.setSelection(selectionEnd);
                        }
                        // refreshState runs last, after both the toggle and the cursor restore.
                        passwordToggleDelegate.refreshState();
                        break;
                    }
                    break;
                }
            }
    }
}
