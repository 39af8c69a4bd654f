/*
 * Base insets wrapper that returns neutral results. The three snapshot getters return the held
 * snapshot; the rect getters return InsetsRect.NONE; isRound and isConsumed return false; and the
 * setters and applyToView do nothing. equals and hashCode are built from overridable getters, not
 * from the insets field, so the two stay in step.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class WindowInsetsWrapper {
   /**
    * Computed once when the class loads and returned by inset(...).
    */
   public static final InsetsSnapshot ROOT_INSETS;
   public final InsetsSnapshot insets;

   static {
      int sdk = Build.VERSION.SDK_INT;
      // Picks a builder by SDK level: 34 and up, 31 to 33, 30, or older. For example, SDK 32 uses
      // InsetsBuilderApi31. The chain then builds it and reads its stable insets.
      ROOT_INSETS = (sdk >= 34 ? new InsetsApi29Impl() : sdk >= 31 ? new InsetsBuilderApi31() : sdk >= 30 ? new WindowInsetsImpl() : new InsetsApplier2()).build().impl.getInsets().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
   }

   public WindowInsetsWrapper(InsetsSnapshot insets) {
      this.insets = insets;
   }

   public InsetsSnapshot getInsets() {
      return this.insets;
   }

   public InsetsSnapshot getInsetsIgnoringVisibility() {
      return this.insets;
   }

   public InsetsSnapshot getStableInsets() {
      return this.insets;
   }

   public void applyToView(View view) {
   }

   public DisplayCutoutInfo getDisplayCutout() {
      return null;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowInsetsWrapper)) {
         return false;
      } else {
         WindowInsetsWrapper wrapper = (WindowInsetsWrapper)other;
         // Compares consumed and round flags, system bar and tappable element insets, and display
         // cutout; the insets field is not compared.
         return this.isConsumed() == wrapper.isConsumed() && this.isRound() == wrapper.isRound() && Objects.equals(this.getSystemBarInsets(), wrapper.getSystemBarInsets()) && Objects.equals(this.getTappableElementInsets(), wrapper.getTappableElementInsets()) && Objects.equals(this.getDisplayCutout(), wrapper.getDisplayCutout());
      }
   }

   public InsetsRect getInsetsForType(int type) {
      return InsetsRect.NONE;
   }

   public InsetsRect getSystemInsets() {
      // Delegates to getSystemBarInsets, so overriding that one method also changes this result.
      return this.getSystemBarInsets();
   }

   public InsetsRect getTappableElementInsets() {
      return InsetsRect.NONE;
   }

   @Override
   public int hashCode() {
      // Hashes the same five values equals compares, keeping equal objects at equal hash codes.
      return Objects.hash(this.isConsumed(), this.isRound(), this.getSystemBarInsets(), this.getTappableElementInsets(), this.getDisplayCutout());
   }

   public InsetsRect getMandatorySystemInsets() {
      return this.getSystemBarInsets();
   }

   public InsetsRect getSystemBarInsets() {
      return InsetsRect.NONE;
   }

   public InsetsRect getSafeInsets() {
      return this.getSystemBarInsets();
   }

   public InsetsSnapshot inset(int left, int top, int right, int bottom) {
      // Ignores its arguments and always returns the shared ROOT_INSETS.
      return ROOT_INSETS;
   }

   public boolean isRound() {
      return false;
   }

   public boolean isConsumed() {
      return false;
   }

   public boolean isVisibleType(int type) {
      return true;
   }

   public void setOverrideInsets(InsetsRect[] overrides) {
   }

   public void setRootInsets(InsetsSnapshot rootInsets) {
   }

   public void setRootVisibility(int visibility) {
   }
}
