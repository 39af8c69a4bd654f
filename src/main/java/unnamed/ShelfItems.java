/*
 * A fixed table of shelf items, grouped by game. The outer list holds one inner list per game.
 * Each inner list holds six ShelfItem values whose slot runs from 0 to 5 in list order, so an
 * item's slot equals its index in its list. The picture and text keys follow the game. Text keys
 * are numbered ENHANCED_HURRICANE_3_3 through 3_11 in steps of two, and ITEM_1 to ITEM_6 match
 * slots 0 to 5. The table is built once when the class loads and is read through the static field.
 */
package unnamed;

import com.garmerex.arc.hzd.R;

import java.util.Arrays;
import java.util.List;

/**
 * The items of the five hurricane shelves games, in the order of the third hurricane story
 * (power outage, communication outages, water contamination, medication, documents). The first
 * three items of each game are the ones to keep.
 */
public final class ShelfItems {
    /**
     * Arrays.asList gives fixed-size lists: set on an inner or outer list writes through, but add
     * or remove throws UnsupportedOperationException. Each inner list has three items with correct
     * true (slots 0 to 2) and three with false (slots 3 to 5). Slot and list index agree in every
     * list as written, so any change that shifts items must renumber slot to keep that; a new item
     * placed first would need slot 0, with every later slot moving up by one. Index 2 of the outer
     * list is the water game, with keys ENHANCED_HURRICANE_3_7_ITEM_*.
     */
    public static final List<List<ShelfItem>> shelfItems = Arrays.asList(
            Arrays.asList(
                new ShelfItem(0, R.drawable.ic_shelf_power_0, "ENHANCED_HURRICANE_3_3_ITEM_1", "ENHANCED_HURRICANE_3_3_ITEM_1_DESCRIPTION", true),
                new ShelfItem(1, R.drawable.ic_shelf_power_1, "ENHANCED_HURRICANE_3_3_ITEM_2", "ENHANCED_HURRICANE_3_3_ITEM_2_DESCRIPTION", true),
                new ShelfItem(2, R.drawable.ic_shelf_power_2, "ENHANCED_HURRICANE_3_3_ITEM_3", "ENHANCED_HURRICANE_3_3_ITEM_3_DESCRIPTION", true),
                new ShelfItem(3, R.drawable.ic_shelf_power_3, "ENHANCED_HURRICANE_3_3_ITEM_4", "ENHANCED_HURRICANE_3_3_ITEM_4_DESCRIPTION", false),
                new ShelfItem(4, R.drawable.ic_shelf_power_4, "ENHANCED_HURRICANE_3_3_ITEM_5", "ENHANCED_HURRICANE_3_3_ITEM_5_DESCRIPTION", false),
                new ShelfItem(5, R.drawable.ic_shelf_power_5, "ENHANCED_HURRICANE_3_3_ITEM_6", "ENHANCED_HURRICANE_3_3_ITEM_6_DESCRIPTION", false)),
            Arrays.asList(
                new ShelfItem(0, R.drawable.ic_shelf_communication_0, "ENHANCED_HURRICANE_3_5_ITEM_1", "ENHANCED_HURRICANE_3_5_ITEM_1_DESCRIPTION", true),
                new ShelfItem(1, R.drawable.ic_shelf_communication_1, "ENHANCED_HURRICANE_3_5_ITEM_2", "ENHANCED_HURRICANE_3_5_ITEM_2_DESCRIPTION", true),
                new ShelfItem(2, R.drawable.ic_shelf_communication_2, "ENHANCED_HURRICANE_3_5_ITEM_3", "ENHANCED_HURRICANE_3_5_ITEM_3_DESCRIPTION", true),
                new ShelfItem(3, R.drawable.ic_shelf_communication_3, "ENHANCED_HURRICANE_3_5_ITEM_4", "ENHANCED_HURRICANE_3_5_ITEM_4_DESCRIPTION", false),
                new ShelfItem(4, R.drawable.ic_shelf_communication_4, "ENHANCED_HURRICANE_3_5_ITEM_5", "ENHANCED_HURRICANE_3_5_ITEM_5_DESCRIPTION", false),
                new ShelfItem(5, R.drawable.ic_shelf_communication_5, "ENHANCED_HURRICANE_3_5_ITEM_6", "ENHANCED_HURRICANE_3_5_ITEM_6_DESCRIPTION", false)),
            Arrays.asList(
                new ShelfItem(0, R.drawable.ic_shelf_water_0, "ENHANCED_HURRICANE_3_7_ITEM_1", "ENHANCED_HURRICANE_3_7_ITEM_1_DESCRIPTION", true),
                new ShelfItem(1, R.drawable.ic_shelf_water_1, "ENHANCED_HURRICANE_3_7_ITEM_2", "ENHANCED_HURRICANE_3_7_ITEM_2_DESCRIPTION", true),
                new ShelfItem(2, R.drawable.ic_shelf_water_2, "ENHANCED_HURRICANE_3_7_ITEM_3", "ENHANCED_HURRICANE_3_7_ITEM_3_DESCRIPTION", true),
                new ShelfItem(3, R.drawable.ic_shelf_water_3, "ENHANCED_HURRICANE_3_7_ITEM_4", "ENHANCED_HURRICANE_3_7_ITEM_4_DESCRIPTION", false),
                new ShelfItem(4, R.drawable.ic_shelf_water_4, "ENHANCED_HURRICANE_3_7_ITEM_5", "ENHANCED_HURRICANE_3_7_ITEM_5_DESCRIPTION", false),
                new ShelfItem(5, R.drawable.ic_shelf_water_5, "ENHANCED_HURRICANE_3_7_ITEM_6", "ENHANCED_HURRICANE_3_7_ITEM_6_DESCRIPTION", false)),
            Arrays.asList(
                new ShelfItem(0, R.drawable.ic_shelf_medication_0, "ENHANCED_HURRICANE_3_9_ITEM_1", "ENHANCED_HURRICANE_3_9_ITEM_1_DESCRIPTION", true),
                new ShelfItem(1, R.drawable.ic_shelf_medication_1, "ENHANCED_HURRICANE_3_9_ITEM_2", "ENHANCED_HURRICANE_3_9_ITEM_2_DESCRIPTION", true),
                new ShelfItem(2, R.drawable.ic_shelf_medication_2, "ENHANCED_HURRICANE_3_9_ITEM_3", "ENHANCED_HURRICANE_3_9_ITEM_3_DESCRIPTION", true),
                new ShelfItem(3, R.drawable.ic_shelf_medication_3, "ENHANCED_HURRICANE_3_9_ITEM_4", "ENHANCED_HURRICANE_3_9_ITEM_4_DESCRIPTION", false),
                new ShelfItem(4, R.drawable.ic_shelf_medication_4, "ENHANCED_HURRICANE_3_9_ITEM_5", "ENHANCED_HURRICANE_3_9_ITEM_5_DESCRIPTION", false),
                new ShelfItem(5, R.drawable.ic_shelf_medication_5, "ENHANCED_HURRICANE_3_9_ITEM_6", "ENHANCED_HURRICANE_3_9_ITEM_6_DESCRIPTION", false)),
            Arrays.asList(
                new ShelfItem(0, R.drawable.ic_shelf_documents_0, "ENHANCED_HURRICANE_3_11_ITEM_1", "ENHANCED_HURRICANE_3_11_ITEM_1_DESCRIPTION", true),
                new ShelfItem(1, R.drawable.ic_shelf_documents_1, "ENHANCED_HURRICANE_3_11_ITEM_2", "ENHANCED_HURRICANE_3_11_ITEM_2_DESCRIPTION", true),
                new ShelfItem(2, R.drawable.ic_shelf_documents_2, "ENHANCED_HURRICANE_3_11_ITEM_3", "ENHANCED_HURRICANE_3_11_ITEM_3_DESCRIPTION", true),
                new ShelfItem(3, R.drawable.ic_shelf_documents_3, "ENHANCED_HURRICANE_3_11_ITEM_4", "ENHANCED_HURRICANE_3_11_ITEM_4_DESCRIPTION", false),
                new ShelfItem(4, R.drawable.ic_shelf_documents_4, "ENHANCED_HURRICANE_3_11_ITEM_5", "ENHANCED_HURRICANE_3_11_ITEM_5_DESCRIPTION", false),
                new ShelfItem(5, R.drawable.ic_shelf_documents_5, "ENHANCED_HURRICANE_3_11_ITEM_6", "ENHANCED_HURRICANE_3_11_ITEM_6_DESCRIPTION", false)));

    /**
     * The private constructor keeps the class from being instantiated; it only carries the static
     * table.
     */
    private ShelfItems() {
    }
}
