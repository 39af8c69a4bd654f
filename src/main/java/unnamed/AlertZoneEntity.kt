package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached alert zone: its id, when the cache expires (-1 once inactivated) and its compressed
 * geometry.
 */
@Entity(tableName = "alert_zone")
class AlertZoneEntity(
    @PrimaryKey val id: String,
    val cacheExpiryTime: Long,
    val geoRegion: ByteArray,
)
