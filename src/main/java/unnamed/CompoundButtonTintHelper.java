/*
 * Loads a compound button's drawable and tint attributes from XML and reapplies a stored tint to a
 * button drawable or a check mark. loadFromAttributes sets the drawable and tint straight on the
 * button. The two apply methods use the buttonTintList and buttonTintMode fields, but only when
 * their has- flags are set. The view must be a CompoundButton for applyButtonTint and
 * loadFromAttributes, and a TintedCheckedTextView for applyCheckMarkTint, because each method
 * casts it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class CompoundButtonTintHelper {
   public boolean pending;
   public ColorStateList buttonTintList = null;
   public PorterDuff.Mode buttonTintMode = null;
   /**
    * The flags separate a value that was never set from one set to null, so a null tint list is
    * still applied when hasButtonTint is true.
    */
   public boolean hasButtonTint = false;
   public boolean hasButtonTintMode = false;
   public final TextView view;

   public CompoundButtonTintHelper(TextView view) {
      this.view = view;
   }

   public void applyButtonTint() {
      TextView view = this.view;
      CompoundButton button = (CompoundButton)view;
      Drawable drawable = button.getButtonDrawable();
      // Does nothing when there is no drawable or when neither the tint nor the mode was set.
      if (drawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
         // mutate() keeps the tint from reaching other drawables that share the same constant
         // state.
         drawable = drawable.mutate();
         if (this.hasButtonTint) {
            drawable.setTintList(this.buttonTintList);
         }

         if (this.hasButtonTintMode) {
            drawable.setTintMode(this.buttonTintMode);
         }

         // Copies the button's current drawable state so a state-dependent tint shows the right
         // colour at once, not only after the next state change.
         if (drawable.isStateful()) {
            drawable.setState(button.getDrawableState());
         }

         button.setButtonDrawable(drawable);
      }

   }

   public void applyCheckMarkTint() {
      TextView view = this.view;
      TintedCheckedTextView checkedView = (TintedCheckedTextView)view;
      Drawable drawable = checkedView.getCheckMarkDrawable();
      // Same steps as applyButtonTint, but applied to the check mark drawable.
      if (drawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
         drawable = drawable.mutate();
         if (this.hasButtonTint) {
            drawable.setTintList(this.buttonTintList);
         }

         if (this.hasButtonTintMode) {
            drawable.setTintMode(this.buttonTintMode);
         }

         if (drawable.isStateful()) {
            drawable.setState(checkedView.getDrawableState());
         }

         checkedView.setCheckMarkDrawable(drawable);
      }

   }

   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      TextView view = this.view;
      CompoundButton button = (CompoundButton)view;
      Context context = button.getContext();
      int[] styleable = StyleableAttrs.compoundButton;
      // The attribute array must be released; the finally block below recycles it even when
      // loading a drawable throws.
      StyledAttributes attributes = StyledAttributes.obtain(context, attrs, styleable, defStyleAttr);
      TypedArray array = (TypedArray)attributes.array;
      TypedArray savedArray = (TypedArray)attributes.array;
      WeakHashMap views = ViewRegistry.views;
      ViewApi29.saveAttributeDataForStyleable(button, button.getContext(), styleable, attrs, savedArray, defStyleAttr, 0);

      try {
         label59: {
            // Index 1 is tried first. A resource id of 0 or a NotFoundException falls through to
            // index 0, while success breaks out of label59 and skips that fallback.
            if (array.hasValue(1)) {
               int resourceId = array.getResourceId(1, 0);
               if (resourceId != 0) {
                  try {
                     button.setButtonDrawable(DrawableLoader.getDrawable(button.getContext(), resourceId));
                     break label59;
                  } catch (Resources.NotFoundException e) {
                  }
               }
            }

            if (array.hasValue(0)) {
               int resourceId = array.getResourceId(0, 0);
               if (resourceId != 0) {
                  button.setButtonDrawable(DrawableLoader.getDrawable(button.getContext(), resourceId));
               }
            }
         }

         // The tint list and mode are set straight on the button, not stored in this helper's
         // fields.
         if (array.hasValue(2)) {
            button.setButtonTintList(attributes.getColorStateList(2));
         }

         if (array.hasValue(3)) {
            button.setButtonTintMode(TintModes.parseTintMode(array.getInt(3, -1), null));
         }
      } finally {
         attributes.recycle();
      }

   }
}
