package unnamed

import java.util.NoSuchElementException

class GeneratorIterator(val generator: DelimitedSequence) :
	Iterator<Any> {
	var nextValue: Any? = null

	// -2 before the first value, -1 when the next value is unknown, 0 when done, 1 when a value is ready
	var state = -2

	/**
	 * The first call uses initial. Later calls pass the previous value to step. A null result ends
	 * the sequence.
	 */
	fun computeNext() {
		this.nextValue = if (this.state == -2) {
			(generator.initial as Function0<Any?>).invoke()
		} else {
			(generator.step as Function1<Any?, Any?>).invoke(nextValue!!)
		}

		this.state = if (nextValue == null) 0 else 1
	}

	override fun hasNext(): Boolean {
		if (this.state < 0) {
			computeNext()
		}
		return this.state == 1
	}

	override operator fun next(): Any {
		if (this.state < 0) {
			computeNext()
		}
		if (this.state == 0) throw NoSuchElementException()
		val result: Any = this.nextValue!!
		// nextValue is kept after being returned because step needs it to compute the following
		// value.
		this.state = -1
		return result
	}
}
