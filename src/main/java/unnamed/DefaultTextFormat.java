/*
 * Exposes one shared TextFormat instance that adds nothing to its parent.
 */
package unnamed;

public final class DefaultTextFormat extends TextFormat {
    public static final DefaultTextFormat INSTANCE = new DefaultTextFormat();
}
