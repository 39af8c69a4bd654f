/*
 * Collects the fields of a StackFrame and builds it once they are complete. initBits records which
 * primitive fields were set: bit 1 for pc, 2 for offset and 4 for importance. build needs all
 * three bits (value 7) and a non-null symbol; file may stay null.
 */
package unnamed;

public final class FrameBuilder {
   public long pc;
   public String symbol;
   public String file;
   public long offset;
   public int importance;
   public byte initBits;

   public final StackFrame build() {
      // Example: initBits 5 (pc and importance) with a symbol set fails this check, and the
      // message lists only " offset".
      if (this.initBits == 7) {
         String symbol = this.symbol;
         if (symbol != null) {
            return new StackFrame(this.pc, symbol, this.file, this.offset, this.importance);
         }
      }

      StringBuilder missing = new StringBuilder();
      if ((this.initBits & 1) == 0) {
         missing.append(" pc");
      }

      if (this.symbol == null) {
         missing.append(" symbol");
      }

      if ((this.initBits & 2) == 0) {
         missing.append(" offset");
      }

      if ((this.initBits & 4) == 0) {
         missing.append(" importance");
      }

      // Each missing name carries a leading space, so several read like " pc symbol".
      throw new IllegalStateException(FileNameUtils.concat("Missing required properties:", missing));
   }
}
