/*
 * Runs the app as a scripted session rather than a check. A single Robolectric test reads a list
 * of actions, starts the local server, adds a flash camera and a share target, launches the app
 * and prints its first screen. Each action goes through act(), which picks a branch by the
 * action's prefix; a failed action is printed and the run goes on. After each action about a
 * second of background work and looper time passes, then print() writes the top window's texts.
 * print() keeps the toasts, notifications and outgoing intent it has already shown in fields, so
 * each is reported once, and it numbers notifications for notification:N.
 */
package com.garmerex.arc.hzd;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The start driver (not a test): starts the stand-in server (stubs/standin/server), launches the
 * manifest's launcher activity under Robolectric on a device with a flash camera and an app that takes
 * shared text, and acts as a user or the device would. Actions come from -Dactions="a;b;c" or one per
 * line from the file -DactionsFile; the README's "Start the app" lists them. After each action the top
 * window (a showing dialog or sheet, else the activity) is printed, with the toasts, notifications and
 * intents for other apps that appeared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** The notifications posted so far, in order (notification:N taps the Nth). */
    private final List<Notification> posted = new ArrayList<>();
    /**
     * How many toasts had been shown at the last print; only a count above it makes the latest
     * toast print.
     */
    private int toasts;
    /**
     * The outgoing intent printed last, compared by identity so the same intent object is not
     * printed twice.
     */
    private Intent shownIntent;
    /** Marks of switches whose row label comes after them. */
    private final java.util.Map<String, String> marks = new java.util.HashMap<>();

    /**
     * Written as one test so the Robolectric runner builds the Android environment the session
     * needs.
     */
    @Test
    public void run() throws Exception {
        List<String> actions = new ArrayList<>();
        // A file named by actionsFile wins over the actions property; with neither, the single
        // action is "show".
        String file = System.getProperty("actionsFile");
        if (file != null) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(new java.io.FileInputStream(file)))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // Blank lines are dropped and each action is trimmed, so indentation in the
                    // file does no harm.
                    if (!line.isBlank()) actions.add(line.trim());
                }
            }
        } else {
            // Split on ';', so an action given this way cannot itself contain ';'; one read from a
            // file can.
            for (String a : System.getProperty("actions", "show").split(";")) {
                if (!a.isBlank()) actions.add(a.trim());
            }
        }
        AppTestSupport.startServer();
        // The camera and the share target are set up before start(), so the app has them from its
        // first screen.
        AppTestSupport.addFlashCamera();
        AppTestSupport.installShareTarget();
        AppTestSupport.start();
        System.out.println("== started " + AppTestSupport.launcherActivity());
        print();
        for (String action : actions) {
            System.out.println("== " + action);
            // An AssertionError is an expected miss and prints only its message; any other
            // exception prints its stack trace. In both cases the next action still runs.
            try {
                act(action);
            } catch (AssertionError e) {
                System.out.println("!! " + e.getMessage());
            } catch (Exception e) {
                System.out.print("!! failed: ");
                e.printStackTrace(System.out);
            }
            // The app's background work (databases, the server) gets a second to answer.
            for (int i = 0; i < 20; i++) {
                // Twenty rounds of a 50 ms sleep and 100 ms of main looper time: about one second
                // on the clock and two on the looper.
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                AppTestSupport.settle();
            }
            print();
        }
        AppTestSupport.stopServer();
    }

    private void act(String action) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Takes the text after the first ':'; with no colon indexOf gives -1, so arg is the whole
        // action, as for "back".
        String arg = action.substring(action.indexOf(':') + 1);
        Activity top = AppTestSupport.settle();
        // With no activity left, only actions that act on the device, the server or the
        // notifications, or that only print, may run.
        if (top == null && !action.matches("(push|notification|server|open|position|screenreader):.*|show|wait")) {
            throw new AssertionError("the app is closed");
        }
        // With the app closed there is no window, so dialog and root stay null for the branches
        // that allow it.
        Dialog dialog = top == null ? null : AppTestSupport.topDialog();
        View root = top == null ? null : AppTestSupport.topWindow();
        if (action.startsWith("tap:")) {
            // tap: goes through scrollTo(), so a list row that is not yet bound is scrolled into
            // view first.
            AppTestSupport.tap(scrollTo(root, arg));
        } else if (action.startsWith("type:")) {
            // The limit of 2 keeps any '=' in the typed value; a spec without '=' makes parts[1]
            // fail with an index error, which is printed as a failed action.
            String[] parts = arg.split("=", 2);
            View v = AppTestSupport.find(root, parts[0]);
            List<EditText> fields = v == null ? List.of() : AppTestSupport.shownViews(v, EditText.class);
            // Search views get the query submitted. Any other view gets its first shown EditText
            // filled, so "type:#plan_contact_name=Ann" fills the first field under that card.
            if (v instanceof SearchView) ((SearchView) v).setQuery(parts[1], true);
            else if (v instanceof android.widget.SearchView) ((android.widget.SearchView) v).setQuery(parts[1], true);
            else if (!fields.isEmpty()) fields.get(0).setText(parts[1]);
            else throw new AssertionError("not a field: " + parts[0]);
        } else if (action.equals("back")) {
            // A showing dialog takes back first, as on a device; an AndroidX activity goes through
            // its dispatcher so that registered callbacks run.
            if (dialog != null) dialog.onBackPressed();
            else if (top instanceof ComponentActivity) ((ComponentActivity) top).getOnBackPressedDispatcher().onBackPressed();
            else top.onBackPressed();
        } else if (action.startsWith("shot:")) {
            View activityRoot = top.getWindow().getDecorView();
            // The size is at least 1 by 1 because a bitmap cannot be empty when the window has not
            // been laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(activityRoot.getWidth(), 1), Math.max(activityRoot.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            activityRoot.draw(canvas);
            // The dialog's window is drawn over the activity's on the same canvas, so the picture
            // shows both.
            if (dialog != null) root.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(arg)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + arg);
        } else if (action.startsWith("position:")) {
            // The device: the user allows location, and its GPS reports this position.
            String[] latLon = arg.split(",");
            // Fine, coarse and background location are all granted before the fix is delivered.
            Shadows.shadowOf(context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(latLon[0]));
            location.setLongitude(Double.parseDouble(latLon[1]));
            // Stamped with the current elapsed time, so the fix reads as fresh rather than as
            // dating from boot.
            location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            Shadows.shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        } else if (action.equals("refresh")) {
            AppTestSupport.pullDown(root);
        } else if (action.startsWith("push:")) {
            // The push service hands the message to the service the manifest names for messaging events.
            Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(context.getPackageManager().resolveService(event, 0).serviceInfo.name);
            RemoteMessage.Builder message = new RemoteMessage.Builder("hazards@fcm");
            // The data is '|'-separated key=value pairs, each split at its first '=':
            // "push:kind=alert|id=7" gives kind=alert and id=7.
            for (String pair : arg.split("\\|")) {
                message.addData(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            ((FirebaseMessagingService) Robolectric.setupService(type)).onMessageReceived(message.build());
        } else if (action.startsWith("notification:")) {
            // An activity intent's stack starts in order, the last on top; a broadcast is sent.
            android.app.PendingIntent content = posted.get(Integer.parseInt(arg) - 1).contentIntent;
            if (!Shadows.shadowOf(content).isActivityIntent()) content.send();
            // FLAG_ACTIVITY_NEW_TASK is added because the start comes from the application
            // context, not an activity; settling between starts lets each activity come up before
            // the next.
            for (Intent intent : Shadows.shadowOf(content).isActivityIntent() ? Shadows.shadowOf(content).getSavedIntents() : new Intent[0]) {
                context.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                AppTestSupport.settle();
            }
        } else if (action.startsWith("marker:") || action.startsWith("infowindow:")) {
            GoogleMap map = map(top);
            // The first marker whose title equals arg exactly is used.
            Marker marker = map == null ? null : map.getMarkers().stream().filter(m -> arg.equals(m.getTitle())).findFirst().orElse(null);
            if (marker == null) throw new AssertionError("No marker " + arg);
            // An info window can be clicked only while it is shown, so infowindow: normally
            // follows marker:.
            if (action.startsWith("marker:")) map.clickMarker(marker);
            else if (marker.isInfoWindowShown()) map.clickInfoWindow(marker);
            else throw new AssertionError("The info window of " + arg + " is not shown");
        } else if (action.startsWith("menu:")) {
            menu(top, root, arg);
        } else if (action.equals("screenreader:on")) {
            AccessibilityManager accessibility = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            Shadows.shadowOf(accessibility).setEnabled(true);
            Shadows.shadowOf(accessibility).setTouchExplorationEnabled(true);
        } else if (action.startsWith("server:")) {
            server(arg);
        } else if (action.startsWith("open:")) {
            // As `am start` does: the manifest's activity starts in a new task of the app.
            context.getPackageManager().getActivityInfo(new ComponentName(context, arg), 0);
            // getActivityInfo above throws for a class the manifest does not declare, so arg must
            // be the full class name of a declared activity.
            context.startActivity(new Intent().setClassName(context, arg).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (!action.equals("show") && !action.equals("wait")) {
            throw new AssertionError("unknown action " + action);
        }
        // Every action ends by letting the app settle, before the caller's longer wait.
        AppTestSupport.settle();
    }

    /** The view by spec in the window; a list row below the screen is scrolled to first. */
    private static View scrollTo(View root, String spec) {
        // A match in the current window ends the search at once. Otherwise each shown list is
        // stepped through row by row, with 50 ms of looper time after each scroll, until the spec
        // appears.
        View view = AppTestSupport.find(root, spec);
        for (RecyclerView list : AppTestSupport.shownViews(root, RecyclerView.class)) {
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                view = AppTestSupport.find(root, spec);
            }
        }
        // The failure lists the window's visible texts to show what was there instead.
        if (view == null) throw new AssertionError("No view " + spec + " on " + AppTestSupport.visibleTexts(root));
        return view;
    }

    /**
     * Picks the item titled (or "#id") spec of a toolbar of the window, else of the activity's options menu
     * as the device's Menu key opens it.
     */
    private static void menu(Activity top, View root, String spec) {
        // Toolbar items win over the options menu; the first shown toolbar with a matching visible
        // item performs it.
        for (Toolbar toolbar : AppTestSupport.shownViews(root, Toolbar.class)) {
            MenuItem item = item(toolbar.getMenu(), spec);
            if (item != null) {
                toolbar.getMenu().performIdentifierAction(item.getItemId(), 0);
                return;
            }
        }
        // The PopupMenu only supplies an empty Menu. The activity fills it through its own create
        // and prepare callbacks, and the pick goes to onMenuItemSelected as if from the options
        // panel.
        Menu options = new android.widget.PopupMenu(top, root).getMenu();
        top.onCreateOptionsMenu(options);
        top.onPrepareOptionsMenu(options);
        MenuItem item = item(options, spec);
        if (item == null) throw new AssertionError("No menu item " + spec);
        top.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item);
    }

    private static MenuItem item(Menu menu, String spec) {
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // An item with an id matches "#" plus its resource entry name, such as
            // "#action_share"; an item without one gets an empty id.
            String id = item.getItemId() == View.NO_ID ? "" : "#" + AppTestSupport.context().getResources().getResourceEntryName(item.getItemId());
            // Hidden items are skipped, and a title matches only in full.
            if (item.isVisible() && (spec.equals(id) || spec.contentEquals(String.valueOf(item.getTitle())))) return item;
        }
        return null;
    }

    /** Sends METHOD PATH [JSON] to the stand-in server as another client (with the alerts API key and the app's device) and prints the answer. */
    private static void server(String request) throws Exception {
        // At most three parts, so the JSON body may contain spaces: "PUT /users/{user} {"name": "A
        // B"}" gives the method, the path and the whole body.
        String[] parts = request.split(" ", 3);
        com.garmerex.alerts.v2.User user = com.garmerex.arc.hzd.lib.manager.UserManager2.getCachedUser();
        // The app's user counts only with an id and at least one device; otherwise {user} becomes
        // empty and the request carries "start" as its Authorization.
        boolean known = user != null && user.getId() != null && !user.getDevices().isEmpty();
        String path = parts[1].replace("{user}", known ? user.getId() : "");
        // The path's leading '/' is removed before it is appended to the base URL string, so
        // "/users" and "users" reach the same address.
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.context().getString(R.string.app_info_base_url) + path.replaceFirst("^/", "")).openConnection();
        c.setRequestMethod(parts[0]);
        c.setRequestProperty("X-Api-Key", AppTestSupport.context().getString(R.string.alerts_api_key));
        c.setRequestProperty("Authorization", known ? "Device " + user.getDevices().get(0).getIdentifier() : "start");
        if (parts.length > 2) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(parts[2].getBytes(StandardCharsets.UTF_8));
        }
        // Codes of 400 and above are read from the error stream, which may be null; then only the
        // code is printed.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            System.out.println("server: " + c.getResponseCode() + " " + (in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /** The map of the top activity's shown map fragment, or null. */
    private static GoogleMap map(Activity top) {
        SupportMapFragment fragment = top instanceof FragmentActivity ? mapFragment(((FragmentActivity) top).getSupportFragmentManager()) : null;
        if (fragment == null) return null;
        GoogleMap[] map = new GoogleMap[1];
        // The callback only stores the map. Idling the main looper lets it run, and if it has not
        // run the result is null.
        fragment.getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    private static SupportMapFragment mapFragment(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            // Depth first through each fragment and its child fragments; only a map fragment whose
            // view is shown counts.
            if (f instanceof SupportMapFragment && f.getView() != null && f.getView().isShown()) return (SupportMapFragment) f;
            SupportMapFragment found = mapFragment(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    private void print() {
        Activity top = AppTestSupport.settle();
        if (top == null) {
            System.out.println("[no activity: the app is closed]");
            return;
        }
        Dialog dialog = AppTestSupport.topDialog();
        System.out.println(dialog == null ? "[" + top.getClass().getSimpleName() + "]"
                : "[dialog " + dialog.getClass().getSimpleName() + " over " + top.getClass().getSimpleName() + "]");
        List<String> lines = new ArrayList<>();
        // Labels still waiting for a switch's mark are forgotten between prints.
        marks.clear();
        View topWindow = AppTestSupport.topWindow();
        describe(topWindow, lines);
        for (Toolbar toolbar : AppTestSupport.shownViews(topWindow, Toolbar.class)) {
            for (int i = 0; i < toolbar.getMenu().size(); i++) {
                if (toolbar.getMenu().getItem(i).isVisible()) lines.add("menu: " + toolbar.getMenu().getItem(i).getTitle());
            }
        }
        // Markers and overlays are listed only when no dialog covers the activity.
        GoogleMap map = dialog == null ? map(top) : null;
        if (map != null) {
            for (Marker marker : map.getMarkers()) {
                View window = marker.isInfoWindowShown() ? map.infoWindowView(marker) : null;
                lines.add("marker: " + marker.getTitle() + (marker.getSnippet() == null ? "" : " (" + marker.getSnippet() + ")")
                        + (!marker.isInfoWindowShown() ? "" : " [info window" + (window == null ? "" : ": " + AppTestSupport.visibleTexts(window)) + "]"));
            }
            lines.add("overlays: " + map.getTileOverlays().size() + " tile layers, " + map.getPolylines().size() + " lines, "
                    + map.getPolygons().size() + " areas, " + map.getCircles().size() + " circles");
        }
        lines.forEach(line -> System.out.println("  " + line));
        // Only the latest toast is printed, even if several were shown since the last print.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            android.widget.Toast toast = ShadowToast.getLatestToast();
            // A toast with its own view prints that view's visible texts joined by spaces; a plain
            // one prints its text.
            System.out.println("toast: " + (toast.getView() != null ? String.join(" ", AppTestSupport.visibleTexts(toast.getView())) : ShadowToast.getTextOfLatestToast()));
        }
        for (Notification n : Shadows.shadowOf(AppTestSupport.context().getSystemService(NotificationManager.class)).getAllNotifications()) {
            // A notification already in posted is skipped; a new one is appended, and its printed
            // number is its place in posted.
            if (posted.contains(n)) continue;
            posted.add(n);
            System.out.println("notification " + posted.size() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        Intent sent = AppTestSupport.lastExternalIntent;
        if (sent != null && sent != shownIntent) {
            shownIntent = sent;
            Intent inner = sent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            // When the sent intent wraps another in EXTRA_INTENT, the inner one is shown, as
            // "outer action of inner action".
            Intent shown = inner == null ? sent : inner;
            System.out.println("intent for another app: " + (inner == null ? "" : sent.getAction() + " of ") + shown.getAction()
                    + (shown.getDataString() == null ? "" : " " + shown.getDataString())
                    + (shown.getStringExtra(Intent.EXTRA_TEXT) == null ? "" : " text: " + shown.getStringExtra(Intent.EXTRA_TEXT)));
        }
    }

    /**
     * The visible texts in screen order (a view without text by its description, in brackets), a checkable view's
     * state before its text (or its row's), a field's error after it.
     */
    private void describe(View view, List<String> out) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view instanceof CompoundButton || view instanceof CheckedTextView) {
            String mark = ((android.widget.Checkable) view).isChecked() ? "[x] " : "[ ] ";
            // A switch without text marks its row's label: the first text of its nearest ancestor with one.
            View row = view;
            // Climbs only while the switch has no text and the row has no visible text, stopping
            // at the first ancestor that shows some.
            while (text.isEmpty() && AppTestSupport.visibleTexts(row).isEmpty() && row.getParent() instanceof View) {
                row = (View) row.getParent();
            }
            String label = AppTestSupport.visibleTexts(row).isEmpty() ? "" : AppTestSupport.visibleTexts(row).get(0);
            // Example: a row holding a checked switch and then "Alerts". The switch comes first
            // and "Alerts" is not in out yet, so "[x] " waits in marks and is prefixed when
            // "Alerts" prints. When the label was printed before the switch, its entry is replaced
            // in place.
            if (row == view || label.isEmpty()) out.add(mark + text);
            else if (out.contains(label)) out.set(out.lastIndexOf(label), mark + label);
            else marks.put(label, mark);
        } else if (!text.isEmpty()) {
            out.add(marks.getOrDefault(text, "") + text);
            // The mark is removed once used, so a later text equal to the label prints bare.
            marks.remove(text);
        } else if (!(view instanceof TextView) && view.getContentDescription() != null && view.getContentDescription().length() > 0
                && AppTestSupport.visibleTexts(view).isEmpty()) {
            // What a screen reader reads for a picture or button without text; tap: finds it by this too.
            out.add("(" + view.getContentDescription() + ")");
        }
        // A field's error follows its text, whichever branch above printed it.
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            out.add("error: " + ((TextView) view).getError());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            describe(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }
}
