package unnamed;

public interface FragmentListener {
    /**
     * Called with the manager and the fragment that has just become active.
     */
    void onFragmentChanged(FragmentManager2 fragmentManager, BaseFragment newActiveFragment);
}
