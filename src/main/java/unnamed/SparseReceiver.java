/*
 * Abstract BroadcastReceiver base with a static SparseArray of receivers shared by all subclasses
 * and an int id counter starting at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class SparseReceiver extends BroadcastReceiver {
    public static final SparseArray receivers;
    public static int nextId;

    static {
        receivers = new SparseArray();
        nextId = 1;
    }
}
