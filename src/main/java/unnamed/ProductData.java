/*
 * Value holder for a nullable Integer productId that compares and hashes by that id alone; two
 * instances whose ids are both null count as equal.
 */
package unnamed;

public final class ProductData {
   public final Integer productId;

   public ProductData(Integer productId) {
      this.productId = productId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductData)) {
         return false;
      } else {
         Integer own = this.productId;
         Integer theirs = ((ProductData) other).productId;
         if (theirs == null) {
            if (own == null) {
               return true;
            }

            return false;
         }

         return theirs.equals(own);
      }
   }

   @Override
   public final int hashCode() {
      Integer id = this.productId;
      int hash = 0;
      if (id != null) {
         // Unboxes the id; a null id keeps hash 0, so the result is 0 ^ 1000003 = 1000003, and id
         // 5 gives 5 ^ 1000003 = 1000006.
         hash = id;
      }

      return hash ^ 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      return builder.append("ProductData{productId=").append(this.productId).append("}").toString();
   }
}
