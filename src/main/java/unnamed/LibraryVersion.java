/*
 * An immutable pair of a library name and a version string, with value equality, hashing and a
 * readable text form.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // version is required, and null throws NullPointerException. libraryName is stored without
        // a check, but equals and hashCode call methods on it, so they need it non-null.
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof LibraryVersion) && this.libraryName.equals(((LibraryVersion) other).libraryName) && this.version.equals(((LibraryVersion) other).version)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares, using the 1000003 multiply-xor
        // scheme.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        // Produces LibraryVersion{libraryName=..., version=...}, with the helper appending the
        // version and the closing brace.
        return FileNameUtils.appendAndBuild(sb, this.version, "}");
    }
}
