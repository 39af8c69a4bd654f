/*
 * Dispatches a click to one screen action chosen by kind, with target and argument supplying the
 * objects that action needs. Kinds 1 to 14 fade out the current story views through
 * ValueAdapter.playTogether and attach a follow-up listener holding the fragment, so the next step
 * runs after the fade; kind 5 does this only when its fragment still has a binding. Other kinds
 * open bottom sheets, request permissions or settings, write SharedPreferences, log Analytics
 * events or start activities. Both fields are set once in the constructor, so an instance always
 * runs the same action.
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

import androidx.activity.result.ActivityResultLauncher;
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
 * Click listener shared by several screens; {@code kind} selects which action runs.
 */
public final class ViewActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Each kind expects a fixed pair of target and argument types,
     * and a mismatched pair throws ClassCastException only when the view is clicked. Any kind
     * outside 0 to 28 takes the default branch. Kinds 15, 16 and 27 (reached by no caller) are
     * kept in ViewActionListenerLibraryCopy.
     */
    public final int kind;
    /**
     * The object being acted on; its required type depends on kind, and for kind 0 and the default
     * branch it must be a Function1.
     */
    public final Object target;
    /**
     * The second object for the action; for kind 0 and the default branch, it is the value passed
     * to the function.
     */
    public final Object argument;

    public ViewActionListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 casts argument to ServiceType before invoking, so a wrong argument type fails
            // here instead of inside the function.
            case 0:
                ((Function1) target).invoke((ServiceType) argument);
                break;
            case 1:
                EarthquakeBinding earthquakeAdapter_EarthquakeViewHolder = (EarthquakeBinding) target;
                FloodFact1Step1Fragment floodFact1Step1Fragment = (FloodFact1Step1Fragment) argument;
                LottieAnimationView lottieAnimationView = earthquakeAdapter_EarthquakeViewHolder.earthquakeAnime;
                // When the binding has no Lottie view, a null entry fills its slot in the array;
                // DialogListener kind 19 carries the fragment on to what follows the fade.
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(earthquakeAdapter_EarthquakeViewHolder.title), ValueAdapter.fadeOut(earthquakeAdapter_EarthquakeViewHolder.subtitle), ValueAdapter.fadeOut(earthquakeAdapter_EarthquakeViewHolder.earthquakeImage), ValueAdapter.slideOutDown(earthquakeAdapter_EarthquakeViewHolder.nextButton), lottieAnimationView != null ? ValueAdapter.slideOutDown(lottieAnimationView) : null}, new DialogListener(19, floodFact1Step1Fragment), 2);
                break;
            case 2:
                final ModuleCompleteBinding moduleCompleteBinding = (ModuleCompleteBinding) this.target;
                final FloodFact1Step3Fragment floodFact1Step3Fragment = (FloodFact1Step3Fragment) this.argument;
                // Only the card fades here; the rest of the screen stays until DialogListener kind
                // 20 acts on the fragment. FloodFact1Step3Fragment builds this listener with its
                // ModuleCompleteBinding.
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((MaterialCardView) moduleCompleteBinding.contentView)}, new DialogListener(20, floodFact1Step3Fragment), 2);
                break;
            case 3:
                final InfoWindowBinding alertCardBinding = (InfoWindowBinding) this.target;
                final FloodFactStep2Fragment floodFactStep2Fragment = (FloodFactStep2Fragment) this.argument;
                // All four views fade together, and DialogListener kind 22 runs with the fragment
                // afterwards.
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((View) alertCardBinding.tertiaryView), ValueAdapter.fadeOut((MaterialCardView) alertCardBinding.contentView), ValueAdapter.fadeOut((LinearLayout) alertCardBinding.quaternaryView), ValueAdapter.fadeOut((AppCompatButton) alertCardBinding.secondaryView)}, new DialogListener(22, floodFactStep2Fragment), 2);
                break;
            case 4:
                final FloodFact2Step3Views shelfViewHolder = (FloodFact2Step3Views) this.target;
                final FloodFact2Step3Fragment floodFact2Step3Fragment = (FloodFact2Step3Fragment) this.argument;
                // Both cards fade, and FloodStepListener then takes over with the fragment.
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((MaterialCardView) shelfViewHolder.infoCardView), ValueAdapter.fadeOut((MaterialCardView) shelfViewHolder.cardView)}, new FloodStepListener(floodFact2Step3Fragment, 1), 2);
                break;
            case 5:
                final FloodFact2Step3Fragment floodFact2Step3Fragment2 = (FloodFact2Step3Fragment) this.target;
                final EnhancedLearningUtils.Direction direction = (EnhancedLearningUtils.Direction) this.argument;
                EnhancedLearningUtils.Direction direction2;
                // DOWN is mapped to UP; any other value, including null, becomes LEFT. For
                // example, RIGHT gives LEFT.
                if (direction == EnhancedLearningUtils.Direction.DOWN_DIRECTION) {
                    direction2 = EnhancedLearningUtils.Direction.UP_DIRECTION;
                }
                else {
                    direction2 = EnhancedLearningUtils.Direction.LEFT_DIRECTION;
                }
                // The step counter is reset before any view work, so it is cleared even when the
                // binding is null and nothing animates.
                floodFact2Step3Fragment2.currentStep = 0;
                final FloodFact2Step3Views shelfViewHolder2 = floodFact2Step3Fragment2.binding;
                if (shelfViewHolder2 != null) {
                    final ImageView imageView = (ImageView) shelfViewHolder2.frontImage;
                    final ImageView imageView2 = (ImageView) shelfViewHolder2.backImage;
                    // Parks both images just off screen before they slide back in. UP sets each
                    // one's y to minus its own height, so a 300 px tall image gets y = -300; LEFT
                    // does the same with x and width. SlideInListener receives the same direction
                    // once the fade ends.
                    if (direction2 == EnhancedLearningUtils.Direction.UP_DIRECTION) {
                        imageView2.setY(0.0f - imageView2.getHeight());
                        imageView.setY(0.0f - imageView.getHeight());
                    }
                    else {
                        imageView2.setX(0.0f - imageView2.getWidth());
                        imageView.setX(0.0f - imageView.getWidth());
                    }
                    ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((MaterialCardView) shelfViewHolder2.cardView), ValueAdapter.fadeOut((AppCompatButton) shelfViewHolder2.nextButton)}, new SlideInListener(shelfViewHolder2, direction2, floodFact2Step3Fragment2), 2);
                    break;
                }
                break;
            case 6:
                final BindingHolder bindingHolder2 = (BindingHolder) this.target;
                final FloodFact3Step1Fragment floodFact3Step1Fragment = (FloodFact3Step1Fragment) this.argument;
                final ImageView imageView5 = (ImageView) bindingHolder2.sideImage;
                // The side and overlay images are optional, and each missing one is skipped. The
                // side image moves right from its current x by 200 dp converted with dpToPx; at x
                // = 50 on a 2.0 density screen, the target is 50 + 400 = 450.
                if (imageView5 != null) {
                    final float x = imageView5.getX();
                    final Context context = ((ConstraintLayout) bindingHolder2.root).getContext();
                    ValueAdapter.playTogether(new Animator[]{ValueAdapter.moveTo(imageView5, x + AlertUiUtilsKt.dpToPx(context, 200), EnhancedLearningUtils.Direction.RIGHT_DIRECTION)}, null, 6);
                }
                final ImageView imageView6 = (ImageView) bindingHolder2.overlayImage;
                if (imageView6 != null) {
                    // This animation and the side move have no listener, so only the text and
                    // button fade below triggers DialogListener kind 23.
                    ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(imageView6)}, null, 6);
                }
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut((TextView) bindingHolder2.titleText), ValueAdapter.fadeOut((TextView) bindingHolder2.bodyText), ValueAdapter.fadeOut((AppCompatButton) bindingHolder2.nextButton)}, new DialogListener(23, floodFact3Step1Fragment), 2);
                break;
            case 7:
                final FloodFact3Step2Views floodFact3Step2Views = (FloodFact3Step2Views) this.target;
                final FloodFact3Step2Fragment floodFact3Step2Fragment = (FloodFact3Step2Fragment) this.argument;
                final ConstraintLayout storyRoot = floodFact3Step2Views.root;
                // The whole story root fades as one view before DialogListener kind 24 runs.
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(storyRoot)}, new DialogListener(24, floodFact3Step2Fragment), 2);
                break;
            case 8:
                // Kinds 8 to 12 fade the same two AlertRowBinding views. They differ only in the
                // fragment type and the follow-up: DialogListener 28 or 29, or
                // StepAnimationListener 0, 1 or 2.
                final AlertRowBinding alertRowBinding = (AlertRowBinding) this.target;
                final HurricaneStep1Fragment hurricaneStep1Fragment = (HurricaneStep1Fragment) this.argument;
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(alertRowBinding.contentView), ValueAdapter.fadeOut(alertRowBinding.actionButton)}, new DialogListener(28, hurricaneStep1Fragment), 2);
                break;
            case 9:
                final AlertRowBinding alertRowBinding2 = (AlertRowBinding) this.target;
                final HurricaneStep2Fragment hurricaneStep2Fragment = (HurricaneStep2Fragment) this.argument;
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(alertRowBinding2.contentView), ValueAdapter.fadeOut(alertRowBinding2.actionButton)}, new DialogListener(29, hurricaneStep2Fragment), 2);
                break;
            case 10:
                final AlertRowBinding alertRowBinding3 = (AlertRowBinding) this.target;
                final HurricaneFact1Step4Fragment hurricaneFact1Step4Fragment = (HurricaneFact1Step4Fragment) this.argument;
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(alertRowBinding3.contentView), ValueAdapter.fadeOut(alertRowBinding3.actionButton)}, new StepAnimationListener(0, hurricaneFact1Step4Fragment), 2);
                break;
            case 11:
                final AlertRowBinding alertRowBinding4 = (AlertRowBinding) this.target;
                final HurricaneFact1Step5Fragment hurricaneFact1Step5Fragment = (HurricaneFact1Step5Fragment) this.argument;
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(alertRowBinding4.contentView), ValueAdapter.fadeOut(alertRowBinding4.actionButton)}, new StepAnimationListener(1, hurricaneFact1Step5Fragment), 2);
                break;
            case 12:
                final AlertRowBinding alertRowBinding5 = (AlertRowBinding) this.target;
                final HurricaneStep5Fragment hurricaneStep5Fragment = (HurricaneStep5Fragment) this.argument;
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(alertRowBinding5.contentView), ValueAdapter.fadeOut(alertRowBinding5.actionButton)}, new StepAnimationListener(2, hurricaneStep5Fragment), 2);
                break;
            case 13:
                final AlertBinding alertBinding = (AlertBinding) this.target;
                final HurricaneFact1Step7Fragment hurricaneFact1Step7Fragment = (HurricaneFact1Step7Fragment) this.argument;
                final ConstraintLayout alertRoot = alertBinding.rootView;
                // The whole alert root fades, and then StepAnimationListener 3 runs with the
                // fragment.
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(alertRoot)}, new StepAnimationListener(3, hurricaneFact1Step7Fragment), 2);
                break;
            case 14:
                final FocusableHolderC focusableHolderC = (FocusableHolderC) this.target;
                final HurricaneStep1Fragment2 hurricaneStep1Fragment2 = (HurricaneStep1Fragment2) this.argument;
                // Three views fade before StepAnimationListener 5 runs.
                ValueAdapter.playTogether(new Animator[]{ValueAdapter.fadeOut(focusableHolderC.contentView), ValueAdapter.fadeOut(focusableHolderC.secondView), ValueAdapter.fadeOut(focusableHolderC.thirdView)}, new StepAnimationListener(5, hurricaneStep1Fragment2), 2);
                break;
            case 17:
                final LayoutBinding2 layoutBinding2 = (LayoutBinding2) this.target;
                final ModuleActivity moduleActivity = (ModuleActivity) this.argument;
                final View root = layoutBinding2.rootLayout;
                // 8 is View.GONE. The overlay is hidden, and acceptance is recorded in the private
                // "modules" preferences file; apply() writes the value in the background.
                root.setVisibility(8);
                final SharedPreferences sharedPreferences = moduleActivity.getSharedPreferences("modules", 0);
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("coach_guides_accepted", true);
                edit.apply();
                break;
            case 18:
                final LocationPermissionBottomSheet locationPermissionBottomSheet = (LocationPermissionBottomSheet) this.target;
                final Button button = (Button) this.argument;
                // A PERMISSION button asks for the permission directly. Any other button type
                // opens the system app-details settings for this package, whose name is taken from
                // the clicked button's context.
                if (locationPermissionBottomSheet.buttonType == PermissionButtonType.PERMISSION) {
                    locationPermissionBottomSheet.permissionLauncher.launch(locationPermissionBottomSheet.permission);
                }
                else {
                    final ActivityResultLauncher settingsLauncher = locationPermissionBottomSheet.settingsLauncher;
                    final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", button.getContext().getPackageName(), null));
                    settingsLauncher.launch(intent);
                    break;
                }
                break;
            case 19:
                // Kinds 19 and 20 run the entry's own onClick callback; target must still be a
                // MixedItemAdapter, or the cast throws.
                final MixedItemAdapter mixedItemAdapter = (MixedItemAdapter) this.target;
                final ButtonEntry headerItem = (ButtonEntry) this.argument;
                headerItem.onClick.invoke();
                break;
            case 20:
                final MixedItemAdapter mixedItemAdapter2 = (MixedItemAdapter) this.target;
                final ActionEntry entryItem = (ActionEntry) this.argument;
                entryItem.onClick.invoke();
                break;
            case 21:
                final LocationsPresearchFragment locationsPresearchFragment = (LocationsPresearchFragment) this.target;
                final MaterialButton materialButton = (MaterialButton) this.argument;
                // The event is logged before the limit check, so it is recorded even when adding
                // is refused.
                Analytics.logEventWithParams("location_add_button", new LocationAddMethodParams(LocationAddMethodParams.Method.LOCATION_TAB));
                // Once the location limit is reached, a snackbar shows and search is not opened.
                if (((AlertsState) locationsPresearchFragment.getViewModel().getState().getValue()).maxLocationsReached) {
                    final Context context6 = materialButton.getContext();
                    final Strings strings = Strings.INSTANCE;
                    AlertUiUtilsKt.showSnackbar(context6, Strings.get("ADDLOCATION_REACH_MAX_TOAST"), 0, null, 28);
                    break;
                }
                final Fragment parent = locationsPresearchFragment.getParentFragment();
                // Search opens only when this fragment's parent is a LocationsFragment; with any
                // other parent, the click does nothing more after logging.
                final LocationsFragment locationsFragment = (parent instanceof LocationsFragment) ? ((LocationsFragment) parent) : null;
                if (locationsFragment != null) {
                    locationsFragment.openSearch();
                    break;
                }
                break;
            case 22:
                final UrgentInfoData urgentInfoData = (UrgentInfoData) this.target;
                final LocationsPresearchFragment locationsPresearchFragment2 = (LocationsPresearchFragment) this.argument;
                Analytics.logEvent("app_banner_view");
                final AppNoticeBottomSheet appNoticeBottomSheet = new AppNoticeBottomSheet();
                final Bundle bundle = new Bundle();
                // The sheet reads the banner data as a Parcelable under "DATA_KEY" and is shown on
                // the parent fragment manager.
                bundle.putParcelable("DATA_KEY", urgentInfoData);
                appNoticeBottomSheet.setArguments(bundle);
                appNoticeBottomSheet.show(locationsPresearchFragment2.getParentFragmentManager(), "AppNoticeBottomSheet");
                break;
            case 23:
                final BaseActivity activity = (BaseActivity) this.target;
                final MapFragment mapFragment = (MapFragment) this.argument;
                final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The current overlay state goes to the sheet under "showMonitoredLocationsKey".
                // The sheet also keeps a direct reference to the map fragment, which kind 25 uses
                // to apply toggles.
                final boolean showMonitoredLocations = mapFragment.showMonitoredLocations;
                final MapOverlaysFragment mapFragment2 = new MapOverlaysFragment();
                mapFragment2.mapFragment = mapFragment;
                mapFragment2.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("showMonitoredLocationsKey", Boolean.valueOf(showMonitoredLocations))}));
                mapFragment2.show(fragmentManager, "MapLayerBottomSheet");
                Analytics.logEvent("overlay_button_tapped");
                break;
            case 24:
                final FloatingActionButton floatingActionButton = (FloatingActionButton) this.target;
                final MapOverlayInfo overlayInfo = (MapOverlayInfo) this.argument;
                final Context context7 = view.getContext();
                final Context context8 = floatingActionButton.getContext();
                // The intent is built from the button's context but started from the clicked
                // view's context, using the article's id.
                context7.startActivity(ArticleIntents.createArticleDetailIntent(context8, overlayInfo.article.getId()));
                Analytics.logEvent("overlay_info");
                break;
            case 25:
                final InfoWindowBinding stepBinding = (InfoWindowBinding) this.target;
                final MapOverlaysFragment mapOverlaysFragment = (MapOverlaysFragment) this.argument;
                final MaterialSwitch toggle = (MaterialSwitch) stepBinding.secondaryView;
                // The switch is flipped in code on every click, and its description is refreshed
                // to match the new state.
                toggle.setChecked(!toggle.isChecked());
                final InfoWindowBinding alertCardBinding2 = stepBinding;
                final CompoundButton compoundButton = (MaterialSwitch) alertCardBinding2.secondaryView;
                JsonMapper.updateToggleDescription(alertCardBinding2, null);
                final MapFragment mapFragment3 = mapOverlaysFragment.mapFragment;
                if (mapFragment3 != null) {
                    final boolean checked = compoundButton.isChecked();
                    // The map is reconfigured only when the state actually changes; for example,
                    // turning the switch on while locations already show does nothing. getMapAsync
                    // then runs MapSetupCallback to apply the change.
                    if (checked != mapFragment3.showMonitoredLocations) {
                        mapFragment3.showMonitoredLocations = checked;
                        mapFragment3.getSupportMap().getMapAsync(new MapSetupCallback(mapFragment3, 0));
                    }
                }
                SharedPreferences sharedPreferences2;
                // The choice is saved under "maps_show_monitored_locations" only while the sheet
                // is attached to an activity; when it is detached, the map may change but nothing
                // is stored.
                final Activity hostActivity = mapOverlaysFragment.getActivity();
                if (hostActivity != null) {
                    sharedPreferences2 = SharedHelpers.getSettingsPreferences(hostActivity);
                }
                else {
                    sharedPreferences2 = null;
                }
                if (sharedPreferences2 != null) {
                    final SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    if (edit2 != null) {
                        final SharedPreferences.Editor putBoolean = edit2.putBoolean("maps_show_monitored_locations", compoundButton.isChecked());
                        if (putBoolean != null) {
                            putBoolean.apply();
                            break;
                        }
                        break;
                    }
                }
                break;
            case 26:
                final ModuleCardAdapter row = (ModuleCardAdapter) this.target;
                final ModuleData module = (ModuleData) this.argument;
                // The adapter's repository callback receives both the adapter and the clicked
                // module.
                row.repository.invoke(row, module);
                break;
            case 28:
                final Position shelter = (Position) this.target;
                final ShelterDetailsActivity shelterDetailsActivity = (ShelterDetailsActivity) this.argument;
                // Without a shelter position, a long toast reports the error and no directions
                // open.
                if (shelter == null) {
                    final Strings strings2 = Strings.INSTANCE;
                    Toast.makeText(shelterDetailsActivity, Strings.get("SHELTER_DETAIL_DIRECTIONS_ERROR"), 1).show();
                    break;
                }
                // The destination is latitude and longitude joined by a comma; for example, 40.5
                // and -74.25 give daddr=40.5,-74.25.
                final Uri parse = Uri.parse("https://maps.google.com/maps?daddr=" + shelter.getLatitude() + "," + shelter.getLongitude());
                final Context context9 = shelterDetailsActivity;
                AlertUiUtilsKt.openLinkInBrowser(context9);
                // The VIEW intent goes to whichever app handles the URL. The analytics event is
                // logged only after startActivity returns, so it is skipped if the launch throws.
                context9.startActivity(new Intent("android.intent.action.VIEW", parse));
                Analytics.logEvent("shelter_get_directions");
                break;
            // The target must be a Function1; argument is passed without a cast, so its type is
            // checked only by the function itself.
            default:
                ((Function1) target).invoke(this.argument);
                break;
        }
    }
}
