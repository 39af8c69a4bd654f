/*
 * Handles clicks for many screens through one listener: each instance pairs an action code with a
 * target object, and onClick switches on the code, casts the target and runs that screen's step.
 * These steps include dismissing a dialog, finishing an activity, going back, toggling a view,
 * showing a bottom sheet, resetting a search, or playing and stopping audio. The codes 2, 4, 21,
 * 22, 23 and 26 have no case of their own, so they also reach the default branch. The whole switch
 * runs inside a try whose catch hands every Throwable to rethrow, which throws it again unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.activities.ChecklistActivity;
import com.garmerex.arc.hzd.activities.ImSafeActivity;
import com.garmerex.arc.hzd.activities.LocationDetailsActivity;
import com.garmerex.arc.hzd.activities.ModuleActivity;
import com.garmerex.arc.hzd.activities.ShelterDetailsActivity;
import com.garmerex.arc.hzd.activities.TaskActivity;
import com.garmerex.arc.hzd.fragments.EocFilteredServiceListFragment;
import com.garmerex.arc.hzd.fragments.EocLocationSelectionFragment;
import com.garmerex.arc.hzd.fragments.EocServiceListFragment;
import com.garmerex.arc.hzd.fragments.EocServiceMapFragment;
import com.garmerex.arc.hzd.fragments.InfoFragment;
import com.garmerex.arc.hzd.fragments.LearnAboutAlertsFragment;
import com.garmerex.arc.hzd.fragments.LocationsFragment;
import com.garmerex.arc.hzd.fragments.LocationsPresearchFragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne.FloodFact1Step2Fragment;
import com.garmerex.arc.hzd.lib.views.locationcard.LiveLocationCardView;
import com.garmerex.arc.hzd.viewmodels.SearchState;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One listener class for many targets. action picks the case, and target must be of the type that
 * case casts to, or a ClassCastException follows. Any action outside 0–27, or moved to
 * ClickDispatcherLibraryCopy, is treated as the audio player of the tornado story.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction, so the same instance always runs the same case.
     */
    public final int action;
    /**
     * Held as Object because its type depends on action; it is cast only when a click arrives.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // action selects which target handles the click
    @Override
    public final void onClick(View view) {
        try {
            // Locals declared once here are assigned inside the cases that need them.
            ActivityImSafeBinding binding;
            Object value;
            SearchState current;
            SearchState next;
            FragmentManager fm;
            Fragment parent;
            EOCFacilitiesData facility;
            switch (action) {
                case 0: {
                    ((BetaTestingSignUpFragment) target).dismiss();
                    break;
                }
                case 1: {
                    ChecklistActivity checklistActivity = (ChecklistActivity) target;
                    checklistActivity.finish();
                    break;
                }
                case 3: {
                    CollapsibleLinkView collapsibleLinkView = (CollapsibleLinkView) target;
                    // The new state is read back after the flip, so a collapsed view (false) is
                    // set to true and the callback receives true.
                    collapsibleLinkView.setExpanded(!collapsibleLinkView.getExpanded());
                    Function1 callback = collapsibleLinkView.getOnStateChangeListener();
                    if (callback != null) {
                        callback.invoke(collapsibleLinkView.getExpanded());
                        break;
                    }
                    break;
                }
                case 5: {
                    ((EocFilteredServiceListFragment) target).dismiss();
                    break;
                }
                case 6: {
                    ((EocLocationSelectionFragment) target).dismiss();
                    break;
                }
                case 7: {
                    fm = ((EocServiceListFragment) target).getParentFragmentManager();
                    // The selection dialog is shown on the parent fragment manager under a fixed
                    // tag, not as a child of this fragment.
                    new EocLocationSelectionFragment().show(fm, "EOC_SERVICES_CHANGE_LOCATION");
                    break;
                }
                case 8: {
                    EocServiceMapFragment eocServiceMapFragment = (EocServiceMapFragment) target;
                    facility = eocServiceMapFragment.getViewModel().uiState;
                    // When the view model's uiState is null the click does nothing.
                    if (facility != null) {
                        fm = eocServiceMapFragment.getParentFragmentManager();
                        EocFacilityDetailFragment eocFacilityDetailFragment = new EocFacilityDetailFragment();
                        // The facility travels in the arguments bundle under the key EOC_FACILITY.
                        eocFacilityDetailFragment.setArguments(BundleKt.bundleOf(new Pair<>("EOC_FACILITY", facility)));
                        eocFacilityDetailFragment.show(fm, "EOC_FACILITY_DETAIL");
                        break;
                    }
                    break;
                }
                case 9: {
                    ((FloodFact1Step2Fragment) target).advanceFact(null);
                    break;
                }
                case 10: {
                    ImSafeActivity imSafeActivity = (ImSafeActivity) target;
                    binding = imSafeActivity.binding;
                    // The Intrinsics call always throws UninitializedPropertyAccessException when
                    // binding is null, so the throw after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CheckBox checkBox = (CheckBox) binding.checkBox;
                    checkBox.setChecked(!checkBox.isChecked());
                    // Called after the toggle, so it runs with the new checked state.
                    imSafeActivity.updateCheckboxDescription();
                    break;
                }
                case 11: {
                    InfoFragment infoFragment = (InfoFragment) target;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The app's package name is appended as the ref query value, and the VIEW
                    // intent lets the system pick an app to open the link.
                    intent.setData(Uri.parse("https://developer.example?ref=" + infoFragment.requireContext().getPackageName()));
                    infoFragment.startActivity(intent);
                    break;
                }
                case 12: {
                    ((LearnAboutAlertsFragment) target).dismiss();
                    break;
                }
                case 13: {
                    ((ModuleActivity) target).getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
                case 14: {
                    LiveLocationCardView liveLocationCardView = (LiveLocationCardView) target;
                    Function1 callback2 = liveLocationCardView.onToggle;
                    if (callback2 != null) {
                        // Always passes true; with no onToggle set, the click is ignored.
                        callback2.invoke(Boolean.TRUE);
                        break;
                    }
                    break;
                }
                case 15: {
                    LocationDetailsActivity locationDetailsActivity = (LocationDetailsActivity) target;
                    locationDetailsActivity.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
                case 16: {
                    View itemView = ((RecyclerView.ViewHolder) target).itemView;
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    // The keyboard is hidden before the snackbar is shown with the localized
                    // LOCATION_DUPLICATE_TOAST text.
                    AlertUiUtilsKt.hideKeyboard(context, itemView);
                    Context context2 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    Strings strings = Strings.INSTANCE;
                    String message = Strings.get("LOCATION_DUPLICATE_TOAST");
                    AlertUiUtilsKt.showSnackbar(context2, message, 0, null, 28);
                    break;
                }
                case 17: {
                    LocationsFragment locationsFragment = (LocationsFragment) target;
                    ModuleCompleteBinding fragmentBinding = locationsFragment.getBinding();
                    // With no binding the search view is skipped, but the search state below is
                    // still reset.
                    if (fragmentBinding != null) {
                        SearchView searchView = (SearchView) ((ArticlesHeaderBinding) fragmentBinding.contentView).searchView;
                        // Submitting an empty query and dropping focus empties the search box.
                        searchView.setQuery("", true);
                        searchView.clearFocus();
                    }
                    MutableStateFlow stateFlow = locationsFragment.getViewModel().searchState;
                    // Compare-and-set loop: it rebuilds the state from the latest value, keeping
                    // liveLocationExists and emptyStateZipDismissed. It retries if another writer
                    // replaced the value between the read and the set.
                    do {
                        value = stateFlow.getValue();
                        current = (SearchState) value;
                        next = new SearchState(7551, current.liveLocationExists, current.emptyStateZipDismissed);
                    } while (!stateFlow.compareAndSet(value, next));
                    break;
                }
                case 18: {
                    LocationsPresearchFragment locationsPresearchFragment = (LocationsPresearchFragment) target;
                    // The analytics event is logged before any navigation, tagged with the
                    // location-tab add method.
                    Analytics.logEvent("location_add_button", new LocationAddMethodParams(LocationAddMethodParams.Method.LOCATION_TAB));
                    parent = locationsPresearchFragment.getParentFragment();
                    // Search opens only when the parent is a LocationsFragment; otherwise only the
                    // event is logged.
                    LocationsFragment locationsFragment2 = parent instanceof LocationsFragment ? (LocationsFragment) parent : null;
                    if (locationsFragment2 != null) {
                        locationsFragment2.openSearch();
                        break;
                    }
                    break;
                }
                case 19: {
                    ((Snackbar) target).dismiss();
                    break;
                }
                case 20: {
                    ((MapOverlaysFragment) target).dismiss();
                    break;
                }
                case 24: {
                    ((kotlin.jvm.functions.Function0<?>) target).invoke();
                    break;
                }
                case 25: {
                    ShelterDetailsActivity shelterDetailsActivity = (ShelterDetailsActivity) target;
                    shelterDetailsActivity.getOnBackPressedDispatcher().onBackPressed();
                    break;
                }
                case 27: {
                    ((TaskActivity) target).finish();
                    break;
                }
                default: {
                    // Toggles the tornado story audio: a playing player is stopped, and a stopped
                    // one is started.
                    TornadoFactStep2Fragment audioPlayerHolder = (TornadoFactStep2Fragment) target;
                    MediaPlayer mediaPlayer = audioPlayerHolder.mediaPlayer;
                    if (mediaPlayer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    } else if (mediaPlayer.isPlaying()) {
                        MediaPlayer mediaPlayer2 = audioPlayerHolder.mediaPlayer;
                        if (mediaPlayer2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                            throw null;
                        }
                        mediaPlayer2.stop();
                        MediaPlayer mediaPlayer3 = audioPlayerHolder.mediaPlayer;
                        if (mediaPlayer3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                            throw null;
                        }
                        // After stop the player must be prepared again before start can play, so
                        // the next click can start it.
                        mediaPlayer3.prepare();
                    } else {
                        MediaPlayer mediaPlayer4 = audioPlayerHolder.mediaPlayer;
                        if (mediaPlayer4 != null) {
                            mediaPlayer4.start();
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                            throw null;
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from MediaPlayer.prepare) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
