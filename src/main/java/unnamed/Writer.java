/*
 * Declares a single operation that writes an int value to an EncodedOutput.
 */
package unnamed;

import java.io.IOException;

public interface Writer {
   void write(EncodedOutput output, int value) throws IOException;
}
