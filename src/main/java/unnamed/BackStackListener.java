/*
 * Callback for back stack changes; entry add and remove hooks default to doing nothing.
 */
package unnamed;

public interface BackStackListener
{

    void onBackStackChanged();

    default void onEntryAdded(BaseFragment fragmentAdded, boolean hasTwoPane)
    {
    }

    default void onEntryRemoved(BaseFragment fragmentRemoved, boolean hasTwoPane)
    {
    }
}
