package unnamed;

/**
 * One row of the configure-alerts list: an alert category together with whether the location
 * already has one of its alerts (the row's switch).
 */
public final class CategoryWrapper {
    public final AlertItems alertItems;
    public final boolean enabled;

    public CategoryWrapper(AlertItems alertItems, boolean enabled) {
        this.alertItems = alertItems;
        this.enabled = enabled;
    }
}
