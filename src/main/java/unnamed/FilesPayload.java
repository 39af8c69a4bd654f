/*
 * Holds a list of files and an orgId that may be null, and builds equality, a hash and a string
 * form from both fields; files must be non-null because each of those methods reads it directly.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends Payload {
    public final List files;
    public final String orgId;

    public FilesPayload(String str, List list) {
        this.files = list;
        this.orgId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Payload) {
            FilesPayload filesPayload = (FilesPayload) ((Payload) obj);
            String str = filesPayload.orgId;
            // The lists compare element by element, then orgId compares null-safely, so two null
            // orgIds count as equal.
            if (this.files.equals(filesPayload.files)) {
                String str2 = this.orgId;
                if (str2 == null) {
                    if (str == null) {
                        return true;
                    }
                } else if (str2.equals(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The files hash is mixed with 1000003 and then XORed with orgId's hash (0 when null), so
        // equal payloads get equal hashes.
        int hashCode = (this.files.hashCode() ^ 1000003) * 1000003;
        String str = this.orgId;
        return (str == null ? 0 : str.hashCode()) ^ hashCode;
    }

    @Override
    public final String toString() {
        return StringUtil.appendAndBuild(new StringBuilder("FilesPayload{files=").append(this.files).append(", orgId="), this.orgId, "}");
    }
}
