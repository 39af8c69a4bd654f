/*
 * Holds three static one-element arrays of attribute resource ids.
 */
package unnamed;

public abstract class StyleableAttributes {
    public static final int[] primaryAttrs = {16842755};
    public static final int[] secondaryAttrs = {16842755};
    public static final int[] extraAttrs = {2130903473};
}
