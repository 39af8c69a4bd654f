/*
 * Content item that carries a bitmap, passing FALSE and null as the base class's third and fourth
 * arguments.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapItem extends ContentItem {
   public final Bitmap bitmap;

   public BitmapItem(String id, Bitmap bitmap, String title) {
      super(id, title, Boolean.FALSE, null);
      this.bitmap = bitmap;
   }
}
