/*
 * Builds the standard Base64 alphabet once, at class load, as 64 UTF-8 bytes, where byte i is the
 * character for 6-bit value i.
 */
package unnamed;

import okio.ByteString;

public abstract class Base64Codec {
    public static final byte[] STANDARD_ALPHABET;

    static {
        ByteString empty = ByteString.EMPTY;

        STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
