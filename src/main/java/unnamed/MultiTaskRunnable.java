/*
 * Runnable that performs one UI action chosen by kind: hiding a map progress bar, moving focus to
 * an earthquake title, hiding a loading skeleton, resetting the plan list after a refresh, or
 * showing a completion snackbar. Kind 19 chains into kind 20 by posting a new instance on the
 * list, so the snackbar is queued behind the scroll it requested. Each kind casts target to a
 * different activity, fragment or binding, and any kind not handled here throws
 * IllegalArgumentException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.AlertDetailsActivity;
import com.garmerex.arc.hzd.fragments.PreparePlanFragment;
import com.garmerex.arc.hzd.viewmodels.PlanViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of many deferred actions. target must have the type the chosen kind casts it to, or a
 * ClassCastException follows. The library-internal kinds (1-8, 10-17, 21-27 and the former default)
 * are kept in MultiTaskRunnableLibraryCopy.
 */
public final class MultiTaskRunnable implements Runnable {
    // Selects which deferred action run() performs.
    public final int kind;
    /**
     * The activity, fragment or binding that the chosen kind acts on; kind fixes its type.
     */
    public final Object target;

    public MultiTaskRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AlertDetailsBinding alertDetailsBinding = ((AlertDetailsActivity) this.target).binding;
                // An unset binding raises Kotlin's uninitialized-property exception instead of
                // being skipped.
                if (alertDetailsBinding != null) {
                    View viewProgressBarMap = alertDetailsBinding.progressBarMap;
                    viewProgressBarMap.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 9: {
                EarthquakeBinding earthquakeBinding = (EarthquakeBinding) this.target;
                earthquakeBinding.title.requestFocus();
                // Sends the same event type that ViewActionRunnable kind 0 sends, right after
                // focus is requested on the title.
                earthquakeBinding.title.sendAccessibilityEvent(8);
                return;
            }
            case 18: {
                // Throws ClassCastException if the loading content view is not a NestedScrollView.
                View viewSkeletonContainer = (NestedScrollView) ((PrepareLearnBinding) this.target).loading.contentView;
                viewSkeletonContainer.setVisibility(8);
                return;
            }
            case 19: {
                PreparePlanFragment fragment = (PreparePlanFragment) this.target;
                // Nothing happens unless the view model flags a pending refresh.
                if (((PlanViewModel) fragment.viewModelDelegate.getValue()).getRefreshPending()) {
                    ModuleCompleteBinding moduleCompleteBinding = fragment.binding;
                    RecyclerView.LayoutManager layoutManager;
                    if (moduleCompleteBinding != null) {
                        layoutManager = ((RecyclerView) moduleCompleteBinding.contentView).getLayoutManager();
                    } else {
                        layoutManager = null;
                    }
                    // A missing binding or any other kind of layout manager skips the scroll, but
                    // the pending flag is still cleared.
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    if (linearLayoutManager != null) {
                        linearLayoutManager.scrollToPosition(0);
                    }
                    ((PlanViewModel) fragment.viewModelDelegate.getValue()).setRefreshPending(false);
                    // The flag is already cleared at this point, so with no binding the snackbar
                    // is skipped for this refresh.
                    ModuleCompleteBinding moduleCompleteBinding2 = fragment.binding;
                    if (moduleCompleteBinding2 != null) {
                        ((RecyclerView) moduleCompleteBinding2.contentView).post(new MultiTaskRunnable(20, moduleCompleteBinding2));
                    }
                }
                return;
            }
            case 20: {
                // The context comes from the root view, so a root that is not a LinearLayout
                // throws ClassCastException.
                Context context = ((LinearLayout) ((ModuleCompleteBinding) this.target).rootView).getContext();
                AlertUiUtilsKt.showSnackbar(context, Strings.get("PREPARE_TOAST_PERSONALIZATION_COMPLETE"),
                        R.drawable.ic_prepare_plan_small_round, null, 24);
                return;
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
