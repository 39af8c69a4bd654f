/*
 * On a click, moves the overlay image back to the X captured at construction, then has the
 * fragment put the item back in place using the item and its copy.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree.FloodFact3Step2Fragment;

/** "Got it" in landscape: the overlay goes back to its X and the item back to its place. */
public final class OverlayResetClickListener implements View.OnClickListener {
    public final float overlayX;
    public final FloodFact3Step2Views views;
    public final View itemCopy;
    public final ImageView item;
    public final FloodFact3Step2Fragment fragment;

    public OverlayResetClickListener(float overlayX, FloodFact3Step2Views views, View itemCopy, ImageView item, FloodFact3Step2Fragment fragment) {
        this.overlayX = overlayX;
        this.views = views;
        this.itemCopy = itemCopy;
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // overlayX is fixed when the listener is built, so each click restores that same X
        // wherever the overlay has moved since.
        views.overlayImg.setX(overlayX);
        fragment.putItemBack(itemCopy, item);
    }
}
