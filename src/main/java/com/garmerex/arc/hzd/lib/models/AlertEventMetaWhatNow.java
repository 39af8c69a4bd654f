/*
 * Gson-mapped, Java-serializable title and body pair for one what-now entry of an alert event,
 * compared, hashed and printed by all three fields including id.
 */
package com.garmerex.arc.hzd.lib.models;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

import unnamed.FileNameUtils;
import com.google.gson.annotations.SerializedName;

public final class AlertEventMetaWhatNow implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    public final String getBody() {
        return body;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertEventMetaWhatNow)) {
            return false;
        }
        AlertEventMetaWhatNow other = (AlertEventMetaWhatNow) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(body, other.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, id 3 gives 93 before the title is folded in.
        int hash = Integer.hashCode(id) * 31;
        int withTitle = FileNameUtils.hashString(title, hash, 31);
        // The body is added last without a further * 31, and a null body adds 0. Fields absent
        // from the JSON stay null (strings) or 0 (id) under Gson, and equals treats two nulls as
        // equal via Intrinsics.areEqual.
        return (body == null ? 0 : body.hashCode()) + withTitle;
    }

    @Override
    public final String toString() {
        return FileNameUtils.appendAndBuild(new StringBuilder("AlertEventMetaWhatNow(id=").append(id).append(", title=").append(title)
                .append(", body="), body, ")");
    }
}
