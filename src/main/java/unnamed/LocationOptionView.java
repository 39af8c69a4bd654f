/*
 * A self-inflating row: the constructor inflates view_location_option into this layout and caches
 * its three children. bind fills the icon and name from a LocationItem, and setSelected drives the
 * tick separately, so callers set the selection after each bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.manager.LocationManager;

/** One row of the service location picker: the location's icon and name, ticked when selected. */
public final class LocationOptionView extends LinearLayout {
    public final ImageView icon;
    public final TextView name;
    public final ImageView checkedIndicator;

    public LocationOptionView(Context context) {
        super(context);
        // With attachToRoot set to true, the inflated children are added to this layout, so the
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.view_location_option, this, true);
        icon = findViewById(R.id.location_icon);
        name = findViewById(R.id.location_name);
        checkedIndicator = findViewById(R.id.image_checked_indicator);
    }

    public final void bind(LocationItem item) {
        icon.setImageResource(LocationManager.getLocationIcon(item.location));
        name.setText(LocationManager.getLocationName(getContext(), item.location));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A null drawable clears the tick, and the super call keeps the view's own selected state
        // in step.
        checkedIndicator.setImageDrawable(selected ? getContext().getDrawable(R.drawable.ic_tick_in_green_circle) : null);
    }

    /** A tap on the row selects it. */
    public final void setOnSelectClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
