/*
 * Gson model of a banner with an id, image URL, link URL and localized title and description,
 * using value equality over all five fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
public final class AppBanner {
    @SerializedName("description")
    private LocalizedText description;
    @SerializedName("id")
    private int id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("title")
    private LocalizedText title;
    @SerializedName("url")
    private String url;

    public LocalizedText getDescription() {
        return this.description;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public LocalizedText getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Compares all five fields. Intrinsics.areEqual treats two nulls as equal, so two banners
     * parsed from the same JSON compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppBanner)) {
            return false;
        }
        AppBanner appBanner = (AppBanner) obj;
        if (!Intrinsics.areEqual(this.description, appBanner.description)) {
            return false;
        }
        if (this.id != appBanner.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, appBanner.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, appBanner.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, appBanner.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // imageUrl and url count as 0 when null, but description and title are hashed directly, so
        // hashCode expects both of them to be set.
        int hashCode = this.description.hashCode();
        int hashCode2 = this.id;
        int hashCode3 = this.imageUrl != null ? this.imageUrl.hashCode() : 0;
        int hashCode4 = this.title.hashCode();
        int hashCode5 = this.url != null ? this.url.hashCode() : 0;
        // Folds the fields in declaration order with the multiplier 31. For example, if every part
        // except id is 0 and id is 5, the result is 5 times 31 cubed, which is 148955.
        return (((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5;
    }

    public String toString() {
        return "AppBanner(description=" + this.description + ", id=" + this.id + ", imageUrl=" + this.imageUrl + ", title=" + this.title + ", url=" + this.url + ')';
    }
}
