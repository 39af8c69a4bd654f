/*
 * Works as a filter over EntryDestination values, returning true only when the destination node's
 * key is absent from the owner FactCallback's entries map.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyAbsentPredicate implements Function1 {
   public final int type;
   public final FactCallback owner;

   public KeyAbsentPredicate(FactCallback owner, int type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final Object accept(Object value) {
      EntryDestination destination = (EntryDestination)value;
      boolean containsKey;
      // Both branches do the same null check and lookup, so the type code does not change the
      // result.
      switch(this.type) {
      case 0:
         Intrinsics.checkNotNullParameter(destination, "destination");
         containsKey = this.owner.entries.containsKey(destination.node.key);
         break;
      default:
         Intrinsics.checkNotNullParameter(destination, "destination");
         containsKey = this.owner.entries.containsKey(destination.node.key);
         break;
      }

      // Negated so that destinations whose key is already in the map are rejected.
      return !containsKey;
   }
}
