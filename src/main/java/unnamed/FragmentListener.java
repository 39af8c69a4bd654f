/*
 * Callback told which fragment is now active in a fragment manager.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public interface FragmentListener {
    void onFragmentChanged(FragmentManager fragmentManager, BaseFragment newActiveFragment);
}
