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
import com.garmerex.arc.hzd.fragments.PrepareFragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyOne.FloodFact1Step2Fragment;
import com.garmerex.arc.hzd.lib.manager.AnalyticsManager$Params$LocationAddMethodParams$Method;
import com.garmerex.arc.hzd.lib.views.locationcard.LiveLocationCardView;
import com.garmerex.arc.hzd.viewmodels.SearchState;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;

/**
 * One listener class for many targets. action picks the case, and target must be of the type that
 * case casts to, or a ClassCastException follows. Any action outside 0–27 is treated as the audio
 * player.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    // action selects which target handles the click
    @Override
    public final void onClick(View view) {
        // Every throwable, checked ones included, is rethrown unchanged.
        try {
            int pos;
            ActivityImSafeBinding binding;
            Object value;
            SearchState current;
            SearchState next;
            FragmentManager2 fm;
            BaseFragment parent;
            EocFacility facility;
            switch (action) {
                case 0: {
                    ((BetaTestingSignUpFragment) target).c0();
                    break;
                }
                case 1: {
                    ChecklistActivity checklistActivity = (ChecklistActivity) target;
                    pos = ChecklistActivity.DEFAULT_INDEX;
                    checklistActivity.finish();
                    break;
                }
                case 2: {
                    SelectionHelper selectionHelper = (SelectionHelper) target;
                    EditText editText = selectionHelper.editText;
                    // Without an edit text, nothing is cleared or refreshed.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        selectionHelper.refreshState();
                        break;
                    }
                    break;
                }
                case 3: {
                    CollapsibleLinkView collapsibleLinkView = (CollapsibleLinkView) target;
                    // The new expanded state goes to the listener only after it has been applied.
                    collapsibleLinkView.setExpanded(!collapsibleLinkView.expanded);
                    ValueListener callback = collapsibleLinkView.onStateChangeListener;
                    if (callback != null) {
                        callback.onValue(collapsibleLinkView.expanded);
                        break;
                    }
                    break;
                }
                case 4: {
                    ((PopupController) target).dismiss();
                    break;
                }
                case 5: {
                    ((EocFilteredServiceListFragment) target).c0();
                    break;
                }
                case 6: {
                    ((EocLocationSelectionFragment) target).c0();
                    break;
                }
                case 7: {
                    fm = ((EocServiceListFragment) target).s();
                    // The string is the fragment tag the selection dialog is shown under.
                    new EocLocationSelectionFragment().i0(fm, "EOC_SERVICES_CHANGE_LOCATION");
                    break;
                }
                case 8: {
                    EocServiceMapFragment eocServiceMapFragment = (EocServiceMapFragment) target;
                    facility = eocServiceMapFragment.getViewModel().selectedFacility;
                    // Nothing opens when no facility is selected.
                    if (facility != null) {
                        fm = eocServiceMapFragment.s();
                        EocFacilityDetailFragment eocFacilityDetailFragment = new EocFacilityDetailFragment();
                        eocFacilityDetailFragment.a0(BundleFactory.of(new Pair<>("EOC_FACILITY", facility)));
                        eocFacilityDetailFragment.i0(fm, "EOC_FACILITY_DETAIL");
                        break;
                    }
                    break;
                }
                case 9: {
                    ((FloodFact1Step2Fragment) target).d0(null);
                    break;
                }
                case 10: {
                    ImSafeActivity imSafeActivity = (ImSafeActivity) target;
                    binding = imSafeActivity.binding;
                    if (binding == null) {
                        // A missing binding throws before the checkbox is touched.
                        Intrinsics.e0("binding");
                        throw null;
                    }
                    CheckBox checkBox = (CheckBox) binding.checkBox;
                    checkBox.setChecked(!checkBox.isChecked());
                    // The description is refreshed after the toggle so it reflects the new checked
                    // state.
                    imSafeActivity.updateCheckboxDescription();
                    break;
                }
                case 11: {
                    InfoFragment infoFragment = (InfoFragment) target;
                    Object sectionsData = InfoFragment.sectionsData;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The viewed URI carries this app's package name as its ref parameter.
                    intent.setData(Uri.parse("https://developer.example?ref=" + infoFragment.V().getPackageName()));
                    infoFragment.b0(intent);
                    break;
                }
                case 12: {
                    ((LearnAboutAlertsFragment) target).c0();
                    break;
                }
                case 13: {
                    ((ModuleActivity) target).g().d();
                    break;
                }
                case 14: {
                    LiveLocationCardView liveLocationCardView = (LiveLocationCardView) target;
                    ValueListener callback2 = liveLocationCardView.onToggle;
                    if (callback2 != null) {
                        callback2.onValue(Boolean.TRUE);
                        break;
                    }
                    break;
                }
                case 15: {
                    LocationDetailsActivity locationDetailsActivity = (LocationDetailsActivity) target;
                    pos = LocationDetailsActivity.DEFAULT_INDEX;
                    locationDetailsActivity.g().d();
                    break;
                }
                case 16: {
                    View itemView = ((RecyclerViewHolder) target).a;
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    // The keyboard is hidden before the duplicate-location snackbar is shown.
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
                    ModuleCompleteBinding fragmentBinding = locationsFragment.binding;
                    if (fragmentBinding != null) {
                        SearchView searchView = (SearchView) ((ArticlesHeaderBinding) fragmentBinding.contentView).searchView;
                        // An empty query is also submitted, so listeners see the cleared search.
                        searchView.setQuery("", true);
                        searchView.clearFocus();
                    }
                    kotlinx.coroutines.flow.m stateFlow = locationsFragment.getViewModel().searchState;
                    // Compare-and-set loop: it retries until the state is swapped with no
                    // concurrent change between read and write. Only liveLocationExists and
                    // emptyStateZipDismissed carry over.
                    do {
                        value = stateFlow.i();
                        current = (SearchState) value;
                        next = new SearchState(7551, current.liveLocationExists, current.emptyStateZipDismissed);
                    } while (!stateFlow.h(value, next));
                    break;
                }
                case 18: {
                    LocationsPresearchFragment locationsPresearchFragment = (LocationsPresearchFragment) target;
                    FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                    Analytics.logEvent("location_add_button", new LocationAddMethodParams(AnalyticsManager$Params$LocationAddMethodParams$Method.LOCATION_TAB));
                    parent = locationsPresearchFragment.N;
                    // Search opens only when the parent fragment is a LocationsFragment; the event
                    // is logged either way.
                    LocationsFragment locationsFragment2 = parent instanceof LocationsFragment ? (LocationsFragment) parent : null;
                    if (locationsFragment2 != null) {
                        locationsFragment2.openSearch();
                        break;
                    }
                    break;
                }
                case 19: {
                    ((ActionHandler) target).handleAction(3);
                    break;
                }
                case 20: {
                    ((MapOverlaysFragment) target).c0();
                    break;
                }
                case 21: {
                    ((AbortingHandler) target).abort();
                    // abort is not expected to return; if it does, throw null raises a
                    // NullPointerException.
                    throw null;
                }
                case 22: {
                    PasswordToggleDelegate passwordToggleDelegate = (PasswordToggleDelegate) target;
                    TextView textView = passwordToggleDelegate.editText;
                    if (textView != null) {
                        // The selection end is saved so the cursor can be restored after the
                        // transformation changes. A negative value is not restored.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView textView2 = passwordToggleDelegate.editText;
                        // A missing or non-password transformation switches to masked; a masked
                        // field switches to plain text.
                        if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                            passwordToggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        } else {
                            passwordToggleDelegate.editText.setTransformationMethod(null);
                        }
                        if (selectionEnd >= 0) {
                            passwordToggleDelegate.editText.setSelection(selectionEnd);
                        }
                        passwordToggleDelegate.refreshState();
                        break;
                    }
                    break;
                }
                case 23: {
                    parent = ((OnboardingPageFragment) target).N;
                    PrepareFragment prepareFragment = parent instanceof PrepareFragment ? (PrepareFragment) parent : null;
                    if (prepareFragment != null) {
                        prepareFragment.d0(null);
                    }
                    // Completion is logged even when the parent is not a PrepareFragment.
                    Analytics.logEvent("prepare_onboarding_complete");
                    break;
                }
                case 24: {
                    ((DeferredAction2) target).invoke();
                    break;
                }
                case 25: {
                    ShelterDetailsActivity shelterDetailsActivity = (ShelterDetailsActivity) target;
                    pos = ShelterDetailsActivity.DEFAULT_INDEX;
                    shelterDetailsActivity.g().d();
                    break;
                }
                case 26: {
                    ((DismissibleFragment) target).c0();
                    break;
                }
                case 27: {
                    pos = TaskActivity.DEFAULT_TASK_ID;
                    ((TaskActivity) target).finish();
                    break;
                }
                default: {
                    AudioPlayerHolder audioPlayerHolder = (AudioPlayerHolder) target;
                    MediaPlayer mediaPlayer = audioPlayerHolder.mediaPlayer;
                    if (mediaPlayer == null) {
                        Intrinsics.e0("mediaPlayer");
                        throw null;
                    } else if (mediaPlayer.isPlaying()) {
                        MediaPlayer mediaPlayer2 = audioPlayerHolder.mediaPlayer;
                        if (mediaPlayer2 == null) {
                            Intrinsics.e0("mediaPlayer");
                            throw null;
                        }
                        mediaPlayer2.stop();
                        MediaPlayer mediaPlayer3 = audioPlayerHolder.mediaPlayer;
                        if (mediaPlayer3 == null) {
                            Intrinsics.e0("mediaPlayer");
                            throw null;
                        }
                        mediaPlayer3.prepare();
                    } else {
                        MediaPlayer mediaPlayer4 = audioPlayerHolder.mediaPlayer;
                        if (mediaPlayer4 != null) {
                            mediaPlayer4.start();
                            break;
                        } else {
                            Intrinsics.e0("mediaPlayer");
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
