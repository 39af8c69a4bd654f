/*
 * Finds the sun.misc.Unsafe instance by scanning Unsafe's declared fields through reflection, and
 * returns that lookup from run() so it can be passed as a PrivilegedExceptionAction.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {
    public static Unsafe getUnsafe() throws IllegalAccessException
    {
        final Field[] fields = Unsafe.class.getDeclaredFields();

        // look for the static field that holds the Unsafe instance
        for (Field f : fields) {
            f.setAccessible(true);

            Object obj = f.get(null);
            // isInstance is false for null and for other constants, so only a field holding an
            // Unsafe ends the scan.
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException
    {
        return getUnsafe();
    }
}
