/*
 * Immutable record of a process's name, pid, importance and default-process flag, with value
 * equality, hashing and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    /**
     * The parameter order (pid, importance, name, flag) differs from the field order, so a call
     * site that swaps the two ints still compiles.
     */
    public ProcessDetails(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) obj;
        // Name equality is null-tolerant, but hashCode calls processName.hashCode() directly, so a
        // null name breaks hashing.
        return Intrinsics.areEqual(this.processName, processDetails.processName) && this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess;
    }

    @Override
    public final int hashCode() {
        // Feeds name, pid and importance in that order through FileNameUtils.hashInt, passing 31
        // at each step, then adds the flag's hash; since equals uses the same four fields, equal
        // objects hash alike.
        return Boolean.hashCode(this.isDefaultProcess) + FileNameUtils.hashInt(this.importance, FileNameUtils.hashInt(this.pid, this.processName.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProcessDetails(processName=");
        sb.append(processName);
        sb.append(", pid=");
        sb.append(pid);
        sb.append(", importance=");
        sb.append(importance);
        sb.append(", isDefaultProcess=");
        sb.append(this.isDefaultProcess);
        sb.append(")");
        return sb.toString();
    }
}
