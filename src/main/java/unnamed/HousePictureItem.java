package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A point of a hazard hunt picture: its two layers (firstLayerId shown until viewed,
 * secondLayerId after) and its name key. The drawables are set when the picture is shown.
 */
public final class HousePictureItem {
    public final int firstLayerId;
    public final int secondLayerId;
    public final String itemName;
    public Drawable firstDrawable;
    public Drawable secondDrawable;
    public boolean isAlreadyViewed;

    public HousePictureItem(int firstLayerId, int secondLayerId, String itemName) {
        this.firstLayerId = firstLayerId;
        this.secondLayerId = secondLayerId;
        this.itemName = itemName;
    }
}
