package unnamed;

/** Loading row shaped like one section of a category (the categorized-articles skeleton). */
public final class CategoryPlaceholderItem extends ListItem {
    public static final CategoryPlaceholderItem INSTANCE = new CategoryPlaceholderItem();

    private CategoryPlaceholderItem() {
    }
}
