/*
 * Shows a bottom sheet that thanks the user for beta testing. onCreateView inflates the layout,
 * looks up every required child view, and packs six of them into a BindingHolder. onViewCreated
 * then fills the texts from Strings, hides the image in landscape, and attaches click listeners to
 * the close and done buttons. onDestroyView clears the holder, so the binding is non-null only
 * while the fragment's view exists.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.BottomSheetFragment;
import com.google.android.material.imageview.ShapeableImageView;

public final class BetaTestingThankYouFragment extends BottomSheetFragment {
    /**
     * Set by onCreateView and cleared by onDestroyView. onViewCreated does nothing when it is
     * null.
     */
    public BindingHolder binding;

    public BetaTestingThankYouFragment() {
        super(BottomSheetFragment.Theme.SMALL_CORNERS_WHITE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = this.getLayoutInflater().inflate(R.layout.fragment_beta_testing_thank_you, container, false);
        // newId always holds the ID currently being looked up, so the exception below names the
        // first missing view. For example, a layout without button_done falls through with newId
        // equal to R.id.button_done.
        int newId = R.id.bottom_container;
        if ((LinearLayout) ViewFinder.findViewByIdRecursive(R.id.bottom_container, root) != null) {
            newId = R.id.button_done;
            Button buttonDone = (Button) ViewFinder.findViewByIdRecursive(R.id.button_done, root);
            if (buttonDone != null) {
                newId = R.id.image;
                ShapeableImageView image = (ShapeableImageView) ViewFinder.findViewByIdRecursive(R.id.image, root);
                if (image != null) {
                    // This cast requires the layout's root to be a ConstraintLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) root;
                    newId = R.id.subtitle;
                    TextView subtitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.subtitle, root);
                    if (subtitle != null) {
                        newId = R.id.title;
                        TextView title = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, root);
                        if (title != null) {
                            newId = R.id.toolbar;
                            if ((Toolbar) ViewFinder.findViewByIdRecursive(R.id.toolbar, root) != null) {
                                newId = R.id.toolbarCloseButton;
                                ShapeableImageView toolbarCloseButton = (ShapeableImageView) ViewFinder.findViewByIdRecursive(R.id.toolbarCloseButton, root);
                                if (toolbarCloseButton != null) {
                                    // The positions here decide the holder fields that
                                    // onViewCreated reads: firstView is the done button,
                                    // secondView the image, thirdView the subtitle, fourthView the
                                    // title and fifthView the close button. bottom_container and
                                    // toolbar are only checked for presence and are not stored.
                                    this.binding = new BindingHolder(constraintLayout, buttonDone, image, subtitle, title, toolbarCloseButton, 3);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The full resource name makes the missing view identifiable in the exception message.
        String resourceName = root.getResources().getResourceName(newId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BindingHolder holder = this.binding;
        if (holder != null) {
            Button buttonDone = (Button) holder.firstView;
            ShapeableImageView toolbarCloseButton = (ShapeableImageView) holder.fifthView;
            ShapeableImageView image = (ShapeableImageView) holder.secondView;
            Resources resources = ((ConstraintLayout) holder.root).getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // 0 is View.VISIBLE and 8 is View.GONE, so the image shows only in portrait.
            image.setVisibility(!AlertUiUtilsKt.isLandscape(resources) ? 0 : 8);
            TextView title = (TextView) holder.fourthView;
            Strings strings = Strings.INSTANCE;
            title.setText(Strings.get("BETA_TESTING_THANK_YOU_TITLE"));
            ((TextView) holder.thirdView).setText(Strings.get("BETA_TESTING_THANK_YOU_SUBTITLE"));
            toolbarCloseButton.setContentDescription(Strings.get("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT"));
            // The close and done buttons get separate listener instances tagged 0 and 1, and each
            // receives this fragment.
            toolbarCloseButton.setOnClickListener(new DelegatingClickListener(this, 0));
            buttonDone.setText(Strings.get("BETA_TESTING_DONE_CTA"));
            buttonDone.setOnClickListener(new DelegatingClickListener(this, 1));
        }

    }
}
