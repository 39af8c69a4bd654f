/*
 * Renders values emitted by flows onto fragment views, with kind choosing the branch. Kind 2 draws
 * a PrepareLearnState onto PrepareLearnFragment's binding: while loading it fades in the loading
 * overlay, and otherwise it fills the title, the hazard list and the story pager, then crossfades
 * from the overlay to the content. Adapters are created on the first non-loading emission and
 * stored on the fragment, so later emissions only submit new data to them. Kind 4 hands an emitted
 * list to PreparePlanFragment's planAdapter, and any other kind throws IllegalArgumentException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.fragments.PrepareLearnFragment;
import com.garmerex.arc.hzd.fragments.PreparePlanFragment;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector shared by several flows: kind picks the branch, and each branch fixes the runtime
 * type of target and of the emitted value, so a mismatched pair throws ClassCastException.
 * Kinds 0, 1, 3, 5 and the former default branch are kept in ContinuationHandlerLibraryCopy.
 */
public final class ContinuationHandler implements FlowCollector {

    /**
     * Selects the emit branch; only 2 and 4 are handled here, and every other value makes emit
     * throw.
     */
    public final int kind;

    /**
     * The fragment that the chosen branch casts and updates.
     */
    public final Object target;

    public ContinuationHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object unit, Continuation continuation) {
        switch (kind) {
            case 2: {
                PrepareLearnState state = (PrepareLearnState) unit;
                PrepareLearnFragment fragment = (PrepareLearnFragment) this.target;
                PrepareLearnBinding binding = fragment.binding;
                // A null binding makes the emission a no-op, though it still completes with Unit.
                if (binding != null) {
                    NestedScrollView nestedScrollView = (NestedScrollView) binding.content;
                    NestedScrollView nestedScrollView2 = (NestedScrollView) binding.loading.rootView;
                    TextView textView = (TextView) binding.title;
                    ViewPager2 viewPager2 = (ViewPager2) binding.pager;

                    boolean isLoading = state.loading;
                    List stories = state.stories;
                    if (isLoading) {
                        // 0 is View.VISIBLE: the overlay is shown and faded in over 100 ms while
                        // the content fades out over 200 ms, and the content keeps its current
                        // visibility.
                        nestedScrollView2.setVisibility(0);
                        nestedScrollView.animate().alpha(0f).setDuration(200);
                        nestedScrollView2.animate().alpha(1f).setDuration(100);
                    } else {
                        textView.setText(state.title);
                        textView.setContentDescription(state.titleDescription);
                        // ViewPager2 rejects an offscreen limit of 0, so an empty list keeps the
                        // previous limit; with 3 stories, all 3 pages stay attached.
                        if (!stories.isEmpty()) {
                            viewPager2.setOffscreenPageLimit(stories.size());
                        }
                        RecyclerView hazardList = (RecyclerView) binding.list;
                        ListenerHolder hazardAdapter = fragment.hazardAdapter;
                        // The adapter is built once and cached on the fragment, so the
                        // RecyclerView's adapter is not replaced on each emission.
                        if (hazardAdapter == null) {
                            hazardAdapter = new ListenerHolder();
                            hazardAdapter.listener = new CallbackDispatcher(26, fragment, hazardList);
                            hazardList.setAdapter(hazardAdapter);
                            fragment.hazardAdapter = hazardAdapter;
                        }
                        List hazards = state.hazards;
                        // Throws NullPointerException if the state carries no hazard list.
                        Intrinsics.checkNotNullParameter(hazards, "value");
                        hazardAdapter.submitList(hazards);
                        LearningStoryAdapter storyAdapter = fragment.storyAdapter;
                        if (storyAdapter == null) {
                            storyAdapter = new LearningStoryAdapter();
                            viewPager2.setAdapter(storyAdapter);
                            fragment.storyAdapter = storyAdapter;
                        }
                        storyAdapter.setStories(stories);
                        CarouselTransformer transformer = fragment.carouselTransformer;
                        // Swiping is enabled only while the transformer position is below the
                        // story count, and a missing transformer counts as 0: 3 stories give 0 <
                        // 3, so swiping is on, while 0 stories give 0 < 0, so it is off.
                        viewPager2.setUserInputEnabled((transformer != null ? transformer.position : 0) < stories.size());
                        // If the overlay was shown by an earlier loading state, the content is
                        // made visible and the two views crossfade over 200 ms, with a
                        // MultiTaskRunnable queued as the overlay's end action; otherwise the
                        // content is simply shown.
                        if (nestedScrollView2.getVisibility() == 0) {
                            PrepareLearnBinding currentBinding = fragment.binding;
                            if (currentBinding != null) {
                                NestedScrollView nestedScrollView3 = (NestedScrollView) currentBinding.content;
                                nestedScrollView3.setVisibility(0);
                                ((NestedScrollView) currentBinding.loading.rootView).
                                        animate()
                                        .alpha(0f)
                                        .setDuration(200)
                                        .withEndAction(new MultiTaskRunnable(
                                                        18,
                                                        currentBinding
                                                )
                                        );

                                nestedScrollView3.animate().alpha(1f).setDuration(200);
                            }
                        } else {
                            nestedScrollView.setVisibility(0);
                        }
                    }
                }

                // Completes at once, without suspending.
                return Unit.INSTANCE;
            }
            case 4: {
                PreparePlanFragment fragment = (PreparePlanFragment) this.target;
                PlanAdapter adapter = fragment.planAdapter;
                MultiTaskRunnable runnable = new MultiTaskRunnable(
                        19,
                        fragment
                );

                // The runnable is passed to submitList together with the emitted list, which must
                // be a List or the cast throws.
                adapter.submitList((List) unit, runnable);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException();
        }
    }
}
