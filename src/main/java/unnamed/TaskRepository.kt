package unnamed

import androidx.room.util.a as RoomUtil

class TaskRepository(val database: androidx.room.d) {
	val tracker = AlertDao(3)

	/**
	 * One placeholder is written per id, and the ids are bound as arguments. Only rows with state
	 * 1 are returned.
	 */
	fun getTasksByIds(ids: List<String?>): TransactionWrapper {
		val query = buildString {
			append("SELECT * FROM tasks WHERE id in (")
			ContentArgsBuilder.appendPlaceholders(ids.size, this)
			append(") AND state = 1")
		}

		// "tasks" is the table observed by the returned flow.
		return RoomFlows.createFlow(
			database,
			arrayOf("tasks"),
			ZoneQueryBlock(2, query, ids)
		)
	}

	suspend fun performInTransaction(x: TransactionBody) {
		RoomUtil.c(
			CallbackDispatcher(28, this, x),
			database,
			false,
			true
		)
	}
}
