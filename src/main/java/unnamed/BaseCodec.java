/*
 * An abstract BundleOf subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseCodec extends BundleOf
{
}
