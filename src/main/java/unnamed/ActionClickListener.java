package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Buttons of the facility sheet; kind 0 closes the sheet, kind 1 opens the dialer with the
 * contact number shown on the sheet.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final EocFacilityDetailFragment fragment;
    public final int kind;

    public ActionClickListener(EocFacilityDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.dismiss();
            return;
        }
        String number = Strings.get("SERVICES_DETAIL_CONTACT_NUMBER");
        view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
