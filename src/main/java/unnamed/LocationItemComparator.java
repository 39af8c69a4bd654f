package unnamed;

import java.util.Comparator;

/**
 * Order of the locations of an alert (AlertLocationModel): the live location first, then by name.
 * kind only tells the call sites apart.
 */
public final class LocationItemComparator implements Comparator<AlertLocationModel> {
    public final int kind;

    public LocationItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(AlertLocationModel a, AlertLocationModel b) {
        int live = Boolean.compare(b.isLiveLocation, a.isLiveLocation);
        return live != 0 ? live : kotlin.comparisons.ComparisonsKt.compareValues(a.title, b.title);
    }
}
