/*
 * Inflates the touchable picture layout directly into a parent and binds its picture and its
 * overlay layer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garmerex.arc.hzd.R;

/** Views of layout_touchable_picture_view: the picture and the layer of accessibility views over it. */
public final class LayoutTouchablePictureViewBinding {
    public final FrameLayout root;
    public final ImageView imageHouse;
    public final FrameLayout layoutItemViews;

    public LayoutTouchablePictureViewBinding(FrameLayout root, ImageView imageHouse, FrameLayout layoutItemViews) {
        this.root = root;
        this.imageHouse = imageHouse;
        this.layoutItemViews = layoutItemViews;
    }

    /** Inflates the layout into parent (attached). */
    public static LayoutTouchablePictureViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.layout_touchable_picture_view, parent, true);
        // Attaching to the parent makes inflate return the parent, not the new layout, so the
        // inflated root is taken to be the parent's last child. This holds only while the layout
        // adds a single FrameLayout.
        FrameLayout root = (FrameLayout) parent.getChildAt(parent.getChildCount() - 1);
        // Children are found by id with no null check, so a missing id leaves its field null
        // instead of throwing.
        return new LayoutTouchablePictureViewBinding(root, root.findViewById(R.id.image_house), root.findViewById(R.id.layout_item_views));
    }
}
