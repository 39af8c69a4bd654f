/*
 * Holds operating system details (platform code, version, build version and a jailbroken flag) as
 * an immutable value. It compares field by field, has a matching hash and prints as
 * OperatingSystem{...}.
 */
package unnamed;

public final class OperatingSystemInfo extends OperatingSystemBase {
   public final int platform;
   public final String version;
   public final String buildVersion;
   public final boolean jailbroken;

   /**
    * version and buildVersion are not checked here, but equals and hashCode call methods on them,
    * so both must be non-null.
    */
   public OperatingSystemInfo(int platform, String version, String buildVersion, boolean jailbroken) {
      this.platform = platform;
      this.version = version;
      this.buildVersion = buildVersion;
      this.jailbroken = jailbroken;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else if (other instanceof OperatingSystemBase) {
         OperatingSystemInfo info = (OperatingSystemInfo)((OperatingSystemBase)other);
         int otherPlatform = info.platform;
         // All four fields must agree, and the strings are compared by content.
         if (this.platform == otherPlatform && this.version.equals(info.version) && this.buildVersion.equals(info.buildVersion) && this.jailbroken == info.jailbroken) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int platform = this.platform;
      int versionHash = this.version.hashCode();
      int buildVersionHash = this.buildVersion.hashCode();
      int jailbrokenHash;
      if (this.jailbroken) {
         // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
         jailbrokenHash = 1231;
      } else {
         jailbrokenHash = 1237;
      }

      // The platform is first xored with 1000003. Each later field is folded in by multiplying the
      // running value by 1000003 and xoring the field's hash, and int overflow simply wraps.
      return (((platform ^ 1000003) * 1000003 ^ versionHash) * 1000003 ^ buildVersionHash) * 1000003 ^ jailbrokenHash;
   }

   @Override
   public final String toString() {
      int platform = this.platform;
      String version = this.version;
      String buildVersion = this.buildVersion;
      boolean jailbroken = this.jailbroken;
      StringBuilder builder = new StringBuilder();
      builder.append("OperatingSystem{platform=");
      builder.append(platform);
      builder.append(", version=");
      builder.append(version);
      builder.append(", buildVersion=");
      builder.append(buildVersion);
      builder.append(", jailbroken=");
      builder.append(jailbroken);
      builder.append("}");
      return builder.toString();
   }
}
