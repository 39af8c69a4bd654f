/*
 * One click listener shared by controls of a hurricane-shelves fragment, with an action code that
 * picks the behavior. Code 0 animates the open shelf off screen, clears the selection and
 * re-enables shelves. Code 1 pops the back stack of an EnhancedLearningActivity host. Any other
 * code advances to the next fact. The handler reads and writes the host's binding, shelfViews and
 * currentIndex directly, so it relies on that fragment's state being current when the click
 * arrives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.EnhancedLearningActivity;

import java.util.List;

import android.app.Activity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ButtonClickHandler implements View.OnClickListener {
    /**
     * 0 closes the shelf, 1 goes back, and anything else advances the fact.
     */
    public final int action;
    public final HurricaneFactShelvesFragment host;

    public ButtonClickHandler(HurricaneFactShelvesFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = null;
        HurricaneFactShelvesFragment fragment = this.host;
        switch (this.action) {
            case 0:
                HurricaneShelvesBinding binding = fragment.binding;
                if (binding != null) {
                    View shelf = binding.shelfImage;
                    View shelfContent = binding.shelfContent;
                    // Targets sit an extra offset past the edge, e.g. offset 50 and shelf width
                    // 400 send X to -450, fully off the left.
                    float offset = fragment.getResources().getDimension(R.dimen.out_of_screen_offset);
                    // getOrNull yields null when currentIndex is -1 or out of range, so no
                    // animation runs when no shelf is open.
                    ImageView shelfView = (ImageView) CollectionsKt.getOrNull(fragment.shelfViews, fragment.currentIndex);
                    if (shelfView != null) {
                        ObjectAnimator moveX = ObjectAnimator.ofFloat(shelf, View.X, shelf.getX(), -offset - fragment.getShelfWidth());
                        ObjectAnimator moveY = ObjectAnimator.ofFloat(shelf, View.Y, shelf.getY(), -offset - fragment.getShelfHeight());
                        Resources resources = fragment.getResources();
                        // In landscape the content slides up past the top, otherwise right past
                        // the container's width.
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        // Slide the shelf and its content off screen before deselecting the selected view.
                        ValueAdapter.playTogether(
                                new Animator[]{
                                        moveX,
                                        moveY,
                                        EnhancedLearningExtensionsKt.isLandscape(resources)
                                                ? ObjectAnimator.ofFloat(shelfContent, View.Y, shelfContent.getY(), -offset - shelfContent.getHeight())
                                                : ObjectAnimator.ofFloat(
                                                shelfContent, View.X, shelfContent.getX(), offset + binding.shelfContainer.getWidth()
                                        )
                                },
                                () -> { shelfView.setSelected(false); return Unit.INSTANCE; },
                                2
                        );
                    }
                }

                // The reset runs even when the binding is null, so selection state is cleared
                // without the animation.
                fragment.currentIndex = -1;
                for (ImageView shelf2 : (List<ImageView>) fragment.shelfViews) {
                    // Only shelves showing a drawable are made clickable again; empty slots stay
                    // disabled.
                    shelf2.setClickable(shelf2.getDrawable() != null);
                }
                break;
            case 1:
                Activity current = fragment.getActivity();
                // Any other host activity leaves nothing popped.
                if (current instanceof EnhancedLearningActivity) {
                    activity = (EnhancedLearningActivity) current;
                }

                if (activity != null) {
                    activity.getSupportFragmentManager().popBackStack();
                }
                break;
            default:
                fragment.advanceFact(null);
        }

    }
}
