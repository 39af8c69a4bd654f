/*
 * Gson adapter factory that hands out one fixed adapter for two exact classes and declines every
 * other type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter adapter;
    public final Class type;

    public SingleTypeAdapterFactory(Class baseType, Class type, TypeAdapter adapter) {
        this.baseType = baseType;
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final TypeAdapter create(Gson owner, TypeToken token) {
        Class cls = token.getRawType();
        // Matching uses the raw class by identity, so subclasses of either class are not served by
        // this adapter.
        if (cls == this.baseType || cls == this.type) {
            return this.adapter;
        }
        // Returning null tells Gson to ask the next registered factory.
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.type.getName() + "+" + this.baseType.getName() + ",adapter=" + this.adapter + "]";
    }
}
