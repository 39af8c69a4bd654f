/*
 * Bundles a reflected Method with its class, receiver and arguments, and exposes the arguments
 * only as a read-only list.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodBinding {
    public final Class targetClass;
    public final Object receiver;
    public final Method method;
    public final List arguments;

    public MethodBinding(Class targetClass, Object receiver, Method method, ArrayList arguments) {
        this.targetClass = targetClass;
        this.receiver = receiver;
        this.method = method;
        // This wraps the list rather than copying it, so later changes to the caller's ArrayList
        // still show through.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public final String toString() {
        // Produces text such as "pkg.Example.run() [a, b]", using the list's own toString for the
        // arguments.
        return String.format("%s.%s() %s",
                targetClass.getName(), method.getName(), arguments);
    }
}
