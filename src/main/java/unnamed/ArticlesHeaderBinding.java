/*
 * Gathers the views of three unrelated layouts into one class, a welcome screen, a task screen and
 * a search toolbar. The two public constructors receive views that are already found, while bind
 * looks each toolbar view up by id under the given root. Only root is final and every other field
 * is public and mutable, so callers must read only the group for the layout they bound.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The view binding shared by the welcome screen, the task screen and the search toolbar: each
 * fills the views of its own layout and leaves the others null.
 */
public final class ArticlesHeaderBinding {
    public final View root;
    // Welcome screen
    public View content;
    public LayoutBindings firstCard;
    public LayoutBindings secondCard;
    public TextView secondaryLink;
    public TextView body;
    public TextView title;
    public TextView primaryLink;
    // Task screen
    public LinearLayout bottomContainer;
    public MaterialButton buttonComplete;
    public FrameLayout closeContainer;
    public RecyclerView recyclerview;
    public TextView textToolbarTitle;
    public LinearLayout toolbar;
    public ShapeableImageView toolbarLeftButton;
    // Search toolbar
    public View backButton;
    public SearchView searchView;
    public View searchBox;
    public View searchContainer;
    public View headerTitle;
    public View searchIcon;
    public TextView titleView;
    public View actionButton;
    public View actionIcon;
    public View headerCard;

    /**
     * Welcome-screen constructor: accessibilityLink becomes secondaryLink, header becomes title
     * and privacyPolicyLink becomes primaryLink, so callers read the links by role.
     */
    public ArticlesHeaderBinding(View root, View content, LayoutBindings firstCard, LayoutBindings secondCard,
                                 TextView accessibilityLink, TextView body, TextView header, TextView privacyPolicyLink) {
        this.root = root;
        this.content = content;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.secondaryLink = accessibilityLink;
        this.body = body;
        this.title = header;
        this.primaryLink = privacyPolicyLink;
    }

    /**
     * Task-screen constructor; root is the layout's outer LinearLayout.
     */
    public ArticlesHeaderBinding(LinearLayout root, LinearLayout bottomContainer, MaterialButton buttonComplete,
                                 FrameLayout closeContainer, RecyclerView recyclerview, TextView textToolbarTitle,
                                 LinearLayout toolbar, ShapeableImageView toolbarLeftButton) {
        this.root = root;
        this.bottomContainer = bottomContainer;
        this.buttonComplete = buttonComplete;
        this.closeContainer = closeContainer;
        this.recyclerview = recyclerview;
        this.textToolbarTitle = textToolbarTitle;
        this.toolbar = toolbar;
        this.toolbarLeftButton = toolbarLeftButton;
    }

    /**
     * Called only from bind, which fills the toolbar fields after construction.
     */
    private ArticlesHeaderBinding(View root) {
        this.root = root;
    }

    /**
     * Binds a search toolbar (layout with back_button, header_title, search_icon, search_container,
     * search_view; the help-centre one also has action_button, action_icon, header_card and title).
     */
    public static ArticlesHeaderBinding bind(View toolbarView) {
        ArticlesHeaderBinding binding = new ArticlesHeaderBinding(toolbarView);
        // toolbar stays null when the root is not a LinearLayout, so a toolbar layout with some
        // other root view still binds.
        binding.toolbar = toolbarView instanceof LinearLayout ? (LinearLayout) toolbarView : null;
        binding.backButton = toolbarView.findViewById(R.id.back_button);
        binding.headerTitle = toolbarView.findViewById(R.id.header_title);
        binding.searchIcon = toolbarView.findViewById(R.id.search_icon);
        binding.searchContainer = toolbarView.findViewById(R.id.search_container);
        binding.searchView = toolbarView.findViewById(R.id.search_view);
        // searchBox and searchView are one view under two names.
        binding.searchBox = binding.searchView;
        // titleView is header_title cast to TextView; a null lookup stays null, but a view of
        // another type throws ClassCastException here.
        binding.titleView = (TextView) binding.headerTitle;
        // findViewById returns null for an id the layout lacks, so on a toolbar without
        // action_button, action_icon, header_card or title these fields stay null instead of
        // failing.
        binding.actionButton = toolbarView.findViewById(R.id.action_button);
        binding.actionIcon = toolbarView.findViewById(R.id.action_icon);
        binding.headerCard = toolbarView.findViewById(R.id.header_card);
        binding.title = toolbarView.findViewById(R.id.title);
        return binding;
    }
}
