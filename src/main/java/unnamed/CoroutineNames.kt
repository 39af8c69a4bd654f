/*
 * Holds the UNSET constant, which is 0. The init block runs once, when the object is initialized.
 * Each class-name lookup is wrapped in runCatching, so a failed lookup falls back to a fixed name
 * string.
 */
package unnamed

object CoroutineNames {
	const val UNSET = 0

	init {
		val e = Exception()
		val s =
			"_COROUTINE." + ContentArgsBuilder::class.java.simpleName
		val element = e.stackTrace[0]
		StackTraceElement(
			s,
			"_",
			element.fileName,
			element.lineNumber
		)

		val baseContinuationImplClass = runCatching {
			Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
		}.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
		val stackTraceRecoveryClass = runCatching {
			CoroutineNames::class.java.canonicalName
		}.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
	}
}
