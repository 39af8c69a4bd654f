/*
 * Dispatches on the type fixed at construction: invoke casts its argument to what the case
 * expects, returns that case's result, and throws IllegalArgumentException for any other type.
 * Cases 6 and 18 narrow a value to a subtype or null. Case 12 turns a DataStore corruption into a
 * logged warning and an empty session config. Cases 13 and 16 build JSON options and a descriptor,
 * and 17 and 19 render entries and nodes as text. Nothing is kept between calls, since the type is
 * the only field.
 */
package unnamed;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Library-internal cases of SwitchFunction2 (coroutines context key cast, Firebase sessions
 * DataStore corruption handler, kotlinx.serialization JSON descriptor and printing), moved here
 * verbatim with their case numbers. Nothing in the app creates SwitchFunction2 with these kinds;
 * this file is left out of the build.
 */
final class SwitchFunction2LibraryCopy {
    public final int type;

    SwitchFunction2LibraryCopy(int i) {
        this.type = i;
    }

    public final Object invoke(Object obj) {
        Object invoke;
        switch (this.type) {
            case 6:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                // Yields the context itself only when it is a SecureBase, else null, so callers
                // get a typed value or nothing instead of a ClassCastException.
                invoke = coroutineContext instanceof SecureBase ? (SecureBase) coroutineContext : null;
                break;
            case 12:
                CorruptionException corruptionException = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(corruptionException, "ex");
                // The exception is logged at warning level and not rethrown; EMPTY_SESSION_CONFIG
                // is returned as the result in its place.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException);
                invoke = ValueAdapter.EMPTY_SESSION_CONFIG;
                break;
            case 13:
                Intrinsics.checkNotNullParameter((InitializerScope) obj, "$this$initializer");
                invoke = new JsonOptions();
                break;
            case 16:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                // Registers five elements in this order: JsonPrimitive, JsonNull, JsonLiteral,
                // JsonObject, JsonArray. Each ElementBuilder gets its own number and is wrapped in
                // an ElementLambda before being handed over.
                ElementBuilder primitiveElement = new ElementBuilder(9);
                DescriptorBuilder.element(descriptorBuilder, "JsonPrimitive", new ElementLambda(primitiveElement));
                ElementBuilder nullElement = new ElementBuilder(10);
                DescriptorBuilder.element(descriptorBuilder, "JsonNull", new ElementLambda(nullElement));
                ElementBuilder literalElement = new ElementBuilder(11);
                DescriptorBuilder.element(descriptorBuilder, "JsonLiteral", new ElementLambda(literalElement));
                ElementBuilder objectElement = new ElementBuilder(12);
                DescriptorBuilder.element(descriptorBuilder, "JsonObject", new ElementLambda(objectElement));
                ElementBuilder arrayElement = new ElementBuilder(13);
                DescriptorBuilder.element(descriptorBuilder, "JsonArray", new ElementLambda(arrayElement));
                invoke = Unit.INSTANCE;
                break;
            case 17:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                ValueData value = (ValueData) entry.getValue();
                // Writes the key through appendQuoted, then a colon, then the value's string form;
                // for key k and value v the result is the appendQuoted form of k followed by ":v".
                StringBuilder builder = new StringBuilder();
                FunctionsJvmKt.appendQuoted(key, builder);
                builder.append(':');
                builder.append(value);
                String entryString = builder.toString();
                Intrinsics.checkNotNullExpressionValue(entryString, "toString(...)");
                invoke = entryString;
                break;
            case 18:
                KeyValueNode keyValueNode = (KeyValueNode) obj;
                Intrinsics.checkNotNullParameter(keyValueNode, "it");
                // The parent is returned only when it is itself a KeyValueNode; any other parent,
                // null included, gives null.
                invoke = keyValueNode.parent;
                if (!(invoke instanceof KeyValueNode)) {
                    invoke = null;
                    break;
                }
                break;
            case 19:
                KeyValueNode node = (KeyValueNode) obj;
                Intrinsics.checkNotNullParameter(node, "it");
                StringBuilder text = new StringBuilder();
                text.append(node.key);
                text.append("=");
                // Gives key=value; a node with key "a" and value 1 gives "a=1".
                invoke = ((Object) text) + node.value;
                break;
            default:
                // Any type without a case has no result.
                throw new IllegalArgumentException();
        }
        return invoke;
    }
}
