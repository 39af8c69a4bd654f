/*
 * Wraps another serializer so that null values pass through. serialize sends non-null values to
 * encoder.p with the wrapped serializer and null to encoder.m. deserialize checks
 * decodeNotNullMark and returns null when it is false. The descriptor wraps the inner one once, at
 * construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class NullableSerializer implements Serializer3 {

  public final Serializer3 serializer;

  public final NullableDescriptor descriptor;

  public NullableSerializer(Serializer3 serializer) {
    Intrinsics.checkNotNullParameter(serializer, "serializer");
    this.serializer = serializer;
    this.descriptor = new NullableDescriptor(serializer.getDescriptor());
  }

  @Override
  public final void serialize(kotlinx.serialization.json.internal.e encoder, Object obj) {
    if (obj != null) {
      encoder.p(this.serializer, obj);
    } else {
      encoder.m();
    }
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    return decoder.decodeNotNullMark() ? decoder.decodeSerializableValue(this.serializer) : null;
  }

  @Override
  public final Descriptor getDescriptor() {
    return this.descriptor;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || NullableSerializer.class != obj.getClass()) {
      return false;
    }
    NullableSerializer that = (NullableSerializer) obj;
    // Equal only to the exact same class wrapping an equal serializer; hashCode uses that same
    // serializer, so the two stay consistent.
    return Intrinsics.areEqual(this.serializer, that.serializer);
  }

  @Override
  public final int hashCode() {
    return this.serializer.hashCode();
  }
}
