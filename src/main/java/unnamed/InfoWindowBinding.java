/*
 * Holds the views of one inflated or bound layout in a root plus four generic slots. kind records
 * which layout the views came from. The static factories look up four required child views by id,
 * one after another. Each factory records the id it is about to search, so the first missing view
 * is named in the NullPointerException. Callers read the slots as Object and must cast them back
 * to the type their factory stored. getRoot casts root according to kind, so a kind paired with a
 * root of the wrong class fails with ClassCastException.
 */
package unnamed;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class InfoWindowBinding implements ViewBinding {
    @NonNull
    public final ViewGroup root;
    /**
     * Slot contents depend on kind: the speed card for kind 7, the subtitle for kind 6, the
     * primary edit text for kind 8, and the card for kinds 3 and 4.
     */
    @NonNull
    public final Object contentView;
    @NonNull
    public final Object secondaryView;
    @NonNull
    public final Object tertiaryView;
    @NonNull
    public final Object quaternaryView;

    // Selects which layout this binding wraps and so the type of the root view.
    public final int kind;

    /**
     * The caller chooses kind here and must pass a root whose class matches what getRoot casts to
     * for that kind.
     */
    public InfoWindowBinding(@NonNull ViewGroup rootView, @NonNull Object contentView, @NonNull Object secondaryView, @NonNull Object tertiaryView, @NonNull Object quaternaryView, int kind) {
        this.kind = kind;
        this.root = rootView;
        this.contentView = contentView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    @NonNull
    public static InfoWindowBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // view hierarchy itself.
        View keysetHandle = inflater.inflate(R.layout.view_map_info_window_hurricane, null, false);
        // i always holds the id being searched, so when a lookup fails it names the missing view.
        int i = R.id.card_speed;
        MaterialCardView cardSpeed = (MaterialCardView) ViewFinder.findViewByIdRecursive(R.id.card_speed, keysetHandle);
        if (cardSpeed != null) {
            i = R.id.text_marker_name;
            TextView textMarkerName = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_marker_name, keysetHandle);
            if (textMarkerName != null) {
                i = R.id.text_speed;
                TextView textSpeed = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_speed, keysetHandle);
                if (textSpeed != null) {
                    i = R.id.text_time;
                    TextView textTime = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_time, keysetHandle);
                    if (textTime != null) {
                        // All four views were found. The root is cast to LinearLayout, which
                        // matches kind 7 in getRoot.
                        return new InfoWindowBinding((LinearLayout) keysetHandle, cardSpeed, textMarkerName, textSpeed, textTime, 7);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:id/name form for the
        // exception message.
        String missingId = keysetHandle.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot()
    {
        // Kinds 0 to 10 each map to the root class of their layout, and any other kind is cast as
        // a MaterialCardView. Kinds 2, 6, 7 and 8 are LinearLayout roots, and kinds 3 and 4 are
        // ConstraintLayout roots.
        switch (kind) {
            case 0:
                return (ScrollView) root;
            case 1:
                return (MaterialCardView) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (CoordinatorLayout) root;
            case 6:
                return (LinearLayout) root;
            case 7:
                return (LinearLayout) root;
            case 8:
                return (LinearLayout) root;
            case 9:
                return (MaterialCardView) root;
            case 10:
                return (Toolbar) root;
            default:
                return (MaterialCardView) root;
        }
    }

    @NonNull
    public static InfoWindowBinding bindToggleItem(@NonNull View keysetHandle) {
        // Binds an already inflated toggle row and inflates nothing. Lookup order is subtitle,
        // switch_button, title, then toggle_icon.
        int i = R.id.subtitle;
        TextView subtitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.subtitle, keysetHandle);
        if (subtitle != null) {
            i = R.id.switch_button;
            MaterialSwitch switchButton = (MaterialSwitch) ViewFinder.findViewByIdRecursive(R.id.switch_button, keysetHandle);
            if (switchButton != null) {
                i = R.id.title;
                TextView title = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, keysetHandle);
                if (title != null) {
                    i = R.id.toggle_icon;
                    ImageView toggleIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.toggle_icon, keysetHandle);
                    if (toggleIcon != null) {
                        // All four views were found. The stored order is subtitle, switch, title,
                        // icon, under kind 6.
                        return new InfoWindowBinding((LinearLayout) keysetHandle, subtitle, switchButton, title, toggleIcon, 6);
                    }
                }
            }
        }
        String missingId = keysetHandle.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Fills the slots with the card, frame, radio group and nested binding, in that order, with a
     * ConstraintLayout root to match kind 4.
     */
    public InfoWindowBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton firstButton, @NonNull RadioButton secondButton, @NonNull MaterialCardView card, @NonNull FrameLayout frame, @NonNull RadioGroup radioGroup, @NonNull LayoutBinding binding) {
        this.kind = 4;
        this.root = rootView;
        this.contentView = card;
        this.secondaryView = frame;
        this.tertiaryView = radioGroup;
        this.quaternaryView = binding;
    }

    @NonNull
    public static InfoWindowBinding bindPlanItem(@NonNull View view) {
        // Lookup order is primary edit text, secondary edit text, footer, then header, and id
        // tracks the current one for the error message.
        int id = R.id.plan_item_edittext;
        EditText contentView = (EditText) ViewFinder.findViewByIdRecursive(R.id.plan_item_edittext, view);
        if (contentView != null) {
            id = R.id.plan_item_edittext_secondary;
            EditText secondaryView = (EditText) ViewFinder.findViewByIdRecursive(R.id.plan_item_edittext_secondary, view);
            if (secondaryView != null) {
                id = R.id.plan_item_footer;
                TextView tertiaryView = (TextView) ViewFinder.findViewByIdRecursive(R.id.plan_item_footer, view);
                if (tertiaryView != null) {
                    id = R.id.plan_item_header;
                    TextView quaternaryView = (TextView) ViewFinder.findViewByIdRecursive(R.id.plan_item_header, view);
                    if (quaternaryView != null) {
                        // All four views were found. The stored order is primary edit text,
                        // secondary edit text, footer, header, under kind 8.
                        return new InfoWindowBinding((LinearLayout) view, contentView, secondaryView, tertiaryView, quaternaryView, 8);
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Fills the slots with the card, the button, the plain View and the last LinearLayout, with a
     * ConstraintLayout root to match kind 3.
     */
    public InfoWindowBinding(@NonNull ConstraintLayout rootView, TextView textView, MaterialCardView contentView, LinearLayout firstLayout, AppCompatButton secondaryView, View tertiaryView, LinearLayout secondLayout, LinearLayout quaternaryView) {
        this.kind = 3;
        this.root = rootView;
        this.contentView = contentView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }
}
