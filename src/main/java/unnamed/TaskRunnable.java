/*
 * Collects several unrelated UI follow-up jobs into one Runnable. run switches on kind and casts
 * target and argument to the types that case expects. Kind 11 sizes and places a minimap frame, 15
 * scales a shelf image and parks it off screen, 16 frames a map and may show a snackbar, and 22
 * sets the content description of a toolbar's title view. Any other kind clears search focus and
 * hides the keyboard. If a kind is paired with the wrong object types, run fails with
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.ZendeskArticlesActivity;
import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyTwo.TouchablePictureView;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.garmerex.arc.hzd.fragments.MapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.skydoves.balloon.Balloon;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Triple;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several small tasks, chosen by {@code kind}, on the two objects it was built with. */
public final class TaskRunnable implements Runnable {
    /**
     * Codes other than 11, 15, 16 and 22 all fall through to the search box default case.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(int type, Object target, Object arg) {
        this.kind = type;
        this.target = target;
        this.argument = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 11:
                EarthquakeFact4Binding binding = (EarthquakeFact4Binding) this.target;
                EarthquakeFact4Fragment storyFragment = (EarthquakeFact4Fragment) this.argument;
                ViewGroup.LayoutParams layoutParams = binding.miniView.getLayoutParams();
                // This is the ratio of the visible scroll width to the whole room, which needs
                // laid-out views, because unmeasured widths are 0. For example, a 400 px viewport
                // over a 1600 px room gives 0.25, so a 200 px minimap image yields a 50 px frame.
                float width = (float) binding.mainScrollView.getWidth() / binding.room.getWidth();
                layoutParams.width = (int) (binding.miniViewImage.getWidth() * width);
                FrameLayout frameLayout = binding.miniView;
                frameLayout.setLayoutParams(layoutParams);
                frameLayout.setX(storyFragment.margin);
                return;
            case 15:
                HurricaneFactShelvesFragment shelfFragment = (HurricaneFactShelvesFragment) this.target;
                HurricaneShelvesBinding shelfBinding = (HurricaneShelvesBinding) this.argument;
                int shelfWidth = shelfFragment.getShelfWidth();
                int shelfHeight = shelfFragment.getShelfHeight();
                float dimension = shelfFragment.getResources().getDimension(R.dimen.large_vertical_padding);
                // The image is first sized to exactly the shelf's dimensions, and the scale
                // factors below are relative to that size.
                ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(shelfWidth, shelfHeight);
                ((ImageView) shelfBinding.shelfImage).setLayoutParams(layoutParams2);
                // Both axes are scaled up to the shelf's diagonal plus padding at each end. For
                // example, a 300 by 400 shelf with 16 px padding gives 500 + 32 = 532, so scaleX
                // is about 1.77 and scaleY 1.33.
                double pow = Math.pow(shelfWidth, 2.0d) + Math.pow(shelfHeight, 2.0d);
                double sqrt = Math.sqrt(pow) + (dimension * 2);
                View view = (ImageView) shelfBinding.shelfImage;
                view.setScaleX(((float) sqrt) / shelfWidth);
                view.setScaleY(((float) sqrt) / shelfHeight);
                float dimension2 = shelfFragment.getResources().getDimension(R.dimen.out_of_screen_offset);
                View view2 = shelfBinding.shelfContent;
                Resources resources = shelfFragment.getResources();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // In landscape the content is placed its own width plus the offset left of zero;
                // otherwise it is placed the offset beyond the root's right edge.
                view2.setX(AlertUiUtilsKt.isLandscape(resources) ? -(view2.getWidth() + dimension2) : shelfBinding.root.getWidth() + dimension2);
                // The image is moved up and left by its size plus the offset.
                view.setY(-(shelfHeight + dimension2));
                view.setX(-(dimension2 + shelfWidth));
                return;
            case 16:
                // Only the third element of the target triple is read. When it is null, no overlay
                // is applied and no snackbar is shown.
                HurricaneClient overlay = (HurricaneClient) ((Triple) this.target).getThird();
                Triple triple = (Triple) this.argument;
                GoogleMap mapDelegateWrapper = (GoogleMap) triple.getFirst();
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                // The camera fits the box spanned by these two fixed corners with zero padding.
                // This form of newLatLngBounds needs the map to have been laid out already, or
                // moveCamera throws.
                boundsBuilder.include(new LatLng(49.0d, -134.0d));
                boundsBuilder.include(new LatLng(21.0d, -69.0d));
                mapDelegateWrapper.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0));
                if (overlay != null) {
                    overlay.applyOverlay((BaseActivity) triple.getSecond(), mapDelegateWrapper);
                }
                // The no-hurricanes message is shown only if the overlay still has no items after
                // being applied.
                if (overlay != null && overlay.items.isEmpty()) {
                    MapFragment mapFragment = (MapFragment) triple.getThird();
                    Strings strings = Strings.INSTANCE;
                    String label = Strings.get("MAP_TAB_LABEL_NOHURRICANES");
                    // The snackbar is built only when the fragment is at least STARTED and its
                    // binding exists; otherwise the method returns without showing anything.
                    if (mapFragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        FragmentMapBinding mapBinding = mapFragment.getMapBinding();
                        if (mapBinding != null) {
                            // Indefinite length keeps the message on screen until it is dismissed.
                            Snackbar snackbar = Snackbar.make(mapBinding.getContainerSnackbar(), label, Snackbar.LENGTH_INDEFINITE);
                            ViewGroup snackbarView = (ViewGroup) snackbar.getView();
                            Activity activity = mapFragment.getActivity();
                            if (activity != null) {
                                // When the tab layout exists, the snackbar is anchored to it so it
                                // appears above it rather than at the container's bottom.
                                View findViewById = activity.findViewById(R.id.tabLayout);
                                if (findViewById != null) {
                                    snackbar.setAnchorView(findViewById);
                                }
                            }
                            String dismissLabel = Strings.get("MAP_TAB_BUTTON_NOHURRICANES_DISMISS");
                            ClickDispatcher clickDispatcher = new ClickDispatcher(19, snackbar);
                            Button actionView = ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView();
                            // An empty or null dismiss label hides the action button (8 is GONE)
                            // and removes its listener. Otherwise the button is shown (0 is
                            // VISIBLE) with the label and the click dispatcher.
                            if (TextUtils.isEmpty(dismissLabel)) {
                                actionView.setVisibility(8);
                                actionView.setOnClickListener(null);
                            } else {
                                actionView.setVisibility(0);
                                actionView.setText(dismissLabel);
                                actionView.setOnClickListener(clickDispatcher);
                            }
                            snackbar.show();
                            // Allows up to 5 lines of message text. If the text view is missing or
                            // of another type, the exception is recorded with the crash reporter
                            // and the flow continues.
                            try {
                                ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setMaxLines(5);
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                            }
                            Context fragmentContext = mapFragment.getContext();
                            if (fragmentContext != null) {
                                int color = fragmentContext.getColor(R.color.map_snackbar_action_text_colour);
                                ((SnackbarContentLayout) snackbarView.getChildAt(0)).getActionView().setTextColor(color);
                            }
                            // Live region 0 (none) stops accessibility services from announcing
                            // changes to the snackbar by themselves.
                            snackbarView.setAccessibilityLiveRegion(0);
                            snackbar.show();
                            // Keeps a handle to the snackbar on the fragment after this call
                            // returns.
                            mapFragment.lifecycleHandle = snackbar;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 22:
                Toolbar toolbar = (Toolbar) this.target;
                String description = (String) this.argument;
                int childCount = toolbar.getChildCount();
                // Only the first TextView whose text equals the current title gets the
                // description; if none matches, the toolbar is left unchanged.
                for (int index = 0; index < childCount; index++) {
                    View childAt = toolbar.getChildAt(index);
                    if ((childAt instanceof TextView) && kotlin.jvm.internal.Intrinsics.areEqual(((TextView) childAt).getText(), toolbar.getTitle())) {
                        TextView titleView = (TextView) childAt;
                        titleView.setContentDescription(description);
                        return;
                    }
                }
                return;
            default:
                // Reached by every kind not listed above; the binding's searchBox must be a
                // SearchView.
                ArticlesHeaderBinding articlesHeaderBinding = (ArticlesHeaderBinding) this.target;
                ZendeskArticlesActivity zendeskArticlesActivity = (ZendeskArticlesActivity) this.argument;
                ((SearchView) articlesHeaderBinding.searchBox).clearFocus();
                SearchView searchBox = (SearchView) articlesHeaderBinding.searchBox;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchBox, "searchBox");
                AlertUiUtilsKt.hideKeyboard(zendeskArticlesActivity, searchBox);
                return;
        }
    }
}
