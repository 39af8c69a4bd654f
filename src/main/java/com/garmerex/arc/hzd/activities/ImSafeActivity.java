/*
 * Builds a screen where the user writes a safety message, chooses whether to add their location,
 * and picks an app to send it through. onCreate binds the views, loads the saved message and
 * location flag from an encrypted file in app storage, falls back to older preference keys when
 * that fails, and lists the apps that accept plain-text SEND intents. The binding field is set
 * once in onCreate and read by every other method, each of which throws if it is still unset.
 * saveSafeData writes the message and a flag back to the same file, and shareToTarget composes the
 * final text and opens the chosen app. onResume registers a receiver for location provider changes
 * and onPause removes it, with locationFilterIntent recording whether it is currently registered.
 */
package com.garmerex.arc.hzd.activities;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Result;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import unnamed.AlertUiUtilsKt;
import unnamed.CallbackDispatcher;
import unnamed.Analytics;
import unnamed.ShareTargetItem;
import unnamed.EncryptedFileUtils;
import unnamed.ClickDispatcher;
import unnamed.CheckedChangeListener;
import unnamed.ActivityImSafeBinding;
import unnamed.InsetsPaddingListener;
import unnamed.ViewFinder;
import unnamed.AppBroadcastReceiver;
import unnamed.CrashReporter;
import unnamed.ListenerHolder;
import unnamed.EditorActionHandler;
import unnamed.ImSafeData;
import unnamed.Strings;
import unnamed.SharedHelpers;

