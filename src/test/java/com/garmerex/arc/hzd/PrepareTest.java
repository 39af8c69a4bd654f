/*
 * Robolectric tests of the Prepare tab that drive the whole app through AppTestSupport, finding
 * views by their visible text or by "#id" and tapping them as a user would. Before each test the
 * local server starts and onboarding is marked complete. Every tap is wrapped in settle() so
 * background database work and the main looper catch up before the next check. restart() closes
 * and drops the Room instances found by reflection, so the next launch reopens the databases from
 * their files; this is how the tests check that modules, ticks and plan entries were stored. After
 * each test every database file is deleted.
 */
package com.garmerex.arc.hzd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.activities.ChecklistActivity;
import com.garmerex.arc.hzd.activities.MakePlanActivity;
import com.garmerex.arc.hzd.activities.ModuleActivity;
import com.garmerex.arc.hzd.activities.ModuleListActivity;
import com.garmerex.arc.hzd.activities.TaskActivity;
import com.garmerex.arc.hzd.fragments.PrepareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import androidx.room.RoomDatabase;

import com.garmerex.arc.hzd.lib.data.EnhancedLearningProgressDb;
import com.garmerex.arc.hzd.lib.data.ModuleDb;

import unnamed.SharedHelpers;

/** The Prepare tab: Learn with its hazards and stories, hazard modules, the Plan's checklists and tasks, and Make a plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
// Task completions still carry over from one test to the next (see the report); the rule tests run first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PrepareTest {
    @Before
    public void server() throws Exception {
        AppTestSupport.startServer();
        // A database left open by an earlier test would hold that test's files.
        forgetDatabases();
        // The chosen sub tab lives as long as the app's process; each test starts a new app.
        PrepareFragment.selectedSubTab = PrepareFragment.SubTabs.LEARN;
        // Stored with commit(), which writes before returning, so the value is in place before the
        // app starts.
        SharedHelpers.getSettingsPreferences(AppTestSupport.context()).edit().putString("onboarding", "complete").commit();
    }

    @After
    public void stopServer() throws Exception {
        forgetDatabases();
        // Work still running from this test could open them again; the next test finds them empty.
        for (String db : AppTestSupport.context().databaseList()) {
            AppTestSupport.context().deleteDatabase(db);
        }
        AppTestSupport.stopServer();
    }

    /** Lets the databases' threads and the main looper finish their work. */
    private static Activity settle() throws InterruptedException {
        // Each of the 15 rounds sleeps 40 ms of real time for the database threads and advances
        // the main looper by 100 ms, so one call lets about 0.6 s pass on the clock and 1.5 s on
        // the looper.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(40);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppTestSupport.settle();
        }
        // The top activity is read only after the loop, so callers get the screen a tap led to,
        // not the one before it.
        return AppTestSupport.topActivity();
    }

    private static List<String> texts() throws InterruptedException {
        return AppTestSupport.visibleTexts(settle().getWindow().getDecorView());
    }

    private static void tap(String spec) throws InterruptedException {
        // Settling before the tap lets the target appear; settling after it lets the screen the
        // tap opens finish starting.
        settle();
        AppTestSupport.tap(spec);
        settle();
    }

    private static View view(String spec) throws InterruptedException {
        return AppTestSupport.find(settle().getWindow().getDecorView(), spec);
    }

    private static Activity openPrepare() throws InterruptedException {
        AppTestSupport.start();
        tap("Prepare");
        return settle();
    }

    @Test
    public void prepareOpensOnLearnWithHazardsAndStoriesAndKeepsTheChosenSubTab() throws Exception {
        openPrepare();
        settle();
        List<String> learn = texts();
        assertTrue(learn.toString(), learn.containsAll(List.of("Interactive stories", "Hazards", "Flood", "Hurricane", "Tornado", "Earthquake")));
        // The pattern takes one digit, so any count out of the four hazards is accepted here.
        assertTrue(learn.toString(), learn.stream().anyMatch(t -> t.matches("\\d/4 completed")));
        ViewPager2 stories = (ViewPager2) view("#pager_stories");
        assertEquals(4, stories.getAdapter().getItemCount());

        tap("Plan");
        assertTrue(texts().contains("Checklists"));
        tap("Locations");
        tap("Prepare");
        List<String> back = texts();
        // Coming back to Prepare from Locations keeps the Plan sub tab, because
        // PrepareFragment.selectedSubTab is static and still holds it.
        assertTrue(back.toString(), back.contains("Checklists") && !back.contains("Hazards"));
        tap("Learn");
        assertTrue(texts().contains("Hazards"));
    }

    @Test
    public void finishingAHazardsModulesMarksThemCompleteAfterARestart() throws Exception {
        openPrepare();
        tap("Flood");
        assertTrue(settle() instanceof ModuleListActivity);
        tap("Know your higher ground");
        assertTrue(settle() instanceof ModuleActivity);
        tap("Okay");
        tap("Start");
        ViewPager2 pager = (ViewPager2) view("#snippet_pager");
        // Start leaves the pager on page 1; jumping to page 2 reaches the page where "Module
        // complete" shows.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        assertTrue(texts().contains("Module complete"));
        tap("Next module");
        assertTrue(texts().contains("Protect your documents"));
        // The "Okay" coach mark was dismissed on the first module, so the second module must open
        // without it.
        assertFalse("coach marks show once", texts().contains("Okay"));
        ((ViewPager2) view("#snippet_pager")).setCurrentItem(2);
        tap("Finish");
        assertTrue(settle() instanceof ModuleListActivity);

        restart();
        tap("Prepare");
        // Flood counts as one of the four hazards complete because both of its modules were
        // finished above; the restart shows the progress was read back from storage.
        assertTrue(texts().contains("1/4 completed"));
        tap("Flood");
        // A finished module's row announces ", completed" after its title in its content
        // description.
        assertEquals("Know your higher ground, completed", view("Know your higher ground").getContentDescription().toString());
        assertEquals(View.VISIBLE, view("#module_complete_display").getVisibility());
    }

    @Test
    public void tickedTasksStayTickedAfterARestartAndATasksDetailTogglesIt() throws Exception {
        openPrepare();
        tap("Plan");
        tap("Emergency kit");
        assertTrue(settle() instanceof ChecklistActivity);
        tap("Got it");
        tick("Store water");
        // The toast carries its own view, so its text is read from that view's visible texts.
        assertTrue(AppTestSupport.visibleTexts(ShadowToast.getLatestToast().getView()).contains("Task completed"));
        tick("Stock food");

        restart();
        tap("Prepare");
        tap("Plan");
        // Two of the checklist's three tasks were ticked, and the count survived the restart.
        assertTrue(texts().contains("2 of 3 tasks completed"));
        assertTrue(box("Store water", R.id.checkbox_task).isChecked() && box("Stock food", R.id.checkbox_task).isChecked());
        assertFalse(box("Pack a first aid kit", R.id.checkbox_task).isChecked());
        tap("Pack a first aid kit");
        assertTrue(settle() instanceof TaskActivity);
        assertEquals("Mark as complete", ((TextView) view("#button_complete")).getText().toString());
        // The detail screen's button flips from "Mark as complete" to "Completed", and going back
        // shows the third task counted.
        tap("#button_complete");
        assertEquals("Completed", ((TextView) view("#button_complete")).getText().toString());
        back();
        assertTrue(texts().contains("3 of 3 tasks completed"));
    }

    @Test
    public void makeAPlanKeepsMeetingPlacesAndContactAndSharesThem() throws Exception {
        openPrepare();
        tap("Plan");
        tap("Make a plan");
        assertTrue(settle() instanceof MakePlanActivity);
        field("#plan_outside_home_meeting", R.id.plan_item_edittext).setText("The mailbox");
        field("#plan_contact_name", R.id.plan_item_edittext).setText("Ann");
        field("#plan_contact_name", R.id.plan_item_edittext_secondary).setText("555 0100");
        // leave() pauses the screen before going back, as the system does, so whichever of those
        // steps stores the entries runs before restart() drops the databases.
        leave();

        restart();
        tap("Prepare");
        tap("Plan");
        tap("Make a plan");
        assertEquals("The mailbox", field("#plan_outside_home_meeting", R.id.plan_item_edittext).getText().toString());
        assertEquals("Ann", field("#plan_contact_name", R.id.plan_item_edittext).getText().toString());
        // Picks the share item through the activity's options menu, as a tap on it would.
        Shadows.shadowOf(settle()).clickMenuItem(R.id.action_share);
        settle();
        // The recorded outgoing intent wraps the share intent in EXTRA_INTENT, so the shared text
        // is read from the inner one.
        Intent shared = AppTestSupport.lastExternalIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The contact's second field appears in parentheses after the name, and a fixed closing
        // line follows.
        assertEquals("Meeting place near home: The mailbox\nEmergency contact: Ann (555 0100)\nKeep this plan somewhere everyone can find it.",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void back() throws InterruptedException {
        ((ComponentActivity) settle()).getOnBackPressedDispatcher().onBackPressed();
        settle();
    }

    @Test
    public void aHazardIsCompleteOnlyWhenAllItsModulesAre() throws Exception {
        openPrepare();
        tap("Flood");
        tap("Know your higher ground");
        tap("Okay");
        ((ViewPager2) view("#snippet_pager")).setCurrentItem(2);
        tap("Finish");
        restart();
        tap("Prepare");
        // Finishing one of Flood's two modules leaves the hazard incomplete, so the count stays
        // 0/4.
        assertTrue(texts().contains("0/4 completed"));
        tap("Flood");
        assertEquals("Know your higher ground, completed", view("Know your higher ground").getContentDescription().toString());
        // The unfinished module's description is its bare title, without ", completed".
        assertEquals("Protect your documents", view("Protect your documents").getContentDescription().toString());
    }

    @Test
    public void aChecklistWithAllItsTasksDoneIsListedFirst() throws Exception {
        openPrepare();
        tap("Plan");
        List<String> before = texts();
        // Before any tick, the Emergency kit checklist is listed above Stay in touch.
        assertTrue(before.indexOf("Emergency kit") < before.indexOf("Stay in touch"));
        // Taps the box directly, without settling; texts() below settles before reading the list.
        AppTestSupport.tap(box("Write down contacts", R.id.checkbox_task));
        List<String> after = texts();
        // Ticking the single task of Stay in touch completes that checklist, which moves it above
        // Emergency kit.
        assertTrue(after.toString(), after.indexOf("Stay in touch") < after.indexOf("Emergency kit"));
        assertTrue(after.contains("1 of 1 tasks completed"));
    }

    /** Goes back from the top screen as the system does: it is paused, then finished. */
    private static void leave() throws InterruptedException {
        // Pauses whatever activity is on top once the app has settled; back() then presses back on
        // it and settles again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(settle());
        back();
    }

    /** Starts the app anew, as after the process ended: the open databases are let go. */
    private static void restart() throws Exception {
        // Dropping the databases first makes the new launch open them from their files rather than
        // reuse the instances still in memory.
        forgetDatabases();
        AppTestSupport.start();
        settle();
    }

    private static void forgetDatabases() throws Exception {
        for (Class<?> db : new Class<?>[] {ModuleDb.class, EnhancedLearningProgressDb.class}) {
            for (java.lang.reflect.Field field : db.getDeclaredFields()) {
                // A static field whose type is the database class itself is taken as that class's
                // shared instance; other fields are left alone.
                if (field.getType() == db && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    RoomDatabase open = (RoomDatabase) field.get(null);
                    if (open != null) {
                        // Closing before clearing releases the database's files; a field that is
                        // already null is just cleared.
                        open.close();
                    }
                    field.set(null, null);
                }
            }
        }
    }

    /** The checkbox of the task row showing the text. */
    private static CheckBox box(String task, int id) throws InterruptedException {
        View row = view(task);
        // Climbs from the view holding the text through its parents until one contains a view with
        // the id; findViewById also checks the view itself, so a text inside the row finds its own
        // row's box.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static void tick(String task) throws InterruptedException {
        // Ticking taps the row's icon_check view, while box() with checkbox_task reads the row's
        // checked state.
        AppTestSupport.tap(box(task, R.id.icon_check));
        settle();
    }

    private static EditText field(String card, int id) throws InterruptedException {
        // The card is found by its "#id" spec and the field by id within it; the contact card
        // holds both a name field and a secondary field.
        return view(card).findViewById(id);
    }

}
