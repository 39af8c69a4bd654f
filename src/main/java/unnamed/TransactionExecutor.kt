/*
 * Closeable runner for a callback in a read-only or writable transaction.
 */
package unnamed

interface TransactionExecutor : AutoCloseable {
	suspend fun runInTransaction(isReadOnly: Boolean, callback: Callback3): Any?
}
