package unnamed;

/** One item of a hurricane shelves game: its slot on the shelves, picture, texts and whether it is a right pick. */
public final class ShelfItem {
    public final int slot;
    public final int imageRes;
    public final String nameKey;
    public final String descriptionKey;
    public final boolean correct;

    public ShelfItem(int slot, int imageRes, String nameKey, String descriptionKey, boolean correct) {
        this.slot = slot;
        this.imageRes = imageRes;
        this.nameKey = nameKey;
        this.descriptionKey = descriptionKey;
        this.correct = correct;
    }
}
