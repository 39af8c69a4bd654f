/*
 * Callback interface that receives a MenuBuilder through its onResult method.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ResultCallback4 {

    void onResult(MenuBuilder connection);

}
