/*
 * Builds one static EncoderRegistry when the class loads. It maps three classes to their encoder
 * singletons and passes WindowController.ENCODER and the constant 1 along with the maps.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeHandlers {

    public static final EncoderRegistry registry;

    static {
        HashMap registry2 = new HashMap();
        HashMap registry3 = new HashMap();
        MapEntryEncoder encoder = WindowController.ENCODER;
        {
            Class obj = TypeHandlers.class;
            registry2.put(obj, TypeHandlersEncoder.INSTANCE);
            // Removing each class from the second map keeps a class from sitting in both maps.
            registry3.remove(obj);
        }
        {
            Class obj = EncodableEntry.class;
            registry2.put(obj, EncodableEntryEncoder.INSTANCE);
            registry3.remove(obj);
        }
        {
            Class obj = EncodableRecord.class;
            registry2.put(obj, EncodableRecordEncoder.INSTANCE);
            registry3.remove(obj);
        }
        // Both maps are copied, so the registry does not share the local HashMaps.
        registry = new EncoderRegistry(new HashMap(registry2), new HashMap(registry3), encoder, 1);
    }

}
