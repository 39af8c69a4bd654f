/*
 * Robolectric test that starts the app with onboarding complete, opens the Prepare tab and waits
 * for hazard progress read from the module database. It then checks that the database file was
 * created. The server is started before the test and stopped after it through AppTestSupport.
 */
package com.garmerex.arc.hzd;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SharedHelpers;

/** The encrypted Room databases, opened through DatabaseAccess by the screens that read them. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedDatabaseTest {
    @Before
    public void server() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        AppTestSupport.stopServer();
    }

    @Test
    public void prepareTabReadsHazardProgressFromTheNewEncryptedModuleDatabase() throws InterruptedException {
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "complete").commit();
        Activity main = AppTestSupport.start();
        AppTestSupport.tap("Prepare");
        // Polls up to 100 times at 50 ms, about five seconds. Idling the main looper on each round
        // runs the posted UI work that sets the text.
        for (int i = 0; i < 100 && !AppTestSupport.visibleTexts(main.getWindow().getDecorView()).contains("0/4 completed"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(AppTestSupport.visibleTexts(main.getWindow().getDecorView()).contains("0/4 completed"));
        // The file exists only once the tab has opened the database.
        assertTrue(main.getDatabasePath("module-completion-database").exists());
    }
}
