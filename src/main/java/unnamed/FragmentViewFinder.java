/*
 * Resolves view ids inside a fragment's root view. findViewById throws IllegalStateException while
 * the fragment has no view, so hasView lets callers check first; an existing view still returns
 * null for an id it doesn't contain.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ActivityHelper {
    public final BaseFragment fragment;

    public FragmentViewFinder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int i) {
        BaseFragment fragment = this.fragment;
        View fragmentView = fragment.view;
        if (fragmentView == null) {
            throw new IllegalStateException("Fragment " + fragment + " does not have a view");
        } else {
            return fragmentView.findViewById(i);
        }
    }

    @Override
    public final boolean hasView() {
        return this.fragment.view != null;
    }
}
