/*
 * Coordinator behavior that lays out its child, then records the child's resulting top and left in
 * an OffsetTracker created lazily on the first layout. It then offsets the view by the distance
 * between its current position and those recorded positions.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends CoordinatorBehavior {
   public OffsetTracker offsetHelper;

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      this.layoutChild(parent, child, layoutDirection);
      if (this.offsetHelper == null) {
         this.offsetHelper = new OffsetTracker(child);
      }

      // The tracker is created once for the first child laid out, so later calls keep using that
      // child.
      OffsetTracker helper = this.offsetHelper;
      View target = (View) helper.target;
      helper.layoutTop = target.getTop();
      helper.layoutLeft = target.getLeft();

      OffsetTracker current = this.offsetHelper;
      View currentView = (View) current.target;
      // Shift that moves the view back to layoutTop. layoutTop was just read from getTop, so a top
      // of 120 gives 0 - (120 - 120) = 0.
      int topOffset = 0 - (currentView.getTop() - current.layoutTop);
      WeakHashMap viewMap = ViewHelpers.viewMap;
      currentView.offsetTopAndBottom(topOffset);
      currentView.offsetLeftAndRight(0 - (currentView.getLeft() - current.layoutLeft));
      return true;
   }

   /**
    * Subclasses can override this to change how the child is placed. The default hands the child
    * and layout direction to parent.q.
    */
   public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      parent.q(layoutDirection, child);
   }
}
