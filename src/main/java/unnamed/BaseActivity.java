package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activities: a screen with a screen name is logged as a screen view each time it
 * resumes; others log their own with trackScreen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public final String screenName;

    public BaseActivity() {
        this(null);
    }

    public BaseActivity(String screenName) {
        this.screenName = screenName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (screenName != null) {
            Analytics.logScreenView(screenName);
        }
    }

    public final void trackScreen(String name) {
        Analytics.logScreenView(name);
    }
}
