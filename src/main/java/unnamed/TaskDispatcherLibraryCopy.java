/*
 * Builds a view-lifecycle observer for a fragment's back-stack entry once the fragment has a
 * lifecycle owner, unless an operation for that fragment's tag is still pending. The constructor
 * stores three references and a variant number. apply receives the owner, handles only variant 0
 * and returns Unit in every case.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Library-internal variant that the decompiler merged into TaskDispatcher (the navigation
 * fragment navigator's view-lifecycle observer); kept verbatim here, out of the build (see README).
 */
public final class TaskDispatcherLibraryCopy {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskDispatcherLibraryCopy(Object object, Object object2, Object object3, int n) {
        this.variant = n;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    public final Object apply(Object object) {
            Unit unit = Unit.INSTANCE;
            switch (this.variant) {
                case 0: {
                    GraphicsStream graphicsStream = (GraphicsStream) this.first;
                    HostFragment fragment = (HostFragment) this.second;
                    BackStackEntry backStackEntry = (BackStackEntry) this.third;
                    LifecycleHolder owner = (LifecycleHolder) object;
                    boolean bl = false;
                    // The fragment counts as pending when the first element of any pending
                    // operation pair equals the fragment's tag. The scan stops at the first match.
                    ArrayList arrayList = graphicsStream.pendingOperations;
                    if (arrayList == null || !arrayList.isEmpty()) {
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            if (Intrinsics.areEqual(((Pair) arrayList.get(i)).getFirst(), fragment.tag)) {
                                bl = true;
                                break;
                            }
                        }
                    }
                    // A null owner, or a pending operation, means no observer is added. The view
                    // lifecycle owner is initialized before its registry is read, and the observer
                    // is added only once that registry's state is at least CREATED.
                    if (owner != null && !bl) {
                        ViewLifecycleHolder viewLifecycleOwner = fragment.getViewLifecycleOwner();
                        viewLifecycleOwner.initialize();
                        LifecycleStateRegistry registry = viewLifecycleOwner.registry;
                        if (registry.state.compareTo(Lifecycle.State.CREATED) >= 0) {
                            registry.addObserver((StateObserver) graphicsStream.viewObserverFactory.apply(backStackEntry));
                        }
                    }
                    return unit;
                }
            }
            return unit;
    }
}
