package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * A location card: subclasses inflate their layout and hand over its icon, name and alert chip
 * views; bind fills them from a LocationItem.
 */
public abstract class BaseLocationCardView extends MaterialCardView {
    public String title;

    public BaseLocationCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract ImageView getIconView();

    public abstract TextView getTitleView();

    public abstract FlexboxLayout getAlertChipFlexBox();

    /** Applies the card's title attribute, when the layout sets one. */
    public void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BaseLocationCardView, 0, 0);
        String value = a.getString(R.styleable.BaseLocationCardView_title);
        a.recycle();
        if (value != null) {
            title = value;
            getTitleView().setText(value);
        }
    }

    /** Shows the location's name and icon, and one chip per alert for it. */
    public void bind(LocationItem data) {
        MonitoredLocation location = data.location;
        getTitleView().setText(LocationManager.getLocationName(getContext(), location));
        getIconView().setImageResource(LocationManager.getLocationIcon(location));
        FlexboxLayout chips = getAlertChipFlexBox();
        chips.removeAllViews();
        for (AlertCardViewData alert : data.alerts) {
            TextView chip = new TextView(getContext());
            chip.setText(alert.getAlertName());
            chips.addView(chip);
        }
        chips.setVisibility(data.alerts.isEmpty() ? GONE : VISIBLE);
    }
}
