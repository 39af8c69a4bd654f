package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One US state of states.json. The name is a Strings key.
 */
public final class State {
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("abbreviation")
    private String abbreviation;

    /** Strings key of the state's emergency-contact title; null when the state has none. */
    @SerializedName("title_key")
    private String titleKey;

    /** The state's emergency contact; null when the state has none. */
    @SerializedName("contact")
    private String contact;

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAbbreviation() {
        return this.abbreviation;
    }

    public final String getTitleKey() {
        return this.titleKey;
    }

    public final String getContact() {
        return this.contact;
    }
}
