/*
 * An ErrorState has no fields, so every instance equals every other. Item and content comparisons
 * both reduce to an instanceof check, and the hash is a fixed constant.
 */
package unnamed;

public final class ErrorState extends ComparableItem {

    @Override
    public final boolean isContentSame(DiffableState diffableState) {
        // The cast throws ClassCastException if the other state is not a ComparableItem.
        return equals((ComparableItem) diffableState);
    }

    @Override
    public final boolean isItemSame(DiffableState diffableState) {
        return ((ComparableItem) diffableState) instanceof ErrorState;
    }

    @Override
    public final boolean compareWith(ComparableItem comparableItem) {
        return equals(comparableItem);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ErrorState;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, because all ErrorState instances are
        // equal.
        return 369028271;
    }

    @Override
    public final String toString() {
        return "ErrorState(titleLocalisationString=MAP_TAB_NO_SHELTERS_TITLE, subtitleLocalisationString=MAP_TAB_NO_SHELTERS_MESSAGE)";
    }
}
