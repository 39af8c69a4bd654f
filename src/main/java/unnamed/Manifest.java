package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * manifest.json: the manifest's own version and timestamp, and the bundles it lists.
 */
public final class Manifest {
    @SerializedName("info")
    private ManifestMeta info;

    @SerializedName("bundles")
    private List<BundleMetadata> bundles;

    public final ManifestMeta getInfo() {
        return this.info;
    }

    public final List<BundleMetadata> getBundles() {
        return this.bundles;
    }
}
