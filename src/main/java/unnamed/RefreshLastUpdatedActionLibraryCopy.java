/*
 * Creates an AppCheckCore from a component container, passing the container's results for
 * AppProvider.class, for TokenProviderDependency.class and for each of four held dependency keys,
 * the first three cast to Executor and the last to ScheduledExecutorService.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Library-internal member moved verbatim out of RefreshLastUpdatedAction (a firebase component
 * registrar merged into it); left out of the build.
 */
public final class RefreshLastUpdatedActionLibraryCopy implements ComponentRegistrar2 {
    public final Object swipeRefreshLayout;
    public final Object refreshSource;
    public final Object refreshViews;
    public final Object onRefreshDone;

    /**
     * Each field takes the argument in the same position, whatever its name: first to
     * swipeRefreshLayout, then refreshSource, refreshViews and onRefreshDone, which is also the
     * order in which create reads them.
     */
    public RefreshLastUpdatedActionLibraryCopy(Object refreshViews, Object swipeRefreshLayout, Object onRefreshDone, Object refreshSource) {
        this.swipeRefreshLayout = refreshViews;
        this.refreshSource = swipeRefreshLayout;
        this.refreshViews = onRefreshDone;
        this.onRefreshDone = refreshSource;
    }

    @Override
    public Object create(ComponentContainer refreshViews) {
        return new AppCheckCore(((AppProvider) refreshViews.a(AppProvider.class)), refreshViews.d(TokenProviderDependency.class), ((Executor) refreshViews.g(((ComponentDependencies) this.swipeRefreshLayout))), ((Executor) refreshViews.g(((ComponentDependencies) this.refreshSource))), ((Executor) refreshViews.g(((ComponentDependencies) this.refreshViews))), ((ScheduledExecutorService) refreshViews.g(((ComponentDependencies) this.onRefreshDone))));
    }
}
