/*
 * Three static arrays of attribute resource ids, with five, one and one entries; because they are
 * public arrays, their contents are shared by every caller.
 */
package unnamed;

/**
 * Styleable attribute id arrays.
 */
public abstract class ModuleAttributeIds {

    public static final int[] attributeIds = new int[]{
            16842755,
            2130903042,
            2130903465,
            2130903466,
            2130904354,
    };

    public static final int[] extraAttributeIds = new int[]{
            2130904083,
    };

    public static final int[] tintAttributeIds = new int[]{
            2130903664,
    };

}
