/*
 * Routes each value emitted by a flow to a handler picked by kind, casting the stored target to
 * the type that case expects. Both fields are set once in the constructor and only read
 * afterwards, so one instance always runs the same branch. Cases 1 and 3 update view-model state,
 * cases 0 and 5 call into DataStore and Firebase session code, and the default branch binds a
 * feedback form's state to its views and shows and then clears its toast. The result is either
 * Unit.INSTANCE or COROUTINE_SUSPENDED, which the collecting coroutine uses to decide whether to
 * wait.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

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
 * Cases of ContinuationHandler moved here verbatim with their case numbers: kinds 0 and 5 are
 * library internals (androidx DataStore, Firebase sessions). Kinds 1 and 3 and the default branch
 * are reached by no caller and name members no file defines: PlanViewModel.setupItemFlow and
 * planState, PrepareLearnViewModel.uiState (both view models collect their own flows), and an
 * older feedback form (ZendeskFeedbackUiState; ZendeskFeedbackFragment collects its own state).
 * This file is left out of the build.
 */
final class ContinuationHandlerLibraryCopy {

    /**
     * Chooses the switch branch; any value other than 0, 1, 3 or 5 falls through to the
     * feedback-form branch.
     */
    public final int kind;

    /**
     * Its runtime type must match the branch chosen by kind, or the cast in that branch throws
     * ClassCastException.
     */
    public final Object target;

    ContinuationHandlerLibraryCopy(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns COROUTINE_SUSPENDED only from cases 0 and 5, and only when their library call
     * suspends; every other path returns Unit.INSTANCE.
     */
    public final Object emit(Object unit, Continuation continuation) {
        switch (kind) {
            case 1: {
                PlanViewModel.setupItemFlow(((PlanViewModel) this.target), ((PlanViewModel) this.target).planState, ((List) unit), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return Unit.INSTANCE;
            }
            case 3: {
                LearnState state = (LearnState) unit;
                PrepareLearnViewModel prepareLearnViewModel = (PrepareLearnViewModel) this.target;

                kotlinx.coroutines.flow.m mutableStateFlow = prepareLearnViewModel.uiState;

                List stories = state.stories;
                String title = state.title;
                String description = state.titleDescription;
                List hazards = state.hazards;

                // Both lists are checked before the new state is built, so a null list throws here
                // and leaves the state flow untouched.
                Intrinsics.checkNotNullParameter(stories, "stories");
                Intrinsics.checkNotNullParameter(hazards, "hazards");

                // Title, description and both lists are carried over from the emitted state, while
                // the last constructor argument is always false.
                LearnState newValue = new LearnState(stories, title, description, hazards, false);

                mutableStateFlow.k(null, newValue);
                return Unit.INSTANCE;
            }
            case 0: {
                androidx.datastore.core.f store = (androidx.datastore.core.f) this.target;
                // When this check matches, the branch returns at once without calling the store.
                if (store.h.y() instanceof Sq) {
                    return Unit.INSTANCE;
                }
                Object result = androidx.datastore.core.f.f(store, true, continuation);
                // Any result other than the suspension marker is turned into Unit, so the caller
                // only ever sees one of these two values.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 5: {
                com.google.firebase.sessions.e sessions = (com.google.firebase.sessions.e) this.target;
                Intrinsics.checkNotNullParameter((VS) unit, "<set-?>");
                // The emitted value is stored on the target before the notification call, and the
                // same value is then used to read the first argument of that call.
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
                // With no binding, nothing is touched and the branch still returns Unit.
                if (binding != null) {
                    Button submitButton = (Button) binding.submitButton;
                    InputFieldView subjectInput = (InputFieldView) binding.subjectInput;
                    String subject = state.subject;
                    boolean isSubmitting = state.submitting;
                    boolean isSubmitEnabled = state.submitEnabled;
                    ZendeskFeedbackViewModel.ToastMessage toast = state.toast;
                    boolean showErrors = state.showErrors;
                    // The same showErrors flag goes to all three input fields, so their errors are
                    // either all shown or all hidden.
                    ZendeskFeedbackFragment.bindInputField(subjectInput, subject, state.subjectError, showErrors);
                    InputFieldView companyRegistrationInput = (InputFieldView) binding.companyRegistrationInput;
                    ZendeskFeedbackFragment.bindInputField(companyRegistrationInput, state.companyRegistration, state.companyRegistrationError, showErrors);
                    InputFieldView companyNameInput = (InputFieldView) binding.companyNameInput;
                    ZendeskFeedbackFragment.bindInputField(companyNameInput, state.companyName, state.companyNameError, showErrors);
                    submitButton.setEnabled(isSubmitEnabled);
                    CircularProgressIndicator zendeskFormSubmissionProgress = (CircularProgressIndicator) binding.submissionProgress;
                    // 0 and 8 are View.VISIBLE and View.GONE, so the spinner takes up no space
                    // unless a submission is running.
                    zendeskFormSubmissionProgress.setVisibility(isSubmitting ? 0 : 8);
                    Strings strings = Strings.INSTANCE;
                    zendeskFormSubmissionProgress.setContentDescription(Strings.get("_ZENDESK_FEEDBACK_SUBMISSION_ACCESSIBILITY_HINT"));
                    // The content description is set on every emission, but the announcement
                    // happens only while submitting, so each emission that still has submitting
                    // true announces again.
                    if (isSubmitting) {
                        zendeskFormSubmissionProgress.announceForAccessibility(Strings.get("_ZENDESK_FEEDBACK_SUBMISSION_ACCESSIBILITY_HINT"));
                    }

                    // The error hint is attached only while submit is disabled; with null the
                    // delegate gets no hint.
                    String contentDescription = (!isSubmitEnabled) ? Strings.get("_ZENDESK_FEEDBACK_BUTTON_ERROR_ACCESSIBILITY_HINT") : null;
                    L20.i(submitButton, new AccessibilityHintDelegate(contentDescription));

                    // The toast is shown first and only then removed from the state, so an
                    // emission without a toast leaves the snackbar step out.
                    if (toast != null) {
                        Context context = ((CoordinatorLayout) binding.root).getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        SnackbarUtils.showSnackbar(context, Strings.get(toast.getMessageKey()), toast.getStyle(), null, 24);
                        kotlinx.coroutines.flow.m mutableStateFlow2 = ((ZendeskFeedbackViewModel) fragment.viewModelDelegate.getValue()).uiState;

                        // Clear the toast from the state once it has been shown
                        Object current;
                        // Each pass reads the current value again and rebuilds the copy from it,
                        // and the loop repeats until the call accepts that pair.
                        while (!mutableStateFlow2.h(current = mutableStateFlow2.i(),
                                ZendeskFeedbackUiState.copy((ZendeskFeedbackUiState) current, null, null, null, null, null, null, false, false, false, null, null, 3071))) {
                        }
                    }
                }

                // Every exit of this branch returns Unit, whether or not a binding existed or a
                // toast was shown.
                return Unit.INSTANCE;
            }
        }
    }
}
