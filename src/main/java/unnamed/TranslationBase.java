/*
 * Gson model that reads a meta object and a list of entries from the JSON keys "meta" and "data".
 * It provides value equality, a hash code and a readable string over both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class TranslationBase {
    @SerializedName(
            value = "meta"
    )
    private TranslationMeta meta;
    @SerializedName(
            value = "data"
    )
    private List<TranslationEntry> data;

    public final List getData() {
        return this.data;
    }

    public final TranslationMeta getMeta() {
        return this.meta;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TranslationBase)) {
            return false;
        } else {
            TranslationBase that = (TranslationBase) other;
            // areEqual accepts nulls, so two instances that both lack meta or data can still be
            // equal.
            if (!Intrinsics.areEqual(this.meta, that.meta)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on both fields directly, so it requires meta and data
        // to be non-null. The result is meta.hashCode() * 31 + data.hashCode().
        int result = this.meta.hashCode();
        result = result * 31 + this.data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        TranslationMeta meta = this.meta;
        List data = this.data;
        return "TranslationBase(meta=" + meta + ", data=" + data + ")";
    }
}
