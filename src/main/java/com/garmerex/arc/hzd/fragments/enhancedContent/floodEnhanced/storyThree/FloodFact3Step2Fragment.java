package com.garmerex.arc.hzd.fragments.enhancedContent.floodEnhanced.storyThree;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.garmerex.arc.hzd.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.EnhancedFactHost;
import unnamed.EnhancedStoryClickListener;
import unnamed.FloodFact3Step2Views;
import unnamed.ItemDataList;
import unnamed.Strings;
import unnamed.ViewActionListener;

/**
 * Story page "flood_3_2", the flood story's item game: the items lie on a card; a tapped item moves
 * out with its description until "Got it" puts it back. When every item was seen the flood facts
 * come in and the game is complete, so Next fades the page and goes on.
 */
public final class FloodFact3Step2Fragment extends EnhancedFactHost {
    private static final int[] ITEM_ART = {R.drawable.bg_enhanced_important_documents, R.drawable.bg_enhanced_flood_water, R.drawable.ic_shelf_documents_0};

    /** The copy under each item that moves out with it while its description shows. */
    public final List<ImageView> itemImages = new ArrayList<>();
    private final List<ImageView> items = new ArrayList<>();
    private final Set<String> seenItems = new HashSet<>();
    private FloodFact3Step2Views views;
    private boolean factsShown;

    public FloodFact3Step2Fragment() {
        super(R.layout.fragment_flood_fact3_step2);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenEvent("flood_3_2");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        views = new FloodFact3Step2Views(view);
        views.title.setText(Strings.get("ENHANCED_FLOOD_3_2_TITLE"));
        views.captionView.setText(Strings.get("ENHANCED_FLOOD_3_2_SUBTITLE"));
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < ItemDataList.ITEMS.size(); i++) {
            itemImages.add(addItemImage(i, size));
            ImageView item = addItemImage(i, size);
            item.setContentDescription(Strings.get(ItemDataList.ITEMS.get(i).selectionValue));
            item.setOnClickListener(new EnhancedStoryClickListener(this, views, i, item));
            items.add(item);
        }
        views.nextButton.setText(Strings.get("GENERIC_NEXT_BUTTON"));
        views.nextButton.setEnabled(false);
        views.nextButton.setOnClickListener(new ViewActionListener(7, views, this));
    }

    private ImageView addItemImage(int index, int size) {
        ImageView image = new ImageView(requireContext());
        image.setImageResource(ITEM_ART[index]);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, size);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.setMarginStart(index * size * 3 / 2);
        views.itemContainer.addView(image, params);
        return image;
    }

    public final void setItemsInteractive(boolean interactive) {
        for (ImageView item : items) {
            item.setEnabled(interactive);
        }
    }

    public final void handleItemSelected(String selectionValue) {
        seenItems.add(selectionValue);
    }

    /** "Got it": the item and its copy go back to their place; after the last item the flood facts come in. */
    public final void putItemBack(View itemCopy, ImageView item) {
        for (View image : new View[]{itemCopy, item}) {
            image.setTranslationX(0f);
            image.setTranslationY(0f);
            image.setTranslationZ(0f);
            image.setRotation(0f);
            image.setScaleX(1f);
            image.setScaleY(1f);
        }
        item.setAlpha(1f);
        views.overlayImg.setAlpha(0f);
        views.descriptionText.setVisibility(View.GONE);
        views.gotItButton.setVisibility(View.GONE);
        setItemsInteractive(true);
        if (!factsShown && seenItems.size() == ItemDataList.ITEMS.size()) {
            factsShown = true;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AnimateFloodFactsInKt.animateFloodFactsIn(this, views, continuation));
        }
    }

    /** How far down the card the item row reaches: the height the card and the item container share. */
    public static float getOverlapHeight(View card, View container) {
        return Math.max(0, Math.min(card.getHeight(), container.getBottom()) - Math.max(0, container.getTop()));
    }
}
