package unnamed;

import android.content.DialogInterface;

/**
 * Negative button of the app's confirmation dialogs (kind 0 the magnitude picker, kind 1 the
 * notification prompt): it only closes the dialog.
 */
public final class NegativeClick implements DialogInterface.OnClickListener {
    public final int kind;

    public NegativeClick(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
