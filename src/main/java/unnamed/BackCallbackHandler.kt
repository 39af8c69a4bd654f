/*
 * Handles a cancelled predictive back gesture, choosing its behavior by the integer kind that each
 * constructor stores next to an untyped delegate. Only kind 0 does any work: it treats the
 * delegate as a FragmentManager2 and winds back that manager's in-progress transitioning
 * operation. Any other kind, including the 2 set by the owner constructor, leaves onBackCancelled
 * without effect.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Back navigation callback; [kind] selects how a cancelled back gesture is handled.
 */
internal class BackCallbackHandler(private var enabled: Boolean) {

    /**
     * Starts disabled; with kind 0 the delegate must be a FragmentManager2, or the cast in
     * onBackCancelled throws ClassCastException.
     */
    constructor(kind: Int, delegate: Any?) : this(false) {
        this.kind = kind
        this.delegate = delegate
    }
    /**
     * Starts enabled with kind 2, which falls into the empty branch of onBackCancelled.
     */
    constructor(owner: BackCallbackOwner) : this(true) {
        this.kind = 2
        this.delegate = owner
    }

    val cancellables: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList()
    /**
     * Picks the branch in onBackCancelled; only the value 0 has behavior.
     */
    private var kind: Int = 0
    private var delegate: Any? = null
    var reference: (() -> Unit)? = null

    fun clear() {
    }

    fun onBackCancelled() {
        when (kind) {
            0 -> { // FragmentManager onBackCancelled
                val fragmentManager = delegate as FragmentManager2
                if (FragmentManager2.isLoggingEnabled(Log.DEBUG)) {
                    Log.d(
                        "FragmentManager",
                        "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager $fragmentManager"
                    )
                }
                if (FragmentManager2.isLoggingEnabled(Log.DEBUG)) {
                    Log.d(
                        "FragmentManager",
                        "cancelBackStackTransition for transition ${fragmentManager.transitioningOp}"
                    )
                }
                val transitioningOp = fragmentManager.transitioningOp
                if (transitioningOp != null) {
                    // The callbacks already on the op run with committed set to false; the cancel
                    // notifier is appended only afterwards, so it is not among them.
                    transitioningOp.committed = false
                    transitioningOp.runCommitCallbacks()
                    val op = fragmentManager.transitioningOp
                    val cancelCallback = Runnable { fragmentManager.dispatchBackStackChangeCancelled() }
                    if (op.commitCallbacks == null) {
                        op.commitCallbacks = ArrayList()
                    }
                    op.commitCallbacks.add(cancelCallback)
                    fragmentManager.transitioningOp.commit()
                    // The flag is true only while the pending actions and transactions run, and it
                    // is cleared before the op is dropped.
                    fragmentManager.handlingTransitioningOp = true
                    fragmentManager.execPendingActions(true)
                    fragmentManager.completePendingTransactions()
                    fragmentManager.handlingTransitioningOp = false
                    // Once this is null, a repeated cancel does nothing until a new transitioning
                    // op is set.
                    fragmentManager.transitioningOp = null
                }
            }
            else -> {
            }
        }
    }
}
