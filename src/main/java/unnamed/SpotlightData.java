package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The app banners served by app-banners, shown as the Info tab's banner carousel.
 */
public final class SpotlightData {
    @SerializedName("data")
    private List<AppBanner> items;

    public final List<AppBanner> getItems() {
        return this.items;
    }
}
