/*
 * Shows a bottom sheet where the user enters an email and ticks a terms checkbox before signing up
 * for beta testing. onCreateView inflates the layout and fills the binding field, and
 * onDestroyView clears it again. Every method that reads binding checks it for null, so they do
 * nothing while no view exists. onViewCreated sets texts from Strings, turns the terms phrase
 * inside the checkbox title into an underlined tappable link, and attaches listeners.
 * refreshSignUpButton enables the button only while the email field has text and the checkbox is
 * ticked; onResume and resetForm call it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.BottomSheetFragment;
import com.garmerex.arc.hzd.fragments.betaTesting.EmailSignUpClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

public final class BetaTestingSignUpFragment extends BottomSheetFragment {
    /**
     * Null before onCreateView runs and after onDestroyView; each method here checks it for null
     * before touching views.
     */
    public BetaTestingSignUpBinding binding;

    public BetaTestingSignUpFragment() {
        super(BottomSheetFragment.Theme.SMALL_CORNERS_WHITE);
    }

    // Binds every required view, failing with the resource name of the first one missing
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_beta_testing_sign_up, container, false);
        // missingId is set to each ID just before that ID is looked up. A null lookup drops out of
        // the nesting to the throw at the end, which reports that ID. For example, a missing
        // email_label leaves missingId at R.id.email_label.
        int missingId = R.id.bottom_container;
        // The bottom container and the toolbar are only checked for presence; neither is stored in
        // the binding.
        if ((LinearLayout) ViewFinder.findChildViewById(R.id.bottom_container, view) != null) {
            missingId = R.id.button_sign_up;
            Button buttonSignUp = (Button) ViewFinder.findChildViewById(R.id.button_sign_up, view);
            if (buttonSignUp != null) {
                missingId = R.id.checkbox;
                AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewFinder.findChildViewById(R.id.checkbox, view);
                if (checkbox != null) {
                    missingId = R.id.checkbox_container;
                    LinearLayout checkboxContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.checkbox_container, view);
                    if (checkboxContainer != null) {
                        missingId = R.id.checkbox_title;
                        TextView checkboxTitle = (TextView) ViewFinder.findChildViewById(R.id.checkbox_title, view);
                        if (checkboxTitle != null) {
                            missingId = R.id.email_edit_text;
                            TextInputEditText emailEditText = (TextInputEditText) ViewFinder.findChildViewById(R.id.email_edit_text, view);
                            if (emailEditText != null) {
                                missingId = R.id.email_error;
                                TextView emailError = (TextView) ViewFinder.findChildViewById(R.id.email_error, view);
                                if (emailError != null) {
                                    missingId = R.id.email_input_layout;
                                    TextInputLayout emailInputLayout = (TextInputLayout) ViewFinder.findChildViewById(R.id.email_input_layout, view);
                                    if (emailInputLayout != null) {
                                        missingId = R.id.email_label;
                                        TextView emailLabel = (TextView) ViewFinder.findChildViewById(R.id.email_label, view);
                                        if (emailLabel != null) {
                                            missingId = R.id.image;
                                            ShapeableImageView image = (ShapeableImageView) ViewFinder.findChildViewById(R.id.image, view);
                                            if (image != null) {
                                                missingId = R.id.progress_dialog_container;
                                                View progressDialogView = ViewFinder.findChildViewById(R.id.progress_dialog_container, view);
                                                if (progressDialogView != null) {
                                                    // The progress indicator is looked up inside the
                                                    // progress container, not the root. It throws with
                                                    // its own ID, because missingId still names the
                                                    // container at this point.
                                                    if ((ProgressBar) ViewFinder.findChildViewById(R.id.progress_indicator, progressDialogView) == null) {
                                                        String resourceName = progressDialogView.getResources().getResourceName(R.id.progress_indicator);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                    }
                                                    ProgressDialogBinding progressDialog = new ProgressDialogBinding((FrameLayout) progressDialogView);
                                                    missingId = R.id.title;
                                                    TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, view);
                                                    if (title != null) {
                                                        missingId = R.id.toolbar;
                                                        if ((Toolbar) ViewFinder.findChildViewById(R.id.toolbar, view) != null) {
                                                            missingId = R.id.toolbarCloseButton;
                                                            ShapeableImageView toolbarCloseButton = (ShapeableImageView) ViewFinder.findChildViewById(R.id.toolbarCloseButton, view);
                                                            if (toolbarCloseButton != null) {
                                                                // The inflated root is cast to ConstraintLayout, so
                                                                // the layout's top element must be one.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                this.binding = new BetaTestingSignUpBinding(root, buttonSignUp,
                                                                        checkbox, checkboxContainer, checkboxTitle, emailEditText, emailError,
                                                                        emailInputLayout, emailLabel, image, progressDialog, title,
                                                                        toolbarCloseButton);
                                                                return root;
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
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the binding together with the view, so later calls to the methods that read it return
     * without touching views.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Recomputes the button's enabled state each time the sheet resumes, from the text and
     * checkbox state the views hold at that moment.
     */
    @Override
    public final void onResume() {
        super.onResume();
        refreshSignUpButton();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Nothing is set up when onCreateView has not produced a binding.
        BetaTestingSignUpBinding binding = this.binding;
        if (binding != null) {
            Button button = binding.buttonSignUp;
            View toolbarCloseButton = binding.toolbarCloseButton;
            View container = binding.checkboxContainer;
            TextView checkboxTitle = binding.checkboxTitle;
            TextView textInputEditText = binding.emailEditText;
            View root = binding.root;
            View heroImage = binding.image;

            // Setup - Hero Image
            Resources resources = root.getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // In landscape the hero image is set to GONE, which also removes it from the layout.
            int visibility = !AlertUiUtilsKt.isLandscape(resources) ? View.VISIBLE : View.GONE;
            heroImage.setVisibility(visibility);

            // Setup - Intro
            TextView textView = binding.title;
            Strings instance = Strings.INSTANCE;
            textView.setText(Strings.getString("BETA_TESTING_INTRO_TITLE"));

            // Setup - Email Error
            binding.emailError.setText(Strings.getString("BETA_TESTING_EMAIL_INVALID_ERROR"));

            // Setup - Email
            binding.emailLabel.setText(Strings.getString("BETA_TESTING_EMAIL_HINT"));
            textInputEditText.setHint(Strings.getString("BETA_TESTING_EMAIL_HINT"));
            EmailTextWatcher textWatcher = new EmailTextWatcher(0, this);
            textInputEditText.addTextChangedListener(textWatcher);

            // Setup - Terms & Conditions
            String terms = Strings.getString("BETA_TESTING_READ_TERMS_TITLE");
            String link = Strings.getString("BETA_TESTING_TERMS_AND_CONDITIONS_LINK_TITLE");
            // The title is the terms sentence and the link text joined by one space. The same
            // string becomes the checkbox row's content description below.
            String termsAndConditionsMessage = terms + " " + link;
            checkboxTitle.setText(termsAndConditionsMessage);

            String phrase = Strings.getString("BETA_TESTING_TERMS_AND_CONDITIONS_LINK_TITLE");
            int spanColor = root.getContext().getColor(R.color.arcBlack);
            DispatchedAction onTermsTapped = new DispatchedAction(1, this, binding);
            String fullText = checkboxTitle.getText().toString();
            // Finds the first case-sensitive occurrence of the link text in the displayed title.
            // For example, with a 10-character terms text and a 5-character link, the link starts
            // at 11 (just after the space), so endIndex is 16. If the text is not found,
            // startIndex is -1 and the title stays plain, with no link.
            int startIndex = StringsKt.indexOf(fullText, phrase, 0, false);
            if (startIndex >= 0) {
                SpannableString spannableString = new SpannableString(fullText);
                int endIndex = phrase.length() + startIndex;
                LinkClickSpan clickSpan = new LinkClickSpan(onTermsTapped, spanColor);
                UnderlineSpan underlineSpan = new UnderlineSpan();
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the spans do not grow when text
                // is inserted at their edges. The underline and click spans cover the same range.
                spannableString.setSpan(underlineSpan, startIndex, endIndex, 33);
                spannableString.setSpan(clickSpan, startIndex, endIndex, 33);
                checkboxTitle.setText(spannableString);
                // LinkMovementMethod routes taps on the TextView to the click span; without it the
                // span would not react to touches.
                checkboxTitle.setMovementMethod(LinkMovementMethod.getInstance());
                // The accessibility delegate gets the same phrase and the same action object as
                // the click span.
                AccessibilityDelegateWrapper delegate = new AccessibilityDelegateWrapper(phrase, onTermsTapped);
                ViewCompat.setAccessibilityDelegate(checkboxTitle, delegate);
                // The title is kept out of focus traversal while staying clickable.
                checkboxTitle.setFocusable(false);
                checkboxTitle.setFocusableInTouchMode(false);
                checkboxTitle.setClickable(true);
            }

            // Setup - Checkbox
            container.setContentDescription(termsAndConditionsMessage);
            // Taps anywhere on the checkbox row go to this handler, which receives both the
            // binding and this fragment.
            container.setOnClickListener(new ClickHandler(12, binding, this));

            // Setup - Close
            toolbarCloseButton.setContentDescription(Strings.getString("MODULE_CLOSE_BUTTON_ACCESSIBILITYHINT"));
            toolbarCloseButton.setOnClickListener(new ClickDispatcher(0, this));

            // Setup - Buttons
            button.setText(Strings.getString("BETA_TESTING_SIGN_UP_CTA"));
            button.setOnClickListener(new EmailSignUpClickListener(binding, this));
        }
    }

    /**
     * When true, shows the invalid state: red outline, the invalid end icon and the error text.
     * When false, restores the normal outline colour, removes the end icon and hides the error.
     */
    public final void setEmailErrorVisible(boolean isVisible) {
        BetaTestingSignUpBinding binding = this.binding;
        if (binding != null) {
            TextInputLayout textInputLayout = binding.emailInputLayout;
            View emailError = binding.emailError;
            if (isVisible) {
                textInputLayout.setBoxStrokeColor(textInputLayout.getContext().getColor(R.color.arcRed));
                textInputLayout.setEndIconDrawable(textInputLayout.getContext().getDrawable(R.drawable.ic_invalid));
                emailError.setVisibility(View.VISIBLE);
            } else {
                textInputLayout.setBoxStrokeColor(textInputLayout.getContext().getColor(R.color.arcEditTextOutlineBoxColor));
                textInputLayout.setEndIconDrawable(null);
                emailError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the whole progress overlay by toggling the root FrameLayout of its nested
     * binding; GONE also frees the overlay's layout space.
     */
    public final void setProgressVisible(boolean isVisible) {
        BetaTestingSignUpBinding binding = this.binding;
        if (binding != null) {
            ((FrameLayout) binding.progressDialogContainer.root).setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /** Empties the email field and unticks the terms, which disables sign-up again. */
    public final void resetForm() {
        BetaTestingSignUpBinding binding = this.binding;
        if (binding != null) {
            binding.emailEditText.setText("");
            binding.checkbox.setChecked(false);
            refreshSignUpButton();
        }
    }

    /**
     * Enables the button only when the email field has at least one character and the checkbox is
     * ticked. The email is not validated here, so a single space counts as present; empty text
     * keeps the button disabled whatever the checkbox says. Returns the binding it used, which is
     * null once the view is destroyed.
     */
    public final BetaTestingSignUpBinding refreshSignUpButton() {
        BetaTestingSignUpBinding binding = this.binding;
        if (binding != null) {
            View signUpButton = binding.buttonSignUp;
            CharSequence text = binding.emailEditText.getText();
            boolean isEmailPresent = (text != null && text.length() != 0);
            signUpButton.setEnabled(isEmailPresent && binding.checkbox.isChecked());
        }
        return binding;
    }
}
