/*
 * Static helpers for the alerts UI. They style text with spans, build snackbars, toasts and
 * dialogs, convert dp and sp sizes to pixels, hide the keyboard, check location permission and
 * orientation, and bind a monitored location to a title view. No method keeps state between calls,
 * so they can be called in any order; each works only on its arguments and on app resources.
 * Localized text comes from Strings by key, and the Gson factory registers adapters for GeoJSON
 * geometry and coordinates. Loading the class also pairs tornado risk levels with legend colour
 * resources.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationOption;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hazard.lib.network.InternetAwareBaseActivity;
import com.garmerex.arc.hzd.lib.views.LocationTitleView;
import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.LngLatAlt;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public abstract class AlertUiUtilsKt {
    public static final int DEFAULT_LEVEL = 0;

    /**
     * Kotlin extension on Context (hence the "<this>" check). It shows a short toast whose
     * localized text is looked up under the BROWSER_OPENING_LINK_MESSAGE key.
     */
    public static final void openLinkInBrowser(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");

        Strings strings = Strings.INSTANCE;
        Toast.makeText(context, Strings.getString("BROWSER_OPENING_LINK_MESSAGE"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a vertical list divider drawn with the spacer drawable. If that resource can't be
     * loaded, it throws IllegalArgumentException at once rather than handing back a decoration
     * with no drawable.
     */
    public static final DividerItemDecoration createSpacerItem(Context context) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable recyclerViewSpacer = ContextCompat.getDrawable(context, R.drawable.hazard_icon_recycler_view_spacer);
        if (recyclerViewSpacer == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }

        decoration.setDrawable(recyclerViewSpacer);

        return decoration;
    }

    /**
     * Walks the picker's direct children and locks every EditText among them. They can no longer
     * take focus or clicks, and 2 (IMPORTANT_FOR_ACCESSIBILITY_NO) hides them from accessibility
     * services. Non-EditText children are left untouched.
     */
    public static final void disableNumberPickerInput(NumberPicker numberPicker) {
        int childCount = numberPicker.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = numberPicker.getChildAt(i);

            if (childAt instanceof EditText) {
                EditText editText = (EditText) childAt;
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.setImportantForAccessibility(2);
                editText.setClickable(false);
                editText.setAccessibilityDelegate(new DisabledAccessibilityDelegate());
            }
        }
    }

    /**
     * Unit 1 is COMPLEX_UNIT_DIP, scaled by this context's display metrics, and the cast
     * truncates. For example, 3 dp at density 2.625 gives 7.875, which becomes 7.
     */
    public static final int dpToPx(Context context, int i) {
        Resources resources = context.getResources();

        return (int) TypedValue.applyDimension(1, (float) i, resources.getDisplayMetrics());
    }

    /**
     * The title always comes from LocationManager. A subtitle is set only when the location has a
     * non-empty name: the region's coordinates are reverse-geocoded into a short address. If
     * geocoding or formatting yields null, the subtitle is "Current Location". An unnamed location
     * gets a null subtitle.
     */
    public static final void bindLocationTitle(LocationTitleView locationTitleView, Context context, MonitoredLocation monitoredLocation) {
        Intrinsics.checkNotNullParameter(monitoredLocation, "location");
        locationTitleView.setTitle(LocationManager.getLocationName(context, monitoredLocation));

        String name = monitoredLocation.getName();
        String str = null;

        if (name != null && name.length() != 0) {
            GeoJsonObject region = monitoredLocation.getRegion();
            Intrinsics.checkNotNullExpressionValue(region, "getRegion(...)");
            LngLatAlt coordinates = LocationManager.getCoordinates(region);
            Address reverseGeocode = LocationManager.reverseGeocode(context, coordinates.getLatitude(), coordinates.getLongitude());
            String formatShortAddress = reverseGeocode != null ? LocationManager.formatShortAddress(reverseGeocode, context) : null;
            str = formatShortAddress == null ? "Current Location" : formatShortAddress;
        }

        locationTitleView.setSubtitle(str);
        locationTitleView.setIcon(context.getDrawable(LocationManager.getLocationIcon(monitoredLocation)));
    }

    /**
     * The text is "title\nmessage". The title gets bold (StyleSpan 1) at 15 sp, and the message
     * gets 13 sp. The message span starts at title.length() + 1 to skip the newline: with title
     * "Storm" and message "Wind", the spans cover 0–5 and 6–10. Sizes go through toPixels, so they
     * use system metrics. LENGTH_INDEFINITE keeps the snackbar up until it is dismissed.
     */
    public static final Snackbar makeWarningSnackbar(Activity activity, String title, String message, View parentLayout, View view) {
        Intrinsics.checkNotNullParameter(parentLayout, "parentLayout");
        String s = title + "\n" + message;
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new StyleSpan(1), 0, title.length(), 33);
        spannableString.setSpan(new AbsoluteSizeSpan(toPixels(15, 2), false), 0, title.length(), 33);
        spannableString.setSpan(new AbsoluteSizeSpan(toPixels(13, 2), false), title.length() + 1, spannableString.length(), 33);
        Snackbar snackbar = Snackbar.make(parentLayout, spannableString, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAnchorView(view);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        // Raises the Snackbar text's default line cap, so long messages wrap to up to 10 lines.
        textView.setMaxLines(10);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(activity.getDrawable(R.drawable.ic_snackbar_wraning), (Drawable) null, (Drawable) null, (Drawable) null);

        // Unit 1 is dp, so the gap between the start icon and the text is 16 dp.
        textView.setCompoundDrawablePadding(toPixels(Integer.valueOf(16), 1));

        // 16 is Gravity.CENTER_VERTICAL, so the icon and the text line up vertically.
        textView.setGravity(16);
        snackbarView.setBackgroundColor(activity.getColor(R.color.arcGrey));
        return snackbar;
    }

    /**
     * Registers custom adapters for GeoJSON and coordinate types before building.
     */
    public static final Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(GeoJsonObject.class, new GeoJsonTypeAdapter());
        builder.registerTypeAdapter(LngLatAlt.class, new LngLatAltTypeAdapter());
        return builder.create();
    }

    /**
     * Hides the soft keyboard for the window that holds the given view. If the input method
     * service is missing or is not an InputMethodManager, the call does nothing.
     */
    public static final void hideKeyboard(Context context, View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        Object systemService = context.getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Kotlin extension on Alert. It returns true only when the data map holds Boolean.TRUE under
     * "isCancellation". A missing key, a null value, or the string "true" all give false.
     */
    public static final boolean isCancellation(Alert alert) {
        Intrinsics.checkNotNullParameter(alert, "<this>");
        Object obj = alert.getData().get("isCancellation");
        Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
        return Intrinsics.areEqual(bool, Boolean.TRUE);
    }

    public static final boolean isLandscape(Resources resources) {
        // 2 is Configuration.ORIENTATION_LANDSCAPE. Portrait and undefined orientations return
        // false.
        return resources.getConfiguration().orientation == 2;
    }

    public static final boolean hasCoarseLocationPermission(Context context) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no expand state itself; the caller passes isExpanded on every call. A description
     * under 200 characters is shown in full and the toggle button is hidden. Otherwise a collapsed
     * view shows the first 200 characters plus "...", so a 250-character text displays as 203
     * characters, and an expanded view shows all of it. The button gets the matching label and a
     * click listener that wraps onToggle.
     */
    public static void setTruncatedText(TextView descriptionText, Button button, String description, boolean isExpanded, String expandLabel, String collapseLabel, Function0 onToggle) {
        if (description.length() < 200) {
            descriptionText.setText(description);
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            String toggleText;
            if (isExpanded) {
                toggleText = collapseLabel;
            } else {
                toggleText = expandLabel;
            }

            String shortDescription = "";
            if (!isExpanded) {
                String truncated = kotlin.text.StringsKt.take(description, 200);
                if (truncated.length() > 0) {
                    shortDescription = truncated + "...";
                }
            } else {
                shortDescription = description;
            }

            descriptionText.setText(shortDescription);

            // Underlined toggle label
            SpannableStringBuilder builder = new SpannableStringBuilder();
            UnderlineSpan underlineSpan = new UnderlineSpan();
            int start = builder.length();
            builder.append(toggleText);
            int end = builder.length();
            // 17 is SPAN_INCLUSIVE_EXCLUSIVE. The span covers the whole label, from 0 to its
            // length.
            builder.setSpan(underlineSpan, start, end, 17);
            button.setText(new SpannedString(builder));

            button.setOnClickListener(new ToggleTextClickListener(onToggle, descriptionText));
        }
    }

    /**
     * Replaces the dialog's title with the inflated dialog_title_view layout, showing str. If the
     * layout lacks the dialog_title view, it throws NullPointerException naming that resource. The
     * layout root must be a LinearLayout or the cast fails. Returns the builder so calls can be
     * chained.
     */
    public static final AlertDialog.Builder setDialogTitle(AlertDialog.Builder builder, String str, LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_title_view, null, false);
        TextView textView = (TextView) ViewFinder.findViewByIdRecursive(R.id.dialog_title, inflate);

        if (textView == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.dialog_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        LinearLayout linearLayout = (LinearLayout) inflate;
        textView.setText(str);
        AlertDialog.Builder customTitle = builder.setCustomTitle(linearLayout);
        Intrinsics.checkNotNullExpressionValue(customTitle, "setCustomTitle(...)");
        return customTitle;
    }

    /**
     * Only installs the listener; RefreshLastUpdatedAction does the work when the user pulls to
     * refresh. It gets the layout, the activity, the refresh callback and the last-synced text
     * updater.
     */
    public static void setupRefresh(Function0 lastSyncedTextUpdater, RefreshViewBinding onRefreshCallback, SwipeRefreshLayout swipeRefreshLayout, InternetAwareBaseActivity internetAwareBaseActivity) {
        Intrinsics.checkNotNullParameter(swipeRefreshLayout, "<this>");

        swipeRefreshLayout.setOnRefreshListener(new RefreshLastUpdatedAction(swipeRefreshLayout, internetAwareBaseActivity, onRefreshCallback, lastSyncedTextUpdater));
    }

    /**
     * Applies the Sub2 text appearance to the first i characters. Passing -1 skips styling.
     * Otherwise i must lie between 0 and str.length(). For example, i = 5 on "Storm warning"
     * styles "Storm".
     */
    public static final SpannableString styleSubtitle(int i, Context alertDetailsActivity, String str) {
        SpannableString spannableString = new SpannableString(str);

        if (i != -1) {
            spannableString.setSpan(new TextAppearanceSpan(alertDetailsActivity, R.style.Sub2), 0, i, 33);
        }

        return spannableString;
    }

    /**
     * The disable action is wired to the negative button, which carries the delete label. The
     * positive button carries the cancel label. The title goes through setDialogTitle, so the same
     * layout rules apply.
     */
    public static final void showDisableEventDialog(Activity activity, LayoutInflater layoutInflater, Function0 disableClickedAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Strings strings = Strings.INSTANCE;
        setDialogTitle(builder, Strings.getString("LOCATION_SETTINGS_ERROR_DISABLE_EVENT_TITLE"), layoutInflater).setMessage(Strings.getString("LOCATION_SETTINGS_ERROR_DISABLE_EVENT_MESSAGE")).setPositiveButton(Strings.getString("LOCATION_SETTINGS_ERROR_DISABLE_EVENT_BUTTON_CANCEL"), new DialogClickListener(5)).setNegativeButton(Strings.getString("LOCATION_SETTINGS_ERROR_DISABLE_EVENT_BUTTON_DELETE"), new ActionDialogClickListener(2, disableClickedAction)).show();
    }

    /**
     * i2 is a default-argument mask. Bit 4 replaces i with the ic_toast_info icon, and bit 16
     * clears num. With a mask of 20, both take their defaults. The message is shown in a custom
     * Toast view, not a real Snackbar.
     */
    public static void showSnackbar(Context context, String str, int i, Integer num, int i2) {
        if ((i2 & 4) != 0) {
            i = R.drawable.ic_toast_info;
        }

        if ((i2 & 16) != 0) {
            num = null;
        }

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "message");

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_snackbar, null);
        ImageView imageView = inflate.findViewById(R.id.icon);
        TextView textView = inflate.findViewById(R.id.message);

        imageView.setImageResource(i);
        textView.setText(str);

        // Minimum width is screen width minus the horizontal padding on both sides. For example,
        // 1080 − 2 × 48 = 984 px. The bottom offset is num when given, otherwise the
        // toast_vertical_margin dimension.
        int i3 = context.getResources().getDisplayMetrics().widthPixels;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.flexible_horizontal_padding);
        int dimensionPixelSize2 = num != null ? num.intValue() : context.getResources().getDimensionPixelSize(R.dimen.toast_vertical_margin);
        inflate.setMinimumWidth(i3 - (dimensionPixelSize * 2));

        FrameLayout frameLayout = new FrameLayout(context);

        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The side margins repeat the padding that was
        // subtracted from the minimum width.
        FrameLayout.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(dimensionPixelSize, 0, dimensionPixelSize, 0);

        frameLayout.addView(inflate, layoutParams);

        Toast toast = new Toast(context);
        toast.setView(frameLayout);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, dimensionPixelSize2);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Converts with Resources.getSystem() metrics, not an app context. unit is a TypedValue unit
     * code (1 for dp, 2 for sp), and the result is truncated. For example, toPixels(15, 2) at
     * scaled density 3 gives 45.
     */
    public static final int toPixels(Integer value, int unit) {
        return (int) TypedValue.applyDimension(unit, value.floatValue(), Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Builds the accessibility description for the row's switch. The label falls back to
     * tertiaryView's text when null. It is inserted as the TITLE parameter into the ON or OFF hint
     * string, chosen by whether secondaryView is checked. The result is set on the root layout.
     */
    public static final void updateToggleDescription(InfoWindowBinding binding, String label) {
        Intrinsics.checkNotNullParameter(binding, "<this>");

        if (label == null) {
            label = ((TextView) binding.tertiaryView).getText().toString();
        }

        String description;
        Pair<String, String> param = new Pair("TITLE", label);
        if (((MaterialSwitch) binding.secondaryView).isChecked()) {
            Strings strings = Strings.INSTANCE;
            description = Strings.getFormattedString("TOGGLE_CTA_ACCESSIBILITYHINT_ON", param);
        } else {
            Strings strings = Strings.INSTANCE;
            description = Strings.getFormattedString("TOGGLE_CTA_ACCESSIBILITYHINT_OFF", param);
        }

        ((LinearLayout) binding.root).setContentDescription(description);
    }

    static {
        // Pairs risk levels 1 to 8, in order, with the tornado risk legend colour resources and
        // passes them to mapOf.
        Pair[] pairArr = new Pair[8];
        Integer num = 1;
        pairArr[0] = new Pair(num, R.color.tornadoRiskLegend1);
        Integer num2 = 2;
        pairArr[1] = new Pair(num2, R.color.tornadoRiskLegend2);
        Integer num3 = 3;
        pairArr[2] = new Pair(num3, R.color.tornadoRiskLegend3);
        Integer num4 = 4;
        pairArr[3] = new Pair(num4, R.color.tornadoRiskLegend4);
        Integer num5 = 5;
        pairArr[4] = new Pair(num5, R.color.tornadoRiskLegend5);
        Integer num6 = 6;
        pairArr[5] = new Pair(num6, R.color.tornadoRiskLegend6);
        Integer num7 = 7;
        pairArr[6] = new Pair(num7, R.color.tornadoRiskLegend7);
        Integer num8 = 8;
        pairArr[7] = new Pair(num8, R.color.tornadoRiskLegend8);
        kotlin.collections.MapsKt.mapOf(pairArr);
    }
}
