/*
 * Builds a location card that inflates its own layout, wires the child bindings by hand, and shows
 * one of three panels: the location item, a loading skeleton, or a monitor toggle. The constructor
 * resolves every required child view and fails fast if one is missing. It then exposes the
 * resolved icon, title and alert chip views to the base class through the overridden getters.
 * Callers use showLiveLocation to pick the panel from the live-location state and, when an item is
 * present, bind it. bind fills the services section before deferring to the base class.
 */
package com.garmerex.arc.hzd.lib.views.locationcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager;
import com.google.android.flexbox.FlexboxLayout;

import kotlin.jvm.functions.Function1;

import unnamed.AlertBinding;
import unnamed.BaseLocationCardView;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler;
import unnamed.LocationCardLiveBinding;
import unnamed.LocationItem;
import unnamed.LocationItemBinding;
import unnamed.MonitorToggleBinding;
import unnamed.ViewFinder;
import unnamed.Strings;

public final class LiveLocationCardView extends BaseLocationCardView {

    /**
     * Root binding assembled in the constructor; getBinding returns this same instance.
     */
    public final LocationCardLiveBinding binding;
    public final ImageView iconView;
    public final TextView titleView;
    public final FlexboxLayout alertChipFlexBox;
    /**
     * Callback slot read and written through getOnToggle and setOnToggle; the constructor never
     * assigns it, so it starts as null.
     */
    public Function1 onToggle;

    public LiveLocationCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Resets the inherited title to an empty string before any views are built.
        title = "";

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the returned view is the
        // layout's own root, which the binding below casts to LinearLayout.
        View view = inflater.inflate(R.layout.location_card_live, this, false);
        addView(view);

