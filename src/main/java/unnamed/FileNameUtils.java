/*
 * Static helpers that join values into strings, fold a value into a running hash, interpolate a
 * float and inflate a layout. The joining methods differ only in argument order and in whether
 * they return a String or a StringBuilder that can still be appended to. Each hash helper computes
 * (hash + value's hashCode) * factor, one step of combining field hashes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** String building, hashing and inflating helpers shared by the app's generated members. */
public final class FileNameUtils {
    private FileNameUtils() {}

    /**
     * Appends to the caller's builder in place and returns its whole content. Text already in sb
     * comes first, and sb keeps the added text afterwards.
     */
    public static String buildWithObject(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String buildWithString(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendTail(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static String joinInt(int value, String head, String tail) {
        return head + value + tail;
    }

    public static String wrap(String head, Object value, String tail) {
        return head + value + tail;
    }

    public static String join(String head, Object value, String tail) {
        return head + value + tail;
    }

    public static String buildMessage(Object value, String head, String tail) {
        return head + value + tail;
    }

    public static String surround(Object value, String head, String tail) {
        return head + value + tail;
    }

    /**
     * The prefix goes first, then category, separator and version. For example, prefix "p_",
     * category "alerts", separator "_" and version 2 give "p_alerts_2".
     */
    public static String buildChannelId(String category, int version, String prefix, String separator) {
        return prefix + category + separator + version;
    }

    /**
     * first follows head and second follows middle, even though head comes after them in the
     * parameters. For example, (1, 2, "a", "b") gives "a1b2".
     */
    public static String interleave(Object first, Object second, String head, String middle) {
        return head + first + middle + second;
    }

    public static String withPrefix(Object value, String head) {
        return head + value;
    }

    /**
     * Returns a new builder that already holds head and value, so the caller can keep appending.
     */
    public static StringBuilder prefixed(Object value, String head) {
        return new StringBuilder(head).append(value);
    }

    public static StringBuilder startMessage(Object value, String head, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }

    public static StringBuilder concat(String head, Object value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }

    public static String concat(String head, Object value) {
        return head + value;
    }

    public static String appendLine(String text, String line) {
        return text + line;
    }

    /**
     * One fold step: hash 1, factor 31 and a value whose hashCode is 5 give (1 + 5) * 31 = 186.
     * Overflow wraps silently, as int arithmetic does. A null value throws NullPointerException.
     */
    public static int hashString(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashCombine(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashList(java.util.List<?> value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashInt(int value, int hash, int factor) {
        // Integer.hashCode returns the value itself, so hash 2, value 3 and factor 31 give (2 + 3)
        // * 31 = 155.
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /**
     * Adds base to fraction of the span from start to end. For example, end 10, start 2, fraction
     * 0.5 and base 2 give 6. This matches an ordinary lerp only when base equals start.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    /**
     * The inflater comes from parent's context, while root and attach decide the layout params and
     * whether the view is attached, so parent need not be root.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
