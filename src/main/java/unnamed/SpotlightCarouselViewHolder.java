/*
 * Binds one spotlight carousel card. The public constructor inflates the card layout into the
 * parent without attaching it, and the private one finds each required child view and wraps them
 * in a BindingHolder. openCallToAction is a separate static helper that records an analytics event
 * and opens a link.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class SpotlightCarouselViewHolder extends RecyclerView.ViewHolder {
    public final BindingHolder binding;

    public SpotlightCarouselViewHolder(ViewGroup viewGroup) {
        this(FileNameUtils.inflate(viewGroup, R.layout.view_spotlight_carousel_item, viewGroup, false));
    }

    private SpotlightCarouselViewHolder(View view) {
        super(view);
        // i always holds the id being looked up, so when a lookup returns null the thrown message
        // names the first missing view. Lookups run in a fixed order: content, description, call
        // to action, image, title.
        int i = R.id.bannerContent;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.bannerContent, view);
        if (linearLayout != null) {
            i = R.id.description;
            TextView textView = (TextView) ViewFinder.findViewByIdRecursive(R.id.description, view);
            if (textView != null) {
                i = R.id.find_out_more_cta;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findViewByIdRecursive(R.id.find_out_more_cta, view);
                if (materialButton != null) {
                    i = R.id.image;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findViewByIdRecursive(R.id.image, view);
                    if (shapeableImageView != null) {
                        // The root view is the card itself, so the layout's root must be a
                        // MaterialCardView or this cast fails.
                        MaterialCardView materialCardView = (MaterialCardView) view;
                        i = R.id.title;
                        TextView textView2 = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, view);
                        if (textView2 != null) {
                            this.binding = new BindingHolder(materialCardView, linearLayout, textView, materialButton, shapeableImageView, textView2, 12);
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives a readable form such as package:id/title for the error message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Logs whether the tapped card had an image, then opens the link.
    public static void openCallToAction(Context context, AppBanner item, String url) {
        Analytics.trackEvent(item.getImageUrl() != null ? "info_tab_featured_cta_withimage_tapped" : "info_tab_featured_cta_noimage_tapped");
        // Uri.parse does not validate url. If no activity handles the VIEW intent, startActivity
        // throws ActivityNotFoundException.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
