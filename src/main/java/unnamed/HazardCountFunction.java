/*
 * One Function1 with two behaviours chosen by kind. Kind 0 takes an Integer and returns a Boolean
 * telling whether it exceeds hazardId. Any other kind takes a SQLiteConnection and returns, as an
 * Integer, the number of completed enhancedLearningProgress rows for hazardId.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class HazardCountFunction implements Function1 {
   public final int kind;
   public final int hazardId;

   /**
    * The parameter order is hazardId first and kind second.
    */
   public HazardCountFunction(int hazardId, int kind) {
      this.kind = kind;
      this.hazardId = hazardId;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         switch (kind) {
            case 0: {
               Integer count = (Integer) arg;
               Intrinsics.checkNotNullParameter(count, "it");
               return count.intValue() > this.hazardId;
            }
            default: {
               int hazard = this.hazardId;
               SQLiteConnection connection = (SQLiteConnection) arg;
               Intrinsics.checkNotNullParameter(connection, "_connection");
               // The single placeholder is bound to hazardId, widened to long.
               SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM enhancedLearningProgress WHERE hazardId = ? AND complete = 1");
               long id = hazard;
               int completed;
               try {
                  statement.bindLong(1, id);
                  // COUNT(*) always yields one row, so the 0 branch is reached only if step finds
                  // no row. The long count is narrowed to int.
                  completed = statement.step() ? (int) statement.getLong(0) : 0;
               } finally {
                  // Runs even when bind or step throws, so the prepared statement is always
                  // released.
                  statement.close();
               }
               return completed;
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, so checked exceptions from the database pass
         // through without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
