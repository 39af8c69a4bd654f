/*
 * Runs one of several unrelated actions, chosen by kind, when invoked, casting target and argument
 * to the types that case expects. Case 2 acts on an animation view and detaches a fragment's
 * animation listener. Case 3 completes fragment navigation transitions. Cases 4 to 6 serve HTTP/2
 * streams and peer settings, and case 5 hands its result on by scheduling a kind 6
 * DispatchedAction on the listener queue. Case 7 builds a map of alternative names, cases 8 and 9
 * touch monitored locations and the background location permission, and any other kind passes
 * argument and 0 to b on the Regex in target. Case 7 and that last branch return their result; all
 * other cases return Unit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.activities.BetaTestingTermsActivity
import com.garmerex.arc.hzd.activities.LocationDetailsActivity
import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyOne.EarthquakeFact1AnimationFragment
import com.garmerex.arc.hzd.lib.manager.LocationsManager
import java.io.IOException
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import kotlinx.serialization.json.internal.JsonException
import okhttp3.internal.http2.ErrorCode


/**
 * Cases of DispatchedAction moved here verbatim with their kind numbers: library internals (3 and the
 * FactEntry constructor: navigation fragment transitions; 4-6: okhttp HTTP/2; 7: kotlinx.serialization
 * alternative names; else: kotlin.text Regex) and app cases reached by nothing that name types no
 * file defines (2, 8, 9). Kept out of the build.
 */
class DispatchedActionLibraryCopy(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {

    /**
     * Builds a kind 3 action that holds the navigation as target and the fragment as argument;
     * entry and manager are not kept.
     */
    constructor(entry: FactEntry, navigation: FragmentNavigation, manager: FragmentStackManager, fragment: BaseFragment) : this(3, navigation, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun invoke (): Any? {

        when (kind) {
            2 -> {
        val c = target as FactAnimationBinding
        val fragment = argument as EarthquakeFact1AnimationFragment

        with(c.animationView)
        {
            B = false
            x.k()
        }
        fragment.setAnimationListener(null)
}
            3 -> {
        val c = target as FragmentNavigation
        val m = argument as BaseFragment

        // Every entry whose transition is still in progress is marked complete, so none is left
        // waiting once this fragment's view model is cleared.
        for (entry in c.navigatorState.transitionsInProgress.current() as Iterable<FactEntry>) {
            if (FragmentStackManager.isLoggingEnabled())
                Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment $m viewmodel being cleared")

            c.markTransitionComplete(entry)
        }
}
            4 -> {
        val c = target as Http2Session
        val stream = argument as Http2DataStream

        // An IOException from the listener is logged at level 4 and the stream is closed with
        // PROTOCOL_ERROR; an IOException raised by that close is dropped.
        try {
            c.listener.onStream(stream)
        } catch (e: IOException) {
            PlatformLog.instance.log("Http2Connection.Listener failure for ${c.connectionName}", 4, e)
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        }
}
            5 -> {
        val c = target as Http2ReaderTask
        val settings = argument as Http2Settings
        val v = Ref.ObjectRef<Http2Settings>()
        val connection = c.connection
        var delta = 0L
        var streams: Array<Http2DataStream>? = null
        // The writer lock is taken before the connection lock, and only the writer lock is still
        // held while the new settings are applied and acknowledged.
        synchronized(connection.writer) {
            synchronized(connection) {
                val m = connection.peerSettings
                // The new peer settings are a fresh object merged first with the current peer
                // settings and then with the received ones.
                v.element = Http2Settings().apply {
                    merge(m)
                    merge(settings)
                }
                // The change in initial window size is worked out before the settings are stored,
                // e.g. 65535 raised to 100000 gives 34465. Streams are snapshotted only when that
                // delta is non-zero and at least one stream is open.
                delta = v.element.initialWindowSize().toLong() - m.initialWindowSize()
                if (delta != 0L && !connection.streams.isEmpty()) {
                    streams = connection.streams.values.toTypedArray()
                }
                val currentSettings = v.element
                connection.peerSettings = currentSettings
                // The listener is told on its own queue through a kind 6 action that holds the
                // same ref as the new settings.
                TaskQueues.schedule(connection.listenerQueue, connection.connectionName + " onSettings", DispatchedAction(6, connection, v))
            }

            try {
                connection.writer.applyAndAckSettings(v.element)
            } catch (e: IOException) {
                // A failure to apply or acknowledge the settings closes the connection with
                // PROTOCOL_ERROR as both codes.
                connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
        }
        val g = streams
        if (g != null) {
            // Outside the connection lock, each snapshotted stream's write allowance is shifted by
            // delta. Only a grown window wakes threads waiting on that stream.
            for (dx in g) {
                synchronized(dx) {
                    dx.writeBytesMaximum += delta
                    if (delta > 0L) (dx as Object).notifyAll()
                }
            }
        }
}
            6 -> {
        val c = target as Http2Session
        val v = argument as Ref.ObjectRef<Http2Settings>

            c.listener.onSettings(
                c,
                v.element
            )
}
            7 -> {
        val c = target as ElementDescriptor
        val origin = argument as JsonContext
        // Maps each alternative name to its element index. Elements without an AlternativeNames
        // annotation are skipped. A name that occurs twice, for the same element or another one,
        // throws a JsonException naming both elements.
        val map = LinkedHashMap<String, Int>()
        resolveNamingStrategy(origin, c)
        for (i in 0 until c.elementsCount()) {
            val annotation = c.elementAnnotations(i).filterIsInstance<AlternativeNames>().singleOrNull()
            val names = annotation?.names ?: continue
            for (newName in names) {
                val elementWord = if (c.kind() == SerialKinds.ENUM) "enum value" else "property"
                if (map.containsKey(newName)) {
                    throw JsonException(
                        "The suggested name '$newName' for $elementWord ${c.elementName(i)} " +
                                "is already one of the names for $elementWord ${c.elementName(map.getValue(newName))} in $c"
                    )
                }
                map[newName] = i
            }
        }
        // When no element declares alternative names, the shared empty map is returned instead of
        // the new one.
        return if (map.isEmpty()) emptyMap<String, Int>() else map
}
            8 -> {
        val context = target as Context
        val ml = argument as MonitoredLocation

        with(context) {
            // The locations update runs with a callback that holds the monitored location, and the
            // app refresh is then started with no second argument.
            LocationsManager.update(this, CallbackAdapter(23, ml))
            AppRefresher.refresh(this, null)
        }
}
            9 -> {
        val lifecycleObserver = target as CallbackAdapter
        val activity = argument as BaseActivity

        // The in-progress flag is cleared before the result is reported, so a new permission
        // request is not blocked while the observer reacts.
        PermissionRequests.inProgress = false

        val permission = android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
        val isBackgroundPermissionGranted =
            PermissionChecks.checkSelfPermission(activity, permission) ==
                    PackageManager.PERMISSION_GRANTED

        // The observer gets true only when background location access is currently granted.
        lifecycleObserver.onResult(isBackgroundPermissionGranted)
}
            else -> return (target as Regex).b(argument as String, 0)
        }
        return Unit
    }
}
