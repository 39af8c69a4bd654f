/*
 * Static helpers that forward a search request, and an action-mode start with its type, to a
 * Window.Callback and return its result.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

public abstract class WindowCallbackCompat {
   public static boolean dispatchSearchRequested(Window.Callback callback, SearchEvent event) {
      return callback.onSearchRequested(event);
   }

   public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
      return callback.onWindowStartingActionMode(actionModeCallback, type);
   }
}
