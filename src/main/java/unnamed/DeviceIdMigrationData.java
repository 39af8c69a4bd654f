/*
 * Immutable record of moving from an old device id to a new one, with when and how often the new
 * id was checked and whether it collided. Gson maps the fields to snake_case JSON keys, and
 * equals, hashCode and toString cover all five fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class DeviceIdMigrationData
{
    /**
     * Starts a migration with no check time, a counter of 0 and no collision.
     */
    public DeviceIdMigrationData(final String newDeviceId, final String oldDeviceId) {
        this(newDeviceId, oldDeviceId, null, 0, false);
    }
    
    public DeviceIdMigrationData(final String newDeviceId, final String oldDeviceId, final Long newDeviceIdCheckTime, final int newDeviceIdCheckCounter, final boolean newDeviceIdHadCollision) {
        // newDeviceId must not be null; oldDeviceId and the check time may be.
        Intrinsics.checkNotNullParameter(newDeviceId, "newDeviceId");
        this.newDeviceId = newDeviceId;
        this.oldDeviceId = oldDeviceId;
        this.newDeviceIdCheckTime = newDeviceIdCheckTime;
        this.newDeviceIdCheckCounter = newDeviceIdCheckCounter;
        this.newDeviceIdHadCollision = newDeviceIdHadCollision;
    }
    
    // Bits of mask choose which fields are taken over from data
    public static DeviceIdMigrationData copy(final DeviceIdMigrationData data, final Long newDeviceIdCheckTime, final int newDeviceIdCheckCounter, final int mask) {
        // newDeviceId is always copied, and check time and counter always come from the arguments.
        // Only bits 2 and 0x10 are read: with mask 2, oldDeviceId is kept and the collision flag
        // becomes true; with mask 0x12 both are kept; with mask 0, oldDeviceId is null and the
        // flag is true.
        final String newDeviceId = data.newDeviceId;
        final String oldDeviceId = (mask & 2) != 0 ? data.oldDeviceId : null;
        final boolean newDeviceIdHadCollision = (mask & 0x10) != 0 ? data.newDeviceIdHadCollision : true;
        return new DeviceIdMigrationData(newDeviceId, oldDeviceId, newDeviceIdCheckTime, newDeviceIdCheckCounter, newDeviceIdHadCollision);
    }
    
    public final String getNewDeviceId() {
        return this.newDeviceId;
    }
    
    public final String getOldDeviceId() {
        return this.oldDeviceId;
    }
    
    public final Long getNewDeviceIdCheckTime() {
        return this.newDeviceIdCheckTime;
    }
    
    public final int getNewDeviceIdCheckCounter() {
        return this.newDeviceIdCheckCounter;
    }
    
    public final boolean isNewDeviceIdHadCollision() {
        return this.newDeviceIdHadCollision;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceIdMigrationData)) {
            return false;
        }
        final DeviceIdMigrationData deviceIdMigrationData = (DeviceIdMigrationData)o;
        // Null-aware comparison for the id strings and the boxed time; counter and flag compare as
        // primitives.
        return Intrinsics.areEqual((Object)this.newDeviceId, (Object)deviceIdMigrationData.newDeviceId) && Intrinsics.areEqual(this.oldDeviceId, deviceIdMigrationData.oldDeviceId) && Intrinsics.areEqual(this.newDeviceIdCheckTime, deviceIdMigrationData.newDeviceIdCheckTime) && this.newDeviceIdCheckCounter == deviceIdMigrationData.newDeviceIdCheckCounter && this.newDeviceIdHadCollision == deviceIdMigrationData.newDeviceIdHadCollision;
    }
    
    @Override
    public int hashCode() {
        int timeHash = 0;
        // newDeviceId is non-null by construction, so it is hashed without a null check.
        final int idHash = this.newDeviceId.hashCode();
        final String oldDeviceId = this.oldDeviceId;
        int oldIdHash;
        if (oldDeviceId == null) {
            oldIdHash = 0;
        }
        else {
            oldIdHash = oldDeviceId.hashCode();
        }
        final Long newDeviceIdCheckTime = this.newDeviceIdCheckTime;
        if (newDeviceIdCheckTime != null) {
            timeHash = newDeviceIdCheckTime.hashCode();
        }
        // A 31-multiplier fold in field order; a null old id or time contributes 0, so equal
        // objects hash alike.
        return (((idHash * 31 + oldIdHash) * 31 + timeHash) * 31 + this.newDeviceIdCheckCounter) * 31 + Boolean.hashCode(this.newDeviceIdHadCollision);
    }
    
    @Override
    public String toString() {
        final String newDeviceId = this.newDeviceId;
        final String oldDeviceId = this.oldDeviceId;
        final Long newDeviceIdCheckTime = this.newDeviceIdCheckTime;
        final int newDeviceIdCheckCounter = this.newDeviceIdCheckCounter;
        final boolean newDeviceIdHadCollision = this.newDeviceIdHadCollision;
        final StringBuilder sb = new StringBuilder();
        sb.append("DeviceIDMigrationData(newDeviceId=");
        sb.append(newDeviceId);
        sb.append(", oldDeviceId=");
        sb.append(oldDeviceId);
        sb.append(", newDeviceIdCheckTime=");
        sb.append(newDeviceIdCheckTime);
        sb.append(", newDeviceIdCheckCounter=");
        sb.append(newDeviceIdCheckCounter);
        sb.append(", newDeviceIdHadCollision=");
        sb.append(newDeviceIdHadCollision);
        sb.append(")");
        return sb.toString();
    }
    
    /**
     * The JSON keys come from these annotations, so renaming a field leaves the JSON unchanged,
     * while changing a key changes what is read and written.
     */
    @SerializedName("new_device_id")
    private final String newDeviceId;
    @SerializedName("old_device_id")
    private final String oldDeviceId;
    @SerializedName("new_device_id_check_time")
    private final Long newDeviceIdCheckTime;
    @SerializedName("new_device_id_check_counter")
    private final int newDeviceIdCheckCounter;
    @SerializedName("new_device_id_had_collision")
    private final boolean newDeviceIdHadCollision;
}