public final class ImSafeActivity extends InternetAwareBaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the inflated views; assigned in onCreate only after every required view is found, and
     * each other method throws an uninitialised-property exception if it is still null.
     */
    public ActivityImSafeBinding binding;
    /**
     * Non-null exactly while locationReceiver is registered: onResume stores the registration
     * result here and onPause clears it after unregistering.
     */
    public Intent locationFilterIntent;
    /**
     * Fused location client created in onCreate for this activity.
     */
    public FusedLocationProviderClient shareController;
    /**
     * One receiver instance per activity, so the object given to registerReceiver in onResume is
     * the same one passed to unregisterReceiver in onPause.
     */
    public final AppBroadcastReceiver locationReceiver = new AppBroadcastReceiver(1, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because the root is passed to setContentView
        // further down.
        View inflate = getLayoutInflater().inflate(R.layout.activity_im_safe, null, false);
        // i always holds the ID being looked up, so that when a lookup returns null the exception
        // at the end can name that view's resource.
        int i = R.id.app_container;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewByIdRecursive(R.id.app_container, inflate);
        // Each required view must be found before the next one is looked up; any miss leaves i at
        // that view's ID and falls through to the throw. Example: if message_header is absent, the
        // exception ends with the resource name for message_header.
        if (recyclerView != null) {
            i = R.id.include_location_label;
            TextView textView = (TextView) ViewFinder.findViewByIdRecursive(R.id.include_location_label, inflate);
            if (textView != null) {
                i = R.id.include_location_toggle;
                CheckBox checkBox = (CheckBox) ViewFinder.findViewByIdRecursive(R.id.include_location_toggle, inflate);
                if (checkBox != null) {
                    i = R.id.location_toggle_container;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findViewByIdRecursive(R.id.location_toggle_container, inflate);
                    if (relativeLayout != null) {
                        i = R.id.message_edit_text;
                        EditText editText = (EditText) ViewFinder.findViewByIdRecursive(R.id.message_edit_text, inflate);
                        if (editText != null) {
                            i = R.id.message_header;
                            TextView textView2 = (TextView) ViewFinder.findViewByIdRecursive(R.id.message_header, inflate);
                            if (textView2 != null) {
                                i = R.id.share_location_header;
                                TextView textView3 = (TextView) ViewFinder.findViewByIdRecursive(R.id.share_location_header, inflate);
                                if (textView3 != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findViewByIdRecursive(R.id.toolbar, inflate);
                                    if (toolbar != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's top-level element must be one.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        final ActivityImSafeBinding activityImSafeBinding = new ActivityImSafeBinding(constraintLayout, recyclerView, textView, checkBox, relativeLayout, editText, textView2, textView3, toolbar);
                                        this.binding = activityImSafeBinding;
                                        setContentView(constraintLayout);
                                        FusedLocationProviderClient shareController = LocationServices.getFusedLocationProviderClient(this);
                                        this.shareController = shareController;
                                        setSupportActionBar((Toolbar) activityImSafeBinding.toolbar);
                                        setTitle(Strings.get("IM_SAFE_NAV_TITLE"));
                                        // getSupportActionBar can return null, so it is checked
                                        // before each call.
                                        ActionBar p = getSupportActionBar();
                                        if (p != null) {
                                            p.setDisplayHomeAsUpEnabled(true);
                                        }
                                        ActionBar p2 = getSupportActionBar();
                                        if (p2 != null) {
                                            p2.setHomeActionContentDescription(Strings.get("BACK_BUTTON_DESCRIPTION"));
                                        }
                                        // Toolbar and list get inset listeners always; the root
                                        // only gets one in landscape, below.
                                        ViewCompat.setOnApplyWindowInsetsListener((Toolbar) activityImSafeBinding.toolbar, new InsetsPaddingListener(0, 1));
                                        ViewCompat.setOnApplyWindowInsetsListener((RecyclerView) activityImSafeBinding.appContainer, new InsetsPaddingListener(0, 0));
                                        Resources resources = getResources();
                                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                                        if (AlertUiUtilsKt.isLandscape(resources)) {
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) activityImSafeBinding.rootView;
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                                            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout2, new InsetsPaddingListener(0, 0));
                                        }
                                        // Same path that saveSafeData writes, so the file name and
                                        // the "im_safe.bin" argument here and there must stay in
                                        // step or saved data will not be found.
                                        File file = new File(getFilesDir(), "safe.bin");
                                        ImSafeData imSafeDataParseJson = null;
                                        if (file.exists()) {
                                            // The result is either a Result.Failure or the
                                            // decrypted byte array; on failure the data stays null
                                            // and the legacy fallback below runs.
                                            Object objReadEncryptedFile = EncryptedFileUtils.readEncryptedFile(file, "im_safe.bin");
                                            if (!(objReadEncryptedFile instanceof Result.Failure)) {
                                                try {
                                                    // Bytes are decoded as UTF-8 JSON, matching
                                                    // encodeToByteArray in saveSafeData; a parse error
                                                    // is logged and recorded, and the data again stays
                                                    // null so the fallback runs.
                                                    Object parsed = AlertUiUtilsKt.createGson().fromJson(new String((byte[]) objReadEncryptedFile, Charsets.UTF_8), ImSafeData.class);
                                                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                                                    imSafeDataParseJson = (ImSafeData) parsed;
                                                } catch (Exception e) {
                                                    CrashReporter errorReporter = CrashReporter.getInstance();
                                                    errorReporter.log("Unable to deserialise the I'm Safe data. Did someone edit the data model?");
                                                    errorReporter.recordException(e);
                                                }
                                            }
                                        }
                                        // Fall back to the legacy preferences when the saved file could not be read
                                        if (imSafeDataParseJson == null) {
                                            // Older storage kept the message under "im_safe" and
                                            // the flag under "share_location" in the default
                                            // preferences.
                                            SharedPreferences legacySharedPreferences$default = SharedHelpers.getDefaultPreferences(this);
                                            Intrinsics.checkNotNullExpressionValue(legacySharedPreferences$default, "getLegacySharedPreferences$default(...)");
                                            ImSafeData imSafeData = new ImSafeData(0);
                                            String string = legacySharedPreferences$default.getString("im_safe", null);
                                            // Worked case: a stored true reads true with both
                                            // defaults, so the value is kept; with no key the
                                            // reads give false then true, so it becomes null
                                            // below.
                                            Boolean boolValueOf = legacySharedPreferences$default.getBoolean("share_location", false);
                                            // Differing results for both defaults mean the key is not stored
                                            if (boolValueOf != legacySharedPreferences$default.getBoolean("share_location", true)) {
                                                boolValueOf = null;
                                            }
                                            // Legacy values are used only if at least one key
                                            // exists, and a missing one takes the default from new
                                            // ImSafeData(0); e.g. a stored message "Hi" with no
                                            // flag keeps "Hi" and the default flag.
                                            if (string != null || boolValueOf != null) {
                                                imSafeDataParseJson = new ImSafeData(string != null ? string : imSafeData.getMessage(), boolValueOf != null ? boolValueOf.booleanValue() : imSafeData.getShareLocation());
                                            }
                                            // Neither key exists, so the defaults are used and the
                                            // code below never sees null data.
                                            if (imSafeDataParseJson == null) {
                                                imSafeDataParseJson = new ImSafeData(0);
                                            }
                                        }
                                        EditText editText2 = (EditText) activityImSafeBinding.messageEditText;
                                        activityImSafeBinding.messageHeader.setText(Strings.get("IM_SAFE_MESSAGE_HEADER"));
                                        editText2.setText(imSafeDataParseJson.getMessage());
                                        editText2.setHint(Strings.get("IM_SAFE_MESSAGE_HINT"));
                                        // The editor action handler receives the loaded data and
                                        // the binding.
                                        editText2.setOnEditorActionListener(new EditorActionHandler(0, imSafeDataParseJson, activityImSafeBinding));
                                        ((CheckBox) activityImSafeBinding.includeLocationToggle).setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
                                        ((CheckBox) activityImSafeBinding.includeLocationToggle).setChecked(imSafeDataParseJson.getShareLocation() && AlertUiUtilsKt.hasCoarseLocationPermission(this));
                                        activityImSafeBinding.includeLocationLabel.setText(Strings.get("IM_SAFE_SENDLOCATION_LABEL"));
                                        // Runs after the toggle's initial state is set, so the
                                        // container's accessibility description matches the
                                        // restored state.
                                        updateCheckboxDescription();
                                        ((RelativeLayout) activityImSafeBinding.locationToggleContainer).setOnClickListener(new ClickDispatcher(10, this));
                                        ((TextView) activityImSafeBinding.shareLocationHeader).setText(Strings.get("IM_SAFE_SHARE_HEADER"));
                                        // Finds every installed activity that can receive a
                                        // plain-text SEND intent.
                                        Intent intent = new Intent("android.intent.action.SEND");
                                        intent.setType("text/plain");
                                        Iterable<ResolveInfo> iterableQueryIntentActivities = getPackageManager().queryIntentActivities(intent, 0);
                                        Intrinsics.checkNotNullExpressionValue(iterableQueryIntentActivities, "queryIntentActivities(...)");
                                        ArrayList arrayList = new ArrayList();
                                        // Keeps every target except the one whose package and
                                        // activity name both match the pair below, compared
                                        // case-insensitively.
                                        for (Object obj : iterableQueryIntentActivities) {
                                            ResolveInfo resolveInfo = (ResolveInfo) obj;
                                            // Skip Google Maps' copy-to-clipboard target
                                            if (!"com.google.android.apps.maps".equalsIgnoreCase(resolveInfo.activityInfo.packageName) || !"com.google.android.apps.gmm.sharing.SendTextToClipboardActivity".equalsIgnoreCase(resolveInfo.activityInfo.name)) {
                                                arrayList.add(obj);
                                            }
                                        }
                                        // One display item is built per kept target, in the same
                                        // order as arrayList, which is also passed to the click
                                        // callback below.
                                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                                        Iterator it = arrayList.iterator();
                                        while (it.hasNext()) {
                                            ResolveInfo resolveInfo2 = (ResolveInfo) it.next();
                                            // Each item shows the app's own label and icon plus a
                                            // chevron drawable from this app.
                                            arrayList2.add(new ShareTargetItem(resolveInfo2.loadLabel(getPackageManager()).toString(), resolveInfo2.loadIcon(getPackageManager()), getDrawable(R.drawable.red_chevron_white_background_active), null, 24));
                                        }
                                        ((RecyclerView) activityImSafeBinding.appContainer).setAdapter(new ListenerHolder(arrayList2, new CallbackDispatcher(arrayList, this), 1));
                                        // A saved flag of true without coarse location permission
                                        // has already left the toggle unchecked, so the file is
                                        // rewritten with false to match it; both branches then
                                        // return.
                                        if (imSafeDataParseJson.getShareLocation() && !AlertUiUtilsKt.hasCoarseLocationPermission(this)) {
                                            saveSafeData(false);
                                            return;
                                        }
                                        return;
                                    }
                                } else {
                                    i = R.id.share_location_header;
                                }
                            } else {
                                i = R.id.message_header;
                            }
                        } else {
                            i = R.id.message_edit_text;
                        }
                    } else {
                        i = R.id.location_toggle_container;
                    }
                } else {
                    i = R.id.include_location_toggle;
                }
            } else {
                i = R.id.include_location_label;
            }
        }
        // Reached only when a required view was not found; getResourceName turns the ID held in i
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // The current text and toggle state are saved when the activity is destroyed, so edits
        // persist without any explicit save action.
        super.onDestroy();
        ActivityImSafeBinding activityImSafeBinding = this.binding;
        // binding is null only if onCreate threw before assigning it, in which case this throws as
        // well.
        if (activityImSafeBinding != null) {
            saveSafeData(((CheckBox) activityImSafeBinding.includeLocationToggle).isChecked());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters only when registered, and clears the field so the next onResume registers
        // again.
        if (this.locationFilterIntent != null) {
            unregisterReceiver(this.locationReceiver);
            this.locationFilterIntent = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.location.PROVIDERS_CHANGED");
        // Guards against registering the same receiver twice when onResume runs without onPause
        // having cleared the field.
        if (this.locationFilterIntent == null) {
            // The returned Intent is the current sticky broadcast for the filter, or null if there
            // is none.
            Intent stickyIntent = ContextCompat.registerReceiver(this, this.locationReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
            // An empty Intent stands in for a null result so the field stays non-null and still
            // marks the receiver as registered.
            this.locationFilterIntent = stickyIntent != null ? stickyIntent : new Intent();
        }
        ActivityImSafeBinding activityImSafeBinding = this.binding;
        if (activityImSafeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Permission may have been revoked while the screen was paused; the toggle is then
        // unchecked and false is saved so the stored flag matches what is shown.
        if (((CheckBox) activityImSafeBinding.includeLocationToggle).isChecked() && !AlertUiUtilsKt.hasCoarseLocationPermission(this)) {
            ActivityImSafeBinding activityImSafeBinding2 = this.binding;
            if (activityImSafeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CheckBox) activityImSafeBinding2.includeLocationToggle).setChecked(false);
            saveSafeData(false);
        }
    }

    @Override
    public final View getAnchorView() {
        ActivityImSafeBinding activityImSafeBinding = this.binding;
        if (activityImSafeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) activityImSafeBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    /**
     * Stores the current text with the given flag, not the checkbox state, so callers decide which
     * value is saved; e.g. onResume passes false after unchecking for a missing permission. The
     * data is written as JSON, encrypted, into the same file onCreate reads.
     */
    public final void saveSafeData(boolean sendLocation) {
        ActivityImSafeBinding activityImSafeBinding = this.binding;
        if (activityImSafeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImSafeData imSafeData = new ImSafeData(((EditText) activityImSafeBinding.messageEditText).getText().toString(), sendLocation);
        File file = new File(getFilesDir(), "safe.bin");
        String strJ = AlertUiUtilsKt.createGson().toJson(imSafeData, ImSafeData.class);
        Intrinsics.checkNotNull(strJ);
        EncryptedFileUtils.saveEncryptedFile(StringsKt.encodeToByteArray(strJ), "im_safe.bin", file);
    }

    /**
     * Builds the outgoing text from the typed message, optional location and a signature, then
     * sends it straight to the chosen app. formattedLocation must be non-null because its length
     * is read.
     */
    public final void shareToTarget(ResolveInfo targetApp, String formattedLocation) {
        ActivityImSafeBinding activityImSafeBinding = this.binding;
        if (activityImSafeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = (EditText) activityImSafeBinding.messageEditText;
        String string = editText.getText().toString();
        // A blank or whitespace-only message is replaced by the default text, so something is
        // always sent.
        if (StringsKt.isBlank(string)) {
            string = Strings.get("IM_SAFE_MESSAGE_DEFAULT");
        }
        ActivityImSafeBinding activityImSafeBinding2 = this.binding;
        if (activityImSafeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((CheckBox) activityImSafeBinding2.includeLocationToggle).isChecked()) {
            // With the toggle on but no location available, a long toast warns the user and the
            // message is still sent, just without location.
            if (formattedLocation.length() == 0) {
                Toast.makeText(this, Strings.get("IM_SAFE_NOLOCATION_ERROR"), 1).show();
            } else {
                // Example: message "OK" with location "L" becomes the formatted template with
                // MESSAGE set to "OK" and LOCATION set to "L".
                string = Strings.format("IM_SAFE_MESSAGE_FORMATTED", new Pair("MESSAGE", string), new Pair("LOCATION", formattedLocation));
            }
        }
        String strF = Strings.get("IM_SAFE_MESSAGE_SIGNATURE");
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        // The signature always follows the message after a single space, whether or not location
        // was added.
        sb.append(" ");
        sb.append(strF);
        String string2 = sb.toString();
        Intent intent = new Intent("android.intent.action.SEND");
        // Naming the target's package and activity sends the intent directly to that app instead
        // of showing a chooser.
        intent.setClassName(targetApp.activityInfo.packageName, targetApp.activityInfo.name);
        intent.putExtra("android.intent.extra.TEXT", string2);
        intent.setType("text/plain");
        startActivity(intent);
        // The event is logged after startActivity returns; if startActivity throws, nothing is
        // logged.
        Analytics.logEvent("i_am_safe_share_click");
    }

    /**
     * Sets the container's accessibility description from the ON or OFF template, with TITLE
     * filled from the location label text, to match the toggle's current state.
     */
    public final void updateCheckboxDescription() {
        ActivityImSafeBinding activityImSafeBinding = this.binding;
        if (activityImSafeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RelativeLayout) activityImSafeBinding.locationToggleContainer).setContentDescription(Strings.format(((CheckBox) activityImSafeBinding.includeLocationToggle).isChecked() ? "CHECKBOX_CTA_ACCESSIBILITY_HINT_ON" : "CHECKBOX_CTA_ACCESSIBILITY_HINT_OFF", new Pair("TITLE", Strings.get("IM_SAFE_SENDLOCATION_LABEL"))));
    }
}
