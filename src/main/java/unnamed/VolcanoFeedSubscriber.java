/*
 * Makes sure location settings subscribe to a feed with code "USGSVolcanoes" in the language of
 * the app's locale. shouldUpdate looks at each setting whose event is 88. It adds the one shared
 * feed object to that setting unless a feed with that code is already present. It reports whether
 * any setting changed.
 */
package unnamed;

import android.content.Context;

import com.garmerex.alerts.v2.LocationSettingFeed;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;

import java.util.List;
import java.util.Objects;

public final class VolcanoFeedSubscriber implements LocationUpdateStrategy {
    public final String feedName;
    public final LocationSettingFeed feed;

    public VolcanoFeedSubscriber(Context context) {
        Strings strings = Strings.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        // getISO3Language gives a three-letter code, for example "eng" for English.
        String iso3Language = Strings.getLocale(applicationContext).getISO3Language();
        this.feedName = "USGSVolcanoes";
        this.feed = new LocationSettingFeed("USGSVolcanoes", iso3Language);
    }

    @Override
    public final boolean shouldUpdate(MonitoredLocation location) {
        boolean changed = false;
        Iterable settings = location.getSettings();
        settingsLoop:
        for (MonitoredLocationSetting setting : (Iterable<MonitoredLocationSetting>) settings) {
            if (setting.getEvent() == 88) {
                List feeds = setting.getFeeds();
                if (!feeds.isEmpty()) {
                    for (LocationSettingFeed item : (List<LocationSettingFeed>) feeds) {
                        if (Objects.equals(this.feedName, item.getCode())) {
                            // Already subscribed, so move on to the next setting without adding.
                            continue settingsLoop;
                        }
                    }
                }
                setting.getFeeds().add(this.feed);
                // Example: with two event-88 settings, one of which already carries the feed, only
                // the other gains it and the result is true.
                changed = true;
            }
        }
        return changed;
    }
}
