/*
 * Callback that accepts or rejects a text span with emoji metadata, and supplies text.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface InputFilterCallback {
    boolean filterInput(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer emojiMetadata);

    Object getText();
}
