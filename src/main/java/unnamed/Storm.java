/*
 * Holds a storm's id and name, which Gson fills from the JSON "id" and "name" fields, and gives it
 * value equality over that pair.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** The storm a track point or forecast point belongs to. */
public class Storm {
    @SerializedName("id")
    protected String id;
    @SerializedName("name")
    protected String name;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * Because of instanceof, a subclass instance equals a plain Storm with the same id and name,
     * and null fields count as equal to null.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Storm && java.util.Objects.equals(((Storm) other).id, id)
                && java.util.Objects.equals(((Storm) other).name, name);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(id, name);
    }

    @Override
    public final String toString() {
        return "Storm(id=" + id + ", name=" + name + ")";
    }
}
