/*
 * Holds the child views of several layouts in one class, with layoutIndex recording which layout
 * an instance was built from. The static methods either take an existing root view or inflate a
 * layout. They then look up each required child by id and throw if any is missing. The views they
 * find go to one of several constructors, whose parameter orders route them into rootView,
 * secondView, thirdView and fourthView. getRoot later reads layoutIndex to choose whether rootView
 * or secondView is the layout's root, and casts it to that layout's root type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.views.EmptyStateCardView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutBindings implements ViewRootHolder {

    /**
     * Decides how getRoot reads the view fields. For example, 11 means a MaterialCardView root
     * kept in rootView, and 4 means a LinearLayout root kept in secondView.
     */
    public final int layoutIndex;
    /**
     * The view fields are typed Object so that one class can carry layouts whose roots and
     * children have different types. Their meaning depends on layoutIndex and on which constructor
     * filled them.
     */
    public final Object rootView;
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;


    /**
     * Used when the static type of the first argument is only View. Overload resolution picks the
     * most specific constructor, so a FrameLayout subclass passed here goes to the FrameLayout
     * constructor instead.
     */
    public LayoutBindings(View rootView, Object view_secondView, Object view_thirdView,
                          Object view_fourthView, int layoutIndex) {
        this.layoutIndex = layoutIndex;
        this.rootView = rootView;
        this.secondView = view_secondView;
        this.thirdView = view_thirdView;
        this.fourthView = view_fourthView;
    }

    public static LayoutBindings bind(View rootView) {
        int id;
        // Before each lookup, id is set to the id about to be searched. A break therefore leaves
        // id holding the first view that was not found. If language_logo is missing, for example,
        // the exception names language_logo, and the later lookups are never made.
        missingId: {
            id = R.id.base_card_view;
            LinearLayout baseCardView = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.base_card_view, rootView);
            if (baseCardView == null) {
                break missingId;
            }

            // The chevron must exist for bind to succeed, but no field keeps a reference to it.
            id = R.id.chevron;
            ImageView chevron = (ImageView) ViewFinder.findViewByIdRecursive(R.id.chevron, rootView);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.language_logo;
            ImageView languageLogo = (ImageView) ViewFinder.findViewByIdRecursive(R.id.language_logo, rootView);
            if (languageLogo == null) {
                break missingId;
            }

            id = R.id.language_text;
            TextView languageText = (TextView) ViewFinder.findViewByIdRecursive(R.id.language_text, rootView);
            if (languageText == null) {
                break missingId;
            }

            // CardView extends FrameLayout, so this call resolves to the FrameLayout constructor.
            // That stores baseCardView in secondView, languageLogo in fourthView and languageText
            // in thirdView. Index 15 makes getRoot return rootView as a CardView.
            return new LayoutBindings((CardView) rootView, baseCardView, languageLogo, languageText, 15);
        }
        // getResourceName gives the full package:type/entry name, which makes the message readable
        // instead of a bare integer. It throws if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutBindings inflateNumberedItem(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params
        // without adding the view to it. The caller stays responsible for attaching it.
        View root = inflater.inflate(R.layout.numbered_item_view, parent, false);
        int id;
        missingId: {
            id = R.id.body;
            TextView body = (TextView) ViewFinder.findViewByIdRecursive(R.id.body, root);
            if (body == null) {
                break missingId;
            }

            id = R.id.number;
            TextView number = (TextView) ViewFinder.findViewByIdRecursive(R.id.number, root);
            if (number == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, root);
            if (title == null) {
                break missingId;
            }

            // The 4-argument constructor fixes the index at 11. It stores body in thirdView,
            // number in secondView and title in fourthView.
            return new LayoutBindings((MaterialCardView) root, body, number, title);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutBindings inflateAlertChip(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_alert_chip, parent, false);
        int id;
        missingId: {
            id = R.id.container_alert;
            LinearLayout containerAlert = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_alert, root);
            if (containerAlert == null) {
                break missingId;
            }

            id = R.id.image_hazard_icon;
            ImageView imageHazardIcon = (ImageView) ViewFinder.findViewByIdRecursive(R.id.image_hazard_icon, root);
            if (imageHazardIcon == null) {
                break missingId;
            }

            id = R.id.text_alert_name;
            TextView textAlertName = (TextView) ViewFinder.findViewByIdRecursive(R.id.text_alert_name, root);
            if (textAlertName == null) {
                break missingId;
            }

            // This resolves to the FrameLayout constructor: containerAlert goes to secondView,
            // imageHazardIcon to fourthView and textAlertName to thirdView.
            return new LayoutBindings((FrameLayout) root, containerAlert, imageHazardIcon, textAlertName, 12);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Each case casts to the root type of the layout its index stands for. An index with no
        // case falls to the default and is read as a LinearLayout in secondView. A field holding a
        // different type makes the cast throw ClassCastException.
        return switch (layoutIndex) {
            case 0 -> (ConstraintLayout) rootView;
            case 1 -> (View) rootView;
            case 2 -> (ConstraintLayout) rootView;
            case 3 -> (ConstraintLayout) rootView;
            case 4 -> (LinearLayout) secondView;
            case 5 -> (ConstraintLayout) rootView;
            case 6 -> (LinearLayout) secondView;
            case 7 -> (LinearLayout) secondView;
            case 8 -> (FrameLayout) rootView;
            case 9 -> (LinearLayout) secondView;
            case 10 -> (LinearLayout) secondView;
            case 11 -> (MaterialCardView) rootView;
            case 12 -> (FrameLayout) rootView;
            case 13 -> (LinearLayout) secondView;
            case 14 -> (LinearLayout) secondView;
            case 15 -> (CardView) rootView;
            case 16 -> (LinearLayout) secondView;
            default -> (LinearLayout) secondView;
        };
    }

    /**
     * The parameter order differs from the field order: the third argument goes to fourthView and
     * the fourth to thirdView.
     */
    public LayoutBindings(FrameLayout rootView, LinearLayout view_secondView, ImageView view_fourthView,
                          TextView view_thirdView, int layoutIndex) {
        this.layoutIndex = layoutIndex;
        this.rootView = rootView;
        this.secondView = view_secondView;
        this.fourthView = view_fourthView;
        this.thirdView = view_thirdView;
    }

    /**
     * The order here keeps a LinearLayout first, stored in secondView, and the View in second
     * position as rootView.
     */
    public LayoutBindings(LinearLayout view_secondView, View rootView, View view_fourthView,
                          TextView view_thirdView, int layoutIndex) {
        this.layoutIndex = layoutIndex;
        this.secondView = view_secondView;
        this.rootView = rootView;
        this.fourthView = view_fourthView;
        this.thirdView = view_thirdView;
    }

    public LayoutBindings(LinearLayout view_secondView, TextView view_thirdView, View rootView,
                          TextView view_fourthView, int layoutIndex) {
        this.layoutIndex = layoutIndex;
        this.secondView = view_secondView;
        this.thirdView = view_thirdView;
        this.rootView = rootView;
        this.fourthView = view_fourthView;
    }

    /**
     * The second parameter is Object, so any value, including null, can become rootView. getRoot
     * only reads it for indices whose case uses rootView.
     */
    public LayoutBindings(LinearLayout view_secondView, Object rootView, View view_thirdView,
                          View view_fourthView, int layoutIndex) {
        this.layoutIndex = layoutIndex;
        this.secondView = view_secondView;
        this.rootView = rootView;
        this.thirdView = view_thirdView;
        this.fourthView = view_fourthView;
    }

    public LayoutBindings(MaterialCardView rootView, TextView view_thirdView, TextView view_secondView,
                          TextView view_fourthView) {
        this.layoutIndex = 11;
        this.rootView = rootView;
        this.thirdView = view_thirdView;
        this.secondView = view_secondView;
        this.fourthView = view_fourthView;
    }

    /**
     * The layout index is fixed at 8, so getRoot returns rootView as a FrameLayout. The
     * emptyStateView and recyclerView arguments are not kept in any field.
     */
    public LayoutBindings(FrameLayout rootView, TextView view_thirdView, NestedScrollView view_secondView,
                          EmptyStateCardView emptyStateView, ProgressBar view_fourthView,
                          RecyclerView recyclerView) {
        this.layoutIndex = 8;
        this.rootView = rootView;
        this.thirdView = view_thirdView;
        this.secondView = view_secondView;
        this.fourthView = view_fourthView;
    }
}
