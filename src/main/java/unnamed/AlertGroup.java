package unnamed;

import com.garmerex.arc.hzd.lib.models.UserAlertData;

import java.util.ArrayList;

/**
 * One header group of the Alerts tab (today, week, month, year, older). An alert joins the first
 * group whose Calendar field (e.g. Calendar.DAY_OF_YEAR) matches today's; null matches nothing.
 */
public final class AlertGroup {
    public final String title;
    public final Integer calendarField;
    public final ArrayList<UserAlertData> alerts;

    public AlertGroup(String title, Integer calendarField, ArrayList<UserAlertData> alerts) {
        this.title = title;
        this.calendarField = calendarField;
        this.alerts = alerts;
    }
}
