/*
 * Keeps the current list for a recycler adapter and applies each newly submitted list. Three cases
 * are reported straight to the update callback on the calling thread: the same instance submitted
 * again, a cleared list, and a first list. A change between two non-null lists is instead handed
 * to a DiffRunnable on a shared background pool, together with the old and new lists, a generation
 * number and the commit callback.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ListDiffer {
   /**
    * Posts to the main looper, and every instance shares this one executor.
    */
   public static final HandlerPostExecutor MAIN_EXECUTOR;
   public final AnimationHost config;
   public final CopyOnWriteArrayList listeners;
   public final HandlerPostExecutor mainExecutor;
   public List list;
   public final AccessibilityHelper updateCallback;
   /**
    * Incremented on every submitList call, including calls that change nothing, so each queued
    * diff carries a number unique to its submission.
    */
   public int generation;
   public List readOnlyList;

   static {
      MAIN_EXECUTOR = new HandlerPostExecutor(1);
   }

   public ListDiffer(RecyclerAdapter adapter, EncryptedFileUtils diffCallback) {
      this(new AccessibilityHelper(3, adapter), new AnimationHost(16, diffExecutor(), diffCallback));
   }

   // Lazily creates the shared background pool used for diffing.
   private static ExecutorService diffExecutor() {
      // A pool of two threads is created lazily under the lock and shared by every ListDiffer
      // built through the adapter constructor.
      synchronized(DiffExecutors.LOCK) {
         if (DiffExecutors.executor == null) {
            DiffExecutors.executor = Executors.newFixedThreadPool(2);
         }
      }

      return DiffExecutors.executor;
   }

   public ListDiffer(AccessibilityHelper updateCallback, AnimationHost config) {
      this.listeners = new CopyOnWriteArrayList();
      this.readOnlyList = Collections.emptyList();
      this.updateCallback = updateCallback;
      this.config = config;
      this.mainExecutor = MAIN_EXECUTOR;
   }

   public final void onCurrentListChanged(Runnable commitCallback) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         CurrentListCallback callback = ((CurrentListListener)iterator.next()).callback;
      }

      if (commitCallback != null) {
         commitCallback.run();
      }

   }

   public final void submitList(List newList, MultiTaskRunnable commitCallback) {
      int runGeneration = ++this.generation;
      List current = this.list;
      // This is an identity check, not equals. The same instance, or null twice, finishes at once
      // without any update events.
      if (newList == current) {
         if (commitCallback != null) {
            commitCallback.run();
         }

      } else {
         AccessibilityHelper updateCallback = this.updateCallback;
         if (newList == null) {
            // current cannot be null here, because both lists being null was already caught by the
            // identity check above.
            int removedCount = current.size();
            this.list = null;
            this.readOnlyList = Collections.emptyList();
            updateCallback.onRemoved(0, removedCount);
            this.onCurrentListChanged(commitCallback);
         } else {
            if (current == null) {
               this.list = newList;
               // unmodifiableList wraps newList without copying it, so later changes to newList
               // show through.
               this.readOnlyList = Collections.unmodifiableList(newList);
               updateCallback.onInserted(0, newList.size());
               this.onCurrentListChanged(commitCallback);
            } else {
               DiffRunnable task = new DiffRunnable(this, current, newList, runGeneration, commitCallback);
               ((Executor)this.config.backgroundExecutor).execute(task);
            }

         }
      }
   }
}
