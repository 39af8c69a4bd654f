/*
 * Reads and writes the tasks table through Room. The two Flow queries re-run whenever "tasks" is
 * invalidated. Suspend calls go through performSuspending, which takes read-only and transaction
 * flags. Every read maps its rows through readTasks.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

class TaskRepository(val database: RoomDatabase) {
	val tracker = EntityAdapter(3)

	fun getTasksByIds(ids: List<Int>): Flow<List<TaskCompletion>> {
		val query = buildString {
			append("SELECT * FROM tasks WHERE id in (")
			// Adds one placeholder per id, so three ids give "id in (?,?,?)". An empty list leaves
			// the parentheses empty.
			appendPlaceholders(this, ids.size)
			// Only rows whose state is 1 are returned, even when their id matches.
			append(") AND state = 1")
		}

		return createFlow(database, false, arrayOf("tasks")) { connection ->
			connection.prepare(query).use { statement ->
				ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
				readTasks(statement)
			}
		}
	}

	/** Every stored row of one checklist's tasks, emitted again whenever the tasks table changes. */
	fun observeTasksForChecklist(checklistId: Int): Flow<List<TaskCompletion>> =
		createFlow(database, false, arrayOf("tasks")) { connection ->
			connection.prepare("SELECT * FROM tasks WHERE checklist = ?").use { it.bindLong(1, checklistId.toLong()); readTasks(it) }
		}

	suspend fun getAllCompletions(): List<TaskCompletion> =
		performSuspending(database, true, false) { connection -> connection.prepare("SELECT * FROM tasks").use { readTasks(it) } }

	suspend fun addCompletions(completions: List<TaskCompletion>) =
		performSuspending(database, false, true) { tracker.insert(it, completions) }

	suspend fun performInTransaction(completion: TaskCompletion) {
		performSuspending(
			database,
			false,
			true,
			CallbackDispatcher(28, this, completion)
		)
	}

	private fun readTasks(statement: SQLiteStatement): List<TaskCompletion> {
		// Column indexes are resolved once per statement, before stepping. A missing column throws
		// instead of reading the wrong field.
		val idColumn = getColumnIndexOrThrow(statement, "id")
		val stateColumn = getColumnIndexOrThrow(statement, "state")
		val checklistColumn = getColumnIndexOrThrow(statement, "checklist")
		val completedAtColumn = getColumnIndexOrThrow(statement, "completed_at")
		val tasks = ArrayList<TaskCompletion>()
		while (statement.step()) {
			// Arguments go in the order id, checklist, completed, completedAt. Any non-zero state
			// counts as true, and a NULL completed_at becomes null.
			tasks.add(TaskCompletion(statement.getInt(idColumn), statement.getInt(checklistColumn), statement.getLong(stateColumn) != 0L,
				if (statement.isNull(completedAtColumn)) null else statement.getLong(completedAtColumn)))
		}
		return tasks
	}
}
