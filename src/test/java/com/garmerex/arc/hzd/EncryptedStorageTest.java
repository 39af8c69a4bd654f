package com.garmerex.arc.hzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.activities.ImSafeActivity;
import com.garmerex.arc.hzd.lib.MessageHelperService;
import com.garmerex.arc.hzd.lib.data.AlertZoneDb;
import com.garmerex.arc.hzd.lib.data.DatabaseAccess;
import com.garmerex.arc.hzd.lib.data.EnhancedLearningProgressDb;
import com.garmerex.arc.hzd.lib.data.ModuleDb;
import com.garmerex.arc.hzd.lib.manager.AlertZoneManager;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.arc.hzd.lib.utils.FileStore;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import unnamed.AlertUiUtilsKt;
import unnamed.EnhancedLearningProgressEntity;
import unnamed.ModuleCompletion;
import unnamed.SharedHelpers;

/** The user, the notifications log, the I'm-safe message and the Room databases, stored encrypted and read back after a restart. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedStorageTest {
    /**
     * %s fills the monitored_zones array: user("") gives an empty array, and user("\"FLC086\"")
     * gives one zone.
     */
    private static final String USER = "{\"id\":\"u-7\",\"locations\":[{\"identifier\":\"home\",\"name\":\"Home\","
            + "\"region\":{\"type\":\"Point\",\"coordinates\":[-80.2,25.8]},\"monitored_zones\":[%s]}]}";

    private Context context;

    @Before
    public void start() throws Exception {
        AppTestSupport.startServer();
        // Installed before anything creates keys or encrypted files.
        standin.AndroidKeyStoreProvider.install();
        context = AppTestSupport.context();
        SharedHelpers.getSettingsPreferences(context).edit().putString("onboarding", "complete").commit();
        // Tests share one JVM, so databases and the user left by an earlier test are cleared
        // first.
        restart();
        // The app's first-start registration saves its user once: before the tests write theirs.
        AppTestSupport.awaitRegistration();
    }

    @After
    public void stop() throws Exception {
        // Closes the databases this test opened before the server goes away.
        restart();
        AppTestSupport.stopServer();
    }

    @Test
    public void savedUserIsWrittenEncryptedAndReadBackAfterARestart() throws Exception {
        UserManager2.saveUser(context, user(""));
        File file = new File(context.getFilesDir(), "user.bin.encrypted");
        // ISO-8859-1 maps each byte to one character, so the raw bytes can be searched for the id.
        // Its absence shows the id is not stored as plain text.
        assertFalse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).contains("u-7"));
        restart();
        UserManager2.loadUser(context);
        assertEquals("u-7", UserManager2.getCachedUser().getId());
        assertEquals("Home", UserManager2.getCachedUser().getLocations().get(0).getName());
    }

    @Test
    public void anUnreadableUserFileGivesWayToTheOldPlainFileWhichTheNextSaveReplaces() throws Exception {
        File encrypted = new File(context.getFilesDir(), "user.bin.encrypted");
        // 40 zero bytes stand in for an encrypted user file that cannot be read.
        Files.write(encrypted.toPath(), new byte[40]);
        File plain = new File(context.getFilesDir(), "user");
        // The older plain file is written with Java serialization.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(plain))) {
            out.writeObject(user(""));
        }
        UserManager2.loadUser(context);
        assertEquals("u-7", UserManager2.getCachedUser().getId());
        UserManager2.saveUser(context, UserManager2.getCachedUser());
        // Saving writes the encrypted file and removes the plain one, so the load after the
        // restart must read the encrypted copy.
        assertFalse(plain.exists());
        restart();
        UserManager2.loadUser(context);
        assertEquals("u-7", UserManager2.getCachedUser().getId());
    }

    @Test
    public void pushAlertsAreLoggedEncryptedAndTheLogGrows() {
        MessageHelperService service = Robolectric.buildService(MessageHelperService.class).create().get();
        service.onMessageReceived(push("a-1", "Flood warning"));
        service.onMessageReceived(push("a-2", "Tornado warning"));
        assertTrue(FileStore.getEncryptedFile(context, "notifications_").exists());
        assertFalse(FileStore.getPlainFile(context, "notifications_").exists());
        // Both alerts are kept in arrival order, so the second one is at index 1.
        assertEquals(2, FileStore.loadNotifications(context).size());
        assertEquals("Tornado warning", FileStore.loadNotifications(context).get(1).getMessage());
    }

    @Test
    public void imSafeMessageIsKeptWhenTheScreenIsOpenedAgain() {
        ActivityController<ImSafeActivity> first = Robolectric.buildActivity(ImSafeActivity.class, new Intent(context, ImSafeActivity.class)).setup();
        ((EditText) first.get().findViewById(R.id.message_edit_text)).setText("At the shelter, all fine");
        // Tearing the screen down is what writes safe.bin.
        first.pause().stop().destroy();
        assertTrue(new File(context.getFilesDir(), "safe.bin").exists());
        Activity again = AppTestSupport.start(new Intent(context, ImSafeActivity.class));
        assertEquals("At the shelter, all fine", ((EditText) again.findViewById(R.id.message_edit_text)).getText().toString());
    }

    @Test
    public void anOldPlainModuleDatabaseIsMovedIntoTheEncryptedOneWithItsRows() throws Exception {
        // Created without encryption under the same name the app uses.
        ModuleDb plain = Room.databaseBuilder(context, ModuleDb.class, "module-completion-database").build();
        run(c -> plain.getModuleDao().insertAsync(List.of(new ModuleCompletion(101, true), new ModuleCompletion(102, true)), c));
        plain.close();
        // The Prepare tab opens the database through the app, which carries the rows over. 1/4
        // reflects the migrated rows.
        prepareShows("1/4 completed");
        try {
            // Opening the moved file with a zero-length key must throw an SQLiteException, which
            // shows the file is now encrypted.
            net.zetetic.database.sqlcipher.SQLiteDatabase.openDatabase(context.getDatabasePath("module-completion-database").getPath(), new byte[0], null, net.zetetic.database.sqlcipher.SQLiteDatabase.OPEN_READWRITE, null);
            fail("the moved database still opens without a key");
        } catch (android.database.sqlite.SQLiteException expected) {
        }
        // The temporary file used during the move is gone afterwards.
        assertFalse(context.getDatabasePath("module-completion-database_encrypted.db").exists());
    }

    @Test
    public void moduleAndLearningRowsSurviveARestartAndALostKeyStartsEmptyDatabases() throws Exception {
        // The first read creates the encrypted databases and their key files.
        prepareShows("0/4 completed");
        ModuleDb modules = (ModuleDb) run(c -> DatabaseAccess.Companion.getModuleDb(context, c));
        run(c -> modules.getModuleDao().insertAsync(List.of(new ModuleCompletion(111, true), new ModuleCompletion(112, true)), c));
        unnamed.EnhancedLearningProgressDao learning = learning();
        run(c -> learning.addEnhancedLearningProgress(new EnhancedLearningProgressEntity(14, 0, true), c));
        restart();
        prepareShows("1/4 completed");
        // One learning row was written before the restart and is read back after it.
        assertEquals(1, learned());
        restart();
        // Overwriting both key phrase files makes the old keys unreadable, after which both
        // databases start empty.
        Files.write(new File(context.getFilesDir(), "phrases/module_completion_phrase.bin.encrypted").toPath(), new byte[40]);
        Files.write(new File(context.getFilesDir(), "phrases/enhanced_learning_progress_phrase.bin.encrypted").toPath(), new byte[40]);
        prepareShows("0/4 completed");
        assertEquals(0, learned());
    }

    @Test
    public void aLoadedUsersZonesAreStoredInTheAlertZoneDatabaseAcrossARestart() throws Exception {
        UserManager2.saveUser(context, user("\"FLC086\""));
        restart();
        UserManager2.loadUser(context);
        // Loading the user fills the zone database asynchronously, so the test waits for one row.
        AppTestSupport.waitUntil(() -> zones() == 1);
        restart();
        assertEquals(1, zones());
        // After the restart, the stored zone still has its region.
        assertNotNull(((List<unnamed.AlertZoneData>) run(c -> AlertZoneManager.INSTANCE.getAlertZones(context, List.of("FLC086"), c))).get(0).geoRegion);
    }

    /**
     * Parses the filled-in template with the app's own Gson setup.
     */
    private User user(String zones) {
        return AlertUiUtilsKt.createGson().fromJson(String.format(USER, zones), User.class);
    }

    /**
     * Builds the data bundle that onMessageReceived reads as an alert: type, id, message and
     * sound.
     */
    private static RemoteMessage push(String id, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "alert");
        bundle.putString("id", id);
        bundle.putString("message", message);
        bundle.putString("sound", "push.caf");
        return new RemoteMessage(bundle);
    }

    private void prepareShows(String text) throws InterruptedException {
        Activity main = AppTestSupport.start();
        AppTestSupport.tap("Prepare");
        AppTestSupport.waitUntil(() -> AppTestSupport.visibleTexts(main.getWindow().getDecorView()).contains(text));
    }

    /**
     * Wraps InterruptedException in an AssertionError, so callers need no throws clause.
     */
    private unnamed.EnhancedLearningProgressDao learning() {
        try {
            return ((EnhancedLearningProgressDb) run(c -> DatabaseAccess.Companion.getEnhancedLearningProgressDb(context, c))).enhancedLearningProgressDao();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private int learned() throws InterruptedException {
        unnamed.EnhancedLearningProgressDao learning = learning();
        return ((List<?>) run(c -> learning.getAllList(c))).size();
    }

    /**
     * Called inside a waitUntil lambda, which cannot throw checked exceptions, hence the wrapping.
     */
    private int zones() {
        try {
            unnamed.DatabaseHolder dao = (unnamed.DatabaseHolder) run(c -> AlertZoneDb.Companion.getAlertZoneDao(context, c));
            return ((List<?>) run(c -> dao.getAllIds(c))).size();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object run(Function1<Continuation, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke(c));
    }

    /** A process restart: the open databases close and the in-memory user goes; files and keystore stay. */
    private static void restart() throws Exception {
        // The view models' factory keeps the first test's application (and its files) for the JVM's life.
        for (Field field : ViewModelProvider.AndroidViewModelFactory.class.getDeclaredFields()) {
            // The factory keeps a static instance of itself, which is cleared so view models are
            // built for the current application again.
            if (field.getType() == ViewModelProvider.AndroidViewModelFactory.class) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        // Each of the three database classes holds its open instance in a static field. Closing
        // and nulling it makes the next access reopen from disk and read its key again.
        for (Class<?> type : List.of(ModuleDb.class, AlertZoneDb.class, EnhancedLearningProgressDb.class)) {
            for (Field field : type.getDeclaredFields()) {
                if (RoomDatabase.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    RoomDatabase open = (RoomDatabase) field.get(null);
                    if (open != null) open.close();
                    field.set(null, null);
                }
            }
        }
        // Replaces the cached user with an empty User through the cache's LiveData, but only when
        // a user is cached.
        if (UserManager2.getCachedUser() != null) UserManager2.INSTANCE.getUserCache().setValue(new User());
    }
}
