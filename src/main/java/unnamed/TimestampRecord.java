/*
 * A BaseRecord subclass that adds one mutable long timestamp field.
 */
package unnamed;

public final class TimestampRecord extends BaseRecord {
    public long timestamp;
}
