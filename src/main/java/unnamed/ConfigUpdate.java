/*
 * Wraps the set of updated keys as a value. Equality and hash code depend only on that set, and
 * toString shows its contents.
 */
package unnamed;

import java.util.HashSet;

public final class ConfigUpdate
{
    /**
     * Kept by reference, so later changes to the set change equals and hashCode. It must not be
     * null, because equals, hashCode and toString all read it.
     */
    public final HashSet updatedKeys;
    
    public ConfigUpdate(final HashSet updatedKeys) {
        this.updatedKeys = updatedKeys;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConfigUpdate) {
            final ConfigUpdate configUpdate = (ConfigUpdate)o;
            return this.updatedKeys.equals(configUpdate.updatedKeys);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Sets with equal contents give equal hashes; the xor constant is the same for every
        // instance.
        return this.updatedKeys.hashCode() ^ 0xF4243;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ConfigUpdate{updatedKeys=");
        sb.append(this.updatedKeys);
        sb.append("}");
        return sb.toString();
    }
}
