/*
 * InputFilter that passes edits to AppContainer according to its current mode. Edit-mode previews
 * and modes other than 0, 1 and 3 return the text unchanged. Mode 1 filters the inserted text at
 * once. Modes 0 and 3 register a watcher on the view and leave the text as it is.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public EmojiWatcher editWatcher;
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        int mode;
        TextView textView = this.textView;
        if (textView.isInEditMode()) {
            return charSequence;
        }
        if ((mode = AppContainer.getInstance().getMode()) != 0) {
            if (mode == 1) {
                // Skips the case where the view's own text is set into an empty buffer.
                if (dend == 0 && dstart == 0 && spanned.length() == 0 && charSequence == textView.getText()) {
                    return charSequence;
                }
                if (charSequence == null) {
                    return null;
                }
                // Trims to the inserted range, e.g. start 2 and end 5 on "abcdefg" give "cde",
                // filtered as 0..3.
                if (start != 0 || end != charSequence.length()) {
                    charSequence = charSequence.subSequence(start, end);
                }
                return AppContainer.getInstance().filterText(charSequence, 0, charSequence.length());
            }
            if (mode != 3) {
                return charSequence;
            }
        }
        AppContainer appContainer = AppContainer.getInstance();
        // The watcher is created once and reused for every later call.
        if (this.editWatcher == null) {
            this.editWatcher = new EmojiWatcher(textView, this);
        }
        appContainer.addWatcher(this.editWatcher);
        return charSequence;
    }
}
