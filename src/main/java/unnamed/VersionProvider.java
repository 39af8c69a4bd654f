/*
 * Singleton that returns the current version number from VersionSource.
 */
package unnamed;

public final class VersionProvider {
   public static final VersionProvider INSTANCE = new VersionProvider();

   public final int getVersion() {
      return VersionSource.current();
   }
}
