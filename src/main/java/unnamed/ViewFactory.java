/*
 * Creates views for layout inflation. Overridable methods build the compat versions of common
 * widgets, and createView builds any other View class by name through reflection. A constructor
 * that is found is cached in a static map keyed by name, so that name is not looked up again.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import java.lang.reflect.Constructor;

public class ViewFactory {
   public static final Class[] constructorSignature = new Class[]{Context.class, AttributeSet.class};
   public static final int[] onClickAttrs = new int[]{android.R.attr.onClick};
   public static final String[] classPrefixList = new String[]{"android.widget.", "android.view.", "android.webkit."};
   // Caches view constructors by class name
   public static final AnimationMap constructorMap = new AnimationMap(0);
   /**
    * This array is shared by every createView call on this instance and passed, exactly as it
    * stands, as the (Context, AttributeSet) constructor arguments.
    */
   public final Object[] constructorArgs = new Object[2];

   public CompatCustomView createCustomView(Context context, AttributeSet attrs) {
      return new CompatCustomView(context, attrs);
   }

   public AppCompatButton createButton(Context context, AttributeSet attrs) {
      return new AppCompatButton(context, attrs);
   }

   public AppCompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
      return new AppCompatCheckBox(context, attrs);
   }

   public CompatTextView createTextView(Context context, AttributeSet attrs) {
      return new CompatTextView(context, attrs);
   }

   public CompatImageView createImageView(Context context, AttributeSet attrs) {
      return new CompatImageView(context, attrs);
   }

   public final View createView(Context context, String name, String prefix) {
      AnimationMap constructors = constructorMap;
      Constructor constructor = (Constructor)constructors.get(name);

      try {
         if (constructor == null) {
            // The class is loaded without running its static initializers, and asSubclass rejects
            // any class that is not a View.
            constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader()).asSubclass(View.class).getConstructor(constructorSignature);
            // The cache key is the bare name without the prefix, so later calls for that name
            // reuse this constructor whatever prefix they pass.
            constructors.put(name, constructor);
         }

         constructor.setAccessible(true);
         return (View)constructor.newInstance(this.constructorArgs);
      } catch (Exception e) {
         // Any failure, such as a class that cannot be found or a constructor that throws, yields
         // null instead of an exception.
         return null;
      }
   }
}
