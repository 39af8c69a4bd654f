package unnamed

import android.view.MotionEvent
import android.view.View
import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Ref

/**
 * Library copies moved verbatim out of ActionDispatcher: kind 0 (Balloon's internal touch
 * callback) and kind 1 (a coroutine-context element array fill). They name library internals and
 * stay out of the build.
 */
class ActionDispatcherLibraryCopy(val kind: Int, val first: Any?, val second: Any?): Callback3 {
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> {
            Balloon.f(
                this.first as View,
                this.second as Balloon,
                p1 as View,
                p2 as MotionEvent,
            )
        }
        1 -> {
            val elements = first as Array<ArrayElem>
            val position = second as Ref.IntRef
            val element = p2 as ContextElement
            // Writes at the current position and then advances it, so elements fill the array in
            // call order.
            elements[position.element++] = element
            Unit
        }
        else -> Unit
    }
}
