/*
 * Wraps a byte and treats it as unsigned, from 0 to 255, for ordering and printing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class UnsignedByte implements Comparable {
   public final byte value;

   public UnsignedByte(byte value) {
      this.value = value;
   }

   @Override
   public int compareTo(Object other) {
      // Masking with 255 maps byte -1 to 255, so it sorts above 127 instead of below 0.
      int otherValue = ((UnsignedByte)other).value & 255;
      return Intrinsics.compare(this.value & 255, otherValue);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      found: {
         if (other instanceof UnsignedByte) {
            byte ownValue = this.value;
            byte otherValue = ((UnsignedByte)other).value;
            if (ownValue == otherValue) {
               result = true;
               break found;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Hashes the signed byte, which agrees with equals because equals also compares the raw
      // bytes.
      return Byte.hashCode(this.value);
   }

   @Override
   public String toString() {
      // For example, byte -128 prints as 128.
      return String.valueOf(this.value & 255);
   }
}
