/*
 * Holds the system NotificationManager fetched from a Context when the helper is built.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {

    public final NotificationManager notificationManager;

    static {
        new HashSet<>();
    }

    public NotificationHelper(Context context) {
        // "notification" is the value of Context.NOTIFICATION_SERVICE, and the cast expects a
        // NotificationManager.
        Object systemService = context.getSystemService("notification");

        this.notificationManager = (NotificationManager) systemService;
    }

}
