/*
 * Fixed set of integer codes between 0 and 142, built once by Kotlin's setOf when the class loads.
 */
package unnamed;

import java.util.Set;

public abstract class ValidCodes {
   public static final Set allowedCodes =
         kotlin.collections.SetsKt.setOf(new Integer[]{
               0, 1, 2, 3, 7, 8, 11, 12, 16, 17, 18, 19, 22, 25, 26, 29, 35, 36, 37, 39, 41, 48, 51,
               54, 55, 56, 58, 70, 74, 78, 80, 85, 86, 87, 88, 89, 90, 95, 96, 101, 104, 105, 108,
               110, 111, 113, 118, 119, 122, 131, 132, 134, 137, 138, 139, 140, 141, 142});
}
