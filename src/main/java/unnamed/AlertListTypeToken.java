/*
 * Gson type token that captures List<HurricaneTracker>, so a list deserializes with its element
 * type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

class AlertListTypeToken extends TypeToken<List<HurricaneTracker>> {

    public AlertListTypeToken() {
    }
}
