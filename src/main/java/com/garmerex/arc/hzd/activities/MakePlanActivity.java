/*
 * Lets the user fill in a four-part emergency plan, keeps it on disk and shares it as plain text.
 * The parts are a contact name and number, an evacuation point, and meeting places outside the
 * home and outside the neighbourhood. onCreate binds the four plan-item views into binding and
 * sets their header, hint and footer text, and every other method reads the EditTexts through that
 * same field, so none of them may run before onCreate has assigned it. onResume fills the fields
 * from the encrypted plan.bin file, or from older preference keys when that file is missing or
 * unreadable, and onPause writes all five fields back to the file. The share menu item joins the
 * non-empty fields into one message for the system chooser.
 */
package com.garmerex.arc.hzd.activities;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.ActionBar;

import com.google.gson.Gson;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;

import unnamed.CrashReporter;
import unnamed.EncryptedFileUtils;
import unnamed.InfoWindowBinding;
import unnamed.MakePlanData;
import unnamed.SharedHelpers;
import unnamed.Strings;
import unnamed.ViewFinder;

/**
 * Screen to allow users to complete a Make Plan. An optional "share" option is also
 * available to allow users to share their plan.
 */
public final class MakePlanActivity extends InternetAwareBaseActivity {
    /**
     * Holds the root scroll view and the four plan-item bindings; as they are used below,
     * contentView is the contact item, secondaryView the evacuation point, tertiaryView the home
     * meeting and quaternaryView the neighbourhood meeting. It stays null until onCreate finds all
     * four views, and reading it while null throws UninitializedPropertyAccessException.
     */
    public InfoWindowBinding binding;

