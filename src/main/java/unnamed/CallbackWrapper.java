package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Kind 22: the notification permission's answer, after which the prompt counts as seen. Kind 25: a
 * tab selected in the bottom bar navigates to its destination.
 */
public final class CallbackWrapper implements ActivityResultCallback<Boolean>, NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public CallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // kind 22
        SharedHelpers.getSettingsPreferences((Context) target).edit().putBoolean("has_seen_notification_prompt", true).apply();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // kind 25: one copy of each tab on the back stack, each tab's state saved and restored
        NavController navController = (NavController) target;
        NavOptions options = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.getGraph().getStartDestinationId(), false, true)
                .build();
        navController.navigate(item.getItemId(), null, options);
        return true;
    }
}
