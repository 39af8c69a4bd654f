/*
 * Creates instances through a static method invoked reflectively with the class and the stored
 * flags, after checking that the class can be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodAllocator extends InstanceAllocator {
    public final int flags;

    public final Method method;

    public MethodAllocator(Method method, int flags) {
        this.method = method;
        this.flags = flags;
    }

    @Override
    public final Object allocate(Class cls) throws IllegalAccessException, InvocationTargetException {
        String message = InstantiationChecks.checkInstantiable(cls);
        if (message == null) {
            // The null receiver requires method to be static.
            return this.method.invoke((Object) null, new Object[]{cls, Integer.valueOf(this.flags)});
        }
        // A non-null check message is appended to the thrown AssertionError.
        throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
    }
}
