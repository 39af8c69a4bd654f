package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * The facility sheet's two links, told apart by argument order: (facility, fragment) opens
 * directions to the facility, (fragment, facility) shares its name and address as text.
 */
public final class FacilityClickListener implements View.OnClickListener {
    public final EOCFacilitiesData facility;
    public final EocFacilityDetailFragment fragment;
    public final boolean share;

    public FacilityClickListener(EOCFacilitiesData facility, EocFacilityDetailFragment fragment) {
        this.facility = facility;
        this.fragment = fragment;
        this.share = false;
    }

    public FacilityClickListener(EocFacilityDetailFragment fragment, EOCFacilitiesData facility) {
        this.facility = facility;
        this.fragment = fragment;
        this.share = true;
    }

    @Override
    public final void onClick(View view) {
        if (share) {
            String message = Strings.get("SHELTER_DETAIL_SHAREMESSAGE") + "\n" + facility.getName() + ", " + facility.getDisplayAddress();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.setType("text/plain");
            view.getContext().startActivity(Intent.createChooser(sendIntent, null));
            Analytics.logEvent("shelter_share");
            return;
        }
        Position position = facility.getPosition();
        // Without a position a long toast explains that no directions can be given.
        if (position == null) {
            Toast.makeText(view.getContext(), Strings.get("SHELTER_DETAIL_DIRECTIONS_ERROR"), Toast.LENGTH_LONG).show();
            return;
        }
        // The destination goes in as "lat,lng".
        Uri uri = Uri.parse("https://maps.google.com/maps?daddr=" + position.getLatitude() + "," + position.getLongitude());
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Analytics.logEvent("shelter_get_directions");
    }
}
