package unnamed;

import android.os.Bundle;

import android.app.Activity;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * One listener whose behaviour is chosen by kind: 2 passes a dismissed app notice on to its
 * DismissibleNotice; 12 and 13 handle the return from the notification settings on the two
 * critical-alerts notices; 19 and 23 pass a task's result on to a function; 20 asks the user to
 * turn on location when the location settings check fails with a resolvable error.
 */
public final class AlertDetailsHolder implements FragmentResultListener, ActivityResultCallback<ActivityResult>,
        OnSuccessListener<Object>, OnFailureListener {
    public static final int LOCATION_SETTINGS_REQUEST = 1001;
    public final int kind;
    public final Object target;

    public AlertDetailsHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // kind 2
        ((DismissibleNotice) target).onDismissed();
    }

    @Override
    public final void onSuccess(Object result) {
        // kinds 19 and 23
        ((Function1) target).invoke(result);
    }

    @Override
    public final void onFailure(Exception e) {
        // kind 20
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult((Activity) target, LOCATION_SETTINGS_REQUEST);
            } catch (IntentSender.SendIntentException ignored) {
                // The settings screen could not be shown; live location stays off.
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 12:
                ((CriticalAlertsFragment) target).markChannelUpdateSeen();
                return;
            default:
                ((CriticalAlertsFragment2) target).dismissNotice();
        }
    }
}
