package unnamed;

import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData;

import android.content.Context;
import com.garmerex.alerts.v2.MonitoredLocation;
import java.text.Collator;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Selectors and comparators of the alert lists.
 * 0: selector, false for the given location (target), so it sorts first.
 * 1: comparator by the selector (target).
 * 2: then newer alerts first, after the comparator (target).
 * 3: then by alert id, after the comparator (target).
 * 7: monitored locations by name, in the app language's order (target: Context).
 */
public final class IndexedFunction implements Function1, Comparator {
    public final int kind;
    public final Object target;

    public IndexedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object item) {
        return !Intrinsics.areEqual(item, target);
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 7) {
            Collator collator = Collator.getInstance(Strings.getLocale((Context) target));
            return collator.compare(String.valueOf(((MonitoredLocation) a).getName()), String.valueOf(((MonitoredLocation) b).getName()));
        }
        if (kind == 1) {
            Function1 selector = (Function1) target;
            return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
        }
        int previous = ((Comparator) target).compare(a, b);
        if (previous != 0) {
            return previous;
        }
        AlertCardViewData first = (AlertCardViewData) a;
        AlertCardViewData second = (AlertCardViewData) b;
        if (kind == 2) {
            return ComparisonsKt.compareValues(issued(second), issued(first));
        }
        return ComparisonsKt.compareValues(first.getAlert().getId(), second.getAlert().getId());
    }

    private static String issued(AlertCardViewData card) {
        String scraped = card.getAlert().getTimestamps().getScraped();
        return scraped != null ? scraped : card.getAlert().getTimestamps().getUpdated();
    }
}
