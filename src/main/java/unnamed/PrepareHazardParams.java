/*
 * Value object carrying one hazard id, which it adds to a parameter builder under the key
 * prepare_hazard as a decimal string.
 */
package unnamed;

public final class PrepareHazardParams implements BannerParams {
    public final int hazardId;

    public PrepareHazardParams(int hazardId) {
        this.hazardId = hazardId;
    }

    @Override
    public final void applyTo(ParamBuilder paramBuilder) {
        paramBuilder.put("prepare_hazard", String.valueOf(this.hazardId));
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash use only hazardId, so two instances for hazard 7 are interchangeable
        // as map keys.
        return this == obj || (obj instanceof PrepareHazardParams && this.hazardId == ((PrepareHazardParams) obj).hazardId);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.hazardId);
    }

    @Override
    public final String toString() {
        return "PrepareHazardParams(hazardId=" + this.hazardId + ")";
    }
}
