package unnamed;

import java.util.List;

/**
 * A picture of the earthquake hazard hunt: a layer list (drawableRes) with one item per point,
 * the hazards found through those points, its title, icon and screen name.
 */
public final class HousePicture {
    public final int drawableRes;
    public final Integer iconRes;
    public final String titleKey;
    public final String screenName;
    public final List<HousePictureItem> items;
    public final List<Hazard> hazards;

    public HousePicture(int drawableRes, Integer iconRes, String titleKey, String screenName, List<HousePictureItem> items, List<Hazard> hazards) {
        this.drawableRes = drawableRes;
        this.iconRes = iconRes;
        this.titleKey = titleKey;
        this.screenName = screenName;
        this.items = items;
        this.hazards = hazards;
    }
}
