/*
 * Caches one ParsingSchema per message class in a process-wide singleton. schemaFor returns a
 * cached schema when one exists. Otherwise it asks the factory's InfoFactory for the class's
 * SchemaInfo and builds either a message-set schema or a full schema. It publishes the result with
 * putIfAbsent, so callers racing on the same class all receive the first stored instance.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
    public final ConfiguredProvider schemaFactory = new ConfiguredProvider(1);

    public final ParsingSchema schemaFor(Class cls) {
        Charset charset = CharsetHolder.charset;
        // A null class is rejected with a NullPointerException naming messageType before the cache
        // is touched.
        if (cls == null) {
            throw new NullPointerException("messageType");
        }
        ConcurrentHashMap concurrentHashMap = this.schemaCache;
        ParsingSchema schema = (ParsingSchema) concurrentHashMap.get(cls);
        if (schema == null) {
            ConfiguredProvider provider = this.schemaFactory;
            FieldSchema defaultFieldSchema = com.google.android.gms.internal.measurement.V.a;
            com.google.android.gms.internal.measurement.Q.class.isAssignableFrom(cls);
            SchemaInfo info = ((InfoFactory) provider.delegate).infoFor(cls);
            ParsingSchema created;
            // Flag bit 2 selects the message-set form; otherwise a full schema is built.
            if ((info.flags & 2) == 2) {
                FieldSchema unknownFieldSchema = com.google.android.gms.internal.measurement.V.a;
                FieldSchema extensionSchema = ExtensionSupport.schema;
                com.google.android.gms.internal.measurement.O message = info.message;
                created = new com.google.android.gms.internal.measurement.U(unknownFieldSchema, message);
            } else {
                int instanceToken = InstanceFactories.token;
                int listToken = ListFieldHelpers.token;
                FieldSchema unknownFieldSchema = com.google.android.gms.internal.measurement.V.a;
                // The expression syntax() - 1 != 1 means syntax() != 2. Syntax 1 gives 0 != 1 and
                // passes ExtensionSupport.schema, while syntax 2 gives 1 and passes null.
                FieldSchema extensionSchema = info.syntax() - 1 != 1 ? ExtensionSupport.schema : null;
                int mapToken = MapFieldHelpers.token;
                created = com.google.android.gms.internal.measurement.T.u(info, unknownFieldSchema, extensionSchema);
            }
            // If another thread stored a schema for cls first, that one is returned and the newly
            // built one is dropped. This keeps exactly one shared instance per class.
            ParsingSchema existing = (ParsingSchema) concurrentHashMap.putIfAbsent(cls, created);
            if (existing != null) {
                return existing;
            }
            return created;
        }
        return schema;
    }
}