    /**
     * Replaces an InsetDrawable background with the drawable it wraps, so the field loses the
     * inset padding; any other background, or none, is left as it is.
     */
    public static void removeInset(EditText e) {
        Drawable background = e.getBackground();
        InsetDrawable insetDrawable = background instanceof InsetDrawable ? ((InsetDrawable) background) : null;
        if (insetDrawable != null) {
            e.setBackground(insetDrawable.getDrawable());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_make_plan, null, false);
        // missingId is moved to each ID just before its lookup, so when a lookup returns null the
        // code falls through to the throw at the end, naming the first view that was not found.
        int missingId = R.id.plan_contact_name;
        View contactView = ViewFinder.findChildViewById(R.id.plan_contact_name, view);
        if (contactView != null) {
            // Each item's views, as cast below, are a header TextView in quaternaryView, the input
            // EditText in contentView, a footer TextView in tertiaryView and, for the contact item
            // only, a second EditText in secondaryView.
            InfoWindowBinding contact = InfoWindowBinding.bindPlanItem(contactView);
            missingId = R.id.plan_evacuation_point;
            View evacuationView = ViewFinder.findChildViewById(R.id.plan_evacuation_point, view);
            if (evacuationView != null) {
                InfoWindowBinding evacuation = InfoWindowBinding.bindPlanItem(evacuationView);
                missingId = R.id.plan_outside_home_meeting;
                View homeView = ViewFinder.findChildViewById(R.id.plan_outside_home_meeting, view);
                if (homeView != null) {
                    InfoWindowBinding home = InfoWindowBinding.bindPlanItem(homeView);
                    missingId = R.id.plan_outside_neighbourhood_meeting;
                    View neighbourhoodView = ViewFinder.findChildViewById(R.id.plan_outside_neighbourhood_meeting, view);
                    if (neighbourhoodView != null) {
                        InfoWindowBinding neighbourhood = InfoWindowBinding.bindPlanItem(neighbourhoodView);
                        // The layout's root must be a ScrollView, or this cast throws
                        // ClassCastException.
                        ScrollView root = (ScrollView) view;
                        this.binding = new InfoWindowBinding(root, contact, evacuation, home, neighbourhood, 0);
                        setContentView(root);
                        setTitle(Strings.get("MAKE_PLAN_NAV_TITLE"));
                        ActionBar supportActionBar = getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                            supportActionBar.setHomeButtonEnabled(true);
                            supportActionBar.setHomeActionContentDescription(Strings.get("BACK_BUTTON_DESCRIPTION"));
                        }

                        // binding was assigned a few lines up, so this null check cannot fire
                        // here.
                        InfoWindowBinding binding5 = this.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        InfoWindowBinding binding = (InfoWindowBinding) binding5.tertiaryView;

                        TextView textView5 = (TextView) binding.quaternaryView;
                        EditText EditText5 = (EditText) binding.contentView;

                        textView5.setText(Strings.get("MAKE_PLAN_HOUSEMEETING_HEADER"));
                        EditText5.setHint(Strings.get("MAKE_PLAN_HOUSEMEETING_HINT"));
                        // Each input loses its inset background right after its hint is set, and
                        // the same step is repeated for every EditText below.
                        removeInset(EditText5);

                        TextView textView4 = (TextView) binding.tertiaryView;
                        textView4.setText(Strings.get("MAKE_PLAN_HOUSEMEETING_FOOTER"));

                        InfoWindowBinding binding2 = (InfoWindowBinding) binding5.quaternaryView;

                        TextView textView3 = (TextView) binding2.quaternaryView;
                        EditText EditText3 = (EditText) binding2.contentView;

                        textView3.setText(Strings.get("MAKE_PLAN_NEIGHBOURHOODMEETING_HEADER"));
                        EditText3.setHint(Strings.get("MAKE_PLAN_NEIGHBOURHOODMEETING_HINT"));
                        removeInset(EditText3);

                        TextView textView2 = (TextView) binding2.tertiaryView;
                        textView2.setText(Strings.get("MAKE_PLAN_NEIGHBOURHOODMEETING_FOOTER"));

                        InfoWindowBinding binding3 = (InfoWindowBinding) binding5.secondaryView;

                        TextView textView7 = (TextView) binding3.quaternaryView;
                        EditText EditText2 = (EditText) binding3.contentView;

                        textView7.setText(Strings.get("MAKE_PLAN_EVACUATIONPOINT_HEADER"));
                        EditText2.setHint(Strings.get("MAKE_PLAN_EVACUATIONPOINT_HINT"));
                        removeInset(EditText2);

                        TextView textView6 = (TextView) binding3.tertiaryView;
                        textView6.setText(Strings.get("MAKE_PLAN_EVACUATIONPOINT_FOOTER"));

                        InfoWindowBinding binding4 = (InfoWindowBinding) binding5.contentView;
                        EditText editText = (EditText) binding4.secondaryView;
                        EditText EditText4 = (EditText) binding4.contentView;
                        // The second EditText is made visible (0 is View.VISIBLE) only in the
                        // contact item, where it takes the phone number.
                        editText.setVisibility(0);

                        TextView textView = (TextView) binding4.quaternaryView;
                        textView.setText(Strings.get("MAKE_PLAN_CONTACT_HEADER"));

                        EditText4.setHint(Strings.get("MAKE_PLAN_CONTACT_NAME_HINT"));
                        removeInset(EditText4);
                        editText.setHint(Strings.get("MAKE_PLAN_CONTACT_NUMBER_HINT"));
                        removeInset(editText);

                        TextView textView8 = (TextView) binding4.tertiaryView;
                        textView8.setText(Strings.get("MAKE_PLAN_CONTACT_FOOTER"));
                        // Returning here skips the missing-view throw below.
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups failed; for example, if the contact item was
        // found but the evacuation point was not, the message names the evacuation point's
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the share action from menu_share and gives it a localised title; the super call
        // then decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        if (menu != null) {
            MenuItem findItem = menu.findItem(R.id.action_share);
            if (findItem != null) {
                findItem.setTitle(Strings.get("MAKE_PLAN_SHARE_BUTTON"));
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Only the share item is handled here; any other item, such as the up button, is passed to
        // the superclass at the end.
        if (item.getItemId() == R.id.action_share) {
            InfoWindowBinding binding4 = this.binding;
            String contactPart = null;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            EditText EditText4 = (EditText) ((InfoWindowBinding) binding4.tertiaryView).contentView;
            CharSequence text4 = EditText4.getText();
            Intrinsics.checkNotNull(text4);
            // Each section becomes "header: text" when its field has text and null when it is
            // empty; for example, a home field of "Park gate" gives the home header, a colon, a
            // space and "Park gate".
            String homePart = text4.length() > 0 ? Strings.get("MAKE_PLAN_HOUSEMEETING_HEADER") + ": " + text4 : null;

            InfoWindowBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText EditText3 = (EditText) ((InfoWindowBinding) binding3.quaternaryView).contentView;
            CharSequence text3 = EditText3.getText();
            Intrinsics.checkNotNull(text3);
            String neighbourhoodPart = text3.length() > 0 ? Strings.get("MAKE_PLAN_NEIGHBOURHOODMEETING_HEADER") + ": " + text3 : null;

            InfoWindowBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EditText EditText2 = (EditText) ((InfoWindowBinding) binding2.secondaryView).contentView;
            CharSequence text2 = EditText2.getText();
            Intrinsics.checkNotNull(text2);
            String evacuationPart = text2.length() > 0 ? Strings.get("MAKE_PLAN_EVACUATIONPOINT_HEADER") + ": " + text2 : null;

            InfoWindowBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            InfoWindowBinding contactView = (InfoWindowBinding) binding.contentView;
            EditText editText = (EditText) contactView.contentView;
            CharSequence text = editText.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            // The contact line needs a name; a number typed without a name is dropped from the
            // shared text.
            if (text.length() > 0) {
                CharSequence number = ((EditText) contactView.secondaryView).getText();
                Intrinsics.checkNotNull(number);
                // With no number, numberPart is "", so the contact line still ends with the space
                // before it: the contact header, a colon, the name and a trailing space.
                String numberPart = number.length() > 0 ? "(" + number + ")" : "";
                contactPart = Strings.get("MAKE_PLAN_CONTACT_HEADER") + ": " + editText.getText() + " " + numberPart;
            }

            // Empty sections are left out of the shared text
            String shareText = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{homePart, neighbourhoodPart,
                    evacuationPart, contactPart, Strings.get("MAKE_PLAN_SHAREMESSAGE_FOOTER")}), "\n", "", "",
                    -1, "...", null);

            // The remaining parts are joined one per line, with no prefix, suffix or length limit
            // (-1), and the footer is always the last line, so the message is never empty; for
            // example, a plan with only a home entry and a contact gives three lines: home,
            // contact, footer.
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (shareText != null) {
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
            }
            intent.setType("text/plain");
            // Wrapping the intent in a chooser makes the user pick the target app, under the
            // localised title, on every share.
            startActivity(Intent.createChooser(intent, Strings.get("MAKE_PLAN_SHARE_TITLE")));
            // Returning true marks the item as handled, so the superclass never sees it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Reads the five fields in the order MakePlanData takes them: home, neighbourhood,
        // evacuation point, contact name, contact number. If binding is null, control jumps to the
        // throw at the end and nothing is saved.
        InfoWindowBinding binding = this.binding;
        if (binding != null) {
            String contentView = ((EditText)((InfoWindowBinding)binding.tertiaryView).contentView).getText().toString();
            InfoWindowBinding binding2 = this.binding;
            if (binding2 != null) {
                String string2 = ((EditText)((InfoWindowBinding)binding2.quaternaryView).contentView).getText().toString();
                InfoWindowBinding binding3 = this.binding;
                if (binding3 != null) {
                    String string3 = ((EditText)((InfoWindowBinding)binding3.secondaryView).contentView).getText().toString();
                    InfoWindowBinding binding4 = this.binding;
                    if (binding4 != null) {
                        String string4 = ((EditText)((InfoWindowBinding)binding4.contentView).contentView).getText().toString();
                        InfoWindowBinding binding5 = this.binding;
                        if (binding5 != null) {
                            String string5 = ((EditText)((InfoWindowBinding)binding5.contentView).secondaryView).getText().toString();
                            MakePlanData data = new MakePlanData(contentView, string2, string3, string4, string5);
                            // plan.bin is overwritten on every pause, so it holds the fields as
                            // they were when the screen last left the foreground.
                            File file = new File(getFilesDir(), "plan.bin");
                            // The plan is stored as JSON so that onResume can parse it back with
                            // Gson into the same MakePlanData class.
                            String json = new Gson().toJson(data, MakePlanData.class);
                            Intrinsics.checkNotNull(json);
                            // The name "make_plan.bin" passed here must match the one given to
                            // readEncryptedFile in onResume, or saved plans will not load.
                            EncryptedFileUtils.saveEncryptedFile(json.getBytes(StandardCharsets.UTF_8), "make_plan.bin", file);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requires binding from onCreate; the fields are refilled on every resume, replacing
        // whatever they showed with the stored values.
        InfoWindowBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        InfoWindowBinding contactView = (InfoWindowBinding) binding.contentView;
        File file = new File(getFilesDir(), "plan.bin");
        MakePlanData plan;
        // Leaving this labelled block with break skips the legacy fallback, and every path that
        // does not load the file falls through into it.
        load: {
            if (file.exists()) {
                Serializable result = EncryptedFileUtils.readEncryptedFile(file, "make_plan.bin");
                // A Result.Failure means the encrypted file could not be read, so the code moves
                // on to the legacy preferences; any other result is taken to be the decrypted
                // bytes.
                if (!(result instanceof Result.Failure)) {
                    // The bytes are decoded as UTF-8, the charset onPause writes them in.
                    String json = new String((byte[]) result, StandardCharsets.UTF_8);
                    try {
                        plan = new Gson().fromJson(json, MakePlanData.class);
                        break load;
                    } catch (Exception e) {
                        CrashReporter reporter = CrashReporter.getInstance();
                        reporter.log("Unable to deserialise the Make Plan data. Did someone edit the data model?");
                        reporter.recordException(e);
                    }
                }
            }

            // LEGACY CODE - Users used to store their Make Plans in a different SharedPrefs
            // Recover any old plans from there
            SharedPreferences prefs = SharedHelpers.getDefaultPreferences(this);
            String string = prefs.getString("outside_home", null);
            String string2;
            String string3;
            String string4;
            String string5;
            // Old data is used only when all five keys exist; if any one is missing, no plan is
            // recovered. A plan restored here is written to plan.bin by the next onPause, so later
            // resumes read the file instead.
            if (string != null && (string2 = prefs.getString("outside_neighnorhood", null)) != null && (string3 = prefs.getString("evac_point", null)) != null && (string4 = prefs.getString("contact_name", null)) != null && (string5 = prefs.getString("contact_number", null)) != null) {
                plan = new MakePlanData(string, string2, string3, string4, string5);
            } else {
                // With no plan, the setText calls below receive null and the fields show as empty.
                plan = null;
            }
            // END LEGACY CODE
        }

        ((EditText)((InfoWindowBinding)binding.tertiaryView).contentView).setText(plan != null ? plan.getOutsideHome() : null);
        ((EditText)((InfoWindowBinding)binding.quaternaryView).contentView).setText(plan != null ? plan.getOutsideNeighbourhood() : null);
        ((EditText)((InfoWindowBinding)binding.secondaryView).contentView).setText(plan != null ? plan.getEvacuationPoint() : null);
        ((EditText)contactView.contentView).setText(plan != null ? plan.getContactName() : null);
        ((EditText)contactView.secondaryView).setText(plan != null ? plan.getContactNumber() : null);
    }

    /**
     * Returns the root scroll view as this screen's anchor view, and throws if it is called before
     * onCreate has set binding.
     */
    @Override
    public final View getAnchorView() {
        InfoWindowBinding binding = this.binding;
        if (binding != null) {
            ScrollView root = (ScrollView) binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
