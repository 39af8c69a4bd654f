/*
 * FilenameFilter that tests only the file name against a prefix chosen by type, and ignores the
 * directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final int type;

    public PrefixFilter(int i) {
        this.type = i;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String str) {
        switch (this.type) {
            case 0:
                return str.startsWith("aqs.");
            case 1:
                return str.startsWith(".ae");
            case 2:
                return str.startsWith("event");
            default:
                // Any other type requires the "event" prefix and rejects names ending in "_", so
                // "event_" passes type 2 but fails here.
                return str.startsWith("event") && !str.endsWith("_");
        }
    }
}
