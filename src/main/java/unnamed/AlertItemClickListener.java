/*
 * Handles a tap on an item in an alert list by passing the dialog and the tapped position to the
 * params' click listener, then closing the dialog unless keepDialogOpen is set.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final DialogHolder dialogHolder;

    public AlertItemClickListener(AlertParams params, DialogHolder dialogHolder) {
        this.params = params;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        AlertParams params = this.params;
        DialogInterface.OnClickListener listener = params.listener;
        DialogHolder dialogHolder = this.dialogHolder;
        listener.onClick(dialogHolder.dialog, i);
        // The listener runs before the dismiss, so it still sees an open dialog.
        if (params.keepDialogOpen) {
            return;
        }
        dialogHolder.dialog.dismiss();
    }
}
