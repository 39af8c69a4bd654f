/*
 * Implements the ProtobufField annotation as an ordinary object holding one tag, so an instance
 * can be built at runtime instead of read from a declaration. Equality, hash and text form all
 * depend on the tag, with the int encoding fixed at DEFAULT.
 */
package unnamed;

import java.lang.annotation.Annotation;

import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

public final class ProtobufIntTag implements ProtobufField {
    public final int tag;

    public ProtobufIntTag(int tag) {
        this.tag = tag;
    }

    /**
     * Reports ProtobufField as the annotation type, so the instance matches that annotation.
     */
    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufField.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufIntTag)) {
            return false;
        }
        // The encoding check compares DEFAULT with itself and is always true, so equality rests on
        // the tag alone.
        int otherTag = ((ProtobufIntTag) (ProtobufField) obj).tag;
        return this.tag == otherTag && Protobuf$IntEncoding.DEFAULT.equals(Protobuf$IntEncoding.DEFAULT);
    }

    /**
     * Equal tags give equal hashes, matching equals.
     */
    @Override
    public int hashCode() {
        return (Protobuf$IntEncoding.DEFAULT.hashCode() ^ 2041407134) + ((this.tag ^ 14552422) * 1);
    }

    public String toString() {
        int tag = this.tag;
        Protobuf$IntEncoding protobuf$IntEncoding = Protobuf$IntEncoding.DEFAULT;
        StringBuilder sb2 = new StringBuilder("@com.google.firebase.encoders.proto.Protobuf(tag=");
        sb2.append(tag);
        sb2.append("intEncoding=");
        sb2.append(protobuf$IntEncoding);
        sb2.append(")");
        return sb2.toString();
    }
}
