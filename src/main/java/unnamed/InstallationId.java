/*
 * Holds an installation id and auth token as a value type, with equality, hashing and text form
 * built from both fields, either of which may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class InstallationId {

  public final String fid;
  public final String authToken;

  public InstallationId(String fid, String authToken) {
    super();
    this.fid = fid;
    this.authToken = authToken;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof InstallationId)) {
      return false;
    } else {
      InstallationId other = (InstallationId) obj;
      // Intrinsics.areEqual treats two nulls as equal, so ids with matching null fields compare
      // equal.
      if (!Intrinsics.areEqual(this.fid, other.fid)) {
        return false;
      } else {
        if (!Intrinsics.areEqual(this.authToken, other.authToken)) {
          return false;
        }

        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    int fidHash = this.fid == null ? 0 : this.fid.hashCode();
    // Combines the two hashes with the usual 31 multiplier, and a null counts as 0. For example,
    // both fields null hash to 0.
    return fidHash * 31 + (this.authToken != null ? this.authToken.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "FirebaseInstallationId(fid=" + this.fid + ", authToken=" + this.authToken + ')';
  }
}
