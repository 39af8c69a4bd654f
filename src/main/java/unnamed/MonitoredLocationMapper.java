/*
 * Maps a MonitoredLocation to replacement when it matches target and returns it unchanged
 * otherwise: mode 0 compares getIdentifier values, every other mode compares getId values.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.garmerex.alerts.v2.MonitoredLocation;

public final class MonitoredLocationMapper implements Function1 {
    public final MonitoredLocation target;
    public final MonitoredLocation replacement;
    public final int mode;

    public MonitoredLocationMapper(MonitoredLocation location, MonitoredLocation monitoredLocation, int n) {
        this.mode = n;
        this.target = location;
        this.replacement = monitoredLocation;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        MonitoredLocation obj = (MonitoredLocation)o;
        switch(mode){
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                // Example with mode 1: if target has id 7, an element with id 7 becomes
                // replacement and one with id 8 passes through; areEqual also treats two null ids
                // as equal.
                return Intrinsics.areEqual(obj.getId(), this.target.getId()) ? this.replacement : obj;
            
            case 0:
                Intrinsics.checkNotNullParameter(obj, "it");
                return Intrinsics.areEqual(obj.getIdentifier(), this.target.getIdentifier()) ? this.replacement : obj;
        }
    }
}
