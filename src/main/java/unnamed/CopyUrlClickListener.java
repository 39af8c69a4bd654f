/*
 * Puts one of three fixed service URLs on the system clipboard as plain text when a view is
 * clicked. The constructor fixes which URL to copy, through the index, and which activity supplies
 * the context used to reach the clipboard service. Nothing is shown to the user and no error is
 * raised when the clipboard cannot be obtained.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.garmerex.arc.hzd.activities.DevModeActivity;

/**
 * Copies one of the developer-mode service URLs to the clipboard.
 */
public final class CopyUrlClickListener implements View.OnClickListener {
    /**
     * Picks the URL: 0 copies the first, 1 the second, and any other value, including negatives,
     * copies the third.
     */
    public final int urlIndex;
    public final DevModeActivity activity;

    public CopyUrlClickListener(DevModeActivity activity, int urlIndex) {
        this.urlIndex = urlIndex;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int urlIndex = this.urlIndex;
        Context context = this.activity;
        switch (urlIndex) {
            case 0:
                {
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE; a null service means
                    // the click silently copies nothing.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                    // The clip label is left empty; only the URL text matters.
                    ClipData data = ClipData.newPlainText("", "https://alerts.service.example/");
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(data);
                    }
                    return;
                }
            case 1:
                {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                    ClipData data = ClipData.newPlainText("", "https://emergency.service.example/");
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(data);
                    }
                    return;
                }
            // Catches every index other than 0 and 1, so no click goes without a copy.
            default:
                {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
                    ClipData data = ClipData.newPlainText("", "https://maps.service.example/v2.0/");
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(data);
                    }
                    return;
                }
        }
    }
}
