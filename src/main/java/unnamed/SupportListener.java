/*
 * Marker subtype of ItemListener that declares nothing of its own.
 */
package unnamed;

public interface SupportListener extends ItemListener {
}
