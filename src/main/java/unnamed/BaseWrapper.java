/*
 * Abstract subclass of BundleOf that declares no members of its own.
 */
package unnamed;

public abstract class BaseWrapper extends BundleOf {
}
