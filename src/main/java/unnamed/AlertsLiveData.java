package unnamed;

import androidx.lifecycle.MediatorLiveData;

import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.lib.models.UserAlertData;

import java.util.List;

import kotlin.Pair;

/**
 * The cached user and the fetched alerts, emitted together as Pair(user, alerts) whenever either
 * source changes (AlertsSourceAction). Nothing is emitted while there is no user.
 */
public final class AlertsLiveData extends MediatorLiveData<Pair<User, List<UserAlertData>>> {
    public User user;
    public List<UserAlertData> alerts;

    public final void update() {
        if (this.user != null && this.alerts != null) {
            setValue(new Pair<>(this.user, this.alerts));
        }
    }
}
