/*
 * Adapts one list to a RecyclerView in one of three fixed modes, picked by which constructor runs:
 * article cards, facility cards or service-type cards. The mode sits in one field, and both
 * onCreateViewHolder and onBindViewHolder switch on it, so every row of one adapter uses the same
 * holder kind. The single listener field is handed to bound rows, and in service-type mode a null
 * listener binds the cards as non-clickable.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.bundle.EOCServiceTypes;
import com.garmerex.arc.hzd.lib.views.EOCFacilityCardView;
import com.google.android.material.card.MaterialCardView;

import java.util.Iterator;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Element type follows the mode: Article for 0, EOCFacilitiesData for 1, ServiceType
     * otherwise; binding casts each element to that type.
     */
    public final List items;
    /**
     * Only the article constructor null-checks it; service-type binding treats null as no click
     * handling.
     */
    public final Function1 listener;
    /**
     * Fixed at construction: 0 articles, 1 facilities, 2 service types, which the default branches
     * handle.
     */
    public final int viewType;

    /**
     * Service-type mode; the listener is not checked and may be null.
     */
    public ItemListAdapter(List services, EocServiceListActions listener) {
        this.viewType = 2;
        Intrinsics.checkNotNullParameter(services, "serviceTypes");
        this.items = services;
        this.listener = listener;
    }

    /**
     * Article mode; both arguments must be non-null.
     */
    public ItemListAdapter(List articles, OnArticleClickListener onArticleClicked) {
        this.viewType = 0;
        Intrinsics.checkNotNullParameter(articles, "articles");
        Intrinsics.checkNotNullParameter(onArticleClicked, "onArticleClicked");
        this.items = articles;
        this.listener = onArticleClicked;
    }

    /**
     * Facility mode; facility rows bind an ItemPositionCallback built from this adapter rather
     * than using this listener directly.
     */
    public ItemListAdapter(List services, Function1 listener) {
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(services, "services");
        this.items = services;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the mode never changes the count.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = this.viewType;
        Function1 callback = this.listener;
        List list = this.items;
        switch (viewType) {
            case 0:
                ((ArticleCardViewHolder) holder).bind((Article) list.get(position), callback);
                return;
            case 1:
                FacilityViewHolder holderGeneric = (FacilityViewHolder) holder;
                EOCFacilitiesData item = (EOCFacilitiesData) list.get(position);
                // Built on each bind from this adapter and the current position, so the handler
                // matches the row now shown.
                ItemPositionCallback positionCallback = new ItemPositionCallback(this, position, 2);
                Intrinsics.checkNotNullParameter(item, "facility");
                EOCFacilityCardView cardView = holderGeneric.cardView;
                cardView.setFacility(item);
                // Setting a new click listener on every bind replaces any handler left from the
                // card's previous item.
                cardView.setOnClickListener(new ClickHandler(29, positionCallback, item));
                return;
            default:
                ConfigWrapper viewHolder = (ConfigWrapper) holder;
                ServiceType serviceType = (ServiceType) list.get(position);
                ServiceTypeCardBinding serviceTypeCardBinding = viewHolder.config;
                Intrinsics.checkNotNullParameter(serviceType, "serviceType");
                // Look up the known service type whose key matches this item
                Iterator iterator = EOCServiceTypes.ServiceType.getEntries().iterator();
                Object obj;
                // Linear scan stops at the first entry whose key equals the item's category; with
                // no match obj ends as null.
                while (true) {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    if (Intrinsics.areEqual(((EOCServiceTypes.ServiceType) obj).getKey(), serviceType.getCategory())) {
                        break;
                    }
                }
                EOCServiceTypes.ServiceType serviceTypeEnum = (EOCServiceTypes.ServiceType) obj;
                // With no matching entry the icon is not set here and keeps whatever drawable the
                // view already holds.
                if (serviceTypeEnum != null) {
                    ImageView imageView = serviceTypeCardBinding.icon;
                    Context context = serviceTypeCardBinding.root.getContext();
                    imageView.setImageDrawable(context.getDrawable(serviceTypeEnum.getIconRes()));
                }
                TextView serviceText = serviceTypeCardBinding.title;
                MaterialCardView serviceCard = serviceTypeCardBinding.root;
                Strings strings = Strings.INSTANCE;
                serviceText.setText(Strings.format(serviceType.getName()));
                // A listener makes the card clickable with a grey ripple and a handler carrying
                // this service type.
                if (callback != null) {
                    serviceCard.setClickable(true);
                    serviceCard.setRippleColor(ColorStateList.valueOf(serviceCard.getContext().getColor(R.color.arcGrey2)));
                    serviceCard.setOnClickListener(new ViewActionListener(0, callback, serviceType));
                    return;
                }
                serviceCard.setClickable(false);
                // A color of 0 is fully transparent, so taps on a non-clickable card show no
                // ripple.
                serviceCard.setRippleColor(ColorStateList.valueOf(0));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the stored mode, not on the viewType argument.
        switch (this.viewType) {
            case 0:
                LayoutBinding layoutBinding = LayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ArticleCardViewHolder(layoutBinding, ArticleCardViewHolder.Style.CATEGORY);
            case 1:
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                EOCFacilityCardView cardView = new EOCFacilityCardView(context, null);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each facility card
                // spans the list width.
                cardView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return new FacilityViewHolder(cardView);
            default:
                View serviceCard = FileNameUtils.inflate(parent, R.layout.view_eoc_service_type_card, parent, false);
                // Tracks the child being looked up so the exception names the first one missing; a
                // layout with icon but no title reports title.
                int missingId = R.id.icon;
                ImageView icon = (ImageView) ViewFinder.findById(R.id.icon, serviceCard);
                if (icon != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewFinder.findById(R.id.title, serviceCard);
                    if (title != null) {
                        // The root is cast to MaterialCardView, so the layout's root view must be
                        // that type.
                        ServiceTypeCardBinding serviceTypeCardBinding = new ServiceTypeCardBinding((MaterialCardView) serviceCard, icon, title, 0);
                        return new ConfigWrapper(serviceTypeCardBinding);
                    }
                }
                // A required child view is absent from the inflated layout
                throw new NullPointerException("Missing required view with ID: ".concat(serviceCard.getResources().getResourceName(missingId)));
        }
    }
}
