/*
 * Feeds a looping banner carousel. The adapter reports one extra position at each end of the real
 * banners, and getItem folds every position back onto the list, so scrolling past either end lands
 * on a copy of the banner at the other end. Each bound page sets its title, description,
 * call-to-action button and image from the banner.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * The Info tab's banner carousel, looped: position 0 is a copy of the last banner and position
 * size + 1 a copy of the first, the banners themselves sit at 1..size. Texts are shown in
 * languageCode ("es" picks the Spanish text).
 */
public final class SpotlightCarouselAdapter extends RecyclerView.Adapter<SpotlightCarouselViewHolder> {
    public final String languageCode;
    public final List<AppBanner> items;

    public SpotlightCarouselAdapter(String languageCode, List<AppBanner> items) {
        this.languageCode = languageCode;
        this.items = items;
    }

    public final AppBanner getItem(int position) {
        int size = items.size();
        // Example with three banners: position 0 maps to index 2, positions 1 to 3 map to indexes
        // 0 to 2, and position 4 maps to index 0.
        return items.get(position == 0 ? size - 1 : position == size + 1 ? 0 : position - 1);
    }

    private String text(LocalizedText text) {
        // Any language code other than es, including null, picks the English text; a null text
        // object gives null.
        return text == null ? null : "es".equals(languageCode) ? text.getSpanish() : text.getEnglish();
    }

    @Override
    public int getItemCount() {
        // An empty list shows no pages, since getItem would have no banner to copy.
        return items.isEmpty() ? 0 : items.size() + 2;
    }

    @Override
    public SpotlightCarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpotlightCarouselViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(SpotlightCarouselViewHolder holder, int position) {
        AppBanner banner = getItem(position);
        BindingHolder binding = holder.binding;
        ((TextView) binding.sixthView).setText(text(banner.getTitle()));
        ((TextView) binding.thirdView).setText(text(banner.getDescription()));
        TextView cta = (TextView) binding.fourthView;
        cta.setText(Strings.get("INFO_TAB_BANNER_CTA"));
        // The button shows only when the banner has a link, and that same link is passed to the
        // click handler.
        cta.setVisibility(banner.getUrl() != null ? View.VISIBLE : View.GONE);
        cta.setOnClickListener(view -> SpotlightCarouselViewHolder.openCallToAction(view.getContext(), banner, banner.getUrl()));
        ImageView image = (ImageView) binding.fifthView;
        image.setVisibility(banner.getImageUrl() != null ? View.VISIBLE : View.GONE);
        if (banner.getImageUrl() != null) {
            // Coil loads the image URL asynchronously into the view. Banners without an image hide
            // the view and make no request.
            Coil.imageLoader(image.getContext()).enqueue(new ImageRequest.Builder(image.getContext()).data(banner.getImageUrl()).target(image).build());
        }
    }
}
