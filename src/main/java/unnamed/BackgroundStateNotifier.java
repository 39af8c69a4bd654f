/*
 * Passes a foreground/background change to every registered app instance that has automatic
 * management enabled. For each such instance it walks that instance's background listeners, and on
 * a move to the foreground it asks each holder's target scheduler to run its pending work if the
 * user is unlocked.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundStateListener {
    public static final AtomicReference instanceRef = new AtomicReference();

    @Override
    public final void onStateChanged(boolean background) {
        synchronized (AppInstance.LOCK) {
            // Copies the instances while holding the shared lock, so iteration works on a fixed
            // snapshot even if the map changes later.
            ArrayList arrayList = new ArrayList(AppInstance.INSTANCES.values());
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                AppInstance app = (AppInstance) obj;
                if (app.autoManagementEnabled.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    for (ServiceHolder holder : (CopyOnWriteArrayList<ServiceHolder>) app.backgroundListeners) {
                        AppInstance target = holder.target;
                        // Only a move to the foreground does work per holder; a move to the
                        // background just logs for each enabled instance.
                        if (!background) {
                            UserUnlockedTaskScheduler userUnlockedTaskScheduler = (UserUnlockedTaskScheduler) target.schedulerProvider.get();
                            userUnlockedTaskScheduler.notifyIfUserUnlocked();
                        }
                    }
                }
            }
        }
    }
}
