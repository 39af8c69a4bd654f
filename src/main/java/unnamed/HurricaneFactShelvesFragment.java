/*
 * Runs one round of a hurricane shelves game inside an EnhancedFactHost fragment. Arguments from
 * buildArgs pick one list in ShelfItems.shelfItems and a title. onViewCreated binds every required
 * view into a HurricaneShelvesBinding, puts each ShelfItem whose slot is 0 to 5 into one of six
 * slot images, and wires the slot and button click handlers. It then shows either the next button
 * or, on the last list, a back-to-start button that also marks the game complete. The binding and
 * slot list live from onViewCreated until onDestroyView, and getShelfHeight and getShelfWidth read
 * their sizes from that binding.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * One instance shows one list of ShelfItems. Which list is used depends only on the "index"
 * argument.
 */
public final class HurricaneFactShelvesFragment extends EnhancedFactHost {
    /**
     * Set in onViewCreated from ShelfItems.shelfItems and null before that. Reading it while null
     * goes through the uninitialized-property check.
     */
    public List shelfItems;
    /**
     * Non-null only after onViewCreated has bound every required view, and cleared again in
     * onDestroyView.
     */
    public HurricaneShelvesBinding binding;

    /**
     * The six slot images in the order item_0 to item_5, so a ShelfItem.slot value from 0 to 5
     * indexes it directly. It is empty whenever no view exists.
     */
    public List shelfViews = EmptyList.INSTANCE;
    public int currentIndex = -1;

    public HurricaneFactShelvesFragment() {
        // The layout passed here must contain every id that onViewCreated requires, or binding
        // fails with a NullPointerException.
        super(R.layout.fragment_hurricane_fact3_shelves);
    }

