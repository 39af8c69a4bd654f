/*
 * Robolectric tests drive the Learn sub tab's hazard stories through the UI. Each test starts the
 * local server and the app past onboarding, opens a story card, taps through lessons and games by
 * text or by id, and waits for the texts it expects. The progress database instance is held in
 * static fields of its class, so setup and teardown release it by reflection and teardown deletes
 * its files. Every tap waits until its view is found, shown and enabled, and every check polls the
 * screen's texts until all of them appear. Two tests also count completed rows in the progress
 * table directly.
 */
package com.garmerex.arc.hzd;

import static com.garmerex.arc.hzd.AppTestSupport.screenTexts;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.activity.ComponentActivity;
import androidx.room.RoomDatabase;

import com.garmerex.arc.hzd.activities.EnhancedLearningActivity;
import com.garmerex.arc.hzd.fragments.PrepareFragment;
import com.garmerex.arc.hzd.lib.data.EnhancedLearningProgressDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import unnamed.SharedHelpers;

/** The hazard stories of the Prepare tab's Learn sub tab: their lessons, games and kept progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class EnhancedLearningTest {
    @Before
    public void server() throws Exception {
        AppTestSupport.startServer();
        // Releases any database instance a previous test left, so this test's app opens a new one.
        forgetDatabase();
        // The sub tab is a static field, so it is set before the app starts and Prepare opens on
        // Learn.
        PrepareFragment.selectedSubTab = PrepareFragment.SubTabs.LEARN;
        // commit writes synchronously, so the onboarding flag is stored before the app reads it at
        // start.
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "complete").commit();
    }

    @After
    public void stopServer() throws Exception {
        // The app opens its database through its view models' application, which the host keeps
        // from the first test of this class: the file is found through the open database.
        RoomDatabase open = progressDatabase();
        // The path is read while the instance is still open, because forgetDatabase closes it.
        // With no instance, or a closed one, nothing is deleted by path.
        String path = open == null || !open.isOpen() ? null : open.getOpenHelper().getWritableDatabase().getPath();
        forgetDatabase();
        if (path != null) {
            // SQLiteDatabase.deleteDatabase removes the file together with its journal and side
            // files.
            SQLiteDatabase.deleteDatabase(new File(path));
        }
        // Every other database the context lists is deleted too, so the next test starts with
        // empty storage.
        for (String db : AppTestSupport.context().databaseList()) {
            AppTestSupport.context().deleteDatabase(db);
        }
        AppTestSupport.stopServer();
    }

    @Test
    public void aStoryCardOpensItsThreeLessonsWhichPageUpDownAndBack() throws Exception {
        // A story opens on its lesson list, and the three lesson titles confirm it.
        openStory("Tornadoes");
        waitForTexts("Warning signs", "Stay informed", "Find your safe place");
        tap("Warning signs");
        // Each tap of the next button moves one page, and each page's title must show before the
        // next tap.
        for (String page : List.of("Outdoor sirens", "Alerts on your phone", "Watch the sky", "Act fast")) {
            tap("#next_button");
            waitForTexts(page);
        }
        // Back from the last page leads to the story's intro. Next story and Previous story move
        // away from it and back, and a second Back reaches the lesson list.
        tap("Back");
        waitForTexts("Recognize when a tornado may be coming");
        tap("Next story");
        waitForTexts("Watches, warnings and how to get them");
        tap("Previous story");
        waitForTexts("Recognize when a tornado may be coming");
        tap("Back");
        waitForTexts("Stay informed", "Find your safe place");
    }

    @Test
    public void theHurricaneQuizAnswersRightAndWrongWithFeedback() throws Exception {
        openStory("Hurricanes");
        tap("Weather terms");
        tap("#next_button");
        // The first question. Eye is a wrong pick, so Check shows the not-quite feedback.
        waitForTexts("Hurricane watch means hurricane conditions are possible in your area, usually within 48 hours.");
        tap("Eye");
        tap("Check");
        waitForTexts("Not quite. A hurricane watch is your signal to review your plan and get your supplies ready.");
        // Next moves to the second question, which Hurricane warning answers correctly.
        tap("Next");
        waitForTexts("Hurricane watch means hurricane conditions are expected in your area, usually within 36 hours.");
        tap("Hurricane warning");
        tap("Check");
        waitForTexts("Correct! When a hurricane warning is issued, finish your preparations and follow any evacuation orders.");
    }

    @Test
    public void theFloodWaterDepthGameShowsWhatEachDepthDoes() throws Exception {
        openStory("Floods");
        tap("Turn around, don't drown");
        tap("#next_button");
        // The game's prompt shows before any depth is picked.
        waitForTexts("Choose a water depth to see what moving water can do.");
        // Each depth picked replaces the shown fact with that depth's own.
        tap("6 inches");
        waitForTexts("Just 6 inches of moving water can knock you off your feet.");
        tap("12 inches");
        waitForTexts("12 inches of moving water can carry away most cars.");
        // After the depths, the next button leaves the game for its closing advice.
        tap("#next_button");
        waitForTexts("Never walk or drive through flood water. Turn around and find another way.");
    }

    @Test
    public void theFloodCarPageBringsInEachCarWithItsFactThenMovesOn() throws Exception {
        openStory("Floods");
        tap("Escape the flood");
        tap("#next_button");
        tap("#next_button");
        // The car page opens on car 1 of 2 with that car's fact.
        waitForTexts("Car 1 of 2", "One foot of moving water can float many cars.");
        tap("Next car");
        waitForTexts("Car 2 of 2", "Two feet of rushing water can carry away most vehicles, even SUVs and pickup trucks.");
        // On the last car, Next car is disabled. The wait also covers the car's label appearing.
        AppTestSupport.waitUntil(() -> view("SUV or pickup truck") != null && !view("Next car").isEnabled());
        tap("Previous car");
        waitForTexts("Car 1 of 2", "One foot of moving water can float many cars.");
        // From the car page, the next button goes on to the following page rather than to another
        // car.
        tap("#next_button");
        waitForTexts("Choose the actions that reduce flood damage");
    }

    @Test
    public void theTornadoShelterGameTakesAWrongPickThenTheRightOne() throws Exception {
        // The rooms are picked as a screen reader user does, by tapping them instead of dragging.
        Shadows.shadowOf((AccessibilityManager) AppTestSupport.context().getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        openStory("Tornadoes");
        tap("Find your safe place");
        // The building type is picked first. The drag instruction shows the game has started.
        tap("Apartment");
        waitForTexts("Drag the person to the safest place to shelter.");
        // Top floor is a wrong pick, so Continue shows the try-again feedback.
        tap("Top floor");
        tap("Continue");
        waitForTexts("Not quite", "That isn't the safest place to shelter. Try again.");
        tap("Try again");
        // After a try again each room is there once, and the one a screen reader reaches is the
        // room it names.
        AppTestSupport.waitUntil(() -> view("Continue") == null && view("Top floor") != null);
        // The room is found by content description with last, which keeps the final match in
        // screen order across the whole window.
        AppTestSupport.tap(last(AppTestSupport.topActivity().getWindow().getDecorView(), "Interior room, lowest floor"));
        tap("Continue");
        waitForTexts("Go to an interior room on the lowest floor, away from windows.", "Back to the beginning");
    }

    @Test
    public void finishingEveryLessonShowsTheStoryCompleteAlsoAfterARestart() throws Exception {
        openStory("Floods");
        // Each lesson is finished by paging to its last page and then backing out to the lesson
        // list.
        finishLesson("Turn around, don't drown", FLOOD_1);
        finishLesson("Escape the flood", FLOOD_2);
        // With two of three lessons done, the story card still reads not completed.
        tap("#close_button");
        AppTestSupport.waitUntil(() -> view("Floods, not completed") != null);
        tap("Floods, not completed");
        tap("Protect your home");
        tap("#next_button");
        // The third lesson is the flood item game. All three items must be shown before the next
        // button is enabled.
        playFloodItems("Valuables", "Drains", "Insurance");
        ((ComponentActivity) AppTestSupport.topActivity()).getOnBackPressedDispatcher().onBackPressed();
        waitForTexts("Protect your home");
        tap("#close_button");
        AppTestSupport.waitUntil(() -> view("Floods, completed") != null);

        // Dropping the held instance and starting the app again means the completed state must
        // come from the stored rows.
        forgetDatabase();
        AppTestSupport.start();
        tap("Prepare");
        AppTestSupport.waitUntil(() -> view("Floods, completed") != null);
    }

    @Test
    public void aLessonFinishedTwiceCountsOnceTowardsTheStory() throws Exception {
        openStory("Floods");
        finishLesson("Turn around, don't drown", FLOOD_1);
        // Finishing the same lesson again must not add a second completed row.
        finishLesson("Turn around, don't drown", FLOOD_1);
        finishLesson("Escape the flood", FLOOD_2);
        // The query throws while no database instance is held yet, so a failure counts as not yet
        // and the wait polls again.
        AppTestSupport.waitUntil(() -> {
            try {
                return keptLessons() == 2;
            } catch (Exception notOpenYet) {
                return false;
            }
        });
        tap("#close_button");
        // Two of three lessons are kept, so the card stays not completed.
        AppTestSupport.waitUntil(() -> view("Floods, not completed") != null);
    }

    @Test
    public void theFloodItemGameShowsEachDescriptionUntilGotItThenCompletes() throws Exception {
        openStory("Floods");
        tap("Protect your home");
        tap("#next_button");
        // Tapping an item shows its description and a Got it button.
        tap("Valuables");
        waitForTexts("Move valuables and important papers to a higher floor.", "Got it");
        tap("Got it");
        // Got it closes the description. The wait holds until the button is gone and the item is
        // enabled again.
        AppTestSupport.waitUntil(() -> view("Got it") == null && view("Valuables").isEnabled());
        playFloodItems("Drains", "Insurance");
        // Once all three items have been shown, the game's summary appears.
        waitForTexts("Move valuables to higher floors, clear drains and consider flood insurance.");
        // Finishing this one game stores exactly one completed lesson.
        AppTestSupport.waitUntil(() -> {
            try {
                return keptLessons() == 1;
            } catch (Exception notOpenYet) {
                return false;
            }
        });
    }

    @Test
    public void theEarthquakeHazardHuntCountsEachFoundHazardOnce() throws Exception {
        // The hazards are found as a screen reader user does, by tapping them in turn.
        Shadows.shadowOf((AccessibilityManager) AppTestSupport.context().getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        openStory("Earthquakes");
        tap("Hazards at home");
        tap("#next_button");
        tap("#next_button");
        waitForTexts("0 of 12 hazards found");
        // Each room's description carries its found state. Opening Bedroom shows that room's
        // hazards with a per-room count.
        tap("Bedroom, not found yet");
        tap("Picture frame above the bed, not found yet");
        waitForTexts("Bedroom", "1 of 3 hazards found");
        // Tapping a hazard already found must not count again: the count goes from 1 to 2 only
        // with the bed.
        tap("Picture frame above the bed, found");
        tap("Bed next to a window, not found yet");
        waitForTexts("2 of 3 hazards found");
        // Leaving the page and coming back shows the whole-house total kept across visits, 2 of
        // 12.
        tap("Back");
        tap("#next_button");
        tap("#next_button");
        waitForTexts("2 of 12 hazards found");
    }

    @Test
    public void anEarthquakeAnimationPagesInfoButtonShowsItsTextAgain() throws Exception {
        openStory("Earthquakes");
        tap("Drop, Cover and Hold On");
        tap("#next_button");
        tap("#next_button");
        // The page opens its info dialog by itself with this text. Once the dialog is dismissed,
        // the info button must bring the same text back.
        String text = "Drop onto your hands and knees before the shaking knocks you down.";
        java.util.function.BooleanSupplier infoShown = () -> AppTestSupport.topDialog() != null
                && AppTestSupport.visibleTexts(AppTestSupport.topWindow()).contains(text);
        AppTestSupport.waitUntil(infoShown);
        AppTestSupport.topDialog().dismiss();
        tap("Show more information");
        AppTestSupport.waitUntil(infoShown);
    }

    // ---- helpers ----

    private static final String[] FLOOD_1 = {"Choose a water depth to see what moving water can do.", "Never walk or drive through flood water. Turn around and find another way."};
    /**
     * The text of each page after the first, in order: one text per tap of the next button.
     * finishLesson takes as many taps as texts.
     */
    private static final String[] FLOOD_2 = {"Never walk or drive through floodwater. It can be deeper and faster than it looks.", "If you are told to evacuate, go right away. If you are trapped, move to the highest level of the building, but not a closed attic."};

    /** From the story's lessons, opens the lesson, pages to its last page and goes back to the lessons. */
    private static void finishLesson(String lesson, String... pages) throws Exception {
        // The lesson is tapped from the story's lesson list, and each page text must show before
        // the next tap.
        tap(lesson);
        for (String page : pages) {
            tap("#next_button");
            waitForTexts(page);
        }
        ((ComponentActivity) AppTestSupport.topActivity()).getOnBackPressedDispatcher().onBackPressed();
        // The lesson list is back once the lesson's title shows again.
        waitForTexts(lesson);
    }

    /** Shows each named item of the flood game and puts it back; then Next goes on. */
    private static void playFloodItems(String... items) throws Exception {
        for (String item : items) {
            tap(item);
            tap("Got it");
        }
        // The next button is enabled only once the game's items have all been shown, so the wait
        // marks the game finished.
        AppTestSupport.waitUntil(() -> view("#next_button").isEnabled());
    }

    /**
     * Reads the private static INSTANCE field by reflection. It is null while no instance is held.
     */
    private static RoomDatabase progressDatabase() throws Exception {
        java.lang.reflect.Field field = EnhancedLearningProgressDb.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        return (RoomDatabase) field.get(null);
    }

    /** The completed lessons the app's progress database holds. */
    private static int keptLessons() throws Exception {
        // COUNT(*) returns one row even when the table is empty, so the first row's column 0 is
        // the count. Try-with-resources closes the cursor. A missing instance throws, which the
        // callers' waits catch.
        try (Cursor rows = progressDatabase().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM enhancedLearningProgress WHERE complete = 1")) {
            rows.moveToFirst();
            return rows.getInt(0);
        }
    }

    /** Starts the app, opens Prepare and taps the story card showing the name. */
    private static void openStory(String name) throws Exception {
        AppTestSupport.start();
        tap("Prepare");
        tap(name);
        // The tap only starts the lesson activity, so the helper waits for it to be on top.
        AppTestSupport.waitUntil(() -> AppTestSupport.topActivity() instanceof EnhancedLearningActivity);
    }

    /** The last view in screen order described so. */
    private static View last(View root, String description) {
        // A null description is compared as an empty string, so a view without one matches only an
        // empty description.
        View found = description.contentEquals(root.getContentDescription() == null ? "" : root.getContentDescription()) ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View inner = last(((ViewGroup) root).getChildAt(i), description);
                // A match found later in a child replaces the earlier one. The depth-first walk
                // therefore ends on the last match in screen order, or null if there is none.
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private static View view(String spec) {
        // The spec is looked up afresh in the top activity's window on each call, so it follows
        // the current screen. It gives null when nothing matches.
        return AppTestSupport.find(AppTestSupport.topActivity().getWindow().getDecorView(), spec);
    }

    private static void waitForTexts(String... texts) throws InterruptedException {
        // All the texts must be on screen at the same time, in any order.
        AppTestSupport.waitUntil(() -> screenTexts().containsAll(List.of(texts)));
    }

    private static void tap(String spec) throws InterruptedException {
        // Waits until the view exists, is shown and is enabled. The view is then looked up again
        // for the tap itself.
        AppTestSupport.waitUntil(() -> {
            View v = view(spec);
            return v != null && v.isShown() && v.isEnabled();
        });
        AppTestSupport.tap(view(spec));
    }

    /** Lets the progress database go as at the end of the app's process. */
    private static void forgetDatabase() throws Exception {
        // Each static field of the database's own type is closed and set to null. The next access
        // then builds a new instance, as in a new process.
        for (java.lang.reflect.Field field : EnhancedLearningProgressDb.class.getDeclaredFields()) {
            if (field.getType() == EnhancedLearningProgressDb.class && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                RoomDatabase open = (RoomDatabase) field.get(null);
                if (open != null) {
                    open.close();
                }
                field.set(null, null);
            }
            // A test that ended while the database was being opened leaves its lock taken.
            if (field.getType() == kotlinx.coroutines.sync.Mutex.class) {
                field.setAccessible(true);
                kotlinx.coroutines.sync.Mutex lock = (kotlinx.coroutines.sync.Mutex) field.get(null);
                if (lock.isLocked()) {
                    // The lock is released with a null owner.
                    lock.unlock(null);
                }
            }
        }
    }
}
