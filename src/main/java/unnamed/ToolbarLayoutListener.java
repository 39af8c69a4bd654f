/*
 * Keeps a view model's content height in step with layout changes on the maps and shelters screen.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.garmerex.arc.hzd.fragments.MapsAndSheltersFragment;

public final class ToolbarLayoutListener implements View.OnLayoutChangeListener {
    public final InfoWindowBinding binding;
    public final MapsAndSheltersFragment fragment;

    public ToolbarLayoutListener(InfoWindowBinding infoWindowBinding, MapsAndSheltersFragment mapsAndSheltersFragment) {
        this.binding = infoWindowBinding;
        this.fragment = mapsAndSheltersFragment;
    }

    /**
     * The fifth argument is the changed view's new bottom. Content height is that minus the
     * toolbar's bottom: a bottom of 1800 with a toolbar ending at 200 gives 1600.
     */
    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        ((com.garmerex.arc.hzd.viewmodels.MapsAndSheltersViewModel) this.fragment.viewModel.getValue()).contentHeight.setValue(i4 - ((Toolbar) ((LayoutBinding) this.binding.quaternaryView).rootGroup).getBottom());
    }
}
