/*
 * Value object holding one log string, with equality, hashing and text form based only on that
 * content.
 */
package unnamed;

public final class LogEntry extends LogEntryBase {
    public final String content;

    public LogEntry(String content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogEntryBase) {
            String thatContent = ((LogEntry) (LogEntryBase) o).content;
            return this.content.equals(thatContent);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1000003;
        // The fixed seed is XORed with the content hash; a null content throws
        // NullPointerException here and in equals.
        hash ^= content.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "Log{"
            + "content=" + content
            + "}";
    }
}
