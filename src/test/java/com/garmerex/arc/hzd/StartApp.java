package com.garmerex.arc.hzd;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import android.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The start driver (not a test): starts the stand-in server (stubs/standin/server), launches the
 * manifest's launcher activity under Robolectric and acts on the screen as a user would. Actions come from -Dactions="a;b;c" or, with -Dactions=-,
 * one per line from the file -DactionsFile (default: standard input is not available under Maven).
 * Actions: tap:TEXT, tap:#id, type:#id=TEXT, back, show, shot:FILE.png, wait, position:LAT,LON.
 * After each action the visible texts of the top screen are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        List<String> actions = new ArrayList<>();
        String file = System.getProperty("actionsFile");
        if (file != null) {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(new java.io.FileInputStream(file)))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (!line.isBlank()) actions.add(line.trim());
                }
            }
        } else {
            for (String a : System.getProperty("actions", "show").split(";")) {
                if (!a.isBlank()) actions.add(a.trim());
            }
        }
        AppTestSupport.startServer();
        AppTestSupport.start();
        System.out.println("== started " + AppTestSupport.launcherActivity());
        print();
        for (String action : actions) {
            System.out.println("== " + action);
            act(action);
            // The app's background work (databases, the server) gets a second to answer.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                AppTestSupport.settle();
            }
            print();
        }
        AppTestSupport.stopServer();
    }

    private void act(String action) throws Exception {
        Activity top = AppTestSupport.topActivity();
        View root = top.getWindow().getDecorView();
        if (action.startsWith("tap:")) {
            AppTestSupport.tap(action.substring(4));
        } else if (action.startsWith("type:")) {
            String[] parts = action.substring(5).split("=", 2);
            View v = AppTestSupport.find(root, parts[0]);
            if (v instanceof SearchView) ((SearchView) v).setQuery(parts[1], true);
            else if (v instanceof EditText) ((EditText) v).setText(parts[1]);
            else throw new AssertionError("not a field: " + parts[0]);
        } else if (action.equals("back")) {
            ((ComponentActivity) top).getOnBackPressedDispatcher().onBackPressed();
        } else if (action.startsWith("shot:")) {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(action.substring(5))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + action.substring(5));
        } else if (action.startsWith("position:")) {
            // The device: the user allows location, and its GPS reports this position.
            String[] latLon = action.substring(9).split(",");
            org.robolectric.Shadows.shadowOf(top.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(latLon[0]));
            location.setLongitude(Double.parseDouble(latLon[1]));
            location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            org.robolectric.Shadows.shadowOf((android.location.LocationManager) top.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(location);
        } else if (!action.equals("show") && !action.equals("wait")) {
            throw new AssertionError("unknown action " + action);
        }
    }

    private void print() {
        Activity top = AppTestSupport.topActivity();
        System.out.println("[" + top.getClass().getSimpleName() + "]");
        for (String text : AppTestSupport.visibleTexts(top.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
