/*
 * Shows a shelter's details screen. onCreate inflates the layout, confirms each required view
 * exists, and wraps the views in an EarthquakeViews binding that later steps and getAnchorView
 * read. It then reads the shelter from the intent extras and fills the name, address and
 * directions cards. It wires the back, fullscreen and share buttons, and attaches a map fragment
 * that gets a marker for the shelter's position once the map is ready. Missing extras or shelter
 * data leave the layout shown with no content; a missing required view ends onCreate with an
 * exception naming that view.
 */
package com.garmerex.arc.hzd.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;
import com.garmerex.arc.hzd.lib.views.ShapeableImageButton;
import com.google.android.gms.maps.model.LatLng;

import unnamed.Address;
import androidx.core.os.BundleCompat;
import unnamed.CardContainer;
import unnamed.ClickDispatcher;
import unnamed.Position;
import unnamed.EOCFacilitiesData;
import unnamed.EarthquakeViews;
import androidx.fragment.app.FragmentManager;
import unnamed.MapReadyAction;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import unnamed.ShelterDetailsClickListener;
import kotlin.text.StringsKt;
import unnamed.Strings;
import unnamed.SwitchDispatcher;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ViewActionListener;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;

public final class ShelterDetailsActivity extends InternetAwareBaseActivity {
    public static final int STABLE;
    /**
     * Found in or added to the map frame during onCreate; null until then.
     */
    public SupportMapFragment mapFragment;
    /**
     * Null until onCreate has found every required view; getAnchorView reads it without a check.
     */
    public EarthquakeViews binding;

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so the root is returned rather than attached; it becomes the
        // content view only after every lookup succeeds.
        View root = getLayoutInflater().inflate(R.layout.activity_shelter_details, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int id = R.id.back_button;
        // Each lookup searches the whole inflated tree; a null result drops out of the nested ifs
        // to the exception at the end.
        ShapeableImageButton backButton = (ShapeableImageButton) ViewFinder.findViewByIdRecursive(R.id.back_button, root);
        if (backButton != null) {
            // id is advanced before each lookup so that, if this one fails, the message names it.
            id = R.id.bottom_container;
            NestedScrollView bottomContainer = (NestedScrollView) ViewFinder.findViewByIdRecursive(R.id.bottom_container, root);
            if (bottomContainer != null) {
                id = R.id.fullscreen_button;
                ShapeableImageButton fullscreenButton = (ShapeableImageButton) ViewFinder.findViewByIdRecursive(R.id.fullscreen_button,
                        root);
                if (fullscreenButton != null) {
                    id = R.id.get_directions;
                    View directionsView = ViewFinder.findViewByIdRecursive(R.id.get_directions, root);
                    if (directionsView != null) {
                        // Included card layouts are bound into CardContainer wrappers that expose
                        // their root, title, subtitle and icon.
                        CardContainer directions = CardContainer.bind(directionsView);
                        id = R.id.map;
                        // The map frame is only checked here; the fragment is placed into it by id
                        // further down.
                        if ((FrameLayout) ViewFinder.findViewByIdRecursive(R.id.map, root) != null) {
                            id = R.id.map_container;
                            ConstraintLayout mapContainer = (ConstraintLayout) ViewFinder.findViewByIdRecursive(R.id.map_container, root);
                            if (mapContainer != null) {
                                id = R.id.share_button;
                                ShapeableImageButton shareButton = (ShapeableImageButton) ViewFinder.findViewByIdRecursive(R.id.share_button,
                                        root);
                                if (shareButton != null) {
                                    id = R.id.shelter_details_title;
                                    TextView titleView = (TextView) ViewFinder.findViewByIdRecursive(R.id.shelter_details_title, root);
                                    if (titleView != null) {
                                        id = R.id.shelter_location;
                                        View locationView = ViewFinder.findViewByIdRecursive(R.id.shelter_location, root);
                                        if (locationView != null) {
                                            CardContainer location = CardContainer.bind(locationView);
                                            id = R.id.shelter_name;
                                            View nameView = ViewFinder.findViewByIdRecursive(R.id.shelter_name, root);
                                            if (nameView != null) {
                                                CardContainer name = CardContainer.bind(nameView);
                                                LinearLayout rootLayout;
                                                // The cast requires the layout root to be a
                                                // LinearLayout; the binding keeps the looked-up
                                                // views for the rest of the method.
                                                binding = new EarthquakeViews(rootLayout = (LinearLayout) root, backButton, bottomContainer,
                                                        fullscreenButton, directions, mapContainer, shareButton, titleView, location, name, 1);
                                                setContentView(rootLayout);
                                                Strings strings = Strings.instance;
                                                // The title comes from a keyed string table rather
                                                // than Android string resources.
                                                setTitle(Strings.getString("SHELTER_DETAILS_NAV_TITLE"));
                                                Bundle extras = getIntent().getExtras();
                                                // Without extras, or without a shelter in them,
                                                // onCreate returns at the end of this block with the
                                                // layout shown but nothing filled in.
                                                if (extras != null) {
                                                    // Typed lookup of the shelter under
                                                    // EXTRA_SHELTER_KEY.
                                                    EOCFacilitiesData shelter = (EOCFacilitiesData) BundleCompat.getParcelable(extras,
                                                            "EXTRA_SHELTER_KEY", EOCFacilitiesData.class);
                                                    if (shelter != null) {
                                                        // Read before any view is filled and may be null;
                                                        // the directions listener captures it as is.
                                                        Position position = shelter.getPosition();
                                                        EarthquakeViews views = binding;
                                                        View shareView = (ShapeableImageButton) views.shareButton;
                                                        View fullscreenView = (ShapeableImageButton) views.fullscreenButton;
                                                        View backView = (ShapeableImageButton) views.backButton;
                                                        ConstraintLayout insetsView = (ConstraintLayout) views.mapContainer;
                                                        SwitchDispatcher insetsListener = new SwitchDispatcher(23);
                                                        // Window insets for the map container are handled by
                                                        // SwitchDispatcher.
                                                        ViewCompat.setOnApplyWindowInsetsListener(insetsView, insetsListener);
                                                        backView.setContentDescription(Strings.getString("BACK_BUTTON_ACCESSIBILITYHINT"));
                                                        backView.setOnClickListener(new ClickDispatcher(25, this));
                                                        fullscreenView.setContentDescription(Strings.getString("LOCATIONSETTINGS_BUTTON_FULLSCREEN"));
                                                        // Fullscreen and share use the same listener class,
                                                        // told apart only by the last argument.
                                                        fullscreenView.setOnClickListener(new ShelterDetailsClickListener(views, this, 0));
                                                        shareView.setContentDescription(Strings.getString("SHARE_SHELTER_DETAILS_BUTTON_ACCESSIBILITYHINT"));
                                                        shareView.setOnClickListener(new ShelterDetailsClickListener(views, this, 1));
                                                        ((TextView) views.headerTitle).setText(Strings.getString("SHELTER_DETAILS_HEADER"));
                                                        CardContainer nameCard = (CardContainer) views.nameCard;
                                                        TextView nameLabel = (TextView) nameCard.title;
                                                        TextView nameValue = (TextView) nameCard.subtitle;
                                                        nameLabel.setText(Strings.getString("SHELTER_LABEL_NAME"));
                                                        nameValue.setText(shelter.getName());
                                                        // 0 is View.VISIBLE; the icon below is hidden with
                                                        // 8, View.GONE.
                                                        nameValue.setVisibility(0);
                                                        ((ImageView) nameCard.icon).setVisibility(8);
                                                        View nameRoot = (FrameLayout) nameCard.root;
                                                        int nameStart = getHorizontalPadding();
                                                        int nameEnd = getHorizontalPadding();
                                                        // Only horizontal padding is replaced; the card
                                                        // keeps its own top and bottom padding. The same is
                                                        // done for each card.
                                                        nameRoot.setPadding(nameStart, nameRoot.getPaddingTop(), nameEnd, nameRoot.getPaddingBottom());
                                                        CardContainer locationCard = (CardContainer) views.locationCard;
                                                        TextView addressLabel = (TextView) locationCard.title;
                                                        TextView addressValue = (TextView) locationCard.subtitle;
                                                        addressLabel.setText(Strings.getString("SHELTER_LABEL_ADDRESS"));
                                                        String address = shelter.getRawAddress();
                                                        // Fall back to the structured address when no raw address is given
                                                        if (address == null || StringsKt.isBlank(address)) {
                                                            // A structured address whose text is blank is
                                                            // treated as missing, the same as no structured
                                                            // address.
                                                            Address parsedAddress = shelter.getAddress();
                                                            if (parsedAddress != null) {
                                                                address = parsedAddress.toString();
                                                                if (StringsKt.isBlank(address)) {
                                                                    address = null;
                                                                }
                                                            } else {
                                                                address = null;
                                                            }
                                                        }
                                                        // With no usable address the value view's visibility
                                                        // is left as the layout sets it.
                                                        if (address != null) {
                                                            addressValue.setVisibility(0);
                                                            addressValue.setText(address);
                                                        }
                                                        ((ImageView) locationCard.icon).setVisibility(8);
                                                        View locationRoot = (FrameLayout) locationCard.root;
                                                        int locationStart = getHorizontalPadding();
                                                        int locationEnd = getHorizontalPadding();
                                                        locationRoot.setPadding(locationStart, locationRoot.getPaddingTop(), locationEnd,
                                                                locationRoot.getPaddingBottom());
                                                        CardContainer directionsCard = (CardContainer) views.directionsCard;
                                                        TextView directionsLabel = (TextView) directionsCard.title;
                                                        View directionsRoot = (FrameLayout) directionsCard.root;
                                                        directionsLabel.setText(Strings.getString("SHELTER_LABEL_DIRECTIONS"));
                                                        // Clicks on the directions card go to
                                                        // ViewActionListener with the shelter position.
                                                        directionsRoot.setOnClickListener(new ViewActionListener(28, position, this));
                                                        int directionsStart = getHorizontalPadding();
                                                        int directionsEnd = getHorizontalPadding();
                                                        directionsRoot.setPadding(directionsStart, directionsRoot.getPaddingTop(), directionsEnd,
                                                                directionsRoot.getPaddingBottom());
                                                        FragmentManager fragmentManager = getSupportFragmentManager();
                                                        // A fragment already in the map frame, such as one
                                                        // the fragment manager restored after recreation, is
                                                        // reused instead of adding a second one.
                                                        mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map);
                                                        if (mapFragment == null) {
                                                            mapFragment = new SupportMapFragment();
                                                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                                                            transaction.add(R.id.map, mapFragment, null);
                                                            // commit is asynchronous, but getMapAsync below is
                                                            // called on the fragment instance directly.
                                                            transaction.commit();
                                                        }
                                                        // Without a position the user gets a long toast (1
                                                        // is Toast.LENGTH_LONG) and the map gets no marker.
                                                        if (position == null) {
                                                            Toast.makeText(this, Strings.getString("SHELTER_DETAIL_LOCATION_ERROR"),
                                                                    1).show();
                                                            return;
                                                        }
                                                        MarkerOptions marker = new MarkerOptions();
                                                        marker.position(new LatLng(position.getLatitude(), position.getLongitude()));
                                                        marker.title(shelter.getName());
                                                        SupportMapFragment mapView = mapFragment;
                                                        // The marker is built now and handed, with the
                                                        // position, to MapReadyAction, which the fragment
                                                        // calls once its map is ready.
                                                        mapView.getMapAsync(new MapReadyAction(5, marker, position));
                                                        return;
                                                    }
                                                }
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
        // Reports the first view that was not found; a layout without share_button, for example,
        // fails with its full resource name such as package:id/share_button.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getAnchorView() {
        // Assumes onCreate completed the binding; before that, binding is null.
        EarthquakeViews views = binding;
        LinearLayout root = (LinearLayout) views.root;
        return root;
    }

    public final int getHorizontalPadding() {
        // Read on each call and converted to whole pixels for the current display density.
        return getResources().getDimensionPixelSize(R.dimen.flexible_horizontal_padding);
    }
}
