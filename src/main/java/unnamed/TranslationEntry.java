package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** One text of the translations bundle: its key and its text in each language. */
public final class TranslationEntry {
    @SerializedName("key")
    public String key;
    @SerializedName("text")
    public Map<String, String> text;
}
