/*
 * Shared singleton NotCompleted state whose string form is "Active".
 */
package unnamed;

public final class ActiveState implements NotCompleted {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
