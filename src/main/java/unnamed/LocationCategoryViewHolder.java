/*
 * Holds a category row's binding and fills in that row's summary. bindCategorySummary takes the
 * category's feeds from AlertCardMapper. It counts how many feeds have at least one setting of the
 * location whose event equals the feed's id. It writes a localized text, filled with that COUNT
 * and the TOTAL of feeds, into the info window's content view. It then builds the accessibility
 * description from the category's localized name and that same text.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class LocationCategoryViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;

    public LocationCategoryViewHolder(LayoutBinding binding) {
        // The root group is cast to LinearLayout, so the binding must come from a layout whose
        // root is one.
        super((LinearLayout) binding.rootGroup);
        this.binding = binding;
    }

    public static void bindCategorySummary(LayoutBinding binding, Context context, CategoryWrapper categoryWrapper, MonitoredLocation location) {
        AlertItems feedType = categoryWrapper.alertItems;
        ArrayList feeds = AlertCardMapper.filterFeedsByCategory(context, feedType);
        int size = feeds.size();
        int enabledCount = 0;
        int index = 0;
        // Example: five feeds, three of which match a setting, give COUNT 3 and TOTAL 5.
        while (index < size) {
            Object element = feeds.get(index);
            index++;
            AlertState feedItem = (AlertState) element;
            Iterable settings = location.getSettings();
            Iterator it = settings.iterator();
            // Count the feed once if any setting of the location matches its key
            while (true) {
                Object match;
                if (it.hasNext()) {
                    match = it.next();
                    if (((MonitoredLocationSetting) match).getEvent() != feedItem.getId()) {
                        continue;
                    }
                } else {
                    match = null;
                }
                if (match != null) {
                    enabledCount++;
                }
                // Breaks after the first match or once the settings run out, so each feed adds at
                // most one to the count.
                break;
            }
        }
        Strings strings = Strings.INSTANCE;
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair<>("COUNT", String.valueOf(enabledCount));
        pairArr[1] = new Pair<>("TOTAL", String.valueOf(feeds.size()));
        String stringFormatted = Strings.format("LOCATION_ALERT_CATEGORY_ALERTS_ENABLED", pairArr);
        Pair[] hintPairs = new Pair[2];
        InfoWindowBinding infoWindow = (InfoWindowBinding) binding.secondView;
        ((TextView) infoWindow.contentView).setText(stringFormatted);
        hintPairs[0] = new Pair<>("TITLE", Strings.get(feedType.getName()));
        // Reads the subtitle back from the view, so this depends on the text set just above.
        hintPairs[1] = new Pair<>("SUBTITLE", ((TextView) infoWindow.contentView).getText().toString());
        AlertUiUtilsKt.updateToggleDescription(infoWindow, Strings.format("LOCATION_ALERT_CATEGORY_ALERTS_ACCESSIBILITYHINT", hintPairs));
    }
}
