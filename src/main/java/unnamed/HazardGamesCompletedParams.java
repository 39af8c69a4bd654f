/*
 * Carries a completed-games count as banner parameters: applyTo writes it under "games_completed"
 * as a decimal string, so 3 becomes "3". Equality and hashing depend only on that count.
 */
package unnamed;

public final class HazardGamesCompletedParams implements BannerParams {
   public final int gamesCompleted;

   public HazardGamesCompletedParams(int gamesCompleted) {
      this.gamesCompleted = gamesCompleted;
   }

   @Override
   public final void applyTo(ParamBuilder builder) {
      builder.put("games_completed", String.valueOf(this.gamesCompleted));
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof HazardGamesCompletedParams)) {
         return false;
      } else {
         HazardGamesCompletedParams other = (HazardGamesCompletedParams) o;
         return this.gamesCompleted == other.gamesCompleted;
      }
   }

   @Override
   public final int hashCode() {
      // Gives the same hash as the boxed Integer, which keeps it consistent with equals comparing
      // only gamesCompleted.
      return Integer.hashCode(this.gamesCompleted);
   }

   @Override
   public final String toString() {
      // The text is assembled by FileNameUtils.joinInt from the count and the two fixed pieces.
      return FileNameUtils.joinInt(this.gamesCompleted, "HazardGamesCompletedParams(gamesCompleted=", ")");
   }
}
