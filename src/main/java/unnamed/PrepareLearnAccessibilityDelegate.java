/*
 * Moves a fragment's pager to the item that gains accessibility focus in the fragment's
 * RecyclerView. Each time the delegate needs the fragment's binding it reads it again and skips
 * the step if it is null. After a focus event the delegate sets the page, registers a
 * FocusLayoutListener, requests focus on the child and asks the pager for a new layout. Every
 * event is then passed on to RecyclerViewAccessibilityDelegate unchanged.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import com.garmerex.arc.hzd.fragments.PrepareLearnFragment;

public final class PrepareLearnAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
   public final PrepareLearnFragment fragment;
   public final RecyclerView recyclerView;

   public PrepareLearnAccessibilityDelegate(PrepareLearnFragment fragment, RecyclerView recyclerView) {
      super(recyclerView);
      this.fragment = fragment;
      this.recyclerView = recyclerView;
   }

   @Override
   public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
      Intrinsics.checkNotNullParameter(host, "host");
      Intrinsics.checkNotNullParameter(child, "child");
      Intrinsics.checkNotNullParameter(event, "event");
      // event type 32768: a view gained accessibility focus
      if(event.getEventType() == '耀') {
         PrepareLearnFragment fragment = this.fragment;
         PrepareLearnBinding binding = fragment.binding;
         // With no binding, none of the pager steps run and only the super call below happens.
         if(binding != null) {
            binding = fragment.binding;
            // The page only moves while the pager accepts user input.
            if(binding.pager.isUserInputEnabled()) {
               RecyclerView list = this.recyclerView;
               // The child's index among the list's current children is used directly as the page
               // index. For example, a focused third child (index 2) scrolls the pager smoothly to
               // item 2.
               int childIndex = list.indexOfChild(child);
               binding = fragment.binding;
               if(binding != null) {
                  binding.pager.setCurrentItem(childIndex, true);
               }

               ViewTreeObserver observer = list.getViewTreeObserver();
               // The listener is added before requestFocus and requestLayout, so it is already
               // registered for the layout pass those calls bring on.
               FocusLayoutListener listener = new FocusLayoutListener(list, this, childIndex);
               observer.addOnGlobalLayoutListener(listener);
               child.requestFocus();
               binding = fragment.binding;
               if(binding != null) {
                  binding.pager.requestLayout();
               }
            }
         }
      }

      // Reached on every path, so the event is always passed on whatever the pager handling did.
      return super.onRequestSendAccessibilityEvent(host, child, event);
   }
}
