/*
 * Suspending activity check, plus running a callback under a given transaction type.
 */
package unnamed

import androidx.room.Transactor.SQLiteTransactionType

interface SuspendingTransactor : SuspendFetcher {
	suspend fun isActive(): Boolean?

	suspend fun runTransaction(type: SQLiteTransactionType, callback: Callback3): Any?
}
