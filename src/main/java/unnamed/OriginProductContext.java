/*
 * Immutable value holding an optional origin product id, which alone decides its equality, hash
 * and text.
 */
package unnamed;

public final class OriginProductContext extends RequestContextBase {
    public final Integer originAssociatedProductId;

    public OriginProductContext(Integer num) {
        this.originAssociatedProductId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OriginProductContext) {
            RequestContextBase context = (RequestContextBase) obj;
            Integer num = this.originAssociatedProductId;
            Integer num2 = ((OriginProductContext) context).originAssociatedProductId;
            // Two null ids are equal, and a null id never equals a set one.
            if (num == null) {
                if (num2 == null) {
                    return true;
                }
            } else if (num.equals(num2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.originAssociatedProductId;
        // A null id hashes as 0 ^ 1000003, which is 1000003. An id of 5 gives 5 ^ 1000003, which
        // is 1000006, so equal ids always share a hash.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ExternalPRequestContext{originAssociatedProductId=" + this.originAssociatedProductId + "}";
    }
}
