/*
 * Converts values to and from stored bytes, offers a default value, and reports unreadable input
 * as CorruptionException.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.FileInputStream;
import java.io.IOException;

public interface Serializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream input) throws CorruptionException;

    void writeTo(Object value, ByteSink sink) throws IOException;
}
