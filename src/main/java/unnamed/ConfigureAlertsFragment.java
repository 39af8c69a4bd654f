/*
 * Shows the alert categories for one monitored location, inside a ModifyLocationFragment parent
 * when there is one. onCreate reads the location id from the arguments. onViewCreated then binds
 * the views and finds that location among the cached user's locations. It wraps each alert
 * category with a flag saying whether the location has a setting for any of the category's event
 * ids, then fills the texts, the dismissible top banner, the learn-about button and the adapter,
 * and observes the user cache for the view's lifetime. dismissBanner stores the banner as seen in
 * preferences, and onViewCreated reads that flag on later visits.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.ModifyLocationFragment;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.arc.hzd.lib.views.LocationTitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class ConfigureAlertsFragment extends BaseFragment{
    /**
     * Set in onViewCreated only after all twelve views are found, and cleared in onDestroyView;
     * each later use null-checks it, so calls made without a live view leave the views alone.
     */
    public FragmentConfigureAlertsBinding binding;
    /**
     * Taken from the "location" argument; stays null without arguments, and Intrinsics.areEqual
     * then matches only a location whose identifier is also null.
     */
    public String locationId;
    /**
     * Null until onViewCreated gets past the location lookup; then a list of CategoryWrapper, one
     * per alert category, or EmptyList when there is no host activity.
     */
    public Object categories;

    public ConfigureAlertsFragment(){
        super(R.layout.fragment_configure_alerts);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created without a Bundle, so locationId keeps
        // its default of null.
        BaseBundle arguments = this.getArguments();
        if(arguments != null){
            locationId = arguments.getString("location");
        }
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
        int id;
        RecyclerView recyclerView;
        LinearLayout container;
        LinearLayout container2;
        ImageButton button;
        TextView textView;
        Intrinsics.checkNotNullParameter(view, "view");
        // The name depends on the parent's source, so it is null when the parent is not a
        // ModifyLocationFragment or has no source.
        setScreenName(getAnalyticsScreenName());
        // Each lookup first stores its id in id, so when a view is missing the exception at the
        // end names that view; for example a missing top_banner leaves id at R.id.top_banner.
        id = R.id.alert_categories;
        recyclerView = (RecyclerView)ViewFinder.findViewByIdRecursive(id, view);
        if (recyclerView != null) {
            id = R.id.info_subtitle;

            textView = (TextView)ViewFinder.findViewByIdRecursive(id, view);
            if (textView != null) {
                id = R.id.info_title;

                TextView textView2 = (TextView)ViewFinder.findViewByIdRecursive(id, view);
                if (textView2 != null) {
                    id = R.id.learn_about_alerts_button;

                    Button button2 = (Button)ViewFinder.findViewByIdRecursive(id, view);
                    if (button2 != null) {
                        id = R.id.learn_about_alerts_container;

                        container = (LinearLayout)ViewFinder.findViewByIdRecursive(id, view);
                        if (container != null) {
                            id = R.id.location_title;

                            LocationTitleView accumulator5 = (LocationTitleView)ViewFinder.findViewByIdRecursive(id, view);
                            if (accumulator5 != null) {
                                id = R.id.seperator;

                                View view3 = ViewFinder.findViewByIdRecursive(id, view);
                                if (view3 != null) {
                                    id = R.id.top_banner;

                                    container2 = (LinearLayout)ViewFinder.findViewByIdRecursive(id, view);
                                    if (container2 != null) {
                                        id = R.id.top_banner_body;

                                        TextView textView3 = (TextView)ViewFinder.findViewByIdRecursive(id, view);
                                        if (textView3 != null) {
                                            id = R.id.top_banner_close;

                                            button = (ImageButton)ViewFinder.findViewByIdRecursive(id, view);
                                            if (button != null) {
                                                id = R.id.top_banner_title;

                                                TextView textView4 = (TextView)ViewFinder.findViewByIdRecursive(id, view);
                                                if (textView4 != null) {
                                                    // The root view is cast to NestedScrollView, so the
                                                    // layout's root must be one, or this throws
                                                    // ClassCastException.
                                                    this.binding = new FragmentConfigureAlertsBinding(
                                                            (NestedScrollView)view,
                                                            recyclerView,
                                                            textView,
                                                            textView2,
                                                            button2,
                                                            container,
                                                            accumulator5,
                                                            view3,
                                                            container2,
                                                            textView3,
                                                            button,
                                                            textView4
                                                    );
                                                    // The early returns below leave the binding set but
                                                    // the screen unfilled, and they also skip the
                                                    // user-cache observer registered at the end.
                                                    User user = UserManager2.getCachedUser();
                                                    if(user == null){
                                                        return;
                                                    }
                                                    Iterable zones = user.getLocations();
                                                    if(zones == null){
                                                        return;
                                                    }
                                                    Iterator iterator = zones.iterator();
                                                    Object obj;

                                                    Object element;
                                                    boolean matches;

                                                    // Linear search for the first location whose
                                                    // identifier equals locationId; obj is null when
                                                    // none match.
                                                    while (true) {
                                                        if (!iterator.hasNext()) {
                                                            obj = null;
                                                            break;
                                                        }
                                                        element = iterator.next();
                                                        matches = Intrinsics.areEqual((String)((MonitoredLocation)element).getIdentifier(), this.locationId);
                                                        if (matches) {
                                                            obj = element;
                                                            break;
                                                        }
                                                    }

                                                    MonitoredLocation location = (MonitoredLocation)obj;
                                                    if (location == null) {
                                                        return;
                                                    }
                                                    Object accumulator3;
                                                    // Without a host activity, categories becomes an
                                                    // empty list and the adapter has nothing to show.
                                                    BaseActivity accumulator4 = this.getHostActivity();
                                                    if (accumulator4 != null) {
                                                        Iterable alertCategories = BundleType.ALERT_CATEGORIES.readAlertCategories(accumulator4).getData();
                                                        // collectionSizeOrDefault gives the collection's
                                                        // size when alertCategories is a Collection and 10
                                                        // otherwise, so this is only an initial capacity.
                                                        ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(alertCategories, 10));
                                                        accumulator3 = collection;
                                                        for (Object item : alertCategories) {
                                                            AlertItems category = (AlertItems) item;

                                                            // A category is flagged when any of its event ids
                                                            // equals the event of any of the location's
                                                            // settings. For example, event ids [3, 7] with
                                                            // setting events [7] turn true at 7 and stop; null
                                                            // or empty event ids, or no settings, leave it
                                                            // false.
                                                            boolean locationContains = false;

                                                            List<Integer> settings = category.getEventIds();
                                                            if (settings != null && !settings.isEmpty()) {
                                                                Iterator iterator2 = settings.iterator();

                                                                while (iterator2.hasNext()) {
                                                                    int settingId = ((Number) iterator2.next()).intValue();

                                                                    List alerts = location.getSettings();
                                                                    // Throws when getSettings returns null; the settings
                                                                    // list is read again for every event id.
                                                                    Intrinsics.checkNotNullExpressionValue(alerts, "getSettings(...)");

                                                                    if(! alerts.isEmpty()){
                                                                        boolean found = false;

                                                                        Iterator iterator3 = alerts.iterator();

                                                                        while (iterator3.hasNext()) {
                                                                            MonitoredLocationSetting alertSetting = (MonitoredLocationSetting)iterator3.next();

                                                                            if (alertSetting.getEvent() == settingId) {
                                                                                found = true;
                                                                                break;
                                                                            }
                                                                        }

                                                                        if (found) {
                                                                            locationContains = true;
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            CategoryWrapper categoryWrapper = new CategoryWrapper(category, locationContains);
                                                            collection.add(categoryWrapper);
                                                        }
                                                    } else {
                                                        accumulator3 = EmptyList.INSTANCE;
                                                    }
                                                    // Assigned before any view work, so the null check
                                                    // further down never fires here.
                                                    this.categories = accumulator3;
                                                    ModifyLocationFragment locationFragment = this.getLocationFragment();
                                                    if (locationFragment != null) {
                                                        // The navigation title is set only when the parent
                                                        // is a ModifyLocationFragment.
                                                        locationFragment.setNavigationTitle(Strings.get("LOCATION_ALERT_CATEGORIES_NAV_TITLE"));
                                                    }
                                                    FragmentConfigureAlertsBinding binding = this.binding;
                                                    if (binding != null) {
                                                        Button button3 = binding.learnAboutAlertsButton;
                                                        button = (ImageButton) binding.topBannerClose;
                                                        container = (LinearLayout) binding.topBanner;
                                                        Pair[] pairArray = new Pair[2];
                                                        TextView textView5 = binding.topBannerBody;
                                                        TextView textView6 = binding.topBannerTitle;
                                                        textView6.setText((CharSequence) ((String) Strings.get("ADVANCED_OPTIONS")));
                                                        textView5.setText((CharSequence) ((String) Strings.get("LOCATION_ALERT_CONFIGURE_ALERT_BANNER_BODY")));
                                                        // The accessibility text is built from what the two
                                                        // banner views now display, passed to Strings.format
                                                        // as the TITLE and DESCRIPTION pairs.
                                                        String string = textView6.getText().toString();
                                                        pairArray[0] = new Pair<>("TITLE", string);
                                                        string = textView5.getText().toString();
                                                        pairArray[1] = new Pair<>("DESCRIPTION", string);
                                                        container.setContentDescription((CharSequence) Strings.format("LOCATION_ALERT_CONFIGURE_ALERT_BANNER_ACCESSIBILITYHINT", pairArray));
                                                        // The second argument tells the three listeners
                                                        // apart: 0 for the banner, 1 for its close button, 2
                                                        // for the learn-about button.
                                                        container.setOnClickListener(new ConfigureAlertsClickListener(this, 0));
                                                        binding.infoTitle.setText((CharSequence) ((String) Strings.get("CONFIGURE_ALERTS_INFO_TITLE")));
                                                        binding.infoSubtitle.setText((CharSequence) ((String) Strings.get("CONFIGURE_ALERTS_INFO_SUBTITLE")));
                                                        button.setContentDescription((CharSequence) ((String) Strings.get("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT")));
                                                        button.setOnClickListener(new ConfigureAlertsClickListener(this, 1));
                                                        BaseActivity accumulator = this.getHostActivity();
                                                        if (accumulator != null) {
                                                            // The location title is bound only while a host
                                                            // activity exists; otherwise the view keeps its
                                                            // layout content.
                                                            AlertUiUtilsKt.bindLocationTitle((LocationTitleView) binding.locationTitle, accumulator, location);
                                                        }
                                                        RecyclerView title = (RecyclerView) binding.alertCategories;
                                                        Object categories = this.categories;
                                                        if (categories == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("categories");
                                                            throw null;
                                                        }
                                                        // Both callbacks capture this fragment and the
                                                        // matched location, so the adapter's toggle and
                                                        // advanced actions refer to this location.
                                                        ActionDispatcher onToggle = new ActionDispatcher(2, this, location);
                                                        CallbackDispatcher onAdvancedClick = new CallbackDispatcher(8, this, location);
                                                        AlertCategoryAdapter adapter = new AlertCategoryAdapter((List) categories, location, onToggle, onAdvancedClick);
                                                        title.setAdapter(adapter);
                                                        ModifyLocationFragment locationFragment2 = this.getLocationFragment();
                                                        // The learn-about section is set up only for the
                                                        // SETTINGS and CARD_CTA sources; for ADD_OTHER or no
                                                        // parent it keeps the visibility from the layout and
                                                        // gets no listener.
                                                        if ((locationFragment2 != null ? locationFragment2.source : null) == ModifyLocationFragment.Source.SETTINGS
                                                                || (locationFragment2 != null ? locationFragment2.source : null) == ModifyLocationFragment.Source.CARD_CTA) {
                                                            binding.learnAboutAlertsContainer.setVisibility(0);
                                                            button3.setText((CharSequence) ((String) Strings.get("CONFIGURE_ALERTS_LEARN_ABOUT_ALERTS_BUTTON")));
                                                            button3.setOnClickListener(new ConfigureAlertsClickListener(this, 2));
                                                        }

                                                        BaseActivity accumulator2 = this.getHostActivity();
                                                        // Stays null when there is no activity or no
                                                        // preferences; comparing with Boolean.TRUE then
                                                        // counts it as not dismissed, so the banner is
                                                        // shown.
                                                        Boolean isDismissed = null;
                                                        if (accumulator2 != null) {
                                                            SharedPreferences preferences = SharedHelpers.getSettingsPreferences(accumulator2);
                                                            if (preferences != null) {
                                                                isDismissed = preferences.getBoolean("has_seen_alerts_details_banner", false);
                                                            }
                                                        }

                                                        boolean  dismissed = Intrinsics.areEqual(isDismissed, Boolean.TRUE);

                                                        FragmentConfigureAlertsBinding currentBinding = this.binding;
                                                        if (currentBinding != null) {
                                                            View seperator = currentBinding.seperator;
                                                            LinearLayout topBanner = (LinearLayout) currentBinding.topBanner;
                                                            // Visibility 0 is VISIBLE and 8 is GONE, so exactly
                                                            // one of the banner and the separator is visible.
                                                            if (!dismissed) {
                                                                topBanner.setVisibility(0);
                                                                seperator.setVisibility(8);
                                                            } else {
                                                                topBanner.setVisibility(8);
                                                                seperator.setVisibility(0);
                                                            }
                                                        }
                                                    }

                                                    // Observing with the view's lifecycle owner removes
                                                    // the observer when the view is destroyed; it is
                                                    // registered only when a matching location was
                                                    // found.
                                                    MutableLiveData<User> cache = UserManager2.INSTANCE.getUserCacheRef();
                                                    LifecycleOwner owner = this.getViewLifecycleOwner();
                                                    CallbackDispatcher2 callbackDispatcher = new CallbackDispatcher2(6, this);
                                                    DelegateWrapper wrapper = new DelegateWrapper(0, callbackDispatcher);
                                                    cache.observe(owner, wrapper);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id still holds that view's id, and
        // getResourceName turns it into a readable name for the message.
        Resources resources = view.getResources();
        String message = "Missing required view with ID: ".concat(resources.getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Does nothing with the title it receives.
     */
    public final void onTitleChanged(String title) {

    }

    /**
     * Maps the parent's source to a fixed analytics name and returns null when there is no
     * ModifyLocationFragment parent or no source; an enum constant not listed here throws
     * NoWhenBranchMatchedException.
     */
    public final String getAnalyticsScreenName() {
        ModifyLocationFragment.Source source;
        ModifyLocationFragment locationFragment = this.getLocationFragment();
        if(locationFragment != null){
            source = locationFragment.source;
        }else{
            source = null;
        }
            if(source == null){
                return null;
            }else{
                switch(source){
                    case SETTINGS:
                        return "Location Settings - Set Up Alerts";

                    case CARD_CTA:
                        return "Location Card - Set Up Alerts";

                    case ADD_OTHER:
                        return "Add Location - Set Up Alerts";

                    default:
                        throw new NoWhenBranchMatchedException();
                }

            }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Without this the fragment would keep references to destroyed views; dismissBanner and
        // onViewCreated both check for null.
        this.binding = null;
    }
    /**
     * Writes has_seen_alerts_details_banner as true with apply, which does not wait for the disk
     * write, so onViewCreated hides the banner on later visits. The flag is stored even when there
     * is no view, and the banner is swapped for the separator at once when there is one.
     */
    public final void dismissBanner(){
        BaseActivity  accumulator = this.getHostActivity();
        if (accumulator != null) {
            SharedPreferences preferences = SharedHelpers.getSettingsPreferences(accumulator);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor updatedEditor = editor.putBoolean("has_seen_alerts_details_banner", true);
                    if (updatedEditor != null) {
                        updatedEditor.apply();
                    }
                }
            }
        }

        FragmentConfigureAlertsBinding binding = this.binding;
        if (binding != null) {
            View seperator = binding.seperator;
            LinearLayout topBanner = (LinearLayout) binding.topBanner;
            topBanner.setVisibility(8);
            seperator.setVisibility(0);
        }

    }
    /**
     * Returns the parent only when it is a ModifyLocationFragment, and null otherwise, including
     * when there is no parent; the navigation title, analytics name and learn-about section all
     * depend on it.
     */
    public final ModifyLocationFragment getLocationFragment(){
        Fragment parentFragment = this.getParentFragment();
        if(!(parentFragment instanceof ModifyLocationFragment)){
            return null;
        }
        return  (ModifyLocationFragment)  parentFragment;
    }


}
