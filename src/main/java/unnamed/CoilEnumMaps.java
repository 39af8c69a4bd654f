/*
 * Builds lookup tables that turn enum constants into small case numbers starting at 1, for use by
 * switch statements. Each entry is set in its own try block, so a constant that is missing at run
 * time raises NoSuchFieldError, is skipped, and leaves only that entry at 0.
 */
package unnamed;

import android.widget.ImageView;

import coil.decode.DataSource;
import coil.size.Scale;

public abstract class CoilEnumMaps {
    /**
     * Indexed by a DataSource ordinal; 0 means no matching case, and 1 to 4 select a case.
     */
    public static final int[] $SwitchMap$coil$decode$DataSource;

    static {
        // The table has one slot per DataSource constant, and indices 0 to 3 receive the numbers 1
        // to 4 in order.
        int[] dataSourceMap = new int[DataSource.values().length];
        try {
            dataSourceMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DataSource source = DataSource.MEMORY_CACHE;
            dataSourceMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DataSource source = DataSource.MEMORY_CACHE;
            dataSourceMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DataSource source = DataSource.MEMORY_CACHE;
            dataSourceMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Indexed by ScaleType ordinal: FIT_START gives 1, FIT_CENTER 2, FIT_END 3, CENTER_INSIDE
        // 4, and every other type stays 0.
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The DataSource table is published only after all four of its entries are filled.
        $SwitchMap$coil$decode$DataSource = dataSourceMap;
        int[] scaleMap = new int[Scale.values().length];
        try {
            scaleMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Scale scale = Scale.FILL;
            scaleMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
