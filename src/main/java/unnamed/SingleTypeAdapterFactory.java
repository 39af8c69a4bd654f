package unnamed;

public final class SingleTypeAdapterFactory implements RequestFactory {
    public final Class baseType;
    public final e00 adapter;
    public final Class type;

    public SingleTypeAdapterFactory(Class baseType, Class type, e00 adapter) {
        this.baseType = baseType;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final e00 create(nw owner, L00 token) {
        Class cls = token.a_2;
        // The match uses class identity against either type, so subclasses are not matched. Any
        // other class gets null.
        if (cls == this.baseType || cls == this.type) {
            return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.type.getName() + "+" + this.baseType.getName() + ",adapter=" + this.adapter + "]";
    }
}
