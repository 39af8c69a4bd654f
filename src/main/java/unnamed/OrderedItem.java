/*
 * Sortable pair of an order and an index, compared by order first and by index to break ties.
 */
package unnamed;

public final class OrderedItem implements Comparable {

    public int index;

    public int order;

    @Override
    public final int compareTo(Object other) {
        OrderedItem orderedItem = (OrderedItem) other;
        int thisOrder = this.order;
        int otherOrder = orderedItem.order;
        // For example, order 2 with index 5 against order 2 with index 3 gives 2, so the first
        // item sorts after the second.
        return thisOrder != otherOrder ? thisOrder - otherOrder : this.index - orderedItem.index;
    }

    @Override
    public final String toString() {
        return "Order{order=" + this.order + ", index=" + this.index + "}";
    }

}
