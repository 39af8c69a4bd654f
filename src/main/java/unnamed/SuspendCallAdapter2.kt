/*
 * Adapts a service call for a suspending caller. The call is wrapped through callFactory, the last
 * argument is taken as the continuation, and isSuspendUnit picks between retrofit2.a.b and
 * retrofit2.a.a.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendCallAdapter2(
    requestSpec: RequestSpec,
    callSource: CallSource,
    bodyConverter: BodyConverter,
    val callFactory: CallWrapper,
    val isSuspendUnit: Boolean
) : CallAdapted(requestSpec, callSource, bodyConverter) {

    override fun adapt(call: ServiceCall, args: Array<Any?>): Any? {
        val kotlinCall = callFactory.wrap(call) as ResponseCall
        val continuation = args[args.size - 1] as CallContinuation
        return try {
            if (isSuspendUnit) {
                retrofit2.a.b(kotlinCall, continuation)
            } else {
                retrofit2.a.a(kotlinCall, continuation)
            }
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            // Other throwables go to retrofit2.a.c together with the continuation, and the method
            // reports COROUTINE_SUSPENDED. Virtual machine, thread-death and linkage errors are
            // rethrown instead.
            retrofit2.a.c(e, continuation)
            COROUTINE_SUSPENDED
        }
    }
}
