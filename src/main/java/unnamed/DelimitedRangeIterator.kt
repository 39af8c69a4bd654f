/*
 * Splits source.input into the IntRanges between matches, asking source.getNextMatch for a (start,
 * length) pair from a search position, or null when no match is left. hasNext and next share
 * nextState: -1 means nothing computed yet, 1 means nextItem is ready and 0 means exhausted, and
 * computeNext fills it lazily. For example, "a,b" with a one-character match at 1 yields 0..0,
 * then 2..2, then ends.
 */
package unnamed

class DelimitedRangeIterator(val source: DelimitedSequence) : Iterator<IntRange>, BaseListener {
    var nextItem: IntRange? = null
    var nextState = -1
    /**
     * Clamping 0 into the range 0 to the length always gives 0, so splitting starts at the
     * beginning.
     */
    var startIndex: Int = 0.coerceIn(0, (source.input as CharSequence).length)
    var nextSearchIndex: Int = startIndex

    fun computeNext() {
        val input = source.input as CharSequence
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }
        // Once the search start passes the end, the last range runs from startIndex to the final
        // index and -1 marks that nothing follows.
        if (nextSearchIndex > input.length) {
            nextItem = IntRange(startIndex, input.lastIndex)
            nextSearchIndex = -1
        } else {
            val invoke = (source.getNextMatch as Callback3).invoke(input, nextSearchIndex) as Pair<*, *>?
            when {
                invoke == null -> {
                    nextItem = IntRange(startIndex, input.lastIndex)
                    nextSearchIndex = -1
                }
                else -> {
                    val index = (invoke.first as Number).toInt()
                    val length = (invoke.second as Number).toInt()
                    nextItem = startIndex until index
                    startIndex = index + length
                    // An empty match would be found again at the same place, so the search moves
                    // one further; a zero-length match at 4 sets startIndex 4 and searches from 5.
                    nextSearchIndex = startIndex + if (length == 0) 1 else 0
                }
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            computeNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            computeNext()
        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }
}
