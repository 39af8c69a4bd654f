/*
 * One RecyclerView list adapter serves three unrelated lists: help-centre article sections and
 * search results, checklist tasks, or location entries. The constructor that runs picks which one.
 * That constructor fixes adapterType and the diff callback, and stores three callbacks in untyped
 * fields whose meaning depends on the type. getItemViewType, onCreateViewHolder and
 * onBindViewHolder each switch on adapterType first and cast those fields and the list items to
 * match. A view type number flows from getItemViewType to onCreateViewHolder, which inflates and
 * checks the layout for it; onBindViewHolder then fills the holder from the item and wires its
 * clicks back to the stored callbacks. The entry list is filled through setItems, which turns raw
 * items into rows with the stored functions before submitting them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.activities.TaskSelectionListener;
import com.garmerex.arc.hzd.activities.TipDismissAction;
import com.garmerex.arc.hzd.fragments.PlacesSearchItem;
import com.garmerex.arc.hzd.lib.adapters.ChecklistTaskViewTypes;
import com.garmerex.arc.hzd.lib.views.locationcard.LiveLocationCardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.MatchResult;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;

/**
 * List adapter whose view types and bindings depend on the constructor used: help-centre
 * articles, checklist tasks or location entries.
 */
public final class MixedItemAdapter extends ListAdapter {
    /**
     * Diff callback that the article constructor passes to the super constructor.
     */
    public static final DiffItemCallback DEFAULT_ITEM_DIFF = new DiffItemCallback(3);
    /**
     * Diff callback that the checklist constructor passes to the super constructor.
     */
    public static final DiffItemCallback ITEM_DIFF = new DiffItemCallback(4);
    /** 0 = articles, 1 = checklist tasks, 2 = location entries. */
    public final int adapterType;
    /**
     * First of three callback slots whose real type depends on adapterType: the article click
     * listener (0), the item-click dispatcher (1) or the function that builds ordinary rows (2).
     * Every read casts the slot back to that type, so it must only be read in the branch for the
     * matching adapter type.
     */
    public final Object primaryCallback;
    /**
     * Second slot: the section load-more factory (0), the checked-change listener (1) or the
     * function that builds place rows (2).
     */
    public final Object secondaryCallback;
    /**
     * Third slot: the search load-more callback (0), the info-button action (1) or the
     * ActionInvoker (2).
     */
    public final Object tertiaryCallback;

    /**
     * Checklist constructor: type 1, compared with ITEM_DIFF. Rows are TaskItem values, and each
     * one's kind ordinal is its view type.
     */
    public MixedItemAdapter(CallbackDispatcher2 onItemClicked, TaskSelectionListener onItemCheckedChanged, TipDismissAction onInfoClicked) {
        super(ITEM_DIFF);
        adapterType = 1;
        this.primaryCallback = onItemClicked;
        this.secondaryCallback = onItemCheckedChanged;
        this.tertiaryCallback = onInfoClicked;
    }

