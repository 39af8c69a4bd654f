package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.garmerex.arc.hzd.activities.ModuleActivity;
import com.garmerex.arc.hzd.activities.ShelterDetailsActivity;
import com.garmerex.arc.hzd.fragments.LocationsFragment;
import com.garmerex.arc.hzd.fragments.LocationsPresearchFragment;
import com.garmerex.arc.hzd.fragments.MapFragment;
import com.garmerex.arc.hzd.fragments.PermissionButtonType;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree.FloodFact3Step2Fragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyTwo.FloodFact2Step3Fragment;
import com.garmerex.arc.hzd.lib.models.HazardData;
import com.garmerex.arc.hzd.lib.utils.EnhancedLearningUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Cases of ViewActionListener (4, 5, 7, 15, 16, 27) that no caller reaches and that name
 * types no file defines (FloodStepListener, SlideInListener, FloodFact3Step2Views, ServiceTypeList,
 * ToggleItem, HazardItemHolder, HazardClickListener); kept verbatim here, out of the
 * build (see README).
 */
public final class ViewActionListenerLibraryCopy implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ViewActionListenerLibraryCopy(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                final ShelfViewHolder shelfViewHolder = (ShelfViewHolder) this.target;
                final FloodFact2Step3Fragment floodFact2Step3Fragment = (FloodFact2Step3Fragment) this.argument;
                // This is the only fade branch here that finishes through FloodStepListener and
                // not DialogListener or StepAnimationListener.
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((MaterialCardView) shelfViewHolder.infoCardView), ValueAdapter.fadeOut((MaterialCardView) shelfViewHolder.cardView)}, new FloodStepListener(floodFact2Step3Fragment, 1), 2);
                break;
            case 5:
                final FloodFact2Step3Fragment floodFact2Step3Fragment2 = (FloodFact2Step3Fragment) this.target;
                final EnhancedLearningUtils.Direction direction = (EnhancedLearningUtils.Direction) this.argument;
                EnhancedLearningUtils.Direction direction2;
                // Only DOWN becomes UP. Every other direction, including a null argument, becomes
                // LEFT.
                if (direction == EnhancedLearningUtils.Direction.DOWN_DIRECTION) {
                    direction2 = EnhancedLearningUtils.Direction.UP_DIRECTION;
                }
                else {
                    direction2 = EnhancedLearningUtils.Direction.LEFT_DIRECTION;
                }
                // The step counter is reset before the binding check, so it resets even when the
                // views are already gone.
                floodFact2Step3Fragment2.currentStep = 0;
                final ShelfViewHolder shelfViewHolder2 = floodFact2Step3Fragment2.binding;
                // A null binding means the fragment has no views, so nothing moves or animates.
                if (shelfViewHolder2 != null) {
                    final ImageView imageView = (ImageView) shelfViewHolder2.frontImage;
                    final ImageView imageView2 = (ImageView) shelfViewHolder2.backImage;
                    // Both images are parked one full size off the parent's top or left edge
                    // before the slide-in starts. For example, a 300 px tall image starts at y =
                    // -300.
                    if (direction2 == EnhancedLearningUtils.Direction.UP_DIRECTION) {
                        imageView2.setY(0.0f - imageView2.getHeight());
                        imageView.setY(0.0f - imageView.getHeight());
                    }
                    else {
                        imageView2.setX(0.0f - imageView2.getWidth());
                        imageView.setX(0.0f - imageView.getWidth());
                    }
                    // SlideInListener receives the computed direction, not the clicked one, so the
                    // slide matches where the images were parked.
                    ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((MaterialCardView) shelfViewHolder2.cardView), ValueAdapter.fadeOut((AppCompatButton) shelfViewHolder2.nextButton)}, new SlideInListener(shelfViewHolder2, direction2, floodFact2Step3Fragment2), 2);
                    break;
                }
                break;
            case 7:
                final FloodFact3Step2Views floodFact3Step2Views = (FloodFact3Step2Views) this.target;
                final FloodFact3Step2Fragment floodFact3Step2Fragment = (FloodFact3Step2Fragment) this.argument;
                final ConstraintLayout storyRoot = floodFact3Step2Views.root;
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(storyRoot)}, new DialogListener(24, floodFact3Step2Fragment), 2);
                break;
            case 15:
                final ShelterAdapter shelterAdapter = (ShelterAdapter) this.target;
                final CtaLink ctaLink = (CtaLink) this.argument;
                final ActionInvoker invoker = (ActionInvoker) shelterAdapter.listener;
                final Context context2 = view.getContext();
                final Context context3 = view.getContext();
                // A CTA value is first resolved against the context into the form the invoker
                // takes. A direct link in branch 16 is passed as it is.
                invoker.invoke(context2, ServiceTypeList.resolve(context3, ctaLink.value));
                break;
            case 16:
                final ShelterAdapter shelterAdapter2 = (ShelterAdapter) this.target;
                final ToggleItem directLink = (ToggleItem) this.argument;
                final ActionInvoker invoker2 = (ActionInvoker) shelterAdapter2.listener;
                final Context context4 = view.getContext();
                invoker2.invoke(context4, directLink.value);
                break;
            case 27:
                final HazardItemHolder holder = (HazardItemHolder) this.target;
                final HazardData data = (HazardData) this.argument;
                final HazardClickListener listener = (HazardClickListener) holder.listener;
                if (listener != null) {
                    listener.onHazardClick(data);
                    break;
                }
                break;
        }
    }
}
