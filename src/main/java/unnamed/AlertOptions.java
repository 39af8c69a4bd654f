/*
 * Immutable value holding an alert's severity and three on/off switches, with equality, hashing
 * and a readable text form built from all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class AlertOptions {
    public final Number severity;
    public final boolean notify;
    public final boolean sound;
    public final boolean enabled;

    public AlertOptions(Number severity, boolean notify, boolean sound, boolean enabled) {
        this.severity = severity;
        this.notify = notify;
        this.sound = sound;
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertOptions)) {
            return false;
        }
        AlertOptions alertOptions = (AlertOptions) obj;
        // Severity is compared with Intrinsics.areEqual, so two null severities count as equal;
        // the three booleans must match exactly.
        if (Intrinsics.areEqual(this.severity, alertOptions.severity) && this.notify == alertOptions.notify && this.sound == alertOptions.sound && this.enabled == alertOptions.enabled) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash mixes each field in turn: severity times 31, then notify and sound through
        // FileNameUtils.combine with factor 31, then adds the hash of enabled.
        return Boolean.hashCode(this.enabled) + FileNameUtils.combine(FileNameUtils.combine(this.severity.hashCode() * 31, 31, this.notify), 31, this.sound);
    }

    public final String toString() {
        return "AlertOptions(severity=" + this.severity + ", notify=" + this.notify + ", sound=" + this.sound + ", enabled=" + this.enabled + ")";
    }
}
