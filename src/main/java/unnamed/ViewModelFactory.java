package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/** Factory that creates components from initializers registered per class. */
public final class ViewModelFactory implements ComponentFactory {
    public final ServicePair[] initializers;

    public ViewModelFactory(ServicePair... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final BaseComponent create(Class modelClass, CreationParams creationExtras) {
        ClassReference modelClazz = AlertsManager.classReferenceOf(modelClass);
        ServicePair[] initializers = this.initializers;
        // The search runs on a copy of the array.
        ServicePair[] candidates = Arrays.copyOf(initializers, initializers.length);
        Intrinsics.checkNotNullParameter(candidates, "initializers");
        int length = candidates.length;
        int index = 0;
        ServicePair entry;
        while (true) {
            if (index >= length) {
                entry = null;
                break;
            }
            entry = candidates[index];
            if (entry.first.equals(modelClazz)) {
                break;
            }
            index++;
        }
        BaseComponent vm = entry != null ? (BaseComponent) entry.second.apply(creationExtras) : null;

        // Thrown both when no initializer matches and when the matching initializer returns null.
        if (vm == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClazz.getQualifiedName());
        } else {
            return vm;
        }
    }
}
