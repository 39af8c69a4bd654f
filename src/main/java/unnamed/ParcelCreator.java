/*
 * Builds two parcelable types from a Parcel, chosen by the type code given to the constructor.
 * Code 7 gives SnippetData and code 20 gives Category2. Any other code makes both createFromParcel
 * and newArray throw IllegalArgumentException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmerex.arc.hzd.lib.models.SnippetTypes;

public final class ParcelCreator implements Parcelable.Creator {
   public final int type;

   public ParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.type) {
      case 7: {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         int id = parcel.readInt();
         // Fields must be read in the same order they were written: int, string, string, int,
         // string. valueOf throws if the string is not a SnippetTypes constant name.
         SnippetTypes snippetType = SnippetTypes.valueOf(parcel.readString());
         String first = parcel.readString();
         int number = parcel.readInt();
         String second = parcel.readString();
         return new SnippetData(id, snippetType, first, number, second);
      }
      case 20: {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         int id = parcel.readInt();
         String first = parcel.readString();
         String second = parcel.readString();
         int number = parcel.readInt();
         // third is read only to move the parcel past that field. Category2 gets just the id, the
         // first string and the number; second and third are dropped.
         String third = parcel.readString();
         return new Category2(id, first, number);
      }
      default:
         // The other types are library parcels, kept in ParcelCreatorLibraryCopy out of the build.
         throw new IllegalArgumentException("ParcelCreator type " + this.type);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.type) {
      case 7:
         // The array's element type follows the same type code as createFromParcel.
         return new SnippetData[size];
      case 20:
         return new Category2[size];
      default:
         throw new IllegalArgumentException("ParcelCreator type " + this.type);
      }
   }
}
