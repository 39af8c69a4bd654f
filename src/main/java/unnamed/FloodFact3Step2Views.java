/*
 * Looks up each view of the item game page once from its inflated root, so the page's code can use
 * fields instead of repeating findViewById calls. Each field holds whatever the root returns for
 * its id. An id that is missing from the layout leaves its field null, the same as arrowImage.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

/** The views of the flood story's item game (fragment_flood_fact3_step2); arrowImage is optional. */
public final class FloodFact3Step2Views {
    public final ConstraintLayout root;
    public final ImageView floodImage;
    public final View labelView;
    public final ImageView arrowImage;
    public final TextView captionView;
    public final View footerView;
    public final View overlayImg;
    public final ConstraintLayout itemContainer;
    public final MaterialCardView itemCardView;
    public final TextView descriptionText;
    public final Button gotItButton;
    public final TextView title;
    public final AppCompatButton nextButton;

    /**
     * The root must already be inflated when this is called, because every field is read from it
     * right away and is never refreshed later.
     */
    public FloodFact3Step2Views(View root) {
        // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
        // throws ClassCastException before any field is set.
        this.root = (ConstraintLayout) root;
        floodImage = root.findViewById(R.id.flood_image);
        labelView = root.findViewById(R.id.label_view);
        arrowImage = null; // the game's layout has no arrow
        captionView = root.findViewById(R.id.caption_view);
        footerView = root.findViewById(R.id.footer_view);
        overlayImg = root.findViewById(R.id.overlay_img);
        itemContainer = root.findViewById(R.id.item_container);
        itemCardView = root.findViewById(R.id.item_card_view);
        descriptionText = root.findViewById(R.id.description_text);
        gotItButton = root.findViewById(R.id.got_it_button);
        title = root.findViewById(R.id.title);
        nextButton = root.findViewById(R.id.next_button);
    }
}
