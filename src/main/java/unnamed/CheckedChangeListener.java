package unnamed;

import android.widget.CompoundButton;

import com.garmerex.arc.hzd.activities.ImSafeActivity;

/** The include-location checkbox of the I'm safe screen (kind 1): keeps its description current. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ImSafeActivity activity;
    public final int kind;

    public CheckedChangeListener(ImSafeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.activity.updateCheckboxDescription();
    }
}
