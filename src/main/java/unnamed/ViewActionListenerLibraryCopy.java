/*
 * Handles a click by branching on kind and casting target and argument to the types that branch
 * needs. Kinds 15 and 16 take the target's listener as an action invoker and pass it the view's
 * context plus a link value: 15 resolves a call-to-action value against the context first, and 16
 * passes its value as it is. Kind 27 hands hazard data to the holder's listener. Any other kind
 * does nothing. All three fields are final and set once, so one instance always runs the same
 * branch.
 */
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
 * Cases of ViewActionListener (15, 16, 27) that no caller reaches and that name types no file
 * defines (ServiceTypeList, ToggleItem, HazardItemHolder, HazardClickListener); kept verbatim
 * here, out of the build (see README).
 */
public final class ViewActionListenerLibraryCopy implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 15, 16 and 27 have cases; any other value makes every
     * click a no-op.
     */
    public final int kind;
    /**
     * The object whose listener field receives the action. Its runtime type must match what the
     * chosen kind casts it to, or the click throws ClassCastException.
     */
    public final Object target;
    /**
     * The payload for the branch: the call-to-action link for kind 15, the direct link for kind
     * 16, and the hazard data for kind 27.
     */
    public final Object argument;

    public ViewActionListenerLibraryCopy(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 15:
                final ShelterAdapter shelterAdapter = (ShelterAdapter) this.target;
                final CtaLink ctaLink = (CtaLink) this.argument;
                // The listener is not null-checked here, unlike in kind 27. A null listener throws
                // NullPointerException at invoke.
                final ActionInvoker invoker = (ActionInvoker) shelterAdapter.listener;
                // Both contexts come from the same view. One goes to the invoker and the other to
                // the resolve step.
                final Context context2 = view.getContext();
                final Context context3 = view.getContext();
                // A CTA value is first resolved against the context into the form the invoker
                // takes. A direct link in branch 16 is passed as it is.
                invoker.invoke(context2, ServiceTypeList.resolve(context3, ctaLink.value));
                break;
            case 16:
                final ShelterAdapter shelterAdapter2 = (ShelterAdapter) this.target;
                final ToggleItem directLink = (ToggleItem) this.argument;
                // The listener is cast and used the same way as in kind 15, so the same null rule
                // applies.
                final ActionInvoker invoker2 = (ActionInvoker) shelterAdapter2.listener;
                final Context context4 = view.getContext();
                invoker2.invoke(context4, directLink.value);
                break;
            case 27:
                final HazardItemHolder holder = (HazardItemHolder) this.target;
                final HazardData data = (HazardData) this.argument;
                final HazardClickListener listener = (HazardClickListener) holder.listener;
                // A missing listener is tolerated here, so a holder without one turns the click
                // into a no-op.
                if (listener != null) {
                    listener.onHazardClick(data);
                    break;
                }
                break;
        }
    }
}
