package unnamed

import android.util.Log
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.sessions.EventType
import com.google.gson.internal.LinkedTreeMap
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Library-internal members of SwitchDispatcher (Firebase component factories and event encoders,
 * gson's container constructors, a completed Task continuation), moved here verbatim. Nothing in
 * the app creates SwitchDispatcher with these kinds; this file is left out of the build.
 */
class SwitchDispatcherLibraryCopy(val kind: Int) :
    ComponentRegistrarKeeper, ObjectFactory, PayloadTransformer, ResultContinuation {
    /**
     * The token is ignored; this always yields kind 25.
     */
    constructor(token: DispatcherToken) : this(25)

    override fun apply(value: Any) = when (kind) {
        // Both branches produce UTF-8 bytes; a value of the wrong type throws ClassCastException.
        16 -> ReportPayloadEncoding.encoder.encode(value as ReportPayload).toByteArray(Charset.forName("UTF-8"))
        else -> SessionEventEncoding.encoder.encode(value as SessionEvent).also { Log.d("FirebaseSessions", "Session Event Type: ${EventType.SESSION_START.name}") }.toByteArray()
    }

    /**
     * Kinds 1 to 8 choose the container; any other kind gives an ArrayDeque. The concurrent ones
     * reject nulls; the sorted ones need comparable keys.
     */
    override fun createContainer(): Any = when (kind) {
        1 -> LinkedTreeMap<Any?, Any?>()
        2 -> LinkedHashMap<Any?, Any?>()
        3 -> TreeMap<Any?, Any?>()
        4 -> ConcurrentHashMap<Any?, Any?>()
        5 -> ConcurrentSkipListMap<Any?, Any?>()
        6 -> ArrayList<Any?>()
        7 -> LinkedHashSet<Any?>()
        8 -> TreeSet<Any?>()
        else -> ArrayDeque<Any?>()
    }

    override fun provideComponents(container: DependencyContainer): Any = when (kind) {
        0 -> AbtRegistrar.a(container)
        18 -> LibraryVersionCollector(
            container.allOf(DependencyKey.of(LibraryVersion::class.java)),
            // Shared instance, created lazily with double-checked locking
            CountDownHolder.instance ?: synchronized(CountDownHolder::class.java) {
                // The second check under the lock stops two threads from both creating an
                // instance.
                CountDownHolder.instance ?: CountDownHolder(0).also { CountDownHolder.instance = it }
            }
        )

        26 -> ExecutorsRegistrar.a.get()
        27 -> ExecutorsRegistrar.c.get()
        28 -> ExecutorsRegistrar.b.get()
        else -> {
            // Reads ExecutorsRegistrar.a so the class is initialised first
            ExecutorsRegistrar.a
            UiExecutor.INSTANCE
        }
    }

    /**
     * Returns an already completed result; the input must be a TaskInput.
     */
    override fun transform(input: Any): PendingResult = TaskResults.completed(ResultFactory.create(input as TaskInput))
}
