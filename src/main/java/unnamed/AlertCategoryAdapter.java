/*
 * RecyclerView adapter showing one row per alert category for a monitored location.
 * onCreateViewHolder inflates a row and binds its link card and toggle item into a LayoutBinding
 * held by a LocationCategoryViewHolder. onBindViewHolder fills that row from the category at the
 * position and the current location. Tapping the toggle item goes to a
 * MonitoredLocationToggleListener, which also receives a FacilityClickHandler carrying this
 * adapter and the position, while tapping the link card calls onAdvanced with the category.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.R;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.List;

import kotlin.Pair;

public final class AlertCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Backs both the item count and the per-position lookup in onBindViewHolder.
     */
    public final List<CategoryWrapper> categories;
    /**
     * Not final, so it can be replaced between binds, but it must be non-null whenever a row binds
     * because onBindViewHolder checks it.
     */
    public MonitoredLocation location;
    public final ActionDispatcher onToggle;
    public final CallbackDispatcher onAdvanced;

    public AlertCategoryAdapter(List<CategoryWrapper> categories, MonitoredLocation location, ActionDispatcher onToggle, CallbackDispatcher onAdvanced) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.categories = categories;
        this.location = location;
        this.onToggle = onToggle;
        this.onAdvanced = onAdvanced;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = FileNameUtils.inflate(viewGroup, R.layout.alert_category_view, viewGroup, false);
        // Holds the id being looked up so the exception below names the absent view: link if the
        // first lookup fails, toggle if the second does.
        int i2 = R.id.link;
        View viewFindViewByIdRecursive = ViewFinder.findViewByIdRecursive(R.id.link, viewInflate);
        if (viewFindViewByIdRecursive != null) {
            CardContainer container = CardContainer.bind(viewFindViewByIdRecursive);
            View view = ViewFinder.findViewByIdRecursive(R.id.toggle, viewInflate);
            if (view != null) {
                InfoWindowBinding toggleItem = InfoWindowBinding.bindToggleItem(view);
                // The inflated root is cast to LinearLayout, so the row layout's root must be one.
                LayoutBinding alertCategoryViewBinding = new LayoutBinding((LinearLayout) viewInflate, container, toggleItem, 1);
                LocationCategoryViewHolder locationCategoryViewHolder = new LocationCategoryViewHolder(alertCategoryViewBinding);
                return locationCategoryViewHolder;
            }
            i2 = R.id.toggle;
        }
        String resourceName = viewInflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationCategoryViewHolder locationCategoryViewHolder = (LocationCategoryViewHolder)holder;
        Pair[] pairs = new Pair[1];
        CategoryWrapper wrapper = this.categories.get(position);
        MonitoredLocation location = this.location;
        // Built on every bind with the current position and handed to the toggle listener set at
        // the end of this method.
        FacilityClickHandler clickHandler = new FacilityClickHandler(this, position, 0);
        Intrinsics.checkNotNullParameter(wrapper, "category");
        // A null category or location throws here, before any view of the row is changed.
        Intrinsics.checkNotNullParameter(location, "location");

        CallbackDispatcher onAdvanced = this.onAdvanced;
        Intrinsics.checkNotNullParameter(onAdvanced, "onAdvanced");
        LayoutBinding layoutBinding = locationCategoryViewHolder.binding;
        ImageView imageView = (ImageView) ((InfoWindowBinding) layoutBinding.secondView).quaternaryView;
        View rootView = (LinearLayout) layoutBinding.rootGroup;
        // The hurricane drawable is set first; showMedia is then given the same ImageView with the
        // hazard id as its key.
        imageView.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.ic_hurricane));

        AlertItems alertItems = wrapper.alertItems;
        int hazardId = alertItems.getHazardId();
        Context context = rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The hazard id is turned into its decimal string, so hazard id 7 gives the key "7".
        String key = String.valueOf(hazardId);
        InfoWindowBinding infoWindowBinding = (InfoWindowBinding) layoutBinding.secondView;
        ImageView imageView2 = (ImageView) infoWindowBinding.quaternaryView;
        MediaCache.showMedia(context, key, imageView2);
        imageView2.setBackground(rootView.getContext().getDrawable(R.drawable.hazard_icon_background));
        imageView2.setImageTintList(ContextCompat.getColorStateList(rootView.getContext(), R.color.arcWhite));
        // 0 is View.VISIBLE.
        imageView2.setVisibility(0);

        TextView titleView = (TextView)infoWindowBinding.tertiaryView;
        Strings strings = Strings.instance;
        titleView.setText(Strings.getString(alertItems.getName()));
        MaterialSwitch materialSwitch = (MaterialSwitch)infoWindowBinding.secondaryView;
        materialSwitch.setChecked(wrapper.enabled);
        // The switch only mirrors wrapper.enabled and ignores direct taps; changes go through the
        // click listener on the toggle item's root set at the end of this method.
        materialSwitch.setClickable(false);

        CardContainer cardContainer = (CardContainer)layoutBinding.firstView;
        TextView advancedOptionsLabel = (TextView)cardContainer.title;
        advancedOptionsLabel.setText(Strings.getString("LOCATION_ALERT_CATEGORIES_LABEL_ADVANCEDOPTIONS"));
        String categoryKey = Strings.getString(alertItems.getName());
        // CATEGORY_NAME fills the formatted content description with the localized category name,
        // so a screen reader hears which category the advanced options belong to.
        pairs[0] = new Pair<>("CATEGORY_NAME", categoryKey);
        String contentDescription = Strings.formatString("LOCATION_ALERT_CATEGORIES_LABEL_ADVANCEDOPTIONS_CONTENT_DESCRIPTION", pairs);
        advancedOptionsLabel.setContentDescription(contentDescription);

        TextView contentView = (TextView)infoWindowBinding.contentView;
        // The content view is made visible just before bindCategorySummary fills the row from the
        // category and location.
        contentView.setVisibility(0);
        Context context2 = rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        LocationCategoryViewHolder.bindCategorySummary(layoutBinding, context2, wrapper, location);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitting the content,
        // with equal top and bottom margins from in_between_margin_vertical.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        int dimensionPixelSize = rootView.getContext().getResources().getDimensionPixelSize(R.dimen.in_between_margin_vertical);
        layoutParams.setMargins(0, dimensionPixelSize, 0, dimensionPixelSize);
        rootView.setLayoutParams(layoutParams);

        ((LinearLayout)infoWindowBinding.root).setOnClickListener(new MonitoredLocationToggleListener(layoutBinding, location, wrapper, clickHandler, locationCategoryViewHolder));
        ((FrameLayout)cardContainer.root).setOnClickListener(new ClickHandler(1, onAdvanced, wrapper));
    }
}
