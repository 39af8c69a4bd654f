package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** Numbered dialog button listener that runs its action; kind 2 is the confirm button. */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ActionDialogClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.action.invoke();
    }
}
