/*
 * Writes a native library record as three named fields, arch, libraryName and buildId, through the
 * encoder context. A single shared instance and its field descriptors are created once, when the
 * class loads.
 */
package unnamed;

import java.io.IOException;

public final class NativeLibraryEncoder implements ObjectEncoder
{
    public static final NativeLibraryEncoder INSTANCE = new NativeLibraryEncoder();

    public static final FieldDescriptor ARCH_KEY = FieldDescriptor.of("arch");
    public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.of("buildId");

    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // The arguments must be a NativeLibraryData and an ObjectEncoderContext; any other type
        // throws ClassCastException.
        final NativeLibrary nativeLibrary = (NativeLibrary) o;

        final ObjectEncoderContext encoderContext = (ObjectEncoderContext) o2;

        final NativeLibraryData data = (NativeLibraryData) nativeLibrary;
        final String arch = data.arch;
        // The fields are added in the order arch, libraryName, buildId.
        encoderContext.add(ARCH_KEY, arch);
        encoderContext.add(LIBRARY_NAME_KEY, data.libraryName);
        encoderContext.add(BUILD_ID_KEY, data.buildId);
    }
}
