/*
 * Each disaster-toolkit tool pairs a fixed English display name and an icon with a notification id
 * of its own.
 */
package com.garmerex.util.disastertoolkit;

import com.garmerex.arc.hzd.R;

/** The disaster-toolkit tools that post an ongoing notification while on. */
public enum Toolkit {
    /**
     * The ids 7001 to 7003 differ for each tool, so no tool's notification shares an id with
     * another's.
     */
    FLASH_LIGHT("Flashlight", R.drawable.ic_toolkit_flashlight, 7001),
    STROBE("Strobe light", R.drawable.ic_toolkit_strobe, 7002),
    ALARM("Alarm", R.drawable.ic_toolkit_alarm, 7003);

    private final String displayName;
    private final int iconRes;
    private final int notificationId;

    Toolkit(String displayName, int iconRes, int notificationId) {
        this.displayName = displayName;
        this.iconRes = iconRes;
        this.notificationId = notificationId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getNotificationId() {
        return notificationId;
    }
}
