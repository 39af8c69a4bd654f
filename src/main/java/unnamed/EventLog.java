/*
 * Bare holder for an item list, a capacity of five, and start and end offsets.
 */
package unnamed;

import java.util.ArrayList;

public final class EventLog {
    public final ArrayList items = new ArrayList();
    public final int capacity = 5;
    public long startOffset = 0;
    public long endOffset = 0;
}
