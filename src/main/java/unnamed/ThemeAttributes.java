/*
 * Holds one fixed table of twelve attribute ids and no logic, so any code that indexes it depends
 * on this exact order.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] attributeIds = {
            16842948,
            16842987,
            16842993,
            2130903597,
            2130903598,
            2130903599,
            2130903600,
            2130903601,
            2130903797,
            2130904181,
            2130904260,
            2130904276
    };
}
