package unnamed;

import com.google.gson.annotations.SerializedName;

/** Zendesk ticket form fields. */
public final class FormField {
    /** One custom field of a ticket: the field's id and its value. */
    public static final class Entry {
        @SerializedName("id")
        public final long id;
        @SerializedName("value")
        public final String value;

        public Entry(long id, String value) {
            this.id = id;
            this.value = value;
        }
    }
}
