/*
 * Handles editor actions for two text inputs, and kind picks which. Kind 0 ends editing of a
 * safety message: on the done action or an Enter key-down it logs analytics, hides the keyboard
 * and clears focus, consuming the event. Any other kind stops the next or done action from leaving
 * a feedback field that shows an error. state and owner are cast per kind.
 */
package unnamed

import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmerex.arc.hzd.fragments.ZendeskFeedbackFragment
import com.garmerex.arc.hzd.lib.views.InputFieldView

class EditorActionHandler(
    val kind: Int,
    val state: Any?,
    val owner: Any?,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val data = state as ImSafeData
                val binding = owner as ActivityImSafeBinding
                // IME "done" action or an Enter key press
                val shouldHandle = actionId == 6 ||
                    (keyEvent != null && keyEvent.keyCode == 66 && keyEvent.action == 0)
                // Returning false leaves every other action, including an Enter key release, to
                // default handling.
                if (!shouldHandle) return false
                // The cancel event is logged only when a message existed and the field is now
                // blank. The done event is logged in every handled case.
                if (data.message.length > 0) {
                    val text = textView.text
                    val isBlank = text == null ||
                        text.isBlank()
                    if (isBlank) {
                        Analytics.logEvent("i_am_safe_message_edit_cancel")
                    }
                }
                Analytics.logEvent("i_am_safe_message_edit_done")
                // The layout view is used only as a Context source for the input method service.
                val imm = (binding.layout as ConstraintLayout)
                    .context.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(textView.windowToken, 0)
                textView.clearFocus()
                return true
            }
            else -> {
                val inputField = state as InputFieldView
                val fragment = owner as ZendeskFeedbackFragment
                // IME "next" or "done" action
                val shouldInterceptAction = actionId == 5 || actionId == 6
                if (shouldInterceptAction) {
                    val error = inputField.error
                    // A null or empty error lets the action through. Otherwise focus stays on the
                    // field and the error hint is announced for accessibility.
                    if (!(error == null || error.length == 0)) {
                        textView.requestFocus()
                        inputField.announceForAccessibility(fragment.getInputErrorHint(inputField))
                        return true
                    }
                }
                // False lets the IME carry out next or done as usual.
                return false
            }
        }
    }
}
