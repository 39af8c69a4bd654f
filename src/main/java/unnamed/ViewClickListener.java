/*
 * Click handler whose behaviour is fixed at construction by kind, owner and argument, with onClick
 * sending each tap down one path. For a shelves fragment it marks the tapped shelf and shows
 * whether its item was correct. It then animates an enlarged shelf image and the result text into
 * place, laid out side by side in landscape and stacked otherwise. For the other owners it
 * forwards the tapped index to the owner's callback, or hands a dragged item back to its fragment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree.FloodFact3Step2Fragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyTwo.TouchablePictureView;
import com.garmerex.arc.hzd.lib.views.ShelterView;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * One listener serves several owners. kind picks the cast: 0 a HurricaneFactShelvesFragment, 2 a
 * ShelterView, anything else a TouchablePictureView (case 1 is in ViewClickListenerLibraryCopy).
 * argument is the tapped index. If owner's type does not match kind, the click throws
 * ClassCastException.
 * Kind 2 made with a FloodFact3Step2Fragment is its "Got it": the item goes back to its place.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int argument;

    public ViewClickListener(Object owner, int argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Set only by the second constructor and read only when a FloodFact3Step2Fragment owner
     * handles a kind 2 click.
     */
    public View itemCopy;
    public ImageView item;

    /**
     * argument is always 0 here; the fragment becomes owner, and itemCopy and item are the two
     * views later passed to putItemBack.
     */
    public ViewClickListener(View itemCopy, FloodFact3Step2Views views, FloodFact3Step2Fragment fragment, ImageView item, int kind) {
        this(fragment, 0, kind);
        this.itemCopy = itemCopy;
        this.item = item;
    }

    /**
     * The clicked view is not read; every input comes from the fields set at construction.
     */
    @Override public final void onClick(View view) {
        int kind = this.kind;
        int argument = this.argument;
        Object owner = this.owner;
        // kind tells which kind of owner this listener was created for
        switch (kind) {
            case 0 -> {
                unnamed.HurricaneFactShelvesFragment fragment = (unnamed.HurricaneFactShelvesFragment) owner;
                // Every shelf stops taking clicks before the result is shown, and this method
                // itself never turns them back on.
                Iterator it = fragment.shelfViews.iterator();
                while (it.hasNext()) {
                    ((ImageView) it.next()).setClickable(false);
                }
                List list = fragment.shelfViews;
                // getOrNull returns null for an out-of-range index, so an invalid previous
                // currentIndex simply skips the deselect.
                ImageView imageView = (ImageView) kotlin.collections.CollectionsKt.getOrNull(list, fragment.currentIndex);
                if (imageView != null) {
                    imageView.setSelected(false);
                }
                // currentIndex is updated before the layout code, which reads it to choose where
                // the result text goes.
                fragment.currentIndex = argument;
                // If argument is outside shelfViews, nothing more happens: no result is shown and
                // no animation runs.
                ImageView imageView2 = (ImageView) kotlin.collections.CollectionsKt.getOrNull(fragment.shelfViews, argument);
                if (imageView2 != null) {
                    List list2 = fragment.shelfItems;
                    // A null shelfItems is treated as an uninitialised property and throws
                    // UninitializedPropertyAccessException.
                    if (list2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shelfItems");
                        throw null;
                    }
                    Object tag = imageView2.getTag();
                    Integer num = tag instanceof Integer ? (Integer) tag : null;
                    // The shelf's tag, not its position, picks the ShelfItem. A missing or
                    // non-Integer tag falls back to item 0, and an out-of-range tag leaves
                    // shelfItem null.
                    unnamed.ShelfItem shelfItem = (unnamed.ShelfItem) kotlin.collections.CollectionsKt.getOrNull(list2, num != null ? num.intValue() : 0);
                    unnamed.HurricaneShelvesBinding shelfViewHolder = fragment.binding;
                    if (shelfViewHolder != null) {
                        FrameLayout frameLayout = (FrameLayout) shelfViewHolder.resultTickContainer;
                        ImageView imageView3 = (ImageView) shelfViewHolder.resultBackground;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) shelfViewHolder.resultIcon;
                        // correct is a nullable Boolean. true shows the tick container (0 is
                        // VISIBLE) with a green tint and the success animation, false shows it in
                        // red with the failure animation, and null hides it (8 is GONE).
                        Boolean bool = shelfItem != null ? shelfItem.correct : null;
                        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                            frameLayout.setVisibility(0);
                            imageView3.setImageTintList(fragment.getResources().getColorStateList(R.color.arcGreen, imageView3.getContext().getTheme()));
                            unnamed.Strings strings = unnamed.Strings.INSTANCE;
                            lottieAnimationView.setContentDescription(unnamed.Strings.get("ENHANCED_FLOOD_3_CORRECT_ACCESSIBILITY_HINT"));
                            lottieAnimationView.setAnimation(R.raw.feedback_success_lottie);
                            lottieAnimationView.playAnimation();
                        } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                            frameLayout.setVisibility(0);
                            imageView3.setImageTintList(fragment.getResources().getColorStateList(R.color.arcRed, imageView3.getContext().getTheme()));
                            unnamed.Strings strings2 = unnamed.Strings.INSTANCE;
                            lottieAnimationView.setContentDescription(unnamed.Strings.get("ENHANCED_FLOOD_3_INCORRECT_ACCESSIBILITY_HINT"));
                            lottieAnimationView.setAnimation(R.raw.feedback_failure_lottie);
                            lottieAnimationView.playAnimation();
                        } else if (bool != null) {
                            throw new NoWhenBranchMatchedException();
                        } else {
                            frameLayout.setVisibility(8);
                        }
                    }
                    Resources r = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(r, "getResources(...)");
                    // In landscape the result text is placed beside the enlarged image; otherwise
                    // it is placed above or below it.
                    if (unnamed.AlertUiUtilsKt.isLandscape(r)) {
                        unnamed.HurricaneShelvesBinding shelfViewHolder2 = fragment.binding;
                        if (shelfViewHolder2 != null) {
                            View view2 = shelfViewHolder2.shelfContent;
                            View view3 = shelfViewHolder2.shelfContainer;
                            ImageView imageView4 = (ImageView) shelfViewHolder2.shelfImage;
                            View view4 = shelfViewHolder2.shelvesCard;
                            // -2 is WRAP_CONTENT, so the content's height follows the new subtitle
                            // text; the scroll is also reset to the top for the new result.
                            view2.getLayoutParams().height = -2;
                            ((ScrollView) shelfViewHolder2.resultScroll).setScrollY(0);
                            TextView textView = (TextView) shelfViewHolder2.resultSubtitle;
                            unnamed.Strings strings3 = unnamed.Strings.INSTANCE;
                            // A null shelfItem or description key falls back to looking up an
                            // empty key.
                            String str = shelfItem != null ? shelfItem.descriptionKey : null;
                            if (str == null) {
                                str = "";
                            }
                            textView.setText(unnamed.Strings.get(str));
                            int shelfWidth = fragment.getShelfWidth();
                            int shelfHeight = fragment.getShelfHeight();
                            // Despite their names, width and height are the target X and Y of the
                            // enlarged image, centred on the tapped shelf. For example, offsets 0
                            // + 100 + 20 with shelfWidth 200 and shelf width 80 give 120 - (100 -
                            // 40) = 60, so the image spans 60 to 260 and centres on 160 = 120 +
                            // 40.
                            float width = ((view3.getX() + imageView2.getX()) + view4.getX()) - ((shelfWidth / 2) - (imageView2.getWidth() / 2));
                            float height = ((view3.getY() + imageView2.getY()) + view4.getY()) - ((shelfHeight / 2) - (imageView2.getHeight() / 2));
                            int i = fragment.currentIndex;
                            // Shelf indices 0 and 3 put the content to the right of the image,
                            // past its full width plus a margin; the others put it to the left,
                            // ending one margin before the image.
                            if (i == 0 || i == 3) {
                                view2.setX((fragment.getResources().getDimension(R.dimen.in_between_margin_vertical) + (shelfWidth + width)));
                            } else {
                                view2.setX(((width - view2.getWidth()) - fragment.getResources().getDimension(R.dimen.in_between_margin_vertical)));
                            }
                            // The content's target Y is the card's top plus a quarter of the
                            // card's height.
                            float y = view4.getY() + (view4.getHeight() / 4);
                            unnamed.PreDrawListener preDrawListener = new unnamed.PreDrawListener(shelfViewHolder2, fragment, y, true);
                            // The listener is registered before the animations start, so it runs
                            // before the next frame is drawn.
                            view2.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                            // The image is resized to the full shelf size first, so the centring
                            // offsets above match its animated size.
                            imageView4.setLayoutParams(new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(shelfWidth, shelfHeight));
                            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView4, View.X, imageView4.getX(), width);
                            Property property = View.Y;
                            // Three animators run together: image X, image Y and content Y. The
                            // end action gets flag 1 here and 0 in the portrait branch.
                            unnamed.ValueAdapter.playTogether(new Animator[]{ofFloat, ObjectAnimator.ofFloat(imageView4, property, imageView4.getY(), height), ObjectAnimator.ofFloat(view2, property, view2.getY(), y)}, new unnamed.ShelfHighlightEndAction(shelfViewHolder2, imageView2, 1), 2);
                            return;
                        }
                        return;
                    }
                    unnamed.HurricaneShelvesBinding shelfViewHolder4 = fragment.binding;
                    if (shelfViewHolder4 != null) {
                        View view5 = shelfViewHolder4.shelfContent;
                        ImageView imageView5 = (ImageView) shelfViewHolder4.shelfImage;
                        View view6 = shelfViewHolder4.shelfContainer;
                        View view7 = shelfViewHolder4.shelvesCard;
                        view5.getLayoutParams().height = -2;
                        ((ScrollView) shelfViewHolder4.resultScroll).setScrollY(0);
                        TextView textView2 = (TextView) shelfViewHolder4.resultSubtitle;
                        unnamed.Strings strings4 = unnamed.Strings.INSTANCE;
                        String str2 = shelfItem != null ? shelfItem.descriptionKey : null;
                        if (str2 == null) {
                            str2 = "";
                        }
                        textView2.setText(unnamed.Strings.get(str2));
                        int shelfWidth2 = fragment.getShelfWidth();
                        int shelfHeight2 = fragment.getShelfHeight();
                        float width2 = ((view6.getX() + imageView2.getX()) + view7.getX()) - ((shelfWidth2 / 2) - (imageView2.getWidth() / 2));
                        float height2 = ((view6.getY() + imageView2.getY()) + view7.getY()) - ((shelfHeight2 / 2) - (imageView2.getHeight() / 2));
                        // Shelf indices 0 and 1 put the content below the image, past its full
                        // height plus a margin; the others put it above, ending one margin before
                        // the image.
                        if (fragment.currentIndex <= 1) {
                            view5.setY((fragment.getResources().getDimension(R.dimen.in_between_margin_vertical) + (shelfHeight2 + height2)));
                        } else {
                            view5.setY(((height2 - view5.getHeight()) - fragment.getResources().getDimension(R.dimen.in_between_margin_vertical)));
                        }
                        // y2 is read after setY, so the listener gets the position just computed.
                        float y2 = view5.getY();
                        unnamed.PreDrawListener preDrawListener2 = new unnamed.PreDrawListener(shelfViewHolder4, fragment, y2, false);
                        view5.getViewTreeObserver().addOnPreDrawListener(preDrawListener2);
                        Property property2 = View.X;
                        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView5, property2, imageView5.getX(), width2);
                        Property property3 = View.Y;
                        // Here the content also animates its X to the card's X, so it lines up
                        // with the card horizontally.
                        unnamed.ValueAdapter.playTogether(new Animator[]{ofFloat2, ObjectAnimator.ofFloat(imageView5, property3, imageView5.getY(), height2), ObjectAnimator.ofFloat(view5, property2, view5.getX(), view7.getX()), ObjectAnimator.ofFloat(view5, property3, view5.getY(), view5.getY())}, new unnamed.ShelfHighlightEndAction(shelfViewHolder4, imageView2, 0), 2);
                    }
                }
            }
            case 2 -> {
                // A FloodFact3Step2Fragment owner takes priority, and argument is not used on this
                // path.
                if (owner instanceof FloodFact3Step2Fragment) {
                    ((FloodFact3Step2Fragment) owner).putItemBack(itemCopy, item);
                    return;
                }
                ((ShelterView) owner).setSelectedIndex(argument);
                kotlin.jvm.functions.Function2<String, Object, kotlin.Unit> flowBlock = ((ShelterView) owner).getOnEvent();
                if (flowBlock != null) {
                    flowBlock.invoke("drop", Integer.valueOf(argument));
                    return;
                }
                return;
            }
            default -> {
                // Every kind other than 0 and 2 ends here, so the owner must be a
                // TouchablePictureView. With no callback set, the click does nothing.
                kotlin.jvm.functions.Function1<Integer, kotlin.Unit> locationState = ((TouchablePictureView) owner).getOnPointClicked();
                if (locationState != null) {
                    locationState.invoke(argument);
                    return;
                }
                return;
            }
        }
    }
}
