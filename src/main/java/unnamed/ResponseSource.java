/*
 * Closeable abstraction whose subclasses supply getMetadata and getBufferedSource.
 */
package unnamed;

import java.io.Closeable;

public abstract class ResponseSource implements Closeable {
    public abstract BufferedSource getMetadata();

    public abstract MutableStateFlows getBufferedSource();
}
