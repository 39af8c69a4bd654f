/*
 * Sets a default mode of 0 and initializes the current insets snapshot once, when the class is
 * first loaded.
 */
package unnamed;

public abstract class Defaults {
   public static final int DEFAULT_MODE;

   static {
      DEFAULT_MODE = 0;
      InsetsSnapshot.CURRENT.initialize();
   }
}
