package unnamed;

import android.view.View;

/**
 * The app notice sheet's buttons: kind 0 is the close button and kind 1 the done button; both
 * dismiss the sheet.
 */
public final class AppNoticeClickListener implements View.OnClickListener {
    public final AppNoticeBottomSheet sheet;
    public final int kind;

    public AppNoticeClickListener(AppNoticeBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                this.sheet.dismiss();
                break;
        }
    }
}
