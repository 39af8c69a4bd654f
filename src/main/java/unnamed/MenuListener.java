package unnamed;

import android.view.MenuItem;

public interface MenuListener {
    /**
     * Both callbacks receive the Connection along with the menu event.
     */
    boolean onMenuItemClick(Connection connection, MenuItem item);
    void onMenuPrepared(Connection connection);
}
