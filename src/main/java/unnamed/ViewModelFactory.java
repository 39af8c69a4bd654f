/*
 * ViewModelProvider.Factory that creates a ViewModel by running the initializer paired with the
 * requested class. Each ServicePair holds a Kotlin class as first and a function of CreationExtras
 * as second.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Factory that creates components from initializers registered per class. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final ServicePair[] initializers;

    public ViewModelFactory(ServicePair... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras creationExtras) {
        KClass modelClazz = JvmClassMappingKt.getKotlinClass(modelClass);
        ServicePair[] initializers = this.initializers;
        // The search runs over a copy of the array. A class listed twice uses its first entry.
        ServicePair[] candidates = Arrays.copyOf(initializers, initializers.length);
        Intrinsics.checkNotNullParameter(candidates, "initializers");
        int length = candidates.length;
        int index = 0;
        ServicePair entry;
        // Linear search that leaves entry null when no pair's class equals the requested one.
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
        // The initializer receives the CreationExtras passed to create.
        ViewModel vm = entry != null ? (ViewModel) entry.second.invoke(creationExtras) : null;

        // A missing initializer and one that returns null both end in the same
        // IllegalArgumentException.
        if (vm == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClazz.getQualifiedName());
        } else {
            return vm;
        }
    }
}
