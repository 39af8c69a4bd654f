/*
 * Immutable key/value attribute with value equality. Two instances are equal when both key and
 * value match, and hashCode mixes both hashes with 1000003 so that equal instances hash alike.
 */
package unnamed;

public final class CustomAttribute extends Attribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final String toString() {
        return StringUtil.appendAndBuild(new StringBuilder("CustomAttribute{key=").append(this.key).append(", value="), this.value, "}");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CustomAttribute) {
            CustomAttribute other = (CustomAttribute) obj;
            // A null key or value on this instance throws NullPointerException here, and hashCode
            // does the same.
            return this.key.equals(other.key) && this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }
}
