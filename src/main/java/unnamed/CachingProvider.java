/*
 * Wraps a Provider so that its value is computed at most once and then returned to every caller,
 * using double-checked locking on volatile fields. of() returns a provider that already caches as
 * it is, instead of wrapping it a second time.
 */
package unnamed;

import javax.inject.Provider;

public final class CachingProvider implements ValueSupplier {
   /**
    * Sentinel meaning "no value yet". It is distinct from null, so a null result is cached like
    * any other value.
    */
   public static final Object UNINITIALIZED = new Object();
   public volatile Provider source;
   public volatile Object instance;

   public static CachingProvider of(Provider source) {
      if ((Object)source instanceof CachingProvider) {
         return (CachingProvider)(Object)source;
      } else {
         CachingProvider provider = new CachingProvider();
         provider.instance = UNINITIALIZED;
         provider.source = source;
         return provider;
      }
   }

   @Override
   public Object get() {
      Object current = this.instance;
      Object uninitialized = UNINITIALIZED;
      if (current == uninitialized) {
         Object result;
         // Double-checked: only the first caller asks the source for a value
         synchronized(this) {
            result = this.instance;
            if (result == uninitialized) {
               result = this.source.get();
               Object previous = this.instance;
               // Java locks are reentrant, so the source may call back into this get() on the same
               // thread. If that inner call stored a different value, the call fails rather than
               // choosing one of the two.
               if (previous != uninitialized && previous != result) {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                        + previous + " & " + result + ". This is likely due to a circular dependency.");
               }

               this.instance = result;
               // Dropping the source lets it be garbage collected once the value is fixed.
               this.source = null;
            }
         }

         return result;
      }

      return current;
   }
}
