/*
 * Builds one component for a dependency container, with the kind set at construction choosing
 * which component. Kind 0 builds a UserUnlockedTaskScheduler from the container's Context, the
 * AppCore instance key and further container lookups. Kind 1 defers to the Firebase Messaging
 * registrar, and any other kind defers to the Remote Config registrar; both receive the stored
 * dependency and the container.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class ComponentRegistrarFactory implements ComponentRegistrar2 {
    public final int kind;
    public final ComponentDependencies registrar;

    public ComponentRegistrarFactory(ComponentDependencies registrar, int i) {
        this.kind = i;
        this.registrar = registrar;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                return new UserUnlockedTaskScheduler((Context) componentContainer.get(Context.class), ((AppCore) componentContainer.get(AppCore.class)).getInstanceKey(), componentContainer.c(ComponentDependencies.of(UtilityHub.class)), componentContainer.d(ComponentPublisher.class), (Executor) componentContainer.g(this.registrar));
            case 1:
                return FirebaseMessagingRegistrar.a(this.registrar, componentContainer);
            default:
                return RemoteConfigRegistrar.a(this.registrar, componentContainer);
        }
    }
}
