/*
 * Lazily creates one shared AppCache and hands it out. Calls lock on INSTANCE, so concurrent first
 * calls build it only once.
 */
package unnamed;

import android.content.Context;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE;
    public AppCache helper;

    public static AppCache getHelper(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.helper == null) {
                // Uses the application context when there is one, and falls back to the given
                // context if that is null.
                Context context2 = context.getApplicationContext();
                if (context2 != null) context = context2;
                INSTANCE.helper = new AppCache(24, context);
            }
            AppCache helper = INSTANCE.helper;
            return helper;
        }
    }
    static {
        SingletonHolder holder = new SingletonHolder();
        holder.helper = null;
        INSTANCE = holder;
    }
}
