/*
 * Wraps an InstanceFactory so that its get runs at most once and the result is returned on every
 * later call. A sentinel object marks the not-yet-created state, so a null result is cached like
 * any other value.
 */
package unnamed;

public final class ScopedProvider2 implements BaseMarker {

  public static final Object UNINITIALIZED = new Object();

  public volatile InstanceFactory factory;
  public volatile Object instance;

  public static BaseMarker of(final InstanceFactory delegate) {
    // A delegate that is already a ScopedProvider2 is returned as is, which avoids wrapping it
    // twice.
    if ((Object) delegate instanceof ScopedProvider2) {
      return delegate;
    } else {
      ScopedProvider2 provider = new ScopedProvider2();
      provider.instance = ScopedProvider2.UNINITIALIZED;
      provider.factory = delegate;
      return provider;
    }
  }

  @Override
  public final Object get() {
    // This is double-checked locking: the volatile read skips the lock once an instance exists,
    // and the second read under the lock keeps two threads from both calling the factory.
    Object result = this.instance;
    Object uninitialized = ScopedProvider2.UNINITIALIZED;
    if (result == uninitialized) {
      synchronized (this) {
        result = this.instance;
        if (result == uninitialized) {
          result = this.factory.get();
          Object current = this.instance;
          // If factory.get re-entered this provider on the same thread and stored a different
          // object, the two results conflict and an exception is thrown; the same object is
          // accepted.
          if (current != uninitialized && current != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: " + current
                    + " & " + result + ". This is likely due to a circular dependency.");
          }

          this.instance = result;
          // Dropping the factory lets it be garbage collected, and it is never called again
          // because instance no longer equals the sentinel.
          this.factory = null;
        }
      }
    }

    return result;
  }
}
