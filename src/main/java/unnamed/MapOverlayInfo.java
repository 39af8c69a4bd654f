package unnamed;

/** Information about a map overlay: the help article the overlay's info button opens. */
public final class MapOverlayInfo {
    public final Article article;

    public MapOverlayInfo(Article article) {
        this.article = article;
    }
}
