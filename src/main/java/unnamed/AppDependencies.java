/*
 * Holds the collaborators handed in at construction and adds two helpers. One converts a JSON
 * array of objects into a list of string maps. The other pauses or resumes the streaming client
 * held by the session. The pause path takes the session monitor first and then the client's lock.
 */
package unnamed;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppDependencies {
    public final Context context;
    public final AppNetwork loader;
    public final Executor executor;
    public final ConfigCacheClient dispatcher;
    public final ConfigCacheClient cacheStore;
    public final ConfigCacheClient requestStore;
    public final ChannelSink queue;
    public final StateSink syncHandler;
    public final AnimationHost session;
    public final AuthStore settings;

    public AppDependencies(Context context, AppNetwork loader, Executor executor, ConfigCacheClient dispatcher, ConfigCacheClient cacheStore, ConfigCacheClient requestStore, ChannelSink queue, ParameterSource parameterSource, StateSink sink, AnimationHost session, AuthStore settings) {
        this.context = context;
        this.loader = loader;
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.cacheStore = cacheStore;
        this.requestStore = requestStore;
        this.queue = queue;
        this.syncHandler = sink;
        this.session = session;
        this.settings = settings;
    }

    /**
     * Each element must be a JSONObject, or getJSONObject throws JSONException; an empty array
     * yields an empty list. Example: [{"a":"1"}] becomes a list holding the map {a=1}.
     */
    public static ArrayList jsonArrayToMaps(JSONArray jsonArray) throws JSONException {
        // Create an ArrayList to store the Maps
        ArrayList arrayList = new ArrayList<HashMap<String, String>>();

        // Iterate through the JSONArray
        for (int i = 0; i < jsonArray.length(); i++) {
            // Create a new HashMap for each JSONObject
            HashMap<String, String> map = new HashMap<String, String>();
    
// Get the JSONObject at the current index
            JSONObject jsonObject = jsonArray.getJSONObject(i);
    
// Iterate through the keys of the JSONObject
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                // Get the key and value for the current key
                String key = (String) keys.next();
                String value = jsonObject.getString(key);
        
// Add the key-value pair to the HashMap
                map.put(key, value);
            }
    
// Add the HashMap to the ArrayList
            arrayList.add(map);
        }
    
// Return the ArrayList of Maps
        return arrayList;
    }

    /**
     * Pausing sets the flag on the streaming client and on any active download, then disconnects
     * any open connection. Unpausing clears both flags and then calls session.resume(). Both steps
     * run inside the session monitor.
     */
    public final void setPaused(boolean preferenceVal) {
        synchronized(this.session) {
            // The cast requires the session's delegate to be a StreamingClient; any other type
            // throws ClassCastException.
            StreamingClient descriptor = (StreamingClient)this.session.delegate;
            synchronized(descriptor.lock) {
                descriptor.paused = preferenceVal;
                DownloadTask activeDownload = descriptor.activeDownload;
                if (activeDownload != null) {
                    activeDownload.paused = preferenceVal;
                }

                if (preferenceVal) {
                    HttpURLConnection connection = descriptor.connection;
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            // resume is called after the client's lock is released, so that lock is not held while
            // resuming.
            if (!preferenceVal) {
                this.session.resume();
            }

        }
    }
}
