/*
 * Keyed element subclass that also exposes one shared static OptionSet built with argument 1.
 */
package unnamed;

public final class DefaultOptionsHolder extends KeyedElement {
    public static final OptionSet defaultOptions = new OptionSet(1);

    public DefaultOptionsHolder(CoroutineContextKey key) {
        super(key);
    }
}
