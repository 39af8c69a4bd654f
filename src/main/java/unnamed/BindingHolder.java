/*
 * Stores the views of several small layouts in one class, with a field group per layout plus
 * positional fields for layouts read by index. Constructors are told apart by parameter count and
 * types, and the seven-argument one then uses kind to choose which group receives its five views.
 * Only root is final.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * The view binding shared by several small layouts. Each constructor (and, for the seven-argument
 * one, each kind) fills the fields its layout's users read and leaves the others null.
 */
public final class BindingHolder {
    /**
     * The one field that every constructor sets.
     */
    public final View root;
    // Positional views: map info (kind 0), collapsible link (kind 10), spotlight card (kind 12);
    // kind 3 (beta testing thank-you) counts from firstView.
    public View firstView;
    public View secondView;
    public View thirdView;
    public View fourthView;
    public View fifthView;
    public View sixthView;
    // Article detail screen
    public View errorView;
    public View loadingView;
    public View cardView;
    public View toolbar;
    public View webView;
    // Magnitude picker dialog
    public View fractionContainer;
    public View fractionPicker;
    public View numberPickerContainer;
    public View unitContainer;
    public View unitPicker;
    // Prepare learn tab
    public View pager;
    public View list;
    public View content;
    public View title;
    /**
     * Typed Object, like binding and banner, so a value that is not a View can be stored.
     */
    public Object loading;
    public Object binding;
    // Service location picker (kind 4)
    public Object banner;
    public View contentView;
    public View recyclerView;
    public View refreshLayout;
    public View swipeRequestLayout;
    public View closeButton;
    // Checklist task row (kind 13) and flood story step (kind 5)
    public View tagContainer;
    public View checkBox;
    public View tagIcon;
    public View tagText;
    public View titleText;
    public View sideImage;
    public View nextButton;
    public View overlayImage;
    public View bodyText;
    // Facilities screen
    public View tabContainer;

    /**
     * Fills only the second and third positions; firstView and later positions stay null.
     */
    public BindingHolder(View root, View secondView, View thirdView, int kind) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public BindingHolder(View root, View errorView, View loadingView, View cardView, View toolbar, View webView) {
        this.root = root;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.cardView = cardView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /**
     * The views arrive with their concrete types but are stored as View, so readers must cast back
     * to use NumberPicker methods.
     */
    public BindingHolder(LinearLayout root, FrameLayout fractionContainer, NumberPicker fractionPicker,
                         LinearLayout numberPickerContainer, FrameLayout unitContainer, NumberPicker unitPicker) {
        this.root = root;
        this.fractionContainer = fractionContainer;
        this.fractionPicker = fractionPicker;
        this.numberPickerContainer = numberPickerContainer;
        this.unitContainer = unitContainer;
        this.unitPicker = unitPicker;
    }

    /**
     * loading is kept under both loading and binding, and learnProgress is stored as title.
     */
    public BindingHolder(View root, View pager, View list, View content, Object loading, View hazardsHeader,
                         View learnProgress, View storiesHeader) {
        this.root = root;
        this.pager = pager;
        this.list = list;
        this.content = content;
        this.loading = loading;
        this.binding = loading;
        this.title = learnProgress;
    }

    /**
     * Five values follow root, and kind picks their fields. For example, kind 13 puts a in
     * tagContainer and e in titleText, while kind 4 puts b in both contentView and recyclerView.
     * Any kind not listed stores a through e as secondView through sixthView.
     */
    public BindingHolder(View root, Object a, View b, View c, View d, View e, int kind) {
        this.root = root;
        switch (kind) {
            case 3:
                // Only kind 3 fills firstView, so its views sit one position lower than in the
                // default branch.
                this.firstView = (View) a;
                this.secondView = b;
                this.thirdView = c;
                this.fourthView = d;
                this.fifthView = e;
                break;
            case 4:
                // banner stays an Object, so kind 4 is the only branch where a need not be a View.
                this.banner = a;
                this.contentView = b;
                this.recyclerView = b;
                this.refreshLayout = c;
                this.swipeRequestLayout = c;
                this.closeButton = d;
                this.thirdView = e;
                break;
            case 5:
                // a is cast to View here and in the later branches, so passing a value that is not
                // a View with these kinds throws ClassCastException.
                this.sideImage = (View) a;
                this.nextButton = b;
                this.overlayImage = c;
                this.bodyText = d;
                this.titleText = e;
                break;
            case 13:
                this.tagContainer = (View) a;
                this.checkBox = b;
                this.tagIcon = c;
                this.tagText = d;
                this.titleText = e;
                break;
            case 12:
                this.contentView = (View) a;
                // falls through: the card's views are also kept by position
            default:
                this.secondView = (View) a;
                this.thirdView = b;
                this.fourthView = c;
                this.fifthView = d;
                this.sixthView = e;
                break;
        }
    }

    /** Binds layout_toolbar (title and language button). */
    public static LayoutToolbarBinding bindToolbar(View view) {
        // Returns a LayoutToolbarBinding, not a BindingHolder, by delegating to
        // LayoutToolbarBinding.bind.
        return LayoutToolbarBinding.bind(view);
    }
}
