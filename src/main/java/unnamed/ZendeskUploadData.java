/*
 * Gson-mapped holder for a single token read from the JSON key token. equals and hashCode depend
 * on that token alone, and equals uses Intrinsics.areEqual, which also matches two null tokens.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class ZendeskUploadData {
   @SerializedName("token")
   private String token;

   public final String getToken() {
      return this.token;
   }

   @Override
   public final String toString() {
      return "ZendeskUploadData(token=" + this.token + ")";
   }

   @Override
   public final int hashCode() {
      return this.token.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ZendeskUploadData)) {
         return false;
      } else {
         ZendeskUploadData data = (ZendeskUploadData) other;
         if (!Intrinsics.areEqual(this.token, data.token)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
