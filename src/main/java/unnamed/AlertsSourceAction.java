package unnamed;

import com.garmerex.alerts.v2.User;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A source of AlertsLiveData: kind 0 takes a new alert list, kind 1 a new user; both re-emit. */
public final class AlertsSourceAction implements Function1 {
    public final AlertsLiveData liveData;
    public final int kind;

    public AlertsSourceAction(AlertsLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            this.liveData.alerts = (List) value;
        } else {
            this.liveData.user = (User) value;
        }
        this.liveData.update();
        return Unit.INSTANCE;
    }
}
