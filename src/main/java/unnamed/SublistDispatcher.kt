/*
 * Forwards a fact entry to a FactCallback together with the entries of the shared list from the
 * last consumed position up to and including this entry, then moves that position past it. An
 * entry not found in the list gets an empty list and leaves the position unchanged.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.internal.Ref

class SublistDispatcher(val first: Ref.BooleanRef, val second: ArrayList<FactEntry>, val third: Ref.IntRef, val fourth: FactCallback, val fifth: Bundle?): Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = apply(value as FactEntry)

    fun apply(value: Any): Any? {
                val entry = value as FactEntry
                first.element = true
                val tags = second
                // With third at 2 and the entry at index 4, entries 2 through 4 are sent and third
                // becomes 5.
                val index = tags.indexOf(entry)
                val tagsToAdd = if (index != -1) {
                    val endIndex = index + 1
                    val list = tags.subList(third.element, endIndex)
                    third.element = endIndex
                    list
                } else {
                    emptyList()
                }
                fourth.dispatch(
                    entry.item,
                    fifth,
                    entry,
                    tagsToAdd
                )
                return Unit
            }
}
