/*
 * Removes one back callback from the dispatcher's b collection; if the dispatcher's c holds that
 * same callback, calls onBackCancelled and sets c to null, then detaches this handle from the
 * callback and invokes and clears its reference function at most once.
 */
package unnamed

class BackCallbackCancellable(
    val dispatcher: androidx.activity.a,
    val onBackPressedCallback: BackCallbackHandler
): Cancellable3 {
    override fun cancel() {
        val onBackPressedCallbacks = dispatcher.b
        onBackPressedCallbacks.remove(onBackPressedCallback)
        if (dispatcher.c == onBackPressedCallback) {
            onBackPressedCallback.onBackCancelled()
            dispatcher.c = null
        }
        onBackPressedCallback.cancellables.remove(this)
        val reference = onBackPressedCallback.reference
        if (reference != null) {
            reference()
        }
        onBackPressedCallback.reference = null
    }
}
