package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One row of a tappable list: text, optional leading icon, trailing icon and content
 * description. defaultsMask records which arguments the caller left at their defaults.
 */
public final class ShareTargetItem {
    public final String text;
    public final Drawable icon;
    public final Drawable trailingIcon;
    public final String description;
    public final int defaultsMask;

    public ShareTargetItem(String text, Drawable icon, Drawable trailingIcon, String description, int defaultsMask) {
        this.text = text;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.description = description;
        this.defaultsMask = defaultsMask;
    }
}
