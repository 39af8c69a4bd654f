/*
 * Declares one suspend call that maps a string and location state to a result.
 */
package unnamed

interface SuspendFetcher {
    suspend fun fetch(input: String, state: LocationState): Any?
}
