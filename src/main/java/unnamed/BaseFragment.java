package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

/**
 * The app's fragments: the screen name, when set, is logged as a screen view each time the
 * fragment resumes.
 */
public abstract class BaseFragment extends Fragment {
    public String screenName;

    public BaseFragment() {
        super();
    }

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    public final void setScreenName(String name) {
        this.screenName = name;
    }

    public final void trackScreen(String name) {
        this.screenName = name;
    }

    /** Logs a screen view now. */
    public final void trackScreenEvent(String name) {
        Analytics.logScreenView(name);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (screenName != null) {
            Analytics.logScreenView(screenName);
        }
    }

    /** The hosting activity, or null when it is not one of the app's. */
    public final BaseActivity getHostActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public final Context context() {
        return requireContext();
    }

    public final <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }
}
