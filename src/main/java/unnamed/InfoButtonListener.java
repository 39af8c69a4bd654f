package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Click listener of list rows' buttons; kind 0: the checklist tip's dismiss button runs its action. */
public final class InfoButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public InfoButtonListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Function0) target).invoke();
    }
}
