/*
 * Holds fixed references to a module card's root and its child views, so callers read them as
 * fields instead of looking each one up.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** The views of a module card (view_module_card). */
public final class ViewModuleCardBinding {
    public final MaterialCardView root;
    /**
     * Typed as a plain View, so any kind of view can serve as the card's touch area.
     */
    public final View clickTarget;
    /**
     * A nested binding for the completion display, not a single view.
     */
    public final ModuleCompleteBinding moduleCompleteDisplay;
    public final AppCompatImageView moduleImage;
    public final TextView moduleTitle;
    public final TextView recyclerViewLabel;
    public final RecyclerView relevantHazardsRecyclerView;

    /**
     * Stores each argument as given, with no null checks.
     */
    public ViewModuleCardBinding(MaterialCardView root, View clickTarget, ModuleCompleteBinding moduleCompleteDisplay, AppCompatImageView moduleImage, TextView moduleTitle, TextView recyclerViewLabel, RecyclerView relevantHazardsRecyclerView) {
        this.root = root;
        this.clickTarget = clickTarget;
        this.moduleCompleteDisplay = moduleCompleteDisplay;
        this.moduleImage = moduleImage;
        this.moduleTitle = moduleTitle;
        this.recyclerViewLabel = recyclerViewLabel;
        this.relevantHazardsRecyclerView = relevantHazardsRecyclerView;
    }
}
