/*
 * Immutable value object for a hazard story card: a background resource id, a localisation key for
 * its title and a PointF image gravity, with equals, hashCode and toString over all three fields.
 */
package unnamed;

import android.graphics.PointF;

public final class LearningHazardStoryCardUiConfig {
    public final int cardBackgroundResId;
    public final String titleLocalisationKey;
    public final PointF imageGravity;

    public LearningHazardStoryCardUiConfig(int cardBackgroundResId, String titleLocalisationKey, PointF imageGravity) {
        this.cardBackgroundResId = cardBackgroundResId;
        this.titleLocalisationKey = titleLocalisationKey;
        this.imageGravity = imageGravity;
    }

    /**
     * Returns true for the same reference or for another instance whose three fields all match.
     * titleLocalisationKey and imageGravity must be non-null, since equals is called on them.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LearningHazardStoryCardUiConfig) {
                LearningHazardStoryCardUiConfig other = (LearningHazardStoryCardUiConfig) obj;
                if (this.cardBackgroundResId == other.cardBackgroundResId && this.titleLocalisationKey.equals(other.titleLocalisationKey) && this.imageGravity.equals(other.imageGravity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (id*31 + title hash)*31 + gravity hash, because Integer.hashCode
        // returns the int itself, so equal configs hash equally.
        int result = Integer.hashCode(this.cardBackgroundResId) * 31;
        int withTitle = (result + this.titleLocalisationKey.hashCode()) * 31;
        return this.imageGravity.hashCode() + withTitle;
    }

    @Override
    public final String toString() {
        return "LearningHazardStoryCardUiConfig(cardBackgroundResId=" + this.cardBackgroundResId + ", titleLocalisationKey=" + this.titleLocalisationKey + ", imageGravity=" + this.imageGravity + ")";
    }
}
