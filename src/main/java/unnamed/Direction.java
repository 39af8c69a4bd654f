package unnamed;

/**
 * One overlay of the map's overlay picker: its key (kept in the settings and sent with analytics),
 * the translation keys of its name and description, its optional information and what it adds to
 * the map (null for none).
 */
public final class Direction {
    public final String key;
    public final String nameKey;
    public final String descriptionKey;
    public final MapOverlayInfo information;
    public final InfoWindowAdapterHolder adapter;

    public Direction(String key, String nameKey, String descriptionKey, MapOverlayInfo information, InfoWindowAdapterHolder adapter) {
        this.key = key;
        this.nameKey = nameKey;
        this.descriptionKey = descriptionKey;
        this.information = information;
        this.adapter = adapter;
    }

    @Override
    public final String toString() {
        return "Direction(key=" + key + ")";
    }
}
