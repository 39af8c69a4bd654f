/*
 * Carries the already-found views of the beta-testing sign-up sheet as final fields, each set once
 * in the constructor, so the sheet's code can reach every view by name.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** Views of layout fragment_beta_testing_sign_up. */
public final class BetaTestingSignUpBinding {
    /**
     * The outermost view of the layout.
     */
    public final ConstraintLayout root;
    public final Button buttonSignUp;
    public final AppCompatCheckBox checkbox;
    public final LinearLayout checkboxContainer;
    public final TextView checkboxTitle;
    /**
     * The email field is spread over four separate views: the edit text, its input layout, a label
     * and an error text.
     */
    public final TextInputEditText emailEditText;
    public final TextView emailError;
    public final TextInputLayout emailInputLayout;
    public final TextView emailLabel;
    public final ShapeableImageView image;
    /**
     * A nested binding rather than a single view, so the progress views are reached through it.
     */
    public final ProgressDialogBinding progressDialogContainer;
    public final TextView title;
    public final ShapeableImageView toolbarCloseButton;

    /**
     * Each argument is stored as given with no null check; a missing view shows up only when code
     * uses its field.
     */
    public BetaTestingSignUpBinding(ConstraintLayout root, Button buttonSignUp, AppCompatCheckBox checkbox,
            LinearLayout checkboxContainer, TextView checkboxTitle, TextInputEditText emailEditText, TextView emailError,
            TextInputLayout emailInputLayout, TextView emailLabel, ShapeableImageView image,
            ProgressDialogBinding progressDialogContainer, TextView title, ShapeableImageView toolbarCloseButton) {
        this.root = root;
        this.buttonSignUp = buttonSignUp;
        this.checkbox = checkbox;
        this.checkboxContainer = checkboxContainer;
        this.checkboxTitle = checkboxTitle;
        this.emailEditText = emailEditText;
        this.emailError = emailError;
        this.emailInputLayout = emailInputLayout;
        this.emailLabel = emailLabel;
        this.image = image;
        this.progressDialogContainer = progressDialogContainer;
        this.title = title;
        this.toolbarCloseButton = toolbarCloseButton;
    }
}
