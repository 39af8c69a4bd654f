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

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAbbreviation() {
        return this.abbreviation;
    }
}
