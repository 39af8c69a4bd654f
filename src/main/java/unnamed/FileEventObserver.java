/*
 * Watches one path for the single event mask set in the constructor and passes each event's path
 * string to every Function1 in listeners, in list order.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.os.FileObserver;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileEventObserver extends FileObserver {

    /**
     * A copy-on-write list lets listeners change while onEvent iterates on the observer's thread,
     * without ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;

    public static final Object LOCK = new Object();

    public static final LinkedHashMap observers = new LinkedHashMap();

    // 128 is FileObserver.MOVED_TO
    public FileEventObserver(String str) {
        super(str, 128);

        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public final void onEvent(int i, String str) {
        // The iterator walks a snapshot, and FileObserver may pass a null path in str.
        Iterator listener = this.listeners.iterator();

        while (listener.hasNext()) {
            ((Function1) listener.next()).invoke(str);
        }
    }

}
