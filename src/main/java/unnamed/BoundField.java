/*
 * Holds one reflected field's serialization settings and writes that field's value as a named JSON
 * member. writeField reads the value through the getter when one is set, or straight from the
 * field otherwise, then writes serializedName followed by the value encoded by typeAdapter.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    public final Method getter;
    public final ValueAdapter typeAdapter;
    public final ValueAdapter deserializeAdapter;
    public final boolean serialized;
    public final boolean deserialized;
    public final String serializedName;
    public final Field field;
    public final String fieldName;

    /**
     * fieldName is read from the field here, so field must be non-null even when a getter is
     * supplied.
     */
    public BoundField(String serializedName, Field field, Method getter, ValueAdapter typeAdapter, ValueAdapter deserializeAdapter, boolean serialized, boolean deserialized) {
        this.getter = getter;
        this.typeAdapter = typeAdapter;
        this.deserializeAdapter = deserializeAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.serializedName = serializedName;
        this.field = field;
        this.fieldName = field.getName();
    }

    public final void writeField(JsonOutput jsonWriter, Object obj) throws IllegalAccessException {
        Object invoke;
        Method method = this.getter;
        if (method != null) {
            try {
                // A null argument array means a no-argument call, so the getter runs on obj
                // itself.
                invoke = method.invoke(obj, null);
            } catch (InvocationTargetException e) {
                // An exception thrown inside the accessor is unwrapped and rethrown as a JSON I/O
                // error that names the accessor, with the original cause attached.
                String description = AccessorDescriptions.describe(method, false);
                throw new JsonIOException(TextUtil.concat("Accessor ", description, " threw exception"), e.getCause());
            }
        } else {
            // Direct field access may throw IllegalAccessException, which passes to the caller as
            // declared.
            invoke = this.field.get(obj);
        }
        // A value referring to its own owner is skipped
        if (invoke == obj) {
            return;
        }
        // The name is written only after the skip check, so the writer gets either a complete name
        // and value pair or nothing.
        jsonWriter.name(this.serializedName);
        this.typeAdapter.write(jsonWriter, invoke);
    }
}
