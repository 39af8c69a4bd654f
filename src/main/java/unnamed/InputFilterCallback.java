package unnamed;

/**
 * Receives the range start..end of a char sequence together with its EmojiMetadata, and returns a
 * boolean.
 */
public interface InputFilterCallback {
    boolean filterInput(CharSequence charSequence, int start, int end, EmojiMetadata emojiMetadata);

    Object getText();
}
