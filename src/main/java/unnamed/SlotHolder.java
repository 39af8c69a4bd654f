/*
 * Pairs a fixed slot number with a value that can be set later.
 */
package unnamed;

public final class SlotHolder {

    public final int slot;

    public Object value;

    public SlotHolder(int i) {
        this.slot = i;
    }
}
