/*
 * List entry for a header, identified only by its text: equality and hashing both use data, and
 * toString prints it as Header(data=...).
 */
package unnamed;

public final class HeaderItem extends ListItem {
    public final String data;

    public HeaderItem(String data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof HeaderItem)) {
                return false;
            }
            HeaderItem header = (HeaderItem) other;
            if (!this.data.equals(header.data)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // data must not be null, since equals and hashCode both call methods on it.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Header(data=" + this.data + ")";
    }
}
