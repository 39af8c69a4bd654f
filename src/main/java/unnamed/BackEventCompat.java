/*
 * Copies a platform BackEvent into plain immutable fields through AccessibilityCompat helpers. The
 * frame time is read only on SDK 36 and later; older versions store 0.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.window.BackEvent;

public final class BackEventCompat {
   public final float touchX;
   public final float touchY;
   public final float progress;
   public final int swipeEdge;
   public final long frameTimeMillis;

   public BackEventCompat(BackEvent backEvent) {
      Intrinsics.checkNotNullParameter(backEvent, "backEvent");
      float touchX = AccessibilityCompat.getBackTouchX(backEvent);
      float touchY = AccessibilityCompat.getBackTouchY(backEvent);
      float progress = AccessibilityCompat.getBackProgress(backEvent);
      int swipeEdge = AccessibilityCompat.getBackSwipeEdge(backEvent);
      long frameTime;
      // frameTimeMillis is read only on SDK 36 and higher. On lower levels it is 0, so 0 cannot be
      // told apart from a real zero time.
      if (Build.VERSION.SDK_INT >= 36) {
         frameTime = NodeInfoApi.getFrameTime(backEvent);
      } else {
         frameTime = 0L;
      }

      this.touchX = touchX;
      this.touchY = touchY;
      this.progress = progress;
      this.swipeEdge = swipeEdge;
      this.frameTimeMillis = frameTime;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BackEventCompat{touchX=");
      builder.append(this.touchX);
      builder.append(", touchY=");
      builder.append(this.touchY);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(", swipeEdge=");
      builder.append(this.swipeEdge);
      builder.append(", frameTimeMillis=");
      builder.append(this.frameTimeMillis);
      builder.append('}');
      return builder.toString();
   }
}
