package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A section of the info tab (sections.json): a header and its links. */
public final class Section {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("links")
    private List<SectionLink> links;

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final List<SectionLink> getLinks() {
        return this.links;
    }
}
