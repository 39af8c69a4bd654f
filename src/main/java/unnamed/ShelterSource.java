/*
 * Adds no members; it is ShelterCallbacks under another type name.
 */
package unnamed;

public interface ShelterSource extends ShelterCallbacks {
}
