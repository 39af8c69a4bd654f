/*
 * Creates instances by invoking a reflected static factory method, after ConstructorChecks
 * confirms that the requested type can be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionUnsafeAllocator
    extends UnsafeAllocator
{

    public final Method factoryMethod;

    public ReflectionUnsafeAllocator(Method m)
    {
        this.factoryMethod = m;
    }

    @Override
    public final Object newInstance(Class rawType)
        throws IllegalAccessException, InvocationTargetException
    {
        String exceptionMessage = ConstructorChecks.checkInstantiable(rawType);
        if (exceptionMessage != null)
        {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(exceptionMessage));
        }
        // The null receiver makes this a static call, with the requested class and Object.class as
        // the two arguments. Reflection failures surface as the declared IllegalAccessException or
        // InvocationTargetException.
        return factoryMethod.invoke(null, new Object[] {
            rawType, Object.class });
    }
}
