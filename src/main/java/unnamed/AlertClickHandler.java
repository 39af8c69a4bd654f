/*
 * Click listener for AlertSettingsFragment whose kind picks the action. Kind 0 builds a magnitude
 * picker dialog from two NumberPickers, a whole-number part and a half-step part, seeded from the
 * fragment's magnitude and confirmed through PositiveClick with the shared BindingHolder. Any
 * other kind opens the system notification settings for the channel of the fragment's alert
 * category through the fragment's launcher.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.garmerex.arc.hzd.R;

import kotlin.Pair;

public final class AlertClickHandler implements View.OnClickListener {
    /**
     * 0 selects the magnitude dialog; every other value opens the channel notification settings.
     */
    public final int kind;
    public final AlertSettingsFragment host;

    public AlertClickHandler(AlertSettingsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                View dialogView = this.host.getLayoutInflater().inflate(R.layout.number_fraction_picker_dialog_view, null, false);
                // Tracks the id about to be looked up, so the exception after the nested checks
                // names the first view missing from the dialog layout.
                int missingId = R.id.fraction_container;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findViewByIdRecursive(R.id.fraction_container, dialogView);
                if (frameLayout != null) {
                    missingId = R.id.fractional_picker;
                    NumberPicker numberPicker = (NumberPicker) ViewFinder.findViewByIdRecursive(R.id.fractional_picker, dialogView);
                    if (numberPicker != null) {
                        missingId = R.id.number_picker_container;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.number_picker_container, dialogView);
                        if (linearLayout != null) {
                            missingId = R.id.unit_container;
                            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findViewByIdRecursive(R.id.unit_container, dialogView);
                            if (frameLayout2 != null) {
                                missingId = R.id.unit_picker;
                                NumberPicker numberPicker2 = (NumberPicker) ViewFinder.findViewByIdRecursive(R.id.unit_picker, dialogView);
                                if (numberPicker2 != null) {
                                    LinearLayout rootLayout = (LinearLayout) dialogView;
                                    // Groups the picker views so the listeners and the positive
                                    // button share one reference to them.
                                    BindingHolder holder = new BindingHolder(rootLayout, frameLayout, numberPicker, linearLayout, frameLayout2, numberPicker2);
                                    double magnitude = this.host.magnitude.doubleValue();
                                    PickerFunction pickerFunction = new PickerFunction(1);
                                    int defaultLevel = AlertUiUtilsKt.DEFAULT_LEVEL;
                                    // The whole-number range is 0 to 10, and steps of 2 per unit
                                    // make the fractional picker count halves.
                                    int minWhole = (int) Math.floor(0.0d);
                                    int maxWhole = (int) Math.floor(10.0d);
                                    double steps = 2;
                                    // With minWhole 0 and maxWhole 10 this gives max(ceil(0 * 2),
                                    // 0) = 0, and the next line gives min(floor(0 * 2), 1) = 0;
                                    // both bounds go to the unit listener with the whole-number
                                    // range.
                                    int minFraction = Math.max((int) Math.ceil((0.0d - ((double) minWhole)) * steps), 0);
                                    int maxFraction = Math.min((int) Math.floor((10.0d - ((double) maxWhole)) * steps), 1);
                                    numberPicker2.setMinValue(minWhole);
                                    numberPicker2.setMaxValue(maxWhole);
                                    UnitValueChangeListener coerceRanges = new UnitValueChangeListener(minWhole, holder, minFraction, pickerFunction, maxWhole, maxFraction);
                                    numberPicker2.setOnValueChangedListener(coerceRanges);
                                    // For a magnitude of 4.5, wholeValue is 4.
                                    int wholeValue = (int) Math.floor(magnitude);
                                    // Runs the listener once for the starting value before any
                                    // user change; the old value passed is maxWhole when
                                    // wholeValue equals minWhole and minWhole otherwise, so it
                                    // always differs from wholeValue.
                                    coerceRanges.onValueChange(
                                            numberPicker2, wholeValue == minWhole ? maxWhole : minWhole, wholeValue);
                                    // The fractional listener is registered before either picker
                                    // gets its starting value.
                                    numberPicker.setOnValueChangedListener(new FractionValueChangeListener(holder));
                                    numberPicker2.setValue(wholeValue);
                                    // Each fractional step is half a unit: 4.5 leaves 0.5, which
                                    // times 2 rounds to 1.
                                    numberPicker.setValue(ViewFinder.roundDoubleToInt((magnitude - ((double) wholeValue)) * steps));
                                    Strings strings = Strings.instance;
                                    double wholeNumber = numberPicker2.getValue();
                                    // The spoken total is the fraction times 0.5 plus the whole
                                    // part, so 1 and 4 read as 4.5.
                                    linearLayout.setContentDescription(Strings.formatString("MAGNITUDE_CONTAINER_CONTENT_DESCRIPTION", new Pair[]{new Pair<>("VALUE", String.valueOf(numberPicker.getValue() * 0.5d + wholeNumber))}));
                                    frameLayout2.setContentDescription(Strings.formatString("MAGNITUDE_WHOLE_NUMBER_CONTAINER_CONTENT_DESCRIPTION", new Pair[]{new Pair<>("VALUE", String.valueOf(numberPicker2.getValue()))}));
                                    frameLayout.setContentDescription(Strings.formatString("MAGNITUDE_DECIMAL_NUMBER_CONTAINER_CONTENT_DESCRIPTION", new Pair[]{new Pair<>("VALUE", String.valueOf(numberPicker.getValue() * 0.5d))}));
                                    // Both pickers are passed to disableNumberPickerInput only
                                    // after their values are set.
                                    AlertUiUtilsKt.disableNumberPickerInput(numberPicker2);
                                    AlertUiUtilsKt.disableNumberPickerInput(numberPicker);
                                    BaseActivity activity = this.host.getActivity();
                                    // With no activity the dialog is not shown and the click
                                    // returns without error; the inflated views are dropped.
                                    if (activity != null) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        String title = Strings.getString("LOCATION_ALERT_SETTINGS_MAGNITUDE_LABEL_TITLE");
                                        LayoutInflater inflater = this.host.getLayoutInflater();
                                        Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
                                        AlertUiUtilsKt.setDialogTitle(builder, title, inflater);
                                        builder.setView(rootLayout);
                                        // PositiveClick receives both the host and the holder with
                                        // the pickers.
                                        builder.setPositiveButton(Strings.getString("LOCATION_SETTINGS_CHANGE_NAME_POSITIVE"), new PositiveClick(0, this.host, holder));
                                        builder.setNegativeButton(Strings.getString("LOCATION_SETTINGS_CHANGE_NAME_NEGATIVE"), new NegativeClick(0));
                                        builder.show();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
                String resourceName = dialogView.getResources().getResourceName(missingId);
                // Reached only when a lookup returned null; the missing id's name comes from the
                // dialog's resources.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                ActivityLauncher launcher = this.host.launcher;
                Intent intent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                AlertState alertState = this.host.alert;
                if (alertState == null) {
                    // The fragment's alert must be initialized before this branch runs; otherwise
                    // this throws the uninitialized-property exception, and the throw null after
                    // it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("alert");
                    throw null;
                }
                int category = alertState.getCategory();
                // A category missing from channelVersions uses version 0.
                Object orDefault = NotificationChannels.channelVersions.getOrDefault(category, 0);
                Intrinsics.checkNotNullExpressionValue(orDefault, "getOrDefault(...)");
                // buildChannelId gets the category, its version and the strings "alert_" and "_";
                // the resulting id and this app's package select the channel to show.
                intent.putExtra("android.provider.extra.CHANNEL_ID", FileNameUtils.buildChannelId(category, ((Number) orDefault).intValue(), "alert_", "_"));
                Context context = this.host.getActivity();
                // If the fragment is detached, the package extra is null.
                intent.putExtra("android.provider.extra.APP_PACKAGE", context != null ? context.getPackageName() : null);
                launcher.launch(intent);
                return;
            }
        }
    }

}
