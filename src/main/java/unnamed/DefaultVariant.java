/*
 * Variant subclass with no members of its own, offered through the shared INSTANCE field.
 */
package unnamed;

public final class DefaultVariant extends Variant {
    public static final DefaultVariant INSTANCE = new DefaultVariant();
}
