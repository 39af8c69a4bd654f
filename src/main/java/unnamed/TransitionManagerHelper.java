/*
 * Starts a delayed transition on a view group, skipping a root that is already in PENDING_SCENES
 * or not yet laid out. Otherwise the root is recorded as pending and the given transition, or the
 * shared AutoTransition when null, is cloned. Each transition already running on that root gets B
 * called, and a TransitionAttachListener carrying the clone is hooked to the root's attach and
 * pre-draw events. Running transitions are kept per thread in a HashStore behind a weak reference.
 */
package unnamed;

import android.view.ViewGroup;

import com.garmerex.arc.hzd.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManagerHelper {
    public static final AutoTransition DEFAULT_TRANSITION = new AutoTransition();
    public static final ThreadLocal RUNNING_TRANSITIONS = new ThreadLocal();
    public static final ArrayList PENDING_SCENES = new ArrayList();

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        if (!PENDING_SCENES.contains(viewGroup)) {
            if (viewGroup.isLaidOut()) {
                PENDING_SCENES.add(viewGroup);
                if (transition == null) {
                    transition = DEFAULT_TRANSITION;
                }
                // The listener gets the clone, never the passed or default instance itself.
                transition = transition.clone();
                ArrayList arrayList = (ArrayList) getRunningTransitions().get(viewGroup);
                if (arrayList != null && arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((Transition) it.next()).B(viewGroup);
                    }
                }
                transition.i(viewGroup, true);
                Object tag = viewGroup.getTag(R.id.transition_current_scene);
                if (tag != null) {
                    throw new ClassCastException();
                }
                viewGroup.setTag(R.id.transition_current_scene, null);
                TransitionAttachListener transitionAttachListener = new TransitionAttachListener();
                transitionAttachListener.transition = transition;
                transitionAttachListener.sceneRoot = viewGroup;
                viewGroup.addOnAttachStateChangeListener(transitionAttachListener);
                // One listener object serves both the attach-state and pre-draw callbacks.
                viewGroup.getViewTreeObserver().addOnPreDrawListener(transitionAttachListener);
            }
        }
    }

    public static HashStore getRunningTransitions() {
        ThreadLocal threadLocal = RUNNING_TRANSITIONS;
        // When the store has been collected or was never set, a new one is made and stored for
        // this thread.
        WeakReference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null) {
            HashStore hashStore = (HashStore) weakReference.get();
            if (hashStore != null) {
                return hashStore;
            }
        }
        HashStore hashStore2 = new HashStore(0);
        threadLocal.set(new WeakReference(hashStore2));
        return hashStore2;
    }
}