        int id = R.id.card_live_location;
        // Each required child is looked up by ID under its parent, and a missing view throws
        // NullPointerException naming the resource, so a layout mismatch fails at construction
        // rather than later.
        View card_live_location = ViewFinder.findChildViewById(id, view);
        if (card_live_location == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(id)
            ));
        }
        LocationItemBinding binding_locationItem = LocationItemBinding.bind(card_live_location);

        id = R.id.monitor_toggle;
        View monitor_toggle = ViewFinder.findChildViewById(id, view);
        if (monitor_toggle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    view.getResources().getResourceName(id)
            ));
        }
        // These lookups search under monitor_toggle, so the IDs must exist inside the toggle's
        // layout, not just somewhere in the card.
        LinearLayout content_container =
                (LinearLayout) ViewFinder.findChildViewById(R.id.content_container, monitor_toggle);
        if (content_container == null) {
            id = R.id.content_container;
            throw new NullPointerException("Missing required view with ID: ".concat(
                    monitor_toggle.getResources().getResourceName(id)
            ));
        }
        // Only checked for presence; the found view is not kept in any binding.
        if (((ImageView) ViewFinder.findChildViewById(R.id.image_empty_icon, monitor_toggle)) == null) {
            id = R.id.image_empty_icon;
            throw new NullPointerException("Missing required view with ID: ".concat(
                    monitor_toggle.getResources().getResourceName(id)
            ));
        }
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.text_live_location_body, monitor_toggle);
        if (textView == null) {
            id = R.id.text_live_location_body;
            throw new NullPointerException("Missing required view with ID: ".concat(
                    monitor_toggle.getResources().getResourceName(id)
            ));
        }
        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.text_live_location_header, monitor_toggle);
        if (textView2 == null) {
            id = R.id.text_live_location_header;
            throw new NullPointerException("Missing required view with ID: ".concat(
                    monitor_toggle.getResources().getResourceName(id)
            ));
        }
        MonitorToggleBinding binding_monitorToggle = new MonitorToggleBinding(
                (LinearLayout) monitor_toggle, content_container, textView, textView2
        );

        id = R.id.skeleton;
        View skeleton = ViewFinder.findChildViewById(id, view);
        if (skeleton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        id = R.id.image_chevron;
        // AlertBinding receives only the skeleton root, so this and the two text checks after it
        // only require these children to exist.
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, skeleton);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    skeleton.getResources().getResourceName(id)
            ));
        }
        id = R.id.text_location_name_skeleton;
        if (((TextView) ViewFinder.findChildViewById(id, skeleton)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    skeleton.getResources().getResourceName(id)
            ));
        }
        id = R.id.text_secondary_skeleton;
        if (((TextView) ViewFinder.findChildViewById(id, skeleton)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    skeleton.getResources().getResourceName(id)
            ));
        }
        AlertBinding binding_skeleton = new AlertBinding(
                (ConstraintLayout) skeleton
        );

        LocationCardLiveBinding binding = new LocationCardLiveBinding(
                (LinearLayout) view, binding_locationItem, binding_monitorToggle, binding_skeleton
        );

        this.binding = binding;
        titleView = binding.locationItem.locationName;
        iconView = binding.locationItem.locationIcon;
        alertChipFlexBox = binding.locationItem.alertsList;

        // Runs after iconView, titleView and alertChipFlexBox are assigned, so the overridden
        // getters already return non-null views if the base class calls them here.
        initAttributes(attrs);

        // (re)assign translated text values on view set
        textView2.setText(Strings.getString("LOCATIONS_CARD_LIVELOCATION_TOGGLE_TITLE"));
        textView.setText(Strings.getString("LOCATIONS_CARD_LIVELOCATION_TOGGLE_DESCRIPTION"));
        // Clicks anywhere on the toggle go to a ClickDispatcher built with this card.
        monitor_toggle.setOnClickListener(new ClickDispatcher(14, this));

        content_container.setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public final void bind(LocationItem data) {
        LocationItemBinding info = binding.locationItem;
        // Reassigned on every call, so the click handler carries the location of the most recently
        // bound item.
        info.rootView.setOnClickListener(new ClickHandler(11, this, data.location));
        // No services avail
        if (!data.servicesAvailable) {
            // Without services, both the divider and the container are hidden and the services
            // title is left as it was.
            info.servicesDivider.setVisibility(View.GONE);
            info.servicesContainer.setVisibility(View.GONE);
        } else {
            info.servicesDivider.setVisibility(View.VISIBLE);
            info.servicesTitle.setText(Strings.getString("LOCATIONS_CARD_SERVICES_AVAILABLE"));
            info.servicesContainer.setVisibility(View.VISIBLE);
        }
        // Base binding runs last, after the services section is settled.
        super.bind(data);
    }

    public final void showLiveLocation(LocationItem item, LiveLocationManager.EnabledState liveLocationEnabled) {
        LocationCardLiveBinding binding = this.binding;
        LocationItemBinding locationItem = binding.locationItem;
        // Only Enabled counts; every other EnabledState value, including an unknown one, is
        // treated as disabled and shows the toggle.
        boolean enabled = liveLocationEnabled == LiveLocationManager.EnabledState.Enabled;
        // Exactly one panel is visible. Enabled with an item shows the location, enabled without
        // one shows the skeleton, and not enabled shows only the toggle whatever the item is.
        locationItem.rootView.setVisibility(enabled && item != null ? View.VISIBLE : View.GONE);
        binding.skeleton.rootView.setVisibility(enabled && item == null ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.monitorToggle.rootView).setVisibility(enabled ? View.GONE : View.VISIBLE);
        // The item is bound whenever it is non-null, including the disabled case where its panel
        // stays hidden.
        if (item != null) {
            bind(item);
        }
    }

    public final LocationCardLiveBinding getBinding() {
        return this.binding;
    }

    @Override
    public ImageView getIconView() {
        return this.iconView;
    }

    @Override
    public TextView getTitleView() {
        return this.titleView;
    }

    @Override
    public FlexboxLayout getAlertChipFlexBox() {
        return this.alertChipFlexBox;
    }

    public final Function1 getOnToggle() {
        return this.onToggle;
    }

    public final void setOnToggle(Function1 onToggle) {
        this.onToggle = onToggle;
    }
}
