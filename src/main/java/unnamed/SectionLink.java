/*
 * Gson-mapped value type for a link entry with an id, title, description, icon and url, each read
 * by name from JSON into a private field and exposed through a getter; equality and hashing cover
 * all five fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class SectionLink {
    /**
     * Gson sets these fields by the given names even though there are no setters; keys missing
     * from the JSON leave the defaults of 0 or null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("icon")
    private int icon;

    @SerializedName("url")
    private String url;
    
    public final String getDescription() {
        return this.description;
    }
    
    public final int getIcon() {
        return this.icon;
    }
    
    public final int getId() {
        return this.id;
    }
    
    public final String getTitle() {
        return this.title;
    }
    
    public final String getUrl() {
        return this.url;
    }

    public String toString() {
        return "SectionLink(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", icon=" + this.icon + ", url=" + this.url + ")";
    }

    /**
     * Each field is folded in as result * 31 + next. Title and url are dereferenced directly, so
     * hashing throws if either was absent from the JSON, while a missing description contributes
     * 0.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
        result = result * 31 + Integer.hashCode(this.icon);
        result = result * 31 + this.url.hashCode();
        return result;
    }

    /**
     * Fields are compared in declaration order using null-aware checks for the strings, so two
     * links that both lack a description can still be equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SectionLink)) {
            return false;
        } else {
            SectionLink other = (SectionLink)o;
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            } else if (this.icon != other.icon) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
