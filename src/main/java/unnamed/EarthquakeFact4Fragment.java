/*
 * Shows one house picture from HouseHazards.houses, chosen by the "index" in the "prevFactArgs"
 * argument bundle, so the user can find its hazards. onViewCreated looks up and checks the views,
 * stores them in the binding, wires the room's point clicks and fills in the hazard count. In
 * portrait it also shows a mini phone view with a draggable divider that moveDivider keeps within
 * margins. updateHazardCount counts completed hazards, and once a room is done it marks that room
 * in the overview house (entry 0) and either reveals the parent's button or advances. The binding
 * is null before the view exists and after onDestroyView, so each method checks it before use.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.enhancedContent.EnhancedFactFragment;
import com.garmerex.arc.hzd.fragments.enhancedContent.earthquakeEnhanced.storyTwo.TouchablePictureView;
import com.google.android.material.card.MaterialCardView;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class EarthquakeFact4Fragment extends EnhancedFactHost {
    /**
     * Null outside the view's lifetime; moveDivider and updateHazardCount do nothing to the views
     * while it is null.
     */
    public EarthquakeFact4Binding binding;
    /**
     * Set from a dimension resource in onViewCreated; moveDivider uses it as the gap kept at both
     * ends of the divider's range.
     */
    public float margin;
    public int guideWidth;

    public EarthquakeFact4Fragment() {
        super(R.layout.fragment_earthquake_fact2_step4);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be collected and turns later calls into
        // no-ops.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle args = getArguments();
        Bundle prevFactArgs = args != null ? args.getBundle("prevFactArgs") : null;
        // Index defaults to 0 without previous arguments. It indexes HouseHazards.houses, so it must be
        // within that list.
        int index = prevFactArgs != null ? prevFactArgs.getInt("index") : 0;
        // Reports the screen under the chosen house's own screen name, so each house is tracked
        // separately.
        this.trackScreenEvent(((HousePicture) HouseHazards.houses.get(index)).screenName);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle args = getArguments();
        Bundle prevFactArgs = args != null ? args.getBundle("prevFactArgs") : null;
        int index = prevFactArgs != null ? prevFactArgs.getInt("index") : 0;
        Guideline guide = (Guideline)ViewFinder.findViewByIdRecursive(R.id.guide, view);
        // missingId is set to each required ID just before its lookup, so when a lookup returns
        // null the fall-through below names exactly that view.
        int missingId = R.id.hazard_count_body;
        TextView hazardCountBody = (TextView)ViewFinder.findViewByIdRecursive(R.id.hazard_count_body, view);
        if (hazardCountBody != null) {
            missingId = R.id.hazard_count_title;
            TextView hazardCountTitle = (TextView)ViewFinder.findViewByIdRecursive(R.id.hazard_count_title, view);
            if (hazardCountTitle != null) {
                missingId = R.id.main_scrollview;
                HorizontalScrollView mainScrollView = (HorizontalScrollView)ViewFinder.findViewByIdRecursive(R.id.main_scrollview, view);
                if (mainScrollView != null) {
                    missingId = R.id.mini_phone;
                    FrameLayout miniPhone = (FrameLayout)ViewFinder.findViewByIdRecursive(R.id.mini_phone, view);
                    if (miniPhone != null) {
                        missingId = R.id.mini_view;
                        FrameLayout miniView = (FrameLayout)ViewFinder.findViewByIdRecursive(R.id.mini_view, view);
                        if (miniView != null) {
                            missingId = R.id.mini_view_image;
                            ImageView miniViewImage = (ImageView)ViewFinder.findViewByIdRecursive(R.id.mini_view_image, view);
                            if (miniViewImage != null) {
                                missingId = R.id.room;
                                TouchablePictureView room = (TouchablePictureView)ViewFinder.findViewByIdRecursive(R.id.room, view);
                                if (room != null) {
                                    missingId = R.id.title_card;
                                    MaterialCardView titleCard = (MaterialCardView)ViewFinder.findViewByIdRecursive(R.id.title_card, view);
                                    if (titleCard != null) {
                                        this.binding = new EarthquakeFact4Binding((ConstraintLayout)view, hazardCountBody, hazardCountTitle, mainScrollView, miniPhone, miniView, miniViewImage, room, titleCard);
                                        // Must be read before any moveDivider call, because the
                                        // clamp uses it.
                                        this.margin = this.getResources().getDimension(R.dimen.in_between_margin_vertical_double);
                                        room.setHousePicture((HousePicture) HouseHazards.houses.get(index));
                                        room.setFullScreen(true);
                                        // Clicks on points of the room are passed to a handler
                                        // that receives this fragment and the same house index.
                                        room.setOnPointClicked(new FacilityClickHandler(this, index, 1));
                                        // Called before anything else reads the counts, so the
                                        // body text is correct as soon as the view appears.
                                        this.updateHazardCount(index);
                                        titleCard.requestFocus();
                                        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so screen
                                        // readers start at the title card.
                                        titleCard.sendAccessibilityEvent(8);
                                        Strings strings = Strings.INSTANCE;
                                        hazardCountTitle.setText(Strings.getString(((HousePicture) HouseHazards.houses.get(index)).titleKey));
                                        Resources resources = this.getResources();
                                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                                        // In landscape the mini view is hidden (8 is View.GONE)
                                        // and the method returns before the mini phone is shown or
                                        // any touch or scroll listener is attached.
                                        if (EnhancedLearningExtensionsKt.isLandscape(resources)) {
                                            miniView.setVisibility(8);
                                            return;
                                        }
                                        EarthquakeFact4Binding currentBinding = this.binding;
                                        if (currentBinding != null) {
                                            View miniPhoneView = (FrameLayout) currentBinding.miniPhone;
                                            // 0 is View.VISIBLE; the mini phone is made visible
                                            // only in portrait.
                                            miniPhoneView.setVisibility(0);
                                            HousePicture house = (HousePicture) HouseHazards.houses.get(index);
                                            ImageView image = (ImageView) currentBinding.miniViewImage;
                                            Context context = this.requireContext();
                                            Integer iconRes = house.iconRes;
                                            // The thumbnail is the house's icon resource, with 0
                                            // passed when the house has none.
                                            image.setImageDrawable(context.getDrawable(iconRes != null ? iconRes.intValue() : 0));
                                            ((ConstraintLayout) currentBinding.rootLayout).post(new TaskRunnable(11, currentBinding, this));
                                            // The touch and scroll listeners both get the binding
                                            // and this fragment, and they exist only on the
                                            // portrait path.
                                            miniPhoneView.setOnTouchListener(new PhoneTouchListener(0, currentBinding, this));
                                            ((HorizontalScrollView) currentBinding.mainScrollView).setOnScrollChangeListener(new ScrollSyncListener(currentBinding, this));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required lookup failed; the thrown message names the resource of the
        // first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clamps the divider's x into [margin, phoneWidth - viewWidth - margin]. With margin 16, phone
     * 400 and view 100, the upper bound is 284, so 10 becomes 16, 300 becomes 284 and 150 stays.
     * If the phone is too narrow, the lower check wins for small positions.
     */
    public final void moveDivider(float position) {
        EarthquakeFact4Binding currentBinding = this.binding;
        if (currentBinding != null) {
            FrameLayout miniPhone = (FrameLayout) currentBinding.miniPhone;
            FrameLayout miniView = (FrameLayout) currentBinding.miniView;
            float margin = this.margin;
            float x = position;
            if (position < 0.0F + margin) {
                x = margin;
            } else if (position > (float)miniPhone.getWidth() - (float)miniView.getWidth() - this.margin) {
                x = ((float)miniPhone.getWidth() - (float)miniView.getWidth()) - this.margin;
            }

            miniView.setX(x);
        }

    }

    /**
     * Counts completed hazards in the house at index, writes them as visible text and as a content
     * description, and handles completion of the room. An empty hazard list gives 0 of 0, which
     * counts as complete.
     */
    public final void updateHazardCount(int index) {
        HousePicture house = (HousePicture) HouseHazards.houses.get(index);
        List hazards = house.hazards;
        boolean empty = hazards.isEmpty();
        EnhancedFactFragment parent = null;
        int found;
        if (empty) {
            found = 0;
        } else {
            Iterator iterator = hazards.iterator();
            found = 0;
            while (iterator.hasNext()) {
                // found can drop below zero only through int overflow, which makes
                // throwCountOverflow throw.
                if (((Hazard) iterator.next()).completed && ++found < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }

        int total = house.hazards.size();
        EarthquakeFact4Binding textBinding = this.binding;
        if (textBinding != null) {
            TextView hazardCountBody = (TextView) textBinding.hazardCountBody;
            Strings strings = Strings.INSTANCE;
            // Fills the NUMBER and TOTAL placeholders, for example 2 and 5 when two of five
            // hazards are done.
            Pair[] pairs = new Pair[]{new Pair<>("NUMBER", String.valueOf(found)), new Pair<>("TOTAL", String.valueOf(total))};
            hazardCountBody.setText(Strings.getString("ENHANCED_EARTHQUAKE_HOUSEHOLD_FOUND_HAZARDS", pairs));
        }

        EarthquakeFact4Binding descriptionBinding = this.binding;
        if (descriptionBinding != null) {
            View hazardCountBody = (TextView) descriptionBinding.hazardCountBody;
            Strings strings = Strings.INSTANCE;
            Pair[] pairs = new Pair[]{new Pair<>("NUMBER", String.valueOf(found)), new Pair<>("TOTAL", String.valueOf(total))};
            // The content description uses a separate progress string, so screen readers get their
            // own wording for the same counts.
            hazardCountBody.setContentDescription(Strings.getString("ENHANCED_EARTHQUAKE_HOUSEHOLD_PROGRESS", pairs));
        }

        if (found == total) {
            // Mark this room as completed in the overview house
            List overviewHazards = ((HousePicture) HouseHazards.houses.get(0)).hazards;
            // Room index i maps to overview entry i - 1, so this branch expects index to be at
            // least 1; index 3, for example, updates entry 2.
            int hazardIndex = index - 1;
            // Replaces the entry with a copy flagged as completed, made by withCompleted.
            overviewHazards.set(hazardIndex, Hazard.withCompleted((Hazard) ((HousePicture) HouseHazards.houses.get(0)).hazards.get(hazardIndex), true));
            List allHazards = ((HousePicture) HouseHazards.houses.get(0)).hazards;
            // While rooms remain, show the parent's next button; otherwise move on
            allCompleted: {
                // The loop breaks out to advanceFact only when the iterator runs out, that is,
                // when every overview entry is completed or the list is empty. The first
                // incomplete entry leads to the parent fragment instead.
                if (!allHazards.isEmpty()) {
                    Iterator iterator = allHazards.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break allCompleted;
                        }
                    } while (((Hazard) iterator.next()).completed);
                    // The button is shown only if the parent fragment is an EnhancedFactFragment
                    // whose binding is still set; otherwise the method returns without any change.
                    Object parentFragment = getParentFragment();
                    if (parentFragment instanceof EnhancedFactFragment) {
                        parent = (EnhancedFactFragment) parentFragment;
                    }
                    if (parent != null) {
                        EnhancedContentStoryBinding parentBinding = parent.binding;
                        if (parentBinding != null) {
                            View nextButton = (AppCompatButton) parentBinding.backButton;
                            // The parent's back button is shown by a runnable posted 2000 ms
                            // later.
                            nextButton.postDelayed(new ShowButtonRunnable(6, nextButton), 2000L);
                            return;
                        }
                    }
                    return;
                }
            }
            this.advanceFact(null);
        }

    }
}
