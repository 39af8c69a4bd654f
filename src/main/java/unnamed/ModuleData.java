/*
 * Holds one module read from JSON by Gson: an id, an optional heading index, a name and a list of
 * snippets. getHeading turns the index into a ModuleHeading constant by position in values(), with
 * IMPACT as the fallback. equals, hashCode and toString cover all four fields, giving value
 * semantics.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.garmerex.arc.hzd.lib.models.ModuleHeading;

import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;

public final class ModuleData {
    @SerializedName(value = "id")
    private int moduleId;
    @SerializedName(value = "heading_id")
    private Integer headingId;
    @SerializedName(value = "name")
    private String moduleName;
    @SerializedName(value = "snippets")
    private List<SnippetData> snippets;

    public final ModuleHeading getHeading() {
        ModuleHeading heading;
        Integer num = this.headingId;
        // getOrNull returns null for an index out of range. So headingId 1 gives
        // ModuleHeading.values()[1], while null, a negative value or one past the last constant
        // gives IMPACT.
        if (num == null || (heading = (ModuleHeading) ArraysKt.getOrNull(ModuleHeading.values(), num.intValue())) == null) {
            heading = ModuleHeading.IMPACT;
        }
        return heading;
    }

    public final int getModuleId() {
        return this.moduleId;
    }

    public final String getName() {
        return this.moduleName;
    }

    public final List<SnippetData> getSnippets() {
        return this.snippets;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModuleData)) {
            return false;
        }
        ModuleData moduleData = (ModuleData) o;
        if (this.moduleId != moduleData.moduleId) {
            return false;
        }
        // areEqual treats two nulls as equal and a null against a value as unequal.
        if (!Intrinsics.areEqual(this.headingId, moduleData.headingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moduleName, moduleData.moduleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snippets, moduleData.snippets)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is ((id*31 + heading)*31 + name)*31 + snippets, and each null field adds 0.
        // With id 1 and the other fields null, this gives ((31 + 0)*31 + 0)*31 + 0 = 29791.
        int hashCode = Integer.hashCode(this.moduleId) * 31;
        Integer num = this.headingId;
        return Objects.hashCode(this.snippets) + (((hashCode + (num == null ? 0 : num.hashCode())) * 31) + Objects.hashCode(this.moduleName)) * 31;
    }

    @Override
    public final String toString() {
        int i = this.moduleId;
        Integer num = this.headingId;
        String str = this.moduleName;
        List list = this.snippets;
        StringBuilder sb = new StringBuilder("ModuleData(id=");
        sb.append(i);
        sb.append(", headingId=");
        sb.append(num);
        sb.append(", name=");
        sb.append(str);
        sb.append(", snippets=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
