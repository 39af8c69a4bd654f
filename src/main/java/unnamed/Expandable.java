package unnamed;

/**
 * Indicates that an item can be expanded / collapsed
 */
public interface Expandable extends Item {
    void setExpanded(boolean expanded);
    void setOnlyShowWhenExpanded(boolean onlyShowWhenExpanded);
}
