/*
 * Callback interface that receives a ListIterator to process.
 */
package unnamed;

import java.util.ListIterator;

public interface ListIteratorConsumer {
    void consume(ListIterator condition);
}
