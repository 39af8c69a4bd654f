/*
 * Callback invoked with a FactEntry: it sets two shared Ref.BooleanRef flags to true, then hands
 * the entry, the forceShow value and the CallbackList to a FactCallback, and returns UnitResult.
 * Because the flags are reference holders, whoever created them sees both set after the call.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * Library-internal members moved verbatim out of AlertLoadCallback (its kind 1, a copied library
 * callback); left out of the build.
 */
class AlertLoadCallbackLibraryCopy {
    private val kind: Int
    private val activity: Any?
    private val second: Any?
    private val third: Any?
    private val forceShow: Boolean
    private val locations: Any?

    fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val firstFlag = activity as Ref.BooleanRef
                val secondFlag = second as Ref.BooleanRef
                val factCallback = third as FactCallback
                val callbacks = locations as CallbackList
                val entry = value as FactEntry

                // Both flags turn true before handle runs, so code reached from handle already
                // sees them set.
                firstFlag.element = true
                secondFlag.element = true
                factCallback.handle(entry, forceShow, callbacks)
            }
        }
        return UnitResult
    }

    constructor(
        activity: Ref.BooleanRef,
        second: Ref.BooleanRef,
        third: FactCallback,
        forceShow: Boolean,
        locations: CallbackList,
    ) {
        kind = 1
        this.activity = activity
        this.second = second
        this.third = third
        this.forceShow = forceShow
        this.locations = locations
    }
}
