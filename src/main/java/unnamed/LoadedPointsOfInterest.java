/*
 * Wraps a list of facilities as one state value whose equality and hash follow the list's
 * contents, so two states holding equal lists compare equal even when they are different objects.
 */
package unnamed;

import java.util.List;

/** The loaded state: the facilities that are shelters. */
public final class LoadedPointsOfInterest extends TextFormat {
    public final List<EOCFacilitiesData> facilities;

    public LoadedPointsOfInterest(List<EOCFacilitiesData> facilities) {
        this.facilities = facilities;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LoadedPointsOfInterest && ((LoadedPointsOfInterest) other).facilities.equals(facilities);
    }

    @Override
    public int hashCode() {
        return facilities.hashCode();
    }
}
