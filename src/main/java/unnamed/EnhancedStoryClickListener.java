/*
 * Handles a click on one item in a flood story step. It looks up the item's data and its companion
 * image by position, then sets the description and button texts and turns item interaction off. It
 * animates the tapped image and its companion to a common spot, scaling them to 1.5 in portrait
 * and 2.5 in landscape. The Got It button gets a new listener built from the same views. A
 * StoryAnimatorListener gets 1 in portrait and 0 in landscape, and the fragment then receives the
 * item's selection value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree.FloodFact3Step2Fragment;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public final class EnhancedStoryClickListener implements View.OnClickListener {

    public final FloodFact3Step2Views viewHolder;

    public final FloodFact3Step2Fragment fragment;

    public final ImageView itemImageViewInner;

    /**
     * Index into both ItemDataList.ITEMS and the fragment's itemImages; it must be valid for both
     * lists, or get throws IndexOutOfBoundsException.
     */
    public final int position;

    public EnhancedStoryClickListener(FloodFact3Step2Fragment fragment, FloodFact3Step2Views viewHolder, int position, ImageView itemImageViewInner) {
        this.fragment = fragment;
        this.viewHolder = viewHolder;
        this.position = position;
        this.itemImageViewInner = itemImageViewInner;
    }

    @Override
    public final void onClick(View it) {
        final FloodFact3Step2Views viewHolder = this.viewHolder;
        // Throws if the listener was built with a null view holder.
        Intrinsics.checkNotNull(viewHolder);
        List list = ItemDataList.ITEMS;
        ItemData itemData = (ItemData) list.get(this.position);
        // Companion view at the same position, animated in step with the tapped image.
        View dummyImageView = (View) this.fragment.itemImages.get(this.position);
        final ImageView itemImage1 = this.itemImageViewInner;
        View overlayImg = viewHolder.overlayImg;
        ConstraintLayout itemContainer = viewHolder.itemContainer;
        MaterialCardView itemCardView = viewHolder.itemCardView;
        float f = 1.0f;
        // The overlay is made fully opaque before any animation starts.
        overlayImg.setAlpha(1.0f);
        viewHolder.descriptionText.setText(Strings.localized(itemData.textKey));
        Button button = viewHolder.gotItButton;
        Strings strings = Strings.INSTANCE;
        button.setText(Strings.localized("ENHANCED_HURRICANE_3_3_GOT_IT"));
        final FloodFact3Step2Fragment fragment = this.fragment;
        fragment.setItemsInteractive(false);
        Resources resources = fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // The branch is chosen by orientation: portrait whenever the resources do not report
        // landscape.
        boolean z = !AlertUiUtilsKt.isLandscape(resources);
        if (z) {
            button.setOnClickListener(new ViewClickListener(dummyImageView, viewHolder, fragment, itemImage1, 2));
            // Target Y is the overlap height plus 200 px; for example, an overlap of 300 gives
            // 500.
            final float translationYInner = FloodFact3Step2Fragment.getOverlapHeight(itemCardView, itemContainer) + 200;
            // The tapped image fades out, while the companion has no alpha animation and stays
            // visible at the same end position.
            final ObjectAnimator it1 = ObjectAnimator.ofFloat(itemImage1, View.ALPHA, new float[]{f, 0.0f});
            final ObjectAnimator it2 = ObjectAnimator.ofFloat(itemImage1, View.ROTATION, new float[]{itemImage1.getRotation(), 0.0f});
            final ObjectAnimator it3 = ObjectAnimator.ofFloat(itemImage1, View.SCALE_X, new float[]{itemImage1.getScaleX(), 1.5f});
            final ObjectAnimator it4 = ObjectAnimator.ofFloat(itemImage1, View.SCALE_Y, new float[]{itemImage1.getScaleY(), 1.5f});
            // Target X is a quarter of the screen width plus a quarter of the scaled width. On a
            // 1080 px screen with a 200 px image, this gives 270 + 75 = 345.
            final ObjectAnimator it5 = ObjectAnimator.ofFloat(itemImage1, View.X, new float[]{itemImage1.getX(), (fragment.getResources().getDisplayMetrics().widthPixels / 4f) + (((itemImage1.getMeasuredWidth() * 1.5f) / 4))});
            final ObjectAnimator it6 = ObjectAnimator.ofFloat(itemImage1, View.Y, new float[]{itemImage1.getY(), translationYInner + 0.0f});
            final ObjectAnimator it7 = ObjectAnimator.ofFloat(itemImage1, View.Z, new float[]{itemImage1.getZ(), f});
            // The companion's rotation starts from the tapped image's angle rather than its own.
            // Its X and Y likewise start from the tapped image's position.
            final ObjectAnimator it8 = ObjectAnimator.ofFloat(dummyImageView, View.ROTATION, new float[]{itemImage1.getRotation(), 0.0f});
            final ObjectAnimator it9 = ObjectAnimator.ofFloat(dummyImageView, View.SCALE_X, new float[]{dummyImageView.getScaleX(), 1.5f});
            final ObjectAnimator it10 = ObjectAnimator.ofFloat(dummyImageView, View.SCALE_Y, new float[]{dummyImageView.getScaleY(), 1.5f});
            final ObjectAnimator it11 = ObjectAnimator.ofFloat(dummyImageView, View.X, new float[]{itemImage1.getX(), (fragment.getResources().getDisplayMetrics().widthPixels / 4f) + (((itemImage1.getMeasuredWidth() * 1.5f) / 4))});
            final ObjectAnimator it12 = ObjectAnimator.ofFloat(dummyImageView, View.Y, new float[]{itemImage1.getY(), translationYInner + 0.0f});
            final ObjectAnimator it13 = ObjectAnimator.ofFloat(dummyImageView, View.Z, new float[]{dummyImageView.getZ(), 1.0f});
            // The overlay ends below the scaled companion, at 1.5 times its measured height past
            // the target Y; a height of 100 with a target of 500 gives 650.
            ValueAdapter.playTogether(new Animator[]{it1, it2, it3, it4, it5, it6, it7, it8, it9, it10, it11, it12, it13, ObjectAnimator.ofFloat(overlayImg, View.Y, new float[]{overlayImg.getY(), (dummyImageView.getMeasuredHeight() * 1.5f) + (translationYInner + 0.0f)})}, new StoryAnimatorListener(fragment, viewHolder, 1), 2);
        } else {
            // The overlay's original X is captured before the shift and handed to the button's
            // listener.
            final float dll = overlayImg.getX();
            button.setOnClickListener(new OverlayResetClickListener(dll, viewHolder, dummyImageView, itemImage1, fragment));
            final float translationYInner2 = FloodFact3Step2Fragment.getOverlapHeight(itemCardView, itemContainer) + 300;
            // On a 1920 px wide screen the overlay shifts right by 480 - 100 = 380 px.
            float overlayShift = (fragment.getResources().getDisplayMetrics().widthPixels / 4.0f) - 100;
            overlayImg.setX(dll + overlayShift);
            final ObjectAnimator it2 = ObjectAnimator.ofFloat(itemImage1, View.ALPHA, new float[]{f, 0.0f});
            final ObjectAnimator it3 = ObjectAnimator.ofFloat(itemImage1, View.ROTATION, new float[]{itemImage1.getRotation(), 0.0f});
            final ObjectAnimator it4 = ObjectAnimator.ofFloat(itemImage1, View.SCALE_X, new float[]{itemImage1.getScaleX(), 2.5f});
            final ObjectAnimator it5 = ObjectAnimator.ofFloat(itemImage1, View.SCALE_Y, new float[]{itemImage1.getScaleY(), 2.5f});
            // In landscape, a quarter of the scaled width is subtracted instead: 1920/4 -
            // 200*2.5/4 = 480 - 125 = 355.
            final ObjectAnimator it6 = ObjectAnimator.ofFloat(itemImage1, View.X, new float[]{itemImage1.getX(), (fragment.getResources().getDisplayMetrics().widthPixels / 4f) - (((itemImage1.getMeasuredWidth() * 2.5f) / 4))});
            final ObjectAnimator it7 = ObjectAnimator.ofFloat(itemImage1, View.Y, new float[]{itemImage1.getY(), translationYInner2 + 0.0f});
            // The overlay ends 140 px above the target Y, and the animator listener receives 0
            // rather than the portrait value 1.
            ValueAdapter.playTogether(new Animator[]{it2, it3, it4, it5, it6, it7, ObjectAnimator.ofFloat(itemImage1, View.Z, new float[]{itemImage1.getZ(), f}), ObjectAnimator.ofFloat(dummyImageView, View.ROTATION, new float[]{itemImage1.getRotation(), 0.0f}), ObjectAnimator.ofFloat(dummyImageView, View.SCALE_X, new float[]{dummyImageView.getScaleX(), 2.5f}), ObjectAnimator.ofFloat(dummyImageView, View.SCALE_Y, new float[]{dummyImageView.getScaleY(), 2.5f}), ObjectAnimator.ofFloat(dummyImageView, View.X, new float[]{itemImage1.getX(), (fragment.getResources().getDisplayMetrics().widthPixels / 4f) - (((itemImage1.getMeasuredWidth() * 2.5f) / 4))}), ObjectAnimator.ofFloat(dummyImageView, View.Y, new float[]{itemImage1.getY(), translationYInner2 + 0.0f}), ObjectAnimator.ofFloat(dummyImageView, View.Z, new float[]{dummyImageView.getZ(), 1.0f}), ObjectAnimator.ofFloat(overlayImg, View.Y, new float[]{overlayImg.getY(), (translationYInner2 - 140) + 0.0f})}, new StoryAnimatorListener(fragment, viewHolder, 0), 2);
        }
        // Reports the chosen item's selection value to the fragment.
        fragment.handleItemSelected(itemData.selectionValue);
    }
}
