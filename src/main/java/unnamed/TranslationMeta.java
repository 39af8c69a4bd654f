package unnamed;

import com.google.gson.annotations.SerializedName;

/** The translations bundle's header. */
public final class TranslationMeta {
    @SerializedName("version")
    public int version;
}
