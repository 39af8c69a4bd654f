package unnamed;

import android.content.DialogInterface;

/** Numbered dialog button listener; kind 5 is the cancel button, which only closes the dialog. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