    /** Arguments of one shelves game: which list of ShelfItems.shelfItems and its localised title. */
    public static Bundle buildArgs(int index, String title) {
        Bundle bundle = new Bundle();
        // onViewCreated uses this value directly as an index into ShelfItems.shelfItems, so it
        // must be between 0 and size minus 1. The value size minus 1 marks the last game.
        bundle.putInt("index", index);
        bundle.putString("title", title);
        return bundle;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding makes getShelfHeight and getShelfWidth return 0 once the view is
        // gone. Resetting shelfViews releases the six ImageViews.
        super.onDestroyView();
        this.binding = null;
        this.shelfViews = EmptyList.INSTANCE;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Records the "helpful_object" screen event every time the fragment pauses, not only when
        // it leaves.
        trackScreenEvent("helpful_object");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        String title;
        // A missing arguments bundle or missing key yields null, which is then replaced by an
        // empty string so that localize never receives null.
        if (arguments != null) {
            title = arguments.getString("title");
        } else {
            title = null;
        }

        if (title == null) {
            title = "";
        }

        Bundle indexArguments = getArguments();
        int shelfItemsIndex;
        // Without arguments the first list, index 0, is used. Bundle.getInt also gives 0 when the
        // key is absent.
        if (indexArguments != null) {
            shelfItemsIndex = indexArguments.getInt("index");
        } else {
            shelfItemsIndex = 0;
        }

        // get throws IndexOutOfBoundsException if the index is outside the list. The element is
        // cast to List without checking the types of its items.
        this.shelfItems = (List) ShelfItems.shelfItems.get(shelfItemsIndex);

        // Binds the layout; the id of the first missing required view is reported below.
        int missingId = R.id.bottom_shelf;
        // The checks run in a fixed order, and missingId is set just before each required lookup.
        // For example, if button_title is absent, missingId still holds R.id.button_title when
        // control falls through to the exception below.
        if ((ImageView) ViewFinder.findViewByIdRecursive(R.id.bottom_shelf, view) != null) {
            missingId = R.id.bottom_shelf_guide;
            if ((Guideline) ViewFinder.findViewByIdRecursive(R.id.bottom_shelf_guide, view) != null) {
                missingId = R.id.button_title;
                TextView buttonTitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.button_title, view);
                if (buttonTitle != null) {
                    missingId = R.id.container_result_text;
                    LinearLayout resultTextContainer = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container_result_text, view);
                    if (resultTextContainer != null) {
                        missingId = R.id.container_result_tick;
                        FrameLayout resultTickContainer = (FrameLayout) ViewFinder.findViewByIdRecursive(R.id.container_result_tick, view);
                        if (resultTickContainer != null) {
                            missingId = R.id.gotit_button;
                            Button gotItButton = (Button) ViewFinder.findViewByIdRecursive(R.id.gotit_button, view);
                            if (gotItButton != null) {
                                missingId = R.id.highlight_image;
                                ImageView highlightImage = (ImageView) ViewFinder.findViewByIdRecursive(R.id.highlight_image, view);
                                if (highlightImage != null) {
                                    missingId = R.id.item_0;
                                    ImageView item0 = (ImageView) ViewFinder.findViewByIdRecursive(R.id.item_0, view);
                                    if (item0 != null) {
                                        missingId = R.id.item_1;
                                        ImageView item1 = (ImageView) ViewFinder.findViewByIdRecursive(R.id.item_1, view);
                                        if (item1 != null) {
                                            missingId = R.id.item_2;
                                            ImageView item2 = (ImageView) ViewFinder.findViewByIdRecursive(R.id.item_2, view);
                                            if (item2 != null) {
                                                missingId = R.id.item_3;
                                                ImageView item3 = (ImageView) ViewFinder.findViewByIdRecursive(R.id.item_3, view);
                                                if (item3 != null) {
                                                    missingId = R.id.item_4;
                                                    ImageView item4 = (ImageView) ViewFinder.findViewByIdRecursive(R.id.item_4, view);
                                                    if (item4 != null) {
                                                        missingId = R.id.item_5;
                                                        ImageView item5 = (ImageView) ViewFinder.findViewByIdRecursive(R.id.item_5, view);
                                                        if (item5 != null) {
                                                            missingId = R.id.left_item_guide;
                                                            if ((Guideline) ViewFinder.findViewByIdRecursive(R.id.left_item_guide, view) != null) {
                                                                // These three lookups are not checked, so binding
                                                                // continues when they are absent. They are not
                                                                // passed to the binding.
                                                                Guideline middleItemGuide = (Guideline) ViewFinder.findViewByIdRecursive(R.id.middle_item_guide, view);
                                                                ImageView middleShelf = (ImageView) ViewFinder.findViewByIdRecursive(R.id.middle_shelf, view);
                                                                Guideline middleShelfGuide = (Guideline) ViewFinder.findViewByIdRecursive(R.id.middle_shelf_guide, view);
                                                                missingId = R.id.next_button;
                                                                AppCompatButton nextButton = (AppCompatButton) ViewFinder.findViewByIdRecursive(R.id.next_button, view);
                                                                if (nextButton != null) {
                                                                    missingId = R.id.result_background;
                                                                    ImageView resultBackground = (ImageView) ViewFinder.findViewByIdRecursive(R.id.result_background, view);
                                                                    if (resultBackground != null) {
                                                                        missingId = R.id.result_card_scroll_container;
                                                                        ScrollView resultScroll = (ScrollView) ViewFinder.findViewByIdRecursive(R.id.result_card_scroll_container, view);
                                                                        if (resultScroll != null) {
                                                                            missingId = R.id.result_cardview;
                                                                            MaterialCardView resultCard = (MaterialCardView) ViewFinder.findViewByIdRecursive(R.id.result_cardview, view);
                                                                            if (resultCard != null) {
                                                                                missingId = R.id.result_icon;
                                                                                LottieAnimationView resultIcon = (LottieAnimationView) ViewFinder.findViewByIdRecursive(R.id.result_icon, view);
                                                                                if (resultIcon != null) {
                                                                                    missingId = R.id.result_subtitle;
                                                                                    TextView resultSubtitle = (TextView) ViewFinder.findViewByIdRecursive(R.id.result_subtitle, view);
                                                                                    if (resultSubtitle != null) {
                                                                                        missingId = R.id.right_item_guide;
                                                                                        if ((Guideline) ViewFinder.findViewByIdRecursive(R.id.right_item_guide, view) != null) {
                                                                                            missingId = R.id.shelves_card;
                                                                                            View shelvesCard = ViewFinder.findViewByIdRecursive(R.id.shelves_card, view);
                                                                                            if (shelvesCard != null) {
                                                                                                missingId = R.id.shelves_container;
                                                                                                View shelvesContainer = ViewFinder.findViewByIdRecursive(R.id.shelves_container, view);
                                                                                                if (shelvesContainer != null) {
                                                                                                    missingId = R.id.start_button;
                                                                                                    LinearLayout startButton = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.start_button, view);
                                                                                                    if (startButton != null) {
                                                                                                        missingId = R.id.title;
                                                                                                        TextView titleView = (TextView) ViewFinder.findViewByIdRecursive(R.id.title, view);
                                                                                                        if (titleView != null) {
                                                                                                            missingId = R.id.top_guideline;
                                                                                                            if ((Guideline) ViewFinder.findViewByIdRecursive(R.id.top_guideline, view) != null) {
                                                                                                                missingId = R.id.top_shelf;
                                                                                                                if ((ImageView) ViewFinder.findViewByIdRecursive(R.id.top_shelf, view) != null) {
                                                                                                                    missingId = R.id.top_shelf_guide;
                                                                                                                    if ((Guideline) ViewFinder.findViewByIdRecursive(R.id.top_shelf_guide, view) != null) {
                                                                                                                        // The root view passed to onViewCreated must be a
                                                                                                                        // ConstraintLayout, or this cast throws
                                                                                                                        // ClassCastException.
                                                                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                        // The binding is built only after every required
                                                                                                                        // view has been found.
                                                                                                                        HurricaneShelvesBinding newBinding = new HurricaneShelvesBinding(
                                                                                                                                root, buttonTitle, resultTextContainer, resultTickContainer, gotItButton, highlightImage,
                                                                                                                                item0, item1, item2, item3, item4, item5, nextButton, resultBackground, resultScroll,
                                                                                                                                resultCard, resultIcon, resultSubtitle, shelvesCard, shelvesContainer, startButton, titleView
                                                                                                                        );
                                                                                                                        View startButtonView = startButton;
                                                                                                                        // The binding is stored before any handlers are
                                                                                                                        // attached, so getShelfHeight and getShelfWidth can
                                                                                                                        // use it from then on.
                                                                                                                        this.binding = newBinding;
                                                                                                                        Strings strings = Strings.INSTANCE;
                                                                                                                        titleView.setText(Strings.localize(title));
                                                                                                                        // The array order fixes the slot numbers: slot 0 is
                                                                                                                        // item_0 and slot 5 is item_5.
                                                                                                                        this.shelfViews = Arrays.asList(new ImageView[]{item0, item1, item2, item3, item4, item5});
                                                                                                                        gotItButton.setText(Strings.localize("ENHANCED_HURRICANE_3_3_GOT_IT"));
                                                                                                                        // The integer passed to ButtonClickHandler selects
                                                                                                                        // its behaviour. The values 0, 1 and 2 are used for
                                                                                                                        // the got-it, start and next buttons.
                                                                                                                        gotItButton.setOnClickListener(new ButtonClickHandler(this, 0));
                                                                                                                        Iterable items = this.shelfItems;
                                                                                                                        // shelfItems was assigned above, so this lateinit
                                                                                                                        // guard only fires if that assignment stored null.
                                                                                                                        if (items == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("shelfItems");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        int idx = 0;
                                                                                                                        // idx is the item's position in shelfItems, while
                                                                                                                        // its slot chooses the view. For example, the item
                                                                                                                        // at position 2 with slot 4 gives item_4 its image,
                                                                                                                        // the tag 2 and its localised name.
                                                                                                                        for (Object item : items) {
                                                                                                                            int nextIdx = idx + 1;
                                                                                                                            // The counter could only turn negative through int
                                                                                                                            // overflow, which this guard reports.
                                                                                                                            if (idx < 0) {
                                                                                                                                CollectionsKt.throwIndexOverflow();
                                                                                                                                throw null;
                                                                                                                            }
                                                                                                                            ShelfItem shelfItem = (ShelfItem) item;
                                                                                                                            List views = this.shelfViews;
                                                                                                                            int slot = shelfItem.slot;
                                                                                                                            // getOrNull returns null when the slot is outside 0
                                                                                                                            // to 5, so that item is quietly left off the
                                                                                                                            // shelves. The same check repeats for the tag and
                                                                                                                            // the description.
                                                                                                                            ImageView slotImage = (ImageView) CollectionsKt.getOrNull(views, slot);
                                                                                                                            if (slotImage != null) {
                                                                                                                                // imageRes is a drawable resource id, resolved
                                                                                                                                // through the root view's context.
                                                                                                                                slotImage.setImageDrawable(root.getContext().getDrawable(shelfItem.imageRes));
                                                                                                                            }

                                                                                                                            View taggedView = (ImageView) CollectionsKt.getOrNull(this.shelfViews, slot);
                                                                                                                            if (taggedView != null) {
                                                                                                                                // The tag stores the item's position in shelfItems,
                                                                                                                                // so a view can be mapped back to its ShelfItem.
                                                                                                                                taggedView.setTag(Integer.valueOf(idx));
                                                                                                                            }

                                                                                                                            View describedView = (ImageView) CollectionsKt.getOrNull(this.shelfViews, slot);
                                                                                                                            if (describedView != null) {
                                                                                                                                Strings itemStrings = Strings.INSTANCE;
                                                                                                                                // The content description is the localised item
                                                                                                                                // name, so accessibility services announce the item
                                                                                                                                // shown in the slot.
                                                                                                                                describedView.setContentDescription(Strings.localize(shelfItem.nameKey));
                                                                                                                            }
                                                                                                                            idx = nextIdx;
                                                                                                                        }

                                                                                                                        // This second pass covers all six slots, including
                                                                                                                        // those no item filled, and gives each a listener
                                                                                                                        // that carries the slot index.
                                                                                                                        Iterator viewIterator = this.shelfViews.iterator();
                                                                                                                        int viewIdx = 0;

                                                                                                                        while (viewIterator.hasNext()) {
                                                                                                                            Object next = viewIterator.next();
                                                                                                                            int nextViewIdx = viewIdx + 1;
                                                                                                                            if (viewIdx < 0) {
                                                                                                                                CollectionsKt.throwIndexOverflow();
                                                                                                                                throw null;
                                                                                                                            }

                                                                                                                            ImageView shelfView = (ImageView) next;
                                                                                                                            // The listener receives the slot index, not the item
                                                                                                                            // position that is kept in the tag.
                                                                                                                            shelfView.setOnClickListener(new ViewClickListener(this, viewIdx, 0));
                                                                                                                            // setOnClickListener makes a view clickable, so
                                                                                                                            // empty slots must be made unclickable after it is
                                                                                                                            // attached. Otherwise empty shelf spots would still
                                                                                                                            // react to taps.
                                                                                                                            if (shelfView.getDrawable() == null) {
                                                                                                                                shelfView.setClickable(false);
                                                                                                                            }

                                                                                                                            viewIdx = nextViewIdx;
                                                                                                                        }

                                                                                                                        // The last list shows the start button. For example,
                                                                                                                        // with three lists, index 2 takes this branch and
                                                                                                                        // indexes 0 and 1 show the next button.
                                                                                                                        if (shelfItemsIndex == ShelfItems.shelfItems.size() - 1) {
                                                                                                                            startButtonView.setVisibility(View.VISIBLE);
                                                                                                                            nextButton.setVisibility(View.GONE);
                                                                                                                            // buttonTitle is the label inside the start button
                                                                                                                            // layout.
                                                                                                                            TextView startLabel = (TextView) newBinding.buttonTitle;
                                                                                                                            Strings endStrings = Strings.INSTANCE;
                                                                                                                            startLabel.setText(Strings.localize("ENHANCED_BACK_TO_BEGINNING"));
                                                                                                                            startButtonView.setOnClickListener(new ButtonClickHandler(this, 1));
                                                                                                                            // The game is reported complete every time the last
                                                                                                                            // list's view is created, including when it is
                                                                                                                            // recreated.
                                                                                                                            this.completeGame("hurricane");
                                                                                                                        } else {
                                                                                                                            // Only one of the start and next buttons is ever
                                                                                                                            // visible.
                                                                                                                            startButtonView.setVisibility(View.GONE);
                                                                                                                            nextButton.setVisibility(View.VISIBLE);
                                                                                                                            Strings nextStrings = Strings.INSTANCE;
                                                                                                                            nextButton.setText(Strings.localize("GENERIC_NEXT_BUTTON"));
                                                                                                                            nextButton.setOnClickListener(new ButtonClickHandler(this, 2));
                                                                                                                        }

                                                                                                                        // Posted to run after this method returns, as a
                                                                                                                        // later message on the root view's queue.
                                                                                                                        // TaskRunnable receives the fragment and the new
                                                                                                                        // binding, and the value 15 selects its behaviour.
                                                                                                                        root.post(new TaskRunnable(15, this, newBinding));
                                                                                                                        return;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing. The message names the resource of the id
        // that failed the check.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns 0 before onViewCreated, after onDestroyView, or when shelfImage is null. Before the
     * first layout pass, getHeight itself is also 0.
     */
    public final int getShelfHeight() {
        HurricaneShelvesBinding holder = this.binding;
        if (holder != null) {
            View image = (ImageView) holder.shelfImage;
            if (image != null) {
                return image.getHeight();
            }
        }

        return 0;
    }

    /**
     * Follows the same null and zero rules as getShelfHeight, but reads the width.
     */
    public final int getShelfWidth() {
        HurricaneShelvesBinding holder = this.binding;
        if (holder != null) {
            View image = (ImageView) holder.shelfImage;
            if (image != null) {
                return image.getWidth();
            }
        }

        return 0;
    }
}
