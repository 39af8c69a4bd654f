/*
 * Encodes an operating-system record as four named fields through an ObjectEncoderContext. The
 * encoder holds no state, so the single INSTANCE can be shared.
 */
package unnamed;

import java.io.IOException;

public final class OsInfoEncoder implements ObjectEncoder {
   public static final OsInfoEncoder INSTANCE = new OsInfoEncoder();
   /**
    * These descriptors supply the key names written for each field.
    */
   public static final FieldDescriptor PLATFORM_KEY = FieldDescriptor.of("platform");
   public static final FieldDescriptor VERSION_KEY = FieldDescriptor.of("version");
   public static final FieldDescriptor BUILD_VERSION_KEY = FieldDescriptor.of("buildVersion");
   public static final FieldDescriptor JAILBROKEN_KEY = FieldDescriptor.of("jailbroken");

   @Override
   public final void encode(Object operatingSystem, Object encoderContext) throws IOException {
      OperatingSystem system = (OperatingSystem)operatingSystem;
      ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
      // The argument must actually be an OperatingSystemInfo, or the cast throws
      // ClassCastException.
      OperatingSystemInfo info = (OperatingSystemInfo)system;
      int platform = info.platform;
      context.add(PLATFORM_KEY, platform);
      context.add(VERSION_KEY, info.version);
      context.add(BUILD_VERSION_KEY, info.buildVersion);
      context.add(JAILBROKEN_KEY, info.jailbroken);
   }
}
