/*
 * Callback contract for a Tab being added, removed or changed.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout.Tab;

public interface ItemListener {
    void onItemAdded(Tab tab);

    void onItemRemoved(Tab tab);

    void onItemChanged(Tab tab);
}
