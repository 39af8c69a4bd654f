/*
 * Encodes an object into an ObjectEncoderContext, with the behaviour chosen by the kind set at
 * construction.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;
    
    public MapEntryEncoder(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Kind 1 writes a map entry as its key and value; every other kind has no encoder.
        switch (this.kind) {
            default: {
                // The message names o's canonical class, so o must be non-null here.
                throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            }
            case 1: {
                // Kind 1 requires o to be a Map.Entry and o2 an ObjectEncoderContext; other types
                // fail with ClassCastException. The key is added before the value.
                final Map.Entry entry = (Map.Entry)o;
                final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)o2;
                objectEncoderContext.add(EncodingDescriptors.MAP_KEY, entry.getKey());
                objectEncoderContext.add(EncodingDescriptors.MAP_VALUE, entry.getValue());
                return;
            }
            case 0: {
                throw new EncodingException("Couldn't find encoder for type " + o.getClass().getCanonicalName());
            }
        }
    }
}
