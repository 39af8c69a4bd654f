/*
 * Works as a no-argument Kotlin function. Each call flips one expanded flag on the alert details
 * activity and redraws that section from the stored text. Any kind other than 0 takes the
 * description branch.
 */
package unnamed;

import com.garmerex.arc.hzd.activities.AlertDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Read more / less of the alert details: kind 0 the areas affected, 1 the description. */
public final class ExpandToggleCallback implements Function0 {
    public final int kind;
    public final AlertDetailsActivity activity;
    public final String text;

    public ExpandToggleCallback(int kind, AlertDetailsActivity activity, String text) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            // The flag is toggled before populateAreasAffected runs, so that call sees the new
            // value.
            this.activity.setAreasAffectedExpanded(!this.activity.getAreasAffectedExpanded());
            this.activity.populateAreasAffected(this.text);
        } else {
            this.activity.setDescriptionExpanded(!this.activity.getDescriptionExpanded());
            this.activity.populateDescription(this.text);
        }
        // Unit.INSTANCE is the empty result a Function0 caller expects.
        return Unit.INSTANCE;
    }
}
