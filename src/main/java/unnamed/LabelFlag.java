/*
 * Holds a label and an enabled flag, and its toString depends on kind: kind 0 prints the label in
 * braces followed by the flag, and any other kind falls back to Object.toString. The two-argument
 * constructor fixes kind at 1.
 */
package unnamed;

public final class LabelFlag {
   public final int kind;
   public final String label;
   public final boolean enabled;

   public LabelFlag(int kind, String label, boolean enabled) {
      this.kind = kind;
      this.label = label;
      this.enabled = enabled;
   }

   @Override
   public String toString() {
      switch (kind) {
         case 0: {
            String label = this.label;
            // String.valueOf turns a null label into "null". So label "a" with enabled false
            // prints "{a}false", and a null label gives "{null}" plus the flag. The +7 only sizes
            // the builder.
            int length = String.valueOf(label).length();
            return new StringBuilder(length + 7).append("{").append(label).append("}").append(enabled).toString();
         }
         default:
            return super.toString();
      }
   }

   public LabelFlag(String label, boolean enabled) {
      this.kind = 1;
      this.enabled = enabled;
      this.label = label;
   }
}
