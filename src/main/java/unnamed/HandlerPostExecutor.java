/*
 * Runs each submitted task by posting it to an Android Handler; the int constructor always uses
 * one on the main looper. Type 2 treats a failed post as a rejection, while every other type
 * ignores the result of the post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerPostExecutor implements Executor {
   public final int type;
   public final Handler handler;

   public HandlerPostExecutor(int type) {
      this.type = type;
      if (type != 1) {
         this.handler = new Handler(Looper.getMainLooper());
      } else {
         this.handler = new Handler(Looper.getMainLooper());
      }
   }

   public HandlerPostExecutor(Handler handler, int type) {
      this.type = type;
      this.handler = handler;
   }

   @Override
   public void execute(Runnable runnable) {
      switch(this.type) {
      case 0:
         this.handler.post(runnable);
         break;
      case 1:
         this.handler.post(runnable);
         break;
      case 2:
         // Calling getClass makes a null runnable fail with a NullPointerException before anything
         // is posted.
         runnable.getClass();
         Handler handler = this.handler;
         // Handler.post returns false when the looper is quitting, and in that case the task would
         // never run.
         if (!handler.post(runnable)) {
            StringBuilder message = new StringBuilder();
            message.append(handler);
            message.append(" is shutting down");
            throw new RejectedExecutionException(message.toString());
         }
         break;
      default:
         this.handler.post(runnable);
      }

   }
}
