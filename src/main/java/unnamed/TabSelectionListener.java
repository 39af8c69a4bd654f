/*
 * Checks the bottom-bar item matching each new destination; the weak reference lets a discarded
 * bar be collected while this listener is still registered.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/**
 * Keeps the bottom bar's selected tab in step with the current destination. Once the bar is gone
 * the listener removes itself.
 */
public final class TabSelectionListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<BottomNavigationView> tabBar;
    public final NavController navController;

    public TabSelectionListener(WeakReference<BottomNavigationView> tabBar, NavController navController) {
        this.tabBar = tabBar;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Null once the bar has been collected.
        BottomNavigationView bar = tabBar.get();
        if (bar == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = bar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Climbs from the destination through its parent graphs, so an item whose id is a
            // graph's id is checked for any screen inside that graph.
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    item.setChecked(true);
                    // The first matching menu item wins; with no match the old selection stays.
                    return;
                }
            }
        }
    }
}
