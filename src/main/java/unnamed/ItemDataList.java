package unnamed;

import java.util.Arrays;
import java.util.List;

/** The items the flood story's game shows on its card, in order. */
public final class ItemDataList {
    public static final List<ItemData> ITEMS = Arrays.asList(
            new ItemData("ENHANCED_FLOOD_3_2_ITEM_1_DESCRIPTION", "ENHANCED_FLOOD_3_2_ITEM_1"),
            new ItemData("ENHANCED_FLOOD_3_2_ITEM_2_DESCRIPTION", "ENHANCED_FLOOD_3_2_ITEM_2"),
            new ItemData("ENHANCED_FLOOD_3_2_ITEM_3_DESCRIPTION", "ENHANCED_FLOOD_3_2_ITEM_3"));
}
