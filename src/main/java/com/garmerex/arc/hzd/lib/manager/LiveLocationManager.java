package com.garmerex.arc.hzd.lib.manager;

/** Names the live-location states; the state itself and its work live in LiveLocationHelper. */
public final class LiveLocationManager {
    public enum EnabledState { Unknown, Enabled, Disabled }
}
