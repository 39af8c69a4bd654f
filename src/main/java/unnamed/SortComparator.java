package unnamed;

import com.garmerex.arc.hzd.lib.models.UserAlertData;

import java.util.Comparator;

/**
 * Numbered orderings. 14: EOC service types by name, as a facility's services are sorted. 21: the
 * user's alerts, newest (effective time) first, undated last.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 14:
                return ((ServiceType) a).getName().compareTo(((ServiceType) b).getName());
            case 21: {
                String first = ((UserAlertData) a).getAlert().getTimestamps().getEffective();
                String second = ((UserAlertData) b).getAlert().getTimestamps().getEffective();
                if (first == null || second == null) return first == null ? (second == null ? 0 : 1) : -1;
                // ISO-8601 times of one format order as text.
                return second.compareTo(first);
            }
            default:
                throw new IllegalArgumentException("No ordering " + kind);
        }
    }
}
