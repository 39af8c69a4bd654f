package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

public final class ContentReceiver {
    /**
     * Inserts the items of the payload's clip into the given {@link android.widget.TextView},
     * replacing the current selection with the first item and appending the rest on new lines.
     * Returns the payload unchanged when its source is 2, otherwise null once it is consumed.
     */
    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }

        ContentInfoCompat clipPayload = payload;

        // A payload with source 2 is returned untouched, which leaves it for the caller to handle.
        if (clipPayload.getSource() == 2) {
            return payload;
        }

        ClipData clip = clipPayload.getClip();
        int flags = clipPayload.getFlags();

        // The view must be a TextView whose text is Editable, or these casts throw
        // ClassCastException.
        TextView target = (TextView) view;
        Editable editableText = (Editable) target.getText();
        Context context = target.getContext();
        boolean handled = false;

        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;

            // Flag 1 asks for plain text without styling spans
            if ((flags & 1) == 0) {
                text = item.coerceToStyledText(context);
            } else {
                text = item.coerceToText(context);
                // coerceToText can still return a Spanned, so toString drops its spans to honour
                // the plain-text flag.
                text = (text instanceof Spanned) ? text.toString() : text;
            }

            if (text != null) {
                if (!handled) {
                    int start = Selection.getSelectionStart(editableText);
                    int end = Selection.getSelectionEnd(editableText);
                    // The selection ends may be reversed or negative when there is none. Ordering
                    // and clamping gives a valid range, e.g. start 7 and end 3 become 3..7.
                    int selStart = Math.max(0, Math.min(start, end));
                    int selEnd = Math.max(0, Math.max(start, end));

                    // With the cursor at the selection end, the replace leaves it after the
                    // inserted text, so later items follow it.
                    Selection.setSelection(editableText, selEnd);
                    editableText.replace(selStart, selEnd, text);
                    handled = true;
                } else {
                    // Each later item goes on its own line at the cursor.
                    editableText.insert(Selection.getSelectionEnd(editableText), "\n");
                    editableText.insert(Selection.getSelectionEnd(editableText), text);
                }
            }
        }

        return null;
    }
}
