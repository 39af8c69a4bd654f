package com.garmerex.arc.hzd;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * The host's part for tests and the start driver: starts the manifest's launcher activity and each
 * activity it starts in turn (Robolectric only records started intents), and finds, taps and reads
 * views as a user sees them.
 */
public final class AppTestSupport {
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    private static StandInServer server;
    /** The last intent started for another app (a system screen), which no activity here handles. */
    public static Intent lastExternalIntent;

    private AppTestSupport() {
    }

    /** Another app on the device that takes shared text (ACTION_SEND text/plain); it shows what it received. */
    public static class ShareTarget extends Activity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            TextView received = new TextView(this);
            received.setText("Received " + getIntent().getAction() + ": " + getIntent().getStringExtra(Intent.EXTRA_TEXT));
            setContentView(received);
        }
    }

    /** Installs ShareTarget, so the app's "Send with" lists it and a SEND intent for it starts it. */
    public static void installShareTarget() {
        ComponentName target = new ComponentName(context().getPackageName(), ShareTarget.class.getName());
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        Shadows.shadowOf(context().getPackageManager()).addActivityIfNotPresent(target).nonLocalizedLabel = "Messages";
        Shadows.shadowOf(context().getPackageManager()).addIntentFilterForActivity(target, filter);
    }

    /** The device's back camera "0", with a flash unit. */
    public static ShadowCameraManager addFlashCamera() {
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        Shadows.shadowOf(flash).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        ShadowCameraManager camera = Shadows.shadowOf(context().getSystemService(CameraManager.class));
        camera.addCamera("0", flash);
        return camera;
    }

    /** The stand-in for the app's servers, in process, on the port the app's settings name. */
    public static void startServer() throws java.io.IOException {
        server = StandInServer.start(8089, Paths.get("stubs/data/content"));
    }

    public static StandInServer server() {
        return server;
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static String launcherActivity() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        List<ResolveInfo> found = context().getPackageManager().queryIntentActivities(main, 0);
        return found.get(0).activityInfo.name;
    }

    /** Starts the launcher activity as the system would. */
    public static Activity start() {
        return start(new Intent(Intent.ACTION_MAIN).setClassName(context(), launcherActivity()));
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        standin.AndroidKeyStoreProvider.install();
        // The device's media decoder: every sound the app opens plays for a second.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        stack.clear();
        return push(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity push(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                stack.forEach(c -> c.get().finish());
                stack.clear();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            return settle();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs pending work, then follows started and finished activities; returns the top one. */
    public static Activity settle() {
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        for (int i = stack.size() - 1; i >= 0 && next == null; i--) {
            next = Shadows.shadowOf(stack.get(i).get()).getNextStartedActivity();
        }
        // A finished activity is taken down as the system does: paused, stopped and destroyed.
        stack.removeIf(c -> c.get().isFinishing() && (c.get().isDestroyed() || c.pause().stop().destroy() != null));
        if (next != null && next.getComponent() != null) {
            return push(next);
        }
        if (next != null) {
            lastExternalIntent = next;
        }
        return stack.isEmpty() ? null : topActivity();
    }

    /**
     * Registers the user on the server with a device of this run and saves it as the app does, after the app's own
     * first-start registration, which would otherwise overwrite it; the app then loads it.
     */
    public static com.garmerex.alerts.v2.User registerUser(com.garmerex.alerts.v2.User user) throws java.io.IOException {
        awaitRegistration();
        user.getDevices().add(new com.garmerex.alerts.v2.Device("Test phone", "device-1", "token-1", "ARC_STORM-1-8"));
        com.garmerex.alerts.v2.User created = com.garmerex.arc.hazard.lib.network.AlertsApiManager.getApiManager2().sender
                .createUser(user, unnamed.AuthStore.getInstance().apiKey).execute().body();
        com.garmerex.arc.hzd.lib.manager.UserManager2.saveUser(context(), created);
        com.garmerex.arc.hzd.lib.manager.UserManager2.loadUser(context());
        return created;
    }

    /** Lets the app's first-start registration (MainApplication) save its user. */
    static void awaitRegistration() {
        java.io.File saved = new java.io.File(context().getFilesDir(), "user.bin.encrypted");
        for (int i = 0; i < 400 && !saved.exists(); i++) {
            ShadowLooper.idleMainLooper();
            android.os.SystemClock.sleep(25);
        }
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            android.os.SystemClock.sleep(25);
        }
    }

    /** Runs the app, its clock moving on, until the condition holds; fails after 30 s with what the screen shows. */
    public static void waitUntil(java.util.function.BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the screen shows "
                        + (stack.isEmpty() ? "nothing" : screenTexts()));
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            settle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The titles of the main screen's bottom tabs, in order. */
    public static List<String> tabTitles(Activity activity) {
        android.view.Menu menu = ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.tabLayout)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    /** The texts the top activity shows. */
    public static List<String> screenTexts() {
        return visibleTexts(topActivity().getWindow().getDecorView());
    }

    public static Activity topActivity() {
        return stack.get(stack.size() - 1).get();
    }

    /** The showing dialog or sheet over the top activity (the last shown), or null. */
    public static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == topActivity()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The root view of the top window: the showing dialog over the top activity, else the activity's. */
    public static View topWindow() {
        Dialog dialog = topDialog();
        return (dialog != null ? dialog.getWindow() : topActivity().getWindow()).getDecorView();
    }

    /** The shown views of a type under root, in screen order. */
    public static <T> List<T> shownViews(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.isShown() && type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(shownViews(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Pulls the first shown pull-to-refresh list under root down, as a finger does. */
    public static void pullDown(View root) {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout = shownViews(root, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class).get(0);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
        // This host draws no frames, so the spinner's animation into place, whose end starts the
        // refresh, is ended here as the next drawn frame would.
        try {
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i).getAnimation() != null) {
                    end.invoke(layout.getChildAt(i));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A view by "#id" (resource entry name) or by its text or content description. */
    public static View find(View root, String spec) {
        if (spec.startsWith("#")) {
            int id = root.getResources().getIdentifier(spec.substring(1), "id", root.getContext().getPackageName());
            return id == 0 ? null : root.findViewById(id);
        }
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && spec.contentEquals(((TextView) root).getText())
                || spec.contentEquals(root.getContentDescription() == null ? "" : root.getContentDescription())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), spec);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest clickable view around it. */
    public static void tap(View view) {
        View target = view;
        while (target != null && !target.isClickable()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target == null ? view : target).performClick();
        settle();
    }

    public static void tap(String spec) {
        View view = find(topActivity().getWindow().getDecorView(), spec);
        if (view == null) {
            throw new AssertionError("No view " + spec + " on " + screenTexts());
        }
        tap(view);
    }

    /** The texts a user sees, in screen order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
