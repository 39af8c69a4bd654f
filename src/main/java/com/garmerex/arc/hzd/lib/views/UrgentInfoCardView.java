/*
 * Shows an urgent information banner in a card, with a title and subtitle taken from data in
 * English or Spanish. The constructor inflates the layout and requires four child views, but the
 * binding keeps only the root, subtitle and title. setData stores the data and fills both texts
 * for the current language.
 */
package com.garmerex.arc.hzd.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.R;

import unnamed.LocalizedText;
import unnamed.Strings;
import unnamed.UrgentInfoCardBinding;
import unnamed.UrgentInfoData;
import unnamed.ViewFinder;

public final class UrgentInfoCardView extends CardView {

    public final UrgentInfoCardBinding binding;

    public final UrgentInfoCardBinding getBinding() {
        return binding;
    }

    public UrgentInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_urgent_info_banner, this, false);
        addView(inflate);
        // Resolve the child views, failing with the missing view's resource name
        int id = R.id.image_chevron;
        if ((ImageView) ViewFinder.findChildViewById(R.id.image_chevron, inflate) != null) {
            id = R.id.image_icon;
            if ((ImageView) ViewFinder.findChildViewById(R.id.image_icon, inflate) != null) {
                id = R.id.text_subtitle;
                TextView subtitleView = (TextView) ViewFinder.findChildViewById(R.id.text_subtitle, inflate);
                if (subtitleView != null) {
                    id = R.id.text_title;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.text_title, inflate);
                    if (titleView != null) {
                        binding = new UrgentInfoCardBinding((ConstraintLayout) inflate, subtitleView, titleView);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public UrgentInfoData data;

    public final UrgentInfoData getData() {
        return data;
    }

    public final void setData(UrgentInfoData value) {
        data = value;
        View root = binding.root;
        TextView subtitleView = binding.subtitle;
        TextView titleView = binding.title;
        Context context = root.getContext();
        // Only the exact language code "es" selects Spanish; every other language uses the English
        // text.
        boolean spanish = Strings.getLanguage(context).equals("es");
        String title = null;
        // Null data, a null title or a null text in the chosen language all show an empty string.
        // For example, "es" with a title whose Spanish text is null shows nothing rather than the
        // English text.
        LocalizedText localizedTitle = data != null ? data.getTitle() : null;
        if (localizedTitle != null) {
            title = spanish ? localizedTitle.getSpanish() : localizedTitle.getEnglish();
        }
        titleView.setText(title == null ? "" : title);
        String subtitle = null;
        LocalizedText localizedSubtitle = data != null ? data.getSubtitle() : null;
        if (localizedSubtitle != null) {
            subtitle = spanish ? localizedSubtitle.getSpanish() : localizedSubtitle.getEnglish();
        }
        subtitleView.setText(subtitle != null ? subtitle : "");
        // Elevation is reset to the default on every call, including when data is null.
        this.setCardElevation(this.getResources().getDimension(R.dimen.cardview_default_elevation));
    }
}
