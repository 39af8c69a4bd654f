package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * Holds a fragment and only null-checks it when a fragment change is reported.
 */
public final class NullCheckHolder implements FragmentListener {
    public final BaseFragment delegate;

    /**
     * A null delegate is accepted here and fails only on the first reported fragment change.
     */
    public NullCheckHolder(BaseFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onFragmentChanged(FragmentManager manager, BaseFragment current) {
        // Throws if the held fragment is null; nothing else is done.
        delegate.getClass();
    }
}
