/*
 * Captures the generic type List<Zone> for Gson, so that a JSON array can be deserialized into a
 * list of Zone objects.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.garmerex.alerts.data.Zone;

import java.util.List;

class ZoneListTypeToken
    extends TypeToken<List<Zone>>
{

}
