/*
 * Shows the alert options of one category for one monitored location. onCreate reads the location
 * id and the category from the fragment arguments. onViewCreated binds the views, finds that
 * location among the cached user's locations, sets the parent's navigation title and fills the
 * list with one entry per alert state for the category. binding is valid from onViewCreated until
 * onDestroyView, and getTitle builds the screen name from the parent's source and the category id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.ModifyLocationFragment;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.arc.hzd.lib.views.LocationTitleView;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AlertCategoryFragment
    extends BaseFragment
{
  public AlertItems category;
  public String locationId;
  public LayoutBinding binding;

  public AlertCategoryFragment()
  {
    super(R.layout.fragment_alert_category);
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    final var bundle = getArguments();
    if (bundle != null)
    {
      this.locationId = bundle.getString("location");
      this.category = (AlertItems) BundleCompat.getSerializable(bundle, "category", AlertItems.class);
    }
  }

  @Override
  public final void onViewCreated(final View view, final Bundle savedInstanceState)
  {
      setScreenName(getTitle());
      // A missing view fails fast with an exception that names its resource.
      final View alertsList2 = ViewFinder.findView(R.id.alerts_list, view);
      if (alertsList2 == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.alerts_list)));
      }

      final RecyclerView alertsRecyclerList = (RecyclerView)alertsList2;
      final View locationTitle2 = ViewFinder.findView(R.id.location_title, view);
      if (locationTitle2 == null) {

         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.location_title)));
      }

      final LocationTitleView locationTitle = (LocationTitleView) locationTitle2;
      // The root of the layout must itself be the NestedScrollView.
      final NestedScrollView nestedScrollView = (NestedScrollView)view;
      final LayoutBinding layoutBinding = new LayoutBinding(nestedScrollView, alertsRecyclerList, locationTitle, 3);
      this.binding = layoutBinding;
    final User user = UserManager2.getCachedUser();
    Iterable locations;
    MonitoredLocation location = null;
    if (user != null && (locations = user.getLocations()) != null)
    {
      for (final Object item : locations)
      {
        if (Intrinsics.areEqual(((MonitoredLocation) item).getIdentifier(), locationId))
        {
          location = (MonitoredLocation) item;
          break;
        }
      }
    }

    // Fails when no cached user exists or no location matches locationId.
    Intrinsics.checkNotNull(location);

    final var items = category;
    if (items != null)
    {
      final Context context = view.getContext();
      final var data = AlertCardMapper.filterFeedsByCategory(context, items);
      final var fragment = getParentFragment();
      // Only a ModifyLocationFragment parent gets its navigation title set.
      var baseFragment = (fragment instanceof ModifyLocationFragment) ? (ModifyLocationFragment) fragment : null;
      if (baseFragment != null)
      {
        final String name = category != null ? category.getName() : null;
        // A category without a name gives an empty title rather than a null one.
        baseFragment.setNavigationTitle(Strings.get(name == null ? "" : name));
      }
      if (binding != null)
      {
        final var activity = getActivity();
        if (activity != null) AlertUiUtilsKt.bindLocationTitle((LocationTitleView) binding.secondView, activity, location);
        final RecyclerView alertsList = (RecyclerView) binding.firstView;
        // Capacity is the size of data, or 10 if data is not a collection.
        final ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));

        for (final Object item : data) {
          final AlertState state = (AlertState) item;
          entries.add(new ShareTargetItem(Strings.get(state.getName()), null, null, null, 26));
        }

        final CallbackDispatcher dispatcher = new CallbackDispatcher(0, this, data);
        alertsList.setAdapter(new ListenerHolder(entries, dispatcher, 1));
      }
    }
  }

  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // The fragment holds no views between onDestroyView and the next onViewCreated.
    binding = null;
  }

  /**
   * Returns null unless the parent is a ModifyLocationFragment with a source. For SETTINGS with a
   * category id of 4, it gives "Location Settings - Set Up Alerts - More Options - 4"; a null
   * category gives "null" in place of the id.
   */
  public final String getTitle()
  {
    final var fragment = getParentFragment();
    final var baseFragment = (fragment instanceof ModifyLocationFragment) ? (ModifyLocationFragment) fragment : null;
    final var source = baseFragment != null ? baseFragment.source : null;
    String title;
    if (source == null)
      title = null;
    else
      switch(source) {
        case SETTINGS:
          title = "Location Settings - Set Up Alerts - More Options - %s";
          break;
        case CARD_CTA:
          title = "Location Card - Set Up Alerts - More Options - %s";
          break;
        case ADD_OTHER:
          title = "Add Location - Set Up Alerts - More Options - %s";
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }

      return title != null ? String.format(title, Arrays.copyOf(new Object[]{String.valueOf(category != null ? Integer.valueOf(category.getId()) : null)}, 1)) : null;
   }

  public final void setTitle(final String title)
  {
  }
}
