/*
 * A type adapter factory that serves a single TypeToken. create returns a BoundTypeAdapter built
 * from the delegate only when the requested token equals the stored one, or when nullSafe is set
 * and the stored type is the requested raw type. Otherwise it returns null.
 */
package unnamed;

public final class SingleTypeAdapterFactory2 implements RequestFactory
{
    public final boolean nullSafe;
    public final ActionRegistry typedAdapter;
    public final TypeToken type;
    public final EdgeSpec delegate;
    
    public SingleTypeAdapterFactory2(final EdgeSpec delegate, final TypeToken type, final boolean nullSafe) {
        // This is null unless the delegate is also an ActionRegistry.
        this.typedAdapter = ((delegate instanceof ActionRegistry) ? ((ActionRegistry)delegate) : null);
        this.delegate = delegate;
        this.type = type;
        this.nullSafe = nullSafe;
    }
    
    @Override
    public final TypeAdapter create(final Gson gson, final TypeToken typeToken) {
        final TypeToken type = this.type;
        if (type == null) {
            final Class rawType = typeToken.rawType;
            // A missing stored type makes create fail with a NullPointerException.
            throw null;
        }
        if (!type.equals(typeToken) && (!this.nullSafe || type.type != typeToken.rawType)) {
            return null;
        }
        return new BoundTypeAdapter(this.typedAdapter, this.delegate, gson, typeToken, this, true);
    }
}
