/*
 * Holds a parsed animation composition: frame range and rate, layers, images, fonts and warnings.
 * It derives the duration in milliseconds, rescales images when display density changes and finds
 * layers by name.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class LottieAnimation {
   public final PerformanceMonitor performanceTracker = new PerformanceMonitor();
   public final HashSet warnings = new HashSet();
   public Rect bounds;
   public float startFrame;
   public float endFrame;
   public float frameRate;
   public ArrayList layerModels;

   public ArrayList layers;
   public HashMap images;
   public int warningCount = 0;
   public float dpScale;

   public HashMap assets;
   public CharacterTable characters;
   public LayerLookup tracker;
   public HashMap fonts;

   public final void addWarning(String warning) {
      // The set drops duplicate warnings; warningCount is not touched here.
      ErrorLog.warning(warning);
      this.warnings.add(warning);
   }

   public final float getDurationMs() {
      // Example: frames 0 to 90 at 30 per second give 90 / 30 * 1000 = 3000; the long cast drops
      // fractional milliseconds.
      return (float)((long)((this.endFrame - this.startFrame) / this.frameRate * (float)1000));
   }

   public final Map getScaledImages() {
      float scale = GraphicsUtils.dpScale();
      if (scale != this.dpScale) {
         for (Object item : this.images.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            ImageAsset asset = (ImageAsset) entry.getValue();
            // Example: stored scale 2 and current 3 give factor 0.667, so a 300 by 150 asset
            // becomes 200 by 100, truncated by the int casts.
            float factor = this.dpScale / scale;
            int width = (int) (asset.width * factor);
            int height = (int) (asset.height * factor);
            ImageAsset scaled = new ImageAsset(width, height, asset.id, asset.fileName, asset.dirName);
            Bitmap bitmap = asset.bitmap;
            if (bitmap != null) {
               scaled.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            // Overwriting an existing key is not a structural change, so iterating the entry set
            // goes on.
            this.images.put(entry.getKey(), scaled);
         }
      }

      // Recording the scale means a second call at the same density returns the images untouched.
      this.dpScale = scale;
      return (Map)this.images;
   }

   public final NamedLayer findLayerByName(String name) {
      int size = this.layers.size();

      // The first match in list order wins; null means no layer matched.
      for(int i = 0; i < size; ++i) {
         NamedLayer layer = (NamedLayer)this.layers.get(i);
         String layerName = layer.name;
         // Names may carry a trailing carriage return
         if (layerName.equalsIgnoreCase(name) || layerName.endsWith("\r") && layerName.substring(0, layerName.length() - 1).equalsIgnoreCase(name)) {
            return layer;
         }
      }

      return null;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("LottieComposition:\n");
      Iterator iterator = this.layerModels.iterator();

      while(iterator.hasNext()) {
         builder.append(((LayerModel)iterator.next()).describe("\t"));
      }

      return builder.toString();
   }
}
