/*
 * List entry wrapping one RowData, with equality, hashing and text all delegating to that data, so
 * two rows holding equal data count as the same entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class DataRow extends ListEntry {
    public final RowData data;

    public DataRow(RowData data) {
        super();
        // A null data argument throws here, which lets hashCode call data.hashCode with no null
        // check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataRow)) {
            return false;
        }
        DataRow dataRow = (DataRow) obj;
        if (!Intrinsics.areEqual(this.data, dataRow.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Row(data=" + this.data + ")";
    }
}