    /**
     * Returns the number that onCreateViewHolder and the bind code rely on. For articles it is
     * fixed per item class, from 0 for a category row to 4 for a category placeholder. For the
     * checklist it is the ordinal of the task's kind enum, so reordering that enum renumbers the
     * rows. For entries it is the value each ListEntry carries.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (adapterType) {
            case 0:
                ListItem item = (ListItem) getItem(position);
                if (item instanceof CategoryRow) {
                    return 0;
                }
                else if (item instanceof ArticlesInSectionItem) {
                    return 1;
                }
                else if (item instanceof ArticleSearchResultItem) {
                    return 2;
                }
                else if (item instanceof PlaceholderItem) {
                    return 3;
                }
                else if (item instanceof CategoryPlaceholderItem) {
                    return 4;
                }
                else {
                    // Reached only when a ListItem class not listed above is submitted; Kotlin's
                    // exhaustive-when error is thrown.
                    throw new NoWhenBranchMatchedException();
                }
            case 1:
                return ((TaskItem) getItem(position)).kind.ordinal();
            default:
                // Entry rows choose their own view type number; it must be one that the default
                // branch of onCreateViewHolder knows, or the row gets an empty View.
                return ((ListEntry) getItem(position)).viewType;
        }
    }

    /**
     * Fills a holder that was created for the same view type. Each direct holder cast assumes
     * onCreateViewHolder built the class that matches the item, which holds while both switches
     * agree with getItemViewType. The three slots are read once here and cast only inside the
     * branch for the current adapter type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object obj = this.primaryCallback;
        Object obj2 = this.secondaryCallback;
        Object obj3 = this.tertiaryCallback;
        switch (adapterType) {
            case 0: {
                // In the article list the first slot is the article click listener, shared by
                // category rows, section cards and search results.
                OnArticleClickListener onArticleClicked = (OnArticleClickListener) obj;
                ListItem listItem = (ListItem) getItem(position);
                if (listItem instanceof CategoryRow) {
                    CategoryRow categoryRow = (CategoryRow) listItem;
                    ItemState itemState = (ItemState) holder;
                    ArticleState articlesInSection = categoryRow.articlesInSection;
                    DualPurposeFactory onLoadMoreArticlesClicked = (DualPurposeFactory) obj2;
                    LayoutBindings layoutBindings = itemState.binding;
                    TextView textView = (TextView) layoutBindings.fourthView;
                    // The bind code reads the nested article list from rootView and the section
                    // heading from fourthView.
                    RecyclerView recyclerView = (RecyclerView) layoutBindings.rootView;
                    // The heading shows the title and the total count; for example, a section
                    // "Billing" with 12 articles reads "Billing (12)".
                    String string = articlesInSection.getSection().getTitle() + " (" + articlesInSection.getArticleCount() + ")";
                    // A section id of -1 hides the heading; any other id shows it.
                    textView.setVisibility(articlesInSection.getSection().getId() != -1L ? View.VISIBLE : View.GONE);
                    ((TextView) layoutBindings.fourthView).setText(string);
                    ((LinearLayout) layoutBindings.secondView).getContext();
                    // A fresh layout manager and ItemListAdapter are set on every bind, so a
                    // recycled row never keeps the previous section's articles.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    recyclerView.setAdapter(new ItemListAdapter(articlesInSection.getArticles(), onArticleClicked));
                    TextView textView2 = (TextView) layoutBindings.thirdView;
                    // The show-all link appears only when fewer articles are displayed than exist:
                    // 3 of 12 shown makes it visible, 12 of 12 makes it gone.
                    textView2.setVisibility(articlesInSection.getDisplayedCount() < articlesInSection.getArticleCount() ? View.VISIBLE : View.GONE);
                    Pair[] pairs = new Pair[1];
                    pairs[0] = new Pair<>("COUNT", String.valueOf(articlesInSection.getArticleCount()));
                    // The COUNT placeholder in the localized button text is filled with the total
                    // number of articles, not the number displayed.
                    String f = Strings.getFormatted("ZENDESK_SHOW_ALL_ARTICLES_BUTTON", pairs);
                    textView2.setText(f);
                    // ORs paint flag 8 into the current flags, so flags that are already set stay
                    // set.
                    textView2.setPaintFlags(textView2.getPaintFlags() | 8);
                    // A click hands the section state and this holder to the load-more factory
                    // from the second slot.
                    textView2.setOnClickListener(new ClickActionListener(onLoadMoreArticlesClicked, articlesInSection, itemState, 2));
                    ViewCompat.setAccessibilityDelegate(textView2, new ClickEffect(null));
                }
                else if (listItem instanceof ArticlesInSectionItem) {
                    ((ArticleCardViewHolder) holder).bind(((ArticlesInSectionItem) listItem).articlesInSection, onArticleClicked);
                }
                else if (listItem instanceof ArticleSearchResultItem) {
                    LinearViewHolder viewHolder = (LinearViewHolder) holder;
                    ArticleSearchResultItem articleSearchResultItem = (ArticleSearchResultItem) listItem;
                    // The total result count for the query, which decides whether the show-all
                    // footer appears on the last row.
                    int i = articleSearchResultItem.count;
                    String str = articleSearchResultItem.query;
                    Article articleData = articleSearchResultItem.searchResult;
                    // In the search-result case the third slot is the callback that loads more
                    // search results.
                    ArticlesItemCallback onLoadMoreSearchArticlesClicked = (ArticlesItemCallback) obj3;
                    LayoutBindings layoutBindings2 = viewHolder.binding;
                    String s = articleData.getTitle();
                    LinearLayout linearLayout = (LinearLayout) layoutBindings2.secondView;
                    int color = linearLayout.getContext().getColor(R.color.neutral600);
                    int color2 = linearLayout.getContext().getColor(R.color.secondary100);
                    // Highlights every occurrence of each word of the query in the title
                    SpannableString string2 = new SpannableString(s);
                    // A blank query leaves the title unstyled.
                    if (!StringsKt.isBlank(str)) {
                        // Locale.ROOT lowercases the title and the query the same way under any
                        // device locale. Indexes found in lowerTitle are then applied to the
                        // original title in string2.
                        Locale locale = Locale.ROOT;
                        String lowerTitle = s.toLowerCase(locale);
                        String lowerQuery = str.toLowerCase(locale);
                        // Splitting on runs of whitespace can yield empty strings; for example, "
                        // pass reset" splits into "", "pass" and "reset".
                        Iterable words = new Regex("\\s+").split(lowerQuery, 0);
                        ArrayList<String> queryWords = new ArrayList<>();
                        for (Object word : words) {
                            // Blank words are dropped. An empty word would be found at start on
                            // every pass, start would never move, and the loop below would not
                            // end.
                            if (!StringsKt.isBlank((String) word)) {
                                queryWords.add((String) word);
                            }
                        }
                        // Example: for the title "Reset password" and the query "pass reset",
                        // "pass" is found at 6 and styled over 6–10. The search resumes at 10 and
                        // finds nothing more. "reset" is then styled over 0–5.
                        for (String word : queryWords) {
                            int start = 0;
                            while (true) {
                                int index = StringsKt.indexOf(lowerTitle, word, start, false);
                                if (index == -1) {
                                    break;
                                }
                                // The search resumes just past each match, so matches never
                                // overlap: "aa" in "aaa" styles only 0–2.
                                start = word.length() + index;
                                // Each match gets three new span objects, because one span
                                // instance can cover only a single range in a Spannable.
                                string2.setSpan(new ForegroundColorSpan(color), index, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                string2.setSpan(new UnderlineSpan(), index, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                string2.setSpan(new BackgroundColorSpan(color2), index, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    // A null snippet is treated as empty, which gives an unstyled, empty body.
                    String s2 = articleData.getSnippet();
                    if (s2 == null) {
                        s2 = "";
                    }
                    int snippetColor = linearLayout.getContext().getColor(R.color.neutral600);
                    int snippetBackground = linearLayout.getContext().getColor(R.color.secondary100);
                    // The snippet is rendered from HTML, so the em tags are gone from
                    // spannableString, and positions must be found in the rendered text rather
                    // than in s2.
                    Spanned spanned = Html.fromHtml(s2, 0);
                    SpannableString spannableString = new SpannableString(spanned);
                    RegexOption option = RegexOption.IGNORE_CASE;
                    // Highlights the snippet text that is wrapped in <em> tags
                    Iterator iterator = new Regex("<em *>(.*?)</em *>").findAll(s2, 0).iterator();
                    while (iterator.hasNext()) {
                        String match = ((MatchResult) iterator.next()).getGroupValues().get(1);
                        // This search is case-sensitive and always starts at 0, so only the first
                        // occurrence is styled, and a word emphasised twice styles the same spot
                        // twice. Example: "Use <em>reset</em> to reset" renders as "Use reset to
                        // reset" and styles 4–9. Captured text that renders differently, such as
                        // text holding an entity, is not found and is skipped.
                        int index = StringsKt.indexOf(spannableString, match, 0, false);
                        if (index != -1) {
                            int end = match.length() + index;
                            spannableString.setSpan(new ForegroundColorSpan(snippetColor), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new UnderlineSpan(), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new BackgroundColorSpan(snippetBackground), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    String s3 = articleData.getSnippet();
                    // The snippet as plain text, without tags or spans, for the row's content
                    // description.
                    String sb = Html.fromHtml(s3 == null ? "" : s3, 0).toString();
                    ((TextView) layoutBindings2.fourthView).setText(string2);
                    TextView textView4 = (TextView) layoutBindings2.rootView;
                    textView4.setText(spannableString);
                    // A screen reader announces the whole row as the title, a period and the plain
                    // snippet.
                    linearLayout.setContentDescription(articleData.getTitle() + ". " + sb);
                    // A click anywhere on the row reports this result's article to the first slot.
                    linearLayout.setOnClickListener(v -> onArticleClicked.invoke(articleData));
                    TextView textView5 = (TextView) layoutBindings2.thirdView;
                    RecyclerView.Adapter recyclerAdapter = viewHolder.getBindingAdapter();
                    // The footer shows only on the last row of its bound adapter, and only when
                    // more results exist than rows. Example: with 5 rows and a count of 12, the
                    // last row is at position 4, 4+1 equals 5 items and 5 < 12, so the footer is
                    // visible. With a count of 5 it stays gone. A holder with no bound adapter
                    // hides it.
                    textView5.setVisibility(recyclerAdapter != null && viewHolder.getBindingAdapterPosition() + 1 == recyclerAdapter.getItemCount() && viewHolder.getBindingAdapterPosition() + 1 < i ? View.VISIBLE : View.GONE);
                    Pair[] countPairs = new Pair[1];
                    countPairs[0] = new Pair<>("COUNT", String.valueOf(i));
                    String s4 = Strings.getFormatted("ZENDESK_SHOW_ALL_ARTICLES_BUTTON", countPairs);
                    textView5.setText(s4);
                    // The click calls the third slot with no arguments.
                    textView5.setOnClickListener(v -> onLoadMoreSearchArticlesClicked.invoke());
                }
                else if (!(listItem instanceof PlaceholderItem)) {
                    if (!(listItem instanceof CategoryPlaceholderItem)) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                return;
            }
            case 1: {
                // In the checklist the holder class, not the item, decides which fields of the
                // TaskItem are read.
                TaskItem item = (TaskItem) getItem(position);
                if (holder instanceof ChecklistTaskViewHolder) {
                    Tag task = item.target;
                    // A task row whose item has no target gets no binding.
                    if (task != null) {
                        ChecklistTaskViewHolder checklistTaskViewHolder = (ChecklistTaskViewHolder) holder;
                        CallbackDispatcher2 onItemClicked = (CallbackDispatcher2) obj;
                        TaskSelectionListener onItemCheckedChanged = (TaskSelectionListener) obj2;
                        BindingHolder bindingHolder = checklistTaskViewHolder.binding;
                        MaterialCheckBox materialCheckBox = (MaterialCheckBox) bindingHolder.checkBox;
                        View tagContainer = (LinearLayout) bindingHolder.tagContainer;
                        // The checked state is set before the click listener is attached. The
                        // listener receives both the checked-change callback and the task.
                        materialCheckBox.setChecked(task.getCompleted());
                        ((MaterialCheckBox) bindingHolder.checkBox).setOnClickListener(new ClickHandler(13, onItemCheckedChanged, task));
                        TextView textView8 = (TextView) bindingHolder.titleText;
                        // The task title goes through Strings.get, like the fixed string keys used
                        // below.
                        textView8.setText(Strings.get(task.getTitle()));
                        View root2 = (ConstraintLayout) bindingHolder.root;
                        // A row click goes to the first slot's dispatcher along with the task.
                        root2.setOnClickListener(new ClickHandler(14, onItemClicked, task));
                        String s7 = Strings.get("PREPARE_TASK_VIEW_ACCESSIBILITYHINT");
                        root2.setAccessibilityDelegate(new AccessibilityDelegateAdapter(s7));
                        // The tag container is shown or hidden on every bind, so a recycled holder
                        // never keeps a previous task's tag.
                        if (task.getCategory() != null) {
                            tagContainer.setVisibility(View.VISIBLE);
                            TextView textView9 = (TextView) bindingHolder.tagText;
                            Category2 x = task.getCategory();
                            String str3;
                            if (x != null) {
                                str3 = x.getName();
                            }
                            else {
                                str3 = null;
                            }
                            // A null category name falls back to an empty string before the
                            // lookup.
                            textView9.setText(Strings.get(str3 != null ? str3 : ""));
                            Context context2 = root2.getContext();
                            Category2 x2 = task.getCategory();
                            // The category's icon id is converted to a string and passed to
                            // MediaCache, which fills the tag icon.
                            MediaCache.showMedia(context2, String.valueOf(x2 != null ? Integer.valueOf(x2.getIconId()) : null), (ImageView) bindingHolder.tagIcon);
                        }
                        else {
                            tagContainer.setVisibility(View.GONE);
                        }
                    }
                }
                else if (holder instanceof HeaderViewHolder) {
                    HeaderViewHolder textItemHolder = (HeaderViewHolder) holder;
                    String str2 = item.text;
                    // Null header text becomes an empty string; the detail value is passed through
                    // unchanged.
                    textItemHolder.bind(str2 != null ? str2 : "", item.detail);
                }
                else if (holder instanceof EmptyTaskViewHolder) {
                    TextView prepareTaskEmptyTaskTitle = ((EmptyTaskViewHolder) holder).binding.title;
                    // Empty-state rows carry no item data; only the fixed message is set.
                    prepareTaskEmptyTaskTitle.setText(Strings.get("PREPARE_PLAN_EMPTY_TASK"));
                }
                else if (holder instanceof InfoViewHolder) {
                    InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
                    TipDismissAction onInfoClicked = (TipDismissAction) obj3;
                    LayoutBinding2 layoutBinding2 = infoViewHolder.binding;
                    TextView textView7 = layoutBinding2.label;
                    textView7.setText(Strings.get("PREPARE_PLAN_TASK_INFO_TITLE"));
                    MaterialButton materialButton = layoutBinding2.button;
                    materialButton.setText(Strings.get("PREPARE_PLAN_TASK_INFO_BUTTON_TITLE"));
                    // The info button routes its clicks to the third slot.
                    materialButton.setOnClickListener(new InfoButtonListener(0, onInfoClicked));
                    String dismissButtonMessage = Strings.get("IM_SAFE_ALERT_DISMISS_BUTTON");
                    // The button's accessibility description uses the dismiss-button string, not
                    // the button's visible title.
                    materialButton.setAccessibilityDelegate(new AccessibilityDelegateAdapter(dismissButtonMessage));
                }
                return;
            }
            default: {
                // In the entry list, each branch checks the holder or view type and skips binding
                // when it doesn't match, instead of casting directly as the other two lists do.
                View view2 = holder.itemView;
                ListEntry listEntry = (ListEntry) getItem(position);
                if (listEntry instanceof HeaderEntry) {
                    HeaderViewHolder itemViewHolder2 = holder instanceof HeaderViewHolder ? (HeaderViewHolder) holder : null;
                    if (itemViewHolder2 != null) {
                        HeaderEntry headerEntry = (HeaderEntry) listEntry;
                        // Entry headers pass null as the detail value.
                        itemViewHolder2.bind(headerEntry.text, null);
                    }
                }
                else if (listEntry instanceof TextEntry) {
                    TitleViewHolder titleViewHolder;
                    if (holder instanceof TitleViewHolder) {
                        titleViewHolder = (TitleViewHolder) holder;
                    }
                    else {
                        titleViewHolder = null;
                    }
                    if (titleViewHolder != null) {
                        titleViewHolder.textView.setText(((TextEntry) listEntry).text);
                    }
                }
                else if (!(listEntry instanceof StaticEntry)) {
                    if (listEntry instanceof ButtonEntry) {
                        ViewGroupBase viewGroup;
                        if (holder instanceof ViewGroupBase) {
                            viewGroup = (ViewGroupBase) holder;
                        }
                        else {
                            viewGroup = null;
                        }
                        if (viewGroup != null) {
                            ButtonEntry buttonEntry = (ButtonEntry) listEntry;
                            Resources resources = view2.getResources();
                            Resources.Theme theme = view2.getContext().getTheme();
                            Drawable drawable = resources.getDrawable(R.drawable.ic_plus_button, theme);
                            // Button rows show the plus icon; a click goes through
                            // ViewActionListener with this adapter and the entry.
                            viewGroup.bind(new ShareTargetItem(buttonEntry.text, null, drawable, buttonEntry.description, 16), new ViewActionListener(19, this, buttonEntry));
                        }
                    }
                    else if (listEntry instanceof LocationEntry) {
                        ViewGroupBase viewGroup;
                        if (holder instanceof ViewGroupBase) {
                            viewGroup = (ViewGroupBase) holder;
                        }
                        else {
                            viewGroup = null;
                        }
                        if (viewGroup != null) {
                            LocationEntry locationEntry = (LocationEntry) listEntry;
                            Resources resources = view2.getResources();
                            Resources.Theme theme = view2.getContext().getTheme();
                            Drawable drawable = resources.getDrawable(R.drawable.ic_location_duplicate_check, theme);
                            if (drawable != null) {
                                // 128 on Drawable's 0–255 alpha scale draws the duplicate-check
                                // icon at about half opacity.
                                drawable.setAlpha(128);
                            }
                            else {
                                drawable = null;
                            }
                            // A location row dispatches its clicks with the holder rather than the
                            // entry.
                            viewGroup.bind(new ShareTargetItem(locationEntry.text, null, drawable, locationEntry.description, 16), new ClickDispatcher(16, holder));
                        }
                    }
                    else if (listEntry instanceof LiveLocationEntry) {
                        LiveLocationCardView view;
                        if (view2 instanceof LiveLocationCardView) {
                            view = (LiveLocationCardView) view2;
                        }
                        else {
                            view = null;
                        }
                        if (view != null) {
                            LiveLocationEntry liveLocationEntry = (LiveLocationEntry) listEntry;
                            // The card is filled from the live-location value, and its monitor
                            // toggle is re-enabled on every bind.
                            view.showLiveLocation(null, liveLocationEntry.liveLocation);
                            ((LinearLayout) view.binding.monitorToggle.rootView).setEnabled(true);
                            // Toggle events go through CallbackDispatcher with this adapter and
                            // the entry.
                            view.setOnToggle(new CallbackDispatcher(17, this, liveLocationEntry));
                        }
                    }
                    else {
                        if (!(listEntry instanceof ActionEntry)) {
                            // Any ListEntry class not handled above throws.
                            throw new NoWhenBranchMatchedException();
                        }
                        TaskActionViewHolder taskActionViewHolder;
                        if (holder instanceof TaskActionViewHolder) {
                            taskActionViewHolder = (TaskActionViewHolder) holder;
                        }
                        else {
                            taskActionViewHolder = null;
                        }
                        if (taskActionViewHolder != null) {
                            ActionEntry actionEntry2 = (ActionEntry) listEntry;
                            // One listener is built per bind and attached only to the button; the
                            // label is not clickable.
                            ViewActionListener viewActionListener = new ViewActionListener(20, this, actionEntry2);
                            LayoutBinding2 layoutBinding = taskActionViewHolder.binding;
                            TextView textView10 = layoutBinding.label;
                            textView10.setText(actionEntry2.text);
                            MaterialButton materialButton2 = (MaterialButton) layoutBinding.button;
                            materialButton2.setText(actionEntry2.buttonText);
                            materialButton2.setOnClickListener(viewActionListener);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds the holder for a view type from getItemViewType. Each inflated layout is checked for
     * every required child. A missing child throws NullPointerException naming the resource of the
     * first missing id, so a layout that drops or renames a view fails here at creation rather
     * than later at bind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Default id to report for branches whose last lookup is the title view; earlier lookups
        // overwrite it before throwing.
        int missingId = R.id.title;
        switch (adapterType) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Records which child is missing. It starts as the load-more id, becomes
                // articles_rv when the list is absent, and becomes section_name once the first two
                // views are found.
                int missingViewId = R.id.load_more_articles_cta;
                if (viewType == 0) {
                    View view = inflater.inflate(R.layout.view_categorized_articles_in_section, parent, false);
                    RecyclerView articlesView = (RecyclerView) ViewFinder.findChild(R.id.articles_rv, view);
                    if (articlesView != null) {
                        TextView loadMoreView = (TextView) ViewFinder.findChild(R.id.load_more_articles_cta, view);
                        if (loadMoreView != null) {
                            missingViewId = R.id.section_name;
                            TextView sectionNameView = (TextView) ViewFinder.findChild(R.id.section_name, view);
                            if (sectionNameView != null) {
                                LinearLayout layout = (LinearLayout) view;
                                LayoutBindings bindings = new LayoutBindings(layout, (Object) articlesView, (View) loadMoreView, (View) sectionNameView, 14);
                                return new ItemState(bindings);
                            }
                        }
                    }
                    else {
                        missingViewId = R.id.articles_rv;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
                }
                RecyclerView.ViewHolder viewHolder;
                // Type 1 is the section card. Types 3 and 4 are skeleton layouts with no children
                // to check. Any other unknown number gets an empty View.
                if (viewType != 1) {
                    if (viewType == 2) {
                        View view = inflater.inflate(R.layout.view_article_search, parent, false);
                        TextView loadMoreView = (TextView) ViewFinder.findChild(R.id.load_more_articles_cta, view);
                        if (loadMoreView != null) {
                            TextView snippetView = (TextView) ViewFinder.findChild(R.id.snippet, view);
                            if (snippetView != null) {
                                TextView titleView = (TextView) ViewFinder.findChild(R.id.title, view);
                                if (titleView != null) {
                                    LinearLayout layout = (LinearLayout) view;
                                    LayoutBindings bindings = new LayoutBindings(layout, loadMoreView, snippetView, titleView, 13);
                                    return new LinearViewHolder(bindings);
                                }
                            }
                            else {
                                missingId = R.id.snippet;
                            }
                        }
                        else {
                            missingId = R.id.load_more_articles_cta;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    }
                    if (viewType != 3) {
                        if (viewType != 4) {
                            Context context = parent.getContext();
                            View view = new View(context);
                            viewHolder = new ItemViewHolder(view);
                        }
                        else {
                            View view = inflater.inflate(R.layout.view_categorized_articles_in_section_skeleton, parent, false);
                            if (view == null) {
                                throw new NullPointerException("rootView");
                            }
                            LinearLayout layout = (LinearLayout) view;
                            viewHolder = new PlaceholderViewHolder(layout);
                        }
                    }
                    else {
                        View view = inflater.inflate(R.layout.view_article_skeleton, parent, false);
                        if (view == null) {
                            throw new NullPointerException("rootView");
                        }
                        MaterialCardView cardView = (MaterialCardView) view;
                        viewHolder = new PlaceholderViewHolder(cardView);
                    }
                }
                else {
                    // Section cards use ArticleCardViewHolder in its SECTION style.
                    LayoutBinding inflate3 = LayoutBinding.inflate(inflater, parent);
                    ArticleCardViewHolder.Style style = ArticleCardViewHolder.Style.SECTION;
                    viewHolder = new ArticleCardViewHolder(inflate3, style);
                }
                return viewHolder;
            }
            case 1: {
                ChecklistTaskViewTypes types = ChecklistTaskViewTypes.INFO;
                RecyclerView.ViewHolder viewHolder;
                // Checklist view types are task-kind ordinals: 1 is the header, 2 the task row, 3
                // the empty state and 0 the info card. Any other value falls through to an
                // ItemViewHolder built on the parent.
                if (viewType == 1) {
                    viewHolder = new HeaderViewHolder(parent);
                }
                else {
                    // Starts as the title id so that the final lookup reports the right id. Each
                    // earlier step first sets checkedId to the id it is about to look up, then
                    // copies it here on failure.
                    int missingViewId = R.id.text_task_title;
                    if (viewType == 2) {
                        View view = FileNameUtils.inflate(parent, R.layout.view_task_checkbox_list_item, parent, false);
                        ConstraintLayout layout = (ConstraintLayout) view;
                        int checkedId = R.id.container_task_tag;
                        LinearLayout tagContainer = (LinearLayout) ViewFinder.findChild(R.id.container_task_tag, view);
                        if (tagContainer != null) {
                            checkedId = R.id.icon_check;
                            MaterialCheckBox checkBox = (MaterialCheckBox) ViewFinder.findChild(R.id.icon_check, view);
                            if (checkBox != null) {
                                checkedId = R.id.icon_chevron;
                                // The chevron must exist, but it is not kept in the binding.
                                if ((ImageView) ViewFinder.findChild(R.id.icon_chevron, view) != null) {
                                    checkedId = R.id.icon_task_tag;
                                    ImageView tagIcon = (ImageView) ViewFinder.findChild(R.id.icon_task_tag, view);
                                    if (tagIcon != null) {
                                        checkedId = R.id.text_task_tag;
                                        TextView tagText = (TextView) ViewFinder.findChild(R.id.text_task_tag, view);
                                        if (tagText != null) {
                                            TextView titleText = (TextView) ViewFinder.findChild(R.id.text_task_title, view);
                                            if (titleText != null) {
                                                BindingHolder bindingHolder = new BindingHolder(layout, tagContainer, checkBox, tagIcon, tagText, titleText, 13);
                                                return new ChecklistTaskViewHolder(bindingHolder);
                                            }
                                        }
                                        else {
                                            missingViewId = checkedId;
                                        }
                                    }
                                    else {
                                        missingViewId = checkedId;
                                    }
                                }
                                else {
                                    missingViewId = checkedId;
                                }
                            }
                            else {
                                missingViewId = checkedId;
                            }
                        }
                        else {
                            missingViewId = checkedId;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
                    }
                    if (viewType == 3) {
                        View view = FileNameUtils.inflate(parent, R.layout.view_task_empty_list_item, parent, false);
                        ConstraintLayout layout = (ConstraintLayout) view;
                        TextView titleView = (TextView) ViewFinder.findChild(R.id.text_task_title, view);
                        if (titleView == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_task_title)));
                        }
                        EnhancedStepViewHolder emptyBinding = new EnhancedStepViewHolder(layout, null, null, titleView, 0);
                        viewHolder = new EmptyTaskViewHolder(emptyBinding);
                    }
                    else {
                        if (viewType == 0) {
                            View inflate2 = FileNameUtils.inflate(parent, R.layout.view_info_list_item, parent, false);
                            MaterialButton materialButton = (MaterialButton) ViewFinder.findChild(R.id.button, inflate2);
                            if (materialButton != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                                // The icon must exist, but only the button and the title go into
                                // the binding.
                                if ((ImageView) ViewFinder.findChild(R.id.icon, inflate2) != null) {
                                    TextView textView = (TextView) ViewFinder.findChild(R.id.title, inflate2);
                                    if (textView != null) {
                                        LayoutBinding2 layoutBinding2 = new LayoutBinding2(constraintLayout, materialButton, textView, 1);
                                        return new InfoViewHolder(layoutBinding2);
                                    }
                                }
                                else {
                                    missingId = R.id.icon;
                                }
                            }
                            else {
                                missingId = R.id.button;
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
                        }
                        viewHolder = new ItemViewHolder(parent);
                    }
                }
                return viewHolder;
            }
            // Entry view types: 0 header, 1 action row, 2 live-location card built in code, 3
            // skeleton, 4 and 5 card rows that break out to the final return, 6 title, and
            // anything else an empty View.
            default: {
                ViewGroupBase viewGroupBase;
                switch (viewType) {
                    case 0:
                        return new HeaderViewHolder(parent);
                    case 1:
                        return new TaskActionViewHolder(parent);
                    case 2: {
                        Context context = parent.getContext();
                        LiveLocationCardView view = new LiveLocationCardView(context, null);
                        // -1 and -2 are the LayoutParams match-parent width and wrap-content
                        // height. They are needed because the card is created in code rather than
                        // inflated into the parent.
                        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                        view.setRadius(view.getResources().getDimension(R.dimen.radius_400));
                        return new ItemViewHolder(view);
                    }
                    case 3:
                        return new SkeletonViewHolder(parent);
                    case 4: {
                        viewGroupBase = new ViewGroupBase(parent);
                        MaterialCardView rowCardView = viewGroupBase.card;
                        // A type 4 card is rounded, with a neutral100 background and the default
                        // card elevation.
                        rowCardView.setRadius(rowCardView.getResources().getDimension(R.dimen.radius_400));
                        rowCardView.setCardBackgroundColor(rowCardView.getResources().getColor(R.color.neutral100, rowCardView.getContext().getTheme()));
                        rowCardView.setCardElevation(rowCardView.getResources().getDimension(R.dimen.cardview_default_elevation));
                        break;
                    }
                    case 5: {
                        viewGroupBase = new ViewGroupBase(parent);
                        CardContainer cardContainer = viewGroupBase.binding;
                        MaterialCardView rowCardView2 = viewGroupBase.card;
                        rowCardView2.setRadius(rowCardView2.getResources().getDimension(R.dimen.radius_400));
                        rowCardView2.setCardBackgroundColor(rowCardView2.getResources().getColor(R.color.neutral100, rowCardView2.getContext().getTheme()));
                        // A type 5 card has the same shape and colour but no elevation, 60%
                        // opacity and a lighter neutral400 subtitle.
                        rowCardView2.setCardElevation(0.0f);
                        rowCardView2.setAlpha(0.6f);
                        TextView descriptionView = cardContainer.subtitle;
                        descriptionView.setTextColor(descriptionView.getResources().getColor(R.color.neutral400, descriptionView.getContext().getTheme()));
                        break;
                    }
                    case 6:
                        return new TitleViewHolder(parent);
                    default: {
                        Context context = parent.getContext();
                        View view = new View(context);
                        // Unknown entry types get a bare View, so nothing is drawn for them.
                        return new ItemViewHolder(view);
                    }
                }
                return viewGroupBase;
            }
        }
    }

    /**
     * Article constructor: type 0 with DEFAULT_ITEM_DIFF. The slots hold the article click
     * listener, the section load-more factory and the search load-more callback.
     */
    public MixedItemAdapter(OnArticleClickListener onArticleClicked, DualPurposeFactory onLoadMoreArticlesClicked, ArticlesItemCallback onLoadMoreSearchArticlesClicked) {
        super(DEFAULT_ITEM_DIFF);
        adapterType = 0;
        this.primaryCallback = onArticleClicked;
        this.secondaryCallback = onLoadMoreArticlesClicked;
        this.tertiaryCallback = onLoadMoreSearchArticlesClicked;
    }

