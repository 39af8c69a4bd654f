/*
 * Updates an alerts view model with either a new item list (index 0) or a new user (any other
 * index), storing it and publishing the user paired with the items. A pair is published only when
 * a user is present, so list updates wait until a user is known.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import com.garmerex.alerts.v2.User;

import java.util.List;

import kotlin.Pair;

public final class UserListener implements Function1 {
    public final int index;
    public final AlertsViewModel owner;

    public UserListener(AlertsViewModel alertsViewModel, int i) {
        this.index = i;
        this.owner = alertsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                List list = (List) obj;
                // The list must be non-null, whereas a null user is stored but publishes nothing.
                RuntimeSupport.checkNotNull(list);
                AlertsViewModel alertsViewModel = this.owner;
                alertsViewModel.items = list;
                User user = alertsViewModel.user;
                if (user != null) {
                    alertsViewModel.publish(new Pair<>(user, list));
                }
                return UnitResult.INSTANCE;
            default:
                User user2 = (User) obj;
                AlertsViewModel alertsViewModel2 = this.owner;
                alertsViewModel2.user = user2;
                if (user2 != null) {
                    List list2 = alertsViewModel2.items;
                    alertsViewModel2.publish(new Pair<>(user2, list2));
                }
                return UnitResult.INSTANCE;
        }
    }
}
