/*
 * Both dispatch overrides ignore the context and pass the runnable to the shared dispatcher, with
 * 6 for low priority and 2 for normal priority.
 */
package unnamed;

public abstract class HandlerDispatcher extends KeyedCloseable {

	public TaskScheduler dispatcher;

	@Override
	public final void dispatchLowPriority(final ArrayElem context, final Runnable runnable) {
		TaskScheduler.dispatch(dispatcher, runnable, 6);
	}

	@Override
	public final void dispatchNormalPriority(final ArrayElem context, final Runnable runnable) {
		TaskScheduler.dispatch(dispatcher, runnable, 2);
	}

}
