/*
 * Sends the entered email address and the checkbox's subscription choice to BetaTestingAPIManager
 * from a coroutine, then handles the returned Result on both paths. Either way it hides the
 * fragment's progress indicator, re-enables the sign-up button and resets the form. Success also
 * stores a submitted flag in shared preferences and opens a thank-you dialog, while failure shows
 * a long toast.
 */
package com.garmerex.arc.hzd.fragments.betaTesting

import android.content.Context.MODE_PRIVATE
import android.widget.Toast
import com.garmerex.arc.hazard.lib.network.BetaTestingAPIManager
import unnamed.BetaTestingSignUpFragment
import unnamed.BetaTestingThankYouFragment
import unnamed.BetaTestingSignUpBinding
import unnamed.Strings

suspend fun submitBetaTestingSignUp(
    emailAddress: String,
    sheetViews: BetaTestingSignUpBinding,
    fragment: BetaTestingSignUpFragment,
) {

    BetaTestingAPIManager.submitEmail(
        emailAddress = emailAddress,
        isSubscribed = sheetViews.checkbox.isChecked
    ).onSuccess {
        fragment.setProgressVisible(false)
        sheetViews.buttonSignUp.isEnabled = true

        val context = sheetViews.root.context
        val sp = context.getSharedPreferences("user_research_shared_pref", MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so the UI is not blocked.
        sp.edit().putBoolean("user_research_submitted", true).apply()

        fragment.resetForm()
        val manager = fragment.parentFragmentManager
        // The dialog is shown on the parent fragment's manager with an empty tag.
        BetaTestingThankYouFragment().show(manager, "")
    }.onFailure {
        fragment.setProgressVisible(false)
        sheetViews.buttonSignUp.isEnabled = true
        fragment.resetForm()
        val context = sheetViews.root.context
        Toast.makeText(context, Strings.get("BETA_TESTING_SIGN_UP_ERROR"), Toast.LENGTH_LONG)
            .show()
    }
}
