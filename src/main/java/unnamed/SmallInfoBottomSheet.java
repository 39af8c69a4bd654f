/*
 * A bottom sheet in the white, small-cornered theme whose two text fields are filled from the
 * fragment arguments under the keys title and body.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.BottomSheetFragment;

/** A small sheet showing the "title" and "body" texts of its arguments. */
public final class SmallInfoBottomSheet extends BottomSheetFragment {
    public SmallInfoBottomSheet() {
        super(BottomSheetFragment.Theme.SMALL_CORNERS_WHITE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_small_info, container, false);
        Bundle arguments = getArguments();
        // Without arguments, both views keep whatever text the inflated layout gives them.
        if (arguments != null) {
            ((TextView) view.findViewById(R.id.small_info_title)).setText(arguments.getString("title"));
            ((TextView) view.findViewById(R.id.small_info_body)).setText(arguments.getString("body"));
        }
        return view;
    }
}
