/*
 * Scroll listener base: subclasses must implement onScrolled, and state changes are ignored unless
 * overridden.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {

  public void onScrollStateChanged(int newState) {
  }

  public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