    /** The entry adapter's rows (adapter type 2). */
    public final List getItems() {
        // Returns the list last submitted, made of the rows that setItems built rather than the
        // raw items.
        return getCurrentList();
    }

    /**
     * Shows the entry adapter's items (type 2), each as the row its item function builds: a place
     * through the second with the place's pick action, any other item through the first (the
     * live-location card, whose toggle goes to the third callback).
     */
    public final void setItems(List items) {
        // Casting both slots to Function2 works only on an adapter built with the entry
        // constructor.
        ArrayList<Object> rows = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof PlacesSearchItem) {
                // Place items pass their own pick action as the second argument.
                rows.add(((Function2) secondaryCallback).invoke(item, ((PlacesSearchItem) item).getOnPicked()));
            }
            else {
                // All other items get a callback that does nothing.
                rows.add(((Function2) primaryCallback).invoke(item, (Function1) any -> Unit.INSTANCE));
            }
        }
        // ListAdapter compares the new rows with the current ones using DiffItemCallback.DEFAULT
        // and updates only the rows that changed.
        submitList(rows);
    }

    /**
     * Entry constructor: type 2 with DiffItemCallback.DEFAULT. The slots hold the two row-building
     * functions and the ActionInvoker. The type parameters only tie each function's item type to
     * the type its callback takes.
     */
    public <A, B> MixedItemAdapter(Function2<A, Function1<A, Unit>, ListEntry> primary, Function2<B, Function1<B, Unit>, ListEntry> secondary, ActionInvoker tertiary) {
        super(DiffItemCallback.DEFAULT);
        adapterType = 2;
        this.primaryCallback = primary;
        this.secondaryCallback = secondary;
        this.tertiaryCallback = tertiary;
    }
}
