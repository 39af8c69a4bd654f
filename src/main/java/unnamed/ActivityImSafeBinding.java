/*
 * Holds the views of four different layouts in one class. Each constructor stores one layout's
 * views and leaves the fields of the other three layouts null. Only root is final and set by every
 * constructor, so callers must read only the fields of the layout they built with. Some fields are
 * aliases that hold the same view under two or three names.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.lib.views.EmptyStateCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The view binding shared by the I'm-safe screen, the checklist screen, the help-centre articles
 * screen and the location permission sheet: each constructor fills the views of its own layout.
 */
public final class ActivityImSafeBinding {
    /**
     * Set by every constructor; its concrete type depends on the layout: ConstraintLayout,
     * LinearLayout or CoordinatorLayout.
     */
    public final View root;
    // I'm-safe screen
    public View rootView;
    public View layout;
    public View appContainer;
    public TextView includeLocationLabel;
    public View includeLocationToggle;
    public View checkBox;
    public View safeCheckBox;
    public View locationToggleContainer;
    public View messageEditText;
    public TextView messageHeader;
    public View shareLocationHeader;
    public View toolbar;
    // Checklist screen
    public View closeContainer;
    public ImageView imageHeading;
    public RecyclerView recyclerView;
    public TextView completedText;
    public TextView remainingText;
    public TextView titleText;
    public View toolbarLeftButton;
    // Help-centre articles screen
    public View emptyState;
    public View errorView;
    public View scrollView;
    public TextView searchSubtitle;
    public TextView searchTitle;
    public View searchTitleContainer;
    public View emptyLayout;
    public RecyclerView sectionsRv;
    /**
     * A nested binding rather than a single view, set only by the articles constructor and null
     * for the other layouts.
     */
    public ArticlesHeaderBinding header;
    // Location permission sheet
    public View actionButton;
    public TextView bodyText;
    public TextView headerText;
    public View locationImage;
    public View navigateBack;
    public View skipButton;
    public View stepsContainer;
    public View subTitle;

    public ActivityImSafeBinding(ConstraintLayout root, RecyclerView appContainer, TextView includeLocationLabel,
                                 CheckBox includeLocationToggle, RelativeLayout locationToggleContainer,
                                 EditText messageEditText, TextView messageHeader, TextView shareLocationHeader,
                                 Toolbar toolbar) {
        this.root = root;
        this.rootView = root;
        this.layout = root;
        this.appContainer = appContainer;
        this.includeLocationLabel = includeLocationLabel;
        this.includeLocationToggle = includeLocationToggle;
        this.checkBox = includeLocationToggle;
        this.safeCheckBox = includeLocationToggle;
        this.locationToggleContainer = locationToggleContainer;
        this.messageEditText = messageEditText;
        this.messageHeader = messageHeader;
        this.shareLocationHeader = shareLocationHeader;
        this.toolbar = toolbar;
    }

    public ActivityImSafeBinding(LinearLayout root, FrameLayout closeContainer, ImageView imageHeading,
                                 RecyclerView recyclerView, TextView completedText, TextView remainingText,
                                 TextView titleText, ConstraintLayout toolbar, ShapeableImageView toolbarLeftButton) {
        this.root = root;
        this.closeContainer = closeContainer;
        this.imageHeading = imageHeading;
        this.recyclerView = recyclerView;
        this.completedText = completedText;
        this.remainingText = remainingText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.toolbarLeftButton = toolbarLeftButton;
    }

    /**
     * For the help-centre articles screen, emptyLayout aliases searchTitleContainer. emptyState
     * and errorView are two separate EmptyStateCardView arguments, and header is stored as passed.
     */
    public ActivityImSafeBinding(ConstraintLayout root, EmptyStateCardView emptyState, EmptyStateCardView errorView,
                                 NestedScrollView scrollView, TextView searchSubtitle, TextView searchTitle,
                                 LinearLayout searchTitleContainer, RecyclerView sectionsRv, ArticlesHeaderBinding header) {
        this.root = root;
        this.emptyState = emptyState;
        this.errorView = errorView;
        this.scrollView = scrollView;
        this.searchSubtitle = searchSubtitle;
        this.searchTitle = searchTitle;
        this.searchTitleContainer = searchTitleContainer;
        this.emptyLayout = searchTitleContainer;
        this.sectionsRv = sectionsRv;
        this.header = header;
    }

    /**
     * For the location permission sheet, navigateBack accepts any View, while actionButton and
     * skipButton must be Buttons. The fields of the other three layouts stay null.
     */
    public ActivityImSafeBinding(CoordinatorLayout root, Button actionButton, TextView bodyText, TextView headerText,
                                 ImageView locationImage, View navigateBack, Button skipButton,
                                 LinearLayout stepsContainer, TextView subTitle) {
        this.root = root;
        this.actionButton = actionButton;
        this.bodyText = bodyText;
        this.headerText = headerText;
        this.locationImage = locationImage;
        this.navigateBack = navigateBack;
        this.skipButton = skipButton;
        this.stepsContainer = stepsContainer;
        this.subTitle = subTitle;
    }
}
