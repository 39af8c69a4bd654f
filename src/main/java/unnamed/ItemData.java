package unnamed;

/** An item of the flood story's game: its description (a Strings key) and its name (a Strings key). */
public final class ItemData {
    public final String textKey;
    public final String selectionValue;

    public ItemData(String textKey, String selectionValue) {
        this.textKey = textKey;
        this.selectionValue = selectionValue;
    }
}
