package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A point tapped in a hazard hunt picture (kind 1: a room of EarthquakeFact4Fragment): the point's
 * hazard counts as found, the point shows its viewed layer and the count is updated. Kind 0: an
 * alert category row's toggle, passed on to the AlertCategoryAdapter's onToggle with the row.
 */
public final class FacilityClickHandler implements Function1<Object, Unit> {
    public final EarthquakeFact4Fragment fragment;
    public final int index;
    public final int kind;

    public final AlertCategoryAdapter adapter;

    public FacilityClickHandler(EarthquakeFact4Fragment fragment, int index, int kind) {
        this.fragment = fragment;
        this.adapter = null;
        this.index = index;
        this.kind = kind;
    }

    public FacilityClickHandler(AlertCategoryAdapter adapter, int index, int kind) {
        this.fragment = null;
        this.adapter = adapter;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object position) {
        if (kind == 0) {
            adapter.onToggle.invoke(index, position);
            return Unit.INSTANCE;
        }
        int point = (Integer) position;
        HousePicture room = HouseHazards.houses.get(this.index);
        HousePictureItem item = room.items.get(point);
        if (!item.isAlreadyViewed) {
            item.isAlreadyViewed = true;
            if (item.firstDrawable != null) {
                item.firstDrawable.setAlpha(0);
            }
            if (item.secondDrawable != null) {
                item.secondDrawable.setAlpha(255);
            }
            room.hazards.set(point, Hazard.withCompleted(room.hazards.get(point), true));
            EarthquakeFact4Binding binding = this.fragment.binding;
            if (binding != null) {
                binding.room.invalidate();
                binding.room.populateItemViews();
            }
            this.fragment.updateHazardCount(this.index);
        }
        return Unit.INSTANCE;
    }
}
