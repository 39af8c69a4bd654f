/*
 * Callbacks for a MenuBuilder: an item click that returns a boolean, and a prepare notice.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.MenuItem;

public interface MenuListener {
    boolean onMenuItemClick(MenuBuilder connection, MenuItem item);
    void onMenuPrepared(MenuBuilder connection);
}
