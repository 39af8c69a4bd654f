/*
 * Handles a tap on the beta sign-up button by checking the typed address against Android's email
 * pattern before submitting it. On a bad address it shows the error on the fragment and stops. On
 * a good one it hides the error, shows progress, disables the button and launches the submission
 * in the fragment's lifecycle scope.
 */
package com.garmerex.arc.hzd.fragments.betaTesting;

import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.AlertUiUtilsKt;
import unnamed.BetaTestingSignUpBinding;
import unnamed.BetaTestingSignUpFragment;

public final class EmailSignUpClickListener implements View.OnClickListener {
    public final BetaTestingSignUpBinding binding;
    public final BetaTestingSignUpFragment viewModel;

    public EmailSignUpClickListener(BetaTestingSignUpBinding betaTestingSignUpBinding, BetaTestingSignUpFragment betaTestingSignUpFragment) {
        this.binding = betaTestingSignUpBinding;
        this.viewModel = betaTestingSignUpFragment;
    }

    @Override
    public final void onClick(View view) {
        BetaTestingSignUpBinding betaTestingSignUpBinding = this.binding;
        betaTestingSignUpBinding.emailEditText.clearFocus();
        // String.valueOf turns a null text into the four letters "null", which fails the pattern
        // below and so shows the error.
        String cs = String.valueOf(betaTestingSignUpBinding.emailEditText.getText());
        int defaultLevel = AlertUiUtilsKt.DEFAULT_LEVEL;
        BetaTestingSignUpFragment betaTestingSignUpFragment = this.viewModel;
        if (cs.length() <= 0 || !Patterns.EMAIL_ADDRESS.matcher(cs).matches()) {
            betaTestingSignUpFragment.setEmailErrorVisible(true);
            return;
        }
        betaTestingSignUpFragment.setEmailErrorVisible(false);
        betaTestingSignUpFragment.setProgressVisible(true);
        // Disabled before the launch so further taps cannot start a second submission while this
        // one is pending.
        betaTestingSignUpBinding.buttonSignUp.setEnabled(false);
        // The coroutine runs in the fragment's lifecycle scope and is cancelled when that
        // lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(betaTestingSignUpFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> BetaTestingSignUpSubmitKt.submitBetaTestingSignUp(cs, betaTestingSignUpBinding, betaTestingSignUpFragment, continuation));
    }
}
