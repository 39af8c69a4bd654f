package com.garmerex.arc.hzd.fragments;

/** What the location permission sheet's button does: ask for the permission, or open the app's settings. */
public enum PermissionButtonType {
    PERMISSION,
    SETTINGS
}
