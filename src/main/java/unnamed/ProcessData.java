/*
 * Value object pairing a process id with a uuid string, with field-wise equality, hashing and a
 * readable toString, plus a serializer constructor that checks both fields were read.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ProcessData {
    public static final ProcessDataCompanion Companion = new ProcessDataCompanion();
    public final int pid;
    public final String uuid;

    public ProcessData(int pid, String uuid) {
        this.pid = pid;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessData)) {
            return false;
        }
        ProcessData other = (ProcessData) o;
        if (pid != other.pid) {
            return false;
        }
        if (!Intrinsics.areEqual(uuid, other.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the pid hash plus the uuid hash; uuid must be non-null here, unlike
        // in equals.
        int result = Integer.hashCode(pid) * 31;
        return uuid.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ProcessData(pid=" + pid + ", uuid=" + uuid + ")";
    }

    // Used by the serializer; both fields are required.
    public ProcessData(String uuid, int seenFields, int pid) {
        // Both low bits of the mask must be set; a mask of 1 or 2 means a field was absent, and
        // the helper throws.
        if (3 != (seenFields & 3)) {
            EmitUtils.throwMissingFieldException(seenFields, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
            // If the helper ever returned, throw null would still end construction with a
            // NullPointerException.
            throw null;
        }
        this.pid = pid;
        this.uuid = uuid;
    }
}
