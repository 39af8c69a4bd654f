package unnamed;

/** Loading row shaped like one article card (the article skeleton). */
public final class PlaceholderItem extends ListItem {
    public static final PlaceholderItem INSTANCE = new PlaceholderItem();

    private PlaceholderItem() {
    }
}
