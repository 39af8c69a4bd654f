/*
 * Turns an event name and any number of BannerParams into one Firebase Analytics event: each param
 * writes its keys into a fresh ParamBuilder, and that builder's bundle is logged. Every other
 * method forwards to logEvent.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends the app's analytics events and screen views to Firebase Analytics. */
public final class Analytics {
    private static FirebaseAnalytics analytics;

    private Analytics() {
    }

    public static void init(Context context) {
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logEvent(String name, BannerParams... params) {
        ParamBuilder builder = new ParamBuilder();
        for (BannerParams param : params) {
            param.applyTo(builder);
        }
        // Before init has run, analytics is null, so the bundle is still built but the event is
        // dropped without an error.
        if (analytics != null) {
            analytics.logEvent(name, builder.bundle);
        }
    }

    public static void log(String name, BannerParams... params) {
        logEvent(name, params);
    }

    public static void trackEvent(String name, BannerParams... params) {
        logEvent(name, params);
    }

    public static void logEventWithParams(String name, BannerParams... params) {
        logEvent(name, params);
    }

    /** A screen view: the event "screen_view" with the screen's name. */
    public static void logScreenView(String screenName) {
        // A screen view is an ordinary event named screen_view, whose only parameter is the screen
        // name.
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, new ScreenNameParams(screenName));
    }

    public static void track(String screenName) {
        logScreenView(screenName);
    }

    public static void trackScreen(String screenName) {
        logScreenView(screenName);
    }

    public static void logScreen(String screenName) {
        logScreenView(screenName);
    }
}
