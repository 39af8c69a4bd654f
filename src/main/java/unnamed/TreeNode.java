/*
 * Entry node for a linked tree map: parent, left and right link a tree, while next and prev thread
 * nodes into a circular doubly linked list anchored at a sentinel. The one-argument constructor
 * builds that sentinel with a null key and both links on itself; the five-argument constructor
 * creates a node with height 1 and splices it between the given prev and next. Equality and
 * hashing follow the Map.Entry contract, combining key and value.
 */
package unnamed;

import java.util.Map;

public final class TreeNode implements Map.Entry {
    public final Object key;
    public final boolean allowNullValues;
    public Object value;
    public TreeNode parent, left, right, next, prev;
    public int height;

    public TreeNode(boolean allowNullValues, TreeNode parent, Object key,
             TreeNode next, TreeNode prev) {
        this.parent = parent;
        this.key = key;
        this.allowNullValues = allowNullValues;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // prev and next must be non-null neighbours; with a lone sentinel S as both, S.next and
        // S.prev become this node, forming the ring S, node, S.
        prev.next = this;
        next.prev = this;
    }

    public TreeNode(boolean allowNullValues) {
        this.key = null;
        this.allowNullValues = allowNullValues;
        this.next = this.prev = this;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            if (key == null ? e.getKey() == null : key.equals(e.getKey())) {
                if (value == null ? e.getValue() == null : value.equals(e.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (key == null ? 0 : key.hashCode()) ^
                (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return key + "=" + value;
    }

}
