package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garmerex.arc.hzd.fragments.PrepareLearnFragment;
import com.garmerex.arc.hzd.fragments.PreparePlanFragment;
import com.garmerex.arc.hzd.fragments.ZendeskFeedbackFragment;
import com.garmerex.arc.hzd.lib.views.InputFieldView;
import com.garmerex.arc.hzd.viewmodels.PlanViewModel;
import com.garmerex.arc.hzd.viewmodels.PrepareLearnViewModel;
import com.garmerex.arc.hzd.viewmodels.ZendeskFeedbackUiState;
import com.garmerex.arc.hzd.viewmodels.ZendeskFeedbackViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.sessions.SharedSessionRepositoryImpl$NotificationType;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * One collector shared by several flows: kind picks the branch, and each branch fixes the runtime
 * type of target and of the emitted value, so a mismatched pair throws ClassCastException.
 */
public final class ContinuationHandler implements FlowCollector {

    public final int kind;

    public final Object target;

    public ContinuationHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object unit, Continuation continuation) {
        switch (kind) {
            case 0: {
                androidx.datastore.core.f store = (androidx.datastore.core.f) this.target;
                if (store.h.y() instanceof Sq) {
                    return Unit.INSTANCE;
                }
                // COROUTINE_SUSPENDED is passed back so the caller suspends; any other finished
                // result is reduced to Unit.
                Object result = androidx.datastore.core.f.f(store, true, continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                PlanViewModel.setupItemFlow(((PlanViewModel) this.target), ((PlanViewModel) this.target).planState, ((List) unit), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return Unit.INSTANCE;
            }
            case 2: {
                LearnState state = (LearnState) unit;
                PrepareLearnFragment fragment = (PrepareLearnFragment) this.target;
                BindingHolder binding = fragment.binding;
                // When the fragment has no binding, the state is dropped and Unit is still
                // returned.
                if (binding != null) {
                    NestedScrollView nestedScrollView = (NestedScrollView) binding.content;
                    NestedScrollView nestedScrollView2 = (NestedScrollView) ((LoadingViewHolder) binding.loading).root;
                    TextView textView = (TextView) binding.title;
                    ViewPager2 viewPager2 = (ViewPager2) binding.pager;

                    boolean isLoading = state.loading;
                    List stories = state.stories;
                    // While loading, the loading view is shown and crossfades in: content fades
                    // out over 200 ms, the loader fades in over 100 ms.
                    if (isLoading) {
                        nestedScrollView2.setVisibility(0);
                        nestedScrollView.animate().alpha(0f).setDuration(200);
                        nestedScrollView2.animate().alpha(1f).setDuration(100);
                    } else {
                        textView.setText(state.title);
                        textView.setContentDescription(state.titleDescription);
                        // ViewPager2 rejects an offscreen page limit of 0, so the limit is only
                        // set for a non-empty list; with 4 stories all 4 pages stay created.
                        if (!stories.isEmpty()) {
                            viewPager2.setOffscreenPageLimit(stories.size());
                        }
                        RecyclerView hazardList = (RecyclerView) binding.list;
                        ListenerHolder hazardAdapter = fragment.hazardAdapter;
                        // Adapters are created once and cached on the fragment, so later emissions
                        // only push new data instead of replacing the adapter.
                        if (hazardAdapter == null) {
                            hazardAdapter = new ListenerHolder();
                            hazardAdapter.listener = new MultiTaskCallback(26, fragment, hazardList);
                            hazardList.setAdapter(hazardAdapter);
                            fragment.hazardAdapter = hazardAdapter;
                        }
                        List hazards = state.hazards;
                        // Throws if the state carries null hazards.
                        Intrinsics.checkNotNullParameter(hazards, "value");
                        ((R6) hazardAdapter.differ).b(hazards, null);
                        LearningStoryAdapter storyAdapter = fragment.storyAdapter;
                        if (storyAdapter == null) {
                            storyAdapter = new LearningStoryAdapter();
                            viewPager2.setAdapter(storyAdapter);
                            fragment.storyAdapter = storyAdapter;
                        }
                        storyAdapter.setStories(stories);
                        CarouselTransformer transformer = fragment.carouselTransformer;
                        // Swiping is enabled only while the transformer position is below the
                        // story count: 3 stories at position 3 disables it. With no transformer
                        // the position counts as 0, so an empty list disables swiping.
                        viewPager2.setUserInputEnabled((transformer != null ? transformer.position : 0) < stories.size());
                        // A visible loading view means the previous state was loading: content is
                        // shown and crossfaded in while the loader fades out over 200 ms before
                        // the end action runs. Otherwise the content is simply made visible.
                        if (nestedScrollView2.getVisibility() == 0) {
                            BindingHolder currentBinding = fragment.binding;
                            if (currentBinding != null) {
                                NestedScrollView nestedScrollView3 = (NestedScrollView) currentBinding.content;
                                nestedScrollView3.setVisibility(0);
                                ((NestedScrollView) ((LoadingViewHolder) currentBinding.loading).root).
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

                return Unit.INSTANCE;
            }
            // Republishes the emitted state with loading forced to false; stories, title,
            // description and hazards are kept.
            case 3: {
                LearnState state = (LearnState) unit;
                PrepareLearnViewModel prepareLearnViewModel = (PrepareLearnViewModel) this.target;

                kotlinx.coroutines.flow.m mutableStateFlow = prepareLearnViewModel.uiState;

                List stories = state.stories;
                String title = state.title;
                String description = state.titleDescription;
                List hazards = state.hazards;

                // Stories and hazards must be non-null; title and description are passed through
                // as given.
                Intrinsics.checkNotNullParameter(stories, "stories");
                Intrinsics.checkNotNullParameter(hazards, "hazards");

                LearnState newValue = new LearnState(stories, title, description, hazards, false);

                mutableStateFlow.k(null, newValue);
                return Unit.INSTANCE;
            }
            case 4: {
                PreparePlanFragment fragment = (PreparePlanFragment) this.target;
                ArticlesAdapter adapter = fragment.planAdapter;
                MultiTaskRunnable runnable = new MultiTaskRunnable(
                        19,
                        fragment
                );

                adapter.differ.b((List) unit, runnable);
                return Unit.INSTANCE;
            }
            case 5: {
                // The emitted value is stored in sessions.h before e.a is called, with suspension
                // handled as in kind 0.
                com.google.firebase.sessions.e sessions = (com.google.firebase.sessions.e) this.target;
                Intrinsics.checkNotNullParameter((VS) unit, "<set-?>");
                sessions.h = (VS) unit;
                VS vs = (VS) unit;
                Object notified = com.google.firebase.sessions.e.a(sessions, vs.a.a, SharedSessionRepositoryImpl$NotificationType.GENERAL, continuation);
                if (notified != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    notified = Unit.INSTANCE;
                }
                return notified;
            }
            default: {
                ZendeskFeedbackUiState state = (ZendeskFeedbackUiState) unit;
                ZendeskFeedbackFragment fragment = (ZendeskFeedbackFragment) this.target;
                CardViewHolder binding = fragment.binding;
                if (binding != null) {
                    Button submitButton = (Button) binding.submitButton;
                    InputFieldView subjectInput = (InputFieldView) binding.subjectInput;
                    String subject = state.subject;
                    boolean isSubmitting = state.submitting;
                    boolean isSubmitEnabled = state.submitEnabled;
                    ZendeskFeedbackViewModel.ToastMessage toast = state.toast;
                    boolean showErrors = state.showErrors;
                    ZendeskFeedbackFragment.bindInputField(subjectInput, subject, state.subjectError, showErrors);
                    InputFieldView companyRegistrationInput = (InputFieldView) binding.companyRegistrationInput;
                    ZendeskFeedbackFragment.bindInputField(companyRegistrationInput, state.companyRegistration, state.companyRegistrationError, showErrors);
                    InputFieldView companyNameInput = (InputFieldView) binding.companyNameInput;
                    ZendeskFeedbackFragment.bindInputField(companyNameInput, state.companyName, state.companyNameError, showErrors);
                    submitButton.setEnabled(isSubmitEnabled);
                    CircularProgressIndicator zendeskFormSubmissionProgress = (CircularProgressIndicator) binding.submissionProgress;
                    // 0 is VISIBLE and 8 is GONE, so the indicator takes no space unless a
                    // submission is running.
                    zendeskFormSubmissionProgress.setVisibility(isSubmitting ? 0 : 8);
                    Strings strings = Strings.INSTANCE;
                    zendeskFormSubmissionProgress.setContentDescription(Strings.get("_ZENDESK_FEEDBACK_SUBMISSION_ACCESSIBILITY_HINT"));
                    // The announcement repeats on every emission while submitting is true, not
                    // only on the first.
                    if (isSubmitting) {
                        zendeskFormSubmissionProgress.announceForAccessibility(Strings.get("_ZENDESK_FEEDBACK_SUBMISSION_ACCESSIBILITY_HINT"));
                    }

                    // The error hint is set only while submit is disabled; a null hint is passed
                    // otherwise.
                    String contentDescription = (!isSubmitEnabled) ? Strings.get("_ZENDESK_FEEDBACK_BUTTON_ERROR_ACCESSIBILITY_HINT") : null;
                    L20.i(submitButton, new AccessibilityHintDelegate(contentDescription));

                    if (toast != null) {
                        // Throws if the root view has no context.
                        Context context = ((CoordinatorLayout) binding.root).getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        SnackbarUtils.showSnackbar(context, Strings.get(toast.getMessageKey()), toast.getStyle(), null, 24);
                        kotlinx.coroutines.flow.m mutableStateFlow2 = ((ZendeskFeedbackViewModel) fragment.viewModelDelegate.getValue()).uiState;

                        // Clear the toast from the state once it has been shown
                        Object current;
                        // The loop repeats until h returns true, re-reading the current state
                        // through i each time so the copy is built from the latest value.
                        while (!mutableStateFlow2.h(current = mutableStateFlow2.i(),
                                ZendeskFeedbackUiState.copy((ZendeskFeedbackUiState) current, null, null, null, null, null, null, false, false, false, null, null, 3071))) {
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
